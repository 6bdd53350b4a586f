/*
 * Tutorial stage built like EnemyIntroStage, but with a different three-row grid and with 1
 * instead of 0 as its FloatingEnemy's third argument.
 */
package stage;

import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class SecondIntroStage extends StageScene {

    public SecondIntroStage() {
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;
        setPhase(MODE_TUTORIAL);
        ready = true;
    }

    @Override
    public void buildStage(SyncList pCollisionList, SyncList pSpriteList, GameHost pStageManager) {
        int[][] data = {{14, 3}, {9, 1}, {6, 2}};
        buildCollisionGrid(pCollisionList, data, false);
        pStageManager.addSprite(new FloatingEnemy(-1000, -600, 1));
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
