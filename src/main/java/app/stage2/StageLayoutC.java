/*
 * Builds a stage layout made only of SpecialShot and FloatingEnemy objects. The constructor sets
 * only bounds. buildStage passes a 14-row table and the enemies list to buildCollisionGrid, then
 * adds small groups of objects to the GameHost. Every x lies between -2400 and -21750, inside the
 * -23500 to 0 bounds.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * 地形と敵の配置。
 */
public class StageLayoutC extends StageScene {
    /**
     * Only bounds is set here, so every other inherited field keeps the value StageScene gives it.
     */
    public StageLayoutC() {
        bounds = new int[]{-23500, 0};
    }

    @Override
    public void buildStage(SyncList enemies, SyncList items, GameHost parent) {
        // Five rows hold a single value: 900, 900, 1800, 2100 and 1200. The last four rows all
        // start with 3, and their second value falls by 3 each time: 12, 9, 6, 3.
        buildCollisionGrid(enemies, new int[][]{
            {9,3},{900},{7,3},{900},{6,3},{1800},
            {11,15},{2100},{8,3},{1200},{3,12},{3,9},{3,6},{3,3}
        }, false);
        // Each step moves x by -400 and y by -200, from (-2400, -600) to (-3600, -1200).
        parent.addObject(new SpecialShot(-2400.0, -600.0, 1, 0));
        parent.addObject(new SpecialShot(-2800.0, -800.0, 1, 0));
        parent.addObject(new SpecialShot(-3200.0, -1000.0, 1, 0));
        parent.addObject(new SpecialShot(-3600.0, -1200.0, 1, 0));

        // In this group y does not change in one direction: it goes -900, -700, -1300, -1100.
        parent.addObject(new SpecialShot(-5200.0, -900.0, 1, 0));
        parent.addObject(new SpecialShot(-5600.0, -700.0, 1, 0));
        parent.addObject(new SpecialShot(-6000.0, -1300.0, 1, 0));
        parent.addObject(new SpecialShot(-6400.0, -1100.0, 1, 0));

        // Three FloatingEnemy sit on y -300, 300 apart in x.
        parent.addObject(new FloatingEnemy(-8100.0, -300.0, 1));
        parent.addObject(new FloatingEnemy(-8400.0, -300.0, 1));
        parent.addObject(new FloatingEnemy(-8700.0, -300.0, 1));

        parent.addObject(new SpecialShot(-10000.0, -1400.0, 1, 0));
        parent.addObject(new SpecialShot(-10300.0, -1400.0, 1, 0));
        parent.addObject(new SpecialShot(-10600.0, -1400.0, 1, 0));

        parent.addObject(new FloatingEnemy(-11200.0, -1400.0, 1));
        parent.addObject(new SpecialShot(-11800.0, -1400.0, 1, 0));
        parent.addObject(new SpecialShot(-12100.0, -1400.0, 1, 0));
        parent.addObject(new SpecialShot(-12400.0, -1400.0, 1, 0));

        // Here y moves toward zero as x grows more negative: -700, -500, -300, -200.
        parent.addObject(new SpecialShot(-13500.0, -700.0, 1, 0));
        parent.addObject(new SpecialShot(-13900.0, -500.0, 1, 0));
        parent.addObject(new SpecialShot(-14300.0, -300.0, 1, 0));
        parent.addObject(new SpecialShot(-14700.0, -200.0, 1, 0));

        // Four objects form a diamond centred near (-16700, -800), with the FloatingEnemy at three
        // corners and the SpecialShot at the fourth.
        parent.addObject(new FloatingEnemy(-16400.0, -800.0, 1));
        parent.addObject(new FloatingEnemy(-16700.0, -1200.0, 1));
        parent.addObject(new FloatingEnemy(-16700.0, -400.0, 1));
        parent.addObject(new SpecialShot(-16900.0, -800.0, 1, 0));

        // The pairs repeat every 900 in x. Each pair is a SpecialShot at y -1400 and, 200 further,
        // a FloatingEnemy whose y rises by 180 per pair: -1000, -820, -640, -460. These
        // FloatingEnemy pass 0 as their third argument, where the rest of this method passes 1.
        parent.addObject(new SpecialShot(-18850.0, -1400.0, 1, 0));
        parent.addObject(new FloatingEnemy(-19050.0, -1000.0, 0));
        parent.addObject(new SpecialShot(-19750.0, -1400.0, 1, 0));
        parent.addObject(new FloatingEnemy(-19950.0, -820.0, 0));
        parent.addObject(new SpecialShot(-20650.0, -1400.0, 1, 0));
        parent.addObject(new FloatingEnemy(-20850.0, -640.0, 0));
        parent.addObject(new SpecialShot(-21550.0, -1400.0, 1, 0));
        parent.addObject(new FloatingEnemy(-21750.0, -460.0, 0));
    }
}
