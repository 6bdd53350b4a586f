/*
 * Lays out one stage that mixes inherited ring helpers with single objects added through addObject
 * on the GameHost. The constructor sets only the bounds pair. buildStage builds the collision
 * table first, then places objects between x -24400 and -1700. Four of the five spawnEffectRing
 * calls have an item added at exactly the same coordinates.
 */
package stage;

import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.UltrasonicFish;
import app.enemy.WaveEnemy;
import app.actors.DamageItem;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageThree4
  extends StageScene
{
  public StageThree4() {
    this.bounds = new int[] { -26000, 0 };
  }
  
  @Override
  public void buildStage(SyncList syncList, SyncList syncList2, GameHost stageScene) {
	  // One lone entry, 1200, separates rows that otherwise all hold two numbers.
	  buildCollisionGrid(syncList, new int[][] { { 15, 3 }, { 5, 6 }, { 6, 4 }, { 8, 2 }
	    
	    , { 7, 3 }, { 9, 4 }, { 1200 }, { 6, 2 } , { 6, 3 },
	    { 7, 5 } , { 7, 3 }, {10,2} } , false);
    
    // spawnRingBullets takes x, y, a 0/1 value, 3, 200 and a fraction. The call at -8600 uses
    // 0.03, while every other ring call in this stage uses 0.02.
    spawnRingBullets(-1700, -1200, 0 , 3, 200, 0.02);

    stageScene.addObject(new WaveEnemy(-1900, -240, 0));

    stageScene.addObject(new AimingShooter(-3100, -1100, 1));
    stageScene.addObject(new AimingShooter(-3500, -600, 1));
    stageScene.addObject(new WaveEnemy(-3300, -240, 0));
    stageScene.addObject(new WaveEnemy(-3500, -240, 0));

    stageScene.addObject(new WaveEnemy(-6000, -300, 0));
    stageScene.addObject(new WaveEnemy(-6400, -300, 0));
    
    // Each effect ring sits at y -1200. The DamageItem added next shares its exact point, -5800
    // and -1200. The same pairing is used for EnergyItem at -12800 and -24200 and for DamageItem
    // at -19800; the ring at -16100 has no item.
    spawnEffectRing(-5800, -1200, 0, 3, 200, 0.02);
    stageScene.addObject(new DamageItem(-5800, -1200));

    
    spawnRingBullets(-8600, -1200, 1 , 3, 200, 0.03);
    
    // The third WaveEnemy argument alternates 1, 0, 1 across this trio spaced 400 then 300 apart.
    stageScene.addObject(new WaveEnemy(-8200, -180, 1));
    stageScene.addObject(new WaveEnemy(-8600, -180, 0));
    stageScene.addObject(new WaveEnemy(-8900, -180, 1));
    
    // These fish pass a fourth argument of 1, and so do the three at -22200 to -22900.
    stageScene.addObject(new UltrasonicFish(-10600, -800, 0, 1));
    stageScene.addObject(new UltrasonicFish(-11100, -500, 0, 1));

    stageScene.addObject(new WaveEnemy(-10800, -240, 0));
    stageScene.addObject(new WaveEnemy(-11200, -240, 1));
    
    spawnEffectRing(-12800, -1200, 1, 3, 200, 0.02);
    stageScene.addObject(new EnergyItem(-12800, -1200));

    stageScene.addObject(new WaveEnemy(-12500, -300, 0));
    stageScene.addObject(new WaveEnemy(-12800, -300, 1));
    stageScene.addObject(new WaveEnemy(-13300, -300, 0));
    stageScene.addObject(new WaveEnemy(-13800, -300, 1));

    spawnEffectRing(-16100, -1200, 0 , 3, 200, 0.02);

    // Three AimingShooter objects pass the extra 1, as do the two at -3100 and -3500.
    stageScene.addObject(new AimingShooter(-17200, -1200, 1));
    stageScene.addObject(new AimingShooter(-17600, -700, 1));
    stageScene.addObject(new AimingShooter(-18100, -900, 1));

    spawnEffectRing(-19800, -1200, 1 , 3, 200, 0.02);
    stageScene.addObject(new DamageItem(-19800, -1200));

    stageScene.addObject(new WaveEnemy(-16200, -180, 1));
    stageScene.addObject(new WaveEnemy(-16600, -180, 1));

    stageScene.addObject(new WaveEnemy(-18000, -240, 0));
    stageScene.addObject(new WaveEnemy(-18500, -240, 1));

    stageScene.addObject(new WaveEnemy(-19900, -360, 1));
    stageScene.addObject(new WaveEnemy(-20300, -360, 0));
    stageScene.addObject(new WaveEnemy(-20600, -360, 1));
    
    stageScene.addObject(new UltrasonicFish(-22200, -600, 0, 1));
    stageScene.addObject(new UltrasonicFish(-22400, -1100, 0, 1));
    stageScene.addObject(new UltrasonicFish(-22900, -1300, 0, 1));
    
    spawnEffectRing(-24200, -1200, 1 , 3, 200, 0.02);

    stageScene.addObject(new EnergyItem(-24200, -1200));

    // The stage ends with WaveEnemy rows at y -240 and -180 that continue past the last effect
    // ring, down to x -24400.
    stageScene.addObject(new WaveEnemy(-21900, -240, 1));
    stageScene.addObject(new WaveEnemy(-22600, -240, 1));

    stageScene.addObject(new WaveEnemy(-23800, -180, 1));
    stageScene.addObject(new WaveEnemy(-24100, -180, 1));
    stageScene.addObject(new WaveEnemy(-24400, -180, 1));
  }
}
