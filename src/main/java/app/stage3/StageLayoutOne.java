/*
 * Lays out a longer stage with bounds of -29000 and 0. buildStage passes a large row table to
 * buildCollisionGrid, then places enemies and pickups. It mixes direct addObject calls with the
 * inherited spawnBurst and spawnCircle helpers. Those helpers take an x, a y, a third value of 0
 * or 1 and a fourth value of 4 or 5. Several x values are written as a product, such as -1920*10,
 * which is just -19200.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.MultiShotEnemy;
import app.enemy.OrbitBoss;
import app.enemy.RockGuardianEnemy;
import app.enemy.RockGuarder;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayoutOne extends StageScene
{

        public StageLayoutOne() {
            // -29*1000 is -29000. The farthest placements, at X = -28200 at the end of buildStage,
            // stay inside that value.
            bounds = new int[]{-29*1000, 0};
        }

        @Override
        public void buildStage(SyncList shapes, SyncList sprites, GameHost stage) {
            // Rows in this table have one, two or four values. The one-value rows carry signs:
            // -1500 near the start, and -600 and 600 around the {5, 2} row.
            buildCollisionGrid(shapes, new int[][]{
                    {8, 3}, {-1500},
                    {2, 4, 21, 2}, {3, 2, 23, 2}, {4, 6}, {3, 10}, {2, 12}, {3, 10}, {4, 6},
                    {2, 3, 22, 2}, {3, 6, 19, 2}, {2, 3, 22, 2}, {3, 3}, {2, 7}, {2, 11}, {2, 7}, {3, 3}, {3, 2, 23, 2}, {2, 5, 20, 2}, {3, 2, 23, 1},
                    {-600}, {5, 2}, {600},
                    {2, 3, 22, 1}, {2, 3}, {2, 7, 18, 1}, {2, 7}, {2, 9, 16, 1}, {2, 9}, {2, 6, 19, 1}, {2, 6}, {2, 3, 22, 1}, {2, 3},
                    {2, 1, 24, 1}, {2, 1}, {2, 4, 21, 1}, {2, 4}, {3, 6, 19, 1}, {3, 6}, {2, 7, 18, 1}, {2, 7}, {3, 3, 22, 1}, {3, 3},
                    {2, 2}, {2, 6}, {2, 8}, {2, 4, 21, 2}, {2, 7, 18, 2}, {2, 6}, {2, 3}, {2, 2}, {2, 4}, {2, 3, 22, 2}, {2, 6, 19, 2}, {3, 2}
            }, false);
            // Y = -1200 is used only by the first OrbitBoss and, as Y+100 = -1100, by the first
            // RockGuarder. Later -1200 heights are written as literals.
            final int Y = -1200;
            stage.addObject(new OrbitBoss(-1300, Y, 0));
            stage.addObject(new OrbitBoss(-2400, -600, 0));
            stage.addObject(new RockGuarder(-3000, Y+100, 64));
            stage.addObject(new WaveEnemy(-3300, -660, 1, 64));
            stage.addObject(new WaveEnemy(-3600,-660, 1, 64));
            stage.addObject(new WaveEnemy(-4100,-780, 1, 64));
            stage.addObject(new WaveEnemy(-4300,-780, 1, 64));
            // The RockGuardianEnemy at -6000 is added before the MultiShotEnemy at -5500, so
            // addObject calls here are not in x order.
            stage.addObject(new RockGuardianEnemy(-6000,-1200));
            stage.addObject(new MultiShotEnemy(-5500,-1200,1,64));
            stage.addObject(new MultiShotEnemy(-6000,-700,1,64));
            // spawnBurst appears only once. The spawnCircle calls that follow step 500 along x at
            // the same height, -400, and alternate the third value between 1 and 0.
            spawnBurst(-7000, -400, 0, 4);
            spawnCircle(-7500, -400, 1, 4);
            spawnCircle(-8000, -400, 0, 4);
            stage.addObject(new RockGuardianEnemy(-9200, -1200, 64));
            spawnCircle(-9900, -650,1, 4);
            stage.addObject(new MultiShotEnemy(-10500,-1200,1, 1));
            spawnCircle(-11100, -650, 0, 4);
            stage.addObject(new RockGuardianEnemy(-11200, -1200, 0));
            stage.addObject(new EnergyItem(-12750, -300));
            spawnCircle(-12750, -1200, 1, 4);
            // This is the only spawnCircle call whose fourth value is 5 rather than 4.
            spawnCircle(-14250, -1200, 0, 5);
            stage.addObject(new OrbitBoss(-13700, -300, 1));
            stage.addObject(new OrbitBoss(-14200, -300, 1));

            stage.addObject(new EnergyItem(-15000, -1300));
            stage.addObject(new OrbitBoss(-16200, -900, 0));
            stage.addObject(new OrbitBoss(-16200, -600, 0));
            stage.addObject(new MultiShotEnemy(-16800,-700,1, 1));
            stage.addObject(new RockGuarder(-17400, -600, 1));
            stage.addObject(new RockGuardianEnemy(-17400, -950));
            stage.addObject(new RockGuardianEnemy(-18000, -1150));
            stage.addObject(new OrbitBoss(-18000, -400, 0));

            // -1920*10 is -19200. The two EnergyItems stack at that x, at heights -500 and -1050.
            stage.addObject(new EnergyItem(-1920*10, -500));
            stage.addObject(new EnergyItem(-1920*10, -1050));

            // -1995*10 is -19950. Both circles use that x and differ only in height, -1000 and
            // -600.
            spawnCircle(-1995*10, -1000, 1, 4);
            spawnCircle(-1995*10, -600, 1, 4);
            stage.addObject(new MultiShotEnemy(-2070*10,-800,1, 1));
            stage.addObject(new MultiShotEnemy(-2070*10,-700,1, 1));
            stage.addObject(new RockGuardianEnemy(-2145*10, -500,64));
            stage.addObject(new OrbitBoss(-22000, -700, 1));
            stage.addObject(new RockGuardianEnemy(-2280*10, -900, 64));
            stage.addObject(new WaveEnemy(-2340*10,-540,1,1));
            spawnCircle(-2320*10,-1200, 1, 4);

            stage.addObject(new EnergyItem(-2430*10, -300));
            stage.addObject(new RockGuardianEnemy(-2430*10, -400,64));

            stage.addObject(new OrbitBoss(-25200, -800, 1));
            stage.addObject(new OrbitBoss(-25700, -1300, 1));
            stage.addObject(new OrbitBoss(-26100, -1100, 1));
            stage.addObject(new OrbitBoss(-26300, -700, 1));
            stage.addObject(new WaveEnemy(-2520*10,-420,1,1));
            stage.addObject(new WaveEnemy(-2580*10,-240,1,64));
            stage.addObject(new WaveEnemy(-2640*10,-180,1,1));
            stage.addObject(new WaveEnemy(-2700*10,-300,1,64));

            // X = -2820*10 = -28200 ties the last three placements to one x. -1200+800 gives -400,
            // so the circles sit at -1000 and -400, with the RockGuarder at -700 between them.
            final int X = -2820*10;
            spawnCircle(X,-1000,1,4);
            stage.addObject(new RockGuarder(X, -700, 1));
            spawnCircle(X, -1200+800,1,4);

        }
}
