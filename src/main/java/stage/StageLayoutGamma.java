/*
 * Lays terrain from a pattern table through buildCollisionGrid, then adds only FloatingEnemy
 * instances to the GameHost. Each one is added right after it is created, and all pass 0 as the
 * third argument. The constructor sets only bounds, -26000 to 0. Every x placed, from -1800 to
 * -24400, falls inside that range.
 */
package stage;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageLayoutGamma extends StageScene {
  public StageLayoutGamma() {
    // The local array shadows the inherited field. The assignment through this is what stores it;
    // a plain bounds = bounds would only assign the local to itself.
    int[] bounds = {-26000, 0};
    this.bounds = bounds;
  }

  @Override
  public void buildStage(SyncList walls,
                         SyncList bg,
                         GameHost game) {
    // --- TERRAIN ---
    int[][] pattern = new int[][]{
            {10, 3},
            {900},
            {4, 4},
            {4, 7},
            {4, 10},
            {900},
            {3, 15},
            {900},
            {3, 15},
            {900},
            {4, 10},
            {4, 7},
            {4, 4},
            {900},
            {4, 6},
            {900},
            {4, 10},
            {900},
            {4, 14},
            {900},
            {4, 14},
            {1500},
            {5, 14},
    };
    // The table opens with {10, 3} where the other stages open with {8, 3}. Its run {4, 4}, {4,
    // 7}, {4, 10} returns reversed after the two {3, 15} rows.
    buildCollisionGrid(walls, pattern, false);

    // --- ENEMIES ---
    FloatingEnemy e8 = new FloatingEnemy(-1800,-700, 0);
    // The first four floaters are 400 apart in x and alternate between a higher and a lower y.
    // After them, the next four run from -4200 to -5800 with y going from -800 to -1400 in steps
    // of 200.
    game.addEntity(e8);

    FloatingEnemy e10 = new FloatingEnemy(-2200,-1300, 0);
    game.addEntity(e10);

    FloatingEnemy e12 = new FloatingEnemy(-2600,-800, 0);
    game.addEntity(e12);

    FloatingEnemy e14 = new FloatingEnemy(-3000,-1400, 0);
    game.addEntity(e14);

    FloatingEnemy e16 = new FloatingEnemy(-4200,-800, 0);
    game.addEntity(e16);

    FloatingEnemy e18 = new FloatingEnemy(-4800,-1000, 0);
    game.addEntity(e18);

    FloatingEnemy e20 = new FloatingEnemy(-5400,-1200, 0);
    game.addEntity(e20);

    FloatingEnemy e22 = new FloatingEnemy(-5800,-1400, 0);
    game.addEntity(e22);

    // Columns of three floaters 300 apart in y stand at x=-7350, -9150 and -10950, each column
    // 1800 from the next. A single high floater sits exactly midway between neighbouring columns,
    // for example at -8250.
    FloatingEnemy f1 = new FloatingEnemy(-7350,-200, 0);
    game.addEntity(f1);

    FloatingEnemy f2 = new FloatingEnemy(-7350,-500, 0);
    game.addEntity(f2);

    FloatingEnemy f3 = new FloatingEnemy(-7350,-800, 0);
    game.addEntity(f3);

    FloatingEnemy f5 = new FloatingEnemy(-8250,-1300, 0);
    game.addEntity(f5);

    FloatingEnemy f6 = new FloatingEnemy(-9150,-300, 0);
    game.addEntity(f6);

    FloatingEnemy f7 = new FloatingEnemy(-9150,-600, 0);
    game.addEntity(f7);

    FloatingEnemy f8 = new FloatingEnemy(-9150,-900, 0);
    game.addEntity(f8);

    FloatingEnemy f10 = new FloatingEnemy(-10050,-1400, 0);
    game.addEntity(f10);

    FloatingEnemy f11 = new FloatingEnemy(-10950,-200, 0);
    game.addEntity(f11);

    FloatingEnemy f12 = new FloatingEnemy(-10950,-500, 0);
    game.addEntity(f12);

    FloatingEnemy f13 = new FloatingEnemy(-10950,-800, 0);
    game.addEntity(f13);

    // Four floaters descend toward the ground, with y going from -1200 to -600 in steps of 200.
    FloatingEnemy e24 = new FloatingEnemy(-12400,-1200, 0);
    game.addEntity(e24);

    FloatingEnemy e26 = new FloatingEnemy(-12800,-1000, 0);
    game.addEntity(e26);

    FloatingEnemy e28 = new FloatingEnemy(-13600,-800, 0);
    game.addEntity(e28);

    FloatingEnemy e30 = new FloatingEnemy(-14000,-600, 0);
    game.addEntity(e30);

    FloatingEnemy f15 = new FloatingEnemy(-15500,-700, 0);
    game.addEntity(f15);

    FloatingEnemy f17 = new FloatingEnemy(-15800,-1400, 0);
    game.addEntity(f17);

    FloatingEnemy f19 = new FloatingEnemy(-16500,-720, 0);
    game.addEntity(f19);

    FloatingEnemy e32 = new FloatingEnemy(-17550,-300, 0);
    game.addEntity(e32);

    FloatingEnemy e34 = new FloatingEnemy(-18600,-960, 0);
    game.addEntity(e34);

    FloatingEnemy g1 = new FloatingEnemy(-19650,-500, 0);
    game.addEntity(g1);

    // This column of five at x=-21750 spans y=-200 to -1400 in steps of 300.
    FloatingEnemy f21 = new FloatingEnemy(-21750,-200, 0);
    game.addEntity(f21);

    FloatingEnemy f22 = new FloatingEnemy(-21750,-500, 0);
    game.addEntity(f22);

    FloatingEnemy f23 = new FloatingEnemy(-21750,-800, 0);
    game.addEntity(f23);

    FloatingEnemy f24 = new FloatingEnemy(-21750,-1100, 0);
    game.addEntity(f24);

    FloatingEnemy f25 = new FloatingEnemy(-21750,-1400, 0);
    game.addEntity(f25);

    // The last six floaters zigzag between x=-23900 and -24400. Their y moves by -200 each time,
    // from -200 to -1200, whatever their variable names suggest.
    FloatingEnemy e36 = new FloatingEnemy(-23900,-200, 0);
    game.addEntity(e36);

    FloatingEnemy e41 = new FloatingEnemy(-24400,-400, 0);
    game.addEntity(e41);

    FloatingEnemy e43 = new FloatingEnemy(-23900,-600, 0);
    game.addEntity(e43);

    FloatingEnemy e48 = new FloatingEnemy(-24400,-800, 0);
    game.addEntity(e48);

    FloatingEnemy e50 = new FloatingEnemy(-23900,-1000, 0);
    game.addEntity(e50);

    FloatingEnemy e55 = new FloatingEnemy(-24400,-1200, 0);
    game.addEntity(e55);
  }
}
