/*
 * Builds a fixed stage spanning -23000..0 with the ground at -200, filled with FloatingEnemy
 * groups in mode 0 or 1. buildStage builds the collision grid from its mask list, then adds every
 * enemy immediately. The groups are placed by x from -2500 to -21400.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ScrollStageShort extends StageScene {
    public ScrollStageShort() {
        groundY = -200;
        bounds = new int[]{-23000, 0};
    }

    @Override
    public void buildStage(SyncList decoLayer, SyncList bgLayer, jp.ne.valrevex.util.andr_applet.game.GameHost game) {
        // Two single-value rows, {1500} and {1200}, break up the mostly two-value rows passed to
        // buildCollisionGrid.
        int[][] masks = {
                {9, 3}, {7, 5}, {5, 6}, {6, 5}, {7, 2},{1500},{5, 4}, {7, 5},
                {2, 6}, {2, 12}, {2, 6}, {7, 5}, {6, 4},{1200},{8, 3}
        };
        buildCollisionGrid(decoLayer, masks,false);

        // Three mode-0 enemies, each 400 further left and 100 higher in y, from -700 to -900.
        game.addObject(new FloatingEnemy(-2500.0, -700.0, 0));
        game.addObject(new FloatingEnemy(-2900.0, -800.0, 0));
        game.addObject(new FloatingEnemy(-3300.0, -900.0, 0));

        // A steep mode-1 diagonal: 200 apart in x, with y climbing 300 per step from -1300 to
        // -700.
        game.addObject(new FloatingEnemy(-5000.0, -1300.0, 1));
        game.addObject(new FloatingEnemy(-5200.0, -1000.0, 1));
        game.addObject(new FloatingEnemy(-5400.0, -700.0, 1));

        game.addObject(new FloatingEnemy(-7600.0, -1200.0, 0));
        game.addObject(new FloatingEnemy(-7900.0, -1200.0, 0));
        game.addObject(new FloatingEnemy(-8200.0, -1200.0, 0));
        game.addObject(new FloatingEnemy(-8500.0, -1200.0, 0));

        game.addObject(new FloatingEnemy(-10000.0, -1400.0, 1));
        game.addObject(new FloatingEnemy(-10200.0, -1000.0, 1));
        game.addObject(new FloatingEnemy(-10400.0, -600.0, 1));

        // Four mode-1 enemies stepping 400 left and 200 higher each time, from y -500 to -1100.
        game.addObject(new FloatingEnemy(-12000.0, -500.0, 1));
        game.addObject(new FloatingEnemy(-12400.0, -700.0, 1));
        game.addObject(new FloatingEnemy(-12800.0, -900.0, 1));
        game.addObject(new FloatingEnemy(-13200.0, -1100.0, 1));

        // The column at -15000, the row at y -1200 and the column at -16200 together form a
        // bracket shape open toward the ground.
        game.addObject(new FloatingEnemy(-15000.0, -600.0, 0));
        game.addObject(new FloatingEnemy(-15000.0, -800.0, 0));
        game.addObject(new FloatingEnemy(-15000.0, -1000.0, 0));

        game.addObject(new FloatingEnemy(-15300.0, -1200.0, 0));
        game.addObject(new FloatingEnemy(-15600.0, -1200.0, 0));
        game.addObject(new FloatingEnemy(-15900.0, -1200.0, 0));

        game.addObject(new FloatingEnemy(-16200.0, -600.0, 0));
        game.addObject(new FloatingEnemy(-16200.0, -800.0, 0));
        game.addObject(new FloatingEnemy(-16200.0, -1000.0, 0));

        game.addObject(new FloatingEnemy(-18300.0, -700.0, 1));
        game.addObject(new FloatingEnemy(-18700.0, -500.0, 1));

        // The last enemies come as staggered high/low pairs 100 apart in x, ending at -21400.
        game.addObject(new FloatingEnemy(-20500.0, -600.0, 1));
        game.addObject(new FloatingEnemy(-20600.0, -1200.0, 1));

        game.addObject(new FloatingEnemy(-20900.0, -700.0, 1));
        game.addObject(new FloatingEnemy(-21000.0, -1300.0, 1));
        game.addObject(new FloatingEnemy(-21300.0, -800.0, 1));
        game.addObject(new FloatingEnemy(-21400.0, -1400.0, 1));
    }

}
