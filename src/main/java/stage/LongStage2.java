/*
 * Builds a long stage whose bounds run from -29000 to 0. The constructor sets limits and phase,
 * and buildStage passes a long row table to buildCollisionGrid. It then fills the span with enemy
 * formations, pickups and hazards at fixed coordinates, and last creates a DemonBoss and stores it
 * in mineView. Every x placed lies between -1100 and -28300, inside the bounds. Sprites are
 * grouped by kind, so call order does not match x order.
 */
package stage;

import app.base.StageScene;
import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.boss.DemonBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.BurstEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy2;
import app.enemy.HeavyEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LongStage2 extends StageScene {

    public LongStage2() {
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;
        // Lower bound -29000, upper bound 0; every x used below is negative and greater than
        // -29000.
        bounds = new int[]{-29000, 0};
        setPhase(MODE_STORY);
    }

    @Override
    public void buildStage(SyncList pCollisionList, SyncList pSpriteList, GameHost pStageManager) {
        // Three separate zero-length arrays serve as empty rows in the table, and each is its own
        // object.
        int[] emptyRow1 = new int[0];
        int[] emptyRow2 = new int[0];
        int[] emptyRow3 = new int[0];
        // Rows come in four shapes: empty, one value (900, -900, 300, -300 or -600), two values,
        // or four values, and they are handed over in the order listed.
        int[][] data = {{8, 3},
                {900},
                {4, 3}, {5, 6}, {3, 4}, {4, 2}, {1, 17}, emptyRow1, {4, 7}, {5, 3},
                {-900}, {4, 1, 11, 3},
                {900}, {4, 1, 14, 0},
                {300},
                {5, 3}, {4, 7},
                {1, 17}, emptyRow2,
                {900},
                {3, 1, 14, 0}, {2, 5}, {2, 2}, {2, 5},
                {-300}, {3, 1, 13, 3}, {-600},
                {2, 2}, {2, 5}, {3, 1, 14, 0}, {2, 2}, {2, 5},
                {2, 2}, {-300}, {3, 1, 13, 3}, {-600},
                {2, 5},
                {900},
                emptyRow3,
                {1, 17}, {3, 9},
                {-300}, {3, 1, 16, 3}, {-600},
                {3, 6}, {3, 4}, {-600}, {3, 1, 13, 3},
                {-300}, {5, 2}, {-300}, {3, 1, 13, 3}, {-600},
                {3, 4}, {3, 6}, {-600}, {3, 1, 16, 3},
                {-300}, {3, 9}
        };
        buildCollisionGrid(pCollisionList, data, false);
        // The inherited helpers alternate burst and circle formations at -1200, -2400, -4800 and
        // -6000; the later two pass 64 where the earlier two pass 0.
        spawnBurst(-1200, -1100, 0, 6);
        spawnCircle(-2400, -1300, 0, 5);
        spawnBurst(-4800, -1100, 64, 6);
        spawnCircle(-6000, -1300, 64, 5);
        // Many constructors here are called both with and without a trailing 0 or 64, as the first
        // two EnemyShooters and the third show.
        pStageManager.addSprite(new EnemyShooter(-3300, -240, 0, 64));
        pStageManager.addSprite(new EnemyShooter(-3600, -240, 0, 64));
        pStageManager.addSprite(new EnemyShooter(-4200, -420, 0));
        pStageManager.addSprite(new HeavyEnemy(-4600, -420, 0));
        pStageManager.addSprite(new HeavyEnemy(-5000, -420, 0));
        pStageManager.addSprite(new HeavyEnemy(-5700, -300, 0));
        pStageManager.addSprite(new HeavyEnemy(-6600, -180, 0));
        pStageManager.addSprite(new EnemyShooter(-6900, -180, 0, 64));
        pStageManager.addSprite(new BurstEnemy(-8400, -1300, 0, 64));
        pStageManager.addSprite(new BurstEnemy(-9200, -1000, 0));
        pStageManager.addSprite(new BurstEnemy(-10000, -1300, 0, 64));
        pStageManager.addSprite(new RockGuarder(-11200, -900, 64));
        pStageManager.addSprite(new BurstEnemy(-12400, -1300, 0, 64));
        pStageManager.addSprite(new BurstEnemy(-13200, -1000, 0));
        pStageManager.addSprite(new BurstEnemy(-14000, -1300, 0, 64));
        pStageManager.addSprite(new FishEnemy2(-8400, -480, 0, 64));
        pStageManager.addSprite(new FishEnemy2(-9500, -240, 0, 64));
        pStageManager.addSprite(new FishEnemy2(-10000, -240, 1));
        pStageManager.addSprite(new FishEnemy2(-10200, -720, 0, 64));
        pStageManager.addSprite(new FishEnemy2(-12300, -900, 0, 64));
        pStageManager.addSprite(new FishEnemy2(-12500, -240, 0));
        pStageManager.addSprite(new FishEnemy2(-13000, -240, 1, 64));
        pStageManager.addSprite(new FishEnemy2(-14100, -480, 1));
        // The effect ring and the EnergyItem added next share the point (-11250, -300).
        spawnEffectRing(-11250, -300, 64, 4, 200, 0.03);
        pStageManager.addSprite(new EnergyItem(-11250, -300));

        // Three Missiles stand in one column at x -15000, at heights -900, -1200 and -300.
        pStageManager.addSprite(new Missile(-15000, -900, 64));
        pStageManager.addSprite(new Missile(-15000, -1200));
        pStageManager.addSprite(new Missile(-15000, -300, 64));

        spawnBurst(-17100, -1200, 0, 6);
        pStageManager.addSprite(new MultiShotEnemy(-17100, -700, 1, 64));

        spawnBurst(-18600, -1300, 64, 5);
        pStageManager.addSprite(new HomingMissile(-18600, 64));
        pStageManager.addSprite(new HomingMissile(-18700, 64));
        pStageManager.addSprite(new MultiShotEnemy(-18600, -800, 1, 0));

        spawnBurst(-20100, -1200, 0, 6);
        pStageManager.addSprite(new MultiShotEnemy(-20100, -700, 1, 64));

        // EnemyShooter and HeavyEnemy alternate every 600 units from -16200 to -21000, shooters at
        // height -360 and heavies at -180.
        pStageManager.addSprite(new EnemyShooter(-16200, -360, 0, 64));
        pStageManager.addSprite(new HeavyEnemy(-16800, -180, 0));
        pStageManager.addSprite(new EnemyShooter(-17400, -360, 0, 64));
        pStageManager.addSprite(new HeavyEnemy(-18000, -180, 0));
        pStageManager.addSprite(new EnemyShooter(-18600, -360, 0, 64));
        pStageManager.addSprite(new HeavyEnemy(-19200, -180, 0));
        pStageManager.addSprite(new EnemyShooter(-19800, -360, 0, 64));
        pStageManager.addSprite(new HeavyEnemy(-20400, -180, 0));
        pStageManager.addSprite(new EnemyShooter(-21000, -360, 0, 64));


        // The DamageItems form a pattern around x -21750: -21450 and -22050 are 300 either side at
        // height -500, and -21600 and -21900 are 150 either side at -300, with the EnergyItem
        // centered at -100.
        pStageManager.addSprite(new DamageItem(-21450, -500));
        pStageManager.addSprite(new DamageItem(-22050, -500));
        pStageManager.addSprite(new DamageItem(-21600, -300));
        pStageManager.addSprite(new DamageItem(-21900, -300));
        pStageManager.addSprite(new EnergyItem(-21750, -100));
        pStageManager.addSprite(new HomingMissile(-22500, 64));
        pStageManager.addSprite(new HomingMissile(-22700));

        // MultiShotEnemy and BurstEnemy alternate every 1000 units from -24000, with the last
        // MultiShotEnemy at -27900 instead of -28000.
        pStageManager.addSprite(new MultiShotEnemy(-24000, -1300, 1, 64));
        pStageManager.addSprite(new BurstEnemy(-25000, -1100, 0, 64));
        pStageManager.addSprite(new MultiShotEnemy(-26000, -1300, 1, 64));
        pStageManager.addSprite(new BurstEnemy(-27000, -1100, 0, 64));
        pStageManager.addSprite(new MultiShotEnemy(-27900, -1300, 1, 64));
        // RockGuarder and two Missiles share x -25950, at heights -700, -300 and -900.
        pStageManager.addSprite(new RockGuarder(-25950, -700, 64));
        pStageManager.addSprite(new Missile(-25950, -300, 64));
        pStageManager.addSprite(new Missile(-25950, -900));

        // Seven HeavyEnemies step from -22950 to -28050 with heights -600, -420, -300, -180, -180,
        // -300, -420.
        pStageManager.addSprite(new HeavyEnemy(-22950, -600, 0));
        pStageManager.addSprite(new HeavyEnemy(-23850, -420, 0));
        pStageManager.addSprite(new HeavyEnemy(-24750, -300, 0));
        pStageManager.addSprite(new HeavyEnemy(-25700, -180, 0));
        pStageManager.addSprite(new HeavyEnemy(-26200, -180, 0));
        pStageManager.addSprite(new HeavyEnemy(-27150, -300, 0));
        pStageManager.addSprite(new HeavyEnemy(-28050, -420, 0));

        pStageManager.addSprite(new FishEnemy2(-23500, -1020, 0, 64));
        pStageManager.addSprite(new FishEnemy2(-25000, -840, 1, 64));
        pStageManager.addSprite(new FishEnemy2(-26800, -840, 1, 64));
        pStageManager.addSprite(new FishEnemy2(-28300, -1020, 0, 64));

        // The boss is created at x -1100, near the start, while the enemies reach -28300; it goes
        // into mineView first, then the same reference is added as a sprite.
        mineView = new DemonBoss(-1100, -280, false);
        pStageManager.addSprite(mineView);
    }

}
