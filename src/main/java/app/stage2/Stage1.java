/*
 * Sets up a boss stage. The constructor fixes inherited stage parameters and then the phase.
 * buildStage places five WallBlock pieces in the front list and adds one MisoraBoss to the scene.
 */
package app.stage2;

import app.base.StageScene;
import app.boss.BossBase;
import app.boss.MisoraBoss;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * ステージの設定
 */
public class Stage1 extends StageScene {
  /**
   * This is set by buildStage and is null before that runs.
   */
  private BossBase mGround;

  public Stage1() {
    groundLimitY = -3400;
    updateBossName();
    // The chained assignment gives both extraOffset and stageOffsetY the value MODE_INTRO.
    extraOffset = stageOffsetY = MODE_INTRO;
    sceneVariant = 20;
    stageOffsetX = -3850;
    rank = -400;
    setPhase(MODE_STORY);
  }
 
  @Override
  public void buildStage(SyncList front, SyncList middle, jp.ne.valrevex.util.andr_applet.game.GameHost scene) {
    // The walls use the inherited mineType and spread from x -400 to -8500. The boss at -4300 lies
    // between the second and third wall.
    front.add(new WallBlock(-400, 3, 7, mineType));
    front.add(new WallBlock(-2500, 7, 4, mineType));
    front.add(new WallBlock(-5500, 10, 3, mineType));
    front.add(new WallBlock(-7600, 7, 6, mineType));
    front.add(new WallBlock(-8500, 3, 7, mineType));
    
    // One boss instance is stored in both mGround and the inherited mineView and is then added to
    // the scene, so all three refer to the same object.
    MisoraBoss boss = new MisoraBoss(-4300, -280, true);
    mGround = boss;
    mineView = boss;
    scene.addObject(boss);
  
  }
}
