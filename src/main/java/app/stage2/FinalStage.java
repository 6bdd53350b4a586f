/*
 * Same setup as BossStage5, with other wall positions and sizes and a FloatingEnemy whose third
 * argument is 1 instead of 0.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class FinalStage extends StageScene {

	public FinalStage() {
		groundLimitY = -200;
		bgType = 3;

        stageOffsetY = MODE_INTRO;
        setPhase(MODE_TUTORIAL);

		ready = true;
	}

	@Override
	public void buildStage(SyncList list, SyncList mapBlockList, GameHost scene) {
		// Walls run from x -3600 out to -9000, far past the single enemy at -1000.
		list.add(new WallBlock(-3600, 14, 3, mineType));
		list.add(new WallBlock(-6900, 9, 2, mineType));
		list.add(new WallBlock(-9000, 5, 1, mineType));
		scene.addCharacter(new FloatingEnemy(-1000, -600, 1));
	}

	@Override
	public double getCenterX() {
		return -800;
	}

	@Override
	public double getCameraX() {
		return -400;
	}

}
