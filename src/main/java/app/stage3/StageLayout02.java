/*
 * Builds a longer stage the same way: the constructor sets the inherited bounds, and buildStage
 * passes a terrain table and objArray1 to buildCollisionGrid, then adds enemies, missiles and
 * energy items to the GameHost in five constant-true blocks. Inside a block, positions come from a
 * running w24 that is halved and offset, or from a baseX reset before each group. Both variables
 * are redeclared per block, so a block's values never carry into the next. baseY is 0, so -baseY -
 * n is simply -n, and objArray2 is not read.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.GunEnemy;
import app.enemy.GunTurret;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayout02 extends StageScene {

    public StageLayout02() {
        // Every x placed below lies inside these bounds; the leftmost is the GunTurret at -27000
        // in the last block.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList objArray1, SyncList objArray2, GameHost scene) {

        // stepWidth only sets the starting w24 of the second to fourth blocks (times 1, 2, 3). The
        // terrain table writes 4800 literally, so changing stepWidth does not move the terrain.
        int stepWidth = 4800;
        int baseY = 0;
        // Rows hold one, two or four values. The single values are 900 (4800 - 3900), 1200 and
        // -28800, the only negative entry. Rows before -28800 have two values; four-value rows
        // appear only after it, and in each of them the second and third numbers sum to 25 and the
        // fourth is 2.
        int[][] heights = {
                {8, 3},
                {4800 - 3900},
                {4, 3},
                {5, 5},
                {3, 3},
                {4800 - 3900},
                {4, 2},
                {3, 5},
                {3, 3},
                {3, 5},
                {4800 - 3900},
                {3, 3},
                {3, 2},
                {3, 5},
                {3, 3},
                {4, 5},
                {2, 2},
                {4800 - 3900},
                {3, 2},
                {3, 4},
                {4, 3},
                {3, 4},
                {2, 2},
                {4800 - 3900},
                {3, 2},
                {3, 3},
                {2, 5},
                {2, 3},
                {2, 5},
                {3, 3},
                {4, 2},
                {-28800},
                {2, 2, 23, 2},
                {5, 5, 20, 2},
                {3, 3, 22, 2},
                {4, 4, 21, 2},
                {2, 2, 23, 2},
                {1200},
                {3, 3, 22, 2},
                {3, 2, 23, 2},
                {3, 4, 21, 2},
                {3, 2, 23, 2},
                {4800 - 3900},
                {2, 5, 20, 2},
                {3, 2, 23, 2},
                {3, 3, 22, 2},
                {4800 - 3900},
                {3, 2, 23, 2},
                {5, 4, 21, 2},
                {3, 2, 23, 2},
                {4800 - 3900},
                {1, 7, 18, 2},
                {2, 10, 15, 2},
                {1, 5, 20, 2},
                {4800 - 3900},
                {5, 2, 23, 2},
                {5, 3, 22, 2},
                {4, 4, 21, 2},
                {4800 - 3900},
                {5, 3, 22, 2},
                {2, 2, 23, 2}
        };
        buildCollisionGrid(objArray1, heights, false);
        if (true) {
            // w24 / 2 is 1200, so the three bats below sit at -1500, -1800 and -2000.
            int w24 = 2400;
            scene.addObject(new BatEnemy(0 - w24 / 2 - 300, 1,32));
            scene.addObject(new BatEnemy(0 - w24 / 2 - 600, 1,32));
            scene.addObject(new BatEnemy(0 - w24 / 2 - 800, 1,32));

            //第１関門
            int baseX = -2200;
            // baseX -2200 puts these at -3000 (y -700) and -3400 (y -500), using two different
            // constructor overloads.
            scene.addObject(new MultiShotEnemy(baseX - 800, -baseY - 700, 1));
            scene.addObject(new MultiShotEnemy(baseX - 1200, -baseY - 500, 0, 32));
            baseX = -3500;
            // The turrets land at -4400 and -4700, both at y -360.
            scene.addObject(new GunTurret(baseX - 900, -baseY - 360, 0, 1));
            scene.addObject(new GunTurret(baseX - 1200, -baseY - 360, 0, 1));

            //バット群
            scene.addObject(new BatEnemy(0 - w24 / 2 - 2700, 1,32));
            scene.addObject(new BatEnemy(0 - w24 / 2 - 3000, 1,32));
            scene.addObject(new BatEnemy(0 - w24 / 2 - 3300, 1,32));

            // This call subtracts the whole w24, not half: -2400 - 3400 = -5800.
            scene.addObject(new EnergyItem(0 - w24 - 3400, -1300));
            baseX = -5200;
            // Both missiles sit at x -5500; only the second passes the trailing 32.
            scene.addObject(new Missile(baseX - 300, -baseY - 200));
            scene.addObject(new Missile(baseX - 300, -baseY - 600, 32));

        }
        //next
        if (true) {
            // w24 starts at 2400 + 4800 = 7200 and grows by 1800 between bats, so halving moves
            // each Bat 900 left: -7050, -7950, -8850, -9750.
            int w24 = 2400 + stepWidth * 1;
            int baseX = 0;

            scene.addObject(new Bat(0 - w24 / 2 - 3450));
            w24 += 1800;
            scene.addObject(new Bat(0 - w24 / 2 - 3450));
            w24 += 1800;
            scene.addObject(new Bat(0 - w24 / 2 - 3450));
            w24 += 1800;
            scene.addObject(new Bat(0 - w24 / 2 - 3450));

            //第2防衛ライン
            baseX = -8300;
            // baseX is reset per group, not in left-to-right order (-8300, -6800, -7900, -8700,
            // -9700), and each group depends only on the value set just before it. Here that gives
            // -9100 and -9400.
            scene.addObject(new MultiShotEnemy(baseX - 800, -baseY - 700, 1));
            scene.addObject(new MultiShotEnemy(baseX - 1100, -baseY - 500, 0, 32));

            //第３防衛ライン
            baseX = -6800;
            scene.addObject(new GunTurret(baseX - 800, -baseY - 180, 0, 1));
            scene.addObject(new GunTurret(baseX - 1200, -baseY - 180, 0, 1));

            //第４防衛ライン
            baseX = -7900;
            scene.addObject(new GunTurret(baseX - 800, -baseY - 360, 0, 1));
            scene.addObject(new GunTurret(baseX - 1100, -baseY - 360, 0, 1));

            //第５防衛ライン
            baseX = -8700;
            scene.addObject(new GunTurret(baseX - 800, -baseY - 240, 0, 1));
            scene.addObject(new GunTurret(baseX - 1100, -baseY - 240, 0, 1));
            scene.addObject(new GunTurret(baseX - 1300, -baseY - 240, 0, 1));

            //第６防衛ライン
            baseX = -9700;
            scene.addObject(new GunTurret(baseX - 800, -baseY - 360, 0, 1));
            scene.addObject(new GunTurret(baseX - 1100, -baseY - 360, 0, 1));

            // This uses the full w24, which is 12600 after the four Bat steps: -12600 + 1050 =
            // -11550. Adding or removing a w24 step above moves this item too.
            scene.addObject(new EnergyItem(0 - w24 + 1050, -300));

            baseX = -11000;
            // The missiles share x -11300 at y -200, -600 and -900.
            scene.addObject(new Missile(baseX - 300, -baseY - 200, 32));
            scene.addObject(new Missile(baseX - 300, -baseY - 600));
            scene.addObject(new Missile(baseX - 300, -baseY - 900, 32));
        }

        //next
        if (true) {
            // w24 = 2400 + 9600 = 12000, so the first Bat is at -6000 - 5400 = -11400; each +=
            // 1200 moves later entries 600 left.
            int w24 = 2400 + stepWidth * 2;
            scene.addObject(new Bat(0 - w24 / 2 - 5400));
            w24 += 1200;

            scene.addObject(new BatEnemy(0 - w24 / 2 - 5400, 1,32));
            scene.addObject(new BatEnemy(0 - w24 / 2 - 5600, 1,32));

            w24 += 1200;
            scene.addObject(new Bat(0 - w24 / 2 - 5800));
            scene.addObject(new Bat(0 - w24 / 2 - 6000));

            // With w24 at 14400, the GunEnemy diagonal runs -12800, -13100, -13400 at y -600,
            // -800, -1000, and the EnergyItem lands at -13950.
            scene.addObject(new GunEnemy(0 - w24 / 2 - 5600, -600, 0, 1));
            scene.addObject(new GunEnemy(0 - w24 / 2 - 5900, -800, 0, 1));
            scene.addObject(new GunEnemy(0 - w24 / 2 - 6200, -1000, 0, 1));

            scene.addObject(new EnergyItem(0 - w24 / 2 - 6750, -1300));

            w24 += 1200;
            // After the third step w24 is 15600, which puts the missiles at -13800 and the
            // MultiShotEnemy pair at -13900 and -14200.
            scene.addObject(new Missile(0 - w24 / 2 - 6000, -300, 32));
            scene.addObject(new Missile(0 - w24 / 2 - 6000, -700, 32));
            scene.addObject(new Missile(0 - w24 / 2 - 6000, -1100));

            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 6100, -600, 1));
            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 6400, -500, 0, 32));

        }


        //next
        if (true) {
            // w24 = 2400 + 14400 = 16800; the seven turrets below read it unchanged and span
            // -12300 to -16500.
            int w24 = 2400 + stepWidth * 3;

            scene.addObject(new GunTurret(0 - w24 / 2 - 3900, -240, 0, 1));
            scene.addObject(new GunTurret(0 - w24 / 2 - 4200, -240, 0, 1));


            scene.addObject(new GunTurret(0 - w24 / 2 - 5700, -360, 0, 1));
            scene.addObject(new GunTurret(0 - w24 / 2 - 6000, -360, 0, 1));
            scene.addObject(new GunTurret(0 - w24 / 2 - 7500, -360, 0, 1));
            scene.addObject(new GunTurret(0 - w24 / 2 - 7800, -360, 0, 1));
            scene.addObject(new GunTurret(0 - w24 / 2 - 8100, -360, 0, 1));


            // The Bats read w24 as 16800, 17200, 18000 and 18400, giving -15500, -15700, -16100,
            // -16300; the BatEnemy pair then sits at -17100 and -17500.
            scene.addObject(new Bat(0 - w24 / 2 - 7100));
            w24 += 400;
            scene.addObject(new Bat(0 - w24 / 2 - 7100));
            w24 += 800;
            scene.addObject(new Bat(0 - w24 / 2 - 7100));
            w24 += 400;
            scene.addObject(new Bat(0 - w24 / 2 - 7100));
            w24 += 1200;
            scene.addObject(new BatEnemy(0 - w24 / 2 - 7300, 1,32));
            w24 += 800;
            scene.addObject(new BatEnemy(0 - w24 / 2 - 7300, 1,32));

            //マルチショットタレット
            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 7700, -1200, 1));
            // The five MultiShotEnemy share x = -10200 - 7700 = -17900, stepping y by 200 from
            // -1200 to -400 and alternating constructor overloads.
            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 7700, -1000, 0, 32));
            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 7700, -800, 1));
            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 7700, -600, 0, 32));
            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 7700, -400, 1));

            // w24 becomes 23000 (half 11500), so the missile pairs sit at -19800, -20800, -21800
            // and -22800.
            w24 += 2600;

            scene.addObject(new Missile(0 - w24 / 2 - 8300, -700, 32));
            scene.addObject(new Missile(0 - w24 / 2 - 8300, -1100));

            scene.addObject(new Missile(0 - w24 / 2 - 9300, -800, 32));
            scene.addObject(new Missile(0 - w24 / 2 - 9300, -1000));

            scene.addObject(new Missile(0 - w24 / 2 - 10300, -700, 32));
            scene.addObject(new Missile(0 - w24 / 2 - 10300, -1200));

            scene.addObject(new Missile(0 - w24 / 2 - 11300, -500, 32));
            scene.addObject(new Missile(0 - w24 / 2 - 11300, -900));

            //マルチショットエネミー部
            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 8300, -1000, 1));
            // The MultiShotEnemy zigzag runs every 500 from -19800 to -21800, with y alternating
            // between -1000 and -700.
            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 8800, -700, 0, 32));

            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 9300, -1000, 1));
            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 9800, -700, 0, 32));
            scene.addObject(new MultiShotEnemy(0 - w24 / 2 - 10300, -1000, 1));

            //バットエネミー部

            scene.addObject(new BatEnemy(0 - w24 / 2 - 9650, 1,32));
            // With w24 still 23000, these three are at -21150, -21450 and -21750.
            scene.addObject(new Bat(0 - w24 / 2 - 9950));
            scene.addObject(new BatEnemy(0 - w24 / 2 - 10250, 1,32));

            // The steps take w24 through 23700, 24300, 24900, 26400, 27000 and 27600, placing the
            // six bats at -22650, -22950, -23250, -24000, -24300 and -24600.
            w24 += 700;
            scene.addObject(new BatEnemy(0 - w24 / 2 - 10800, 1,32));
            w24 += 600;
            scene.addObject(new Bat(0 - w24 / 2 - 10800));
            w24 += 600;
            scene.addObject(new BatEnemy(0 - w24 / 2 - 10800, 1,32));

            w24 += 1500;
            scene.addObject(new BatEnemy(0 - w24 / 2 - 10800, 1,32));
            w24 += 600;
            scene.addObject(new Bat(0 - w24 / 2 - 10800));
            w24 += 600;
            scene.addObject(new BatEnemy(0 - w24 / 2 - 10800, 1,32));

            //ガンタレット部
            scene.addObject(new GunTurret(0 - w24 / 2 - 5800, -300, 0, 1));
            // These turrets read w24 after all steps above (27600), so they sit at -19600, -20500,
            // -20900 and -21700; changing any earlier w24 step shifts them.
            scene.addObject(new GunTurret(0 - w24 / 2 - 6700, -240, 0, 1));
            scene.addObject(new GunTurret(0 - w24 / 2 - 7100, -240, 0, 1));
            scene.addObject(new GunTurret(0 - w24 / 2 - 7900, -300, 0, 1));

        }

        //next
        if (true) {
            // The last block uses a fixed baseX: item at -25350, bats at -26250 to -26850, and
            // turrets at -25800, -26400 and -27000.
            int baseX = -25000;
            scene.addObject(new EnergyItem(baseX - 350, -1300));

            scene.addObject(new Bat(baseX - 1250));
            scene.addObject(new Bat(baseX - 1550));
            scene.addObject(new Bat(baseX - 1850));

            // The GunEnemy diagonal sits at -25700, -25900 and -26100 (y -600, -800, -1000),
            // alternating trailing arguments 32, 1, 32.
            scene.addObject(new GunEnemy(baseX - 700, -baseY - 600, 0, 32));
            scene.addObject(new GunEnemy(baseX - 900, -baseY - 800, 0, 1));
            scene.addObject(new GunEnemy(baseX - 1100, -baseY - 1000, 0, 32));

            scene.addObject(new GunTurret(baseX - 800, -baseY - 360, 0, 1));
            scene.addObject(new GunTurret(baseX - 1400, -baseY - 240, 0, 1));
            scene.addObject(new GunTurret(baseX - 2000, -baseY - 360, 0, 1));

            // Two share x -26100 at y -900 and -500, and the middle one sits at -26500 (y -700).
            scene.addObject(new MultiShotEnemy(baseX - 1100, -baseY - 900, 0, 32));
            scene.addObject(new MultiShotEnemy(baseX - 1500, -baseY - 700, 1));
            scene.addObject(new MultiShotEnemy(baseX - 1100, -baseY - 500, 0, 32));
        }
    }

}
