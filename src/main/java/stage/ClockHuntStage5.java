/*
 * Keeps a bonus stage stocked with random groups of mixed enemies and energy items. The
 * constructor marks the boss defeated and titles the stage from stageArea plus the localized
 * "clock_hunt" text, and buildStage only lays out the grid. Whenever hasFewEnemies holds during
 * applyPaintMode, x slots 2000 apart are each filled with one rolled group. Enemies pass the
 * private canSpawn gate, while energy items skip it and need isOffScreen instead. isStageCleared
 * returns false, so no clear condition is reported here.
 */
package stage;

import app.actors.EnergyItem;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.ChaseFish;
import app.enemy.DartFish;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.FloatingEnemy;
import app.enemy.HeavyEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.MineEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RingShooter;
import app.enemy.SniperFish;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ClockHuntStage5 extends StageScene {


    public ClockHuntStage5() {
        bounds = new int[]{-19000, 0};

        bossDefeated = true;
        String areaStr = AppContext2.getMessages().get("clock_hunt");
        title = stageArea + " - " + areaStr;
    }

    /**
     * Adds the sprite only when canSpawn allows it. Otherwise advanceFrame is called on it and it
     * stays out of the game.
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
            // With bounds -19000..0 this gives six slots (-6000..-16000) when the player is above
            // -6000, six (-2000..-12000) below -13000, and eight (-2000..-16000) in between.
            if (bounds[1] - 6000 < mine.getDrawX()) {
                endMargin = 2000;
            } else if (mine.getDrawX() < bounds[0] + 6000){
                endMargin = 6000;
                startMargin = 2000;
            } else {
                endMargin = 2000;
                startMargin = 2000;
            }

            for (double i = bounds[1] - startMargin; bounds[0] + endMargin < i; i -= 2000) {
                double x = (double) i;
                MineEnemy enemy;
                // Three draws happen per slot. j picks the group. k shifts y in cases 6 and 7; for
                // example, k of 40 puts case 7's SniperFish at -1260. dirRoll maps 0 to 1, 1 to 32
                // and anything else to 0 for firstDir.
                int j = settings.nextInt(10);
                int k = settings.nextInt(100);
                int dirRoll = settings.nextInt(5);
                int firstDir = dirRoll == 0 ? 1 : dirRoll == 1 ? 32 : 0;
                // Members except the last are added inside the case. The last is kept in enemy and
                // added once after the switch.
                switch (j) {
                    case 0 -> {
                        // Bat takes no y argument here, unlike most enemies, and BatEnemy gets a
                        // fixed 1 before firstDir.
                        addObject(new Bat(x - 400, firstDir));
                        addObject(new Bat(x - 100, firstDir));
                        enemy = new BatEnemy(x + 200, 1, firstDir);
                    }
                    case 1 -> {
                        addObject(new ChaseFish(x - 300, -900, 0, firstDir));
                        addObject(new ChaseFish(x + 300, -1300, 0, firstDir));
                        enemy = new DartFish(x, -400, 0);
                    }
                    case 2 -> {
                        addObject(new RingShooter(x - 300, -1300, firstDir));
                        addObject(new RingShooter(x, -1000));
                        enemy = new RingShooter(x + 300, -700, firstDir);
                    }
                    case 3 -> {
                        addObject(new BatEnemy(x + 400, 1));
                        addObject(new Bat(x));
                        enemy = new BatEnemy(x - 400, 1);
                    }
                    case 4 -> {
                        addObject(new SniperFish(x, -1000, firstDir));
                        addObject(new ChaseFish(x - 300, -1300, 0));
                        enemy = new FishEnemy2(x + 400, -400, 0, firstDir);
                    }
                    case 5 -> {
                        addObject(new SpecialShot(x - 300, -1400, 0, 0, firstDir));
                        addObject(new FloatingEnemy(x, -1400,0, firstDir));
                        enemy = new SpecialShot(x + 300, -1400, 0, 0, firstDir);
                    }
                    case 6 -> {
                        addObject(new FishEnemy(x - 200, -400, 0));
                        addObject(new RingShooter(x, k - 1200, firstDir));
                        enemy = new FishEnemy(x + 200, -400, 0, firstDir);
                    }
                    case 7 -> {
                        addObject(new MultiShotEnemy(x + 400, k - 700, 1, firstDir));
                        addObject(new SniperFish(x, k - 1300, firstDir));
                        enemy = new UltrasonicFish(x - 400, k - 1100, 1, firstDir);
                    }
                    case 8 -> {
                        // Three more nextInt(200) draws shift these heights; for example, a draw
                        // of 150 places the SniperFish at -850.
                        addObject(new SniperFish(x + 400, -1000 + settings.nextInt(200)));
                        addObject(new RingShooter(x + 100, -700 + settings.nextInt(200), firstDir));
                        addObject(new RingShooter(x - 300, -900 + settings.nextInt(200), firstDir));
                        addObject(new HeavyEnemy(x + 300, -400, 0, firstDir));
                        addObject(new HeavyShotEnemy(x, -400, 0, firstDir));
                        enemy = new HeavyEnemy(x - 300, -400, 0, firstDir);
                    }
                    case 9 -> {
                        // With three or more live targets the slot is rerolled. Adding 2000
                        // cancels the loop's i -= 2000, so the same x gets fresh rolls, and this
                        // repeats as long as rolls keep landing on 9 under that condition.
                        if(3 <= countAliveTargets()) {
                            // retry this slot with another group
                            i += 2000;
                            continue;
                        }
                        // EnergyItem is handled as a plain GameSprite, so it bypasses the canSpawn
                        // gate. It is added only when isOffScreen is true, and continue skips the
                        // shared addObject either way.
                        GameSprite sprite = new EnergyItem(x, -1000 - settings.nextInt(300));
                        if (sprite.isOffScreen()) {
                            game.addObject(sprite);
                        }
                        continue;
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
        // Every row here holds two values, and nothing is placed at build time.
        int[][] targets = {
                {12, 3},
                {8, 1},
                {8, 3},
                {2, 1},
                {6, 5},
                {5, 3},
                {8, 1},
                {6, 3},
                {12, 2},
        };
        buildCollisionGrid(spritePool, targets, false);
    }
}
