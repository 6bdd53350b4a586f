/*
 * Builds a third stage scene: the constructor sets bounds to -29000 and 0, and buildStage builds a
 * collision grid from its int table into the sprite list. It then places a long, dense series of
 * turrets, shooters, BubbleBosses and energy items through the host's addSprite. Each sprite is
 * created with literal coordinates, and no reference is kept afterwards. Most placements come in
 * small groups that repeat at fixed spacing in x and y.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BubbleBoss;
import app.enemy.EnemyShooter;
import app.enemy.GunEnemy;
import app.enemy.GunTurret;
import app.enemy.HeavyShotEnemy;
import app.enemy.RingShooter;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class Stage3 extends StageScene {

    public Stage3() {
        super();
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList sprites, SyncList effects, GameHost stage) {
        // Rows here have one, two or four values. {-3600} is the only negative entry in the table,
        // and the last row has no trailing comma.
        buildCollisionGrid(sprites, new int[][]{
                {8, 3},
                {4, 2},
                {1, 3, 11, 1},
                {900},
                {1, 3, 11, 1},
                {300},
                {4, 2},
                {1, 3, 15, 1},
                {900},
                {1, 3, 15, 1},
                {300},
                {2, 2},
                {1, 3, 6, 1},
                {900},
                {1, 3, 6, 1},
                {300},
                {4, 2},
                {3, 3, 7, 1},
                {900},
                {2, 2},
                {3, 3, 7, 1},
                {1500},
                {3, 3, 13, 1},
                {900},
                {2, 2},
                {3, 3, 17, 1},
                {3, 3, 8, 1},
                {900},
                {13, 2},
                {1, 3, 11, 1},
                {900},
                {1, 3, 11, 1},
                {300},
                {4, 2},
                {1, 3, 17, 1},
                {1, 3, 6, 1},
                {900},
                {4, 3, 17, 1},
                {4, 3, 6, 1},
                {1800},
                {1, 3, 17, 1},
                {1, 3, 6, 1},
                {600},
                {2, 3},
                {14, 2},
                {-3600},
                {2, 3, 7, 1},
                {600},
                {2, 3, 10, 1},
                {600},
                {2, 3, 13, 1},
                {1200},
                {2, 3, 18, 1}
        }, false);

        // Three turrets at y -240 sit 200 apart from -1600 to -1200. Then three GunEnemies run
        // diagonally, each one 200 further in x and 300 more negative in y, from (-1600, -800) to
        // (-2000, -1400).
        stage.addSprite(new GunTurret(-1600, -240, 1, 64));
        stage.addSprite(new GunTurret(-1400, -240, 1, 64));
        stage.addSprite(new GunTurret(-1200, -240, 1, 64));
        stage.addSprite(new GunEnemy(-1600, -800, 1, 64));
        stage.addSprite(new GunEnemy(-1800, -1100, 1, 64));
        stage.addSprite(new GunEnemy(-2000, -1400, 1, 64));

        // A group of three at y -180 and 300 apart, with a HeavyShotEnemy between two
        // EnemyShooters, all passing 0 and 32. The same group repeats starting at -4500.
        stage.addSprite(new EnemyShooter(-2100, -180, 0, 32));
        stage.addSprite(new HeavyShotEnemy(-2400, -180, 0, 32));
        stage.addSprite(new EnemyShooter(-2700, -180, 0, 32));
        // BubbleBoss is built here with a third argument, either 64 or 32, which the two-argument
        // calls in Stage1 leave out.
        stage.addSprite(new BubbleBoss(-3600, -780, 64));

        stage.addSprite(new EnemyShooter(-4500, -180, 0, 32));
        stage.addSprite(new HeavyShotEnemy(-4800, -180, 0, 32));
        stage.addSprite(new EnemyShooter(-5100, -180, 0, 32));

        stage.addSprite(new BubbleBoss(-6000, -1020, 64));

        stage.addSprite(new EnemyShooter(-6800, -180, 0, 32));
        stage.addSprite(new EnemyShooter(-7000, -180, 0, 32));
        stage.addSprite(new BubbleBoss(-7800, -480, 32));

        stage.addSprite(new GunTurret(-8700, -180, 1, 64));
        stage.addSprite(new GunTurret(-9000, -180, 1, 64));
        stage.addSprite(new GunTurret(-9300, -180, 1, 64));

        // The two energy items at y -300 share their x values, -9900 and -10200, with the two
        // turrets placed just below at y -660.
        stage.addSprite(new EnergyItem(-9900, -300));
        stage.addSprite(new EnergyItem(-10200, -300));

        stage.addSprite(new GunTurret(-9900, -660, 1, 64));
        stage.addSprite(new GunTurret(-10200, -660, 1, 64));

        stage.addSprite(new BubbleBoss(-10800, -540, 32));
        stage.addSprite(new HeavyShotEnemy(-10800, -180, 0, 32));

        stage.addSprite(new GunTurret(-11400, -660, 1, 64));
        stage.addSprite(new GunTurret(-11700, -660, 1, 64));
        stage.addSprite(new GunEnemy(-12000, -300, 1, 64));
        stage.addSprite(new GunEnemy(-12300, -500, 1, 64));
        stage.addSprite(new GunTurret(-12900, -1020, 1, 64));
        stage.addSprite(new GunTurret(-13200, -1020, 1, 64));

        stage.addSprite(new BubbleBoss(-13800, -900, 64));
        stage.addSprite(new HeavyShotEnemy(-13800, -180, 0, 32));

        stage.addSprite(new GunTurret(-14400, -700, 1, 64));
        stage.addSprite(new GunTurret(-14700, -700, 1, 64));
        stage.addSprite(new BubbleBoss(-15300, -1140, 64));
        stage.addSprite(new BubbleBoss(-15300, -600, 64));
        stage.addSprite(new EnergyItem(-14550, -300));

        // Six BubbleBosses step by 500 in x from -15600 to -18100 and alternate between y -1300
        // with 64 and y -1000 with 32. The six RingShooters below follow the same pattern shifted
        // 300 further in x, at y -700 with 64 and y -800 with 32.
        stage.addSprite(new BubbleBoss(-15600, -1300, 64));
        stage.addSprite(new BubbleBoss(-16100, -1000, 32));
        stage.addSprite(new BubbleBoss(-16600, -1300, 64));
        stage.addSprite(new BubbleBoss(-17100, -1000, 32));
        stage.addSprite(new BubbleBoss(-17600, -1300, 64));
        stage.addSprite(new BubbleBoss(-18100, -1000, 32));

        stage.addSprite(new RingShooter(-15900, -700, 64));
        stage.addSprite(new RingShooter(-16400, -800, 32));
        stage.addSprite(new RingShooter(-16900, -700, 64));
        stage.addSprite(new RingShooter(-17400, -800, 32));
        stage.addSprite(new RingShooter(-17900, -700, 64));
        stage.addSprite(new RingShooter(-18400, -800, 32));

        // A row at y -180 mixes EnemyShooters and HeavyShotEnemies with turrets. The turrets use
        // the four-argument form with 1 and 64, and the others pass 0 and 32.
        stage.addSprite(new EnemyShooter(-15400, -180, 0, 32));
        stage.addSprite(new EnemyShooter(-15700, -180, 0, 32));
        stage.addSprite(new GunTurret(-16000, -180, 1, 64));
        stage.addSprite(new HeavyShotEnemy(-16600, -180, 0, 32));
        stage.addSprite(new HeavyShotEnemy(-16900, -180, 0, 32));
        stage.addSprite(new GunTurret(-17200, -180, 1, 64));
        stage.addSprite(new EnemyShooter(-17800, -180, 0, 32));
        stage.addSprite(new HeavyShotEnemy(-18100, -180, 0, 32));
        stage.addSprite(new GunTurret(-18400, -180, 1, 64));

        stage.addSprite(new BubbleBoss(-19500, -780, 32));

        stage.addSprite(new HeavyShotEnemy(-20400, -180, 0, 32));
        stage.addSprite(new EnemyShooter(-20700, -180, 0, 32));
        stage.addSprite(new HeavyShotEnemy(-21000, -180, 0, 32));

        // BubbleBosses placed in pairs at one x with y -1140 and -480. The pair at -21900 passes
        // 64 and the pair at -23700 passes 32, with a grid of four turrets between them.
        stage.addSprite(new BubbleBoss(-21900, -1140, 64));
        stage.addSprite(new BubbleBoss(-21900, -480, 64));

        stage.addSprite(new GunTurret(-22600, -1260, 1, 64));
        stage.addSprite(new GunTurret(-23000, -1260, 1, 64));
        stage.addSprite(new GunTurret(-22600, -600, 1, 64));
        stage.addSprite(new GunTurret(-23000, -600, 1, 64));

        stage.addSprite(new BubbleBoss(-23700, -1140, 32));
        stage.addSprite(new BubbleBoss(-23700, -480, 32));

        stage.addSprite(new HeavyShotEnemy(-24900, -240, 0, 32));

        stage.addSprite(new EnergyItem(-25500, -1300));
        // Three turret/RingShooter pairs 600 apart in x. Each ring sits 240 more negative in y
        // than its turret, and each pair rises by 180: turrets at -660, -840 and -1020.
        stage.addSprite(new GunTurret(-26100, -660, 1, 64));
        stage.addSprite(new RingShooter(-26100, -900, 32));

        stage.addSprite(new GunTurret(-26700, -840, 1, 64));
        stage.addSprite(new RingShooter(-26700, -1080, 32));

        stage.addSprite(new GunTurret(-27300, -1020, 1, 64));
        stage.addSprite(new RingShooter(-27300, -1260, 32));

        stage.addSprite(new BubbleBoss(-27900, -720, 64));

        // The final ground row at y -180 ends at x -28800, 200 inside the -29000 bound.
        stage.addSprite(new HeavyShotEnemy(-26700, -180, 0, 32));
        stage.addSprite(new HeavyShotEnemy(-27300, -180, 0, 32));
        stage.addSprite(new HeavyShotEnemy(-27900, -180, 0, 32));
        stage.addSprite(new EnemyShooter(-28200, -180, 0, 32));
        stage.addSprite(new HeavyShotEnemy(-28500, -180, 0, 32));
        stage.addSprite(new EnemyShooter(-28800, -180, 0, 32));
    }

}
