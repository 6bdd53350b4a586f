/*
 * Builds one fixed stage. The constructor sets the horizontal bounds, and buildStage hands a table
 * of collision rows to buildCollisionGrid and then adds each enemy and item to the world at fixed
 * coordinates. All x positions are negative and fall between -29000 and 0, the pair stored in
 * bounds, which RandomSpawnStage reads as left edge then right edge. Entities are added in groups
 * by area and kind rather than sorted by x, so add order does not follow position.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.GunTurret;
import app.enemy.HomingMissile;
import app.enemy.MagicShooter;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class EnemyLayoutStageA extends app.base.StageScene {

    public EnemyLayoutStageA() {
        // Left edge comes first and right edge second; every placement below keeps x inside this
        // range, the farthest left being the MagicShooter at -26700.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(
            final SyncList walls,
            final SyncList decor,
            final GameHost world) {
        // Rows mix one-, two- and four-value entries, and one row, -27600, is negative; the table
        // is passed whole to buildCollisionGrid with false, so each row means whatever that method
        // reads from a row of its length.
        buildCollisionGrid(walls, new int[][]{
            {8, 3},
            {1500},
            {7, 5},
            {7, 3},
            {7, 5},
            {1500},
            {9, 4},
            {7, 8},
            {7, 5},
            {1800},
            {5, 3},
            {7, 5},
            {5, 3},
            {1800},
            {4, 7},
            {5, 4},
            {-27600},
            {900},
            {7, 7, 18, 1},
            {2100},
            {8, 5, 20, 1},
            {2400},
            {1200},
            {6, 2, 23, 1},
            {1800},
            {8, 4, 21, 1},
            {2400},
            {9, 2, 23, 1},
            {2700},
            {2100},
            {7, 3, 22, 1},
            {2100},
            {7, 4, 21, 1},
            {2100},
            {8, 7, 18, 1},
            {2400},
            {6, 13, 12, 1},
            {1800},
            {5, 4, 21, 1}
        }, false);

        // ===== enemy placements =====
        world.addEntity(new SpecialShot(-100.0, -1400.0, 0, 0, 1<<6));
        // A column at x -100 runs from y -1400 to -600 in steps of 200; calls with the extra 1 <<
        // 6 (64) argument alternate with calls to the constructor that takes no such argument.
        world.addEntity(new SpecialShot(-100.0, -1200.0, 0, 0));
        world.addEntity(new SpecialShot(-100.0, -1000.0, 0, 0, 1<<6));
        world.addEntity(new FloatingEnemy(-100.0, -800.0, 0));
        world.addEntity(new FloatingEnemy(-100.0, -600.0, 0, 1 << 6));
        // Two spawnCircle groups of 4 sit at the same height, y -1300, 500 apart in x.
        spawnCircle(-1500.0, -1300.0, 1<<6, 4);
        spawnCircle(-2000.0, -1300.0, 1<<6, 4);

        // These shooters and turrets stay low, at y -360 or -240, spread between x -4000 and
        // -8900.
        world.addEntity(new EnemyShooter(-4000.0, -360.0, 0, 1 << 6));
        world.addEntity(new EnemyShooter(-4700.0, -360.0, 0));
        world.addEntity(new EnemyShooter(-5900.0, -240.0, 0, 1 << 6));
        world.addEntity(new EnemyShooter(-6400.0, -240.0, 0));
        world.addEntity(new EnemyShooter(-6900.0, -240.0, 0, 1 << 6));
        world.addEntity(new GunTurret(-8200.0, -360.0, 0, 1 << 6));
        world.addEntity(new GunTurret(-8900.0, -360.0, 0));

        world.addEntity(new BatEnemy(-3600.0, 0));
        world.addEntity(new BatEnemy(-5400.0, 1, 1 << 6));
        world.addEntity(new BatEnemy(-6200.0, 0));
        world.addEntity(new MagicShooter(-8900.0, -700.0));
        world.addEntity(new RockGuarder(-9200.0, -900.0));

        world.addEntity(new EnemyShooter(-11800.0, -300.0, 0));
        world.addEntity(new EnemyShooter(-12500.0, -300.0, 0, 1 << 6));
        world.addEntity(new EnemyShooter(-13100.0, -300.0, 0, 1 << 6));
        world.addEntity(new MagicShooter(-13200.0, -900.0));
        world.addEntity(new BatEnemy(-13600.0, 1, 1 << 6));
        world.addEntity(new BatEnemy(-14100.0, 1));

        // Two EnergyItems at -15700 and -16900 bracket a spawnCircle of 4 at -16300, all three at
        // y -1300 and 600 apart.
        world.addEntity(new EnergyItem(-15700.0, -1300.0));
        spawnCircle(-16300.0, -1300.0, 1 << 6, 4);
        world.addEntity(new EnergyItem(-16900.0, -1300.0));

        world.addEntity(new EnergyItem(-18900.0, -300.0));
        // Both Missiles and the HomingMissile share x -18600; the HomingMissile is given only x
        // and the flag.
        world.addEntity(new Missile(-18600.0, -400.0, 1 << 6));
        world.addEntity(new Missile(-18600.0, -1100.0));
        world.addEntity(new HomingMissile(-18600.0, 1 << 6));

        // Six SpecialShots stand 300 apart from -17700 to -19200 at y -1200; only the two outer
        // ones are built without the 1 << 6 argument.
        world.addEntity(new SpecialShot(-17700.0, -1200.0, 0, 0));
        world.addEntity(new SpecialShot(-18000.0, -1200.0, 0, 0, 1 << 6));
        world.addEntity(new SpecialShot(-18300.0, -1200.0, 0, 0, 1 << 6));
        world.addEntity(new SpecialShot(-18600.0, -1200.0, 0, 0, 1 << 6));
        world.addEntity(new SpecialShot(-18900.0, -1200.0, 0, 0, 1 << 6));
        world.addEntity(new SpecialShot(-19200.0, -1200.0, 0, 0));

        world.addEntity(new MagicShooter(-21500.0, -900.0));
        world.addEntity(new MagicShooter(-21700.0, -800.0));
        world.addEntity(new MagicShooter(-22000.0, -600.0));
        world.addEntity(new RockGuarder(-21900.0, -600.0, 1 << 6));
        world.addEntity(new WaveEnemy(-22000.0, -480.0, 1, 1 << 6));
        world.addEntity(new WaveEnemy(-22700.0, -480.0, 1));
        world.addEntity(new WaveEnemy(-23300.0, -480.0, 1, 1 << 6));

        // The ArcShooter is the only placement at y 0.0, and the two MagicShooters after it are
        // the last and farthest-left entities of the stage.
        world.addEntity(new ArcShooter(-26300.0, 0.0, 1 << 6));
        world.addEntity(new MagicShooter(-26600.0, -900.0));
        world.addEntity(new MagicShooter(-26700.0, -1100.0));
    }
}
