/*
 * Builds a fixed stage spanning -23000..0 with the ground at -200, populated only with
 * FloatingEnemy instances whose third argument is 0 or 1. buildStage builds the collision grid,
 * then adds every enemy at once. Mode-0 enemies come in pairs or rows at a shared height; mode-1
 * enemies form diagonals or vertical columns.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ScrollStageMedium extends StageScene {
    public ScrollStageMedium() {
        groundY = -200;
        bounds = new int[]{-23000, 0};
    }

    @Override
    public void buildStage(SyncList decoLayer, SyncList bgLayer, jp.ne.valrevex.util.andr_applet.game.GameHost game) {
        // The block {4,7},{5,5},{6,3},{5,5},{4,7} repeats, separated by single-value {1800} rows.
        int[][] masks = {
                {9, 3}, {4, 7}, {5, 5}, {6, 3}, {5, 5}, {4, 7}, {1800}, {4, 7}, {5, 5},
                {6, 3}, {5, 5}, {4, 7}, {1800}, {4, 7}, {5, 5}, {6, 3}
        };
        buildCollisionGrid(decoLayer, masks,false);

        game.addObject(new FloatingEnemy(-2500.0, -600.0, 0));
        game.addObject(new FloatingEnemy(-2900.0, -600.0, 0));

        game.addObject(new FloatingEnemy(-3700.0, -550.0, 0));
        game.addObject(new FloatingEnemy(-4400.0, -550.0, 0));

        // A diagonal of three mode-1 enemies, each 300 further left and 100 lower in y.
        game.addObject(new FloatingEnemy(-4500.0, -1200.0, 1));
        game.addObject(new FloatingEnemy(-4800.0, -1100.0, 1));
        game.addObject(new FloatingEnemy(-5100.0, -1000.0, 1));

        game.addObject(new FloatingEnemy(-5300.0, -400.0, 0));
        game.addObject(new FloatingEnemy(-5700.0, -400.0, 0));
        game.addObject(new FloatingEnemy(-6100.0, -400.0, 0));

        game.addObject(new FloatingEnemy(-7000.0, -550.0, 0));
        game.addObject(new FloatingEnemy(-7700.0, -550.0, 0));

        game.addObject(new FloatingEnemy(-8500.0, -600.0, 0));
        game.addObject(new FloatingEnemy(-8900.0, -600.0, 0));

        // A vertical column of three at one x, 300 apart from -200 to -800.
        game.addObject(new FloatingEnemy(-10200.0, -200.0, 1));
        game.addObject(new FloatingEnemy(-10200.0, -500.0, 1));
        game.addObject(new FloatingEnemy(-10200.0, -800.0, 1));

        // From here the first half's layout repeats shifted 9000 to the left, for example -2500
        // becomes -11500. The diagonal's heights are reversed, and the later column sits 200
        // higher in y.
        game.addObject(new FloatingEnemy(-11500.0, -600.0, 0));
        game.addObject(new FloatingEnemy(-11900.0, -600.0, 0));

        game.addObject(new FloatingEnemy(-12700.0, -550.0, 0));
        game.addObject(new FloatingEnemy(-13400.0, -550.0, 0));

        game.addObject(new FloatingEnemy(-13500.0, -1000.0, 1));
        game.addObject(new FloatingEnemy(-13800.0, -1100.0, 1));
        game.addObject(new FloatingEnemy(-14100.0, -1200.0, 1));

        game.addObject(new FloatingEnemy(-14300.0, -400.0, 0));
        game.addObject(new FloatingEnemy(-14700.0, -400.0, 0));
        game.addObject(new FloatingEnemy(-15100.0, -400.0, 0));

        game.addObject(new FloatingEnemy(-16000.0, -550.0, 0));
        game.addObject(new FloatingEnemy(-16700.0, -550.0, 0));

        game.addObject(new FloatingEnemy(-17500.0, -600.0, 0));
        game.addObject(new FloatingEnemy(-17900.0, -600.0, 0));

        game.addObject(new FloatingEnemy(-19200.0, -400.0, 1));
        game.addObject(new FloatingEnemy(-19200.0, -700.0, 1));
        game.addObject(new FloatingEnemy(-19200.0, -1000.0, 1));

        // The last column, at -22100, spans y -600 to -1200 and is the final enemy group before
        // the -23000 bound.
        game.addObject(new FloatingEnemy(-22100.0, -600.0, 1));
        game.addObject(new FloatingEnemy(-22100.0, -900.0, 1));
        game.addObject(new FloatingEnemy(-22100.0, -1200.0, 1));
    }

}
