/*
 * Builds a fixed stage over x from -26000 to 0. buildStage passes a table of rows to
 * buildCollisionGrid, then adds enemies and one EnergyItem straight to the world at set
 * coordinates, from x -1100 to -24900. The items list is never read.
 */
package app.stage2;

import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class Stage02 extends StageScene {

  public Stage02() {
    bounds = new int[]{-26000, 0};
  }

  @Override
  public void buildStage(SyncList enemies, SyncList items, GameHost world) {
      //敵やアイテムをつくる。
      int[][] enemyData = new int[][]{
          {8, 2}, {6, 4}, {6, 6}, {1800}, {6, 8},
          {6, 6}, {6, 4}, {6, 2}, {1200}, {9, 5},
          {1, 12}, {600}, {4, 11}, {1800}, {4, 6},
          {4, 4}, {4, 2}
      };

      buildCollisionGrid(enemies, enemyData, false);

      GameHost s = world;

      // Three WaveEnemy triplets, 300 apart within each, start at x -1100, -2400 and -4200, with y
      // stepping -180, -300, -420.
      s.addSprite(new WaveEnemy(-1100.0, -180.0, 1, 1));
      s.addSprite(new WaveEnemy(-1400.0, -180.0, 1, 1));
      s.addSprite(new WaveEnemy(-1700.0, -180.0, 1, 1));


      s.addSprite(new WaveEnemy(-2400.0, -300.0, 1, 1));
      s.addSprite(new WaveEnemy(-2700.0, -300.0, 1, 1));
      s.addSprite(new WaveEnemy(-3000.0, -300.0, 1, 1));

      // Each FloatingEnemy pair takes the x of the last WaveEnemy in the triplet before it, 400
      // apart in y; the second pair uses the four-argument form.
      s.addSprite(new FloatingEnemy(-3000.0, -1300.0, 1));
      s.addSprite(new FloatingEnemy(-3000.0, -900.0, 1));


      s.addSprite(new WaveEnemy(-4200.0, -420.0, 1, 1));
      s.addSprite(new WaveEnemy(-4500.0, -420.0, 1, 1));
      s.addSprite(new WaveEnemy(-4800.0, -420.0, 1, 1));

      s.addSprite(new FloatingEnemy(-4800.0, -1400.0, 1, 1));
      s.addSprite(new FloatingEnemy(-4800.0, -1000.0, 1, 1));

      // SpecialShot every 400 in x, alternating y -300 and -400.
      s.addSprite(new SpecialShot(-5700.0, -300.0, 1, 0));
      s.addSprite(new SpecialShot(-6100.0, -400.0, 1, 0));
      s.addSprite(new SpecialShot(-6500.0, -300.0, 1, 0));
      s.addSprite(new SpecialShot(-6900.0, -400.0, 1, 0));


      // Formations put EnemyShooter at both ends and WaveEnemy between, with y stepping -540,
      // -420, -300, -180. From -9300 on, the shooters take a fourth argument 1. At -9900 and
      // -13500 an AimingShooter sits at the formation's centre x.
      s.addSprite(new EnemyShooter(-7500.0, -540.0, 0));
      s.addSprite(new WaveEnemy(-7900.0, -540.0, 1, 1));
      s.addSprite(new WaveEnemy(-8300.0, -540.0, 1, 1));
      s.addSprite(new EnemyShooter(-8700.0, -540.0, 0));

      s.addSprite(new EnemyShooter(-9300.0, -420.0, 0, 1));
      s.addSprite(new WaveEnemy(-9700.0, -420.0, 1, 1));
      s.addSprite(new AimingShooter(-9900.0, -1000.0));
      s.addSprite(new WaveEnemy(-10100.0, -420.0, 1, 1));
      s.addSprite(new EnemyShooter(-10500.0, -420.0, 0, 1));


      s.addSprite(new EnemyShooter(-11100.0, -300.0, 0, 1));
      s.addSprite(new WaveEnemy(-11500.0, -300.0, 1, 1));
      s.addSprite(new WaveEnemy(-11900.0, -300.0, 1, 1));
      s.addSprite(new EnemyShooter(-12300.0, -300.0, 0, 1));

      s.addSprite(new EnemyShooter(-12900.0, -180.0, 0, 1));
      s.addSprite(new WaveEnemy(-13300.0, -180.0, 1, 1));
      s.addSprite(new AimingShooter(-13500.0, -1200.0, 1));
      s.addSprite(new WaveEnemy(-13700.0, -180.0, 1, 1));
      s.addSprite(new EnemyShooter(-14100.0, -180.0, 0, 1));

      GameSprite item = new EnergyItem(-15000.0, -300.0);
      s.addSprite(item);


      s.addSprite(new WaveEnemy(-16000.0, -360.0, 1));
      s.addSprite(new WaveEnemy(-16300.0, -360.0, 1, 1));
      s.addSprite(new WaveEnemy(-16600.0, -360.0, 1));
      s.addSprite(new EnemyShooter(-16800.0, -360.0, 0, 1));

      s.addSprite(new WaveEnemy(-17200.0, -360.0, 1, 1));
      s.addSprite(new WaveEnemy(-17500.0, -360.0, 1));
      s.addSprite(new WaveEnemy(-17700.0, -360.0, 1, 1));


      // Six SpecialShot stacked at x -18900, y -300 to -1300 every 200; the three from -300 to
      // -700 take the trailing 1.
      s.addSprite(new SpecialShot(-18900.0, -300.0, 0, 0, 1));
      s.addSprite(new SpecialShot(-18900.0, -500.0, 0, 0, 1));
      s.addSprite(new SpecialShot(-18900.0, -700.0, 0, 0, 1));

      s.addSprite(new SpecialShot(-18900.0, -900.0, 0, 0));
      s.addSprite(new SpecialShot(-18900.0, -1100.0, 0, 0));
      s.addSprite(new SpecialShot(-18900.0, -1300.0, 0, 0));

      // Missiles step 100 left and y 600 lower each: -200, -800, -1400.
      s.addSprite(new Missile(-20800.0, -200.0, 1));
      s.addSprite(new Missile(-20900.0, -800.0, 1));
      s.addSprite(new Missile(-21000.0, -1400.0, 1));

      s.addSprite(new EnemyShooter(-22800.0, -420.0, 0));
      s.addSprite(new WaveEnemy(-23800.0, -300.0, 1, 1));
      s.addSprite(new AimingShooter(-24000.0, -1100.0, 1));
      s.addSprite(new WaveEnemy(-24200.0, -300.0, 1, 1));
      // The last sprite is at x -24900, 1100 short of the -26000 bound.
      s.addSprite(new EnemyShooter(-24900.0, -180.0, 0));
  }
}
