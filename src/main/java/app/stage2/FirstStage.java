/*
 * Builds a stage in one pass. The constructor sets bounds, and buildStage feeds a thirteen-row
 * table to buildCollisionGrid with lastLayer before adding special shots, missiles, shooters,
 * floating enemies and an energy item to stage at fixed coordinates. All x values used lie between
 * -22800 and -600, inside the pair assigned to bounds.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class FirstStage extends StageScene {

    public FirstStage() {
        bounds = new int[]{-24000, 0};
    }

    @Override
    public void buildStage(SyncList lastLayer, SyncList lastLayer2, GameHost stage) {
        // Rows hold either two values or one; the three single-value rows 2100, 1500 and 1200
        // separate the two-value runs.
        int[][] table = new int[][]{
                {9, 3},
                {6, 6},
                {11, 3},
                {2100},
                {4, 11},
                {1500},
                {5, 3},
                {7, 5},
                {8, 3},
                {1200},
                {4, 9},
                {5, 3},
                {4, 9}};
        buildCollisionGrid(lastLayer, table, false);

        stage.add(new SpecialShot(-600, -1300, 0, 0));
        stage.add(new SpecialShot(-900, -1300, 0, 0));
        stage.add(new SpecialShot(-1200, -1250, 0, 0, 1));

        stage.add(new SpecialShot(-1500, -1050, 0, 0));
        stage.add(new SpecialShot(-1800, -700, 0, 0, 1));

        // Both missiles share x -2400 and differ only in height and in whether the trailing
        // argument 1 is passed.
        stage.add(new Missile(-2400, -100, 1));
        stage.add(new Missile(-2400, -1500));

        stage.add(new EnemyShooter(-4400, -240, 0));
        stage.add(new EnemyShooter(-6700, -240, 0));

        // Four floating enemies form a diamond centred on (-5900, -900): the left and right points
        // are 400 away in x, and the top and bottom points are 300 away in y.
        stage.add(new FloatingEnemy(-5500, -900, 1, 1));
        stage.add(new FloatingEnemy(-5900, -1200, 1));
        stage.add(new FloatingEnemy(-5900, -600, 1));
        stage.add(new FloatingEnemy(-6300, -900, 1, 1));

        stage.add(new SpecialShot(-9000, -1100, 0, 0, 1));
        stage.add(new SpecialShot(-8800, -900, 0, 0));
        stage.add(new SpecialShot(-8600, -700, 0, 0, 1));
        stage.add(new FloatingEnemy(-8400, -500, 0));
        stage.add(new SpecialShot(-8200, -300, 0, 0, 1));

        // From x -12400 to -15600, at every 400 units, floating-enemy pairs and special-shot pairs
        // alternate, each pair symmetric about y = -900. The gap closes from 800 (-500 and -1300)
        // down to a single enemy at -14000, then reopens to 800 at -15600.
        stage.add(new FloatingEnemy(-12400, -500, 0, 1));
        stage.add(new FloatingEnemy(-12400, -1300, 0, 1));

        stage.add(new SpecialShot(-12800, -600, 0, 0));
        stage.add(new SpecialShot(-12800, -1200, 0, 0));

        stage.add(new FloatingEnemy(-13200, -700, 0, 1));
        stage.add(new FloatingEnemy(-13200, -1100, 0, 1));

        stage.add(new SpecialShot(-13600, -800, 0, 0));
        stage.add(new SpecialShot(-13600, -1000, 0, 0));

        stage.add(new FloatingEnemy(-14000, -900, 0, 1));

        stage.add(new SpecialShot(-14400, -1000, 0, 0));
        stage.add(new SpecialShot(-14400, -800, 0, 0));

        stage.add(new FloatingEnemy(-14800, -1100, 0, 1));
        stage.add(new FloatingEnemy(-14800, -700, 0, 1));

        stage.add(new SpecialShot(-15200, -1200, 0, 0));
        stage.add(new SpecialShot(-15200, -600, 0, 0));

        stage.add(new FloatingEnemy(-15600, -1300, 0, 1));
        stage.add(new FloatingEnemy(-15600, -500, 0, 1));

        // These three shooters are 1800 apart across the same x range.
        stage.add(new EnemyShooter(-12750, -240, 0));
        stage.add(new EnemyShooter(-14550, -360, 0));
        stage.add(new EnemyShooter(-16350, -240, 0));

        stage.add(new EnergyItem(-18600, -400));
        stage.add(new Missile(-18800, -200));
        stage.add(new Missile(-18800, -1300, 1));

        // In each floating-enemy triple the middle member is 300 further along in x and 200 more
        // negative in y, and it omits the trailing 1.
        stage.add(new FloatingEnemy(-19500, -1200, 0, 1));
        stage.add(new FloatingEnemy(-19800, -1400, 0));
        stage.add(new FloatingEnemy(-20100, -1200, 0, 1));

        stage.add(new EnemyShooter(-20800, -240, 0));
        stage.add(new EnemyShooter(-21150, -240, 0));
        stage.add(new EnemyShooter(-21500, -240, 0));
        stage.add(new FloatingEnemy(-22200, -1200, 0, 1));
        stage.add(new FloatingEnemy(-22500, -1400, 0));
        stage.add(new FloatingEnemy(-22800, -1200, 0, 1));

    }
}
