/*
 * Stationary, disabled glow that acts as a launcher. Near elapsed 80 it adds a Grappler heading at
 * minus pi over two to the container given to the constructor and plays a sound, and it dies once
 * elapsed passes 160. drawBody renders a radial glow fading to transparent.
 */
package app.enemy;

import app.shot.Grappler;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class SnakeBoss extends MineEnemy
{
	private SpriteContainer stage3;

	public SnakeBoss(double x, double y, SpriteContainer c)
	{
		super(x, y, 0x13, 1);
		stage3 = c;
		hitStep = 0;
		disabled = true;
		stopped = true;
		height = 160;
		width = height;
		effectType = 7;
	}

	@Override
	protected void drawBody(DrawCanvas canvas)
	{
		int r = width / 2;
		// While wrapMod(elapsed, 4) is at least 2 the radius grows by 30, so with height 160 the
		// glow flickers between radius 80 and 110.
		if (!(wrapMod(elapsed, 4) < 2))
		{
			r += 30;
		}
		float x = lastDrawX;
		float y = lastDrawY;
		float[] stops = new float[] { 0.0f, 1.0f };
		Color2 clear = new Color2(0, 0, 0, 0);
		Color2[] colors = new Color2[] { Color2.GLOW, clear };
		canvas.setGradient(new RadialGradient(x, y, r, stops, colors));
		canvas.fillOval(lastDrawX - r, lastDrawY - r, r * 2, r * 2);
		canvas.setGradient(null);
	}

	@Override
	protected void onUpdateStart()
	{
		if (MathUtil.isNear(elapsed, 80.0))
		{
			// The Grappler is added to the container passed in, not as a child of this boss.
			stage3.addChild(new Grappler( //
					drawX, drawY, -Math.PI / 2, 26.0, //
					0, 0, stage3, null));
			gameManager.playSound("snake");
		}
		else if (160 < elapsed)
		{
			die();
		}
	}
}
