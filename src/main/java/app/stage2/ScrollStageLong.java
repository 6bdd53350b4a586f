/*
 * Builds a long fixed stage spanning -29000..0. buildStage lays down the collision grid, then adds
 * a hand-placed sequence of energy items and enemy groups by x coordinate, plus paired
 * spawnCircle/spawnBurst calls on the inherited helpers. All content is created once at build
 * time; nothing here spawns later.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.AimingShooter;
import app.enemy.CaneEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RandomFireEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ScrollStageLong extends StageScene {
    public ScrollStageLong() {
        // Every placement below falls between x -100 and -28100, inside this span.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList decoLayer, SyncList bgLayer, jp.ne.valrevex.util.andr_applet.game.GameHost game) {
        // Rows hold one, two or four values, and all are passed unchanged to buildCollisionGrid
        // with false, as the other stages do.
        int[][] masks = {
                {10, 3}, {900}, {1, 15}, {900}, {14, 15}, {900}, {1, 15}, {2100},
                {1, 3, 15, 0}, {4, 8}, {4, 3}, {12, 1, 15, 0}, {4, 8}, {1200}, {4, 8}, {4, 3},
                {4, 8}, {1200}, {4, 8}, {4, 3}, {12, 1, 15, 0}, {4, 8}, {4, 3}, {4, 8}, {4, 3}
        };
        buildCollisionGrid(decoLayer, masks,false);

        // The first energy item sits right at the right-hand start of the stage.
        game.addObject(new EnergyItem(-100.0, -1300.0));

        // A rising trio: x moves left in steps of 300 while y goes from -800 to -1300. The
        // trailing 32 is the same value RandomStage uses as one of its shot options.
        game.addObject(new CaneEnemy(-1800.0, -800.0, 0, 32));
        game.addObject(new CaneEnemy(-2100.0, -1100.0, 0, 32));
        game.addObject(new CaneEnemy(-2400.0, -1300.0, 0, 32));

        game.addObject(new RandomFireEnemy(-2850.0, -400.0, 32));
        game.addObject(new RandomFireEnemy(-2850.0, -800.0, 32));
        game.addObject(new RandomFireEnemy(-2850.0, -1200.0, 32));

        // A vertical column of five at x -4050, from y -300 to -1100 in steps of 200. The same
        // column is repeated at -9150.
        game.addObject(new ArmEnemy(-4050.0, -300.0, 1));
        game.addObject(new ArmEnemy(-4050.0, -500.0, 1));
        game.addObject(new ArmEnemy(-4050.0, -700.0, 1));
        game.addObject(new ArmEnemy(-4050.0, -900.0, 1));
        game.addObject(new ArmEnemy(-4050.0, -1100.0, 1));

        game.addObject(new CaneEnemy(-4800.0, -1400.0, 0, 32));
        game.addObject(new CaneEnemy(-5100.0, -1200.0, 0, 32));
        game.addObject(new CaneEnemy(-5700.0, -1400.0, 0, 32));
        game.addObject(new CaneEnemy(-6000.0, -1200.0, 0, 32));
        game.addObject(new CaneEnemy(-6600.0, -1400.0, 0, 32));
        game.addObject(new CaneEnemy(-6900.0, -1200.0, 0, 32));

        // A row of five at y -1400, spaced 300 apart from -7200 to -8400.
        game.addObject(new SpecialShot(-7200.0, -1400.0, 0, 0, 1));
        game.addObject(new SpecialShot(-7500.0, -1400.0, 0, 0, 1));
        game.addObject(new SpecialShot(-7800.0, -1400.0, 0, 0, 1));
        game.addObject(new SpecialShot(-8100.0, -1400.0, 0, 0, 1));
        game.addObject(new SpecialShot(-8400.0, -1400.0, 0, 0, 1));

        game.addObject(new ArmEnemy(-9150.0, -300.0, 1));
        game.addObject(new ArmEnemy(-9150.0, -500.0, 1));
        game.addObject(new ArmEnemy(-9150.0, -700.0, 1));
        game.addObject(new ArmEnemy(-9150.0, -900.0, 1));
        game.addObject(new ArmEnemy(-9150.0, -1100.0, 1));

        game.addObject(new EnergyItem(-10200.0, -300.0));

        game.addObject(new RandomFireEnemy(-10800.0, -300.0, 32));
        game.addObject(new RandomFireEnemy(-10800.0, -600.0, 32));
        game.addObject(new RandomFireEnemy(-10800.0, -900.0, 32));
        game.addObject(new RandomFireEnemy(-10800.0, -1200.0, 32));

        game.addObject(new CaneEnemy(-11200.0, -300.0, 0, 32));
        game.addObject(new CaneEnemy(-11200.0, -600.0, 0, 32));
        game.addObject(new CaneEnemy(-11200.0, -900.0, 0, 32));
        game.addObject(new CaneEnemy(-11200.0, -1200.0, 0, 32));

        game.addObject(new ArmEnemy(-12600.0, -1400.0, 1));
        game.addObject(new ArmEnemy(-12600.0, -1200.0, 1));
        game.addObject(new ArmEnemy(-12600.0, -1000.0, 1));
        game.addObject(new ArmEnemy(-12600.0, -800.0, 1));

        // Circle and burst share an x and are split vertically at -350 and -700. Later pairs raise
        // the last argument from 3/4 here to 4/4 and then 4/5.
        spawnCircle(-13800.0, -350.0, 1, 3);
        spawnBurst(-13800.0, -700.0, 1, 4);

        game.addObject(new CaneEnemy(-14700.0, -1000.0, 0, 32));
        game.addObject(new CaneEnemy(-15000.0, -1000.0, 0, 32));
        game.addObject(new CaneEnemy(-15300.0, -1000.0, 0, 32));

        // The calls are not in x order. This trio sits further along than the RandomFire cluster
        // added next, and it overlaps the ArmEnemy cluster at -17400.
        game.addObject(new CaneEnemy(-17100.0, -1000.0, 0, 32));
        game.addObject(new CaneEnemy(-17400.0, -1000.0, 0, 32));
        game.addObject(new CaneEnemy(-17700.0, -1000.0, 0, 32));

        // A tight 2x2 cluster with 100-unit spacing, placed among the cane trio at -14700..-15300.
        game.addObject(new RandomFireEnemy(-15000.0, -750.0, 32));
        game.addObject(new RandomFireEnemy(-15000.0, -650.0, 32));
        game.addObject(new RandomFireEnemy(-15100.0, -750.0, 32));
        game.addObject(new RandomFireEnemy(-15100.0, -650.0, 32));

        game.addObject(new EnergyItem(-16200.0, -300.0));

        game.addObject(new ArmEnemy(-17400.0, -750.0, 1));
        game.addObject(new ArmEnemy(-17400.0, -650.0, 1));
        game.addObject(new ArmEnemy(-17500.0, -750.0, 1));
        game.addObject(new ArmEnemy(-17500.0, -650.0, 1));
        spawnCircle(-18600.0, -350.0, 1, 4);
        spawnBurst(-18600.0, -700.0, 1, 4);

        // The x values -19500, -19800, -20100, -19800, -19500 form a chevron whose middle enemy
        // sits furthest along.
        game.addObject(new ArmEnemy(-19500.0, -700.0, 1));
        game.addObject(new ArmEnemy(-19800.0, -800.0, 1));
        game.addObject(new ArmEnemy(-20100.0, -900.0, 1));
        game.addObject(new ArmEnemy(-19800.0, -1000.0, 1));
        game.addObject(new ArmEnemy(-19500.0, -1100.0, 1));

        // The mirror of the chevron above in y, spanning -1400 to -200, with its middle at -21300.
        game.addObject(new CaneEnemy(-20700.0, -1400.0, 0, 32));
        game.addObject(new CaneEnemy(-21000.0, -1100.0, 0, 32));
        game.addObject(new CaneEnemy(-21300.0, -800.0, 0, 32));
        game.addObject(new CaneEnemy(-21000.0, -500.0, 0, 32));
        game.addObject(new CaneEnemy(-20700.0, -200.0, 0, 32));

        game.addObject(new EnergyItem(-21000.0, -300.0));

        // Seven shooters in a zigzag, 400 apart, alternating y -1400 and -1100 from -24600 to
        // -27000. They are listed before groups at smaller x.
        game.addObject(new RandomFireEnemy(-24600.0, -1400.0, 32));
        game.addObject(new RandomFireEnemy(-25000.0, -1100.0, 32));
        game.addObject(new RandomFireEnemy(-25400.0, -1400.0, 32));
        game.addObject(new RandomFireEnemy(-25800.0, -1100.0, 32));
        game.addObject(new RandomFireEnemy(-26200.0, -1400.0, 32));
        game.addObject(new RandomFireEnemy(-26600.0, -1100.0, 32));
        game.addObject(new RandomFireEnemy(-27000.0, -1400.0, 32));

        // One MultiShotEnemy flanked above and below by two AimingShooters. The same arrangement
        // closes the stage at -27900.
        game.addObject(new MultiShotEnemy(-22200.0, -1000.0, 1, 1));
        game.addObject(new AimingShooter(-22000.0, -1200.0, 32));
        game.addObject(new AimingShooter(-22400.0, -800.0, 32));

        spawnCircle(-23400.0, -350.0, 1, 4);
        spawnBurst(-23400.0, -700.0, 1, 5);

        // Two aiming shooters 400 apart at y -750 between the last two circle/burst pairs,
        // repeated at -26800/-27200.
        game.addObject(new AimingShooter(-24400.0, -750.0, 32));
        game.addObject(new AimingShooter(-24800.0, -750.0, 32));

        spawnCircle(-25800.0, -350.0, 1, 4);
        spawnBurst(-25800.0, -700.0, 1, 5);

        game.addObject(new AimingShooter(-26800.0, -750.0, 32));
        game.addObject(new AimingShooter(-27200.0, -750.0, 32));

        game.addObject(new MultiShotEnemy(-27900.0, -900.0, 1, 1));
        game.addObject(new AimingShooter(-27700.0, -1200.0, 32));
        game.addObject(new AimingShooter(-28100.0, -800.0, 32));

    }

}
