/*
 * Sets up a story-phase stage from x -29000 to 0. buildStage builds the walls from a long row
 * table, then places circles through spawnCircle and individual enemies and energy items through
 * the host, grouped by x. It finishes by storing a SpinBoss in mineView and adding it. The
 * placement order in the code does not follow x: the -14200 to -16400 group, for example, lists
 * its turrets before the gun enemies that flank them.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.SpinBoss;
import app.enemy.EnemyShooter;
import app.enemy.GunEnemy;
import app.enemy.GunTurret;
import app.enemy.RadialShooter;
import app.enemy.RingShooter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LongRunStage extends StageScene {

  public LongRunStage() {
    groundLimitY = -200;
    stageOffsetY = MODE_INTRO;
    bounds = new int[]{-29000, 0};
    setPhase(MODE_STORY);
  }

  @Override
  public void buildStage(SyncList walls, SyncList items, GameHost stage) {
    // Rows come in one, two or four numbers. The four-number runs appear in pairs that share their
    // first two values, the first carrying 17, 20 or 23 and the second 0 and 0. Around each {600}
    // row the same run is listed forward, then backward.
    int[][] p0 = {
        {8, 3},
        {3, 8, 17, 1},
        {3, 8, 0, 0},
        {2, 5, 20, 1},
        {2, 5, 0, 0},
        {2, 2, 23, 1},
        {1, 3, 12, 100},
        {2, 2, 0, 0},
        {600},
        {2, 2, 23, 1},
        {2, 2, 0, 0},
        {2, 5, 20, 1},
        {2, 5, 0, 0},
        {3, 8, 17, 1},
        {3, 8, 0, 0},
        {2, 2},
        {4, 4},
        {2, 2},
        {3, 8, 17, 1},
        {3, 8, 0, 0},
        {2, 5, 20, 1},
        {2, 5, 0, 0},
        {2, 2, 23, 1},
        {2, 2, 0, 0},
        {2, 1, 6, 1150},
        {600},
        {2, 2, 23, 1},
        {2, 2, 0, 0},
        {2, 5, 20, 1},
        {2, 5, 0, 0},
        {3, 8, 17, 1},
        {3, 8, 0, 0},
        {3, 2},
        {4, 2, 17, 1},
        {4, 3},
        {3, 2},
        {3, 8, 17, 1},
        {3, 8, 0, 0},
        {2, 5, 20, 1},
        {2, 5, 0, 0},
        {2, 2, 23, 1},
        {2, 2, 0, 0},
        {600},
        {2, 2, 23, 1},
        {2, 2, 0, 0},
        {2, 5, 20, 1},
        {1, 3, 12, 100},
        {2, 5, 0, 0},
        {3, 8, 17, 1},
        {3, 8, 0, 0},
        {3, 2, 23, 2},
        {4, 2, 7, 2},
        {3, 2, 23, 1},
        {-2100},
        {10, 2},
        {3, 8, 17, 1},
        {3, 8, 0, 0},
        {2, 5, 20, 1},
        {2, 5, 0, 0},
        {2, 2, 23, 1},
        {2, 2, 0, 0},
        {600},
        {2, 2, 23, 1},
        {2, 2, 0, 0},
        {2, 5, 20, 1},
        {2, 5, 0, 0},
        {3, 8, 17, 1},
        {3, 8, 0, 0},
    };

    buildCollisionGrid(walls, p0, false);
    // spawnCircle gets 64 or 1 as its third argument, and the two values alternate for circles set
    // at the same x, as at -4800, -5400 and -27000.
    spawnCircle(-500, -1300, 64, 4);
    spawnCircle(-1500, -400, 1, 4);
    stage.addEnemy(new RadialShooter(-4200, -700));
    spawnCircle(-4800, -1200, 1, 4);
    spawnCircle(-4800, -400, 64, 4);
    spawnCircle(-5400, -1000, 64, 4);
    spawnCircle(-5400, -500, 1, 4);

    // Each of the first three RadialShooters, at -4200, -11400 and -19200, has an EnergyItem at
    // the same x with y -1300, 600 units from the shooter's y.
    stage.addEnemy(new EnergyItem(-4200, -1300));
    stage.addEnemy(new EnemyShooter(-6800, -180, 0, 64));
    stage.addEnemy(new EnemyShooter(-7000, -180, 0, 64));
    stage.addEnemy(new EnemyShooter(-7500, -300, 0, 64));
    stage.addEnemy(new EnemyShooter(-7800, -300, 0, 64));
    stage.addEnemy(new EnemyShooter(-8100, -300, 0, 64));
    stage.addEnemy(new EnemyShooter(-8600, -180, 0, 64));
    stage.addEnemy(new EnemyShooter(-8800, -180, 0, 64));

    spawnCircle(-6900, -1100, 64, 4);
    spawnCircle(-7800, -1200, 1, 3);
    spawnCircle(-8700, -1100, 64, 4);

    stage.addEnemy(new RadialShooter(-11400, -700));
    stage.addEnemy(new EnergyItem(-11400, -1300));

    // Five RingShooters are stacked at x -12000, 200 units apart from y -1100 to -300.
    stage.addEnemy(new RingShooter(-12000, -1100, 1));
    stage.addEnemy(new RingShooter(-12000, -900, 1));
    stage.addEnemy(new RingShooter(-12000, -700, 1));
    stage.addEnemy(new RingShooter(-12000, -500, 1));
    stage.addEnemy(new RingShooter(-12000, -300, 1));

    // The turrets sit at y -1460 and -240, between the GunEnemy pairs at x -14200 and -16400 that
    // frame them.
    stage.addEnemy(new GunTurret(-15100, -1460, 0));
    stage.addEnemy(new GunTurret(-15500, -1460, 0, 64));
    stage.addEnemy(new GunTurret(-15300, -240, 0, 64));

    stage.addEnemy(new GunEnemy(-14200, -1300, 0));
    stage.addEnemy(new GunEnemy(-14200, -400, 0, 64));
    stage.addEnemy(new GunEnemy(-16400, -1300, 0, 64));
    stage.addEnemy(new GunEnemy(-16400, -400, 0));

    stage.addEnemy(new RadialShooter(-19200, -700));
    stage.addEnemy(new EnergyItem(-19200, -1300));
    stage.addEnemy(new EnemyShooter(-17100, -480, 0, 64));
    stage.addEnemy(new EnemyShooter(-17400, -480, 0, 64));

    stage.addEnemy(new EnemyShooter(-18000, -300, 0, 64));

    stage.addEnemy(new EnemyShooter(-18600, -120, 0, 64));
    stage.addEnemy(new EnemyShooter(-19800, -120, 0, 64));
    stage.addEnemy(new EnemyShooter(-20400, -300, 0, 64));

    stage.addEnemy(new EnemyShooter(-21000, -480, 0, 64));
    stage.addEnemy(new EnemyShooter(-21300, -480, 0, 64));

    // An upper line of RingShooters at y -1200 and -1300 faces a lower line at y -300 over the
    // same x span, -21900 to -24300. EnemyShooters sit between them at y -600.
    stage.addEnemy(new RingShooter(-21900, -1200, 1));
    stage.addEnemy(new RingShooter(-22200, -1200, 1));
    stage.addEnemy(new RingShooter(-22800, -1300, 1));
    stage.addEnemy(new RingShooter(-23100, -1300, 1));
    stage.addEnemy(new RingShooter(-23400, -1300, 1));
    stage.addEnemy(new RingShooter(-24000, -1200, 1));
    stage.addEnemy(new RingShooter(-24300, -1200, 1));

    stage.addEnemy(new RingShooter(-21900, -300, 1));
    stage.addEnemy(new RingShooter(-22200, -300, 1));
    stage.addEnemy(new RingShooter(-22800, -300, 1));
    stage.addEnemy(new RingShooter(-23100, -300, 1));
    stage.addEnemy(new RingShooter(-23400, -300, 1));
    stage.addEnemy(new RingShooter(-23300, -300, 1));
    stage.addEnemy(new RingShooter(-24000, -300, 1));
    stage.addEnemy(new RingShooter(-24300, -300, 1));

    stage.addEnemy(new EnemyShooter(-22800, -600, 0, 64));
    stage.addEnemy(new EnemyShooter(-23100, -600, 0, 64));
    stage.addEnemy(new EnemyShooter(-23400, -600, 0, 64));

    stage.addEnemy(new RadialShooter(-27000, -700));
    spawnCircle(-27000, -1300, 64, 4);
    spawnCircle(-27000, -400, 1, 4);


    // These GunTurrets repeat the height sequence of the EnemyShooter run from -17100 to -21300:
    // -480, -480, -300, -120, -120, -300, -480, -480.
    stage.addEnemy(new GunTurret(-24900, -480, 0));
    stage.addEnemy(new GunTurret(-25200, -480, 0, 64));
    stage.addEnemy(new GunTurret(-25800, -300, 0));

    stage.addEnemy(new GunTurret(-26400, -120, 0, 64));
    stage.addEnemy(new GunTurret(-27600, -120, 0, 64));
    stage.addEnemy(new GunTurret(-28200, -300, 0));
    stage.addEnemy(new GunTurret(-28800, -480, 0, 64));
    stage.addEnemy(new GunTurret(-28900, -480, 0));

    // SpinBoss goes into the inherited mineView field as well as to the host, at x -1100 near the
    // zero end of the bounds.
    mineView = new SpinBoss(-1100, -280, false);
    stage.addEnemy(mineView);
  }
}
