/*
 * Sets up a boss stage. The constructor fixes offsets, rank and the story phase. buildStage builds
 * a one-row grid and adds a WindBoss that is also stored in boss and mineView. It then adds an
 * EnergyItem near bounds[0] and a DamageItem near bounds[1].
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.stage3.GameAccess;
import app.boss.BossBase;
import app.boss.WindBoss;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageTwo extends StageScene {

    private BossBase boss;

    public StageTwo() {
        groundLimitY = -3400;
        updateBossName();

        // The chained assignment gives stageOffsetY and extraOffset the same MODE_INTRO value.
        stageOffsetY =  extraOffset = MODE_INTRO;
        sceneVariant = 20;
        stageOffsetX = -3850;
        rank = -400;

        setPhase(MODE_STORY)
        ;
     }

    @Override
    public void buildStage(SyncList fSprites, SyncList cSprites, jp.ne.valrevex.util.andr_applet.game.GameHost pStage) {
        int[][] data = {
                {33,3},

        };
        buildCollisionGrid(fSprites, data, false);
        WindBoss boss = new WindBoss(-4300,-280,true);
        this.boss = boss;
        mineView = boss;
        pStage.addObject(boss);
        GameAccess.add(new EnergyItem(bounds[0] + 100, -800));
        GameAccess.add(new DamageItem(bounds[1] -100, -800));
    }

}
