/*
 * Sets up a scene with groundY -200 and bounds from -20000 to 0. It builds a thirteen-row
 * collision grid, then adds six formations made only of FloatingEnemy. The third constructor
 * argument is the same within a group and runs 1, 0, 1, 0, 0, 1 across the six groups.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayoutB2 extends StageScene {
    public StageLayoutB2() {
        // StageLayoutD sets the same groundY of -200. The other layouts here do not set it in
        // their constructors.
        groundY = -200;
        bounds = new int[]{-20000, 0};
    }

    @Override
    public void buildStage(SyncList list, SyncList list2, GameHost scene) {
        // Each row has one or two ints, with none of the four-int form. The second values rise 2,
        // 4, 6, 8, then fall 6, 4, 2.
        buildCollisionGrid(list, new int[][]{{8, 2}, {6, 4}, {6, 6}, {1800}, {6, 8}, {6, 6}, {6, 4}, {6, 2}, {1200}, {9, 5}, {1, 12}, {600}, {4, 11}}, false);

        // Three pairs 200 apart in y. Each pair sits 400 further along negative x and 400 more
        // negative in y: (-2600, -400/-600), then (-3000, -800/-1000), then (-3400, -1200/-1400).
        scene.add(new FloatingEnemy(-2600, -400, 1));
        scene.add(new FloatingEnemy(-2600, -600, 1));
        scene.add(new FloatingEnemy(-3000, -800, 1));
        scene.add(new FloatingEnemy(-3000, -1000, 1));
        scene.add(new FloatingEnemy(-3400, -1200, 1));
        scene.add(new FloatingEnemy(-3400, -1400, 1));

        scene.add(new FloatingEnemy(-5800, -500, 0));
        scene.add(new FloatingEnemy(-6000, -500, 0));
        scene.add(new FloatingEnemy(-6200, -300, 0));
        scene.add(new FloatingEnemy(-6400, -300, 0));
        scene.add(new FloatingEnemy(-6600, -500, 0));
        scene.add(new FloatingEnemy(-6800, -500, 0));

        // A diagonal line where each step moves x by -300 and y by +150, from (-9600, -1200) to
        // (-11100, -450).
        scene.add(new FloatingEnemy(-9600, -1200, 1));
        scene.add(new FloatingEnemy(-9900, -1050, 1));
        scene.add(new FloatingEnemy(-10200, -900, 1));
        scene.add(new FloatingEnemy(-10500, -750, 1));
        scene.add(new FloatingEnemy(-10800, -600, 1));
        scene.add(new FloatingEnemy(-11100, -450, 1));

        scene.add(new FloatingEnemy(-13800, -800, 0));
        scene.add(new FloatingEnemy(-14100, -800, 0));
        scene.add(new FloatingEnemy(-14400, -650, 0));
        scene.add(new FloatingEnemy(-14600, -500, 0));
        scene.add(new FloatingEnemy(-14700, -400, 0));

        scene.add(new FloatingEnemy(-16000, -1000, 0));
        scene.add(new FloatingEnemy(-16300, -1000, 0));
        scene.add(new FloatingEnemy(-16600, -1100, 0));
        scene.add(new FloatingEnemy(-16800, -1250, 0));
        scene.add(new FloatingEnemy(-16900, -1400, 0));

        // A vertical column at x = -19000 with y from -1100 to -300 in steps of 200. It lies
        // inside the -20000 bound.
        scene.add(new FloatingEnemy(-19000, -1100, 1));
        scene.add(new FloatingEnemy(-19000, -900, 1));
        scene.add(new FloatingEnemy(-19000, -700, 1));
        scene.add(new FloatingEnemy(-19000, -500, 1));
        scene.add(new FloatingEnemy(-19000, -300, 1));
    }
}
