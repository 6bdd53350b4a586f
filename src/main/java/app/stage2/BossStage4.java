/*
 * Sets up a boss stage: the constructor fixes offsets, limits and phase, and buildStage lays a
 * five-row collision grid and adds one KnifeCharacter to the scene. applyPaintMode adds an energy
 * item only when called with one of four exact layer values.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.KnifeCharacter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossStage4 extends StageScene {

    /**
     * Refers to the same KnifeCharacter that buildStage also stores in mineView; it is null until
     * buildStage runs.
     */
    private BossBase boss;

    public BossStage4() {
        super();
        groundLimitY = -3400;
        updateBossName();
        // Chained assignment: stageOffsetY gets MODE_INTRO first, then extraOffset gets that same
        // value.
        extraOffset = stageOffsetY = MODE_INTRO;
        sceneVariant = 20;
        stageOffsetX = -3850;
        rank = -400;
        setPhase(MODE_STORY);
    }

    // Drops energy items at the stage edges at fixed counts
    @Override
    protected void applyPaintMode(int layer) {
        // Any other layer value adds nothing. Items alternate between bounds[1] - 100 and
        // bounds[0] + 100, the first pair at y -900 and the later pair at -1200.
        if (layer == 1500) {
            game.addSprite(new EnergyItem(bounds[1] - 100, -900.0, true));
        } else if (layer == 2500) {
            game.addSprite(new EnergyItem(bounds[0] + 100, -900.0, true));
        } else if (layer == 3500) {
            game.addSprite(new EnergyItem(bounds[0] + 100, -1200.0, true));
        } else if (layer == 4500) {
            game.addSprite(new EnergyItem(bounds[1] - 100, -1200.0, true));
        }
    }

    @Override
    public void buildStage(SyncList collisions, SyncList models, GameHost scene) {
        int[][] map = new int[][]{
                {6,3}, {5,5}, {10,3}, {5,5}, {6,3},
        };
        buildCollisionGrid(collisions, map, false);

        KnifeCharacter knife = new KnifeCharacter(-4300.0, -280.0, true);
        boss = knife;
        mineView = knife;
        scene.addSprite(knife);
    }
}
