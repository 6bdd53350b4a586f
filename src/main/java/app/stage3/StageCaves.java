/*
 * Sets up the cave stage over bounds -26000 to 0: buildStage builds the collision grid and then
 * adds a fixed list of enemies and energy items from x = -200 out to x = -24300.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.EnemyShooter;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageCaves extends StageScene {
  public StageCaves() {
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList list, SyncList list1, GameHost game) {
    buildCollisionGrid(list, new int[][]{
        {8, 3},
        {6, 6}, {6, 9}, {1200},
        {6, 3}, {6, 6}, {6, 9}, {1200},
        {6, 3}, {6, 6}, {6, 9}, {1200},
        {6, 3}, {6, 6}, {6, 9}
    }, false);
    // Seven shots 300 apart from x = -200 to -2000 form a symmetric arc, with y going -1100,
    // -1250, -1350, -1400 and back down; every second one passes the extra argument 1.
    game.addEntity(new SpecialShot(-200, -1100, 0, 0));
    game.addEntity(new SpecialShot(-500, -1250, 0, 0, 1));
    game.addEntity(new SpecialShot(-800, -1350, 0, 0));
    game.addEntity(new SpecialShot(-1100, -1400, 0, 0, 1));
    game.addEntity(new SpecialShot(-1400, -1350, 0, 0));
    game.addEntity(new SpecialShot(-1700, -1250, 0, 0, 1));
    game.addEntity(new SpecialShot(-2000, -1100, 0, 0));

    game.addEntity(new Missile(-2300, -500));
    game.addEntity(new Missile(-2300, -900));
    game.addEntity(new EnemyShooter(-2400, -420, 0));
    game.addEntity(new EnemyShooter(-3000, -420, 0));
    game.addEntity(new EnemyShooter(-4200, -600, 0));
    game.addEntity(new EnemyShooter(-4800, -600, 0));

    // The spawnBurst groups at -7500, -9200 and -10900 each pair with an ArcShooter at nearly the
    // same x below them.
    spawnBurst(-7500, -1200, 0, 4);
    spawnBurst(-9200, -1000, 1, 3);
    spawnBurst(-10900, -1200, 0, 4);
    game.addEntity(new ArcShooter(-7500, -240));
    game.addEntity(new ArcShooter(-9300, -420));
    game.addEntity(new ArcShooter(-11100, -600));

    // The energy items at -12600 and -19500 each come just before a cluster of missiles or aiming
    // shooters.
    game.addEntity(new EnergyItem(-12600, -400));
    game.addEntity(new Missile(-13000, -500));
    game.addEntity(new Missile(-13000, -900));
    game.addEntity(new Missile(-13000, -1100, 1));
    game.addEntity(new Missile(-16000, -400));
    game.addEntity(new Missile(-16000, -800, 1));
    game.addEntity(new Missile(-16000, -1000));

    // ArcShooters repeat in one pattern, 1800 apart with y stepping -240, -420, -600. The same
    // pattern appears from -7500 and again from -20700.
    game.addEntity(new ArcShooter(-14100, -240));
    game.addEntity(new ArcShooter(-15900, -420));
    game.addEntity(new ArcShooter(-17700, -600));

    game.addEntity(new EnergyItem(-19500, -500));
    game.addEntity(new AimingShooter(-19600, -1100));
    game.addEntity(new AimingShooter(-19900, -1200));
    game.addEntity(new RockGuarder(-22000, -700));
    game.addEntity(new AimingShooter(-23000, -1200, 1));
    game.addEntity(new AimingShooter(-23300, -1000, 1));
    game.addEntity(new ArcShooter(-20700, -240));
    game.addEntity(new ArcShooter(-22500, -420));
    game.addEntity(new ArcShooter(-24300, -600));
  }

}
