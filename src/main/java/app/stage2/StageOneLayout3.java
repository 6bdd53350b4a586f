/*
 * Builds a long stage spanning x from -29000 to 0: the constructor sets the bounds, and buildStage
 * hands a row table to buildCollisionGrid, then adds energy items, enemies and two spawnCircle
 * groups to the host scene. Each sprite's position comes from its constructor arguments, so the
 * order of the add calls does not decide where it appears. For example, the MultiShotEnemy at
 * -20500 is added after shooters at -24600.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageOneLayout3 extends StageScene {

    public StageOneLayout3() {
        // Only bounds is set here; the superclass no-argument constructor still runs implicitly
        // first, so this assignment replaces whatever bounds it set.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList collisions, SyncList models, GameHost scene) {
        // buildCollisionGrid reads the rows in order, and they come in three lengths: two values,
        // four values, and one signed value such as -300 or 1200. In several places a four-value
        // row is followed by a row repeating its first two values with 0,0, e.g. {2,9,16,1} then
        // {2,9,0,0}.
        int[][] map = new int[][]{
                {11,3}, {2,9,16,1}, {2,9,0,0}, {7,4,21,1}, {7,4,0,0}, {-300}, {11,3,12,1},
                {300}, {9,2}, {7,4,21,1}, {7,4,0,0}, {2,7,18,1}, {2,7,0,0}, {7,3},
                {-300}, {11,2,17,1}, {11,2,8,1}, {300}, {9,1}, {7,3}, {2,5,20,1}, {2,5,0,0},
                {22,1}, {-4500}, {4,4,11,1}, {1200}, {4,4,7,1}, {1200}, {4,4,11,1},
                {2100}, {4,2,23,1}, {4,2,0,0}, {5,5,20,1}, {5,5,0,0}, {6,8,17,1}, {6,8,0,0},
        };
        // The table, the collisions list and false are passed on; models is not used in this
        // method.
        buildCollisionGrid(collisions, map, false);

        scene.addSprite(new EnergyItem(-700.0, -1300.0));

        // spawnCircle is called with coordinates, the same 64 the enemies take, and 5 here versus
        // 4 at -22800.
        spawnCircle(-2000.0, -1200.0, 64, 5);
        scene.addSprite(new SwayingCaneEnemy(-2400.0, -240.0, 0, 64));

        // A group from x -4000 to -4700: two MultiShotEnemy stacked at y -1050 and -500, and three
        // shooters at y -240 spaced 350 apart.
        scene.addSprite(new MultiShotEnemy(-4000.0, -1050.0, 1, 64));
        scene.addSprite(new MultiShotEnemy(-4000.0, -500.0, 1, 64));
        scene.addSprite(new ArcShooter(-4000.0, -240.0, 64));
        scene.addSprite(new EnemyShooter(-4350.0, -240.0, 0, 64));
        scene.addSprite(new ArcShooter(-4700.0, -240.0, 64));

        scene.addSprite(new BatEnemy(-6500.0, 1, 64));
        scene.addSprite(new BatEnemy(-7100.0, 1, 64));
        scene.addSprite(new SwayingCaneEnemy(-6200.0, -960.0, 0, 64));
        scene.addSprite(new MultiShotEnemy(-6300.0, -500.0, 1, 64));
        scene.addSprite(new MultiShotEnemy(-7200.0, -550.0, 1, 64));
        scene.addSprite(new SwayingCaneEnemy(-6300.0, -180.0, 0, 64));
        scene.addSprite(new SwayingCaneEnemy(-7200.0, -180.0, 0, 64));

        scene.addSprite(new BatEnemy(-8800.0, 1, 64));
        scene.addSprite(new BatEnemy(-9500.0, 1, 64));
        scene.addSprite(new MultiShotEnemy(-9150.0, -800.0, 1, 64));
        // Three ArmEnemy share x -10500, spaced 250 apart in y from -500 to -1000.
        scene.addSprite(new ArmEnemy(-10500.0, -500.0, 64));
        scene.addSprite(new ArmEnemy(-10500.0, -750.0, 64));
        scene.addSprite(new ArmEnemy(-10500.0, -1000.0, 64));
        scene.addSprite(new EnergyItem(-11100.0, -500.0));
        scene.addSprite(new HomingMissile(-11000.0, 64));
        scene.addSprite(new Missile(-11000.0, -600.0, 64));
        scene.addSprite(new Missile(-11000.0, -1100.0, 64));

        // A 3-by-3 block with x -13700, -14200 and -14800 against rows at y -1200, -800/-660 and
        // -120, mixing SwayingCaneEnemy, WaveEnemy and ArmEnemy.
        scene.addSprite(new SwayingCaneEnemy(-13700.0, -1200.0, 0, 64));
        scene.addSprite(new WaveEnemy(-14200.0, -1200.0, 1, 64));
        scene.addSprite(new SwayingCaneEnemy(-14800.0, -1200.0, 0, 64));
        scene.addSprite(new ArmEnemy(-13700.0, -800.0, 64));
        scene.addSprite(new SwayingCaneEnemy(-14200.0, -660.0, 0, 64));
        scene.addSprite(new ArmEnemy(-14800.0, -800.0, 64));
        scene.addSprite(new SwayingCaneEnemy(-13700.0, -120.0, 0, 64));
        scene.addSprite(new WaveEnemy(-14200.0, -120.0, 1, 64));
        scene.addSprite(new SwayingCaneEnemy(-14800.0, -120.0, 0, 64));

        scene.addSprite(new BatEnemy(-16500.0, 1, 64));

        scene.addSprite(new EnemyShooter(-16200.0, -240.0, 0, 64));
        scene.addSprite(new EnemyShooter(-16500.0, -240.0, 0, 64));
        scene.addSprite(new EnemyShooter(-16800.0, -240.0, 0, 64));

        scene.addSprite(new ArmEnemy(-18000.0, -400.0, 64));
        scene.addSprite(new ArmEnemy(-18000.0, -750.0, 64));
        scene.addSprite(new ArmEnemy(-18000.0, -1100.0, 64));
        scene.addSprite(new EnergyItem(-18600.0, -450.0));

        scene.addSprite(new WaveEnemy(-18900.0, -120.0, 1, 64));
        scene.addSprite(new WaveEnemy(-19300.0, -120.0, 1, 64));
        scene.addSprite(new SwayingCaneEnemy(-20300.0, -120.0, 0, 64));
        scene.addSprite(new SwayingCaneEnemy(-20700.0, -120.0, 0, 64));
        // Unlike the earlier WaveEnemy calls, these two pass 0 as the third argument instead of 1.
        scene.addSprite(new WaveEnemy(-21300.0, -120.0, 0, 64));
        scene.addSprite(new WaveEnemy(-21700.0, -120.0, 0, 64));

        scene.addSprite(new EnemyShooter(-24300.0, -120.0, 0, 64));
        scene.addSprite(new EnemyShooter(-24600.0, -120.0, 0, 64));

        scene.addSprite(new MultiShotEnemy(-20500.0, -1200.0, 1, 64));

        spawnCircle(-22800.0, -1200.0, 64, 4);

        scene.addSprite(new MultiShotEnemy(-23800.0, -1200.0, 1, 64));

        scene.addSprite(new ArcShooter(-21000.0, -960.0, 64));
        scene.addSprite(new ArcShooter(-22200.0, -720.0, 64));
        scene.addSprite(new ArcShooter(-23400.0, -960.0, 64));

        scene.addSprite(new BatEnemy(-25500.0, 1, 64));
        scene.addSprite(new ArcShooter(-25500.0, -120.0, 64));

        scene.addSprite(new BatEnemy(-26600.0, 1, 64));
        scene.addSprite(new BatEnemy(-27100.0, 1, 64));
        // These two SwayingCaneEnemy calls pass 1, where every other SwayingCaneEnemy in this
        // stage passes 0.
        scene.addSprite(new SwayingCaneEnemy(-26500.0, -300.0, 1, 64));
        scene.addSprite(new ArcShooter(-26850.0, -300.0, 64));
        scene.addSprite(new SwayingCaneEnemy(-27200.0, -300.0, 1, 64));

        // The last spawn, at x -28100, still lies within the -29000 bound set in the constructor.
        scene.addSprite(new BatEnemy(-28100.0, 1, 64));
        scene.addSprite(new ArcShooter(-28100.0, -480.0, 64));
    }
}
