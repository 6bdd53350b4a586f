/*
 * Runs an open-ended stage that keeps refilling itself with enemies: isStageCleared always returns
 * false, the constructor marks the boss as defeated, and applyPaintMode spawns random groups
 * whenever hasFewEnemies reports true. Groups are tried at x positions 2000 apart, chosen from
 * where the player's sprite (game.getMine) stands, and each enemy goes through spawnEnemy, which
 * adds only sprites that are off screen. Random values come from the PrefStore returned by
 * AppContext2.getSettings. buildStage only lays out the collision rows.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.enemy.BiribiriEnemy;
import app.enemy.BubbleBoss;
import app.enemy.Cyclone;
import app.enemy.EnemyShooter;
import app.enemy.GunEnemy;
import app.enemy.GunTurret;
import app.enemy.HeavyShotEnemy;
import app.enemy.MineEnemy;
import app.enemy.OrbitBoss;
import app.enemy.RadialShooter;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class RandomSpawnStage extends app.base.StageScene {
	public RandomSpawnStage() {
		super();
		this.bounds = new int[]{-19000, 0};
		this.bossDefeated = true;
		// The title joins the stage area with the string looked up under the key clock_hunt.
		this.title = this.stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
	}

	/**
	 * An off-screen sprite is added to the game; one already on screen is not added and has
	 * advanceFrame called on it instead, so a group can end up only partly spawned.
	 */
	private void spawnEnemy(MineEnemy me) {
		if (me.isOffScreen()) {
			game.addEntity(me);
		} else {
			me.advanceFrame();
		}
	}
	
	@Override
	public boolean isStageCleared() {
		// Never true, so this check never ends the stage.
		return false;
	}
	@Override
	protected void applyPaintMode(int mode)
  {
      // For this stage left is -19000 and right is 0; the mode argument is not read.
      int left = (int) bounds[0];
      int right = (int) bounds[1];
      int MARGIN =  6000;
      if (hasFewEnemies())
      {
          PrefStore storage = AppContext2.getSettings();
          GameSprite mine = game.getMine();
          int leftMargin;
          double x;
          // Player near the right edge (draw x above -6000): x starts at -6000 and runs left while
          // above -17000, giving six positions from -6000 to -16000.
          if(right - MARGIN < mine.getDrawX())
          {
        	  x = right - MARGIN;
        	  leftMargin = 2000;
          }
          else if(mine.getDrawX() < left + MARGIN)
          {
        	  x = right - 2000;
              leftMargin = MARGIN;
          }
          else
          {
        	  // Player in the middle: x runs from -2000 to -16000, eight positions; those near the
        	  // player are still tried, and spawnEnemy leaves out any sprite on screen.
        	  x = right - 2000;
        	  leftMargin = 2000;
          }
          while (left + leftMargin < x)
          {
              // kind 0 to 9 picks the group, itemY 0 to 99 shifts some y values, and cv 0 to 4
              // sets Y_OFF to 64 for 0, to 32 for 1 and to 0 otherwise.
              int kind = storage.nextInt(10);
              int itemY = storage.nextInt(100);
              int Y_OFF =  0;
              int cv = storage.nextInt(5);
              if (cv == 0)
              {
                  Y_OFF = 64;
              }
              else if (cv == 1)
              {
                  Y_OFF = 32;
              }
              if (kind == 0)
              {
          	    app.enemy.MineEnemy me = new Cyclone(x, Y_OFF);
                  spawnEnemy(me);
                  me = new Cyclone(x, Y_OFF);
                  spawnEnemy(me);
              }
              else if (kind == 1)
              {
            	  app.enemy.MineEnemy me = new SingleShotEnemy(x - 300, -400.0, 1, Y_OFF);
                  spawnEnemy(me);
          	    me = new EnemyShooter(x, -400.0, 1, Y_OFF);
                  spawnEnemy(me);
          	    me = new HeavyShotEnemy(x + 300, -400.0, 1, Y_OFF);
                  spawnEnemy(me);
              }
              else if (kind == 2)
              {
            	  app.enemy.MineEnemy me = new GunEnemy(x - 200, -1400.0, 1, Y_OFF);
                  spawnEnemy(me);
          	    me = new GunEnemy(x, -1300.0, 1, Y_OFF);
                  spawnEnemy(me);
                  me = new GunTurret(x + 200, -400.0, 1, Y_OFF);
                  spawnEnemy(me);
              }
              else if (kind == 3)
              {
            	  // With itemY from 0 to 99 these two land at y -1100 to -1001 and -1300 to -1201;
            	  // the second BubbleBoss uses the constructor without Y_OFF.
            	  app.enemy.MineEnemy me = new BubbleBoss(x, itemY - 1100, Y_OFF);
                  spawnEnemy(me);
          	    me = new BubbleBoss(x + 400, itemY - 1300);
                  spawnEnemy(me);
              }
              else if (kind == 4)
              {
            	  app.enemy.MineEnemy me = new BiribiriEnemy(x, -1000.0, Y_OFF);
                  spawnEnemy(me);
          	    me = new HeavyShotEnemy(x + 400, -400.0, 1, Y_OFF);
                  spawnEnemy(me);
              }
              else if (kind == 5)
              {
            	  app.enemy.MineEnemy me = new OrbitBoss(x - 300, -1400.0, 1, Y_OFF);
                  spawnEnemy(me);
          	    me = new SingleShotEnemy(x + 100, -400.0, 1, Y_OFF);
                  spawnEnemy(me);
              }
              else if (kind == 6)
              {
            	  app.enemy.MineEnemy me = new RadialShooter(x, itemY - 500);
                  spawnEnemy(me);
          	    me = new Cyclone(x - 300, Y_OFF);
                  spawnEnemy(me);
                  me = new GunTurret(x + 300, -400.0, 1, Y_OFF);
                  spawnEnemy(me);
              }
              else if (kind == 7)
              {
            	  app.enemy.MineEnemy me = new BiribiriEnemy(x - 400, itemY - 900);
                  spawnEnemy(me);
                  me = new BiribiriEnemy(x + 500, itemY - 1300, Y_OFF);
                  spawnEnemy(me);
          	    me = new RockGuarder(x, -1400.0, Y_OFF);
                  spawnEnemy(me);
              }
              else if (kind == 8)
              {
            	  app.enemy.MineEnemy me = new BubbleBoss(x, itemY - 1200, Y_OFF);
                  spawnEnemy(me);
                  me = new EnemyShooter(x + 300, -400.0, 1, Y_OFF);
                  spawnEnemy(me);
          	    me = new EnemyShooter(x - 300, -400.0, 1, Y_OFF);
                  spawnEnemy(me);
              }
              else if (kind == 9)
              {
                  // continue skips the x -= 2000 step, so the same x is rolled again; the loop
                  // only moves on from there once another kind is drawn or fewer than three
                  // targets are alive.
                  if (3 <= countAliveTargets())
                  {
                      // roll again for the same position
                      continue;
                  }
                  // The item's y ranges from -1000 down to -1299; unlike spawnEnemy, an on-screen
                  // item is simply dropped.
                  GameSprite ei = new EnergyItem(x, -1000 - storage.nextInt(300));
                  if (ei.isOffScreen())
                  {
                      game.addEntity(ei);
                  }
              }
              x -= 2000;
          }
      }
  }

	@Override
	public void buildStage(SyncList walls, SyncList layers, GameHost world) {
	      // Thirteen rows of one or two values, passed with false as in the other stages.
	      buildCollisionGrid(walls, new int[][] {
              {6, 3},
              {600},
              {7, 1},
              {6, 3},
              {300},
              {6, 3},
              {8, 1},
              {4, 3},
              {7, 1},
              {5, 2},
              {600},
              {8, 3},
              {5, 2},
              }
		
		, false);
	}
}
