/*
 * Sets up a boss stage in three parts. The constructor fills inherited fields and calls setPhase
 * last. buildStage lays a five-row terrain table and adds one DemonBoss, which is also stored in
 * mineView and in the anchor field. applyPaintMode drops EnergyItems when its time argument
 * matches fixed values.
 */
package stage;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.DemonBoss;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class TimedSpawnStage extends StageScene {

  private BossBase anchor;

  public TimedSpawnStage() {
    groundLimitY = -3400;
    updateBossName();
    // The chained assignment gives both fields the same MODE_INTRO value.
    extraOffset = stageOffsetY = MODE_INTRO;
    sceneVariant = 20;
    stageOffsetX = -3850;
    rank = -400;
    setPhase(MODE_STORY);
  }

  @Override
  public void buildStage(SyncList walls, SyncList bg, GameHost game) {
    int[][] pattern = new int[][]{
            {4, 5},
            {7, 4},
            {8, 3},
            {6, 2},
            {5, 1},
    };

    buildCollisionGrid(walls, pattern, false);

    DemonBoss demon = new DemonBoss(-4300, -280, true);
    mineView = demon;
    anchor = demon;
    game.addEntity(demon);
  }

  // drops energy items at fixed times, alternating between the two stage edges
  @Override
  protected void applyPaintMode(int time) {
    // Cases match exact time values only, and there is no default, so any other value adds
    // nothing. At each height (-1200, -900, -600), one item goes 100 inside the upper bound and
    // the next goes 100 inside the lower bound.
    switch (time) {
      case 1000 -> game.addEntity(new EnergyItem(bounds[1]-100, -1200, true));
      case 2000 -> game.addEntity(new EnergyItem(bounds[0]+100, -1200, true));
      case 3500 -> game.addEntity(new EnergyItem(bounds[1]-100, -900, true));
      case 4500 -> game.addEntity(new EnergyItem(bounds[0]+100, -900, true));
      case 6000 -> game.addEntity(new EnergyItem(bounds[1]-100, -600, true));
      case 7000 -> game.addEntity(new EnergyItem(bounds[0]+100, -600, true));
    }
  }
}
