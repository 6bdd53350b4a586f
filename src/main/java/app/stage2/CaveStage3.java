/*
 * Builds a fixed cave stage. The constructor sets the two-value range, and buildStage passes a
 * terrain table to buildCollisionGrid, then places enemies and energy items at fixed coordinates
 * through the host. Placement falls into three sections whose first coordinates lie 9000 apart, so
 * most placements in one section have a counterpart 9000 further from zero in the next. The class
 * adds no fields and works only through inherited members and the passed GameHost.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class CaveStage3 extends StageScene {
    public CaveStage3() {
        super();

        // Replaces the inherited range with -29000 to 0. Every placement below has its first
        // coordinate inside it, from -2400 down to -28050.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList ring,
                           SyncList items,
                           GameHost gameStage) {

        // After the first row comes a twelve-row block repeated three times. The third copy
        // differs only in its final row, {7, 3, 0, 0} in place of {5, 3, 0, 0}.
        int[][] stageRing = new int[][]{
                {8, 3},
                {5, 2, 23, 1},
                {5, 6, 0, 0},
                {5, 4, 21, 1},
                {5, 9, 0, 0},
                {5, 6, 19, 1},
                {5, 12, 0, 0},
                {5, 4, 21, 1},
                {5, 9, 0, 0},
                {5, 2, 23, 1},
                {5, 6, 0, 0},
                {5, 5, 12, 1},
                {5, 3, 0, 0},
                {5, 2, 23, 1},
                {5, 6, 0, 0},
                {5, 4, 21, 1},
                {5, 9, 0, 0},
                {5, 6, 19, 1},
                {5, 12, 0, 0},
                {5, 4, 21, 1},
                {5, 9, 0, 0},
                {5, 2, 23, 1},
                {5, 6, 0, 0},
                {5, 5, 12, 1},
                {5, 3, 0, 0},
                {5, 2, 23, 1},
                {5, 6, 0, 0},
                {5, 4, 21, 1},
                {5, 9, 0, 0},
                {5, 6, 19, 1},
                {5, 12, 0, 0},
                {5, 4, 21, 1},
                {5, 9, 0, 0},
                {5, 2, 23, 1},
                {5, 6, 0, 0},
                {5, 5, 12, 1},
                {7, 3, 0, 0},
        };

        // Passed as the last argument of buildCollisionGrid; each of the four stages here passes
        // false.
        boolean vertical = false;
        buildCollisionGrid(ring, stageRing, vertical);

        // First section: a circle at (-2400, -850) with three SpecialShots, one at the same x and
        // two 200 to either side, followed by two MultiShot enemies, a WaveEnemy and a
        // SwayingCaneEnemy.
        spawnCircle(-2400, -850, 0, 3);
        gameStage.addSprite(new SpecialShot(-2400, -1250, 0, 0, 64));
        gameStage.addSprite(new SpecialShot(-2200, -500, 0, 0));
        gameStage.addSprite(new SpecialShot(-2600, -500, 0, 0));
        gameStage.addSprite(new MultiShotEnemy(-3800, -1100, 1));
        gameStage.addSprite(new MultiShotEnemy(-4300, -900, 1, 64));
        gameStage.addSprite(new WaveEnemy(-5300, -720, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-5800, -720, 0));

        // Two more MultiShot enemies 3000 beyond the first pair, then a RockGuarder at -8500.
        gameStage.addSprite(new MultiShotEnemy(-6800, -1100, 1));
        gameStage.addSprite(new MultiShotEnemy(-7300, -900, 1, 64));
        gameStage.addSprite(new RockGuarder(-8500, -1200));

        // Four enemies and an EnergyItem share the first coordinate -10050, spread by their second
        // coordinate from -180 to -1300. The item sits at the same point as the MultiShotEnemy at
        // -1300.
        gameStage.addSprite(new MultiShotEnemy(-10050, -300, 1, 64));
        gameStage.addSprite(new MultiShotEnemy(-10050, -1300, 1));
        gameStage.addSprite(new ArcShooter(-10050, -1080, 64));
        gameStage.addSprite(new SwayingCaneEnemy(-10050, -180, 0));
        gameStage.addSprite(new EnergyItem(-10050, -1300));

        // Second section, 9000 beyond the first. It repeats the first with one SpecialShot moved
        // and the extra 64 argument given to a different set of constructors.
        spawnCircle(-11400, -850, 0, 3);
        gameStage.addSprite(new SpecialShot(-11200, -1250, 0, 0, 64));
        gameStage.addSprite(new SpecialShot(-11600, -1250, 0, 0));
        gameStage.addSprite(new SpecialShot(-11400, -500, 0, 0));
        gameStage.addSprite(new MultiShotEnemy(-12800, -1100, 1, 64));
        gameStage.addSprite(new MultiShotEnemy(-13300, -900, 1));
        gameStage.addSprite(new WaveEnemy(-14300, -720, 1));
        gameStage.addSprite(new SwayingCaneEnemy(-14800, -720, 0, 64));

        gameStage.addSprite(new MultiShotEnemy(-15800, -1100, 1, 64));
        gameStage.addSprite(new MultiShotEnemy(-16300, -900, 1));
        gameStage.addSprite(new RockGuarder(-17500, -1200));

        // The same column as at -10050, now at -19050, with 64 passed to every enemy in it.
        gameStage.addSprite(new MultiShotEnemy(-19050, -300, 1, 64));
        gameStage.addSprite(new MultiShotEnemy(-19050, -1300, 1, 64));
        gameStage.addSprite(new ArcShooter(-19050, -1080, 64));
        gameStage.addSprite(new SwayingCaneEnemy(-19050, -180, 0, 64));
        gameStage.addSprite(new EnergyItem(-19050, -1300));
        // Third section, again 9000 further on. From here to the end every call passes 64,
        // including spawnCircle's third argument, which is 0 in the first two sections. No
        // EnergyItem follows the final column at -28050.
        spawnCircle(-20400, -850, 64, 3);
        gameStage.addSprite(new SpecialShot(-20400, -1250, 0, 0, 64));
        gameStage.addSprite(new SpecialShot(-20400, -500, 0, 0, 64));
        gameStage.addSprite(new MultiShotEnemy(-21800, -1100, 1, 64));
        gameStage.addSprite(new MultiShotEnemy(-22300, -900, 1, 64));
        gameStage.addSprite(new WaveEnemy(-23300, -720, 1, 64));
        gameStage.addSprite(new SwayingCaneEnemy(-23800, -720, 0, 64));
        gameStage.addSprite(new MultiShotEnemy(-24800, -1100, 1, 64));
        gameStage.addSprite(new MultiShotEnemy(-25300, -900, 1, 64));
        gameStage.addSprite(new RockGuarder(-26500, -1200, 64));
        gameStage.addSprite(new MultiShotEnemy(-28050, -300, 1, 64));
        gameStage.addSprite(new MultiShotEnemy(-28050, -1300, 1, 64));
        gameStage.addSprite(new ArcShooter(-28050, -1080, 64));
        gameStage.addSprite(new SwayingCaneEnemy(-28050, -180, 0, 64));
    }
}
