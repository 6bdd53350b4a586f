/*
 * Runs a SpinBoss fight and, for the first 7200 frames, drops EnergyItem pickups at fixed points
 * near the left or right bound. applyPaintMode maps the frame within each 3600-frame cycle to one
 * of six spots. It adds an item there unless an ItemBase already sits at exactly that spot.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.actors.ItemBase;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.SpinBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * ボス戦ステージ。一定時間ごとに画面端へアイテムを出す
 */
public class SpawnerStage extends StageScene {
	private BossBase boss;
	
	public SpawnerStage() {
		groundLimitY = -3400;
		updateBossName();
		extraOffset = stageOffsetY = MODE_INTRO;
		sceneVariant = 20;
		stageOffsetX = -3850;
		rank = -400;
		setPhase(MODE_STORY);
	}
	
	@Override
	protected void applyPaintMode(int frame) { 
		// Frames above 7200 add nothing, so the cycle runs twice; for example, frame 4600 gives
		// 4600 % 3600 = 1000, the left spot at y -500.
		if (7200 < frame) {
			return;
		}
		int x = 0;
		int y = 0;
		
		switch (frame % 3600) {
		case 1000:
			x = bounds[0] + 100;
			y = -500;
		break;
		case 1500:
			x = bounds[1] - 100;
			y = -400;
		break;
		case 2000:
			x = bounds[1] - 100;
			y = -1100;
		break;
		case 2500:
			x = bounds[0] + 100;
			y = -1200;
		break;
		case 3000:
			x = bounds[0] + 100;
			y = -800;
		break;
		case 3500:
			x = bounds[1] - 100;
			y = -700;
	break;
		}
		
		// If x is still 0, no case matched this frame and nothing is placed.
		if (x != 0) {
			SyncList enemies = GameAccess.getEnemies();
			boolean isItemInXY = false;
			// The loop scans the enemy list from the end and stops at the first ItemBase whose
			// drawn x and y equal the spot exactly.
			for (int i = enemies.size() - 1; i >= 0; i--) {
				GameSprite s = (GameSprite)enemies.get(i);
				if (s instanceof ItemBase) {
					if ((x == s.getDrawX()) && (y == s.getDrawY())) {
						//すでに出現している
						isItemInXY = true;
						break;
					}
				}
				
			}
			if (!isItemInXY) {
				GameAccess.addSprite(new EnergyItem(x, y, true));
			}
		}
		
	}
	
	@Override
	public void buildStage(SyncList walls, SyncList entities, GameHost scene) {
		buildCollisionGrid(walls, new int[][]{
			{6, 1}, 
			{7, 2},
			{8, 3},
			{7, 2},
			{6, 1},
		},
		false);
		SpinBoss spinBoss = new SpinBoss(-4300.0, -280.0, true);
		boss = spinBoss;
		mineView = spinBoss;
		scene.addSprite(spinBoss);
	}

}
