/*
 * Runs an endless stage from x -19000 to 0 whose enemies come from random refills rather than a
 * fixed list. Whenever applyPaintMode finds few enemies, it walks slots 2000 apart from the right
 * end toward the left. For each slot it draws a group type and a shot value from the PrefStore's
 * random numbers. It then places that group's sprites through addObject, which holds back any that
 * would appear in view. buildStage only lays the terrain, the boss flag starts set, and
 * isStageCleared never reports true.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.GunEnemy;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.MineEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.GunTurret;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * Chapter 7 clock hunt, the same as that of the other characters with this character's enemies
 * (GunEnemy for CaneEnemy, GunTurret for SwayingCaneEnemy). Endless stage: it never reports
 * cleared and refills with random groups whenever few enemies remain.
 */
public class ScrollStage2 extends StageScene {
    public ScrollStage2() {
        // bounds[0] is the left end and bounds[1] the right end; applyPaintMode counts its slots
        // leftward from bounds[1].
        bounds = new int[]{-19000, 0};
        // No boss is placed in this stage.
        bossDefeated = true;
        title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
    }

    /**
     * An enemy that would spawn within view is never added to game. It only gets advanceFrame, so
     * nothing appears in front of the player.
     */
    private void addObject(MineEnemy enemy) {
        if (enemy.isOffScreen()) {
            game.addObject(enemy);
        } else {
            enemy.advanceFrame();
        }
    }

    @Override
    public boolean isStageCleared() {
        // Always false, so this stage never ends by clearing.
        return false;
    }

