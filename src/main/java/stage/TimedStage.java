/*
 * Tutorial stage cleared by reaching a goal: buildStage costs the player three life, sets mLimit
 * to -5000 and marks the goal there. isStageCleared reports true once the player's drawn x is
 * below that limit.
 */
package stage;

import app.base.StageScene;
import app.stage3.GameAccess;
import app.actors.DamageItem;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class TimedStage extends StageScene {
    /**
     * Stays 0 until buildStage runs, so an earlier isStageCleared call compares against 0.
     */
    private int mLimit;

    public TimedStage() {
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;
        setPhase(MODE_TUTORIAL);
        ready = true;
    }

    @Override
    public boolean isStageCleared() {
        return GameAccess.getMine().getDrawX() < mLimit;
    }

    @Override
    public void buildStage(SyncList pCollisionList, SyncList pSpriteList, GameHost pStageManager) {
        // Life drops by three each time buildStage runs, so 10 becomes 7.
        pStageManager.getMine().setLife(pStageManager.getMine().getLife() - 3);
        mLimit = -5000;
        game.getGameMap().setGoal(true, mLimit, -500);
        int[][] data = {{11, 3}, {4, 2}, {300}, {5, 2}, {5, 3}};
        buildCollisionGrid(pCollisionList, data, false);
        pStageManager.addSprite(new EnergyItem(-1000, -600, false));
        pStageManager.addSprite(new DamageItem(-600, -600, false));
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
