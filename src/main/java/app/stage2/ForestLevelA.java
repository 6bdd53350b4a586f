/*
 * Sets up a short level whose constructor fixes a ground limit, a vertical offset and a range of
 * -21000 to 0, then switches the phase to MODE_STORY. buildStage builds grids from an alternating
 * row table, scatters floating enemies across the range and adds a boss last, keeping a reference
 * to it.
 */
package app.stage2;

import app.base.StageScene;
import app.boss.MisoraBoss;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ForestLevelA extends StageScene {
    public ForestLevelA() {
        super();
        this.groundLimitY = -200;
        // MODE_INTRO is assigned to the offset field as it stands, before setPhase runs below.
        this.stageOffsetY = MODE_INTRO;
        this.bounds = new int[]{-7000*3, 0};

        setPhase(MODE_STORY);

    }

    @Override
    public void buildStage(SyncList grids, SyncList collisions, GameHost scene) {
        // Thirteen rows that alternate a two-value row with a {900} row, starting and ending on a
        // two-value row.
        this.buildCollisionGrid(grids, new int[][]{
                {12, 3},    // 0
                {900},
                {10, 2},
                {900},
                {8, 4},
                {900},
                {11, 2},
                {900},
                {8, 5},
                {900},
                {3, 8},
                {900},
                {9, 4},
        }, false);

        // Every FloatingEnemy here takes a third argument of 0 and no Z.
        scene.addObject(new FloatingEnemy(-2500, -700, 0));
        scene.addObject(new FloatingEnemy(-4500, -600, 0));
        scene.addObject(new FloatingEnemy(-4900, -1200, 0));
        scene.addObject(new FloatingEnemy(-6300, -700, 0));
        scene.addObject(new FloatingEnemy(-7100, -1200, 0));
        scene.addObject(new FloatingEnemy(-7100, -900, 0));
        scene.addObject(new FloatingEnemy(-9000, -1200, 0));
        scene.addObject(new FloatingEnemy(-9400, -1000, 0));
        scene.addObject(new FloatingEnemy(-9800, -800, 0));
        scene.addObject(new FloatingEnemy(-10200, -1000, 0));
        scene.addObject(new FloatingEnemy(-10600, -1200, 0));

        scene.addObject(new FloatingEnemy(-13600, -1100, 0));
        scene.addObject(new FloatingEnemy(-13900, -1200, 0));

        scene.addObject(new FloatingEnemy(-14900, -200, 0));
        scene.addObject(new FloatingEnemy(-16000, -1300, 0));
        scene.addObject(new FloatingEnemy(-16320, -1300, 0));
        scene.addObject(new FloatingEnemy(-16630, -1300, 0));

        // Two columns of five enemies, at x -18150 and -19950, each stepping y by 200 from -200 to
        // -1000.
        scene.addObject(new FloatingEnemy(-18150, -200, 0));
        scene.addObject(new FloatingEnemy(-18150, -400, 0));
        scene.addObject(new FloatingEnemy(-18150, -600, 0));
        scene.addObject(new FloatingEnemy(-18150, -800, 0));
        scene.addObject(new FloatingEnemy(-18150, -1000, 0));

        scene.addObject(new FloatingEnemy(-19950, -200, 0));
        scene.addObject(new FloatingEnemy(-19950, -400, 0));
        scene.addObject(new FloatingEnemy(-19950, -600, 0));
        scene.addObject(new FloatingEnemy(-19950, -800, 0));
        scene.addObject(new FloatingEnemy(-19950, -1000, 0));

        // The boss is added after every enemy and also stored in the inherited mineView field; at
        // x -1100 it sits nearer 0 than any enemy in this level.
        scene.addObject(mineView = new MisoraBoss(-1100, -280, false));

    }
}
