/*
 * Lays out one stage. The constructor fixes the horizontal bounds. buildStage turns a hand-written
 * table of integer rows into collision data through the inherited buildCollisionGrid. It then
 * registers every enemy and pickup with the game host in one pass. Each coordinate is written as a
 * multiple of 100 plus a small offset, with both axes negative.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.BubbleBoss;
import app.enemy.GhostEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.RandomFireEnemy;
import app.enemy.RingShooter;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

/**
 * Only data lives here: the bounds field and the buildCollisionGrid call both come from
 * StageScene.
 */
public class StageLayout extends StageScene {

  public StageLayout() {
    // The pair spans -29000 to 0. Every x placed in buildStage lies between -27900 and -1600,
    // inside this range.
    bounds = new int[]{-29000, 0};

  }

  /**
   * Only collision and gs are used here; back is left untouched.
   */
  @Override
  public void buildStage(SyncList collision, SyncList back, GameHost gs) {
    // Rows come in two shapes: a single number (600 or 1200), or four numbers starting 2, 2. The
    // first row, {8, 3}, stands apart from both. In the four-number rows the third value runs from
    // 1 to 23 and the fourth is always 0 or 3. How the rows are read is left to
    // buildCollisionGrid.
    int[][] stage = new int[][]{
        {8, 3},
        {2, 2, 15, 0},
        {2, 2, 11, 3},
        {600},
        {2, 2, 17, 0},
        {2, 2, 9, 3},
        {600},
        {2, 2, 23, 0},
        {2, 2, 19, 0},
        {2, 2, 7, 0},

        {2, 2, 3, 3},
        {600},
        {2, 2, 15, 3},
        {2, 2, 23, 0},
        {2, 2, 1, 3},
        {2, 2, 15, 0},
        {2, 2, 9, 3},
        {2, 2, 23, 0},
        {2, 2, 1, 3},
        {2, 2, 15, 0},

        {2, 2, 9, 3},
        {2, 2, 23, 0},
        {2, 2, 1, 3},
        {2, 2, 15, 0},
        {2, 2, 9, 3},
        {2, 2, 23, 0},
        {2, 2, 1, 3},
        {2, 2, 9, 3},
        {600},
        {2, 2, 23, 3},

        {2, 2, 21, 0},
        {2, 2, 1, 3},
        {2, 2, 19, 0},
        {2, 2, 3, 3},
        {2, 2, 5, 3},
        {600},
        {2, 2, 19, 3},
        {2, 2, 21, 0},
        {2, 2, 7, 3},
        {2, 2, 23, 0},

        {2, 2, 5, 3},
        {2, 2, 3, 3},
        {2, 2, 1, 3},
        {2, 2, 16, 3},
        {2, 2, 9, 3},
        {2, 2, 1, 3},
        {2, 2, 14, 3},
        {2, 2, 23, 0},
        {2, 2, 5, 3},
        {2, 2, 16, 3},

        {2, 2, 1, 3},
        {2, 2, 23, 0},
        {2, 2, 9, 3},
        {1200},
        {2, 2, 19, 0},
        {2, 2, 5, 3},
        {2, 2, 17, 0},
        {2, 2, 7, 3},
        {2, 2, 19, 0},
        {2, 2, 5, 3},

        {2, 2, 21, 0},
        {2, 2, 3, 3},
        {2, 2, 23, 0},
        {2, 2, 1, 3},
        {600},
        {2, 2, 17, 0},
        {2, 2, 7, 3},
        {2, 2, 15, 0},
        {2, 2, 9, 3},
        {2, 2, 11, 3},
    };
    // Collision data is built before any object is handed to the host.
    buildCollisionGrid(collision, stage, false);
    // GhostEnemy and HomingMissile take an x and one more value, while Missile also takes a y.
    // Here x = -100 * 16 works out to -1600, the placement closest to the 0 end of bounds.
    gs.addObject(new GhostEnemy(-100 * 16, 1));
    gs.addObject(new GhostEnemy(-100 * 18, 1));
    gs.addObject(new Missile(-100 * 21, -100 * 3, 1));
    gs.addObject(new Missile(-100 * 25, -100 * 13, 1));
    gs.addObject(new HomingMissile(-100 * 33, 1));
    gs.addObject(new HomingMissile(-100 * 36, 1));
    gs.addObject(new Missile(-100 * 42, -100 * 1, 1));
    gs.addObject(new HomingMissile(-100 * 45, 1));
    gs.addObject(new GhostEnemy(-100 * 48, 1));

    // The small term nudges a placement within its 100-unit step: -100 * 12 + 30 is -1170 and -100
    // * 13 - 70 is -1370. This block passes 64 as the last argument, where the first wave passed
    // 1.
    gs.addObject(new ArmEnemy(-100 * 21, -100 * 12 + 30, 64));
    gs.addObject(new ArmEnemy(-100 * 21, -100 * 13 - 70, 64));
    gs.addObject(new ArmEnemy(-100 * 21, -100 * 5 - 10, 64));
    gs.addObject(new ArmEnemy(-100 * 21, -100 * 3 - 10, 64));
    gs.addObject(new RandomFireEnemy(-100 * 27, -100 * 10 + 40, 64));
    gs.addObject(new RandomFireEnemy(-100 * 27, -100 * 7 - 20, 64));
    gs.addObject(new ArmEnemy(-100 * 33, -100 * 13 + 10, 64));
    gs.addObject(new ArmEnemy(-100 * 33, -100 * 4 + 10, 64));
    // These two ArmEnemy sit at x -3400 and -3200 on the same y of -840, one 100 either side of
    // the pair at -3300.
    gs.addObject(new ArmEnemy(-100 * 34, -100 * 9 + 60, 64));
    gs.addObject(new ArmEnemy(-100 * 32, -100 * 9 + 60, 64));
    gs.addObject(new RandomFireEnemy(-100 * 39, -100 * 11 + 20, 64));
    gs.addObject(new RandomFireEnemy(-100 * 39, -100 * 6, 64));
    gs.addObject(new ArmEnemy(-100 * 46, -100 * 10 + 50, 64));
    gs.addObject(new ArmEnemy(-100 * 44, -100 * 10 + 50, 64));
    gs.addObject(new ArmEnemy(-100 * 46, -100 * 8 + 50, 64));
    gs.addObject(new ArmEnemy(-100 * 44, -100 * 8 + 50, 64));
    gs.addObject(new RandomFireEnemy(-100 * 51, -100 * 15 + 60, 64));
    gs.addObject(new RandomFireEnemy(-100 * 51, -100 * 12, 64));
    gs.addObject(new RandomFireEnemy(-100 * 51, -100 * 5 + 20, 64));
    gs.addObject(new RandomFireEnemy(-100 * 51, -100 * 2 - 40, 64));
    // Two GhostEnemy with identical arguments are added, so two separate instances start at x =
    // -5400. The HomingMissile pair at -9000 is likewise identical, while the Missile pair at
    // -7200 differs only in y.
    gs.addObject(new GhostEnemy(-100 * 54, 1));
    gs.addObject(new GhostEnemy(-100 * 54, 1));
    gs.addObject(new Missile(-100 * 72, -100 * 3, 1));
    gs.addObject(new Missile(-100 * 72, -100 * 8, 1));
    gs.addObject(new HomingMissile(-100 * 90, 1));
    gs.addObject(new HomingMissile(-100 * 90, 1));

    // RingShooter columns repeat every 600 in x from -5700 to -10500. A lone RingShooter at y -780
    // alternates with a column holding RingShooters at -1280 and -280 around one or two BubbleBoss
    // entries.
    gs.addObject(new RingShooter(-100 * 57, -100 * 8 + 20, 64));
    gs.addObject(new RingShooter(-100 * 63, -100 * 13 + 20, 64));
    gs.addObject(new BubbleBoss(-100 * 63, -100 * 10 + 40, 64));
    gs.addObject(new RingShooter(-100 * 63, -100 * 3 + 20, 64));
    gs.addObject(new RingShooter(-100 * 69, -100 * 8 + 20, 64));
    gs.addObject(new RingShooter(-100 * 75, -100 * 13 + 20, 64));
    gs.addObject(new BubbleBoss(-100 * 75, -100 * 10 + 40, 64));
    gs.addObject(new BubbleBoss(-100 * 75, -100 * 6, 64));
    gs.addObject(new RingShooter(-100 * 75, -100 * 3 + 20, 64));
    gs.addObject(new RingShooter(-100 * 81, -100 * 8 + 20, 64));
    gs.addObject(new RingShooter(-100 * 87, -100 * 13 + 20, 64));
    gs.addObject(new BubbleBoss(-100 * 87, -100 * 10 + 40, 64));
    gs.addObject(new BubbleBoss(-100 * 87, -100 * 6, 64));
    gs.addObject(new RingShooter(-100 * 87, -100 * 3 + 20, 64));
    gs.addObject(new RingShooter(-100 * 93, -100 * 8 + 20, 64));
    gs.addObject(new RingShooter(-100 * 99, -100 * 13 + 20, 64));
    gs.addObject(new BubbleBoss(-100 * 99, -100 * 10 + 40, 64));
    gs.addObject(new BubbleBoss(-100 * 99, -100 * 6, 64));
    gs.addObject(new RingShooter(-100 * 99, -100 * 3 + 20, 64));
    gs.addObject(new RingShooter(-100 * 105, -100 * 8 + 20, 64));
    // The only pickup in this section shares x = -10500 with the last RingShooter, at y = -300.
    gs.addObject(new EnergyItem(-100 * 105, -100 * 3));

    // From here the last argument is mostly 1. Lines are not ordered by x: the Missile at -13800
    // and the HomingMissile at -16200 are added before the RandomFireEnemy at -12300.
    gs.addObject(new GhostEnemy(-100 * 114, 64));
    gs.addObject(new Missile(-100 * 138, -100 * 1, 64));
    gs.addObject(new HomingMissile(-100 * 162, 64));
    // Two rows of three RandomFireEnemy, at y -1400 and y -200, step 300 in x. The same block
    // repeats 2400 farther along, from x -14700 to -15900.
    gs.addObject(new RandomFireEnemy(-100 * 123, -100 * 14, 1));
    gs.addObject(new RandomFireEnemy(-100 * 126, -100 * 14, 1));
    gs.addObject(new RandomFireEnemy(-100 * 129, -100 * 14, 1));
    gs.addObject(new RandomFireEnemy(-100 * 129, -100 * 2, 1));
    gs.addObject(new RandomFireEnemy(-100 * 132, -100 * 2, 1));
    gs.addObject(new RandomFireEnemy(-100 * 135, -100 * 2, 1));
    // These pickups use the two-argument EnergyItem constructor: one at (-13800, -1300), one at
    // (-14400, -300).
    gs.addObject(new EnergyItem(-100 * 138, -100 * 13));
    gs.addObject(new EnergyItem(-100 * 144, -100 * 3));
    // ArmEnemy and RingShooter entries here come in pairs at one x whose y values differ by
    // exactly 100, for example -1280 and -1180.
    gs.addObject(new ArmEnemy(-100 * 117, -100 * 13 + 20, 1));
    gs.addObject(new ArmEnemy(-100 * 117, -100 * 12 + 20, 1));
    gs.addObject(new ArmEnemy(-100 * 123, -100 * 12 + 40, 1));
    gs.addObject(new ArmEnemy(-100 * 123, -100 * 12 + 140, 1));
    gs.addObject(new RingShooter(-100 * 123, -100 * 3 + 20, 1));
    gs.addObject(new RingShooter(-100 * 123, -100 * 4 + 20, 1));
    gs.addObject(new ArmEnemy(-100 * 129, -100 * 11 + 60, 1));
    gs.addObject(new ArmEnemy(-100 * 129, -100 * 10 + 60, 1));
    gs.addObject(new RingShooter(-100 * 129, -100 * 4, 1));
    gs.addObject(new RingShooter(-100 * 129, -100 * 5, 1));
    gs.addObject(new RingShooter(-100 * 135, -100 * 5 - 20, 1));
    gs.addObject(new RingShooter(-100 * 135, -100 * 6 - 20, 1));
    gs.addObject(new RandomFireEnemy(-100 * 147, -100 * 14, 1));
    gs.addObject(new RandomFireEnemy(-100 * 150, -100 * 14, 1));
    gs.addObject(new RandomFireEnemy(-100 * 153, -100 * 14, 1));
    gs.addObject(new RandomFireEnemy(-100 * 153, -100 * 2, 1));
    gs.addObject(new RandomFireEnemy(-100 * 156, -100 * 2, 1));
    gs.addObject(new RandomFireEnemy(-100 * 159, -100 * 2, 1));
    gs.addObject(new ArmEnemy(-100 * 147, -100 * 10 - 40, 1));
    gs.addObject(new ArmEnemy(-100 * 147, -100 * 9 - 40, 1));
    gs.addObject(new ArmEnemy(-100 * 153, -100 * 12 + 40, 1));
    gs.addObject(new ArmEnemy(-100 * 153, -100 * 11 + 40, 1));
    gs.addObject(new ArmEnemy(-100 * 153, -100 * 6 - 40, 1));
    gs.addObject(new ArmEnemy(-100 * 153, -100 * 7 - 40, 1));
    gs.addObject(new ArmEnemy(-100 * 159, -100 * 13 + 20, 1));
    gs.addObject(new ArmEnemy(-100 * 159, -100 * 12 + 20, 1));
    gs.addObject(new ArmEnemy(-100 * 159, -100 * 5 - 20, 1));
    gs.addObject(new ArmEnemy(-100 * 159, -100 * 6 - 20, 1));
    gs.addObject(new ArmEnemy(-100 * 165, -100 * 4, 1));
    gs.addObject(new ArmEnemy(-100 * 165, -100 * 5, 1));
    gs.addObject(new ArmEnemy(-100 * 171, -100 * 3 + 20, 1));
    gs.addObject(new ArmEnemy(-100 * 171, -100 * 4 + 20, 1));
    // More duplicate pairs: two GhostEnemy at -17400 and two HomingMissile at -21600, each with
    // equal arguments.
    gs.addObject(new GhostEnemy(-100 * 174, 64));
    gs.addObject(new GhostEnemy(-100 * 174, 64));
    gs.addObject(new Missile(-100 * 195, -100 * 5, 64));
    gs.addObject(new Missile(-100 * 195, -100 * 8, 64));
    gs.addObject(new HomingMissile(-100 * 216, 64));
    gs.addObject(new HomingMissile(-100 * 216, 64));
    // RingShooter and BubbleBoss x values still step by 600, from -17700 to -21900, but the y
    // values no longer repeat a single column template.
    gs.addObject(new RingShooter(-100 * 177, -100 * 12 + 20, 1));
    gs.addObject(new RingShooter(-100 * 177, -100 * 9 + 40, 1));
    gs.addObject(new BubbleBoss(-100 * 183, -100 * 10 - 20, 1));
    gs.addObject(new RingShooter(-100 * 183, -100 * 8 + 40, 1));
    gs.addObject(new RingShooter(-100 * 183, -100 * 4 - 40, 1));
    gs.addObject(new BubbleBoss(-100 * 189, -100 * 6, 1));
    gs.addObject(new RingShooter(-100 * 189, -100 * 3 + 20, 1));
    gs.addObject(new RingShooter(-100 * 195, -100 * 11 + 40, 1));
    gs.addObject(new RingShooter(-100 * 195, -100 * 8 + 60, 1));
    gs.addObject(new BubbleBoss(-100 * 201, -100 * 9, 1));
    gs.addObject(new RingShooter(-100 * 201, -100 * 13 + 20, 1));
    gs.addObject(new RingShooter(-100 * 201, -100 * 6 + 80, 1));

    gs.addObject(new RingShooter(-100 * 207, -100 * 12 + 20, 1));
    gs.addObject(new RingShooter(-100 * 207, -100 * 9 + 40, 1));
    gs.addObject(new BubbleBoss(-100 * 207, -100 * 4 + 40, 1));
    gs.addObject(new BubbleBoss(-100 * 213, -100 * 10 - 20, 1));
    gs.addObject(new RingShooter(-100 * 213, -100 * 3 + 20, 1));
    gs.addObject(new RingShooter(-100 * 219, -100 * 13 + 20, 1));
    gs.addObject(new RingShooter(-100 * 219, -100 * 8 + 40, 1));
    gs.addObject(new RingShooter(-100 * 219, -100 * 4 - 40, 1));
    // The last argument mixes 1 and 64 here, so the two GhostEnemy at -22800 differ only in that
    // value, as do the two HomingMissile at -27600.
    gs.addObject(new GhostEnemy(-100 * 222, 64));
    gs.addObject(new GhostEnemy(-100 * 228, 1));
    gs.addObject(new GhostEnemy(-100 * 228, 64));
    gs.addObject(new Missile(-100 * 246, -100 * 5, 1));
    gs.addObject(new Missile(-100 * 252, -100 * 8, 64));
    gs.addObject(new Missile(-100 * 252, -100 * 11, 1));
    gs.addObject(new HomingMissile(-100 * 270, 64));
    gs.addObject(new HomingMissile(-100 * 276, 1));
    gs.addObject(new HomingMissile(-100 * 276, 64));
    // Columns from x -23700 to -25500 step 600. Each has RandomFireEnemy near the top and bottom
    // around ArmEnemy entries, and the last argument flips between 1 and 64 column by column.
    gs.addObject(new RandomFireEnemy(-100 * 237, -100 * 11 - 20, 1));
    gs.addObject(new ArmEnemy(-100 * 237, -100 * 8 + 20, 1));
    gs.addObject(new RandomFireEnemy(-100 * 237, -100 * 4 - 40, 1));
    gs.addObject(new RandomFireEnemy(-100 * 243, -100 * 12 - 40, 64));
    gs.addObject(new ArmEnemy(-100 * 243, -100 * 9 - 20, 64));
    gs.addObject(new ArmEnemy(-100 * 243, -100 * 8 - 20, 64));
    gs.addObject(new ArmEnemy(-100 * 243, -100 * 6 - 40, 64));
    gs.addObject(new ArmEnemy(-100 * 243, -100 * 7 - 40, 64));
    gs.addObject(new RandomFireEnemy(-100 * 243, -100 * 3 - 20, 64));
    gs.addObject(new RandomFireEnemy(-100 * 249, -100 * 14 + 40, 1));
    gs.addObject(new ArmEnemy(-100 * 249, -100 * 10 - 40, 1));
    gs.addObject(new ArmEnemy(-100 * 249, -100 * 9 - 40, 1));
    gs.addObject(new ArmEnemy(-100 * 249, -100 * 5 - 20, 1));
    gs.addObject(new ArmEnemy(-100 * 249, -100 * 6 - 20, 1));
    gs.addObject(new RandomFireEnemy(-100 * 249, -100 * 2, 1));
    gs.addObject(new RandomFireEnemy(-100 * 255, -100 * 15 + 20, 64));
    gs.addObject(new ArmEnemy(-100 * 255, -100 * 12 + 40, 64));
    gs.addObject(new ArmEnemy(-100 * 255, -100 * 11 + 40, 64));
    gs.addObject(new ArmEnemy(-100 * 255, -100 * 4, 64));
    gs.addObject(new ArmEnemy(-100 * 255, -100 * 5, 64));
    gs.addObject(new RandomFireEnemy(-100 * 255, -100 * 1 + 20, 64));
    // Four ArmEnemy share x = -26100, two high and two low, with each pair 100 apart.
    gs.addObject(new ArmEnemy(-100 * 261, -100 * 13 + 20, 1));
    gs.addObject(new ArmEnemy(-100 * 261, -100 * 12 + 20, 1));
    gs.addObject(new ArmEnemy(-100 * 261, -100 * 3 + 20, 1));
    gs.addObject(new ArmEnemy(-100 * 261, -100 * 4 + 20, 1));
    // Six RingShooters share x = -26700 in two stacks of three spaced 100 apart: -1080, -1180,
    // -1280 and -480, -380, -280.
    gs.addObject(new RingShooter(-100 * 267, -100 * 11 + 20, 64));
    gs.addObject(new RingShooter(-100 * 267, -100 * 12 + 20, 64));
    gs.addObject(new RingShooter(-100 * 267, -100 * 13 + 20, 64));
    gs.addObject(new RingShooter(-100 * 267, -100 * 5 + 20, 64));
    gs.addObject(new RingShooter(-100 * 267, -100 * 4 + 20, 64));
    gs.addObject(new RingShooter(-100 * 267, -100 * 3 + 20, 64));
    gs.addObject(new RingShooter(-100 * 273, -100 * 9 - 20, 1));
    gs.addObject(new RingShooter(-100 * 273, -100 * 6 - 40, 1));
    // The farthest placement, x = -27900, is still 1100 inside bounds[0] = -29000.
    gs.addObject(new RingShooter(-100 * 279, -100 * 8 + 20, 1));
  }
}
