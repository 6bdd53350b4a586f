/*
 * Runs a tutorial stage whose terrain is fixed but whose enemies are placed at random. buildStage
 * reads the saved stage area for the current mine and difficulty, looks up mineType, and lays the
 * terrain. applyPaintMode later refills the stage when hasFewEnemies() reports true. It walks the
 * stage range in 2000-unit slots and, for each slot, picks a formation pattern and a mode flag
 * from AppContext2.getSettings().nextInt. Both variant and stageArea can swap the entity types
 * used by several patterns.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.MineEnemy;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

/**
 * チュートリアル用のステージ。敵を乱数で選んだパターンで配置する。
 */
public class TutorialStage extends StageScene
{
  /**
   * Read only in applyPaintMode. The values 307, 308 and 309 pick weighted mode tables; 100 turns
   * patterns 5 and 8 into Missile formations. Any other value uses the 13-way default table.
   */
  private int variant; // 敵バリエーション指定

  /**
   * The stage starts with bossDefeated and ready set, in tutorial phase. isStageCleared returns
   * false, so that check never ends the stage.
   */
  public TutorialStage()
  {
    bounds = new int[] {-18200, 0};
    bossDefeated = true;
    stageOffsetY = StageScene.MODE_INTRO;
    setPhase(MODE_TUTORIAL);
    ready = true;
    // The title joins two string lookups, one from the sub scene and one from the main scene, with
    // " - ".
    title = AppContext2.getSubScene().getString("tutorial") + " - "
      + AppContext2.getMainScene().getString("clock_hunt");
  }

  /**
   * Entities that report isOffScreen() are handed to GameAccess.addToGame. Otherwise the entity is
   * only advanced one frame through advanceFrame and not added here.
   */
  private void addEntity(MineEnemy e)
  {
    if (e.isOffScreen())
    {
      GameAccess.addToGame(e);
    }
    else
    {
      e.advanceFrame();
    }
  }

  /**
   * Always false, whatever is on screen.
   */
  @Override
  public boolean isStageCleared()
  {
    return false;
  }

