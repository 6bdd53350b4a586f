/*
 * Sets up a boss stage: the constructor fixes the ground limit, offsets, variant and rank and
 * enters story phase, and buildStage passes five wall rows to buildCollisionGrid and adds one
 * ByakudanBoss, which is also stored as both boss and mineView.
 */
package app.stage3;

import app.base.StageScene;
import app.boss.BossBase;
import app.boss.ByakudanBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * ボス戦ステージ
 */
public class BossStageA extends StageScene {
	private BossBase boss;
	
	public BossStageA() {
		groundLimitY = -3400;
		updateBossName();
		extraOffset = stageOffsetY = MODE_INTRO;
		sceneVariant = 20;
		stageOffsetX = -3850;
		rank = -400;
		setPhase(MODE_STORY);
	}
	
	
	@Override
	public void buildStage(SyncList walls, SyncList entities, GameHost scene) {
		buildCollisionGrid(walls, new int[][]{
			{3, 3}, 
			{7, 5}, 
			{10, 3} ,
			{7, 2},
			{3, 5},
		},
		false);
		ByakudanBoss byakudanBoss = new ByakudanBoss(-4300.0, -280.0, true);
		boss = byakudanBoss;
		mineView = byakudanBoss;
		scene.addSprite(byakudanBoss);
	}

}
