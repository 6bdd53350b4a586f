/*
 * Runs a boss stage. The constructor sets several inherited fields and finally calls setPhase.
 * buildStage lays a short terrain table and adds one BossEnemy, which is also kept in boss and
 * mineView. applyPaintMode tops up energy items over time. It ignores scoreFrac above 7200 and
 * reduces the rest into a 3600 cycle. At six cycle values it picks a point 100 inside bounds[0] or
 * bounds[1]. An EnergyItem is added there only if no ItemBase already sits at exactly that point.
 */
package app.stage2;

import app.base.StageScene;
import app.boss.BossBase;
import app.boss.BossEnemy;
import app.actors.ItemBase;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class BossStage2 extends StageScene
{

  private BossBase boss;

  public BossStage2()
  {
    super();

    groundLimitY = -3400;

    updateBossName();

    // Chained assignment: extraOffset and stageOffsetY both receive MODE_INTRO.
    extraOffset = stageOffsetY = MODE_INTRO;

    sceneVariant = 20;

    stageOffsetX = -3850;

    rank = -400;

    setPhase(MODE_STORY);
  }

  @Override
  protected void applyPaintMode(int scoreFrac)
  {
    // 7200 itself passes this check, but 7200 % 3600 is 0, which matches no case. So items come
    // from values 1000–3500 and 4600–7100. For example, 4600 becomes 1000, giving a point near
    // bounds[0] at y -1200.
    if (7200 < scoreFrac) {
      return;
    }

    int normalX = 0;
    int normalY = 0;

    // energy items appear at fixed points, alternating between both stage ends
    scoreFrac %= 3600;
    if (scoreFrac == 1000) {
      normalX = bounds[0];
      normalX += 100;
      normalY = -1200;
    } else if (scoreFrac == 1500) {
      normalX = bounds[1];
      normalX -= 100;
      normalY = -1200;
    } else if (scoreFrac == 2000) {
      normalX = bounds[0];
      normalX += 100;
      normalY = -800;
    } else if (scoreFrac == 2500) {
      normalX = bounds[1];
      normalX -= 100;
      normalY = -800;
    } else if (scoreFrac == 3000) {
      normalX = bounds[0];
      normalX += 100;
      normalY = -500;
    } else if (scoreFrac == 3500) {
      normalX = bounds[1];
      normalX -= 100;
      normalY = -500;
    }

    // normalX stays 0 when no case matched, so nothing is checked or spawned.
    if (normalX != 0) {
      SyncList list = game.getEnemies();
      int listSize = list.size();
      boolean isAlive = false;
      // The match needs the exact draw coordinates. An item that has moved even slightly no longer
      // counts, and a new one is added.
      for (int i = listSize-1; i >= 0; i--) {
        GameSprite item = (GameSprite) list.get(i);
        if (item instanceof ItemBase) {
          if (normalX == item.getDrawX()) {
            if (normalY == item.getDrawY()) {
              // an item is already waiting at this point
              isAlive = true;
              break;
            }
          }
        }
      }

      if (!isAlive) {

        EnergyItem  item = new EnergyItem(normalX, normalY, true);
        game.addSprite(item);
      }
    }
  }

  @Override
  public void buildStage(SyncList terrain, SyncList starList, jp.ne.valrevex.util.andr_applet.game.GameHost thisScene)
  {
    int[][] waves = new int[][]{
        {3, 4}, {4, 3}, {6, 2}, {8, 3}, {6, 2}, {4, 3}, {3, 4},

    };
    buildCollisionGrid(terrain, waves, false);

    // This one instance is stored both as boss and as mineView before it joins the scene.
    BossEnemy enemy = new BossEnemy(-4300, -280, true);
    boss = enemy;
    mineView = boss;
    thisScene.addSprite(enemy);
  }

}
