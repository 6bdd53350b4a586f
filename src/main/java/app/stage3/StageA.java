/*
 * Sets up one stage. The constructor fixes the horizontal bounds, and buildStage hands an integer
 * table to the inherited buildCollisionGrid, then registers a fixed list of floating enemies,
 * missiles and special shots with the host. Each object is created inside buildStage and held only
 * by the host, so the class keeps no state of its own besides the inherited bounds.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageA extends StageScene {

    public StageA() {
        super();
        // Bounds run from x -24000 to 0, and every object placed below has an x between -2500 and
        // -23700, inside that span.
        bounds = new int[]{-24000, 0};
    }

    @Override
    public void buildStage(SyncList actors, SyncList shots, GameHost stage) {
        // Rows hold one or two values, and one-value rows such as 1500 sit between the two-value
        // rows. The table goes whole to buildCollisionGrid, and this method never reads it itself.
        int[][] map =
                {{12, 3}
                        , {5, 4}
                        , {5, 5}
                        , {5, 6}
                        , {1500}
                        , {5, 7}
                        , {5, 6}
                        , {5, 5}
                        , {5, 4}
                        , {5, 3}
                        , {5, 2}
                        , {5, 3}
                        , {5, 4}
                        , {5, 5}
                        , {7, 6}
                };
        // The third argument is false here, as in every other stage of this package.
        buildCollisionGrid(actors, map, false);

        stage.addObject(new Missile(-2500, -400));
        // Enemies in a group sit 300 apart in x on one y. For example, -4800, -5100, -5400 and
        // -5700 all sit at y -440.
        stage.addObject(new FloatingEnemy(-4800, -440, 0));
        stage.addObject(new FloatingEnemy(-5100, -440, 0));
        stage.addObject(new FloatingEnemy(-5400, -440, 0));
        stage.addObject(new FloatingEnemy(-5700, -440, 0));

        stage.addObject(new FloatingEnemy(-6300, -500, 0));
        stage.addObject(new FloatingEnemy(-6600, -500, 0));
        stage.addObject(new FloatingEnemy(-6900, -500, 0));
        stage.addObject(new FloatingEnemy(-7200, -500, 0));
        stage.addObject(new Missile(-8500, -1000));
        stage.addObject(new Missile(-9000, -500));

        stage.addObject(new FloatingEnemy(-10800, -500, 0));
        stage.addObject(new FloatingEnemy(-11100, -500, 0));
        stage.addObject(new FloatingEnemy(-11400, -500, 0));
        stage.addObject(new FloatingEnemy(-11700, -500, 0));

        stage.addObject(new FloatingEnemy(-12300, -440, 0));

        stage.addObject(new SpecialShot(-12600, -440, 0, 0));
        // FloatingEnemy is built here with four arguments and with three just above, so the class
        // has both constructors, and Java picks between them by argument count alone.
        stage.addObject(new FloatingEnemy(-12900, -440, 0, 0));
        stage.addObject(new SpecialShot(-13200, -440, 0, 0));


        stage.addObject(new SpecialShot(-13800, -380, 0, 0));
        stage.addObject(new SpecialShot(-14100, -380, 0, 0));
        stage.addObject(new SpecialShot(-14400, -380, 0, 0));
        stage.addObject(new SpecialShot(-14700, -380, 0, 0));

        stage.addObject(new Missile(-17500, -400));
        stage.addObject(new Missile(-18000, -1100));

        stage.addObject(new FloatingEnemy(-19800, -380, 0));
        stage.addObject(new SpecialShot(-20100, -380, 0, 0));
        stage.addObject(new FloatingEnemy(-20400, -380, 0, 0));
        stage.addObject(new SpecialShot(-20700, -380, 0, 0));

        stage.addObject(new SpecialShot(-21300, -440, 0, 0));
        stage.addObject(new SpecialShot(-21600, -440, 0, 0));
        stage.addObject(new SpecialShot(-21900, -440, 0, 0));
        stage.addObject(new SpecialShot(-22200, -440, 0, 0));

        stage.addObject(new SpecialShot(-22800, -500, 0, 0));
        stage.addObject(new SpecialShot(-23100, -500, 0, 0));
        stage.addObject(new SpecialShot(-23400, -500, 0, 0));
        stage.addObject(new SpecialShot(-23700, -500, 0, 0));
    }
}
