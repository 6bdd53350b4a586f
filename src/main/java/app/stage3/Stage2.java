/*
 * Builds a second stage scene: the constructor changes only bounds, to -26000 and 0, and leaves
 * every other inherited setting as StageScene sets it. buildStage first builds the collision grid
 * from its int table into the sprite list, then places enemies and energy items through the host.
 * Alongside the direct addSprite calls, it uses the inherited spawnBurst helper twice, and each
 * call shares its x with a CannonBossEnemy added right after it. The scene keeps no reference to
 * any sprite it creates.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class Stage2 extends StageScene {

    public Stage2() {
        super();
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList sprites, SyncList effects, GameHost stage) {
        // Every row here holds one value or two, never four. The single-value rows are 900, 1200,
        // 1800 or 1500.
        buildCollisionGrid(sprites, new int[][]{
                {8, 3},
                {900},
                {7, 3},
                {1200},
                {4, 13},
                {1800},
                {4, 4},
                {3, 11},
                {4, 4},
                {1500},
                {3, 11},
                {3, 15},
                {3, 11},
                {1500},
                {4, 3},
                {4, 10},
                {3, 3},
                {1200},
                {3, 8},
                {3, 13},
                {3, 8},
        }, false);


        // The burst at -2250 passes 3 as its count argument and the one at -5400 passes 4. In both
        // cases the cannon at the same x sits at y -600, 300 more negative than the burst.
        spawnBurst(-2250, -300, 0, 3);
        stage.addSprite(new CannonBossEnemy(-2250, -600));
        stage.addSprite(new RockGuarder(-3600, -800));

        spawnBurst(-5400, -300, 0, 4);
        stage.addSprite(new CannonBossEnemy(-5400, -600));

        stage.addSprite(new EnergyItem(-7800, -300));
        // BatEnemy takes no y value, only an x and 1. From -7800 to -9400 every second one adds a
        // further 1.
        stage.addSprite(new BatEnemy(-7800, 1));
        stage.addSprite(new BatEnemy(-8400, 1, 1));
        stage.addSprite(new BatEnemy(-8800, 1));
        stage.addSprite(new BatEnemy(-9400, 1, 1));
        stage.addSprite(new CannonBossEnemy(-8400, -600));
        stage.addSprite(new CannonBossEnemy(-9200, -600, 1));

        // SpecialShots and FloatingEnemies climb from y -500 to -1000 as x moves from -11500 to
        // -12900. Some of them pass an optional trailing 1.
        stage.addSprite(new SpecialShot(-11500, -500, 1, 0, 1));
        stage.addSprite(new SpecialShot(-11800, -500, 1, 0));
        stage.addSprite(new FloatingEnemy(-12100, -550, 1, 1));
        stage.addSprite(new FloatingEnemy(-12400, -650, 1));
        stage.addSprite(new FloatingEnemy(-12700, -750, 1, 1));
        stage.addSprite(new SpecialShot(-12900, -800, 1, 0));
        stage.addSprite(new SpecialShot(-12900, -1000, 1, 0, 1));
        stage.addSprite(new CannonBossEnemy(-11700, -800));
        stage.addSprite(new CannonBossEnemy(-12200, -900));

        stage.addSprite(new EnergyItem(-13200, -300));
        stage.addSprite(new ArcShooter(-14100, -720));
        stage.addSprite(new ArcShooter(-14400, -720));
        stage.addSprite(new ArcShooter(-15000, -960, 1));
        stage.addSprite(new ArcShooter(-15300, -960, 1));
        stage.addSprite(new ArcShooter(-15900, -720));
        stage.addSprite(new ArcShooter(-16200, -720));
        stage.addSprite(new EnergyItem(-16800, -400));
        stage.addSprite(new CannonBossEnemy(-17500, -500));
        stage.addSprite(new BatEnemy(-17000, 1));
        stage.addSprite(new BatEnemy(-17600, 1, 1));
        stage.addSprite(new BatEnemy(-18000, 1));
        stage.addSprite(new BatEnemy(-18600, 1, 1));

        stage.addSprite(new EnemyShooter(-18300, -240, 0, 1));
        stage.addSprite(new EnemyShooter(-18600, -240, 0, 1));
        stage.addSprite(new EnemyShooter(-18900, -240, 0, 1));

        stage.addSprite(new WaveEnemy(-19500, -660, 1, 1));
        stage.addSprite(new WaveEnemy(-19800, -660, 1, 1));
        stage.addSprite(new WaveEnemy(-20100, -660, 1, 1));
        stage.addSprite(new EnemyShooter(-20600, -240, 0, 1));
        stage.addSprite(new EnemyShooter(-20850, -240, 0, 1));
        stage.addSprite(new EnemyShooter(-21100, -240, 0, 1));

        // Four Missiles are stacked at x -21500, with y stepping by 400 from -200 to -1400. The
        // first and third pass an extra 1.
        stage.addSprite(new Missile(-21500, -200, 1));
        stage.addSprite(new Missile(-21500, -600));
        stage.addSprite(new Missile(-21500, -1000, 1));
        stage.addSprite(new Missile(-21500, -1400));

        stage.addSprite(new EnergyItem(-21900, -400));
        stage.addSprite(new ArcShooter(-22950, -540));
        stage.addSprite(new ArcShooter(-23850, -840, 1));
        stage.addSprite(new ArcShooter(-24750, -540));

        // The last placement, a cannon at x -25000, lies 1000 inside the -26000 bound.
        stage.addSprite(new CannonBossEnemy(-25000, -1100));
    }
}
