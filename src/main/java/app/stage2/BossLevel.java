/*
 * Builds the boss scene. The constructor assigns the inherited scene fields and calls setPhase
 * last. buildStage lays five WallBlocks, then creates one NannyBoss, stores it as both boss and
 * mineView, and hands it to the GameHost.
 */
package app.stage2;

import app.base.StageScene;
import app.boss.BossBase;
import app.boss.NannyBoss;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossLevel extends StageScene {
	private BossBase boss;

	public BossLevel() {
		groundLimitY = -3400;
		updateBossName();
		stageOffsetY = extraOffset = StageScene.MODE_INTRO;
		sceneVariant = 20;
		stageOffsetX = -3850;
		rank = -400;
		setPhase(StageScene.MODE_STORY);
	}

	@Override
	public void buildStage(SyncList v, SyncList others, GameHost parent) {
		v.add(new WallBlock(-400, 3, 2, mineType));
		v.add(new WallBlock(-2500, 7, 5, mineType));
		v.add(new WallBlock(-5500, 10, 3, mineType));
		v.add(new WallBlock(-7600, 7, 5, mineType));
		v.add(new WallBlock(-8500, 3, 7, mineType));
		// The boss spawns at x -4300, between the walls at -2500 and -5500.
		NannyBoss nannyBoss = new NannyBoss(-4300.0, -280.0, true);
		boss = nannyBoss;
		mineView = nannyBoss;
		parent.addCharacter(nannyBoss);
	}
}
