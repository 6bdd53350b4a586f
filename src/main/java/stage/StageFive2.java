/*
 * Lays out one stage as fixed data. The constructor sets the inherited bounds pair. buildStage
 * first passes a nested int table to buildCollisionGrid, then registers each enemy and item with
 * the GameHost through addObject. Every object's x lies between -25800 and -1200, inside the
 * -26000 to 0 pair, and every y lies between -1400 and -180.
 */
package stage;

import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import app.enemy.WaveEnemy;
import app.actors.DamageItem;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageFive2
  extends StageScene
{
  public StageFive2() {
    // Every x passed to addObject below falls between these two values, so a spawn placed further
    // left than -26000 would be the first one outside them.
    this.bounds = new int[] { -26000, 0 };
  }
  
  @Override
  public void buildStage(SyncList syncList, SyncList syncList2, GameHost stageScene) {
    // Rows come in three lengths: two numbers, four numbers, or one lone number such as 900 or
    // 1200. The four-number row {4, 4, 13, 0} appears four times. The trailing false matches what
    // every stage in this package passes.
    buildCollisionGrid(syncList, new int[][] { { 8, 3 }, { 4, 5 }, { 6, 2 }, { 4, 5 }, { 900 }
    
    , { 4, 4 , 13, 0 }, { 4, 5 }, { 4, 3 }, { 5, 2 }, { 4, 3 }, 
    { 4, 4 , 13, 0 } , { 4, 5 }, { 1200 }, 
    { 3, 5 }, { 4, 3 }, { 4, 2 }, { 4, 3 }, { 4, 5 }, { 1200 }
    , { 4, 4 , 13, 0 }, { 4, 5 }, {1200}, { 4, 4, 13, 0 } , { 4, 5 }, { 6, 3 }
    } , false );

    // The opening group forms a diagonal. FloatingEnemy objects at -1500 and -4500 sit at y -1300,
    // and the five SpecialShot objects between them step 500 in x. Their y rises by 100 to -1000
    // at x -3000 and then falls back. Five-argument and four-argument shots alternate, so every
    // other shot uses the overload with the extra trailing 1.
    stageScene.addObject(new FloatingEnemy(-1500, -1300, 1));

    stageScene.addObject(new SpecialShot(-2000, -1200, 1, 0, 1));
    stageScene.addObject(new SpecialShot(-2500, -1100, 1, 0));
    stageScene.addObject(new SpecialShot(-3000, -1000, 1, 0, 1));
    stageScene.addObject(new SpecialShot(-3500, -1100, 1, 0));
    stageScene.addObject(new SpecialShot(-4000, -1200, 1, 0, 1));
    
    stageScene.addObject(new FloatingEnemy(-4500, -1300, 1));

    // Ground-row shooters: two at y -240 spaced 300 apart here, and a row of three at y -180 from
    // -3600 to -4200 below.
    stageScene.addObject(new EnemyShooter(-1200, -240, 0));
    stageScene.addObject(new EnemyShooter(-1500, -240, 0));
    
    // Of these three, only the middle WaveEnemy passes the extra fourth argument 1.
    stageScene.addObject(new WaveEnemy(-2100, -360, 1));
    stageScene.addObject(new WaveEnemy(-2400, -360, 1, 1));
    stageScene.addObject(new WaveEnemy(-2700, -360, 1));
    
    stageScene.addObject(new EnemyShooter(-3600, -180, 0));
    stageScene.addObject(new EnemyShooter(-3900, -180, 0));
    stageScene.addObject(new EnemyShooter(-4200, -180, 0));
    
    stageScene.addObject(new AimingShooter(-5200, -1300));
    stageScene.addObject(new AimingShooter(-5600, -900));


    // Four RockGuarder objects sit at y -570, at x -7500, -12600, -21900 and -24300. The one at
    // -17100 sits at -1100 instead.
    stageScene.addObject(new RockGuarder(-7500, -570));


    // Two mirrored lanes run from -8500 to -11100. The upper lane is at y -1400 and the lower lane
    // at -390 or -330, and each lower object is 100 further left than its upper partner. The third
    // constructor argument is 0 in the upper lane and 1 in the lower lane.
    stageScene.addObject(new SpecialShot(-8500, -1400, 0, 0, 1));
    stageScene.addObject(new SpecialShot(-9000, -1400, 0, 0, 1));
    stageScene.addObject(new FloatingEnemy(-9500, -1400, 0, 1));
    stageScene.addObject(new FloatingEnemy(-10000, -1400, 0, 1));
    stageScene.addObject(new SpecialShot(-10500, -1400, 0, 0, 1));
    stageScene.addObject(new SpecialShot(-11000, -1400, 0, 0, 1));

    stageScene.addObject(new SpecialShot(-8600, -390,  1, 0, 1));
    stageScene.addObject(new SpecialShot(-9100, -390,  1, 0, 1));
    stageScene.addObject(new FloatingEnemy(-9600, -330,  1, 1));
    stageScene.addObject(new FloatingEnemy(-10100, -330,  1, 1));
    stageScene.addObject(new SpecialShot(-10600, -330,  1, 0, 1));
    stageScene.addObject(new SpecialShot(-11100, -390,  1, 0, 1));
    
    stageScene.addObject(new RockGuarder(-12600, -570));

    
    
    stageScene.addObject(new DamageItem(-13500, -300  ));
    

    stageScene.addObject(new WaveEnemy(-14850, -360, 1));

    // Missiles come in pairs that share an x. The one at -1300 (and later at -1200) takes the
    // trailing 1, while its partner at -800 (or -600) does not.
    stageScene.addObject(new Missile(-15300, -800));
    stageScene.addObject(new Missile(-15300, -1300, 1));

    stageScene.addObject(new EnemyShooter(-15700, -240, 0));
    
    stageScene.addObject(new EnemyShooter(-16100, -240, 0, 1));

    stageScene.addObject(new EnemyShooter(-16800, -180, 0, 1));
    stageScene.addObject(new EnemyShooter(-17100, -180, 0, 1));

    // At x -17100, this RockGuarder and EnergyItem stack above the EnemyShooter added before them,
    // at y -1100, -400 and -180.
    stageScene.addObject(new RockGuarder(-17100, -1100));
    stageScene.addObject(new EnergyItem(-17100, -400));

    stageScene.addObject(new EnemyShooter(-17400, -180, 0, 1));

    // Calls are not in x order here: these missiles at -18400 are added before the shooter at
    // -18100.
    stageScene.addObject(new Missile(-18400, -600));
    stageScene.addObject(new Missile(-18400, -1200, 1));
        
    stageScene.addObject(new EnemyShooter(-18100, -240, 0, 1));
    stageScene.addObject(new EnemyShooter(-18500, -240, 0));
    
    stageScene.addObject(new WaveEnemy(-19500, -360, 1));


    
    stageScene.addObject(new RockGuarder(-21900, -570));

    // Like the pair at -24300, this WaveEnemy shares its x with a RockGuarder and sits 450 further
    // from zero in y, at -1020 against -570.
    stageScene.addObject(new WaveEnemy(-21900, -1020, 0, 1));

    stageScene.addObject(new UltrasonicFish(-23100, -700, 0, 1));

    stageScene.addObject(new RockGuarder(-24300, -570));
    stageScene.addObject(new WaveEnemy(-24300, -1020, 0, 1));

    // The closing formation points left. Its x runs -25400, -25600, -25800, -25600, -25400 while y
    // steps by 200 from -1300 to -500, so the tip at -25800 is the furthest x of any object in
    // this stage.
    stageScene.addObject(new SpecialShot(-25400, -1300, 1, 0));
    stageScene.addObject(new SpecialShot(-25600, -1100, 1, 0));
    stageScene.addObject(new SpecialShot(-25800, -900, 1, 0));
    stageScene.addObject(new SpecialShot(-25600, -700, 1, 0));
    stageScene.addObject(new SpecialShot(-25400, -500, 1, 0));
  }
}
