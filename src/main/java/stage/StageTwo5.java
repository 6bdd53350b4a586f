/*
 * Lays out one stage. The constructor sets the bounds pair, and buildStage builds a collision
 * table and then adds enemies and items to the GameHost with addObject. Several groups place two
 * objects at the same x with different y, and a trailing argument of 1 often alternates between
 * partners. All x values fall between -25050 and -1200, inside -26000 to 0.
 */
package stage;

import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import app.actors.DamageItem;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageTwo5
  extends StageScene
{
  public StageTwo5() {
    // The furthest object, the EnemyShooter at -25050, stays 950 inside the first value of this
    // pair.
    this.bounds = new int[] { -26000, 0 };
  }
  
  @Override
  public void buildStage(SyncList syncList, SyncList syncList2, GameHost stageScene) {
	  // Lone entries here are 900, 1500, 300 and 2100, and each value is a multiple of 300. The
	  // four-number rows {2, 2, 5, 2} and {3, 3, 15, 2} each appear twice. Many two-number rows
	  // end in 18.
	  buildCollisionGrid(syncList, new int[][] { { 8, 3 }, { 900 }, { 9, 18 }, { 1500 }
	    
	    , { 9, 18 }, { 300 }, { 2, 2, 5, 2 }, { 300 } , { 3, 18 },
	    { 3, 3, 15, 2 } , { 2100 }, { 3, 3, 15, 2 } , 
	    { 3, 18 }, { 300 },
	    { 2, 2, 5, 2 }, {  300 }, { 3, 18 }, { 3, 3 } , { 2100 }, 
	    { 3, 3 }, { 3, 18 } , { 4, 3 }, { 3, 6 }, {3,10} }, false);

    // Two pairs each share an x, at y -1400 and -600. The flag moves from the upper partner at
    // -1200 to the lower partner at -1800.
    stageScene.addObject(new FloatingEnemy(-1200, -1400, 0, 1));
    stageScene.addObject(new FloatingEnemy(-1200, -600, 0));

    stageScene.addObject(new FloatingEnemy(-1800, -1400, 0));
    stageScene.addObject(new FloatingEnemy(-1800, -600, 0, 1));
    
    // In this Missile pair, the flagged one is at y -600, nearer zero than its partner at -1200.
    stageScene.addObject(new Missile(-2100, -600, 1));
    stageScene.addObject(new Missile(-2100, -1200));

    // Shots and floaters alternate every 300 in x at y -1400, from -3000 to -5100. Only the shots
    // carry the trailing 1.
    stageScene.addObject(new SpecialShot(-3000, -1400, 0, 0, 1));
    stageScene.addObject(new FloatingEnemy(-3300, -1400, 0));
    stageScene.addObject(new SpecialShot(-3600, -1400, 0, 0, 1));
    stageScene.addObject(new FloatingEnemy(-3900, -1400, 0));
    
    stageScene.addObject(new SpecialShot(-4200, -1400, 0, 0, 1));
    stageScene.addObject(new FloatingEnemy(-4500, -1400, 0));
    stageScene.addObject(new SpecialShot(-4800, -1400, 0, 0, 1));
    stageScene.addObject(new FloatingEnemy(-5100, -1400, 0));

    // The two flagged shooters share x -6400 at y -300 and -1100. The unflagged one sits 500
    // nearer zero, at -5900, between them in y.
    stageScene.addObject(new AimingShooter(-6400, -300, 1));
    stageScene.addObject(new AimingShooter(-5900, -700));
    stageScene.addObject(new AimingShooter(-6400, -1100, 1));

    // Four fish sit 600 apart at y -1400, and the flag alternates: none, 1, none, 1.
    stageScene.addObject(new UltrasonicFish(-7200, -1400, 0));
    stageScene.addObject(new UltrasonicFish(-7800, -1400, 0, 1));
    stageScene.addObject(new UltrasonicFish(-8400, -1400, 0));
    stageScene.addObject(new UltrasonicFish(-9000, -1400, 0, 1));
    
    // The EnemyShooter and the DamageItem share x -10200, at y -480 and -180.
    stageScene.addObject(new EnemyShooter(-10200, -480, 0));
    stageScene.addObject(new DamageItem(-10200, -180));

    // At -12900 the AimingShooter is flagged and above the fish. At -14400 the roles swap: the
    // fish is flagged and above, and the shooter sits below.
    stageScene.addObject(new AimingShooter(-12900, -800, 1));
    stageScene.addObject(new UltrasonicFish(-12900, -400, 0));

    stageScene.addObject(new UltrasonicFish(-14400, -800, 0, 1));
    stageScene.addObject(new AimingShooter(-14400, -400));

    stageScene.addObject(new EnergyItem(-15300, -300));

    stageScene.addObject(new Missile(-17100, -900, 1));
    stageScene.addObject(new EnemyShooter(-17100, -480, 0, 1));

    
    // This repeats the alternating row at y -1400, but with 400 spacing, from -19700 to -21300.
    // Again only the shots take the trailing 1.
    stageScene.addObject(new FloatingEnemy(-19700, -1400, 0));
    stageScene.addObject(new SpecialShot(-20100, -1400, 0, 0, 1));
    stageScene.addObject(new FloatingEnemy(-20500, -1400, 0));
    stageScene.addObject(new SpecialShot(-20900, -1400, 0, 0, 1));
    stageScene.addObject(new FloatingEnemy(-21300, -1400, 0));
    
    stageScene.addObject(new EnemyShooter(-19200, -240, 0, 1));
    stageScene.addObject(new AimingShooter(-19200, -1100));
    stageScene.addObject(new AimingShooter(-19600, -500, 1));

    stageScene.addObject(new UltrasonicFish(-20400, -1200, 0));
    stageScene.addObject(new UltrasonicFish(-20800, -600, 0, 1));

    stageScene.addObject(new AimingShooter(-21500, -1100));
    stageScene.addObject(new AimingShooter(-21900, -500, 1));
    stageScene.addObject(new EnemyShooter(-21900, -240, 0));
    
    // The three missiles step 500 in x while y jumps -1400, -100, -600. At -100, the middle one is
    // the object nearest zero in y in this stage.
    stageScene.addObject(new Missile(-24000, -1400, 1));
    stageScene.addObject(new Missile(-24500, -100));
    stageScene.addObject(new Missile(-25000, -600, 1));

    stageScene.addObject(new UltrasonicFish(-23900, -1000, 0, 1));
    stageScene.addObject(new UltrasonicFish(-24900, -1200, 0, 1));
    stageScene.addObject(new EnemyShooter(-23800, -240, 0));
    stageScene.addObject(new EnemyShooter(-24200, -240, 0, 1));
    // The last addObject call sits at -25050, slightly to the left of the -25000 missile.
    stageScene.addObject(new EnemyShooter(-25050, -420, 0));
  }
}
