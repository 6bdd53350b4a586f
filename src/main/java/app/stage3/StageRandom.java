/*
 * Runs a 19000-unit stage whose isStageCleared never reports a clear. buildStage lays only the
 * collision grid. applyPaintMode refills the stage with random groups whenever few enemies remain.
 * Each 2000-unit slot outside the player's margins gets one group, chosen by rolls from the
 * settings store. placeEnemy adds an enemy only when it starts off screen.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.HomingMissile;
import app.enemy.MineEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class StageRandom extends StageScene {
  public StageRandom() {
    bounds = new int[]{-19000, 0};
    bossDefeated = true;
    // The title joins stageArea with the main scene's string resource named clock_hunt.
    title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
  }

  /**
   * An enemy that would appear on screen is not added; advanceFrame is called on it once and then
   * it is dropped.
   */
  private void placeEnemy(MineEnemy entity) {
    if (entity.isOffScreen()) {
      game.addEntity(entity);
    } else {
      entity.advanceFrame();
    }
  }

  @Override
  public boolean isStageCleared() {
    return false;
  }

  @Override
  protected void applyPaintMode(int i) {
    if (!hasFewEnemies()) {
      return;
    }
    PrefStore store = AppContext2.getSettings();
    GameSprite me = game.getMine();
    // leave a wider margin at the end of the stage the player is near
    double rightMargin = 6000.0;
    double leftMargin;
    // Example with bounds -19000 to 0: a player at x = -3000 gets a right margin of 6000 and a
    // left margin of 2000, so the slots run -6000, -8000 … -16000, six in all. A player at -10000
    // gets 2000 on both sides and eight slots from -2000 to -16000.
    if (bounds[1] - 6000 < me.getDrawX()) {
      leftMargin = 2000.0;
    } else {
      leftMargin = me.getDrawX() < bounds[0] + 6000 ? 6000.0 : 2000.0;
      rightMargin = 2000.0;
    }
    for (double right = bounds[1] - rightMargin; bounds[0] + leftMargin < right; right -= 2000.0) {
      int which = store.nextInt(10);
      int offset_y = store.nextInt(100);
      int flip_x = store.nextInt(3) == 0 ? 1 : 0;
      if (0 == which) {
        // The side shots use offset_y - 1100, computed before offset_y is lowered by 700, so the
        // middle shot's y is 400 greater. With offset_y = 50, the sides sit at -1050 and the
        // middle at -650.
        int offsetValue = offset_y - 1100;
        placeEnemy(new SpecialShot(right - 300, offsetValue, 1, 0, flip_x));
        placeEnemy(new SpecialShot(right, offset_y -= 700, 1, 0, flip_x));
        placeEnemy(new SpecialShot(right + 300, offsetValue, 1, 0, flip_x));
        placeEnemy(new ArcShooter(right, -400, flip_x));
      } else if (1 == which) {
        placeEnemy(new EnemyShooter(right, -400, 0, flip_x));
        placeEnemy(new EnemyShooter(right + 600, -400, 0, flip_x));
      } else if (2 == which) {
        placeEnemy(new ArcShooter(right - 400, -400));
        placeEnemy(new EnemyShooter(right, -400, 0));
        placeEnemy(new ArcShooter(right + 400, -400));
        placeEnemy(new SpecialShot(right + 300, -1400, 0, 0, flip_x));
        placeEnemy(new SpecialShot(right - 300, -1000, 0, 0));
      } else if (3 == which) {
        placeEnemy(new SpecialShot(right + 600, -1400, 0, 0));
        placeEnemy(new BatEnemy(right + 300, 0));
        placeEnemy(new FloatingEnemy(right, -1400, 0));
        placeEnemy(new BatEnemy(right - 300, 0));
        placeEnemy(new SpecialShot(right - 600, -1400, 0, 0));
      } else if (4 == which) {
        placeEnemy(new ArcShooter(right - 300, -400, flip_x));
        placeEnemy(new BatEnemy(right, 1));
        placeEnemy(new ArcShooter(right + 300, -400, flip_x));
      } else if (5 == which) {
        placeEnemy(new SpecialShot(right - 300, -1400, 1, 0, flip_x));
        placeEnemy(new BatEnemy(right, -600, 0));
        placeEnemy(new SpecialShot(right + 300, -1400, 1, 0, flip_x));
      } else if (6 == which) {
        placeEnemy(new HomingMissile(right, flip_x));
      } else if (7 == which) {
        placeEnemy(new BatEnemy(right + 400, 1, flip_x));
        placeEnemy(new BatEnemy(right - 400, 1, flip_x));
      } else if (8 == which) {
        placeEnemy(new RockGuarder(right + 400, store.nextInt(200) - 800));
        placeEnemy(new RockGuarder(right - 400, store.nextInt(200) - 1000));
      } else if (9 == which) {
        // The loop step subtracts the 2000 again, so the same slot is redrawn with fresh rolls and
        // can land on this case more than once.
        if (3 <= countAliveTargets()) {
          // too many items already: roll again for the same position
          right += 2000.0;
          continue;
        }
        // Unlike placeEnemy, an energy item that would start on screen is simply dropped, with no
        // advanceFrame call.
        GameSprite item = new EnergyItem(right, -500 - store.nextInt(200));
        if (item.isOffScreen()) {
          game.addEntity(item);
        }
      }
    }
  }

  @Override
  public void buildStage(SyncList list, SyncList list1, GameHost game) {
    buildCollisionGrid(list, new int[][]{
        {12, 3}, {12, 1},
        {8, 3}, {2, 1},
        {6, 5}, {5, 3},
        {8, 1}, {6, 3},
        {8, 4}
    }, false);
  }

}
