/*
 * Defines a stage from x = -19000 to 0 whose terrain is a fixed collision grid, while enemies are
 * added in groups at run time. Whenever applyPaintMode sees hasFewEnemies() true, it reads the
 * player's drawn x and picks a span away from the player's end of the stage. It then walks that
 * span in 2000-unit steps and drops one randomly chosen group per step. Every group member goes
 * through spawnObject.
 */
package stage;

import app.base.StageScene;
import app.stage3.GameAccess;
import app.enemy.FishEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.MineEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class ClockHuntStage4 extends StageScene {

  public ClockHuntStage4() {
    // applyPaintMode derives all its spawn offsets from these two bounds.
    bounds = new int[]{-19000, 0};
    bossDefeated = true;
    title = stageArea + " - " + AppContext2.getMainScene().lookupString("clock_hunt");
  }

  /**
   * FloatingEnemy, FishEnemy and SpecialShot are passed here, so they must be MineEnemy subtypes.
   * An enemy whose isOffScreen() is false is not registered with the game; it is only advanced one
   * frame.
   */
  private void spawnObject(MineEnemy e) {
    if (e.isOffScreen()) {
      GameAccess.addObject(e);
    } else {
      e.advanceFrame();
    }
  }

  @Override
  public boolean isStageCleared() {
    return false;
  }

  @Override
  protected void applyPaintMode(int paintMode) {
    // プレイヤーの位置に応じた範囲に、ランダムなパターンで敵を配置する
    if (!hasFewEnemies()) return;
    PrefStore settings = AppContext2.getSettings();
    GameSprite mine = GameAccess.getMine();
    double start = 6000.0;
    double padding;
    // Example with bounds -19000..0: a player x above -6000 keeps start 6000, so scan runs -6000,
    // -8000 … -16000 (6 groups). The 6000 units next to the player stay empty.
    if (bounds[1] - 6000 < mine.getDrawX()) { // プレイヤーが右側に居る
      padding = 2000.0;
    }
    else if (mine.getDrawX() < bounds[0] + 6000){ // プレイヤーが左側に居る
      padding = 6000.0;
      start = 2000.0;
    }
    else {
      padding = 2000.0;
      start = 2000.0;
    }
    double scan = bounds[1] - start;
    while (scan > bounds[0] + padding ) {
      // Values 0 to 8 each select one pattern; any other value adds nothing for this step. Offsets
      // are relative to scan, and y runs from -400 to -1400.
      int kind = settings.nextInt(9);
      if (kind == 0) {
        spawnObject(new FloatingEnemy(scan + 400, -600, 0));
        spawnObject(new FloatingEnemy(scan, -700, 0));
        spawnObject(new FloatingEnemy(scan - 400, -800, 0));
      } else if (kind == 1) {
        spawnObject(new FishEnemy(scan + 300, -500, 0));
        spawnObject(new FloatingEnemy(scan, -1300, 0));
        spawnObject(new FloatingEnemy(scan, -1000, 0));
        spawnObject(new FishEnemy(scan - 300, -500, 0));
      } else if (kind == 2) {
        spawnObject(new FloatingEnemy(scan + 600, -400, 0));
        spawnObject(new FloatingEnemy(scan + 300, -400, 0));
        spawnObject(new SpecialShot(scan, -400, 0, 0));
        spawnObject(new FloatingEnemy(scan - 300, -400, 0));
      } else if (kind == 3) {
        spawnObject(new SpecialShot(scan + 600, -1400, 0, 0));
        spawnObject(new FloatingEnemy(scan + 300, -1400, 0));
        spawnObject(new FloatingEnemy(scan, -1400, 0));
        spawnObject(new FloatingEnemy(scan - 300, -1400, 0));
        spawnObject(new SpecialShot(scan - 600, -1400, 0, 0));
      } else if (kind == 4) {
        spawnObject(new FloatingEnemy(scan, -800, 1));
        spawnObject(new SpecialShot(scan - 300, -1000, 1, 0));
        spawnObject(new FloatingEnemy(scan - 600, -1200, 1));
        spawnObject(new FishEnemy(scan + 300, -500, 0));
      } else if (kind == 5) {
        spawnObject(new SpecialShot(scan - 600, -400, 1, 0));
        spawnObject(new SpecialShot(scan - 300, -600, 1, 0));
        spawnObject(new SpecialShot(scan - 300, -1000, 1, 0));
        spawnObject(new SpecialShot(scan - 600, -1200, 1, 0));
      } else if (kind == 6) {
        spawnObject(new SpecialShot(scan + 200, -600, 0, 0));
        spawnObject(new SpecialShot(scan, -800, 0, 0));
        spawnObject(new SpecialShot(scan - 200, -1000, 0, 0));
        spawnObject(new SpecialShot(scan - 400, -1200, 0, 0));
        spawnObject(new SpecialShot(scan - 600, -1400, 0, 0));
      } else if (kind == 7) {
        spawnObject(new SpecialShot(scan + 300, -600, 1, 0));
        spawnObject(new FloatingEnemy(scan, -800, 0));
        spawnObject(new SpecialShot(scan - 300, -1000, 1, 0));
        spawnObject(new FloatingEnemy(scan - 600, -1200, 1));
      } else if (kind == 8) {
        spawnObject(new FishEnemy(scan - 400, -500, 0));
        spawnObject(new FishEnemy(scan + 400, -500, 0));
      }
      scan -= 2000;
    }
  }

  @Override
  public void buildStage(SyncList list, SyncList bgList, GameHost scene) {
    // Terrain only: this method places no enemies, which come from applyPaintMode instead.
    buildCollisionGrid(list, new int[][]{
      {10, 3}, {900},
      {8, 4}, {7, 3}, {600},
      {8, 3}, {300},
      {7, 2}, {900},
      {8, 3}, {600},
      {9, 2},
    }, false);
  }
}
