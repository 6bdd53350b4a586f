/*
 * Runs an endless tutorial stage. The constructor fixes the horizontal bounds to -18200 through 0
 * and sets mode flags and the title. buildStage reads a saved chapter value into stageArea, looks
 * up mineType from ItemCatalog, and builds the terrain grid from a fixed pattern. Whenever
 * hasFewEnemies reports true, applyPaintMode refills the field. It walks x across the bounds in
 * steps of 2000 and picks a random formation and collision flags for each column. The choice of
 * variant depends on patternId and on the stageArea written by buildStage. Every sprite passes
 * through spawnSprite, which adds only those reported off screen.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.MineEnemy;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.stage.ItemCatalog;
import app.stage3.GameAccess;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * チュートリアルステージ
 */
public class TutorialStage extends StageScene {
    /**
     * Sets bounds before anything else reads them, and applies MODE_INTRO and MODE_TUTORIAL. The
     * title joins the sub scene's "tutorial" text and the main scene's "clock_hunt" text with " -
     * ".
     */
    public TutorialStage() {
        bounds = new int[]{-18200, 0};
        bossDefeated = true;
        stageOffsetY = MODE_INTRO;
        setPhase(MODE_TUTORIAL);
        ready = true;
        title = AppContext2.getSubScene()
                .getText("tutorial") + " - " + AppContext2.getMainScene().getText("clock_hunt");
    }

    /**
     * Read in applyPaintMode: 307, 308 and 309 pick the collision-flag weighting, and 100 turns
     * formations 5 and 8 into missiles.
     */
    private int patternId;

    @Override
    public boolean isStageCleared() {
        // Returning false on every call means the stage never counts as cleared, so play continues
        // until left by other means.
        return false;
    }

    @Override
    public double getCenterX() {
        return -800;
    }

    @Override
    public double getCameraX() {
        return -400;
    }

    /**
     * Only a sprite for which isOffScreen is true reaches the game through GameAccess.addSprite.
     * Any other sprite is advanced one frame and then dropped, since nothing else keeps a
     * reference to it.
     */
    private void spawnSprite(MineEnemy sprite) {
        if (sprite.isOffScreen()) {
            GameAccess.addSprite(sprite);
        } else {
            sprite.advanceFrame();
        }
    }

