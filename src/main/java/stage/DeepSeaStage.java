/*
 * Builds a fixed stage spanning x -26000 to 0. buildStage first lays out the collision grid from a
 * row table, then places every enemy and one DamageItem at hard-coded coordinates. Placement runs
 * in roughly decreasing x, from -200 down to -25600, in small groups of shooters, fish, floating
 * enemies, special shots and missiles. No object is rolled at random or added later by this class.
 */
package stage;

import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import app.actors.DamageItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class DeepSeaStage extends StageScene {
    public DeepSeaStage() {
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList spritePool, SyncList fieldSprites, GameHost scene) {
        // Rows mix one- and two-value entries and go to buildCollisionGrid in order. Only that
        // method decides how each entry is read.
        int[][] target = {
                {8, 3},
                {1200},
                {4, 3},
                {6, 5},
                {9, 2},
                {1500},
                {8, 6},
                {7, 2},
                {8, 4},
                {6, 2},
                {7, 7},
                {900},
                {5, 2},
                {6, 3},
                {4, 4}
        };

        buildCollisionGrid(spritePool, target, false);

        // Three FloatingEnemy are stacked at x -200, 200 apart in y. Only the ones at -1000 and
        // -1200 get the trailing 1.
        scene.addObject(new FloatingEnemy(-200, -1000, 1, 1));
        scene.addObject(new FloatingEnemy(-200, -1200, 1, 1));
        scene.addObject(new FloatingEnemy(-200, -1400, 1));
        scene.addObject(new FishEnemy(-1500, -240, 0, 1));
        scene.addObject(new EnemyShooter(-3400, -240, 0));
        scene.addObject(new EnemyShooter(-3800, -240, 0));

        //shots
        scene.addObject(new SpecialShot(-4500, -1300, 0, 0, 1));
        // Starting at -4500, shots alternate every 300 x between y -1300 with the trailing 1 and y
        // -900 without it, ending at -6000.
        scene.addObject(new SpecialShot(-4800, -900, 0, 0));
        scene.addObject(new SpecialShot(-5100, -1300, 0, 0, 1));
        scene.addObject(new SpecialShot(-5400, -900, 0, 0));
        scene.addObject(new SpecialShot(-5700, -1300, 0, 0, 1));
        scene.addObject(new SpecialShot(-6000, -900, 0, 0));

        //fish
        scene.addObject(new FishEnemy(-6300, -180, 0, 1));
        scene.addObject(new FishEnemy(-6600, -180, 0));
        //enemy shoot
        scene.addObject(new EnemyShooter(-7200, -180, 0));
        scene.addObject(new EnemyShooter(-7500, -180, 0));
        //fish2
        scene.addObject(new FishEnemy2(-8100, -180, 0, 1));
        scene.addObject(new FishEnemy2(-8400, -180, 0));

        //missile
        scene.addObject(new Missile(-9200, -300));
        scene.addObject(new Missile(-9700, -1300));

        //shots
        scene.addObject(new SpecialShot(-10500, -1400, 0, 0, 1));
        // Shot pairs 800 apart in y (-1400 and -600) recur every 1000 x through -12500. They
        // alternate with FloatingEnemy pairs at -1100 and -900 placed halfway between.
        scene.addObject(new SpecialShot(-10500, -600, 0, 0));

        scene.addObject(new FloatingEnemy(-11000, -1100, 0, 1));
        scene.addObject(new FloatingEnemy(-11000, -900, 0));
        scene.addObject(new SpecialShot(-11500, -1400, 0, 0, 1));
        scene.addObject(new SpecialShot(-11500, -600, 0, 0));
        scene.addObject(new FloatingEnemy(-12000, -1100, 0, 1));
        scene.addObject(new FloatingEnemy(-12000, -900, 0));
        scene.addObject(new SpecialShot(-12500, -1400, 0, 0, 1));
        scene.addObject(new SpecialShot(-12500, -600, 0, 0));
        //fish2
        scene.addObject(new FishEnemy2(-13000, -180, 0));
        //fish
        scene.addObject(new FishEnemy(-13400, -180, 0, 1));
        scene.addObject(new FishEnemy2(-13800, -180, 0, 1));
        scene.addObject(new FishEnemy(-14200, -180, 0));


        // Three shooters sit 300 apart at y -300.
        scene.addObject(new EnemyShooter(-15000, -300, 0));
        scene.addObject(new EnemyShooter(-15300, -300, 0));
        scene.addObject(new EnemyShooter(-15600, -300, 0));

        // From -15900 to -17900, FloatingEnemy and SpecialShot pairs alternate every 500 x. One
        // member of each pair takes the trailing 1, and the run ends with a single floater.
        scene.addObject(new FloatingEnemy(-15900, -1400, 0));
        scene.addObject(new FloatingEnemy(-15900, -600, 0, 1));

        scene.addObject(new SpecialShot(-16400, -1400, 0, 0));
        scene.addObject(new SpecialShot(-16400, -800, 0, 0, 1));

        scene.addObject(new FloatingEnemy(-16900, -1400, 0, 1));
        scene.addObject(new FloatingEnemy(-16900, -1000, 0));

        scene.addObject(new SpecialShot(-17400, -1400, 0, 0));
        scene.addObject(new SpecialShot(-17400, -1200, 0, 0, 1));

        scene.addObject(new FloatingEnemy(-17900, -1400, 0, 1));

        //fish2
        scene.addObject(new FishEnemy2(-19200, -480, 0));
        scene.addObject(new FishEnemy2(-19600, -480, 0, 1));

        //shots
        scene.addObject(new SpecialShot(-20300, -1400, 0, 0, 1));
        scene.addObject(new FloatingEnemy(-20300, -1100, 0, 1));
        scene.addObject(new SpecialShot(-20300, -800, 0, 0, 1));

        //damage
        scene.addObject(new DamageItem(-21450, -300));

        //missiles
        scene.addObject(new Missile(-21900, -400));
        // Both missiles share x -21900; only the one at -1400 takes the extra 1 argument.
        scene.addObject(new Missile(-21900, -1400, 1));

        //enemy shoot
        scene.addObject(new EnemyShooter(-22400, -180, 0));
        scene.addObject(new SpecialShot(-22800, -1400, 0, 0, 1));
        //enemy shoot
        scene.addObject(new EnemyShooter(-23200, -180, 0));
        scene.addObject(new FloatingEnemy(-23600, -1300, 0, 1));

        // From -22400 on, shooters alternate every 400 x with a FloatingEnemy or SpecialShot
        // placed high. The last one is at -25600, 400 short of the -26000 bound.
        scene.addObject(new EnemyShooter(-24000, -240, 0));

        scene.addObject(new FloatingEnemy(-24400, -1200, 0, 1));

        scene.addObject(new EnemyShooter(-24800, -240, 0));
        scene.addObject(new SpecialShot(-25200, -1400, 0, 0, 1));
        scene.addObject(new EnemyShooter(-25600, -300, 0));


    }

}
