/*
 * Runs a stage that never reports itself cleared and refills enemies on demand. When hasFewEnemies
 * allows, applyPaintMode lays enemy groups in columns 1800 apart between the bounds, keeping a
 * wider gap at the end where the mine is. Groups are picked through settings.nextInt, and every
 * member goes through spawnEntity, which adds only the off-screen ones.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.MineEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import app.stage3.GameAccess;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ClockHuntStage4 extends StageScene {

  /**
   * stageArea is read during construction, so the title takes whatever value it holds at that
   * point.
   */
  public ClockHuntStage4() {
    bounds = new int[] {-19000, 0};
    bossDefeated = true;
    title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
  }
  /**
   * An enemy that is already on screen only gets advanceFrame and is not added by this call.
   */
  private void spawnEntity(MineEnemy enemy) {
    if(enemy.isOffScreen()) {
      GameAccess.addEntity(enemy);
    } else {
      enemy.advanceFrame();
    }
  }

  @Override
  public boolean isStageCleared() {
    return false;
  }

  @Override
  protected void applyPaintMode(int mode) {
    if(!hasFewEnemies()) {
      return;
    }
    PrefStore settings = AppContext2.getSettings();
    GameSprite mine = GameAccess.getMine();
    int mineAreaOffset = 6000;
    int leftMargin = 1800;
    int rightMargin = 1800;
    // マインのいる端の付近には敵を出さない
    if(bounds[1] - mineAreaOffset < mine.getDrawX()) {
      // Example with bounds -19000 and 0 and the mine at -2000: -6000 < -2000, so columns start at
      // -6000 and end at -16800, seven in all. With the mine at -9000 neither branch fires, and
      // nine columns run from -1800 to -16200.
      rightMargin = mineAreaOffset;
      leftMargin = 1800;
    } else if(mine.getDrawX() < bounds[0] + mineAreaOffset) {
      rightMargin = 1800;
      leftMargin = mineAreaOffset;
    }
    // The loop stops once x is no longer right of bounds[0] + leftMargin, so the last column keeps
    // at least that gap from the left edge.
    for(double x = bounds[1] - rightMargin; bounds[0] + leftMargin < x; x -= 1800) {
      MineEnemy enemy;
      // Any type outside 0 to 7 skips the column; right is 1 only when nextInt(3) returns 0.
      int type = settings.nextInt(8);
      int right = 0 == settings.nextInt(3) ? 1 : 0;
      if(type == 0) {
        spawnEntity(new Missile(x, -600));
        enemy = new Missile(x, -200);
      } else if(type == 1) {
        spawnEntity(new Missile(x, -1100, right));
        enemy = new Missile(x, -400, right);
      } else if(type == 2) {
        spawnEntity(new EnemyShooter(x - 400, -300, 0));
        spawnEntity(new EnemyShooter(x, -300, 0));
        enemy = new EnemyShooter(x + 400, -300, 0);
      } else if (type == 3) {
        spawnEntity(new SpecialShot(x + 600, -1400, 1, 0));
        spawnEntity(new FloatingEnemy(x + 300, -1400, 1));
        spawnEntity(new FloatingEnemy(x, -1400, 1));
        spawnEntity(new FloatingEnemy(x - 300, -1400, 1));
        enemy = new SpecialShot(x - 600, -1400, 1, 0);
      } else if (type == 4) {
        spawnEntity(new EnemyShooter(x, -300, 0, right));
        enemy = new EnemyShooter(x + 400, -300, 0, right);
      } else if (type == 5) {
        spawnEntity(new SpecialShot(x - 600, -400, 1, 0, right));
        spawnEntity(new SpecialShot(x - 300, -600, 1, 0));
        spawnEntity(new SpecialShot(x, -800, 1, 0));
        spawnEntity(new SpecialShot(x - 300, -1000, 1, 0));
        enemy = new SpecialShot(x - 600, -1200, 1, 0, right);
      } else if (type == 6) {
        spawnEntity(new SpecialShot(x + 400, -400, 0, 0, right));
        spawnEntity(new SpecialShot(x + 200, -600, 0, 0, right));
        spawnEntity(new SpecialShot(x, -800, 0, 0, right));
        spawnEntity(new SpecialShot(x - 200, -1000, 0, 0, right));
        spawnEntity(new SpecialShot(x - 400, -1200, 0, 0, right));
        enemy = new SpecialShot(x - 600, -1400, 0, 0, right);
      } else if (type == 7) {
        spawnEntity(new FloatingEnemy(x + 600, -400, 1));
        spawnEntity(new SpecialShot(x + 300, -600, 1, 0));
        spawnEntity(new FloatingEnemy(x, -800, 1));
        spawnEntity(new SpecialShot(x - 300, -1000, 1, 0));
        enemy = new FloatingEnemy(x - 600, -1200, 1);
      } else {
        continue;
      }
      // The last member of each group is kept in enemy so it too passes the off-screen check.
      spawnEntity(enemy);
    }
  }

  @Override
  public void buildStage(SyncList ground, SyncList objects, GameHost actors) {
    // Only the ground is built here; this stage places no actors up front.
    final int[][] map = {
        {8, 3}, {600},
        {3, 3},
        {3, 2},
        {3, 3},
        {900},
        {8, 3}, {600},
        {9, 1}, {10, 1},
        {8, 2},
        {900},
        {9, 1},
    };
    buildCollisionGrid(ground, map, false);
  }
}
