/*
 * Invisible AbstractMine sized by the caller, with a hit box at 90% of each side (a width of 40
 * gives 36). resetState makes it stationary, non-retargeting and long-lived, and onDrawDefault
 * draws nothing.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class Missile extends AbstractMine
{
	public Missile(double x, double y, int lifetime, int color, int w, int h, int level, GameSprite owner)
	{
		super(x, y, 0, 0, lifetime, color, level, owner);
		this.height = h;
		this.width = w;
		hitWidth = NumberUtil.toInt(w * 0.9);
		this.hitHeight = NumberUtil.toInt(this.height * 0.9);
	}
	public void resetState()
	{
		canRetarget = false;
		autoTarget = false;
		stopped = true;
		keepAlive = true;
		life = 10000;
	}
	@Override
	protected void onDrawDefault(DrawCanvas g)
	{
		// 何も描画しない
	}
}
