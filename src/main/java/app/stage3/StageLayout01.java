/*
 * Builds one stage layout. The constructor sets the inherited bounds. buildStage first passes a
 * terrain table and objArray1 to the inherited buildCollisionGrid, then adds a fixed list of
 * shots, enemies, missiles and one energy item to the GameHost. Every x coordinate is an offset
 * from a multiple of stepWidth, so changing stepWidth moves the terrain table's single-value rows
 * and every placement together. objArray2 is not read here.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageLayout01 extends StageScene {
    public StageLayout01() {
        // The two values bracket every x placed below: the rightmost object sits at -2500 and the
        // leftmost at -23400.
        bounds = new int[]{-25300, 0};
    }

    @Override
    public void buildStage(SyncList objArray1, SyncList objArray2, GameHost scene) {

        int stepWidth = 2700;
        // Rows hold either two numbers or one. The single values are stepWidth, stepWidth - 300
        // and stepWidth + 300 (2700, 2400, 3000), so they follow any change to stepWidth while the
        // pairs do not. How each form is read is up to buildCollisionGrid.
        int[][] heights = {
                {8, 3},
                {10, 2},
                {8, 3},
                {stepWidth},
                {7, 6},
                {stepWidth - 300},
                {10, 13},
                {stepWidth + 300},
                {7, 5},
                {11, 3},
        };
        buildCollisionGrid(objArray1, heights, false);
        // The condition is constant, so the block always runs; it only groups the placement code.
        if (true) {
            //スペシャルショットのストリーム
            scene.addObject(new SpecialShot(0 - stepWidth + 200, -800, 1, 0, 1));
            // Placements count left from -stepWidth: the shot above lands at -2700 + 200 = -2500,
            // and later entries move further left.
            scene.addObject(new SpecialShot(0 - stepWidth - 300, -600, 1, 0, 1));
            scene.addObject(new FloatingEnemy(0 - stepWidth - 700, -1300, 1, 1));

            scene.addObject(new SpecialShot(0 - stepWidth - 900, -500, 1, 0, 1));
            scene.addObject(new SpecialShot(0 - stepWidth - 1400, -1100, 1, 0, 1));

            scene.addObject(new FloatingEnemy(0 - stepWidth - 1900, -900,1, 1));
            scene.addObject(new SpecialShot(0 - stepWidth - 2400, -600, 1, 0, 1));

            // These six use the three-argument FloatingEnemy constructor, alternating y between
            // -400 and -1400 every 300 units from x -5600 to -7100.
            scene.addObject(new FloatingEnemy(0 - stepWidth - 2900, -400, 0));
            scene.addObject(new FloatingEnemy(0 - stepWidth - 3200, -1400, 0));
            scene.addObject(new FloatingEnemy(0 - stepWidth - 3500, -400, 0));
            scene.addObject(new FloatingEnemy(0 - stepWidth - 3800, -1400, 0));
            scene.addObject(new FloatingEnemy(0 - stepWidth - 4100, -400, 0));
            scene.addObject(new FloatingEnemy(0 - stepWidth - 4400, -1400, 0));

            //誘導弾
            scene.addObject(new Missile(0 - stepWidth - 5500, -400, 1));
            // Both missiles share x = -2700 - 5500 = -8200.
            scene.addObject(new Missile(0 - stepWidth - 5500, -1100, 1));

            // -8100 - 2100 = -10200, with one shot at y -700 and one at y -1100; the next pair
            // sits 400 further left at -10600.
            scene.addObject(new SpecialShot(0 - stepWidth * 3 - 2100, -700, 1, 0, 1));
            scene.addObject(new SpecialShot(0 - stepWidth * 3 - 2100, -1100, 1, 0, 1));

            scene.addObject(new SpecialShot(0 - stepWidth * 3 - 2500, -700, 1, 0, 1));
            scene.addObject(new SpecialShot(0 - stepWidth * 3 - 2500, -1100, 1, 0, 1));

            // Seven enemies form a diagonal from (-12400, -200) to (-14200, -1400), each one 300
            // further left and 200 more negative in y.
            scene.addObject( new FloatingEnemy( 0-stepWidth*5 + 1100, -200,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*5 + 800, -400,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*5 + 500, -600,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*5 + 200, -800,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*5 - 100, -1000,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*5 - 400, -1200,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*5 - 700, -1400,0,1));

            scene.addObject(new EnergyItem( 0-stepWidth*5 - 100, -300));

            // Five enemies sit in a row at y -1200 from -15200 to -16800, spaced 400 apart.
            scene.addObject( new FloatingEnemy( 0-stepWidth*6 + 1000, -1200,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*6 + 600, -1200,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*6 + 200, -1200,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*6 - 200, -1200,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*6 - 600, -1200,0,1));

            // Both missiles share x = -18900 - 100 = -19000.
            scene.addObject( new Missile(0-stepWidth*7 - 100 , -600, 1));
            scene.addObject( new Missile(0-stepWidth*7 - 100 , -1400, 1));

            // Pairs at y -1000 and -600 repeat every 400 from -20900 to -22100, with the four- and
            // three-argument constructors alternating in a checkerboard.
            scene.addObject( new FloatingEnemy( 0-stepWidth*7 - 2000, -1000,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*7 - 2000, -600,0));
            scene.addObject( new FloatingEnemy( 0-stepWidth*7 - 2400, -1000,0));
            scene.addObject( new FloatingEnemy( 0-stepWidth*7 - 2400, -600,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*7 - 2800, -1000,0,1));
            scene.addObject( new FloatingEnemy( 0-stepWidth*7 - 2800, -600,0));
            scene.addObject( new FloatingEnemy( 0-stepWidth*7 - 3200, -1000,0));
            scene.addObject( new FloatingEnemy( 0-stepWidth*7 - 3200, -600,0,1));

            // Both shots sit at x -22500; this call passes five arguments and the next passes
            // four.
            scene.addObject( new SpecialShot(0-stepWidth*7 - 3600, -1000,0,0,1));
            scene.addObject( new SpecialShot(0-stepWidth*7 - 3600, -600,0,0));

            // These three are the leftmost objects, between -23000 and -23400.
            scene.addObject( new FloatingEnemy(0-stepWidth*8 - 1400, -1200,0,1));
            scene.addObject( new FloatingEnemy(0-stepWidth*8 - 1500, -800,0,1));
            scene.addObject( new FloatingEnemy(0-stepWidth*8 - 1800, -1400,0,1));

        }
    }
}
