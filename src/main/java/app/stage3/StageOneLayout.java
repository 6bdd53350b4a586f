/*
 * Builds a long scrolling stage spanning x -29000 to 0. buildStage first turns a row table into
 * walls through buildCollisionGrid. It then adds enemies, pickups and inherited spawnBurst and
 * spawnCircle groups at fixed coordinates, listed in groups that move toward bounds[0] with some
 * overlap. Every x used lies between -28200 and -1500, inside bounds.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.GunEnemy;
import app.enemy.MagicShooter;
import app.enemy.RockGuardianEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageOneLayout extends StageScene
{
  public StageOneLayout() {
    // This is the only stage setting the constructor changes.
    bounds = new int[] { -29000, 0 };
  }

  @Override
  public void buildStage(SyncList walls, SyncList others, GameHost game) {
    // Rows hold one, two or four ints, and the single-value rows here are 900 or 600. In each
    // four-int row the second and third values sum to 25, as in {3, 5, 20, 1}. A row ending in 1
    // is always followed by a row that repeats its first two values with 0, 0, as in {3, 5, 0, 0};
    // rows ending in 2 are not.
    buildCollisionGrid(walls, new int[][] {
        {8, 3}, { 3, 5, 20, 1}, { 3, 5, 0, 0 }, { 2, 2, 23, 1}, { 2, 2, 0, 0 }, { 2, 7, 18, 1}, { 2, 7, 0, 0 },
        {2, 2, 23, 1}, { 2, 2, 0, 0 }, { 2, 9, 16, 1 }, { 2, 9, 0, 0}, {900},
        {6, 2, 23, 1}, { 6, 2, 0, 0 }, { 2, 5, 20, 1 }, {2, 5, 0, 0}, { 2, 7, 18, 1}, { 2, 7, 0, 0 }, {2, 2, 23, 1}, {2, 2, 0, 0}, {900},
        {2, 8, 17, 1}, {2, 8, 0, 0}, { 2, 2, 23, 1 }, {2, 2, 0, 0 }, { 2, 5, 20, 1}, { 2, 5, 0, 0}, { 2, 2, 23, 1 }, { 2, 2, 0, 0}, {2, 3, 22, 1 }, {2, 3, 0, 0}, {900},
        {2,3}, {2, 7}, { 2, 12 }, {600}, { 2, 3, 22, 2}, { 2, 7, 18, 2 }, { 2, 12, 13, 2}, {600}, {2, 3}, {2, 7}, { 2, 12 },
        {2, 7}, {2, 3, 22, 1}, {2, 3, 0, 0}, {2, 7, 18, 2}, {2, 12, 13, 2 }, {2, 7, 18, 2 }, { 2, 3, 22, 2 }, {900}, {2, 2, 23, 1}, {2, 2, 0, 0},
        {2, 5,20, 1}, {2, 5, 0, 0}, { 2, 2, 23, 1 }, {2, 2, 0, 0 }, { 2, 8, 17, 1}, { 2, 8, 0, 0}, { 3, 4, 21, 1}, {3, 4, 0, 0}, {2, 2, 23, 1 }, {2, 2, 0, 0},
    }, false);

    game.addSprite(new RockGuardianEnemy(-1500, -600));

    // Three WaveEnemy sit at y -300, 150 apart. The later WaveEnemy pairs are spaced 200 apart and
    // step down in y by 120: -300, then -420, then -540.
    game.addSprite(new WaveEnemy(-2100, -300, 1, 1));
    game.addSprite(new WaveEnemy(-2250, -300, 1, 1));
    game.addSprite(new WaveEnemy(-2400, -300, 1, 1));

    game.addSprite(new WaveEnemy(-3500, -420, 1, 1));
    game.addSprite(new WaveEnemy(-3700, -420, 1, 1));

    game.addSprite(new WaveEnemy(-4700, -540, 1, 1));
    game.addSprite(new WaveEnemy(-4900, -540, 1, 1));

    // Each spawn call at a given x is issued twice here, with y -300 and y -1150, to place a
    // matching pair of groups.
    spawnBurst(-3000.0, -300.0, 0, 4);
    spawnBurst(-3000.0, -1150.0, 0, 4);
    spawnCircle(-4200.0, -300.0, 0, 4);
    spawnCircle(-4200.0, -1150.0, 0, 4);

    game.addSprite(new EnergyItem(-5550, -1300)); // アイテム

    // Each SpecialShot pair shares an x and takes y -1300 and -250. The last argument is 32 for
    // the first pair and 0 for the second.
    game.addSprite(new SpecialShot(-6200, -1300, 0, 0, 32));
    game.addSprite(new SpecialShot(-6200, -250, 0, 0, 32));
    game.addSprite(new SpecialShot(-6500, -1300, 0, 0, 0));
    game.addSprite(new SpecialShot(-6500, -250, 0, 0, 0));

    game.addSprite(new RockGuardianEnemy(-6600, -1100));
    game.addSprite(new RockGuardianEnemy(-6600, -500));

    game.addSprite(new GunEnemy(-7000, -400, 0, 1));
    game.addSprite(new GunEnemy(-7000, -800, 0, 1));
    game.addSprite(new GunEnemy(-7000, -1200, 0, 32));

    spawnCircle(-7300.0, -300.0, 0, 4);
    spawnCircle(-7300.0, -1150.0, 32, 4);

    game.addSprite(new WaveEnemy(-8000, -300, 1, 1));
    game.addSprite(new WaveEnemy(-8200, -300, 1, 1));

    game.addSprite(new WaveEnemy(-8600, -420, 1, 1));
    game.addSprite(new WaveEnemy(-8800, -420, 1, 1));

    game.addSprite(new RockGuarder(-8700, -900, 0)); // 岩ガード1

    game.addSprite(new EnergyItem(-9300, -250)); // アイテム

    game.addSprite(new RockGuardianEnemy(-12000, -1000));

    game.addSprite(new RockGuardianEnemy(-12400, -800));

    spawnBurst(-11400, -300, 32, 4);
    spawnBurst(-11400, -1150, 32, 4);
    spawnCircle(-12600, -300, 32, 4);
    spawnCircle(-12600, -1150, 32, 4);

    // The five MagicShooter alternate x between -13200 and -13500 while y steps by 200 from -400
    // to -1200.
    game.addSprite(new MagicShooter(-13200, -400, 32));
    game.addSprite(new MagicShooter(-13500, -600, 32));
    game.addSprite(new MagicShooter(-13200, -800, 32));
    game.addSprite(new MagicShooter(-13500, -1000, 32));
    game.addSprite(new MagicShooter(-13200, -1200, 32));

    game.addSprite(new EnergyItem(-13950, -300)); // アイテム

    game.addSprite(new WaveEnemy(-14600, -240, 1, 1));
    game.addSprite(new WaveEnemy(-14800, -240, 1, 1));

    game.addSprite(new RockGuardianEnemy(-14700, -700));

    game.addSprite(new WaveEnemy(-15200, -480, 1, 1));
    game.addSprite(new WaveEnemy(-15400, -480, 1, 1));

    game.addSprite(new RockGuardianEnemy(-15300, -800));

    game.addSprite(new WaveEnemy(-15800, -780, 1, 1));
    game.addSprite(new WaveEnemy(-16000, -780, 1, 1));

    game.addSprite(new RockGuardianEnemy(-15900, -1100));

    game.addSprite(new EnergyItem(-16500, -300)); // アイテム

    // These single spawnCircle groups step across x by 600 while y changes from -1100 to -800 to
    // -600.
    spawnCircle(-17100, -1100, 32, 4);
    spawnCircle(-17700, -800, 0, 4);
    spawnCircle(-18300, -600, 32, 4);

    game.addSprite(new RockGuarder(-17700, -300, 0));
    game.addSprite(new RockGuarder(-17700, -600, 32));

    game.addSprite(new EnergyItem(-18300, -300)); // アイテム

    spawnCircle(-19000, -1200, 32, 5);

    // Five GunEnemy stand 600 apart in x with y -400, -700, -1000, -700, -400, and their last
    // argument alternates between 1 and 32.
    game.addSprite(new GunEnemy(-19500, -400, 0, 1));
    game.addSprite(new GunEnemy(-20100, -700, 0, 32));
    game.addSprite(new GunEnemy(-20700, -1000, 0, 1));
    game.addSprite(new GunEnemy(-21300, -700, 0, 32));
    game.addSprite(new GunEnemy(-21900, -400, 0, 1));

    game.addSprite(new RockGuardianEnemy(-19800, -700));
    game.addSprite(new RockGuardianEnemy(-21000, -1300));

    spawnCircle(-21900, -1100, 0, 4);
    spawnCircle(-22500, -800, 32, 4);

    spawnCircle(-23700, -800, 32, 4);
    spawnCircle(-24300, -1100, 0, 4);
    game.addSprite(new RockGuardianEnemy(-23100, -500));
    game.addSprite(new RockGuardianEnemy(-24100, -200));

    // Two pickups share x -25050, one at y -1300 and one at y -300.
    game.addSprite(new EnergyItem(-25050, -1300)); // アイテム
    game.addSprite(new EnergyItem(-25050, -300)); // アイテム

    spawnCircle(-25800, -300, 32, 4);
    spawnCircle(-25800, -1150, 32, 4);
    spawnCircle(-27000, -300, 32, 4);
    spawnCircle(-27000, -1150, 32, 4);

    // The last argument 7 is the largest passed to spawnCircle in this stage; the other calls use
    // 4 or 5.
    spawnCircle(-28200, -600, 32, 7);

    game.addSprite(new RockGuarder(-26400, -600, 0));
    game.addSprite(new RockGuarder(-26400, -900, 32));

    game.addSprite(new MagicShooter(-27000, -500, 32));
    game.addSprite(new MagicShooter(-27000, -900, 32));
    game.addSprite(new MagicShooter(-27500, -700, 32));
  }
}
