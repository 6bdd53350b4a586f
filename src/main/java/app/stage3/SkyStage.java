/*
 * Lays out a third level on the same pattern, with bounds -26000 to 0. A grid table comes first,
 * followed by WaveEnemy, FloatingEnemy, Missile and SpecialShot placements whose x runs from -1200
 * to -25700.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.*;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class SkyStage extends StageScene {

    public SkyStage() {
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList sprites, SyncList items, GameHost scene) {
        // Single-value rows here are 900 and 2100. The two-entry rows repeat short runs such as
        // {2, 3}, {2, 5}.
        buildCollisionGrid(sprites, new int[][]{
                {9, 3}, {2, 11}, {900},
                {2, 11}, {900},
                {2, 11}, {2, 3}, {2, 5},
                {2, 3}, {2, 5},
                {2, 3}, {2, 5},
                {2, 3}, {2100}, {11, 13},
                {900}, {11, 13},
                {900}, {2, 3}, {2, 5}, {2, 7}, {2, 9},
                {2, 7}, {2, 5}, {2, 3}, {6, 2}
        }, false);

        scene.add(new WaveEnemy(-1200, -240, 1, 1));
        scene.add(new WaveEnemy(-1500, -240, 1, 1));
        scene.add(new WaveEnemy(-1800, -240, 1, 1));

        // These three enemies at y -720 are spaced 1500 apart, against 300 for the opening three.
        scene.add(new WaveEnemy(-2400, -720, 0, 1));
        scene.add(new WaveEnemy(-3900, -720, 0, 1));
        scene.add(new WaveEnemy(-5400, -720, 0, 1));

        // Three-argument calls at y -240 alternate with four-argument calls at y -360, every 600
        // in x.
        scene.add(new WaveEnemy(-6000, -240, 1));
        scene.add(new WaveEnemy(-6600, -360, 1, 1));
        scene.add(new WaveEnemy(-7200, -240, 1));
        scene.add(new WaveEnemy(-7800, -360, 1, 1));
        scene.add(new WaveEnemy(-8400, -240, 1));
        scene.add(new WaveEnemy(-9000, -360, 1, 1));
        scene.add(new WaveEnemy(-9600, -240, 1));
        // The three missiles step x by -300 and y by -600, from -200 to -1400. Only the middle one
        // passes the extra 1.
        scene.add(new Missile(-10300, -200));
        scene.add(new Missile(-10600, -800, 1));
        scene.add(new Missile(-10900, -1400));

        scene.add(new WaveEnemy(-12400, -840, 1));
        scene.add(new WaveEnemy(-12800, -840, 1));
        scene.add(new WaveEnemy(-13200, -840, 1));
        scene.add(new WaveEnemy(-13600, -840, 1));
        scene.add(new WaveEnemy(-14000, -840, 1));
        scene.add(new WaveEnemy(-14400, -840, 1));
        scene.add(new WaveEnemy(-14800, -840, 1));

        // One column at x -15750 runs y from -1200 to -200 in steps of 200. It repeats the same
        // three items twice: a plain FloatingEnemy, one with the extra 1, then a shot.
        scene.add(new FloatingEnemy(-15750, -1200, 0));
        scene.add(new FloatingEnemy(-15750, -1000,  0, 1));
        scene.add(new SpecialShot(-15750, -800, 0, 0, 1));
        scene.add(new FloatingEnemy(-15750, -600, 0));
        scene.add(new FloatingEnemy(-15750, -400,  0, 1));
        scene.add(new SpecialShot(-15750, -200, 0, 0, 1));

        // These seven enemies copy the earlier row at y -840, shifted 4200 further left and using
        // the four-argument form.
        scene.add(new WaveEnemy(-16600, -840, 1, 1));
        scene.add(new WaveEnemy(-17000, -840, 1, 1));
        scene.add(new WaveEnemy(-17400, -840, 1, 1));
        scene.add(new WaveEnemy(-17800, -840, 1, 1));
        scene.add(new WaveEnemy(-18200, -840, 1, 1));
        scene.add(new WaveEnemy(-18600, -840, 1, 1));
        scene.add(new WaveEnemy(-19000, -840, 1, 1));

        // Here y goes from -240 to -600 and back, then holds at -180 for the final three.
        scene.add(new WaveEnemy(-20700, -240, 1));
        scene.add(new WaveEnemy(-21300, -360, 1, 1));
        scene.add(new WaveEnemy(-21900, -480, 1));
        scene.add(new WaveEnemy(-22500, -600, 1, 1));
        scene.add(new WaveEnemy(-23100, -480, 1));
        scene.add(new WaveEnemy(-23700, -360, 1, 1));
        scene.add(new WaveEnemy(-24300, -240, 1));
        scene.add(new WaveEnemy(-24900, -180, 1, 1));
        scene.add(new WaveEnemy(-25300, -180, 1, 1));
        scene.add(new WaveEnemy(-25700, -180, 1, 1));
    }

}
