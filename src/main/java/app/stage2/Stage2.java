/*
 * Lays out a fixed stage from x -29000 to 0. buildStage passes a collision layout to
 * buildCollisionGrid, then adds a hand-placed set of enemies and three EnergyItem pickups directly
 * to the scene. Nothing here is random, and this class adds nothing after buildStage returns.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.Bat;
import app.enemy.CaneEnemy;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.SwayingCaneEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * ステージの設定
 */
public class Stage2 extends StageScene {
  public Stage2() {
    // Every object placed below has an x between -1500 and -28600, inside these bounds.
    bounds = new int[]{-29000, 0};
  }

  @Override
  public void buildStage(SyncList front, SyncList middle, jp.ne.valrevex.util.andr_applet.game.GameHost scene) {
    // A lone {-30_000} entry splits the layout: two-value rows come before it and four-value rows
    // after it. In every four-value row, the second and third values sum to 25 and the last value
    // is 2, for example {5,8,17,2}.
    buildCollisionGrid(front, new int[][]{{10,3},{5,4},{5,3},{5,6},{7,2},{8,5},{10,3},{8,4},{5,3},{6,5},{8,3},{5,5},{6,3},{5,2},{7,4}, {-30_000},
      {4,3,22,2},{7,2,23,2},{5,4,21,2},{5,2,23,2},{5,5,20,2},{4,2,23,2},{5,3,22,2},{6,4,21,2},{7,6,19,2},{7,3,22,2},{6,2,23,2},{4,4,21,2},{4,2,23,2},{5,4,21,2},{5,8,17,2},{6,6,19,2},{5,4,21,2},{4,3,22,2},{6,5,20,2},
    },  false);
    
    // The addObject calls follow themed groups rather than x order; for example, a group at -3050
    // comes after objects at -4700.
    scene.addObject(new BatEnemy(-1500, 1, 32));
    {
      scene.addObject(new BatEnemy(-1800, 1, 32));
      scene.addObject(new BatEnemy(-2000, 1, 32));
    }
    
    scene.addObject(new MultiShotEnemy(-3000, -700, 1));
    scene.addObject(new MultiShotEnemy(-3400, -500, 0, 32));
    scene.addObject(new SwayingCaneEnemy(-4400, -240, 0, 1));
    scene.addObject(new SwayingCaneEnemy(-4700, -240, 0, 1));

    
    {
      scene.addObject(new BatEnemy(-3050, 1, 32));
      scene.addObject(new BatEnemy(-3450, 1, 32));
      scene.addObject(new BatEnemy(-4850, 1, 32));
    }
    
    // Missiles come in stacks at one x, such as -5500 at y -200 and -600. Some pass a trailing 32
    // and some omit it.
    scene.addObject(new Missile(-5500, -200));
    scene.addObject(new Missile(-5500, -600, 32));
    scene.addObject(new SwayingCaneEnemy(-5900, -420, 0, 1));
    scene.addObject(new SwayingCaneEnemy(-6400, -420, 0, 1));
    // This is the first of three EnergyItems, at -7200, -14100 and -21300, about 7000 apart.
    scene.addObject(new EnergyItem(-7200, -400));
    
    {
      scene.addObject(new MultiShotEnemy(-7900, -1100, 0, 32));
      scene.addObject(new MultiShotEnemy(-7600, -800, 1));
      scene.addObject(new MultiShotEnemy(-7900, -500, 1, 32));

      // Bat is constructed from an x coordinate alone.
      scene.addObject(new Bat(-7800));
      scene.addObject(new Bat(-8900));
      scene.addObject(new Bat(-9400));
   }
    
    scene.addObject(new BatEnemy(-10400, 1, 32));
    scene.addObject(new Bat(-10800));
    scene.addObject(new BatEnemy(-11200, 1, 32));

    scene.addObject(new BatEnemy(-12100, 1, 32));
    scene.addObject(new Bat(-12400));
    scene.addObject(new Bat(-12800));
    scene.addObject(new BatEnemy(-13100, 1, 32));
    
    scene.addObject(new SwayingCaneEnemy(-9600, -360, 0, 1));
    scene.addObject(new SwayingCaneEnemy(-10200, -360, 0, 1));
    scene.addObject(new SwayingCaneEnemy(-10800, -360, 0, 1));

    scene.addObject(new CaneEnemy(-12600, -500, 0, 1));
    scene.addObject(new CaneEnemy(-13800, -900, 0, 1));
    scene.addObject(new EnergyItem(-14100, -1100));

    // Two columns of three missiles stand at -14300 and -14900, each covering y -200 to -1100.
    scene.addObject(new Missile(-14300, -200, 32));
    scene.addObject(new Missile(-14300, -600));
    scene.addObject(new Missile(-14300, -900, 32));

    scene.addObject(new Missile(-14900, -300, 32));
    scene.addObject(new Missile(-14900, -700, 32));
    scene.addObject(new Missile(-14900, -1100));

    // Three MultiShotEnemy are stacked at one x (y -1100, -800, -500), the same stack shape used
    // at -7900/-7600.
    scene.addObject(new MultiShotEnemy(-15200, -1100, 0, 32));
    scene.addObject(new MultiShotEnemy(-15200, -800, 1));
    scene.addObject(new MultiShotEnemy(-15200, -500, 1, 32));

    scene.addObject(new Bat(-18100));
    scene.addObject(new Bat(-18500));
    scene.addObject(new Bat(-19300));
    scene.addObject(new Bat(-19700));
    scene.addObject(new BatEnemy(-20200, 1, 32));
    scene.addObject(new Bat(-20500));
    scene.addObject(new Bat(-20800));
    scene.addObject(new BatEnemy(-21100, 1, 32));
    
    scene.addObject(new SwayingCaneEnemy(-17300, -240, 0, 1));
    scene.addObject(new SwayingCaneEnemy(-17800, -240, 0, 1));
    
    scene.addObject(new SwayingCaneEnemy(-18700, -360, 0, 1));
    scene.addObject(new SwayingCaneEnemy(-19700, -360, 0, 1));
    
    scene.addObject(new CaneEnemy(-18700, -1000, 0, 32));
    scene.addObject(new CaneEnemy(-19700, -1000, 0, 32));
    scene.addObject(new EnergyItem(-21300, -1000));

    {
      // Five MultiShotEnemy, all built with 1, 32, form two staggered columns around -21000 and
      // -22200.
      scene.addObject(new MultiShotEnemy(-20900, -1000, 1, 32));
      scene.addObject(new MultiShotEnemy(-21100, -700, 1, 32));
      scene.addObject(new MultiShotEnemy(-20900, -400, 1, 32));

      scene.addObject(new MultiShotEnemy(-22100, -800, 1, 32));
      scene.addObject(new MultiShotEnemy(-22300, -500, 1, 32));
    }

    scene.addObject(new Missile(-20600, -700, 32));
    scene.addObject(new Missile(-20600, -1100));
    scene.addObject(new Missile(-21600, -800, 32));
    scene.addObject(new Missile(-21600, -1000));
    scene.addObject(new Missile(-22600, -700, 32));
    scene.addObject(new Missile(-22600, -1200));

    // The final stretch from -23000 to -28600 mixes bats, canes and swaying canes. The farthest
    // object, at -28600, sits 400 inside bounds[0].
    scene.addObject(new BatEnemy(-24000, 1, 32));
    scene.addObject(new Bat(-24300));
    scene.addObject(new Bat(-25400));
    scene.addObject(new Bat(-25900));
    scene.addObject(new Bat(-27000));
    scene.addObject(new BatEnemy(-27900, 1, 32));
    scene.addObject(new Bat(-28200));
    
    scene.addObject(new CaneEnemy(-23500, -600, 0, 1));
    scene.addObject(new CaneEnemy(-24000, -900, 0, 32));
    scene.addObject(new CaneEnemy(-25500, -600, 0, 1));
    scene.addObject(new CaneEnemy(-26000, -900, 0, 32));

    scene.addObject(new SwayingCaneEnemy(-23000, -360, 0, 1));
    scene.addObject(new SwayingCaneEnemy(-24400, -240, 0, 1));
    scene.addObject(new SwayingCaneEnemy(-25400, -240, 0, 1));
    scene.addObject(new SwayingCaneEnemy(-26300, -180, 0, 1));
    scene.addObject(new SwayingCaneEnemy(-27600, -300, 0, 1));
    scene.addObject(new SwayingCaneEnemy(-28600, -300, 0, 1));

   
  }
}
