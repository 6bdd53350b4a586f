/*
 * Places a fixed stage over x -26000 to 0. It passes an inline table to buildCollisionGrid, then
 * adds special shots, bats, floating, wave and shooter enemies, and one energy item at hard-coded
 * points. It also calls the inherited spawnCircle and spawnEffectRing helpers. size stays 0
 * throughout and goes to every constructor that takes it. normal_x steps leftward within a group
 * and is reset at the start of the next.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ShortStage extends StageScene
{
  public ShortStage()
  {
    super();
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList terrain, SyncList starList, jp.ne.valrevex.util.andr_applet.game.GameHost thisScene)
  {
    buildCollisionGrid(terrain, new int[][]{{9, 3}, {6, 5}, {4, 2}, {8, 4}, {7, 5}, {4, 2}, {4, 3}, {8, 5}, {7, 3},
        {3, 5}, {7, 4}, {7, 3},{8, 4}, {8, 2}
    },false);
    int size = 0;

    int normal_x;

    // The cursor gives four shots at -2700, -3000, -3300 and -3600.
    normal_x = -2700;
    thisScene.addSprite(new SpecialShot(normal_x, -450, size, 0));
    thisScene.addSprite(new SpecialShot(normal_x-= 300, -450, size, 0));
    thisScene.addSprite(new SpecialShot(normal_x-= 300, -450, size, 0));
    thisScene.addSprite(new SpecialShot(normal_x-= 300, -450, size, 0));

    thisScene.addSprite(new BatEnemy(-4200, size));
    thisScene.addSprite(new FloatingEnemy(-4500, -1400, size, 1));

    spawnCircle(-5600, -650, 0, 4);

    thisScene.addSprite(new BatEnemy(-6400, size));
    thisScene.addSprite(new FloatingEnemy(-6700, -1400, size, 1));
    thisScene.addSprite(new FloatingEnemy(-7000, -1400,size));

    // The shooters land at -9300, -9900, -10200 and -10500. The first gap is 600, the others 300.
    normal_x = -9300;
    thisScene.addSprite(new EnemyShooter(normal_x, -360, size, 1));
    thisScene.addSprite(new EnemyShooter(normal_x -= 600, -360, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 300, -360, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 300, -360, size, 1));

    thisScene.addSprite(new BatEnemy(-10600, size));
    thisScene.addSprite(new FloatingEnemy(-10900, -1400,size));
    thisScene.addSprite(new FloatingEnemy(-11200, -1400,size));

    normal_x = -11400;

    // The wave enemies sit at -11400 and -11800.
    thisScene.addSprite(new WaveEnemy(normal_x, -240, size,1));
    thisScene.addSprite(new WaveEnemy(normal_x -= 400, -240, size));

    thisScene.addSprite(new BatEnemy(-13000, size));
    // The cursor is reset inside the call, giving -13300, -13600 and -13900.
    thisScene.addSprite(new SpecialShot(normal_x = -13300, -1400, size, 0));
    thisScene.addSprite(new SpecialShot(normal_x -= 300, -1400, size, 0));
    thisScene.addSprite(new SpecialShot(normal_x -= 300, -1400, size, 0));

    // Two circles share y -500 and the same last two arguments, 2200 apart.
    spawnCircle(-15600, -500, 1, 3);
    spawnCircle(-17800, -500, 1, 3);

    thisScene.addSprite(new BatEnemy(-18300, size));

    normal_x = -18600;
    thisScene.addSprite(new SpecialShot(normal_x, -1400, size, 0));
    thisScene.addSprite(new SpecialShot(normal_x -= 300, -1400, size, 0));

    thisScene.addSprite(new EnergyItem(-19200, -1300));

    normal_x = -20500;

    // Shooters and shots alternate 400 apart: shooters at -20500, -21300 and -22100, shots at
    // -20900 and -21700.
    thisScene.addSprite(new EnemyShooter(normal_x, -240, size,1));
    thisScene.addSprite(new SpecialShot(normal_x -= 400, -400, size, 0));
    thisScene.addSprite(new EnemyShooter(normal_x -= 400 , -240, size,1));
    thisScene.addSprite(new SpecialShot(normal_x -= 400, -400, size, 0));
    thisScene.addSprite(new EnemyShooter(normal_x -= 400 , -240, size,1));

    // This bat's x falls between the shot at -21300 and the one at -21700.
    thisScene.addSprite(new BatEnemy(-21500, size));

    normal_x = -21800;
    thisScene.addSprite(new SpecialShot(normal_x, -1400, size, 0,1));
    thisScene.addSprite(new SpecialShot(normal_x -= 300, -1400, size, 0));
    thisScene.addSprite(new SpecialShot(normal_x -= 300, -1400, size, 0));

    thisScene.addSprite(new BatEnemy(-23300, size));

    // The ring and the shot after it share the point (-23800, -900) through the reused cursor.
    spawnEffectRing(normal_x = -23800, -900, size, 7, 200, 0.02);
    thisScene.addSprite(new SpecialShot(normal_x, -900, size, 0,1));

    // This bat at -24300 is the farthest sprite, inside the -26000 bound.
    thisScene.addSprite(new BatEnemy(-24300, size));
  }

}
