/*
 * Short tutorial stage: the constructor marks the scene ready in MODE_TUTORIAL, and buildStage
 * builds a three-row collision grid and adds a single FloatingEnemy.
 */
package stage;

import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class EnemyIntroStage extends StageScene {

    public EnemyIntroStage() {
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;
        setPhase(MODE_TUTORIAL);
        ready = true;
    }

    @Override
    public void buildStage(SyncList pCollisionList, SyncList pSpriteList, GameHost pStageManager) {
        int[][] data = {{11, 3}, {4, 4}, {15, 2}};
        buildCollisionGrid(pCollisionList, data, false);
        pStageManager.addSprite(new FloatingEnemy(-1000, -600, 0));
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
