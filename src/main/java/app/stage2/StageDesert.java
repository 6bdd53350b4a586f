/*
 * Defines a level spanning x from -22000 to 0 whose constructor also sets ground limit, vertical
 * offset and phase. buildStage passes a collision table to buildCollisionGrid on the sub layer,
 * adds the enemies to the GameHost, and finally creates a NannyBoss that is stored in the
 * inherited mineView field in the same expression that adds it, so the scene keeps its own
 * reference to it. The y base changes from group to group, so each value must be read as base plus
 * offset.
 */
package app.stage2;

import app.base.StageScene;
import app.boss.NannyBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import app.enemy.Missile;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageDesert extends StageScene {
    public StageDesert() {
        // These two fields are assigned before setPhase runs, so they already hold these values if
        // setPhase reads them.
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;

        bounds = new int[] {-22000, 0};
        setPhase(MODE_STORY);
    }

    @Override
    public void buildStage(SyncList effectLayer_sub, SyncList effectLayer_main, GameHost stage) {
        //総幅 22000
        buildCollisionGrid(effectLayer_sub,
                new int[][] {
                        {9, 3}, {900},
                        {8, 3}, {1200},
                        {3, 10}, {2400},
                        {3, 10}, {7, 3}, {1200},
                        {7, 3}, {3, 13}, {2100},
                        {3, 10}, {900},
                        {9, 3}
                }, false);
        //浮遊
        stage.addSprite(new FloatingEnemy(-2500, -1500+600, 0));
        // With bases -1300 and -1700 this pair lands at y -700 and -1100, on either side of the
        // -900 enemy at -2500.
        stage.addSprite(new FloatingEnemy(-2800, -1300+600, 0));
        stage.addSprite(new FloatingEnemy(-2800, -1700+600, 0));
        // Same fan for shots: y -700 at -5000, then -500 and -900 at -5300.
        stage.addSprite(new SpecialShot(-5000, -1400+700, 0, 0));
        stage.addSprite(new SpecialShot(-5300, -1200+700, 0, 0));
        stage.addSprite(new SpecialShot(-5300, -1600+700, 0, 0));
        // Fan again one step higher: -1100, then -900 and -1300.
        stage.addSprite(new FloatingEnemy(-6900, -1700+600, 0));
        stage.addSprite(new SpecialShot(-7200, -1600+700, 0, 0));
        stage.addSprite(new SpecialShot(-7200, -2000+700, 0, 0));
        // These two use a literal y of -300 rather than base plus offset.
        stage.addSprite(new FloatingEnemy(-8400, -300, 1));
        stage.addSprite(new FloatingEnemy(-8700, -300, 1));
        stage.addSprite(new Missile(-9100, -1900+800));
        //浮遊
        stage.addSprite(new FloatingEnemy(-11200, -2000+800, 0));
        // Four enemies every 400 x units, y rising from -900 to -600.
        stage.addSprite(new FloatingEnemy(-11600, -1400+500, 0));
        stage.addSprite(new FloatingEnemy(-12000, -1400+650, 0));
        stage.addSprite(new FloatingEnemy(-12400, -1400+750, 0));
        stage.addSprite(new FloatingEnemy(-12800, -1400+800, 0));
        stage.addSprite(new Missile(-13500, -1400+1000));
        // Five shots every 400 x units, offsets falling 800 to 200 (y -600 to -1200).
        stage.addSprite(new SpecialShot(-14200, -1400+800, 0, 0));
        stage.addSprite(new SpecialShot(-14600, -1400+750, 0, 0));
        stage.addSprite(new SpecialShot(-15000, -1400+650, 0, 0));
        stage.addSprite(new SpecialShot(-15400, -1400+500, 0, 0));
        stage.addSprite(new SpecialShot(-15800, -1400+200, 0, 0));
        // Enemy, shot, enemy every 300 x units on one line at y -1200.
        stage.addSprite(new FloatingEnemy(-16350, -1400+200, 0));
        stage.addSprite(new SpecialShot(-16650, -1400+200, 0, 0));
        stage.addSprite(new FloatingEnemy(-16950, -1400+200, 0));
        stage.addSprite(new Missile(-17600, -1400+900));
        // A column at x -20550, y -300 to -1100 in steps of 200.
        stage.addSprite(new SpecialShot(-20550, -1400+1100, 0, 0));
        stage.addSprite(new SpecialShot(-20550, -1400+900, 0, 0));
        stage.addSprite(new SpecialShot(-20550, -1400+700, 0, 0));
        stage.addSprite(new SpecialShot(-20550, -1400+500, 0, 0));
        stage.addSprite(new SpecialShot(-20550, -1400+300, 0, 0));
        stage.addSprite(new Missile(-20900, -1400+1300));
        // Added last but placed at x -1100, near the start of the range, at y -280.
        stage.addSprite(mineView = new NannyBoss(-1100, -1400+1120, false));

    }
}
