/*
 * Builds a fixed stage spanning x from -26000 to 0. buildStage hands a table of rows to
 * buildCollisionGrid, then adds each enemy and item straight to the world at set coordinates.
 * These run roughly from x -1200 toward -25200, and the items list is not read.
 */
package app.stage2;

import app.enemy.AimingShooter;
import app.enemy.Missile;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * ステージデータを作成するクラス
 *
 */
public class Stage01 extends StageScene {

    public Stage01() {
        bounds = new int[]{-26000, 0};
    }

    /**
     * 敵とアイテムを配置する
     *
     * @param enemies ステージのスプライトリスト
     * @param items   使わない
     * @param world   敵やアイテムの追加先
     **/
    @Override
    public void buildStage(SyncList enemies, SyncList items, GameHost world) {
        // Rows hold either two values or a single one such as 2400 or 1800; the table is passed
        // whole with false and its rows are not read here.
        int[][] enemyData = new int[][]{
                {10, 2}, {8, 3},
                {8, 2}, {2400},
                {8, 3}, {8, 5},
                {8, 3}, {1800},
                {7, 3}, {7, 7},
                {7, 3}
        };
        buildCollisionGrid(enemies, enemyData, false);

        //これ以降のステージは敵やアイテムにかんするもの
        GameHost stageSprites = world;

        // Six WaveEnemy at y -180 or -240; the last three are 400 apart.
        stageSprites.addSprite(new WaveEnemy(-1200.0, -180.0, 0));
        stageSprites.addSprite(new WaveEnemy(-2800.0, -240.0, 0));
        stageSprites.addSprite(new WaveEnemy(-3600.0, -240.0, 0));
        stageSprites.addSprite(new WaveEnemy(-5200.0, -180.0, 0));
        stageSprites.addSprite(new WaveEnemy(-5600.0, -180.0, 0));
        stageSprites.addSprite(new WaveEnemy(-6000.0, -180.0, 0));

        // Three FloatingEnemy step 300 left while y rises by 100, from (-3200, -1400) to (-3800,
        // -1200).
        stageSprites.addSprite(new FloatingEnemy(-3200.0, -1400.0, 1));
        stageSprites.addSprite(new FloatingEnemy(-3500.0, -1300.0, 1));
        stageSprites.addSprite(new FloatingEnemy(-3800.0, -1200.0, 1));

        stageSprites.addSprite(new AimingShooter(-4900.0, -1000.0, 1));

        // Six SpecialShot form a diagonal, each 200 further left with y 200 higher, from (-7500,
        // -1400) to (-8500, -400). Only the third and fourth use the five-argument form ending in
        // 1.
        stageSprites.addSprite(new SpecialShot(-7500.0, -1400.0, 0, 0));
        stageSprites.addSprite(new SpecialShot(-7700.0, -1200.0, 0, 0));
        stageSprites.addSprite(new SpecialShot(-7900.0, -1000.0, 0, 0, 1));
        stageSprites.addSprite(new SpecialShot(-8100.0, -800.0, 0, 0, 1));
        stageSprites.addSprite(new SpecialShot(-8300.0, -600.0, 0, 0));
        stageSprites.addSprite(new SpecialShot(-8500.0, -400.0, 0, 0));

        stageSprites.addSprite(new EnergyItem(-7600.0, -300.0));

        // Triplets of WaveEnemy 400 apart; the third argument alternates 0, 1, 0 here and 1, 0, 1
        // in the next triplet.
        stageSprites.addSprite(new WaveEnemy(-9900.0, -240.0, 0));
        stageSprites.addSprite(new WaveEnemy(-10300.0, -240.0, 1));
        stageSprites.addSprite(new WaveEnemy(-10700.0, -240.0, 0));

        stageSprites.addSprite(new WaveEnemy(-12400.0, -360.0, 1));
        stageSprites.addSprite(new WaveEnemy(-12800.0, -360.0, 0));
        stageSprites.addSprite(new WaveEnemy(-13200.0, -360.0, 1));

        stageSprites.addSprite(new SpecialShot(-13000.0, -1400.0, 0, 0));
        stageSprites.addSprite(new SpecialShot(-13400.0, -1200.0, 0, 0));
        stageSprites.addSprite(new SpecialShot(-13700.0, -1000.0, 0, 0));

        stageSprites.addSprite(new WaveEnemy(-14800.0, -240.0, 1));
        stageSprites.addSprite(new WaveEnemy(-15200.0, -240.0, 1));
        stageSprites.addSprite(new WaveEnemy(-15600.0, -240.0, 1));

        stageSprites.addSprite(new SpecialShot(-15400.0, -1400.0, 0, 0));
        stageSprites.addSprite(new SpecialShot(-15800.0, -1200.0, 0, 0, 1));
        stageSprites.addSprite(new SpecialShot(-16100.0, -1000.0, 0, 0));

        GameSprite item = new EnergyItem(-17200.0, -500.0);
        stageSprites.addSprite(item);

        // Two columns of SpecialShot at x -17400 and -18000, y -300 and -500; the one at -500 in
        // each column takes the trailing 1.
        stageSprites.addSprite(new SpecialShot(-17400.0, -300.0, 0, 0));
        stageSprites.addSprite(new SpecialShot(-17400.0, -500.0, 0, 0, 1));
        stageSprites.addSprite(new SpecialShot(-18000.0, -300.0, 0, 0));
        stageSprites.addSprite(new SpecialShot(-18000.0, -500.0, 0, 0, 1));


        // Two Missile share x -17000 at y 0 and -800, 200 right of the item at -17200.
        stageSprites.addSprite(new Missile(-17000.0, 0.0, 1));
        stageSprites.addSprite(new Missile(-17000.0, -800.0, 1));

        stageSprites.addSprite(new WaveEnemy(-19200.0, -240.0, 1));
        stageSprites.addSprite(new WaveEnemy(-19500.0, -240.0, 1));
        stageSprites.addSprite(new WaveEnemy(-19800.0, -240.0, 1));

        // Shares x -19800 with the last WaveEnemy of the triplet, but y is 960 lower (-1200
        // against -240).
        stageSprites.addSprite(new AimingShooter(-19800.0, -1200.0, 1));

        stageSprites.addSprite(new WaveEnemy(-21100.0, -480.0, 1));
        stageSprites.addSprite(new WaveEnemy(-21400.0, -480.0, 1));
        stageSprites.addSprite(new WaveEnemy(-21700.0, -480.0, 1));

        stageSprites.addSprite(new AimingShooter(-21700.0, -1300.0, 1));

        stageSprites.addSprite(new WaveEnemy(-23500.0, -240.0, 1));
        stageSprites.addSprite(new WaveEnemy(-23800.0, -240.0, 1));
        stageSprites.addSprite(new WaveEnemy(-24100.0, -240.0, 1));

        // The last group ends at x -25200, 800 short of the -26000 bound.
        stageSprites.addSprite(new SpecialShot(-24700.0, -1400.0, 0, 0, 1));
        stageSprites.addSprite(new SpecialShot(-24800.0, -1200.0, 0, 0, 1));
        stageSprites.addSprite(new SpecialShot(-25200.0, -400.0, 0, 0, 1));

    }

}
