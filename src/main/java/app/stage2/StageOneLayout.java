/*
 * Lays out one stage: the constructor fixes the x range, and buildStage first hands enemyList and
 * a row table to buildCollisionGrid, then adds enemies and one EnergyItem to the GameHost at fixed
 * coordinates. Objects are grouped into bands along negative x, and several bands reuse the same
 * spacing or y values.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.AimingShooter;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.EnemyShooter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageOneLayout extends StageScene {

  public StageOneLayout() {
    // The range {-26000, 0} covers every x placed below; the farthest object is the ArcShooter at
    // -25700.
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList enemyList, SyncList itemList, GameHost stage) {
    // ── Collision map ──
    buildCollisionGrid(enemyList, new int[][]{{8, 3}, {1200}, {6, 9}, {6, 6}, {6, 3}, {1200}, {6, 9}, {6, 6},
        {6, 3}, {1200}, {6, 9}, {6, 6}, {6, 3}, {1200}, {4, 3}, {4, 6}, {4, 9}}, false);

    stage.addObject(new Missile(-1500, -500, 1));
    stage.addObject(new Missile(-1500,-1100));
    stage.addObject(new Missile(-2500, -800));
    stage.addObject(new Missile(-2500,-1000, 1));

    // wave 0
    stage.addObject(new SpecialShot(-3900, -1400, 0, 0));
    // With the shot above, wave 0's SpecialShots sit 500 apart in x and alternate the
    // four-argument form with one that takes a trailing 1, while y rises from -1400 to -950.
    stage.addObject(new SpecialShot(-4400, -1400, 0, 0, 1));
    stage.addObject(new SpecialShot(-4900, -1350, 0, 0));
    stage.addObject(new SpecialShot(-5400, -1250, 0, 0, 1));
    stage.addObject(new SpecialShot(-5900, -1150, 0, 0));
    stage.addObject(new SpecialShot(-6400, -1050, 0, 0, 1));
    stage.addObject(new SpecialShot(-6900,  -950, 0, 0));

    stage.addObject(new ArcShooter(-3900, -600));
    stage.addObject(new EnemyShooter(-6000,-420, 0));
    stage.addObject(new EnemyShooter(-7200,-240, 0));

    stage.addObject(new Missile(-8600, -400));
    stage.addObject(new Missile(-8600,-1000));

    // wave 1
    stage.addObject(new SpecialShot(-10500, -1400, 0, 0));
    // With the shot above, this row repeats wave 0's row shifted 6600 further out, so -3900
    // becomes -10500 and -6900 becomes -13500.
    stage.addObject(new SpecialShot(-11000, -1400, 0, 0, 1));
    stage.addObject(new SpecialShot(-11500, -1350, 0, 0));
    stage.addObject(new SpecialShot(-12000, -1250, 0, 0, 1));
    stage.addObject(new SpecialShot(-12500, -1150, 0, 0));
    stage.addObject(new SpecialShot(-13000, -1050, 0, 0, 1));
    stage.addObject(new SpecialShot(-13500,  -950, 0, 0));

    stage.addObject(new EnemyShooter(-10500,  -600, 0));
    stage.addObject(new ArcShooter(-12300,  -420));
    stage.addObject(new ArcShooter(-14100,  -240));

    stage.addObject(new HomingMissile(-15200));
    stage.addObject(new Missile(-15200, -500));
    stage.addObject(new Missile(-15200, -1100, 1));
    stage.addObject(new EnergyItem(-15600, -400));
    stage.addObject(new ArcShooter(-17100, -600));
    stage.addObject(new ArcShooter(-18900, -420));
    stage.addObject(new ArcShooter(-20700, -240));

    // Each burst lies 500 past one of the three ArcShooters above (-17100 to -17600, and so on),
    // and the third argument goes 0, 1, 0.
    spawnBurst(-17600, -1200, 0, 4);
    spawnBurst(-19400, -1000, 1, 3);
    spawnBurst(-21200, -1200, 0, 4);

    stage.addObject(new RockGuarder(-22200, -800));
    stage.addObject(new AimingShooter(-22800, -1100));
    stage.addObject(new AimingShooter(-23200, -1200));
    stage.addObject(new AimingShooter(-24800, -1200, 1));
    stage.addObject(new AimingShooter(-25100, -1000, 1));

    stage.addObject(new ArcShooter(-23300, -240));
    stage.addObject(new ArcShooter(-24500, -420));
    stage.addObject(new ArcShooter(-25700, -600));
  }
}
