/*
 * Sets up a tutorial stage: the constructor marks it ready and enters the tutorial phase,
 * buildStage adds three WallBlock walls directly plus one FloatingEnemy, and the center and camera
 * x getters return fixed constants that ignore the player.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class IntroStage extends StageScene {
	public IntroStage() {
		groundLimitY = -200;
		stageOffsetY = MODE_INTRO;
		setPhase(MODE_TUTORIAL);
		ready = true;
	}

	@Override
	public void buildStage(SyncList walls, SyncList entities, GameHost scene) {
		walls.add(new WallBlock(-3600, 14, 3, mineType));
		walls.add(new WallBlock(-7200, 10, 4, mineType));
		walls.add(new WallBlock(-9000, 4, 3, mineType));
		
		scene.addSprite(new FloatingEnemy(-1000.0, -600.0, 1));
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
