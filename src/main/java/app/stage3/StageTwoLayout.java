/*
 * Builds a shorter stage spanning x -26000 to 0. Walls come from a table of two-int rows and
 * positive single values. EnemyShooter, Missile and SpecialShot enemies and EnergyItem pickups are
 * then added at fixed coordinates: two columns of five, a long row along y -1400, and runs of
 * SpecialShot alongside a few EnemyShooter at y -240.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.EnemyShooter;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageTwoLayout extends StageScene
{
  public StageTwoLayout() {
    bounds = new int[] { -26000, 0 };
  }

  @Override
  public void buildStage(SyncList walls, SyncList others, GameHost game) {
    // No four-int rows appear in this table; the single values are 900, 2100 and 1200.
    buildCollisionGrid(walls, new int[][] {
        {10, 3}, {900}, {1, 15}, {900}, {14, 15}, {900}, {1, 15}, {2100},
        {4, 8}, {4, 3}, {4, 8}, {1200}, {4, 8}, {4, 3}, {4, 8}, {1200} , {4, 8}, {4, 3}, { 4, 8 }, {4, 3}
    }
    , false);

    game.addSprite(new Missile(-2400, -400, 1));
    game.addSprite(new Missile(-2400, -1400, 1));

    // This column stands at x -4050 with y from -200 to -1000 every 200 and a SpecialShot in the
    // middle slot. The same column repeats 5100 further along, at x -9150.
    game.addSprite(new EnemyShooter(-4050, -200, 0,1));
    game.addSprite(new EnemyShooter(-4050, -400, 0,1));
    game.addSprite(new SpecialShot(-4050, -600, 0, 0, 1));
    game.addSprite(new EnemyShooter(-4050, -800, 0,1));
    game.addSprite(new EnemyShooter(-4050, -1000, 0,1));

    // The pickup's x is 150 greater than the column's, matching the -9000 pickup placed beside the
    // second column.
    game.addSprite(new EnergyItem(-3900, -400)); // アイテム

    // This row runs along y -1400 from x -4800 to -8400 every 400, with a SpecialShot in the
    // second and seventh slots.
    game.addSprite(new EnemyShooter(-4800, -1400, 0,1));
    game.addSprite(new SpecialShot(-5200, -1400, 0, 0, 1));
    game.addSprite(new EnemyShooter(-5600, -1400, 0,1));
    game.addSprite(new EnemyShooter(-6000, -1400, 0,1));
    game.addSprite(new EnemyShooter(-6400, -1400, 0,1));
    game.addSprite(new EnemyShooter(-6800, -1400, 0,1));
    game.addSprite(new SpecialShot(-7200, -1400, 0, 0, 1));
    game.addSprite(new EnemyShooter(-7600, -1400, 0,1));
    game.addSprite(new EnemyShooter(-8000, -1400, 0,1));
    game.addSprite(new EnemyShooter(-8400, -1400, 0,1));

    game.addSprite(new EnemyShooter(-9150, -200, 0,1));
    game.addSprite(new EnemyShooter(-9150, -400, 0,1));
    game.addSprite(new SpecialShot(-9150, -600, 0, 0, 1));
    game.addSprite(new EnemyShooter(-9150, -800, 0,1));
    game.addSprite(new EnemyShooter(-9150, -1000, 0,1));

    game.addSprite(new EnergyItem(-9000, -400)); // アイテム

    game.addSprite(new Missile(-10800, -800, 1));
    game.addSprite(new Missile(-10800, -1600, 1));
    game.addSprite(new Missile(-10800, -100, 1));

    // From here on, SpecialShot gets 1 as its third argument instead of 0.
    game.addSprite(new SpecialShot(-12000, -1000, 1, 0, 1));
    game.addSprite(new SpecialShot(-12500, -1200, 1, 0, 1));
    game.addSprite(new SpecialShot(-13000, -1100, 1, 0, 1));
    game.addSprite(new SpecialShot(-13400, -900, 1, 0, 1));
    game.addSprite(new EnemyShooter(-13800, -240, 0,1));

    game.addSprite(new SpecialShot(-16400, -1100, 1, 0, 1));
    game.addSprite(new SpecialShot(-16800, -1000, 1, 0, 1));
    game.addSprite(new SpecialShot(-17300, -1200, 1, 0, 1));
    game.addSprite(new SpecialShot(-17800, -1100, 1, 0, 1));
    game.addSprite(new SpecialShot(-18200, -900, 1, 0, 1));
    game.addSprite(new SpecialShot(-18600, -1400, 1, 0, 1));

    game.addSprite(new EnemyShooter(-18400, -240, 0,1));
    game.addSprite(new EnemyShooter(-18800, -240, 0,1));

    // This pickup is added after the later sprites but placed at x -16200, 200 nearer 0 than the
    // run that starts at -16400.
    game.addSprite(new EnergyItem(-16200, -500)); // アイテム

    game.addSprite(new SpecialShot(-20800, -1200, 1, 0, 1));
    game.addSprite(new SpecialShot(-21200, -1100, 1, 0, 1));
    game.addSprite(new SpecialShot(-21600, -1000, 1, 0, 1));
    game.addSprite(new SpecialShot(-22000, -1200, 1, 0, 1));
    game.addSprite(new SpecialShot(-22400, -1100, 1, 0, 1));
    game.addSprite(new SpecialShot(-22800, -900, 1, 0, 1));
    game.addSprite(new SpecialShot(-23200, -1400, 1, 0, 1));
    game.addSprite(new SpecialShot(-23600, -1000, 1, 0, 1));
    // These three EnemyShooter stand 400 apart at y -240, inside the x range -20800 to -23600 of
    // the SpecialShot run.
    game.addSprite(new EnemyShooter(-23000, -240, 0,1));
    game.addSprite(new EnemyShooter(-23400, -240, 0,1));
    game.addSprite(new EnemyShooter(-23800, -240, 0,1));

    game.addSprite(new EnergyItem(-21000, -500)); // アイテム
  }
}
