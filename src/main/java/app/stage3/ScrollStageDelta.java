/*
 * Builds a scrolling level of shooters, Cyclones, HomingMissiles and RockGuarders, with energy
 * items spread along the route. The constructor sets the bounds. buildStage first passes a row
 * table to the inherited collision-grid builder, then registers every object with the host
 * directly, without the spawn helpers the other levels use. Each positioned shooter is built from
 * x, y, a 0 or 1, and a trailing 32 or 64. Cyclone and HomingMissile are built from an x and that
 * trailing value only.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.Cyclone;
import app.enemy.EnemyShooter;
import app.enemy.GunEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class ScrollStageDelta extends StageScene {

    public ScrollStageDelta() {
        // The deepest spawn, a SingleShotEnemy at -28800, sits 200 inside the lower bound.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList objectList, SyncList anotherList, GameHost stage) {
        // The table mixes single-int rows ({900}, {600}, {300}, {1500}), two-int rows, and
        // four-int rows starting 3, 1. The final row {3, 10} has two ints, not four.
        buildCollisionGrid(objectList, new int[][]{
            {8, 3}, {900}, {2, 8}, {900}, {2, 3}, {600},
            {3, 1, 16, 100}, {300}, {2, 8}, {1500}, {2, 12}, {900}, {2, 2}, {900},
            {3, 1, 15, 200}, {2, 2}, {600}, {2, 4}, {900}, {2, 10}, {900}, {2, 2},
            {600}, {3, 1, 14, 100}, {300}, {2, 5}, {900}, {2, 15}, {900}, {2, 10}, {900}, {2, 5},
            {3, 1, 15, 200}, {900}, {2, 2}, {900}, {2, 5}, {3, 1, 15, 200}, {900}, {2, 9}, {900}, {2, 2},
            {900}, {3, 10}
        }, false);

        // The trailing value changes in blocks along x. It is 64 out to -6100, and 32 from the
        // Cyclone at -6200 through -13900. It returns to 64 from -14100 through -18400, drops to
        // 32 again from -18900 through -25200, and is 64 afterwards except for the Cyclone at
        // -26100. EnergyItem calls take only a position.
        stage.addObject(new EnergyItem(-300, -1300));
        stage.addObject(new HeavyShotEnemy(-1200, -240, 1, 64));
        stage.addObject(new EnemyShooter(-1400, -240, 1, 64));
        stage.addObject(new HeavyShotEnemy(-1600, -240, 1, 64));
        stage.addObject(new Cyclone(-1800, 64));
        stage.addObject(new Cyclone(-2400, 64));
        stage.addObject(new EnergyItem(-2250, -300));
        stage.addObject(new HeavyShotEnemy(-2900, -540, 1, 64));
        stage.addObject(new HeavyShotEnemy(-3100, -540, 1, 64));
        stage.addObject(new RockGuarder(-3600, -900, 64));
        stage.addObject(new RockGuarder(-4100, -1400, 64));
        stage.addObject(new Cyclone(-4200, 64));
        // HomingMissile carries no y, only an x and the trailing value.
        stage.addObject(new HomingMissile(-4800, 64));
        stage.addObject(new Cyclone(-5000, 64));
        stage.addObject(new HeavyShotEnemy(-5700, -1080, 1, 64));
        stage.addObject(new EnemyShooter(-6000, -1080, 1, 64));
        stage.addObject(new HeavyShotEnemy(-5900, -540, 1, 64));
        stage.addObject(new SingleShotEnemy(-6100, -540, 1, 64));
        stage.addObject(new Cyclone(-6200, 32));
        stage.addObject(new HomingMissile(-6500, 32));
        // This Missile sits at x -4200, behind its neighbours at -6200 and -6500, so objects are
        // not registered in x order.
        stage.addObject(new Missile(-4200, -1200, 32));
        stage.addObject(new RockGuarder(-7400, -1300, 32));
        // Three energy items are spaced 400 apart along a shared y of -300.
        stage.addObject(new EnergyItem(-6700, -300));
        stage.addObject(new EnergyItem(-7100, -300));
        stage.addObject(new EnergyItem(-7500, -300));
        // The five GunEnemy step 400 further in x and 200 up in y each time, from -8900/-1400 to
        // -10500/-600.
        stage.addObject(new GunEnemy(-8900, -1400, 1, 32));
        stage.addObject(new GunEnemy(-9300, -1200, 1, 32));
        stage.addObject(new GunEnemy(-9700, -1000, 1, 32));
        stage.addObject(new GunEnemy(-10100, -800, 1, 32));
        stage.addObject(new GunEnemy(-10500, -600, 1, 32));
        stage.addObject(new RockGuarder(-12300, -1400, 32));
        stage.addObject(new EnemyShooter(-8000, -780, 1, 32));
        stage.addObject(new EnemyShooter(-8200, -780, 1, 32));
        stage.addObject(new HeavyShotEnemy(-9500, -180, 1, 32));
        stage.addObject(new HeavyShotEnemy(-9700, -180, 1, 32));
        stage.addObject(new SingleShotEnemy(-11100, -960, 1, 32));
        stage.addObject(new SingleShotEnemy(-11400, -960, 1, 32));
        stage.addObject(new HeavyShotEnemy(-11000, -180, 1, 32));
        stage.addObject(new HeavyShotEnemy(-11200, -180, 1, 32));
        stage.addObject(new HeavyShotEnemy(-12200, -300, 1, 32));
        stage.addObject(new HeavyShotEnemy(-12400, -300, 1, 32));
        stage.addObject(new EnemyShooter(-13700, -660, 1, 32));
        stage.addObject(new EnemyShooter(-13900, -660, 1, 32));
        stage.addObject(new Cyclone(-14100, 64));
        stage.addObject(new Cyclone(-14300, 64));
        stage.addObject(new EnergyItem(-14550, -300));
        stage.addObject(new HeavyShotEnemy(-15200, -180, 1, 64));
        stage.addObject(new EnemyShooter(-15400, -180, 1, 64));
        stage.addObject(new HeavyShotEnemy(-16500, -900, 1, 64));
        stage.addObject(new HeavyShotEnemy(-16800, -900, 1, 64));
        stage.addObject(new EnemyShooter(-16700, -360, 1, 64));
        stage.addObject(new EnemyShooter(-16900, -360, 1, 64));
        stage.addObject(new RockGuarder(-15900, -800, 64));
        stage.addObject(new RockGuarder(-16100, -1400, 64));
        stage.addObject(new Cyclone(-17300, 64));
        stage.addObject(new Cyclone(-17600, 64));
        stage.addObject(new SingleShotEnemy(-18200, -960, 1, 64));
        stage.addObject(new SingleShotEnemy(-18400, -960, 1, 64));
        // From here on, some shooters take 0 rather than 1 as their third argument, several of
        // them at y 0. Every earlier shooter in this method passed 1.
        stage.addObject(new EnemyShooter(-18900, 0, 0, 32));
        stage.addObject(new SingleShotEnemy(-19200, 0, 0, 32));
        stage.addObject(new EnemyShooter(-19700, -660, 1, 32));
        stage.addObject(new SingleShotEnemy(-19900, -660, 1, 32));
        stage.addObject(new HeavyShotEnemy(-20400, 0, 0, 32));
        stage.addObject(new HeavyShotEnemy(-20700, 0, 0, 32));
        stage.addObject(new HeavyShotEnemy(-21200, -360, 1, 32));
        // A pair can differ in that argument. The shooter at -21200 takes 1 and its partner at
        // -21400 takes 0.
        stage.addObject(new HeavyShotEnemy(-21400, -360, 0, 32));
        stage.addObject(new HeavyShotEnemy(-21900, -960, 1, 32));
        stage.addObject(new EnemyShooter(-22200, -960, 1, 32));
        stage.addObject(new Cyclone(-22200, 32));
        stage.addObject(new Cyclone(-22700, 32));
        stage.addObject(new Cyclone(-23000, 32));
        stage.addObject(new EnemyShooter(-22700, -180, 1, 32));
        stage.addObject(new EnemyShooter(-22900, -180, 0, 32));
        stage.addObject(new SingleShotEnemy(-24200, -360, 1, 32));
        stage.addObject(new SingleShotEnemy(-24400, -360, 0, 32));
        stage.addObject(new HeavyShotEnemy(-24900, -960, 1, 32));
        stage.addObject(new HeavyShotEnemy(-25200, -960, 1, 32));
        stage.addObject(new Cyclone(-25000, 32));
        stage.addObject(new RockGuarder(-26000, -1400, 64));
        stage.addObject(new Cyclone(-26100, 32));
        // The last RockGuarder, at -26400, takes 64 while the Cyclone just before it takes 32.
        stage.addObject(new RockGuarder(-26400, -1100, 64));

        stage.addObject(new HeavyShotEnemy(-25700, -600, 1, 64));
        stage.addObject(new SingleShotEnemy(-25900, -600, 1, 64));

        stage.addObject(new HeavyShotEnemy(-27200, -180, 0, 64));
        stage.addObject(new EnemyShooter(-27400, -180, 0, 64));

        // This is the final spawn of the level, a lone SingleShotEnemy at -28800.
        stage.addObject(new SingleShotEnemy(-28800, -660, 1, 64));

    }

}
