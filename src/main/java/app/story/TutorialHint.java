/*
 * Dims everything except one part of the game or shop screen and points at that part with a
 * blinking arrow, for a single tutorial key. The constructor maps the key to a stage number from 0
 * to 12 and precomputes coordinates; most stages create the arrow immediately, while stages 1, 2
 * and 12 leave it null until relocate() finds the matching sprite. relocate() advances the arrow,
 * and draw() paints the stage's mask and then the arrow. A key that matches nothing leaves stage
 * at its default of 0, which draw treats as the life hint.
 */
package app.story;

import app.base2.BlinkingArrow;
import app.mine.board.Player;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.TextButton;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * チュートリアルヒント
 * ヒント表示・ポインター一元管理
 * drawXxx() でマスクと固定ポインター描画、relocate() でポインター更新
 */
public class TutorialHint
{
	private StageScene game;
	/**
	 * Selects the mask drawn in draw() and the way relocate() positions the arrow.
	 */
	private int stage;
	private int drawWidth;
	private int drawHeight;
	private BlinkingArrow pointer;

	// 共通：蛍光枠
	private int leftBound, rightBound, topBound, bottomBound;

	// ライフヒント用
	private int lifeX, lifeY;

	// 装備ヒント用
	private int cylinderX;
	private int uiTop;

	// ショップ用
	private int hintY;
	/**
	 * Height of the first shop row; drawTryOnHint leaves this band, plus 2 pixels, undimmed.
	 */
	private int hintHeight;
	/**
	 * Bottom bar height; drawSellInfoHint leaves this many pixels above hintY undimmed.
	 */
	private int hintOffset;
	/**
	 * Shop button repainted over the mask so that it stands out.
	 */
	private TextButton panel;

	public TutorialHint(String key, ShopScene shop)
	{
		game = (StageScene) AppContext2.getGameHost();
		drawWidth = game.getBaseDrawWidth();
		drawHeight = game.getBaseDrawHeight();
		if (key.equals("tutorial_life"))
		{
			stage = 0;
			Player player = game.getMyMine();
			lifeX = player.getHudX();
			lifeY = player.getHudY();
			// The arrow sits just below the HUD point read from the player.
			pointer = new BlinkingArrow(lifeX + 10, lifeY + 40, true);
		}
		else if (key.equals("tutorial_energy_item"))
		{
			stage = 1;
			// ポインターは relocate() で対象の位置から生成する
			return;
		}
		else if (key.equals("tutorial_enemy"))
		{
			stage = 2;
			// ポインターは relocate() で対象の位置から生成する
			return;
		}
		else if (key.equals("tutorial_bullet_num"))
		{
			stage = 3;
			Control chargeButton = game.getChargeButton();
			// The arrow sits 14 pixels in from the charge button's right edge and 50 pixels above
			// it.
			int x = chargeButton.getX() + chargeButton.getWidth() - 14;
			int y = chargeButton.getY() - 50;
			pointer = new BlinkingArrow(x, y, false);
		}
		else if (key.equals("tutorial_charge"))
		{
			stage = 4;
			Control chargeButton = game.getChargeButton();
			int x = chargeButton.getX() + chargeButton.getWidth() / 2;
			int y = chargeButton.getY() - 50;
			pointer = new BlinkingArrow(x, y, false);
		}
		else if (key.equals("tutorial_hovering"))
		{
			stage = 5;
			Control hoverButton = game.getHoverButton();
			int x = hoverButton.getX() + hoverButton.getWidth() / 2;
			int y = hoverButton.getY() - 50;
			pointer = new BlinkingArrow(x, y, false);
		}
		else if (key.equals("tutorial_shop_explanation"))
		{
			stage = 6;
			int center = shop.getFirstItemCenterX();
			// A zero center leaves pointer null, so draw() shows the mask with no arrow.
			if (0 == center)
			{
				return;
			}
			hintY = shop.getListTop();
			hintHeight = shop.getFirstItemHeight();
			pointer = new BlinkingArrow(center, hintY, false);
		}
		else if (key.equals("tutorial_shop_try_on"))
		{
			stage = 7;
			int center = shop.getFirstItemIconCenterX();
			if (0 == center)
			{
				return;
			}
			hintY = shop.getListTop();
			hintHeight = shop.getFirstItemHeight();
			pointer = new BlinkingArrow(center, hintY, false);
		}
		else if (key.equals("tutorial_shop_sell"))
		{
			stage = 8;
			hintY = shop.getListTop();
			hintOffset = shop.getBottomBarHeight();
			pointer = new BlinkingArrow(shop.getSellButtonCenterX(), hintY + 30, true);
			panel = shop.getSellButton();
		}
		else if (key.equals("tutorial_shop_info"))
		{
			stage = 9;
			hintY = shop.getListTop();
			hintOffset = shop.getBottomBarHeight();
			pointer = new BlinkingArrow(shop.getInfoButtonCenterX(), hintY + 30, true);
			panel = shop.getInfoButton();
		}
		else if (key.equals("tutorial_shop_equip"))
		{
			stage = 10;
			hintY = shop.getListTop();
			hintOffset = shop.getBottomBarHeight();
			pointer = new BlinkingArrow(shop.getEquipButtonCenterX(), hintY + 30, true);
			panel = shop.getEquipButton();
		}
		else if (key.equals("tutorial_equip"))
		{
			stage = 11;
			cylinderX = game.getCylinderX();
			// Top of the UI area, measured from the bottom of the base height. drawBulletMask dims
			// everything above it.
			uiTop = drawHeight - game.getUiAreaHeight();
			int x = cylinderX + game.getMainCylinderWidth() / 2;
			int y = uiTop - 30;
			pointer = new BlinkingArrow(x, y, false);
		}
		else if (key.equals("tutorial_damage_item"))
		{
			stage = 12;
			// ポインターは relocate() で対象の位置から生成する
			return;
		}
	}

