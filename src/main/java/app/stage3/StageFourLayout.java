/*
 * Configures a boss stage with the same constructor values as StageFiveLayout. buildStage adds
 * five WallBlock walls directly, without a collision table, then adds a LadyEnemy at (-4300, -280)
 * and keeps it in both stageActor and mineView.
 */
package app.stage3;

import app.base.StageScene;
import app.boss.BossBase;
import app.boss.LadyEnemy;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageFourLayout extends StageScene
{
  public StageFourLayout() {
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
  public void buildStage(SyncList walls, SyncList others, GameHost game) {
    walls.add(new WallBlock(-400, 3, 3, mineType));
    walls.add(new WallBlock(-2500, 7, 5, mineType));
    walls.add(new WallBlock(-5500, 10, 3, mineType));
    walls.add(new WallBlock(-7600, 7, 5, mineType));
    walls.add(new WallBlock(-8500, 3, 3, mineType));

    LadyEnemy enemy = new LadyEnemy(-4300, -280, true);
    stageActor = enemy;
    mineView = stageActor;
    game.addSprite(enemy);
  }
}
