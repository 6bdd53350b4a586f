/*
 * Builds a stage in one pass. The constructor sets bounds, and buildStage passes a table of one-
 * and two-value rows to buildCollisionGrid with lastLayer, then adds missiles, floating enemies,
 * special shots, shooters and energy items to stage at fixed coordinates. All x values used fall
 * between -25600 and -1200, inside the pair assigned to bounds. Every shooter here is created with
 * 0 and 1 as its last two arguments.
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

public class ThirdStage extends StageScene {
    public ThirdStage() {
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList lastLayer, SyncList lastLayer2, GameHost stage) {
        // Runs of two-value rows starting with 3 or 4 have second values that fall and rise
        // symmetrically, such as 9, 5, 2, 5, 9 and 9, 7, 5, 3, 5, 7, 9. The single values 1200,
        // 1200 and 900 sit between runs.
        int[][] table = new int[][]{
                {9, 3},
                {3, 9},
                {3, 5},
                {3, 2},
                {3, 5},
                {3, 9},
                {1200},
                {3, 15},

                {3, 9},
                {3, 4},
                {3, 9},
                {3, 15},
                {1200},
                {4, 9},

                {4, 7},
                {4, 5},
                {4, 3},
                {4, 5},
                {4, 7},
                {4, 9},

                {900},
                {3, 15},
                {3, 9},
                {3, 4}
        };
        buildCollisionGrid(lastLayer, table, false);

        stage.add(new Missile(-1200, -600, 1));
        stage.add(new Missile(-1200, -1300, 1));

        // The floating enemies and special shots from x -2900 to -5700 mirror each other about x =
        // -4300: the y steps -950, -1100, -1250 on one side appear in reverse on the other.
        stage.add(new FloatingEnemy(-2900, -950, 0, 1));

        stage.add(new SpecialShot(-3300, -1100, 0, 0, 1));

        stage.add(new FloatingEnemy(-3700, -1250, 0, 1));

        stage.add(new FloatingEnemy(-4900, -1250, 0, 1));

        stage.add(new SpecialShot(-5300, -1100, 0, 0, 1));

        stage.add(new FloatingEnemy(-5700, -950, 0, 1));

        // The three shooters are 900 apart and alternate in y between -360 and -180.
        stage.add(new EnemyShooter(-3450, -360, 0, 1));
        stage.add(new EnemyShooter(-4350, -180, 0, 1));
        stage.add(new EnemyShooter(-5250, -360, 0, 1));

        stage.add(new EnergyItem(-7200, -400));

        // Three triples of special shots, each spaced 300 apart in x, are separated by single
        // missiles; the middle triple sits at y -1300 and the outer two at -1400.
        stage.add(new SpecialShot(-8100, -1400, 0, 0, 1));
        stage.add(new SpecialShot(-8400, -1400, 0, 0, 1));
        stage.add(new SpecialShot(-8700, -1400, 0, 0, 1));

        stage.add(new Missile(-9200, -800, 1));

        stage.add(new SpecialShot(-9900, -1300, 0, 0, 1));
        stage.add(new SpecialShot(-10200, -1300, 0, 0, 1));
        stage.add(new SpecialShot(-10500, -1300, 0, 0, 1));

        stage.add(new Missile(-11000, -1400, 1));

        stage.add(new SpecialShot(-11700, -1400, 0, 0, 1));
        stage.add(new SpecialShot(-12000, -1400, 0, 0, 1));
        stage.add(new SpecialShot(-12300, -1400, 0, 0, 1));

        // Shooters come in pairs 300 apart, and the pairs alternate between y -600 and -300.
        stage.add(new EnemyShooter(-9000, -600, 0, 1));
        stage.add(new EnemyShooter(-9300, -600, 0, 1));
        stage.add(new EnemyShooter(-9900, -300, 0, 1));
        stage.add(new EnemyShooter(-10200, -300, 0, 1));
        stage.add(new EnemyShooter(-10800, -600, 0, 1));
        stage.add(new EnemyShooter(-11100, -600, 0, 1));

        stage.add(new EnergyItem(-12900, -300));

        stage.add(new EnemyShooter(-14100, -600, 0, 1));

        stage.add(new EnemyShooter(-15100, -480, 0, 1));
        stage.add(new EnemyShooter(-15500, -480, 0, 1));
        // Each missile pair takes the x midway between its neighbouring shooters, for example
        // -15300 between -15100 and -15500, and -17700 between -17500 and -17900.
        stage.add(new Missile(-15300, -900, 1));
        stage.add(new Missile(-15300, -100, 1));

        stage.add(new EnemyShooter(-16500, -360, 0, 1));
        stage.add(new EnemyShooter(-17500, -240, 0, 1));
        stage.add(new EnemyShooter(-17900, -240, 0, 1));
        stage.add(new Missile(-17700, -1400, 1));
        stage.add(new Missile(-17700, -300, 1));

        stage.add(new EnemyShooter(-18900, -360, 0, 1));
        stage.add(new EnemyShooter(-19900, -480, 0, 1));
        stage.add(new EnemyShooter(-20300, -480, 0, 1));
        stage.add(new EnemyShooter(-21300, -600, 0, 1));

        // The last two groups repeat one layout: two floating enemies 600 apart, with a special
        // shot midway and 300 more negative in y. In the second group those three are moved 1000
        // further in x and 300 toward zero in y.
        stage.add(new FloatingEnemy(-24000, -700, 1, 1));
        stage.add(new SpecialShot(-24300, -1000, 1, 0, 1));
        stage.add(new FloatingEnemy(-24600, -700, 1, 1));
        stage.add(new EnemyShooter(-24150, -600, 0, 1));

        stage.add(new FloatingEnemy(-25000, -400, 1, 1));
        stage.add(new SpecialShot(-25300, -700, 1, 0, 1));
        stage.add(new FloatingEnemy(-25600, -400, 1, 1));
        stage.add(new EnemyShooter(-25050, -300, 0, 1));
    }
}
