/*
 * Builds a stage spanning x -29000 to 0: the constructor sets the bounds, and buildStage hands a
 * row table to buildCollisionGrid, then adds enemies, missiles, energy items and one spawnCircle
 * group to the host scene. Many enemy types here are called both with and without a trailing 64,
 * e.g. BatEnemy(-3400.0, 1) beside BatEnemy(-4100.0, 1, 64), so each call's argument count chooses
 * which constructor runs.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.RandomFireEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageTwoLayout3 extends StageScene {

    public StageTwoLayout3() {
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList collisions, SyncList models, GameHost scene) {
        // The sixteen rows before {-27600} mix two-value rows with single 1500 or 1800 values.
        // After it, {900} leads into four-value rows ending in 1, each separated by one or two
        // positive single values, and the table ends on {5,4,21,1}.
        int[][] map = new int[][]{
                {8,3}, {1500}, {7,5}, {7,3}, {7,5}, {1500},
                {9,4}, {7,8}, {7,5}, {1800}, {5,3}, {7,5}, {5,3}, {1800},
                {4,7}, {5,4}, {-27600}, {900}, {7,7,18,1}, {2100},
                {8,5,20,1}, {2400}, {1200}, {6,2,23,1}, {1800}, {8,4,21,1}, {2400},
                {9,2,23,1}, {2700}, {2100}, {7,3,22,1}, {2100}, {7,4,21,1},
                {2100}, {8,7,18,1}, {2400}, {6,13,12,1}, {1800}, {5,4,21,1},
        };
        // Only collisions, the table and false reach buildCollisionGrid; the models list is not
        // used here.
        buildCollisionGrid(collisions, map, false);

        scene.addSprite(new WaveEnemy(-1000.0, -240.0, 1));

        // A line of six SpecialShot at y -1400, spaced 300 apart from x -100 to -1600; only the
        // two ends pass the extra 64.
        scene.addSprite(new SpecialShot(-100.0, -1400.0, 1, 0, 64));
        scene.addSprite(new SpecialShot(-400.0, -1400.0, 1, 0));
        scene.addSprite(new SpecialShot(-700.0, -1400.0, 1, 0));
        scene.addSprite(new SpecialShot(-1000.0, -1400.0, 1, 0));
        scene.addSprite(new SpecialShot(-1300.0, -1400.0, 1, 0));
        scene.addSprite(new SpecialShot(-1600.0, -1400.0, 1, 0, 64));

        // HomingMissile, RockGuarder and ArcShooter are called here in shorter forms, without the
        // 64 that other stages pass to them.
        scene.addSprite(new HomingMissile(-2500.0));
        scene.addSprite(new RockGuarder(-4000.0, -900.0));
        scene.addSprite(new BatEnemy(-3400.0, 1));
        scene.addSprite(new BatEnemy(-4100.0, 1, 64));
        scene.addSprite(new BatEnemy(-5600.0, 1));
        scene.addSprite(new BatEnemy(-6000.0, 1, 64));
        scene.addSprite(new BatEnemy(-6400.0, 1));
        scene.addSprite(new SwayingCaneEnemy(-4000.0, -360.0, 0));
        scene.addSprite(new SwayingCaneEnemy(-4700.0, -360.0, 0, 64));
        scene.addSprite(new EnemyShooter(-6100.0, -240.0, 0, 64));
        scene.addSprite(new ArcShooter(-6450.0, -240.0));
        scene.addSprite(new EnemyShooter(-6800.0, -240.0, 0));

        scene.addSprite(new EnergyItem(-7500.0, -1300.0));
        scene.addSprite(new SwayingCaneEnemy(-8300.0, -360.0, 0, 64));
        scene.addSprite(new WaveEnemy(-8650.0, -360.0, 1, 64));
        scene.addSprite(new SwayingCaneEnemy(-9000.0, -360.0, 0));
        scene.addSprite(new RandomFireEnemy(-10100.0, -500.0));
        scene.addSprite(new RandomFireEnemy(-10400.0, -800.0));
        scene.addSprite(new RandomFireEnemy(-10700.0, -1100.0));
        // Two FloatingEnemy bracket four SpecialShot along y -1200, with x running from -8700 to
        // -9900 in 300 steps. The first FloatingEnemy and the first SpecialShot share the same
        // point, (-8700, -1200).
        scene.addSprite(new FloatingEnemy(-8700.0, -1200.0, 1, 64));
        scene.addSprite(new SpecialShot(-8700.0, -1200.0, 1, 0, 64));
        scene.addSprite(new SpecialShot(-9000.0, -1200.0, 1, 0));
        scene.addSprite(new SpecialShot(-9300.0, -1200.0, 1, 0, 64));
        scene.addSprite(new SpecialShot(-9600.0, -1200.0, 1, 0));
        scene.addSprite(new FloatingEnemy(-9900.0, -1200.0, 1, 64));


        scene.addSprite(new BatEnemy(-11600.0, 1));
        scene.addSprite(new BatEnemy(-13200.0, 1, 64));
        scene.addSprite(new BatEnemy(-13600.0, 1));
        scene.addSprite(new BatEnemy(-14000.0, 1, 64));
        scene.addSprite(new BatEnemy(-14700.0, 1));

        scene.addSprite(new ArcShooter(-11400.0, -300.0));
        scene.addSprite(new SwayingCaneEnemy(-11700.0, -300.0, 0));
        scene.addSprite(new ArcShooter(-12000.0, -300.0, 64));
        scene.addSprite(new SwayingCaneEnemy(-12300.0, -300.0, 0, 64));
        scene.addSprite(new MultiShotEnemy(-13500.0, -1100.0, 1, 64));

        scene.addSprite(new EnemyShooter(-13200.0, -300.0, 0));
        scene.addSprite(new EnemyShooter(-13500.0, -300.0, 0));

        scene.addSprite(new WaveEnemy(-14100.0, -540.0, 1, 64));
        scene.addSprite(new SwayingCaneEnemy(-14400.0, -540.0, 0));
        scene.addSprite(new WaveEnemy(-15000.0, -540.0, 1));
        scene.addSprite(new SwayingCaneEnemy(-15300.0, -540.0, 0, 64));

        // Two Missile at x -15800 with y -700 and -1300, and an energy item at x -15900 at the
        // upper y.
        scene.addSprite(new Missile(-15800.0, -700.0, 64));
        scene.addSprite(new Missile(-15800.0, -1300.0, 64));
        scene.addSprite(new EnergyItem(-15900.0, -1300.0));

        // Two RandomFireEnemy triangles, each with its middle point 300 or 400 further along x at
        // y -900 than its -600 and -1200 points.
        scene.addSprite(new RandomFireEnemy(-17700.0, -600.0));
        scene.addSprite(new RandomFireEnemy(-18000.0, -900.0));
        scene.addSprite(new RandomFireEnemy(-17700.0, -1200.0));

        scene.addSprite(new RandomFireEnemy(-18900.0, -600.0));
        scene.addSprite(new RandomFireEnemy(-19300.0, -900.0));
        scene.addSprite(new RandomFireEnemy(-18900.0, -1200.0));

        // Runs of six and then five spawns at y -1100 and -900, 300 apart in x, with FloatingEnemy
        // slotted into the runs; the end spawns of each run pass 64.
        scene.addSprite(new SpecialShot(-19800.0, -1100.0, 1, 0, 64));
        scene.addSprite(new FloatingEnemy(-20100.0, -1100.0, 1));
        scene.addSprite(new SpecialShot(-20400.0, -1100.0, 1, 0));
        scene.addSprite(new SpecialShot(-20700.0, -1100.0, 1, 0));
        scene.addSprite(new FloatingEnemy(-21000.0, -1100.0, 1, 64));
        scene.addSprite(new SpecialShot(-21300.0, -1100.0, 1, 0, 64));

        scene.addSprite(new SpecialShot(-22200.0, -900.0, 1, 0, 64));
        scene.addSprite(new SpecialShot(-22500.0, -900.0, 1, 0));
        scene.addSprite(new FloatingEnemy(-22800.0, -900.0, 1, 64));
        scene.addSprite(new SpecialShot(-23100.0, -900.0, 1, 0));
        scene.addSprite(new SpecialShot(-23400.0, -900.0, 1, 0, 64));

        scene.addSprite(new ArcShooter(-20300.0, -240.0, 64));
        scene.addSprite(new ArcShooter(-20800.0, -240.0, 64));

        scene.addSprite(new WaveEnemy(-22000.0, -360.0, 1, 64));
        scene.addSprite(new SwayingCaneEnemy(-22350.0, -360.0, 0));
        scene.addSprite(new WaveEnemy(-22700.0, -360.0, 1));

        // A Missile and a HomingMissile both start from x -23000; HomingMissile takes no y
        // argument, unlike Missile.
        scene.addSprite(new Missile(-23000.0, -100.0, 64));
        scene.addSprite(new HomingMissile(-23000.0, 64));

        scene.addSprite(new EnemyShooter(-23900.0, -240.0, 0, 64));
        scene.addSprite(new EnemyShooter(-24400.0, -240.0, 0));

        scene.addSprite(new MultiShotEnemy(-25500.0, -500.0, 1, 64));
        scene.addSprite(new MultiShotEnemy(-26000.0, -700.0, 1, 64));
        scene.addSprite(new MultiShotEnemy(-26400.0, -1000.0, 1, 64));

        // The single spawnCircle group here uses 5 as its last argument and follows three
        // MultiShotEnemy climbing from y -500 to -1000.
        spawnCircle(-26850.0, -1050.0, 64, 5);

        scene.addSprite(new SwayingCaneEnemy(-27100.0, -480.0, 0, 64));
        scene.addSprite(new SwayingCaneEnemy(-27500.0, -480.0, 0, 64));

        // The last ArcShooter and energy item share x -28200, within the -29000 bound.
        scene.addSprite(new ArcShooter(-28200.0, -300.0, 64));
        scene.addSprite(new EnergyItem(-28200.0, -1300.0));
    }
}
