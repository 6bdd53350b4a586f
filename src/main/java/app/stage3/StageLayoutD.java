/*
 * Sets groundY to -200 and bounds from -18500 to 0, builds a nineteen-row grid, and adds only
 * FloatingEnemy and SpecialShot. Every SpecialShot here ends in 0, 0. Up to x -9000, triples of
 * FloatingEnemy with third argument 0 are each followed by one SpecialShot. After that,
 * FloatingEnemy use 1 and SpecialShot come in same-x pairs.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayoutD extends StageScene {
    public StageLayoutD() {
        groundY = -200;
        bounds = new int[]{-18500, 0};
    }

    @Override
    public void buildStage(SyncList list, SyncList list2, GameHost scene) {
        // After the first three rows, {5, 2} recurs six times, each pair separated by a {1, n} row
        // and a one-int row.
        int[][] gridData = {{10, 2}, {1, 5}, {600}, {5, 2}, {1, 6}, {1800}, {5, 2}, {1, 15}, {1800}, {5, 2}, {1, 15}, {800}, {5, 2}, {1, 15}, {600}, {5, 2}, {1, 16}, {300}, {5, 2}};
        buildCollisionGrid(list, gridData, false);

        scene.add(new FloatingEnemy(-2500, -900, 0));
        scene.add(new FloatingEnemy(-2800, -1000, 0));
        scene.add(new FloatingEnemy(-3100, -1200, 0));
        scene.add(new SpecialShot(-3500, -800, 0, 0));
        scene.add(new FloatingEnemy(-5500, -900, 0));
        scene.add(new FloatingEnemy(-5800, -800, 0));
        scene.add(new FloatingEnemy(-6100, -600, 0));
        scene.add(new SpecialShot(-6500, -1200, 0, 0));
        scene.add(new FloatingEnemy(-7600, -600, 0));
        scene.add(new FloatingEnemy(-7900, -600, 0));
        scene.add(new FloatingEnemy(-8200, -600, 0));
        scene.add(new SpecialShot(-9000, -800, 0, 0));

        // A diamond of four: two at x -11000 (y -1200 and -600) and two at -11300 (y -1000 and
        // -800). The shape repeats at -14000 and -14300.
        scene.add(new FloatingEnemy(-11000, -1200, 1));
        scene.add(new FloatingEnemy(-11300, -1000, 1));
        scene.add(new FloatingEnemy(-11300, -800, 1));
        scene.add(new FloatingEnemy(-11000, -600, 1));
        // The paired SpecialShots use y -900 and -500 here and at -15200, then -800 and -400 at
        // -16700 and -17600.
        scene.add(new SpecialShot(-12500, -900, 0, 0));
        scene.add(new SpecialShot(-12500, -500, 0, 0));
        scene.add(new FloatingEnemy(-14000, -1200, 1));
        scene.add(new FloatingEnemy(-14300, -1000, 1));
        scene.add(new FloatingEnemy(-14300, -800, 1));
        scene.add(new FloatingEnemy(-14000, -600, 1));
        scene.add(new SpecialShot(-15200, -900, 0, 0));
        scene.add(new SpecialShot(-15200, -500, 0, 0));
        // The last FloatingEnemy group has three members. The final SpecialShot pair at -17600 has
        // no FloatingEnemy with it and lies inside the -18500 bound.
        scene.add(new FloatingEnemy(-16000, -1000, 1));
        scene.add(new FloatingEnemy(-16300, -1200, 1));
        scene.add(new FloatingEnemy(-16300, -600, 1));
        scene.add(new SpecialShot(-16700, -800, 0, 0));
        scene.add(new SpecialShot(-16700, -400, 0, 0));
        scene.add(new SpecialShot(-17600, -800, 0, 0));
        scene.add(new SpecialShot(-17600, -400, 0, 0));
    }
}
