/*
 * Sets up the boss stage: the constructor fixes the ground limit, offsets, rank and phase,
 * buildStage lays the collision grid and adds one VikingBoss, and applyPaintMode drops energy
 * items at three fixed argument values.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.VikingBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageBoss extends StageScene {
  public StageBoss() {
    groundLimitY = -3400;
    updateBossName();
    extraOffset = stageOffsetY = MODE_INTRO;
    sceneVariant = 20;
    stageOffsetX = -3850;
    rank = -400;
    setPhase(MODE_STORY);
  }

  @Override
  protected void applyPaintMode(int i) {
    // Only 2000, 4000 and 7000 spawn anything; the items alternate between 100 inside bounds[0]
    // and 100 inside bounds[1].
    if (2000 == i) {
      game.addEntity(new EnergyItem(bounds[0] + 100, -500, true));
    } else if (4000 == i) {
      game.addEntity(new EnergyItem(bounds[1] - 100, -900, true));
    } else if (7000 == i) {
      game.addEntity(new EnergyItem(bounds[0] + 100, -700, true));
    }
  }

  @Override
  public void buildStage(SyncList list, SyncList list1, GameHost game) {
    buildCollisionGrid(list, new int[][]{
        {3, 3}, {7, 5}, {10, 3}, {6, 4}, {3, 2}
    }, false);
    VikingBoss boss = new VikingBoss(-4300, -280, true);
    leadObject = boss;
    mineView = boss;
    game.addEntity(boss);
  }

  /**
   * Holds the same VikingBoss that buildStage stores in mineView.
   */
  private BossBase leadObject;

}
