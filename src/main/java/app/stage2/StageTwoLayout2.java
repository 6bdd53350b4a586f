/*
 * Builds the longest of these stages: bounds reach -29000 and positions reach x -28200. buildStage
 * passes a larger collision table that includes four-value rows and signed single-value rows. It
 * then places items, SpecialShot pairs, spawnCircle and spawnEffectRing formations, RadialShooters
 * and ground enemies. Every enemy constructor and helper call passes 32, while EnergyItems take
 * only (x, y). Air and ground enemies are written as separate runs that overlap in x, so one
 * stretch of the stage is described in two places.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.ArcShooter;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.RadialShooter;
import app.enemy.SingleShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageTwoLayout2 extends StageScene {

  public StageTwoLayout2() {
    bounds = new int[]{-29000, 0};
  }

  @Override
  public void buildStage(SyncList clouds, SyncList objects, GameHost scene) {
    // In each four-value row the middle two values add to 25 (e.g. 4 + 21, 10 + 15) and the last
    // value is 0 or 3, and the same first three values recur across the table. Single-value rows
    // can be negative (-300, -600, -900) or positive (300, 1200).
    buildCollisionGrid(clouds, new int[][]{
        {8, 3},
        {3, 4, 21, 0},
        {2, 2},
        {3, 3},
        {4, 2},
        {-600},
        {3, 4, 21, 3},
        {-300},
        {3, 4},
        {-600},

        {3, 6, 19, 3},
        {-300},
        {4, 2},
        {2, 5},
        {-300},
        {3, 6, 19, 3},
        {3, 3, 22, 3},
        {-300},
        {3, 2},
        {3, 3},

        {-300},
        {3, 3, 22, 0},
        {300},
        {3, 2},
        {-300},
        {2, 8, 17, 3},
        {-300},
        {3, 3},
        {4, 2},
        {-600},

        {2, 8, 17, 3},
        {3, 4, 21, 0},
        {3, 4},
        {2, 2},
        {2, 4},
        {3, 4, 21, 3},
        {2, 7, 18, 3},
        {-300},
        {4, 2},
        {3, 3},

        {-600},
        {2, 7, 18, 3},
        {2, 10, 15, 0},
        {5, 4},
        {4, 3},
        {-900},
        {2, 10, 15, 3},
        {3, 4, 21, 3},
        {-600},
        {4, 2},
        {1200},

        {-600},
        {3, 4, 21, 3},
        {3, 2, 23, 0},
        {-300},
        {4, 2},
        {4, 3},
        {3, 2, 23, 0},
        {4, 2},
        {-300},
        {2, 6, 19, 3},

        {-300},
        {4, 3},
        {3, 4},
        {-600},
        {2, 6, 19, 3},

        },
        false);

    // This EnergyItem at x -200 is the only object placed closer to 0 than -1200.
    scene.add(new EnergyItem(-200, -1300));
    // Most SpecialShots come in pairs 300 apart at the same y, e.g. -2100 and -2400 at y -1140.
    scene.add(new SpecialShot(-2100, -1140, 1, 1, 32));
    scene.add(new SpecialShot(-2400, -1140, 1, 1, 32));
    // spawnCircle pairs sit 400 apart at y -1250 with last argument 3 then 4; the same pattern
    // repeats at -9100/-9500 and -17200/-17600.
    spawnCircle(-3100, -1250, 32, 3);
    spawnCircle(-3500, -1250, 32, 4);
    scene.add(new SpecialShot(-4200, -1140, 1, 1, 32));
    scene.add(new SpecialShot(-4500, -1140, 1, 1, 32));
    scene.add(new SpecialShot(-5100, -1020, 1, 1, 32));
    scene.add(new SpecialShot(-5400, -1020, 1, 1, 32));
    // RadialShooters pair up 400 apart, the first at y -1300 and the second at -1100.
    scene.add(new RadialShooter(-6100, -1300, 32));
    scene.add(new RadialShooter(-6500, -1100, 32));
    // The first ground run starts here, after the air run above, and goes back over x from -1200
    // to -6300.
    scene.add(new SwayingCaneEnemy(-1200, -240, 1, 32));
    scene.add(new SwayingCaneEnemy(-1400, -240, 1, 32));
    scene.add(new SwayingCaneEnemy(-1600, -240, 1, 32));
    scene.add(new EnemyShooter(-2100, -180, 1, 32));
    scene.add(new HeavyShotEnemy(-2700, -240, 1, 32));
    scene.add(new HeavyShotEnemy(-3000, -240, 1, 32));
    scene.add(new SingleShotEnemy(-3600, -180, 1, 32));
    scene.add(new SwayingCaneEnemy(-3900, -180, 1, 32));
    scene.add(new SingleShotEnemy(-4200, -180, 1, 32));
    scene.add(new WaveEnemy(-4800, -300, 1, 32));
    scene.add(new WaveEnemy(-5100, -300, 1, 32));
    scene.add(new EnemyShooter(-5700, -180, 1, 32));
    scene.add(new SwayingCaneEnemy(-6000, -180, 1, 32));
    scene.add(new EnemyShooter(-6300, -180, 1, 32));
    scene.add(new EnergyItem(-7500, -300));
    scene.add(new SpecialShot(-8100, -1200, 1, 1, 32));
    scene.add(new SpecialShot(-8400, -1200, 1, 1, 32));
    spawnCircle(-9100, -1250, 32, 3);
    spawnCircle(-9500, -1250, 32, 4);
    scene.add(new SpecialShot(-10200, -1200, 1, 1, 32));
    scene.add(new SpecialShot(-10500, -1200, 1, 1, 32));
    // Four circles form a 2 x 2 block on x -11800/-12200 and y -1250/-850; diagonal corners share
    // the last argument, 3 on one diagonal and 5 on the other.
    spawnCircle(-11800, -1250, 32, 3);
    spawnCircle(-11800, -850, 32, 5);
    spawnCircle(-12200, -1250, 32, 5);
    spawnCircle(-12200, -850, 32, 3);
    scene.add(new SpecialShot(-13500, -1140, 1, 1, 32));
    scene.add(new SpecialShot(-13800, -1140, 1, 1, 32));
    scene.add(new RadialShooter(-14500, -1300, 32));
    scene.add(new RadialShooter(-14900, -1100, 32));

    scene.add(new SpecialShot(-15600, -1140, 1, 1, 32));
    scene.add(new SpecialShot(-15900, -1140, 1, 1, 32));

    // The second ground run covers x -8700 to -15000, the same stretch as the air run just above
    // it.
    scene.add(new SwayingCaneEnemy(-8700, -180, 1, 32));
    scene.add(new EnemyShooter(-9000, -180, 1, 32));
    scene.add(new ArcShooter(-9600, -240, 32));
    scene.add(new HeavyShotEnemy(-9900, -240, 1, 32));
    scene.add(new SwayingCaneEnemy(-10500, -180, 1, 32));
    scene.add(new SingleShotEnemy(-10800, -180, 1, 32));
    scene.add(new ArcShooter(-11400, -240, 32));
    scene.add(new EnemyShooter(-11700, -240, 1, 32));
    scene.add(new ArcShooter(-12300, -180, 32));
    scene.add(new HeavyShotEnemy(-12600, -180, 1, 32));
    scene.add(new ArcShooter(-12900, -180, 32));
    scene.add(new EnemyShooter(-13500, -300, 1, 32));
    scene.add(new HeavyShotEnemy(-13800, -300, 1, 32));
    scene.add(new ArcShooter(-14400, -180, 32));
    scene.add(new ArcShooter(-15000, -300, 32));

    spawnCircle(-17200, -1250, 32, 3);
    spawnCircle(-17600, -1250, 32, 4);
    // These four SpecialShots form a vertical column at one x instead of a pair, 150 apart in y
    // from -960 to -510.
    scene.add(new SpecialShot(-18300, -960, 1, 1, 32));
    scene.add(new SpecialShot(-18300, -810, 1, 1, 32));
    scene.add(new SpecialShot(-18300, -660, 1, 1, 32));
    scene.add(new SpecialShot(-18300, -510, 1, 1, 32));
    // RadialShooters alternate x between -19600 and -20000 while y steps by 100 from -1300 to
    // -900.
    scene.add(new RadialShooter(-19600, -1300, 32));
    scene.add(new RadialShooter(-20000, -1200, 32));
    scene.add(new RadialShooter(-19600, -1000, 32));
    scene.add(new RadialShooter(-20000, -900, 32));
    scene.add(new SpecialShot(-13500, -1140, 1, 1, 32));
    scene.add(new SpecialShot(-13800, -1140, 1, 1, 32));
    scene.add(new SpecialShot(-21300, -1140, 1, 1, 32));
    scene.add(new SpecialShot(-21600, -1140, 1, 1, 32));
    // spawnEffectRing and EnergyItem share (-22500, -1250); the next such pair at (-23100, -400)
    // passes -0.04, the only negative final argument to a ring call in this file.
    spawnEffectRing(-22500, -1250, 32, 5, 200, 0.04);
    scene.add(new EnergyItem(-22500, -1250));
    scene.add(new EnemyShooter(-17100, -180, 1, 32));
    scene.add(new SwayingCaneEnemy(-17200, -180, 1, 32));
    scene.add(new EnemyShooter(-17400, -180, 1, 32));
    scene.add(new EnemyShooter(-18000, -240, 1, 32));
    scene.add(new EnemyShooter(-18300, -240, 1, 32));
    scene.add(new SwayingCaneEnemy(-19200, -300, 1, 32));
    scene.add(new SwayingCaneEnemy(-19400, -300, 1, 32));
    scene.add(new EnemyShooter(-18900, -300, 1, 32));
    scene.add(new EnemyShooter(-19500, -300, 1, 32));
    scene.add(new EnemyShooter(-19800, -300, 1, 32));
    scene.add(new EnemyShooter(-20400, -240, 1, 32));
    scene.add(new EnemyShooter(-20700, -240, 1, 32));
    scene.add(new SwayingCaneEnemy(-20600, -240, 1, 32));
    spawnEffectRing(-23100, -400, 32, 5, 200, -0.04);
    scene.add(new EnergyItem(-23100, -400));
    scene.add(new SpecialShot(-24300, -1260, 1, 1, 32));
    scene.add(new SpecialShot(-24600, -1260, 1, 1, 32));
    scene.add(new RadialShooter(-25200, -1300, 32));
    scene.add(new RadialShooter(-25500, -1100, 32));
    scene.add(new RadialShooter(-25800, -1300, 32));
    scene.add(new SpecialShot(-26400, -1260, 1, 1, 32));
    scene.add(new SpecialShot(-26700, -1260, 1, 1, 32));

    // The final ring passes 7 where the earlier effect rings pass 5, and its x matches the last
    // ArcShooter at -28200.
    spawnEffectRing(-28200, -1200, 32, 7, 200, 0.04);

    // Ground enemies to the end of the stage run 300 apart in small groups, with 600 between
    // groups, e.g. -24000 to -24600 and then -25200 to -25800.
    scene.add(new ArcShooter(-24000, -180, 32));
    scene.add(new SingleShotEnemy(-24300, -180, 1, 32));
    scene.add(new ArcShooter(-24600, -180, 32));

    scene.add(new ArcShooter(-25200, -240, 32));
    scene.add(new HeavyShotEnemy(-25500, -240, 1, 32));
    scene.add(new ArcShooter(-25800, -240, 32));

    scene.add(new ArcShooter(-26400, -180, 32));

    scene.add(new EnemyShooter(-26700, -180, 1, 32));
    scene.add(new ArcShooter(-27000, -180, 32));
    scene.add(new ArcShooter(-27600, -240, 32));
    scene.add(new ArcShooter(-28200, -240, 32));

  }


}
