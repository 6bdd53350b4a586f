/*
 * Builds a stage spanning x from -26000 to 0. buildStage passes an ordered row list to
 * buildCollisionGrid, then adds floating and fish enemies, special shots, missiles and two pickups
 * at fixed coordinates. Every FloatingEnemy and FishEnemy2 here gets 0 as its third argument, and
 * some FloatingEnemies add a fourth value of 1.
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
public class RuinsStage extends StageScene {
    // コンストラクタです。
    public RuinsStage() {
        // 横の範囲を設定します。(-26000～0)
        bounds = new int[] {-26000, 0};
    }

    // ステージを構築します。
    @Override
    public void buildStage(SyncList tiles, SyncList decor, GameHost stage) {
        // Single-value rows (1500, 1200, 900) sit between the pairs. The list is passed in this
        // order, so reordering it changes what each position receives.
        buildCollisionGrid(tiles, new int[][] {
            {8, 3}, {3,12}, {3, 7}, {3, 3}, {6, 1}, {1500}, {3, 17}, {3,10}, {3, 5},
            {5, 2}, {4, 1}, {1200}, {4, 3}, {3, 7}, {6, 9}, {4,12}, {3, 14}, {900}, {3, 9}, {3,5}, {4, 2}, {4, 3}, {3, 7}}, false);

        stage.addActor(new FloatingEnemy(-2250, -910, 0));
        stage.addActor(new FloatingEnemy(-3150, -610, 0));
        // FloatingEnemy, SpecialShot and Missile each appear both with and without one extra
        // trailing 1; this FloatingEnemy has it, while the one at -3150 does not.
        stage.addActor(new FloatingEnemy(-4050, -370, 0, 1));
        stage.addActor(new FloatingEnemy(-5100, -250, 0));
        stage.addActor(new SpecialShot(-5700, -250, 0, 0, 1));
        stage.addActor(new Missile(-6300, -1000));
        stage.addActor(new FishEnemy2(-8250, -1080, 0));
        stage.addActor(new FishEnemy2(-9150, -660, 0));
        stage.addActor(new FloatingEnemy(-9150, -1300, 0));
        stage.addActor(new FishEnemy2(-10050, -360, 0));
        stage.addActor(new SpecialShot(-11250, -1400, 0, 0));
        stage.addActor(new FishEnemy2(-11000, -180, 0));
        stage.addActor(new FishEnemy2(-11500, -180, 0));
        stage.addActor(new SpecialShot(-12600, -1200, 0, 0, 1));
        stage.addActor(new FishEnemy2(-12400, -120, 0));
        stage.addActor(new FishEnemy2(-12800, -120, 0));
        // The DamageItem shares x -13800 with this Missile, 100 apart in y. Likewise, the
        // EnergyItem at -20850 follows two Missiles at that same x.
        stage.addActor(new Missile(-13800, -400, 1));
        stage.addActor(new DamageItem(-13800, -300));
        stage.addActor(new FishEnemy2(-15000, -240, 0));
        stage.addActor(new FloatingEnemy(-16050, -610, 0, 1));
        stage.addActor(new FishEnemy2(-17400, -600, 0));
        stage.addActor(new SpecialShot(-16900, -1400, 0, 0));
        stage.addActor(new SpecialShot(-17900, -1400, 0, 0, 1));
        stage.addActor(new FloatingEnemy(-18900, -910, 0, 1));
        stage.addActor(new SpecialShot(-19950, -1030, 0, 0));
        stage.addActor(new Missile(-20850, -1400, 1));
        stage.addActor(new Missile(-20850, -600, 1));
        stage.addActor(new EnergyItem(-20850, -300));
        stage.addActor(new SpecialShot(-21900, -1400, 0, 1));
        stage.addActor(new FloatingEnemy(-22300, -1300, 0));
        stage.addActor(new FloatingEnemy(-22700, -1100, 0, 1));
        stage.addActor(new SpecialShot(-23100, -800, 0, 0));
        stage.addActor(new FloatingEnemy(-23500, -400, 0));
        stage.addActor(new FloatingEnemy(-23900, -400, 0));
        stage.addActor(new SpecialShot(-24300, -800, 0, 0));
        stage.addActor(new FloatingEnemy(-24700, -1100, 0, 1));
        stage.addActor(new FloatingEnemy(-25100, -1300, 0));
        stage.addActor(new SpecialShot(-25500, -1400, 0, 0, 1));
        // These three FishEnemy2 are appended at the end, out of x order with the run from -21900
        // to -25500 above.
        stage.addActor(new FishEnemy2(-22600, -360, 0));
        stage.addActor(new FishEnemy2(-23700, -180, 0));
        stage.addActor(new FishEnemy2(-24900, -240, 0));
    }
}
