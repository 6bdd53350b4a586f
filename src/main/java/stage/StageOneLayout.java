/*
 * Builds a fixed stage layout spanning x from 0 to -26000. buildStage first passes a row table to
 * buildCollisionGrid, then adds enemies group by group with x growing more negative. No position
 * depends on input or randomness, so every build gives the same layout.
 */
package stage;

import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;
import app.enemy.FishEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;

public class StageOneLayout extends StageScene {

    public StageOneLayout() {
        // Two-value range; every enemy below lies between these, the farthest at -25200.
        bounds = new int[]{-26000, 0};
    }

    @Override
    public void buildStage(SyncList stageElemets, SyncList background, GameHost scene) {
        // Rows are either pairs or the single values 1200 and 900; the table is passed only to
        // buildCollisionGrid, so its encoding lives there.
        buildCollisionGrid(stageElemets, new int[][]{
                {8,3}, {4,8}, {4,4}, {4,8}, {1200}, {4,7}, {4,11}, {4,15}, {1200}, {15,17},{1200}, 
                {2,7}, {900}, {2,12}, {900}, {2,6}, {900}, {2,14}, {900}, {2,5}, {900}, {2,7}, {4,2},
        }, false);

        scene.add(new SpecialShot(-1800, -1400, 1, 0));
        scene.add(new FloatingEnemy(-2700, -1100, 1));
        scene.add(new FishEnemy(-2400, -540, 0));
        scene.add(new FishEnemy(-3600, -300, 0));

        scene.add(new SpecialShot(-4200, -1400, 1, 0));
        scene.add(new FloatingEnemy(-5100, -1100, 1));
        scene.add(new FishEnemy(-4800, -540, 0));

        scene.add(new SpecialShot(-6000, -240, 1, 0));
        scene.add(new FishEnemy(-7200, -480, 0));
        scene.add(new FloatingEnemy(-7800, -1200, 1));
        scene.add(new FishEnemy(-8400, -720, 0));

        scene.add(new SpecialShot(-9000, -1300, 1, 0));
        scene.add(new FishEnemy(-9600, -960, 0));
        scene.add(new FloatingEnemy(-10200, -1400, 1));
        scene.add(new FloatingEnemy(-11900, -1400, 1));

        // Alternates SpecialShot and FloatingEnemy every 400 units at y -1400: five shots from
        // -12300 to -15500, with four floaters between them.
        scene.add(new SpecialShot(-12300, -1400, 1, 0));
        scene.add(new FloatingEnemy(-12700, -1400, 1));
        scene.add(new SpecialShot(-13100, -1400, 1, 0));
        scene.add(new FloatingEnemy(-13500, -1400, 1));
        scene.add(new SpecialShot(-13900, -1400, 1, 0));
        scene.add(new FloatingEnemy(-14300, -1400, 1));
        scene.add(new SpecialShot(-14700, -1400, 1, 0));
        scene.add(new FloatingEnemy(-15100, -1400, 1));
        scene.add(new SpecialShot(-15500, -1400, 1, 0));

        scene.add(new FishEnemy(-17400, -480, 0));
        scene.add(new FishEnemy(-18900, -780, 0));
        scene.add(new FishEnemy(-20400, -420, 0));
        scene.add(new FishEnemy(-21900, -900, 0));

        // These share x with the fish above (shots at -17400 and -18900, floaters at -20400 and
        // -21900), so each of those columns stacks two enemies.
        scene.add(new SpecialShot(-17400, -1400, 1, 0));
        scene.add(new SpecialShot(-18150, -1100, 1, 0));
        scene.add(new SpecialShot(-18900, -1400, 1, 0));
        scene.add(new FloatingEnemy(-20400, -1400, 1));
        scene.add(new SpecialShot(-21150, -1100, 1, 0));
        scene.add(new FloatingEnemy(-21900, -1400, 1));
        scene.add(new SpecialShot(-22800, -850, 1, 0));
        scene.add(new SpecialShot(-23300, -850, 1, 0));
        scene.add(new FloatingEnemy(-23800, -800, 1));
        scene.add(new FloatingEnemy(-24300, -900, 1));

        // The last pair ends 800 short of the -26000 bound.
        scene.add(new SpecialShot(-24800, -1100, 1, 0));
        scene.add(new SpecialShot(-25200, -1400, 1, 0));
    }
}
