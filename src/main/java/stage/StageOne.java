/*
 * Defines a stage made only of scripted placements. The constructor sets just the -26000..0
 * bounds. buildStage builds the collision grid from a layout table and then adds every enemy and
 * item directly through pStage.addObject, with no spawn helpers. Most of the content is
 * SpecialShot pairs offset 200 in x and 100 in y, broken up by RockGuarder, UltrasonicFish and
 * AimingShooter groups and a few items.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageOne extends StageScene {

    public StageOne() {
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList fSprites, SyncList cSprites, jp.ne.valrevex.util.andr_applet.game.GameHost pStage) {
        // Rows are either pairs or single values like {1200}; buildCollisionGrid defines what they
        // mean.
        int[][] data = {
                {8, 3}, {6, 4}, {8, 1}, {6, 3}, {4, 2}, {4, 4}, {1200},
                {2, 18}, {1200}, {2, 18},
                {4, 5}, {1200}, {6, 5},
                {3, 2}, {5, 4}, {6, 3}, {5, 5}, {9, 3},
        };
        buildCollisionGrid(fSprites, data, false);
        pStage.addObject(new DamageItem(-300, -1400));

        pStage.addObject(new RockGuarder(-1800, -1100, 1));
        pStage.addObject(new SpecialShot(-2100, -450, 1, 0));
        pStage.addObject(new SpecialShot(-2300, -550, 1, 0));
        pStage.addObject(new SpecialShot(-3100, -450, 1, 0));
        pStage.addObject(new SpecialShot(-3300, -550, 1, 0));
        pStage.addObject(new UltrasonicFish(-4000, -220, 0));
        pStage.addObject(new RockGuarder(-4500, -1100, 1));
        pStage.addObject(new UltrasonicFish(-5000, -220, 0));

        // This RockGuarder at -7000 is added before the SpecialShots that start at -6200, so add
        // order does not follow x in this stretch.
        pStage.addObject(new RockGuarder(-7000, -1200, 1));
        // From here the SpecialShots take a fifth argument of 1, while those at -2100 to -3300 use
        // the four-argument constructor.
        pStage.addObject(new SpecialShot(-6200, -390 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-6400, -490 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-6900, -390 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-7100, -490 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-8000, -330 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-8200, -430 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-9100, -450 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-9300, -550 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-9600, -450 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-9800, -550 ,1 ,0,1));



        pStage.addObject(new SpecialShot(-12300, -1100 ,0 ,0,1));
        pStage.addObject(new SpecialShot(-12600, -1100 ,0 ,0,1));
        pStage.addObject(new SpecialShot(-12900, -1100 ,0 ,0,1));
        // The AimingShooters form a 2x2 grid at x -12400/-12800 and y -900/-700. The extra
        // argument 1 goes to opposite corners, (-12400, -900) and (-12800, -700). The EnergyItems
        // below repeat the same two x columns at y -500 and -200.
        pStage.addObject(new AimingShooter(-12400, -900,1));
        pStage.addObject(new AimingShooter(-12800, -900));
        pStage.addObject(new AimingShooter(-12400, -700));
        pStage.addObject(new AimingShooter(-12800, -700,1));
        pStage.addObject(new EnergyItem(-12400, -500));
        pStage.addObject(new EnergyItem(-12800, -500));
        pStage.addObject(new EnergyItem(-12400, -200));
        pStage.addObject(new EnergyItem(-12800, -200));


        pStage.addObject(new SpecialShot(-14100, -1000 ,0 ,0,1));
        pStage.addObject(new SpecialShot(-14400, -1000 ,0 ,0,1));
        pStage.addObject(new SpecialShot(-14700, -1000 ,0 ,0,1));
        pStage.addObject(new UltrasonicFish(-14400, -560, 0, 1));

        pStage.addObject(new DamageItem(-15300, -200));

        pStage.addObject(new SpecialShot(-16500, -510 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-16700, -610 ,1 ,0,1));


        pStage.addObject(new SpecialShot(-17200, -510 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-17400, -610 ,1 ,0,1));
        pStage.addObject(new RockGuarder(-17200, -1400, 1));


        pStage.addObject(new SpecialShot(-18300, -330 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-18500, -430 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-19100, -450 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-19300, -550 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-19800, -450 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-20000, -550 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-20700, -390 ,1 ,0,1));
        pStage.addObject(new SpecialShot(-20900, -490 ,1 ,0,1));
        pStage.addObject(new RockGuarder(-21200, -1400, 1));
        pStage.addObject(new SpecialShot(-21400, -390 ,1 ,0, 1));
        pStage.addObject(new SpecialShot(-21600, -490 ,1 ,0, 1));



        // In the final stretch, columns every 1000 units from -22500 to -25500 each hold a
        // SpecialShot at y -600 and another at y -1400. The trailing 1 alternates between the
        // upper and the lower shot from one column to the next. UltrasonicFish and an
        // AimingShooter sit at y -1000, halfway between the columns.
        pStage.addObject(new SpecialShot(-22500, -600 ,0 ,0, 1));
        pStage.addObject(new SpecialShot(-22500, -1400 ,0 ,0));
        pStage.addObject(new UltrasonicFish(-23000, -1000, 0, 1));
        pStage.addObject(new SpecialShot(-23500, -600 ,0 ,0));
        pStage.addObject(new SpecialShot(-23500, -1400 ,0 ,0, 1));
        pStage.addObject(new AimingShooter(-24000, -1000,1));
        pStage.addObject(new SpecialShot(-24500, -600 ,0 ,0, 1));
        pStage.addObject(new SpecialShot(-24500, -1400 ,0 ,0));
        pStage.addObject(new UltrasonicFish(-25000, -1000, 0, 1));
        pStage.addObject(new SpecialShot(-25500, -600 ,0 ,0));
        pStage.addObject(new SpecialShot(-25500, -1400 ,0 ,0, 1));
    }
}
