/*
 * Lays out one stage. The constructor sets a ground limit, a stage offset and the starting phase,
 * and sets bounds to {-26000, 0}, which brackets every x used below. buildStage first hands a
 * table of integer rows to the inherited buildCollisionGrid. It then places ring spawns through
 * inherited helpers, and adds each enemy, item and the Boss to the supplied GameHost at fixed (x,
 * y) positions between x -1100 and -24600.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.Boss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageOneLayout2 extends StageScene {

  public StageOneLayout2() {
    groundLimitY = -200;
    stageOffsetY = StageScene.MODE_INTRO;
    bounds = new int[]{-26000, 0};
    setPhase(MODE_STORY);
  }

  @Override
  public void buildStage(SyncList clouds, SyncList objects, GameHost scene) {
    // Each inner array is one row and is passed in the order written; every row holds two values
    // except the two single-value {900} rows.
    buildCollisionGrid(clouds, new int[][]{
        {9, 3},
        {7, 5},
        {13, 2},
        {1, 15},
        {900},
        {9, 2},
        {6, 3},
        {4, 2},
        {6, 4},
        {7, 2},
        {6, 3},
        {6, 2},
        {4, 4},
        {900},
        {6, 2},
        },
        false);


    // The ring helpers alternate roughly every 1900 units along x (-2200, -4100, -6000, -7700);
    // the last one shares its position with the CannonBossEnemy added next.
    spawnRingBullets(-2200, -900, 0, 3, 200, 0.01);
    spawnEffectRing(-4100, -1100, 1, 3, 200, 0.01);
    spawnRingBullets(-6000, -700, 0, 3, 200, 0.01);
    spawnEffectRing(-7700, -1100, 0, 3, 250, 0.01);

    scene.add(new CannonBossEnemy(-7700, -1100));
    // Three missiles share x -8400 and sit 500 apart in y (-300, -800, -1300); only the middle one
    // passes an extra 1.
    scene.add(new Missile(-8400, -300));
    scene.add(new Missile(-8400, -800, 1));
    scene.add(new Missile(-8400, -1300));

    scene.add(new EnergyItem(-8850, -300));

    // The same three-shooter pattern repeats three times, 900 apart: EnemyShooters at y -180 sit
    // 150 on either side of an AimingShooter, e.g. -9600, -9750, -9900.
    scene.add(new EnemyShooter(-9600, -180, 0));
    scene.add(new AimingShooter(-9750, -900));
    scene.add(new EnemyShooter(-9900, -180, 0));

    scene.add(new EnemyShooter(-10500, -180, 0));
    scene.add(new AimingShooter(-10650, -1200, 1));
    scene.add(new EnemyShooter(-10800, -180, 0));

    scene.add(new EnemyShooter(-11400, -180, 0, 1));
    scene.add(new AimingShooter(-11550, -700));
    scene.add(new EnemyShooter(-11700, -180, 0));

    scene.add(new WaveEnemy(-12300, -240, 0, 1));
    scene.add(new WaveEnemy(-12800, -240, 0));
    scene.add(new WaveEnemy(-13100, -240, 0));
    // The RockGuarder shares x -12800 with the second WaveEnemy but uses y -1400 instead of -240.
    scene.add(new RockGuarder(-12800, -1400));

    scene.add(new ArcShooter(-14400, -180, 1));

    scene.add(new ArcShooter(-15600, -300));
    scene.add(new ArcShooter(-16200, -300));

    spawnEffectRing(-17800, -1100, 0, 4, 250, 0.01);
    // The ring just above and this cannon share (-17800, -1100), and the ArcShooter below uses the
    // same x; AimingShooters sit 500 to either side.
    scene.add(new CannonBossEnemy(-17800, -1100));
    scene.add(new AimingShooter(-17300, -1200, 1));
    scene.add(new ArcShooter(-17800, -180));
    scene.add(new AimingShooter(-18300, -700, 1));

    scene.add(new Missile(-19800, -100, 1));
    scene.add(new Missile(-19900, -800));
    scene.add(new Missile(-20000, -1500, 1));
    scene.add(new EnemyShooter(-20100, -240, 0));
    scene.add(new EnemyShooter(-21200, -180, 0, 1));
    scene.add(new ArcShooter(-21600, -180, 0));
    scene.add(new EnemyShooter(-22000, -180, 0, 1));
    scene.add(new ArcShooter(-23100, -300, 1));

    // Two rings with different arguments are stacked on the final cannon's position (-24600,
    // -1000).
    spawnEffectRing(-24600, -1000, 1, 4, 500, 0.01);
    spawnEffectRing(-24600, -1000, 0, 3, 250, 0.01);
    scene.add(new CannonBossEnemy(-24600, -1000));


    // The assignment stores the Boss in the inherited field mineView and passes the same reference
    // to scene.add; its x of -1100 is the closest to 0 of anything here, even though it is added
    // last.
    scene.add(mineView = new Boss(-1100, -280, false));

  }


}
