/*
 * Configures a boss stage. The constructor presets inherited stage fields and enters the story
 * phase. buildStage lays five wall blocks whose arguments mirror around the middle one at x -5500,
 * then creates a single RingShooter.
 */
package app.stage2;

import app.base.StageScene;
import app.boss.BossBase;
import app.boss.RingShooter;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class BossStage extends StageScene {
    private BossBase boss;

    public BossStage() {
        groundLimitY = -3400;
        updateBossName();
        extraOffset = stageOffsetY = MODE_INTRO;
        sceneVariant = 20;
        stageOffsetX = -3850;
        rank = -400;
        setPhase( StageScene.MODE_STORY);

    }
    @Override
    public void buildStage(SyncList wallList, SyncList blockList, GameHost scene) {
        wallList.add(new WallBlock(-400, 3, 7, mineType));
        wallList.add(new WallBlock(-2500, 7, 5, mineType));
        wallList.add(new WallBlock(-5500, 10, 3, mineType));
        wallList.add(new WallBlock(-7600, 7, 5, mineType));
        wallList.add(new WallBlock(-8500, 3, 7, mineType));

        boss = new RingShooter(-4300, -280, true);
        // The boss is stored in mineView as well as the boss field and is added to the scene, so
        // all three refer to the same object.
        mineView = boss;
        scene.addEntity(boss);
    }
}
