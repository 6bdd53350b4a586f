/*
 * Builds a scrolling level and ends in repeated CannonBossEnemy placements. The constructor fixes
 * the bounds at -26000 to 0. buildStage hands a row table to the inherited collision-grid builder,
 * then registers ArcShooters, turrets, WaveEnemies, ArmEnemy columns, Missiles and energy items
 * with the host. Each enemy constructor call here ends in 1.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.GunTurret;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class ScrollStageGamma extends StageScene {

    public ScrollStageGamma() {
        // The deepest spawns here sit at -23400.
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList objectList, SyncList anotherList, GameHost stage) {
        // Apart from the single-int rows {900} and {1200}, every row has two ints. The table
        // mirrors itself around its {900} rows: {3, 13}, {2, 9}, {2, 5} comes before the first one
        // and {2, 5}, {2, 9}, {3, 13} after it.
        buildCollisionGrid(objectList, new int[][]{
            {8, 3}, {3, 13}, {2, 9}, {2, 5}, {900},
            {2, 5}, {2, 9}, {3, 13}, {1200}, {3, 11}, {2, 7},
            {2, 4}, {900}, {2, 4}, {2, 7}, {3, 11}, {1200},
            {9, 15}, {4, 3}, {3, 7}, {2, 11}, {3, 15}, {1200},
            {3, 13}, {1200}, {3, 13}
        }, false);

        // Three ArcShooters are spaced 300 apart at the same y of -240.
        stage.addObject(new ArcShooter(-900, -240, 1));
        stage.addObject(new ArcShooter(-1200, -240, 1));
        stage.addObject(new ArcShooter(-1500, -240, 1));
        stage.addObject(new WaveEnemy(-2250, -840, 1, 1));
        stage.addObject(new GunTurret(-3000, -600, 0, 1));

        // The ArmEnemy group forms a column at x -4350 from y -200 to -600, plus a pair at -4250
        // and -4450 side by side at y -800.
        stage.addObject(new ArmEnemy(-4350, -200, 1));
        stage.addObject(new ArmEnemy(-4350, -400, 1));
        stage.addObject(new ArmEnemy(-4350, -600, 1));
        stage.addObject(new ArmEnemy(-4250, -800, 1));
        stage.addObject(new ArmEnemy(-4450, -800, 1));
        stage.addObject(new GunTurret(-5700, -600, 0, 1));

        stage.addObject(new WaveEnemy(-6450, -840, 1, 1));
        stage.addObject(new EnergyItem(-7500, -300));
        // The four Missiles share x -7200 and are spaced 300 apart in y.
        stage.addObject(new Missile(-7200, -200, 1));
        stage.addObject(new Missile(-7200, -500, 1));
        stage.addObject(new Missile(-7200, -800, 1));
        stage.addObject(new Missile(-7200, -1100, 1));

        stage.addObject(new ArcShooter(-8550, -720, 1));
        stage.addObject(new ArcShooter(-9300, -480, 1));
        stage.addObject(new ArcShooter(-9900, -300, 1));
        stage.addObject(new ArcShooter(-11400, -300, 1));
        stage.addObject(new ArcShooter(-12000, -480, 1));
        stage.addObject(new ArcShooter(-12750, -720, 1));

        // Two CannonBossEnemy share x -10650. They sit between the ArcShooter triples at -8550 to
        // -9900 and -11400 to -12750.
        stage.addObject(new CannonBossEnemy(-10650, -300, 1));
        stage.addObject(new CannonBossEnemy(-10650, -800, 1));

        stage.addObject(new EnergyItem(-13800, -300));
        // These two calls are identical, so they register two separate HomingMissiles with the
        // same starting arguments.
        stage.addObject(new HomingMissile(-13600, 1));
        stage.addObject(new HomingMissile(-13600, 1));

        // Eight ArmEnemy are placed 300 apart along y -1400, from -14700 to -16800.
        stage.addObject(new ArmEnemy(-14700, -1400, 1));
        stage.addObject(new ArmEnemy(-15000, -1400, 1));
        stage.addObject(new ArmEnemy(-15300, -1400, 1));
        stage.addObject(new ArmEnemy(-15600, -1400, 1));
        stage.addObject(new ArmEnemy(-15900, -1400, 1));
        stage.addObject(new ArmEnemy(-16200, -1400, 1));
        stage.addObject(new ArmEnemy(-16500, -1400, 1));
        stage.addObject(new ArmEnemy(-16800, -1400, 1));

        stage.addObject(new EnergyItem(-17700, -400));
        stage.addObject(new ArmEnemy(-17400, -600, 1));
        stage.addObject(new ArmEnemy(-17700, -600, 1));
        stage.addObject(new ArmEnemy(-18000, -600, 1));

        stage.addObject(new CannonBossEnemy(-17500, -850, 1));
        stage.addObject(new CannonBossEnemy(-17900, -850, 1));

        // The three GunTurrets step 750 further out and 240 lower each time.
        stage.addObject(new GunTurret(-18750, -480, 0, 1));
        stage.addObject(new GunTurret(-19500, -720, 0, 1));
        stage.addObject(new GunTurret(-20250, -960, 0, 1));

        stage.addObject(new EnergyItem(-21300, -300));
        stage.addObject(new CannonBossEnemy(-21300, -600, 1));

        stage.addObject(new ArmEnemy(-23400, -300, 1));
        stage.addObject(new ArmEnemy(-23400, -500, 1));
        stage.addObject(new ArmEnemy(-23400, -700, 1));
        stage.addObject(new CannonBossEnemy(-23400, -1000, 1));

    }

}
