/*
 * Lays out a stage whose bounds run from -29000 to 0. buildStage passes a row table to
 * buildCollisionGrid, then adds OrbitBoss, ArcShooter, EnemyShooter, HeavyShotEnemy, SpecialShot,
 * RockGuarder, RockGuardianEnemy and EnergyItem objects to the GameHost. Within each stretch the
 * placements are grouped by kind, not sorted by x. Up to the EnergyItems at -14700, every enemy
 * gets a final argument of 64; from -15400 on, every enemy gets 1 in that place instead.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.ArcShooter;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.OrbitBoss;
import app.enemy.RockGuardianEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayoutThree extends StageScene
{

        public StageLayoutThree() {
            // -29*1000 is -29000. The farthest placements, two OrbitBosses at -28500, stay inside
            // it.
            bounds = new int[]{-29*1000, 0};
        }

        @Override
        public void buildStage(SyncList shapes, SyncList sprites, GameHost stage) {
            // This table mixes pairs such as {2, 6} with four-value rows. Every four-value row
            // here ends in 1100, for example {4, 1, 17, 1100} or {4, 2, 19, 1100}.
            buildCollisionGrid(shapes, new int[][]{
                    {6, 3}, {5, 2}, {3, 1}, {3, 2}, {4, 1, 17, 1100}, {3, 4}, {2, 6}, {2, 4}, {2, 2},
                    {3, 1, 15, 1100}, {3, 1}, {2, 3}, {2, 6},
                    {4, 1, 18, 1100}, {2, 9}, {4, 1}, {2, 12}, {2, 2}, {2, 12}, {2, 2}, {2, 14}, {3,2},
                    {4, 1, 17, 1100}, {2, 5}, {2, 6}, {2, 9}, {2, 5}, {3, 3},
                    {4, 2, 19, 1100}, {4,2}, {2, 6}, {2, 8}, {4, 2, 19, 1100}, {2, 11}, {2, 6}, {2, 3}, {3, 2},
                    {3, 1, 15, 1100}, {2, 4}, {2, 5}, {2, 6}, {3, 1, 17, 1100}, {2, 4}, {3, 2},
                    {2, 3}, {2, 6}, {2, 4}, {3, 2}
            }, false);
            // Each opening OrbitBoss takes 1 then 64. These three are held in locals, while the
            // OrbitBosses further down are built inline.
            OrbitBoss orb1 = new OrbitBoss(-900, -1300, 1, 64);
            stage.addObject(orb1);
            OrbitBoss orb2 = new OrbitBoss(-2200, -1100, 1, 64);
            stage.addObject(orb2);
            OrbitBoss orb3 = new OrbitBoss(-2300, -500, 1, 64);
            stage.addObject(orb3);
            // Y = -180 is used only by the first two ArcShooters; later -180 heights are written
            // as literals.
            final int Y = -180;
            // Every SpecialShot in this file takes five arguments, with 0, 0 in the middle and
            // height -1400. Only the last value changes: 64 before -15400 and 1 after.
            stage.addObject(new SpecialShot(-4900, -1400, 0, 0, 64));
            stage.addObject(new SpecialShot(-5200, -1400, 0, 0, 64));
            // This RockGuardianEnemy at -3200 is added after the SpecialShots at -4900 and -5200,
            // showing that addObject order follows kind, not x.
            stage.addObject(new RockGuardianEnemy(-3200, -400, 64));
            stage.addObject(new RockGuardianEnemy(-5400, -900, 64));
            stage.addObject(new ArcShooter(-3900, Y, 64));
            stage.addObject(new ArcShooter(-4200, Y, 64));
            stage.addObject(new ArcShooter(-4800, -300, 64));
            stage.addObject(new ArcShooter(-5100, -300, 64));
            stage.addObject(new ArcShooter(-5700, -420, 64));

            stage.addObject(new SpecialShot(-7500, -1400, 0, 0, 64));
            stage.addObject(new SpecialShot(-7800, -1400, 0, 0, 64));
            stage.addObject(new RockGuarder(-7200, -800, 64));
            stage.addObject(new RockGuarder(-8200, -700, 64));
            stage.addObject(new RockGuarder(-9400, -900, 64));
            // EnemyShooter and HeavyShotEnemy alternate in this run from -6200 to -9100. Heights
            // step through -300, -180, -120, -240 and -420 as x grows more negative.
            stage.addObject(new EnemyShooter(-6200, -300, 0, 64));
            stage.addObject(new HeavyShotEnemy(-6400, -300, 0, 64));
            stage.addObject(new EnemyShooter(-6800, -180, 0, 64));
            stage.addObject(new HeavyShotEnemy(-7000, -180, 0, 64));
            stage.addObject(new EnemyShooter(-7400, -120, 0, 64));
            stage.addObject(new HeavyShotEnemy(-7650, -120, 0, 64));
            stage.addObject(new EnemyShooter(-7900, -120, 0, 64));
            stage.addObject(new HeavyShotEnemy(-8300, -240, 0, 64));
            stage.addObject(new EnemyShooter(-8500, -240, 0, 64));
            stage.addObject(new HeavyShotEnemy(-8900, -420, 0, 64));
            stage.addObject(new EnemyShooter(-9100, -420, 0, 64));

            stage.addObject(new SpecialShot(-9700, -1400, 0, 0, 64));
            stage.addObject(new SpecialShot(-10000, -1400, 0, 0, 64));
            stage.addObject(new EnergyItem(-9600, -900));
            stage.addObject(new ArcShooter(-10100, -120, 64));
            stage.addObject(new ArcShooter(-10400, -120, 64));
            stage.addObject(new ArcShooter(-10600, -120, 64));
            stage.addObject(new ArcShooter(-10900, -120, 64));
            // These three OrbitBosses pass 0 where the opening three passed 1. They sit at a fixed
            // height of -1400, spaced 1200 apart in x.
            stage.addObject(new OrbitBoss(-11400, -1400, 0, 64));
            stage.addObject(new OrbitBoss(-12600, -1400, 0, 64));
            stage.addObject(new OrbitBoss(-13800, -1400, 0, 64));
            stage.addObject(new EnemyShooter(-11900, -180, 0, 64));
            stage.addObject(new EnemyShooter(-12100, -180, 0, 64));
            stage.addObject(new HeavyShotEnemy(-13100, -180, 0, 64));
            stage.addObject(new HeavyShotEnemy(-13300, -180, 0, 64));

            // Two EnergyItems, 300 apart, close the stretch in which enemies take 64.
            stage.addObject(new EnergyItem(-14400, -300));
            stage.addObject(new EnergyItem(-14700, -300));

            // From here on, every enemy's last argument is 1 instead of 64, while the placements
            // keep the same grouping by kind.
            stage.addObject(new SpecialShot(-15400, -1400, 0, 0, 1));
            stage.addObject(new SpecialShot(-15700, -1400, 0, 0, 1));
            stage.addObject(new RockGuarder(-15800, -800, 1));
            stage.addObject(new RockGuarder(-16200, -900, 1));
            stage.addObject(new ArcShooter(-15200, -360, 1));
            stage.addObject(new ArcShooter(-15400, -360, 1));
            stage.addObject(new ArcShooter(-15800, -420, 1));
            stage.addObject(new ArcShooter(-16000, -420, 1));
            stage.addObject(new ArcShooter(-16500, -600, 1));
            stage.addObject(new EnemyShooter(-17000, -360, 0, 1));
            stage.addObject(new EnemyShooter(-17200, -360, 0, 1));
            stage.addObject(new HeavyShotEnemy(-17700, -240, 0, 1));
            stage.addObject(new HeavyShotEnemy(-18000, -240, 0, 1));
            stage.addObject(new SpecialShot(-18500, -1400, 0, 0, 1));
            stage.addObject(new SpecialShot(-18800, -1400, 0, 0, 1));
            stage.addObject(new RockGuardianEnemy(-18500, -800, 1));
            stage.addObject(new RockGuardianEnemy(-19000, -900, 1));
            stage.addObject(new EnemyShooter(-18500, -180, 0, 1));
            stage.addObject(new HeavyShotEnemy(-18800, -180, 0, 1));
            stage.addObject(new HeavyShotEnemy(-19200, -180, 0, 1));
            stage.addObject(new EnemyShooter(-19400, -180, 0, 1));
            stage.addObject(new EnemyShooter(-19700, -420, 0, 1));
            stage.addObject(new EnemyShooter(-19900, -420, 0, 1));
            stage.addObject(new HeavyShotEnemy(-20300, -540, 0, 1));
            stage.addObject(new HeavyShotEnemy(-20500, -540, 0, 1));

            stage.addObject(new SpecialShot(-21100, -1400, 0, 0, 1));
            stage.addObject(new SpecialShot(-21400, -1400, 0, 0, 1));
            // OrbitBosses in this stretch take 1, 1. These three step 400 in x and +100 in y each:
            // -900, -800, then -700.
            stage.addObject(new OrbitBoss(-21900, -900, 1, 1));
            stage.addObject(new OrbitBoss(-22300, -800, 1, 1));
            stage.addObject(new OrbitBoss(-22700, -700, 1, 1));
            stage.addObject(new ArcShooter(-21500, -420, 1));
            stage.addObject(new ArcShooter(-21700, -420, 1));
            stage.addObject(new ArcShooter(-22200, -240, 1));
            stage.addObject(new ArcShooter(-22700, -180, 1));
            stage.addObject(new ArcShooter(-22950, -180, 1));
            stage.addObject(new ArcShooter(-23200, -180, 1));
            stage.addObject(new SpecialShot(-23700, -1400, 0, 0, 1));
            stage.addObject(new SpecialShot(-24000, -1400, 0, 0, 1));
            stage.addObject(new RockGuardianEnemy(-24000, -700, 1));
            stage.addObject(new ArcShooter(-23600, -300, 1));
            stage.addObject(new ArcShooter(-23800, -300, 1));
            stage.addObject(new ArcShooter(-24200, -360, 1));
            stage.addObject(new ArcShooter(-24400, -360, 1));
            stage.addObject(new ArcShooter(-24800, -420, 1));
            stage.addObject(new ArcShooter(-25000, -420, 1));
            stage.addObject(new SpecialShot(-25500, -1400, 0, 0, 1));
            stage.addObject(new SpecialShot(-25800, -1400, 0, 0, 1));
            // Seven OrbitBosses run out to x -28500, where two share that x at heights -1200 and
            // -700.
            stage.addObject(new OrbitBoss(-26000, -900, 1, 1));
            stage.addObject(new OrbitBoss(-26500, -700, 1, 1));
            stage.addObject(new OrbitBoss(-27000, -1100, 1, 1));
            stage.addObject(new OrbitBoss(-27500, -800, 1, 1));
            stage.addObject(new OrbitBoss(-28000, -1400, 1, 1));
            stage.addObject(new OrbitBoss(-28500, -1200, 1, 1));
            stage.addObject(new OrbitBoss(-28500, -700, 1, 1));

            // This last EnemyShooter and HeavyShotEnemy run spans x -25400 to -28300. It overlaps
            // the OrbitBoss run above in x but is added after it.
            stage.addObject(new EnemyShooter(-25400, -300, 0, 1));
            stage.addObject(new EnemyShooter(-25600, -300, 0, 1));
            stage.addObject(new HeavyShotEnemy(-25950, -180, 0, 1));
            stage.addObject(new HeavyShotEnemy(-26250, -180, 0, 1));
            stage.addObject(new HeavyShotEnemy(-26550, -180, 0, 1));
            stage.addObject(new EnemyShooter(-26900, -240, 0, 1));
            stage.addObject(new EnemyShooter(-27100, -240, 0, 1));
            stage.addObject(new HeavyShotEnemy(-27500, -420, 0, 1));
            stage.addObject(new HeavyShotEnemy(-27700, -420, 0, 1));
            stage.addObject(new EnemyShooter(-28100, -300, 0, 1));
            stage.addObject(new EnemyShooter(-28300, -300, 0, 1));

        }
}
