/*
 * Builds a forest level by handing the terrain table to buildCollisionGrid and then placing
 * enemies, two EnergyItems and groups made by the inherited spawn helpers. All placement is fixed
 * and happens once, moving from x -400 to -24300. Recurring shapes are a checkerboard of
 * SpecialShot and FloatingEnemy, spawnRingBullets calls paired with a SpecialShot at the same
 * spot, and FloatingEnemy quartets around a SpecialShot.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ForestStage3 extends StageScene {
  public ForestStage3() {
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList sprites, SyncList images, GameHost gameManager) {
    // This table mixes two-element rows with one-element rows such as {900} and {2100}, and only
    // buildCollisionGrid interprets the row shapes.
    int[][] mapData = new int[][]{
      {9, 3},
      {2, 11},
      {900},
      {2, 11},
      {900},
      {2, 11},
      {2, 3},
      {2, 5},
      {2, 3},
      {2, 5},
      {2, 3},
      {2, 5},
      {2, 3},
      {2100},
      {11, 13},
      {900},
      {11, 13},
      {900},
      {2, 3},
      {2, 5},
      {2, 7},
      {2, 9},
      {2, 7},
      {2, 5},
      {2, 3},
      {6, 2}
    };
    buildCollisionGrid(sprites, mapData, false);
    // This is the only spawnEffectRing call, placed near the level start. Its argument shape
    // matches the later spawnRingBullets calls, with 7, 250 and 0.02 in place of 4, 180 and 0.03.
    spawnEffectRing(-400, -1100, 1, 7, 250, 0.02);
    gameManager.addEntity(new SwayingCaneEnemy(-1500, -240, 0));
    gameManager.addEntity(new SwayingCaneEnemy(-1800, -240, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-2400, -720, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-3900, -720, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-5400, -720, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-6000, -240, 0));
    gameManager.addEntity(new SwayingCaneEnemy(-6600, -360, 0));
    gameManager.addEntity(new SwayingCaneEnemy(-7200, -240, 0));
    gameManager.addEntity(new SwayingCaneEnemy(-7800, -360, 0));
    gameManager.addEntity(new SwayingCaneEnemy(-8400, -240, 0));
    gameManager.addEntity(new SwayingCaneEnemy(-9000, -360, 0));
    gameManager.addEntity(new SwayingCaneEnemy(-9600, -240, 0));
    // One spawnBurst and two spawnCircle calls share y -1300 and sit 1800 apart, above the cane
    // enemies in the same x range.
    spawnBurst(-5400, -1300, 0, 4);
    spawnCircle(-7200, -1300, 0, 4);
    spawnCircle(-9000, -1300, 1, 4);

    gameManager.addEntity(new EnergyItem(-10300, -300));
    // Two columns, at x -11000 and -11400, each step 200 in y from -300 to -1300. The first starts
    // with SpecialShot and the second with FloatingEnemy, so the two types form a checkerboard.
    gameManager.addEntity(new SpecialShot(-11000, -300, 1, 0, 1));
    gameManager.addEntity(new FloatingEnemy(-11000, -500, 1));
    gameManager.addEntity(new SpecialShot(-11000, -700, 1, 0, 1));
    gameManager.addEntity(new FloatingEnemy(-11000, -900, 1));
    gameManager.addEntity(new SpecialShot(-11000, -1100, 1, 0, 1));
    gameManager.addEntity(new FloatingEnemy(-11000, -1300, 1));
    gameManager.addEntity(new FloatingEnemy(-11400, -300, 1));
    gameManager.addEntity(new SpecialShot(-11400, -500, 1, 0, 1));
    gameManager.addEntity(new FloatingEnemy(-11400, -700, 1));
    gameManager.addEntity(new SpecialShot(-11400, -900, 1, 0, 1));
    gameManager.addEntity(new FloatingEnemy(-11400, -1100, 1));
    gameManager.addEntity(new SpecialShot(-11400, -1300, 1, 0, 1));

    gameManager.addEntity(new SwayingCaneEnemy(-12600, -840, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-12900, -840, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-14100, -840, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-14400, -840, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-14700, -840, 0, 1));

    // Each spawnRingBullets call is followed by a SpecialShot at identical coordinates, and the
    // pairing repeats at -15750 and -17850.
    spawnRingBullets(-13650, -1200, 0, 4, 180, 0.03);
    gameManager.addEntity(new SpecialShot(-13650, -1200, 0, 0, 1));
    spawnRingBullets(-15750, -1200, 0, 4, 180, 0.03);
    gameManager.addEntity(new SpecialShot(-15750, -1200, 0, 0, 1));

    // This pickup shares x -15750 with the ring pair above it but sits low, at y -300.
    gameManager.addEntity(new EnergyItem(-15750, -300));

    gameManager.addEntity(new SwayingCaneEnemy(-16800, -840, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-17100, -840, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-18300, -840, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-18600, -840, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-18900, -840, 0, 1));
    spawnRingBullets(-17850, -1200, 0, 4, 180, 0.03);
    gameManager.addEntity(new SpecialShot(-17850, -1200, 0, 0, 1));

    // Seven SwayingCaneEnemy placed 600 apart climb from y -240 to -600 and back down. They
    // alternate between the three- and four-argument constructors.
    gameManager.addEntity(new SwayingCaneEnemy(-20700, -240, 0));
    gameManager.addEntity(new SwayingCaneEnemy(-21300, -360, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-21900, -480, 0));
    gameManager.addEntity(new SwayingCaneEnemy(-22500, -600, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-23100, -480, 0));
    gameManager.addEntity(new SwayingCaneEnemy(-23700, -360, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-24300, -240, 0));

    // Each SpecialShot at y -1400 is flanked by four FloatingEnemy: two level with it, 200 to each
    // side, and two at y -1250, 100 to each side. The shape repeats at -22500 and -24000.
    gameManager.addEntity(new SpecialShot(-21000, -1400, 0, 0, 1));
    gameManager.addEntity(new FloatingEnemy(-20800, -1400, 0));
    gameManager.addEntity(new FloatingEnemy(-20900, -1250, 0));
    gameManager.addEntity(new FloatingEnemy(-21100, -1250, 0));
    gameManager.addEntity(new FloatingEnemy(-21200, -1400, 0));

    gameManager.addEntity(new SpecialShot(-22500, -1400, 0, 0, 1));
    gameManager.addEntity(new FloatingEnemy(-22300, -1400, 0));
    gameManager.addEntity(new FloatingEnemy(-22400, -1250, 0));
    gameManager.addEntity(new FloatingEnemy(-22600, -1250, 0));
    gameManager.addEntity(new FloatingEnemy(-22700, -1400, 0));

    gameManager.addEntity(new SpecialShot(-24000, -1400, 0, 0, 1));
    // In the last quartet, the FloatingEnemy calls take an extra trailing 1.
    gameManager.addEntity(new FloatingEnemy(-23800, -1400, 0, 1));
    gameManager.addEntity(new FloatingEnemy(-23900, -1250, 0, 1));
    gameManager.addEntity(new FloatingEnemy(-24100, -1250, 0, 1));
    gameManager.addEntity(new FloatingEnemy(-24200, -1400, 0, 1));
  }
}
