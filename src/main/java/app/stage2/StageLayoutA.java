/*
 * Builds one stage layout. The constructor sets the inherited groundY and bounds fields.
 * buildStage, the only override, first passes a table of integer rows and the enemies list to the
 * inherited buildCollisionGrid. It then hands a fixed sequence of FloatingEnemy and SpecialShot
 * objects to the GameHost. Every object's x lies between -2500 and -22200, inside the -23900 to 0
 * range held in bounds, so placements run in the negative x direction from the origin.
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
public class StageLayoutA extends StageScene {
    /**
     * Runs before any buildStage call. bounds holds the far end first, then 0, so this stage spans
     * 23900 units of x.
     */
    public StageLayoutA() {
        groundY = -200;
        bounds = new int[]{-23900, 0};
    }

    @Override
    public void buildStage(SyncList enemies, SyncList items, GameHost parent) {
        // The table has 18 rows. Five of them hold a single value, 900 or 1200, and the other 13
        // are pairs of small numbers from 1 to 13. Rows are written in order, so a row added or
        // removed here changes every row index after it.
        buildCollisionGrid(enemies, new int[][]{
            {9,3},{900},{4,6},{4,3},{1200},
            {3,12},{900},{3,9},{3,3},{3,6},
            {9,3},{1200},{4,6},{7,9},{4,13},
            {1200},{7,4},{6,2}
        }, false);
        // The first group runs from x -2500 to -5100. It has six FloatingEnemy with third argument
        // 0 and two SpecialShot, and the objects come in pairs that share an x.
        parent.addObject(new FloatingEnemy(-2500.0, -800.0, 0));
        parent.addObject(new FloatingEnemy(-2500.0, -1100.0, 0));
        parent.addObject(new FloatingEnemy(-3100.0, -1200.0, 0));
        parent.addObject(new SpecialShot(-3100.0, -700.0, 0, 0));
        parent.addObject(new FloatingEnemy(-4500.0, -1000.0, 0));
        parent.addObject(new FloatingEnemy(-4500.0, -1200.0, 0));
        parent.addObject(new SpecialShot(-5100.0, -1400.0, 0, 0));
        parent.addObject(new FloatingEnemy(-5100.0, -800.0, 0));

        // Five objects are stacked at x -7950 with y 200 apart, from -1200 to -400. Three more
        // follow at x -9750, with y from -400 to -800.
        parent.addObject(new FloatingEnemy(-7950.0, -1200.0, 0));
        parent.addObject(new FloatingEnemy(-7950.0, -1000.0, 0));
        parent.addObject(new SpecialShot(-7950.0, -800.0, 0, 0));
        parent.addObject(new FloatingEnemy(-7950.0, -600.0, 0));
        parent.addObject(new SpecialShot(-7950.0, -400.0, 0, 0));
        parent.addObject(new SpecialShot(-9750.0, -400.0, 0, 0));
        parent.addObject(new FloatingEnemy(-9750.0, -600.0, 0, 0));
        parent.addObject(new SpecialShot(-9750.0, -800.0, 0, 0));

        // From here on, FloatingEnemy gets 1 as its third argument. This group climbs as x steps
        // by 300 from -11400 to -12600, while y moves from -500 to -1200.
        parent.addObject(new FloatingEnemy(-11400.0, -500.0, 1));
        parent.addObject(new FloatingEnemy(-11700.0, -600.0, 1));
        parent.addObject(new SpecialShot(-12000.0, -750.0, 0, 0));
        parent.addObject(new FloatingEnemy(-12300.0, -950.0, 1));
        parent.addObject(new SpecialShot(-12600.0, -1200.0, 0, 0));

        // Each FloatingEnemy here sits at y -1400, and each SpecialShot sits nearer zero, between
        // -300 and -800.
        parent.addObject(new FloatingEnemy(-15400.0, -1400.0, 1));
        parent.addObject(new SpecialShot(-15600.0, -600.0, 0, 0));
        parent.addObject(new FloatingEnemy(-16700.0, -1400.0, 1));
        parent.addObject(new SpecialShot(-16900.0, -800.0, 0, 0));
        parent.addObject(new FloatingEnemy(-17400.0, -1400.0, 1));
        parent.addObject(new SpecialShot(-17600.0, -800.0, 0, 0));
        parent.addObject(new FloatingEnemy(-18700.0, -1400.0, 1));
        parent.addObject(new FloatingEnemy(-19000.0, -1400.0, 1));
        parent.addObject(new FloatingEnemy(-19300.0, -1400.0, 1));
        parent.addObject(new SpecialShot(-20100.0, -300.0, 0, 0));

        // The last group has four FloatingEnemy, 400 apart in x and 100 apart in y. It ends at x
        // -22200, which is 1700 short of the -23900 bound.
        parent.addObject(new FloatingEnemy(-21000.0, -800.0, 1));
        parent.addObject(new FloatingEnemy(-21400.0, -900.0, 1));
        parent.addObject(new FloatingEnemy(-21800.0, -1000.0, 1));
        parent.addObject(new FloatingEnemy(-22200.0, -1100.0, 1));
    }
}
