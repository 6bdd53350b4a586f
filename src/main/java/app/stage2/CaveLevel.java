/*
 * Builds a long level in two steps: the constructor sets a two-value horizontal range, and
 * buildStage first hands a table of integer rows to buildCollisionGrid, then adds enemies, enemy
 * groups and pickups to the host scene. Every x placed here lies between -28850 and -1700, inside
 * that range.
 */
package app.stage2;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.ArcShooter;
import app.enemy.CaneEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class CaveLevel extends StageScene {
    public CaveLevel() {
        // The pair holds the lower end first; the farthest object below, at x -28850, sits 150
        // short of it.
        this.bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList grids, SyncList collisions, GameHost scene) {
        // Z goes in as a trailing constructor argument or the third spawnCircle argument, so
        // changing it changes every call that names it; calls without Z, or with 0 in that slot,
        // differ only in that.
        int Z = 32;
        // Rows of one, two or four ints are read in table order, and the trailing comment numbers
        // count them from zero, so inserting or deleting a row shifts every later marker (row 14
        // is {8, 3}); single-value rows may be negative, as row 13 {-900}.
        this.buildCollisionGrid(grids, new int[][]{
                {10, 3}, // 0
                {5, 1, 15, 0},
                {1500},
                {6, 3}, // 3
                {5, 1, 15, 0},
                {1500},
                {6, 3}, // 6
                {6, 1, 15, 0},
                {6, 6},
                {6, 3}, // 9
                {1200},
                {900},
                {2, 2, 14, 0},
                {-900},
                {8, 3}, // 14
                {1200},

                {3, 3},
                {3, 6},
                {3, 9},
                {900},
                {2, 2, 14, 0},
                {600}, // 21
                {900},
                {3, 9},
                {3, 6},
                {3, 3}, // 25
                {300},
                {3, 1, 15, 0},
                {900},
                {300},
                {3, 3}, // 30
                {3, 6},
                {3, 9},

        }, false);

        spawnCircle(-1800, -700, 0, 3);

        spawnCircle(-2100, -1300, Z, 3);

        scene.addObject(new HeavyShotEnemy(-1700, -240, 0, Z));
        scene.addObject(new HeavyShotEnemy(-2100, -240, 0));
        scene.addObject(new ArcShooter(-3150, -960, Z));
        scene.addObject(new CaneEnemy(-3150, -500, 0));

        spawnCircle(-4500, -1300, Z, 3);

        scene.addObject(new MultiShotEnemy(-4800, -850, 1, Z));

        spawnCircle(-5100, -400, 0, 3);

        scene.addObject(new ArcShooter(-6450, -960, Z));
        scene.addObject(new CaneEnemy(-6200, -300, 0));
        scene.addObject(new CaneEnemy(-6700, -600, 0));

        scene.addObject(new RockGuarder(-8100, -1300));

        // Four HeavyShotEnemy step 300 apart from -7500 to -8700, skipping -8100 where the
        // RockGuarder above stands; the outer two omit Z, the inner two pass it.
        scene.addObject(new HeavyShotEnemy(-7500, -240, 0));
        scene.addObject(new HeavyShotEnemy(-7800, -240, 0, Z));
        scene.addObject(new HeavyShotEnemy(-8400, -240, 0, Z));
        scene.addObject(new HeavyShotEnemy(-8700, -240, 0));

        scene.addObject(new ArcShooter(-9600, -960, Z));
        scene.addObject(new ArcShooter(-10200, -960, Z));
        scene.addObject(new RockGuarder(-9900, -650));

        scene.addObject(new RockGuarder(-11700, -1300));

        // The same four-wide pattern, shifted 3600 left and centred on the RockGuarder at -11700.
        scene.addObject(new HeavyShotEnemy(-11100, -240, 0));
        scene.addObject(new HeavyShotEnemy(-11400, -240, 0, Z));
        scene.addObject(new HeavyShotEnemy(-12000, -240, 0, Z));
        scene.addObject(new HeavyShotEnemy(-12300, -240, 0));

        scene.addObject(new EnergyItem(-13200, -300));

        scene.addObject(new CaneEnemy(-14100, -600, 0));
        scene.addObject(new CaneEnemy(-14500, -1200, 0));
        scene.addObject(new MultiShotEnemy(-14400, -900, 1, Z));

        scene.addObject(new HeavyShotEnemy(-14100, -240, 0));
        scene.addObject(new HeavyShotEnemy(-14400, -240, 0, Z));

        scene.addObject(new ArcShooter(-15000, -960, Z));

        scene.addObject(new MultiShotEnemy(-15600, -900, 1, Z));
        scene.addObject(new CaneEnemy(-15600, -1200, 0));
        scene.addObject(new CaneEnemy(-15900, -600, 0));

        scene.addObject(new HeavyShotEnemy(-15600, -240, 0, Z));
        scene.addObject(new HeavyShotEnemy(-15900, -240, 0));

        // From here ArcShooter heights also include -240, -420 and -600 besides -960, and the ones
        // at -420 are the only ArcShooters built without Z.
        scene.addObject(new ArcShooter(-17850, -240, Z));

        scene.addObject(new ArcShooter(-18750, -420));
        spawnCircle(-18300, -1300, Z, 4);

        scene.addObject(new ArcShooter(-19650, -600, Z));

        // The calls in buildStage are not kept in x order: this circle at -9200 is added among
        // placements past -19000.
        spawnCircle(-9200, -1300, Z, 3);

        scene.addObject(new ArcShooter(-21300, -960, Z));
        scene.addObject(new RockGuarder(-21300, -600, Z));
        scene.addObject(new EnergyItem(-21100, -300));
        scene.addObject(new EnergyItem(-21500, -300));

        scene.addObject(new ArcShooter(-22950, -600, Z));
        scene.addObject(new ArcShooter(-23850, -420));
        spawnCircle(-23400, -1300, Z, 3);

        scene.addObject(new ArcShooter(-24750, -240, Z));
        spawnCircle(-24300, -1300, Z, 4);

        scene.addObject(new ArcShooter(-25950, -960, Z));
        scene.addObject(new CaneEnemy(-25800, -400, 0));
        scene.addObject(new CaneEnemy(-26100, -400, 0));

        scene.addObject(new ArcShooter(-27250, -240, Z));
        spawnCircle(-27600, -1300, Z, 3);

        scene.addObject(new ArcShooter(-28050, -420));
        spawnCircle(-28500, -1300, Z, 4);

        scene.addObject(new ArcShooter(-28850, -600, Z));
    }
}
