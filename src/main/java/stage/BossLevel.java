/*
 * Sets up a small stage: the constructor fixes the ground limit and phase and marks the stage
 * ready. buildStage lays a three-row collision grid, adds trees and places four floating enemies,
 * and the center and camera x positions are fixed constants rather than computed values.
 */
package stage;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossLevel extends StageScene {
	public BossLevel() {
		groundLimitY = -200;
		stageOffsetY = MODE_INTRO;
		setPhase(MODE_TUTORIAL);
		ready = true;
	}

	/**
	 * 地形データを構築し、敵を配置する。
	 */
	@Override
	public void buildStage(SyncList collisionList, SyncList bgList, jp.ne.valrevex.util.andr_applet.game.GameHost owner) {
		int[][] data = {
				{14, 3},{8,5},{7,4},
		};
		buildCollisionGrid(collisionList, data, false);
		addTrees2();
		owner.add(new FloatingEnemy(0 -1000,0 -900, 0));
		owner.add(new FloatingEnemy(0 -1200,0 -800, 0));
		owner.add(new FloatingEnemy(0 -1400,0 -700, 0));
		owner.add(new FloatingEnemy(0 -1700,0 -600, 0));

	}
	
	@Override
	public double getCenterX() {
		return - 800;
	}

	@Override
	public double getCameraX() {
		return - 400;
	}

}
