/*
 * Refills a stage spanning x from -19000 to 0. buildStage lays out the terrain grid once. Whenever
 * hasFewEnemies() reports true, applyPaintMode walks that range in 2000-unit steps and picks a
 * random enemy group, or an energy item, for each step. Every enemy goes through placeSprite,
 * which adds a sprite only when it is off screen. isStageCleared returns false unconditionally and
 * bossDefeated is set true at construction, so this class never reports the stage as cleared.
 */
package stage;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.stage3.GameAccess;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.HomingMissile;
import app.enemy.MineEnemy;
import app.enemy.PatternShooter;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * クロックハントステージ
 */
public class ClockHuntStage extends StageScene {

    /**
     * クロックハントステージを作成する
     */
    public ClockHuntStage() {
        // Leftmost x first, rightmost x second; applyPaintMode reads both ends to choose where its
        // spawn sweep starts and stops.
        bounds = new int[]{-19000, 0};
        bossDefeated = true;
        // The title joins the inherited stageArea with the localized "clock_hunt" string taken
        // from the main scene's resources.
        title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
    }

    /**
     * A sprite is added to the game only when it is off screen; one that is already visible is not
     * added and only has advanceFrame() called on it.
     */
    private void placeSprite(MineEnemy sprite) {
        if (sprite.isOffScreen()) {
            GameAccess.addSprite(sprite);
        } else {
            sprite.advanceFrame();
        }
    }

    /**
     * ステージがクリアされたかどうかを判定する。
     *
     * @return クリア時に true
     */
    @Override
    public boolean isStageCleared() {
        return false;
    }

