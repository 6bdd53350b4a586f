/*
 * Lays out another level the same way. The constructor sets bounds to -26000 and 0. buildStage
 * hands its row table to buildCollisionGrid, then adds enemies, shots and one energy item to the
 * GameHost at fixed coordinates. The farthest placement, a shot at x -25800, stays inside that
 * pair.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.*;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class ForestStage extends StageScene {

    public ForestStage() {
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList sprites, SyncList items, GameHost scene) {
        // Only two row shapes appear: pairs such as {10, 3}, and the single values 1500 and 1200.
        // There are no four-entry rows.
        buildCollisionGrid(sprites, new int[][]{
                {10, 3}, {5, 5}, {4, 3}, {1500},
                {5, 3}, {5, 5}, {5, 3}, {6, 5}, {1200},
                {4, 6}, {10, 2}, {5, 5}, {5, 8}, {4, 4}, {5, 8}, {8, 3}
        }, false);

        scene.add(new WaveEnemy(-1200, -240, 0));
        scene.add(new WaveEnemy(-2800, -360, 0));
        scene.add(new WaveEnemy(-4400, -240, 0));
        // 狙撃
        scene.add(new AimingShooter(-5800, -1000, 1));

        scene.add(new WaveEnemy(-7000, -240, 0));
        scene.add(new WaveEnemy(-7600, -240, 0));
        // In these four shots y goes from -1400 to -1100 as x moves left. The four after the next
        // enemies go back from -1100 to -1400, so the two groups trace a V from -6600 to -8800.
        scene.add(new SpecialShot(-6600, -1400, 0, 0));scene.add(new SpecialShot(-6900, -1300, 0, 0));scene.add(new SpecialShot(-7200, -1200, 0, 0));scene.add(new SpecialShot(-7500, -1100, 0, 0));

        scene.add(new WaveEnemy(-8300, -360, 0));
        scene.add(new WaveEnemy(-8900, -360, 0));
        scene.add(new WaveEnemy(-9100, -360, 0));
        scene.add(new SpecialShot(-7900, -1100, 0, 0));scene.add(new SpecialShot(-8200, -1200, 0, 0));scene.add(new SpecialShot(-8500, -1300, 0, 0));scene.add(new SpecialShot(-8800, -1400, 0, 0));

        scene.add(new WaveEnemy(-10000, -240, 0));
        scene.add(new WaveEnemy(-10600, -240, 0));
    	// Shot calls alternate between the four-argument form and a five-argument form ending in
    	// 1, here and in the next group.
    	scene.add(new SpecialShot(-9300, -1100, 0, 0)); scene.add(new SpecialShot(-9600, -1200, 0, 0, 1));scene.add(new SpecialShot(-9900, -1300, 0, 0)); scene.add(new SpecialShot(-10200, -1400, 0, 0, 1));

        scene.add(new WaveEnemy(-11500, -360, 0));
        scene.add(new WaveEnemy(-12000, -360, 0));
        scene.add(new WaveEnemy(-12600, -360, 0));
        scene.add(new SpecialShot(-10900, -1400, 0, 0)); scene.add(new SpecialShot(-11200, -1300, 0, 0, 1));scene.add(new SpecialShot(-11500, -1200, 0, 0)); scene.add(new SpecialShot(-11800, -1100, 0, 0, 1));

        scene.add(new AimingShooter(-13500, -400, 1));
        scene.add(new AimingShooter(-13500, -800, 1));
        scene.add(new AimingShooter(-13500, -1200, 1));
        scene.add(new EnergyItem(-13500, -300));

        scene.add(new FloatingEnemy(-14700, -600, 0));
        scene.add(new FloatingEnemy(-14700, -800, 0));
        scene.add(new FloatingEnemy(-14700, -1000, 0));
        scene.add(new FloatingEnemy(-14700, -1200, 0));
        // The column steps y by -200 from -600 to -1400. Only its top member takes the extra
        // argument 1.
        scene.add(new FloatingEnemy(-14700, -1400, 0, 1));

        // Six enemies sit 400 apart at y -180, with the third argument alternating 0 and 1. Every
        // later WaveEnemy call uses 1.
        scene.add(new WaveEnemy(-15800, -180, 0));
        scene.add(new WaveEnemy(-16200, -180, 1));
        scene.add(new WaveEnemy(-16600, -180, 0));
        scene.add(new WaveEnemy(-17000, -180, 1));
        scene.add(new WaveEnemy(-17400, -180, 0));
        scene.add(new WaveEnemy(-17800, -180, 1));

        scene.add(new WaveEnemy(-18700, -360, 1));
        scene.add(new WaveEnemy(-19200, -360, 1));

        scene.add(new WaveEnemy(-20200, -540, 1));
        scene.add(new WaveEnemy(-20900, -540, 1));

        scene.add(new WaveEnemy(-21700, -300, 1));
        scene.add(new WaveEnemy(-22000, -300, 1));

        // Ten shots step x by -400 and y by +100, from (-22200, -1400) to (-25800, -500). Only the
        // one at -23800 adds the argument 1.
        scene.add(new SpecialShot(-22200, -1400, 0, 0)); scene.add(new SpecialShot(-22600, -1300, 0, 0)); scene.add(new SpecialShot(-23000, -1200, 0, 0)); scene.add(new SpecialShot(-23400, -1100, 0, 0));
        scene.add(new SpecialShot(-23800, -1000, 0, 0, 1)); scene.add(new SpecialShot(-24200, -900, 0, 0));  scene.add(new SpecialShot(-24600, -800, 0, 0)); scene.add(new SpecialShot(-25000, -700, 0, 0));
        scene.add(new SpecialShot(-25400, -600, 0, 0));     scene.add(new SpecialShot(-25800, -500, 0, 0));
    }

}
