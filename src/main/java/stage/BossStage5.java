/*
 * Sets up a boss stage. The constructor fixes the stage's offsets, limits, rank and phase.
 * buildStage lays one collision-grid row and adds a single FireBoss, which is kept in both boss
 * and mineView. applyPaintMode receives a count and drops EnergyItem pickups at the left and right
 * edges in turn, skipping any slot that already holds an item.
 */
package stage;

import app.actors.EnergyItem;
import app.actors.ItemBase;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.boss.BossBase;
import app.boss.FireBoss;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class BossStage5 extends StageScene {
    private BossBase boss;

    public BossStage5() {
        groundLimitY = -3400;
        updateBossName();
        extraOffset = stageOffsetY = MODE_INTRO;
        sceneVariant = 20;

        stageOffsetX = -3850;
        rank = -400;
        // setPhase runs last, after the offsets, rank and variant have been assigned.
        setPhase(MODE_STORY);
    }

    @Override
    protected void applyPaintMode(int paintMode) {
        // 5400 までの所定のカウントで、左右の端付近の位置にアイテムがなければ EnergyItem を置きます。
        if (5400 < paintMode) return;
        // The count wraps every 3600 and is capped at 5400, so drops happen at counts 1000 to 3500
        // and again at 4600 and 5100. For example, 4600 % 3600 = 1000 gives the left edge at y
        // -1200, while 5600 would map to 2000 but is already cut off.
        int drawMode = paintMode % 3600;
        int clusterX = 0;
        int clusterY = 0;
        if (drawMode == 1000) {clusterX = bounds[0] + 100; clusterY = -1200;}
        else if (drawMode == 1500) {clusterX = bounds[1] - 100; clusterY = -700;}
        else if (drawMode == 2000) {clusterX = bounds[0] + 100; clusterY = -800;}
        else if (drawMode == 2500) {clusterX = bounds[1] - 100; clusterY = -1100;}
        else if (drawMode == 3000) {clusterX = bounds[0] + 100; clusterY = -500;}
        else if (drawMode == 3500) {clusterX = bounds[1] - 100; clusterY = -400;}
        // A clusterX of zero means no slot matched this count.
        if (clusterX != 0) {
            SyncList list = game.getEnemies();
            SyncList itemList = list;
            boolean bMake = true;
            int len = itemList.size();
            // Only ItemBase entries whose draw position equals the slot exactly block the drop,
            // and the loop stops at the first match.
            for (int i = len-1; 0<=i; i--) {
                GameSprite o = (GameSprite) itemList.get(i);
                if (o instanceof ItemBase) {
                    if (clusterX == o.getDrawX()) {
                        if (clusterY == o.getDrawY()) {
                            bMake = false;
                            break;
                        }
                    }
                }
            }
            if (bMake) game.addActor(new EnergyItem(clusterX, clusterY, true));
        }
    }

    @Override
    public void buildStage(SyncList tiles, SyncList decor, GameHost stage) {
        buildCollisionGrid(tiles, new int[][] {{34, 3}}, false);
        FireBoss fireBoss = new FireBoss(-4300, -280, true);
        boss = fireBoss;
        mineView = fireBoss;
        stage.addActor(fireBoss);
    }
}
