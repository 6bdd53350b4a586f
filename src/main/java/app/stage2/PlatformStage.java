/*
 * Lays out a long stage spanning x from -29000 to 0. The constructor sets the bounds, and
 * buildStage hands a table of ground rows to the inherited buildCollisionGrid to fill wallList. It
 * then adds each enemy and pickup to the scene at a fixed coordinate. blockList is not touched.
 * Every x lies inside the bounds, the deepest at -28500. The additions are grouped by enemy kind
 * rather than sorted by x.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.BazookaBoss;
import app.enemy.CaneBoss;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class PlatformStage extends StageScene {
    public PlatformStage() {
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList wallList, SyncList blockList, GameHost scene) {
        // Rows hold two, four or one value, and buildCollisionGrid decides how each length is
        // read. The second values of the two-value rows fall from 10 to 5, stay at 1 through the
        // middle run, then climb back from 4 to 10. The two one-value rows each follow a
        // four-value row ending in 1100.
        int[][] ground = {
                {8, 3},
                {3, 10},
                {3, 9},
                {3, 8},
                {3, 7},
                {3, 8},
                {3, 7},
                {3, 6},
                {3, 5},
                {3, 6},
                {3, 5},
                {3, 1, 11, 2},
                {3, 1, 16, 2},
                {3, 1},
                {3, 1, 13, 1100},
                {900},
                {3, 1},
                {3, 1, 13, 1100},
                {900},
                {3, 1, 6, 2},
                {3, 1, 11, 2},
                {3, 1, 6, 2},
                {3, 1, 16, 2},
                {3, 4},
                {3, 5},
                {3, 6},
                {3, 5},
                {3, 6},
                {3, 7},
                {3, 8},
                {3, 7},
                {3, 8},
                {3, 9},
                {3, 10},
        };
        buildCollisionGrid(wallList, ground, false);

        // In the opening six additions, CaneBoss and RockGuarder alternate every 500 units in x.
        // CaneBoss sits at y -1200 to -1400, and RockGuarder lower at -600 to -800.
        scene.addEntity(new CaneBoss(-1500, -1400, 1));
        scene.addEntity(new RockGuarder(-2000, -800));
        scene.addEntity(new CaneBoss(-2500, -1200, 1));
        scene.addEntity(new RockGuarder(-3000, -700));
        scene.addEntity(new CaneBoss(-3500, -1400, 1));
        scene.addEntity(new RockGuarder(-4000, -600));
        scene.addEntity(new MultiShotEnemy(-4300, -1400, 1));
        scene.addEntity(new MultiShotEnemy(-4700, -1100, 1));
        scene.addEntity(new BazookaBoss(-5000, -1400));
        scene.addEntity(new CaneBoss(-5500, -800, 1));

        scene.addEntity(new BazookaBoss(-6000, -1200));
        scene.addEntity(new CaneBoss(-6500, -700, 1));
        scene.addEntity(new BazookaBoss(-7000, -1400));
        scene.addEntity(new CaneBoss(-7500, -600, 1));
        scene.addEntity(new MultiShotEnemy(-7800, -1400, 1));
        scene.addEntity(new MultiShotEnemy(-8200, -1100, 1));

        scene.addEntity(new CaneBoss(-8500, -1400, 1));
        scene.addEntity(new MultiShotEnemy(-8500, -800, 1));
        scene.addEntity(new MultiShotEnemy(-9000, -1400, 1));
        scene.addEntity(new RockGuarder(-9000, -800));
        scene.addEntity(new BazookaBoss(-9500, -1200));
        scene.addEntity(new MultiShotEnemy(-9500, -700, 1));
        scene.addEntity(new CaneBoss(-10000, -1400, 1));
        scene.addEntity(new MultiShotEnemy(-10000, -600, 1));
        // Ground-level shooters are listed after the airborne ones, so list order jumps back to x
        // -2100. They come in pairs 300 apart whose y steps toward 0 as x grows more negative:
        // -660, -540, -480, -420, -360.
        scene.addEntity(new HeavyShotEnemy(-2100, -660, 0));
        scene.addEntity(new HeavyShotEnemy(-2400, -660, 0));

        scene.addEntity(new EnemyShooter(-3900, -540, 0));
        scene.addEntity(new EnemyShooter(-4200, -540, 0));

        scene.addEntity(new SingleShotEnemy(-4800, -480, 1));
        scene.addEntity(new SingleShotEnemy(-5100, -480, 1));

        scene.addEntity(new EnemyShooter(-6600, -480, 0));
        scene.addEntity(new EnemyShooter(-6900, -480, 0));

        scene.addEntity(new HeavyShotEnemy(-7500, -420, 0));
        scene.addEntity(new HeavyShotEnemy(-7800, -420, 0));

        scene.addEntity(new SingleShotEnemy(-8400, -360, 1));
        scene.addEntity(new SingleShotEnemy(-8700, -360, 1));

        scene.addEntity(new SingleShotEnemy(-10200, -360, 1));
        scene.addEntity(new SingleShotEnemy(-10500, -360, 1));

        // From x -11250 the layout stacks an airborne enemy over a lower one at the same x. For
        // example, at x -12150 a SingleShotEnemy at y -1020 sits above a BazookaBoss at y -500.
        scene.addEntity(new SingleShotEnemy(-11250, -720, 1));
        scene.addEntity(new SingleShotEnemy(-12150, -1020, 1));
        scene.addEntity(new BazookaBoss(-12150, -500));
        scene.addEntity(new HeavyShotEnemy(-12900, -120, 0));
        scene.addEntity(new SingleShotEnemy(-13200, -120, 0));
        scene.addEntity(new MultiShotEnemy(-13050, -800, 1));
        scene.addEntity(new SingleShotEnemy(-13950, -840, 1));
        scene.addEntity(new MultiShotEnemy(-13950, -400, 1));
        // A fourth constructor argument (64 or 32) first appears here and only on entities at x
        // -14700 or more negative. Even there some are built without it, such as every
        // SingleShotEnemy.
        scene.addEntity(new CaneBoss(-14850, -1400, 1, 64));

        scene.addEntity(new HeavyShotEnemy(-14700, -120, 0, 64));
        scene.addEntity(new SingleShotEnemy(-15000, -120, 0));
        scene.addEntity(new SingleShotEnemy(-15750, -840, 1));
        scene.addEntity(new BazookaBoss(-15750, -500));
        scene.addEntity(new RockGuarder(-16650, -1300, 32));
        scene.addEntity(new HeavyShotEnemy(-16650, -420, 0, 64));
        scene.addEntity(new SingleShotEnemy(-17550, -720, 1));
        scene.addEntity(new RockGuarder(-18450, -1300, 32));
        scene.addEntity(new HeavyShotEnemy(-18450, -420, 0, 64));
        scene.addEntity(new SingleShotEnemy(-19350, -1020, 1));
        // The two EnergyItems share x with the RockGuarder and HeavyShotEnemy pairs at -16650 and
        // -18450, sitting below them at y -200.
        scene.addEntity(new EnergyItem(-16650, -200));
        scene.addEntity(new EnergyItem(-18450, -200));

        scene.addEntity(new CaneBoss(-20700, -1100, 1, 64));
        scene.addEntity(new CaneBoss(-21100, -1400, 1, 64));
        scene.addEntity(new CaneBoss(-21500, -900, 1, 64));
        scene.addEntity(new RockGuarder(-22800, -1000, 32));
        scene.addEntity(new MultiShotEnemy(-23100, -1300, 1, 64));
        scene.addEntity(new MultiShotEnemy(-23100, -700, 1, 64));
        scene.addEntity(new BazookaBoss(-24700, -1400, 64));
        scene.addEntity(new BazookaBoss(-25100, -800, 64));
        scene.addEntity(new RockGuarder(-25500, -1100, 32));

        scene.addEntity(new CaneBoss(-26800, -800, 1, 64));
        scene.addEntity(new RockGuarder(-27200, -1100, 32));
        scene.addEntity(new BazookaBoss(-27600, -1400, 64));
        scene.addEntity(new BazookaBoss(-28000, -1100));
        scene.addEntity(new BazookaBoss(-28400, -800, 64));

        // This second ground line is again listed after the airborne enemies. Its pairs are 300
        // apart, and y moves from -300 to -600 in 60-unit steps as x runs from -20100 to -28500,
        // the reverse of the earlier trend toward 0.
        scene.addEntity(new EnemyShooter(-20100, -300, 0, 32));
        scene.addEntity(new EnemyShooter(-20400, -300, 0, 32));
        scene.addEntity(new HeavyShotEnemy(-21000, -360, 0, 32));
        scene.addEntity(new HeavyShotEnemy(-21300, -360, 0, 32));
        scene.addEntity(new SingleShotEnemy(-21900, -420, 1));
        scene.addEntity(new SingleShotEnemy(-22200, -420, 1));

        scene.addEntity(new EnemyShooter(-22800, -360, 0, 32));
        scene.addEntity(new EnemyShooter(-23100, -360, 0, 32));
        scene.addEntity(new HeavyShotEnemy(-23700, -420, 0, 32));
        scene.addEntity(new HeavyShotEnemy(-24000, -420, 0, 32));
        scene.addEntity(new SingleShotEnemy(-24600, -480, 1));
        scene.addEntity(new SingleShotEnemy(-24900, -480, 1));
        scene.addEntity(new SingleShotEnemy(-26400, -480, 1));
        scene.addEntity(new SingleShotEnemy(-26700, -480, 1));
        scene.addEntity(new SingleShotEnemy(-27300, -540, 1));
        scene.addEntity(new SingleShotEnemy(-27600, -540, 1));
        scene.addEntity(new SingleShotEnemy(-28200, -600, 1));
        scene.addEntity(new SingleShotEnemy(-28500, -600, 1));
    }
}
