/*
 * Sets up the volcano stage over bounds -26000 to 0. buildStage lays a collision grid whose
 * two-number rows are separated by one-number rows. It then adds only BatEnemy and EnemyShooter
 * enemies, plus two energy items, from x = -2500 to -25000.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageVolcano extends StageScene {
  public StageVolcano() {
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList list, SyncList list1, GameHost game) {
    buildCollisionGrid(list, new int[][]{
        {8, 3}, {1200},
        {3, 6}, {2100},
        {3, 4}, {1500},
        {3, 4}, {3, 6}, {1800},
        {3, 4}, {1500},
        {3, 7}, {1200},
        {3, 3}, {900},
        {3, 6}, {3, 4}, {1500},
        {3, 7}, {1200},
        {3, 5},
    }, false);
    // The calls are not kept in x order: this shooter at -3450 is added before the bats at -2500
    // and -2900.
    game.addEntity(new EnemyShooter(-3450, -420, 0));
    game.addEntity(new BatEnemy(-2500, 0));
    game.addEntity(new BatEnemy(-2900, 0));
    game.addEntity(new BatEnemy(-4500, 0));
    game.addEntity(new BatEnemy(-4800, 0, 1));
    game.addEntity(new BatEnemy(-5100, 0));
    game.addEntity(new EnemyShooter(-6450, -300, 0));
    game.addEntity(new BatEnemy(-6300, 0, 1));
    game.addEntity(new BatEnemy(-6700, 0, 1));

    // Each group pairs a run of bats with one or two EnemyShooters, whose y varies among -240,
    // -300, -360, -420 and -480.
    game.addEntity(new BatEnemy(-8500, 1));
    game.addEntity(new BatEnemy(-8900, 1));
    game.addEntity(new EnemyShooter(-8850, -300, 0));
    game.addEntity(new EnemyShooter(-9750, -420, 0));

    // The energy items at -11100 and -17800, both at y = -400, come just before the third and
    // sixth groups.
    game.addEntity(new EnergyItem(-11100, -400));
    game.addEntity(new EnemyShooter(-12450, -300, 0));
    game.addEntity(new BatEnemy(-12000, 1));
    game.addEntity(new BatEnemy(-12400, 1));
    game.addEntity(new BatEnemy(-12900, 1));

    game.addEntity(new BatEnemy(-14400, 1, 1));
    game.addEntity(new BatEnemy(-14900, 1, 1));
    game.addEntity(new EnemyShooter(-14850, -480, 0));

    game.addEntity(new BatEnemy(-16400, 0));
    game.addEntity(new BatEnemy(-16900, 1));
    game.addEntity(new EnemyShooter(-16950, -240, 0));

    game.addEntity(new EnergyItem(-17800, -400));
    game.addEntity(new BatEnemy(-18200, 1, 1));
    game.addEntity(new BatEnemy(-18600, 1));
    game.addEntity(new BatEnemy(-19000, 1, 1));
    game.addEntity(new EnemyShooter(-18750, -420, 0));
    game.addEntity(new EnemyShooter(-19650, -300, 0));

    game.addEntity(new BatEnemy(-21600, 1, 1));
    game.addEntity(new BatEnemy(-22000, 1));
    game.addEntity(new BatEnemy(-22400, 0, 1));
    game.addEntity(new BatEnemy(-22800, 0));
    game.addEntity(new EnemyShooter(-22050, -480, 0));

    // The last group is the densest: six bats between -23300 and -25000 and one shooter at -24150.
    game.addEntity(new BatEnemy(-23300, 1));
    game.addEntity(new BatEnemy(-23700, 1));
    game.addEntity(new BatEnemy(-24200, 1));
    game.addEntity(new BatEnemy(-24400, 1, 1));
    game.addEntity(new BatEnemy(-24600, 0, 1));
    game.addEntity(new BatEnemy(-25000, 1, 1));
    game.addEntity(new EnemyShooter(-24150, -360, 0));
  }

}
