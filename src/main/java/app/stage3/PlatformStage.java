/*
 * Defines a short tutorial-phase stage. The constructor marks it ready and sets MODE_TUTORIAL.
 * buildStage adds three WallBlocks straight to the collision list, without buildCollisionGrid,
 * plus four FloatingEnemies. The centre x and camera x are fixed constants.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class PlatformStage extends StageScene {
	public PlatformStage() {
	    groundLimitY = -200;
		stageOffsetY = MODE_INTRO;
		setPhase(StageScene.MODE_TUTORIAL);
		ready = true;
	}
	
	@Override
	public void buildStage(SyncList paramSyncList, SyncList objectList, GameHost paramStageScene) {
		paramSyncList.add(new WallBlock(-3600, 14, 3, mineType));
		paramSyncList.add(new WallBlock(-7200, 10, 4, mineType));
		paramSyncList.add(new WallBlock(-9000, 4, 3, mineType));
	    FloatingEnemy floatingEnemy;
	    // The four enemies step 200 to 300 left and 100 in y each time, from (-1000, -900) to
	    // (-1700, -600).
	    floatingEnemy = new FloatingEnemy(-1000.0D, -900.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-1200.0D, -800.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-1400.0D, -700.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-1700.0D, -600.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	}

	@Override
	public double getCenterX()
	{
		return -800.0D;
	}
	
	@Override
	public double getCameraX() {
		return -400.0;
	}
	
	
}
