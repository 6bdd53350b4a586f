/*
 * Builds a long cave level from a table of integer pairs plus a fixed set of enemies and one
 * pickup. Everything is placed in buildStage at constant coordinates, so the layout is identical
 * each time the stage is built.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.EnemyShooter;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class CaveStage2 extends StageScene {
  public CaveStage2() {
    // The horizontal extent runs from -26000 to 0, and every entity x placed below lies between
    // -2100 and -21000, inside it.
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList sprites, SyncList images, GameHost gameManager) {
    // Each row is a two-element int array, and the table is passed unchanged, with sprites and
    // false, to the inherited buildCollisionGrid, which alone interprets the numbers.
    int[][] mapData = new int[][]{
      {12, 3},
      {12, 5},
      {6, 3},
      {8, 5},
      {7, 3},
      {3, 12},
      {9, 3},
      {3, 11},
      {6, 3},
      {8, 5},
      {6, 3},
      {7, 5},
      {3, 3}
    };
    buildCollisionGrid(sprites, mapData, false);

    // ArmEnemy groups sit high, at y from -800 to -1400, while the shooter, wave and cane enemies
    // sit near y -240 to -360. The code alternates between the two kinds of group as x grows more
    // negative.
    gameManager.addEntity(new ArmEnemy(-2100, -1400));
    gameManager.addEntity(new ArmEnemy(-2500, -1300));
    gameManager.addEntity(new ArmEnemy(-2800, -1100));
    gameManager.addEntity(new ArmEnemy(-4000, -1400));
    gameManager.addEntity(new ArmEnemy(-4300, -1000));
    gameManager.addEntity(new ArmEnemy(-4400, -1300));
    gameManager.addEntity(new ArmEnemy(-4700, -900));
    // Three spawnCircle calls are spaced 1000 apart at y -550, with the third argument alternating
    // 0, 1, 0 and a fixed 4.
    spawnCircle(-3300, -550, 0, 4);
    spawnCircle(-4300, -550, 1, 4);
    spawnCircle(-5300, -550, 0, 4);
    gameManager.addEntity(new ArmEnemy(-7000, -1400));
    gameManager.addEntity(new ArmEnemy(-7300, -1200));
    gameManager.addEntity(new ArmEnemy(-7600, -1000));
    gameManager.addEntity(new ArmEnemy(-7300, -800));
    // In this ground trio, two EnemyShooter 800 apart flank a WaveEnemy at the midpoint, -7500.
    gameManager.addEntity(new EnemyShooter(-7100, -240, 0, 1));
    gameManager.addEntity(new WaveEnemy(-7500, -240, 1, 1));
    gameManager.addEntity(new EnemyShooter(-7900, -240, 0, 1));
    gameManager.addEntity(new ArmEnemy(-8700, -1400));
    gameManager.addEntity(new ArmEnemy(-8900, -1000));
    gameManager.addEntity(new ArmEnemy(-9200, -1300));
    gameManager.addEntity(new ArmEnemy(-9400, -900));
    // The middle ArcShooter at -9600 uses the three-argument constructor, and its neighbours use
    // the two-argument one.
    gameManager.addEntity(new ArcShooter(-9000, -360));
    gameManager.addEntity(new ArcShooter(-9600, -360, 1));
    gameManager.addEntity(new ArcShooter(-10200, -360));
    gameManager.addEntity(new ArmEnemy(-11400, -1000));
    gameManager.addEntity(new ArmEnemy(-11700, -1200));
    gameManager.addEntity(new ArmEnemy(-11700, -800));
    gameManager.addEntity(new ArmEnemy(-12000, -1400));
    gameManager.addEntity(new SwayingCaneEnemy(-11500, -240, 0));
    gameManager.addEntity(new SwayingCaneEnemy(-11850, -240, 0, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-12200, -240, 0));
    gameManager.addEntity(new EnergyItem(-12600, -600));
    gameManager.addEntity(new SwayingCaneEnemy(-13350, -780, 0, 1));
    gameManager.addEntity(new EnemyShooter(-14100, -240, 0, 1));
    gameManager.addEntity(new EnemyShooter(-14400, -240, 0));
    spawnCircle(-15000, -400, 0, 4);
    spawnCircle(-15900, -400, 1, 4);
    gameManager.addEntity(new ArmEnemy(-14400, -1400));
    gameManager.addEntity(new ArmEnemy(-14600, -1100));
    gameManager.addEntity(new ArmEnemy(-14800, -800));
    gameManager.addEntity(new ArmEnemy(-15700, -1300));
    gameManager.addEntity(new SwayingCaneEnemy(-16950, -720, 0, 1));
    gameManager.addEntity(new EnemyShooter(-17700, -240, 0, 1));
    gameManager.addEntity(new EnemyShooter(-18000, -240, 0));
    gameManager.addEntity(new ArcShooter(-18600, -240));
    gameManager.addEntity(new ArcShooter(-18900, -240, 1));
    // WaveEnemy and SwayingCaneEnemy alternate every 300 along x from -19500 to -21000 at y -360.
    // The last ArmEnemy block is spread above them.
    gameManager.addEntity(new WaveEnemy(-19500, -360, 1, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-19800, -360, 0));
    gameManager.addEntity(new WaveEnemy(-20100, -360, 1, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-20400, -360, 0));
    gameManager.addEntity(new WaveEnemy(-20700, -360, 1, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-21000, -360, 0, 1));
    gameManager.addEntity(new ArmEnemy(-19000, -1400));
    gameManager.addEntity(new ArmEnemy(-19200, -1100));
    gameManager.addEntity(new ArmEnemy(-19700, -1300));
    gameManager.addEntity(new ArmEnemy(-20000, -1000));
    gameManager.addEntity(new ArmEnemy(-20500, -1400));
    gameManager.addEntity(new ArmEnemy(-20700, -1100));
  }
}
