/*
 * Builds a scripted stage spanning x from -29000 to 0. buildStage first passes a terrain table to
 * buildCollisionGrid, then adds a fixed list of enemies and items through the host's addSprite;
 * nothing here is random. The adds are grouped by kind rather than sorted by x, so a later call
 * can place a sprite to the right of an earlier one. For example, the FishEnemy2 at -5700 is added
 * after the BatEnemy at -8200.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.SpecialShot;
import app.enemy.TurretCarrier;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class FinalStage extends StageScene {

    public FinalStage() {
        // Left and right x limits of the stage, the left one first.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList sprites, SyncList items, GameHost controller) {
        // Rows hold one, two or four values. The ten rows after {1200} are repeated exactly after
        // {2100}, so an edit to one block does not carry to the other.
        int[][] ways = new int[][]{
					{9, 3},
					{1200},
					{3, 2, 23, 0},
					{3, 8},
					{3, 4, 21, 0},
					{3, 4},
					{12, 7, 18, 0},
					{12, 2},
					{3, 4, 21, 0},
					{3, 4},
					{3, 2, 23, 0},
					{3, 8},
					{2100},
					{3, 2, 23, 0},
					{3, 8},
					{3, 4, 21, 0},
					{3, 4},
					{12, 7, 18, 0},
					{12, 2},
					{3, 4, 21, 0},
					{3, 4},
					{3, 2, 23, 0},
					{3, 8},
					{900},
					{1, 15},
					{3, 9},
					{1, 12},
					{3, 6},
					{1, 8},
					{2, 4},
					{7, 1, 15, 0},
					{7, 2},
					{2, 4},
					{1, 8},
					{3, 6},
					{1, 12},
					{4, 9},
        };

        // The terrain grid is built before any enemy or item is added.
        buildCollisionGrid(sprites, ways, false);

        controller.addSprite(new FishEnemy2(-1800, -240, 1));

        controller.addSprite(new FishEnemy(-3750, -540, 0));

        // This bat run from -6600 to -8200 is repeated 9300 units further left, from -15900 to
        // -17500.
        controller.addSprite(new BatEnemy(-4650,  1));
        controller.addSprite(new EnemyShooter(-4650, -300, 0, 1));
        controller.addSprite(new BatEnemy(-6600, 1, 1));
        controller.addSprite(new BatEnemy(-6900, 0));
        controller.addSprite(new BatEnemy(-7600, 1));
        controller.addSprite(new BatEnemy(-7900, 0, 1));
        controller.addSprite(new BatEnemy(-8200, 1, 1));

        // This FishEnemy2 and WaveEnemy row at y -180 is repeated 9300 to the left, from -15000 to
        // -17300. In the copy, only the second WaveEnemy gets an extra argument.
        controller.addSprite(new FishEnemy2(-5700, -180, 1));
        controller.addSprite(new FishEnemy2(-6300, -180, 0, 1));
        controller.addSprite(new WaveEnemy(-7000, -180, 1));
        controller.addSprite(new WaveEnemy(-7400, -180, 1));
        controller.addSprite(new FishEnemy2(-8000, -180, 1));

        // Bat and ArcShooter pairs sharing x at -9150 and -10050, mirrored 9300 further left at
        // -18450 and -19350.
        controller.addSprite(new BatEnemy(-9150, 1, 1));
        controller.addSprite(new ArcShooter(-9150, -300));
        controller.addSprite(new BatEnemy(-10050, 1));
        controller.addSprite(new ArcShooter(-10050, -540, 1));

        // A TurretCarrier followed by DamageItem, EnergyItem and DamageItem at 300-unit spacing
        // along y -300.
        controller.addSprite(new TurretCarrier(-11400,  -400));
        controller.addSprite(new DamageItem(-11700, -300));
        controller.addSprite(new EnergyItem(-12000, -300));
        controller.addSprite(new DamageItem(-12300, -300));

        controller.addSprite(new FishEnemy(-13050, -540, 0, 1));
        controller.addSprite(new BatEnemy(-13950, 1, 1));
        controller.addSprite(new EnemyShooter(-13950, -300, 0));

        controller.addSprite(new BatEnemy(-15900, 1));
        controller.addSprite(new BatEnemy(-16200, 0, 1));
        controller.addSprite(new BatEnemy(-16900, 1, 1));
        controller.addSprite(new BatEnemy(-17200, 0, 1));
        controller.addSprite(new BatEnemy(-17500, 1));

        controller.addSprite(new FishEnemy2(-15000, -180, 1));
        controller.addSprite(new FishEnemy2(-15600, -180, 0, 1));
        controller.addSprite(new WaveEnemy(-16300, -180, 1));
        controller.addSprite(new WaveEnemy(-16700, -180, 1, 1));
        controller.addSprite(new FishEnemy2(-17300,  -180, 1));

        controller.addSprite(new BatEnemy(-18450, 1,  1));
        controller.addSprite(new ArcShooter(-18450, -300, 1));
        controller.addSprite(new BatEnemy(-19350, 1, 1));
        controller.addSprite(new ArcShooter(-19350, -540, 1));

        // 回復アイテム
        controller.addSprite(new EnergyItem(-20250, -300));

        // FishEnemy and EnemyShooter alternate about 600 apart from -20850 to -23700, with y
        // varying between -960 and -300.
        controller.addSprite(new FishEnemy(-20850, -960, 0, 1));
        controller.addSprite(new EnemyShooter(-21450, -600, 1));
        controller.addSprite(new FishEnemy(-22050, -780, 0, 1));
        controller.addSprite(new EnemyShooter(-22650, -420, 1));
        controller.addSprite(new FishEnemy(-23250, -540, 0, 1));
        controller.addSprite(new EnemyShooter(-23700, -300, 0, 1));

        // Two FishEnemy2 pairs, one at y -180 and one at y -960; the -960 pair is offset 400 to
        // the left of the -180 pair.
        controller.addSprite(new FishEnemy2(-24400, -180, 1));
        controller.addSprite(new FishEnemy2(-25000, -180, 1));

        controller.addSprite(new FishEnemy2(-24800, -960, 1));
        controller.addSprite(new FishEnemy2(-25400, -960, 1));

        controller.addSprite(new EnemyShooter(-26400, -300, 1));
        controller.addSprite(new FishEnemy(-26850, -540, 0, 1));
        controller.addSprite(new EnemyShooter(-27450, -420, 1));
        controller.addSprite(new FishEnemy(-28050, -780, 0, 1));

        // Twelve SpecialShots at y -1400 in four groups of three, 300 apart. The groups begin at
        // -21300, -22800, -24300 and -25800, 1500 apart, and some shots carry a fifth argument of
        // 1.
        controller.addSprite(new SpecialShot(-21300, -1400, 0, 0, 1));
        controller.addSprite(new SpecialShot(-21600, -1400, 0, 0));
        controller.addSprite(new SpecialShot(-21900, -1400, 0, 0));
        controller.addSprite(new SpecialShot(-22800, -1400, 0, 0, 1));
        controller.addSprite(new SpecialShot(-23100, -1400, 0, 0));
        controller.addSprite(new SpecialShot(-23400, -1400, 0, 0, 1));
        controller.addSprite(new SpecialShot(-24300, -1400, 0, 0, 1));
        controller.addSprite(new SpecialShot(-24600, -1400, 0, 0));
        controller.addSprite(new SpecialShot(-24900, -1400, 0, 0, 1));
        controller.addSprite(new SpecialShot(-25800, -1400, 0, 0, 1));
        controller.addSprite(new SpecialShot(-26100, -1400, 0, 0));
        controller.addSprite(new SpecialShot(-26400, -1400, 0, 0, 1));

        // The last sprite placed is an energy item high up at y -1300.
        controller.addSprite(new EnergyItem(-26700, -1300));
    }
}
