/*
 * Builds a horizontally scrolling level. The constructor sets the level's bounds. When the host
 * calls buildStage, it first hands a row table to the inherited collision-grid builder. It then
 * registers ArmEnemy groups, shooters, turrets and energy items with the host, mixed with calls to
 * the inherited spawnCircle helper. Every spawn uses a negative x between the bounds, and objects
 * are registered in source order rather than sorted by distance.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.EnemyShooter;
import app.enemy.GunTurret;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class ScrollStageAlpha extends StageScene {

    public ScrollStageAlpha() {
        // The pair is a range of x positions. Every spawn x below lies between -26000 and 0, and
        // the farthest is -24600.
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList objectList, SyncList anotherList, GameHost stage) {
        // The grid table goes to the inherited builder before any object is added. Most rows hold
        // two ints, but the row {1200} holds one, so the builder must accept rows of different
        // lengths. The trailing false is passed through unchanged.
        buildCollisionGrid(objectList, new int[][]{
            {8, 3}, {5, 6}, {5, 3}, {5, 5}, {6, 8},
            {5, 5}, {7, 3}, {3, 7}, {3, 15}, {3, 7},
            {6, 3}, {6, 6}, {5, 8}, {6, 5}, {1200},
            {2, 12}, {2, 8}, {2, 4}, {5, 2}
        }, false);
        // Registration follows source order, not x. For example, the ArmEnemy trio at -4200 to
        // -5000 comes after circle spawns as far out as -7200.
        stage.addObject(new ArmEnemy(-2200, -1100));
        stage.addObject(new ArmEnemy(-2700, -1300));
        stage.addObject(new ArmEnemy(-3200, -900));
        spawnCircle(-4000, -400, 0, 4);
        spawnCircle(-5500, -500, 0, 4);
        spawnCircle(-7200, -700, 1, 4);
        stage.addObject(new ArmEnemy(-4200, -700));
        stage.addObject(new ArmEnemy(-4700, -1100));
        stage.addObject(new ArmEnemy(-5000, -1300));
        spawnCircle(-8800, -500, 0, 4);
        spawnCircle(-10300, -400, 1, 4);
        spawnCircle(-11000, -400, 1, 4);
        stage.addObject(new ArmEnemy(-7800, -700));
        stage.addObject(new ArmEnemy(-8200, -1000));
        stage.addObject(new ArmEnemy(-8600, -1300));

        // Energy items use the same host call as enemies. This one sits at -8000, inside the -7800
        // to -8600 span of the third ArmEnemy group.
        stage.addObject(new EnergyItem(-8000, -1300));
        stage.addObject(new ArcShooter(-12000, -480));
        stage.addObject(new ArcShooter(-12300, -480));
        stage.addObject(new ArcShooter(-13050, -960, 1));
        stage.addObject(new EnemyShooter(-13800, -480, 0, 1));
        stage.addObject(new EnemyShooter(-14100, -480, 0, 1));
        stage.addObject(new ArmEnemy(-14100, -700));
        stage.addObject(new ArmEnemy(-14400, -900));
        stage.addObject(new ArmEnemy(-14700, -1100));
        stage.addObject(new ArmEnemy(-15000, -1300));
        stage.addObject(new EnergyItem(-13800, 800));
        stage.addObject(new EnemyShooter(-14800, -240, 0, 1));
        stage.addObject(new EnemyShooter(-15200, -240, 0));
        stage.addObject(new EnemyShooter(-15600, -240, 0, 1));
        stage.addObject(new GunTurret(-16600, -420, 0));
        stage.addObject(new WaveEnemy(-17000, -420, 1, 1));
        stage.addObject(new GunTurret(-17400, -420, 0));
        stage.addObject(new ArmEnemy(-16800, -600));
        stage.addObject(new ArmEnemy(-16800, -1400));
        stage.addObject(new ArmEnemy(-17100, -800));
        stage.addObject(new ArmEnemy(-17100, -1200));
        stage.addObject(new ArmEnemy(-17300, -1000));
        stage.addObject(new GunTurret(-18500, -540, 0, 1));
        stage.addObject(new GunTurret(-19000, -540, 0, 1));
        stage.addObject(new ArmEnemy(-19600, -1400));
        stage.addObject(new ArmEnemy(-19900, -1400));
        stage.addObject(new ArmEnemy(-20200, -1400));
        spawnCircle(-20100, -500, 0, 4);
        spawnCircle(-20700, -500, 1, 3);
        stage.addObject(new ArmEnemy(-21800, -200));
        stage.addObject(new ArmEnemy(-22000, -400));
        stage.addObject(new ArmEnemy(-21800, -600));
        stage.addObject(new EnergyItem(-21900, -800));
        stage.addObject(new WaveEnemy(-22800, -780, 1, 1));
        stage.addObject(new ArcShooter(-23400, -540));
        stage.addObject(new ArcShooter(-24000, -300));
        stage.addObject(new ArcShooter(-24600, -180, 1));
        stage.addObject(new ArmEnemy(-23400, -1300));
        stage.addObject(new ArmEnemy(-23700, -1100));
        stage.addObject(new ArmEnemy(-24000, -900));
        stage.addObject(new ArmEnemy(-24300, -700));
    }
}
