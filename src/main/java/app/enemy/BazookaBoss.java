/*
 * Boss that cycles cruise, fire and approach states. Cruise bobs vertically around homeX. Fire
 * holds a charging PulsePellet on the body and launches it at the player near elapsed 80 with a
 * backward recoil. Approach steers toward the player. onStateChangeHook resets the shape, the
 * state length in retreatX and the rocket whenever setState is called, and any damage discards a
 * charging rocket. onDrawDefault draws the held rocket and three mirrored pairs of gradient blobs
 * that grow during cruise and shrink while charging.
 */
package app.enemy;

import app.shot.PulsePellet;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class BazookaBoss extends MineEnemy
{
	private int[][] movePathA, movePathB;
	private double time, retreatX, homeX, rangeX;
	private PulsePellet rocket;
	private Color2 palette;
	private float[] stops;
	private Color2[] gradientColors;

	public BazookaBoss(double x, double y)
	{
		this(x, y, 0);
	}

	@Override
	public int resolveCollisions(SyncList mine)
	{
		// Both speeds are captured before super resolves the collision, so an axis the collision
		// zeroed can be reversed into a bounce. -1 is returned whatever super reports.
		double speedX2 = this.speedX;
		double speedY2 = this.speedY;
		if (super.resolveCollisions(mine) != -1)
		{
			if ((speedX2 != 0.0) && (speedX == 0.0))
			{
				setSpeedX(-speedX2);
			}
			if ((speedY2 != 0.0) && (speedY == 0.0))
			{
				setSpeedY(-speedY2);
			}
		}
		return -1;
	}

	@Override
	public void takeDamage(int i, GameSprite h)
	{
		super.takeDamage(i, h);
		if (rocket != null)
		{
			// Discarding the rocket makes the launch branch at elapsed 80 find null and skip
			// firing.
			rocket.die();
			rocket = null;
		}
	}

	@Override
	protected void onUpdateStart()
	{
		// time is never reset by a state change, so the blob rotation it drives stays continuous
		// across states.
		time += timeStep;

		if (state == 0) // Cruise
		{
			updateDirection(false);
			// Cruise bobs 20 units either side of homeX, which the hook sets to drawY on entering
			// state 0.
			setPosY(homeX + 20.0 * MathUtil.sin(elapsed * 0.05));
			if (retreatX < elapsed)
			{
				setState(1);
			}
		}
		else if (state == 1) // Fire
		{
			// Hold the charged shot in place until launch
			if (rocket != null)
			{
				updateDirection(false);
				// Until launch the rocket is not a child, so the boss updates it itself and pins
				// it to its draw position each tick.
				rocket.update(null);
				rocket.setPosition(drawX, drawY);
			}
			if (MathUtil.isNear(elapsed, 80.0))
			{
				if (rocket != null)
				{
					updateDirection(true);
					setShape(movePathB);
					// A rocket that would launch while the boss is off screen is discarded
					// instead.
					if (isOffScreen())
					{
						rocket.die();
					}
					else
					{
						final double angle = angleToPlayer();
						rocket.launch(angle, shotSize);
						addChild(rocket);
						// The boss recoils opposite to the shot at speed 6.
						setHeadingSpeed(angle + Math.PI, 6.0);
						gameManager.playSound("bazooka");
					}
					rocket = null;
				}
			}
			else if (160 < elapsed)
			{
				setState(2);
			}
		}
		else if (state == 2) // Approach
		{
			// Approach speed is defaultScale, which the constructor sets to 1.0.
			setSpeed(angleToPlayer(), defaultScale);
			setFlipped(0.0 < speedX);
			if (retreatX < elapsed)
			{
				setState(0);
			}
		}

		// Reposition if we hit the upper boundary (Y < -1400)
		if ((speedY != 0.0 || pushY != 0.0) && drawY - height / 2 < -1400)
		{
			// When moving vertically with the top edge above -1400, the push is cancelled,
			// vertical speed is reversed, and the top edge is snapped to exactly -1400.
			setPushY(0.0);
			setSpeedY(-speedY);
			setPosY(height / 2 - 1400);
		}
	}

	@Override
	protected void onDrawDefault(DrawCanvas canvas)
	{
		if (rocket != null)
		{
			rocket.renderFrame(canvas);
		}

		if (state == 0 || (state == 1 && rocket != null))
		{
			// In cruise the blob orbit radius grows by 2 per elapsed unit up to width, and while
			// charging it shrinks from width by 1.5 per unit down to 1. For width 100 at elapsed
			// 20, that gives 41 and 70.
			double largeRadius = 1.0;
			if (state == 0)
			{
				largeRadius = 1.0 + elapsed * 2.0;
				if (width < largeRadius)
				{
					largeRadius = width;
				}
			}
			else if (state == 1)
			{
				largeRadius = width - elapsed * 1.5;
				if (largeRadius < 1.0)
				{
					largeRadius = 1.0;
				}
			}

			double phase = time * 0.15;
			if (state == 1)
			{
				// While charging, the spin runs 10 percent faster.
				phase += time * 0.015;
			}
			final int smallRadius = 50;

			for (int i = 0; i < 3; i++)
			{
				int overlap = 16;
				// The three blob radii are 50, 34 and 18, each lagging 40 degrees behind the last.
				int r = smallRadius - i * overlap;
				double a = phase - i * 40 * 0.017453292519943295;

				int x = NumberUtil.toInt(largeRadius * MathUtil.cos(a));
				int y = NumberUtil.toInt(largeRadius * MathUtil.sin(a));

				// One side
				canvas.setGradient(new RadialGradient( //
						lastDrawX + x, lastDrawY + y, r, //
						stops, gradientColors));
				canvas.fillOval(lastDrawX + x - r, lastDrawY + y - r, r * 2, r * 2);
				canvas.setGradient(null);

				// Opposite side
				canvas.setGradient(new RadialGradient( //
						lastDrawX - x, lastDrawY - y, r, //
						stops, gradientColors));
				canvas.fillOval(lastDrawX - x - r, lastDrawY - y - r, r * 2, r * 2);
				canvas.setGradient(null);
			}
		}

		super.onDrawDefault(canvas);
	}

	@Override
	protected void onStateChangeHook(int newState)
	{
		if (newState == 0) // Cruise
		{
			homeX = drawY;
			// Cruise lasts rangeX plus a random nextInt(80) extra, measured against elapsed.
			retreatX = rangeX + AppContext2.getSettings().nextInt(80);
			setSpeedXY(0, 0);
			setShape(movePathA);
		}
		else if (newState == 1) // Fire
		{
			rocket = new PulsePellet( //
					drawX, drawY, 0.0, 0.0, rank, this);
			gameManager.playSound("charge");
		}
		else if (newState == 2) // Approach
		{
			retreatX = rangeX + AppContext2.getSettings().nextInt(40);
			setShape(movePathA);
		}

	}

	public BazookaBoss(double x, double y, int difficulty)
	{
		super(x, y, 0x26, 30, difficulty);

		setScale2(3.0);
		homeX = y;
		bounceLeft = true;
		defaultScale = 1.0;
		friction = 0.1;
		setScale(1.5);
		scaleArray[1] = 5;
		scaleArray[11] = 5;
		scaleArray[21] = 5;
		shotSize = 32.0;

		// Body shapes
		movePathA = new int[][] { //
				{ 3, -2, 1, -2, -4, -3, -1, 2, 9, 1, 6, }, //
				{ 20, 12, 8, -1, 3, -9, -14, -2, 5, 12, 20, }, };
		movePathB = new int[][] { //
				{ -14, -4, -18, -9, 5, 1, -1, -9, -17, -3, -10, }, //
				{ 8, 5, -7, -7, 2, -7, -12, -6, -5, 8, 13, }, };

		// rangeX is 370 at difficulty 0, 100 at difficulty 2, and 170 otherwise, so harder bosses
		// switch states sooner.
		rangeX = 170;
		if (this.difficulty == 0)
		{
			rangeX = 370;
		}
		else if (this.difficulty == 2)
		{
			rangeX = 100;
		}

		// Muzzle flare
		lineWidth = 8.0f;
		// Glow color, tinted by the difficulty value
		palette = (difficulty == 64) ? Color2.SPECIAL
				: ItemCatalog.tintColor(Color2.FLARE, difficulty);
		// The gradient runs from the palette colour at the centre to the same colour fully
		// transparent at the rim. The palette is SPECIAL for difficulty 64 and a tinted FLARE
		// otherwise.
		stops = new float[] { 0.0f, 1.0f };
		gradientColors = new Color2[] { palette, Color2.withAlpha(palette, 0) };

		// setState(0) comes last because the hook reads rangeX and movePathA, which must already
		// be set.
		setState(0);
	}
}
