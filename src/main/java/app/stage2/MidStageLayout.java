/*
 * Builds a stage with bounds of -29000 to 0. buildStage passes buildCollisionGrid a table of
 * four-int and one-int rows after a leading {8,3}. It then mixes direct addObject calls with the
 * inherited spawnCircle, spawnBurst and spawnEffectRing helpers, none of which receives stagePort.
 * Most enemy constructors take two doubles and a trailing 32 or 64, while GhostEnemy takes a
 * single double.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.Missile;
import app.enemy.RadialShooter;
import app.enemy.RingShooter;
import app.enemy.GhostEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class MidStageLayout extends StageScene {
  public MidStageLayout() {
    bounds = new int[] {-29000, 0};
  }

  @Override
  public void buildStage(SyncList sprites, SyncList effects, GameHost stagePort) {
    // Every four-int row has 1 as its second value. Rows starting with 3 end in 1300 and rows
    // starting with 4 end in 0, except the last two, {3,1,16,0} and {3,1,4,0}. One-int rows hold
    // multiples of 300 from 900 to 2100.
    buildCollisionGrid(sprites,
        new int[][]{{8, 3}, {3, 1, 11, 1300}, {1800}, {4, 1, 15, 0}, {4, 1, 7, 0}, {1800}, {4, 1, 13, 0},
                      {4, 1, 5, 0}, {2100}, {3, 1, 16, 1300}, {3, 1, 7, 1300}, {1500}, {3, 1, 13, 1300}, {1500},
                      {3, 1, 10, 1300}, {1800}, {4, 1, 16, 0}, {4, 1, 6, 0}, {1800}, {3, 1, 13, 1300}, {900}, {3, 1, 7, 1300},
                      {900}, {3, 1, 13, 1300}, {1500}, {4, 1, 17, 0}, {1500}, {4, 1, 12, 0}, {1500}, {4, 1, 8, 0}, {1800},
                      {3, 1, 16, 1300}, {3, 1, 5, 1300}, {1800}, {4, 1, 13, 0}, {1200}, {4, 1, 8, 0}, {1200}, {4, 1, 13, 0},
                      {2100}, {3, 1, 16, 0}, {3, 1, 4, 0}},
        false);

    // Three RingShooters and then two ArmEnemies keep the same 300 spacing at the same second
    // value of -1400.
    stagePort.addObject(new RingShooter(-300.0, -1400.0, 64));
    stagePort.addObject(new RingShooter(-600.0, -1400.0, 64));
    stagePort.addObject(new RingShooter(-900.0, -1400.0, 64));
    stagePort.addObject(new ArmEnemy(-1200.0, -1400.0, 32));
    stagePort.addObject(new ArmEnemy(-1500.0, -1400.0, 32));

    // Both calls share the first value -2250 and a last int of 4, stacked at second values -1000
    // and -400.
    spawnCircle(-2250.0, -1000.0, 0, 4);
    spawnBurst(-2250.0, -400.0, 0, 4);

    // Four RingShooters form a rectangle with first values -4000 and -4400 and second values -1060
    // and -320. The RadialShooter sits at -4200, -700, near its centre of -690.
    stagePort.addObject(new RingShooter(-4000.0, -1060.0, 64));
    stagePort.addObject(new RingShooter(-4400.0, -1060.0, 64));
    stagePort.addObject(new RingShooter(-4000.0, -320.0, 64));
    stagePort.addObject(new RingShooter(-4400.0, -320.0, 64));
    stagePort.addObject(new RadialShooter(-4200.0, -700.0, 64));
    stagePort.addObject(new RadialShooter(-6000.0, -1000.0, 64));
    stagePort.addObject(new RadialShooter(-6000.0, -150.0, 64));
    // Two columns of three ArmEnemies, spaced 100 apart in the second value, sit 200 either side
    // of the RadialShooters at -6000.
    stagePort.addObject(new ArmEnemy(-5800.0, -670.0, 32));
    stagePort.addObject(new ArmEnemy(-5800.0, -570.0, 32));
    stagePort.addObject(new ArmEnemy(-5800.0, -470.0, 32));
    stagePort.addObject(new ArmEnemy(-6200.0, -670.0, 32));
    stagePort.addObject(new ArmEnemy(-6200.0, -570.0, 32));
    stagePort.addObject(new ArmEnemy(-6200.0, -470.0, 32));

    // This is a vertical triple at -7950: spawnCircle above and below, spawnBurst between them.
    // The third int runs 64, 32, 64.
    spawnCircle(-7950.0, -1270.0, 64, 3);
    spawnBurst(-7950.0, -720.0, 32, 4);
    spawnCircle(-7950.0, -200.0, 64, 3);

    stagePort.addObject(new Missile(-8700.0, -100.0, 32));
    stagePort.addObject(new Missile(-8700.0, -1100.0, 32));
    stagePort.addObject(new ArmEnemy(-9300.0, -940.0, 32));
    stagePort.addObject(new ArmEnemy(-9600.0, -940.0, 32));
    stagePort.addObject(new RingShooter(-9300.0, -680.0, 64));
    stagePort.addObject(new RingShooter(-9600.0, -680.0, 64));
    // GhostEnemy is built from a first value alone, with no second position or trailing int.
    stagePort.addObject(new GhostEnemy(-10200.0));
    stagePort.addObject(new ArmEnemy(-10800.0, -760.0, 32));
    stagePort.addObject(new ArmEnemy(-11100.0, -760.0, 32));
    stagePort.addObject(new RingShooter(-10800.0, -500.0, 64));
    stagePort.addObject(new RingShooter(-11100.0, -500.0, 64));
    stagePort.addObject(new RadialShooter(-10950.0, -300.0, 64));
    stagePort.addObject(new Missile(-11700.0, -300.0, 32));
    stagePort.addObject(new Missile(-11700.0, -900.0, 32));
    // The two EnergyItems sit at -11650, 50 before the Missile pair, with second values of -1300
    // and -200.
    stagePort.addObject(new EnergyItem(-11650.0, -1300.0));
    stagePort.addObject(new EnergyItem(-11650.0, -200.0));

    // This is the same vertical triple as at -7950, but spawnBurst passes a last int of 3 instead
    // of 4.
    spawnCircle(-12900.0, -1160.0, 64, 3);
    spawnBurst(-12900.0, -690.0, 32, 3);
    spawnCircle(-12900.0, -200.0, 64, 3);

    stagePort.addObject(new RadialShooter(-14550.0, -300.0, 64));
    stagePort.addObject(new ArmEnemy(-14400.0, -680.0, 32));
    stagePort.addObject(new ArmEnemy(-14700.0, -680.0, 32));
    stagePort.addObject(new RadialShooter(-15450.0, -1200.0, 64));
    stagePort.addObject(new ArmEnemy(-15300.0, -320.0, 32));
    stagePort.addObject(new ArmEnemy(-15600.0, -320.0, 32));
    stagePort.addObject(new RadialShooter(-16350.0, -300.0, 64));
    stagePort.addObject(new ArmEnemy(-16200.0, -680.0, 32));
    stagePort.addObject(new ArmEnemy(-16500.0, -680.0, 32));
    // Three blocks start at -17800, -19300 and -20800, each 1500 apart. Each block has two
    // RingShooters high, two RadialShooters low, and then a GhostEnemy 400 past its second pair.
    stagePort.addObject(new RingShooter(-17800.0, -1400.0, 64));
    stagePort.addObject(new RingShooter(-18200.0, -1300.0, 64));
    stagePort.addObject(new RadialShooter(-17800.0, -300.0, 64));
    stagePort.addObject(new RadialShooter(-18200.0, -400.0, 64));
    stagePort.addObject(new GhostEnemy(-18600.0));
    stagePort.addObject(new RingShooter(-19300.0, -1400.0, 64));
    stagePort.addObject(new RingShooter(-19700.0, -1300.0, 64));
    stagePort.addObject(new RadialShooter(-19300.0, -300.0, 64));
    stagePort.addObject(new RadialShooter(-19700.0, -400.0, 64));
    stagePort.addObject(new GhostEnemy(-20100.0));
    stagePort.addObject(new RingShooter(-20800.0, -1400.0, 64));
    stagePort.addObject(new RingShooter(-21200.0, -1300.0, 64));
    stagePort.addObject(new RadialShooter(-20800.0, -200.0, 64));
    stagePort.addObject(new RadialShooter(-21200.0, -300.0, 64));
    stagePort.addObject(new GhostEnemy(-21600.0));
    stagePort.addObject(new EnergyItem(-21900.0, -300.0));

    // This third vertical triple uses spawnCircle for all three calls, with the middle one passing
    // 0 and a last int of 4.
    spawnCircle(-22650.0, -1220.0, 64, 3);
    spawnCircle(-22650.0, -660.0, 0, 4);
    spawnCircle(-22650.0, -150.0, 32, 3);

    stagePort.addObject(new GhostEnemy(-23400.0));
    stagePort.addObject(new GhostEnemy(-23700.0));
    // The RingShooter pairs here are 400 apart and pass 32, and each is matched by a RadialShooter
    // passing 64.
    stagePort.addObject(new RingShooter(-24200.0, -940.0, 32));
    stagePort.addObject(new RingShooter(-24600.0, -940.0, 32));
    stagePort.addObject(new RadialShooter(-24600.0, -400.0, 64));
    stagePort.addObject(new RingShooter(-25600.0, -640.0, 32));
    stagePort.addObject(new RingShooter(-26000.0, -640.0, 32));
    stagePort.addObject(new RadialShooter(-25800.0, -1300.0, 64));
    stagePort.addObject(new RingShooter(-26800.0, -940.0, 32));
    stagePort.addObject(new RingShooter(-27200.0, -940.0, 32));
    stagePort.addObject(new RadialShooter(-27000.0, -400.0, 64));

    // Both closing calls share the point -28200, -650 and a last int of 5. spawnEffectRing adds
    // 250.0 and -0.03, whereas ShortStageLayout passes 150.0 and 0.02.
    spawnCircle(-28200.0, -650.0, 64, 5);
    spawnEffectRing(-28200.0, -650.0, 32, 5, 250.0, -0.03);
  }
}
