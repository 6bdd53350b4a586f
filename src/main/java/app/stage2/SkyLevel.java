/*
 * Sets up a level spanning -24000 to 0 in which buildStage builds grids from a 15-row table and
 * then places only FloatingEnemy objects, in small formations of two to four. Every enemy gets a
 * third argument of 0 and no Z, and the farthest sits at x -22500.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class SkyLevel extends StageScene {
    public SkyLevel() {
        // -8000*3 evaluates to -24000, the lower end of the pair.
        this.bounds = new int[]{-8000*3, 0};
    }

    @Override
    public void buildStage(SyncList grids, SyncList collisions, GameHost scene) {
        // Fifteen rows; all are two-value rows except the three single values 1200, 1200 and 1800,
        // at rows 1, 3 and 8 counting from zero.
        this.buildCollisionGrid(grids, new int[][]{
                {9, 3}, // 0
                {1200},
                {3, 8},
                {1200},
                {3, 10},
                {8, 3},
                {7, 5},
                {5, 7},
                {1800},
                {6, 9},
                {8, 3},
                {5, 5},
                {5, 7},
                {6, 3},
                {5, 2},

        }, false);

        // A descending line: x steps left 300, 300, then 100 while y rises from -1000 to -300.
        scene.addObject(new FloatingEnemy(-2300, -1000, 0));
        scene.addObject(new FloatingEnemy(-2600, -800, 0));
        scene.addObject(new FloatingEnemy(-2900, -600, 0));
        scene.addObject(new FloatingEnemy(-3000, -300, 0));

        scene.addObject(new FloatingEnemy(-4400 , -300, 0));
        scene.addObject(new FloatingEnemy(-4800 , -300, 0));
        scene.addObject(new FloatingEnemy(-5200 , -300, 0));

        scene.addObject(new FloatingEnemy(-6500  , -1000, 0));
        scene.addObject(new FloatingEnemy(-6800  , -700, 0));
        scene.addObject(new FloatingEnemy(-7100  , -500, 0));
        scene.addObject(new FloatingEnemy(-7400 , -400, 0));

        scene.addObject(new FloatingEnemy(-8700 , -500, 0));
        scene.addObject(new FloatingEnemy(-9100 , -700, 0));
        scene.addObject(new FloatingEnemy(-9500 , -1000, 0));

        // Four enemies in a flat row at y -1400, 300 apart.
        scene.addObject(new FloatingEnemy(-11000  , -1400, 0));
        scene.addObject(new FloatingEnemy(-11300  , -1400, 0));
        scene.addObject(new FloatingEnemy(-11600  , -1400, 0));
        scene.addObject(new FloatingEnemy(-11900  , -1400, 0));

        scene.addObject(new FloatingEnemy(-13100 , -1000, 0));
        scene.addObject(new FloatingEnemy(-13400 , -800, 0));
        scene.addObject(new FloatingEnemy(-13700 , -600, 0));
        scene.addObject(new FloatingEnemy(-13800 , -300, 0));

        // A 2 by 2 square: x -14900 and -15300 against y -1200 and -800; the group at -18800
        // repeats this shape with uneven heights.
        scene.addObject(new FloatingEnemy(-14900 , -1200, 0));
        scene.addObject(new FloatingEnemy(-14900 , -800, 0));
        scene.addObject(new FloatingEnemy(-15300 , -1200, 0));
        scene.addObject(new FloatingEnemy(-15300 , -800, 0));

        scene.addObject(new FloatingEnemy(-16900 , -800, 0));
        scene.addObject(new FloatingEnemy(-17300 , -900, 0));

        scene.addObject(new FloatingEnemy(-18800 , -1300, 0));
        scene.addObject(new FloatingEnemy(-18800 , -900, 0));
        scene.addObject(new FloatingEnemy(-19200 , -1400, 0));
        scene.addObject(new FloatingEnemy(-19200 , -800, 0));

        // The final line runs 600 apart, climbing from y -1100 to -800.
        scene.addObject(new FloatingEnemy(-21300 , -1100, 0));
        scene.addObject(new FloatingEnemy(-21900 , -1000, 0));
        scene.addObject(new FloatingEnemy(-22500 , -800, 0));
    }
}
