/*
 * Sets up a boss stage. The constructor assigns inherited stage fields, and buildStage builds a
 * small top-to-bottom mirrored collision table and registers one WitchEnemy. applyPaintMode drops
 * an EnergyItem near either end of the bounds for certain offsets.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.WitchEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageTwoScene extends StageScene {
  private BossBase player;

  public StageTwoScene() {
    groundLimitY = -34 * 100;
    updateBossName();

    // The chained assignment gives extraOffset and stageOffsetY the same MODE_INTRO value.
    extraOffset = stageOffsetY = MODE_INTRO;
    sceneVariant = 20;
    stageOffsetX = -38 * 100 - 50;
    rank = -4 * 100;
    setPhase(MODE_STORY);
  }

  @Override
  protected void applyPaintMode(int offset) {
    // Only the exact values 7000, 4000 and 2000 add an item, placed 100 inside bounds[0] or
    // bounds[1]. Any other offset does nothing.
    switch (offset) {
      case 7000:
        game.addObject(new EnergyItem(bounds[0] + 100, -13 * 100, true));
        break;
      case 4000:
        game.addObject(new EnergyItem(bounds[1] - 100, -10 * 100, true));
        break;
      case 2000:
        game.addObject(new EnergyItem(bounds[1] - 100, -7 * 100, true));
        break;
    }
  }

  @Override
  public void buildStage(SyncList collision, SyncList back, GameHost gs) {
    int[][] stage2 = new int[][]{
        {3, 7},
        {7, 5},
        {9, 3},
        {7, 5},
        {3, 7}
    };
    buildCollisionGrid(collision, stage2, false);

    // The one WitchEnemy is stored in player and mineView and added to the host, so all three hold
    // the same object.
    WitchEnemy boss = new WitchEnemy(-43 * 100, -280, true);
    player = boss;
    mineView = boss;
    gs.addObject(boss);
  }
}
