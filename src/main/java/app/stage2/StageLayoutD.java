/*
 * Builds the densest of these layouts, from ArmEnemy, RingShooter, MagicShooter and AimingShooter
 * objects plus EnergyItem pickups. The constructor sets only bounds. buildStage passes a 30-row
 * table and the enemies list to buildCollisionGrid, then adds objects to the GameHost without any
 * helper spawn calls. Every x lies between -1900 and -28500, inside the -29000 to 0 bounds.
 * ArmEnemy and RingShooter always receive 32 as their third argument, MagicShooter always 1, and
 * AimingShooter either 32 or 1.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.AimingShooter;
import app.enemy.MagicShooter;
import app.enemy.RingShooter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * 地形と敵の配置。
 */
public class StageLayoutD extends StageScene {
    /**
     * Only bounds is set here, so every other inherited field keeps the value StageScene gives it.
     */
    public StageLayoutD() {
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList enemies, SyncList items, GameHost parent) {
        // The rows hold one, two or four values. In two places a single-value row, {600} and then
        // {300}, is followed after one four-value row by its negative, {-600} and {-300}. No other
        // rows in these layouts hold negative values.
        buildCollisionGrid(enemies, new int[][]{
            {9,3},{900},
            {5,2,18,0},{5,8},{900},{600},{3,1,14,0},{-600},
            {7,3},{900},{7,15},{1200},{4,2},{1,4,13,0},{4,4},{1,4,14,0},{9,6},
            {900},{5,11},{600},{4,1,15,0},{6,3},{5,10},{5,4},{300},{3,2,15,0},{-300},
            {5,2},{5,4},{6,11}
        }, false);
        // Each step moves x by -100 and y by +200, from (-1900, -1400) to (-2300, -600).
        parent.addObject(new ArmEnemy(-1900.0, -1400.0, 32));
        parent.addObject(new ArmEnemy(-2000.0, -1200.0, 32));
        parent.addObject(new ArmEnemy(-2100.0, -1000.0, 32));
        parent.addObject(new ArmEnemy(-2200.0, -800.0, 32));
        parent.addObject(new ArmEnemy(-2300.0, -600.0, 32));
        parent.addObject(new RingShooter(-2400.0, -300.0, 32));
        parent.addObject(new RingShooter(-2700.0, -300.0, 32));
        // MagicShooter objects form two rows: y -1300 at x -3500 and -4000, and y -1000 at x
        // -3300, -3750 and -4200, which are 450 apart.
        parent.addObject(new MagicShooter(-3500.0, -1300.0, 1));
        parent.addObject(new MagicShooter(-4000.0, -1300.0, 1));
        parent.addObject(new MagicShooter(-3300.0, -1000.0, 1));
        parent.addObject(new MagicShooter(-3750.0, -1000.0, 1));
        parent.addObject(new MagicShooter(-4200.0, -1000.0, 1));
        parent.addObject(new RingShooter(-4950.0, -1300.0, 32));
        parent.addObject(new RingShooter(-4950.0, -1000.0, 32));
        // The EnergyItem shares x -4950 with the two RingShooter above it.
        parent.addObject(new EnergyItem(-4950.0, -300.0));
        // Two AimingShooter mark the ends at y -1300, x -5700 and -7200. Three lower ones form a
        // shallow arc: (-5800, -700), (-6450, -600), (-7100, -700).
        parent.addObject(new AimingShooter(-5700.0, -1300.0, 32));
        parent.addObject(new AimingShooter(-7200.0, -1300.0, 1));
        parent.addObject(new AimingShooter(-5800.0, -700.0, 32));
        parent.addObject(new AimingShooter(-6450.0, -600.0, 1));
        parent.addObject(new AimingShooter(-7100.0, -700.0, 32));
        parent.addObject(new RingShooter(-7950.0, -900.0, 32));
        parent.addObject(new RingShooter(-7950.0, -600.0, 32));
        parent.addObject(new RingShooter(-7950.0, -300.0, 32));
        // Six ArmEnemy at y -1400 and six RingShooter at y -1100 step 300 in x, and each ArmEnemy
        // shares its x with one RingShooter.
        parent.addObject(new ArmEnemy(-8700.0, -1400.0, 32));
        parent.addObject(new ArmEnemy(-9000.0, -1400.0, 32));
        parent.addObject(new ArmEnemy(-9300.0, -1400.0, 32));
        parent.addObject(new ArmEnemy(-9600.0, -1400.0, 32));
        parent.addObject(new ArmEnemy(-9900.0, -1400.0, 32));
        parent.addObject(new ArmEnemy(-10200.0, -1400.0, 32));
        parent.addObject(new RingShooter(-8700.0, -1100.0, 32));
        parent.addObject(new RingShooter(-9000.0, -1100.0, 32));
        parent.addObject(new RingShooter(-9300.0, -1100.0, 32));
        parent.addObject(new RingShooter(-9600.0, -1100.0, 32));
        parent.addObject(new RingShooter(-9900.0, -1100.0, 32));
        parent.addObject(new RingShooter(-10200.0, -1100.0, 32));
        parent.addObject(new EnergyItem(-11100.0, -600.0));
        // The AimingShooter diagonal steps x by -500 and y by -300. RingShooter pairs at x -11700,
        // -12700 and -13100 sit above and below it.
        parent.addObject(new AimingShooter(-11700.0, -500.0, 32));
        parent.addObject(new AimingShooter(-12200.0, -800.0, 32));
        parent.addObject(new AimingShooter(-12700.0, -1100.0, 32));
        parent.addObject(new RingShooter(-11700.0, -300.0, 32));
        parent.addObject(new RingShooter(-11700.0, -1300.0, 32));
        parent.addObject(new RingShooter(-12700.0, -300.0, 32));
        parent.addObject(new RingShooter(-12700.0, -1300.0, 32));
        parent.addObject(new RingShooter(-13100.0, -550.0, 32));
        parent.addObject(new RingShooter(-13100.0, -1200.0, 32));
        // A column of three ArmEnemy 150 apart in y. The same column repeats at x -14700, moved 50
        // in y.
        parent.addObject(new ArmEnemy(-13500.0, -800.0, 32));
        parent.addObject(new ArmEnemy(-13500.0, -950.0, 32));
        parent.addObject(new ArmEnemy(-13500.0, -1100.0, 32));
        parent.addObject(new RingShooter(-14500.0, -650.0, 32));
        parent.addObject(new RingShooter(-14500.0, -1300.0, 32));
        parent.addObject(new ArmEnemy(-14700.0, -850.0, 32));
        parent.addObject(new ArmEnemy(-14700.0, -1000.0, 32));
        parent.addObject(new ArmEnemy(-14700.0, -1150.0, 32));
        // Two RingShooter triangles. The second is the first moved by -800 in x and -100 in y, so
        // (-15700, -900) becomes (-16500, -1000).
        parent.addObject(new RingShooter(-15700.0, -900.0, 32));
        parent.addObject(new RingShooter(-16000.0, -1100.0, 32));
        parent.addObject(new RingShooter(-15700.0, -1300.0, 32));
        parent.addObject(new RingShooter(-16500.0, -1000.0, 32));
        parent.addObject(new RingShooter(-16800.0, -1200.0, 32));
        parent.addObject(new RingShooter(-16500.0, -1400.0, 32));
        parent.addObject(new EnergyItem(-17250.0, -300.0));
        // Twelve ArmEnemy form a slope from (-18000, -1400) to (-20400, -500). x steps by 200 and
        // y rises by 100 and 50 in turn, except the last step, which moves 400 in x and 150 in y.
        parent.addObject(new ArmEnemy(-18000.0, -1400.0, 32));
        parent.addObject(new ArmEnemy(-18200.0, -1300.0, 32));
        parent.addObject(new ArmEnemy(-18400.0, -1250.0, 32));
        parent.addObject(new ArmEnemy(-18600.0, -1150.0, 32));
        parent.addObject(new ArmEnemy(-18800.0, -1100.0, 32));
        parent.addObject(new ArmEnemy(-19000.0, -1000.0, 32));
        parent.addObject(new ArmEnemy(-19200.0, -950.0, 32));
        parent.addObject(new ArmEnemy(-19400.0, -850.0, 32));
        parent.addObject(new ArmEnemy(-19600.0, -800.0, 32));
        parent.addObject(new ArmEnemy(-19800.0, -700.0, 32));
        parent.addObject(new ArmEnemy(-20000.0, -650.0, 32));
        parent.addObject(new ArmEnemy(-20400.0, -500.0, 32));
        // A column of five ArmEnemy at x -21300, 200 apart in y from -1400 to -600.
        parent.addObject(new ArmEnemy(-21300.0, -1400.0, 32));
        parent.addObject(new ArmEnemy(-21300.0, -1200.0, 32));
        parent.addObject(new ArmEnemy(-21300.0, -1000.0, 32));
        parent.addObject(new ArmEnemy(-21300.0, -800.0, 32));
        parent.addObject(new ArmEnemy(-21300.0, -600.0, 32));
        // The middle AimingShooter shares x -20400 with the last ArmEnemy of the slope, 150 lower
        // at y -650.
        parent.addObject(new AimingShooter(-20100.0, -550.0, 1));
        parent.addObject(new AimingShooter(-20400.0, -650.0, 1));
        parent.addObject(new AimingShooter(-20700.0, -550.0, 1));
        // MagicShooter objects form a two-by-four grid: x -22100 and -22500, y from -1400 to -800
        // in steps of 200.
        parent.addObject(new MagicShooter(-22100.0, -1400.0, 1));
        parent.addObject(new MagicShooter(-22100.0, -1200.0, 1));
        parent.addObject(new MagicShooter(-22100.0, -1000.0, 1));
        parent.addObject(new MagicShooter(-22100.0, -800.0, 1));
        parent.addObject(new MagicShooter(-22500.0, -1400.0, 1));
        parent.addObject(new MagicShooter(-22500.0, -1200.0, 1));
        parent.addObject(new MagicShooter(-22500.0, -1000.0, 1));
        parent.addObject(new MagicShooter(-22500.0, -800.0, 1));
        // Two identical RingShooter arches, each with x offsets 0, -400, -800 and -1200 and y
        // values -1400, -1200, -1200, -1400. The second starts 2000 further out, at -25700.
        parent.addObject(new RingShooter(-23700.0, -1400.0, 32));
        parent.addObject(new RingShooter(-24100.0, -1200.0, 32));
        parent.addObject(new RingShooter(-24500.0, -1200.0, 32));
        parent.addObject(new RingShooter(-24900.0, -1400.0, 32));
        parent.addObject(new RingShooter(-25700.0, -1400.0, 32));
        parent.addObject(new RingShooter(-26100.0, -1200.0, 32));
        parent.addObject(new RingShooter(-26500.0, -1200.0, 32));
        parent.addObject(new RingShooter(-26900.0, -1400.0, 32));
        // The AimingShooter objects go down a diagonal, then form a level pair, then go back up
        // the mirrored diagonal. The EnergyItem sits at the pair's midpoint: (-25100 + -25600) / 2
        // = -25350.
        parent.addObject(new AimingShooter(-23600.0, -1200.0, 32));
        parent.addObject(new AimingShooter(-23850.0, -900.0, 32));
        parent.addObject(new AimingShooter(-24100.0, -600.0, 32));
        parent.addObject(new AimingShooter(-25100.0, -500.0, 32));
        parent.addObject(new EnergyItem(-25350.0, -400.0));
        parent.addObject(new AimingShooter(-25600.0, -500.0, 32));
        parent.addObject(new AimingShooter(-26600.0, -600.0, 32));
        parent.addObject(new AimingShooter(-26850.0, -900.0, 32));
        parent.addObject(new AimingShooter(-27100.0, -1200.0, 32));
        // The final group alternates MagicShooter and RingShooter at x -27900, -28200 and -28500,
        // swapping between y -1300 and -1000. The last x is 500 inside the -29000 bound.
        parent.addObject(new MagicShooter(-27900.0, -1300.0, 1));
        parent.addObject(new RingShooter(-27900.0, -1000.0, 32));
        parent.addObject(new MagicShooter(-28200.0, -1000.0, 1));
        parent.addObject(new RingShooter(-28200.0, -1300.0, 32));
        parent.addObject(new MagicShooter(-28500.0, -1300.0, 1));
        parent.addObject(new RingShooter(-28500.0, -1000.0, 32));
    }
}
