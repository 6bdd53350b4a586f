/*
 * Fills a scene with bounds -29000 to 0 from a seventeen-row collision grid. It adds a mixed set
 * of enemy types, energy items, and spawnCircle and spawnBurst groups. Each spawnCircle and
 * spawnBurst call passes 0 or 64 as its third argument. Many constructors take a trailing 64, and
 * plain and 64 variants often stand side by side, as with the GunTurrets at -4600 and -5300.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.GunTurret;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayoutC2 extends StageScene {
    public StageLayoutC2() {
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList list, SyncList list2, GameHost scene) {
        // The two four-int rows, {4, 4, 21, 1} and {8, 8, 17, 1}, have second and third values
        // adding to 25. Each is followed by a row ending 0, 0.
        buildCollisionGrid(list, new int[][]{{8, 3}, {7, 5}, {7, 3}, {10, 6}, {7, 4}, {4, 4, 21, 1}, {6, 13, 0, 0}, {3, 2}, {5, 4}, {6, 6}, {7, 8}, {8, 8, 17, 1}, {8, 5, 0, 0}, {7, 3}, {6, 5}, {6, 7}, {7, 5}}, false);
        // The opening group spans x -1600 to -3200. A spawnCircle sits low at y -350 and two
        // WaveEnemy sit at y -360. Above them is an arc whose y values run -900, -1100, -1200,
        // -1100, -900, peaking at the SpecialShot at x -2200.
        spawnCircle(-1600, -350, 64, 3);
        scene.add(new FloatingEnemy(-1600, -900, 1));
        scene.add(new FloatingEnemy(-1900, -1100, 1, 64));
        // This SpecialShot ends in 1, 0, while the later ones in this layout end in 1, 64.
        scene.add(new SpecialShot(-2200, -1200, 1, 0));
        scene.add(new FloatingEnemy(-2500, -1100, 1, 64));
        scene.add(new FloatingEnemy(-2800, -900, 1));
        scene.add(new WaveEnemy(-2500, -360, 0));
        scene.add(new WaveEnemy(-3200, -360, 0, 64));
        scene.add(new GunTurret(-4600, -240, 0));
        scene.add(new GunTurret(-5300, -240, 0, 64));
        scene.add(new AimingShooter(-4800, -900));
        scene.add(new AimingShooter(-5200, -1100, 64));
        spawnCircle(-6800, -550, 0, 3);
        spawnCircle(-7700, -550, 64, 3);
        scene.add(new EnergyItem(-7000, -1400));
        // SpecialShot with 64 and FloatingEnemy alternate every 300 units from -8700 to -10500.
        // They climb from y -600 to -1300.
        scene.add(new SpecialShot(-8700, -600, 1, 64));
        scene.add(new FloatingEnemy(-9000, -650, 1));
        scene.add(new SpecialShot(-9300, -750, 1, 64));
        scene.add(new FloatingEnemy(-9600, -900, 1));
        scene.add(new SpecialShot(-9900, -1100, 1, 64));
        scene.add(new FloatingEnemy(-10200, -1200, 1));
        scene.add(new SpecialShot(-10500, -1300, 1, 64));
        scene.add(new EnemyShooter(-9700, -300, 0));
        scene.add(new EnemyShooter(-10300, -300, 0, 64));
        scene.add(new MultiShotEnemy(-11700, -1000, 0));
        scene.add(new MultiShotEnemy(-12400, -1200, 1));
        // Missile is built both with and without a trailing 64. These two share x -11900 and
        // differ in y.
        scene.add(new Missile(-11900, -1100, 64));
        scene.add(new Missile(-11900, -300));
        scene.add(new ArcShooter(-13350, -180, 64));
        scene.add(new ArcShooter(-14300, -300, 64));
        scene.add(new ArcShooter(-14800, -300));
        scene.add(new GunTurret(-16200, -420, 0));
        scene.add(new GunTurret(-17800, -540, 0, 64));
        scene.add(new GunTurret(-18500, -540, 0, 64));
        // BatEnemy takes an x and a 1, plus an optional 64, and no y argument.
        scene.add(new BatEnemy(-15000, 1));
        scene.add(new BatEnemy(-16000, 1, 64));
        scene.add(new BatEnemy(-16800, 1));
        scene.add(new EnergyItem(-18900, -1400));
        // RockGuarder is flanked by two Missiles at nearby x, one high at -1300 and one at -500.
        scene.add(new RockGuarder(-20400, -500, 64));
        scene.add(new Missile(-20100, -1300, 64));
        scene.add(new Missile(-20300, -500));
        spawnCircle(-22700, -350, 64, 3);
        // These calls are not in x order. The spawnBurst calls at -24600 and -23600 come first,
        // and the spawnCircle calls at -24600 and -25400 follow the -26100/-26700 shooters.
        spawnBurst(-24600, -480, 64, 4);
        spawnBurst(-23600, -1100, 64, 7);
        scene.add(new EnemyShooter(-26100, -480, 0));
        scene.add(new EnemyShooter(-26700, -480, 0, 64));
        spawnCircle(-24600, -1200, 64, 3);
        spawnCircle(-25400, -1300, 64, 4);
    }
}
