/*
 * Builds a stage from x = -29000 to 0 entirely inside buildStage. The method first lays the
 * terrain through buildCollisionGrid from a fixed entry list. It then registers each enemy and
 * item with scene.addObject at hard-coded coordinates. Objects are added in the order written,
 * which is grouped by kind and by section, not sorted by x.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.Bat;
import app.enemy.ChaseFish;
import app.enemy.DartFish;
import app.enemy.FishEnemy2;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.UltrasonicFish;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class ObstacleStage extends StageScene {
  public ObstacleStage() {
    // Every placement below uses x from -200 to -28500, inside these bounds.
    bounds = new int[] { -29000, 0 };
  }

  @Override
  public void buildStage(SyncList list, SyncList bgList, GameHost scene) {

    // 地形
    int[]   e0 = {}, e1 = {}, e2 = {};
    // Entries hold 0, 1, 2 or 4 values. Single values are signed multiples of 300, from -900 to
    // 1200. The last of four values is 0 in every entry before e1 and mostly 3 after it. After e1
    // the list mostly repeats a pattern: a larger four-value entry, a negative single value, then
    // a {2, 1, n, …} entry.
    int[][] rock = {
      {8, 3}, {4, 2}, {-900}, {10, 4, 21, 0}, { 900},
      {3, 4}, {4, 2},         {10, 2, 23, 0},
      {4, 5}, {3, 3}, {3, 2}, e0, {10, 4, 21, 0}, { 600},
      {1, 7}, {1200},         {1, 5}, { 600},
      {9, 2, 23, 0}, { 600},
      {1, 7}, { 600}, {1, 5}, { 900},
      {7, 3, 22, 0}, {1, 6}, {1200},
      {1, 7}, { 300},           e1,
      {7, 2, 23, 3}, {-300}, {2, 1, 7, 0},
      { 300}, {8, 6, 19, 3}, {-900}, {2, 1, 5, 3},
      { 300}, {5, 4, 21, 3}, {-600}, {2, 1, 12, 3},
      {5, 2, 23, 3}, {-600}, {2, 1, 6, 3}, e2,
      {6, 3, 22, 3}, {-300}, {2, 1, 7, 3}, {-300},
      {5, 5, 20, 3}, {-900}, {2, 1, 12, 3}, { 300},
      {3, 3, 22, 3}, {2, 1, 8, 0},           {6, 4, 21, 3}
    };
    // Terrain is built before any object is added. In the first object section, x -200 to -15450,
    // ChaseFish, DartFish and FishEnemy2 all take 1 as their last argument.
    buildCollisionGrid(list, rock, false);

    //敵
    scene.addObject(new ChaseFish(-200, -1400, 0, 1));
    scene.addObject(new ChaseFish(-500, -1400, 0, 1));
    scene.addObject(new ChaseFish(-2700, -1100, 0, 1));
    scene.addObject(new ChaseFish(-3000, -850, 0, 1));
    scene.addObject(new ChaseFish(-3300, -600, 0, 1));
    scene.addObject(new ChaseFish(-5100, -1200, 0, 1));
    scene.addObject(new ChaseFish(-5300, -500, 0, 1));
    scene.addObject(new ChaseFish(-5600, -1100, 0, 1));
    scene.addObject(new ChaseFish(-5600, -600, 0, 1));
    scene.addObject(new DartFish(-2700, -180, 1, 1));
    scene.addObject(new DartFish(-4800, -180, 1, 1));
    scene.addObject(new FishEnemy2(-3100, -1260, 10, 1));
    scene.addObject(new FishEnemy2(-4000, -1260, 11, 1));
    scene.addObject(new FishEnemy2(-6000, -1380, 10, 1));
    scene.addObject(new FishEnemy2(-6500, -1380, 10, 1));
    scene.addObject(new FishEnemy2(-7100, -1380, 11, 1));
    // Missiles come in triplets that share one x at three heights. The -8000 set passes an extra
    // 32; the -4500 set does not.
    scene.addObject(new Missile(-4500, -900));
    scene.addObject(new Missile(-4500, -600));
    scene.addObject(new Missile(-4500, -200));
    scene.addObject(new Missile(-8000, -1200, 32));
    scene.addObject(new Missile(-8000, -900, 32));
    scene.addObject(new Missile(-8000, -500, 32));
    // From -8850 to -15450, FishEnemy2, UltrasonicFish and MultiShotEnemy follow each other every
    // few hundred units.
    scene.addObject(new FishEnemy2(-8850, -480, 1, 1));
    scene.addObject(new UltrasonicFish(-9600, -200, 1));
    scene.addObject(new MultiShotEnemy(-9600, -700, 1));
    scene.addObject(new FishEnemy2(-10350, -360, 1, 1));
    scene.addObject(new UltrasonicFish(-11100, -300, 1));
    scene.addObject(new MultiShotEnemy(-10800, -700, 1));
    scene.addObject(new MultiShotEnemy(-11100, -900, 1));
    scene.addObject(new FishEnemy2(-11850, -480, 1, 1));
    scene.addObject(new UltrasonicFish(-12300, -200, 1));
      scene.addObject(new EnergyItem(-12150, -200));
    scene.addObject(new MultiShotEnemy(-12300, -600, 1));
    scene.addObject(new MultiShotEnemy(-12600, -1000, 1));
    scene.addObject(new FishEnemy2(-12750, -360, 1, 1));
    scene.addObject(new UltrasonicFish(-13350, -300, 1));
    scene.addObject(new FishEnemy2(-13950, -420, 1, 1));
    scene.addObject(new UltrasonicFish(-14700, -200, 1));
    scene.addObject(new MultiShotEnemy(-14700, -700, 1));
    scene.addObject(new MultiShotEnemy(-14900, -1100, 1));
    scene.addObject(new FishEnemy2(-15450, -480, 1, 1));

    // Bat takes only x, and BatEnemy takes x plus two ints; neither gets a y. This run covers
    // -8400 to -13500, overlapping the band above.
    scene.addObject(new BatEnemy(-8400,  0, 32));
    scene.addObject(new BatEnemy(-8700,  1, 32));
    scene.addObject(new BatEnemy(-9000,  0, 32));
    scene.addObject(new Bat(-9600));
    scene.addObject(new Bat(-9900));
    scene.addObject(new BatEnemy(-11700, 0, 32));
    scene.addObject(new Bat(-12000));
    scene.addObject(new BatEnemy(-12300, 1, 32));
    scene.addObject(new BatEnemy(-12900, 1, 32));
    scene.addObject(new Bat(-13200));
    scene.addObject(new BatEnemy(-13500, 1, 32));

// ミサイル
    scene.addObject(new Missile(-11700, -1000));
    // The -11700 triplet omits the extra argument, while the -15300 triplet passes 32.
    scene.addObject(new Missile(-11700, -600));
    scene.addObject(new Missile(-11700, -100));
    scene.addObject(new Missile(-15300, -1300, 32));
    scene.addObject(new Missile(-15300,  -900, 32));
    scene.addObject(new Missile(-15300,  -400, 32));

    // The next section starts at -18000, leaving no objects between -15450 and -18000. Here
    // BatEnemy, DartFish and UltrasonicFish take 32 as their last argument, while MultiShotEnemy
    // alternates between the forms with and without it.
    scene.addObject(new BatEnemy(-18400, 1, 32));
    scene.addObject(new BatEnemy(-18600, 1, 32));
    scene.addObject(new DartFish(-18900, -1140, 11, 32));
    scene.addObject(new BatEnemy(-19200, 1, 32));
    scene.addObject(new BatEnemy(-19500, 0, 32));
    scene.addObject(new BatEnemy(-19700, 1, 32));
    scene.addObject(new DartFish(-20700, -1260, 11, 32));
    scene.addObject(new BatEnemy(-21100, 0, 32));
    scene.addObject(new BatEnemy(-21300, 1, 32));
    scene.addObject(new DartFish(-22300, -1380, 11, 32));
    scene.addObject(new BatEnemy(-22800, 1, 32));
    scene.addObject(new BatEnemy(-23000, 1, 32));
    scene.addObject(new UltrasonicFish(-19100, -300, 1, 32));
    scene.addObject(new UltrasonicFish(-20900, -200, 1, 32));
    scene.addObject(new UltrasonicFish(-21600, -600, 1, 32));
    scene.addObject(new MultiShotEnemy(-18000, -250, 1, 32));
    scene.addObject(new MultiShotEnemy(-19800, -500, 1));
    scene.addObject(new MultiShotEnemy(-20000, -600, 1, 32));
    scene.addObject(new MultiShotEnemy(-20200, -800, 1));
    scene.addObject(new MultiShotEnemy(-21600, -200, 1, 32));
    scene.addObject(new MultiShotEnemy(-21800, -400, 1));
    scene.addObject(new MultiShotEnemy(-22000, -600, 1, 32));
    scene.addObject(new MultiShotEnemy(-22300, -800, 1));
    // This triplet mixes forms: the top and bottom missiles take 32, the middle one does not.
    scene.addObject(new Missile(-23000, -1200, 32));
    scene.addObject(new Missile(-23000, -1000));
    scene.addObject(new Missile(-23000, -800, 32));
    // The two items sit 200 units apart at the same y of -180.
    scene.addObject(new DamageItem(-19600, -180));
    scene.addObject(new EnergyItem(-19800, -180));
    // The final section runs from -23700 to -28500, ending 500 units short of bounds[0]. Every
    // BatEnemy, ChaseFish and UltrasonicFish here takes 32.
    scene.addObject(new BatEnemy(-23700, 1, 32));
    scene.addObject(new Bat(-24000));
    scene.addObject(new BatEnemy(-24300, 1, 32));
    scene.addObject(new BatEnemy(-24500, 0, 32));
    scene.addObject(new Bat(-25600));
    scene.addObject(new BatEnemy(-25900, 0, 32));
    scene.addObject(new BatEnemy(-26200, 1, 32));
    scene.addObject(new BatEnemy(-26400, 0, 32));
    scene.addObject(new Bat(-27150));
    scene.addObject(new BatEnemy(-27900, 1, 32));
    scene.addObject(new Bat(-28200));
    scene.addObject(new BatEnemy(-28500, 1, 32));
    // The ChaseFish form three clusters of three, spaced 200 units apart in x, near -24000, -25700
    // and -27200.
    scene.addObject(new ChaseFish(-23800, -500, 1, 32));
    scene.addObject(new ChaseFish(-24000, -800, 0, 32));
    scene.addObject(new ChaseFish(-24200, -1100, 1, 32));
    scene.addObject(new ChaseFish(-25500, -1000, 0, 32));
    scene.addObject(new ChaseFish(-25700, -900, 1, 32));
    scene.addObject(new ChaseFish(-25900, -800, 0, 32));
    scene.addObject(new ChaseFish(-27000, -1100, 0, 32));
    scene.addObject(new ChaseFish(-27200, -800, 1, 32));
    scene.addObject(new ChaseFish(-27400, -500, 1, 32));
    scene.addObject(new UltrasonicFish(-24000, -200, 1, 32));
    scene.addObject(new UltrasonicFish(-25800, -200, 1, 32));
    scene.addObject(new UltrasonicFish(-27300, -250, 1, 32));
  }
}