    /**
     * 敵が少なくなったときにランダムな敵・アイテムを配置する。
     */
    @Override
    protected void applyPaintMode(int mode) {
        // The refill runs only when few enemies remain; otherwise this hook does nothing.
        if (!hasFewEnemies()) {
            return;
        }
        PrefStore rng = AppContext2.getSettings();
        GameSprite mine = GameAccess.getMine();
        double startOffset = 6000;
        double endOffset;
        // Chooses the sweep window from the player sprite's x. Near the right end (x > -6000) the
        // sweep starts at -6000 and stops above -17000. Otherwise it starts at -2000 and stops
        // above -13000 when the player is left of -13000, else above -17000. Player at -3000 gives
        // -6000 to -16000, six slots. Player at -15000 gives -2000 to -12000, six slots. Player at
        // -10000 gives -2000 to -16000, eight slots.
        if (bounds[1] - 6000 < mine.getDrawX()) {
            endOffset = 2000;
        } else {
            endOffset = mine.getDrawX() < bounds[0] + 6000 ? 6000 : 2000;
            startOffset = 2000;
        }
        for (double _x = bounds[1] - startOffset; bounds[0] + endOffset < _x; _x -= 2000) {
            // Each branch places its extra sprites directly and leaves one in sprite for the
            // shared placeSprite call at the end; branch 11 leaves it null.
            MineEnemy sprite = null;
            // r picks one of twelve branches (0 to 11), and r2 adds 0 to 99 of vertical jitter to
            // some SpecialShot rows. isTimePattern is true one time in three and sets the trailing
            // constructor argument to 1 instead of 0 wherever it is passed.
            int r = rng.nextInt(12);
            int r2 = rng.nextInt(100);
            boolean isTimePattern = (rng.nextInt(3) == 0);
            if (r == 0) {
                // The middle SpecialShot's y is 400 greater than the two side ones; with r2 = 50
                // the sides sit at -1050 and the middle at -650.
                placeSprite(new SpecialShot(_x - 300, r2 - 1100, 1, 0, isTimePattern ? 1 : 0));
                placeSprite(new SpecialShot(_x, r2 - 700, 1, 0, isTimePattern ? 1 : 0));
                placeSprite(new SpecialShot(_x + 300, r2 - 1100, 1, 0, isTimePattern ? 1 : 0));
                sprite = new ArcShooter(_x, -400, isTimePattern ? 1 : 0);
            } else if (r == 1) {
                placeSprite(new EnemyShooter(_x - 200, -400, 0, isTimePattern ? 1 : 0));
                sprite = new EnemyShooter(_x + 200, -400, 0, isTimePattern ? 1 : 0);
            } else if (r == 2) {
                placeSprite(new ArcShooter(_x - 400, -400));
                placeSprite(new EnemyShooter(_x, -400, 0));
                placeSprite(new ArcShooter(_x + 400, -400));
                placeSprite(new SpecialShot(_x + 300, -1400, 0, 0, isTimePattern ? 1 : 0));
                sprite = new SpecialShot(_x - 300, -1000, 0, 0);
            } else if (r == 3) {
                placeSprite(new SpecialShot(_x + 600, -1400, 0, 0));
                placeSprite(new BatEnemy(_x + 300, 0));
                placeSprite(new FloatingEnemy(_x, -1400, 0));
                placeSprite(new BatEnemy(_x - 300, 0));
                sprite = new SpecialShot(_x - 600, -1400, 0, 0);
            } else if (r == 4) {
                placeSprite(new ArcShooter(_x - 300, -400, isTimePattern ? 1 : 0));
                placeSprite(new BatEnemy(_x, 1));
                sprite = new ArcShooter(_x + 300, -400, isTimePattern ? 1 : 0);
            } else if (r == 5) {
                placeSprite(new SpecialShot(_x - 300, -1400, 1, 0, isTimePattern ? 1 : 0));
                placeSprite(new BatEnemy(_x, -600, 0));
                sprite = new SpecialShot(_x + 300, -1400, 1, 0, isTimePattern ? 1 : 0);
            } else if (r == 6) {
                sprite = new HomingMissile(_x, isTimePattern ? 1 : 0);
            } else if (r == 7) {
                placeSprite(new BatEnemy(_x + 400, 1, isTimePattern ? 1 : 0));
                sprite = new BatEnemy(_x - 400, 1, isTimePattern ? 1 : 0);
            } else if (r == 8) {
                placeSprite(new RockGuarder(_x + 400, rng.nextInt(200) - 800));
                sprite = new RockGuarder(_x - 400, rng.nextInt(200) - 1000);
            } else if (r == 9) {
                placeSprite(new HomingMissile(_x - 300, isTimePattern ? 1 : 0));
                placeSprite(new HomingMissile(_x, isTimePattern ? 1 : 0));
                sprite = new PatternShooter(_x, -900, 0, isTimePattern ? 1 : 0);
            } else if (r == 10) {
                placeSprite(new PatternShooter(_x - 200, -1400, 0, isTimePattern ? 1 : 0));
                sprite = new PatternShooter(_x + 300, -900, 0, isTimePattern ? 1 : 0);
            } else if (r == 11) {
                // With three or more live targets no item is given. Adding 2000 cancels the loop's
                // step, so the same x is rolled again on the next pass.
                if (3 <= countAliveTargets()) {
                    // 同じ位置で抽選し直す
                    _x += 2000;
                } else {
                    GameSprite item = new EnergyItem(_x, -500 - rng.nextInt(200));

                    // The energy item is added only when off screen; unlike placeSprite, nothing
                    // is done with an on-screen one.
                    if (item.isOffScreen()) {
                        GameAccess.addSprite(item);
                    }
                }
            }
            if (sprite != null) {
                placeSprite(sprite);
            }
        }

    }

    /**
     * ステージ固有のスプライト構成を生成してゲームへ追加する。
     *
     * @param sprites スプライトリスト
     * @param sprites2 リスト
     * @param controller ゲーム
     */
    @Override
    public void buildStage(SyncList sprites, SyncList sprites2, GameHost controller) {
        // Terrain rows for this stage, handed unchanged to buildCollisionGrid; each row holds
        // either one or two values.
        int[][] ways = new int[][]{
            {5, 3},
            {900},
            {8, 2},
            {8, 3},
            {5, 2},
            {900},
            {4, 4},
            {5, 2},
            {4, 3},
            {8, 4},
            {8, 2},
        };
        buildCollisionGrid(sprites, ways, false);
    }

}
