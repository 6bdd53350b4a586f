/*
 * Builds a small fixed stage: the constructor sets ground limit, background, mode and phase and
 * marks it ready, then buildStage places three wall blocks and one floating enemy.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossStage5 extends StageScene {

	public BossStage5() {
		groundLimitY = -200;
		bgType = 3;

        stageOffsetY = MODE_INTRO;
        setPhase(MODE_TUTORIAL);

		ready = true;
	}

	@Override
	public void buildStage(SyncList list, SyncList mapBlockList, GameHost scene) {
		// Walls go into list, while the enemy is registered through scene.addCharacter instead.
		list.add(new WallBlock(-3000, 12, 3, mineType));
		list.add(new WallBlock(-4500, 5, 4, mineType));
		list.add(new WallBlock(-9000, 15, 2, mineType));
		scene.addCharacter(new FloatingEnemy(-1000, -600, 0));
	}

	@Override
	public double getCenterX() {
		// Both positions are fixed, with the camera 400 to the right of this center.
		return -800;
	}

	@Override
	public double getCameraX() {
		return -400;
	}
}
