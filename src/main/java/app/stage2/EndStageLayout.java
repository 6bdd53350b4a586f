/*
 * Builds one stage scene. The constructor sets the inherited bounds pair. buildStage first passes
 * a table of int rows to buildCollisionGrid, then places enemies and items. Some objects go
 * straight to stagePort.addObject; others come from the inherited spawnBurst and spawnCircle
 * helpers, which take no GameHost argument and so cannot reach the stagePort parameter.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.EnemyShooter;
import app.enemy.HomingMissile;
import app.enemy.SpecialShot;
import app.enemy.AimingShooter;
import app.enemy.Missile;
import app.enemy.WaveEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class EndStageLayout extends StageScene {
  public EndStageLayout() {
    // Every first argument placed below lies between -1800 and -25700, so all of them fall inside
    // the -26000 to 0 range set here.
    bounds = new int[] {-26000, 0};
  }

  @Override
  public void buildStage(SyncList sprites, SyncList effects, GameHost stagePort) {
    // Each inner array holds one or two ints, and single-value rows such as {900} and {1200} sit
    // between the pairs. Inserting a row changes the array index of every row after it.
    buildCollisionGrid(sprites,
        new int[][]{{9, 3}, {900}, {5, 6}, {5, 3}, {4, 15}, {900}, {4, 3}, {5, 2}, {4, 3}, {900}, {3, 6}, {900},
                      {7, 15}, {900}, {12, 3}, {1200}, {4, 15}, {4, 8}, {5, 3}},
        false);

    // The helpers get positions and ints but no stagePort, so they can only add objects through
    // state inherited from StageScene.
    spawnBurst(-1800.0, -400.0, 0, 3);
    spawnBurst(-3400.0, -700.0, 1, 3);
    spawnBurst(-5200.0, -1100.0, 0, 4);

    stagePort.addObject(new HomingMissile(-6400.0, 1));
    spawnCircle(-6800.0, -1300.0, 1, 3);

    stagePort.addObject(new SpecialShot(-8400.0, -1300.0, 0, 0));
    stagePort.addObject(new SpecialShot(-8700.0, -1300.0, 0, 0));
    stagePort.addObject(new SpecialShot(-9000.0, -1300.0, 0, 0));

    stagePort.addObject(new EnemyShooter(-9600.0, -180.0, 0));
    // Only the middle shooter of this trio uses the four-argument form with a trailing 1.
    stagePort.addObject(new EnemyShooter(-10000.0, -180.0, 0, 1));
    stagePort.addObject(new EnemyShooter(-10400.0, -180.0, 0));

    stagePort.addObject(new HomingMissile(-10000.0, 1));

    stagePort.addObject(new SpecialShot(-11100.0, -1300.0, 0, 0));
    // As with the shooters above, only the middle shot of the trio passes the extra trailing 1.
    stagePort.addObject(new SpecialShot(-11400.0, -1300.0, 0, 0, 1));
    stagePort.addObject(new SpecialShot(-11700.0, -1300.0, 0, 0));

    spawnCircle(-13300.0, -700.0, 1, 3);
    stagePort.addObject(new EnergyItem(-14250.0, -300.0));

    // These five shots sit 300 apart at the same second value, and the first and third carry the
    // extra 1.
    stagePort.addObject(new SpecialShot(-15000.0, -1100.0, 1, 0, 1));
    stagePort.addObject(new SpecialShot(-15300.0, -1100.0, 1, 0));
    stagePort.addObject(new SpecialShot(-15600.0, -1100.0, 1, 0, 1));
    stagePort.addObject(new SpecialShot(-15900.0, -1100.0, 1, 0));
    stagePort.addObject(new SpecialShot(-16200.0, -1100.0, 1, 0));

    stagePort.addObject(new WaveEnemy(-16500.0, -960.0, 1, 1));

    stagePort.addObject(new AimingShooter(-18000.0, -600.0));
    // The AimingShooters alternate second values of -600 and -1000, and only the -1000 ones pass
    // the extra 1.
    stagePort.addObject(new AimingShooter(-18700.0, -1000.0, 1));
    stagePort.addObject(new AimingShooter(-19400.0, -600.0));
    stagePort.addObject(new AimingShooter(-20300.0, -1000.0, 1));

    stagePort.addObject(new EnemyShooter(-18200.0, -240.0, 0));
    stagePort.addObject(new EnemyShooter(-18700.0, -240.0, 0));
    stagePort.addObject(new EnemyShooter(-19200.0, -240.0, 0, 1));

    // All three objects share the first value -21900, and HomingMissile takes no second position
    // value.
    stagePort.addObject(new EnergyItem(-21900.0, -300.0));
    stagePort.addObject(new Missile(-21900.0, -600.0, 1));
    stagePort.addObject(new HomingMissile(-21900.0, 1));

    stagePort.addObject(new SpecialShot(-22900.0, -1100.0, 1, 0));
    stagePort.addObject(new SpecialShot(-23300.0, -1100.0, 1, 0));

    spawnCircle(-24300.0, -1200.0, 0, 3);
    stagePort.addObject(new EnemyShooter(-24100.0, -540.0, 0));
    stagePort.addObject(new EnemyShooter(-24500.0, -540.0, 0, 1));

    // The last spawnCircle passes a final int of 5 and is flanked by two shooters at -25300 and
    // -25700.
    spawnCircle(-25500.0, -1100.0, 0, 5);
    stagePort.addObject(new EnemyShooter(-25300.0, -240.0, 0));
    stagePort.addObject(new EnemyShooter(-25700.0, -240.0, 0));
  }
}
