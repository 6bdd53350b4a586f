/*
 * Builds the stage that ends with a boss. The constructor sets a ground limit, an inherited
 * vertical offset and the starting phase, and buildStage passes the layout table to
 * buildCollisionGrid before registering turrets, shooters, missiles, energy items and ring spawns
 * with the host. The boss is both added to the host and stored in the inherited mineView field, so
 * the scene can reach it after building. Objects are not added in x order, because several groups
 * are inserted after ones that lie farther along.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.GunTurret;
import app.enemy.HeavyShotEnemy;
import app.enemy.Missile;
import app.enemy.RingShooter;
import app.enemy.SpecialShot;
import app.actors.EnergyItem;
import app.boss.BossStage;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageA0 extends StageScene {

    public StageA0() {
        super();
        // These fields are assigned before setPhase runs, so setPhase sees them already set rather
        // than the superclass values.
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;
        // Bounds reach -29000, and the farthest object, the ring spawn at -28100, lies inside
        // them.
        bounds = new int[]{-29000, 0};
        setPhase(MODE_STORY);

    }

    @Override
    public void buildStage(SyncList actors, SyncList shots, GameHost stage) {
        // Rows come in three lengths: two values, one signed value, or four values. Signed
        // one-value rows mostly come in pairs of equal size around a four-value row. For example,
        // -900 is followed by {3, 3, 14, 1} and then 900, and in one place 300 comes first and
        // -300 after.
        int[][] map =
                {{8, 3}
                        , {2, 4}
                        , {2, 7}
                        , {2, 10}
                        , {2, 13}
                        , {1200}
                        , {1, 17}
                        , {1, 14}
                        , {1, 11}
                        , {1, 8}
                        , {6, 4}
                        , {1, 8}
                        , {1, 11}
                        , {1, 14}
                        , {1, 17}
                        , {6, 5}
                        , {-900}
                        , {3, 3, 14, 1}
                        , {900}
                        , {5, 2}
                        , {-300}
                        , {3, 3, 16, 1}
                        , {300}
                        , {5, 3}
                        , {1, 17}
                        , {1, 14}
                        , {1, 11}
                        , {1, 8}
                        , {300}
                        , {4, 2, 16, 1}
                        , {-300}
                        , {6, 4}
                        , {1, 8}
                        , {1, 11}
                        , {1, 14}
                        , {1, 17}
                        , {3, 6}
                        , {5, 3}
                        , {-300}
                        , {3, 1, 17, 1}
                        , {300}
                        , {3, 1, 10, 1}
                        , {4, 4}
                        , {4, 2}
                        , {1, 17}
                        , {1, 14}
                        , {1, 11}
                        , {1, 8}
                        , {6, 4}
                        , {-1200}
                        , {2, 4, 15, 1}
                        , {1200}
                        , {1, 8}
                        , {1, 11}
                        , {1, 14}
                        , {1, 17}
                        , {6, 2}};
        // The third argument is false, as in the other stages.
        buildCollisionGrid(actors, map, false);

        stage.addObject(new Missile(-1500, -500));
        // Missile has two- and three-argument forms, and the third argument across this stage is
        // 0, 1 or 32.
        stage.addObject(new Missile(-1500, -900, 1));
        stage.addObject(new Missile(-1900, -100));
        stage.addObject(new HeavyShotEnemy(-2100, -300, 0, 1));
        stage.addObject(new GunTurret(-2700, -480, 0, 32));
        stage.addObject(new EnemyShooter(-3300, -660, 0, 1));
        stage.addObject(new GunTurret(-3900, -840, 0, 32));
        // The inherited spawnCircle takes x, y, a 0 or 1 and a last argument that is 4 everywhere
        // except 5 at -28100.
        spawnCircle(-1200, -1300, 0, 4);
        spawnCircle(-4800, -800, 0, 4);
        stage.addObject(new FloatingEnemy(-4800, -500, 0, 32));
        spawnCircle(-4800, -200, 1, 4);
        // Four turrets step 300 in x and 180 in y, from (-5550, -1080) to (-6450, -540).
        stage.addObject(new GunTurret(-5550, -1080, 0, 32));
        stage.addObject(new GunTurret(-5850, -900, 0, 32));
        stage.addObject(new GunTurret(-6150, -720, 0, 32));
        stage.addObject(new GunTurret(-6450, -540, 0, 32));

        stage.addObject(new EnemyShooter(-7100, -300, 0, 1));
        stage.addObject(new EnergyItem(-7250, -500));
        stage.addObject(new HeavyShotEnemy(-7400, -300, 0));
        stage.addObject(new HeavyShotEnemy(-7700, -300, 0, 1));
        stage.addObject(new EnemyShooter(-8000, -300, 0));

        stage.addObject(new RingShooter(-8550, -590));
        stage.addObject(new RingShooter(-9150, -950));
        stage.addObject(new SpecialShot(-9500, -1400, 0, 0));
        stage.addObject(new FloatingEnemy(-9800, -1400, 0));
        stage.addObject(new SpecialShot(-10100, -1400, 0, 0));
        stage.addObject(new FloatingEnemy(-10400, -1400, 0));
        stage.addObject(new SpecialShot(-10700, -1400, 0, 0));

        stage.addObject(new GunTurret(-10900, -1080, 0, 32));

        stage.addObject(new GunTurret(-13000, -1180, 0, 32));
        // This pair and the RingShooters at -10900 and -13000 are added after objects farther
        // along x, so the order of registration does not follow position.
        stage.addObject(new HeavyShotEnemy(-9900, -360, 0, 1));
        stage.addObject(new EnemyShooter(-10200, -360, 0, 1));

        stage.addObject(new HeavyShotEnemy(-11750, -180, 0, 1));
        stage.addObject(new EnemyShooter(-12150, -180, 0, 1));
        stage.addObject(new HeavyShotEnemy(-12550, -180, 0, 1));

        stage.addObject(new EnemyShooter(-13800, -240, 0, 1));
        stage.addObject(new HeavyShotEnemy(-14100, -240, 0, 1));
        stage.addObject(new RingShooter(-10900, -600));
        stage.addObject(new RingShooter(-13000, -700));

        //新しいタレット群
        stage.addObject(new GunTurret(-14550, -1080, 0, 32));
        stage.addObject(new GunTurret(-14850, -900, 0, 32));
        stage.addObject(new GunTurret(-15150, -720, 0, 32));
        stage.addObject(new GunTurret(-15450, -540, 0, 32));
        // The second group mirrors the first one. Here y climbs from -540 back to -1080 while x
        // continues from -17550 to -18450.
        stage.addObject(new GunTurret(-17550, -540, 0, 32));
        stage.addObject(new GunTurret(-17850, -720, 0, 32));
        stage.addObject(new GunTurret(-18150, -900, 0, 32));
        stage.addObject(new GunTurret(-18450, -1080, 0, 32));
        // Three energy items at 400 spacing, -16100, -16500 and -16900, share y -500.
        stage.addObject(new EnergyItem(-16100, -500));

        stage.addObject(new EnergyItem(-16500, -500));
        stage.addObject(new EnergyItem(-16900, -500));
        spawnCircle(-16500, -1250, 1, 4);
        spawnCircle(-16500, -700, 0, 4);

        // This SpecialShot form takes five arguments, while StageA builds the same class with
        // four.
        stage.addObject(new SpecialShot(-19000, -1400, 0, 0, 1));
        stage.addObject(new FloatingEnemy(-19300, -1400, 0));
        stage.addObject(new SpecialShot(-19600, -1400, 0, 0, 1));
        stage.addObject(new FloatingEnemy(-19900, -1400, 0));
        stage.addObject(new SpecialShot(-20200, -1400, 0, 0, 1));
        stage.addObject(new FloatingEnemy(-20500, -1400, 0));
        stage.addObject(new SpecialShot(-20800, -1400, 0, 0, 1));
        stage.addObject(new ArcShooter(-19050, -420, 1));
        stage.addObject(new EnemyShooter(-19800, -240, 0, 1));

        stage.addObject(new EnemyShooter(-20100, -240, 0));
        stage.addObject(new HeavyShotEnemy(-20400, -240, 0, 1));
        stage.addObject(new EnemyShooter(-20700, -240, 0));

        //タレット群
        stage.addObject(new GunTurret(-21100, -1140, 0, 32));
        stage.addObject(new GunTurret(-21400, -720, 0, 32));
        stage.addObject(new GunTurret(-21600, -300, 0, 32));

        // Three missiles share x -21600 with the turret just above, each with a different last
        // argument: 1, 0 and 32.
        stage.addObject(new Missile(-21600, -500, 1));
        stage.addObject(new Missile(-21600, -1100, 0));
        stage.addObject(new Missile(-21600, -200, 32));
        stage.addObject(new EnergyItem(-22600, -500));
        stage.addObject(new EnergyItem(-23000, -500));
        //タレット群
        stage.addObject(new GunTurret(-23550, -1080, 0, 32));
        stage.addObject(new GunTurret(-23850, -900, 0, 32));
        stage.addObject(new GunTurret(-24150, -720, 0, 32));

        stage.addObject(new GunTurret(-25800, -1200, 0, 32));
        stage.addObject(new GunTurret(-26850, -720, 0, 32));
        stage.addObject(new GunTurret(-27150, -900, 0, 32));
        stage.addObject(new GunTurret(-27450, -1080, 0, 32));
        stage.addObject(new RingShooter(-25400, -550));
        stage.addObject(new RingShooter(-26200, -550));

        spawnCircle(-28100, -1300, 1, 5);
        stage.addObject(new ArcShooter(-27900, -180, 1));
        stage.addObject(new ArcShooter(-28300, -180, 1));
        // The boss is placed at x -1100, near the start of the range rather than at its far end,
        // and is built with false as its last argument.
        BossStage boss = new BossStage(-1100, -280, false);
        // The assignment inside the call makes mineView and the object held by the host the same
        // instance.
        stage.addObject(mineView = boss);
    }
}
