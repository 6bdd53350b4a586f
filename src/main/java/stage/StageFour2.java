/*
 * Lays out one stage as fixed data. The constructor sets the bounds pair, and buildStage passes a
 * nested int table to buildCollisionGrid before adding enemies and items to the GameHost with
 * addObject. Every x lies between -25200 and -1100, within the -26000 to 0 pair. Every WaveEnemy
 * except the one at -22100 passes a fourth argument of 1.
 */
package stage;

import app.base.StageScene;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import app.enemy.WaveEnemy;
import app.actors.DamageItem;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageFour2
  extends StageScene
{
  public StageFour2() {
    // All x values used in buildStage stay between these two numbers, with the furthest at -25200.
    this.bounds = new int[] { -26000, 0 };
  }
  
  @Override
  public void buildStage(SyncList syncList, SyncList syncList2, GameHost stageScene) {
    // Lone entries of 1200, 1200, 900 and 1200 divide the table. Within a stretch the second
    // number climbs: 5, 7, 11 in the first and 2, 6, 10, 14 in the second, which is a step of 4.
    buildCollisionGrid(syncList, new int[][] { { 9, 3 }, { 4, 5 }, { 4, 7 }, { 4, 11 }, { 1200 }
    
    , { 4, 2 }, { 4, 6 }, { 4, 10 }, { 4, 14 }, { 1200 }, 
    { 3, 4 } , { 3, 12 }, { 900 }, 
    { 4, 3 }, { 4, 11 }, {1200} , {4, 2}, {3, 7}, { 4, 5 }, { 4, 9 }, { 4, 11 }, {5, 14}  } , false );

    // Three WaveEnemy objects sit 300 apart at y -240, from -1100 to -1700.
    stageScene.addObject(new WaveEnemy(-1100, -240, 1, 1));
    stageScene.addObject(new WaveEnemy(-1400, -240, 1, 1));
    stageScene.addObject(new WaveEnemy(-1700, -240, 1, 1));
    
    // Calls do not follow x order: these FloatingEnemy objects at -2700 and -3000 are added before
    // the WaveEnemy at -2500.
    stageScene.addObject(new FloatingEnemy(-2700, -1300, 1, 1));
    stageScene.addObject(new FloatingEnemy(-3000, -900, 1));
    stageScene.addObject(new WaveEnemy(-2500, -360, 1, 1));
    stageScene.addObject(new WaveEnemy(-2700, -360, 1, 1));
    stageScene.addObject(new WaveEnemy(-3700, -480, 1, 1));
    stageScene.addObject(new WaveEnemy(-4000, -480, 1, 1));

    // The two shots here differ by the trailing 1, and the same pattern repeats at -7300/-7900,
    // -10600/-11200 and -19400 to -20000, where five-argument and four-argument shots alternate.
    stageScene.addObject(new SpecialShot(-4800, -1400, 1, 0, 1));
    stageScene.addObject(new SpecialShot(-5100, -1000, 1, 0));
    stageScene.addObject(new WaveEnemy(-4800, -720, 1, 1));
    stageScene.addObject(new WaveEnemy(-5200, -720, 1, 1));
    
    stageScene.addObject(new SpecialShot(-7300, -1400, 1, 0, 1));
    stageScene.addObject(new FloatingEnemy(-7600, -1300, 1));
    stageScene.addObject(new SpecialShot(-7900, -1200, 1, 0));

    stageScene.addObject(new EnemyShooter(-7300, -180, 0));
    stageScene.addObject(new EnemyShooter(-7700, -180, 0));

    stageScene.addObject(new WaveEnemy(-8500, -420, 1, 1));
    stageScene.addObject(new WaveEnemy(-8900, -420, 1, 1));
    
    stageScene.addObject(new UltrasonicFish(-8900, -1200, 0, 1));

    // These shooters sit at y -660, well above the -180 and -240 rows used by the other
    // EnemyShooter objects in this stage.
    stageScene.addObject(new EnemyShooter(-9700, -660, 0, 1));
    stageScene.addObject(new EnemyShooter(-10100, -660, 0, 1));

    stageScene.addObject(new SpecialShot(-10600, -1400, 1, 0, 1));
    stageScene.addObject(new FloatingEnemy(-10900, -1300, 1));
    stageScene.addObject(new SpecialShot(-11200, -1200, 1, 0));
    
    stageScene.addObject(new WaveEnemy(-10900, -900, 1, 1));
    stageScene.addObject(new WaveEnemy(-11200, -900, 1, 1));


    // An EnergyItem and a DamageItem sit 400 apart at y -300. The same pairing recurs at -18400
    // and -18800.
    stageScene.addObject(new EnergyItem(-12100, -300));
    stageScene.addObject(new DamageItem(-12500, -300));

    stageScene.addObject(new Missile(-12900, -300));
    
    stageScene.addObject(new EnemyShooter(-13350, -300, 0));


    // The x expression evaluates to -14250.
    stageScene.addObject(new WaveEnemy(-14750+500, -780, 1, 1));
    
    // This Missile pair shares x -15600. The flagged one is at -800, the nearer of the two to zero
    // in y.
    stageScene.addObject(new Missile(-15600, -800, 1));
    stageScene.addObject(new Missile(-15600, -1100));
    

    stageScene.addObject(new EnemyShooter(-16000, -240, 0, 1));
    stageScene.addObject(new WaveEnemy(-16400, -240, 1, 1));
    
    stageScene.addObject(new EnemyShooter(-17200, -720, 0, 1));
    stageScene.addObject(new WaveEnemy(-17600, -720, 1, 1));

    stageScene.addObject(new EnergyItem(-18400, -300));
    stageScene.addObject(new DamageItem(-18800, -300));
    
    stageScene.addObject(new SpecialShot(-19400, -1400, 1, 0, 1));
    stageScene.addObject(new SpecialShot(-19700, -1300, 1, 0));
    stageScene.addObject(new SpecialShot(-20000, -1200, 1, 0, 1));
    
    
    stageScene.addObject(new EnemyShooter(-19600, -180, 0, 1));
    stageScene.addObject(new EnemyShooter(-20000, -180, 0));

    stageScene.addObject(new WaveEnemy(-20850, -480, 1, 1));
    
    // Two UltrasonicFish share x -21900, at y -800 and -1400.
    stageScene.addObject(new UltrasonicFish(-21900, -800, 0, 1));
    stageScene.addObject(new UltrasonicFish(-21900, -1400, 0, 1));


    stageScene.addObject(new WaveEnemy(-21700, -360, 1, 1));
    stageScene.addObject(new WaveEnemy(-22100, -360, 1));
    
    
    stageScene.addObject(new SpecialShot(-23200, -1400, 1, 0, 1));
    stageScene.addObject(new SpecialShot(-23500, -1300, 1, 0));
    stageScene.addObject(new SpecialShot(-23700, -1200, 1, 0, 1));

    stageScene.addObject(new WaveEnemy(-22900, -600, 1, 1));
    stageScene.addObject(new WaveEnemy(-23300, -600, 1, 1));

    stageScene.addObject(new WaveEnemy(-24100, -720, 1, 1));
    stageScene.addObject(new WaveEnemy(-24500, -720, 1, 1));


    // This is the last object and the furthest left, at -25200, which leaves 800 before the -26000
    // bound.
    stageScene.addObject(new WaveEnemy(-25200, -900, 1, 1));

  }
}
