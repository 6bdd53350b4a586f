/*
 * Sets up a short stage in which the clear test and the map goal share one x threshold set in
 * buildStage, with four wall blocks, one energy item and fixed camera values.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ScrollStage extends StageScene {

    private int scoreThreshold;


    public ScrollStage () {
        super();
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;
        setPhase(MODE_TUTORIAL);
        ready = true;
    }

    @Override
    public boolean isStageCleared() {
        // Cleared once the player's draw x is strictly below the threshold: -5001 passes, -5000
        // does not. Before buildStage runs, the int threshold is still 0.
        return game.getMine().getDrawX() < scoreThreshold;
    }


    @Override
    public void buildStage(SyncList collisions, SyncList models, GameHost scene) {
        // Reads the current life and writes it back 3 lower, so two separate calls on the mine are
        // needed.
        scene.getMine().setLife(scene.getMine().getLife() - 3);
        scoreThreshold = -5000;
        game.getGameMap().setGoal(true, scoreThreshold, -500);
        collisions.add(new WallBlock(-3000, 12, 3, mineType));
        collisions.add(new WallBlock(-4500, 3, 4, mineType));
        collisions.add(new WallBlock(-5700, 4, 2, mineType));
        collisions.add(new WallBlock(-7500, 6, 5, mineType));

        scene.addSprite(new EnergyItem(-1000.0, -600.0));
    }

    @Override
    public double getCenterX() {
        return -800;
    }

    @Override
    public double getCameraX() {
        return -400;
    }

}
