/*
 * Builds a stage of floating enemies, missiles, special shots and one energy item over a layout
 * table. The constructor only sets the x bounds, and buildStage first hands the table to
 * buildCollisionGrid, then registers objects with the host. The final part places three columns at
 * x -21350, -22550 and -23700, each five objects tall.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageB extends StageScene {
    public StageB() {
        super();
        // The range is -25700 to 0, and the farthest object, at -23700, is inside it.
        bounds = new int[]{-25700, 0};
    }

    @Override
    public void buildStage(SyncList actors, SyncList shots, GameHost stage) {
        // The run {3, 8}, {3, 4}, {12, 2}, {3, 4}, {3, 8} appears twice, split by 2100. The tail
        // alternates 900 with rows whose second value falls 15, 12, 8.
        int[][] map =
                {{9, 3}
                        , {1200}
                        , {3, 8}
                        , {3, 4}
                        , {12, 2}
                        , {3, 4}
                        , {3, 8}
                        , {2100}
                        , {3, 8}
                        , {3, 4}
                        , {12, 2}
                        , {3, 4}
                        , {3, 8}
                        , {900}
                        , {1, 15}
                        , {900}
                        , {1, 12}
                        , {900}
                        , {1, 8}
                        , {600}
                        , {7, 2}
                };
        buildCollisionGrid(actors, map, false);

        // Three enemies climb by 100 in y (-600, -700, -800) at 300 steps in x. The next group of
        // three repeats those heights in reverse order.
        stage.addObject(new FloatingEnemy(-2300, -600, 0));
        stage.addObject(new FloatingEnemy(-2600, -700, 0));
        stage.addObject(new FloatingEnemy(-2900, -800, 0, 1));
        stage.addObject(new FloatingEnemy(-5000, -800, 0));
        stage.addObject(new FloatingEnemy(-5300, -700, 0));
        stage.addObject(new FloatingEnemy(-5600, -600, 0, 1));
        stage.addObject(new Missile(-7000, -800));

        // Diamond shape: one enemy at y -1000, two at -1300 and -700 a further 300 along x, and a
        // special shot back at -1000 after them.
        stage.addObject(new FloatingEnemy(-9500, -1000, 0, 1));
        stage.addObject(new FloatingEnemy(-9800, -1300, 0));
        stage.addObject(new FloatingEnemy(-9800, -700, 0));
        stage.addObject(new SpecialShot(-10100, -1000, 1, 0, 1));
        stage.addObject(new Missile(-11300, -300, 1));

        stage.addObject(new FloatingEnemy(-14000, -900, 0, 1));
        stage.addObject(new FloatingEnemy(-14300, -1300, 0));
        stage.addObject(new FloatingEnemy(-14300, -500, 0));
        stage.addObject(new SpecialShot(-14600, -900, 1, 0, 1));

        stage.addObject(new FloatingEnemy(-15200, -1400, 0));
        stage.addObject(new FloatingEnemy(-15600, -1200, 0));
        stage.addObject(new FloatingEnemy(-16000, -1400, 0, 1));
        stage.addObject(new FloatingEnemy(-16400, -1200, 0));
        stage.addObject(new FloatingEnemy(-16800, -1400, 0));

        // Here FloatingEnemy gets 1 as its third argument instead of 0.
        stage.addObject(new FloatingEnemy(-18500, -1000, 1));
        stage.addObject(new FloatingEnemy(-18900, -1300, 1, 1));
        stage.addObject(new FloatingEnemy(-18900, -700, 1, 1));
        stage.addObject(new SpecialShot(-20400, -200, 1, 0, 1));

        stage.addObject(new SpecialShot(-21350, -200, 0, 0));
        // Each column writes y as a base minus 50. The bases -400, -650, -900 and -1150 step by
        // 250, so the placed values are -450, -700, -950 and -1200.
        stage.addObject(new FloatingEnemy(-21350, -400 - 50, 0));
        stage.addObject(new FloatingEnemy(-21350, -650 - 50, 0));
        stage.addObject(new FloatingEnemy(-21350, -900 - 50, 0));
        stage.addObject(new FloatingEnemy(-21350, -1150 - 50, 0));
        stage.addObject(new EnergyItem(-21600, -200));
        // The second column's special shot uses the five-argument form, and two of its enemies use
        // four arguments, unlike the first column.
        stage.addObject(new SpecialShot(-22550, -200, 0, 0, 1));
        stage.addObject(new FloatingEnemy(-22550, -400 - 50, 0));
        stage.addObject(new FloatingEnemy(-22550, -650 - 50, 0, 0));
        stage.addObject(new FloatingEnemy(-22550, -900 - 50, 0));
        stage.addObject(new FloatingEnemy(-22550, -1150 - 50, 0, 0));

        stage.addObject(new SpecialShot(-23700, -200, 0, 0, 1));
        stage.addObject(new SpecialShot(-23700, -400 - 50, 0, 0));
        stage.addObject(new SpecialShot(-23700, -650 - 50, 0, 0));
        stage.addObject(new SpecialShot(-23700, -900 - 50, 0, 0));
        stage.addObject(new SpecialShot(-23700, -1150 - 50, 0, 0));
    }
}
