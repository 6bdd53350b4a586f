/*
 * Enemy that stays still until the aim target comes near, then homes in on it along a slowly
 * turning heading. onUpdateStart moves it between waiting (state 0) and chasing (state 1). On each
 * switch, onStateChangeHook either stops the sprite or launches it toward the player. heading3
 * carries the steering angle from one update to the next.
 */
package app.enemy;

import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ArmEnemy extends MineEnemy
{
	//反応する距離
	private int detectRange;
	private boolean activated;
	/**
	 * Current travel angle in radians. onStateChangeHook sets it on activation, and each chase
	 * update nudges it toward the target.
	 */
	private double heading3;
	
	public ArmEnemy(double aX, double aY)
	{
		this(aX, aY, 0);	
	}

	public ArmEnemy(double aX, double aY, int aRank)
	{
		super(aX, aY, 15, 1, aRank);
		setBouncingRight(true);
		width = 110;
		height = 60;
		setHitSize(100, 50);
		detectRange = 1000;
		defaultScale = 30.0;
		setRecoil(0);
	}

	@Override
	protected void drawBody(DrawCanvas aCanvas)
	{
		aCanvas.setColor(fillColor);
		// While alive, the arms swap pose every 2 units of elapsed time; a dead enemy keeps the
		// lowered pose.
		if ((0 < life) && (wrapMod(elapsed, 4.0) < 2.0))
		{
			aCanvas.drawArc(lastDrawX + height / 2 - 60, lastDrawY - 50, 120, 100, 10, 30);
			aCanvas.drawArc(lastDrawX - height / 2 - 60, lastDrawY - 50, 120, 100, +140, 30);
		}
		else
		{
			aCanvas.drawArc(lastDrawX + height / 2 - 60, lastDrawY - 50, 120, 100, -40, 30);
			aCanvas.drawArc(lastDrawX - height / 2 - 60, lastDrawY - 50, 120, 100, +190, 30);
		}
		aCanvas.drawOval(lastDrawX - height / 2, lastDrawY - height / 2, height, height);
		drawFace(aCanvas, lastDrawX, lastDrawY, 1.5, 0.8, 5);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		setSpeedXY(0, 0);
	}

	@Override
	protected void onUpdateStart()
	{
		super.onUpdateStart();
		if (getState() == 0)
		{
			//初期状態は待機する
			updateDirection(false);
			GameSprite aTarget = mine.getAimTarget();
			if ((drawY < -1400) && (MathUtil.absInt(aTarget.getDrawX() - drawX) < (detectRange / 2)))
			{
				//画面から外れていて、X座標が近い場合
				setState(1);
			}
			else
			{
				if (distanceSq(aTarget) < detectRange * detectRange)
				{
					//距離が近い場合、発動
					setState(1);
				}
			}
		}
		else if (getState() == 1)
		{
			//追跡
			if (detectRange * detectRange < distanceSq(mine.getAimTarget()) || (1000 < age))
			{
				//プレイヤーが遠ざかった、あるいは時間が経過した場合、待機状態に戻る
				setState(0);
			}
			else
			{
				//理想の入射角
				double aIdealRadian = angleToSprite(mine.getAimTarget());
				double aDif = MathUtil.angleDiff(heading3, aIdealRadian);
				// Turns by 3% of the remaining angle per update, so a 1.0 rad gap closes by 0.03
				// rad and the path curves instead of snapping onto the target.
				heading3 += 0.03 * aDif;
				setSpeed(heading3, defaultScale);
				flipped = (0 < speedX) ? true : false;
			}
		}
	}

	@Override
	protected boolean checkSink()
	{
		boolean aSink = false;
		// Until the first activation, sinking is never checked, so a waiting enemy stays where it
		// was placed.
		if (activated) aSink = super.checkSink();
		return aSink;
	}

	@Override
	protected void onStateChangeHook(int aState)
	{
		if (aState == 0)
		{
			setSpeedXY(0, 0);
		}
		else if (aState == 1)
		{
			activated = true;
			setSpeed(heading3 = angleToPlayer(), defaultScale);
		}
	}
}
