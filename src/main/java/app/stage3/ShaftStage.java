/*
 * Builds a stage of FloatingEnemy formations. The constructor sets groundY and bounds to
 * -18000..0. buildStage lays a seven-row collision grid, then adds 29 enemies inside a plain block
 * scope. The third constructor argument is 0 or 1 for each enemy. Several formations repeat an
 * earlier shape shifted along x, with that argument flipped or the shape mirrored in y.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ShaftStage extends StageScene {

	public ShaftStage() {
		groundY = -200;
		bounds = new int[]{-18000, 0};
	}
	
	@Override
	public void buildStage(SyncList paramSyncList, SyncList objectList, GameHost paramStageScene) {
	    // The inherited buildCollisionGrid reads these rows in order; only the fourth row has a
	    // single value.
	    int[][] paramArrayOfInt = {{10, 2}, {8, 3}, {8, 2}, {2400}, {8, 3}, {8, 5}, {8, 3}};
		buildCollisionGrid(paramSyncList, paramArrayOfInt, false);
		{
		    FloatingEnemy floatingEnemy;
		    // Triangle of three with argument 0. The group at -5000 repeats this shape 2500
		    // further left, with y 300 greater and argument 1.
		    floatingEnemy = new FloatingEnemy(-2500.0D, -800.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-2700.0D, -700.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-2750.0D, -850.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-5000.0D, -500.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-5200.0D, -400.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-5250.0D, -550.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    // Three enemies with argument 1 at y -600, -1000 and -600 surround a centre enemy with
		    // argument 0 at (-7800, -800). The group at -10050 repeats this 2500 further left,
		    // with y 200 more negative.
		    floatingEnemy = new FloatingEnemy(-7550.0D, -600.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-7800.0D, -1000.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-8050.0D, -600.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-7800.0D, -800.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-10050.0D, -800.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-10300.0D, -1200.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-10550.0D, -800.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-10300.0D, -1000.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    // Two mirrored triangles at the same x: argument 0 at y -1200, -1400, -1200, and
		    // argument 1 at y -600, -400, -600.
		    floatingEnemy = new FloatingEnemy(-12800.0D, -1200.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-13100.0D, -1400.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-13400.0D, -1200.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-12800.0D, -600.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-13100.0D, -400.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-13400.0D, -600.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    // Three with argument 0, 400 to 450 apart on x, with y rising by 50 from -550 to -450.
		    floatingEnemy = new FloatingEnemy(-14500.0D, -550.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-14900.0D, -500.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-15350.0D, -450.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    // Repeats the mirrored pair from -12800, moved 3500 further left.
		    floatingEnemy = new FloatingEnemy(-16300.0D, -1200.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-16600.0D, -1400.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-16900.0D, -1200.0D, 0);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-16300.0D, -600.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-16600.0D, -400.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		    floatingEnemy = new FloatingEnemy(-16900.0D, -600.0D, 1);
		    paramStageScene.addSprite(floatingEnemy);
		}
	}
}
