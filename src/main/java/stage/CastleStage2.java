/*
 * Describes a horizontally scrolling stage spanning x from -26000 to 0. The constructor fixes the
 * ground height and the horizontal bounds. buildStage then lays out the collision grid and places
 * a fixed list of enemies through the GameHost. Every enemy receives the same hid value of 0, and
 * the placements run in waves toward more negative x. Each wave mixes FloatingEnemy and
 * SpecialShot entries, and from x -11100 on also FishEnemy entries.
 */
package stage;

import app.enemy.FishEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class CastleStage2 extends StageScene {
  public CastleStage2() {
    groundY = -200;
    // Horizontal limits of the stage as {left, right}; every placement in buildStage falls inside
    // this range, the farthest at x -25500.
    bounds = new int[]{-26000, 0};
  }
  /**
   * ★ステージを構築する（敵を追加する）
   */
  @Override
  public void buildStage(SyncList solids, SyncList slows, GameHost s) {
    // Each inner array is one grid entry handed to buildCollisionGrid as written; single-value
    // entries such as {900} and {1200} sit between the two-value ones, and false is passed as the
    // final flag.
    buildCollisionGrid(solids, new int[][]{{10,3},{5,2},{5,4},{5,2},{5,5},{4,2},{900},{4,3},{1200},{4,3},{900},{3,16},{1200},{3,6},{600},{3,8},{1200},{3,17},{1200},{3,4},{900},{1,15},{900},{2,10}}, false);
    //敵追加
    int hid=0;
    // First wave: three FloatingEnemy entries 300 apart in x, each 200 further in y (-800, -1000,
    // -1200), ending in a SpecialShot at -3200, -1400 that continues the same step.
    s.addEntity(new FloatingEnemy(-2300,-800,hid));
    s.addEntity(new FloatingEnemy(-2600,-1000,hid));
    s.addEntity(new FloatingEnemy(-2900,-1200,hid));
    s.addEntity(new SpecialShot(-3200,-1400,hid,0));
    
    // Second wave mirrors the first: y steps back from -1400 to -800 while x advances by 300 each
    // time.
    s.addEntity(new FloatingEnemy(-4400,-1400,hid));
    s.addEntity(new FloatingEnemy(-4700,-1200,hid));
    s.addEntity(new FloatingEnemy(-5000,-1000,hid));
    s.addEntity(new SpecialShot(-5300,-800,hid,0));

    s.addEntity(new FloatingEnemy(-6500,-1400,hid));
    s.addEntity(new FloatingEnemy(-6800,-800,hid));
    s.addEntity(new SpecialShot(-7100,-1400,hid,0));
    s.addEntity(new FloatingEnemy(-7400,-800,hid));

    s.addEntity(new SpecialShot(-8600,-1400,hid,0));
    // These two FloatingEnemy calls pass a fourth argument of 0, unlike the other FloatingEnemy
    // placements in this stage.
    s.addEntity(new FloatingEnemy(-8900,-600,hid,0));
    s.addEntity(new FloatingEnemy(-9200,-1200,hid,0));
    s.addEntity(new SpecialShot(-9500,-800,hid,0));

    s.addEntity(new FishEnemy(-11100,-240,hid));
    s.addEntity(new FloatingEnemy(-12100,-200,hid));
    s.addEntity(new SpecialShot(-12500,-600,hid,0));
    
    s.addEntity(new FishEnemy(-13500,-240,hid));
    s.addEntity(new SpecialShot(-14400,-200,hid,0));
    s.addEntity(new FloatingEnemy(-14700,-700,hid));
    s.addEntity(new FloatingEnemy(-15450,-1400,hid));

    // This group is not listed in x order: the SpecialShot at -16800 is added after FishEnemy
    // entries further along at -17550 and -19050.
    s.addEntity(new FishEnemy(-17550,-420,hid));
    s.addEntity(new FishEnemy(-19050,-540,hid));
    s.addEntity(new SpecialShot(-16800,-1200,hid,0));
    s.addEntity(new FloatingEnemy(-18300,-1300,hid));
    s.addEntity(new FloatingEnemy(-19800,-1400,hid));

    s.addEntity(new FishEnemy(-21150,-1080,hid));
    s.addEntity(new SpecialShot(-22200,-1400,hid,0));
    // Five FloatingEnemy entries 400 apart dip in y from -1000 to -400 and back to -500, followed
    // by a FishEnemy and two SpecialShot entries near the left bound.
    s.addEntity(new FloatingEnemy(-22600,-1000,hid));
    s.addEntity(new FloatingEnemy(-23000,-700,hid));
    s.addEntity(new FloatingEnemy(-23400,-500,hid));
    s.addEntity(new FloatingEnemy(-23800,-400,hid));
    s.addEntity(new FloatingEnemy(-24200,-500,hid));
    s.addEntity(new FishEnemy(-24750,-960,hid));
    s.addEntity(new SpecialShot(-25200,-400,hid,0));
    s.addEntity(new SpecialShot(-25500,-200,hid,0));
  } 
}
