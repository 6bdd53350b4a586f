/*
 * Builds a scene whose bounds run from -29000 to 0. buildStage first builds a collision grid from
 * a fixed row table, then places enemies, turrets and energy items at fixed coordinates in the
 * order written. Placements come in waves that step 1500 units further along negative x, so each
 * spawnCircle x is 3000 beyond the previous one.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.GunTurret;
import app.enemy.MultiShotEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayoutA2 extends StageScene {
    public StageLayoutA2() {
        // The placements below reach down to x = -27900, which lies between these two values.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList list, SyncList list2, GameHost scene) {
        // The table has twenty-six rows of one, two or four ints. In each four-int row whose third
        // value is nonzero, the second and third values add to 25: 15+10, 7+18, 4+21, 13+12, 18+7
        // and 6+19.
        int[][] gridData = {{8, 3}, {1200}, {6, 15}, {1200}, {6, 15, 10, 1}, {6, 3, 0, 0}, {1200}, {6, 7, 18, 1}, {6, 11, 0, 0}, {1200}, {6, 4, 21, 1}, {6, 14, 0, 0}, {1200}, {6, 13, 12, 1}, {6, 4, 0, 0}, {1200}, {6, 17}, {1200}, {6, 18, 7, 1}, {1800}, {1200}, {6, 13, 12, 0}, {6, 5, 0, 0}, {1200}, {8, 6, 19, 1}, {8, 12, 0, 0}};
        buildCollisionGrid(list, gridData, false);
        // The last spawnCircle argument is 3 for the first four waves, 4 from x = -14400, and 5 in
        // the final wave. The third argument varies between 0 and 1.
        spawnCircle(-2400, -1300, 0, 3);
        // Each wave puts a MultiShotEnemy at the spawnCircle x, then a MultiShotEnemy and a
        // GunTurret 1500 further on at the same x. The turret's y is less negative, for example
        // -1200 against -960.
        scene.add(new MultiShotEnemy(-2400, -800, 1));
        scene.add(new MultiShotEnemy(-3900, -1200, 0));
        scene.add(new GunTurret(-3900, -960, 0));
        spawnCircle(-5400, -1300, 0, 3);
        scene.add(new MultiShotEnemy(-5400, -600, 1));
        scene.add(new MultiShotEnemy(-6900, -500, 0));
        // Turrets alternate between the three-argument and four-argument constructors, so every
        // second turret gets the extra 1.
        scene.add(new GunTurret(-6900, -180, 0, 1));
        spawnCircle(-8400, -1300, 1, 3);
        scene.add(new MultiShotEnemy(-8400, -500, 1));
        scene.add(new MultiShotEnemy(-9900, -800, 0));
        scene.add(new GunTurret(-9900, -660, 0));
        // Each EnergyItem shares its x with the spawnCircle that follows it: -11400, -17400 and
        // -23400.
        scene.add(new EnergyItem(-11400, -300));
        spawnCircle(-11400, -1300, 1, 3);
        scene.add(new MultiShotEnemy(-11400, -700, 1));
        scene.add(new MultiShotEnemy(-12900, -1000, 0));
        scene.add(new GunTurret(-12900, -840, 0, 1));
        spawnCircle(-14400, -1300, 0, 4);
        // From x = -14400 onward, some MultiShotEnemy placements take a fourth argument of 1.
        scene.add(new MultiShotEnemy(-14400, -500, 1, 1));
        scene.add(new MultiShotEnemy(-15900, -400, 0));
        scene.add(new GunTurret(-15900, -240, 0));
        scene.add(new EnergyItem(-17400, -300));
        spawnCircle(-17400, -1300, 1, 4);
        scene.add(new MultiShotEnemy(-17400, -800, 1));
        scene.add(new MultiShotEnemy(-18900, -1200, 0, 1));
        scene.add(new GunTurret(-18900, -1080, 0, 1));
        spawnCircle(-20400, -1300, 0, 4);
        scene.add(new MultiShotEnemy(-20400, -600, 1, 1));
        scene.add(new MultiShotEnemy(-21900, -200, 0, 1));
        scene.add(new GunTurret(-21900, 0, 0));
        scene.add(new EnergyItem(-23400, -900));
        spawnCircle(-23400, -1300, 1, 4);
        scene.add(new MultiShotEnemy(-20400, -400, 1, 1));
        scene.add(new MultiShotEnemy(-24900, -500, 0, 1));
        scene.add(new GunTurret(-24900, -300, 0, 1));
        // In the final wave spawnCircle sits at y -1200 instead of -1300, and two turrets stand
        // 300 apart at -27600 and -27900.
        spawnCircle(-26400, -1200, 1, 5);
        scene.add(new MultiShotEnemy(-26400, -600, 1, 1));
        scene.add(new MultiShotEnemy(-27900, -900, 0, 1));
        scene.add(new GunTurret(-27600, -720, 0));
        scene.add(new GunTurret(-27900, -720, 0, 1));
    }
}
