/*
 * Diamond-shaped enemy that drifts around a fixed origin, pausing at four corner points in turn,
 * and fires an electric wave at the player once per timed cycle. updateDrift steps through eight
 * states, with even states travelling and odd states pausing, and advances age2. age2 in turn sets
 * the firing phase phase10. The constructor runs updateDrift a random number of times so that
 * enemies placed together start at different points of the path and cycle. A repeating plasma glow
 * follows the sprite and lights up shortly before each shot.
 */
package app.enemy;

import app.effect.PlasmaEffect;
import app.shot.ElectricWaveShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

public class BiribiriEnemy extends MineEnemy
{
	//経過時間の累計
	private double age2;
	//移動範囲
	private int rangeX;
	private int rangeY;
	private double originX;
	private double originY;
	//発射周期内の位置
	private double phase10;
	//菱形の頂点
	private int[][] pointOffsets;
	private int[][] drawPoints;
	private PlasmaEffect glow;

	public BiribiriEnemy(double aX, double aY)
	{
		this(aX, aY, 0);
	}
	
	public BiribiriEnemy(double aX, double aY, int aRank)
	{
		super(aX, aY, 28, 9, aRank);
		originX = aX;
		originY = aY;
		setStopped(true);
		setRecoil(0);
		int aSize = NumberUtil.toInt(scale2 * 20);
		setHeight(aSize);
		width = aSize / 2;
		setHitSize(width - 16, height - 16);
		rangeX = 50;
		rangeY = 100;
		scaleArray[2] = 10.0;
		scaleArray[12] = 10.0;
		defaultScale = 40.0;
		shotSpeed = 25.0;

		// Firing period and shot speed depend on difficulty: 650 and 20 on 0, 340 and 28 on 2, and
		// 440 and 25 otherwise.
		duration = 440;
		switch (difficulty)
		{
		case 0:
			shotSpeed = 20.0;
			duration = 650;
			break;

		case 2:
			shotSpeed = 28.0;
			duration = 340;
			break;
		}
		// Vertex order is top, right, left, bottom, each stored as an offset from the centre.
		pointOffsets = new int[2][4];
		drawPoints = new int[2][4];
		for (int aCnt = 0; aCnt < 4; aCnt ++)
		{
			if ((aCnt == 0) || (aCnt == 3))
			{
				pointOffsets[0][aCnt] = 0;
				pointOffsets[1][aCnt] = ((aCnt == 0) ? -1 : 1) * height / 2;
			}
			else
			{
				pointOffsets[0][aCnt] = ((aCnt == 1) ? 1 : -1) * width / 2;
				pointOffsets[1][aCnt] = 0;
			}
		}
		//開始位置をずらすため、ランダムな回数だけ進めておく。
		for (int aCnt = AppContext2.getSettings().randomInt(100) - 1; aCnt >= 0; aCnt--)
		{
			updateDrift();
		}
		glow = new PlasmaEffect(aX, aY, 3.0);
		glow.setTarget(this);
		glow.setRepeat(true);
		glow.setEnabled(true);
	}

	@Override
	protected void drawBody(DrawCanvas aCanvas)
	{
		aCanvas.setColor(fillColor);
		for (int aCnt = pointOffsets[0].length - 1; aCnt >= 0 ;aCnt--)
		{
			// Horizontal offsets are mirrored unless flipped, and the polygon is then rotated by
			// aimAngle around the centre.
			drawPoints[0][aCnt] = (int) lastDrawX + (flipped ? 1 : -1) * pointOffsets[0][aCnt];
			drawPoints[1][aCnt] = (int) lastDrawY + pointOffsets[1][aCnt];
		}
		aCanvas.save();
		aCanvas.rotate(aimAngle, lastDrawX, lastDrawY);
		aCanvas.fillPolygon(drawPoints);
		aCanvas.restore();
//		中央に顔を描く。
		drawFace(aCanvas, lastDrawX, lastDrawY, 2.5, 2.8, scale2);
//		攻撃前、光らせる。
		if ((0 < life) && (((duration - 50) < phase10)))
		{
			glow.renderFrame(aCanvas);
		}
	}

	private void updateDrift()
	{
		//偶数の状態で四隅の点へ移動し、奇数の状態で待機する。
		age2 += timeStep;
		int[][] aPoints =
				{
						{ -rangeX, rangeY },
						{ rangeX, rangeY },
						{ -rangeX, -rangeY },
						{ rangeX, -rangeY },
				};
		// State 0 heads to (-rangeX, rangeY), 2 to (rangeX, rangeY), 4 to (-rangeX, -rangeY) and 6
		// to (rangeX, -rangeY), all relative to the origin.
		if (getState() % 2 == 0)
		{
			//移動中
			if(speedX == 0)
			{
				setSpeed(angleBetween(drawX, drawY, originX + aPoints[getState() / 2][0], originY + aPoints[getState() / 2][1]), defaultScale);
			}
			else if ((rangeX <= MathUtil.abs(drawX - originX)) || (rangeY <= MathUtil.abs(drawY - originY)))
			{
				//ポイントに到達したら
				setPosition(originX + aPoints[getState() / 2][0], originY + aPoints[getState() / 2][1]);
				setSpeedXY(0, 0);
				setState(getState() + 1);
			}
		}
		else
		{
			//待機中
			if (30 < elapsed)
			{
				setState((getState() + 1) % 8);
			}
		}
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
		updateDirection(false);
		updateDrift();
		glow.advance();
		phase10 = wrapMod(age2, duration);
		// A shot fires only when age2 lands exactly on a multiple of duration, and only while the
		// enemy is on screen.
		if (phase10 == 0)
		{
			//周期の区切りで発射する
			if (!isOffScreen())
			{
				stage.addObject(new ElectricWaveShot(drawX, drawY, angleToPlayer(), shotSpeed, rank, this));
				stage.queueSoundRemoval("biribiri");
			}
		}
	}
}
