/*
 * Builds the longest of the three layouts. Unlike the other two, its constructor also sets
 * groundLimitY, stageOffsetY and the phase before buildStage runs. buildStage passes a much longer
 * row table to buildCollisionGrid and then places objects band by band: SpecialShot and
 * MultiShotEnemy groups mixed with spawnCircle and spawnEffectRing calls, a run of CaneEnemy
 * columns, a run of RadialShooter and EnemyShooter groups, mixed closing groups and two final
 * rings. The ShigureBoss is created last and is the only object also stored, in the inherited
 * field mineView.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.ShigureBoss;
import app.enemy.CaneEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import app.enemy.EnemyShooter;
import app.enemy.RadialShooter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageTwoLayout extends StageScene {

  public StageTwoLayout() {
    groundLimitY = -200;
    stageOffsetY = MODE_INTRO;
    // bounds reaches -29000 here, 3000 past the other layouts, and so covers the final rings at
    // -28200.
    bounds = new int[]{-29000, 0};
    // The phase goes through setPhase rather than direct assignment, and the call runs after
    // groundLimitY, stageOffsetY and bounds are set.
    setPhase(MODE_STORY);
  }

  @Override
  public void buildStage(SyncList enemyList, SyncList itemList, GameHost stage) {
    // In every four-element row that starts with 2, the middle values add to 25; for example {2,
    // 4, 21, 1} gives 4 + 21 = 25. Those rows are interleaved with two-element {2, k} rows, while
    // the middle stretch mixes single values (300, 600, 1200, 1500) with rows that start with 3 or
    // 4.
    buildCollisionGrid(enemyList, new int[][]{{8, 3}, {2, 2, 23, 1}, {2, 10}, {2, 4, 21, 1}, {2, 8}, {2, 6, 19, 1},
        {2, 4}, {2, 8, 17, 1}, {2, 3}, {2, 5, 20, 1}, {2, 4}, {2, 3, 22, 1}, {2, 6}, {2, 2, 23, 1}, {2, 7},
        {2, 4, 21, 1}, {2, 8}, {2, 6, 19, 1}, {2, 10}, {2, 7, 18, 1}, {2, 11}, {600}, {3, 1, 8, 400}, {1200},
        {3, 1, 15, 400}, {1200}, {3, 1, 7, 2}, {300}, {4, 1, 13, 300}, {1200}, {3, 1, 5, 2}, {300},
        {3, 1, 15, 400}, {3, 1, 8, 400}, {1500}, {2, 4, 21, 1}, {2, 4}, {2, 7, 18, 1}, {2, 6}, {2, 10, 15, 1},
        {2, 8}, {2, 8, 17, 1}, {2, 6}, {2, 6, 19, 1}, {2, 7}, {2, 3, 22, 1}, {2, 9}, {2, 5}, {3, 3}, {300},
        {4, 1, 15, 1}, {4, 1, 5, 2}, {300}, {3, 1, 17, 1}, {3, 1, 7, 2}, {300}, {4, 1, 16, 1}, {4, 1, 10, 1},
        {4, 1, 5, 2}, {300}, {3, 1, 13, 1}, {3, 1, 7, 2}, {300}, {3, 1, 16, 1}, {3, 1, 10, 1}, {3, 1, 4, 2},
        {300}, {2, 3, 22, 1}, {2, 5}, {3, 6, 19, 1}, {3, 8}}, false);

    // Two spawnCircle calls with last argument 5, at x -500 and -1400, bracket two
    // MultiShotEnemies at -800 and -1100.
    spawnCircle(-500, -1200, 1, 5);
    stage.addObject(new MultiShotEnemy(-800, -1100, 1, 1));
    stage.addObject(new MultiShotEnemy(-1100,  -1100, 1, 1));
    spawnCircle(-1400, -1200, 1, 5);

    // Every SpecialShot in this layout uses the five-argument form ending in 1. Only the third and
    // fourth arguments vary, and the third stays 0 until the groups from -23000 on.
    stage.addObject(new SpecialShot(-2100, -1250, 0, 0, 1));
    stage.addObject(new MultiShotEnemy(-2100, -1025, 1, 1));
    stage.addObject(new SpecialShot(-2100, -800, 0, 1, 1));
    stage.addObject(new SpecialShot(-2700, -1100, 0, 0, 1));
    stage.addObject(new SpecialShot(-2700, -980, 0, 1, 1));
    stage.addObject(new SpecialShot(-2700, -820, 0, 1, 1));
    stage.addObject(new SpecialShot(-2700, -700, 0, 0, 1));

    spawnCircle(-3300, -900, 1, 4);
    stage.addObject(new SpecialShot(-3300, -600, 0, 0, 1));
    stage.addObject(new SpecialShot(-3300, -450, 0, 1, 1));
    stage.addObject(new MultiShotEnemy(-3900, -900, 1, 1));
    stage.addObject(new MultiShotEnemy(-3900, -650, 1, 1));
    stage.addObject(new MultiShotEnemy(-3900, -400, 1, 1));

    // Each spawnEffectRing here shares its x and y with the SpecialShot added right after it, and
    // all four rings pass the same 1, 4, 150, 0.03 arguments.
    spawnEffectRing(-4800, -1000, 1, 4, 150, 0.03);
    stage.addObject(new SpecialShot(-4800, -1000, 0, 1, 1));
    spawnEffectRing(-4800, -650, 1, 4, 150, 0.03);
    stage.addObject(new SpecialShot(-4800, -650, 0, 1, 1));

    spawnEffectRing(-5400, -1100, 1, 4, 150, 0.03);
    stage.addObject(new SpecialShot(-5400, -1100, 0, 1, 1));
    spawnEffectRing(-5400, -750, 1, 4, 150, 0.03);
    stage.addObject(new SpecialShot(-5400, -750, 0, 1, 1));

    stage.addObject(new SpecialShot(-6300, -1100, 0, 0, 1));
    stage.addObject(new SpecialShot(-6300,  -900, 0, 1, 1));
    stage.addObject(new SpecialShot(-6300,  -700, 0, 0, 1));

    stage.addObject(new SpecialShot(-6900, -1000, 0, 1, 1));
    stage.addObject(new SpecialShot(-6900,  -800, 0, 1, 1));

    spawnCircle(-7500, -930, 1, 6);

    // The EnergyItem pairs at -8100 and -15600 sit at y -1300 and -300 and bracket the cane
    // section.
    stage.addObject(new EnergyItem(-8100, -1300));
    stage.addObject(new EnergyItem(-8100,  -300));

    // CaneEnemy columns recur every 1200 in x, from -9000 to -15000. In each group the
    // SwayingCaneEnemies take y values its canes do not use; here canes at -1400 to -1000 leave
    // -540 to the swaying pair.
    stage.addObject(new CaneEnemy(-9000, -1400, 1, 1));
    stage.addObject(new CaneEnemy(-9000, -1200, 1, 1));
    stage.addObject(new CaneEnemy(-9000, -1000, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-8700, -540, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-9000,  -540, 1, 1));

    stage.addObject(new CaneEnemy(-10200, -700, 1, 1));
    stage.addObject(new CaneEnemy(-10200,  -500, 1, 1));
    stage.addObject(new CaneEnemy(-10200,  -300, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-9900, -960, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-10200,  -960, 1, 1));

    stage.addObject(new CaneEnemy(-11400, -800, 1, 1));
    stage.addObject(new CaneEnemy(-11400, -1000, 1, 1));
    stage.addObject(new CaneEnemy(-11400, -1200, 1, 1));
    stage.addObject(new CaneEnemy(-11400, -1400, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-11200, -480, 1, 1));

    stage.addObject(new CaneEnemy(-12600,  -300, 1, 1));
    stage.addObject(new CaneEnemy(-12600,  -500, 1, 1));
    stage.addObject(new CaneEnemy(-12600, -1200, 1, 1));
    stage.addObject(new CaneEnemy(-12600, -1400, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-12300,  -840, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-12600,  -840, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-12900,  -840, 1, 1));

    stage.addObject(new CaneEnemy(-13800, -800, 1, 1));
    stage.addObject(new CaneEnemy(-13800, -1000, 1, 1));
    stage.addObject(new CaneEnemy(-13800, -1200, 1, 1));
    stage.addObject(new CaneEnemy(-13800, -1400, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-13500,  -360, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-13800,  -360, 1, 1));

    stage.addObject(new CaneEnemy(-15000, -1400, 1, 1));
    stage.addObject(new CaneEnemy(-15000,  -300, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-14700, -960, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-15000, -960, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-14700, -540, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-15000, -540, 1, 1));

    stage.addObject(new EnergyItem(-15600, -1300));
    stage.addObject(new EnergyItem(-15600,  -300));
    // From -16200 to -20700 the groups step about 600 in x and pair three-argument RadialShooters
    // with four-argument EnemyShooters, with a few SpecialShots mixed in.
    stage.addObject(new RadialShooter(-16200, -1100, 1));
    stage.addObject(new RadialShooter(-16200,  -700, 1));
    stage.addObject(new EnemyShooter(-16200, -300, 1, 1));

    stage.addObject(new SpecialShot(-16800, -900, 0, 1, 1));
    stage.addObject(new RadialShooter(-16800,  -700, 1));
    stage.addObject(new EnemyShooter(-16800, -420, 1, 1));

    stage.addObject(new RadialShooter(-17400, -720, 1));
    stage.addObject(new SpecialShot(-18000, -900, 0, 0, 1));
    stage.addObject(new SpecialShot(-18000,  -650, 0, 0, 1));
    stage.addObject(new EnemyShooter(-18000, -420, 1, 1));

    stage.addObject(new RadialShooter(-18600,  -1000, 1));
    stage.addObject(new RadialShooter(-18600,  -700, 1));
    stage.addObject(new EnemyShooter(-18600,  -480, 1, 1));

    stage.addObject(new SpecialShot(-19200,  -1200, 0, 1, 1));
    stage.addObject(new RadialShooter(-19200, -900, 1));
    stage.addObject(new EnemyShooter(-19200, -600, 1, 1));

    stage.addObject(new EnemyShooter(-19800,  -360, 1, 1));
    stage.addObject(new RadialShooter(-19900, -1300, 1));
    stage.addObject(new RadialShooter(-20200, -1100, 1));
    stage.addObject(new RadialShooter(-20500,  -900, 1));
    stage.addObject(new EnemyShooter(-20400, -240, 1, 1));
    stage.addObject(new EnemyShooter(-20700, -240, 1, 1));

    stage.addObject(new CaneEnemy(-21700, -1400, 1, 1));
    stage.addObject(new CaneEnemy(-22100,  -1200, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-21600, -960, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-21900, -960, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-22200, -960, 1, 1));
    stage.addObject(new EnemyShooter(-21600, -360, 1, 1));
    stage.addObject(new EnemyShooter(-21900, -360, 1, 1));
    stage.addObject(new EnemyShooter(-22200, -360, 1, 1));

    // The groups from -23000 on are the first to pass 1 as SpecialShot's third argument.
    stage.addObject(new SpecialShot(-23000, -1400, 1, 0, 1));
    stage.addObject(new SpecialShot(-23300, -1400, 1, 0, 1));
    stage.addObject(new SpecialShot(-23600, -1400, 1, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-23100, -1080, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-23400, -1080, 1, 1));
    stage.addObject(new RadialShooter(-23250, -780, 1));
    stage.addObject(new EnemyShooter(-23100, -480, 1, 1));
    stage.addObject(new EnemyShooter(-23400, -480, 1, 1));

    stage.addObject(new CaneEnemy(-24100, -1400, 1, 1));
    stage.addObject(new CaneEnemy(-24400, -1300, 1, 1));
    stage.addObject(new EnemyShooter(-24400, -1020, 1, 1));
    stage.addObject(new EnemyShooter(-24800, -1020, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-24400,  -660, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-24800,  -660, 1, 1));
    stage.addObject(new RadialShooter(-24400, -480, 1));
    stage.addObject(new RadialShooter(-24800, -480, 1));

    stage.addObject(new RadialShooter(-25950, -1300, 1));
    stage.addObject(new EnemyShooter(-25800, -840, 1, 1));
    stage.addObject(new EnemyShooter(-26100, -840, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-25800,  -480, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-26100,  -480, 1, 1));

    stage.addObject(new SpecialShot(-26700, -1400, 1, 1, 1));
    stage.addObject(new SpecialShot(-27000, -1400, 1, 0, 1));
    stage.addObject(new SpecialShot(-27300, -1400, 1, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-27000, -1020, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-27300, -1020, 1, 1));
    stage.addObject(new EnemyShooter(-27000, -660, 1, 1));
    stage.addObject(new EnemyShooter(-27300, -660, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-27000,  -300, 1, 1));
    stage.addObject(new SwayingCaneEnemy(-27300,  -300, 1, 1));

    // The two closing rings share x, y and their next two arguments. They differ only in the fifth
    // value, 300 versus 180, and in the sign of the last, 0.05 versus -0.05.
    spawnEffectRing(-28200, -840, 1, 7, 300, 0.05);
    spawnEffectRing(-28200, -840, 1, 7, 180, -0.05);

    // The boss is the last object built and the only one kept in a field, mineView, before it is
    // added to the stage like the rest.
    mineView = new ShigureBoss(-1100, -280, false);
    stage.addObject(mineView);
  }
}
