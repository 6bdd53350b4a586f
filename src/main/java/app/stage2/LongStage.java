/*
 * Places a long fixed stage over x -29000 to 0. buildStage passes a terrain table to
 * buildCollisionGrid whose rows have one, two or four numbers. It then adds enemies, missiles and
 * five energy items at hard-coded points. The cursor normal_x is set inside constructor arguments.
 * "=" jumps it to an absolute x and "-=" steps it left, so each group's spacing shows in its
 * steps. size switches between 64 and 32 from section to section and applies to every sprite until
 * it is changed again.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.CaneEnemy;
import app.enemy.EnemyShooter;
import app.enemy.GhostEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LongStage extends StageScene
{
  public LongStage()
  {
    super();
    bounds = new int[]{-29000, 0};
  }

  @Override
  public void buildStage(SyncList terrain, SyncList starList, jp.ne.valrevex.util.andr_applet.game.GameHost thisScene)
  {
    // Starting at -700, the first three sprites land at -1100, -1300 and -1500.
    int normal_x = -700;

    // Rows of one, two and four values are mixed, and the table is passed on without change.
    int[][] waves = new int[][]{
        {8, 3}, {2, 16}, {2, 1, 16, 2},{600}, {2, 1, 3, 2}, {2, 16}, {1200}, {2, 13},{1200}, {2, 16}, {2, 1, 16, 1},
        {2, 1, 5, 2},{1200}, {2, 1, 11, 2}, {2, 11},{600}, {2, 14}, {900}, {2, 2, 12, 2}, {300},  {2, 1, 6, 2}, {2, 16},
        {2, 1, 6, 2}, {600}, {2, 5, 20, 2}, {2, 1, 20, 1}, {2, 10}, {1200}, {2, 12}, {1200},  {2, 1, 6, 2}, {2, 14},
        {600}, {2, 1, 21, 2}, {2, 4, 21, 1}, {2, 11},  {2, 1, 11, 2}, {1200}, {2, 1, 4, 2}, {2, 13}, {1200},
        {2, 1, 4, 2}, {2, 17}
          };
    buildCollisionGrid(terrain, waves, false);

    int size = 64;
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 400, -240, 1, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 200, -240, 1, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 200, -240, 1, size));

    // These use literal x values and leave the cursor at -1500.
    thisScene.addSprite(new SingleShotEnemy(-2100, -1020, 1, size));
    thisScene.addSprite(new SingleShotEnemy(-2700, -1020, 1, size));

    thisScene.addSprite(new GhostEnemy(-1400, size));

    // The assignment inside the argument sets the cursor to -2700 and passes that same value.
    EnergyItem item1 = new EnergyItem(normal_x= -2700, -860);
    thisScene.addSprite(item1);

    // Gives -3300 for the rock guarder, then heavy shooters at -3800 and -4000.
    thisScene.addSprite(new RockGuarder(normal_x = -3300, -900, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x = -3800, -240, 1, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 200, -240, 1, size));

    thisScene.addSprite(new GhostEnemy(normal_x = -4200, size));

    // The ghost sits at -4200 and the homing missile at -4600.
    thisScene.addSprite(new HomingMissile(normal_x -= 400, size));

    // The cursor jumps back right to -5100 after the rock guarder at -5300. The canes land at
    // -5100, -5400 and -5700, each 200 higher in y.
    thisScene.addSprite(new RockGuarder(normal_x = -5300, -900, size));
    thisScene.addSprite(new CaneEnemy(normal_x = -5100, -300, 1, size));
    thisScene.addSprite(new CaneEnemy(normal_x -= 300, -500, 1, size));
    thisScene.addSprite(new CaneEnemy(normal_x -= 300, -700, 1, size));

    // From here until size is set again, sprites are built with 32.
    size = 32;
    thisScene.addSprite(new HeavyShotEnemy(normal_x = -6200, -840, 1, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 200, -840, 1, size));

    thisScene.addSprite(new RockGuarder(normal_x = -6800, -900, size));
    thisScene.addSprite(new CaneEnemy(normal_x = -6900, -300, 1, size));
    thisScene.addSprite(new CaneEnemy(normal_x -= 300, -500, 1, size));
    thisScene.addSprite(new CaneEnemy(normal_x -= 300, -700, 1, size));

    // Gives -8100, -8400, -8700; the next group then restarts at -8600 and -8800, overlapping this
    // one.
    thisScene.addSprite(new SingleShotEnemy(normal_x = -8100, -1020, 1, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 300, -1020, 1, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 300, -1020, 1, size));

    thisScene.addSprite(new EnemyShooter(normal_x = -8600, -360, 1, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 200, -360, 1, size));

    thisScene.addSprite(new GhostEnemy(normal_x = -10200, size));
    // A ghost, a homing missile and a missile all start at x -10200.
    thisScene.addSprite(new HomingMissile(normal_x = -10200, size));
    thisScene.addSprite(new Missile(normal_x = -10200, -1200, size));

    thisScene.addSprite(new RockGuarder(normal_x = -9400, -800, size));

    thisScene.addSprite(new SingleShotEnemy(normal_x = -10500, -720, 1, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 300, -720, 1, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 300, -720, 1, size));

    // Both items sit low at y -200, near the groups at -8700 and -10500.
    EnergyItem item2 = new EnergyItem(normal_x= -8700, -200);
    thisScene.addSprite(item2);
    EnergyItem item3 = new EnergyItem(normal_x= -10500, -200);
    thisScene.addSprite(item3);

    size = 64;
    // Canes are spaced 400 apart at -12600, -13000 and -13400.
    thisScene.addSprite(new CaneEnemy(normal_x = -12600, -1400, 1, size));
    thisScene.addSprite(new CaneEnemy(normal_x -= 400, -1400, 1, size));
    thisScene.addSprite(new CaneEnemy(normal_x -= 400, -1400, 1, size));

    thisScene.addSprite(new EnemyShooter(normal_x = -12200, -900, 1, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 200, -900, 1, size));

    thisScene.addSprite(new SingleShotEnemy(normal_x = -13700, -900, 1, size));
    thisScene.addSprite(new SingleShotEnemy(normal_x -= 200, -900, 1, size));

    thisScene.addSprite(new HeavyShotEnemy(normal_x = -14600, -420, 1, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 200, -420, 1, size));

    thisScene.addSprite(new EnemyShooter(normal_x = -15200, -1020, 1, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 200, -1020, 1, size));
    // normal_x + 200 does not change the cursor. The cursor is -15400 after the shooters, so the
    // ghost lands at -15200, the same x as the first shooter.
    thisScene.addSprite(new GhostEnemy(normal_x + 200, size));

    EnergyItem item4 = new EnergyItem(normal_x= -15900, -200);
    thisScene.addSprite(item4);

    size = 32;

    // size 32 again; single shooters at -15800 and -16000.
    thisScene.addSprite(new SingleShotEnemy(normal_x = -15800, -420, 1, size));
    thisScene.addSprite(new SingleShotEnemy(normal_x -= 200, -420, 1, size));

    // Canes at -16800 (y -500) and -17200 (y -300).
    thisScene.addSprite(new CaneEnemy(normal_x = -16800, -500, 1, size));
    thisScene.addSprite(new CaneEnemy(normal_x -= 400, -300, 1, size));

    thisScene.addSprite(new HeavyShotEnemy(normal_x = -17600, -1260, 1, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 200, -1260, 1, size));

    // Canes at -18300, -18600 and -18900, rising from y -600 to -200.
    thisScene.addSprite(new CaneEnemy(normal_x = -18300, -600, 1, size));
    thisScene.addSprite(new CaneEnemy(normal_x -= 300, -400, 1, size));
    thisScene.addSprite(new CaneEnemy(normal_x -= 300, -200, 1, size));

    thisScene.addSprite(new EnemyShooter(normal_x = -19400, -780, 1, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 200, -780, 1, size));

    // Back to size 64 for the next stretch.
    size = 64;

    thisScene.addSprite(new CaneEnemy(normal_x = -20100, -700, 1, size));
    thisScene.addSprite(new CaneEnemy(normal_x -= 300, -500, 1, size));

    thisScene.addSprite(new SingleShotEnemy(normal_x = -21200, -420, 1, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 200, -420, 1, size));

    // The item's x falls just beyond the last two sprites, at -21200 and -21400.
    EnergyItem item5 = new EnergyItem(normal_x= -21300, -200);
    thisScene.addSprite(item5);

    thisScene.addSprite(new EnemyShooter(normal_x = -21800, -900, 1, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 200, -900, 1, size));

    thisScene.addSprite(new EnemyShooter(normal_x = -23000, -1320, 1, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 200, -1320, 1, size));

    // The ghost at -23600 and the missile at -23800 use absolute x values.
    thisScene.addSprite(new GhostEnemy(normal_x = -23600, size));

    thisScene.addSprite(new Missile(normal_x = -23800, -200, size));

    size = 32;
    thisScene.addSprite(new SingleShotEnemy(normal_x = -23700, -720, 1, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 300, -720, 1, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 300, -720, 1, size));

    // The missile takes the cursor as left by the group above: -23700, -24000, -24300, so it
    // starts at -24300.
    thisScene.addSprite(new HomingMissile(normal_x, size));

    thisScene.addSprite(new RockGuarder(normal_x = -25000, -700, size));

    // The cursor jumps back right from -25000 to -24300 for these canes.
    thisScene.addSprite(new CaneEnemy(normal_x = -24300, -300, 1, size));
    thisScene.addSprite(new CaneEnemy(normal_x -= 300, -500, 1, size));

    thisScene.addSprite(new SingleShotEnemy(normal_x = -26000, -300, 1, size));
    thisScene.addSprite(new HeavyShotEnemy(normal_x -= 200, -300, 1, size));

    thisScene.addSprite(new EnemyShooter(normal_x = -26600, -840, 1, size));
    thisScene.addSprite(new EnemyShooter(normal_x -= 200, -840, 1, size));

    thisScene.addSprite(new RockGuarder(normal_x = -27500, -700, size));

    // The last pair sits at -28400 and -28600, still inside the -29000 bound.
    thisScene.addSprite(new SingleShotEnemy(normal_x = -28400, -300, 1, size));
    thisScene.addSprite(new SingleShotEnemy(normal_x -= 200, -300, 1, size));
  }

}
