/*
 * onUpdateStart loops through five states. State 0 waits until on screen, 1 raises alpha, 2 aims
 * and fires, 3 fades out, and 4 waits phaseTimer, then moves to a random free spot near the camera
 * and fades in again. The enemy is disabled everywhere except the fully visible shooting phase.
 * drawBody draws a downward triangle with a face, then calls drawSprite. drawSprite draws the
 * weapon chosen by stage.getMineNumber(), rotated about the anchor that resetAnchor recomputes
 * after every update.
 */
package app.enemy;

import app.mine.board.Player;
import app.shot.WolfShot;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.Camera;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * フェードインして射撃し、フェードアウトして別の位置へ移る敵。
 */
public class MagicShooter extends MineEnemy
{
	/**
	 * Pivot height for the weapon and the shot origin, set to drawY plus height/8.
	 */
	protected int anchorY;
	protected double aimAngle5;
	private Color2 shadowColor;
	protected int shootDelay;
	private int mineType;
	private int weaponType;
	private int phaseTimer;
	private Color2 highlightColor;

	public MagicShooter(double aX, double aY)
	{
		this(aX, aY, 0);
	}
	
	public MagicShooter(double aX, double aY, int aRank)
	{
		super(aX, aY, 21, 6, aRank);
		disabled = true;
		canFire = true;
		width = 70;
		height = 130;
		setHitSize(width - 10, height - 10);
		shotSpeed = 26.0;
		setRecoil(0);
		alpha = 0;
		// Used as the alpha step per update. At 10, a fade across 0-255 takes about 26 updates.
		mineType = 10;
		weaponType = stage.getMineNumber();
		shootDelay = 130;
		// Shooting delay depends on difficulty: 280 on 0, 60 on 2 and 130 otherwise. The shooting
		// state lasts twice this delay.
		switch (difficulty)
		{
			case 0:
				shootDelay = 280;
				break;
				
			case 2:
				shootDelay = 60;
				break;
		}
		phaseTimer = 80;
		if (weaponType == 1)
		{
			sprite = new Bitmap2("cane.png");
			sprite.resize(sprite.getWidth() * 3, sprite.getHeight() * 3);
			sprite = ItemCatalog.tintImage(sprite, aRank);
			drawables.add(sprite);
		}
		else if (weaponType == 2)
		{
			sprite = new Bitmap2("bugle.png");
			sprite.resize(sprite.getWidth() * 3, sprite.getHeight() * 3);
			sprite = ItemCatalog.tintImage(sprite, aRank);
			drawables.add(sprite);
		}
		resetAnchor();
		mine = (Player) stage.getMine();
		highlightColor = ItemCatalog.tintColor(new Color2(60, 60, 60), aRank);
		shadowColor = ItemCatalog.tintColor(new Color2(90, 90, 90), aRank);
	}

	@Override
	protected void drawBody(DrawCanvas aCanvas)
	{
		//下向きの三角形
		int[][] aModel =
				{
						{ -width / 2, width / 2, 0 },
						{ -height / 2, -height / 2, height / 2 },
				};
		for (int aCnt = aModel[0].length - 1; aCnt >= 0; aCnt--)
		{
			aModel[0][aCnt] += lastDrawX;
			aModel[1][aCnt] += lastDrawY;
		}
		applyColor(aCanvas);
		aCanvas.fillPolygon(aModel);
		drawFace(aCanvas, lastDrawX, lastDrawY, 1.2, 3, scale2);
		drawSprite(aCanvas);
	}

	@Override
	protected void drawSprite(DrawCanvas aCanvas)
	{
		if (weaponType == 0)
		{
			int[][] aClub =
					{
							{ -48, -28, -2, -20 },
							{ 24, -8, -8, 24 },
					};
			// When the aim points left of vertical, the club's y offsets are flipped so it stays
			// right side up after rotation.
			boolean aFlipped = ((aimAngle5 < -Math.PI / 2) || (Math.PI / 2 < aimAngle5));
			if (aFlipped)
			{
				for (int aCnt = aClub[0].length - 1; aCnt >= 0; aCnt--)
				{
					aClub[1][aCnt] *= -1;
				}
			}
			for (int aCnt = aClub[0].length - 1; aCnt >= 0; aCnt--)
			{
				aClub[0][aCnt] += drawX;
				aClub[1][aCnt] += anchorY;
			}
			aCanvas.save();
			aCanvas.rotate(aimAngle5, drawX, anchorY);
			aCanvas.setColor(withAlpha(highlightColor));
			aCanvas.fillPolygon(aClub);
			aCanvas.setColor(withAlpha(shadowColor));
			aCanvas.fillRect(drawX - 20, anchorY - 8, 80, 18);
		}
		else if ((weaponType == 1) || (weaponType == 2))
		{
			boolean aFlipped = ((aimAngle5 < -Math.PI / 2) || (Math.PI / 2 < aimAngle5));
			aCanvas.save();
			aCanvas.rotate(aimAngle5, drawX, anchorY);
			aCanvas.drawBitmapEx(sprite, drawX, anchorY, false, aFlipped);
		}
		else
		{
			// Returning here skips restore, which matches because this branch made no save.
			return;
		}
		aCanvas.restore();
	}

