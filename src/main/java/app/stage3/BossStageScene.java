/*
 * Sets up the boss stage. The constructor fixes the ground limit, offsets, rank and phase.
 * buildStage lays a short collision grid and places one WitchBoss. applyPaintMode takes a counter
 * value and drops energy items alternately at the left and right edges taken from bounds.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.actors.ItemBase;
import app.boss.BossBase;
import app.boss.WitchBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class BossStageScene extends StageScene {
	/**
	 * Set in buildStage and null until it runs; the same object also goes into the inherited
	 * mineView.
	 */
	private BossBase boss;

	public BossStageScene() {
		super();
		groundLimitY = -3400;
		updateBossName();

		// Chained assignment: stageOffsetY and extraOffset both receive MODE_INTRO.
		extraOffset = stageOffsetY = StageScene.MODE_INTRO;
		sceneVariant = 20;
		stageOffsetX = -3850;

		rank = -400;
		setPhase(MODE_STORY);
	}


	// 左右の端に交互にエネルギーアイテムを出す
	@Override
	protected void applyPaintMode(int paintMode) {
		// Above 9200 nothing spawns, so each case can fire at most twice: 1000 and 5600 both reach
		// case 1000, while 10200 stops here.
		if (9200 < paintMode) return;
		final int spaceX = 4600;
		int posX = 0;
		int posY = 0;
		// Only exact remainders match. Left spawns sit 100 inside bounds[0] and right spawns 100
		// inside bounds[1], with Y rising in pairs from -1200 to -800 to -500.
		switch (paintMode % spaceX) {
			case 1000:
				posX = bounds[0];
				posX += 100;
				posY = -1200;
				break;
			case 1700:
				posX = bounds[1];
				posX -= 100;
				posY = -1200;
				break;
			case 2400:
				posX = bounds[0];
				posX += 100;
				posY = -800;
				break;
			case 3100:
				posX = bounds[1];
				posX -= 100;
				posY = -800;
				break;
			case 3800:
				posX = bounds[0];
				posX += 100;
				posY = -500;
				break;
			case 4500:
				posX = bounds[1];
				posX -= 100;
				posY = -500;
				break;
		}
		if (posX != 0) {
			// すでに同じ位置にアイテムがあるかどうか調べる
			SyncList enemyList = game.getEnemies();
			// An ItemBase already drawn at exactly this point stops the spawn, so repeat calls
			// with the same value do not stack a second item there.
			for (int i = enemyList.size() - 1; i >= 0; i--) {
				GameSprite sprite = (GameSprite) enemyList.get(i);
				if (sprite instanceof ItemBase) {
					if ((posX == sprite.getDrawX()) && (posY == sprite.getDrawY())) {
						// すでにアイテムがあったので何もしない
						return;
					}
				}
			}
			game.addObject(new EnergyItem(posX, posY, true));
		}
	}

	@Override
	public void buildStage(SyncList polygonList, SyncList objectList, GameHost stageScene) {
		int[][] array = new int[][] {
				{5, 3}, {6, 1}, {8, 3},
				{6, 1},
				{5, 3}
		};
		buildCollisionGrid(polygonList, array, false);

		WitchBoss witchBoss = new WitchBoss(-4300, -280, true);
		boss = witchBoss;
		mineView = witchBoss;
		stageScene.addObject(witchBoss);
	}
}
