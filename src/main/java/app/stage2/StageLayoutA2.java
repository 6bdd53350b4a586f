/*
 * Builds one stage in two steps: a table of integer rows goes, with the sprite list, to the
 * inherited buildCollisionGrid, and then enemies, items and helper-spawned groups are added to the
 * GameHost. Every coordinate is a literal. Placements run from x -1500 down to -28200 in blocks
 * marked by segment comments. Inside a block, calls are grouped by kind of object rather than
 * sorted by x.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.BazookaBoss;
import app.enemy.CaneBoss;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * Sets the stage width in the constructor and builds all content in buildStage; it holds no state
 * beyond the inherited bounds.
 */
public class StageLayoutA2 extends StageScene {
    public StageLayoutA2() {
        // The farthest placement in buildStage, at x -28200, still lies between these two values.
        this.bounds = new int[] { -29000, 0 };
    }

    @Override
    public void buildStage(SyncList sprites, SyncList extras, GameHost scene) {
        // Rows come in three lengths: two values such as {8,3}, four such as {2,4,21,2}, and
        // single signed values such as {-1500}, {-600} and {600}. In every four-value row here the
        // second and third values add up to 25, e.g. 4+21, 6+19, 1+24. The table is passed whole
        // and in order, so inserting a row changes the index of every row after it.
        int[][] layout = {{8,3},{-1500},{2,4,21,2},{3,2,23,2},{4,6},{3,10},{2,12},{3,10},{4,6},{2,3,22,2},{3,6,19,2},{2,3,22,2},
            {3,3},{2,7},{2,11},{2,7},{3,3},{3,2,23,2},{2,5,20,2},{3,2,23,1},
            {-600},{5,2},{600},{2,3,22,1},{2,3},{2,7,18,1},{2,7},{2,9,16,1},{2,9},{2,6,19,1},{2,6},{2,3,22,1},{2,3},
            {2,1,24,1},{2,1},{2,4,21,1},{2,4},{3,6,19,1},{3,6},{2,7,18,1},{2,7},{3,3,22,1},{3,3},{2,2},
            {2,6},{2,8},{2,4,21,2},{2,7,18,2},{2,6},{2,3},{2,2},{2,4},{2,3,22,2},{2,6,19,2},{3,2}};
        // The grid is built before any object is added, and false is also the third argument used
        // by the other two stages.
        buildCollisionGrid(sprites, layout, false);

        // The opening group places CaneBoss, MultiShotEnemy, BazookaBoss and RockGuarder between y
        // -1300 and -500, from x -1500 to -5300.
        scene.addObject(new CaneBoss(-1500, -500, 0));
        scene.addObject(new CaneBoss(-1800, -1100, 0));
        scene.addObject(new MultiShotEnemy(-2100, -1300, 1, 64));
        scene.addObject(new MultiShotEnemy(-2500, -1100, 1, 64));
        scene.addObject(new MultiShotEnemy(-2900, -900, 1, 64));
        scene.addObject(new BazookaBoss(-2900, -1300));
        scene.addObject(new RockGuarder(-3300, -1100, 64));
        scene.addObject(new BazookaBoss(-3700, -900));
        scene.addObject(new MultiShotEnemy(-3700, -1300, 1, 64));
        scene.addObject(new MultiShotEnemy(-4100, -1100, 1, 64));
        scene.addObject(new MultiShotEnemy(-4500, -900, 1, 64));
        scene.addObject(new CaneBoss(-4500, -1300, 0));
        scene.addObject(new CaneBoss(-5300, -900, 0));
        // WaveEnemy calls come in pairs that share a y and a last argument, e.g. -2200 and -2600
        // both at y -420 with 1, and -3300 and -3600 at y -660 with 64. They sit lower than the
        // group above while reusing its x range.
        scene.addObject(new WaveEnemy(-2200, -420, 1, 1));
        scene.addObject(new WaveEnemy(-2600, -420, 1, 1));
        scene.addObject(new WaveEnemy(-3300, -660, 1, 64));
        scene.addObject(new WaveEnemy(-3600, -660, 1, 64));
        scene.addObject(new WaveEnemy(-4100, -780, 1, 64));
        scene.addObject(new WaveEnemy(-4300, -780, 1, 64));
        scene.addObject(new WaveEnemy(-5800, -420, 1, 1));
        scene.addObject(new WaveEnemy(-6200, -420, 1, 1));
        // Two spawnBurst calls share x -7650, at y -900 and -400, with identical remaining
        // arguments.
        spawnBurst(-7650, -900, 0, 4);
        spawnBurst(-7650, -400, 0, 4);

        // Segment 2
        scene.addObject(new CaneBoss(-9150, -1100, 0));
        // Each spawnEffectRing here sits at or next to an object added beside it. This one shares
        // x -9150 with the CaneBoss and differs from it by 100 in y (-1000 against -1100). The
        // next ring uses the RockGuarder's exact point.
        spawnEffectRing(-9150, -1000, 1, 4, 200, 0.03);
        scene.addObject(new WaveEnemy(-9900, -480, 1, 1));
        scene.addObject(new RockGuarder(-10500, -1200, 1));
        spawnEffectRing(-10500, -1200, 0, 5, 200, 0.03);
        scene.addObject(new WaveEnemy(-11100, -480, 1, 1));
        scene.addObject(new CaneBoss(-11850, -1100, 0));
        spawnEffectRing(-11850, -1000, 1, 4, 200, 0.03);
        // The two rings at x -12750 take 150 as their fifth argument where the earlier rings take
        // 200, and each one shares its point with the EnergyItem added after it.
        spawnEffectRing(-12750, -1200, 1, 4, 150, 0.03);
        scene.addObject(new EnergyItem(-12750, -1200));
        spawnEffectRing(-12750, -500, 0, 5, 150, 0.03);
        scene.addObject(new EnergyItem(-12750, -500));
        scene.addObject(new CaneBoss(-13400, -1000, 1));
        scene.addObject(new MultiShotEnemy(-13700, -1000, 1, 64));
        scene.addObject(new BazookaBoss(-13900, -700));
        scene.addObject(new MultiShotEnemy(-14200, -700, 1, 64));
        scene.addObject(new CaneBoss(-14400, -400, 1));
        scene.addObject(new MultiShotEnemy(-14700, -400, 1, 64));
        // spawnCircle calls are paired at one x with two y values, here -1100 and -360.
        spawnCircle(-15300, -1100, 1, 4);
        spawnCircle(-15300, -360, 1, 4);

        // Segment 3
        scene.addObject(new BazookaBoss(-16200, -900, 0));
        scene.addObject(new BazookaBoss(-16200, -600, 0));
        scene.addObject(new MultiShotEnemy(-16600, -700, 1, 1));
        scene.addObject(new MultiShotEnemy(-17000, -700, 1, 1));
        scene.addObject(new RockGuarder(-17400, -600, 1));
        scene.addObject(new CaneBoss(-17400, -950, 0));
        scene.addObject(new CaneBoss(-17400, -620, 0));
        scene.addObject(new BazookaBoss(-18000, -800, 64));
        // The two EnergyItems share x -18600 and are 800 apart in y, at -1150 and -350.
        scene.addObject(new EnergyItem(-18600, -1150));
        scene.addObject(new EnergyItem(-18600, -350));
        spawnCircle(-19950, -1000, 1, 4);
        spawnCircle(-19950, -600, 1, 4);

        // Segment 4
        scene.addObject(new MultiShotEnemy(-20700, -800, 1, 1));
        scene.addObject(new MultiShotEnemy(-20700, -700, 1, 1));
        scene.addObject(new BazookaBoss(-21450, -500, 64));
        scene.addObject(new CaneBoss(-22000, -700, 1));
        scene.addObject(new BazookaBoss(-22800, -900, 64));
        scene.addObject(new WaveEnemy(-23400, -540, 1, 1));
        spawnCircle(-23200, -1200, 1, 4);

        // An EnergyItem and a BazookaBoss share x -24300, only 100 apart in y.
        scene.addObject(new EnergyItem(-24300, -300));
        scene.addObject(new BazookaBoss(-24300, -400, 64));
        scene.addObject(new CaneBoss(-25200, -800, 1));
        scene.addObject(new CaneBoss(-25700, -1300, 1));
        scene.addObject(new CaneBoss(-26100, -1100, 1));
        scene.addObject(new CaneBoss(-26300, -700, 1));
        // These WaveEnemy calls overlap the CaneBoss x range above (-25200 to -27000) but sit at y
        // -420 to -180.
        scene.addObject(new WaveEnemy(-25200, -420, 1, 1));
        scene.addObject(new WaveEnemy(-25800, -240, 1, 64));
        scene.addObject(new WaveEnemy(-26400, -180, 1, 1));
        scene.addObject(new WaveEnemy(-27000, -300, 1, 64));
        // The last group stacks three placements at x -28200: circles at y -1000 and -400 with a
        // RockGuarder between them at -700.
        spawnCircle(-28200, -1000, 1, 4);
        scene.addObject(new RockGuarder(-28200, -700, 1));
        spawnCircle(-28200, -400, 1, 4);
    }
}
