/*
 * Sets up a story-phase stage whose horizontal bounds run from -26000 to 0. The constructor fixes
 * the ground limit, vertical offset, bounds and phase. buildStage then builds the walls from a
 * table of number rows and places a fixed roster of enemies grouped by x, with positions moving
 * further negative down the listing. Last, it adds a ByakudanBoss at x -1100.
 */
package app.stage3;

import app.base.StageScene;
import app.boss.ByakudanBoss;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossRunStage extends StageScene {
  public BossRunStage() {
    groundLimitY = -200;
    stageOffsetY = MODE_INTRO;
    // bounds[0] is the far negative edge and bounds[1] the zero edge; the random stages in this
    // package compute their spawn windows from the same two-element layout.
    bounds = new int[]{-26000, 0};
    setPhase(MODE_STORY);
  }

  @Override
  public void buildStage(SyncList walls, SyncList items, GameHost stage) {
    // Each row goes unchanged to buildCollisionGrid. One-number rows such as {900} sit between
    // two-number rows, so the grid builder takes rows of both lengths, in order.
    int[][] p3 = {
        {9, 3},
        {7, 5},
        {13, 2},
        {1, 15},
        {900},
        {9, 2},
        {6, 3},
        {4, 2},
        {6, 4},
        {7, 2},
        {6, 3},
        {6, 2},
        {4, 4},
        {900},
        {6, 2},
    };
    buildCollisionGrid(walls, p3, false);
    stage.addEnemy(new FloatingEnemy(-2500, -700, 0));
    stage.addEnemy(new FloatingEnemy(-2800, -800, 0));
    stage.addEnemy(new FloatingEnemy(-3100, -900, 0));

    stage.addEnemy(new FloatingEnemy(-4200, -900, 0));
    stage.addEnemy(new FloatingEnemy(-4500, -800, 0));
    stage.addEnemy(new FloatingEnemy(-4800, -700, 0));

    // From this group on, FloatingEnemy gets 1 as its third argument instead of 0, and a
    // SpecialShot joins each formation 300 units further along.
    stage.addEnemy(new FloatingEnemy(-6000, -1100, 1));
    stage.addEnemy(new FloatingEnemy(-6000, -700, 1));
    stage.addEnemy(new SpecialShot(-6300, -900, 1,0));

    stage.addEnemy(new FloatingEnemy(-7200, -1300, 1));
    stage.addEnemy(new FloatingEnemy(-7200, -500, 1));

    stage.addEnemy(new FloatingEnemy(-7500, -1100, 1));
    stage.addEnemy(new FloatingEnemy(-7500, -700, 1));
    stage.addEnemy(new SpecialShot(-7800, -900, 1,0));

    stage.addEnemy(new EnemyShooter(-8700, 0, 0));
    stage.addEnemy(new EnemyShooter(-9000, 0, 0));

    stage.addEnemy(new FloatingEnemy(-10600, -1400, 1));
    stage.addEnemy(new FloatingEnemy(-10900, -500, 1));
    stage.addEnemy(new AimingShooter(-11200, -600));

    stage.addEnemy(new FloatingEnemy(-12300, -1200, 1));
    stage.addEnemy(new FloatingEnemy(-12600, -600, 1));
    stage.addEnemy(new AimingShooter(-12900, -800));

    stage.addEnemy(new AimingShooter(-14100, -800));
    stage.addEnemy(new AimingShooter(-14500, -1100));
    stage.addEnemy(new AimingShooter(-14800, -600));

    stage.addEnemy(new SpecialShot(-16000, -500, 1,0));
    stage.addEnemy(new SpecialShot(-16800, -900, 1,0));
    stage.addEnemy(new SpecialShot(-17000, -1200, 1,0));

    stage.addEnemy(new AimingShooter(-17400, -500));

    stage.addEnemy(new SpecialShot(-19300, -1400, 1,0));
    stage.addEnemy(new SpecialShot(-19600, -1200, 1,0));
    stage.addEnemy(new SpecialShot(-20000, -1000, 1,0));
    stage.addEnemy(new AimingShooter(-20400, -500));

    stage.addEnemy(new AimingShooter(-21700, -500));
    stage.addEnemy(new AimingShooter(-21700, -1200));

    stage.addEnemy(new AimingShooter(-23700, -1000));

    stage.addEnemy(new EnemyShooter(-24000, 0, 0));
    stage.addEnemy(new AimingShooter(-24150, -1000));
    stage.addEnemy(new EnemyShooter(-24300, 0, 0));
    stage.addEnemy(new AimingShooter(-24600, -1000));

    // The boss is kept in the inherited mineView field and also handed to the host, so the same
    // object is reachable both ways.
    mineView = new ByakudanBoss(-1100, -280, false);
    stage.addEnemy(mineView);

  }
}
