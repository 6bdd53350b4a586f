/*
 * Runs an endless hunt over x -19000 to 0. isStageCleared always returns false. Whenever
 * hasFewEnemies() is true, applyPaintMode refills the range with random groups. Each group is
 * drawn from the settings store's nextInt and placed every 2000 units, with a gap left at the end
 * nearest the sprite from game.getMine(). Enemies pass through addEnemy, which adds only those
 * that are off screen. Energy items get their own off-screen check and are simply dropped
 * otherwise.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BiribiriEnemy;
import app.enemy.BubbleBoss;
import app.enemy.CaneBoss;
import app.enemy.CaneEnemy;
import app.enemy.EnemyShooter;
import app.enemy.GhostEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.MineEnemy;
import app.enemy.RadialShooter;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import app.enemy.SwayingCaneEnemy;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class HuntStage extends StageScene
{
  public HuntStage()
  {
    super();
    bounds = new int[]{-19000, 0};
    bossDefeated = true;

    // The title joins stageArea with the main scene's "clock_hunt" string.
    title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
  }

  /**
   * Only an enemy whose isOffScreen() is true is added to the game; any other is advanced one frame
   * and not added here.
   */
  private void addEnemy(MineEnemy enemy)
  {
    if (enemy.isOffScreen()) {
      game.addSprite(enemy);
    } else {
      enemy.advanceFrame();
    }
  }

  @Override
  public boolean isStageCleared()
  {
    return false;
  }

  @Override
  protected void applyPaintMode(int scoreFrac)
  {
    if (hasFewEnemies()) {
      PrefStore store = AppContext2.getSettings();

      GameSprite sprite = game.getMine();

      // keep 6000 clear at the stage end the player is close to
      double startOfs = 6000.0;
      double endOfs;
      // Traced with bounds [-19000, 0]. If the sprite is right of -6000, positions run -6000 down
      // to -16000 (6 groups). If it is left of -13000, they run -2000 to -12000 (6 groups).
      // Otherwise they run -2000 to -16000 (8 groups).
      if (bounds[1] - 6000 < sprite.getDrawX()) {
        endOfs = 2000.0;
      } else {
        endOfs = sprite.getDrawX() < bounds[0] + 6000 ? 6000.0 : 2000.0;
        startOfs = 2000.0;
      }
      double x = bounds[1] - startOfs;
      while (bounds[0] + endOfs < x) {
        int mode = store.nextInt(10);
        int y = store.nextInt(100);

        // s of 0 gives size 64, 1 gives 32, and any other value gives 0.
        int s = store.nextInt(5);

        int size;
        if (s == 0) {
          size = 64;
        } else if (s == 1) {
          size = 32;
        } else {
          size = 0;
        }

        if (mode == 0) {
          addEnemy(new GhostEnemy(x, size));
          addEnemy(new GhostEnemy(x, size));
        } else if (mode == 1) {
          addEnemy(new SingleShotEnemy(x - 300, -400, 1, size));
          addEnemy(new EnemyShooter(x, -400, 1, size));
          addEnemy(new HeavyShotEnemy(x + 300, -400, 1, size));
        } else if (mode == 2) {
          addEnemy(new CaneEnemy(x - 200, -1400, 1, size));
          addEnemy(new CaneEnemy(x, -1300, 1, size));
          addEnemy(new SwayingCaneEnemy(x + 200, -400, 1, size));
        } else if (mode == 3) {
          addEnemy(new BubbleBoss(x, y - 1100, size));
          addEnemy(new BubbleBoss(x + 400, y - 1300));
        } else if (mode == 4) {
          addEnemy(new BiribiriEnemy(x, -1000, size));
          addEnemy(new HeavyShotEnemy(x + 400, -400, 1, size));
        } else if (mode == 5) {
          addEnemy(new CaneBoss(x - 300, -1400, 1, size));
          addEnemy(new SingleShotEnemy(x + 100, -400, 1, size));
        } else if (mode == 6) {
          addEnemy(new RadialShooter(x, y - 500));
          addEnemy(new GhostEnemy(x - 300, size));
          addEnemy(new SwayingCaneEnemy(x + 300, -400, 1, size));
        } else if (mode == 7) {
          addEnemy(new BiribiriEnemy(x - 400, y - 900));
          addEnemy(new BiribiriEnemy(x + 500, y - 1300, size));
          addEnemy(new RockGuarder(x, -1400, size));
        } else if (mode == 8) {
          addEnemy(new BubbleBoss(x, y - 1200, size));
          addEnemy(new EnemyShooter(x + 300, -400, 1, size));
          addEnemy(new EnemyShooter(x - 300, -400, 1, size));
        } else if (mode == 9) {
          // continue skips the x -= 2000 step, so the same x is rolled again. The loop moves on
          // only once another mode comes up or fewer than 3 targets are alive.
          if (3 <= countAliveTargets()) {
            // roll again for the same position
            continue;
          }
          GameSprite energyItem = new EnergyItem(
              x,
              -1000 - store.nextInt(300));
          // Unlike addEnemy, an item that is on screen is neither added nor advanced.
          if (energyItem.isOffScreen()) {
            game.addSprite(energyItem);
          }
        }
        x -= 2000.0;
      }
    }
  }

  @Override
  public void buildStage(SyncList terrain, SyncList starList, jp.ne.valrevex.util.andr_applet.game.GameHost thisScene)
  {
    int[][] waves = new int[][]{
        {6, 3}, {6, 1}, {4, 3}, {4, 1}, {6, 3}, {6, 1},
        {900}, {4, 1}, {4, 2}, {5, 3}, {600}, {7, 3}, {5, 2}, {5, 3}
    };

    // The table mixes two-value rows with one-value rows such as 900 and 600.
    buildCollisionGrid(terrain, waves, false);
  }

}
