/*
 * Lays out a stage with varied terrain. The constructor sets bounds {-29000, 0}. buildStage passes
 * a ground table to the inherited buildCollisionGrid to fill wallList, then places every enemy and
 * EnergyItem at a fixed coordinate via scene.addEntity, leaving blockList unused. Enemies repeat
 * in geometric groups. RingShooter here is the app.enemy class, not the app.boss class of the same
 * simple name that BossStage uses.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BubbleBoss;
import app.enemy.CaneEnemy;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.RingShooter;
import app.enemy.SwayingCaneEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class TerrainStage extends StageScene {
    public TerrainStage() {
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList wallList, SyncList blockList, GameHost scene) {
        // Rows hold one, two or four values, read by buildCollisionGrid. Single-value rows are
        // both positive (300, 600, 900) and negative (-600, -900, -5400). Near the top, {1,3,N,3}
        // rows pair around a {600} row, with N growing from 8 to 12 to 16.
        int[][] ground = {
                {11, 3},
                {300},
                {1,3, 8, 3},
                {600},
                {1,3, 8, 3},
                {2, 2},
                {1,3, 12, 3},
                {600},
                {1,3, 12, 3},
                {2, 2},
                {1,3, 16, 3},
                {600},
                {1,3, 16, 3},
                {4, 2},
                {3, 3, 6, 0},
                {900},
                {2, 2},
                {3,3, 10, 0},
                {900},
                {2, 2},
                {900},
                {3, 3, 15, 0},
                {-900},
                {9, 3, 6, 3},
                {2, 2},
                {600},
                {2, 2, 16, 3},
                {2, 2, 14, 0},
                {-600},
                {4, 2},
                {2, 2, 12, 3},
                {2, 2, 10, 3},
                {2, 2},
                {2, 2, 3, 3},
                {2, 2, 23, 0},
                {2, 2, 5, 3},
                {2, 2, 21, 0},
                {2, 2, 7, 3},
                {2, 2, 19, 3},
                {2, 2, 17, 3},
                {2, 2, 15, 3},
                {2, 2, 13, 0},
                {-600},
                {4, 2},
                {900},
                {18, 2},
                {-5400},
                {1,3, 15, 0},
                {1,3, 6, 3},
                {600},
                {1,3, 15, 0},
                {1,3, 6, 3},
                {2, 3, 22, 3},
                {1,3, 11, 3},
                {600},
                {1,3, 11, 3},
                {2, 3, 22, 3},
                {1,3, 15, 0},
                {1,3, 6, 3},
                {600},
                {1,3, 15, 0},
                {1,3, 6, 3},
        };
        buildCollisionGrid(wallList, ground, false);

        // In the opening descent, three CaneEnemy 500 apart step from y -1400 to -600, moving 400
        // toward 0 each time.
        scene.addEntity(new CaneEnemy(-1400, -1400, 1, 64));
        scene.addEntity(new CaneEnemy(-1900, -1000, 1, 64));
        scene.addEntity(new CaneEnemy(-2400, -600, 1, 64));
        scene.addEntity(new SwayingCaneEnemy(-2100, -240, 1, 64));
        scene.addEntity(new SwayingCaneEnemy(-2400, -240, 1, 64));
        // Three units sit 1800 apart, each a SwayingCaneEnemy, BubbleBoss and SwayingCaneEnemy at
        // x+450, x, x-450, with a HeavyShotEnemy at y 0 under the BubbleBoss. Each unit lies 240
        // further from 0 in y: the BubbleBoss y goes -570, -810, -1050.
        scene.addEntity(new SwayingCaneEnemy(-3150, -660, 1, 64));
        scene.addEntity(new BubbleBoss(-3600, -570, 32));
        scene.addEntity(new SwayingCaneEnemy(-4050, -660, 1, 64));
        scene.addEntity(new HeavyShotEnemy(-3600, 0, 0, 32));
        scene.addEntity(new EnemyShooter(-4500, -180, 0, 32));
        scene.addEntity(new SwayingCaneEnemy(-4950, -900, 1, 64));
        scene.addEntity(new BubbleBoss(-5400, -810, 32));
        scene.addEntity(new SwayingCaneEnemy(-5850, -900, 1, 64));
        scene.addEntity(new HeavyShotEnemy(-5400, 0, 0, 32));
        scene.addEntity(new EnemyShooter(-6300, -180, 0, 32));
        scene.addEntity(new SwayingCaneEnemy(-6750, -1140, 1, 64));
        scene.addEntity(new BubbleBoss(-7200, -1050, 32));
        scene.addEntity(new SwayingCaneEnemy(-7650, -1140, 1, 64));
        scene.addEntity(new HeavyShotEnemy(-7200, 0, 0, 32));
        scene.addEntity(new SwayingCaneEnemy(-8100, -180, 1, 64));
        scene.addEntity(new SwayingCaneEnemy(-8400, -180, 1, 64));
        scene.addEntity(new SwayingCaneEnemy(-8700, -180, 1, 64));
        scene.addEntity(new EnergyItem(-8400, -1300));

        // Two repeated columns stand at x -9450 and -10950, each CaneEnemy over CaneEnemy over
        // SwayingCaneEnemy. Each is followed 750 further west by a BubbleBoss pair over a
        // HeavyShotEnemy.
        scene.addEntity(new CaneEnemy(-9450, -1300, 1, 64));
        scene.addEntity(new CaneEnemy(-9450, -1000, 1, 64));
        scene.addEntity(new SwayingCaneEnemy(-9450, -600, 1, 64));
        scene.addEntity(new BubbleBoss(-10200, -1100, 64));
        scene.addEntity(new BubbleBoss(-10200, -480, 64));
        scene.addEntity(new HeavyShotEnemy(-10200, -180, 0, 32));
        scene.addEntity(new CaneEnemy(-10950, -1400, 1, 64));
        scene.addEntity(new CaneEnemy(-10950, -1100, 1, 64));
        scene.addEntity(new SwayingCaneEnemy(-10950, -840, 1, 64));
        scene.addEntity(new BubbleBoss(-11700, -1100, 64));
        scene.addEntity(new BubbleBoss(-11700, -720, 64));
        scene.addEntity(new HeavyShotEnemy(-11700, -180, 0, 32));
        // This block is centred on x -13350. BubbleBoss sits at ±750 with CaneEnemy at ±800, a
        // SwayingCaneEnemy is at the centre, and four lower SwayingCaneEnemy sit at ±450 and ±750.
        scene.addEntity(new CaneEnemy(-12550, -1400, 1, 64));
        scene.addEntity(new CaneEnemy(-14150, -1400, 1, 64));
        scene.addEntity(new BubbleBoss(-12600, -1020, 64));
        scene.addEntity(new BubbleBoss(-14100, -1020, 64));
        scene.addEntity(new SwayingCaneEnemy(-13350, -1140, 1, 64));
        scene.addEntity(new SwayingCaneEnemy(-12600, -540, 1, 64));
        scene.addEntity(new SwayingCaneEnemy(-12900, -540, 1, 64));
        scene.addEntity(new SwayingCaneEnemy(-13800, -540, 1, 64));
        scene.addEntity(new SwayingCaneEnemy(-14100, -540, 1, 64));
        // These two EnergyItems are the only entities with a positive y (300); all others have y
        // of 0 or less.
        scene.addEntity(new EnergyItem(-13200, 300));
        scene.addEntity(new EnergyItem(-13500, 300));

        // SwayingCaneEnemy-over-RingShooter pairs stand 600 apart, each RingShooter 270 or 330
        // closer to 0 in y than its partner. The RingShooter trailing values alternate 64 and 32.
        scene.addEntity(new SwayingCaneEnemy(-16200, -1080, 1, 64));
        scene.addEntity(new RingShooter(-16200, -810, 64));
        scene.addEntity(new SwayingCaneEnemy(-16800, -1020, 1, 64));
        scene.addEntity(new RingShooter(-16800, -690, 32));
        scene.addEntity(new SwayingCaneEnemy(-17400, -840, 1, 64));
        scene.addEntity(new RingShooter(-17400, -570, 64));
        scene.addEntity(new SwayingCaneEnemy(-18000, -720, 1, 64));
        scene.addEntity(new RingShooter(-18000, -450, 32));
        scene.addEntity(new HeavyShotEnemy(-16300, -180, 0, 32));
        scene.addEntity(new HeavyShotEnemy(-16700, -180, 0, 32));
        scene.addEntity(new HeavyShotEnemy(-18600, -180, 0, 32));
        scene.addEntity(new EnemyShooter(-19200, -300, 0, 32));
        scene.addEntity(new HeavyShotEnemy(-19800, -420, 0, 32));
        scene.addEntity(new EnemyShooter(-20400, -540, 0, 32));
        scene.addEntity(new BubbleBoss(-18600, -800, 64));
        scene.addEntity(new BubbleBoss(-18600, -1000, 32));
        // The RingShooter diagonal runs in pairs 200 apart in y from x -19800 to -21600, moving
        // 600 west and 120 toward 0 each step (-1230/-1030, -1110/-910, and so on). Single
        // RingShooters continue the line at -22200 and -22800. The 64/32 order flips at each step.
        scene.addEntity(new RingShooter(-19800, -1230, 64));
        scene.addEntity(new RingShooter(-19800, -1030, 32));
        scene.addEntity(new RingShooter(-20400, -1110, 32));
        scene.addEntity(new RingShooter(-20400, -910, 64));
        scene.addEntity(new RingShooter(-21000, -990, 64));
        scene.addEntity(new RingShooter(-21000, -790, 32));
        scene.addEntity(new RingShooter(-21600, -870, 32));
        scene.addEntity(new RingShooter(-21600, -670, 64));
        scene.addEntity(new RingShooter(-22200, -750, 64));
        scene.addEntity(new RingShooter(-22800, -630, 32));

        scene.addEntity(new HeavyShotEnemy(-22200, -180, 0, 32));
        scene.addEntity(new SwayingCaneEnemy(-22500, -180, 1, 64));
        scene.addEntity(new HeavyShotEnemy(-22800, -180, 0, 32));


        scene.addEntity(new EnergyItem(-20400, -300));
        scene.addEntity(new EnergyItem(-22800, -1300));

        // This column repeats at x -24600 and -28200: BubbleBoss at -1020 and -450, a RingShooter
        // at their midpoint -735 ((-1020 + -450) / 2), and a HeavyShotEnemy at -180.
        scene.addEntity(new BubbleBoss(-24600, -1020, 64));
        scene.addEntity(new BubbleBoss(-24600, -450, 32));
        scene.addEntity(new RingShooter(-24600, -735, 64));
        scene.addEntity(new HeavyShotEnemy(-24600, -180, 0, 32));
        scene.addEntity(new SwayingCaneEnemy(-24900, -180, 1, 64));
        scene.addEntity(new EnemyShooter(-25500, -180, 0, 32));

        scene.addEntity(new SwayingCaneEnemy(-25800, -180, 1, 64));
        scene.addEntity(new CaneEnemy(-26100, -1400, 1, 64));
        scene.addEntity(new CaneEnemy(-26700, -1400, 1, 64));
        scene.addEntity(new EnergyItem(-26400, -1300));
        // At x -26400 the column alternates RingShooter, BubbleBoss, RingShooter 300 apart in y
        // (-1050, -750, -450). An EnergyItem sits above at -1300, between the CaneEnemy at -26100
        // and -26700.
        scene.addEntity(new RingShooter(-26400, -1050, 32));
        scene.addEntity(new BubbleBoss(-26400, -750, 64));
        scene.addEntity(new RingShooter(-26400, -450, 32));
        scene.addEntity(new HeavyShotEnemy(-26400, -180, 0, 32));
        scene.addEntity(new SwayingCaneEnemy(-26700, -180, 1, 64));
        scene.addEntity(new EnemyShooter(-27300, -180, 0, 32));
        scene.addEntity(new SwayingCaneEnemy(-27600, -180, 1, 64));
        scene.addEntity(new BubbleBoss(-28200, -1020, 64));
        scene.addEntity(new BubbleBoss(-28200, -450, 32));
        scene.addEntity(new RingShooter(-28200, -735, 64));
        scene.addEntity(new HeavyShotEnemy(-28200, -180, 0, 32));
    }
}
