/*
 * Runs an endless bonus stage that refills itself with random enemy groups. The constructor marks
 * the boss as defeated and builds the title from stageArea and the localized "clock_hunt" text.
 * buildStage only lays out the grid and places no enemies. On each applyPaintMode call where
 * hasFewEnemies holds, the code walks x slots 2000 apart and drops one rolled group per slot, with
 * every member passing through the private addObject gate. isStageCleared always returns false, so
 * this code never reports the stage as cleared.
 */
package stage;

import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.FishEnemy2;
import app.enemy.MineEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ClockHuntBonusStage extends StageScene {


    public ClockHuntBonusStage() {
        bounds = new int[]{-19000, 0};

        bossDefeated = true;
        String areaStr = AppContext2.getMessages().get("clock_hunt");
        title = stageArea + " - " + areaStr;

    }

    /**
     * This overloads the inherited name for MineEnemy arguments. A sprite whose canSpawn is true
     * joins the game; otherwise advanceFrame is called on it and it is not added.
     */
    private void addObject(MineEnemy sprite) {
        if (sprite.canSpawn()) {
            game.addObject(sprite);
        } else {
            sprite.advanceFrame();
        }
    }

    @Override
    public boolean isStageCleared() {
        // A constant false means no enemy count or position here can end the stage.
        return false;
    }

    @Override
    protected void applyPaintMode(int paintMode) {
        if (hasFewEnemies()) {
            PrefStore settings = AppContext2.getSettings();
            GameSprite mine = game.getMine();
            // keep spawns away from the end of the stage the player is near
            double startMargin = 6000;
            double endMargin;
            // Worked example with bounds -19000..0. A player x above -6000 gives slots -6000 to
            // -16000 (six). Below -13000 gives -2000 to -12000 (six). Anywhere in between gives
            // -2000 to -16000 (eight).
            if (bounds[1] - 6000 < mine.getDrawX()) {
                endMargin = 2000;
            } else if (mine.getDrawX() < bounds[0] + 6000){
                endMargin = 6000;
                startMargin = 2000;
            } else {
                endMargin = 2000;
                startMargin = 2000;
            }

            // The condition is strict, so a slot exactly at bounds[0] + endMargin is not used.
            // Each pass moves 2000 toward bounds[0].
            for (double i = bounds[1] - startMargin; bounds[0] + endMargin < i; i -= 2000) {
                double x = (double) i;
                MineEnemy enemy;
                // j picks the group. firstDir is 1 when nextInt(3) returns 0 and 0 otherwise, and
                // it goes only to the constructors that take that extra argument.
                int j = settings.nextInt(10);
                int firstDir = settings.nextInt(3) == 0 ? 1 : 0;
                // Each case adds all but one member inside its branch and leaves the last in enemy
                // for the single addObject after the switch. A j with no matching case moves to
                // the next slot through continue.
                switch (j) {
                    case 0 -> {
                        addObject(new Missile(x, -600));
                        enemy = new Missile(x, -200);
                    }
                    case 1 -> {
                        addObject(new Missile(x, -1100, firstDir));
                        enemy = new Missile(x, -400, firstDir);
                    }
                    case 2 -> {
                        // Three shooters sit 400 apart at y -300, centered on x.
                        addObject(new EnemyShooter(x - 400, -300, 0));
                        addObject(new EnemyShooter(x, -300, 0));
                        enemy = new EnemyShooter(x + 400, -300, 0);
                    }
                    case 3 -> {
                        // Five floaters and shots form a row at y -1400, spaced 300 apart from
                        // x+600 to x-600.
                        addObject(new SpecialShot(x + 600, -1400, 1,0));
                        addObject(new FloatingEnemy(x + 300, -1400, 1));
                        addObject(new FloatingEnemy(x, -1400, 1));
                        addObject(new FloatingEnemy(x - 300, -1400, 1));
                        enemy = new SpecialShot(x - 600, -1400, 1,  0);
                    }
                    case 4 -> {
                        addObject(new EnemyShooter(x, -300, 0, firstDir));
                        enemy = new EnemyShooter(x + 400, -300, 0, firstDir);
                    }
                    case 5 -> {
                        addObject(new FishEnemy(x - 400, -300, 0, firstDir));
                        addObject(new FishEnemy(x, -300, 0, firstDir));
                        enemy = new FishEnemy(x + 400, -300, 0, firstDir);
                    }
                    case 6 -> {
                        // Six SpecialShots form a diagonal, each step moving 200 in x and 200
                        // further in y: (x+400, -400) to (x-600, -1400).
                        addObject(new SpecialShot(x + 400, -400, 0, 0, firstDir));
                        addObject(new SpecialShot(x + 200, -600, 0, 0, firstDir));
                        addObject(new SpecialShot(x, -800, 0, 0, firstDir));
                        addObject(new SpecialShot(x - 200, -1000, 0, 0, firstDir));
                        addObject(new SpecialShot(x - 400, -1200, 0, 0, firstDir));
                        enemy = new SpecialShot(x - 600, -1400, 0, 0, firstDir);
                    }
                    case 7 -> {
                        addObject(new SpecialShot(x + 300, -500, 1, 0));
                        addObject(new FishEnemy(x + 100, -300, 0));
                        addObject(new SpecialShot(x - 300, -1100, 1, 0));
                        enemy = new FishEnemy(x - 400, -300, 0);
                    }
                    case 8 -> {
                        addObject(new FishEnemy2(x - 200, -300, 0));
                        enemy = new FishEnemy2(x + 200, -300, 0);
                    }
                    case 9 -> {
                        addObject(new FishEnemy2(x - 200, -300, 0, firstDir));
                        enemy = new FishEnemy2(x + 200, -300, 0, firstDir);
                    }
                    default -> {
                        continue;
                    }
                }
                addObject(enemy);
            }
        }
    }

    @Override
    public void buildStage(SyncList spritePool, SyncList fieldSprites, GameHost scene) {
        // Rows mix one- and two-value entries. No enemy is placed here; every enemy comes from
        // applyPaintMode.
        int[][] target = {
                {8, 3},
                {4, 1},
                {600},
                {4, 3},
                {3, 1},
                {900},
                {6, 3},
                {8, 1},
                {900},
                {10, 3},
                {8, 1},
                {900},
                {5, 1},
        };
        buildCollisionGrid(spritePool, target, false);
    }
}
