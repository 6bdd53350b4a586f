/*
 * Builds a stage spanning x from -26000 to 0. buildStage hands buildCollisionGrid an ordered row
 * list, then places floating enemies, special shots, missiles and one damage pickup. It also makes
 * four spawnBurst calls, at x -500, -18600, -20700 and -24600.
 */
package stage;

import app.actors.DamageItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

// ステージクラスです。
public class ForestStage2 extends StageScene {
    // コンストラクタです。
    public ForestStage2() {
        // 横の範囲を設定します。(-26000～0)
        bounds = new int[] {-26000, 0};
    }

    // ステージを構築します。
    @Override
    public void buildStage(SyncList tiles, SyncList decor, GameHost stage) {
        // Rows are either pairs or single values (1200 or 900). buildCollisionGrid receives them
        // in this order, so moving one shifts all the rest.
        buildCollisionGrid(tiles, new int[][] {
            {8, 3}, {3,17}, {4,9}, {4, 3}, {4, 7}, {3,17}, {1200}, {4, 2}, {4,5}, {4, 9}, {4,15}, {4, 7}, 
            {3, 3}, {1200}, {3, 3}, {4, 7}, {4,15}, {900}, {3,15}, {3, 7}, {1200}, {3, 6}, {3,10}, {3, 17}}, false);

        // spawnBurst gets 0 and 3 here and at -18600 and -20700; only the last call, at -24600,
        // passes 4.
        spawnBurst(-500, -1200, 0, 3);
        stage.addActor(new SpecialShot(-3000, -1400, 1, 0));
        // Seven FloatingEnemies step left by 400 from x -3400 to -5800, with y going to -400 at
        // -4600 and back to -1000. They sit between SpecialShots at -3000 and -6200.
        stage.addActor(new FloatingEnemy(-3400, -1000, 1));
        stage.addActor(new FloatingEnemy(-3800, -700, 1));
        stage.addActor(new FloatingEnemy(-4200, -500, 1));
        stage.addActor(new FloatingEnemy(-4600, -400, 1));
        stage.addActor(new FloatingEnemy(-5000, -500, 1));
        stage.addActor(new FloatingEnemy(-5400, -700, 1));
        stage.addActor(new FloatingEnemy(-5800, -1000, 1));
        stage.addActor(new SpecialShot(-6200, -1300, 1, 0));
        // These two Missiles are added after the shot at x -6200, even though their x values fall
        // inside the run above.
        stage.addActor(new Missile(-3900, -1200));
        stage.addActor(new Missile(-5100, -800));
        stage.addActor(new DamageItem(-7500, -700));
        stage.addActor(new SpecialShot(-8400, -400, 1, 0));
        stage.addActor(new FloatingEnemy(-8800, -500, 1));
        stage.addActor(new SpecialShot(-9200, -700, 1, 0));
        stage.addActor(new FloatingEnemy(-9600, -1000, 1));
        stage.addActor(new SpecialShot(-10000, -1400, 1, 0));
        stage.addActor(new Missile(-10800, -1300));
        stage.addActor(new FloatingEnemy(-11400, -800, 1));
        stage.addActor(new SpecialShot(-11800, -900, 1, 0));
        stage.addActor(new FloatingEnemy(-12200, -1100, 1));
        stage.addActor(new SpecialShot(-12600, -1400, 1, 0));
        stage.addActor(new Missile(-12600, -1200));
        stage.addActor(new SpecialShot(-13200, -1400, 1, 0));
        stage.addActor(new Missile(-13800, -100));
        stage.addActor(new FloatingEnemy(-14400, -1400, 1));
        stage.addActor(new Missile(-15000, -400));
        stage.addActor(new SpecialShot(-15900, -300, 1, 0));
        stage.addActor(new FloatingEnemy(-16300, -400, 1));
        stage.addActor(new SpecialShot(-16700, -600, 1, 0));
        stage.addActor(new FloatingEnemy(-17100, -900, 1));
        stage.addActor(new SpecialShot(-17500, -1300, 1, 0));
        spawnBurst(-18600, -1200, 0, 3);
        stage.addActor(new Missile(-19800, -400));
        stage.addActor(new Missile(-19800, -600));
        // At x -20250, FloatingEnemy and SpecialShot alternate down a column, with y running from
        // -1100 to -300 in steps of 200.
        stage.addActor(new FloatingEnemy(-20250, -1100, 1));
        stage.addActor(new SpecialShot(-20250, -900, 1, 0));
        stage.addActor(new FloatingEnemy(-20250, -700, 1));
        stage.addActor(new SpecialShot(-20250, -500, 1, 0));
        stage.addActor(new FloatingEnemy(-20250, -300, 1));
        spawnBurst(-20700, -1200, 0, 3);
        stage.addActor(new SpecialShot(-21900, -600, 1, 0));
        stage.addActor(new SpecialShot(-22200, -600, 1, 0));
        // Missiles come in pairs that share an x value, at -19800, -22500 and -23700.
        stage.addActor(new Missile(-22500, -100));
        stage.addActor(new Missile(-22500, -500));
        stage.addActor(new SpecialShot(-22900, -300, 1, 0));
        stage.addActor(new SpecialShot(-23300, -300, 1, 0));
        stage.addActor(new Missile(-23700, -400));
        stage.addActor(new Missile(-23700, -800));
        spawnBurst(-24600, -1100, 0, 4);
    }
}
