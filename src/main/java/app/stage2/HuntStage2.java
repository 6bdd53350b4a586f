/*
 * Runs a hunt stage that never ends on its own. The terrain is built once; after that, each
 * applyPaintMode call made while hasFewEnemies() is true rolls random enemy groups at 2000-unit
 * steps along x, in a window chosen from the getMine() sprite's position. Rolls come from the
 * PrefStore generator, and addSprite adds only sprites that are off screen. isStageCleared returns
 * false unconditionally.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.AimingShooter;
import app.enemy.BatEnemy;
import app.enemy.Bat;
import app.enemy.BazookaBoss;
import app.enemy.BiribiriEnemy;
import app.enemy.BubbleBoss;
import app.enemy.CaneBoss;
import app.enemy.CaneEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.GhostEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.HomingMissile;
import app.enemy.MineEnemy;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.RadialShooter;
import app.enemy.RandomFireEnemy;
import app.enemy.RingShooter;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * ランダムな敵の群れを出し続けるハントステージ
 */
public class HuntStage2 extends StageScene {

  public HuntStage2() {
    bounds = new int[]{-19000, 0};
    // The stage is flagged bossDefeated from the start and titled from stageArea plus the
    // clock_hunt string resource.
    bossDefeated = true;
    title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
  }

  /**
   * An off-screen sprite is added to the game. A sprite already in view is not added here; it only
   * receives one advanceFrame call.
   */
  private void addSprite(MineEnemy sprite) {
    if (sprite.isOffScreen()) {
      game.addEntity(sprite);
    } else {
      sprite.advanceFrame();
    }
  }

  @Override
  public boolean isStageCleared() {
    return false;
  }

  @Override
  protected void applyPaintMode(int mode) {
    if (!hasFewEnemies()) {
      return;
    }
    PrefStore pref = AppContext2.getSettings();
    GameSprite mine = game.getMine();
    double maxV = 6000;
    double start;
    // start and maxV choose the x window. With bounds -19000 to 0: drawX right of -6000 gives i
    // from -6000 down to -16000 (6 slots), drawX left of -13000 gives -2000 down to -12000 (6
    // slots), and anything else gives -2000 down to -16000 (8 slots).
    if (bounds[1] - 6000 < mine.getDrawX()) {
      start = 2000;
    } else if (mine.getDrawX() < bounds[0] + 6000) {
      start = 6000;
      maxV = 2000;
    } else {
      start = 2000;
      maxV = 2000;
    }
    for (double i = bounds[1] - maxV; bounds[0] + start < i; i -= 2000) {
      // For each slot, r selects one of 11 layouts (0-10), v is a 0-99 vertical offset that some
      // layouts add, and color is drawn from 0-4 and mapped below.
      int r = pref.nextInt(11);
      int v = pref.nextInt(100);
      int color = pref.nextInt(5);
      // Draws 3 and 4 both map to 0, so 0 comes up twice as often as 64, 32 or 1.
      if (color == 0) {
        color = 64;
      } else if (color == 1) {
        color = 32;
      } else if (color == 2) {
        color = 1;
      } else {
        color = 0;
      }
      if (r == 0) {
        addSprite(new SpecialShot(i + 600, v - 600, 1, 0, color));
        addSprite(new FloatingEnemy(i + 300, v - 800, 1, color));
        addSprite(new SpecialShot(i, v - 1000, 1, 1, color));
        addSprite(new FloatingEnemy(i - 300, v - 1200, 1, color));
        addSprite(new SpecialShot(i - 600, v - 1400, 1, 0, color));
      } else if (r == 1) {
        addSprite(new Missile(i, -400, color));
        addSprite(new Missile(i, -1200, color));
        addSprite(new EnemyShooter(i + 300, -400, 1, color));
        addSprite(new EnemyShooter(i, -400, 1, color));
        addSprite(new EnemyShooter(i - 300, -400, 1, color));
      } else if (r == 2) {
        addSprite(new AimingShooter(i - 400, v - 1200, color));
        addSprite(new RockGuarder(i, v - 1300, color));
        addSprite(new WaveEnemy(i + 200, -400, 1, color));
        addSprite(new WaveEnemy(i - 200, -400, 1, color));
      } else if (r == 3) {
        addSprite(new HomingMissile(i, color));
        addSprite(new BatEnemy(i - 200, 1, color));
        addSprite(new BatEnemy(i + 200, 1, color));
        addSprite(new ArcShooter(i + 300, -400, color));
      } else if (r == 4) {
        addSprite(new CannonBossEnemy(i + 300, v - 1200, color));
        addSprite(new ArmEnemy(i - 200, -700, color));
        addSprite(new ArmEnemy(i - 500, -600, color));
        addSprite(new ArmEnemy(i - 200, -500, color));
        addSprite(new SwayingCaneEnemy(i + 200, -400, 1, color));
        addSprite(new SwayingCaneEnemy(i - 200, -400, 1, color));
      } else if (r == 5) {
        addSprite(new MultiShotEnemy(i - 300, v - 1400, 1, color));
        addSprite(new MultiShotEnemy(i, v - 1100, 1, color));
        addSprite(new MultiShotEnemy(i + 300, v - 800, 1, color));
        addSprite(new RandomFireEnemy(i + 200, v - 600, color));
        addSprite(new RandomFireEnemy(i, v - 600, color));
        addSprite(new RandomFireEnemy(i - 100, v - 600, color));
      } else if (r == 6) {
        addSprite(new HeavyShotEnemy(i, -500, 1, color));
        addSprite(new CaneEnemy(i - 300, v - 1400, 1, color));
        addSprite(new CaneEnemy(i, v - 1000, 1, color));
        addSprite(new CaneEnemy(i + 300, v - 1400, 1, color));
      } else if (r == 7) {
        addSprite(new RingShooter(i - 400, v - 900, color));
        addSprite(new RingShooter(i - 400, v - 600, color));
        addSprite(new Bat(i, color));
        addSprite(new BazookaBoss(i + 300, -1300, color));
      } else if (r == 8) {
        // The y works out to v - 900.
        addSprite(new RadialShooter(i, v - 1000 - 400 + 500, color));
        addSprite(new BiribiriEnemy(i + 300, -700, color));
        addSprite(new CaneBoss(i - 300, -400, 1, color));
      } else if (r == 9) {
        addSprite(new BubbleBoss(i, v - 800, color));
        addSprite(new SingleShotEnemy(i + 200, -400, 1, color));
        addSprite(new SingleShotEnemy(i - 200, -400, 1, color));
        addSprite(new GhostEnemy(i + 300, color));
      } else if (r == 10) {
        // Adding 2000 cancels the loop's i -= 2000, so with three or more live targets the same
        // slot is rolled again rather than skipped.
        if (3 <= countAliveTargets()) {
          i += 2000;
          continue;
        }
        // Energy drops land between y -1000 and -1299. When the drop is in view, it is dropped
        // without the advanceFrame call that addSprite gives.
        GameSprite item = new EnergyItem(i, -1000 - pref.nextInt(300));
        if (item.isOffScreen()) {
          game.addEntity(item);
        }
      }
    }
  }

  @Override
  public void buildStage(SyncList sprites, SyncList images, GameHost gameManager) {
    // Building the terrain is all this method does, since enemies arrive only through
    // applyPaintMode.
    int[][] mapData = new int[][]{
      {8, 3},
      {5, 2},
      {4, 3},
      {3, 4},
      {5, 2},
      {7, 1},
      {6, 3},
      {600},
      {8, 1},
      {6, 3},
      {7, 1},
      {6, 2}
    };
    buildCollisionGrid(sprites, mapData, false);
  }
}
