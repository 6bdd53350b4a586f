/*
 * Sets up a stage spanning x from -26000 to 0 with ground at -200. Its buildStage builds the
 * collision grid, then places a fixed set of FishEnemy and FloatingEnemy entries in groups moving
 * toward more negative x. The third constructor argument varies between 0 and 1, and 1 is used
 * only on FloatingEnemy.
 */
package stage;

import app.enemy.FishEnemy;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class FieldStage extends StageScene {
  public FieldStage() {
    groundY = -200;
    bounds = new int[]{-26000, 0};
  }
  /**
   * ★ステージを構築する（敵を追加する）
   */
  @Override
  public void buildStage(SyncList solids, SyncList slows, GameHost s) {
    // The grid list mixes two-value entries with single-value gaps of 900 and includes {1,15} and
    // {1,16}; it is passed unchanged with the flag false.
    buildCollisionGrid(solids, new int[][]{{9,3},{900},{4,3},{4,5},{4,7},{4,5},{4,3},{900},{4,5},{4,9},{4,13},{4,9},{4,5},{900},{3,2},{3,4},{4,5},{1,15},{3,5},{3,3},{4,5},{1,16},{5,4},{5,3}}, false);
    //敵追加
    s.addEntity(new FishEnemy(-1800,-240,0));
    s.addEntity(new FloatingEnemy(-2100,-1300,0));
    s.addEntity(new FloatingEnemy(-2500,-800,0));
    
    s.addEntity(new FishEnemy(-3400,-240,0));
    s.addEntity(new FloatingEnemy(-3700,-1400,1));

    s.addEntity(new FishEnemy(-4700,-360,0));
    s.addEntity(new FloatingEnemy(-4500,-1200,1));

    s.addEntity(new FishEnemy(-5800,-480,0));
    s.addEntity(new FishEnemy(-6400,-480,0));

    s.addEntity(new FishEnemy(-7100,-360,0));
    s.addEntity(new FloatingEnemy(-7400,-1400,1));
    s.addEntity(new FloatingEnemy(-7800,-1200,1));
    s.addEntity(new FloatingEnemy(-8300,-900,1));
    s.addEntity(new FishEnemy(-8300,-240,0));

    // Longest cluster: six FloatingEnemy at y -1400 from x -10300 to -15600, paired with six
    // FishEnemy whose y climbs from -360 to -840 and back.
    s.addEntity(new FloatingEnemy(-10300,-1400,0));
    s.addEntity(new FloatingEnemy(-11800,-1400,0));
    s.addEntity(new FloatingEnemy(-13300,-1400,0));
    s.addEntity(new FloatingEnemy(-14800,-1400,1));
    s.addEntity(new FloatingEnemy(-15200,-1400,1));
    s.addEntity(new FloatingEnemy(-15600,-1400,1));
    s.addEntity(new FishEnemy(-10500,-360,0));
    s.addEntity(new FishEnemy(-11800,-600,0));
    s.addEntity(new FishEnemy(-12700,-840,0));
    s.addEntity(new FishEnemy(-13200,-840,0));
    s.addEntity(new FishEnemy(-14100,-600,0));
    s.addEntity(new FishEnemy(-15200,-360,0));

    s.addEntity(new FishEnemy(-17300,-180,0));
    s.addEntity(new FloatingEnemy(-17600,-1300,0));
    s.addEntity(new FishEnemy(-18100,-300,0));
    s.addEntity(new FloatingEnemy(-18400,-1100,0));
    s.addEntity(new FishEnemy(-19300,-300,0));
    s.addEntity(new FloatingEnemy(-19600,-1000,0));
    
    s.addEntity(new FishEnemy(-19950,-960,0));
    s.addEntity(new FloatingEnemy(-20600,-800,1));
    s.addEntity(new FloatingEnemy(-21400,-500,1));
    s.addEntity(new FloatingEnemy(-22400,-800,1));
    
    // The final group ends at x -24800, 1200 inside the left bound.
    s.addEntity(new FishEnemy(-23250,-1020,0));
    s.addEntity(new FloatingEnemy(-23900,-800,1));
    s.addEntity(new FloatingEnemy(-24400,-600,1));
    s.addEntity(new FloatingEnemy(-24800,-400,1));
  }
}
