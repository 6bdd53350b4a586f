/*
 * Lays out a fixed stage over x -29000 to 0 with one buildCollisionGrid call. Enemies are then
 * added through grouped addObject calls, plus the inherited helpers spawnCircle and
 * spawnEffectRing for ring-shaped groups. Most enemies carry a trailing 1 or 32, and many groups
 * alternate the two. Nothing is random or added later by this class.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.CaneEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * ステージの設定
 */
public class Stage3 extends StageScene {
  public Stage3() {
    // Every object placed below has an x between -500 and -28600, inside these bounds.
    bounds = new int[]{-29000, 0};
  }

  @Override
  public void buildStage(SyncList front, SyncList middle, jp.ne.valrevex.util.andr_applet.game.GameHost scene) {
    // The layout opens with a lone {8,3} row, then mixes two-value and four-value rows with no
    // separator. Each four-value row has middle values summing to 25 and a final 2.
    buildCollisionGrid(front, new int[][]{{8,3},
      {4,4,21,2},{3,6},{4,3,22,2},{3,5,20,2},{3,4},{5,2,23,2},{3,4},{3,6},{4,4,21,2},{2,2,23,2},{3,4},{3,3,22,2},{2,5,20,2},{3,7},{4,4,21,2},{3,3},{3,5,20,2},{3,6},{3,4},{3,3,22,2},{2,4,21,2},{3,7},{4,3,22,2},{3,5},{4,4,21,2},{3,3},{3,5},{3,4,21,2},{3,3}
    }, false);

    // Five SpecialShots are spaced 300 apart in x, zig-zagging between y -1200 and -1400 as the
    // last argument alternates between 1 and 32.
    scene.addObject(new SpecialShot(-500, -1200, 1, 0, 1));
      scene.addObject(new SpecialShot(-800, -1400, 1, 0, 32));
      scene.addObject(new SpecialShot(-1100, -1200, 1, 0, 1));
      scene.addObject(new SpecialShot(-1400, -1400, 1, 0, 32));
      scene.addObject(new SpecialShot(-1700, -1200, 1, 0, 1));
    
    {
      // Two columns of five ArmEnemy are placed. The first alternates x between -2200 and -2600
      // while y steps by 200 from -1100 to -300, and the second does the same at -3300/-3600 from
      // -600 to -1400.
      scene.addObject(new ArmEnemy(-2200, -1100, 1));
      scene.addObject(new ArmEnemy(-2600, -900, 1));
      scene.addObject(new ArmEnemy(-2200, -700, 1));
      scene.addObject(new ArmEnemy(-2600, -500, 1));
      scene.addObject(new ArmEnemy(-2200, -300, 1));
      
      scene.addObject(new ArmEnemy(-3300, -600, 1));
      scene.addObject(new ArmEnemy(-3600, -800, 1));
      scene.addObject(new ArmEnemy(-3300, -1000, 1));
      scene.addObject(new ArmEnemy(-3600, -1200, 1));
      scene.addObject(new ArmEnemy(-3300, -1400, 1));
      
      // These two HomingMissiles share an x and differ only in the second argument.
      scene.addObject(new HomingMissile(-3900, 1));
      scene.addObject(new HomingMissile(-3900, 32));
    }
    
    {
      scene.addObject(new BatEnemy(-2100, 1, 32));
      scene.addObject(new Bat(-2400, 32));
      scene.addObject(new BatEnemy(-2700, 1, 32));
      
      scene.addObject(new BatEnemy(-3300, 1, 32));
      scene.addObject(new Bat(-3600, 32));
    }
    
    {
      // These HeavyShotEnemy use y 0, unlike the later ones placed between -240 and -420.
      scene.addObject(new HeavyShotEnemy(-4200, 0, 0, 32));
      scene.addObject(new HeavyShotEnemy(-4500, 0, 0, 32));

      scene.addObject(new HeavyShotEnemy(-4800, 0, 0, 32));

      scene.addObject(new HeavyShotEnemy(-5400, 0, 0, 32));
      scene.addObject(new HeavyShotEnemy(-5700, 0, 0, 32));
    }
    
    scene.addObject(new EnergyItem(-6450, -1300));
    // Five SpecialShots repeat the opening zig-zag, this time between y -1200 and -1100.
    scene.addObject(new SpecialShot(-7100, -1200, 1, 0, 32));
    scene.addObject(new SpecialShot(-7400, -1100, 1, 0, 1));
    scene.addObject(new SpecialShot(-7700, -1200, 1, 0, 32));
    scene.addObject(new SpecialShot(-8000, -1100, 1, 0, 1));
    scene.addObject(new SpecialShot(-8300, -1200, 1, 0, 32));
    
    {
      scene.addObject(new HeavyShotEnemy(-7200, 0, 0, 32));
      scene.addObject(new HeavyShotEnemy(-7400, 0, 0, 32));
      scene.addObject(new HeavyShotEnemy(-7900, 0, 0, 32));
      scene.addObject(new HeavyShotEnemy(-8100, 0, 0, 32));
    }
    
    {
      // Four ArmEnemy in pairs 300 apart are interleaved with three Bats over the same x range.
      scene.addObject(new ArmEnemy(-8700, -500, 1));
      scene.addObject(new ArmEnemy(-9000, -500, 1));
      scene.addObject(new ArmEnemy(-9600, -700, 1));
      scene.addObject(new ArmEnemy(-9900, -700, 1));
      
      scene.addObject(new Bat(-8800, 32));
      scene.addObject(new Bat(-9200, 32));
      scene.addObject(new Bat(-9500, 32));
    }
    
    {
      // Five ArmEnemy run on a diagonal, each 300 further left and 200 less negative in y.
      scene.addObject(new ArmEnemy(-10400, -1100, 1));
      scene.addObject(new ArmEnemy(-10700, -900, 1));
      scene.addObject(new ArmEnemy(-11000, -700, 1));
      scene.addObject(new ArmEnemy(-11300, -500, 1));
      scene.addObject(new ArmEnemy(-11600, -300, 1));

      scene.addObject(new HeavyShotEnemy(-10500, 0, 0, 32));
      scene.addObject(new HeavyShotEnemy(-10700, 0, 0, 32));

      scene.addObject(new HeavyShotEnemy(-11400, 0, 0, 32));
      scene.addObject(new HeavyShotEnemy(-11600, 0, 0, 32));
    }
      
    // The two circles share an x and differ in height (-600 versus -1200) and in 1 versus 32.
    spawnCircle(-12300, -600, 1, 3);
    spawnCircle(-12300, -1200, 32, 3);
   
    {
      scene.addObject(new Bat(-13200, 32));
      scene.addObject(new BatEnemy(-13500, 1, 32));
      scene.addObject(new Bat(-14100, 32));
      
      // This missile pair passes 32 and 1 explicitly, while most Stage2 missiles leave the
      // argument off.
      scene.addObject(new Missile(-14000, -300, 32));
      scene.addObject(new Missile(-14000, -900, 1));
      
      scene.addObject(new ArmEnemy(-13200, -400, 1));
      scene.addObject(new ArmEnemy(-13500, -300, 1));
      scene.addObject(new ArmEnemy(-13800, -300, 1));
      scene.addObject(new ArmEnemy(-14100, -400, 1));
    }
    
    scene.addObject(new EnergyItem(-14850, -1300));
    {
      scene.addObject(new CaneEnemy(-15900, -1100, 0, 1));
      scene.addObject(new CaneEnemy(-15900, -800, 0, 1));
      scene.addObject(new CaneEnemy(-15900, -500, 0, 1));
      
      scene.addObject(new HeavyShotEnemy(-15600, 0, 0, 32));
      scene.addObject(new HeavyShotEnemy(-16200, 0, 0, 32));
      
      // These are the only SpecialShots here built with 0 as the third argument.
      scene.addObject(new SpecialShot(-16800, -450, 0, 0, 1));
      scene.addObject(new SpecialShot(-17100, -450, 0, 0, 32));
    }
    
    scene.addObject(new BatEnemy(-17700, 1, 32));
    scene.addObject(new Bat(-18000, 32));
    
    {
      // A flat row of five ArmEnemy at y -1400, 300 apart, shares its span with two homing
      // missiles and four heavy shooters.
      scene.addObject(new ArmEnemy(-18600, -1400, 1));
      scene.addObject(new ArmEnemy(-18900, -1400, 1));
      scene.addObject(new ArmEnemy(-19200, -1400, 1));
      scene.addObject(new ArmEnemy(-19500, -1400, 1));
      scene.addObject(new ArmEnemy(-19800, -1400, 1));
      
      scene.addObject(new HomingMissile(-18600, 1));
      scene.addObject(new HomingMissile(-18600, 32));
      

      scene.addObject(new HeavyShotEnemy(-18600, -420, 0, 32));
      scene.addObject(new HeavyShotEnemy(-18900, -420, 0, 32));
      scene.addObject(new HeavyShotEnemy(-19500, -300, 0, 32));
      scene.addObject(new HeavyShotEnemy(-19800, -300, 0, 32));
    }
    
    // This ring is followed by bats spread around its x.
    spawnEffectRing(-20850, -400, 32, 5, 150, 0.05);
    {
      scene.addObject(new Bat(-20400, 32));
      scene.addObject(new BatEnemy(-20700, 1, 32));
      scene.addObject(new Bat(-21300, 32));

    }
    
    scene.addObject(new EnergyItem(-22050, -1300));
 
    {
      scene.addObject(new BatEnemy(-24000, 1, 32));
      scene.addObject(new BatEnemy(-24300, 1, 32));

      scene.addObject(new Bat(-24900, 32));
      scene.addObject(new Bat(-25200, 32));
      scene.addObject(new Bat(-25500, 32));
    }
    
    scene.addObject(new HeavyShotEnemy(-24000, -360, 0, 32));
    scene.addObject(new HeavyShotEnemy(-24300, -360, 0, 32));

    {
      // A second flat ArmEnemy row at y -1400 runs from -26100 to -27300, 300 apart.
      scene.addObject(new ArmEnemy(-26100, -1400, 1));
      scene.addObject(new ArmEnemy(-26400, -1400, 1));
      scene.addObject(new ArmEnemy(-26700, -1400, 1));
      scene.addObject(new ArmEnemy(-27000, -1400, 1));
      scene.addObject(new ArmEnemy(-27300, -1400, 1));
    }
    
    {
      // Six CaneEnemy stand in three columns 500 apart, paired above and below around y -800.
      scene.addObject(new CaneEnemy(-26100, -1000, 0, 1));
      scene.addObject(new CaneEnemy(-26100, -600, 0, 1));
      scene.addObject(new CaneEnemy(-26600, -1300, 0, 1));
      scene.addObject(new CaneEnemy(-26600, -400, 0, 1));
      scene.addObject(new CaneEnemy(-27100, -1000, 0, 1));
      scene.addObject(new CaneEnemy(-27100, -600, 0, 1));
      
    }
    
    scene.addObject(new HeavyShotEnemy(-26100, -240, 0, 32));
    scene.addObject(new HeavyShotEnemy(-26400, -240, 0, 32));

    scene.addObject(new HeavyShotEnemy(-27000, -360, 0, 32));
    scene.addObject(new HeavyShotEnemy(-27300, -360, 0, 32));
    
    {
      scene.addObject(new Bat(-27900, 32));
      scene.addObject(new Bat(-28200, 32));
    }
    
    // The closing pair of rings differs in position, in the third argument and in the sign of the
    // last argument (0.05 versus -0.05). The farther ring at -28600 stays inside bounds[0] =
    // -29000.
    spawnEffectRing(-28100, -800, 1, 5, 150, 0.05);
    spawnEffectRing(-28600, -600, 32, 5, 150, -0.05);
  }
}
