/*
 * Builds another stage of the same kind; the constructor only sets bounds to {-26000, 0}, so other
 * fields keep what StageScene gives them. buildStage hands a collision table to buildCollisionGrid
 * and then adds SpecialShots, ArcShooters, BatEnemies, EnemyShooters, Missiles and RockGuarders
 * with EnergyItems. It also places four CannonBossEnemy, each added right after a spawnRingBullets
 * call at the same coordinates.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageThreeLayout2 extends StageScene {

  public StageThreeLayout2() {
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList clouds, SyncList objects, GameHost scene) {

    // Rows hold two values except the single-value rows: {2100} three times and {900} once; the
    // first two {2100} rows sit between matching rows, {2, 14} on both sides and then {2, 12} on
    // both sides.
    buildCollisionGrid(clouds, new int[][]{
        {9, 3},
        {2, 14},
        {2100},
        {2, 14},
        {12, 3},
        {2, 12},
        {2100},
        {2, 12},
        {12, 3},
        {4, 8},
        {4, 5},
        {4, 2},
        {2100},
        {3, 4},
        {3, 7},
        {3, 4},
        {900},
        {4, 2},

        },
        false);

    // Five SpecialShots form a chevron: x moves out by 300 and back while y steps by 200 from -500
    // to -1300, so the middle one at (-1900, -900) is furthest out and alone passes an extra 1.
    scene.add(new SpecialShot(-1300, -500, 1, 0));
    scene.add(new SpecialShot(-1600, -700, 1, 0));
    scene.add(new SpecialShot(-1900, -900, 1, 0, 1));
    scene.add(new SpecialShot(-1600, -1100, 1, 0));
    scene.add(new SpecialShot(-1300, -1300, 1, 0));

    scene.add(new ArcShooter(-2400, -900));

    // Each RockGuarder is added with an EnergyItem at the same x, at y -400 and -300 respectively.
    scene.add(new RockGuarder(-3750, -400));
    scene.add(new EnergyItem(-3750, -300));

    // BatEnemy is given a single coordinate followed by one or two small flags, unlike the (x, y)
    // calls around it.
    scene.add(new BatEnemy(-3400, 1, 1));
    scene.add(new BatEnemy(-4100, 1));
    scene.add(new BatEnemy(-4400, 0, 1));

    scene.add(new ArcShooter(-5100, -900, 1));

    // Six EnemyShooters on y -240 form three pairs 300 apart, with 600 between pairs: -5700/-6000,
    // -6600/-6900, -7500/-7800.
    scene.add(new EnemyShooter(-5700, -240, 0));
    scene.add(new EnemyShooter(-6000, -240, 0, 1));
    scene.add(new EnemyShooter(-6600, -240, 0, 1));
    scene.add(new EnemyShooter(-6900, -240, 0));
    scene.add(new EnemyShooter(-7500, -240, 0, 1));
    scene.add(new EnemyShooter(-7800, -240, 0));

    scene.add(new WaveEnemy(-8300, -240, 1));
    scene.add(new WaveEnemy(-8600, -240, 1, 1));

    // The ring and cannon share (-7200, -1100); this x comes before the WaveEnemies at -8300 and
    // -8600, so additions here do not follow x order.
    spawnRingBullets(-7200, -1100, 0, 5, 250, 0.03);
    scene.add(new CannonBossEnemy(-7200, -1100, 0));


    scene.add((new ArcShooter(-9300, -780)));

    scene.add(new RockGuarder(-10650, -400, 1));
    scene.add(new EnergyItem(-10650, -300));

    scene.add(new Missile(-10700, -100, 1));
    scene.add(new Missile(-10700, -500));
    scene.add(new Missile(-10700, -1100, 1));

    scene.add(new ArcShooter(-12000, -780, 1));

    // The seven EnemyShooters in this run are written out of x order; sorted, they run -12600,
    // -12900, -13100, -13500, -13700, -13800, -14000.
    scene.add(new EnemyShooter(-12600, -240, 0, 1));
    scene.add(new EnemyShooter(-12900, -240, 0, 1));

    scene.add(new EnemyShooter(-13500, -240, 0, 1));
    scene.add(new EnemyShooter(-13800, -240, 0, 1));

    scene.add(new EnemyShooter(-13100, -240, 0, 1));
    scene.add(new EnemyShooter(-13700, -240, 0, 1));

    scene.add(new EnemyShooter(-14000, -240, 0, 1));

    // BatEnemies come in pairs 400 apart, with 800 between pairs: -13500/-13900, -14700/-15100,
    // -15900/-16300.
    scene.add(new BatEnemy(-13500, 1, 1));
    scene.add(new BatEnemy(-13900, 0, 1));
    scene.add(new BatEnemy(-14700, 0, 1));
    scene.add(new BatEnemy(-15100, 1, 1));
    scene.add(new BatEnemy(-15900, 1, 1));
    scene.add(new BatEnemy(-16300, 0, 1));

    spawnRingBullets(-14100, -900, 0, 4, 250, 0.03);
    scene.add(new CannonBossEnemy(-14100, -900, 1));

    scene.add(new ArcShooter(-14600, -240, 1));
    scene.add(new ArcShooter(-14900, -240, 1));

    scene.add(new ArcShooter(-16500, -540, 1));

    scene.add(new EnemyShooter(-17700, -360, 0, 1));

    scene.add(new EnemyShooter(-18900, -180, 0, 1));

    spawnRingBullets(-20500, -700, 1, 8, 300, 0.03);
    scene.add(new CannonBossEnemy(-20500, -700, 0));

    scene.add(new ArcShooter(-22050, -300, 1));
    scene.add(new ArcShooter(-22950, -480, 1));

    scene.add(new EnemyShooter(-23850, -300, 0, 1));

    // For the last cannon, spawnRingBullets passes 10 and 0.06, the largest fourth and sixth
    // arguments of the four ring calls in this file.
    spawnRingBullets(-24700, -1100, 1, 10, 300, 0.06);
    scene.add(new CannonBossEnemy(-24700, -1100, 1));

  }

}
