/*
 * A boulder shot drawn as four tinted image quarters in a 2x2 grid, which splits into four
 * FlyingBoulder pieces when onUpdate runs at age 1 and again when resolveCollisions returns
 * anything but -1. Each update adds inverseScale(angularSpeed) to speedY. While speedX is nonzero,
 * update also counts down lifespan to clear keepAlive and stallTimer to clear stopped. The images
 * loaded in the constructor are used both by draw and by the spawned pieces.
 */
package app.shot;

import app.stage.ItemCatalog;
import app.effect.Effect;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class BoulderOrbit extends AbstractMine
{
	private int lifespan;
	private int stallTimer;
	private double angularSpeed;
	private Bitmap2[] boulderImages;

	public BoulderOrbit(double x, double y, double scale, double angleOffset, boolean isBullet, int imageCode, GameSprite owner)
	{
		super(x, y, scale, angleOffset, 411, isBullet ? 5 : 3, imageCode, owner);
		canRetarget = false;
		autoTarget = false;
		isInvincible = !isBullet;
		stopped = true;
		lifespan = 100;
		stallTimer = 20;
		angularSpeed = 0.1;
		if (isBullet)
		{
			life = 10000;
		}
		// Non-bullet versions halve each image. Width and height are twice one quarter image, so
		// the grid fills the box: a 32x32 image gives width 64 and hitWidth 57 (64*9/10
		// truncated).
		boulderImages = new Bitmap2[4];
		for (int i = 0; i < 4; i++)
		{
			boulderImages[i] = new Bitmap2("boulder_" + i + ".png");
			if (!isBullet)
			{
				boulderImages[i] = boulderImages[i].resize(boulderImages[i].getWidth() / 2, boulderImages[i].getHeight() / 2);
			}
			boulderImages[i] = ItemCatalog.tintImage(boulderImages[i], imageCode);
		}
		width = boulderImages[0].getWidth() * 2;
		height = boulderImages[0].getHeight() * 2;
		hitWidth = width * 9 / 10;
		hitHeight = boulderImages[0].getHeight() * 18 / 10;
		burstSoundName = "boulder";
	}

	private void spawnBoulders(double launchAngle)
	{
		// Pieces fly at the current speed magnitude, raised to at least 18.0, so a slow boulder
		// still scatters.
		double speed = MathUtil.sqrt(speedX * speedX + speedY * speedY);
		if (speed < 18.0)
		{
			speed = 18.0;
		}
		int cx = width / 2 - 2;
		int cy = height / 2 - 2;
		for (int i = 0; i < 4; i++)
		{
			// Angles fan out from launchAngle-PI/4 in steps of PI/6, so a launchAngle of 0 gives
			// -45, -15, 15 and 45 degrees. Each piece starts at the corner offset (cx, cy) rotated
			// by its own angle.
			double ang = launchAngle - Math.PI / 4 + i * Math.PI / 6.0;
			double sinA = Math.sin(ang);
			double cosA = Math.cos(ang);
			double px = posX + cx * cosA - cy * sinA;
			double py = posY + cx * sinA + cy * cosA;
			Effect piece = new FlyingBoulder(px, py, boulderImages[i]);
			piece.setVelocity(ang, speed);
			game.addEffect(piece);
		}
	}

	@Override
	public int resolveCollisions(SyncList mover)
	{
		int result = super.resolveCollisions(mover);
		if (result != -1)
		{
			// Here the fan is centred on -PI/2, the negative y direction.
			spawnBoulders(-Math.PI / 2);
		}
		return result;
	}

	@Override
	protected void onStart()
	{
		baseAngle = MathUtil.atan2(speedY, speedX);
		super.onStart();
	}

	@Override
	protected void onUpdate()
	{
		if (age == 1)
		{
			spawnBoulders(baseAngle);
		}
	}

	@Override
	protected void update()
	{
		if (speedX != 0.0)
		{
			if (--lifespan <= 0)
			{
				keepAlive = false;
			}
			if (--stallTimer <= 0)
			{
				stopped = false;
			}
		}
		setSpeedY(speedY + inverseScale(angularSpeed));
	}

	@Override
	protected void draw(DrawCanvas g)
	{
		// The spin grows with both age and speedX, so a faster boulder turns faster and one with
		// zero speedX is drawn unrotated.
		double theta = speedX != 0.0 ? age * speedX * 0.01 : 0.0;
		g.save();
		g.rotate(theta, lastDrawX, lastDrawY);
		int hw = width / 4;
		int hh = height / 4;
		for (int i = 0; i < boulderImages.length; i++)
		{
			// For i of 0 to 3, an even i goes to negative x and an i of 2 or more goes to positive
			// y, each offset by a quarter of the size less one pixel.
			int px = (i % 2 == 0 ? -1 : 1) * (hw - 1);
			int py = (NumberUtil.toInt(i / 2) == 0 ? -1 : 1) * (hh - 1);
			g.drawBitmap(boulderImages[i], lastDrawX + px, lastDrawY + py);
		}
		g.restore();
	}
}