  @Override
  protected void applyPaintMode(int strategy)
  {
    // Nothing spawns unless hasFewEnemies() is true, so repeated calls do not stack formations
    // while enemies remain.
    if (!hasFewEnemies())
    {
      return;
    }
    PrefStore g = AppContext2.getSettings();
    // Slots start 2000 inside the upper bound and stop before coming within 2000 of the lower
    // bound. With {-18200, 0}, end takes -2000, -4000 … -16000, which is 8 slots. -18000 fails
    // because -16200 < -18000 is false.
    for (double end = bounds[1] - 2000; bounds[0] + 2000 < end; end -= 2000.0)
    {
      // 出現パターンと敵の種別フラグを乱数で決める
      int pattern = g.nextInt(12);
      int mode = 64;
      int roll;
      // mode starts at 64 and may be replaced per slot. For 307, roll 0–2 gives 32, 3 keeps 64 and
      // 4 gives 1. For 308, roll 0–2 keeps 64, 3 gives 1 and 4 gives 32. For 309, roll 0–2 gives
      // 1, 3 gives 32 and 4 keeps 64.
      switch(variant)
      {
      case 307:
        roll = g.nextInt(5);
        if (roll < 3)
        {
          mode = 32;
        }
        else if (roll >= 4)
        {
          mode = 1;
        }
        break;
      case 308:
        roll = g.nextInt(5);
        if (roll >= 3)
        {
          if (roll >= 4)
          {
            mode = 32;
          }
          else
          {
            mode = 1;
          }
        }
        break;
      case 309:
        roll = g.nextInt(5);
        if (roll >= 3)
        {
          if (roll < 4)
          {
            mode = 32;
          }
        }
        else
        {
          mode = 1;
        }
        break;
      default:
        // Default table: value 0 gives 1, value 1 gives 32 and value 2 keeps 64. Every other value
        // sets mode to 0.
        switch(g.nextInt(13))
        {
        case 0:
          mode = 1;
          break;
        case 1:
          mode = 32;
          break;
        case 2:
          break;
        default:
          mode = 0;
          break;
        }
        break;
      }
      // Each pattern queues its earlier members directly and leaves its last member in e. That
      // member is added once after the switch.
      MineEnemy e;
      switch(pattern)
      {
      // Patterns 0–3 never use mode. Pattern 4 applies it only to its two end members, at +800 and
      // -800.
      case 0:
        addEntity(new FloatingEnemy(end + 400.0, -600, 0));
        addEntity(new FloatingEnemy(end, -700, 0));
        e = new FloatingEnemy(end - 400.0, -800, 0);
        break;
      case 1:
        addEntity(new FloatingEnemy(end + 400.0, -1100, 0));
        addEntity(new FloatingEnemy(end, -1000, 0));
        e = new FloatingEnemy(end - 400.0, -900, 0);
        break;
      case 2:
        addEntity(new FloatingEnemy(end + 600.0, -400, 0));
        addEntity(new FloatingEnemy(end + 300.0, -400, 0));
        addEntity(new FloatingEnemy(end, -400, 0));
        addEntity(new FloatingEnemy(end - 300.0, -400, 0));
        e = new FloatingEnemy(end - 600.0, -400, 0);
        break;
      case 3:
        addEntity(new FloatingEnemy(end + 600.0, -1400, 0));
        addEntity(new FloatingEnemy(end + 300.0, -1400, 0));
        addEntity(new FloatingEnemy(end, -1400, 0));
        addEntity(new FloatingEnemy(end - 300.0, -1400, 0));
        e = new FloatingEnemy(end - 600.0, -1400, 0);
        break;
      case 4:
        addEntity(new FloatingEnemy(end + 800.0, -1200, 0, mode));
        addEntity(new FloatingEnemy(end + 400.0, -1000, 0));
        addEntity(new FloatingEnemy(end, -800, 0));
        addEntity(new FloatingEnemy(end - 400.0, -600, 0));
        e = new FloatingEnemy(end - 800.0, -400, 0, mode);
        break;
      case 5:
        // With variant 100, patterns 5 and 8 place Missiles at end instead of a FloatingEnemy
        // line.
        if (variant == 100)
        {
          addEntity(new Missile(end, -300));
          e = new Missile(end, -1100);
        }
        else
        {
          addEntity(new FloatingEnemy(end + 800.0, -400, 0));
          addEntity(new FloatingEnemy(end + 400.0, -600, 0));
          addEntity(new FloatingEnemy(end, -800, 0));
          addEntity(new FloatingEnemy(end - 400.0, -1000, 0));
          e = new FloatingEnemy(end - 800.0, -1200, 0);
        }
        break;
      case 6:
        addEntity(new SpecialShot(end + 400.0, -400, 0, 0));
        addEntity(new SpecialShot(end + 200.0, -600, 0, 0));
        addEntity(new SpecialShot(end, -800, 0, 0));
        addEntity(new SpecialShot(end - 200.0, -1000, 0, 0));
        addEntity(new SpecialShot(end - 400.0, -1200, 0, 0, mode));
        e = new SpecialShot(end - 600.0, -1400, 0, 0, mode);
        break;
      case 7:
        addEntity(new FloatingEnemy(end + 600.0, -1400, 0, mode));
        addEntity(new FloatingEnemy(end + 400.0, -1200, 0, mode));
        addEntity(new FloatingEnemy(end + 200.0, -1000, 0));
        addEntity(new FloatingEnemy(end, -800, 0));
        addEntity(new FloatingEnemy(end - 200.0, -600, 0));
        e = new FloatingEnemy(end - 400.0, -400, 0);
        break;
      case 8:
        if (variant == 100)
        {
          addEntity(new Missile(end, -100, mode));
          addEntity(new Missile(end, -800, mode));
          e = new Missile(end, -1400, mode);
        }
        else
        {
          addEntity(new FloatingEnemy(end + 300.0, -1100, 0));
          addEntity(new FloatingEnemy(end, -1300, 0, mode));
          addEntity(new FloatingEnemy(end, -900, 0, mode));
          e = new FloatingEnemy(end - 300.0, -1100, 0);
        }
        break;
      case 9:
        // Patterns 9–11 depend on stageArea. Area 3 uses AimingShooter, WaveEnemy or RockGuarder;
        // area 2 uses Missile or EnemyShooter; any other area, including the default 0, uses
        // SpecialShot and FloatingEnemy lines.
        if (stageArea == 3)
        {
          addEntity(new AimingShooter(end, -500));
          e = new AimingShooter(end + 400, -1000);
        }
        else if (stageArea == 2)
        {
          addEntity(new Missile(end, -200));
          e = new Missile(end, -700);
        }
        else
        {
          addEntity(new SpecialShot(end - 600.0, -400, 0, 0));
          addEntity(new SpecialShot(end - 300.0, -600, 0, 0, mode));
          addEntity(new SpecialShot(end, -800, 0, 0));
          addEntity(new SpecialShot(end - 300.0, -1000, 0, 0, mode));
          e = new SpecialShot(end - 600.0, -1200, 0, 0);
        }
        break;
      case 10:
        if (stageArea == 3)
        {
          addEntity(new WaveEnemy(end, -500, 1));
          addEntity(new WaveEnemy(end + 400.0, -500, 1));
          e = new RockGuarder(end + 200.0, -800);
        }
        else if (stageArea == 2)
        {
          addEntity(new EnemyShooter(end, -300, 0));
          e = new EnemyShooter(end + 400.0, -300, 0);
        }
        else
        {
          addEntity(new SpecialShot(end + 300.0, -600, 0, 0));
          addEntity(new SpecialShot(end, -800, 0, 0));
          addEntity(new SpecialShot(end - 300.0, -1000, 0, 0));
          e = new SpecialShot(end - 600.0, -1200, 0, 0);
        }
        break;
      case 11:
        // In area 3 this pattern places a single RockGuarder carrying mode.
        if (stageArea == 3)
        {
          e = new RockGuarder(end + 200.0, -800, mode);
        }
        else if (stageArea == 2)
        {
          addEntity(new EnemyShooter(end, -300, 0, mode));
          e = new EnemyShooter(end + 400.0, -300, 0);
        }
        else
        {
          addEntity(new FloatingEnemy(end + 600.0, -400, 0));
          addEntity(new SpecialShot(end + 300.0, -600, 0, 0));
          addEntity(new FloatingEnemy(end, -800, 0));
          addEntity(new SpecialShot(end - 300.0, -1000, 0, 0));
          e = new FloatingEnemy(end - 600.0, -1200, 0);
        }
        break;
      default:
        // A pattern value outside 0–11 skips the slot. e is never assigned in that case, so the
        // addEntity below must not be reached.
        continue;
      }
      addEntity(e);
    }
  }

  @Override
  public void buildStage(SyncList sprites, SyncList effects, GameHost stage)
  {
    // stageArea must be loaded first, because it indexes the second dimension of
    // ItemCatalog.stageTable. A missing setting yields 0.
    stageArea = GameAccess.getSetting("chapter" + mineNumber + "_" + GameAccess.getDifficulty(), 0);
    mineType = ItemCatalog.stageTable[GameAccess.getMineNumber()][stageArea];

    // Terrain rows alternate two-value and single-value entries and are read by
    // buildCollisionGrid.
    buildCollisionGrid(sprites, new int[][] {
      {14, 3}, {800}, {12, 1}, {3600}, {8, 2}, {1900}, {2, 3}, {700}, {6, 2}
    }, false);
  }

  /**
   * Fixed value, independent of the stage range or the player.
   */
  @Override
  public double getCenterX()
  {
    return -800.0;
  }

  /**
   * Fixed camera position, half of the getCenterX value.
   */
  @Override
  public double getCameraX()
  {
    return -400;
  }
}
