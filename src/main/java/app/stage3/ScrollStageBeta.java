/*
 * Builds a longer scrolling level. The constructor fixes the bounds at -29000 to 0. buildStage
 * hands a long row table to the inherited collision-grid builder, then fills the level with waves
 * from the inherited spawnBurst and spawnCircle helpers. Between those waves it adds directly
 * constructed shooters, ArmEnemy groups, Missiles and Cyclones. Nearly every positioned enemy here
 * takes a trailing 32 or 64, and the grid must be built before any object is registered.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.Cyclone;
import app.enemy.Missile;
import app.enemy.RadialShooter;
import app.enemy.RingShooter;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class ScrollStageBeta extends StageScene {

    public ScrollStageBeta() {
        // The last spawn, a RadialShooter at -28700, stays 300 inside the lower bound.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList objectList, SyncList anotherList, GameHost stage) {
        // Rows come in three lengths, all handed to the inherited builder in one table: two ints
        // ({8, 3}), four ints starting 3, 1, and single ints such as {900}, {1800} or {2700}.
        buildCollisionGrid(objectList, new int[][]{
            {8, 3}, {3, 1, 15, 2}, {900}, {3, 1, 8, 1300}, {1800},
            {3, 1, 10, 1300}, {1800}, {3, 1, 4, 1300}, {1800}, {3, 1, 13, 1300}, {3, 1, 7, 1300},
            {1800}, {3, 1, 5, 1300}, {900}, {3, 1, 13, 1300}, {900}, {3, 1, 18, 1300},
            {1800}, {3, 1, 14, 1300}, {3, 1, 6, 1300}, {2700}, {3, 1, 9, 1300},
            {1800}, {3, 1, 11, 1300}, {900}, {3, 1, 5, 1300}, {900}, {3, 1, 13, 1300},
            {1800}, {3, 1, 10, 1300}, {1800}, {3, 1, 7, 1300}, {900}, {3, 1, 16, 1300},
            {900}, {3, 1, 4, 1300}, {900}, {3, 1, 9, 1300}, {1800}, {3, 1, 12, 2}
        }, false);

        // The opening wave stacks three helper calls at the same x, -1500, at y -500, -900 and
        // -1300. The third argument varies between 0 and 64 across the helper calls in this level.
        spawnBurst(-1500, -500, 0, 4);
        spawnCircle(-1500, -900, 64, 4);
        spawnBurst(-1500, -1300, 0, 4);
        stage.addObject(new RadialShooter(-1000, -1200, 64));
        stage.addObject(new RingShooter(-2400, -800, 64));
        stage.addObject(new RingShooter(-2700, -500, 64));
        stage.addObject(new RingShooter(-3000, -200, 64));
        // ArmEnemy takes a third argument of 32 here, which the two-argument calls in
        // ScrollStageAlpha leave out.
        stage.addObject(new ArmEnemy(-3600, -800, 32));
        stage.addObject(new ArmEnemy(-3600, -1100, 32));
        stage.addObject(new ArmEnemy(-4000, -800, 32));
        stage.addObject(new ArmEnemy(-4000, -1100, 32));
        spawnCircle(-4300, -300, 32, 4);

        stage.addObject(new Missile(-5400, -300, 32));
        // Cyclone is built from an x alone, unlike the positioned enemies around it.
        stage.addObject(new Cyclone(-6000));

        stage.addObject(new ArmEnemy(-7300, -500, 32));
        stage.addObject(new ArmEnemy(-7600, -800, 32));
        stage.addObject(new ArmEnemy(-7900, -1100, 32));
        stage.addObject(new ArmEnemy(-7500, -600, 32));
        stage.addObject(new ArmEnemy(-8000, -1300, 32));
        stage.addObject(new ArmEnemy(-8200, -1400, 32));

        spawnBurst(-9400, -200, 64, 4);
        spawnCircle(-9400, -600, 0, 4);
        spawnCircle(-9400, -1300, 64, 4);
        stage.addObject(new Cyclone(-10800));
        stage.addObject(new Cyclone(-11300));
        stage.addObject(new RadialShooter(-12000, -1300, 64));
        stage.addObject(new RadialShooter(-12400, -300, 64));
        spawnCircle(-13000, -1300, 64, 4);
        stage.addObject(new RingShooter(-13000, -800, 64));
        stage.addObject(new RingShooter(-13200, -400, 64));
        stage.addObject(new RingShooter(-13400, -600, 64));
        stage.addObject(new RingShooter(-13600, -200, 64));

        // Two groups of four share the x values -14700, -15000, -15200 and -15100. This group
        // spans y -1400 to -900, and the next spans y -100 to -500.
        stage.addObject(new ArmEnemy(-14700, -1400, 32));
        stage.addObject(new ArmEnemy(-15000, -1300, 32));
        stage.addObject(new ArmEnemy(-15200, -1100, 32));
        stage.addObject(new ArmEnemy(-15100, -900, 32));

        stage.addObject(new ArmEnemy(-14700, -100, 32));
        stage.addObject(new ArmEnemy(-15000, -200, 32));
        stage.addObject(new ArmEnemy(-15200, -400, 32));
        stage.addObject(new ArmEnemy(-15100, -500, 32));

        spawnBurst(-16200, -1300, 0, 4);
        spawnCircle(-16500, -800, 64, 4);
        spawnCircle(-16200, -300, 0, 4);
        stage.addObject(new Cyclone(-17100));
        stage.addObject(new Cyclone(-17900));
        stage.addObject(new Missile(-18900, -900, 32));
        stage.addObject(new Missile(-19300, -100, 32));

        stage.addObject(new Missile(-20300, -900, 32));
        stage.addObject(new Cyclone(-20700));
        spawnCircle(-21100, -500, 32, 5);

        stage.addObject(new RingShooter(-22900, -900, 64));
        stage.addObject(new RingShooter(-23100, -1300, 64));
        stage.addObject(new RingShooter(-23400, -1200, 64));
        stage.addObject(new RingShooter(-23700, -1400, 64));

        stage.addObject(new ArmEnemy(-22800, -400, 32));
        stage.addObject(new ArmEnemy(-23000, -250, 32));
        stage.addObject(new ArmEnemy(-23200, -350, 32));
        // This Cyclone is added after the shooters out to -23700 but placed at -22800, another
        // case where registration order does not follow x.
        stage.addObject(new Cyclone(-22800));

        stage.addObject(new Missile(-24400, -1100, 32));
        stage.addObject(new Missile(-24800, -500, 32));
        spawnCircle(-24700, -250, 64, 5);
        stage.addObject(new Cyclone(-25300));

        // The last three helper waves in this level take a count of 5 instead of the 4 used
        // earlier.
        spawnCircle(-25600, -1300, 32, 5);
        stage.addObject(new Cyclone(-26100));
        stage.addObject(new RadialShooter(-27400, -300, 64));
        // This is the deepest spawn of the level, 300 short of the -29000 bound.
        stage.addObject(new RadialShooter(-28700, -500, 64));

    }
}
