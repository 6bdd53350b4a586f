/*
 * Defines a level whose x range runs from -25000 up to 0, the same figure as the 総幅 25000 note in
 * buildStage. The constructor only fixes that range. buildStage hands a table of integer rows to
 * the inherited buildCollisionGrid on the sub effect layer and then registers every enemy with the
 * GameHost through addSprite; the main effect layer is not used. Every y is written as a -1300
 * base plus an offset, so an offset of 800 gives -500.
 */
package app.stage2;

import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageCave extends StageScene {
    public StageCave() {
        // Lower and upper x limits; every sprite below sits between -2000 and -24500, inside this
        // range.
        bounds = new int[] {-25000, 0};
    }

    /**
     * The table mixes two-value rows such as {3, 6} with one-value rows such as {1200}; how each
     * shape is read is decided by buildCollisionGrid, and the false flag is passed through
     * unchanged.
     */
    @Override
    public void buildStage(SyncList effectLayer_sub, SyncList effectLayer_main, GameHost stage) {
        //総幅 25000
        buildCollisionGrid(effectLayer_sub,
                new int[][] {
                        {9, 3}, {3, 6}, {3, 13}, {1200},
                        {3, 2}, {1200},
                        {3, 12}, {1200},
                        {3, 4}, {3, 10}, {3, 7}, {6, 3}, {900},
                        {5, 8}, {6, 15}, {1200},
                        {5, 4}, {1200},
                        {4, 7}, {8, 3}
                }, false);

        // Opening group: FloatingEnemy and SpecialShot alternate every 200 x units from -2000 to
        // -2800 while y goes from -500 to -1100.
        stage.addSprite(new FloatingEnemy(-2000, -1300+ 800, 0));
        stage.addSprite(new SpecialShot(-2200, -1300+750, 0, 0));
        stage.addSprite(new FloatingEnemy(-2400, -1300+650, 0));
        stage.addSprite(new SpecialShot(-2600, -1300+500, 0, 0));
        stage.addSprite(new FloatingEnemy(-2800, -1300+200, 0));
        // Five enemies from -4200 to -5000 with offsets rising 300 to 900, so y goes -1000 to
        // -400; the two Missiles at -4600 are added after them, so the calls are not in x order.
        stage.addSprite(new FloatingEnemy(-4200, -1300+300, 1));
        stage.addSprite(new FloatingEnemy(-4400, -1300+600, 1));
        stage.addSprite(new FloatingEnemy(-4600, -1300+750, 1));
        stage.addSprite(new FloatingEnemy(-4800, -1300+850, 1));
        stage.addSprite(new FloatingEnemy(-5000, -1300+900, 1));
        stage.addSprite(new Missile(-4600, -1300+ 300));
        stage.addSprite(new Missile(-4600, -1300+ 800));
        // Mirrors the previous five offsets in reverse: 900 down to 300.
        stage.addSprite(new SpecialShot(-6100, -1300+ 900, 1, 0));
        stage.addSprite(new SpecialShot(-6300, -1300+ 850, 1, 0));
        stage.addSprite(new SpecialShot(-6500, -1300+ 750, 1, 0));
        stage.addSprite(new SpecialShot(-6700, -1300+ 600, 1, 0));
        stage.addSprite(new SpecialShot(-6900, -1300+ 300, 1, 0));
        // Each SpecialShot sits 100 x units past a FloatingEnemy, and both offsets fall by 50 per
        // step, so every pair stays 300 apart in y (500 and 800, then 450 and 750).
        stage.addSprite(new FloatingEnemy(-8600, -1300+ 500, 1));
        stage.addSprite(new SpecialShot(-8700, -1300+ 800, 1, 0));
        stage.addSprite(new FloatingEnemy(-8900, -1300+ 450, 1));
        stage.addSprite(new SpecialShot(-9000, -1300+ 750, 1, 0));
        stage.addSprite(new FloatingEnemy(-9200, -1300+ 400, 1));
        stage.addSprite(new SpecialShot(-9300, -1300+ 700, 1, 0));
        stage.addSprite(new FloatingEnemy(-9500, -1300+ 350, 1));
        stage.addSprite(new SpecialShot(-9600, -1300+ 650, 1, 0));
        stage.addSprite(new FloatingEnemy(-9800, -1300+ 300, 1));
        stage.addSprite(new SpecialShot(-9900, -1300+ 600, 1, 0));
        // Missiles 600 x units apart, climbing from y -900 to -300.
        stage.addSprite(new Missile(-11500, -1300+ 400));
        stage.addSprite(new Missile(-12100, -1300+ 700));
        stage.addSprite(new Missile(-12700, -1300+1000));
        stage.addSprite(new FloatingEnemy(-15000, -1300+ 350, 1));
        stage.addSprite(new SpecialShot(-15300, -1300+ 250, 1, 0));
        stage.addSprite(new FloatingEnemy(-15600, -1300+ 400, 1));
        stage.addSprite(new SpecialShot(-15900, -1300+ 600, 1, 0));
        // Offsets alternate 0 and -100, giving y -1300 and -1400.
        stage.addSprite(new SpecialShot(-16700, -1300+ 0, 1, 0));
        stage.addSprite(new SpecialShot(-17000, -1300+ -100, 1, 0));
        stage.addSprite(new SpecialShot(-17300, -1300+ 0, 1, 0));
        stage.addSprite(new SpecialShot(-17600, -1300+ -100, 1, 0));

        // Nine shots every 400 x units; offsets fall 1000, 700, 550, 450 to 400 at -19900 and rise
        // back symmetrically, giving a dip from y -300 to -900.
        stage.addSprite(new SpecialShot(-18300, -1300+ 1000, 1, 0));
        stage.addSprite(new SpecialShot(-18700, -1300+ 700, 1, 0));
        stage.addSprite(new SpecialShot(-19100, -1300+ 550, 1, 0));
        stage.addSprite(new SpecialShot(-19500, -1300+ 450, 1, 0));
        stage.addSprite(new SpecialShot(-19900, -1300+ 400, 1, 0));
        stage.addSprite(new SpecialShot(-20300, -1300+ 450, 1, 0));
        stage.addSprite(new SpecialShot(-20700, -1300+ 550, 1, 0));
        stage.addSprite(new SpecialShot(-21100, -1300+ 700, 1, 0));
        stage.addSprite(new SpecialShot(-21500, -1300+ 1000, 1, 0));
        // Both Missiles share x -21000, between the last two shots of the dip.
        stage.addSprite(new Missile(-21000, -1300+1000));
        stage.addSprite(new Missile(-21000, -1300+400));
        // Final five shots every 400 x units with scattered offsets instead of a smooth curve.
        stage.addSprite(new SpecialShot(-22900, -1300+300, 1, 0));
        stage.addSprite(new SpecialShot(-23300, -1300+700, 1, 0));
        stage.addSprite(new SpecialShot(-23700, -1300+100, 1, 0));
        stage.addSprite(new SpecialShot(-24100, -1300+800, 1, 0));
        stage.addSprite(new SpecialShot(-24500, -1300+400, 1, 0));
    }
}
