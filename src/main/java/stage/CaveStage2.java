/*
 * Builds a long horizontal stage spanning x from -29000 to 0. buildStage passes an ordered list of
 * grid rows to buildCollisionGrid, then adds each enemy and pickup at a fixed coordinate through
 * the host's addActor. The actors fall into four bands running left along x: about -200 to -2700,
 * -3300 to -7700, -8700 to -15400 and -16200 to -28350. All of them lie inside the bounds set in
 * the constructor.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.ArcShooter;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.HeavyEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.SniperFish;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

// ステージクラスです。
public class CaveStage2 extends StageScene {
    // コンストラクタです。
    public CaveStage2() {
        // 横の範囲を設定します。(-29000～0)
        bounds = new int[] {-29000, 0};
    }

    // ステージを構築します。
    @Override
    public void buildStage(SyncList tiles, SyncList decor, GameHost stage) {
        // These three zero-length arrays sit in the row list at their positions, so each counts as
        // an entry in the sequence but carries no values.
        int[] section8 = new int[0];
        int[] section9 = new int[0];
        int[] section10 = new int[0];
        // Entries hold either two values or four values ending in 0. buildCollisionGrid receives
        // them in exactly this order, so inserting or removing one moves every entry after it.
        buildCollisionGrid(tiles, new int[][] {
            {8, 3}, {2,10,15, 0}, {2, 4}, {2, 8,17, 0}, {2, 5}, {7, 6,19, 0}, {7, 7}, {3, 3,22, 0},
            {3, 5}, {3, 2,23, 0}, {3, 2}, {5, 4,21, 0}, {5, 3}, section8, {2, 7}, {2, 11},
            {8,16}, {1, 1}, {1,16}, {1, 1}, {1,16}, {1, 1}, {1,16}, {1, 1}, {6,16}, section9, {2, 2,23, 0}, {2, 12},
            {2, 4,21, 0}, {2, 8}, {2, 6,19, 0}, {2, 4}, {2, 3,22, 0}, {2, 6}, {2, 5,20, 0}, {2, 7},
            {2, 3,22, 0}, {2, 3}, {2, 6,19, 0}, {2, 5}, {2, 4,21, 0}, {2, 7}, {2, 6,19, 0}, {2, 3},
            {2, 3,22, 0}, {2, 2}, {2, 5,20, 0}, {2, 4}, {2, 2,23, 0}, {2, 3}, section10, {2, 7,18, 0}, {2, 7},
            {1, 1, 18, 0}, {1, 1,7,0}, {6, 1}, {3, 2,23,0}, {1, 9}, {1, 2}, {1,10}, {3, 3,22,0},
            {1, 3}, {1,10}, {1, 3}, {2, 5,20,0}, {1,11}, {1, 4}, {2, 6,19,0}, {1,11}, {1, 5}, {3, 8,17,0}, {3,7}
        }, false);
        // In this group, ArcShooter takes four arguments (ending 10, 1) at the positions near y
        // -1400 and three arguments at the ones near y -240.
        stage.addActor(new ArcShooter(-200, -1400, 10, 1));
        stage.addActor(new ArcShooter(-500, -1400, 10, 1));
        stage.addActor(new ArcShooter(-1200, -240, 1));
        stage.addActor(new ArcShooter(-1500, -240, 1));
        // SniperFish and RockGuarder take a third argument of 32 or 1, and in this stage
        // RockGuarder always gets 32.
        stage.addActor(new SniperFish(-2700, -800, 32));
        stage.addActor(new SniperFish(-2100, -500, 1));

        stage.addActor(new MultiShotEnemy(-3300, -950, 1, 1));
        stage.addActor(new MultiShotEnemy(-3700, -750, 1, 1));
        stage.addActor(new MultiShotEnemy(-4100, -950, 1, 1));
        stage.addActor(new MultiShotEnemy(-4500, -750, 1, 1));
        stage.addActor(new MultiShotEnemy(-4700, -950, 1, 1));
        stage.addActor(new ArcShooter(-3500, -480, 1));
        stage.addActor(new ArcShooter(-3800, -480, 1));
        stage.addActor(new ArcShooter(-4000, -480, 1));
        stage.addActor(new ArcShooter(-4500, -480, 1));
        stage.addActor(new ArcShooter(-4800, -480, 1));
        stage.addActor(new RockGuarder(-5700, -900, 32));
        stage.addActor(new RockGuarder(-7300, -600, 32));
        stage.addActor(new MultiShotEnemy(-5700, -1200, 1, 1));
        stage.addActor(new MultiShotEnemy(-6100, -1100, 1, 1));
        stage.addActor(new MultiShotEnemy(-6700, -1200, 1, 1));
        stage.addActor(new MultiShotEnemy(-7100, -1100, 1, 1));
        stage.addActor(new MultiShotEnemy(-5900, -500, 1, 1));
        stage.addActor(new MultiShotEnemy(-6300, -600, 1, 1));
        stage.addActor(new MultiShotEnemy(-6900, -500, 1, 1));
        stage.addActor(new MultiShotEnemy(-7300, -600, 1, 1));
        stage.addActor(new ArcShooter(-5400, -360, 1));
        stage.addActor(new ArcShooter(-6600, -180, 1));
        stage.addActor(new ArcShooter(-7400, -240, 1));
        stage.addActor(new ArcShooter(-7700, -240, 1));

        stage.addActor(new SniperFish(-8700, -800, 32));
        stage.addActor(new SniperFish(-9300, -1000, 1));
        // Bat and BatEnemy take only an x coordinate plus further integers, with no y argument.
        stage.addActor(new Bat(-9300, 1));
        stage.addActor(new BatEnemy(-9900, 1, 1));
        stage.addActor(new BatEnemy(-10100, 1, 1));
        stage.addActor(new Bat(-10400, 1));
        stage.addActor(new BatEnemy(-10700, 1, 1));
        stage.addActor(new BatEnemy(-11300, 1, 1));
        stage.addActor(new BatEnemy(-11600, 1, 1));
        stage.addActor(new Bat(-11900, 1));
        // Each HeavyEnemy at y -120 in this run has an EnergyItem or DamageItem at the same x and
        // y -300, 180 apart. Across x -12150 to -13950 the items go energy, damage, damage,
        // energy.
        stage.addActor(new HeavyEnemy(-12150, -120, 0, 1));
        stage.addActor(new EnergyItem(-12150, -300));
        stage.addActor(new Bat(-12200, 1));
        stage.addActor(new Bat(-12500, 1));
        stage.addActor(new HeavyEnemy(-12750, -120, 0, 1));
        stage.addActor(new DamageItem(-12750, -300));
        stage.addActor(new BatEnemy(-12800, 1, 1));
        stage.addActor(new HeavyEnemy(-13350, -120, 0, 1));
        stage.addActor(new DamageItem(-13350, -300));
        stage.addActor(new BatEnemy(-13400, 1, 1));
        stage.addActor(new HeavyEnemy(-13950, -120, 0, 1));
        stage.addActor(new EnergyItem(-13950, -300));
        stage.addActor(new BatEnemy(-14000, 1, 1));
        stage.addActor(new BatEnemy(-14300, 1, 1));
        stage.addActor(new Bat(-14600, 1));
        stage.addActor(new BatEnemy(-14900, 1, 1));
        stage.addActor(new BatEnemy(-15100, 1, 1));
        stage.addActor(new BatEnemy(-15400, 1, 1));

        // The last band mixes four-argument ArcShooters near y -1300 with three-argument ones
        // between y -180 and -780, out to x -22800.
        stage.addActor(new ArcShooter(-16200, -780, 1));
        stage.addActor(new ArcShooter(-16800, -540, 1));
        stage.addActor(new ArcShooter(-17400, -300, 1));
        stage.addActor(new SniperFish(-17400, -900, 1));
        stage.addActor(new SniperFish(-17800, -1100, 32));
        stage.addActor(new ArcShooter(-18000, -1320, 10, 1));
        stage.addActor(new ArcShooter(-18600, -480, 1));
        stage.addActor(new ArcShooter(-19200, -1320, 10, 1));
        stage.addActor(new ArcShooter(-19200, -240, 1));
        stage.addActor(new ArcShooter(-19800, -360, 1));
        stage.addActor(new ArcShooter(-20400, -1260, 10, 1));
        stage.addActor(new ArcShooter(-21000, -240, 1));
        stage.addActor(new SniperFish(-21000, -800, 1));
        stage.addActor(new SniperFish(-21400, -1100, 32));
        stage.addActor(new ArcShooter(-21600, -180, 1));
        stage.addActor(new ArcShooter(-22800, -1380, 10, 1));
        stage.addActor(new ArcShooter(-22800, -240, 1));
        stage.addActor(new SniperFish(-23800, -1350, 32));
        stage.addActor(new SniperFish(-23800, -220, 1));
        // Two RockGuarders share x -24200, one at y -1150 and one at -540.
        stage.addActor(new RockGuarder(-24200, -1150, 32));
        stage.addActor(new RockGuarder(-24200, -540, 32));
        stage.addActor(new RockGuarder(-25200, -1000, 32));
        stage.addActor(new Bat(-25950, 1));
        stage.addActor(new HeavyEnemy(-25950, -180, 0, 1));
        // The adding order does not follow x strictly here: the Bat at -26850 is added before the
        // HeavyEnemy at -26550.
        stage.addActor(new Bat(-26850, 1));
        stage.addActor(new HeavyEnemy(-26550, -240, 0, 1));
        stage.addActor(new HeavyEnemy(-27150, -240, 0, 1));
        stage.addActor(new Bat(-27600, 1));
        stage.addActor(new HeavyEnemy(-27750, -300, 0, 1));
        stage.addActor(new Bat(-28200, 1));
        stage.addActor(new HeavyEnemy(-28350, -360, 0, 1));
    }
}
