/*
 * Runs an endless stage over x from -19000 to 0: isStageCleared always returns false and the
 * constructor marks the boss as defeated. Whenever hasFewEnemies reports true, applyPaintMode
 * walks columns 2000 apart across the stage. For each column it draws a random group of enemies,
 * or an energy item, using nextInt on the settings store. Each new sprite passes an off-screen
 * check before it joins the world. buildStage only lays out the grid from a fixed table.
 */
package app.stage2;

import app.enemy.BazookaBoss;
import app.enemy.BiribiriEnemy;
import app.enemy.CaneBoss;
import app.enemy.CaneEnemy;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.MineEnemy;
import app.enemy.Missile;
import app.enemy.RadialShooter;
import app.enemy.SwayingCaneEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import app.stage3.GameAccess;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * 敵の数が減るたびにランダムな敵の組を出現させるステージ
 **/
public class ClockHuntStage5 extends StageScene {

  public ClockHuntStage5() {
    bounds = new int[]{-19000, 0};
    // Set at construction; buildStage here creates no boss.
    this.bossDefeated = true;

    //タイトルの後ろに "clock_hunt" の文言を付ける
    title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");

  }

  /**
   * The enemy is added to the world only when isOffScreen() is true. Otherwise it gets one
   * advanceFrame() call and is then dropped, because no caller keeps a reference.
   */
  private void spawn(MineEnemy enemy) {
    if (enemy.isOffScreen()) {
      GameAccess.addSprite(enemy);
    } else {
      enemy.advanceFrame();
    }
  }

  @Override
  public boolean isStageCleared() {
    return false;
  }

  @Override
  protected void applyPaintMode(int level) {
    if (!this.hasFewEnemies()) {
      return;
    }

    PrefStore store = AppContext2.getSettings();
    GameSprite mine = GameAccess.getMine();

    // プレイヤーに近い端の付近には出現させない
    boolean widthFlag = bounds[1] - 6000 < mine.getDrawX();
    double left = widthFlag ? bounds[0] + 2000
        : (mine.getDrawX() < bounds[0] + 6000 ? bounds[0] + 6000 : bounds[0] + 2000);
    int offset = widthFlag ? 6000 : 2000;

    for (double currentLeft = bounds[1] - offset; left < currentLeft; currentLeft -= 2000) {
      int speedRnd = store.nextInt(10);
      int baseY = store.nextInt(100);
      // directionRnd picks x_over: 64 for 0, 1 for 1, and 0 for the other three values.
      int directionRnd = store.nextInt(5);
      int x_over = 0;
      if (directionRnd == 0) {
        x_over = 64;
      } else if (directionRnd == 1) {
        x_over = 1;
      }
      if (speedRnd == 0) {
        spawn(new Missile(currentLeft, -300.0, x_over));
        spawn(new Missile(currentLeft, -700.0, x_over));

      } else if (speedRnd == 1) {
        spawn(new HeavyShotEnemy(currentLeft - 300, -400.0, 0, x_over));
        spawn(new EnemyShooter(currentLeft, -400.0, 0, x_over));
        spawn(new HeavyShotEnemy(currentLeft + 300, -400.0, 0, x_over));

      } else if (speedRnd == 2) {
        spawn(new SwayingCaneEnemy(currentLeft - 200, -400.0, 1, x_over));
        spawn(new CaneEnemy(currentLeft, -1300.0, 1, x_over));
        spawn(new SwayingCaneEnemy(currentLeft + 200, -400.0, 1, x_over));

      } else if (speedRnd == 3) {
        // baseY, from 0 to 99, shifts the height, here to between -1400 and -1301.
        spawn(new RadialShooter(currentLeft, baseY - 1400, x_over));

      } else if (speedRnd == 4) {
        spawn(new BiribiriEnemy(currentLeft, -1000.0, x_over));
        spawn(new BiribiriEnemy(currentLeft + 400, -1300.0, x_over));
      } else if (speedRnd == 5) {
        spawn(new CaneBoss(currentLeft - 300, -1400.0, 1, x_over));
        spawn(new CaneBoss(currentLeft + 300, baseY - 1100, 1, x_over));
      } else if (speedRnd == 6) {
        spawn(new RadialShooter(currentLeft, baseY - 500));
        spawn(new SwayingCaneEnemy(currentLeft - 300, -400.0, 1, x_over));
        spawn(new SwayingCaneEnemy(currentLeft + 300, -400.0, 1, x_over));
      } else if (speedRnd == 7) {
        spawn(new BiribiriEnemy(currentLeft - 400, baseY - 900));
        spawn(new BazookaBoss(currentLeft + 500, baseY - 1300, x_over));
      } else if (speedRnd == 8) {
        spawn(new CaneBoss(currentLeft + 400, baseY - 1000, 0, x_over));
        spawn(new RadialShooter(currentLeft, baseY - 1000, x_over));
        spawn(new EnemyShooter(currentLeft + 300, -400.0, 0, x_over));
        spawn(new EnemyShooter(currentLeft - 300, -400.0, 0, x_over));
      } else if (speedRnd == 9) {
        // 対象が多いときは同じ位置で引き直す
        if (3 <= this.countAliveTargets()) {
          // continue still runs currentLeft -= 2000, so adding 2000 first leaves the column
          // unchanged for the next draw.
          currentLeft += 2000;
          continue;
        }
        // Height falls between -1000 and -1299. The item is checked directly rather than through
        // spawn, and when it is on screen nothing else is done with it.
        GameSprite item = new EnergyItem(currentLeft, -1000 - store.nextInt(300));
        if (item.isOffScreen()) {
          GameAccess.addSprite(item);
        }
      }
    }
  }

  @Override
  public void buildStage(SyncList enemies, SyncList items, GameHost world) {
    //敵やアイテムをつくる。
    int[][] enemyData = new int[][]{
        {4, 3}, {7, 1}, {5, 2}, {600},
        {6, 3}, {7, 1}, {6, 3}, {8, 1},
        {6, 3}, {900}, {5, 2}, {8, 3}
    };

    // enemies receives only the grid built from enemyData; items and world go unused here, and
    // every other sprite in this class comes from applyPaintMode.
    buildCollisionGrid(enemies, enemyData, false);
  }

}
