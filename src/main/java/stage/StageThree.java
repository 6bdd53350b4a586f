/*
 * Runs a randomised stage. buildStage only builds a short collision grid and places no enemies,
 * while applyPaintMode refills the field whenever hasFewEnemies() reports true. Each refill walks
 * x in 2000-unit steps across the -19000..0 bounds, leaving a 6000-unit margin at whichever end
 * the player's sprite is near. It rolls one of eleven patterns per step and passes each new enemy
 * through spawnIfVisible, so only off-screen ones join the game through GameAccess. isStageCleared
 * returns false on every call, and bossDefeated starts true.
 */
package stage;

import app.base.StageScene;
import app.stage3.GameAccess;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.MineEnemy;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class StageThree extends StageScene {

    public StageThree() {
        bounds = new int[]{-19000, 0};
        bossDefeated = true;
        // The title joins stageArea with the main scene's string for the key clock_hunt.
        title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
    }

    /**
     * The enemy is added to the game only when isOffScreen() is true. Otherwise it is advanced one
     * frame and not added.
     */
    private void spawnIfVisible(MineEnemy pEnemy) {
        if (pEnemy.isOffScreen()) {
            GameAccess.add(pEnemy);
        } else {
            pEnemy.advanceFrame();
        }
    }

    @Override
    public boolean isStageCleared() {
        return false;
    }

    @Override
    protected void applyPaintMode(int pMode) {
        // A refill happens only when hasFewEnemies() is true; otherwise the method returns before
        // drawing any random numbers or creating any enemy.
        if (!hasFewEnemies()) {
            return;
        }
        PrefStore lPref = AppContext2.getSettings();
        GameSprite lMine = GameAccess.getMine();
        double startX;
        double targetX;
        // keep spawns away from the end of the stage the player is near
        if (bounds[1] - 6000 < lMine.getDrawX()) {
            startX = bounds[1] - 6000;
            targetX = bounds[0] + 2000;
        } else if (lMine.getDrawX() < bounds[0] + 6000) {
            startX = bounds[1] - 2000;
            targetX = bounds[0] + 6000;
        } else {
            startX = bounds[1] - 2000;
            targetX = bounds[0] + 2000;
        }
        // The loop runs only while x stays above targetX, so targetX itself is never a spawn
        // column. Each column gets its own pattern and direction roll.
        for (double x = startX; targetX < x; x -= 2000) {
            int lPatternindex = lPref.nextInt(11);
            // lAttackDirection is 1 only when nextInt(3) returns 0. It is shared by every enemy in
            // this column that takes a direction argument.
            int lAttackDirection = (lPref.nextInt(3) == 0 ? 1 : 0);
            // Each index from 0 to 10 has its own branch, and a value outside that range spawns
            // nothing for the column. Offsets such as x + 600 let a group reach up to 600 units
            // either side of the column.
            if (lPatternindex == 0) {
                spawnIfVisible(new AimingShooter(x, -600));
                spawnIfVisible(new AimingShooter(x + 600, -1000));
            } else if (lPatternindex == 1) {
                spawnIfVisible(new AimingShooter(x, -700));
                spawnIfVisible(new AimingShooter(x + 600, -1100, lAttackDirection));
            } else if (lPatternindex == 2) {
                spawnIfVisible(new WaveEnemy(x - 400, -300, 1));
                spawnIfVisible(new EnemyShooter(x, -300, 0));
                spawnIfVisible(new WaveEnemy(x + 400, -300, 1));
                spawnIfVisible(new SpecialShot(x + 200, -1400, 0, 0));
                spawnIfVisible(new SpecialShot(x + 200, -1200, 0, 0));
                spawnIfVisible(new SpecialShot(x + 200, -1000, 0, 0));
            } else if (lPatternindex == 3) {
                spawnIfVisible(new SpecialShot(x + 600, -1400, 0, 0));
                spawnIfVisible(new FloatingEnemy(x + 300, -1400, 0));
                spawnIfVisible(new FloatingEnemy(x, -1400, 0));
                spawnIfVisible(new FloatingEnemy(x - 300, -1400, 0));
                spawnIfVisible(new SpecialShot(x - 600, -1400, 0, 0));
            } else if (lPatternindex == 4) {
                spawnIfVisible(new WaveEnemy(x - 400, -300, 1, lAttackDirection));
                spawnIfVisible(new WaveEnemy(x, -300, 1, lAttackDirection));
                spawnIfVisible(new WaveEnemy(x + 400, -300, 1, lAttackDirection));
                spawnIfVisible(new SpecialShot(x - 200, -1000, 1, 0));
                spawnIfVisible(new SpecialShot(x + 200, -1000, 1, 0));
            } else if (lPatternindex == 5) {
                spawnIfVisible(new SpecialShot(x - 300, -400, 1, 0, lAttackDirection));
                spawnIfVisible(new SpecialShot(x, -600, 1, 0));
                spawnIfVisible(new SpecialShot(x - 300, -800, 1, 0, lAttackDirection));
                spawnIfVisible(new SpecialShot(x, -1000, 1, 0));
                spawnIfVisible(new SpecialShot(x - 300, -1200, 1, 0, lAttackDirection));
            } else if (lPatternindex == 6) {
                spawnIfVisible(new RockGuarder(x, -700));
                spawnIfVisible(new Missile(x + 400, -1200));
                spawnIfVisible(new Missile(x + 600, -700));
            } else if (lPatternindex == 7) {
                spawnIfVisible(new FloatingEnemy(x + 400, -400, 1));
                spawnIfVisible(new SpecialShot(x + 200, -600, 1, 0));
                spawnIfVisible(new FloatingEnemy(x, -800, 1));
                spawnIfVisible(new SpecialShot(x - 200, -1000, 1, 0));
                spawnIfVisible(new FloatingEnemy(x - 400, -1200, 1));
            } else if (lPatternindex == 8) {
                // Pattern 8 is the only one that spawns a single enemy.
                spawnIfVisible(new RockGuarder(x, -800, lAttackDirection));
            } else if (lPatternindex == 9) {
                spawnIfVisible(new UltrasonicFish(x, -800, 0, lAttackDirection));
                spawnIfVisible(new UltrasonicFish(x, -1400, 0, lAttackDirection));
            } else if (lPatternindex == 10) {
                spawnIfVisible(new UltrasonicFish(x + 200, -1400, 0, lAttackDirection));
                spawnIfVisible(new UltrasonicFish(x - 200, -700, 0));
            }
        }
    }

    @Override
    public void buildStage(SyncList fSprites, SyncList cSprites, jp.ne.valrevex.util.andr_applet.game.GameHost pStage) {
        int[][] data = {
                {8, 3}, {7, 1}, {900},
                {8, 3}, {7, 2}, {8, 1}, {900},
                {7, 3}, {8, 1}, {7, 3},
        };
        // buildStage adds no enemies; the ones in this class come from applyPaintMode.
        buildCollisionGrid(fSprites, data, false);
    }
}
