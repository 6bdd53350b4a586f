/*
 * Builds a fixed, scripted stage whose horizontal extent runs from -26000 to 0. buildStage first
 * hands a row table to the inherited buildCollisionGrid, then places items, enemies and inherited
 * spawn helpers at hard-coded coordinates across that span. No object is rolled at random or added
 * later by this class, so the whole layout exists as soon as buildStage returns.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossApproachStage extends StageScene {
    public BossApproachStage() {
        // bounds holds the low and high x ends, and every x placed in buildStage, from -1300 down
        // to -25350, lies inside this pair.
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList spritePool, SyncList fieldSprites, GameHost scene) {
        // Rows have one, two or four values. They go to buildCollisionGrid unchanged and in this
        // order, and only that method decides how each row length is read.
        int[][] target = {
                {8, 3},
                {900},
                {4, 4},
                {4, 2},
                {4, 4},
                {4, 2},
                {1500},
                {2, 12},
                {900},
                {2, 16},
                {900},
                {2, 9},
                {1200},
                {2, 5},
                {4, 2},
                {4, 5},
                {5, 7},
                {900},
                {2, 7},
                {900},
                {2, 7},
                {900},
                {2, 7},
                {1200},
                {3, 3, 22, 0},
                {3, 3},
                {3, 6, 19, 0},
                {3, 6},
                {2, 8, 17, 0},
                {2, 8},
        };

        // The grid is laid out before any object is added. The false flag matches the value passed
        // by the other stages here.
        buildCollisionGrid(spritePool, target, false);

        // The opening pickup puts an inherited effect ring and a DamageItem at the same point,
        // (-1300, -1100).
        spawnEffectRing(-1300, -1100, 1, 3, 200, 0.1);
        scene.addObject(new DamageItem(-1300, -1100));

        // Clusters sit about 1200 x apart, near -3300, -4500, -5700 and -6900. Each has an
        // EnemyShooter at y -180 or -300, with FloatingEnemy and SpecialShot at y -1100 and -1400
        // and sometimes a Missile.
        scene.addObject(new EnemyShooter(-3300, -300, 0, 1));
        scene.addObject(new FloatingEnemy(-2900, -1100, 1, 1));
        scene.addObject(new SpecialShot(-3300, -1400, 1, 0, 1));
        scene.addObject(new FloatingEnemy(-3700, -1100, 1, 1));
        scene.addObject(new Missile(-3900, -400, 1));

        scene.addObject(new EnemyShooter(-4500, -180, 0, 1));
        scene.addObject(new FloatingEnemy(-4100, -1100, 1, 1));
        scene.addObject(new SpecialShot(-4500, -1400, 1, 0, 1));
        scene.addObject(new FloatingEnemy(-4900, -1100, 1, 1));

        scene.addObject(new EnemyShooter(-5700, -300, 0, 1));
        scene.addObject(new SpecialShot(-5300, -1100, 1, 0, 1));
        scene.addObject(new FloatingEnemy(-5700, -1400, 1, 1));
        scene.addObject(new SpecialShot(-6100, -1100, 1, 0, 1));
        scene.addObject(new Missile(-6300, -800, 1));

        scene.addObject(new EnemyShooter(-6900, -180, 0, 1));
        scene.addObject(new SpecialShot(-6500, -1100, 1, 0, 1));
        scene.addObject(new FloatingEnemy(-6900, -1400, 1, 1));
        scene.addObject(new SpecialShot(-7300, -1100, 1, 0, 1));

        // FishEnemy2 appear singly at 1500 x intervals (-9300, -10800, -12300), with a SpecialShot
        // and an item sharing an x between each pair.
        scene.addObject(new FishEnemy2(-9300, -780, 1));

        scene.addObject(new SpecialShot(-10050, -500, 1, 0, 1));
        scene.addObject(new DamageItem(-10050, -200));
        scene.addObject(new FishEnemy2(-10800, -1020, 1));

        scene.addObject(new SpecialShot(-11550, -500, 1, 0, 1));
        scene.addObject(new EnergyItem(-11550, -200));
        scene.addObject(new FishEnemy2(-12300, -600, 1));

        scene.addObject(new DamageItem(-13200, -1000));

        // The two missiles share x -15600 at opposite heights, y -200 and -1100.
        scene.addObject(new Missile(-15600, -200, 1));
        scene.addObject(new Missile(-15600, -1100, 1));

        // From here these constructors take 0 instead of 1 as their first flag argument, unlike
        // the clusters before -13200.
        scene.addObject(new SpecialShot(-14100, -1400, 0, 0, 1));
        scene.addObject(new FloatingEnemy(-14600, -1200, 0, 1));
        scene.addObject(new FloatingEnemy(-15100, -1400, 0, 1));
        scene.addObject(new FloatingEnemy(-15600, -1100, 0, 1));
        scene.addObject(new SpecialShot(-16100, -1400, 0, 0, 1));
        scene.addObject(new FloatingEnemy(-16600, -1200, 0, 1));
        scene.addObject(new SpecialShot(-17100, -1400, 0, 0, 1));
        scene.addObject(new SpecialShot(-17600, -1100, 0, 0, 1));

        scene.addObject(new EnemyShooter(-14100, -360, 0, 1));
        scene.addObject(new EnemyShooter(-15000, -180, 0, 1));
        scene.addObject(new EnemyShooter(-16200, -360, 0, 1));
        scene.addObject(new EnemyShooter(-17300, -480, 0, 1));
        scene.addObject(new EnemyShooter(-17800, -480, 0, 1));

        scene.addObject(new SpecialShot(-20000, -1400, 0, 0, 1));
        // FloatingEnemy switches to the three-argument form here and drops the trailing 1 used
        // elsewhere in this stage.
        scene.addObject(new FloatingEnemy(-20000, -1100, 0));
        scene.addObject(new FloatingEnemy(-20500, -1400, 0));
        scene.addObject(new SpecialShot(-20500, -1100, 0, 0, 1));
        scene.addObject(new SpecialShot(-21000, -1400, 0, 0, 1));
        scene.addObject(new FloatingEnemy(-21000, -1100, 0));
        scene.addObject(new FloatingEnemy(-21500, -1400, 0));
        scene.addObject(new SpecialShot(-21500, -1100, 0, 0, 1));
        scene.addObject(new SpecialShot(-22000, -1400, 0, 0, 1));
        scene.addObject(new FloatingEnemy(-22000, -1100, 0));

        // Three FishEnemy sit at y -480, 1500 x apart, overlapping the floating-enemy band above
        // them.
        scene.addObject(new FishEnemy(-19500, -480, 0, 1));
        scene.addObject(new FishEnemy(-21000, -480, 0, 1));
        scene.addObject(new FishEnemy(-22500, -480, 0, 1));

        // The closing section uses only inherited spawn helpers, at -24450 and -25350, within 1550
        // of the -26000 end of bounds.
        spawnBurst(-24450, -1100, 1, 3);
        spawnRingBullets(-24450, -500, 1, 3, 150, -0.03);

        spawnEffectRing(-25350, -800, 1, 4, 200, 0.08);
    }

}
