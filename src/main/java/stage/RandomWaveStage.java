/*
 * Runs a random wave stage across bounds -19000 to 0, and isStageCleared always returns false.
 * Whenever applyPaintMode finds few enemies, it walks the span in 2000-unit steps and picks a
 * random formation for each slot. It hands each sprite to placeOrAdvance, which adds it only if it
 * starts off screen. buildStage only builds the collision grid and adds no sprites.
 */
package stage;

import app.base.StageScene;
import app.stage3.GameAccess;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.BurstEnemy;
import app.enemy.BurstFish;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.MultiShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.TurretCarrier;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.enemy.MineEnemy;

public class RandomWaveStage extends StageScene {
    public RandomWaveStage() {
        bounds = new int[]{-19000, 0};
        bossDefeated = true;
        // The title joins the inherited stageArea with the string looked up under the key
        // clock_hunt.
        title = stageArea + " - " + AppContext2.getMainScene().lookupString("clock_hunt");
    }

    @Override
    public boolean isStageCleared() {
        return false;
    }

    /**
     * A sprite already on screen is not added; advanceFrame is called on it instead, and it is not
     * kept here.
     */
    private void placeOrAdvance(MineEnemy pSprite) {
        if (pSprite.isOffScreen()) {
            GameAccess.addSprite(pSprite);
        } else {
            pSprite.advanceFrame();
        }
    }

