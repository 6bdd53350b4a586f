/*
 * Same setup as BossStage5 and FinalStage, but buildStage places four floating enemies instead of
 * one.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ShortStage2 extends StageScene {

	public ShortStage2() {
		groundLimitY = -200;
		bgType = 3;

        stageOffsetY = MODE_INTRO;
        setPhase(MODE_TUTORIAL);

		ready = true;
	}

	@Override
	public void buildStage(SyncList list, SyncList mapBlockList, GameHost scene) {
		list.add(new WallBlock(-3600, 14, 3, mineType));
		list.add(new WallBlock(-6600, 8, 6, mineType));
		list.add(new WallBlock(-9000, 6, 3, mineType));
		// The four enemies form a slanted line: y grows by 100 per enemy from -900 to -600, while
		// x falls by 200 each time and then by 300 for the last one, at -1700.
		scene.addCharacter(new FloatingEnemy(-1000, -900, 0));
		scene.addCharacter(new FloatingEnemy(-1200, -800, 0));
		scene.addCharacter(new FloatingEnemy(-1400, -700, 0));
		scene.addCharacter(new FloatingEnemy(-1700, -600, 0));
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
