/*
 * Sets up a tutorial-phase stage, marked ready at construction, with three WallBlocks and one
 * FloatingEnemy. It pins the centre x to -800 and the camera x to -400.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LightStage extends StageScene {

  public LightStage() {
    groundLimitY = -200;
    stageOffsetY = MODE_INTRO;
    setPhase(MODE_TUTORIAL);
    ready = true;
  }

  @Override
  public void buildStage(SyncList walls, SyncList items, GameHost stageScene) {
    // Each WallBlock takes the inherited mineType.
    walls.add(new WallBlock(-3600, 14, 3, mineType));
    walls.add(new WallBlock(-7200, 10, 4, mineType));
    walls.add(new WallBlock(-9000, 4, 3, mineType));
    FloatingEnemy enemy = new FloatingEnemy(-1000, -600, 0);
    stageScene.addEnemy(enemy);
  }

  @Override
  public double getCenterX(){
    return  -800.0;
  }

  @Override
  public double getCameraX(){
    return  -400.0;
  }

}
