/*
 * Runs a boss stage. buildStage lays out the stage grid from a fixed table, creates one
 * KoharuBoss, keeps it in both boss and mineView, and adds it to the world. applyPaintMode is
 * driven by a counter n. For n up to 7200 it drops EnergyItem pickups at six points of a 3600-step
 * cycle, at spots 100 inside the left or right bound. It skips a drop when an item already sits at
 * exactly that spot.
 */
package app.stage2;

import app.boss.BossBase;
import app.boss.KoharuBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.actors.EnergyItem;
import app.actors.ItemBase;
import app.stage3.GameAccess;

public class BossStage8 extends StageScene {
    /**
     * Holds the same object as mineView once buildStage has run; nothing in this class assigns it
     * earlier.
     */
    private BossBase boss;

    public BossStage8() {
        groundLimitY = -3400;
        updateBossName();
        extraOffset = MODE_INTRO;
        stageOffsetY = MODE_INTRO;
        sceneVariant = 20;
        stageOffsetX = -3850;
        rank = -400;
        setPhase(MODE_STORY);
    }

    // 一定の周期で左右の端にアイテムを置く（同じ位置に既にあれば置かない）
    @Override
    protected void applyPaintMode(int n) {
        if (n > 7200) {
            return;
        }
        int spawnX = 0;
        int spawnY = 0;
        int cycle;
        // Example: n = 4600 gives cycle 1000, so the item goes to bounds[0] + 100, y -500. n =
        // 7200 gives cycle 0, which matches no slot.
        if ((cycle = n % 3600) == 1000) {
            spawnX = bounds[0] + 100;
            spawnY = -500;
        } else if (cycle == 1500) {
            spawnX = bounds[1] - 100;
            spawnY = -1100;
        } else if (cycle == 2000) {
            spawnX = bounds[0] + 100;
            spawnY = -1200;
        } else if (cycle == 2500) {
            spawnX = bounds[1] - 100;
            spawnY = -400;
        } else if (cycle == 3000) {
            spawnX = bounds[1] - 100;
            spawnY = -700;
        } else if (cycle == 3500) {
            spawnX = bounds[0] + 100;
            spawnY = -800;
        }

        GameSprite item;
        boolean flag = false;
        SyncList list;
        // A spawnX still at 0 means no cycle slot matched, so the enemy list is not scanned at
        // all.
        if (spawnX != 0) {
            list = GameAccess.getEnemies();
        } else {
            return;
        }

        for (int i = list.size() - 1; i >= 0; --i) {
            item = (GameSprite) list.get(i);
            item = item instanceof ItemBase ? (ItemBase) item : null;
            // Only an ItemBase whose drawn position equals the spawn point exactly blocks the
            // drop, so an item that has moved even slightly lets a new one appear.
            if (item != null && spawnX == item.getDrawX() && spawnY == item.getDrawY()) {
                flag = true;
                break;
            }
        }

        if (!flag) {
            GameAccess.addSprite(new EnergyItem(spawnX, spawnY, true));
        }

    }

    /**
     * 敵とアイテムを作成しBossを作って、bossフィールドへセットする
     *
     * @param enemies ステージスプライトリスト
     * @param items   使わない
     * @param world   Bossの追加先
     **/
    @Override
    public void buildStage(SyncList enemies, SyncList items, GameHost world) {
        int[][] enemyData = new int[][]{
                {6, 1}, {7, 2}, {8, 3}, {7, 2}, {6, 1}
        };
        buildCollisionGrid(enemies, enemyData, false);
        KoharuBoss stageBoss = new KoharuBoss(-4300.0, -280.0, true);
        boss = stageBoss;
        mineView = stageBoss;

        world.addSprite(stageBoss);
    }
}