    @Override
    protected void applyPaintMode(int paintStage) {
        // Refills only when hasFewEnemies reports true; otherwise the call does nothing.
        if (!hasFewEnemies()) return;
        PrefStore store = AppContext2.getSettings();
        // The player's draw x chooses the margins, so the player's sprite must exist whenever a
        // refill runs.
        GameSprite mine = game.getMine();
        // keep a wider gap on the side where the player currently is
        double startMargin = 6000.0;
        double endMargin;
        // With bounds -19000..0, a player right of -6000 gives slots -6000 down to -16000 (six). A
        // player left of -13000 gives slots -2000 down to -12000 (six). A player in between gives
        // slots -2000 down to -16000 (eight).
        if (bounds[1] - 6000 < mine.getDrawX()) {
            endMargin = 2000.0;
        } else if (mine.getDrawX() < bounds[0] + 6000) {
            endMargin = 6000.0;
            startMargin = 2000.0;
        } else {
            endMargin = 2000.0;
            startMargin = 2000.0;
        }
        double X = bounds[1] - startMargin;
        // Each slot is 2000 apart, and the loop stops once X reaches bounds[0] + endMargin.
        while (bounds[0] + endMargin < X) {
            // type is 0..9 and y is 0..99, an offset used only by types 6 and 7.
            int type = store.nextInt(10);
            int y = store.nextInt(100);
            // Shot stays 0 unless the draw below gives 0 or 1. The one value goes to every enemy
            // of the group whose constructor takes it.
            int shot = 0;
            // Draws 0 gives shot 64 and 1 gives 32; draws 2..4 leave shot 0, so three slots in
            // five use 0.
            switch (store.nextInt(5)) {
                case 0: {
                    shot = 64;
                    break;
                }
                case 1: {
                    shot = 32;
                    break;
                }
            }
            // Every group sits around X, with offsets of at most 600 either side, at heights of 0
            // or below.
            if (type == 0) {
                addObject(new HeavyShotEnemy(X - 400.0, -600.0, 0, shot));
                addObject(new EnemyShooter(X - 100.0, -600.0, 0, shot));
                addObject(new EnemyShooter(X + 100.0, -600.0, 0, shot));
                addObject(new HeavyShotEnemy(X + 400.0, -600.0, 0, shot));
            } else if (type == 1) {
                addObject(new GunEnemy(X, -700.0, 0, shot));
                addObject(new GunEnemy(X + 300.0, -1200.0, 0, shot));
            } else if (type == 2) {
                addObject(new HeavyShotEnemy(X - 200.0, -600.0, 0, shot));
                addObject(new EnemyShooter(X, -400.0, 0));
                addObject(new HeavyShotEnemy(X + 200.0, -600.0, 0, shot));
                addObject(new GunEnemy(X + 300.0, -1400.0, 0, shot));
                addObject(new GunEnemy(X - 300.0, -1000.0, 0));
            } else if (type == 3) {
                addObject(new SpecialShot(X + 600.0, -1400.0, 0, 0));
                addObject(new BatEnemy(X + 300.0, 0));
                addObject(new BatEnemy(X, 0, shot));
                addObject(new BatEnemy(X - 300.0, 0));
                addObject(new SpecialShot(X - 600.0, -1400.0, 0, 0));
            } else if (type == 4) {
                addObject(new GunTurret(X - 300.0, -400.0, 0, shot));
                addObject(new GunEnemy(X, -900.0, 0));
                addObject(new GunTurret(X + 400.0, -400.0, 0, shot));
            } else if (type == 5) {
                addObject(new SpecialShot(X - 300.0, -1400.0, 0, 0, shot));
                addObject(new SpecialShot(X, -1400.0, 0, 0, shot));
                addObject(new SpecialShot(X + 300.0, -1400.0, 0, 0, shot));
            } else if (type == 6) {
                // y - 800 falls between -800 and -701.
                addObject(new GunEnemy(X - 200.0, y - 800, 0));
                // This height is drawn from the same y, so it falls between -500 and -401.
                addObject(new GunEnemy(X, y - 500, 0, shot));
                addObject(new GunEnemy(X + 300.0, -1300.0, 0));
            } else if (type == 7) {
                // One y shifts all three heights together: y 0 gives -700, -900 and -1100, and y
                // 99 gives -601, -801 and -1001.
                addObject(new MultiShotEnemy(X + 400.0, y - 700, 1, shot));
                addObject(new MultiShotEnemy(X + 100.0, y - 900, 1, shot));
                addObject(new MultiShotEnemy(X - 400.0, y - 1100, 1, shot));
            } else if (type == 8) {
                // Each height is drawn fresh within a 200 band, for example -800..-601 for the
                // first.
                addObject(new GunEnemy(X + 400.0, store.nextInt(200) - 800, 0));
                addObject(new GunEnemy(X + 200.0, store.nextInt(200) - 1000, 0));
                addObject(new GunEnemy(X, store.nextInt(200) - 700, 0));

                addObject(new HeavyShotEnemy(X + 300.0, -400.0, 0, shot));
                addObject(new HeavyShotEnemy(X, -400.0, 0, shot));
                addObject(new HeavyShotEnemy(X - 300.0, -400.0, 0, shot));
            } else if (type == 9) { //回復
                // No item is placed while three or more targets are alive. continue skips the X
                // step below, so a new type is drawn for the same slot.
                if (3 <= countAliveTargets()) {
                    // roll again at the same position
                    continue;
                }
                // The height falls between -1000 and -1299.
                EnergyItem item = new EnergyItem(X, -1000 - store.nextInt(300));
                // An item that would appear on screen is simply dropped. Unlike enemies, it gets
                // no advanceFrame.
                if (item.isOffScreen()) {
                    game.addObject(item);
                }
            }
            // Moves one slot left. Only the type 9 retry skips this step, and any other type ends
            // that slot.
            X = X - 2000.0;
        }
    }

    @Override
    public void buildStage(SyncList decoLayer, SyncList bgLayer, jp.ne.valrevex.util.andr_applet.game.GameHost game) {
        int[][] masks = {
                {8, 3}, {600}, {10, 1}, {900}, {8, 3}, {600}, {9, 1}, {8, 2},
                {900}, {9, 1}, {7, 2}
        };
        buildCollisionGrid(decoLayer, masks,false);
    }
}
