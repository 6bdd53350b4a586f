/*
 * Builds a longer stage. The constructor sets bounds to -29000 and 0. buildStage passes a grid
 * table to buildCollisionGrid and then adds every enemy and item directly through
 * stagePort.addObject, with no spawn helpers. Every enemy constructor ends in 64 or 32: 64 for
 * each placement up to -14400 and for the five at -19200 to -19800, and 32 for the rest. The calls
 * are grouped rather than sorted by first argument; for example, BazookaBoss at -3600 is added
 * before EnemyShooter at -3000.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.BazookaBoss;
import app.enemy.CaneBoss;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LongStageLayout extends StageScene {
  public LongStageLayout() {
    // The lowest first argument used below is -28500, which stays inside this -29000 limit.
    bounds = new int[] {-29000, 0};
  }

  @Override
  public void buildStage(SyncList sprites, SyncList effects, GameHost stagePort) {
    // Rows hold one, two or four ints, and one-int rows hold 900 or 600. Every four-int row has 1
    // as its second value. Its first value is 3 except in {2,1,15,200}, its third is one of 6, 9,
    // 11, 12 or 15, and its last is 2, 100 or 200.
    buildCollisionGrid(sprites,
        new int[][]{{8, 3}, {3, 1, 15, 200}, {900}, {2, 2}, {2, 4}, {2, 2}, {3, 1, 15, 200}, {900}, {2, 2},
                      {2, 5}, {2, 2}, {3, 1, 15, 200}, {900}, {4, 2}, {3, 1, 11, 200}, {900}, {2, 2}, {3, 1, 15, 200}, {900},
                      {2, 2}, {3, 1, 11, 200}, {900}, {2, 2}, {3, 1, 15, 200}, {900}, {2, 2}, {2, 4}, {2, 6}, {3, 1, 11, 2},
                      {2, 2}, {3, 1, 15, 2}, {2, 2}, {2, 5}, {2, 8}, {2, 2}, {2, 1, 15, 200}, {600}, {2, 2}, {2, 10}, {2, 8},
                      {2, 6}, {600}, {3, 1, 6, 100}, {900}, {2, 1}, {3, 1, 9, 200}, {900}, {2, 1}, {3, 1, 12, 200}, {5, 2}},
        false);

    // MultiShotEnemies at first values -900 and -1500 are each paired at -1300 and -700. That
    // places CaneBoss at (-1200, -1000), the exact midpoint both ways.
    stagePort.addObject(new MultiShotEnemy(-900.0, -1300.0, 1, 64));
    stagePort.addObject(new MultiShotEnemy(-900.0, -700.0, 1, 64));
    stagePort.addObject(new CaneBoss(-1200.0, -1000.0, 0, 64));
    stagePort.addObject(new MultiShotEnemy(-1500.0, -1300.0, 1, 64));
    stagePort.addObject(new MultiShotEnemy(-1500.0, -700.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-1200.0, -240.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-1500.0, -240.0, 1, 64));
    // A SingleShotEnemy pair 300 apart at -960 brackets the RockGuarder at their midpoint of
    // -2250. The same layout repeats at -4950.
    stagePort.addObject(new SingleShotEnemy(-2100.0, -960.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-2400.0, -960.0, 1, 64));
    stagePort.addObject(new RockGuarder(-2250.0, -600.0, 64));
    // BazookaBoss and RockGuarder take no 0 or 1 argument before the trailing 64 or 32.
    stagePort.addObject(new BazookaBoss(-3600.0, -1300.0, 64));
    stagePort.addObject(new EnemyShooter(-3000.0, -180.0, 1, 64));
    stagePort.addObject(new HeavyShotEnemy(-3600.0, -300.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-4200.0, -180.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-4800.0, -960.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-5100.0, -960.0, 1, 64));
    stagePort.addObject(new RockGuarder(-4950.0, -600.0, 64));
    stagePort.addObject(new EnemyShooter(-5700.0, -180.0, 1, 64));
    stagePort.addObject(new HeavyShotEnemy(-6300.0, -360.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-6900.0, -180.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-7500.0, -960.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-7800.0, -960.0, 1, 64));
    stagePort.addObject(new EnemyShooter(-8400.0, -180.0, 1, 64));
    stagePort.addObject(new HeavyShotEnemy(-8700.0, -180.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-9000.0, -180.0, 1, 64));
    // EnergyItem takes only two doubles and none of the trailing 64 or 32 values.
    stagePort.addObject(new EnergyItem(-9750.0, -300.0));
    // Eight MultiShotEnemies run 500 apart from -9900 to -13400, alternating second values of
    // -1300 and -1200. The three CaneBosses added next sit 1500 apart at -10500, -12000 and
    // -13500.
    stagePort.addObject(new MultiShotEnemy(-9900.0, -1300.0, 1, 64));
    stagePort.addObject(new MultiShotEnemy(-10400.0, -1200.0, 1, 64));
    stagePort.addObject(new MultiShotEnemy(-10900.0, -1300.0, 1, 64));
    stagePort.addObject(new MultiShotEnemy(-11400.0, -1200.0, 1, 64));
    stagePort.addObject(new MultiShotEnemy(-11900.0, -1300.0, 1, 64));
    stagePort.addObject(new MultiShotEnemy(-12400.0, -1200.0, 1, 64));
    stagePort.addObject(new MultiShotEnemy(-12900.0, -1300.0, 1, 64));
    stagePort.addObject(new MultiShotEnemy(-13400.0, -1200.0, 1, 64));
    stagePort.addObject(new CaneBoss(-10500.0, -800.0, 0, 64));
    stagePort.addObject(new CaneBoss(-12000.0, -600.0, 0, 64));
    stagePort.addObject(new CaneBoss(-13500.0, -800.0, 0, 64));
    stagePort.addObject(new EnemyShooter(-9600.0, -720.0, 1, 64));
    stagePort.addObject(new EnemyShooter(-9900.0, -720.0, 1, 64));
    stagePort.addObject(new HeavyShotEnemy(-10500.0, -180.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-11100.0, -960.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-11400.0, -960.0, 1, 64));
    stagePort.addObject(new HeavyShotEnemy(-12000.0, -180.0, 1, 64));
    stagePort.addObject(new EnemyShooter(-12600.0, -720.0, 1, 64));
    stagePort.addObject(new EnemyShooter(-12900.0, -720.0, 1, 64));
    stagePort.addObject(new HeavyShotEnemy(-13500.0, -180.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-14100.0, -960.0, 1, 64));
    stagePort.addObject(new SingleShotEnemy(-14400.0, -960.0, 1, 64));
    // These EnergyItems reuse the first values of the SingleShotEnemy pair just above, but sit at
    // -300 instead of -960.
    stagePort.addObject(new EnergyItem(-14100.0, -300.0));
    stagePort.addObject(new EnergyItem(-14400.0, -300.0));
    // From here the trailing value drops to 32, except for the -19200 to -19800 cluster further
    // down, which keeps 64.
    stagePort.addObject(new MultiShotEnemy(-15600.0, -1300.0, 1, 32));
    stagePort.addObject(new MultiShotEnemy(-15600.0, -700.0, 1, 32));
    // This uses the same midpoint layout as the opening cluster: (-15600 + -16200) / 2 gives
    // -15900, with RockGuarder in the centre.
    stagePort.addObject(new RockGuarder(-15900.0, -1000.0, 32));
    stagePort.addObject(new MultiShotEnemy(-16200.0, -1300.0, 1, 32));
    stagePort.addObject(new MultiShotEnemy(-16200.0, -700.0, 1, 32));
    // The first value steps by 600 and the second by 120, giving -180, -300 and -420. The
    // EnemyShooter trio from -19200 steps its second value by 180 instead.
    stagePort.addObject(new SingleShotEnemy(-15000.0, -180.0, 1, 32));
    stagePort.addObject(new SingleShotEnemy(-15600.0, -300.0, 1, 32));
    stagePort.addObject(new SingleShotEnemy(-16200.0, -420.0, 1, 32));
    stagePort.addObject(new HeavyShotEnemy(-16800.0, -720.0, 1, 32));
    stagePort.addObject(new HeavyShotEnemy(-17100.0, -720.0, 1, 32));
    stagePort.addObject(new SingleShotEnemy(-17700.0, -180.0, 1, 32));
    stagePort.addObject(new HeavyShotEnemy(-18300.0, -960.0, 1, 32));
    stagePort.addObject(new HeavyShotEnemy(-18600.0, -960.0, 1, 32));
    stagePort.addObject(new EnemyShooter(-19200.0, -180.0, 1, 32));
    stagePort.addObject(new EnemyShooter(-19800.0, -360.0, 1, 32));
    stagePort.addObject(new EnemyShooter(-20400.0, -540.0, 1, 32));
    // This repeats the opening five-object cluster, centred on CaneBoss at (-19500, -1000), and
    // keeps 64 amid the 32 placements.
    stagePort.addObject(new MultiShotEnemy(-19200.0, -1300.0, 1, 64));
    stagePort.addObject(new MultiShotEnemy(-19200.0, -700.0, 1, 64));
    stagePort.addObject(new CaneBoss(-19500.0, -1000.0, 0, 64));
    stagePort.addObject(new MultiShotEnemy(-19800.0, -1300.0, 1, 64));
    stagePort.addObject(new MultiShotEnemy(-19800.0, -700.0, 1, 64));
    stagePort.addObject(new HeavyShotEnemy(-21000.0, -180.0, 1, 32));
    stagePort.addObject(new SingleShotEnemy(-21600.0, -960.0, 1, 32));
    stagePort.addObject(new CaneBoss(-21600.0, -500.0, 0, 32));
    stagePort.addObject(new HeavyShotEnemy(-22200.0, -180.0, 1, 32));
    stagePort.addObject(new EnemyShooter(-22800.0, -660.0, 1, 32));
    stagePort.addObject(new HeavyShotEnemy(-23400.0, -540.0, 1, 32));
    stagePort.addObject(new SingleShotEnemy(-24000.0, -420.0, 1, 32));
    stagePort.addObject(new EnergyItem(-24600.0, -300.0));
    stagePort.addObject(new RockGuarder(-25400.0, -1200.0, 32));
    stagePort.addObject(new EnemyShooter(-25200.0, -420.0, 1, 32));
    stagePort.addObject(new EnemyShooter(-25500.0, -420.0, 1, 32));
    // HeavyShotEnemy passes 0 as its third argument only here and at -27600; every other one
    // passes 1.
    stagePort.addObject(new HeavyShotEnemy(-26100.0, -120.0, 0, 32));
    stagePort.addObject(new BazookaBoss(-26900.0, -1300.0, 32));
    stagePort.addObject(new HeavyShotEnemy(-26700.0, -600.0, 1, 32));
    stagePort.addObject(new HeavyShotEnemy(-27000.0, -600.0, 1, 32));
    stagePort.addObject(new HeavyShotEnemy(-27600.0, -120.0, 0, 32));
    // This is the only CaneBoss given 1 as its third argument; all the others pass 0.
    stagePort.addObject(new CaneBoss(-28400.0, -1400.0, 1, 32));
    stagePort.addObject(new SingleShotEnemy(-28200.0, -780.0, 1, 32));
    stagePort.addObject(new SingleShotEnemy(-28500.0, -780.0, 1, 32));
    stagePort.addObject(new HeavyShotEnemy(-27600.0, -120.0, 0, 32));
    stagePort.addObject(new HeavyShotEnemy(-28200.0, -180.0, 1, 32));
  }
}
