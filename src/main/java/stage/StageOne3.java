/*
 * Builds one stage layout. The constructor sets the inherited bounds pair. buildStage first passes
 * a nested int table and the ground list to the inherited buildCollisionGrid, then registers a
 * fixed run of missiles, enemies and items with the game host, one addObject call each. Everything
 * is literal data; the class adds no fields of its own.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.BurstEnemy;
import app.enemy.DartFish;
import app.enemy.FishEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageOne3 extends StageScene {

    public StageOne3() {
        // Every object placed below has an x between -900 and -28200, so all placements fall
        // inside this pair, the deepest one 800 short of -29000.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList ground, SyncList background, GameHost stage) {
        // Three distinct empty rows, spliced into the table below between runs of rows; adding or
        // removing one changes the row sequence the builder receives.
        int[] separator1 = new int[]{};
        int[] separator2 = new int[]{};
        int[] separator3 = new int[]{};
        // The table opens with {8,3} and otherwise holds one-value rows (negative ones such as
        // {-600} included), two-value rows and four-value rows. In the first section every
        // four-value row has its second and third values summing to 25, e.g. {2,4,21,0} gives 4+21
        // and {2,8,17,0} gives 8+17. The false flag goes straight to the builder.
        buildCollisionGrid(ground, new int[][] {{8,3},{1200},separator1,{2,4,21,0},{2,8},{2,6,19,0},{2,5},{2,3,22,0},{2,7},{2,6,19,0},
                {2,4},{2,8,17,0},{2,2},{2,4,21,0},{2,7},{2,2,23,0},{2,5},{2,4,21,0},{2,3},{2,7,18,0},{2,5},{2,4,21,0},{2,8},
                {600},separator2,{2,6,19,3},{3,2,19,2},{-600},{2,6},{3,2,4,2},{2,5,15,2},{4,2,15,2},{-900},{2,5,3,2},{4,2,6,2},
                {2,7,18,3},{3,2,18,2},{-600},{2,7},{3,2,5,2},{300},{2,8,12,2},{3,2,12,2},{2,4,12,2},{1200},separator3,
                {2,2,18,2},{2,2,11,2},{2,2},{2,2,16,2},{2,2,7,2},{2,2,22,2},{2,2},{2,2,14,2},{2,2,4,2},{2,2,18,2},{2,2,8,2},{2,2,22,2},{2,2,11,2},{3,2}}, false);

        // Opening wave at x -900: plain missiles at y -1200 and -300. HomingMissile is given only
        // an x, with no y.
        stage.addObject(new Missile(-900.0, -1200.0, 0x40));
        stage.addObject(new HomingMissile(-900.0, 0x40));
        stage.addObject(new Missile(-900.0, -300.0, 0x40));
        stage.addObject(new Missile(-2400.0, -1000.0, 0x40));
        stage.addObject(new Missile(-2400.0, -400.0, 0x40));
        // BatEnemy is given an x and a 0 or 1 selector but no y, unlike the fish types, which take
        // explicit heights.
        stage.addObject(new BatEnemy(-3300.0, 0, 0x40));
        stage.addObject(new BatEnemy(-3900.0, 1, 0x40));
        stage.addObject(new FishEnemy(-3900.0, -360.0, 0, 0x40));
        stage.addObject(new DartFish(-5100.0, -300.0, 0, 0x40));
        // The third FishEnemy argument takes only the values 0, 1, 10 and 11 in this stage.
        stage.addObject(new FishEnemy(-5700.0, -1020.0, 10, 0x40));
        stage.addObject(new FishEnemy(-5700.0, -180.0, 1, 0x40));
        stage.addObject(new FishEnemy(-6300.0, -480.0, 0, 0x40));
        stage.addObject(new BatEnemy(-6900.0, 0, 0x40));
        stage.addObject(new FishEnemy(-7500.0, -1260.0, 11, 0x40));
        stage.addObject(new DartFish(-8100.0, -360.0, 0, 0x40));
        stage.addObject(new FishEnemy(-8700.0, -1260.0, 11, 0x40));
        stage.addObject(new FishEnemy(-8700.0, -540.0, 1, 0x40));
        stage.addObject(new Missile(-9600.0, -1300.0, 0x40));
        stage.addObject(new HomingMissile(-9600.0, 0x40));
        // Two energy items 200 apart at y -1300, beside the missile pair at x -9600.
        stage.addObject(new EnergyItem(-9200.0, -1300.0));
        stage.addObject(new EnergyItem(-9400.0, -1300.0));
        // From here the placements are grouped by encounter, not sorted by x. For example, the
        // BurstEnemy at -10650 is added before the fish at -9900 and -10200.
        stage.addObject(new BurstEnemy(-10650.0, -1400.0, 0, 0x40));
        stage.addObject(new FishEnemy(-9900.0, -1080.0, 10, 0x40));
        stage.addObject(new FishEnemy(-10200.0, -1080.0, 11, 0x40));
        stage.addObject(new BurstEnemy(-11550.0, -150.0, 0, 0x40));
        stage.addObject(new ArcShooter(-11200.0, -420.0, 0x40));
        stage.addObject(new ArcShooter(-11500.0, -420.0, 0x40));
        stage.addObject(new BurstEnemy(-12900.0, -1200.0, 0, 0x40));
        stage.addObject(new FishEnemy(-12600.0, -840.0, 10, 0x40));
        stage.addObject(new FishEnemy(-13200.0, -840.0, 11, 0x40));
        stage.addObject(new BurstEnemy(-13800.0, -300.0, 0, 0x40));
        stage.addObject(new ArcShooter(-14100.0, -540.0, 0x40));
        stage.addObject(new ArcShooter(-14400.0, -540.0, 0x40));
        stage.addObject(new BurstEnemy(-15750.0, -1300.0, 0, 0x40));
        stage.addObject(new FishEnemy(-15300.0, -1080.0, 11, 0x40));
        stage.addObject(new Missile(-15800.0, -1300.0, 0x40));
        stage.addObject(new Missile(-15800.0, -600.0, 0x40));
        stage.addObject(new HomingMissile(-15800.0, 0x40));
        stage.addObject(new BurstEnemy(-16650.0, -250.0, 0, 0x40));
        stage.addObject(new ArcShooter(-15900.0, -480.0, 0x40));
        stage.addObject(new ArcShooter(-16500.0, -480.0, 0x40));
        stage.addObject(new EnergyItem(-18300.0, -1020.0));
        stage.addObject(new BurstEnemy(-18450.0, -1020.0, 0, 0x40));
        stage.addObject(new FishEnemy(-18000.0, -720.0, 10, 0x40));
        stage.addObject(new FishEnemy(-18400.0, -720.0, 11, 0x40));
        stage.addObject(new FishEnemy(-18800.0, -720.0, 11, 0x40));
        stage.addObject(new ArcShooter(-19200.0, -1020.0, 0x40));
        stage.addObject(new Missile(-20100.0, -800.0, 0x40));
        stage.addObject(new HomingMissile(-20100.0, 0x40));
        // Three ArmEnemy at one x, stacked 150 apart: y -1020, -1170, -1320.
        stage.addObject(new ArmEnemy(-21600.0, -1020.0, 0x40));
        stage.addObject(new ArmEnemy(-21600.0, -1170.0, 0x40));
        stage.addObject(new ArmEnemy(-21600.0, -1320.0, 0x40));
        stage.addObject(new BurstEnemy(-22200.0, -850.0, 0, 0x40));
        stage.addObject(new ArcShooter(-22200.0, -180.0, 0x40));
        stage.addObject(new FishEnemy(-22800.0, -960.0, 11, 0x40));
        stage.addObject(new ArcShooter(-23400.0, -600.0, 0x40));
        stage.addObject(new FishEnemy(-24000.0, -1320.0, 11, 0x40));
        stage.addObject(new BurstEnemy(-24000.0, -850.0, 0, 0x40));
        stage.addObject(new DamageItem(-24000.0, -300.0));
        stage.addObject(new DamageItem(-24200.0, -500.0));
        stage.addObject(new EnergyItem(-24200.0, -300.0));
        stage.addObject(new ArcShooter(-24600.0, -180.0, 0x40));
        // A 3 by 3 block of ArmEnemy, added row by row: x -25000, -25200, -25400 (step 200)
        // against y -1350, -1250, -1150 (step 100), nine enemies in all.
        stage.addObject(new ArmEnemy(-25000.0, -1350.0, 0x40));
        stage.addObject(new ArmEnemy(-25200.0, -1350.0, 0x40));
        stage.addObject(new ArmEnemy(-25400.0, -1350.0, 0x40));
        stage.addObject(new ArmEnemy(-25000.0, -1250.0, 0x40));
        stage.addObject(new ArmEnemy(-25200.0, -1250.0, 0x40));
        stage.addObject(new ArmEnemy(-25400.0, -1250.0, 0x40));
        stage.addObject(new ArmEnemy(-25000.0, -1150.0, 0x40));
        stage.addObject(new ArmEnemy(-25200.0, -1150.0, 0x40));
        stage.addObject(new ArmEnemy(-25400.0, -1150.0, 0x40));
        // Closing run of fish and one BurstEnemy, spaced about 600 apart, ending at -28200.
        stage.addObject(new FishEnemy(-26400.0, -1080.0, 10, 0x40));
        stage.addObject(new FishEnemy(-27000.0, -660.0, 1, 0x40));
        stage.addObject(new FishEnemy(-27600.0, -1080.0, 11, 0x40));
        stage.addObject(new BurstEnemy(-27600.0, -900.0, 0, 0x40));
        stage.addObject(new FishEnemy(-28200.0, -840.0, 1, 0x40));
    }
}
