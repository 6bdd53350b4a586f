/*
 * Sets up a boss stage. The constructor fixes scene fields and the phase, and buildStage lays out
 * the whole level in one pass. It first hands a table of integer rows to buildCollisionGrid
 * together with lastLayer. It then places circles, effect rings, enemies and energy items on stage
 * at fixed coordinates, and adds the boss last, keeping a reference to it in mineView. Every x
 * coordinate used lies inside the pair assigned to bounds, from -28600 at the far end to -1100 for
 * the boss.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.KoharuBoss;
import app.enemy.CaneEnemy;
import app.enemy.EnemyShooter;
import app.enemy.RadialShooter;
import app.enemy.RingShooter;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossStage7 extends StageScene {

    public BossStage7() {
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;
        bounds = new int[] {-29000, 0};

        // setPhase is called only after groundLimitY, stageOffsetY and bounds are assigned, so
        // anything it reads from those fields sees this stage's values.
        setPhase(MODE_STORY);
    }

    @Override
    public void buildStage(SyncList lastLayer, SyncList lastLayer2, GameHost stage) {
        // Rows come in three shapes: one value, two values or four values. Most four-value rows
        // come in pairs that share their first two numbers, the first with a non-zero third and
        // fourth value and the second with zeros, as in {3, 8, 17, 1} followed by {3, 8, 0, 0}.
        // The six-row run 3-8, 2-5, 2-2 recurs in both ascending and descending order on either
        // side of the single-value rows such as {600}. {1, 3, 12, 100} and {2, 1, 6, 1150} stand
        // outside that pairing.
        final int[][] table = new int[][] {
                {8, 3},

                {3, 8, 17, 1},
                {3, 8, 0, 0},
                {2, 5, 20, 1},
                {2, 5, 0, 0},
                {2, 2, 23, 1},
                {1, 3, 12, 100},

                {2, 2, 0, 0},
                {600},

                {2, 2, 23, 1},
                {2, 2, 0, 0},
                {2, 5, 20, 1},
                {2, 5, 0, 0},
                {3, 8, 17, 1},
                {3, 8, 0, 0},

                {2, 2},
                {4, 4},

                {2, 2},
                {3, 8, 17, 1},
                {3, 8, 0, 0},
                {2, 5, 20, 1},
                {2, 5, 0, 0},
                {2, 2, 23, 1},
                {2, 2, 0, 0},

                {2, 1, 6, 1150},
                {600},

                {2, 2, 23, 1},
                {2, 2, 0, 0},
                {2, 5, 20, 1},
                {2, 5, 0, 0},
                {3, 8, 17, 1},
                {3, 8, 0, 0},

                {3, 2},
                {4, 2, 17, 1},
                {4, 3},
                {3, 2},
                {3, 8, 17, 1},
                {3, 8, 0, 0},
                {2, 5, 20, 1},
                {2, 5, 0, 0},
                {2, 2, 23, 1},
                {2, 2, 0, 0},

                {600},
                {2, 2, 23, 1},
                {2, 2, 0, 0},
                {2, 5, 20, 1},
                {1, 3, 12, 100},
                {2, 5, 0, 0},
                {3, 8, 17, 1},
                {3, 8, 0, 0},

                {3, 2, 23, 2},
                {4, 2, 7, 2},
                {3, 2, 23, 1},
                {-2100},
                {10, 2},

                {3, 8, 17, 1},
                {3, 8, 0, 0},
                {2, 5, 20, 1},
                {2, 5, 0, 0},
                {2, 2, 23, 1},
                {2, 2, 0, 0},

                {600},

                {2, 2, 23, 1},
                {2, 2, 0, 0},
                {2, 5, 20, 1},
                {2, 5, 0, 0},
                {3, 8, 17, 1},
                {3, 8, 0, 0}
        };

        // The table is consumed before any actor is added, with the same false argument that
        // FirstStage and ThirdStage pass.
        buildCollisionGrid(lastLayer, table, false);

        // A circle and an effect ring share the point (-1300, -900) at the near end, and the same
        // pairing is repeated at (-28600, -750) at the far end.
        spawnCircle(-1300, -900, 64, 4);
        spawnEffectRing(-1300, -900, 1, 4, 250.0, -0.03);
        // Swaying cane enemies are placed in pairs 300 apart, and the second of each pair takes
        // the extra argument 64.
        stage.add(new SwayingCaneEnemy(-2100,  -480, 0));
        stage.add(new SwayingCaneEnemy(-2400,  -480, 0, 64));

        // The shooters here are spaced 600 apart from -3000 to -5400, and the radial shooter at
        // -4200 sits in the middle slot.
        stage.add(new EnemyShooter(-3000, -300, 0, 64));
        stage.add(new EnemyShooter(-3600, -180, 0, 64));
        stage.add(new RadialShooter(-4200, -700));
        stage.add(new EnemyShooter(-4800, -180, 0, 64));
        stage.add(new EnemyShooter(-5400, -300, 0, 64));

        stage.add(new SwayingCaneEnemy(-6000,  -480, 0));
        stage.add(new SwayingCaneEnemy(-6300,  -480, 0, 64));

        spawnCircle(-7500, -1100, 64, 4);
        spawnCircle(-8100, -1100, 1, 4);

        stage.add(new EnemyShooter(-6900, -180, 0, 64));
        stage.add(new SwayingCaneEnemy(-7500, -300, 0, 64));
        stage.add(new SwayingCaneEnemy(-7800, -300, 0));
        stage.add(new SwayingCaneEnemy(-8100, -300, 0, 64));
        stage.add(new EnemyShooter(-8700, -180, 0, 64));

        stage.add(new EnemyShooter(-10200, -300, 0, 64));
        stage.add(new EnemyShooter(-10800, -120, 0, 64));
        stage.add(new RadialShooter(-11400, -700));

        // Six ring shooters in two triples share the x columns -10500, -11400 and -12300 and
        // mirror each other about y = -750: -1050 pairs with -450, and -1300 pairs with -200.
        stage.add(new RingShooter(-10500, -1050, 1));
        stage.add(new RingShooter(-11400, -1300, 1));
        stage.add(new RingShooter(-12300, -1050, 1));

        stage.add(new RingShooter(-10500, -450, 1));
        stage.add(new RingShooter(-11400, -200, 1));
        stage.add(new RingShooter(-12300, -450, 1));

        stage.add(new SwayingCaneEnemy(-11400, -420, 0, 64));
        stage.add(new EnemyShooter(-12000, -120, 0, 64));
        stage.add(new EnemyShooter(-12600, -300, 0, 64));
        // The energy item sits at (-11400, -200), the same point as the middle lower ring shooter.
        stage.add(new EnergyItem(-11400, -200));

        stage.add(new EnemyShooter(-14100, -180, 0, 64));
        stage.add(new EnemyShooter(-14400, -180, 0, 64));
        // Five special shots at y = -1400, spaced 300 apart from -14700 to -15900, alternate their
        // last argument between 1 and 64.
        stage.add(new SpecialShot(-14700, -1400, 0, 0, 1));
        stage.add(new SpecialShot(-15000, -1400, 0, 0, 64));
        stage.add(new SpecialShot(-15300, -1400, 0, 0, 1));
        stage.add(new SpecialShot(-15600, -1400, 0, 0, 64));
        stage.add(new SpecialShot(-15900, -1400, 0, 0, 1));
        stage.add(new SwayingCaneEnemy(-15100, -1200, 0));
        stage.add(new SwayingCaneEnemy(-15500, -1200, 0));
        stage.add(new SwayingCaneEnemy(-15100, -240, 0, 64));
        stage.add(new SwayingCaneEnemy(-15400, -240, 0, 64));
        stage.add(new EnemyShooter(-16200, -180, 0, 64));
        stage.add(new EnemyShooter(-16500, -180, 0, 64));

        // Cane enemies at y -1050 and -450 are likewise symmetric about -750, and the single one
        // at x -19200 lies on that line.
        stage.add(new CaneEnemy(-18000, -1050, 0));
        stage.add(new CaneEnemy(-18000, -450, 0));
        stage.add(new CaneEnemy(-19200, -750, 0, 64));
        stage.add(new CaneEnemy(-20400, -1050, 0));
        stage.add(new CaneEnemy(-20400, -450, 0));

        stage.add(new EnemyShooter(-18000, -300, 0, 64));
        stage.add(new EnemyShooter(-18600, -120, 0, 64));
        stage.add(new RadialShooter(-19200, -400));
        stage.add(new RadialShooter(-19200, -1100));
        stage.add(new EnemyShooter(-19800, -120, 0, 64));
        stage.add(new EnemyShooter(-20400, -300, 0, 64));
        stage.add(new EnergyItem(-19200, -1300));

        spawnCircle(-22500, -1100, 1, 4);
        spawnCircle(-23100, -1300, 64, 4);
        spawnCircle(-23700, -1100, 1, 4);
        stage.add(new SwayingCaneEnemy(-22900, -600, 0, 64));
        stage.add(new SwayingCaneEnemy(-23300, -600, 0, 64));

        stage.add(new SwayingCaneEnemy(-22000, -180, 0, 64));
        stage.add(new SwayingCaneEnemy(-23100, -180, 0, 64));
        stage.add(new SwayingCaneEnemy(-24200, -180, 0, 64));


        // Two columns of three cane enemies, at x -25800 and x -28200, repeat the same y values
        // -1050, -750 and -450, with 64 given only to the outer two of each column.
        stage.add(new CaneEnemy(-25800, -1050, 0, 64));
        stage.add(new CaneEnemy(-25800, -750, 0));
        stage.add(new CaneEnemy(-25800, -450, 0, 64));
        stage.add(new RadialShooter(-26700, -1100));
        stage.add(new RadialShooter(-27300, -400));
        stage.add(new CaneEnemy(-28200, -1050, 0, 64));
        stage.add(new CaneEnemy(-28200, -750, 0));
        stage.add(new CaneEnemy(-28200, -450, 0, 64));

        stage.add(new EnemyShooter(-25800, -300, 0, 64));
        stage.add(new EnemyShooter(-26400, -120, 0, 64));
        stage.add(new EnemyShooter(-27600, -120, 0, 64));
        stage.add(new EnemyShooter(-28200, -300, 0, 64));

        spawnCircle(-28600, -750, 64, 4);
        spawnEffectRing(-28600, -750, 1, 4, 250.0, -0.03);

        // The boss is placed near the start at x -1100 even though it is added last, and mineView
        // holds the same object that is handed to stage.
        stage.add(mineView = new KoharuBoss(-1100, -280, false));
    }

}
