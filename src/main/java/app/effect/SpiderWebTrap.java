/*
 * Shows a web image at double size that is attached to a player and has no time limit, since
 * maxCount is -1. It spins each tick and removes itself as soon as the player is no longer
 * guarded.
 */
package app.effect;

import app.effect.Effect;
import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

public class SpiderWebTrap extends Effect
{
	private Player	owner;
	private Bitmap2 web;

	public SpiderWebTrap(double x, double y, Player owner)
	{
		super(x, y);
		this.owner = owner;
		maxCount = -1;
		attachTo(owner);

		web = new Bitmap2("spider_web_trap.png");
		web.resize(web.getWidth() * 2, web.getHeight() * 2);
	}

	@Override
	protected void update()
	{
		int angle = 51;
		// age mod 51 counts 0 to 50, so the angle runs 255 down to 5 in steps of 5 and then jumps
		// back to 255.
		angle -= (age % angle);
		angle *= 5;
		web.setAngle(angle);
		if (!owner.isGuarded())
		{
			remove();
		}
	}

	@Override
	protected void draw(DrawCanvas canvas)
	{
		canvas.drawBitmap(web, posX, posY);
	}
}
