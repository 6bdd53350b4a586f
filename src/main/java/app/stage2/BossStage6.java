/*
 * Builds a boss scene with one SnakeLadyBoss. The constructor sets the ground limit, offsets,
 * variant, rank and phase. buildStage lays out a short collision grid, creates the boss, stores it
 * in mineView and adds it to the game. applyPaintMode adds an energy item at six exact paint-stage
 * values, alternating between the two ends of bounds and rising higher every second drop.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.SnakeLadyBoss;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossStage6 extends StageScene {
    private BossBase boss;

    public BossStage6() {
        groundLimitY = -3400;
        updateBossName();
        // The chained assignment gives stageOffsetY and extraOffset the same MODE_INTRO value.
        stageOffsetY = extraOffset = StageScene.MODE_INTRO;
        sceneVariant = 20;
        // Evaluates to -3850.
        stageOffsetX = -5050 + 1200;
        rank = -400;
        setPhase(MODE_STORY);
    }

    @Override
    protected void applyPaintMode(int paintStage) {
        // Only these exact values spawn anything. bounds[1]-100 and bounds[0]+100 take turns, and
        // the height goes -600, -900, -1200, two drops each.
        if (paintStage == 1000) {
            game.addObject(new EnergyItem(bounds[1] - 100, -600, true));
        } else if (paintStage == 2000) {
            game.addObject(new EnergyItem(bounds[0] + 100, -600, true));
        } else if (paintStage == 3500) {
            game.addObject(new EnergyItem(bounds[1] - 100, -900, true));
        } else if (paintStage == 4500) {
            game.addObject(new EnergyItem(bounds[0] + 100, -900, true));
        } else if (paintStage == 6000) {
            game.addObject(new EnergyItem(bounds[1] - 100, -1200, true));
        } else if (paintStage == 7000) {
            game.addObject(new EnergyItem(bounds[0] + 100, -1200, true));
        }
    }

    @Override
    public void buildStage(SyncList decoLayer, SyncList bgLayer, jp.ne.valrevex.util.andr_applet.game.GameHost game) {
        int[][] masks = {
                {3, 3}, {7, 5}, {10, 3}, {7, 5}, {3, 3}
        };
        buildCollisionGrid(decoLayer, masks,false);

        // The boss is created first so that the same instance is both stored in mineView and added
        // to the game.
        boss = new SnakeLadyBoss(-4300.0, -280.0, true);
        mineView = boss;
        game.addObject(boss);

    }
}
