/*
 * Lays out a stage the way StageOneLayout does: the constructor sets only bounds, then buildStage
 * makes one buildCollisionGrid call on enemyList and adds to the GameHost bats, ArcShooters,
 * homing missiles, one RockGuarder, one EnergyItem and three spawnCircle groups.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.ArcShooter;
import app.enemy.HomingMissile;
import app.enemy.RockGuarder;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageThreeLayout extends StageScene {

  public StageThreeLayout() {
    // {-26000, 0} covers every x used below; the farthest object is the BatEnemy at -25600.
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList enemyList, SyncList itemList, GameHost stage) {
    // ── Collision map ──
    buildCollisionGrid(enemyList, new int[][]{{8, 3}, {4, 4}, {4, 6}, {4, 8}, {4, 6}, {4, 8}, {4, 6}, {4, 4},
        {4, 6}, {4, 8}, {4, 6}, {4, 8}, {4, 6}, {4, 4}, {4, 6}, {4, 8}, {4, 6}, {4, 8}, {4, 6}, {4, 4},
        {6, 2}}, false);

    stage.addObject(new BatEnemy(-2200, 1));
    stage.addObject(new BatEnemy(-2800, 0));
    stage.addObject(new ArcShooter(-3600, -420, 1));
    stage.addObject(new BatEnemy(-4400, 1, 1));

    // Both homing missiles share x -6000 and differ only in the trailing 1.
    stage.addObject(new HomingMissile(-6000));
    stage.addObject(new HomingMissile(-6000, 1));
    stage.addObject(new ArcShooter(-7200, -540));
    stage.addObject(new ArcShooter(-8400, -420));
    stage.addObject(new ArcShooter(-10800, -420));

    stage.addObject(new BatEnemy(-11200, 1, 1));
    stage.addObject(new BatEnemy(-11600, 1));
    stage.addObject(new ArcShooter(-12000, -540, 1));
    stage.addObject(new RockGuarder(-12600, -1000));

    stage.addObject(new ArcShooter(-14400, -540));
    stage.addObject(new BatEnemy(-15000, 1));
    stage.addObject(new BatEnemy(-15400, 0, 1));
    stage.addObject(new EnergyItem(-15800, -1300));

    // All three spawnCircle calls use y -1200 and last argument 4; only this first one passes 0 as
    // the third argument.
    spawnCircle(-18000, -1200, 0, 4);

    stage.addObject(new HomingMissile(-18600));
    stage.addObject(new ArcShooter(-19200, -540, 1));
    stage.addObject(new ArcShooter(-20400, -420));
    stage.addObject(new HomingMissile(-21000, 1));
    stage.addObject(new ArcShooter(-21600, -540, 1));

    spawnCircle(-22200, -1200, 1, 4);

    stage.addObject(new ArcShooter(-22800, -420));
    stage.addObject(new ArcShooter(-24000, -300));
    stage.addObject(new ArcShooter(-25000, -180));
    stage.addObject(new ArcShooter(-25300, -180, 1));
    // These bats are added after the closing ArcShooters, although their x values, -23200 to
    // -25600, fall among and beyond those shooters.
    stage.addObject(new BatEnemy(-23200, 1));
    stage.addObject(new BatEnemy(-23600, 1));
    stage.addObject(new BatEnemy(-24400, 1, 1));
    stage.addObject(new BatEnemy(-24800, 1));
    stage.addObject(new BatEnemy(-25200, 1, 1));
    stage.addObject(new BatEnemy(-25600, 1, 1));

    spawnCircle(-25000, -1200, 1, 4);
  }
}
