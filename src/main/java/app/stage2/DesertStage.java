/*
 * Builds a desert level from a terrain table, a fixed set of enemies and two EnergyItems, all
 * added to the host in buildStage. The enemies come in waves ordered by ever more negative x, and
 * the same wave shapes recur: ArcShooter lines, rows of ArmEnemy 300 apart, CannonBossEnemy pairs
 * stacked at one x, and mixed WaveEnemy groups.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class DesertStage extends StageScene {
  public DesertStage() {
    // The level spans x -26000 to 0; the farthest entity, a SwayingCaneEnemy at -25300, still lies
    // inside it.
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList sprites, SyncList images, GameHost gameManager) {
    // This table mixes two-element rows with one-element rows such as {1200} or {900}. It goes
    // unchanged to buildCollisionGrid, which decides what each row shape means.
    int[][] mapData = new int[][]{
      {10, 3},
      {1200},
      {3, 3},
      {1200},
      {4, 5},
      {1500},
      {3, 3},
      {1500},
      {4, 5},
      {1500},
      {4, 3},
      {1200},
      {10, 13},
      {900},
      {10, 13},
      {900},
      {2, 3},
      {5, 4},
      {3, 3}
    };
    buildCollisionGrid(sprites, mapData, false);

    gameManager.addEntity(new EnergyItem(-400, -1300));
    // Every enemy constructor in this file ends with the argument 1, while the two EnergyItem
    // calls do not.
    gameManager.addEntity(new ArcShooter(-900, -240, 1));
    gameManager.addEntity(new ArcShooter(-1300, -240, 1));
    gameManager.addEntity(new ArcShooter(-1700, -240, 1));

    gameManager.addEntity(new ArmEnemy(-2700, -200, 1));
    gameManager.addEntity(new ArmEnemy(-3000, -200, 1));
    gameManager.addEntity(new ArmEnemy(-3300, -200, 1));

    gameManager.addEntity(new SwayingCaneEnemy(-4050, -240, 0, 1));
    // This CannonBossEnemy shares x -4050 with the SwayingCaneEnemy below it, placed 1060 higher.
    gameManager.addEntity(new CannonBossEnemy(-4050, -1300, 1));
    gameManager.addEntity(new ArmEnemy(-4800, -200, 1));
    gameManager.addEntity(new ArmEnemy(-5100, -200, 1));
    gameManager.addEntity(new ArmEnemy(-5400, -200, 1));

    gameManager.addEntity(new WaveEnemy(-6000, -360, 0, 1));
    gameManager.addEntity(new ArcShooter(-6300, -360, 1));
    gameManager.addEntity(new WaveEnemy(-6600, -360, 0, 1));

    gameManager.addEntity(new ArmEnemy(-7200, -200, 1));
    gameManager.addEntity(new ArmEnemy(-7500, -200, 1));
    gameManager.addEntity(new ArmEnemy(-7800, -200, 1));
    gameManager.addEntity(new ArmEnemy(-8100, -200, 1));

    gameManager.addEntity(new ArcShooter(-8850, -240, 1));

    // Each CannonBossEnemy pair shares one x and differs only in y: -300/-1200 here, then
    // -600/-1200 at -15300 and -300/-800 at -23250.
    gameManager.addEntity(new CannonBossEnemy(-10050, -300, 1));
    gameManager.addEntity(new CannonBossEnemy(-10050, -1200, 1));

    gameManager.addEntity(new WaveEnemy(-11100, -360, 1, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-11400, -360, 0, 1));
    gameManager.addEntity(new WaveEnemy(-11700, -360, 1, 1));

    gameManager.addEntity(new ArmEnemy(-12300, -200, 1));
    gameManager.addEntity(new ArmEnemy(-12600, -200, 1));
    gameManager.addEntity(new ArmEnemy(-12900, -200, 1));
    gameManager.addEntity(new ArmEnemy(-13200, -200, 1));

    gameManager.addEntity(new WaveEnemy(-13800, -240, 0, 1));
    gameManager.addEntity(new ArcShooter(-14100, -240, 1));
    gameManager.addEntity(new WaveEnemy(-14400, -240, 0, 1));

    gameManager.addEntity(new CannonBossEnemy(-15300, -600, 1));
    gameManager.addEntity(new CannonBossEnemy(-15300, -1200, 1));

    gameManager.addEntity(new ArmEnemy(-16500, -1400, 1));
    gameManager.addEntity(new ArmEnemy(-16800, -1400, 1));
    gameManager.addEntity(new ArmEnemy(-17100, -1400, 1));
    gameManager.addEntity(new ArmEnemy(-17700, -1400, 1));
    gameManager.addEntity(new ArmEnemy(-18000, -1400, 1));
    gameManager.addEntity(new ArmEnemy(-18300, -1400, 1));

    // This column sits at x -19350: the EnergyItem at y -300, four ArmEnemy every 200 from -500 to
    // -1100 above it, and a HomingMissile whose constructor takes only the x and the trailing 1.
    gameManager.addEntity(new EnergyItem(-19350, -300));
    gameManager.addEntity(new ArmEnemy(-19350, -500, 1));
    gameManager.addEntity(new ArmEnemy(-19350, -700, 1));
    gameManager.addEntity(new ArmEnemy(-19350, -900, 1));
    gameManager.addEntity(new ArmEnemy(-19350, -1100, 1));
    gameManager.addEntity(new HomingMissile(-19350, 1));

    gameManager.addEntity(new ArmEnemy(-20400, -1400, 1));
    gameManager.addEntity(new ArmEnemy(-20700, -1400, 1));
    gameManager.addEntity(new ArmEnemy(-21000, -1400, 1));
    gameManager.addEntity(new ArmEnemy(-21600, -1400, 1));
    gameManager.addEntity(new ArmEnemy(-21900, -1400, 1));
    gameManager.addEntity(new ArmEnemy(-22200, -1400, 1));

    gameManager.addEntity(new CannonBossEnemy(-23250, -300, 1));
    gameManager.addEntity(new CannonBossEnemy(-23250, -800, 1));

    // Four Missiles share x -23700 at uneven heights, directly after the final cannon pair.
    gameManager.addEntity(new Missile(-23700, -100, 1));
    gameManager.addEntity(new Missile(-23700, -300, 1));
    gameManager.addEntity(new Missile(-23700, -800, 1));
    gameManager.addEntity(new Missile(-23700, -1300, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-24000, -240, 0, 1));
    gameManager.addEntity(new ArcShooter(-24800, -300, 1));
    gameManager.addEntity(new SwayingCaneEnemy(-25300, -300, 0, 1));
  }
}