	protected boolean isReady()
	{
		// Always true in this class, so a completed fade-in always leads to shooting.
		return true;
	}

	protected void resetAnchor()
	{
		anchorY = (int) (drawY + height/8);
	}

	protected void fireAtPlayer()
	{
		// Fires once, on the update where elapsed reaches shootDelay. The muzzle sits 60 units out
		// along the aim.
		if (MathUtil.reached(elapsed, shootDelay))
		{
			double aX = drawX + 60 * MathUtil.cos(aimAngle5);
			double aY = anchorY + 60 * MathUtil.sin(aimAngle5);
			addShot(new WolfShot(aX, aY, aimAngle5, shotSpeed, rank, this));
			if (weaponType == 1)
			{
				stage.queueSoundRemoval("light_enemy_magic");
			}
			else
			{
				stage.queueSoundRemoval("light_enemy_shot");
			}
		}
	}

	protected void drawBase(DrawCanvas aCanvas)
	{
		super.drawBody(aCanvas);
	}

	@Override
	protected void onUpdateStart()
	{
		switch (getState())
		{
		case 0:
			if (isOffScreen()) ;
			else setState(1);
			break;

		case 1:
			//フェードイン
			alpha += divideByMode(mineType);
			if (alpha >= 255)
			{
				alpha = 255;
				disabled = false;
				if (isReady())
				{
					setState(2);
				}
				else
				{
					disabled = true;
					// When not ready, waits only 2 before relocating instead of the usual 80.
					phaseTimer = 2;
					setState(3);
				}
			}
			break;

		case 2:
			updateDirection(true);
			// The aim follows the target only until the shot, so the weapon stays pointed where it
			// fired.
			if (elapsed < shootDelay)
			{
				GameSprite aTarget = mine.getAimTarget();
				aimAngle5 = angleBetween(drawX, anchorY, aTarget.getDrawX(), aTarget.getDrawY());
			}
			fireAtPlayer();
			//射撃を終えたらフェードアウトする
			if (shootDelay * 2 < elapsed)
			{
				disabled = true;
				phaseTimer = 80;
				setState(3);
			}
			break;

		case 3:
			alpha -= divideByMode(mineType);
			if (alpha <= 0)
			{
				alpha = 0;
				setState(4);
			}
			break;

		case 4:
			if (phaseTimer < elapsed)
			{
				Camera aCamera = stage.getViewCamera();
				double aCamX = aCamera.getX();
				double aCamY = aCamera.getY();
				int aWidth = stage.getDrawWidth() / 4;
				int aHeight = stage.getDrawHeight() / 4;
				double aPlX = mine.getDrawX();
				double aPlY = mine.getDrawY();
				//プレイヤーとの距離が数値未満、または当たり判定がある場合、やり直し
				while (true)
				{
					double aX = AppContext2.getSettings().randomOffset(aWidth) + aCamX;
					double aY = AppContext2.getSettings().randomOffset(aHeight) + aCamY;
					// Rejects spots within 300 units of the player (90000 is 300 squared) and
					// spots that collide with a map block, drawing new points until both tests
					// pass.
					if (!(MathUtil.distanceSq(aX, aY, aPlX, aPlY) < 90000.0))
					{
						setPosition(aX, aY);
						if (resolveCollisions(stage.getMap().getBlocks()) == -1)
						{
							break;
						}
					}
				}
				setState(1);
			}
			break;
		}
		super.onUpdateStart();
		// Recomputed after the base update so the anchor follows any movement made during this
		// update.
		resetAnchor();
	}
}
