/*
 * Builds the longest stage: a layout table of two- and four-value rows goes to buildCollisionGrid,
 * then CaneBoss, BazookaBoss, RockGuarder, SpecialShot, ArcShooter, HeavyShotEnemy, EnemyShooter
 * and EnergyItem objects are placed from x -1500 to -28200. Every enemy constructor ends in 64 up
 * to x -13800 and in 1 from x -15200 onward. An EnergyItem pair at x -14550 sits between the two
 * halves. Within each half, calls are grouped by area and kind rather than sorted by x.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.ArcShooter;
import app.enemy.BazookaBoss;
import app.enemy.CaneBoss;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * Sets the stage width in the constructor and builds all content in buildStage, with no state
 * beyond the inherited bounds.
 */
public class StageLayoutC2 extends StageScene {
    public StageLayoutC2() {
        // The farthest placement, at x -28200, lies 800 inside this value.
        this.bounds = new int[] { -29000, 0 };
    }

    @Override
    public void buildStage(SyncList sprites, SyncList extras, GameHost scene) {
        // Every row holds two or four values, and the table has no single-value rows, unlike the
        // other two stages. In each four-value row the second value is 1 or 2 and the last is
        // always 1100, e.g. {4,1,17,1100} and {4,2,19,1100}.
        int[][] layout = {
            {6,3},{5,2},{3,1},{3,2},{4,1,17,1100},{3,4},{2,6},{2,4},{2,2},
            {3,1,15,1100},{3,1},{2,3},{2,6},{4,1,18,1100},{2,9},{4,1},{2,12},{2,2},{2,12},{2,2},{2,14},{3,2},
            {4,1,17,1100},{2,5},{2,6},{2,9},{2,5},{3,3},
            {4,2,19,1100},{4,2},{2,6},{2,8},{4,2,19,1100},{2,11},{2,6},
            {2,3},{3,2},{3,1,15,1100},{2,4},{2,5},{2,6},{3,1,17,1100},
            {2,4},{3,2},{2,3},{2,6},{2,4},{3,2}
        };
        // The grid is built before any object is added.
        buildCollisionGrid(sprites, layout, false);

        // Three CaneBosses form a diagonal, each 200 further in x and 300 lower in magnitude of y:
        // (-1500,-1300), (-1700,-1000), (-1900,-700).
        scene.addObject(new CaneBoss(-1500, -1300, 1, 64));
        scene.addObject(new CaneBoss(-1700, -1000, 1, 64));
        scene.addObject(new CaneBoss(-1900, -700, 1, 64));
        // These SpecialShots at x -4900 and -5200 are listed ahead of the -3000 to -4200 group
        // below, so call order here does not follow x.
        scene.addObject(new SpecialShot(-4900, -1400, 0, 0, 64));
        scene.addObject(new SpecialShot(-5200, -1400, 0, 0, 64));

        scene.addObject(new BazookaBoss(-3300, -1300, 64));
        scene.addObject(new CaneBoss(-3700, -900, 1, 64));
        scene.addObject(new BazookaBoss(-4000, -500, 64));
        // HeavyShotEnemy and EnemyShooter alternate near the bottom, at y -120 and -180, with the
        // two of each pair 300 apart in x.
        scene.addObject(new HeavyShotEnemy(-3000, -120, 0, 64));
        scene.addObject(new EnemyShooter(-3300, -120, 0, 64));
        scene.addObject(new HeavyShotEnemy(-3900, -180, 0, 64));
        scene.addObject(new EnemyShooter(-4200, -180, 0, 64));

        // The ArcShooters come in pairs sharing a y: -300 at x -4800/-5100 and -420 at x
        // -5600/-5800.
        scene.addObject(new ArcShooter(-4800, -300, 64));
        scene.addObject(new ArcShooter(-5100, -300, 64));
        scene.addObject(new ArcShooter(-5600, -420, 64));
        scene.addObject(new ArcShooter(-5800, -420, 64));

        scene.addObject(new SpecialShot(-7500, -1400, 0, 0, 64));
        scene.addObject(new SpecialShot(-7800, -1400, 0, 0, 64));
        scene.addObject(new RockGuarder(-7200, -900, 64));
        scene.addObject(new CaneBoss(-8200, -800, 1, 64));
        scene.addObject(new RockGuarder(-9400, -700, 64));

        // A low group steps from HeavyShotEnemy pairs at y -300 to EnemyShooter and ArcShooter
        // pairs at -180 and -120.
        scene.addObject(new HeavyShotEnemy(-6200, -300, 0, 64));
        scene.addObject(new HeavyShotEnemy(-6400, -300, 0, 64));
        scene.addObject(new EnemyShooter(-6800, -180, 0, 64));
        scene.addObject(new EnemyShooter(-7000, -180, 0, 64));
        scene.addObject(new ArcShooter(-7500, -120, 64));
        scene.addObject(new ArcShooter(-7800, -120, 64));

        scene.addObject(new HeavyShotEnemy(-8300, -240, 0, 64));
        scene.addObject(new ArcShooter(-8500, -240, 64));
        scene.addObject(new EnemyShooter(-8900, -420, 0, 64));
        scene.addObject(new EnemyShooter(-9100, -420, 0, 64));

        scene.addObject(new ArcShooter(-9600, -600, 64));
        scene.addObject(new SpecialShot(-9700, -1400, 0, 0, 64));
        scene.addObject(new SpecialShot(-10000, -1400, 0, 0, 64));
        // The EnergyItem at x -10500, y -600 sits just past the SpecialShots at -9700 and -10000.
        scene.addObject(new EnergyItem(-10500, -600));

        scene.addObject(new HeavyShotEnemy(-10100, -120, 0, 64));
        scene.addObject(new HeavyShotEnemy(-10400, -120, 0, 64));
        scene.addObject(new ArcShooter(-10600, -120, 64));
        scene.addObject(new HeavyShotEnemy(-10900, -120, 0, 64));
        // From here on CaneBoss takes 0 as its third argument where earlier calls took 1. The one
        // exception is at x -22400, where 1 returns.
        scene.addObject(new CaneBoss(-11400, -1400, 0, 64));

        scene.addObject(new RockGuarder(-12600, -1400, 64));
        scene.addObject(new CaneBoss(-13800, -1400, 0, 64));
        // Eight SpecialShots form a two-column block: x -11900 and -12100, each at y -300, -500,
        // -700 and -900. The EnemyShooter at x -12000, y -180 sits between the columns. The same
        // block repeats at x -13100/-13300, with a HeavyShotEnemy at -13200.
        scene.addObject(new SpecialShot(-11900, -300, 0, 0, 64));
        scene.addObject(new SpecialShot(-12100, -300, 0, 0, 64));
        scene.addObject(new SpecialShot(-11900, -500, 0, 0, 64));
        scene.addObject(new SpecialShot(-12100, -500, 0, 0, 64));
        scene.addObject(new SpecialShot(-11900, -700, 0, 0, 64));
        scene.addObject(new SpecialShot(-12100, -700, 0, 0, 64));
        scene.addObject(new SpecialShot(-11900, -900, 0, 0, 64));
        scene.addObject(new SpecialShot(-12100, -900, 0, 0, 64));
        scene.addObject(new EnemyShooter(-12000, -180, 0, 64));
        scene.addObject(new SpecialShot(-13100, -300, 0, 0, 64));
        scene.addObject(new SpecialShot(-13300, -300, 0, 0, 64));
        scene.addObject(new SpecialShot(-13100, -500, 0, 0, 64));
        scene.addObject(new SpecialShot(-13300, -500, 0, 0, 64));
        scene.addObject(new SpecialShot(-13100, -700, 0, 0, 64));
        scene.addObject(new SpecialShot(-13300, -700, 0, 0, 64));
        scene.addObject(new SpecialShot(-13100, -900, 0, 0, 64));
        scene.addObject(new SpecialShot(-13300, -900, 0, 0, 64));
        scene.addObject(new HeavyShotEnemy(-13200, -180, 0, 64));

        // The two EnergyItems share x -14550, at y -300 and -600. Every enemy after them ends in 1
        // instead of 64.
        scene.addObject(new EnergyItem(-14550, -300));
        scene.addObject(new EnergyItem(-14550, -600));

        // From here SpecialShots come in pairs 300 apart along y -1400: -15400/-15700,
        // -18500/-18800, -21100/-21400, -23700/-24000 and -25500/-25800.
        scene.addObject(new SpecialShot(-15400, -1400, 0, 0, 1));
        scene.addObject(new SpecialShot(-15700, -1400, 0, 0, 1));
        scene.addObject(new RockGuarder(-15600, -900, 1));
        scene.addObject(new CaneBoss(-16200, -700, 0, 1));
        scene.addObject(new ArcShooter(-15200, -360, 1));
        scene.addObject(new HeavyShotEnemy(-15400, -360, 0, 1));
        scene.addObject(new ArcShooter(-15800, -420, 1));
        scene.addObject(new HeavyShotEnemy(-16000, -420, 0, 1));
        scene.addObject(new ArcShooter(-16500, -600, 1));
        scene.addObject(new HeavyShotEnemy(-17000, -360, 0, 1));
        scene.addObject(new EnemyShooter(-17200, -360, 0, 1));
        scene.addObject(new EnemyShooter(-17700, -240, 0, 1));
        scene.addObject(new HeavyShotEnemy(-18000, -240, 0, 1));

        scene.addObject(new SpecialShot(-18500, -1400, 0, 0, 1));
        scene.addObject(new SpecialShot(-18800, -1400, 0, 0, 1));
        // The ring shares its exact point with the CaneBoss after it and takes 250 and 0.04 where
        // the rings in the first stage take 200 or 150 and 0.03.
        spawnEffectRing(-18500, -750, 1, 5, 250, 0.04);
        scene.addObject(new CaneBoss(-18500, -750, 0, 1));
        scene.addObject(new ArcShooter(-18700, -180, 1));
        scene.addObject(new HeavyShotEnemy(-19000, -180, 0, 1));
        scene.addObject(new HeavyShotEnemy(-19200, -180, 0, 1));
        scene.addObject(new ArcShooter(-19400, -180, 1));

        scene.addObject(new HeavyShotEnemy(-19700, -420, 0, 1));
        scene.addObject(new EnemyShooter(-19900, -420, 0, 1));
        scene.addObject(new EnemyShooter(-20300, -540, 0, 1));
        scene.addObject(new HeavyShotEnemy(-20500, -540, 0, 1));
        scene.addObject(new SpecialShot(-21100, -1400, 0, 0, 1));
        scene.addObject(new SpecialShot(-21400, -1400, 0, 0, 1));

        // This is the only CaneBoss in the second half with 1 as its third argument.
        scene.addObject(new CaneBoss(-22400, -800, 1, 1));
        scene.addObject(new BazookaBoss(-22800, -500, 1));
        scene.addObject(new EnemyShooter(-21500, -420, 0, 1));
        scene.addObject(new EnemyShooter(-21700, -420, 0, 1));
        scene.addObject(new HeavyShotEnemy(-22200, -240, 0, 1));

        scene.addObject(new HeavyShotEnemy(-22700, -180, 0, 1));
        scene.addObject(new ArcShooter(-22950, -180, 1));
        scene.addObject(new ArcShooter(-23200, -180, 1));
        scene.addObject(new SpecialShot(-23700, -1400, 0, 0, 1));
        scene.addObject(new SpecialShot(-24000, -1400, 0, 0, 1));
        scene.addObject(new BazookaBoss(-24000, -700, 1));
        scene.addObject(new HeavyShotEnemy(-23600, -300, 0, 1));
        scene.addObject(new ArcShooter(-23800, -300, 1));
        scene.addObject(new HeavyShotEnemy(-24200, -360, 0, 1));
        scene.addObject(new ArcShooter(-24400, -360, 1));
        scene.addObject(new HeavyShotEnemy(-24800, -420, 0, 1));
        scene.addObject(new HeavyShotEnemy(-25000, -420, 0, 1));

        scene.addObject(new SpecialShot(-25500, -1400, 0, 0, 1));
        scene.addObject(new SpecialShot(-25800, -1400, 0, 0, 1));
        // Five CaneBosses are placed around y -1000: one at x -26500, two each at -27000 and
        // -27500 (y -600 and -1400, 400 either side), and one at -28000. The spawnCircle at x
        // -27250, y -1000 sits between the two middle pairs.
        scene.addObject(new CaneBoss(-26500, -1000, 0, 1));
        scene.addObject(new CaneBoss(-27000, -600, 0, 1));
        scene.addObject(new CaneBoss(-27000, -1400, 0, 1));
        spawnCircle(-27250, -1000, 1, 4);

        scene.addObject(new CaneBoss(-27500, -600, 0, 1));
        scene.addObject(new CaneBoss(-27500, -1400, 0, 1));
        scene.addObject(new CaneBoss(-28000, -1000, 0, 1));
        // These EnemyShooters and HeavyShotEnemies start back at x -25400, behind the CaneBoss
        // group, and stay in the low band from y -300 to -180.
        scene.addObject(new EnemyShooter(-25400, -300, 0, 1));
        scene.addObject(new EnemyShooter(-25600, -300, 0, 1));
        scene.addObject(new HeavyShotEnemy(-25950, -180, 0, 1));
        scene.addObject(new EnemyShooter(-26250, -180, 0, 1));
        scene.addObject(new EnemyShooter(-26550, -180, 0, 1));
        scene.addObject(new EnemyShooter(-26900, -240, 0, 1));
        scene.addObject(new EnemyShooter(-27100, -240, 0, 1));
        scene.addObject(new ArcShooter(-27600, -420, 1));
        // This HeavyShotEnemy is the farthest placement in the stage, sharing x -28200 with the
        // final grid position.
        scene.addObject(new HeavyShotEnemy(-28200, -300, 0, 1));
    }
}
