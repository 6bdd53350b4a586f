/*
 * Builds a stage of arm enemies and ring, magic and aiming shooters over a layout table. The
 * constructor sets the x bounds, and buildStage passes the table to buildCollisionGrid, then
 * registers hand-placed groups. Three nested loops then generate grids of ring shooters and arm
 * enemies before the last hand-placed pairs. Every object goes straight to the host, and nothing
 * is kept in fields.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.AimingShooter;
import app.enemy.ArmEnemy;
import app.enemy.MagicShooter;
import app.enemy.RingShooter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageB0 extends StageScene {
    public StageB0() {
        super();
        // The bounds match StageA0 at -29000, and the farthest object here, at -27300, lies
        // inside.
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList actors, SyncList shots, GameHost stage) {
        // Most one-value rows here are positive and stand alone. Only -300 and -900 are negative,
        // and the table ends on a four-value row. One four-value row spells out zeros as {3, 3, 0,
        // 0}.
        int[][] map =
                {{8, 3}
                        , {1200}
                        , {4, 5}
                        , {1500}
                        , {3, 3}
                        , {3, 3, 13, 1}
                        , {2700}
                        , {4, 3, 15, 1}
                        , {600}
                        , {4, 4}
                        , {1800}
                        , {4, 6}
                        , {900}
                        , {3, 4, 12, 1}
                        , {900}
                        , {3, 5}
                        , {1200}
                        , {3, 4, 8, 1}
                        , {1800}
                        , {3, 4, 14, 1}
                        , {3, 3, 0, 0}
                        , {1200}
                        , {4, 4, 9, 1}
                        , {900}
                        , {4, 3}
                        , {-300}
                        , {5, 4, 16, 1}
                        , {2700}
                        , {6, 2}
                        , {-900}
                        , {4, 4, 14, 1}
                };
        buildCollisionGrid(actors, map, false);

        // Five arm enemies form a diagonal, with x stepping 100 and y stepping 200 from -1400 to
        // -600.
        stage.addObject(new ArmEnemy(-1900, -1400, 32));
        stage.addObject(new ArmEnemy(-2000, -1200, 32));

        stage.addObject(new ArmEnemy(-2100, -1000, 32));
        stage.addObject(new ArmEnemy(-2200, -800, 32));
        stage.addObject(new ArmEnemy(-2300, -600, 32));
        stage.addObject(new RingShooter(-2400, -300, 32));
        stage.addObject(new RingShooter(-2700, -300, 32));

        // In this stage MagicShooter always gets 1 as its last argument, RingShooter and ArmEnemy
        // always get 32, and AimingShooter takes either.
        stage.addObject(new MagicShooter(-4400, -1400, 1));
        stage.addObject(new MagicShooter(-4800, -1200, 1));

        stage.addObject(new MagicShooter(-4600, -1000, 1));
        stage.addObject(new MagicShooter(-5000, -800, 1));
        stage.addObject(new MagicShooter(-5200, -600, 1));

        stage.addObject(new RingShooter(-5600, -1400, 32));
        stage.addObject(new RingShooter(-5800, -1100, 32));

        stage.addObject(new EnergyItem(-6900, -300));
        // The aiming shooters alternate between 32 and 1, and their y swings between high and low
        // values.
        stage.addObject(new AimingShooter(-7000, -1300, 32));
        stage.addObject(new AimingShooter(-7500, -500, 1));
        stage.addObject(new AimingShooter(-7800, -1000, 32));
        stage.addObject(new AimingShooter(-8300, -400, 1));
        stage.addObject(new AimingShooter(-8800, -1200, 32));
        stage.addObject(new RingShooter(-8900, -900, 32));
        stage.addObject(new RingShooter(-9100, -600, 32));
        stage.addObject(new RingShooter(-9300, -300, 32));

        //アームあんどリング
        stage.addObject(new ArmEnemy(-10900, -1400, 32));
        stage.addObject(new ArmEnemy(-11200, -1100, 32));
        stage.addObject(new ArmEnemy(-11500, -900, 32));
        stage.addObject(new ArmEnemy(-11800, -800, 32));
        stage.addObject(new ArmEnemy(-12100, -900, 32));
        stage.addObject(new ArmEnemy(-12400, -1100, 32));
        stage.addObject(new ArmEnemy(-12700, -1400, 32));
        stage.addObject(new RingShooter(-11800, -1100, 32));
        stage.addObject(new RingShooter(-11800, -1400, 32));

        //エイミングのみ
        stage.addObject(new AimingShooter(-13400, -1300, 32));
        stage.addObject(new AimingShooter(-13800, -1000, 32));
        stage.addObject(new AimingShooter(-14200, -700, 32));

        stage.addObject(new EnergyItem(-11800, -300));
        stage.addObject(new EnergyItem(-14000, -1300));
        stage.addObject(new RingShooter(-16100, -1300, 32));
        stage.addObject(new RingShooter(-16400, -900, 32));
        stage.addObject(new RingShooter(-16700, -1100, 32));
        stage.addObject(new RingShooter(-16900, -1000, 32));
        stage.addObject(new RingShooter(-17000, -600, 32));
        stage.addObject(new RingShooter(-17300, -1300, 32));
        stage.addObject(new RingShooter(-17300, -1000, 32));

        // Two columns of four sit at x -19100 and -19400, with y from -1300 to -700 in steps of
        // 200.
        stage.addObject(new MagicShooter(-19100, -1300, 1));
        stage.addObject(new MagicShooter(-19100, -1100, 1));
        stage.addObject(new MagicShooter(-19100, -900, 1));
        stage.addObject(new MagicShooter(-19100, -700, 1));
        stage.addObject(new MagicShooter(-19400, -1300, 1));
        stage.addObject(new MagicShooter(-19400, -1100, 1));
        stage.addObject(new MagicShooter(-19400, -900, 1));
        stage.addObject(new MagicShooter(-19400, -700, 1));
        stage.addObject(new AimingShooter(-20200, -600, 32));
        stage.addObject(new AimingShooter(-20200, -1300, 32));
        stage.addObject(new EnergyItem(-20900, -300));

        // Generates 8 ring shooters. i picks x -22500 or -22800 and k picks y -1400, -1000, -400
        // or -100, so i=1, k=2 gives (-22800, -400).
        for (int i = 0; i < 2; i++) {
            for (int k = 0; k < 4; k++) {
                // The switch covers every k the loop yields, so this initial 0 is never used.
                int y = 0;
                switch (k) {
                    case 0:
                        y = -1400;
                        break;
                    case 1:
                        y = -1000;
                        break;
                    case 2:
                        y = -400;
                        break;
                    case 3:
                        y = -100;
                        break;
                }
                stage.addObject(new RingShooter(-22500 - 300 * i, y, 32));
            }
        }

        // k picks a y offset of 0 or 300, and i steps x by 300. This gives arm enemies at (-23700,
        // -900), (-24000, -900), (-23700, -600) and (-24000, -600). Both cases set x to -23700, so
        // only y depends on k.
        for (int k = 0; k < 2; k++) {
            for (int i = 0; i < 2; i++) {
                int x = 0;
                int y = 0;
                switch (k) {
                    case 0:
                        x = -23700;
                        y = 0;
                        break;
                    case 1:
                        x = -23700;
                        y = 300;
                        break;
                }
                stage.addObject(new ArmEnemy(x - 300 * i, -900 + y, 32));
            }
        }
        // Same pattern with bases -25200 and -700, giving enemies at x -25200 and -25500 and y
        // -700 and -400.
        for (int k = 0; k < 2; k++) {
            for (int i = 0; i < 2; i++) {
                int x = 0;
                int y = 0;
                switch (k) {
                    case 0:
                        x = -25200;
                        y = 0;
                        break;
                    case 1:
                        x = -25200;
                        y = 300;
                        break;
                }
                stage.addObject(new ArmEnemy(x - 300 * i, -700 + y, 32));
            }
        }
        // Magic and ring shooters share four x positions in two pairs of columns. Each second
        // column swaps the two y values of the one before, for example -1300/-1000, then
        // -1000/-1300.
        stage.addObject(new MagicShooter(-26200, -1300, 1));
        stage.addObject(new RingShooter(-26200, -1000, 32));
        stage.addObject(new MagicShooter(-26500, -1000, 1));
        stage.addObject(new RingShooter(-26500, -1300, 32));
        stage.addObject(new MagicShooter(-27000, -900, 1));
        stage.addObject(new RingShooter(-27000, -600, 32));
        stage.addObject(new MagicShooter(-27300, -600, 1));
        stage.addObject(new RingShooter(-27300, -900, 32));

    }
}
