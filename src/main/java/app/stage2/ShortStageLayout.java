/*
 * Builds a stage whose constructor sets bounds, groundLimitY and stageOffsetY, and only then calls
 * setPhase with MODE_STORY. buildStage passes a table of one-int and two-int rows to
 * buildCollisionGrid. It uses the inherited spawn helpers for the early positions and direct
 * addObject calls later. It finishes with a WitchEnemy that is both stored in the inherited
 * mineView field and added to stagePort.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.HomingMissile;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import app.boss.WitchEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ShortStageLayout extends StageScene {
  public ShortStageLayout() {
    // Among the layouts shown, only this one assigns groundLimitY.
    groundLimitY = -200;
    stageOffsetY = StageScene.MODE_INTRO;
    bounds = new int[] {-26000, 0};
    // setPhase runs after all three field assignments, so any of those fields it reads already
    // hold the values set here.
    setPhase(StageScene.MODE_STORY);
  }

  @Override
  public void buildStage(SyncList sprites, SyncList effects, GameHost stagePort) {
    // Rows of {1200} separate the two-int pairs, and the final five pairs follow one another with
    // no single-value row between them.
    buildCollisionGrid(sprites,
        new int[][]{{8, 3}, {1200}, {5, 3}, {4, 6}, {5, 3}, {1200}, {5, 3}, {4, 6}, {5, 10}, {1200}, {8, 2},
                       {4, 4}, {1200}, {9, 10},
                       {4, 5},
                       {7, 2}, {6, 4}},
        false);

    spawnBurst(-2700.0, -700.0, 0, 3);
    spawnBurst(-3900.0, -1300.0, 0, 3);
    // spawnRingBullets and the later spawnEffectRing share the trailing 0, 3, 150.0 and 0.02, and
    // differ only in position.
    spawnRingBullets(-5400.0, -1000.0, 0, 3, 150.0, 0.02);

    // Only the first FloatingEnemy of the three uses the four-argument form with a trailing 1.
    stagePort.addObject(new FloatingEnemy(-6100.0, -350.0, 0, 1));
    stagePort.addObject(new FloatingEnemy(-6500.0, -350.0, 0));
    stagePort.addObject(new FloatingEnemy(-6900.0, -350.0, 0));

    spawnCircle(-8800.0, -1300.0, 0, 3);
    spawnCircle(-10000.0, -1200.0, 0, 4);
    spawnEffectRing(-11600.0, -900.0, 0, 3, 150.0, 0.02);

    stagePort.addObject(new SpecialShot(-14200.0, -300.0, 0, 0, 1));
    stagePort.addObject(new SpecialShot(-14600.0, -300.0, 0, 0));
    stagePort.addObject(new SpecialShot(-15000.0, -300.0, 0, 0));

    // WaveEnemy uses its three-argument form here and the four-argument form later at -22800.
    stagePort.addObject(new WaveEnemy(-15800.0, -180.0, 1));
    stagePort.addObject(new HomingMissile(-16400.0));

    stagePort.addObject(new EnemyShooter(-16600.0, -300.0, 0));
    stagePort.addObject(new EnemyShooter(-17000.0, -300.0, 0));

    stagePort.addObject(new EnemyShooter(-18900.0, -660.0, 0, 1));
    stagePort.addObject(new SpecialShot(-19200.0, -800.0, 1, 0));
    stagePort.addObject(new HomingMissile(-19300.0));
    stagePort.addObject(new SpecialShot(-19500.0, -800.0, 1, 0));
    stagePort.addObject(new SpecialShot(-19800.0, -800.0, 1, 0));

    stagePort.addObject(new EnemyShooter(-21100.0, -660.0, 0));

    stagePort.addObject(new EnemyShooter(-21600.0, -360.0, 0, 1));
    stagePort.addObject(new EnemyShooter(-21900.0, -360.0, 0));
    stagePort.addObject(new EnemyShooter(-22200.0, -360.0, 0));

    stagePort.addObject(new WaveEnemy(-22800.0, -180.0, 1, 1));
    stagePort.addObject(new WaveEnemy(-23200.0, -180.0, 1));

    // Five SpecialShots 400 apart climb in second value from -300 to -1400, and the third and
    // fifth pass the extra 1.
    stagePort.addObject(new SpecialShot(-23500.0, -300.0, 1, 0));
    stagePort.addObject(new SpecialShot(-23900.0, -500.0, 1, 0));
    stagePort.addObject(new SpecialShot(-24300.0, -800.0, 1, 0, 1));
    stagePort.addObject(new SpecialShot(-24700.0, -1100.0, 1, 0));
    stagePort.addObject(new SpecialShot(-25100.0, -1400.0, 1, 0, 1));

    // This is created last but placed at -1100. mineView keeps a reference to the same instance
    // that is then passed to stagePort.addObject.
    mineView = new WitchEnemy(-1100.0, -280.0, false);
    stagePort.addObject(mineView);
  }
}
