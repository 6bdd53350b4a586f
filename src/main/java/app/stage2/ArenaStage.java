/*
 * Builds a fixed stage whose x range runs from -26000 to 0. buildStage hands a table of int rows
 * to buildCollisionGrid along with the terrain list. It then adds shooters, special shots, bats
 * and one energy item to the host at hard-coded points. The order of the addSprite calls is the
 * spawn list as written. It is not sorted by x, so a new sprite can go anywhere in the sequence.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ArenaStage extends StageScene
{
  public ArenaStage()
  {
    super();
    // bounds[0] is the far, most negative end and bounds[1] is 0. Every sprite placed below falls
    // between them; the farthest is at -25800.
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList terrain, SyncList starList, jp.ne.valrevex.util.andr_applet.game.GameHost thisScene)
  {
    // Rows hold either one number or two. The table is passed to buildCollisionGrid unchanged, so
    // row order here is the order it receives.
    int[][] waves = new int[][]{
        {8, 3}, {900}, {3, 3}, {3, 5}, {3, 2}, {1800}, {3, 3}, {3, 2}, {1200}, {3, 4}, {3, 2}, {3, 3},
        {1200}, {3, 5}, {3, 3}, {900}, {3, 2}, {3, 3}, {1200}, {3, 4}, {3, 2}, {3, 6}, {900}, {3, 3}, {3, 6},
        {4, 8}
    };
    buildCollisionGrid(terrain, waves, false);

    thisScene.addSprite(new EnemyShooter(-3150, -240, 0));

    // Some constructors here take an extra trailing 1, such as this shot and the bat at -5600.
    // Others use the shorter overload.
    thisScene.addSprite(new SpecialShot(-4050, -500, 0,0, 1));

    thisScene.addSprite(new BatEnemy(-2700,0));
    thisScene.addSprite(new BatEnemy(-3400,0));

    thisScene.addSprite(new BatEnemy(-4800,0));
    thisScene.addSprite(new BatEnemy(-5200,0));
    thisScene.addSprite(new BatEnemy(-5600,0, 1));

    thisScene.addSprite(new BatEnemy(-6600,1));
    thisScene.addSprite(new BatEnemy(-7000,1));

    thisScene.addSprite(new SpecialShot(-7650, -400, 0, 0));

    thisScene.addSprite(new EnemyShooter(-8550, -180, 0));

    thisScene.addSprite(new BatEnemy(-9100,0));
    thisScene.addSprite(new BatEnemy(-9600,0, 1));

    thisScene.addSprite(new SpecialShot(-10650, -450, 0, 0, 1));

    thisScene.addSprite(new EnemyShooter(-11550, -180, 0));

    thisScene.addSprite(new SpecialShot(-12450, -400, 0, 0));

    // These bats come after sprites already placed farther out at -12450, which shows that add
    // order does not follow x.
    thisScene.addSprite(new BatEnemy(-11500,1));
    thisScene.addSprite(new BatEnemy(-12000,1));

    // This is the only energy item in this stage.
    thisScene.addSprite(new EnergyItem(-13500, -400));

    thisScene.addSprite(new SpecialShot(-14550, -500, 0, 0, 1));
    thisScene.addSprite(new SpecialShot(-15450, -400, 0, 0, 1));

    thisScene.addSprite(new BatEnemy(-14100,1));
    thisScene.addSprite(new BatEnemy(-15000,1));
    thisScene.addSprite(new BatEnemy(-15900,1));
    thisScene.addSprite(new BatEnemy(-16300,0));
    thisScene.addSprite(new BatEnemy(-16800,1));

    thisScene.addSprite(new EnemyShooter(-18150, -240, 0));

    thisScene.addSprite(new BatEnemy(-19600,1, 1));
    thisScene.addSprite(new BatEnemy(-20200,1));
    thisScene.addSprite(new BatEnemy(-20800,1, 1));

    thisScene.addSprite(new SpecialShot(-20250, -450, 0, 0));

    thisScene.addSprite(new EnemyShooter(-21150, -180, 0));

    thisScene.addSprite(new EnemyShooter(-22050, -420, 0));

    thisScene.addSprite(new BatEnemy(-23600,1));
    thisScene.addSprite(new BatEnemy(-24100,1));
    thisScene.addSprite(new BatEnemy(-24600,1));
    thisScene.addSprite(new BatEnemy(-25300,1, 1));
    thisScene.addSprite(new BatEnemy(-25800,0, 1));

    thisScene.addSprite(new SpecialShot(-23850, -400, 0, 0));
    thisScene.addSprite(new SpecialShot(-24750, -600, 0, 0));
    thisScene.addSprite(new SpecialShot(-25650, -700, 0, 0));
  }

}
