/*
 * Builds a stage layout like the others, and also interleaves calls to the inherited spawnBurst
 * and spawnEffectRing helpers among the addObject calls. The layout leans on repeated shapes:
 * diamonds of ArmEnemy, symmetric item clusters around turret carriers, and evenly spaced rows and
 * triples. Several constructors appear both with and without a trailing 0x40 argument.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.BurstFish;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.FloatingEnemy;
import app.enemy.HomingMissile;
import app.enemy.SpecialShot;
import app.enemy.TurretCarrier;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageTwo3 extends StageScene {
    
    public StageTwo3() {
        // Placements below span x -300 to -26000, inside this pair.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList ground, SyncList background, GameHost stage) {
        int[] separator1 = new int[]{};
        int[] separator2 = new int[]{};
        // Four-value rows ending in 3 have their second and third values summing to 25 (e.g.
        // {5,4,21,3}, {10,6,19,3}), except {2,5,7,3}. The rows of the form {1,2,n,2} sit between
        // runs, as do negative rows such as {-600} and {-900}.
        buildCollisionGrid(ground, new int[][] {{8,3},{5,4,21,3},{6,6,19,3},{1,2,7,1},{6,4,21,3},{5,2,23,3},{600},separator1,
                {1,2,9,2},{300},{3,4,21,3},{5,3,22,3},{4,4,21,3},{-600},{1,2,12,2},{300},{8,2,23,3},{-600},{1,2,5,2},{300},
                {7,4,21,3},{1200},{2,5,7,3},{300},separator2,{10,6,19,3},{6,5,20,3},{-900},{1,2,9,2},{600},{6,3,22,3},{10,2,23,3}}, false);


        // A 2 by 2 square at x -300 or -500 and y -1400 or -1200. Only the diagonal pair (-300,
        // -1400) and (-500, -1200) receives 0x40.
        stage.addObject(new ArmEnemy(-300.0, -1400.0, 0x40));
        stage.addObject(new ArmEnemy(-300.0, -1200.0));
        stage.addObject(new ArmEnemy(-500.0, -1400.0));
        stage.addObject(new ArmEnemy(-500.0, -1200.0, 0x40));
        // In this stage, every fish given 11 also gets 0x40. The reverse does not hold: the
        // FishEnemy2 at -2500 has 10 with 0x40.
        stage.addObject(new FishEnemy2(-2100.0, -1260.0, 10));
        stage.addObject(new FishEnemy2(-2500.0, -1260.0, 10, 0x40));
        stage.addObject(new FishEnemy2(-3900.0, -1140.0, 10));
        stage.addObject(new FishEnemy2(-4500.0, -1140.0, 11, 0x40));
        // Inherited helper called with an x, a y and two ints. Unlike the surrounding calls, it
        // does not go through the stage argument.
        spawnBurst(-4200.0, -400.0, 0, 4);
        stage.addObject(new FishEnemy(-5500.0, -1260.0, 10));
        stage.addObject(new FishEnemy(-6000.0, -1260.0, 11, 0x40));
        stage.addObject(new FishEnemy(-6400.0, -1260.0, 10));
        // The two rings differ in every argument after the position: 0x40 against 0, 5 against 7,
        // 400.0 against 200.0, and 0.05 against 0.08. The second shares its position (-7200, -400)
        // with the energy item added next.
        spawnEffectRing(-5250.0, -510.0, 0x40, 5, 400.0, 0.05);
        spawnEffectRing(-7200.0, -400.0, 0, 7, 200.0, 0.08);
        stage.addObject(new EnergyItem(-7200.0, -400.0));
        stage.addObject(new FishEnemy2(-7400.0, -1380.0, 11, 0x40));
        stage.addObject(new FishEnemy(-7700.0, -1380.0, 10));
        stage.addObject(new FishEnemy(-8100.0, -1380.0, 11, 0x40));
        // The items are symmetric about the carrier's x of -9000. Damage items sit at -8700 and
        // -9300 (y -1300) and at -8800 and -9200 (y -1100). The energy item sits on the axis at
        // -9000.
        stage.addObject(new TurretCarrier(-9000.0, -1100.0, 0x40));
        stage.addObject(new DamageItem(-8700.0, -1300.0));
        stage.addObject(new DamageItem(-8800.0, -1100.0));
        stage.addObject(new EnergyItem(-9000.0, -1300.0));
        stage.addObject(new DamageItem(-9200.0, -1100.0));
        stage.addObject(new DamageItem(-9300.0, -1300.0));
        // A diamond centred at (-9150, -630) with ±250 in x and ±200 in y. The top and bottom
        // members carry 0x40, the sides do not. The same shape recurs centred at (-12750, -810)
        // and (-15150, -390).
        stage.addObject(new ArmEnemy(-8900.0, -630.0));
        stage.addObject(new ArmEnemy(-9150.0, -430.0, 0x40));
        stage.addObject(new ArmEnemy(-9150.0, -830.0, 0x40));
        stage.addObject(new ArmEnemy(-9400.0, -630.0));
        // BatEnemy takes an x and a 0 or 1 selector, with no y.
        stage.addObject(new BatEnemy(-10050.0, 0));
        stage.addObject(new BatEnemy(-10800.0, 1, 0x40));
        stage.addObject(new FishEnemy(-11300.0, -1320.0, 10));
        stage.addObject(new BatEnemy(-11500.0, 1, 0x40));
        stage.addObject(new BurstFish(-11300.0, -500.0));
        stage.addObject(new BurstFish(-11600.0, -800.0));
        stage.addObject(new BurstFish(-11900.0, -200.0));
        stage.addObject(new BatEnemy(-12500.0, 0));
        stage.addObject(new BatEnemy(-12700.0, 1, 0x40));
        stage.addObject(new ArmEnemy(-12500.0, -810.0));
        stage.addObject(new ArmEnemy(-12750.0, -610.0, 0x40));
        stage.addObject(new ArmEnemy(-12750.0, -1010.0, 0x40));
        stage.addObject(new ArmEnemy(-13000.0, -810.0));
        stage.addObject(new BurstFish(-14000.0, -100.0));
        stage.addObject(new BurstFish(-14300.0, -300.0));
        stage.addObject(new BurstFish(-14600.0, -500.0));
        stage.addObject(new BatEnemy(-13800.0, 1, 0x40));
        stage.addObject(new BatEnemy(-14000.0, 1, 0x40));
        stage.addObject(new FishEnemy(-14500.0, -1380.0, 10));
        stage.addObject(new FishEnemy(-15000.0, -1380.0, 10));
        stage.addObject(new BatEnemy(-15300.0, 1, 0x40));
        stage.addObject(new ArmEnemy(-14900.0, -390.0));
        stage.addObject(new ArmEnemy(-15150.0, -190.0, 0x40));
        stage.addObject(new ArmEnemy(-15150.0, -590.0, 0x40));
        stage.addObject(new ArmEnemy(-15400.0, -390.0));
        stage.addObject(new DamageItem(-14950.0, -200.0));
        stage.addObject(new EnergyItem(-15150.0, -200.0));
        stage.addObject(new DamageItem(-15350.0, -200.0));
        stage.addObject(new BurstFish(-15100.0, -900.0));
        stage.addObject(new BurstFish(-15300.0, -700.0));
        stage.addObject(new BurstFish(-15500.0, -500.0));
        // Two ArmEnemy triples at y -1150, with members 300 apart and a 500 gap between the
        // triples (-16400 to -16900). The outer member of each triple carries 0x40.
        stage.addObject(new ArmEnemy(-15800.0, -1150.0, 0x40));
        stage.addObject(new ArmEnemy(-16100.0, -1150.0));
        stage.addObject(new ArmEnemy(-16400.0, -1150.0, 0x40));
        stage.addObject(new ArmEnemy(-16900.0, -1150.0, 0x40));
        stage.addObject(new ArmEnemy(-17200.0, -1150.0));
        stage.addObject(new ArmEnemy(-17500.0, -1150.0, 0x40));
        stage.addObject(new BurstFish(-15900.0, -200.0));
        stage.addObject(new BurstFish(-16600.0, -900.0));
        stage.addObject(new BurstFish(-17100.0, -400.0));
        stage.addObject(new BurstFish(-17600.0, -100.0));
        // Three homing missiles 300 apart, given only an x. Only the middle one carries 0x40.
        stage.addObject(new HomingMissile(-18100.0));
        stage.addObject(new HomingMissile(-18400.0, 0x40));
        stage.addObject(new HomingMissile(-18700.0));
        stage.addObject(new TurretCarrier(-19700.0, -570.0, 0x40));
        stage.addObject(new BurstFish(-20100.0, -500.0));
        stage.addObject(new BurstFish(-20100.0, -800.0));
        stage.addObject(new BurstFish(-20400.0, -700.0));
        stage.addObject(new BurstFish(-20400.0, -1000.0));
        // A diamond around (-24000, -600): ±400 in x and ±160 in y.
        stage.addObject(new BurstFish(-23600.0, -600.0));
        stage.addObject(new BurstFish(-24000.0, -760.0));
        stage.addObject(new BurstFish(-24000.0, -440.0));
        stage.addObject(new BurstFish(-24400.0, -600.0));
        stage.addObject(new BurstFish(-25900.0, -600.0));
        stage.addObject(new BurstFish(-25900.0, -900.0));
        stage.addObject(new BurstFish(-25900.0, -1200.0));
        stage.addObject(new FishEnemy2(-20200.0, -1140.0, 11, 0x40));
        stage.addObject(new FishEnemy2(-21000.0, -1140.0, 10));
        stage.addObject(new FishEnemy2(-21300.0, -1140.0, 10));
        stage.addObject(new FishEnemy2(-22000.0, -1140.0, 11, 0x40));
        stage.addObject(new FishEnemy(-23300.0, -1200.0, 10));
        stage.addObject(new FishEnemy(-23700.0, -1200.0, 11, 0x40));
        stage.addObject(new FishEnemy(-24000.0, -1200.0, 10));
        stage.addObject(new FishEnemy2(-24900.0, -1320.0, 10));
        stage.addObject(new FishEnemy(-25200.0, -1320.0, 10));
        stage.addObject(new FishEnemy2(-25700.0, -1320.0, 11, 0x40));
        stage.addObject(new FishEnemy(-26000.0, -1320.0, 11, 0x40));

        // Floating, special, floating triples at step 300, repeated every 1500 (starting -20500,
        // -22000 and -23500), then three SpecialShots at -25000 to -25600, all at y -200.
        stage.addObject(new FloatingEnemy(-20500.0, -200.0, 1));
        stage.addObject(new SpecialShot(-20800.0, -200.0, 1, 0, 0x40));
        stage.addObject(new FloatingEnemy(-21100.0, -200.0, 1));
        stage.addObject(new FloatingEnemy(-22000.0, -200.0, 1));
        stage.addObject(new SpecialShot(-22300.0, -200.0, 1, 0, 0x40));
        stage.addObject(new FloatingEnemy(-22600.0, -200.0, 1));
        stage.addObject(new FloatingEnemy(-23500.0, -200.0, 1));
        stage.addObject(new SpecialShot(-23800.0, -200.0, 1, 0, 0x40));
        stage.addObject(new FloatingEnemy(-24100.0, -200.0, 1));
        stage.addObject(new SpecialShot(-25000.0, -200.0, 1, 0, 0x40));
        stage.addObject(new SpecialShot(-25300.0, -200.0, 1, 0, 0x40));
        stage.addObject(new SpecialShot(-25600.0, -200.0, 1, 0, 0x40));

    }
}
