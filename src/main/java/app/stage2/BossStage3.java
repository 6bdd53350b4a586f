/*
 * Sets up a boss arena. The constructor fixes the scene's offsets and phase, and buildStage lays
 * out the terrain and creates the single Boss. applyPaintMode drops an EnergyItem when it is
 * called with one of four mode values.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.boss.Boss;
import app.boss.BossBase;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossStage3 extends StageScene {
  private BossBase boss;

  public BossStage3() {
    groundLimitY = -3400;
    updateBossName();
    // Chained assignment: extraOffset receives MODE_INTRO first, and stageOffsetY then takes the
    // same value.
    stageOffsetY = extraOffset = MODE_INTRO;
    stageOffsetX = -3850;
    sceneVariant = 20;
    rank = -400;
    setPhase(MODE_STORY);
  }

  @Override
  public void buildStage(SyncList sprites, SyncList images, GameHost gameManager) {
    int[][] mapData = new int[][]{
      {3, 3},
      {7, 5},
      {10, 3},
      {7, 2},
      {3, 5},
    };
    buildCollisionGrid(sprites, mapData, false);
    Boss newBoss = new Boss(-4300, -280, true);
    boss = newBoss;
    // The same Boss instance is kept both as boss and as mineView before it is handed to the host.
    mineView = newBoss;
    gameManager.addEntity(newBoss);
  }

  @Override
  protected void applyPaintMode(int mode) {
    // Only 1500, 2500, 3500 and 4500 have an effect; any other mode does nothing. The drop x is
    // bounds[1] - 100 for three of them and bounds[0] + 100 for 2500.
    if (mode == 1500) {
      game.addEntity(new EnergyItem(bounds[1] - 100, -500, true));
    } else if (mode == 2500) {
      game.addEntity(new EnergyItem(bounds[0] + 100, -900, true));
    } else if (mode == 3500) {
      game.addEntity(new EnergyItem(bounds[1] - 100, -1100, true));
    } else if (mode == 4500) {
      game.addEntity(new EnergyItem(bounds[1] - 100, -700, true));
    }
  }
}
