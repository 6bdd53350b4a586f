/*
 * A spinning cane shot whose angle turns on every update by a difficulty-scaled 0.08, in the
 * direction of speedX. With modeFlags 1, once it is in state 0 and elapsed passes 40, it re-aims
 * at the player and plays a sound. It then moves to state 1, so the re-aim never repeats.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class CaneWhip extends AbstractMine
{
	private double angle;
	private int mode;
	private Bitmap2 sprite;

	public CaneWhip(double x, double y, double velTheta, double velRadius, int modeFlags, int imageCode, GameSprite owner)
	{
		super(x, y, velTheta, velRadius, 429, 1, imageCode, owner);
		angle = velTheta;
		mode = modeFlags;
		sprite = new Bitmap2("cane.png");
		sprite = sprite.scale(2.0);
		// Image code 0 gets an outline instead of a tint.
		if (imageCode == 0)
		{
			sprite = SpriteUtil.outline(sprite, new ClickListener(2.0, 2.0, 1.0));
		}
		else
		{
			sprite = ItemCatalog.tintImage(sprite, imageCode);
		}
		height = sprite.getWidth();
		width = height;
		hitWidth = hitHeight = height * 4 / 5;
		burstSoundName = null;
		hitSoundName = null;
		effectType = 6;
	}

	@Override
	protected void update()
	{
		angle += (0.0 < speedX ? 1 : -1) * scaleByDifficulty(0.08);
		if (mode == 1 && state == 0 && 40.0 < elapsed)
		{
			setSpeed(angleToPlayer(), defaultScale);
			game.playSound("ultrasonic");
			setState(1);
		}
	}

	@Override
	protected void draw(DrawCanvas g)
	{
		g.save();
		g.rotate(angle, lastDrawX, lastDrawY);
		// The last flag is set only while speedX is negative.
		g.drawBitmap(sprite, lastDrawX, lastDrawY, false, (speedX < 0.0));
		g.restore();
	}
}
