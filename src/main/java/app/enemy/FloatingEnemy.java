/*
 * Defines a small floating enemy with three movement modes chosen at construction. Mode 0 loops
 * around its base point along a Lissajous-like path. Mode 1 lunges at the player's mine in bursts
 * that slow down and then pause. Mode 2 circles a fixed point or a followed sprite. onUpdateStart
 * positions the enemy for its mode before the parent update runs. A mode 2 enemy whose followed
 * sprite reaches 0 life switches to mode 1. drawBody draws a polyline tail and a circle at the
 * last draw position, mirrored when flipped.
 */
package app.enemy;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class FloatingEnemy extends MineEnemy
{
	public FloatingEnemy(double x, double y, int mode)
	{
		this(x, y, mode, 0);
	}

	public FloatingEnemy(double x, double y, int mode, int baseShot)
	{
		// Uses image 1.
		this(x, y, 1, mode, baseShot);
	}

	public FloatingEnemy(double x, double y, int imageNo, int mode, int baseShot)
	{
		super(x, y, imageNo, 2, baseShot);
		mBaseX = x;
		mBaseY = y;
		mMode = mode;
		mAutoFire = true;
		mInitialSpeed = 5.0;
		moveSpeed = 5.0;
		// A random phase of 0 to 99 puts mode 0 at a different point of its loop from the start.
		elapsed = AppContext2.getSettings().randomInt(100);
		if (mode == 0)
		{
			setPosition(mBaseX + MathUtil.cos(elapsed * 0.02) * 50, mBaseY + MathUtil.sin(elapsed * 0.03) * 30);
		}
		else if (mode == 1)
		{
			mUseExtendedKey = false;
			// Mode 1 aims at the mine once here and again each time a burst finishes.
			mAngle = angleToSprite(stage.getMine());
		}
		else if (mode == 2)
		{
			// The orbit centre starts at the spawn point. Until setOrbit gives a speed and
			// distance, both stay 0, so a mode 2 enemy just sits at its centre.
			mOrbitX = x;
			mOrbitY = y;
			mStopAtEnd = true;
		}
		recoil = 0;
		// Width is twice the integer radius toInt(scale2 * 5). For example, scale2 2 gives r = 10,
		// width 20 and a hit box of 10.
		width = NumberUtil.toInt(scale2 * 5) * 2;
		height = width;
		hitWidth = width - 10;
		hitHeight = width - 10;

	}

	public FloatingEnemy(GameSprite target, int mode)
	{
		// Passes 2 as the mode, so this enemy orbits target. The mode argument is forwarded as the
		// base shot value.
		this(target.getDrawX(), target.getDrawY(), 2, mode);
		mTarget = target;
	}

	public void setOrbit(double startAngle, double startSpeed, double endDistance)
	{
		// mOrbitCount is the current orbit angle in radians, fed to cos and sin each update.
		mOrbitCount = startAngle;
		mOrbitStartSpeed = startSpeed;
		mOrbitEndDistance = endDistance;
	}

	/** Free floating, it orbits its fixed point instead of a target. */
	public void setFreeFloating(boolean b)
	{
		// Passing false leaves any followed target in place.
		if (b)
		{
			mTarget = null;
		}
	}

	@Override
	protected void drawBody(DrawCanvas g)
	{
		// Only column 6 of the two 11-entry rows is filled, with the draw position, before the
		// arrays go to drawCircle.
		int[][] eye = new int[2][11];
		eye[0][6] = lastDrawX;
		eye[1][6] = lastDrawY;
		applyColor(g, fillColor);
		int r = NumberUtil.toInt(scale2 * 5);
		// Tail points relative to the centre. With r = 10, x is 10, 30, 70, 10, 0 and y is 0, 5,
		// -1, 10, 5.
		int[][] p = {
			{ r, r + 20, r + 60, r, 0 },
			{ 0, r / 2, r / 2 - 6, r, r - 5 } };
		for (int i = p[0].length - 1; i >= 0; i--)
		{
			if (flipped)
			{
				// Mirroring before the offset is added reflects the tail about the enemy's centre.
				p[0][i] *= -1;
			}
			p[0][i] += lastDrawX;
			p[1][i] += lastDrawY;
		}
		g.drawPolyline(p);
		drawCircle(g, eye[0], eye[1], scale2);
	}

	@Override
	protected void onUpdateStart()
	{
		if (mMode == 0)
		{
			updateDirection(false);
			setPosition(mBaseX + MathUtil.cos(elapsed * 0.02) * 50, mBaseY + MathUtil.sin(elapsed * 0.03) * 30);
		}
		else if (mMode == 1)
		{
			updateFlip();
			// Speed drops each update and the enemy holds still while moveSpeed is between -4 and
			// 0. Once it falls below -4, speed resets to mInitialSpeed and the enemy re-aims at
			// the mine. Example, ignoring divideByMode: from 5 it moves for about 63 updates, then
			// rests for about 50.
			moveSpeed -= divideByMode(0.08);
			if (moveSpeed <= 0)
			{
				setSpeedXY(0, 0);
			}
			else
			{
				setSpeed(mAngle, moveSpeed);
			}
			if (moveSpeed < -4)
			{
				moveSpeed = mInitialSpeed;
				mAngle = angleToSprite(stage.getMine());
			}
		}
		else if (mMode == 2)
		{
			// On the switch to mode 1, the current moveSpeed carries over.
			mOrbitCount += divideByMode(mOrbitStartSpeed);
			if (mTarget != null)
			{
				if (mTarget.getLife() == 0)
				{
					mMode = 1;
					updateDirection(true);
				}
				else
				{
					mOrbitX = mTarget.getPosX();
					mOrbitY = mTarget.getPosY();
				}
			}
			setPosition(mOrbitX + mOrbitEndDistance * MathUtil.cos(mOrbitCount), mOrbitY
					+ mOrbitEndDistance * MathUtil.sin(mOrbitCount));
		}
		// The parent update runs after the position is set for this frame.
		super.onUpdateStart();
	}

	private double mAngle;
	private int mMode;
	private double mOrbitX;
	private double mOrbitY;
	private double mOrbitCount;
	private double mOrbitStartSpeed;
	private double mOrbitEndDistance;
	private double mBaseX;
	private double mBaseY;
	private double mInitialSpeed;
	protected GameSprite mTarget;
}
