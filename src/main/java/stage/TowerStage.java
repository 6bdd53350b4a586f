/*
 * Builds a stage spanning x from -26000 to 0. buildStage passes an ordered row list to
 * buildCollisionGrid, then adds fish and floating enemies, special shots, missiles, one damage
 * pickup and one energy pickup at fixed coordinates.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.FishEnemy2;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

// ステージクラスです。
public class TowerStage extends StageScene {
    // コンストラクタです。
    public TowerStage() {
        // 横の範囲を設定します。(-26000～0)
        bounds = new int[] {-26000, 0};
    }

    // ステージを構築します。
    @Override
    public void buildStage(SyncList tiles, SyncList decor, GameHost stage) {
        // The list mixes pairs, four-value rows ending in 13, 0, and single values of 900, 1800
        // and 1200. Entries go to buildCollisionGrid in this order, so each one's position
        // matters.
        buildCollisionGrid(tiles, new int[][] {
            {8, 3}, {900}, {3,15}, {3, 2}, {3,15}, {3, 3,13, 0}, {3, 3}, {1800}, {3, 3,13,0},
            {3, 3}, {3,15}, {3, 2}, {3,15}, {1200}, {7,19}, {900}, {7, 19}, {1200},
            {3, 8}, {2, 16}, {3, 8}, {2, 12}, {3, 3}, {2,14}, {3, 3}, {2, 17}, {4, 2}}, false);

        // Enemies here come both with and without a trailing 1; this FishEnemy2 has it, while the
        // one at -5400 does not.
        stage.addActor(new FishEnemy2(-1500, -240, 0, 1));
        stage.addActor(new Missile(-1900, -200, 1));
        stage.addActor(new Missile(-1900, -1100));
        stage.addActor(new FishEnemy2(-3150, -960, 0, 1));
        stage.addActor(new SpecialShot(-3150, -1400, 1, 0, 1));
        stage.addActor(new FishEnemy2(-4050, -180, 0, 1));
        stage.addActor(new FloatingEnemy(-4050, -600, 1, 1));
        stage.addActor(new SpecialShot(-5000, -1400, 1, 0, 1));
        stage.addActor(new FishEnemy2(-5400, -960, 0));
        stage.addActor(new SpecialShot(-5800, -1400, 1, 0, 1));
        stage.addActor(new FishEnemy2(-5850, -240, 0));
        stage.addActor(new Missile(-7200, -900, 1));
        stage.addActor(new Missile(-7200, -300, 1));
        stage.addActor(new FishEnemy2(-8550, -240, 0));
        stage.addActor(new SpecialShot(-8500, -1400, 1, 0, 1));
        stage.addActor(new FishEnemy2(-9000, -960, 0));
        stage.addActor(new SpecialShot(-9500, -1400, 1, 0, 1));
        // FloatingEnemy, SpecialShot and DamageItem share x -10350, at y -800, -600 and -400.
        stage.addActor(new FloatingEnemy(-10350, -800, 1, 1));
        stage.addActor(new SpecialShot(-10350, -600, 1, 0, 1));
        stage.addActor(new DamageItem(-10350, -400));
        // Six FloatingEnemies run from x -13200 to -14700 at y -1400, 300 apart, and the middle
        // two omit the trailing 1.
        stage.addActor(new FloatingEnemy(-13200, -1400, 1, 1));
        stage.addActor(new FloatingEnemy(-13500, -1400, 1, 1));
        stage.addActor(new FloatingEnemy(-13800, -1400, 1));
        stage.addActor(new FloatingEnemy(-14100, -1400, 1));
        stage.addActor(new FloatingEnemy(-14400, -1400, 1, 1));
        stage.addActor(new FloatingEnemy(-14700, -1400, 1, 1));
        stage.addActor(new Missile(-15300, -500, 1));
        stage.addActor(new Missile(-15300, -1400, 1));
        stage.addActor(new EnergyItem(-15450, -300));
        // Six SpecialShots repeat the same 300-step spacing from -16200 to -17700, and again the
        // middle two lack the trailing 1.
        stage.addActor(new SpecialShot(-16200, -1400, 1, 0, 1));
        stage.addActor(new SpecialShot(-16500, -1400, 1, 0, 1));
        stage.addActor(new SpecialShot(-16800, -1400, 1, 0));
        stage.addActor(new SpecialShot(-17100, -1400, 1, 0));
        stage.addActor(new SpecialShot(-17400, -1400, 1, 0, 1));
        stage.addActor(new SpecialShot(-17700, -1400, 1, 0, 1));
        stage.addActor(new FishEnemy2(-19650, -540, 0, 1));
        stage.addActor(new SpecialShot(-20400, -1400, 1, 0, 1));
        stage.addActor(new FishEnemy2(-21150, -540, 0));
        stage.addActor(new FloatingEnemy(-21900, -1400, 1, 1));
        // Three Missiles share x -22650, and only the one at y -1400 omits the trailing 1.
        stage.addActor(new Missile(-22650, -100, 1));
        stage.addActor(new Missile(-22650, -600, 1));
        stage.addActor(new Missile(-22650, -1400));
        stage.addActor(new FloatingEnemy(-23400, -1400, 1));
        stage.addActor(new FishEnemy2(-24150, -240, 0, 1));
        stage.addActor(new SpecialShot(-24900, -1400, 1, 0, 1));
        stage.addActor(new FishEnemy2(-25500, -180, 0, 1));
    }
}
