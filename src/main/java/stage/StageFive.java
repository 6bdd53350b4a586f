/*
 * Lays out a fixed stage. The constructor sets the horizontal bounds to -26000..0. buildStage then
 * feeds a layout table to the inherited buildCollisionGrid and places every enemy, item and effect
 * at hard-coded coordinates inside those bounds. Single objects go through pStage.addObject, and
 * groups go through inherited spawn helpers such as spawnCircle and spawnEffectRing.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.PatternShooter;
import app.enemy.UltrasonicFish;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageFive extends StageScene {

    public StageFive() {
        // bounds[0] is the far end and bounds[1] the start. Every x used in buildStage lies
        // between -600 and -24900, so all placements fall inside this range.
        bounds = new int[]{-26000, 0};
     }

    @Override
    public void buildStage(SyncList fSprites, SyncList cSprites, jp.ne.valrevex.util.andr_applet.game.GameHost pStage) {
        // Each row holds either two numbers or a single one, such as {900}. What each form means
        // is defined by buildCollisionGrid, not here.
        int[][] data = {
                {8, 3}, { 900}, {7, 3}, {1200},
                {4, 13}, {1800}, {4, 4}, {3, 11}, {4, 4}, {1500},
                {3, 11}, {3, 15}, {3, 11}, {1500}, {4, 3}, {4, 10}, {3, 3}, {1200},
                {3,8}, {3, 13}, {3, 8},
        };
        buildCollisionGrid(fSprites, data, false);
        spawnCircle(-600, -1200, 1, 3);
        pStage.addObject(new FishEnemy2(-1300, -240, 0));
        pStage.addObject(new FishEnemy2(-1600, -240, 0));
        pStage.addObject(new HomingMissile(-2100,1));
        pStage.addObject(new FishEnemy(-3000, -240, 0));
        pStage.addObject(new PatternShooter(-3200, -1100,0,1));
        pStage.addObject(new FishEnemy(-3300, -240, 0));
        pStage.addObject(new UltrasonicFish(-3750, -1200,0,1));
        pStage.addObject(new PatternShooter(-4100, -1100,0,1));
        pStage.addObject(new FishEnemy(-4200, -240, 0));
        pStage.addObject(new FishEnemy(-4500, -240, 0));
        pStage.addObject(new FishEnemy(-6200, -840, 0));
        // The ring and the DamageItem share the point (-6600, -1200), so the item sits at the
        // ring's centre. This ring passes 0.05 as its last argument, while the later rings pass
        // -0.02.
        spawnEffectRing(-6600, -1200, 1, 3, 200, 0.05);
        pStage.addObject(new DamageItem(-6600, -1200));
        pStage.addObject(new FishEnemy(-7000, -840, 0));




        // Add order does not follow x. The EnemyShooters at -9600 and -11700 are added after the
        // PatternShooter at -12300.
        pStage.addObject(new HomingMissile(-7500,1));
        pStage.addObject(new EnergyItem(-7600, -300));
        pStage.addObject(new DamageItem(-8000, -300));
        pStage.addObject(new PatternShooter(-9000, -800,0,1));
        pStage.addObject(new UltrasonicFish(-9800, -1000,0,1));
        pStage.addObject(new PatternShooter(-10650, -1200,0,1));
        pStage.addObject(new UltrasonicFish(-11500, -1000,0,1));
        pStage.addObject(new PatternShooter(-12300, -800,0,1));
        pStage.addObject(new EnemyShooter(-9600, -300,0));
        pStage.addObject(new FishEnemy2(-10650, -720,0));
        pStage.addObject(new EnemyShooter(-11700, -300,0));
        pStage.addObject(new HomingMissile(-12000,1));

        pStage.addObject(new WaveEnemy(-14250, -720,0));
        pStage.addObject(new PatternShooter(-14400, -1300,0,1));
        pStage.addObject(new WaveEnemy(-15150, -960,0));
        pStage.addObject(new PatternShooter(-15900, -1200,0,1));
        pStage.addObject(new WaveEnemy(-16050, -720,0));

        pStage.addObject(new Missile(-16700, -800,1));
        pStage.addObject(new HomingMissile(-17700,1));
        // From here each ring helper is centred on the exact point of the enemy added right after
        // it, for example (-18600, -1000) for the UltrasonicFish.
        spawnEffectRing(-18600, -1000, 1, 3, 200, -0.02);
        pStage.addObject(new UltrasonicFish(-18600, -1000,0,1));
        spawnRingBullets(-19800, -1200, 1, 3, 200, -0.02);
        pStage.addObject(new PatternShooter(-19800, -1200,0,1));

        spawnEffectRing(-21000, -800, 1, 3, 200, -0.02);
        pStage.addObject(new UltrasonicFish(-21000, -800,0,1));
        pStage.addObject(new Missile(-21600, -1300,1));
        pStage.addObject(new HomingMissile(-21600,1));

        // The closing wave is six FishEnemy in pairs 300 apart, with heights alternating -540,
        // -840, -540.
        pStage.addObject(new FishEnemy(-22800, -540,0));
        pStage.addObject(new FishEnemy(-23100, -540,0));
        pStage.addObject(new FishEnemy(-23700, -840,0));
        pStage.addObject(new FishEnemy(-24000, -840,0));
        pStage.addObject(new FishEnemy(-24600, -540,0));
        pStage.addObject(new FishEnemy(-24900, -540,0));
    }

}
