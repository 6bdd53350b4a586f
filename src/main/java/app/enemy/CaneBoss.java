/*
 * Boss with three OrbitingBlade arms circling 120 degrees apart, replaced one at a time after they
 * lose all life. Mode 0 drifts in a loop around its spawn point, and mode 1 repeatedly dashes at
 * the player with decaying speed. Near the end of each period it fires three MagicBullets at the
 * player, scaled by how many arms survive. Sub-weapon hits deal only 1 damage.
 */
package app.enemy;

import app.shot.MagicBullet;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameActor;

public class CaneBoss extends MineEnemy
{
	private double aimAngle4, restSpeed, armAngle;
	private OrbitingBlade[] arms;
	private double shotTimer, centerX, centerY;
	private int mode2;
	private int[][] armOffsets = { { -11, -5, 14, 8, 3, 0, -2, 6, 14, -1, 2 }, { 13, 6, -8, -8, 3, -8, -12, -4, -8, 8, 15 } };

	public CaneBoss(double x, double y, int mode)
	{
		this(x, y, mode, 0);
	}

	private void moveInCircle()
	{
		// Horizontal and vertical swings of 50 and 30 at different rates trace a looping figure
		// around the centre.
		setPosition(centerX + 50.0 * MathUtil.cos(elapsed * 0.02), centerY + 30.0 * MathUtil.sin(elapsed * 0.03));
	}

	@Override
	public boolean overlaps(GameSprite h)
	{
		boolean result = super.overlaps(h);
		if (result)
		{
			int flags = h.flagsWithoutBit8000();
			// Sprites whose flags without bit 0x8000 are 0x6C to 0x6E are destroyed on contact,
			// while the overlap is still reported as true.
			if (flags == 0x6C || flags == 0x6D || flags == 0x6E)
			{
				h.die();
			}
		}
		return result;
	}

	@Override
	public void takeDamage(int i, GameSprite h)
	{
		super.takeDamage(h instanceof GameActor && ItemCatalog.isSubWeapon(h.flagsWithoutBit8000()) ? 1 : i, h);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		for (int i = arms.length - 1; 0 <= i; i--)
		{
			// Any arm still holding life is killed when the boss starts.
			if (arms[i].getLife() != 0)
			{
				arms[i].die();
			}
		}
	}

	@Override
	protected void onUpdateStart()
	{
		// Internal orbs: respawn a missing one once the timer passes 200
		if (0.0 < shotTimer)
		{
			shotTimer += timeStep;
			if (200.0 < shotTimer)
			{
				shotTimer = 0.0;
				for (int i = 0; i < arms.length; i++)
				{
					if (arms[i].getLife() == 0)
					{
						// A replacement takes its slot's fixed angle of i times 120 degrees.
						arms[i] = new OrbitingBlade(i * 2 * Math.PI / 3, width, color, this);
						gameManager.addSprite(arms[i]);
						break;
					}
				}
			}
		}
		// Rotate internal orbs
		armAngle += 0.08;
		for (int i = arms.length - 1; 0 <= i; i--)
		{
			arms[i].setAngleOffset(armAngle);
			if (arms[i].getLife() == 0)
			{
				if (shotTimer == 0.0)
					shotTimer = 1.0; // Trigger orb respawn
			}
		}

		// Set draw direction
		updateDirection(false);

		// Move
		if (mode2 == 0) // Float slowly
		{
			moveInCircle();
		}
		else if (mode2 == 1) // Dash at the player
		{
			updateFlip();
			// Dash speed decays each tick. At or below zero the boss halts, and once it falls
			// under -4 it resets to restSpeed 6 and re-aims, which leaves a pause between dashes.
			defaultScale = defaultScale - divideByMode(0.08);
			if (defaultScale <= 0.0)
			{
				setSpeedXY(0.0, 0.0);
			}
			else
			{
				setSpeed(aimAngle4, defaultScale);
			}
			if (defaultScale < -4.0)
			{
				defaultScale = restSpeed;
				aimAngle4 = angleToSprite(gameManager.getMine());
			}
		}

		// Shots
		double imod = wrapMod(elapsed, period);
		if (!isOffScreen() && //
				(MathUtil.isNear(imod, period - 101) || //
						MathUtil.isNear(imod, period - 51) || //
						MathUtil.isNear(imod, period - 1)))
		{
			int count;
			updateDirection(true);
			double orbDistance = orbitRadius + width / 2;
			aimAngle = angleTo(stage.getMine().getDrawX(), stage.getMine().getDrawY());
			// Bullets spawn orbitRadius plus half the width out along the aim angle.
			double bombx = drawX + orbDistance * MathUtil.cos(aimAngle);
			double bomby = drawY + orbDistance * MathUtil.sin(aimAngle);
			// Count internal orbs
			count = 0;
			for (int i = arms.length - 1; 0 <= i; i--)
			{
				GameSprite arm = arms[i];
				if (arm != null && 0 < arm.getLife())
				{
					count++;
				}
			}
			// Scale depends on internal orb count
			setScale(count == 0 ? 0.5 : count);
			addChild(new MagicBullet(bombx, bomby, aimAngle, shotSize, rank, this));
			gameManager.playSound("long_fire");
		}

		super.onUpdateStart();
		updateAimAngle();
		setShape(armOffsets);
		updateLegs(aimAngle);
	}

	public CaneBoss(double x, double y, int mode, int difficulty)
	{
		super(x, y, 0x27, 0x0E, difficulty);

		this.centerX = x;
		this.centerY = y;
		this.mode2 = mode;
		this.restSpeed = 6.0;
		this.defaultScale = 6.0;

		shotSize = 8.0;
		period = 500;
		if (this.difficulty == 0)
		{
			period = 800;
		}
		else if (this.difficulty == 2)
		{
			period = 300;
		}
		guardsEnabled = true;
		useFarPoint = true;
		showSprite = true;

		PrefStore prefs = AppContext2.getSettings();
		// A random starting elapsed of nextInt(100) gives separate instances different loop and
		// shot phases.
		this.elapsed = prefs.nextInt(100);
		if (mode == 0)
		{
			moveInCircle();
		}
		else if (mode == 1)
		{
			started2 = false;
			aimAngle4 = angleToSprite(gameManager.getMine());
		}
		recoil = 0.0;
		setScale2(3.0);
		// The hit box is widened by half and cut to three quarters of its height.
		hitWidth = hitWidth * 3 / 2;
		hitHeight = hitHeight * 3 / 4;

		// Internal orbs
		arms = new OrbitingBlade[3];
		// The arm ring starts at a random angle under 120 degrees, which covers every distinct
		// layout of three arms set 120 degrees apart.
		armAngle = prefs.nextInt(120) * 0.017453292519943295;
		OrbitingBlade ob;
		for (int i = 0; i < 3; i++)
		{
			ob = new OrbitingBlade(i * 2 * Math.PI / 3, width, color, this);
			ob.setAngleOffset(armAngle);
			arms[i] = ob;
			gameManager.addSprite(ob);
		}

		sprite = new Bitmap2("cane.png");
		sprite.setScale(2.0);
		drawables.add(sprite);
		// orbitRadius is taken as twice the cane sprite width.
		orbitRadius = sprite.getWidth() * 2;

		setShape(armOffsets);
	}
}
