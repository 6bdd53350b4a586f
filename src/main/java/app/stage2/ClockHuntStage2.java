/*
 * Runs an endless random stage. buildStage lays out only terrain, and applyPaintMode, whenever
 * hasFewEnemies reports true, walks the range in 2000-unit steps and places a randomly chosen
 * enemy group or an energy item at each step. Each enemy goes through spawnObject, which adds it
 * to the game only if it is off screen. Random values come from the settings object returned by
 * AppContext2.getSettings. isStageCleared always returns false.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.MineEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class ClockHuntStage2 extends StageScene {

    public ClockHuntStage2() {
        super();

        // Range of -19000 to 0. applyPaintMode compares the player's draw x against bounds[0] as
        // the low end and bounds[1] as the high end.
        bounds = new int[]{-19000, 0};
        bossDefeated = true;

        // Joins the inherited stageArea with the string resource named clock_hunt, looked up
        // through the main scene.
        title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
    }

    /**
     * Adds the enemy to the game only when isOffScreen is true. An enemy already on screen is not
     * added and only has advanceFrame called on it. Every enemy that applyPaintMode creates passes
     * through here, but the EnergyItem in case 9 is added directly.
     */
    private void spawnObject(MineEnemy mineEnemy) {
        if (mineEnemy.isOffScreen()) {
            game.addSprite(mineEnemy);
        } else {
            mineEnemy.advanceFrame();
        }
    }

    @Override
    public boolean isStageCleared() {
        // Always false, whatever enemies remain or where the player is.
        return false;
    }


    @Override
    protected void applyPaintMode(int i) {
        // Nothing spawns until hasFewEnemies is true. Only then is a fresh group rolled for every
        // step of the range.
        if (hasFewEnemies()) {
            PrefStore setting = AppContext2.getSettings();
            GameSprite mine = game.getMine();

            //2000間隔でランダムな敵の組を配置する。プレイヤーが端の近くにいるときはその端を6000空ける
            double dy = 6000;
            // dx is the margin kept clear at the low end and dy the margin at the high end. The
            // first branch below relies on dy keeping its initial 6000.
            double dx;
            if (bounds[1] - 6000 < mine.getDrawX()) {
                dx = 2000;
            } else if (mine.getDrawX() < bounds[0] + 6000) {
                dy = 2000;
                dx = 6000;
            } else {
                dx = 2000;
                dy = 2000;
            }
            // Trace with bounds {-19000, 0}. A player x above -6000 gives dy 6000 and dx 2000, so
            // y runs -6000, -8000 … -16000 (six steps). A player x below -13000 gives dy 2000 and
            // dx 6000, so y runs -2000 … -12000 (six steps). Otherwise y runs -2000 … -16000
            // (eight steps). The loop variable y is passed as each object's first coordinate.
            for (double y = bounds[1] - dy; bounds[0] + dx < y; y -= 2000) {
                // n selects the group, and x is a small offset that only case 0 uses. isRightSide
                // is 1 only when nextInt(3) returns 0; otherwise it is 0, and it is passed through
                // to several constructors.
                int n = setting.nextInt(10);
                int x = setting.nextInt(100);
                int isRightSide = (setting.nextInt(3) == 0) ? 1 : 0;
                MineEnemy obj;
                // Case 0 places three SpecialShots: the middle one at x - 700 and the outer two
                // 300 to either side at x - 1100. The CannonBossEnemy is left in obj for the
                // shared spawn at the end of the loop body.
                if (n == 0) {
                    obj = new SpecialShot(y - 300, x - 1100, 1, 0, isRightSide);
                    spawnObject(obj);
                    spawnObject(new SpecialShot(y, x - 700, 1, 0, isRightSide));
                    spawnObject(new SpecialShot(y + 300, x - 1100, 1, 0, isRightSide));
                    obj = new CannonBossEnemy(y, -700, isRightSide);
                } else if (n == 1) {
                    spawnObject(new SwayingCaneEnemy(y, -400, isRightSide));
                    obj = new SwayingCaneEnemy(y + 600, -400, isRightSide);
                } else if (n == 2) {
                    spawnObject(new ArcShooter(y - 400, -400));
                    spawnObject(new EnemyShooter(y, -400, 0));
                    spawnObject(new CannonBossEnemy(y + 400, -700));
                    spawnObject(new SpecialShot(y + 300, -1400, 0, 0, isRightSide));
                    obj = new SpecialShot(y - 300, -1000, 0, 0);
                } else if (n == 3) {
                    spawnObject(new SpecialShot(y + 600, -1400, 0, 0));
                    spawnObject(new BatEnemy(y + 300, 0));
                    spawnObject(new ArmEnemy(y, -1400));
                    spawnObject(new BatEnemy(y - 300, 0));
                    obj = new SpecialShot(y - 600, -1400, 0, 0);
                } else if (n == 4) {
                    spawnObject(new ArcShooter(y - 300, -400, isRightSide));
                    spawnObject(new ArmEnemy(y, -500));
                    obj = new SwayingCaneEnemy(y + 400, -400, isRightSide);
                } else if (n == 5) {
                    spawnObject(new SpecialShot(y - 300, -1400, 1, 0, isRightSide));
                    spawnObject(new BatEnemy(y, -600, 0));
                    obj = new SpecialShot(y + 300, -1400, 1, 0, isRightSide);
                } else if (n == 6) {
                    // Case 6 is a lone cannon whose second coordinate is -1000 shifted by
                    // nextSignedInt(200).
                    obj = new CannonBossEnemy(y, setting.nextSignedInt(200) - 1000, isRightSide);
                } else if (n == 7) {
                    spawnObject(new ArmEnemy(y + 400, -700, isRightSide));
                    obj = new ArmEnemy(y - 400, -1000, isRightSide);
                } else if (n == 8) {
                    // Case 8 adds nextInt(200) to each member's base second coordinate.
                    spawnObject(new ArmEnemy(y + 400, setting.nextInt(200) - 800));
                    spawnObject(new ArmEnemy(y + 200, setting.nextInt(200) - 1000));
                    spawnObject(new ArmEnemy(y, setting.nextInt(200) - 700));
                    obj = new RockGuarder(y - 400, setting.nextInt(200) - 1000);
                } else if (n == 9) {
                    // With three or more live targets the item is skipped. Adding 2000 cancels the
                    // loop's -2000 step, so the same y is rolled again with fresh random values.
                    if (countAliveTargets() >= 3) {
                        y += 2000;
                        continue;
                    }
                    // The item is added straight to the game if it is off screen and is otherwise
                    // not added. The continue skips the shared spawnObject call, which takes only
                    // a MineEnemy.
                    GameSprite item = new EnergyItem(y, -500 - setting.nextInt(200));
                    if (item.isOffScreen()) {
                        game.addSprite(item);
                    }
                    continue;
                } else {
                    // Any other n places nothing at this step.
                    continue;
                }
                // Spawns the last member of whichever case ran. Case 9 and the fallback never
                // reach this line.
                spawnObject(obj);
            }
        }
    }

    @Override
    public void buildStage(SyncList enemyRing,
                           SyncList itemRing,
                           GameHost gameStage) {
        // Two-value rows alternate with single-value {600} rows. No sprites are added here;
        // applyPaintMode supplies them while the stage runs.
        int[][] rings = new int[][]{
                {7, 3},
                {600},
                {10, 1},
                {600},
                {8, 1},
                {600},
                {7, 3},
                {600},
                {8, 1},
                {600},
                {9, 3},
                {600},
                {8, 3},
        };
        boolean vertical = false;
        buildCollisionGrid(enemyRing, rings, vertical);
    }

}
