/*
 * Runs a hunt stage whose enemies are not fixed: buildStage lays down only the ground, and enemies
 * and energy items appear later from applyPaintMode. Whenever hasFewEnemies reports true,
 * applyPaintMode walks candidate x positions every 2000 units across the stage. At each position
 * it draws random numbers from the settings object and spawns one of ten formations through
 * addObject, which adds an object only while it is off-screen. isStageCleared is fixed to false,
 * so this class itself never reports the stage as cleared.
 */
package stage;

import app.actors.EnergyItem;
import app.enemy.ChaseFish;
import app.enemy.EnemyShooter;
import app.enemy.HeavyEnemy;
import app.enemy.MineEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.PatternShooter;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * ★「時計ハント」ステージ
 */
public class ClockHuntStage3 extends StageScene {

  public ClockHuntStage3() {
    bounds = new int[]{-19000, 0};
    // Set to true at construction, before any enemy exists; buildStage here places no boss.
    bossDefeated = true;
    // Title joins stageArea with the localized "clock_hunt" string fetched from the main scene.
    title=stageArea+" - " + AppContext2.getMainScene().getString("clock_hunt");
  }
  //置ける場合は追加し、そうでなければ進める
  private void addObject(MineEnemy effect) {
    // Only objects for which isOffScreen is true are handed to game; an object that is on screen
    // instead gets advanceFrame called on it and is not added.
    if( effect.isOffScreen()) {
      game.addEntity(effect);
    } else {
      effect.advanceFrame();
    }
  }
  @Override
  public boolean isStageCleared() {
    // Always false, so this stage's check never reports a clear.
    return false;
  }
  /**
   * ★自機から離れた位置に敵やアイテムを出現させる
   */
  @Override
  protected void applyPaintMode(int scale) {
    // Spawning happens only while hasFewEnemies is true; otherwise the call returns before drawing
    // any random numbers.
    if(!hasFewEnemies()) return; 
    PrefStore pref = AppContext2.getSettings();
    GameSprite mine = game.getMine();
    
    //なるべく自機の向こう側に出現
    double minSpace = 2000;
    // minSpace trims the left end and maxSpace the right end of the x range scanned below; with
    // both at 2000 and bounds {-19000, 0}, xx runs -2000, -4000, ..., -16000, eight positions.
    double maxSpace = 2000;
    //自機がステージ右端付近にいる場合
    if( bounds[1] - 6000 < mine.getMyX() ) {
      // Player x above -6000: scanning starts at -6000 instead, giving six positions from -6000 to
      // -16000 and none at the right end near the player.
      minSpace = 2000;
      maxSpace = 6000;
    } else  if( mine.getMyX() < bounds[0] + 6000 ) {
      //自機がステージ左端付近にいる場合
      minSpace = 6000;
      // Player x below -13000: the loop stops once xx is no longer above -13000, giving six
      // positions from -2000 to -12000.
      maxSpace = 2000;
    }
    for(double xx = bounds[1] - maxSpace; bounds[0] + minSpace < xx; xx -= 2000) {
      // rand selects one of ten formations (0 to 9), and yy (0 to 99) shifts some heights in
      // formations 6 and 7. ccc gives type 64 for 0, 32 for 1 and 0 for the other three values.
      int rand = pref.nextInt( 10 );
      int yy = pref.nextInt( 100 );
      int type = 0;
      int ccc = pref.nextInt( 5 );
      if(ccc == 0) {
        type = 64;
      } else  if(ccc == 1) {
        type = 32;
      }
      {
        // obj holds the last member of each formation; it passes through addObject after the
        // branch and stays null for formation 9.
        MineEnemy obj = null;
        if(rand == 0) {
          addObject(new HeavyEnemy(xx-400, -600, 0, type));
          addObject(new EnemyShooter(xx-100, -600, 0, type));
          addObject(new EnemyShooter(xx+100, -600, 0, type));
          obj = new HeavyEnemy(xx+400, -600, 0, type);
        } else if(rand == 1) {
          addObject(new ChaseFish(xx, -700, 0, type));
          obj = new ChaseFish(xx+300, -1200, 0, type);
        } else if(rand == 2) {
          addObject(new HeavyEnemy(xx-200, -600, 0, type));
          addObject(new EnemyShooter(xx, -400, 0));
          addObject(new HeavyEnemy(xx+200, -600, 0, type));
          addObject(new ChaseFish(xx+300, -1400, 0, type));
          obj = new ChaseFish(xx-300, -1000, 0);
        } else if(rand == 3) {
          addObject(new UltrasonicFish(xx+600, -1200, 1, 0));
          addObject(new PatternShooter(xx, -1000, 1, type));
          obj = new UltrasonicFish(xx-600, -800, 0, 0);
        } else if(rand == 4) {
          addObject(new PatternShooter(xx-300, -800, 1, type));
          addObject(new ChaseFish(xx, -900, 0));
          obj = new PatternShooter(xx+400, -1400, 1, type);
        } else if(rand == 5) {
          addObject(new SpecialShot(xx-300, -1400, 0, 0, type));
          addObject(new SpecialShot(xx, -1400, 0, 0, type));
          obj = new SpecialShot(xx+300, -1400, 0, 0, type);
        } else if(rand == 6) {
          addObject(new ChaseFish(xx-200, yy - 800, 0));
          addObject(new ChaseFish(xx, yy - 500, 0, type));
          obj = new ChaseFish(xx+300, -1300, 0);
        } else if(rand == 7) {
          addObject(new MultiShotEnemy(xx+400, yy - 700, 1, type));
          addObject(new MultiShotEnemy(xx+100, yy - 900, 1, type));
          obj = new MultiShotEnemy(xx-400, yy - 1100, 1, type);
        } else if(rand == 8) {
          // Each of these three calls draws a fresh value from 0 to 199, so the ChaseFish heights
          // vary independently; a draw of 150 puts the first at -650.
          addObject(new ChaseFish(xx+400, pref.nextInt( 200 ) - 800, 0));
          addObject(new ChaseFish(xx+200, pref.nextInt( 200 ) - 1000, 0));
          addObject(new ChaseFish(xx, pref.nextInt( 200 ) - 700, 1));
          addObject(new HeavyEnemy(xx+300, -400, 0, type));
          addObject(new HeavyEnemy(xx, -400, 0, type));
          obj = new HeavyEnemy(xx-300, -400, 0, type);
        } else if(rand == 9) {
          //対象が多い場合は同じ位置で引き直す
          if(3 <= countAliveTargets()) {
            xx += 2000;
            continue;
          }
          // The item appears at y from -1000 down to -1299 and, unlike objects passed to
          // addObject, is simply not added when it is on screen.
          GameSprite item = new EnergyItem(xx, -1000 - pref.nextInt( 300 ));
          if( item.isOffScreen()) {
            game.addEntity( item );
          }
        }
        if(obj != null) {
          addObject(obj);
        }
      }
    }
  }
  
  /**
   * ★ステージを構築する　buildCollisionGrid で地面の設定
   */
  @Override
  public void buildStage(SyncList solids, SyncList slows, GameHost s) {
    // Ground only; this stage places no fixed enemies.
    buildCollisionGrid(solids, new int[][]{{8,3},{7,2},{600},{9,1},{8,2},{900},{10,3},{600},{6,1},{900},{11,1}}, false);
  }
 }
