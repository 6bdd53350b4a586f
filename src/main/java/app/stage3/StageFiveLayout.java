/*
 * Sets up a boss stage: the constructor assigns stage limits, offsets, variant and rank and then
 * enters MODE_STORY. buildStage builds walls from a five-row table and adds a BossStage, which it
 * keeps in both stageActor and mineView. applyPaintMode drops EnergyItem pickups at six fixed
 * points on a 3600-frame cycle and skips any point where an item still sits.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.actors.ItemBase;
import app.boss.BossBase;
import app.boss.BossStage;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class StageFiveLayout extends StageScene
{
  public StageFiveLayout() {
    groundLimitY = -3400;
    updateBossName();

    extraOffset = stageOffsetY = MODE_INTRO;

    sceneVariant = 20;
    stageOffsetX = -3850;
    rank = -400;
    setPhase(MODE_STORY);
  }

  private BossBase stageActor;

  @Override
  protected void applyPaintMode(int currentFrameCount)
  {
    // Frames past 7200 spawn nothing, so the cycle runs twice. For example, frame 4600 gives 4600
    // % 3600 = 1000 and spawns at bounds[0] + 100, y -500.
    if (7200 < currentFrameCount) return;
    int frame = currentFrameCount % 3600;

    int x = 0;
    int y = 0;
    if (frame == 1000) { x = bounds[0] + 100; y = -500;} //LEFT_FIX
    else if (frame == 1500) { x = bounds[0] + 100; y = -1200;} //LEFT_FIX
    else if (frame == 2000) { x = bounds[1] - 100; y = -1100;} //RIGHT_FIX
    else if (frame == 2500) { x = bounds[1] - 100; y = -700;} //RIGHT_FIX
    else if (frame == 3000) { x = bounds[0] + 100; y = -800;} //LEFT_FIX
    else if (frame == 3500) { x = bounds[1] - 100; y = -400;} //RIGHT_FIX
    // An x left at 0 means no spawn on this frame. The scan below reuses that value to cancel the
    // spawn when an ItemBase already sits on exactly the same draw point.
    if (x != 0)
    {
      // 同じ位置にアイテムが残っていなければ追加
      SyncList sprites = game.getEnemies();
      for (int i = sprites.size() - 1; i >= 0; i--)
      {
        GameSprite sprite = (GameSprite) sprites.get(i);
        if (sprite instanceof ItemBase)
        {
          if ((x == sprite.getDrawX() && (y == sprite.getDrawY())))
          {
            x = 0;
            break;
          }
        }
      }
      if (x != 0) game.addSprite(new EnergyItem(x, y, true));
    }
  }

  @Override
  public void buildStage(SyncList walls, SyncList others, GameHost game) {
    int[][] collisionTable =
      {
        {6, 3}, {4, 2}, {11, 3}, {8, 2}, {4, 3}
      };

    buildCollisionGrid(walls, collisionTable, false);


    BossStage enemy = new BossStage(-4300, -280, true);
    stageActor = enemy;
    mineView = stageActor;
    game.addSprite(enemy);
  }
}