    @Override
    protected void applyPaintMode(int pPaintMode) {
        if (hasFewEnemies()) {
            PrefStore prefStore = AppContext2.getSettings();
            GameSprite mine = GameAccess.getMine();
            // left_right is bounds[1] - 6000 = -6000. With the player right of -6000, slots run
            // from -6000 down to -16000 (six waves). Otherwise they start at -2000 and stop at
            // -12000 if the player is left of -13000, or at -16000 if not.
            int left_right = bounds[1] - 6000;
            double startInterval = 6000;
            double endInterval;
            // keep the area around the player free of new waves
            if (left_right < mine.getDrawX()) {
                endInterval = 2000;
            } else {
                endInterval = mine.getDrawX() < bounds[0] + 6000 ? 6000 : 2000;
                startInterval = 2000;
            }
            for (double x = bounds[1] - startInterval; bounds[0] + endInterval < x; x -= 2000) {
                int typeNo = prefStore.nextInt(12);
                int yPos = prefStore.nextInt(100);
                int random1 = prefStore.nextInt(5);
                // mode is 1 when random1 is 0, 64 when it is 1, and 0 for every other value; most
                // formations below take it.
                int mode = random1 == 0 ? 1 : (random1 == 1 ? 64 : 0);
                if (typeNo == 0) {
                    int y2 = yPos - 1100;
                    placeOrAdvance(new SpecialShot(x - 300, y2, 1, 0, mode));
                    // yPos is lowered by 700 here, while y2 was taken from the unlowered value:
                    // yPos 50 gives y2 -1050 for the outer shots and -650 for the middle one.
                    placeOrAdvance(new SpecialShot(x, yPos -= 700, 1, 0, mode));
                    placeOrAdvance(new SpecialShot(x + 300, y2, 1, 0, mode));
                    placeOrAdvance(new MultiShotEnemy(x, -600, 1, mode));
                } else if (0 <= typeNo && typeNo <= 1) {
                    // The random yPos is discarded, and both BurstFish use fixed heights -700 and
                    // -1200.
                    yPos = -700;
                    placeOrAdvance(new BurstFish(x, yPos, mode));
                    placeOrAdvance(new BurstFish(x + 300, yPos - 500, mode));
                } else if (typeNo == 2) {
                    placeOrAdvance(new ArcShooter(x - 400, -400));
                    placeOrAdvance(new EnemyShooter(x, -400, 0));
                    placeOrAdvance(new CannonBossEnemy(x + 400, -700));
                    placeOrAdvance(new SpecialShot(x + 300, -1400, 0, 0, mode));
                    placeOrAdvance(new SpecialShot(x - 300, -1000, 0, 0));
                } else if (typeNo == 3) {
                    placeOrAdvance(new SpecialShot(x + 600, -1400, 0, 0));
                    placeOrAdvance(new BatEnemy(x + 300, 0));
                    placeOrAdvance(new BatEnemy(x, mode));
                    placeOrAdvance(new BatEnemy(x - 300, 0));
                    placeOrAdvance(new SpecialShot(x - 600, -1400, 0, 0));
                } else if (typeNo == 4) {
                    placeOrAdvance(new ArcShooter(x - 300, -400, mode));
                    placeOrAdvance(new ArmEnemy(x, -500));
                    placeOrAdvance(new FishEnemy2(x + 400, -400, 0, mode));
                    placeOrAdvance(new FishEnemy2(x + 100, -400, 1, mode));
                } else if (typeNo == 5) {
                    placeOrAdvance(new SpecialShot(x - 300, -1400, 1, 0, mode));
                    placeOrAdvance(new BurstEnemy(x, -800, 0, mode));
                    placeOrAdvance(new SpecialShot(x + 300, -1400, 1, 0, mode));
                } else if (typeNo == 6) {
                    // TurretCarrier takes its height from nextValue(200) offset by -1000.
                    placeOrAdvance(new TurretCarrier(x, prefStore.nextValue(200) - 1000, mode));
                } else if (typeNo == 7) {
                    placeOrAdvance(new MultiShotEnemy(x + 400, yPos - 700, 1, mode));
                    // The first enemy uses yPos - 700 and the second then lowers yPos by 1000, so
                    // yPos 40 gives heights -660 and -960.
                    placeOrAdvance(new MultiShotEnemy(x - 400, yPos -= 1000, 1, mode));
                } else if (typeNo == 8) {
                    // Each sprite draws its own random offset, so heights vary within one
                    // formation, and none of these four gets mode.
                    placeOrAdvance(new BurstFish(x + 400, prefStore.nextInt(200) - 800));
                    placeOrAdvance(new BurstFish(x + 200, prefStore.nextInt(200) - 1000));
                    placeOrAdvance(new BurstFish(x, prefStore.nextInt(200) - 700));
                    placeOrAdvance(new MultiShotEnemy(x - 400, prefStore.nextInt(200) - 1000, 1));
                } else if (typeNo == 9) {
                    int y2 = -400;
                    // The BurstEnemy gets yPos lowered by 700, while both FishEnemy use the fixed
                    // y2 of -400.
                    placeOrAdvance(new BurstEnemy(x + 400, yPos -= 700, 0, mode));
                    placeOrAdvance(new FishEnemy(x - 100, y2, 0, mode));
                    placeOrAdvance(new FishEnemy(x - 100, y2, 1, mode));
                } else if (typeNo == 10) {
                    int y2 = -400;
                    placeOrAdvance(new MultiShotEnemy(x - 200, yPos - 1100, 1, mode));
                    placeOrAdvance(new BurstEnemy(x + 200, yPos -= 700, 0, mode));
                    placeOrAdvance(new FishEnemy(x, y2, 1, mode));
                    placeOrAdvance(new FishEnemy(x + 300, y2, 1, mode));
                } else if (typeNo == 11) {
                    int maxEnemyNum = 3;
                    // With three or more alive targets the slot is redone: adding 2000 cancels the
                    // loop's step, so the same x gets a fresh random formation.
                    if (maxEnemyNum <= countAliveTargets()) {
                        x += 2000;
                        continue;
                    }
                    GameSprite item = new EnergyItem(x, -500 - prefStore.nextInt(200));
                    // Unlike placeOrAdvance, an on-screen item is simply not added.
                    if (item.isOffScreen()) {
                        GameAccess.addSprite(item);
                    }
                }
            }
        }
    }

    @Override
    public void buildStage(SyncList pCollisionList, SyncList pSpriteList, GameHost pStageManager) {
        int[][] data = {{8, 3}, {7, 2}, {600}, {4, 3}, {4, 4}, {4, 5}, {600}, {6, 2}, {5, 4}, {4, 2}, {600}, {5, 3},
                {600}, {7, 3}, {6, 5}};
        buildCollisionGrid(pCollisionList, data, false);
    }

}
