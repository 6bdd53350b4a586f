/*
 * Builds a long, dense level: the constructor sets a -29000 to 0 range, and buildStage turns a
 * 29-row table into grids before adding enemies, enemy groups and pickups to the host scene. Every
 * enemy constructor and spawnCircle call passes Z; only the EnergyItem calls do not. All x values
 * fall between -28000 and -100.
 */
package app.stage2;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.ArmEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.RandomFireEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ForestLevelB extends StageScene {
    public ForestLevelB() {
        this.bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList grids, SyncList collisions, GameHost scene) {
        int Z = 32;
        // Rows are one, two or four ints in table order, with the comment numbers counting from
        // zero; row 10 {-600} and row 24 {-900} are the negative single-value rows, and adding a
        // row shifts every later marker.
        this.buildCollisionGrid(grids, new int[][]{
                {8, 3},  // 0
                {10, 1, 12, 0},  // 1

                {10, 2},  // 2
                {8, 3},
                {600},    // 4
                {3, 3, 10, 1},
                {900},
                {1200},
                {600},    // 8
                {3, 3, 15, 0},
                {-600},
                {7, 6},    // 11
                {900},
                {2, 2, 9, 1},    // 13
                {600},
                {900},
                {10, 13},    // 16
                {900},
                {3, 2, 15, 0}, // 18
                {3, 2, 7, 0},
                {2100},
                {7, 5},    // 21
                {900},
                {7, 1, 15, 0}, // 23
                {-900},
                {11, 3},    // 25
                {1600},
                {6, 2, 10, 0}, // 27
                {6, 3},
        }, false);

        // Three pickups stacked at x -100, 300 apart from y -1300 to -700.
        scene.addObject(new EnergyItem(-100, -1300));
        scene.addObject(new EnergyItem(-100, -1000));
        scene.addObject(new EnergyItem(-100, -700));

        spawnCircle(-1200, -1300, Z, 3);

        scene.addObject(new ArmEnemy(-1900, -1100, Z));
        scene.addObject(new ArmEnemy(-2200, -1400, Z));
        scene.addObject(new ArmEnemy(-2500, -1100, Z));
        // The three RandomFireEnemy repeat the ArmEnemy zig-zag above (-1100, -1400, -1100) 1500
        // units further left.
        scene.addObject(new RandomFireEnemy(-3400, -1100, Z));
        scene.addObject(new RandomFireEnemy(-3700, -1400, Z));
        scene.addObject(new RandomFireEnemy(-4000, -1100, Z));
        scene.addObject(new SwayingCaneEnemy(-2800, -840, 0, Z));
        scene.addObject(new SwayingCaneEnemy(-2800, -180, 0, Z));
        scene.addObject(new SwayingCaneEnemy(-3800, -180, 0, Z));
        scene.addObject(new CannonBossEnemy(-5300, -1100, Z));
        spawnCircle(-5800, -1300, Z, 4);
        spawnCircle(-7000, -500, Z, 4);

        // A 2 by 2 block: x -7900 and -8600 against y -1100 and -400.
        scene.addObject(new RandomFireEnemy(-7900, -1100, Z));
        scene.addObject(new RandomFireEnemy(-7900, -400, Z));
        scene.addObject(new RandomFireEnemy(-8600, -1100, Z));
        scene.addObject(new RandomFireEnemy(-8600, -400, Z));

        scene.addObject(new RockGuarder(-10950, -650, Z));

        // Seven objects 300 apart alternate SpecialShot and FloatingEnemy, starting and ending on
        // SpecialShot, from -10100 to -11900.
        scene.addObject(new SpecialShot(-10100, -1300, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-10400, -1300, 1, Z));
        scene.addObject(new SpecialShot(-10700, -1300, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-11000, -1300, 1, Z));
        scene.addObject(new SpecialShot(-11300, -1300, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-11600, -1300, 1, Z));
        scene.addObject(new SpecialShot(-11900, -1300, 1, 0, Z));

        scene.addObject(new ArmEnemy(-13000, -920, Z));
        scene.addObject(new ArmEnemy(-13000, -340, Z));
        scene.addObject(new ArmEnemy(-13400, -920, Z));
        scene.addObject(new ArmEnemy(-13400, -340, Z));

        // Two such seven-object rows, at y -1400 and -950; the lower row starts 600 further left
        // (-15300 against -14700) but keeps the same alternation.
        scene.addObject(new SpecialShot(-14700, -1400, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-15000, -1400, 1, Z));
        scene.addObject(new SpecialShot(-15300, -1400, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-15600, -1400, 1, Z));
        scene.addObject(new SpecialShot(-15900, -1400, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-16200, -1400, 1, Z));
        scene.addObject(new SpecialShot(-16500, -1400, 1, 0, Z));

        scene.addObject(new SpecialShot(-15300, -950, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-15600, -950, 1, Z));
        scene.addObject(new SpecialShot(-15900, -950, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-16200, -950, 1, Z));
        scene.addObject(new SpecialShot(-16500, -950, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-16800, -950, 1, Z));
        scene.addObject(new SpecialShot(-17100, -950, 1, 0, Z));

        scene.addObject(new EnergyItem(-17700, -300));

        // One column at x -18750 interleaves the two types by height: ArmEnemy at -1220 and -700,
        // RandomFireEnemy at -740 and -220.
        scene.addObject(new ArmEnemy(-18750, -1220, Z));
        scene.addObject(new ArmEnemy(-18750, -700, Z));
        scene.addObject(new RandomFireEnemy(-18750, -740, Z));
        scene.addObject(new RandomFireEnemy(-18750, -220, Z));

        scene.addObject(new Missile(-21000, -100, Z));
        scene.addObject(new Missile(-21000, -900, Z));
        // The second CannonBossEnemy uses the same y -1100 as the one at -5300.
        scene.addObject(new CannonBossEnemy(-21500, -1100, Z));
        scene.addObject(new RockGuarder(-24800, -600, Z));
        scene.addObject(new SwayingCaneEnemy(-24100, -960, 0, Z));
        scene.addObject(new SwayingCaneEnemy(-24800, -960, 0, Z));
        scene.addObject(new SwayingCaneEnemy(-23000, -240, 0, Z));
        scene.addObject(new SwayingCaneEnemy(-23600, -240, 0, Z));
        spawnCircle(-25500, -1300, Z, 3);

        spawnCircle(-25500, -600, Z, 3);
        // Columns at -26800 and -27100, each five objects stepping y by 200 from -1300 to -500;
        // the second column starts with FloatingEnemy where the first starts with SpecialShot, so
        // neighbours across and down always differ.
        scene.addObject(new SpecialShot(-26800, -1300, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-26800, -1100, 1, Z));
        scene.addObject(new SpecialShot(-26800, -900, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-26800, -700, 1, Z));
        scene.addObject(new SpecialShot(-26800, -500, 1, 0, Z));

        scene.addObject(new FloatingEnemy(-27100, -1300, 1, Z));
        scene.addObject(new SpecialShot(-27100, -1100, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-27100, -900, 1, Z));
        scene.addObject(new SpecialShot(-27100, -700, 1, 0, Z));
        scene.addObject(new FloatingEnemy(-27100, -500, 1, Z));

        // A 2 by 2 block of RandomFireEnemy closes the level: x -27700 and -28000 against y -920
        // and -400.
        scene.addObject(new RandomFireEnemy(-27700, -920, Z));
        scene.addObject(new RandomFireEnemy(-28000, -920, Z));
        scene.addObject(new RandomFireEnemy(-27700, -400, Z));
        scene.addObject(new RandomFireEnemy(-28000, -400, Z));

    }
}
