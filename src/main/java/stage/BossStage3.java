/*
 * Boss stage: the constructor fixes the scene's offsets, limits and phase, and buildStage builds
 * the collision grid and adds one BossCharacter.
 */
package stage;

import app.base.StageScene;
import app.boss.BossBase;
import app.boss.BossCharacter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossStage3 extends StageScene {

    private BossBase mBoss;

    public BossStage3() {
        groundLimitY = -3400;
        updateBossName();
        // Chained assignment gives extraOffset and stageOffsetY the same MODE_INTRO value.
        extraOffset = stageOffsetY = MODE_INTRO;
        sceneVariant = 20;
        stageOffsetX = -3850;
        rank = -400;
        setPhase(MODE_STORY);
    }

    @Override
    public void buildStage(SyncList pCollisionList, SyncList pSpriteList, GameHost pStageManager) {
        int[][] data = {{4, 4}, {4, 3}, {4, 5}, {8, 3}, {4, 5}, {4, 4}, {4, 3}};
        buildCollisionGrid(pCollisionList, data, false);
        BossCharacter boss = new BossCharacter(-4300, -280, true);
        // mBoss and the inherited mineView both hold this one boss sprite.
        mBoss = boss;
        mineView = boss;
        pStageManager.addSprite(boss);
    }
}
