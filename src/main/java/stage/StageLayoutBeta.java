/*
 * Builds a stage with the same flow as StageLayoutAlpha: a terrain table goes to
 * buildCollisionGrid, then entities are added to the GameHost in a fixed order. Every enemy and
 * item x here matches Alpha's, entry for entry and in the same order. Only the y values and the
 * other constructor arguments differ. The bounds are the same -29000 to 0 range.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ChaseFish;
import app.enemy.FishEnemy2;
import app.enemy.HeavyEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageLayoutBeta extends StageScene {

  public StageLayoutBeta() {
    // Every x placed below, from -2800 to -28700, lies inside this range.
    bounds = new int[]{-29000, 0};
  }

  @Override
  public void buildStage(SyncList walls, SyncList bg, GameHost game) {
    // As in Alpha, these empty arrays insert three zero-length rows into the pattern.
    int[] timing1 = new int[]{};
    int[] timing2 = new int[]{};
    int[] timing3 = new int[]{};

    //--- TERRAIN ---
    int[][] pattern = new int[][]{
      {8, 3},
      {300},
      {5, 1, 10, 3},
      {-900},
      {2, 8, 17, 2},
      {2, 5, 20, 2},
      {2, 2, 23, 2},
      {900},
      {2, 10, 15, 2},
      {5, 1, 10, 0},
      {2, 6, 19, 2},
      {2, 2, 23, 2},
      {1200},
      timing1,
      {2, 2, 23, 2},
      {600},
      {5, 1, 10, 0},
      {2, 6, 19, 2},
      {600},
      {2, 4, 21, 2},
      {600},
      {2, 3, 22, 2},
      {600},
      {5, 1, 10, 0},
      {2, 7, 18, 2},
      {600},
      {2, 3, 22, 2},
      {1200},
      timing2,
      {1, 6, 19, 2},
      {3, 1, 24, 0},
      {3, 1, 19, 2},
      {2, 1, 10, 3},
      {300},
      {1, 6, 17, 2},
      {3, 1, 22, 1},
      {3, 1, 17, 2},
      {2, 1, 10, 3},
      {300},
      {1, 6, 19, 2},
      {3, 1, 24, 0},
      {3, 1, 19, 2},
      {900},
      timing3,
      {2, 2, 23, 2},
      {2, 1, 14, 3},
      {2, 2, 23, 2},
      {2, 1, 10, 3},
      {2, 2, 23, 2},
      {2, 1, 13, 3},
      {2, 2, 23, 2},
      {2, 1, 10, 3},
      {2, 2, 23, 2},
      {2, 1, 16, 3},
      {3, 2, 23, 2},
    };
    // Many rows carry four values where Alpha's carry two. Each row that starts and ends with 2
    // has middle values summing to 25, for example 8+17 or 2+23. The {5, 1, ...} rows use 10 where
    // Alpha uses 15.
    buildCollisionGrid(walls, pattern, false);

    //--- ENEMIES / ITEMS ---
    game.addEntity(new FishEnemy2(-2800, -600, 11, 32));
    game.addEntity(new ArcShooter(-3000, -1020, 10, 32));
    game.addEntity(new ArcShooter(-3600, -1200, 10, 32));
    game.addEntity(new ArcShooter(-4200, -1380, 10, 32));
    game.addEntity(new ChaseFish(-3900, -300, 0, 32));
    game.addEntity(new ChaseFish(-4300, -700, 0, 32));
    game.addEntity(new FishEnemy2(-6700, -600, 11, 32));
    game.addEntity(new ArcShooter(-5700, -900, 10, 32));
    game.addEntity(new ArcShooter(-6300, -1140, 10, 32));
    game.addEntity(new ArcShooter(-6900, -1380, 10, 32));
    game.addEntity(new ChaseFish(-6200, -100, 0, 32));
    game.addEntity(new ChaseFish(-6700, -800, 0, 32));
    game.addEntity(new ChaseFish(-7100, -900, 0, 32));
    // MultiShotEnemy y follows a -100, -300, -300 cycle. The entries at -100 stand where Alpha's
    // copies sit at y=-1400.
    game.addEntity(new MultiShotEnemy(-2900, -100, 1, 32));
    game.addEntity(new MultiShotEnemy(-3300, -300, 1, 32));
    game.addEntity(new MultiShotEnemy(-3700, -300, 1, 32));
    game.addEntity(new MultiShotEnemy(-4500, -100, 1, 32));
    game.addEntity(new MultiShotEnemy(-4900, -300, 1, 32));
    game.addEntity(new MultiShotEnemy(-5300, -300, 1, 32));
    game.addEntity(new MultiShotEnemy(-6100, -100, 1, 32));
    game.addEntity(new MultiShotEnemy(-6500, -300, 1, 32));
    game.addEntity(new MultiShotEnemy(-6900, -300, 1, 32));
    game.addEntity(new MultiShotEnemy(-7300, -100, 1, 32));
    game.addEntity(new FishEnemy2(-10300, -600, 11, 32));
    game.addEntity(new FishEnemy2(-13900, -600, 11, 32));
    game.addEntity(new HeavyEnemy(-8700, -1380, 10, 32));
    game.addEntity(new HeavyEnemy(-9900, -1140, 10, 32));
    game.addEntity(new HeavyEnemy(-11100, -1260, 10, 32));
    game.addEntity(new HeavyEnemy(-12300, -1320, 10, 32));
    game.addEntity(new HeavyEnemy(-13500, -1080, 10, 32));
    game.addEntity(new HeavyEnemy(-14700, -1320, 10, 32));
    game.addEntity(new RockGuarder(-10600, -200, 32));
    // All four spawn calls pass 32 as the third argument. Alpha passes 0 for its bursts.
    spawnBurst(-11000, -300, 32, 6);
    spawnCircle(-12000, -200, 32, 5);
    spawnBurst(-13000, -300, 32, 7);
    spawnCircle(-14000, -200, 32, 6);
    // The three items in this stretch all sit at y=-1300. Alpha places the same x values at -200.
    game.addEntity(new DamageItem(-10500, -1300));
    game.addEntity(new EnergyItem(-11700, -1300));
    game.addEntity(new DamageItem(-12900, -1300));
    game.addEntity(new FishEnemy2(-17700, -600, 11, 32));
    game.addEntity(new FishEnemy2(-19800, -600, 11, 32));
    // Each ArcShooter is again paired with a DamageItem 150 further negative in x. Here the item
    // is 100 less negative in y, for example -1440 and -1340.
    game.addEntity(new ArcShooter(-16950, -1440, 10, 32));
    game.addEntity(new DamageItem(-17100, -1340));
    game.addEntity(new ArcShooter(-19050, -1320, 10, 32));
    game.addEntity(new DamageItem(-19200, -1220));
    game.addEntity(new ArcShooter(-21150, -1440, 10, 32));
    game.addEntity(new DamageItem(-21300, -1340));
    game.addEntity(new RockGuarder(-18800, -500, 32));
    game.addEntity(new MultiShotEnemy(-17100, -300, 1, 32));
    game.addEntity(new MultiShotEnemy(-18000, -200, 1, 32));
    game.addEntity(new MultiShotEnemy(-18900, -100, 1, 32));
    game.addEntity(new MultiShotEnemy(-19800, -200, 1, 32));
    game.addEntity(new MultiShotEnemy(-20700, -300, 1, 32));
    game.addEntity(new FishEnemy2(-23400, -840, 11, 32));
    game.addEntity(new FishEnemy2(-24600, -600, 11, 32));
    game.addEntity(new FishEnemy2(-25800, -780, 11, 32));
    game.addEntity(new FishEnemy2(-27000, -600, 11, 32));
    game.addEntity(new FishEnemy2(-28200, -960, 11, 32));
    // All six HeavyEnemy entries sit at y=-1380, using Alpha's x spacing of 1200 with a final 1100
    // gap.
    game.addEntity(new HeavyEnemy(-22800, -1380, 10, 32));
    game.addEntity(new HeavyEnemy(-24000, -1380, 10, 32));
    game.addEntity(new HeavyEnemy(-25200, -1380, 10, 32));
    game.addEntity(new HeavyEnemy(-26400, -1380, 10, 32));
    game.addEntity(new HeavyEnemy(-27600, -1380, 10, 32));
    game.addEntity(new HeavyEnemy(-28700, -1380, 10, 32));
    game.addEntity(new ChaseFish(-23700, -200, 0, 32));
    game.addEntity(new ChaseFish(-24200, -100, 0, 32));
    game.addEntity(new ChaseFish(-24600, -100, 0, 32));
    game.addEntity(new ChaseFish(-26200, -400, 0, 32));
    game.addEntity(new ChaseFish(-27300, -700, 0, 32));
    game.addEntity(new ChaseFish(-27500, -900, 0, 32));
    game.addEntity(new RockGuarder(-24300, -860, 32));
    game.addEntity(new RockGuarder(-25800, -200, 32));
    // The final item, at -28700, is 300 inside the lower bound of -29000.
    game.addEntity(new EnergyItem(-28700, -200));
  }
}
