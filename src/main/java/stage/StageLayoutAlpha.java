/*
 * Builds one stage in two steps: a table of terrain rows goes to buildCollisionGrid together with
 * the walls list, and then enemies and items are handed to the GameHost one by one. The
 * constructor only sets the inherited bounds. Every x placed in buildStage, from -2800 to -28700,
 * falls between its two ends. Terrain is laid before any entity is added.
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

public class StageLayoutAlpha extends StageScene {

  public StageLayoutAlpha() {
    // The lower end comes first. Every entity below uses a negative x and a negative y.
    bounds = new int[]{-29000, 0};
  }

  @Override
  public void buildStage(SyncList walls, SyncList bg, GameHost game) {
    // All three timing arrays are empty, so the pattern gets three zero-length rows between its
    // terrain segments. The effect of an empty row depends on buildCollisionGrid.
    int[] timing1 = new int[]{};
    int[] timing2 = new int[]{};
    int[] timing3 = new int[]{};

    //--- TERRAIN ---
    int[][] pattern = new int[][]{
      {8, 3},
      {300},
      {5, 1, 15, 3},
      {-900},
      {2, 8},
      {2, 5},
      {2, 2},
      {900},
      {2, 10},
      {5, 1, 15, 0},
      {2, 6},
      {2, 2},
      {1200},
      timing1,
      {2, 2},
      {600},
      {5, 1, 15, 0},
      {2, 6},
      {600},
      {2, 4},
      {600},
      {2, 3},
      {600},
      {5, 1, 15, 0},
      {2, 7},
      {600},
      {2, 3},
      {1200},
      timing2,
      {1, 6},
      {3, 1, 6, 0},
      {3, 1},
      {2, 1, 15, 3},
      {300},
      {1, 6, 3, 2},
      {3, 1, 9, 1},
      {3, 1, 3, 2},
      {2, 1, 15, 3},
      {300},
      {1, 6},
      {3, 1, 6, 0},
      {3, 1},
      {900},
      timing3,
      {2, 2},
      {2, 1, 11, 3},
      {2, 2},
      {2, 1, 15, 3},
      {2, 2},
      {2, 1, 12, 3},
      {2, 2},
      {2, 1, 15, 3},
      {2, 2},
      {2, 1, 9, 3},
      {3, 2},
    };

    // The table mixes rows of one, two and four values. Among the one-value rows, -900 is the only
    // negative entry.
    buildCollisionGrid(walls, pattern, false);

    //--- ENEMIES / ITEMS ---
    game.addEntity(new FishEnemy2(-2800, -960, 0, 32));
    // Entities are grouped by type, not sorted by x. For example, the ArcShooter at -5700 is added
    // after the FishEnemy2 at -6700, so the order of addition says nothing about position along
    // the stage.
    game.addEntity(new ArcShooter(-3000, -540, 0));
    game.addEntity(new ArcShooter(-3600, -360, 0, 32));
    game.addEntity(new ArcShooter(-4200, -180, 0, 32));
    game.addEntity(new ChaseFish(-3900, -1200, 0));
    game.addEntity(new ChaseFish(-4300, -800, 0));
    game.addEntity(new FishEnemy2(-6700, -960, 0, 32));
    game.addEntity(new ArcShooter(-5700, -660, 0, 32));
    game.addEntity(new ArcShooter(-6300, -420, 0));
    game.addEntity(new ArcShooter(-6900, -180, 0));
    game.addEntity(new ChaseFish(-6200, -1400, 0));
    game.addEntity(new ChaseFish(-6700, -700, 0));
    game.addEntity(new ChaseFish(-7100, -600, 0));
    // There are ten MultiShotEnemy entries from -2900 to -7300. They are mostly 400 apart, with
    // two 800 gaps (-3700 to -4500 and -5300 to -6100). Every one at y=-1400 passes the extra 32,
    // and every one at -1200 does not.
    game.addEntity(new MultiShotEnemy(-2900, -1400, 1, 32));
    game.addEntity(new MultiShotEnemy(-3300, -1200, 1));
    game.addEntity(new MultiShotEnemy(-3700, -1200, 1));
    game.addEntity(new MultiShotEnemy(-4500, -1400, 1, 32));
    game.addEntity(new MultiShotEnemy(-4900, -1200, 1));
    game.addEntity(new MultiShotEnemy(-5300, -1200, 1));
    game.addEntity(new MultiShotEnemy(-6100, -1400, 1, 32));
    game.addEntity(new MultiShotEnemy(-6500, -1200, 1));
    game.addEntity(new MultiShotEnemy(-6900, -1200, 1));
    game.addEntity(new MultiShotEnemy(-7300, -1400, 1, 32));
    game.addEntity(new FishEnemy2(-10300, -960, 1, 32));
    game.addEntity(new FishEnemy2(-13900, -960, 0, 32));
    // The six HeavyEnemy entries are exactly 1200 apart, from -8700 to -14700. The three-argument
    // calls add 32 and the two-argument calls leave it out.
    game.addEntity(new HeavyEnemy(-8700, -180));
    game.addEntity(new HeavyEnemy(-9900, -420));
    game.addEntity(new HeavyEnemy(-11100, -300, 32));
    game.addEntity(new HeavyEnemy(-12300, -240, 32));
    game.addEntity(new HeavyEnemy(-13500, -480));
    game.addEntity(new HeavyEnemy(-14700, -240, 32));
    game.addEntity(new RockGuarder(-10600, -1300, 32));
    // spawnBurst and spawnCircle are called on the stage itself, not through game.addEntity. They
    // alternate every 1000 units from -11000 to -14000.
    spawnBurst(-11000, -1200, 0, 6);
    spawnCircle(-12000, -1300, 32, 5);
    spawnBurst(-13000, -1200, 0, 7);
    spawnCircle(-14000, -1300, 32, 6);
    game.addEntity(new DamageItem(-10500, -200));
    game.addEntity(new EnergyItem(-11700, -200));
    game.addEntity(new DamageItem(-12900, -200));
    game.addEntity(new FishEnemy2(-17700, -960, 1, 32));
    game.addEntity(new FishEnemy2(-19800, -960, 1, 32));
    // Each ArcShooter in this stretch is paired with a DamageItem 150 further negative in x and
    // 100 further negative in y. For example, (-16950, -120) is paired with (-17100, -220).
    game.addEntity(new ArcShooter(-16950, -120, 0));
    game.addEntity(new DamageItem(-17100, -220));
    game.addEntity(new ArcShooter(-19050, -240, 0));
    game.addEntity(new DamageItem(-19200, -340));
    game.addEntity(new ArcShooter(-21150, -120, 0));
    game.addEntity(new DamageItem(-21300, -220));
    game.addEntity(new RockGuarder(-18800, -1000, 32));
    game.addEntity(new MultiShotEnemy(-17100, -1200, 1, 32));
    game.addEntity(new MultiShotEnemy(-18000, -1300, 1));
    game.addEntity(new MultiShotEnemy(-18900, -1400, 1, 32));
    game.addEntity(new MultiShotEnemy(-19800, -1300, 1));
    game.addEntity(new MultiShotEnemy(-20700, -1200, 1, 32));
    game.addEntity(new FishEnemy2(-23400, -720, 0, 32));
    game.addEntity(new FishEnemy2(-24600, -960, 1, 32));
    game.addEntity(new FishEnemy2(-25800, -780, 0, 32));
    game.addEntity(new FishEnemy2(-27000, -960, 1, 32));
    game.addEntity(new FishEnemy2(-28200, -600, 0, 32));
    // All six HeavyEnemy entries sit at y=-180. They are 1200 apart up to -27600, and the last
    // gap, to -28700, is 1100.
    game.addEntity(new HeavyEnemy(-22800, -180));
    game.addEntity(new HeavyEnemy(-24000, -180, 32));
    game.addEntity(new HeavyEnemy(-25200, -180, 32));
    game.addEntity(new HeavyEnemy(-26400, -180, 32));
    game.addEntity(new HeavyEnemy(-27600, -180));
    game.addEntity(new HeavyEnemy(-28700, -180, 32));
    game.addEntity(new ChaseFish(-23700, -1300, 0));
    game.addEntity(new ChaseFish(-24200, -1400, 0));
    game.addEntity(new ChaseFish(-24600, -1400, 0));
    game.addEntity(new ChaseFish(-26200, -1100, 0));
    game.addEntity(new ChaseFish(-27300, -800, 0));
    game.addEntity(new ChaseFish(-27500, -600, 0));
    game.addEntity(new RockGuarder(-24300, -640, 32));
    game.addEntity(new RockGuarder(-25800, -1300));
    // This last placement, at -28700, is 300 inside the lower bound of -29000.
    game.addEntity(new EnergyItem(-28700, -1300));
  }

}
