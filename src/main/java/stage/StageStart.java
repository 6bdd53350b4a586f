/*
 * Sets up a stage whose constructor also assigns groundLimitY and stageOffsetY and selects a phase
 * before setting bounds. buildStage passes a nested int table to buildCollisionGrid, then calls
 * the inherited spawnBurst and spawnCircle helpers before adding enemies with addObject. Its final
 * step adds a WindBoss at x -1100 and stores that same object in mineView, so the stage keeps a
 * reference to it.
 */
package stage;

import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import app.boss.WindBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageStart
extends StageScene
{
   public StageStart()
   {
      // These fields are assigned after super(), so they replace any values the StageScene
      // constructor gave them.
      super();
      groundLimitY = -200;
      stageOffsetY = MODE_INTRO;
      bounds = new int[]{-26000, 0};
      // stageOffsetY holds MODE_INTRO while setPhase receives MODE_STORY, so the two settings are
      // kept separately. The phase call comes last, after bounds and offsets are in place.
      setPhase(MODE_STORY);
   }

   @Override
   public void buildStage(SyncList syncList, SyncList syncList2, GameHost stageScene)
   {
      // The table holds one negative lone entry, {-1200}. The other lone entries are 900, 1200 and
      // 1500. {3, 3, 12, 1} is its only four-number row.
      buildCollisionGrid(syncList, new int[][]{{8, 3},
            {900},
            {6, 4},
            {8, 2},
            {9, 1},
            {1200},
            {1200},
            {3, 3, 12, 1},
            {-1200},
            {9, 3},
            {5, 4},
            {7, 2},
            {1500},
            {1, 17},
            {1200},
            {1, 17},
            {1200},
            {1, 15},
            {900},
            {2, 8},
            {3, 3},
            {3, 9},
            {4, 3}}, false);

      // Both helpers are inherited and take x, y and two further ints. They run before any
      // addObject call; the two bursts differ only in position.
      spawnBurst(-2000, -1200, 0 , 3);

      spawnBurst(-4000, -800, 0, 3);

      spawnCircle(-5300, -1300, 0 ,3);


      stageScene.addObject(new AimingShooter(-6200, -800));
      stageScene.addObject(new AimingShooter(-6900, -1200));

      stageScene.addObject(new FloatingEnemy(-7400, -1000, 1));
      stageScene.addObject(new FloatingEnemy(-7800, -600, 1));
      stageScene.addObject(new AimingShooter(-8400, -600));
      stageScene.addObject(new AimingShooter(-8800, -1300));

      stageScene.addObject(new SpecialShot(-9200, -1400, 1, 0));
      stageScene.addObject(new SpecialShot(-9600, -1300, 1, 0));

      // These shooters sit at y -120, the value closest to zero of any enemy in this stage.
      stageScene.addObject(new EnemyShooter(-7800, -120, 0));
      stageScene.addObject(new EnemyShooter(-8200, -120, 0));
      stageScene.addObject(new EnemyShooter(-9000, -120, 0));

      stageScene.addObject(new FloatingEnemy(-12600, -1400, 0));
      stageScene.addObject(new SpecialShot(-13000, -1200, 0, 0));
      stageScene.addObject(new FloatingEnemy(-13400, -1000, 0));
      stageScene.addObject(new SpecialShot(-13800, -1200, 0, 0));
      stageScene.addObject(new FloatingEnemy(-14200, -1400, 0));

      // UltrasonicFish objects are added out of x order: -11600 comes after the floaters that
      // begin at -12600.
      stageScene.addObject(new UltrasonicFish(-11600, -800, 0));
      stageScene.addObject(new UltrasonicFish(-15000, -1100, 0));
      stageScene.addObject(new UltrasonicFish(-16000, -1300, 0));

      stageScene.addObject(new EnemyShooter(-15600, -180, 0));
      stageScene.addObject(new EnemyShooter(-15900, -180, 0));
      stageScene.addObject(new EnemyShooter(-16500, -180, 0));
      stageScene.addObject(new EnemyShooter(-16800, -180, 0));

      stageScene.addObject(new AimingShooter(-19500, -800));
      stageScene.addObject(new SpecialShot(-19500, -400, 0, 0));
      stageScene.addObject(new UltrasonicFish(-21000, -700, 0));
      stageScene.addObject(new SpecialShot(-21000, -300, 0, 0));

      // Near the end, three AimingShooter objects sit between -23100 and -24800, and four
      // EnemyShooter objects lie beneath them at y -240 to -600.
      stageScene.addObject(new AimingShooter(-23100, -1100));
      stageScene.addObject(new AimingShooter(-23900, -1000));
      stageScene.addObject(new AimingShooter(-24800, -1300));
      stageScene.addObject(new UltrasonicFish(-25200, -1400, 0));

      stageScene.addObject(new EnemyShooter(-23100, -540, 0));
      stageScene.addObject(new EnemyShooter(-23850, -240, 0));
      stageScene.addObject(new EnemyShooter(-24750, -600, 0));
      stageScene.addObject(new EnemyShooter(-25500, -240, 0));


      //BOSS
      stageScene.addObject(mineView = new WindBoss(-1100, -280, false));
   }
}
