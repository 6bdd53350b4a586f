/*
 * Builds another stage layout with a fixed x extent of 0 to -29000 and a terrain table sent to
 * buildCollisionGrid, then registers actors in clusters through scene.addObject. Alongside the
 * direct addObject calls it uses the inherited spawnCircle helper, three times mid-stage and five
 * times at the end. Two RockGuarder clusters are each ringed by eight BurstFish at fixed offsets
 * from the guarder.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.PatternShooter;
import app.enemy.BurstFish;
import app.enemy.HeavyShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.SniperFish;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageThree3 extends StageScene {
    
    public StageThree3() {
        super();
        bounds = new int[] { -29000, 0 };
    }

    /**
     * This terrain table mixes two- and four-element rows, empty rows and single values, some
     * negative such as {-900} and {-300} and some positive such as {300}. All of it goes to
     * buildCollisionGrid with false.
     */
    @Override
    public void buildStage(SyncList collisionGrid, SyncList objects,
            GameHost scene) {
        // 地形データ
        buildCollisionGrid(collisionGrid, new int[][] {
                { 8, 3 }, { 3, 8, 17, 0 }, { 3, 8 }, { 2, 4 }, { 2, 2 }, { 3, 3 }, { 3, 6 }, { 3, 3 }, { 2, 5 }, {},
                { 3, 8, 17, 0 }, { 3, 8 }, { 2, 1 }, { 3, 5, 20, 0 }, { 2, 7 }, { 2, 1 }, { 2, 6 }, { 4, 3, 22, 0 },
                { 2, 1 }, { 2, 9 }, { 2, 1 }, {}, { 3, 8, 17, 0 }, { 3, 8 }, { 2, 4, 21, 0 }, { 2, 4 },
                { 3, 3, 22, 0 }, { 3, 3 }, { 4, 2, 23, 0 }, { 4, 2 }, { 3, 3, 22, 0 }, { 3, 3 }, { 2, 4, 21, 0 },
                { 2, 4 }, {}, { 3, 8, 17, 0 }, { 3, 8 }, { 5, 2 }, { -900 }, { 2, 4, 21, 3 }, { 300 }, { 3, 4 },
                { -600 }, { 2, 3, 22, 3 }, { 4, 2 }, { -600 }, { 2, 5, 20, 3 }, { 3, 4 }, { -300 }, { 2, 3, 22, 3 },
                { -300 }, { 3, 3 }, {}, { 3, 5, 20, 0 }, { 4, 5 }, { 2, 4 }, { 3, 3 }, { 4, 2 }, { 3, 3 },
                { 3, 4 } }, false);

        // The opening cluster is one HeavyShotEnemy built with the three-argument constructor,
        // unlike the four-argument ones later, plus four PatternShooter whose last argument
        // alternates 1 and 32.
        scene.addObject(new HeavyShotEnemy(-400.0, -1400.0, 10));
        scene.addObject(new PatternShooter(-200.0, -1400.0, 0, 1));
        scene.addObject(new PatternShooter(-200.0, -1200.0, 0, 32));
        scene.addObject(new PatternShooter(-200.0, -1000.0, 0, 1));
        scene.addObject(new PatternShooter(-500.0, -1400.0, 0, 32));

        scene.addObject(new SniperFish(-2250.0, -780.0));

        // Eight WaveEnemy at low y, -180 to -420, all given the ints 1 and 1.
        scene.addObject(new WaveEnemy(-3000.0, -300.0, 1, 1));
        scene.addObject(new WaveEnemy(-3600.0, -180.0, 1, 1));
        scene.addObject(new WaveEnemy(-4200.0, -240.0, 1, 1));
        scene.addObject(new WaveEnemy(-4500.0, -240.0, 1, 1));
        scene.addObject(new WaveEnemy(-5200.0, -420.0, 1, 1));
        scene.addObject(new WaveEnemy(-6000.0, -240.0, 1, 1));
        scene.addObject(new WaveEnemy(-6300.0, -240.0, 1, 1));
        scene.addObject(new WaveEnemy(-6900.0, -360.0, 1, 1));

        // spawnCircle takes x, y and two ints; across this file the last int is 5, 6 or 7.
        spawnCircle(-3900.0, -1100.0, 0, 6);
        spawnCircle(-4900.0, -1300.0, 32, 5);
        spawnCircle(-6500.0, -1100.0, 0, 6);

        scene.addObject(new SniperFish(-7650.0, -780.0));

        // Four pairs 1000 apart from x -8700 to -11700. In each pair the upper one is at y -1100
        // with last argument 1 and the lower one at -700 with 32, while the third argument mixes 0
        // and 1.
        scene.addObject(new PatternShooter(-8700.0, -1100.0, 1, 1));
        scene.addObject(new PatternShooter(-8700.0, -700.0, 0, 32));
        scene.addObject(new PatternShooter(-9700.0, -1100.0, 0, 1));
        scene.addObject(new PatternShooter(-9700.0, -700.0, 0, 32));
        scene.addObject(new PatternShooter(-10700.0, -1100.0, 1, 1));
        scene.addObject(new PatternShooter(-10700.0, -700.0, 1, 32));
        scene.addObject(new PatternShooter(-11700.0, -1100.0, 0, 1));
        scene.addObject(new PatternShooter(-11700.0, -700.0, 1, 32));

        // One HeavyShotEnemy every 1200 in x at y -120, each 300 ahead of a PatternShooter column,
        // for example -8400 before -8700.
        scene.addObject(new HeavyShotEnemy(-8400.0, -120.0, 0, 32));
        scene.addObject(new HeavyShotEnemy(-9600.0, -120.0, 0, 32));
        scene.addObject(new HeavyShotEnemy(-10800.0, -120.0, 0, 32));
        scene.addObject(new HeavyShotEnemy(-12000.0, -120.0, 0, 32));

        // Each DamageItem sits 150 above an EnergyItem at the same x, at y -350 over -200, with
        // one pair at each end of this section.
        scene.addObject(new DamageItem(-8250.0, -350.0));
        scene.addObject(new EnergyItem(-8250.0, -200.0));
        scene.addObject(new DamageItem(-12150.0, -350.0));
        scene.addObject(new EnergyItem(-12150.0, -200.0));

        scene.addObject(new SniperFish(-12750.0, -780.0));

        // The RockGuarder sits at (-14200, -1000) with eight BurstFish around it. Four are 200
        // away along x or y, for example (-14000, -1000) and (-14200, -1200). The other four are
        // 100 off on both axes, for example (-14100, -1100).
        scene.addObject(new RockGuarder(-14200.0, -1000.0));
        scene.addObject(new BurstFish(-14000.0, -1000.0));
        scene.addObject(new BurstFish(-14400.0, -1000.0));
        scene.addObject(new BurstFish(-14200.0, -1200.0));
        scene.addObject(new BurstFish(-14200.0, -800.0));
        scene.addObject(new BurstFish(-14100.0, -1100.0));
        scene.addObject(new BurstFish(-14300.0, -1100.0));
        scene.addObject(new BurstFish(-14100.0, -900.0));
        scene.addObject(new BurstFish(-14300.0, -900.0));

        // The same layout, shifted to the centre (-16400, -800); moving a guarder means moving all
        // eight offsets with it.
        scene.addObject(new RockGuarder(-16400.0, -800.0));
        scene.addObject(new BurstFish(-16200.0, -800.0));
        scene.addObject(new BurstFish(-16600.0, -800.0));
        scene.addObject(new BurstFish(-16400.0, -1000.0));
        scene.addObject(new BurstFish(-16400.0, -600.0));
        scene.addObject(new BurstFish(-16300.0, -900.0));
        scene.addObject(new BurstFish(-16500.0, -900.0));
        scene.addObject(new BurstFish(-16300.0, -700.0));
        scene.addObject(new BurstFish(-16500.0, -700.0));

        scene.addObject(new SniperFish(-17850.0, -780.0));
        
        scene.addObject(new WaveEnemy(-18800.0, -180.0, 1, 1));
        scene.addObject(new WaveEnemy(-19100.0, -180.0, 1, 1));
        scene.addObject(new WaveEnemy(-19500.0, -180.0, 1, 1));
        scene.addObject(new WaveEnemy(-20200.0, -300.0, 1, 1));
        scene.addObject(new WaveEnemy(-21100.0, -180.0, 1, 1));
        scene.addObject(new WaveEnemy(-21400.0, -180.0, 1, 1));
        scene.addObject(new WaveEnemy(-22200.0, -300.0, 1, 1));
        scene.addObject(new WaveEnemy(-22500.0, -300.0, 1, 1));
        scene.addObject(new WaveEnemy(-23200.0, -240.0, 1, 1));

        // Five HeavyShotEnemy 1200 apart along y -1400, with third argument 10 instead of the 0
        // used at y -120.
        scene.addObject(new HeavyShotEnemy(-18600.0, -1400.0, 10, 32));
        scene.addObject(new HeavyShotEnemy(-19800.0, -1400.0, 10, 32));
        scene.addObject(new HeavyShotEnemy(-21000.0, -1400.0, 10, 32));
        scene.addObject(new HeavyShotEnemy(-22200.0, -1400.0, 10, 32));
        scene.addObject(new HeavyShotEnemy(-23400.0, -1400.0, 10, 32));

        scene.addObject(new EnergyItem(-23250.0, -1400.0));
        scene.addObject(new DamageItem(-23250.0, -1250.0));

        scene.addObject(new SniperFish(-24150.0, -980.0));
        scene.addObject(new SniperFish(-24150.0, -580.0));

        // Three RockGuarder stacked 400 apart at x -25900, built with the three-argument
        // constructor rather than the two-argument one used above.
        scene.addObject(new RockGuarder(-25900.0, -600.0, 32));
        scene.addObject(new RockGuarder(-25900.0, -1000.0, 32));
        scene.addObject(new RockGuarder(-25900.0, -1400.0, 32));

        // The final spawnCircle group puts four calls at the corners around a centre call at
        // (-26900, -1000), and only the centre call passes 7 instead of 5.
        spawnCircle(-26400.0, -1200.0, 32, 5);
        spawnCircle(-26400.0, -800.0, 32, 5);
        spawnCircle(-26900.0, -1000.0, 32, 7);
        spawnCircle(-27400.0, -1300.0, 32, 5);
        spawnCircle(-27400.0, -700.0, 32, 5);

    }

}
