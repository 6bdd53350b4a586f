/*
 * Runs an endless, never-cleared stage between x -19000 and 0 whose enemies are drawn at random.
 * Its flow matches the clock-hunt stage: when few enemies remain, applyPaintMode picks a window of
 * 2000-unit slots from the player's x and fills each slot with one of ten patterns. Enemies are
 * admitted only through spawn, which adds those that start off screen. One pattern places an
 * energy item instead and redraws the slot while three or more targets are alive.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.GunEnemy;
import app.enemy.GunTurret;
import app.enemy.HeavyShotEnemy;
import app.enemy.MineEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RingShooter;
import app.enemy.RockGuardianEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * ランダム.
 */
public class RandomWaveStage extends StageScene {

  public RandomWaveStage(){
    bounds = new int[]{-19000, 0};
    bossDefeated = true;
    title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
  }

  /**
   * Off-screen enemies are added; on-screen ones are left out of the game and only have
   * advanceFrame called.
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
    return false;
  }

  @Override
  protected void applyPaintMode(int count) {
    if(hasFewEnemies()) {
      PrefStore rand = AppContext2.getSettings();
      GameSprite mine = game.getMine();
      // With bounds {-19000, 0}, the slots run -6000 to -16000 for a player right of -6000, -2000
      // to -12000 for one left of -13000, and -2000 to -16000 otherwise.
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
        int r = rand.nextInt(10);
        // dy, f and mirror are drawn for every slot, even where the pattern ignores them. mirror
        // is 1 when f is 0, 32 when f is 1, and 0 for any other f.
        int dy = rand.nextInt(100);
        int f = rand.nextInt(5);
        int mirror = 0;
        mirror = f == 0 ? 1 : mirror;
        mirror = f == 1 ? 32 : mirror;
        if (r == 0) {
          double x1 = xx;
          spawn(new Bat(x1 - 400, mirror));
          spawn(new Bat(x1 - 100, mirror));
          spawn(new BatEnemy(x1 + 200, 1, mirror));
        } else if (r == 1) {
          double y = -900;
          spawn(new GunEnemy(xx - 300, y, 0, mirror));
          spawn(new GunEnemy(xx + 300, y - 400, 0, mirror));
          spawn(new GunTurret(xx, -400, 0));
        } else if (r == 2) {
          double y = -700;
          spawn(new RingShooter(xx - 300, y - 600, mirror));
          spawn(new RingShooter(xx, y - 300));
          spawn(new RingShooter(xx + 300, y, mirror));
        } else if (r == 3) {
          double x1 = xx;
          spawn(new BatEnemy(x1 + 400, 1));
          spawn(new Bat(x1));
          spawn(new BatEnemy(x1 - 400, 1));
        } else if (r == 4) {
          double x1 = xx;
          spawn(new RockGuardianEnemy(x1, -1000, mirror));
          spawn(new GunEnemy(x1 - 300, -1300, 0));
          spawn(new GunTurret(x1 + 400, -400, 0, mirror));
        } else if (r == 5) {
          double x1 = xx;
          spawn(new SpecialShot(x1 - 300, -1400, 0, 0, mirror));
          spawn(new FloatingEnemy(x1, -1400, 0, mirror));
          spawn(new SpecialShot(x1 + 300, -1400, 0, 0, mirror));
        } else if (r == 6) {
          double x1 = xx;
          spawn(new GunTurret(x1 - 200, -400, 0));
          // dy moves this RingShooter, and every enemy of the next pattern, by the same amount
          // from their fixed heights.
          spawn(new RingShooter(x1, dy - 1200, mirror));
          spawn(new GunTurret(x1 + 200, -400, 0, mirror));
        } else if (r == 7) {
          double x1 = xx;
          spawn(new MultiShotEnemy(x1 + 400, dy - 700, 1, mirror));
          spawn(new RockGuardianEnemy(x1, dy - 1300, mirror));
          spawn(new MultiShotEnemy(x1 - 400, dy - 1100, 1, mirror));
        } else if (r == 8) {
          double x1 = xx;
          // Unlike dy, each of these three heights takes its own nextInt(200) draw, so they vary
          // independently.
          spawn(new RockGuardianEnemy(x1 + 400, rand.nextInt(200) - 1000));
          spawn(new RingShooter(x1 + 100, rand.nextInt(200) - 700, mirror));
          spawn(new RingShooter(x1 - 300, rand.nextInt(200) - 900, mirror));
          spawn(new HeavyShotEnemy(x1 + 300, -400, 0, mirror));
          spawn(new HeavyShotEnemy(x1, -400, 0, mirror));
          spawn(new HeavyShotEnemy(x1 - 300, -400, 0, mirror));
        } else if (r == 9) {
          // The xx += 2000 cancels the loop's xx -= 2000, so continue redraws the same slot. At xx
          // -8000 it goes to -6000 and back to -8000, repeating until a draw other than 9 comes up
          // or fewer than three targets are alive.
          if(3 <= countAliveTargets()){
            // 同じ位置で引き直す
            xx += 2000;
            continue;
          }
          int y = -1000 - rand.nextInt(300);
          // The item goes straight to the game only when it starts off screen; unlike spawn,
          // nothing is done with an on-screen item.
          GameSprite item = new EnergyItem(xx, y);
          if(item.isOffScreen()){
            game.addEnemy(item);
          }
        }
      }
    }
  }
  @Override
  public void buildStage(SyncList walls, SyncList enemies, GameHost scene) {
    int[][] p5 = {
        {6, 2},
        {4, 4},
        {8, 2},
        {5, 1},
        {900},
        {7, 1},
        {3, 3},
        {8, 1},
        {3, 4},
        {6, 3},
        {8, 1},
        {6, 3},
        {4, 1}
    };
    // Only walls are built here; enemies come from applyPaintMode.
    buildCollisionGrid(walls, p5, false);
  }
}
