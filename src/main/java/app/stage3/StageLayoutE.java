/*
 * Builds a scene with bounds -29000 to 0 from a twenty-three-row collision grid, then places
 * turrets, shooters, wave, arc, bat, arm and rock enemies, homing missiles, energy items and
 * spawnCircle/spawnBurst groups. Every enemy constructor and helper call here ends in 64, and
 * EnergyItem is the only type added without it. Placements run from x -1000 to -27000. Each
 * section mixes EnemyShooter, GunTurret or ArcShooter at y 0 to -420 with MultiShotEnemy or
 * ArmEnemy at more negative y.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.GunTurret;
import app.enemy.HomingMissile;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayoutE extends StageScene {
    public StageLayoutE() {
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList list, SyncList list2, GameHost scene) {
        // No four-int row here is followed by a row ending 0, 0. Each is followed by a one-int row
        // instead, and one of those is negative (-2700). In each four-int row the second and third
        // values still add to 25: 11+14, 13+12, 15+10, 6+19, 11+14.
        buildCollisionGrid(list, new int[][]{{8, 3}, {300}, {7, 11, 14, 1}, {2100}, {5, 13, 12, 1}, {1500}, {6, 15, 10, 1}, {1800}, {14, 3}, {-2700}, {8, 6, 19, 1}, {2400}, {11, 11, 14, 1}, {3300}, {1500}, {5, 5}, {6, 7}, {7, 3}, {3, 6}, {4, 5}, {4, 6}, {7, 3}, {8, 5}}, false);

        scene.add(new EnergyItem(-1000, -1300));
        // The opening cluster lies between x -2200 and -3900. Two GunTurrets, a WaveEnemy and four
        // EnemyShooters spaced 500 apart all sit at y 0.
        scene.add(new GunTurret(-2200, 0, 0, 64));
        scene.add(new GunTurret(-2600, 0, 0, 64));
        scene.add(new WaveEnemy(-2800, 0, 1, 64));
        scene.add(new EnemyShooter(-2400, 0, 0, 64));
        scene.add(new EnemyShooter(-2900, 0, 0, 64));
        scene.add(new EnemyShooter(-3400, 0, 0, 64));
        scene.add(new EnemyShooter(-3900, 0, 0, 64));
        scene.add(new MultiShotEnemy(-4900, -550, 1, 64));
        scene.add(new EnergyItem(-7800, -1300));
        // This spawnCircle passes 5 as its last argument. The other helper calls in this layout
        // pass 3.
        spawnCircle(-8200, -1200, 64, 5);
        scene.add(new MultiShotEnemy(-8900, -650, 1, 64));
        scene.add(new MultiShotEnemy(-9600, -650, 1, 64));
        // ArcShooter and WaveEnemy interleave along y -240. ArcShooter repeats every 1000 units
        // from -8500 to -10500, and each WaveEnemy sits 500 before one of the first two.
        scene.add(new ArcShooter(-8500, -240, 64));
        scene.add(new WaveEnemy(-8000, -240, 1, 64));
        scene.add(new ArcShooter(-9500, -240, 64));
        scene.add(new WaveEnemy(-9000, -240, 1, 64));
        scene.add(new ArcShooter(-10500, -240, 64));
        scene.add(new GunTurret(-11900, 0, 0, 64));
        scene.add(new GunTurret(-12400, 0, 0, 64));
        scene.add(new ArcShooter(-12900, 0, 64));
        scene.add(new ArcShooter(-13700, 0, 64));
        scene.add(new ArcShooter(-14100, 0, 64));
        scene.add(new MultiShotEnemy(-12000, -400, 1, 64));
        scene.add(new MultiShotEnemy(-12600, -600, 1, 64));
        scene.add(new MultiShotEnemy(-13200, -500, 1, 64));
        scene.add(new MultiShotEnemy(-13600, -700, 1, 64));
        // HomingMissile takes only an x and the 64, with no y.
        scene.add(new HomingMissile(-14500, 64));
        scene.add(new HomingMissile(-14900, 64));
        scene.add(new EnergyItem(-15300, -300));
        spawnCircle(-16700, -500, 64, 3);
        spawnBurst(-17200, -500, 64, 3);
        spawnCircle(-18300, -600, 64, 3);
        spawnCircle(-18900, -600, 64, 3);
        // This ArmEnemy trio overlaps in x the spawnCircle/spawnBurst groups that start at -16700.
        scene.add(new ArmEnemy(-16000, -700, 64));
        scene.add(new ArmEnemy(-16400, -1100, 64));
        scene.add(new ArmEnemy(-16700, -1000, 64));
        scene.add(new EnemyShooter(-20000, -240, 0, 64));
        scene.add(new EnemyShooter(-20400, -240, 0, 64));
        scene.add(new EnemyShooter(-21000, -240, 0, 64));
        scene.add(new EnemyShooter(-21300, -240, 0, 64));
        // Three BatEnemy fall between the four EnemyShooters, from -20600 to -21100.
        scene.add(new BatEnemy(-20600, 1, 64));
        scene.add(new BatEnemy(-20800, 1, 64));
        scene.add(new BatEnemy(-21100, 1, 64));
        scene.add(new MultiShotEnemy(-19900, -600, 1, 64));
        scene.add(new MultiShotEnemy(-19900, -1400, 1, 64));
        scene.add(new MultiShotEnemy(-20400, -800, 1, 64));
        scene.add(new MultiShotEnemy(-20400, -1200, 1, 64));
        scene.add(new MultiShotEnemy(-20900, -1000, 1, 64));
        // The RockGuarder at (-19900, -1000) sits between the two MultiShotEnemy at that x, at y
        // -600 and -1400.
        scene.add(new RockGuarder(-19900, -1000, 64));
        scene.add(new EnergyItem(-23000, -1300));
        scene.add(new GunTurret(-22000, -420, 0, 64));
        scene.add(new GunTurret(-23100, -360, 0, 64));
        scene.add(new GunTurret(-24300, -420, 0, 64));
        // Each ArmEnemy in turn moves x by -400, -300, then -200, while y goes -1400, -1100, -900,
        // -600.
        scene.add(new ArmEnemy(-22000, -1400, 64));
        scene.add(new ArmEnemy(-22400, -1100, 64));
        scene.add(new ArmEnemy(-22700, -900, 64));
        scene.add(new ArmEnemy(-22900, -600, 64));
        scene.add(new EnergyItem(-25000, -1300));
        scene.add(new EnemyShooter(-25300, -240, 0, 64));
        scene.add(new EnemyShooter(-25700, -240, 0, 64));
        scene.add(new EnemyShooter(-26100, -240, 0, 64));
        scene.add(new EnemyShooter(-26500, -240, 0, 64));
        // The closing arc has five MultiShotEnemy every 500 units, with y -700, -1000, -1200,
        // -1000, -700. The last, at -27000, stays inside the -29000 bound.
        scene.add(new MultiShotEnemy(-25000, -700, 1, 64));
        scene.add(new MultiShotEnemy(-25500, -1000, 1, 64));
        scene.add(new MultiShotEnemy(-26000, -1200, 1, 64));
        scene.add(new MultiShotEnemy(-26500, -1000, 1, 64));
        scene.add(new MultiShotEnemy(-27000, -700, 1, 64));
    }
}
