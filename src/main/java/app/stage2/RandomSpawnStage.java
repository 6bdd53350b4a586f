/*
 * Runs an open-ended stage over x -19000 to 0 whose buildStage lays only ground, with all enemies
 * made at run time. When applyPaintMode finds few enemies, it walks x positions 2000 apart, picks
 * one of nine random formations per position and routes each enemy through spawnEnemy.
 * isStageCleared always returns false.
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
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class RandomSpawnStage extends StageScene {
    public RandomSpawnStage() {
        bounds = new int[]{-19000, 0};
        // bossDefeated starts true. The title joins stageArea with the string looked up under the
        // key clock_hunt.
        bossDefeated = true;
        title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
    }

    /**
     * Only an enemy whose isOffScreen() is true is added to the game. One that is on screen gets a
     * single advanceFrame() call and is never added.
     */
    private void spawnEnemy(MineEnemy e) {
        if (e.isOffScreen()) {
            game.addEntity(e);
        } else {
            e.advanceFrame();
        }
    }

    @Override
    public boolean isStageCleared() {
        return false;
    }

    @Override
    protected void applyPaintMode(int i) {
        // The argument is unused, and nothing spawns unless hasFewEnemies() returns true.
        if(!hasFewEnemies()) return;

        PrefStore r = AppContext2.getSettings();
        GameSprite mine = game.getMine();
        int startX;
        int endX;
        // Generation stays 6000 units away from whichever end the mine sprite is near. Example
        // with bounds {-19000, 0}: a drawX above -6000 gives x = -6000, -8000, up to -16000 (six
        // groups). A drawX below -13000 gives -2000 to -12000 (six). Otherwise x runs from -2000
        // to -16000 (eight).
        if (bounds[1] - 6000 < mine.getDrawX()) {
            startX = 6000;
            endX = 2000;
        } else if (mine.getDrawX() < bounds[0] + 6000) {
            startX = 2000;
            endX = 6000;
        } else {
            startX = 2000;
            endX = 2000;
        }
        for (double x = bounds[1] - startX; bounds[0] + endX < x; x -= 2000) {
            // t selects one of the branches 0 to 8. flowerSide is 1 only when nextInt(3) returns
            // 0, and it is passed to the constructors that take an extra argument.
            int t = r.nextInt(9);
            int flowerSide = r.nextInt(3)==0 ? 1 : 0;
            // Each branch spawns its other enemies at once and leaves its last one here, so t==8
            // yields a lone RockGuarder. The null check covers a t outside 0 to 8.
            MineEnemy enemy = null;
            if(t==0) {
                spawnEnemy(new AimingShooter(x, -600));
                enemy = new AimingShooter(x+600, -1000);
            } else if(t==1) {
                spawnEnemy(new AimingShooter(x, -700));
                enemy = new AimingShooter(x+600, -1100, flowerSide);
            } else if(t==2) {
                spawnEnemy(new WaveEnemy(x-400, -300, 1));
                spawnEnemy(new EnemyShooter(x, -300, 0));
                spawnEnemy(new WaveEnemy(x+400, -300, 1));
                spawnEnemy(new SpecialShot(x+200, -1400, 0, 0));
                spawnEnemy(new SpecialShot(x+200, -1200, 0, 0));
                enemy = new SpecialShot(x+200, -1000, 0, 0);
            } else if(t==3) {
                spawnEnemy(new SpecialShot(x+600, -1400, 0, 0));
                spawnEnemy(new FloatingEnemy(x+300, -1400, 0));
                spawnEnemy(new FloatingEnemy(x, -1400, 0));
                spawnEnemy(new FloatingEnemy(x-300, -1400, 0));
                enemy = new SpecialShot(x-600, -1400, 0, 0);
            } else if(t==4) {
                spawnEnemy(new WaveEnemy(x-400, -300, 1, flowerSide));
                spawnEnemy(new WaveEnemy(x, -300, 1, flowerSide));
                spawnEnemy(new WaveEnemy(x+400, -300, 1, flowerSide));
                spawnEnemy(new SpecialShot(x-200, -1000, 1, 0));
                enemy = new SpecialShot(x+200, -1000, 1, 0);
            } else if(t==5) {
                spawnEnemy(new SpecialShot(x-300, -400, 1, 0, flowerSide));
                spawnEnemy(new SpecialShot(x, -600, 1, 0));
                spawnEnemy(new SpecialShot(x-300, -800, 1, 0, flowerSide));
                spawnEnemy(new SpecialShot(x, -1000, 1, 0));
                enemy = new SpecialShot(x-300, -1200, 1, 0, flowerSide);
            } else if(t==6) {
                spawnEnemy(new RockGuarder(x, -700));
                spawnEnemy(new Missile(x+400, -1200));
                enemy = new Missile(x+600, -700);
            } else if(t==7) {
                spawnEnemy(new FloatingEnemy(x+400, -400, 1));
                spawnEnemy(new SpecialShot(x+200, -600, 1, 0));
                spawnEnemy(new FloatingEnemy(x, -800, 1));
                spawnEnemy(new SpecialShot(x-200, -1000, 1, 0));
                enemy = new FloatingEnemy(x-400, -1200, 1);
            } else if(t==8) {
                enemy = new RockGuarder(x, -800, flowerSide);
            }
            if(enemy!=null) {
                spawnEnemy(enemy);
            }
        }
    }

    @Override
    public void buildStage(SyncList wall, SyncList blocks, GameHost scene) {
        // Ground rows for buildCollisionGrid. No entities are placed here, since every enemy comes
        // from applyPaintMode.
        int[][] ground = new int[][]{
                {6, 3},
                {6, 2},
                {6, 3},
                {6, 2},
                {8, 1},
                {8, 2},
                {6, 3},
                {6, 2},
                {8, 1},
                {8, 3},
        };
        buildCollisionGrid(wall, ground, false);
    }

}
