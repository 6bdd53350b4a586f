/*
 * Builds a long fixed stage: first one ground grid from the map rows, then every enemy, item and
 * effect at set coordinates. These run left from x -300 to about -28700, inside bounds of -29000
 * to 0. The helpers spawnCircle, spawnBurst and spawnEffectRing add formations around a centre
 * point, while all other actors go straight to actors. The actor list is grouped by section rather
 * than sorted by x.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.Bat;
import app.enemy.BazookaBoss;
import app.enemy.BiribiriEnemy;
import app.enemy.HomingMissile;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class DeepStage extends StageScene {
  /**
   * The left limit of -29000 lies past the farthest actors at -28700.
   */
  public DeepStage() {
    bounds = new int[]{-29000, 0};
  }

  @Override
  public void buildStage(SyncList ground, SyncList objects, GameHost actors) {
    // Rows carry one, two or four values and are passed as they are to buildCollisionGrid; the
    // grid is built before any actor is added.
    final int[][] map = {
        {8, 3}, {7, 3, 22, 2},
        {-300}, {5, 1, 6, 1100},
        {300}, {5, 7, 18, 2},
        {7, 2, 23, 2}, {4, 4, 21, 2},
        {-600},{4,1,8,1100},
        {600},
        {5, 2, 23, 2}, {5, 5, 20, 2},
        {-300},{5,1,5,1100},
        {1500},
        {5, 2, 23, 2},
        {4, 1, 24, 1},
        {300},{5,1,9,1100},
        {900},
        {5, 4, 21, 2},
        {5, 2, 23, 2},
        {-300},{5,1,2,1100},
        {1500},
        {3, 7, 18, 2}, {5, 3, 22, 1},
        {600},{5,1,6,1100},
        {900},
        {5, 6, 19, 2},
        {4, 2, 23, 2},
        {600},{5,1,4,1100},
        {300},
        {2, 7, 18, 2},
        {4, 4, 21, 2},{3, 3, 22, 2},{3, 1, 24, 2}
    };
    buildCollisionGrid(ground, map, false);
    actors.addEntity(new EnergyItem(-300, -1300));
      // A circle and an effect ring share the centre (-1500, -900); the ring call passes 250 and
      // -0.03 on top of the circle's arguments.
      spawnCircle(-1500, -900, 1, 3);
      spawnEffectRing(-1500, -900, 64, 3, 250, -0.03);
    // Bats alternate between BatEnemy with three arguments and Bat with two, 300 apart from -3600
    // to -3000.
    actors.addEntity(new BatEnemy(-3600, 1, 64));
    actors.addEntity(new Bat(-3300, 64));
    actors.addEntity(new BatEnemy(-3000, 1, 64));
    // Four BiribiriEnemy alternate between y -400 with last argument 64 and y -1000 with last
    // argument 1, stepping 400 to the left.
    actors.addEntity(new BiribiriEnemy(-2100, -400, 64));
    actors.addEntity(new BiribiriEnemy(-2500, -1000, 1));
    actors.addEntity(new BiribiriEnemy(-2900, -400, 64));
    actors.addEntity(new BiribiriEnemy(-3300, -1000, 1));
      actors.addEntity(new BatEnemy(-4200, 1, 64));
      actors.addEntity(new Bat(-4500, 64));
      actors.addEntity(new Bat(-4800, 64));
      actors.addEntity(new BatEnemy(-5100, 1, 64));
      actors.addEntity(new SpecialShot(-4200, -650, 0, 0, 1));
      actors.addEntity(new SpecialShot(-4500, -650, 0, 0, 1));
      actors.addEntity(new SpecialShot(-4800, -650, 0, 0, 1));
      actors.addEntity(new SpecialShot(-5100, -650, 0, 0, 1));
      actors.addEntity(new SpecialShot(-5400, -650, 0, 0, 1));
      // From -5700 to -7200 two rows of six run 300 apart: the upper row at y -1200 passes 0 and
      // 64, and the lower row at y -300 passes 1 and 1.
      actors.addEntity(new SpecialShot(-5700, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-6000, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-6300, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-6600, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-6900, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-7200, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-5700, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-6000, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-6300, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-6600, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-6900, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-7200, -300, 1, 0, 1));
      actors.addEntity(new SwayingCaneEnemy(-4200, -480, 1, 64));
      actors.addEntity(new SwayingCaneEnemy(-4500, -480, 1, 64));
      // This section, roughly -7800 to -9900, mixes biribiri pairs, bats, one cane and two
      // four-wide shot rows, with a homing missile and two energy items at y -300.
      actors.addEntity(new BiribiriEnemy(-7900, -700, 64));
      actors.addEntity(new BiribiriEnemy(-8300, -700, 64));
      actors.addEntity(new BatEnemy(-7800, 1, 64));
      actors.addEntity(new Bat(-8100, 64));
      actors.addEntity(new BatEnemy(-8300, 1, 64));
      actors.addEntity(new BatEnemy(-8500, 1, 64));
      actors.addEntity(new BiribiriEnemy(-7800, -400, 1));
      actors.addEntity(new BiribiriEnemy(-8200, -300, 1));
      actors.addEntity(new SwayingCaneEnemy(-8700, -600, 1, 1));
      actors.addEntity(new SpecialShot(-9000, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-9300, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-9600, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-9900, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-9000, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-9300, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-9600, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-9900, -300, 1, 0, 1));
      // HomingMissile takes only an x and one more value; this is the first of five placed in this
      // stage.
      actors.addEntity(new HomingMissile(-7800, 1));
      actors.addEntity(new EnergyItem(-8000, -300));
      actors.addEntity(new EnergyItem(-8400, -300));
      actors.addEntity(new Bat(-10500, 64));
      actors.addEntity(new Bat(-10800, 64));
      actors.addEntity(new Bat(-11300, 64));
      actors.addEntity(new BiribiriEnemy(-12300, -1100, 64));
      actors.addEntity(new BiribiriEnemy(-12300, -700, 64));
      actors.addEntity(new SwayingCaneEnemy(-11900, -360, 1, 64));
      actors.addEntity(new SwayingCaneEnemy(-12400, -360, 1, 64));
      // Energy items at y -1300 sit at -300, -12300, -19200 and -25350, while the two at -8000 and
      // -8400 sit low at y -300.
      actors.addEntity(new EnergyItem(-12300, -1300));

      // Two circles at y -1100 and -500 share x -13500 and frame a burst placed 300 further left
      // at y -800.
      spawnCircle(-13500, -1100, 1, 4);
      spawnBurst(-13800, -800, 64, 3);
      spawnCircle(-13500, -500, 1, 4);
      actors.addEntity(new BatEnemy(-14700, 1, 64));
      actors.addEntity(new BatEnemy(-14900, 1, 64));
      actors.addEntity(new BatEnemy(-15300, 1, 64));
      actors.addEntity(new Bat(-15900, 64));
      actors.addEntity(new Bat(-16200, 64));
      actors.addEntity(new Bat(-16700, 64));
      // The same two-row shot pattern as before, four wide from -17400 to -18300, with the lower
      // row raised to y -400.
      actors.addEntity(new SpecialShot(-17400, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-17700, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-18000, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-18300, -1200, 0, 0, 64));
      actors.addEntity(new SpecialShot(-17400, -400, 1, 0, 1));
      actors.addEntity(new SpecialShot(-17700, -400, 1, 0, 1));
      actors.addEntity(new SpecialShot(-18000, -400, 1, 0, 1));
      actors.addEntity(new SpecialShot(-18300, -400, 1, 0, 1));
      actors.addEntity(new SwayingCaneEnemy(-15000, -600, 1, 64));
      actors.addEntity(new SwayingCaneEnemy(-15300, -600, 1, 64));
      actors.addEntity(new SwayingCaneEnemy(-15600, -600, 1, 64));
      actors.addEntity(new BiribiriEnemy(-15300, -1000, 1));
      actors.addEntity(new BiribiriEnemy(-15300, -300, 1));
      actors.addEntity(new BiribiriEnemy(-17100, -900, 64));
      actors.addEntity(new BiribiriEnemy(-17100, -400, 64));

      actors.addEntity(new HomingMissile(-18900, 1));
      actors.addEntity(new HomingMissile(-19200, 1));
      actors.addEntity(new EnergyItem(-19200, -1300));

      // This circle and ring reuse the earlier pairing at (-20250, -700) but swap the 1 and 64
      // arguments between them.
      spawnCircle(-20250, -700, 64, 4);
      spawnEffectRing(-20250, -700, 1, 4, 250, -0.03);
      actors.addEntity(new SpecialShot(-21000, -1100, 0, 0, 64));
      actors.addEntity(new SpecialShot(-21300, -1100, 0, 0, 64));
      actors.addEntity(new SpecialShot(-21600, -1100, 0, 0, 64));
      actors.addEntity(new SpecialShot(-21900, -1100, 0, 0, 64));
      actors.addEntity(new SpecialShot(-21000, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-21300, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-21600, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-21900, -300, 1, 0, 1));
      // These canes pass 1 as their last argument, where most canes in this stage pass 64.
      actors.addEntity(new SwayingCaneEnemy(-21700, -420, 1, 1));
      actors.addEntity(new SwayingCaneEnemy(-22000, -420, 1, 1));
      actors.addEntity(new SwayingCaneEnemy(-22300, -420, 1, 1));
      // This is the only Bat here given a y value as well as an x.
      actors.addEntity(new Bat(-22500, -1100, 64));
      actors.addEntity(new BatEnemy(-23100, 1, 64));
      actors.addEntity(new Bat(-23400, 64));
      // This is the first of three BazookaBoss placements, at -23100, -26700 and -28300, each with
      // last argument 1.
      actors.addEntity(new BazookaBoss(-23100, -800, 1));

      actors.addEntity(new BiribiriEnemy(-24300, -1100, 1));
      actors.addEntity(new BiribiriEnemy(-24600, -700, 1));
      actors.addEntity(new BiribiriEnemy(-24300, -300, 1));
      actors.addEntity(new EnergyItem(-25350, -1300));
      actors.addEntity(new HomingMissile(-25000, 1));
      actors.addEntity(new HomingMissile(-25300, 1));
      actors.addEntity(new BiribiriEnemy(-26300, -900, 64));
      actors.addEntity(new BiribiriEnemy(-26300, -600, 64));
      actors.addEntity(new BazookaBoss(-26700, -700, 1));

      // The final section brackets the last boss at -28300 with biribiri pairs at y -1000 and -400
      // on each side, plus three-wide shot rows from -27900 to -28500.
      actors.addEntity(new BiribiriEnemy(-27100, -1000, 1));
      actors.addEntity(new BiribiriEnemy(-27100, -400, 1));
      actors.addEntity(new BiribiriEnemy(-27900, -1000, 64));
      actors.addEntity(new BiribiriEnemy(-27900, -400, 64));
      actors.addEntity(new BazookaBoss(-28300, -700, 1));
      actors.addEntity(new BiribiriEnemy(-28700, -1000, 1));
      actors.addEntity(new BiribiriEnemy(-28700, -400, 1));
      actors.addEntity(new SpecialShot(-27900, -1100, 0, 0, 64));
      actors.addEntity(new SpecialShot(-28200, -1100, 0, 0, 64));
      actors.addEntity(new SpecialShot(-28500, -1100, 0, 0, 64));
      actors.addEntity(new SpecialShot(-27900, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-28200, -300, 1, 0, 1));
      actors.addEntity(new SpecialShot(-28500, -300, 1, 0, 1));
      // These two canes are listed last but sit back near -26000, before the final section.
      actors.addEntity(new SwayingCaneEnemy(-26000, -300, 1, 64));
      actors.addEntity(new SwayingCaneEnemy(-26500, -300, 1, 64));
  }
}
