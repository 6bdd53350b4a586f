package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.item.WallBlock;
import app.stage.GameManager;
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
        // The comparison is strict, so a draw x of exactly -5000 does not clear. scoreThreshold is
        // 0 until buildStage sets it.
        return game.getMine().getDrawX() < scoreThreshold;
    }


    @Override
    public void buildStage(SyncList collisions, SyncList models, GameManager scene) {
        // Each call takes 3 from the mine's life.
        scene.getMine().setLife(scene.getMine().getLife() - 3);
        // This must be set before scrollTo, which scrolls to the same x that ends the stage.
        scoreThreshold = -5000;
        scene.getGameMap().scrollTo(true, scoreThreshold, -500);
        collisions.add(new WallBlock(-3000, 12, 3, wallStyle));
        collisions.add(new WallBlock(-4500, 3, 4, wallStyle));
        collisions.add(new WallBlock(-5700, 4, 2, wallStyle));
        collisions.add(new WallBlock(-7500, 6, 5, wallStyle));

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
