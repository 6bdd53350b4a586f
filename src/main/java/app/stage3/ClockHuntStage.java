/*
 * Runs an endless stage between x -19000 and 0 that is never reported cleared. The walls come from
 * a fixed row table in buildStage, while enemies are produced on demand. Whenever applyPaintMode
 * finds few enemies, it chooses a window of x positions from the player's location and draws a
 * random pattern for every 2000-unit slot. Each enemy passes through spawn, which admits only
 * those starting off screen.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.MineEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * 時計狩り.
 */
public class ClockHuntStage extends StageScene {

  public ClockHuntStage(){
    bounds = new int[]{-19000, 0};
    bossDefeated = true;
    title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
  }

  /**
   * An off-screen enemy is added to the game; one already on screen is not added and only has
   * advanceFrame called on it.
   */
  private void spawn(MineEnemy e){
    if(e.isOffScreen()){
      game.addEnemy(e);
    }
    else{
      e.advanceFrame();
    }
  }

  @Override
  public boolean isStageCleared() {
    // Returns false on every call, so this check never ends the stage.
    return false;
  }

  @Override
  protected void applyPaintMode(int count) {
    if(hasFewEnemies()) {
      PrefStore rand = AppContext2.getSettings();
      GameSprite mine = game.getMine();
      // Worked with bounds {-19000, 0}: gx is -6000. A player right of -6000 gets slots -6000 to
      // -16000, one left of -13000 gets -2000 to -12000, and anyone between gets -2000 to -16000.
      // The loop stops once xx is no longer greater than bounds[0] + dx1.
      int gx = bounds[1] - 6000;
      double dx1 = 2000;
      double dx2 = 6000;
      // 自機の位置で出現範囲を決める
      if (gx < mine.getDrawX()) {
        dx1 = 2000;
        dx2 = 6000;
      } else {
        if (mine.getDrawX() < bounds[0] + 6000) {
          dx1 = 6000;
          dx2 = 2000;
        } else {
          dx1 = 2000;
          dx2 = 2000;
        }
      }

      for (double xx = bounds[1] - dx2; (bounds[0] + dx1) < xx; xx -= 2000) {
        // r picks one of the eight branches below. mirror becomes 1 only when nextInt(3) returns 0
        // and is 0 otherwise; only some patterns pass it on.
        int r = rand.nextInt(8);
        int mirror = rand.nextInt(3) == 0 ? 1 : 0;
        if (r == 0) {
          double x1 = xx;
          MineEnemy e1 = new Missile(x1, -600);
          spawn(e1);
          // Both missiles share x and differ only in height, -600 and -200.
          MineEnemy e2 = new Missile(x1 - 0, -200);
          spawn(e2);
        } else if (r == 1) {
          //ミサイル連打
          double x1 = xx;
          spawn(new Missile(x1, -1100, mirror));
          spawn(new Missile(x1 , -400, mirror));
        } else if (r == 2) {
          EnemyShooter e1 = new EnemyShooter(xx - 400, -300, 0);
          spawn(e1);
          EnemyShooter e2 = new EnemyShooter(xx, -300, 0);
          spawn(e2);
          EnemyShooter e3 = new EnemyShooter(xx + 400, -300, 0);
          spawn(e3);
        } else if (r == 3) {
          spawn(new SpecialShot(xx + 600, -1400, 1, 0));
          spawn(new FloatingEnemy(xx + 300, -1400, 1));
          spawn(new FloatingEnemy(xx, -1400, 1));
          spawn(new FloatingEnemy(xx - 300, -1400, 1));
          spawn( new SpecialShot(xx - 600, -1400, 1, 0));
        } else if (r == 4) {
          EnemyShooter s1 = new EnemyShooter(xx, -300, 0, mirror);
          spawn(s1);
          EnemyShooter s2 = new EnemyShooter(xx + 400, -300, 0, mirror);
          spawn(s2);
        } else if (r == 5) {
          // The x offsets -600, -300, 0, -300, -600 against rising heights form a chevron whose
          // point is at xx; only its two ends receive mirror.
          spawn(new SpecialShot(xx - 600, -400, 1, 0, mirror));
          spawn(new SpecialShot(xx - 300, -600, 1, 0));
          spawn(new SpecialShot(xx, -800, 1, 0));
          spawn(new SpecialShot(xx - 300, -1000, 1, 0));
          spawn(new SpecialShot(xx - 600, -1200, 1, 0, mirror));
        } else if (r == 6) {
          spawn(new SpecialShot(xx + 400, -400, 0, 0, mirror));
          spawn(new SpecialShot(xx + 200, -600, 0, 0, mirror));
          spawn(new SpecialShot(xx, -800, 0, 0, mirror));
          spawn(new SpecialShot(xx - 200, -1000, 0, 0, mirror));
          spawn(new SpecialShot(xx - 400, -1200, 0, 0, mirror));
          spawn(new SpecialShot(xx - 600, -1400, 0, 0, mirror));
        } else if (r == 7) {
          spawn(new FloatingEnemy(xx + 600, -400, 1));
          spawn(new SpecialShot(xx + 300, -600, 1, 0));
          spawn(new FloatingEnemy(xx, -800, 1));
          spawn(new SpecialShot(xx - 300, -1000, 1, 0));
          spawn(new FloatingEnemy(xx - 600, -1200, 1));
        }
      }
    }
  }

  @Override
  public void buildStage(SyncList walls, SyncList enemies, GameHost scene) {
    int[][] p5 = {
        {8, 3},
        {600},
        {10, 1},
        {900},
        {8, 3},
        {600},
        {9, 1},
        {8, 2},
        {900},
        {9, 1},
        {7, 2},
    };
    // Only walls are built here; all of this stage's enemies come from applyPaintMode.
    buildCollisionGrid(walls, p5, false);
  }
}