	//==================================================
	// update系
	//==================================================

	public void update()
	{
	}

	/** UI系のポインター更新 */
	private void updatePointer()
	{
		// Stages 6 and 7 can leave pointer null, so the null check is needed.
		if (null != pointer)
		{
			pointer.update();
		}
	}
	
	/** 敵キャラ系の座標更新 なければ、生成 */
	private void anchorToEnemyA()
	{
		// The arrow is built only once: it targets the last DamageItem in the enemy list. If there
		// is none, the bounds keep their previous values and the arrow is still created at their
		// midpoint.
		if(null == pointer)
		{
			SyncList enemies = game.getEnemies();
			for (int i = enemies.size() - 1; i >= 0; i--)
			{
				GameSprite enemy = (GameSprite) enemies.get(i);
				if (!(enemy instanceof app.actors.DamageItem))
				{
					continue;
				}
				int halfW = enemy.getWidth() / 2;
				int halfH = enemy.getHeight() / 2;
				leftBound = game.toViewX(enemy.getDrawX() - halfW);
				rightBound = game.toViewX(enemy.getDrawX() + halfW);
				topBound = game.toScreenX(enemy.getDrawY() - halfH);
				bottomBound = game.toScreenX(enemy.getDrawY() + halfH);
				break;
			}
			// Example: bounds from 100 to 140 with a bottom of 200 put the arrow at (120, 250).
			pointer = new BlinkingArrow((leftBound + rightBound) / 2, bottomBound + 50, true);
		}
		pointer.update();
	}
	
	private void anchorToEnemyB()
	{
		if(null == pointer)
		{
			SyncList enemies = game.getEnemies();
			for (int i = enemies.size() - 1; i >= 0; i--)
			{
				GameSprite enemy = (GameSprite) enemies.get(i);
				if (!(enemy instanceof app.enemy.MineEnemy))
				{
					continue;
				}
				// This frame extends a full sprite width and height on each side of the draw
				// point, rather than half as in the other two anchors.
				int halfW = enemy.getWidth();
				int halfH = enemy.getHeight();
				leftBound = game.toViewX(enemy.getDrawX() - halfW);
				rightBound = game.toViewX(enemy.getDrawX() + halfW);
				topBound = game.toScreenX(enemy.getDrawY() - halfH);
				bottomBound = game.toScreenX(enemy.getDrawY() + halfH);
				break;
			}
			pointer = new BlinkingArrow((leftBound + rightBound) / 2, bottomBound + 50, true);
		}
		pointer.update();
	}
	
	private void anchorToEnemyC()
	{
		if(null == pointer)
		{
			SyncList enemies = game.getEnemies();
			for (int i = enemies.size() - 1; i >= 0; i--)
			{
				GameSprite enemy = (GameSprite) enemies.get(i);
				if (!(enemy instanceof app.actors.EnergyItem))
				{
					continue;
				}
				int halfW = enemy.getWidth() / 2;
				int halfH = enemy.getHeight() / 2;
				leftBound = game.toViewX(enemy.getDrawX() - halfW);
				rightBound = game.toViewX(enemy.getDrawX() + halfW);
				topBound = game.toScreenX(enemy.getDrawY() - halfH);
				bottomBound = game.toScreenX(enemy.getDrawY() + halfH);
				break;
			}
			pointer = new BlinkingArrow((leftBound + rightBound) / 2, bottomBound + 50, true);
		}
		pointer.update();
	}

	/**
	 * Call this every frame. Stages 1, 2 and 12 anchor the arrow to a sprite on their first call;
	 * every other stage only advances its fixed arrow.
	 */
	public void relocate()
	{
		if(1 == stage)
		{
			anchorToEnemyC();
		}
		else if (2 == stage)
		{
			anchorToEnemyB();
		}
		else if(12 == stage)
		{
			anchorToEnemyA();
		}
		else
		{
			// 固定ポインターの更新
			updatePointer();
		}
	}
	//==================================================
	// draw系
	//==================================================

