/*
 * Builds a boss stage spanning x from -29000 to 0. The constructor sets the ground limit, the
 * offset and the story phase. buildStage lays out a collision grid whose entries include
 * four-value and empty arrays, then adds a long fixed list of enemies and items, followed by a
 * FireBoss. Placements are grouped by type rather than strictly by x, so missiles, ring shooters
 * and burst enemies from widely separated positions are added in batches.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.boss.FireBoss;
import app.enemy.ArcShooter;
import app.enemy.BurstEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy2;
import app.enemy.FloatingEnemy;
import app.enemy.HeavyEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.Missile;
import app.enemy.RingShooter;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class GraveyardStage extends StageScene {

  public GraveyardStage() {
    groundLimitY = -200;
    // stageOffsetY receives the MODE_INTRO constant while setPhase is given MODE_STORY; neither
    // constant is declared in this class.
    stageOffsetY = MODE_INTRO;
    bounds = new int[]{-29000, 0};
    setPhase(MODE_STORY);
  }
  @Override
  public void buildStage(SyncList solids, SyncList slows, GameHost s) {
    // Besides two-value entries and single-value gaps of 600 and 900, this grid uses four-value
    // entries such as {4,1,13,0} and empty {} entries; the layout is passed as written with false.
    buildCollisionGrid(solids, new int[][]{{8,3},
      {4,1,13,0},{4,2},{4,3},
        {4,1,16,0},{4,2},{4,3},
        {4,1,12,0},{4,2},{600}, 
        {},{4,6},{4,1,17,0},{4,2},{4,8},
        {4,1,17,0},{4,2},{4,7},{4,1,16,0},{4,2},{900},
        {},{4,3},{5,2},{3,3},{4,2},{4,4},{3,3},{600},
        {},{2,7},{3,1,17,0},{4,2},{2,9},{3,1,18,0},{4,3},{2,11},
        {4,2}
    }, false);

    //敵追加
    s.addEntity(new Missile(-1300, -500));
    // With the two-argument Missile above, three missiles share x -1300; these two take an extra
    // argument, 1 and 32.
    s.addEntity(new Missile(-1300, -900, 1));
    s.addEntity(new Missile(-1300, -100, 32));
    s.addEntity(new ArcShooter(-2400, -840, 1));
    s.addEntity(new FishEnemy2(-2400, -180, 1, 32));
    
    s.addEntity(new Missile(-3800, -400, 32));
    s.addEntity(new Missile(-3800, -600, 1));
    s.addEntity(new Missile(-3800, -1100, 32));
    s.addEntity(new FishEnemy2(-3600, -240, 1, 32));
    
    s.addEntity(new ArcShooter(-4800, -1020, 1));
    s.addEntity(new FishEnemy2(-4800, -180, 1, 32));
    
    s.addEntity(new FishEnemy2(-6000, -240, 1, 32));
    s.addEntity(new ArcShooter(-7200, -780, 1));
    s.addEntity(new FishEnemy2(-7200, -180, 1, 32));
    
    // Near x -8100, one EnergyItem is flanked by two DamageItem entries 200 apart.
    s.addEntity(new EnergyItem(-8100, -150));
    s.addEntity(new DamageItem(-8000, -300));
    s.addEntity(new DamageItem(-8200, -300));
    
    s.addEntity(new BurstEnemy(-9000, -1200, 1));
    s.addEntity(new HeavyEnemy(-8800, -420, 0, 1));
    s.addEntity(new HeavyEnemy(-9100, -420, 0));
    
    // Three matching blocks follow, at about -9900, -12300 and -14700. Each has three RingShooter
    // entries 300 apart with an ArcShooter at the middle x, plus HeavyEnemy or HeavyShotEnemy
    // entries at y -180 or lower.
    s.addEntity(new RingShooter(-9900, -1300));
    s.addEntity(new RingShooter(-10200, -1400));
    s.addEntity(new RingShooter(-10500, -1300));
    s.addEntity(new ArcShooter(-10200, -1080, 1));
    s.addEntity(new HeavyEnemy(-10100, -180, 0));
    s.addEntity(new HeavyShotEnemy(-10500, -180, 0));
    
    s.addEntity(new BurstEnemy(-11100, -1300, 1));
    s.addEntity(new BurstEnemy(-11500, -1100, 1));
    s.addEntity(new HeavyShotEnemy(-11200, -540, 0, 1));
    s.addEntity(new HeavyEnemy(-11500, -540, 0, 1));
    
    s.addEntity(new RingShooter(-12300, -1400));
    s.addEntity(new RingShooter(-12600, -1300));
    s.addEntity(new RingShooter(-12900, -1400));
    s.addEntity(new ArcShooter(-12600, -1080, 1));
    s.addEntity(new HeavyEnemy(-12400, -180, 0));
    s.addEntity(new HeavyEnemy(-12700, -180, 0, 1));
    s.addEntity(new EnergyItem(-12600, -340));
    
    s.addEntity(new BurstEnemy(-13500, -1200, 1));
    s.addEntity(new BurstEnemy(-13900, -1400, 1));
    s.addEntity(new HeavyShotEnemy(-13500, -480, 0, 1));
    s.addEntity(new HeavyShotEnemy(-13900, -480, 0));
    
    s.addEntity(new RingShooter(-14700, -1300));
    s.addEntity(new RingShooter(-15000, -1400));
    s.addEntity(new RingShooter(-15300, -1300));
    s.addEntity(new ArcShooter(-15000, -1020, 1));
    s.addEntity(new HeavyEnemy(-14700, -180, 0, 1));
    s.addEntity(new HeavyEnemy(-15100, -180, 0, 1));
    
    // Missiles are added in pairs at x -16200, -19000 and -22000, ahead of the other entities in
    // that stretch in add order.
    s.addEntity(new Missile(-16200, -900, 32));
    s.addEntity(new Missile(-16200, -1200));
    
    s.addEntity(new Missile(-19000, -700, 1));
    s.addEntity(new Missile(-19000, -1000));
    
    s.addEntity(new Missile(-22000, -400, 1));
    s.addEntity(new Missile(-22000, -1500, 32));
    
    // Alternating FloatingEnemy and SpecialShot pairs: at each x one sits at y -1400 and the other
    // lower, and which type is on top swaps from one x to the next. Every SpecialShot at -1400
    // takes a fifth argument of 1; the lower ones take only four.
    s.addEntity(new FloatingEnemy(-16900, -390, 0));
    s.addEntity(new SpecialShot(-16900, -1400, 0, 0, 1));
    s.addEntity(new SpecialShot(-17300, -390, 0, 0));
    s.addEntity(new FloatingEnemy(-17300, -1400, 0));
    
    s.addEntity(new FloatingEnemy(-18000, -330, 0));
    s.addEntity(new SpecialShot(-18000, -1400, 0, 0, 1));
    s.addEntity(new SpecialShot(-18300, -330, 0, 0));
    s.addEntity(new FloatingEnemy(-18300, -1400, 0));
    s.addEntity(new SpecialShot(-18600, -1400, 0, 0, 1));
    s.addEntity(new FloatingEnemy(-18600, -330, 0));
    
    s.addEntity(new FloatingEnemy(-20400, -1400, 0));
    s.addEntity(new SpecialShot(-20400, -330, 0, 0));
    s.addEntity(new SpecialShot(-20700, -1400, 0, 0, 1));
    s.addEntity(new FloatingEnemy(-20700, -330, 0));
    
    s.addEntity(new FloatingEnemy(-21600, -1400, 0));
    s.addEntity(new SpecialShot(-21600, -450, 0, 0));
    s.addEntity(new SpecialShot(-21900, -1400, 0, 0, 1));
    s.addEntity(new FloatingEnemy(-21900, -450, 0));
    s.addEntity(new FloatingEnemy(-22200, -1400, 0));
    s.addEntity(new SpecialShot(-22200, -450, 0, 0));
    
    s.addEntity(new RingShooter(-17200, -1100));
    s.addEntity(new RingShooter(-17500, -900));
    s.addEntity(new RingShooter(-17800, -700));
    
    s.addEntity(new RingShooter(-18600, -600));
    s.addEntity(new RingShooter(-18900, -800));
    
    // Four RingShooter entries are stacked at the same x -19650, 300 apart from y -1300 to -400.
    s.addEntity(new RingShooter(-19650, -1300));
    s.addEntity(new RingShooter(-19650, -1000));
    s.addEntity(new RingShooter(-19650, -700));
    s.addEntity(new RingShooter(-19650, -400));
    
    s.addEntity(new RingShooter(-21600, -1400));
    s.addEntity(new RingShooter(-21900, -1200));
    s.addEntity(new RingShooter(-22200, -1000));
    
    // The last section, from -24300 to -28600, mixes EnemyShooter, ArcShooter and HeavyEnemy
    // groups, then RingShooter with SpecialShot pairs and four BurstEnemy entries.
    s.addEntity(new EnemyShooter(-24300, -480, 0));
    s.addEntity(new ArcShooter(-25050, -1080, 1));
    s.addEntity(new HeavyEnemy(-25000, -180, 0));
    s.addEntity(new HeavyEnemy(-25400, -180, 0));
    
    s.addEntity(new EnemyShooter(-26100, -600, 0, 1));
    s.addEntity(new ArcShooter(-26850, -1140, 1));
    s.addEntity(new HeavyEnemy(-26800, -240, 0, 1));
    s.addEntity(new HeavyEnemy(-27200, -240, 0));
    
    s.addEntity(new EnemyShooter(-27900, -720, 0, 1));
    s.addEntity(new HeavyEnemy(-28500, -180, 0, 1));
    
    s.addEntity(new RingShooter(-24300, -1400));
    s.addEntity(new SpecialShot(-24600, -1400, 0, 0));
    s.addEntity(new SpecialShot(-24900, -1400, 0, 0, 1));
    
    s.addEntity(new RingShooter(-25500, -1400));
    s.addEntity(new SpecialShot(-25800, -1400, 0, 0));
    s.addEntity(new SpecialShot(-26100, -1400, 0, 0, 1));
    
    s.addEntity(new RingShooter(-27000, -1400));
    s.addEntity(new SpecialShot(-27300, -1400, 0, 0));
    s.addEntity(new SpecialShot(-27600, -1400, 0, 0, 1));
    
    s.addEntity(new RingShooter(-28200, -1400));
    s.addEntity(new RingShooter(-28400, -1200));
    s.addEntity(new RingShooter(-28600, -1000));
    
    s.addEntity(new BurstEnemy(-24300, -900, 1));
    s.addEntity(new BurstEnemy(-25800, -1100, 1));
    s.addEntity(new BurstEnemy(-25800, -700, 1));
    s.addEntity(new BurstEnemy(-27900, -1100, 1));
    
    // FireBoss sits at x -1100, near the right bound, even though it is added last; the assignment
    // also keeps it in the mineView field.
    s.addEntity(mineView = new FireBoss(-1100, -280, false));
  }
 }
