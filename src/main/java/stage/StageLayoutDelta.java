/*
 * The constructor sets groundY and bounds. buildStage then lays terrain through buildCollisionGrid
 * and adds FloatingEnemy and FishEnemy instances directly to the GameHost. Every x used lies
 * between -2250 and -25700, inside the -26000 to 0 bounds. Variables such as f1 are reassigned,
 * but each new object is created only after the previous one has already gone to addEntity, so
 * reuse drops no enemy.
 */
package stage;

import app.base.StageScene;
import app.enemy.FishEnemy;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageLayoutDelta extends StageScene {

  public StageLayoutDelta() {
    groundY = -200;
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList walls, SyncList bg, GameHost game) {
    // --- TERRAIN ---
    int[][] pattern = new int[][]{
            {8, 3},
            {900},
            {4, 5},
            {900},
            {4, 5},
            {900},
            {4, 5},
            {1200},
            {13, 14},
            {900},
            {4, 3},
            {900},
            {4, 5},
            {900},
            {4, 7},
            {1200},
            {11, 18},
            {900},
            {5, 2},
    };
    // The terrain table has only one- and two-value rows. Its single values are 900 or 1200.
    buildCollisionGrid(walls, pattern, false);

    // --- ENEMIES ---
    FloatingEnemy e6 = new FloatingEnemy(-2250, -200, 1);
    // Floaters and fish alternate every 1050 units in x, from -2250 to -7500. The floaters sit at
    // y=-200 with third argument 1, and the fish at -360 with 0.
    game.addEntity(e6);

    FishEnemy f1 = new FishEnemy(-3300, -360, 0);
    game.addEntity(f1);

    FloatingEnemy e8 = new FloatingEnemy(-4350, -200, 1);
    game.addEntity(e8);

    FishEnemy f3 = new FishEnemy(-5400, -360, 0);
    game.addEntity(f3);

    FloatingEnemy e10 = new FloatingEnemy(-6450, -200, 1);
    game.addEntity(e10);

    FishEnemy f5 = new FishEnemy(-7500, -360, 0);
    game.addEntity(f5);

    // Three floaters climb from y=-500 through -900 to -1400 in 300-unit x steps, ending at the
    // height of the row that follows.
    FloatingEnemy e12 = new FloatingEnemy(-8600, -500, 1);
    game.addEntity(e12);

    FloatingEnemy e13 = new FloatingEnemy(-8900, -900, 1);
    game.addEntity(e13);

    FloatingEnemy e14 = new FloatingEnemy(-9200, -1400, 1);
    game.addEntity(e14);

    // row of floating enemies at y=-1400
    FloatingEnemy g4 = new FloatingEnemy(-9900,  -1400, 0);
    // The row is spaced 400 apart up to -11500, then has a 600 gap, then runs 300 apart to -12700.
    // Only these eight floaters pass 0 as the third argument; every other FloatingEnemy here
    // passes 1.
    game.addEntity(g4);
    FloatingEnemy g5 = new FloatingEnemy(-10300, -1400, 0);
    game.addEntity(g5);
    FloatingEnemy g6 = new FloatingEnemy(-10700, -1400, 0);
    game.addEntity(g6);
    FloatingEnemy g7 = new FloatingEnemy(-11100, -1400, 0);
    game.addEntity(g7);
    FloatingEnemy g8 = new FloatingEnemy(-11500, -1400, 0);
    game.addEntity(g8);
    FloatingEnemy g9 = new FloatingEnemy(-12100, -1400, 0);
    game.addEntity(g9);
    FloatingEnemy g10 = new FloatingEnemy(-12400, -1400, 0);
    game.addEntity(g10);
    FloatingEnemy g11 = new FloatingEnemy(-12700, -1400, 0);
    game.addEntity(g11);

    // Fish and floaters again alternate every 1050 units, from -14700 to -19950. The fish step
    // from y=-240 to -360 to -480.
    f1 = new FishEnemy(-14700, -240, 0);
    game.addEntity(f1);

    FloatingEnemy e16 = new FloatingEnemy(-15750, -1100, 1);
    game.addEntity(e16);

    f1 = new FishEnemy(-16800, -360, 0);
    game.addEntity(f1);

    FloatingEnemy e18 = new FloatingEnemy(-17850, -1200, 1);
    game.addEntity(e18);

    f1 = new FishEnemy(-18900, -480, 0);
    game.addEntity(f1);

    FloatingEnemy e20 = new FloatingEnemy(-19950, -1100, 1);
    game.addEntity(e20);

    // row of fish at y=-1140
    f1 = new FishEnemy(-21000, -1140, 0); game.addEntity(f1);
    // Eight fish sit 400 apart, from -21000 to -23800.
    f1 = new FishEnemy(-21400, -1140, 0); game.addEntity(f1);
    f1 = new FishEnemy(-21800, -1140, 0); game.addEntity(f1);
    f1 = new FishEnemy(-22200, -1140, 0); game.addEntity(f1);
    f1 = new FishEnemy(-22600, -1140, 0); game.addEntity(f1);
    f1 = new FishEnemy(-23000, -1140, 0); game.addEntity(f1);
    f1 = new FishEnemy(-23400, -1140, 0); game.addEntity(f1);
    f1 = new FishEnemy(-23800, -1140, 0); game.addEntity(f1);

    // Five floaters 300 apart form a symmetric curve: y is -800, -500, -300, -500, -800, with
    // -25100 at its centre.
    FloatingEnemy li1 = new FloatingEnemy(-24500,  -800, 1);
    game.addEntity(li1);
    FloatingEnemy li2 = new FloatingEnemy(-24800,  -500, 1);
    game.addEntity(li2);
    FloatingEnemy li3 = new FloatingEnemy(-25100,  -300, 1);
    game.addEntity(li3);
    FloatingEnemy li4 = new FloatingEnemy(-25400,  -500, 1);
    game.addEntity(li4);
    FloatingEnemy li5 = new FloatingEnemy(-25700,  -800, 1);
    game.addEntity(li5);
  }
}
