/*
 * Sets up a boss arena: the constructor assigns inherited ground, offset, variant, rank and phase
 * fields, and buildStage lays out a five-row grid. It then adds a single UfoBoss, keeping it both
 * as boss and as mineView.
 */
package stage;

import app.boss.BossBase;
import app.boss.UfoBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossStage6 extends StageScene {

    private BossBase boss;

    public BossStage6() {
        groundLimitY = -3400;

        updateBossName();

        extraOffset = MODE_INTRO;
        stageOffsetY = MODE_INTRO;
        sceneVariant = 20;

        stageOffsetX = -3850;
        rank = -400;

        // setPhase runs last, after every offset field above has been assigned.
        setPhase(MODE_STORY);

    }

    @Override
    public void buildStage(SyncList spritePool, SyncList fieldSprites, GameHost scene) {
        int[][] target = {
                {5, 4},
                {7, 5},
                {5, 3},
                {7, 4},
                {5, 5},
        };

        buildCollisionGrid(spritePool, target, false);

        UfoBoss ufoBoss = new UfoBoss(-4300, -280, true);
        boss = ufoBoss;
        // mineView and boss refer to the same UfoBoss instance.
        mineView = ufoBoss;
        scene.addObject(ufoBoss);
    }

}