    @Override
    protected void applyPaintMode(int paintMode) {
        // Nothing spawns unless hasFewEnemies is true, so a refill happens only once the field has
        // thinned out.
        if (hasFewEnemies()) {
            PrefStore prefs = AppContext2.getSettings();
            GameSprite mine = GameAccess.getMine();
            // With bounds {-18200, 0} these are -6000 and -12200, marking the end zones on the 0
            // side and on the -18200 side.
            int toLeftLim = bounds[1] - 6000;
            int toRightLim = bounds[0] + 6000;
            int mineX = mine.getDrawX();
            double toLeft;
            double toRight;
            // leave a wider gap at the end of the area the player is near
            if (toLeftLim < mineX) {
                toLeft = 2000;
                toRight = 6000;
            } else if (mine.getDrawX() < toRightLim) {
                toLeft = 6000;
                toRight = 2000;
            } else {
                toLeft = 2000;
                toRight = 2000;
            }
            // Worked case: mineX -3000 is above -6000, so toLeft 2000 and toRight 6000, giving
            // startX -6000 and endX -16200. In the middle zone both gaps are 2000, giving -2000 to
            // -16200.
            double startX = bounds[1] - toRight;
            double endX = bounds[0] + toLeft;
            // Every formation offset below is relative to this base height of -600 and the column
            // x.
            double y = -200 * 3;
            MineEnemy sprite;
            // x moves toward the negative end by 2000 while it stays above endX. Start -6000 with
            // end -16200 gives six columns, from -6000 to -16000, and the middle case gives eight.
            for (double x = startX; endX < x; x -= 200 * 10) {
                // A type the branches below do not list reaches the final else, which skips the
                // column.
                int type = prefs.nextInt(12);
                int collisionFlags;
                // The three special pattern ids rotate the same three flags 32, 64 and 1. A roll
                // under 3 takes the first, a roll of 3 the second, and any other roll the third.
                // Example: 307 with roll 1 gives 32.
                if (patternId == 307) {
                    int roll = prefs.nextInt(5);
                    if (roll < 3) {
                        collisionFlags = 32;
                    } else if (roll < 4) {
                        collisionFlags = 64;
                    } else {
                        collisionFlags = 1;
                    }
                } else if (patternId == 308) {
                    int roll = prefs.nextInt(5);
                    if (roll < 3) {
                        collisionFlags = 64;
                    } else if (roll < 4) {
                        collisionFlags = 1;
                    } else {
                        collisionFlags = 32;
                    }
                } else if (patternId == 309) {
                    int roll = prefs.nextInt(5);
                    if (roll < 3) {
                        collisionFlags = 1;
                    } else if (roll < 4) {
                        collisionFlags = 32;
                    } else {
                        collisionFlags = 64;
                    }
                } else {
                    // Outside those ids, rolls 0, 1 and 2 give 1, 32 and 64, and every other roll
                    // gives 0. Flags are computed on every pass but only some formations use them.
                    int roll = prefs.nextInt(13);
                    if (roll == 0) {
                        collisionFlags = 1;
                    } else if (roll == 1) {
                        collisionFlags = 32;
                    } else if (roll == 2) {
                        collisionFlags = 64;
                    } else {
                        collisionFlags = 0;
                    }
                }
                // Each branch spawns all but the last member at once and leaves the last in
                // sprite, which the shared call after the chain spawns.
                if (0 == type) {
                    spawnSprite(new FloatingEnemy(x + 400, y, 0));
                    spawnSprite(new FloatingEnemy(x, y - 100, 0));
                    sprite = new FloatingEnemy(x - 400, y - 200, 0);
                } else if (1 == type) {
                    spawnSprite(new FloatingEnemy(x + 400, y - 500, 0));
                    spawnSprite(new FloatingEnemy(x, y - 400, 0));
                    sprite = new FloatingEnemy(x - 400, y - 300, 0);
                } else if (2 == type) {
                    spawnSprite(new FloatingEnemy(x + 600, y + 200, 0));
                    spawnSprite(new FloatingEnemy(x + 300, y + 200, 0));
                    spawnSprite(new FloatingEnemy(x + 0, y + 200, 0));
                    spawnSprite(new FloatingEnemy(x - 300, y + 200, 0));
                    // Type 3 repeats type 2's row of five, 1000 higher at y - 800.
                    sprite = new FloatingEnemy(x - 600, y + 200, 0);
                } else if (3 == type) {
                    spawnSprite(new FloatingEnemy(x + 600, y - 800, 0));
                    spawnSprite(new FloatingEnemy(x + 300, y - 800, 0));
                    spawnSprite(new FloatingEnemy(x + 0, y - 800, 0));
                    spawnSprite(new FloatingEnemy(x - 300, y - 800, 0));
                    sprite = new FloatingEnemy(x - 600, y - 800, 0);
                } else if (4 == type) {
                    // Only the two ends of this diagonal carry collisionFlags.
                    spawnSprite(new FloatingEnemy(x + 800, y - 600, 0, collisionFlags));
                    spawnSprite(new FloatingEnemy(x + 400, y - 400, 0));
                    spawnSprite(new FloatingEnemy(x + 0, y - 200, 0));
                    spawnSprite(new FloatingEnemy(x - 400, y, 0));
                    sprite = new FloatingEnemy(x - 800, y + 200, 0, collisionFlags);
                } else if (5 == type) {
                    // With patternId 100 the diagonal becomes two missiles on the same x, at y
                    // -300 and -1100.
                    if (patternId == 100) {
                        spawnSprite(new Missile(x, y + 300));
                        sprite = new Missile(x, y - 500);
                    } else {
                        spawnSprite(new FloatingEnemy(x + 800, y + 200, 0));
                        spawnSprite(new FloatingEnemy(x + 400, y, 0));
                        spawnSprite(new FloatingEnemy(x + 0, y - 200, 0));
                        spawnSprite(new FloatingEnemy(x - 400, y - 400, 0));
                        sprite = new FloatingEnemy(x - 800, y - 600, 0);
                    }
                } else if (6 == type) {
                    spawnSprite(new SpecialShot(x + 400, y + 200, 0, 0));
                    spawnSprite(new SpecialShot(x + 200, y, 0, 0));
                    spawnSprite(new SpecialShot(x + 0, y - 200, 0, 0));
                    spawnSprite(new SpecialShot(x - 200, y - 400, 0, 0));
                    spawnSprite(new SpecialShot(x - 400, y - 600, 0, 0, collisionFlags));
                    sprite = new SpecialShot(x - 600, y - 800, 0, 0, collisionFlags);
                } else if (7 == type) {
                    spawnSprite(new FloatingEnemy(x + 600, y - 800, 0, collisionFlags));
                    spawnSprite(new FloatingEnemy(x + 400, y - 600, 0, collisionFlags));
                    spawnSprite(new FloatingEnemy(x + 200, y - 400, 0));
                    spawnSprite(new FloatingEnemy(x + 0, y - 200, 0));
                    spawnSprite(new FloatingEnemy(x - 200, y, 0));
                    sprite = new FloatingEnemy(x - 400, y + 200, 0);
                } else if (8 == type) {
                    if (patternId == 100) {
                        spawnSprite(new Missile(x, y + 500, collisionFlags));
                        spawnSprite(new Missile(x, y - 200, collisionFlags));
                        sprite = new Missile(x, y - 800, collisionFlags);
                    } else {
                        spawnSprite(new FloatingEnemy(x + 300, y - 500, 0));
                        spawnSprite(new FloatingEnemy(x + 0, y - 700, 0, collisionFlags));
                        spawnSprite(new FloatingEnemy(x + 0, y - 300, 0, collisionFlags));
                        sprite = new FloatingEnemy(x - 300, y - 500, 0);
                    }
                } else if (9 == type) {
                    // Types 9 to 11 choose their enemies by stageArea: 3 and 2 have their own
                    // sets, and any other value, including the default 0, uses shots and floaters.
                    if (stageArea == 3) {
                        spawnSprite(new AimingShooter(x, y + 100));
                        sprite = new AimingShooter(x + 400, y - 400);
                    } else if (stageArea == 2) {
                        spawnSprite(new Missile(x, y + 400));
                        sprite = new Missile(x, y - 100);
                    } else {
                        // Integer arithmetic: 200 * 3 / 2 = 300, so this chevron points toward x,
                        // with tips 600 behind.
                        spawnSprite(new SpecialShot(x - 200 * 3, y + 200, 0, 0));
                        spawnSprite(new SpecialShot(x - 200 * 3 / 2, y, 0, 0, collisionFlags));
                        spawnSprite(new SpecialShot(x + 0, y - 200, 0, 0));
                        spawnSprite(new SpecialShot(x - 200 * 3 / 2, y - 400, 0, 0, collisionFlags));
                        sprite = new SpecialShot(x - 200 * 3, y - 600, 0, 0);
                    }
                } else if (10 == type) {
                    if (stageArea == 3) {
                        spawnSprite(new WaveEnemy(x, y + 100, 1));
                        spawnSprite(new WaveEnemy(x + 200 * 2, y + 100, 1));
                        sprite = new RockGuarder(x + 200, y - 200);
                    } else if (stageArea == 2) {
                        spawnSprite(new EnemyShooter(x, y + 300, 0));
                        sprite = new EnemyShooter(x + 200 * 2, y + 300, 0);
                    } else {
                        spawnSprite(new SpecialShot(x + 300, y, 0, 0));
                        spawnSprite(new SpecialShot(x, y - 200, 0, 0));
                        spawnSprite(new SpecialShot(x - 300, y - 400, 0, 0));
                        sprite = new SpecialShot(x - 200 * 3, y - 600, 0, 0);
                    }
                } else if (11 == type) {
                    if (stageArea == 3) {
                        // Area 3 type 11 spawns a single RockGuarder, and only through the final
                        // call.
                        sprite = new RockGuarder(x + 200, y - 200, collisionFlags);
                    } else if (stageArea == 2) {
                        spawnSprite(new EnemyShooter(x, y + 300, 0, collisionFlags));
                        sprite = new EnemyShooter(x + 200 * 2, y + 300, 0);
                    } else {
                        spawnSprite(new FloatingEnemy(x + 200 * 3, y + 200, 0));
                        spawnSprite(new SpecialShot(x + 300, y, 0, 0));
                        spawnSprite(new FloatingEnemy(x, y - 200, 0));
                        spawnSprite(new SpecialShot(x - 300, y - 400, 0, 0));
                        sprite = new FloatingEnemy(x - 200 * 3, y - 200 * 3, 0);
                    }
                } else {
                    // Skipping here also avoids the spawn below, where sprite would not have been
                    // assigned.
                    continue;
                }
                spawnSprite(sprite);
            }
        }
    }

    @Override
    public void buildStage(SyncList dynamicGrid, SyncList staticGrid, GameHost scene) {
        // The key joins mineNumber and the difficulty, e.g. mineNumber 2 with difficulty 1 reads
        // "chapter2_1", defaulting to 0 when absent.
        stageArea = GameAccess.getInt("chapter" + mineNumber + "_" + GameAccess.getDifficulty(), 0);

        // stageArea is used as a column index, so a stored value outside the row's range throws
        // ArrayIndexOutOfBoundsException.
        mineType = ItemCatalog.stageTable[GameAccess.getMineNumber()][stageArea];
        // Rows have one or two entries, 200 * 3 being 600; buildCollisionGrid gives them their
        // meaning.
        int[][] pattern = {
                {12, 3}, {200 * 3}, {14, 2}, {8, 3},
                {8, 2}, {200 * 3},
                {2, 3}, {4, 4},
                {5, 2}, {700}, {6, 2},
        };
        // Only dynamicGrid receives terrain; the other grid and the scene are left untouched by
        // this method.
        buildCollisionGrid(dynamicGrid, pattern, false);
    }
}
