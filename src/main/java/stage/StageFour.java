/*
 * Builds a stage whose constructor sets a ground limit, an intro vertical offset and the story
 * phase before any content exists. buildStage then lays out the collision grid and places enemies,
 * items and effect rings along x from -2700 to -24300. Last, it creates a BossCharacter2, stores
 * it in mineView and adds it like every other object.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.HomingMissile;
import app.enemy.PatternShooter;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageFour extends StageScene {

    public StageFour() {
        groundLimitY = -200;
        // stageOffsetY takes MODE_INTRO, the same constant StageTwo assigns to its offsets.
        stageOffsetY = MODE_INTRO;
        bounds = new int[]{-26000, 0};
        setPhase(MODE_STORY);
    }

    @Override
    public void buildStage(SyncList fSprites, SyncList cSprites, jp.ne.valrevex.util.andr_applet.game.GameHost pStage) {
        int[][] data = {
                {8, 3}, {6, 5}, {1200},
                {4, 4}, {4, 8}, {4, 12},
                {4, 4}, {4, 8}, {4, 12},
                {4, 4}, {4, 8}, {4, 12}, {1200},
                {3, 15}, {1200},
                {4, 4}, {4, 6}, {4, 9}, {4, 6}, {5, 4},
        };

        buildCollisionGrid(fSprites, data, false);
        spawnBurst(-2700, -700, 0, 3);
        spawnCircle(-2700, -1300, 0, 3);
        pStage.addObject(new HomingMissile(-4000));
        pStage.addObject(new DamageItem(-4800, -900));
        // DamageItems recur every 1200 units (-4800, -6000, -7200), with a burst or circle helper
        // halfway between each pair, at -5400 and -6600.
        spawnBurst(-5400, -1000, 1, 3);
        pStage.addObject(new DamageItem(-6000, -1100));
        spawnCircle(-6600, -1200, 1, 3);
        pStage.addObject(new DamageItem(-7200, -1200));
        pStage.addObject(new PatternShooter(-7800, -1100, 0));
        pStage.addObject(new EnemyShooter(-8800, -300, 0, 1));
        pStage.addObject(new EnemyShooter(-9200, -300, 0));
        pStage.addObject(new EnergyItem(-9600, -900));
        spawnCircle(-10200, -1000, 0, 3);
        pStage.addObject(new DamageItem(-10800, -1100));
        pStage.addObject(new PatternShooter(-11400, -1200, 0));
        pStage.addObject(new FishEnemy(-12400, -300, 0, 1));
        pStage.addObject(new FishEnemy(-12800, -300, 0));
        spawnCircle(-13800, -1000, 0, 4);
        pStage.addObject(new DamageItem(-14400, -1100));
        pStage.addObject(new UltrasonicFish(-15000, -1200, 0));

        pStage.addObject(new PatternShooter(-16200, -400, 0));
        pStage.addObject(new PatternShooter(-16200, -900, 0));
        pStage.addObject(new HomingMissile(-16000));
        pStage.addObject(new PatternShooter(-17200, -1300, 0));
        pStage.addObject(new UltrasonicFish(-18300, -400, 0, 1));
        pStage.addObject(new UltrasonicFish(-18300, -900, 0));

        // Three repeating blocks sit 2400 apart (-19500, -21900, -24300), each an effect ring
        // above a SpecialShot at the same x. The PatternShooter and EnemyShooter pairs sit midway,
        // at -20700 and -23100.
        spawnEffectRing(-19500, -800, 0, 4, 150, 0.02);
        pStage.addObject(new SpecialShot(-19500, -450, 0, 0, 1));
        pStage.addObject(new PatternShooter(-20700, -1000, 0));
        pStage.addObject(new EnemyShooter(-20700, -420, 0, 1));
        spawnEffectRing(-21900, -1200, 1, 4, 150, 0.02);
        pStage.addObject(new SpecialShot(-21900, -750, 0, 0, 1));
        pStage.addObject(new PatternShooter(-23100, -1000, 0));
        pStage.addObject(new EnemyShooter(-23100, -420, 0, 1));
        spawnEffectRing(-24300, -800, 0, 4, 150, 0.02);
        pStage.addObject(new SpecialShot(-24300, -450, 0, 0, 1));
        // The boss starts at x -1100, close to the 0 end of bounds, and is kept in mineView as
        // well as added to pStage.
        mineView = new app.boss.BossCharacter2(-1100, -280, false);
        pStage.addObject(mineView);
    }

}
