/*
 * Builds a stage layout that ends with a UfoBoss. The constructor sets the ground limit, the
 * vertical offset, the x extent of 0 to -26000 and the starting phase. buildStage fills the
 * terrain table and then adds floating enemies, shots and missiles in clusters. The boss is
 * created last, stored in the inherited mineView field and added to the scene. SpecialShot and
 * Missile are built here with shorter argument lists than elsewhere.
 */
package stage;

import app.base.StageScene;
import app.boss.UfoBoss;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageTwo4 extends StageScene {
    
    public StageTwo4() {
        super();
        // These assignments override what StageScene sets. stageOffsetY takes the MODE_INTRO
        // constant, while the phase is set separately through setPhase with MODE_STORY once bounds
        // is in place.
        groundLimitY = -200;
        stageOffsetY = MODE_INTRO;
        bounds = new int[] { -26000, 0 };
        setPhase(MODE_STORY);
    }

    /**
     * The terrain rows here are either two-element arrays or single values of 900 or 1200, with no
     * empty rows.
     */
    @Override
    public void buildStage(SyncList collisionGrid, SyncList objects,
            GameHost scene) {
        // 地形データ
        buildCollisionGrid(collisionGrid, new int[][] {
                { 9, 3 }, { 1200 }, { 4, 4 }, { 4, 11 }, { 4, 4 }, { 1200 }, { 4, 4 }, { 4, 12 }, { 900 },
                { 3, 3 }, { 4, 15 }, { 1200 }, { 2, 2 }, { 1200 }, { 3, 15 }, { 1200 }, { 4, 6 }, { 7, 3 },
                { 5, 7 }, { 3, 16 }, { 900 }, { 4, 3 } }, false);

        // FloatingEnemy takes x, y and one int, which is 0 or 1 and the same for every enemy in a
        // group.
        scene.addObject(new FloatingEnemy(-2200.0, -600.0, 0));
        scene.addObject(new FloatingEnemy(-2500.0, -1000.0, 0));
        scene.addObject(new FloatingEnemy(-2800.0, -1400.0, 0));

        // SpecialShot takes four arguments here. The third is 1 for the low rows at y -500, -350
        // and -300 and 0 everywhere else.
        scene.addObject(new SpecialShot(-3700.0, -1400.0, 0, 0));
        scene.addObject(new SpecialShot(-4100.0, -1400.0, 0, 0));
        scene.addObject(new SpecialShot(-4500.0, -1400.0, 0, 0));

        scene.addObject(new FloatingEnemy(-5800.0, -1400.0, 0));
        scene.addObject(new SpecialShot(-6200.0, -1100.0, 0, 0));
        scene.addObject(new FloatingEnemy(-6600.0, -900.0, 0));
        scene.addObject(new Missile(-7500.0, -1000.0));

        scene.addObject(new FloatingEnemy(-8400.0, -900.0, 1));
        scene.addObject(new FloatingEnemy(-8700.0, -1100.0, 1));
        scene.addObject(new FloatingEnemy(-9000.0, -1300.0, 1));

        scene.addObject(new SpecialShot(-10900.0, -500.0, 1, 0));
        scene.addObject(new SpecialShot(-11300.0, -500.0, 1, 0));
        scene.addObject(new SpecialShot(-11700.0, -500.0, 1, 0));
        scene.addObject(new Missile(-11100.0, -500.0));

        scene.addObject(new SpecialShot(-12500.0, -1400.0, 0, 0));
        scene.addObject(new FloatingEnemy(-12900.0, -1400.0, 0));
        scene.addObject(new SpecialShot(-13300.0, -1400.0, 0, 0));

        scene.addObject(new FloatingEnemy(-13900.0, -300.0, 1));
        scene.addObject(new FloatingEnemy(-14300.0, -300.0, 1));
        
        scene.addObject(new Missile(-15000.0, -1100.0));
        scene.addObject(new SpecialShot(-15700.0, -300.0, 1, 0));
        scene.addObject(new SpecialShot(-16100.0, -300.0, 1, 0));
        scene.addObject(new Missile(-15900.0, -800.0));

        scene.addObject(new FloatingEnemy(-16950.0, -1200.0, 0));
        // The shots dip from y -1400 to -800 and climb back symmetrically, with three
        // FloatingEnemy at y -750 between the two halves.
        scene.addObject(new SpecialShot(-17400.0, -1400.0, 0, 0));
        scene.addObject(new SpecialShot(-17800.0, -1100.0, 0, 0));
        scene.addObject(new SpecialShot(-18200.0, -900.0, 0, 0));
        scene.addObject(new SpecialShot(-18600.0, -800.0, 0, 0));
        scene.addObject(new FloatingEnemy(-19000.0, -750.0, 0));
        scene.addObject(new FloatingEnemy(-19400.0, -750.0, 0));
        scene.addObject(new FloatingEnemy(-19800.0, -750.0, 0));
        scene.addObject(new SpecialShot(-20200.0, -800.0, 0, 0));
        scene.addObject(new SpecialShot(-20600.0, -900.0, 0, 0));
        scene.addObject(new SpecialShot(-21000.0, -1100.0, 0, 0));
        scene.addObject(new SpecialShot(-21400.0, -1400.0, 0, 0));

        scene.addObject(new FloatingEnemy(-22600.0, -600.0, 1));
        scene.addObject(new FloatingEnemy(-22900.0, -800.0, 1));
        scene.addObject(new FloatingEnemy(-23200.0, -1000.0, 1));

        scene.addObject(new Missile(-24400.0, -400.0));
        scene.addObject(new SpecialShot(-24900.0, -350.0, 1, 0));
        scene.addObject(new SpecialShot(-25300.0, -350.0, 1, 0));

        // The boss is placed at x -1100, near the start of the range rather than its far end, with
        // false as its third argument. Its reference is stored in mineView before it is added to
        // the scene.
        mineView = new UfoBoss(-1100.0, -280.0, false);
        scene.addObject(mineView);
    }

}
