/*
 * Sets up the forest stage over bounds -26000 to 0. buildStage lays its collision grid and adds a
 * fixed mix of ArcShooter, BatEnemy and HomingMissile enemies, two spawnCircle groups and three
 * energy items, from x = -3900 to -25200.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.HomingMissile;
import app.enemy.RockGuarder;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageForest extends StageScene {
  public StageForest() {
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList list, SyncList list1, GameHost game) {
    buildCollisionGrid(list, new int[][]{
        {8, 3},
        {4, 6}, {6, 9},
        {4, 6}, {6, 3},
        {4, 6}, {4, 9},
        {4, 5},
        {12, 3},
        {4, 6}, {4, 9},
        {4, 11}, {4, 6}, {4, 3},
        {4, 8}, {4, 5}, {4, 9},
        {4, 7}
    }, false);
    game.addEntity(new ArcShooter(-3900, -600));
    game.addEntity(new BatEnemy(-3900, 0));
    game.addEntity(new BatEnemy(-4300, 0));
    game.addEntity(new ArcShooter(-5400, -420, 1));
    game.addEntity(new BatEnemy(-5600, 1, 1));

    // The two HomingMissile calls at the same x differ only by the extra argument 1, as other
    // pairs in this stage do.
    game.addEntity(new HomingMissile(-6600));
    game.addEntity(new HomingMissile(-6600, 1));
    game.addEntity(new ArcShooter(-6900, -240));
    game.addEntity(new ArcShooter(-8400, -420));
    // Each energy item shares its x with an ArcShooter but sits higher, at y = -700 or -600
    // against the shooter's -420 or -240.
    game.addEntity(new EnergyItem(-8400, -700));

    game.addEntity(new ArcShooter(-9600, -600));
    game.addEntity(new RockGuarder(-10000, -800, 1));
    game.addEntity(new ArcShooter(-10800, -360, 1));

    game.addEntity(new ArcShooter(-11800, -240));
    game.addEntity(new ArcShooter(-12300, -240, 1));
    game.addEntity(new ArcShooter(-13800, -240));
    game.addEntity(new ArcShooter(-14200, -240, 1));
    // Both spawnCircle groups sit at y = -1200 over the shooter pairs at -11800/-12300 and
    // -13800/-14200, with the third argument 0 and then 1.
    spawnCircle(-12300, -1200, 0, 4);
    spawnCircle(-14000, -1200, 1, 4);

    game.addEntity(new ArcShooter(-15600, -420));
    game.addEntity(new EnergyItem(-15600, -700));

    game.addEntity(new BatEnemy(-16400, 1));
    game.addEntity(new BatEnemy(-16700, 1));
    game.addEntity(new BatEnemy(-17000, 1, 1));
    game.addEntity(new ArcShooter(-16800, -600));

    game.addEntity(new BatEnemy(-17400, 1));
    game.addEntity(new BatEnemy(-17700, 1));
    game.addEntity(new ArcShooter(-18000, -720));
    game.addEntity(new HomingMissile(-18800));
    game.addEntity(new ArcShooter(-19200, -420, 1));
    game.addEntity(new HomingMissile(-20000, 1));
    game.addEntity(new ArcShooter(-20400, -240, 1));
    game.addEntity(new EnergyItem(-20400, -600));
    game.addEntity(new ArcShooter(-21600, -540));

    // The final section alternates three-argument BatEnemy calls with ArcShooters up to x =
    // -25200, short of the -26000 bound.
    game.addEntity(new BatEnemy(-22400, 1, 1));
    game.addEntity(new ArcShooter(-22800, -360, 1));
    game.addEntity(new BatEnemy(-23400, 1, 1));
    game.addEntity(new ArcShooter(-24000, -600));
    game.addEntity(new BatEnemy(-24100, 1, 1));
    game.addEntity(new BatEnemy(-24400, 1, 1));
    game.addEntity(new ArcShooter(-25200, -480, 1));
  }

}