	public void draw(DrawCanvas canvas)
	{
		if (0 == stage)
		{
			drawLifeHint(canvas);
		}
		else if (1 == stage)
		{
			drawEnergyHint(canvas);
		}
		else if (2 == stage)
		{
			drawEnemyHint(canvas);
		}
		else if (3 == stage || 4 == stage || 5 == stage)
		{
			drawStatusHint(canvas);
		}
		else if (6 == stage || 7 == stage)
		{
			drawTryOnHint(canvas);
		}
		else if (8 == stage || 9 == stage || 10 == stage)
		{
			drawSellInfoHint(canvas);
		}
		else if (11 == stage)
		{
			drawBulletMask(canvas);
		}
		else if (12 == stage)
		{
			drawDamageHint(canvas);
		}
		// The arrow is drawn after the mask, so it is never dimmed.
		if (null != pointer)
		{
			pointer.draw(canvas);
		}
	}

	/** ライフヒント：HP領域の周囲をマスク */
	private void drawLifeHint(DrawCanvas canvas)
	{
		// Two rectangles dim the region to the left of lifeX - 4 and above lifeY + 4, and
		// everything below lifeY + 4. The HUD block to the right stays clear.
		int maskLeft = lifeX - 4;
		int maskTop = lifeY + 4;
		canvas.setColor(new Color2(0, 0, 0, 150));
		canvas.fillRect(0, 0, maskLeft, maskTop);
		canvas.fillRect(0, maskTop, drawWidth + 1, drawHeight - maskTop + 1);
	}

	/** エネルギーアイテムヒント：蛍光枠 */
	private void drawEnergyHint(DrawCanvas canvas)
	{
		drawRegionMask(canvas);
	}

	/** 敵ヒント：蛍光枠 */
	private void drawEnemyHint(DrawCanvas canvas)
	{
		drawRegionMask(canvas);
	}

	/** ボタン系ヒント：UI領域より上をマスク */
	private void drawStatusHint(DrawCanvas canvas)
	{
		canvas.setColor(new Color2(0, 0, 0, 150));
		int maskTop = drawHeight - game.getUiAreaHeight();
		// Only the bottom UI area, where the buttons are, stays undimmed.
		canvas.fillRect(0, 0, drawWidth + 1, maskTop + 1);
	}

	/** ショップ説明・試着ヒント：先頭の行以外をマスク */
	private void drawTryOnHint(DrawCanvas canvas)
	{
		canvas.setColor(new Color2(0, 0, 0, 150));
		canvas.fillRect(0, 0, drawWidth + 1, hintY);
		// Leaves the band from hintY to hintY + hintHeight + 2 clear.
		canvas.fillRect(0, hintY + hintHeight + 2, drawWidth + 1, drawHeight - (hintY + hintHeight) + 1);
	}

	/** 売却・商品説明・装備ヒント：指定ボタンを蛍光枠 */
	private void drawSellInfoHint(DrawCanvas canvas)
	{
		// The clear band runs from hintY - hintOffset down to hintY.
		int top = hintY - hintOffset;
		canvas.setColor(new Color2(0, 0, 0, 150));
		canvas.fillRect(0, 0, drawWidth + 1, top);
		canvas.fillRect(0, hintY, drawWidth + 1, drawHeight - hintY + 1);

		if (null != panel)
		{
			// Paints the button as enabled even if it is disabled, then restores its previous
			// state.
			boolean active = panel.isEnabled();
			panel.setEnabled(true);
			panel.paint(canvas);
			panel.setEnabled(active);
		}
	}

	/** ダメージアイテムヒント：蛍光枠 */
	private void drawDamageHint(DrawCanvas canvas)
	{
		drawRegionMask(canvas);
	}

	/** 装備ヒント：シリンダーより上と左をマスク */
	private void drawBulletMask(DrawCanvas canvas)
	{
		canvas.setColor(new Color2(0, 0, 0, 150));
		// Dims everything above the UI area and, within the UI area, everything left of the
		// cylinder.
		canvas.fillRect(0, 0, drawWidth + 1, uiTop);
		canvas.fillRect(0, uiTop, cylinderX + 1, drawHeight - uiTop + 1);
	}

	/** 蛍光枠描画（4辺マスク） */
	private void drawRegionMask(DrawCanvas canvas)
	{
		// Dims four strips around the bounds rectangle. For example, with bounds 100–140 by
		// 160–200, the strips cover y < 160, x < 100, x ≥ 140 and y ≥ 200.
		canvas.setColor(new Color2(0, 0, 0, 150));
		canvas.fillRect(0, 0, drawWidth + 1, topBound);
		canvas.fillRect(0, topBound, leftBound, bottomBound - topBound);
		canvas.fillRect(rightBound, topBound, drawWidth - rightBound + 1, bottomBound - topBound);
		canvas.fillRect(0, bottomBound, drawWidth + 1, drawHeight - bottomBound + 1);
	}

}
