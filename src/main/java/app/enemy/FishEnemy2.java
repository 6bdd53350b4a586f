/*
 * Defines a fish enemy that waits until it is on screen, then swims sideways, reverses direction
 * at random times, and now and then stops to turn in place before it swims again. The constructor
 * splits loc into an upside-down flag (loc of 10 or more) and a variant (loc modulo 10). Variant 1
 * also fires shots aimed at the player. onUpdateStart runs states 0 (waiting), 1 (swimming) and 2
 * (turning). onStateChangeHook sets the horizontal speed or the turn shape whenever state 1 or 2
 * is entered. The randomly seeded elapsed counter is compared against mSwitchX and mRetreatX to
 * decide when to switch states.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class FishEnemy2 extends MineEnemy
{
	public FishEnemy2(double x, double y, int loc)
	{
		// Delegates with a base shot value of 0.
		this(x, y, loc, 0);
	}
	
	public FishEnemy2(double x, double y, int loc, int aBaseShot)
	{
		// Passes 0 as y because the real vertical placement needs the sprite height, so it is set
		// further down once the scale is applied.
		super(x, 0, 42, 6, aBaseShot);
		// Example: loc 11 gives an upside-down fish of variant 1, and loc 3 gives an upright fish
		// of variant 3.
		mUpsideDown = (loc >= 10);
		mVariant = loc % 10;
		setScale2(3.0);
		// Integer arithmetic: a hit box of 20 by 20 becomes 30 wide and 15 high.
		hitWidth = hitWidth * 3 / 2;
		hitHeight = hitHeight * 3 / 4;
		mCanTakeChipDamage = true;
		mCanBounceWall = true;
		mFallOnDefeat = true;
		mAutoReverse = true;
		mUseExtendedKey = true;
		mWakeMode = 2;
		
		PrefStore settings = AppContext2.getSettings();
		// Gives each fish a random starting offset of 0 to 99 on the elapsed counter that all the
		// thresholds below are compared against.
		elapsed = settings.randomInt(100);
		moveSpeed = 7.0;
		// The elapsed threshold for leaving state 1 for state 2 is 140 on difficulty 0, 430 on
		// difficulty 2, and 260 otherwise. Variant 1 takes 50 off this, for example 260 becomes
		// 210.
		mSwitchX = 260;
		if (difficulty == 0)
		{
			mSwitchX = 140;
		}
		else if (difficulty == 2)
		{
			mSwitchX = 430;
		}
		if (mVariant == 1)
		{
			mSwitchX -= 50;
			setScale(2.0);
			shotSpeed = 23.0;
			// The first shot comes once mFireTimer reaches a value between 50 and 120.
			mNextShotTime = settings.randomIntBetween(50, 120);
		}
		
		initSpeedTable();
		mMaxRotate = 8;
		recoil = 0.5;
		if (mUpsideDown)
		{
			// For an upside-down fish, y is the top edge: the centre goes half a height plus one
			// below it, mTopY keeps that edge for isPlayerInRange, and the recoil sign is
			// reversed.
			setPosY(y + NumberUtil.toInt(height / 2) + 1);
			mTopY = y;
			recoil *= -1;
		}
		else
		{
			// For an upright fish, y is the bottom edge, so the centre sits half a height above
			// it.
			setPosY(y - NumberUtil.toInt(height / 2));
		}
		setShape(mSwimPattern[0]);
	}
	
	// compares the vertical position with the edge the fish swims along
	private boolean isPlayerInRange()
	{
		// Upside down, the result is true while the centre is no more than half a height below
		// mTopY. Otherwise it is true once posY is at least minus half the height. With a height
		// of 40, posY -25 gives false and -15 gives true.
		boolean ret = false;
		if (mUpsideDown)
		{
			if (posY <= mTopY + NumberUtil.toInt(height / 2))
			{
				ret = true;
			}
		}
		else
		{
			if (-NumberUtil.toInt(height / 2) <= posY)
			{
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public void takeDamage(int damage, GameSprite from)
	{
		super.takeDamage(damage, from);
		// On defeat the fish is pushed at speed 5 in the direction the attacker was moving.
		if (life == 0)
		{
			double ang = angleBetween(0.0, 0.0, from.getSpeedX(), from.getSpeedY());
			setSpeed(ang, 5.0);
		}
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// Replaces the first swim frame set in the constructor with the idle shape.
		setShape(mIdleShape);
	}

	@Override
	protected void onUpdateStart()
	{
		super.onUpdateStart();
		if (state == 0)
		{
			if (!isOffScreen())
			{
				setState(1);
			}
		}
		else if (state == 1)
		{
			// mNextTriggerX starts at 0, so the first check after entering state 1 passes at once.
			// Each later check comes 30 to 129 units after the one before, and the fish reverses
			// only when a target is set or the in-range test passes.
			if (mNextTriggerX < elapsed)
			{
				mNextTriggerX = elapsed + 30.0 + AppContext2.getSettings().randomInt(100);
				if (target != null || isPlayerInRange())
				{
					setSpeedX(-speedX);
				}
			}
			if (target != null || isPlayerInRange())
			{
				moveAlongPathWrap(mSwimPattern, age, 13, true);
			}
			// Once elapsed passes mSwitchX, the fish stops to turn, under the same target or range
			// condition.
			if (mSwitchX < elapsed)
			{
				if (target != null || isPlayerInRange())
				{
					setState(2);
				}
			}
			if (mVariant == 1)
			{
				// mFireTimer is never reset. Instead mNextShotTime moves forward by 50 to 200
				// after each due shot. When the fish is off screen the shot is skipped, but the
				// schedule still advances.
				mFireTimer += timeStep;
				if (mNextShotTime <= mFireTimer)
				{
					if (!isOffScreen())
					{
						addChild(new WolfShot(getMouthX(), getMouthY(), angleToPlayer(), shotSpeed, rank, this));
						stage.playSound("light_enemy_fish");
					}
					mNextShotTime += AppContext2.getSettings().randomIntBetween(50, 200);
				}
			}
		}
		else if (state == 2)
		{
			// Within each 200-unit cycle of elapsed, the fish flips where the integer part of d is
			// 60 or where d equals exactly 90.0. For example, d = 60.4 truncates to 60 and flips.
			// A flip only happens on an update that lands on those values.
			double d = wrapMod(elapsed, 200.0);
			if (30.0 < d)
			{
				if (NumberUtil.toInt(d) - 30 == 30 || d == 90.0)
				{
					flipped = !flipped;
				}
			}
			// mRetreatX, 250 to 359, decides when turning ends and swimming resumes.
			if (mRetreatX < elapsed)
			{
				setState(1);
			}
		}
	}

	@Override
	protected void onStateChangeHook(int state)
	{
		if (state == 1)
		{
			double signX;
			// When the current state is 0, the fish enters swimming toward positive x. After a
			// turn, the direction is random.
			if (this.state == 0)
			{
				signX = moveSpeed;
			}
			else
			{
				signX = (AppContext2.getSettings().randomInt(2) != 0) ? -1 : 1;
				signX *= moveSpeed;
			}
			setSpeedX(signX);
		}
		else if (state == 2)
		{
			// Picks the turn duration, halts horizontal motion, and shows the turn shape.
			mRetreatX = AppContext2.getSettings().randomInt(110) + 250;
			setSpeedX(0.0);
			setShape(mTurnPattern);
		}
	}

	/**
	 * Five frames of point data, each two rows of 11 values, cycled by moveAlongPathWrap while
	 * swimming. The first and last frames are identical.
	 */
	protected int[][] mSwimPattern[] = { 
		{ { -11, -8, -23, -17, 0, -8, -11, 2, 10, 2, 10 }, { 20, 12, 9, 4, 9, 4, 4, 3, 6, 16, 12 } },
		{ { 1, -1, -23, -17, 0, -7, -9, 2, 10, -2, 1 }, { 20, 14, 8, 3, 7, 2, 3, 2, 5, 15, 20 } },
		{ { 10, 2, -23, -17, 0, -8, -11, 2, 10, -8, -11 }, { 12, 16, 9, 4, 9, 4, 4, 3, 6, 12, 20 } },
		{ { 1, -2, -23, -17, 0, -7, -9, 2, 10, -1, 1 }, { 20, 15, 8, 3, 7, 2, 3, 2, 5, 14, 20 } }, 
		{ { -11, -8, -23, -17, 0, -8, -11, 2, 10, 2, 10 }, { 20, 12, 9, 4, 9, 4, 4, 3, 6, 16, 12 } }
	};
	
	protected int[][] mTurnPattern = { 
		{ -11, -8, -23, -17, -1, -5, -7, 2, 10, 5, 10 }, { 20, 12, 9, 4, 11, 3, 1, 3, 6, 12, 20 } 
	};
	
	protected int[][] mIdleShape = {
		{ -11, -8, 18, 9, -2, 0, -1, -10, -18, 1, 11 }, { 20, 13, -5, 1, 10, 2, 0, 5, 4, 17, 20 } 
	};
	private int mVariant;
	private boolean mUpsideDown, mCanTakeChipDamage, mCanBounceWall, mFallOnDefeat, mAutoReverse;
	private int mWakeMode, mMaxRotate;
	/** The line an upside-down fish swims under. */
	private double mTopY;
	/**
	 * Elapsed threshold for going from state 1 to state 2.
	 */
	private double mSwitchX;
	private int mNextShotTime;
	/**
	 * Elapsed threshold for going from state 2 back to state 1.
	 */
	private double mRetreatX;
	private double mFireTimer;
	/**
	 * Elapsed value at which the next direction-reversal check runs.
	 */
	private double mNextTriggerX;
}
