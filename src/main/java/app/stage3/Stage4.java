/*
 * Builds a fourth stage scene whose constructor sets bounds to -26000 and 0. buildStage builds a
 * collision grid from its int table into the sprite list, then places sprites in repeating
 * staircases. It uses direct addSprite calls on the host together with the inherited spawnCircle
 * and spawnBurst helpers.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.EnemyShooter;
import app.enemy.GunTurret;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class Stage4 extends StageScene {

    public Stage4() {
        super();
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList sprites, SyncList effects, GameHost stage) {
        // Every row is either a single 1200 or a pair; the second values of the pairs climb in
        // steps of 3 or 2.
        buildCollisionGrid(sprites, new int[][]{
                {8, 3},
                {4, 5},
                {4, 7},
                {1200},
                {2, 3},
                {2, 6},
                {2, 9},
                {2, 12},
                {2, 15},
                {1200},
                {4, 2},
                {4, 4},
                {4, 6},
                {4, 8},
                {4, 10},
                {1200},
                {2, 3},
                {2, 6},
                {2, 9},
                {2, 12},
                {2, 15},
                {1200},
                {4, 2},
                {4, 4},
                {4, 6},
                {6, 8},
                {4, 3},
        }, false);

        stage.addSprite(new WaveEnemy(-1500, -240, 0, 1));
        stage.addSprite(new GunTurret(-2400, -360, 0));
        stage.addSprite(new WaveEnemy(-3600, -480, 0, 1));
        // spawnCircle passes 0 or 1 as its third argument and 4 or 3 as its fourth. Calls are
        // spread across each section at differing x and y values.
        spawnCircle(-2000, -1200, 0, 4);
        spawnCircle(-3200, -1100, 0, 4);
        spawnCircle(-4400, -800, 0, 4);

        // Five EnemyShooters form a staircase: x steps by 600 and y by 180, from (-5700, -240) to
        // (-8100, -960). The first, third and fifth pass an extra 1.
        stage.addSprite(new EnemyShooter(-5700, -240, 0, 1));
        stage.addSprite(new EnemyShooter(-6300, -420, 0));
        stage.addSprite(new EnemyShooter(-6900, -600, 0, 1));
        stage.addSprite(new EnemyShooter(-7500, -780, 0));
        stage.addSprite(new EnemyShooter(-8100, -960, 0, 1));
        spawnCircle(-6000, -1000, 1, 4);
        spawnCircle(-7800, -1200, 0, 4);

        stage.addSprite(new EnergyItem(-9000,-400));
        // Five turrets step by 1200 in x and 120 in y, from -180 to -660. Each uses the
        // three-argument form with 0.
        stage.addSprite(new GunTurret(-10200, -180, 0));
        stage.addSprite(new GunTurret(-11400, -300, 0));
        stage.addSprite(new GunTurret(-12600, -420, 0));
        stage.addSprite(new GunTurret(-13800, -540, 0));
        stage.addSprite(new GunTurret(-15000, -660, 0));

        spawnCircle(-10800, -1000, 0, 4);
        spawnCircle(-11800, -1200, 0, 3);
        spawnCircle(-12800, -1000, 0, 4);
        spawnCircle(-13800, -1200, 0, 3);

        stage.addSprite(new EnergyItem(-16200,-400));
        // ArcShooters repeat the 600/180 staircase from (-17100, -240) to (-19500, -960), with
        // every second one passing 1.
        stage.addSprite(new ArcShooter(-17100, -240));
        stage.addSprite(new ArcShooter(-17700, -420, 1));
        stage.addSprite(new ArcShooter(-18300, -600));
        stage.addSprite(new ArcShooter(-18900, -780, 1));
        stage.addSprite(new ArcShooter(-19500, -960));

        spawnBurst(-18300, -1200, 1, 4);

        // Four more turrets follow the same 1200/120 spacing, from (-21600, -180) to (-25200,
        // -540).
        stage.addSprite(new GunTurret(-21600, -180, 0));
        stage.addSprite(new GunTurret(-22800, -300, 0));
        stage.addSprite(new GunTurret(-24000, -420, 0));
        stage.addSprite(new GunTurret(-25200, -540, 0));

        spawnBurst(-22800, -800, 0, 4);

        spawnCircle(-25200, -1200, 1, 4);
    }
}
