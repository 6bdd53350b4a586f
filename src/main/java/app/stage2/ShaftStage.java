/*
 * Sets up a stage with a fixed ground grid and a hand-placed enemy list running left from -2500 to
 * -18600, within bounds of -20000 to 0. The constructor fixes the limits and the phase. buildStage
 * lays the ground, adds the enemies, then creates a RingShooter that is also stored in mineView.
 */
package app.stage2;

import app.base.StageScene;
import app.boss.RingShooter;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ShaftStage extends StageScene {

  /**
   * groundLimitY, stageOffsetY and bounds are all assigned before setPhase(MODE_STORY) is called.
   */
  public ShaftStage() {
    groundLimitY = -200;
    stageOffsetY = MODE_INTRO;
    bounds = new int[]{-20000, 0};
    setPhase(MODE_STORY);
  }

  @Override
  public void buildStage(SyncList ground, SyncList objects, GameHost actors) {
    final int[][] field = {
        {6, 3}, {1100},
        {5, 4}, {1500},
        {5, 3},
        {6, 2}, {6, 3},
        {1200},
        {1, 12},
        {3, 3},
        {6, 4}, {1, 15},
        {2, 2}, {1, 13},
        {800},
        {8,4},
        {8,2},
    };

    // Ground rows have one or two values each and are passed as they are; the grid is built before
    // any actor is added.
    buildCollisionGrid(ground, field, false);

    actors.addEntity(new FloatingEnemy(-2500, -700, 0));
    actors.addEntity(new FloatingEnemy(-2800, -800, 0));
    actors.addEntity(new FloatingEnemy(-3100, -900, 0));
    actors.addEntity(new FloatingEnemy(-4200, -400, 0));
    actors.addEntity(new SpecialShot(-4200, -900, 0, 0));
    actors.addEntity(new FloatingEnemy(-4500, -500, 0));
    actors.addEntity(new SpecialShot(-4500, -1000, 0, 0));
    actors.addEntity(new FloatingEnemy(-4800, -600, 0));
    actors.addEntity(new SpecialShot(-4800, -1100, 0, 0));
    actors.addEntity(new AimingShooter(-6200, -800));

    actors.addEntity(new FloatingEnemy(-6800, -1000, 1));
    actors.addEntity(new FloatingEnemy(-6800, -600, 1));
    actors.addEntity(new SpecialShot(-7100, -800, 1, 0));
    actors.addEntity(new AimingShooter(-8400, -1200));
    actors.addEntity(new AimingShooter(-9600, -600));
    actors.addEntity(new EnemyShooter(-8900, -240, 0));
    actors.addEntity(new EnemyShooter(-9500, -240, 0));
    actors.addEntity(new EnemyShooter(-10100, -240, 0));

    // A single column at x -11000 stacks floating enemies and shots in turn from y -300 up to
    // -1100, 200 apart.
    actors.addEntity(new FloatingEnemy(-11000, -300, 0));
    actors.addEntity(new SpecialShot(-11000, -500, 0, 0));
    actors.addEntity(new FloatingEnemy(-11000, -700, 0));
    actors.addEntity(new SpecialShot(-11000, -900, 0, 0));
    actors.addEntity(new FloatingEnemy(-11000, -1100, 0));

    actors.addEntity(new EnemyShooter(-12300, -240, 0));
    actors.addEntity(new EnemyShooter(-13100, -300, 0));
    actors.addEntity(new EnemyShooter(-13500, -300, 0));
    actors.addEntity(new EnemyShooter(-14100, -300, 0));
    actors.addEntity(new AimingShooter(-12500, -500));
    actors.addEntity(new AimingShooter(-13100, -900));
    actors.addEntity(new AimingShooter(-13200, -600));

    // A second column at -15200 starts with a shooter at y -180 and stacks three shots and a
    // floating enemy above it.
    actors.addEntity(new EnemyShooter(-15200, -180, 0));
    actors.addEntity(new SpecialShot(-15200, -400, 0, 0));
    actors.addEntity(new SpecialShot(-15200, -600, 0, 0));
    actors.addEntity(new FloatingEnemy(-15200, -800, 0));
    actors.addEntity(new SpecialShot(-15200, -1000, 0, 0));

    actors.addEntity(new AimingShooter(-17000, -1100));
    actors.addEntity(new AimingShooter(-18300, -1000));
    actors.addEntity(new AimingShooter(-18600, -800));
    // Only the first shot in this row passes 1 as its third argument; the others, 400 apart, pass
    // 0.
    actors.addEntity(new SpecialShot(-17200, -500, 1, 0));
    actors.addEntity(new SpecialShot(-17600, -500, 0, 0));
    actors.addEntity(new SpecialShot(-18000, -500, 0, 0));
    actors.addEntity(new SpecialShot(-18400, -500, 0, 0));

    // mineView is assigned before addEntity, so the stored field and the added actor are one
    // object, placed last at x -1100.
    mineView = new RingShooter(-1100, -280, false);
    actors.addEntity(mineView);
  }
}
