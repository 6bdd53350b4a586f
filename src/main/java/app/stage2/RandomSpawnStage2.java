/*
 * Defines a stage spanning x from -19000 to 0 that refills itself with randomly chosen enemy
 * formations whenever hasFewEnemies() is true. Its fixed layout comes from one buildCollisionGrid
 * call, and isStageCleared never returns true. applyPaintMode picks a column range from the mine
 * sprite's draw position and walks it in 2000-unit steps. For each column it draws a formation
 * index from the settings store and hands every new enemy to spawnOrUpdate. spawnOrUpdate either
 * adds the enemy to the game or only advances it one frame.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import app.enemy.MineEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * ステージの設定
 */
public class RandomSpawnStage2 extends StageScene {
  /**
   * The title joins the inherited stageArea with the text the main scene looks up under
   * "clock_hunt", and bossDefeated starts out true.
   */
  public RandomSpawnStage2() {
    bounds = new int[]{-19000, 0};
    bossDefeated = true;
    title = stageArea + " - " + AppContext2.getMainScene().lookup("clock_hunt");
  }
  
  /**
   * Adds the enemy to the game only when isOffScreen() is true. Otherwise it only advances one
   * frame and is not added by this call.
   */
  private void spawnOrUpdate(MineEnemy newEnemy) {
    if (newEnemy.isOffScreen()) {
      game.addObject(newEnemy);
    } else {
      newEnemy.advanceFrame();
    }
  }

  @Override
  public void buildStage(SyncList front, SyncList middle, jp.ne.valrevex.util.andr_applet.game.GameHost scene) {
    // The layout mixes two-value rows with one-value rows (900, 600, 300). buildCollisionGrid
    // reads both shapes, so a row's length matters as much as its values.
    buildCollisionGrid(front, new int[][]{{7,3},{900},{10,2},{600},{8,4},{300},{7,2},{8,4},{900},{9,2},{600},{8,3}}, false);
  }

  @Override
  public boolean isStageCleared() {
    // This is always false, so the stage never reports itself cleared through this check.
    return false;
  }
  
  @Override
  protected void applyPaintMode(int paintMode) {
    // Nothing is spawned unless hasFewEnemies() is true, so a call while enemies are plentiful
    // does no work.
    if (hasFewEnemies()) {
      GameSprite mine = game.getMine();
      double dx = 6000;
      double leftMargin;
      // With bounds {-19000, 0}, newEdge is -6000. A mine drawn right of it keeps dx at 6000 with
      // leftMargin 2000, so columns run from -6000 down to -16000, six in all, and the right end
      // is left empty.
      int newEdge = bounds[1] - 6000;
      if (newEdge < mine.getDrawX()) {
        leftMargin = 2000;
      } else {
        // -19000 + 6000 = -13000. A mine left of that gets columns from -2000 down to -12000, six
        // in all, because leftMargin 6000 stops the loop once rightEdge is no longer above -13000.
        if (mine.getDrawX() < bounds[0] + 6000) {
          leftMargin = 6000;
          dx = 2000;
        } else {
          // For a mine between -13000 and -6000 inclusive, columns run from -2000 to -16000, eight
          // in all.
          leftMargin = 2000;
          dx = 2000;
        }
      }
      PrefStore pref = AppContext2.getSettings();
      //2000ごとにランダムな隊形の敵を並べる
      for (double rightEdge = bounds[1] - dx; bounds[0] + leftMargin < rightEdge; rightEdge -= 2000) {
        // newEnemy is typed FloatingEnemy, which works because SpecialShot is assigned to it and
        // both reach spawnOrUpdate(MineEnemy). Each branch leaves its last enemy unspawned in
        // newEnemy for the shared call after the if-chain.
        FloatingEnemy newEnemy;
        // Values 0 to 7 each have a branch. Any other value reaches continue and leaves that
        // column empty.
        int num = pref.nextInt(8);
        if (num == 0) {
          {
              // Four enemies sit on a diagonal: x steps down by 400 from rightEdge + 400 while y
              // goes from -600 to -900.
              newEnemy = new FloatingEnemy(rightEdge + 400, -600, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge, -700, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge - 400, -800, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge - 800, -900, 0);
          }
        } else if (num == 1) {
          {
              // This is a diamond of four: two at x = rightEdge (y -1300 and -900), flanked at
              // ±300 on y -1100.
              newEnemy = new FloatingEnemy(rightEdge + 300, -1100, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge, -1300, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge, -900, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge - 300, -1100, 0);
          }
        } else if (num == 2) {
          {
              // This is a flat row of five at y -400, spaced 300 apart, with a SpecialShot in the
              // centre.
              newEnemy = new FloatingEnemy(rightEdge + 600, -400, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge + 300, -400, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge, -400, 0, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge - 300, -400, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge - 600, -400, 0);
          }
        } else if (num == 3) {
          {
              // This is a row of five at y -1400, with SpecialShots at both ends (±600).
              newEnemy = new SpecialShot(rightEdge + 600, -1400, 0, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge + 300, -1400, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge, -1400, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge - 300, -1400, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge - 600, -1400, 0, 0);
          }
        } else if (num == 4) {
          {
              // Four enemies run on a diagonal from (rightEdge + 300, -600) to (rightEdge - 600,
              // -1200), alternating SpecialShot and FloatingEnemy. All of them pass 1 as the third
              // argument instead of 0.
              newEnemy = new SpecialShot(rightEdge + 300, -600, 1, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge, -800, 1);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge - 300, -1000, 1, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge - 600, -1200, 1);
          }
        } else if (num == 5) {
          {
              // Five SpecialShots form a chevron: x goes -600, -300, 0, -300, -600 relative to
              // rightEdge while y falls from -400 to -1200 in steps of 200, putting the tip at
              // (rightEdge, -800).
              newEnemy = new SpecialShot(rightEdge - 600, -400, 1, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge - 300, -600, 1, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge, -800, 1, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge - 300, -1000, 1, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge - 600, -1200, 1, 0);
          }
        } else if (num == 6) {
          {
              // This is the largest formation, six SpecialShots, moving 200 left and 200 more
              // negative in y per shot down to (rightEdge - 600, -1400).
              newEnemy = new SpecialShot(rightEdge + 400, -400, 0, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge + 200, -600, 0, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge, -800, 0, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge - 200, -1000, 0, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge - 400, -1200, 0, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge - 600, -1400, 0, 0);
          }
        } else if (num == 7) {
          {
              // Five enemies sit on a 300-step diagonal, alternating types. Only the middle
              // FloatingEnemy passes 0 as its third argument.
              newEnemy = new FloatingEnemy(rightEdge + 600, -400, 1);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge + 300, -600, 1, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge, -800, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new SpecialShot(rightEdge - 300, -1000, 1, 0);
              spawnOrUpdate(newEnemy);
              newEnemy = new FloatingEnemy(rightEdge - 600, -1200, 1);
          }
        } else {
          // continue is required here because newEnemy is unassigned on this path, and the shared
          // spawn below would not compile without it.
          continue;
        }
        // This spawns every formation's final member; removing it drops one enemy from each
        // column.
        spawnOrUpdate(newEnemy);
      }
    }//敵少ない
  }
}
