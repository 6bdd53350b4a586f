/*
 * Defines an enemy marked invulnerable, drawn as a circle in a given colour, that homes toward the
 * player. With image 13 it starts homing at once. With image 47 it bursts out at a random angle at
 * speed 30 in state 1, slows by 1 per update, then homes in state 0 at base speed 16. When its
 * life reaches 0 and flags equals 13, one point of damage is passed to the owner sprite.
 */
package app.enemy;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SpinnerEnemy extends MineEnemy
{
	public SpinnerEnemy(double x, double y, int imageNo, int baseStrength, GameSprite owner, Color2 shotImage)
	{
		super(x, y, imageNo, 1, baseStrength);
		mOwner = owner;
		mShotImage = shotImage;
		mStopAtEnd = true;
		mRebound = true;
		invulnerable = true;
		mUseExtendedKey = true;
		mAutoFire = true;

		// Width is twice toInt(scale2 * 5), and the hit box is 10 smaller.
		width = NumberUtil.toInt(scale2 * 5) * 2;
		height = width;
		hitWidth = width - 10;
		hitHeight = width - 10;
		hitStep = 0;
		recoil = 0;

		mBaseSpeed = 16;
		if (imageNo == 13)
		{
			mAngle = angleToPlayer();
			moveSpeed = mBaseSpeed;
			setSpeed(mAngle, moveSpeed);
		}
		else if (imageNo == 47)
		{
			// A random whole degree from 0 to 359, converted to radians.
			mAngle = AppContext2.getSettings().randomInt(360) * 0.017453292519943295;
			moveSpeed = 30;
			setSpeed(mAngle, moveSpeed);
			setState(1);
		}
	}

	@Override
	protected void drawBody(DrawCanvas g)
	{
		// Writes into the shared shapePoints array in place; only column 6 is set, to the draw
		// position.
		int[][] shape = shapePoints;
		shape[0][6] = lastDrawX;
		shape[1][6] = lastDrawY;
		g.setColor(mShotImage);
		drawCircle(g, shape[0], shape[1], scale2);
	}

	@Override
	public void takeDamage(int damage, GameSprite from)
	{
		super.takeDamage(damage, from);
		if (life == 0)
		{
			if (flags == 13)
			{
				mOwner.takeDamage(1, from);
			}
		}
	}

	@Override
	protected void onUpdateStart()
	{
		super.onUpdateStart();
		if (state == 0)
		{
			double angle = angleToPlayer();
			// Turns 2% of the angle gap per update, for example a 1.0 radian gap turns it by 0.02.
			mAngle += MathUtil.angleDiff(mAngle, angle) * 0.02;
			setSpeed(mAngle, moveSpeed);
			// When the bottom edge sits exactly at y = 0, the spinner moves up one unit, stops
			// sideways motion and re-aims.
			if (posY + NumberUtil.toInt(height / 2) == 0)
			{
				setPosY(posY - 1);
				setSpeedX(0);
				mAngle = angleToPlayer();
			}
		}
		else if (state == 1)
		{
			// From 30 it takes 30 updates to stop and switch to homing.
			moveSpeed -= 1;
			setSpeed(mAngle, moveSpeed);
			if (moveSpeed <= 0)
			{
				setSpeedXY(0, 0);
				moveSpeed = mBaseSpeed;
				mAngle = angleToPlayer();
				setState(0);
			}
		}
	}

	@Override
	protected boolean checkSink()
	{
		// After the parent sink check passes, sideways motion stops and the spinner re-aims at the
		// player.
		boolean ret = super.checkSink();
		if (ret == true)
		{
			setSpeedX(0);
			mAngle = angleToPlayer();
		}
		return ret;
	}

	private GameSprite mOwner;
	private boolean mRebound;
	private Color2 mShotImage;
	private double mAngle;
	private double mBaseSpeed;
}
