/*
 * Enemy that hangs below a block, dives in an arc past the aim target and climbs back to its home
 * height. onUpdateStart drives the states: 0 waits off screen and snaps under a block, 1 hangs
 * until a cooldown passes, and 2 dives with a constant vertical acceleration taken from recoil.
 * onStateChangeHook resizes the hit box, clears motion and rolls the cooldown on each change. The
 * resolveCollisions override ignores some blocks and turns a blocked vertical move into a perch.
 * Variant 1 also fires shots while diving and draws an extra spike.
 */
package app.enemy;

import app.item.StateSprite;
import app.shot.BarrierShot;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class BatEnemy extends MineEnemy
{
	private int variant;
	private Bitmap2[] wingFrames;
	/**
	 * Y at construction. Dives aim relative to it, and a dive ends once the bat climbs back above
	 * it.
	 */
	private double homeY;
	private double cooldown;

	public BatEnemy(double aX, int aVer)
	{
		this(aX, aVer, 0);
	}
	
	public BatEnemy(double aX, int aVer, int aRank)
	{
		this(aX, ((StageScene) AppContext2.getGameHost()).getMaxScreenTopY() + 100.0, aVer, aRank);
	}

	public BatEnemy(double aX, double aY, int aVer, int aRank)
	{
		super(aX, aY, 10, 2, aRank);
		variant = aVer;
		mirrored = true;
		setBouncingRight(true);
		started2 = true;
		setRecoil(0);
		homeY = drawY;
		// Sizes follow scale2. With scale2 = 2.0, aSize is 10, which gives height and hit box 20
		// and width 40.
		int aSize = NumberUtil.toInt(scale2 * 5);
		setHeight(aSize * 2);
		setHitSize(height, height);
		width = aSize * 4;
		duration = 40;
		scaleArray[3] = 5.0;
		scaleArray[13] = 5.0;
		scaleArray[111] = 5.0;
		shotSpeed = 20.0;
		// Row 0 of the sheet supplies the wing frames. Each frame is recoloured from black to
		// fillColor and registered in drawables.
		wingFrames = ImageManager.getInstance().loadSheet("bat_wing.png", 0, 0, 92, 160)[0];
		ColorMapFilter aColorFilter = new ColorMapFilter((new Color2(0, 0, 0)).toInt(), fillColor.toInt());
		for (int aCnt = 0; aCnt < wingFrames.length; aCnt++)
		{
			wingFrames[aCnt] = SpriteUtil.applyFilter(wingFrames[aCnt], aColorFilter);
			drawables.add(wingFrames[aCnt]);
		}
	}

	@Override
	protected void drawBody(DrawCanvas aCanvas)
	{
		int[][] aModel = new int[2][11];
		aModel[0][6] = (int) lastDrawX;
		aModel[1][6] = (int) lastDrawY;
		applyColor(aCanvas);
		if (getState() == 2)
		{
			//突撃中は羽ばたく。
			int aTime = scaleByMode(8);
			// The flap period comes from scaleByMode(8). With a period of 8, ages 0-3 show frame 0
			// and ages 4-7 show frame 1.
			int aChoice = age % aTime;
			if (aChoice < (aTime / 2)) aChoice = 0;
			else aChoice = 1;
			int aWidth = wingFrames[0].getWidth();
			int aHeight = wingFrames[0].getHeight() / 2;
			aCanvas.drawBitmap(wingFrames[aChoice], (int) lastDrawX - hitHeight / 2 - aWidth + 10, (int) lastDrawY - aHeight + 20);
			aCanvas.drawBitmapMirror(wingFrames[aChoice], (int) lastDrawX + hitHeight / 2 - 10, (int) lastDrawY - aHeight + 20, true, false);
		}
		else
		{
			//体を描画する。
			int[][] aBase1 =
					{
							{     0, -40, 40 },
							{ -height / 2 -60, -height / 2 + 30, -height / 2 + 30 },
					};
			for (int aCnt = aBase1[0].length - 1; aCnt >= 0; aCnt--)
			{
				aBase1[0][aCnt] += lastDrawX;
				aBase1[1][aCnt] += lastDrawY;
			}
			aCanvas.fillPolygon(aBase1);
		}
		if (variant == 1)
		{
			int[][] aBase2 =
					{
							{ -15, 0, 15 },
							{ -30, -90, -30 },
					};
			for (int aCnt = 0; aCnt < aBase2[0].length; aCnt++)
			{
				// The spike points up during a dive and is flipped downward while hanging.
				if (getState() != 2)
				{
					aBase2[1][aCnt] *= -1;
				}
				aBase2[0][aCnt] += lastDrawX;
				aBase2[1][aCnt] += lastDrawY;
			}
			aCanvas.fillPolygon(aBase2);
		}
		drawCircle(aCanvas, aModel[0], aModel[1], scale2);
	}

	@Override
	public int resolveCollisions(SyncList aList)
	{
		//当たり判定を受ける前の数値を記録する。
		double aX = posX;
		double aY = posY;
		double aVX = speedX;
		double aVY = speedY;
		
		int aHit = super.resolveCollisions(aList);
		if (aHit != -1)
		{
			//壁との当たり判定があった場合
			StateSprite aSprite = (StateSprite) aList.get(aHit);
			// Taken as the block's drawY plus half its height. A hit only counts for blocks with
			// this edge above 0 that are not in their active state.
			int aTop = (int) aSprite.getDrawY() + NumberUtil.toInt(aSprite.getHeight() / 2);
			if (aSprite.isActiveState() || (aTop >= 0))
			{
				//当たらなかった事にして、位置と速度を元に戻す。
				setPosition(aX, aY);
				setSpeedXY(aVX, aVY);
				aHit = -1;
			}
			else
			{
				//移動していて止められた場合、壁の下に位置を合わせて停止する。
				if ((speedY == 0) && (aVY != 0))
				{
					setPosY((aTop + NumberUtil.toInt(height / 2)) + 40);
					setState(1);
				}
			}
		}
		return aHit;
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
		updateFlip();
		if (getState() == 0)
		{
			//初期状態
			int aHit = super.resolveCollisions(stage.getMap().getBlocks());
			if (aHit != -1)
			{
				GameSprite aBoard = (GameSprite) stage.getMap().getBlocks().get(aHit);
				int aTop = (int) aBoard.getDrawY() + NumberUtil.toInt(aBoard.getHeight() / 2);
				if (aTop < 0)
				{
					setPosY((aTop + NumberUtil.toInt(height / 2)) + 40);
				}
			}
			updateDirection(false);
			if (!isOffScreen())
			{
				setState(1);
			}
		}
		else if (getState() == 1)
		{
			//停止状態
			updateDirection(false);
			if (cooldown < elapsed)
			{
				//プレイヤーとのX座標距離が800以内で、自分が相手よりも上にいる場合、突撃を開始する。
				GameSprite aTarget = mine.getAimTarget();
				double aX = aTarget.getDrawX();
				if ((MathUtil.abs(aX - drawX) < 800) && (drawY < aTarget.getDrawY()))
				{
					// During the dive, recoil is the per-update vertical acceleration added to
					// speedY in state 2.
					setRecoil(-0.4);
					int aStartX = drawX;
					double aGoalX = aStartX + (aStartX < aX ? 1 : -1) * 800;
					double aGoalY = aTarget.getDrawY() + aTarget.getScale() * 20.0 + AppContext2.getSettings().randomBelow(30);
					double aDist = MathUtil.abs(aGoalY - drawY);
					//目標が遠すぎる、上にある、あるいは近すぎる場合はhomeYを基準にする。
					if (600.0 < aDist)
					{
						aGoalY = homeY + 600.0;
					}
					else if ((aGoalY < drawY) || (aDist < 200.0))
					{
						aGoalY = homeY + 200.0;
					}
					//40フレームで到達する速度。X方向は0.8倍、Y方向は加速度を考慮する。
					double aSpeedX = (aGoalX - drawX) * 0.8 / 40.0;
					// Solves goal = v*t + a*t*t/2 for t = 40. With recoil at -0.4 the acceleration
					// term adds 320, so a 400 drop gives a starting speedY of 18. X covers only
					// 80% of the 800 in those 40 updates, which is 16 per update.
					double aSpeedY = (aGoalY - drawY - recoil * 0.5 * 40.0 * 40.0) / 40.0;
					setSpeedX(aSpeedX);
					setSpeedY(aSpeedY);
					setState(2);
				}
			}
		}
		else if (getState() == 2)
		{
			//突撃中
			if ((variant == 1) && MathUtil.reached(wrapMod(elapsed, duration), duration - 1))
			{
				//duration-1で発射する
				addShot(new BarrierShot(drawX, drawY, angleToSprite(mine.getAimTarget()), shotSpeed, rank, this));
				stage.queueSoundRemoval("ultrasonic");
			}
			setSpeedY(speedY + divideByMode(recoil));
			if (0 > speedY)
			{
				if (drawY < homeY)
				{
					setPosY(homeY);
					setState(1);
				}
			}
		}
		keepInsideMap();
		checkSink();
	}

	@Override
	protected void onStateChangeHook(int aState)
	{
		mirrored = (aState != 2);
		if (aState == 1)
		{
			if (getState() != 0)
			{
				// A new cooldown is only rolled when getState() reports a state other than 0.
				// Otherwise cooldown keeps its value, which starts at 0, so the first dive check
				// is not delayed.
				cooldown = AppContext2.getSettings().randomInt(50) + 10;
			}
			// Hanging uses a square hit box; the dive widens it to the full wing width.
			setHitSize(hitHeight, hitHeight);
			setSpeedXY(0, 0);
			setRecoil(0);
		}
		else if (aState == 2)
		{
			setHitSize(width, hitHeight);
		}
	}
}
