/*
 * Sets up a long scripted stage spanning x from -29000 to 0, with a ground limit of -200, and
 * switches it to the story phase at construction. buildStage builds the terrain grid, places ring
 * effects and ring bullets at fixed points and adds a fixed list of enemies and items. Last, it
 * creates a PhoneBoss, stores it in the inherited mineView field and adds it. Several rings share
 * coordinates with an enemy added right after them, such as the TurretCarrier at (-11200, -1000)
 * and the CannonBossEnemy at (-14500, -1100).
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.PhoneBoss;
import app.enemy.ArcShooter;
import app.enemy.CannonBossEnemy;
import app.enemy.DartFish;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.Missile;
import app.enemy.TurretCarrier;
import app.enemy.UltrasonicFish;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LongStage extends StageScene {

    public LongStage() {
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;
        bounds = new int[]{-29000, 0};
        setPhase(MODE_STORY);
    }

    @Override
    public void buildStage(SyncList sprites, SyncList items, GameHost controller) {
        // 地形
        int[][] ways = new int[][]{
            {6, 3},
            {600},
            {4, 4},
            {6, 2},
            {6, 4},
            {1200},
            {1, 15},
            {1300},
            {4, 2},
            {4, 4},
            {4, 2},
            {1200},
            {6, 2},
            {1200},
            {1, 15},
            {900},
            {7, 3},
            {5, 4},
            {300},
            {6, 3},
            {1200},
            {1, 18},
            {900},
            {4, 3, 13, 1},
            {4, 3},
            {900},
            {3, 7},
        };

        // The terrain rows above hold one, two or four values and are turned into the grid before
        // any sprite is added.
        buildCollisionGrid(sprites, ways, false);

        // Ring calls take a position followed by four tuning values. Every call here uses 3 and
        // 0.01 except the ring at -23500, which uses 5 and -0.05.
        spawnEffectRing(-2100, -1100, 1, 3, 200, 0.01);
        spawnRingBullets(-4500, -1100, 0, 3, 200, 0.01);
        spawnEffectRing(-5400, -1200, 0, 3, 250, 0.01);
        spawnEffectRing(-7100, -1200, 1, 3, 250, 0.01);
        controller.addSprite(new DartFish(-2400, -300, 0));
        // Two Missiles at x -8100 at different heights; only the one at -1200 gets the extra
        // argument 1.
        controller.addSprite(new Missile(-8100, -200));
        controller.addSprite(new Missile(-8100, -1200, 1));
        controller.addSprite(new DamageItem(-7200, -300));

        controller.addSprite(new EnergyItem(-9800, -300));

        // Ring bullets at the TurretCarrier's own position, placed just before it is added.
        spawnRingBullets(-11200, -1000, 0, 3, 200, 0.01);
        controller.addSprite(new TurretCarrier(-11200, -1000));

        spawnEffectRing(-14500, -1100, 0, 3, 200, 0.01);
        controller.addSprite(new CannonBossEnemy(-14500, -1100));

        controller.addSprite(new FishEnemy(-9800, -180, 0));
        controller.addSprite(new FishEnemy(-10200, -180, 0));

        controller.addSprite(new EnemyShooter(-11000, -300, 0));
        controller.addSprite(new EnemyShooter(-11400, -300, 0, 1));
        controller.addSprite(new FishEnemy(-12200, -180, 0, 1));
        controller.addSprite(new EnemyShooter(-12600, -180, 0));
        controller.addSprite(new FishEnemy(-14500, -180, 0));
        controller.addSprite(new EnemyShooter(-15100, -180, 0));
        controller.addSprite(new FishEnemy(-15700, -180, 0));

        // Three Missiles stacked at x -17500, at y -400, -700 and -1000.
        controller.addSprite(new Missile(-17500, -400, 1));
        controller.addSprite(new Missile(-17500, -700));
        controller.addSprite(new Missile(-17500, -1000));
        controller.addSprite(new DamageItem(-16900, -300));

        controller.addSprite(new EnergyItem(-17800, -300));
        // UltrasonicFish spaced 1200 apart from -19000 to -21400, with y alternating between -1300
        // and -1100.
        controller.addSprite(new UltrasonicFish(-19000, -1300, 0));
        controller.addSprite(new UltrasonicFish(-20200, -1100, 0, 1));
        controller.addSprite(new UltrasonicFish(-21400, -1300, 0, 1));

        spawnEffectRing(-23500, -1100, 1, 5, 200, -0.05);
        controller.addSprite(new TurretCarrier(-23500, -1100));

        // DartFish and ArcShooter are mixed between -18700 and -23800; every DartFish here takes 0
        // and every ArcShooter takes 1.
        controller.addSprite(new DartFish(-18700, -240, 0));
        controller.addSprite(new DartFish(-19000, -240, 0));
        controller.addSprite(new ArcShooter(-19600, -240, 1));
        controller.addSprite(new DartFish(-19900, -240, 0));
        controller.addSprite(new ArcShooter(-20200, -240, 1));

        controller.addSprite(new ArcShooter(-20800, -300, 1));
        controller.addSprite(new DartFish(-21300, -300, 0));
        controller.addSprite(new ArcShooter(-21600, -300, 1));

        controller.addSprite(new DartFish(-22600, -240, 0));
        controller.addSprite(new ArcShooter(-23200, -300, 1));
        controller.addSprite(new ArcShooter(-23500, -300, 1));
        controller.addSprite(new DartFish(-23800, -300, 0));

        controller.addSprite(new DamageItem(-25000, -300));
        controller.addSprite(new DamageItem(-25900, -300));

        // The final cluster sits around x -27100: two stacked UltrasonicFish, FishEnemy at -26900
        // and -27300 at y -1020, and DartFish at the same x at y -240.
        controller.addSprite(new UltrasonicFish(-27100, -1200, 0, 1));
        controller.addSprite(new UltrasonicFish(-27100, -600, 0, 1));
        controller.addSprite(new FishEnemy(-26900, -1020, 0));
        controller.addSprite(new FishEnemy(-27300, -1020, 0));
        controller.addSprite(new DartFish(-26900, -240, 0));
        controller.addSprite(new DartFish(-27300, -240, 0));

        // The PhoneBoss is stored in mineView before it is added, and sits near the right end at x
        // -1100.
        mineView = new PhoneBoss(-1100, -280, false);
        controller.addSprite(mineView);
    }

}
