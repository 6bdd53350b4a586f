/*
 * Sets bounds from -19000 to 0, builds a fourteen-row grid, and fills the stage only with
 * FloatingEnemy and SpecialShot. Several groups stack a FloatingEnemy 300 above a SpecialShot at
 * the same x. The stage closes with six SpecialShot placements that use 1, 0 as their last two
 * arguments.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayoutF extends StageScene {
    public StageLayoutF() {
        bounds = new int[]{-19000, 0};
    }

    @Override
    public void buildStage(SyncList list, SyncList list2, GameHost scene) {
        // Three rows are {1, 16}. The first two are each followed by a one-int row (700, then
        // 500), and the third by {7, 3}.
        buildCollisionGrid(list, new int[][]{{10, 3}, {6, 5}, {8, 3}, {6, 5}, {1, 16}, {700}, {7, 4}, {6, 2}, {1, 16}, {500}, {1, 16}, {7, 3}, {7, 4}, {6, 5}}, false);

        scene.add(new FloatingEnemy(-2500, -1000, 0));
        scene.add(new SpecialShot(-2500, -700, 0, 0));
        scene.add(new FloatingEnemy(-2800, -1000, 0));
        scene.add(new SpecialShot(-2800, -700, 0, 0));

        scene.add(new FloatingEnemy(-4800, -800, 0));
        scene.add(new SpecialShot(-4800, -500, 0, 0));
        scene.add(new FloatingEnemy(-5100, -800, 0));
        scene.add(new SpecialShot(-5100, -500, 0, 0));

        // A zigzag of three FloatingEnemy with third argument 1 and y -500, -700, -500. It is
        // followed by a column of three SpecialShot at x -9000, y -200, -500 and -800.
        scene.add(new FloatingEnemy(-7200, -500, 1));
        scene.add(new FloatingEnemy(-7600, -700, 1));
        scene.add(new FloatingEnemy(-8000, -500, 1));
        scene.add(new SpecialShot(-9000, -200, 0, 0));
        scene.add(new SpecialShot(-9000, -500, 0, 0));
        scene.add(new SpecialShot(-9000, -800, 0, 0));

        scene.add(new SpecialShot(-10800, -1000, 0, 0));
        scene.add(new FloatingEnemy(-10800, -700, 0));
        scene.add(new SpecialShot(-11100, -1000, 0, 0));
        scene.add(new FloatingEnemy(-11100, -700, 0));
        scene.add(new FloatingEnemy(-12300, -700, 1));
        scene.add(new FloatingEnemy(-12700, -500, 1));
        scene.add(new FloatingEnemy(-13000, -700, 1));

        // A column at x -14000 that alternates FloatingEnemy and SpecialShot every 200 units, from
        // y -1000 to -200.
        scene.add(new FloatingEnemy(-14000, -1000, 0));
        scene.add(new SpecialShot(-14000, -800, 0, 0));
        scene.add(new FloatingEnemy(-14000, -600, 0));
        scene.add(new SpecialShot(-14000, -400, 0, 0));
        scene.add(new FloatingEnemy(-14000, -200, 0));

        // x steps by -400 from -15500 to -17500 while y swings -700, -1000, -500, -1200, -400,
        // -1400. The last shot stays inside the -19000 bound.
        scene.add(new SpecialShot(-15500, -700, 1, 0));
        scene.add(new SpecialShot(-15900, -1000, 1, 0));
        scene.add(new SpecialShot(-16300, -500, 1, 0));
        scene.add(new SpecialShot(-16700, -1200, 1, 0));
        scene.add(new SpecialShot(-17100, -400, 1, 0));
        scene.add(new SpecialShot(-17500, -1400, 1, 0));
    }
}
