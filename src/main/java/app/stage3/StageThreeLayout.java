/*
 * Builds a stage spanning x -29000 to 0. buildStage passes a row table to buildCollisionGrid to
 * make walls. It then adds ArcShooter, Bat, BatEnemy, MultiShotEnemy, RockGuarder and
 * RockGuardianEnemy sprites and EnergyItem pickups at fixed coordinates, listed in groups that
 * move toward bounds[0] with some overlap.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.ArcShooter;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.RockGuardianEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageThreeLayout extends StageScene
{
  public StageThreeLayout() {
    bounds = new int[] { -29000, 0 };
  }

  @Override
  public void buildStage(SyncList walls, SyncList others, GameHost game) {
    // Rows hold one, two or four ints, and the single-value rows here, -2400 and -1500, are
    // negative. Four-int rows are not followed by 0, 0 rows. Their second plus third value is
    // often 25 but not always; {6, 1, 9, 2} gives 10.
    buildCollisionGrid(walls, new int[][] {
      {4, 1, 24, 2}, {4, 3, 22, 2}, {5, 2, 23, 1}, {-2400}, {8, 3}, { 4, 2 }, {6, 4}, {3, 6},
      {5, 2, 23, 1}, {5, 3}, { 4, 3, 22, 1 }, { 4, 2 }, {6, 5, 20, 1}, {6, 1, 9, 2}, {5, 2, 23, 2}, {6, 1, 24, 1},
      {-1500}, {7, 2 }, {5, 4}, {2,6}, {4, 3}, {5, 2, 14, 1 }, {5, 2}, { 5, 2, 12, 2}, {5, 2, 23, 1}, {5, 2, 10, 2},
      {6, 4, 21, 1}, {6, 2, 0, 1}, {4, 2, 23, 1}, {4, 4, 0, 1}, {3, 6}, {4, 3}, {5, 2, 23, 1}, {5, 2}, {5, 4, 21, 2}, {4, 2, 23, 1}, {5, 2, 10, 1}
      }, false);

    game.addSprite(new EnergyItem(-300, -1300)); // アイテム
    game.addSprite(new ArcShooter(-2200, -180, 1));
    game.addSprite(new ArcShooter(-2600, -180, 1));
    // RockGuardianEnemy takes a third argument in this stage, and each pair that shares an x uses
    // 1 for one member and 32 for the other.
    game.addSprite(new RockGuardianEnemy(-3000, -500, 1));
    game.addSprite(new RockGuardianEnemy(-3000, -800, 32));
    game.addSprite(new ArcShooter(-3600, -300, 1));
    game.addSprite(new ArcShooter(-4000, -300, 1));

    game.addSprite(new MultiShotEnemy(-5200, -700, 1, 1));
    game.addSprite(new MultiShotEnemy(-5200, -1200, 1, 1));
    // Bat and BatEnemy get no y here: Bat gets an x and one int, and BatEnemy gets an x and two
    // ints.
    game.addSprite(new Bat(-6000, 1));
    game.addSprite(new Bat(-6400, 1));
    game.addSprite(new Bat(-6700, 1));
    game.addSprite(new Bat(-6900, 1));

    game.addSprite(new BatEnemy(-7500, 1, 1));
    game.addSprite(new BatEnemy(-7800, 1, 1));
    game.addSprite(new BatEnemy(-8100, 1, 1));

    // These ArcShooter x values match the first three Bat x values, so each of those Bats has an
    // ArcShooter at the same x.
    game.addSprite(new ArcShooter(-6000, -240, 1));
    game.addSprite(new ArcShooter(-6400, -240, 1));
    game.addSprite(new ArcShooter(-6700, -240, 1));

    game.addSprite(new Bat(-8700, 1));
    game.addSprite(new Bat(-9700, 1));
    game.addSprite(new ArcShooter(-9300, 0, 1));
    game.addSprite(new ArcShooter(-9300, -660, 1));

    game.addSprite(new EnergyItem(-9700, -300)); // アイテム

    game.addSprite(new Bat(-11000, 1));
    game.addSprite(new BatEnemy(-10700, 1, 1));
    game.addSprite(new BatEnemy(-11300, 1, 1));
    game.addSprite(new BatEnemy(-12100, 1, 1));
    game.addSprite(new Bat(-12400, 1));
    game.addSprite(new BatEnemy(-12700, 1, 1));

    game.addSprite(new RockGuardianEnemy(-10500, -500, 32));
    game.addSprite(new RockGuardianEnemy(-10500, -900, 1));

    game.addSprite(new EnergyItem(-12000, -1300)); // アイテム

    game.addSprite(new RockGuarder(-13000, -600, 32));
    game.addSprite(new RockGuarder(-13000, -1100, 32));

    game.addSprite(new MultiShotEnemy(-14100, -700, 1, 1));
    game.addSprite(new MultiShotEnemy(-14100, -1100, 1, 1));

    // ArcShooter pairs stand 500 apart. Each pair sits 1500 further along x with a y 120 greater
    // than the one before: -1020, then -900, then -780.
    game.addSprite(new ArcShooter(-16100, -1020, 1));
    game.addSprite(new ArcShooter(-16600, -1020, 1));

    game.addSprite(new ArcShooter(-17600, -900, 1));
    game.addSprite(new ArcShooter(-18100, -900, 1));

    game.addSprite(new ArcShooter(-19100, -780, 1));
    game.addSprite(new ArcShooter(-19600, -780, 1));

    // Each of these sits midway between an ArcShooter pair, with a y 180 greater than that pair's;
    // for example, -16350 lies between -16100 and -16600, at -840 against -1020. The middle one is
    // a Bat using a three-argument form that includes y.
    game.addSprite(new BatEnemy(-16350, -840, 1, 1));
    game.addSprite(new Bat(-17850, -720, 1));
    game.addSprite(new BatEnemy(-19350, -600, 1, 1));

    game.addSprite(new EnergyItem(-18600, -300)); // アイテム

    game.addSprite(new RockGuarder(-21000, -900, 32));

    game.addSprite(new RockGuardianEnemy(-21500, -1200, 32));

    game.addSprite(new RockGuardianEnemy(-21500, -600, 1));
    game.addSprite(new ArcShooter(-22300, -300, 1));
    game.addSprite(new ArcShooter(-22500, -300, 1));
    game.addSprite(new ArcShooter(-22700, -300, 1));

    game.addSprite(new ArcShooter(-23400, -420, 1));
    game.addSprite(new ArcShooter(-23700, -420, 1));

    game.addSprite(new EnergyItem(-23500, -1300)); // アイテム

    // Five RockGuardianEnemy stand 500 apart, alternating y between -1100 and -600 and their last
    // argument between 32 and 1.
    game.addSprite(new RockGuardianEnemy(-24400, -1100, 32));
    game.addSprite(new RockGuardianEnemy(-24900, -600, 1));
    game.addSprite(new RockGuardianEnemy(-25400, -1100, 32));
    game.addSprite(new RockGuardianEnemy(-25900, -600, 1));
    game.addSprite(new RockGuardianEnemy(-26400, -1100, 32));
    game.addSprite(new RockGuarder(-25400, -300, 32));

    game.addSprite(new Bat(-25500, 1));
    game.addSprite(new Bat(-25800, 1));
    game.addSprite(new Bat(-26100, 1));
    game.addSprite(new Bat(-26400, 1));
    game.addSprite(new Bat(-27200, 1));
    game.addSprite(new Bat(-27700, 1));

    // The final pair sits 400 inside bounds[0], at y 0 and y -780.
    game.addSprite(new ArcShooter(-28600, 0, 1));
    game.addSprite(new ArcShooter(-28600, -780, 1));

  }
}
