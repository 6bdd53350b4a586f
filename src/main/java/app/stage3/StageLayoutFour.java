/*
 * Lays out one stage. The constructor stores a two-value bounds array on the inherited field.
 * buildStage first passes a table of int rows to buildCollisionGrid, then places every pickup and
 * enemy on the GameHost with addObject. All positions are literals or the shared height HY, so
 * each call adds the same objects at the same coordinates.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.AimingShooter;
import app.enemy.FloatingEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import app.enemy.Missile;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayoutFour extends StageScene
{

        public StageLayoutFour() {
            // -26*1000 is -26000. Every x passed to addObject below lies between -26000 and 0; the
            // smallest is -24600, for the last WaveEnemy.
            bounds = new int[]{-26*1000, 0};
        }

        @Override
        public void buildStage(SyncList shapes, SyncList sprites, GameHost stage) {
            // The rows here come in two lengths: single values such as {1200} and pairs such as
            // {10, 3}. They are handed over in the order listed, together with the false flag.
            buildCollisionGrid(shapes, new int[][]{
                    {10, 3}, {1200}, {3,3}, {1200}, {4,5}, {1500}, {3,3}, {1500}, {4,5}, {1500}, {4,3}, {1200},
                    {10, 13}, {900}, {10, 13}, {900},{2,3},{5,4},{3,3}
            }, false);
            // HY = -200 is the shared height of the FloatingEnemy and SpecialShot runs, so
            // changing it moves all of them at once. The first two FloatingEnemies keep their own
            // literal height of -400.
            final int HY = -200;
            stage.addObject(new EnergyItem(-500, -1400));
            stage.addObject(new RockGuarder(-1700, -1100, 1));
            stage.addObject(new RockGuarder(-2100, -1100, 1));
            stage.addObject(new FloatingEnemy(-1200, -400, 1));
            // This is the only FloatingEnemy in this file built with a fourth argument, 1; the
            // others use the three-argument form.
            stage.addObject(new FloatingEnemy(-2200, -400, 1,1));
            stage.addObject(new FloatingEnemy(-2600, HY, 1));
            stage.addObject(new FloatingEnemy(-2800, HY, 1));
            stage.addObject(new FloatingEnemy(-3000, HY, 1));
            stage.addObject(new FloatingEnemy(-3200, HY, 1));
            stage.addObject(new FloatingEnemy(-3400, HY, 1));
            stage.addObject(new RockGuarder(-4100, -1100, 1));

            // This SpecialShot run steps 200 apart in x, from -4700 to -5500. The later runs at
            // -7200 and -12300 step 300 apart, and the last two go back to 200.
            stage.addObject(new SpecialShot(-4700, HY,1,0));
            stage.addObject(new SpecialShot(-4900, HY,1,0));
            stage.addObject(new SpecialShot(-5100, HY,1,0));
            stage.addObject(new SpecialShot(-5300, HY,1,0));
            stage.addObject(new SpecialShot(-5500, HY,1,0));

            // Both Missiles share x = -6300 and differ only in height, -800 and HY.
            stage.addObject(new Missile(-6300, -800, 1));
            stage.addObject(new Missile(-6300, HY, 1));

            stage.addObject(new SpecialShot(-7200, HY,1,0));
            stage.addObject(new SpecialShot(-7500, HY,1,0));
            stage.addObject(new SpecialShot(-7800, HY,1,0));
            stage.addObject(new SpecialShot(-8100, HY,1,0));

            stage.addObject(new RockGuarder(-8900, -1100, 1));
            stage.addObject(new FloatingEnemy(-9600, HY, 1));
            stage.addObject(new FloatingEnemy(-9900, HY, 1));
            // This EnergyItem at -10050 sits halfway between the FloatingEnemies at -9900 and
            // -10200.
            stage.addObject(new EnergyItem(-10050, HY));
            stage.addObject(new FloatingEnemy(-10200, HY, 1));
            stage.addObject(new FloatingEnemy(-10500, HY, 1));

            stage.addObject(new AimingShooter(-11400, -1300, 1));
            stage.addObject(new WaveEnemy(-11400, -360, 1));

            stage.addObject(new SpecialShot(-12300, HY,1,0));
            stage.addObject(new SpecialShot(-12600, HY,1,0));
            stage.addObject(new SpecialShot(-12900, HY,1,0));
            stage.addObject(new SpecialShot(-13200, HY,1,0));

            stage.addObject(new RockGuarder(-14100, -1100, 1));
            stage.addObject(new FloatingEnemy(-14900, HY, 1));
            stage.addObject(new FloatingEnemy(-15100, HY, 1));
            stage.addObject(new FloatingEnemy(-15300, HY, 1));
            stage.addObject(new FloatingEnemy(-15500, HY, 1));
            stage.addObject(new FloatingEnemy(-15700, HY, 1));
            stage.addObject(new RockGuarder(-17400, -1100, 1));

            stage.addObject(new SpecialShot(-19200, HY,1,0));
            stage.addObject(new SpecialShot(-19400, HY,1,0));
            stage.addObject(new SpecialShot(-19600, HY,1,0));
            stage.addObject(new RockGuarder(-21300, -1100, 1));
            stage.addObject(new SpecialShot(-23000, HY,1,0));
            stage.addObject(new SpecialShot(-23200, HY,1,0));
            stage.addObject(new SpecialShot(-23400, HY,1,0));


            // The closing group ends at x -24600, 1400 short of the -26000 bounds value.
            stage.addObject(new AimingShooter(-24000, -1300, 1));
            stage.addObject(new AimingShooter(-24400, -700, 1));
            stage.addObject(new WaveEnemy(-24600, -300, 1));
        }
}
