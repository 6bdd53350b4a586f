/*
 * Builds a shorter stage: an eleven-row layout table goes to buildCollisionGrid, then
 * FloatingEnemy, Missile, AimingShooter, SpecialShot, EnemyShooter and EnergyItem objects are
 * added in groups from x -2000 to -20700. Several constructors are called both with and without a
 * trailing 1, chosen per object.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayoutB2 extends StageScene {
    public StageLayoutB2() {
        // This leaves 1300 beyond the farthest placement, the SpecialShot at x -20700.
        this.bounds = new int[] { -22000, 0 };
    }

    @Override
    public void buildStage(SyncList sprites, SyncList extras, GameHost scene) {
        // Single values 800, 3600, 1900 and 700 sit between two-value rows. No row here has four
        // values, and none is negative.
        int[][] layout = {{14,3},{800},{12,4},{3600},{8,15},{1900},{2,15},{700},{6,2},{8,5},{6,2}};
        buildCollisionGrid(sprites, layout, false);

        // FloatingEnemy alternates between the three-argument form and the form with a trailing 1,
        // in two rows at y -1400 and -400.
        scene.addObject(new FloatingEnemy(-2000, -1400, 0, 1));
        scene.addObject(new FloatingEnemy(-2100, -400, 0));
        scene.addObject(new FloatingEnemy(-2600, -1400, 0));
        scene.addObject(new FloatingEnemy(-2700, -400, 0, 1));
        scene.addObject(new Missile(-3800, -400, 1));
        scene.addObject(new Missile(-3800, -1100));
        scene.addObject(new AimingShooter(-4900, -700));
        scene.addObject(new AimingShooter(-5100, -800, 1));
        scene.addObject(new AimingShooter(-5500, -1200));

        // SpecialShots run along y -1400 and EnemyShooters along y -300, the two rows offset by
        // 300 in x: -6500/-6800, -6900/-7200, -7300/-7600.
        scene.addObject(new SpecialShot(-6500, -1400, 0, 0, 1));
        scene.addObject(new SpecialShot(-6900, -1400, 0, 0));
        scene.addObject(new SpecialShot(-7300, -1400, 0, 0, 1));
        scene.addObject(new EnemyShooter(-6800, -300, 0));
        scene.addObject(new EnemyShooter(-7200, -300, 0, 1));
        scene.addObject(new EnemyShooter(-7600, -300, 0));

        scene.addObject(new AimingShooter(-8900, -700, 1));
        scene.addObject(new AimingShooter(-9300, -1100, 1));
        scene.addObject(new AimingShooter(-9500, -400));
        scene.addObject(new EnergyItem(-9600, -300));

        // FloatingEnemy and SpecialShot alternate along y -1400 at steps of 300, except for a 600
        // gap between -12500 and -13100.
        scene.addObject(new FloatingEnemy(-11900, -1400, 0));
        scene.addObject(new SpecialShot(-12200, -1400, 0, 0, 1));
        scene.addObject(new FloatingEnemy(-12500, -1400, 0, 1));
        scene.addObject(new SpecialShot(-13100, -1400, 0, 0, 1));
        scene.addObject(new FloatingEnemy(-13400, -1400, 0));
        scene.addObject(new SpecialShot(-13700, -1400, 0, 0, 1));

        scene.addObject(new AimingShooter(-14500, -700, 1));
        scene.addObject(new Missile(-14700, -900, 1));
        scene.addObject(new AimingShooter(-15400, -1100, 1));
        // Five EnemyShooters at y 0, spaced 300 apart from -14300 to -15500, alternating the
        // trailing 1.
        scene.addObject(new EnemyShooter(-14300, 0, 0));
        scene.addObject(new EnemyShooter(-14600, 0, 0, 1));
        scene.addObject(new EnemyShooter(-14900, 0, 0));
        scene.addObject(new EnemyShooter(-15200, 0, 0, 1));
        scene.addObject(new EnemyShooter(-15500, 0, 0));

        // Four objects share x -16800: an EnergyItem at y -400 and Missiles at -900, -100 and
        // -1400.
        scene.addObject(new EnergyItem(-16800, -400));
        scene.addObject(new Missile(-16800, -900, 1));
        scene.addObject(new Missile(-16800, -100, 1));
        scene.addObject(new Missile(-16800, -1400, 1));
        scene.addObject(new AimingShooter(-19200, -800, 1));
        scene.addObject(new AimingShooter(-19900, -800));
        scene.addObject(new AimingShooter(-20600, -1200, 1));
        // Every EnemyShooter in this last group takes the trailing 1, and they step down from y
        // -180 to -360.
        scene.addObject(new EnemyShooter(-18700, -180, 0, 1));
        scene.addObject(new EnemyShooter(-19500, -360, 0, 1));
        scene.addObject(new EnemyShooter(-20300, -360, 0, 1));
        scene.addObject(new SpecialShot(-20700, -1300, 0, 0, 1));
    }
}
