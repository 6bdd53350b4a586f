/*
 * Lays out a stage with bounds of -26000 and 0. buildStage passes a short table of pair rows to
 * buildCollisionGrid, then adds SpecialShot, EnemyShooter, RockGuarder, AimingShooter, Missile and
 * EnergyItem objects to the GameHost. Several kinds are called both with and without a trailing 1,
 * so their constructors are overloaded; SpecialShot, for example, is called with four or five
 * arguments.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.Missile;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayoutTwo extends StageScene
{

        public StageLayoutTwo() {
            // -26*1000 is -26000. The farthest placement, a SpecialShot at -22600, stays 3400
            // inside it.
            bounds = new int[]{-26*1000, 0};
        }

        @Override
        public void buildStage(SyncList shapes, SyncList sprites, GameHost stage) {
            // All thirteen rows here are pairs, and both values in every pair lie between 3 and
            // 12.
            buildCollisionGrid(shapes, new int[][]{
                    {12, 3}, {12, 5}, {6, 3}, {8, 5}, {7, 3}, {3, 12}, {9, 3}, {3, 11}, {6, 3}, {8, 5}, {6, 3}, {7, 5}, {3, 3}
            }, false);
            // Y = -1200 is used once, as Y+300 = -900 for the RockGuarder at -7200. The Missile
            // and SpecialShot heights of -1200 are literals.
            final int Y = -1200;
            stage.addObject(new SpecialShot(-1900, -350, 1, 0));
            stage.addObject(new SpecialShot(-2300, -350, 1, 0, 1));
            stage.addObject(new EnemyShooter(-1700, -240, 0));
            stage.addObject(new EnemyShooter(-2100, -240,0, 1));

            stage.addObject(new RockGuarder(-3200, -700));
            stage.addObject(new AimingShooter(-4700, -900));
            stage.addObject(new AimingShooter(-5100, -600,1));
            stage.addObject(new SpecialShot(-4700, -1200, 1, 0));
            stage.addObject(new SpecialShot(-5100, -900, 1, 0, 1));
            stage.addObject(new SpecialShot(-5500, -650, 1, 0));
            stage.addObject(new RockGuarder(-7200,Y+300));
            stage.addObject(new Missile(-7500, -1200));
            stage.addObject(new Missile(-7500, -100, 1));
            // This SpecialShot run at height -1400 passes 0, 0, where the earlier ones pass 1, 0.
            // Two of them add a trailing 1.
            stage.addObject(new SpecialShot(-9000, -1400, 0, 0));
            stage.addObject(new SpecialShot(-9300, -1400, 0,0));
            stage.addObject(new SpecialShot(-9600, -1400, 0,0,1));
            stage.addObject(new EnemyShooter(-9800, -360,0,1));
            stage.addObject(new SpecialShot(-9900, -1400, 0, 0,1));
            stage.addObject(new SpecialShot(-10300, -1400, 0, 0));
            stage.addObject(new SpecialShot(-10600, -1400, 0, 0));

            stage.addObject(new EnergyItem(-11000, -400));

            stage.addObject(new RockGuarder(-14000, -400));
            stage.addObject(new AimingShooter(-14400, -600,1));
            stage.addObject(new AimingShooter(-14800, -1200,1));
            stage.addObject(new RockGuarder(-15200,-400));

            // Twelve SpecialShots, 400 apart from -18200 to -22600, cycle through heights -1400,
            // -1200, -1400 and -1000, so the pattern repeats every four shots.
            stage.addObject(new SpecialShot(-18200, -1400, 1, 0));
            stage.addObject(new SpecialShot(-18600, -1200, 1, 0));
            stage.addObject(new SpecialShot(-19000, -1400, 1, 0));
            stage.addObject(new SpecialShot(-19400, -1000, 1, 0));
            stage.addObject(new SpecialShot(-19800, -1400, 1, 0));
            stage.addObject(new SpecialShot(-20200, -1200, 1, 0));
            stage.addObject(new SpecialShot(-20600, -1400, 1, 0));
            stage.addObject(new SpecialShot(-21000, -1000, 1, 0));
            stage.addObject(new SpecialShot(-21400, -1400, 1, 0));
            stage.addObject(new SpecialShot(-21800, -1200, 1, 0));
            stage.addObject(new SpecialShot(-22200, -1400, 1, 0));
            stage.addObject(new SpecialShot(-22600, -1000, 1, 0));

            // These RockGuarders and the AimingShooters below fall inside the x span of that
            // SpecialShot run but are added after it.
            stage.addObject(new RockGuarder(-20500, -500));
            stage.addObject(new RockGuarder(-22000, -500));

            stage.addObject(new AimingShooter(-19300, -700));
            stage.addObject(new AimingShooter(-20800, -700, 1));

        }
}
