/*
 * Sets up a story stage spanning x -24000 to 0. The constructor fixes the ground limit, the
 * vertical offset and the bounds, and enters the story phase. buildStage then lays the terrain and
 * adds a fixed list of floating enemies, shots and missiles. Last it adds a LadyEnemy, which it
 * also stores in mineView.
 */
package app.stage3;

import app.base.StageScene;
import app.boss.LadyEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

/**
 * Chapter 2, stage 1 (story): a scroll from x 0 to -24000 with the chapter's floating enemies,
 * shots and missiles; the chapter's boss character, LadyEnemy, waits at the right end and plays
 * the story before the run. Built like the first stage of chapter 2 of the other characters.
 */
public class StageZ extends StageScene {
    public StageZ() {
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;

        bounds = new int[] {-24000, 0};
        setPhase(MODE_STORY);
    }

    @Override
    public void buildStage(SyncList blocks, SyncList backgrounds, GameHost stage) {
        // total width 24000
        buildCollisionGrid(blocks,
                new int[][] {
                        {9, 3}, {900},
                        {8, 3}, {1200},
                        {3, 10}, {2400},
                        {7, 3}, {1500},
                        {9, 3}
                }, false);
        // The sprites run leftward from x -2500 to -22000, all inside the bounds set in the
        // constructor.
        stage.addSprite(new FloatingEnemy(-2500, -900, 0));
        stage.addSprite(new FloatingEnemy(-2800, -1100, 0));
        stage.addSprite(new SpecialShot(-5000, -700, 0, 0));
        stage.addSprite(new SpecialShot(-5300, -900, 0, 0));
        stage.addSprite(new Missile(-9100, -1100));
        stage.addSprite(new FloatingEnemy(-12000, -750, 0));
        stage.addSprite(new FloatingEnemy(-12400, -650, 0));
        stage.addSprite(new Missile(-15500, -500));
        stage.addSprite(new SpecialShot(-18500, -900, 0, 0));
        stage.addSprite(new SpecialShot(-18500, -500, 0, 0));
        stage.addSprite(new Missile(-22000, -100));
        // The LadyEnemy at x -1100 is both added to the stage and kept in mineView, so inherited
        // code that reads mineView reaches this sprite.
        stage.addSprite(mineView = new LadyEnemy(-1100, -280, false));
    }
}
