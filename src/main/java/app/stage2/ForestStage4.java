/*
 * Builds a fixed forest stage. The constructor sets the range to -29000 to 0, and buildStage
 * passes a terrain table to buildCollisionGrid, then places circles, effect rings, enemies and two
 * energy items at fixed coordinates through the host. Placement moves from near 0 toward -29000 in
 * clusters, though calls within a cluster are not sorted by coordinate. The closing stretches
 * switch to rows of MultiShot enemies 400 apart.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.MultiShotEnemy;
import app.enemy.SwayingCaneEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class ForestStage4 extends StageScene {

    public ForestStage4() {
        super();

        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList ring,
                           SyncList items,
                           GameHost gameStage) {
        // Rows take three forms: single values such as {1200}, two-value rows and four-value rows.
        // After the first row, the group {1200}, {4, 7}, {4, 2}, {4, 7} appears four times. Then
        // come seven {4, n} rows in which every other n is 3 and the rest read 11, 15, 11.
        // {-22800} is the only negative entry; after it, four-value rows alternate with single
        // values of 1500, 1800, 2100 and 8100.
        int[][] rings = new int[][]{
                {8, 3},
                {1200},
                {4, 7},
                {4, 2},
                {4, 7},
                {1200},
                {4, 7},
                {4, 2},
                {4, 7},
                {1200},
                {4, 7},
                {4, 2},
                {4, 7},
                {1200},
                {4, 7},
                {4, 2},
                {4, 7},
                {4, 3},
                {4, 11},
                {4, 3},
                {4, 15},
                {4, 3},
                {4, 11},
                {4, 3},
                {-22800},
                {5, 2, 23, 1},
                {1500},
                {6, 4, 21, 1},
                {1800},
                {5, 2, 23, 1},
                {1500},
                {2100},
                {5, 2, 23, 1},
                {1500},
                {6, 4, 21, 1},
                {1800},
                {5, 2, 23, 1},
                {1500},
                {8100},
                {5, 2, 23, 1},
        };
        boolean vertical = false;
        buildCollisionGrid(ring, rings, vertical);

        // Two circles share x -1800: one at -1300 with 1 and one at -700 with 0 as the third
        // argument. The same pairing recurs at -4800, and at -9600 and -14400 with second
        // coordinates -900 and -400.
        spawnCircle(-1800, -1300, 1, 3);
        spawnCircle(-1800, -700, 0, 3);

        // A MultiShotEnemy with a SwayingCaneEnemy 200 to either side, all canes at -480. This
        // group repeats at -6000, -8400, -10800, -13200, -15600, -18000 and -20400, with trailing
        // 1 arguments on some members.
        gameStage.addSprite(new MultiShotEnemy(-3600, -900, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-3400, -480, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-3800, -480, 0));

        spawnCircle(-4800, -1300, 1, 3);
        spawnCircle(-4800, -700, 0, 3);

        gameStage.addSprite(new MultiShotEnemy(-6000, -900, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-5800, -480, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-6200, -480, 0));

        // Five bats, listed before the group they surround, at offsets 0, 500, 1900, 3300 and 3800
        // from -7100. Only the outer two take a third argument of 1.
        gameStage.addSprite(new BatEnemy(-7100, 1, 1));
        gameStage.addSprite(new BatEnemy(-7600, 1));
        gameStage.addSprite(new BatEnemy(-9000, 1));
        gameStage.addSprite(new BatEnemy(-10400, 1));
        gameStage.addSprite(new BatEnemy(-10900, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-8400, -900, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-8200, -480, 0, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-8600, -480, 0));
        spawnCircle(-9600, -900, 1, 3);
        spawnCircle(-9600, -400, 0, 3);
        gameStage.addSprite(new MultiShotEnemy(-10800, -900, 0, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-10600, -480, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-11000, -480, 0, 1));

        // First energy item, placed after the -10800 group.
        gameStage.addSprite(new EnergyItem(-12000, -300));

        // Same spacing as the bat run at -7100, shifted 6900 further. Here the middle three bats
        // take the third argument of 1 and the outer two do not.
        gameStage.addSprite(new BatEnemy(-14000, 1));
        gameStage.addSprite(new BatEnemy(-14500, 1, 1));
        gameStage.addSprite(new BatEnemy(-15900, 1, 1));
        gameStage.addSprite(new BatEnemy(-17300, 1, 1));
        gameStage.addSprite(new BatEnemy(-17800, 1));
        gameStage.addSprite(new MultiShotEnemy(-13200, -900, 1, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-13000, -480, 0, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-13400, -480, 0));
        spawnCircle(-14400, -900, 1, 3);
        spawnCircle(-14400, -400, 0, 3);
        gameStage.addSprite(new MultiShotEnemy(-15600, -900, 1, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-15400, -480, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-15800, -480, 0, 1));

        // Second energy item, at the same point as the effect ring spawned at (-19200, -1300)
        // below.
        gameStage.addSprite(new EnergyItem(-19200, -1300));

        gameStage.addSprite(new MultiShotEnemy(-18000, -900, 1, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-17800, -480, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-18200, -480, 0, 1));
        // The same position pairing as the circles, made through spawnEffectRing with two extra
        // arguments, 150 and 0.03.
        spawnEffectRing(-19200, -1300, 1, 3, 150, 0.03);
        spawnEffectRing(-19200, -700, 0, 3, 150, 0.03);
        gameStage.addSprite(new MultiShotEnemy(-20400, -900, 1, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-20200, -480, 0, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-20600, -480, 0));

        // Eight MultiShot enemies 400 apart from -21600 to -24400, with second coordinates between
        // -900 and -1300, each with 1 as both trailing arguments. The shooters and canes that
        // follow sit at -240, -720 and -960.
        gameStage.addSprite(new MultiShotEnemy(-21600, -1200, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-22000, -1000, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-22400, -1300, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-22800, -1100, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-23200, -1200, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-23600, -1000, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-24000, -1100, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-24400, -900, 1, 1));
        gameStage.addSprite(new EnemyShooter(-21400, -240, 0, 1));
        gameStage.addSprite(new EnemyShooter(-21800, -240, 0, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-22600, -720, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-23000, -720, 0));
        gameStage.addSprite(new EnemyShooter(-24000, -240, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-25000, -960, 0));
        gameStage.addSprite(new SwayingCaneEnemy(-25400, -960, 0, 1));

        // Last stretch: an EnemyShooter, two canes, six MultiShot enemies 400 apart from -26400 to
        // -28400 alternating -900 and -1000, and two bats. The furthest placement, -28400, stays
        // inside the -29000 bound.
        gameStage.addSprite(new EnemyShooter(-26400, -240, 0, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-27400, -720, 0, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-27800, -720, 0, 1));
        gameStage.addSprite(new MultiShotEnemy(-26400, -900, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-26800, -1000, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-27200, -900, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-27600, -1000, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-28000, -900, 1, 1));
        gameStage.addSprite(new MultiShotEnemy(-28400, -1000, 1, 1));
        gameStage.addSprite(new BatEnemy(-27200, 1, 1));
        gameStage.addSprite(new BatEnemy(-27500, 1, 1));
    }

}
