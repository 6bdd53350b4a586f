/*
 * Builds a stage spanning x -29000 to 0: the constructor sets the bounds, and buildStage passes a
 * row table to buildCollisionGrid, then adds enemies, energy items and three spawnCircle groups to
 * the host scene. Positions come only from the constructor arguments, so groups can be added out
 * of x order, as the SwayingCaneEnemy at -2400 added after ArmEnemy reaching -4800 show. Every
 * ArcShooter here takes 1 as its last argument, while all the other enemies take 64.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.MultiShotEnemy;
import app.enemy.RandomFireEnemy;
import app.enemy.RockGuarder;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageThreeLayout3 extends StageScene {

    public StageThreeLayout3() {
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList collisions, SyncList models, GameHost scene) {
        // The table opens with eleven two-value rows, then {-27000}. After that, four-value rows
        // ending in 1 are each separated by two positive single values such as {1200}, {2100}, and
        // the table ends on {7,2,15,1}.
        int[][] map = new int[][]{
                {8,3}, {12,2}, {15,4}, {13,2}, {5,7}, {6,3}, {10,4}, {6,8}, {9,4}, {7,7}, {9,3},
                {-27000}, {4,5,14,1}, {1200}, {2100}, {6,4,16,1}, {1800}, {2100}, {5,2,12,1},
                {1500}, {1500}, {5,3,17,1}, {1500}, {2400}, {2,3,14,1}, {600}, {3600},
                {3,4,16,1}, {900}, {2400}, {7,2,15,1},
        };
        // The table, the collisions list and false are passed on; models is not used in this
        // method.
        buildCollisionGrid(collisions, map, false);

        // Opening cluster: three ArmEnemy in a row at y -1400, 300 apart, above three
        // RandomFireEnemy that zig-zag between x -1800 and -2100.
        scene.addSprite(new ArmEnemy(-1500.0, -1400.0, 64));
        scene.addSprite(new ArmEnemy(-1800.0, -1400.0, 64));
        scene.addSprite(new ArmEnemy(-2100.0, -1400.0, 64));
        scene.addSprite(new RandomFireEnemy(-1800.0, -1100.0, 64));
        scene.addSprite(new RandomFireEnemy(-2100.0, -800.0, 64));
        scene.addSprite(new RandomFireEnemy(-1800.0, -500.0, 64));

        scene.addSprite(new ArcShooter(-3000.0, -1200.0, 1));
        // The ArmEnemy run diagonally from (-3900, -1300) to (-4800, -400), each step -300 in x
        // and +300 in y.
        scene.addSprite(new ArmEnemy(-3900.0, -1300.0, 64));
        scene.addSprite(new ArmEnemy(-4200.0, -1000.0, 64));
        scene.addSprite(new ArmEnemy(-4500.0, -700.0, 64));
        scene.addSprite(new ArmEnemy(-4800.0, -400.0, 64));

        scene.addSprite(new SwayingCaneEnemy(-2400.0, -180.0, 0, 64));
        scene.addSprite(new SwayingCaneEnemy(-2800.0, -180.0, 0, 64));
        scene.addSprite(new WaveEnemy(-3600.0, -180.0, 1, 64));
        scene.addSprite(new WaveEnemy(-4000.0, -180.0, 1, 64));

        scene.addSprite(new SwayingCaneEnemy(-5000.0, -180.0, 0, 64));

        scene.addSprite(new EnergyItem(-7100.0, -1300.0));
        scene.addSprite(new ArcShooter(-6300.0, -1260.0, 1));
        scene.addSprite(new ArcShooter(-6900.0, -1260.0, 1));

        scene.addSprite(new SwayingCaneEnemy(-5900.0, -300.0, 0, 64));
        scene.addSprite(new SwayingCaneEnemy(-6300.0, -300.0, 0, 64));
        scene.addSprite(new WaveEnemy(-7100.0, -300.0, 1, 64));
        scene.addSprite(new WaveEnemy(-7500.0, -300.0, 1, 64));
        scene.addSprite(new EnemyShooter(-7800.0, -300.0, 0, 64));
        scene.addSprite(new EnemyShooter(-8100.0, -300.0, 0, 64));
        scene.addSprite(new SwayingCaneEnemy(-8900.0, -300.0, 0, 64));
        scene.addSprite(new SwayingCaneEnemy(-9300.0, -300.0, 0, 64));

        scene.addSprite(new ArcShooter(-10100.0, -900.0, 1));
        scene.addSprite(new EnergyItem(-10350.0, -1300.0));
        scene.addSprite(new ArcShooter(-10600.0, -900.0, 1));

        scene.addSprite(new ArcShooter(-13100.0, -1260.0, 1));
        scene.addSprite(new ArcShooter(-13600.0, -1260.0, 1));

        scene.addSprite(new SwayingCaneEnemy(-10500.0, -180.0, 0, 64));
        scene.addSprite(new WaveEnemy(-10800.0, -180.0, 1, 64));
        scene.addSprite(new EnemyShooter(-11400.0, -180.0, 0, 64));
        scene.addSprite(new EnemyShooter(-11700.0, -180.0, 0, 64));

        // RockGuarder sits between two MultiShotEnemy on the same x, 300 from it in y on each
        // side.
        scene.addSprite(new RockGuarder(-15000.0, -1000.0, 64));
        scene.addSprite(new MultiShotEnemy(-15000.0, -1300.0, 1, 64));
        scene.addSprite(new MultiShotEnemy(-15000.0, -700.0, 1, 64));

        scene.addSprite(new RandomFireEnemy(-15900.0, -1300.0, 64));
        scene.addSprite(new RandomFireEnemy(-16200.0, -1000.0, 64));
        scene.addSprite(new RandomFireEnemy(-15900.0, -700.0, 64));

        scene.addSprite(new ArcShooter(-16800.0, -1080.0, 1));
        scene.addSprite(new EnergyItem(-16800.0, -450.0));

        // Three spawnCircle groups step -500 in x and +300 in y, from (-17700, -1200) to (-18700,
        // -600), each with the same 64 and 4.
        spawnCircle(-17700.0, -1200.0, 64, 4);
        spawnCircle(-18200.0, -900.0, 64, 4);
        spawnCircle(-18700.0, -600.0, 64, 4);

        scene.addSprite(new ArmEnemy(-19500.0, -1400.0, 64));
        scene.addSprite(new ArmEnemy(-19800.0, -1200.0, 64));
        scene.addSprite(new ArmEnemy(-20100.0, -1400.0, 64));

        scene.addSprite(new EnemyShooter(-17400.0, -300.0, 0, 64));
        scene.addSprite(new EnemyShooter(-17700.0, -300.0, 0, 64));
        scene.addSprite(new EnemyShooter(-18300.0, -300.0, 0, 64));
        scene.addSprite(new EnemyShooter(-18600.0, -300.0, 0, 64));

        scene.addSprite(new ArcShooter(-21150.0, -1260.0, 1));
        // The only CannonBossEnemy in this stage, sharing x -21150 with the ArcShooter above it.
        scene.addSprite(new CannonBossEnemy(-21150.0, -700.0, 64));

        scene.addSprite(new RandomFireEnemy(-22500.0, -1300.0, 64));
        scene.addSprite(new RandomFireEnemy(-22500.0, -700.0, 64));

        // Four ArmEnemy in one column at x -23000, between RandomFireEnemy pairs at -22500 and
        // -23500 that use the same y values, -1300 and -700.
        scene.addSprite(new ArmEnemy(-23000.0, -1400.0, 64));
        scene.addSprite(new ArmEnemy(-23000.0, -1200.0, 64));
        scene.addSprite(new ArmEnemy(-23000.0, -900.0, 64));
        scene.addSprite(new ArmEnemy(-23000.0, -700.0, 64));

        scene.addSprite(new RandomFireEnemy(-23500.0, -1300.0, 64));
        scene.addSprite(new RandomFireEnemy(-23500.0, -700.0, 64));

        scene.addSprite(new EnemyShooter(-22300.0, -300.0, 0, 64));
        scene.addSprite(new EnemyShooter(-22600.0, -300.0, 0, 64));
        scene.addSprite(new EnemyShooter(-23200.0, -300.0, 0, 64));
        scene.addSprite(new EnemyShooter(-23500.0, -300.0, 0, 64));

        scene.addSprite(new EnergyItem(-23700.0, -1300.0));

        scene.addSprite(new MultiShotEnemy(-24000.0, -600.0, 1, 64));
        scene.addSprite(new MultiShotEnemy(-25050.0, -1300.0, 1, 64));
        scene.addSprite(new ArcShooter(-24600.0, -1080.0, 1));
        scene.addSprite(new ArcShooter(-25050.0, -1080.0, 1));
        scene.addSprite(new ArcShooter(-25500.0, -1080.0, 1));

        scene.addSprite(new WaveEnemy(-24900.0, -480.0, 1, 64));
        scene.addSprite(new SwayingCaneEnemy(-25300.0, -480.0, 0, 64));

        scene.addSprite(new SwayingCaneEnemy(-25700.0, -480.0, 0, 64));
        scene.addSprite(new WaveEnemy(-26100.0, -480.0, 1, 64));

        // Final cluster: five RandomFireEnemy form a chevron, with x going -27000, -27400, -27800
        // and back while y steps from -1300 to -500 by 200. Its deepest point, -27800, stays
        // within the -29000 bound.
        scene.addSprite(new RandomFireEnemy(-27000.0, -1300.0, 64));
        scene.addSprite(new RandomFireEnemy(-27400.0, -1100.0, 64));
        scene.addSprite(new RandomFireEnemy(-27800.0, -900.0, 64));
        scene.addSprite(new RandomFireEnemy(-27400.0, -700.0, 64));
        scene.addSprite(new RandomFireEnemy(-27000.0, -500.0, 64));
    }
}
