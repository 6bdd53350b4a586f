/*
 * Boss stage that places one ShigureBoss on a short grid. applyPaintMode periodically drops
 * EnergyItem pickups 100 inside the stage bounds, skipping a drop when an item already sits on
 * that exact spot.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.actors.ItemBase;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.ShigureBoss;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SpawnerStage extends StageScene {
    public SpawnerStage() {
        // groundLimitY becomes -3400; the chained assignment gives both extraOffset and
        // stageOffsetY the value MODE_INTRO.
        groundLimitY = -400-3000;
        updateBossName();
        extraOffset = stageOffsetY = MODE_INTRO;
        sceneVariant = 20;
        stageOffsetX = -1400-2450;
        rank = -400;
        setPhase(MODE_STORY);
    }

    @Override
    protected void applyPaintMode(int pMode) {
        // Above 9200 nothing drops. Below it, pMode % 4600 repeats the six times, so 1000 and 5600
        // both drop at bounds[0]+100, y -500.
        if(9200 < pMode) {
            return;
        }
        // drop an item at alternating stage edges and heights at fixed times
        int x = 0;
        int y = -500;
        switch (pMode % 4600){
            case 1000: x = bounds[0]; x += 100; break;
            case 1700: x = bounds[1]; x -= 100; break;
            case 2400: y = -800; x = bounds[0]; x += 100; break;
            case 3100: y = -800; x = bounds[1]; x -= 100; break;
            case 3800: y = -1200; x = bounds[0]; x += 100;; break;
            case 4500: y = -1200; x = bounds[1]; x -= 100;; break;
        }
        // x stays 0 when no case matched, meaning no drop this call.
        if(x != 0){
            SyncList enemies = game.getEnemies();
            boolean exists = false;
            // Only ItemBase sprites are compared, and only on exact draw coordinates.
            for(int i = enemies.size() - 1;0 <= i;i--){
                GameSprite sprite = (GameSprite)enemies.get(i);
                if(!(sprite instanceof ItemBase))continue;
                if (x == sprite.getDrawX() && y == sprite.getDrawY()){
                    exists = true;
                    break;
                }
            }
            if(!exists) {//アイテムの位置に既にオブジェクトが存在していたら、アイテムを追加しない
                EnergyItem item = new EnergyItem(x, y, true);
                game.addSprite(item);
            }
        }
    }
    @Override
    public void buildStage(SyncList collisionList, SyncList cpuList, jp.ne.valrevex.util.andr_applet.game.GameHost scene) {
        final int[][] data = {
                {5,3},{6,1},{8,3},{6,1},{5,3}
        };
        buildCollisionGrid(collisionList, data, false);
        ShigureBoss shigureBoss = new ShigureBoss(-4300, -280,true);
        // The same ShigureBoss becomes boss, mineView and a scene sprite.
        boss = shigureBoss;
        mineView = shigureBoss;
        scene.addSprite(shigureBoss);
    }
    private BossBase boss = null;
}
