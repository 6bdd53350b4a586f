/*
 * Builds a stage of FloatingEnemy formations. The constructor only sets bounds to -18200..0.
 * buildStage lays a nine-row collision grid, then places 34 FloatingEnemy sprites, all with third
 * argument 0, in formations spaced along the x range. It neither calls setPhase nor sets any
 * ground field, so those keep their inherited values.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ScrollStage extends StageScene {
	public ScrollStage() {
		bounds = new int[]{-18200, 0};
	}
	
	@Override
	public void buildStage(SyncList paramSyncList, SyncList objectList, GameHost paramStageScene) {		
	    // The inherited buildCollisionGrid reads these rows in order; one-value rows alternate
	    // with two-value rows.
	    int[][] paramArrayOfInt = {{14, 3}, {800}, {12, 4}, {3600}, {8, 15}, {1900}, {2, 15}, {700}, {6, 2}};
	    buildCollisionGrid(paramSyncList, paramArrayOfInt, false);

	    FloatingEnemy floatingEnemy;
	    // Four groups of three follow, each 400 apart on x, with y stepping by 100 or 200: -600 to
	    // -800 at -2500, -1100 to -900 at -4400, -500 to -900 at -6300, and -1300 to -900 at
	    // -8200.
	    floatingEnemy = new FloatingEnemy(-2500.0D, -600.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-2900.0D, -700.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-3300.0D, -800.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-4400.0D, -1100.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-4800.0D, -1000.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-5200.0D, -900.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-6300.0D, -500.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-6700.0D, -700.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-7100.0D, -900.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-8200.0D, -1300.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-8600.0D, -1100.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-9000.0D, -900.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    // Five in a flat row at y -200, 300 apart.
	    floatingEnemy = new FloatingEnemy(-10100.0D, -200.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-10400.0D, -200.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-10700.0D, -200.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-11000.0D, -200.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-11300.0D, -200.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    // Five more in a flat row at y -1400, 300 apart.
	    floatingEnemy = new FloatingEnemy(-12400.0D, -1400.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-12700.0D, -1400.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-13000.0D, -1400.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-13300.0D, -1400.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-13600.0D, -1400.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    // Chevron of five: x goes out from -14700 to -15500 and back while y steps by 200 from
	    // -1200 to -400, so two x values repeat at different heights.
	    floatingEnemy = new FloatingEnemy(-14700.0D, -1200.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-15100.0D, -1000.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-15500.0D, -800.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-15100.0D, -600.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-14700.0D, -400.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    // Diagonal of seven, each one 200 further left and 200 more negative in y, ending at
	    // (-17900, -1400) just inside bounds.
	    floatingEnemy = new FloatingEnemy(-16700.0D, -200.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-16900.0D, -400.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-17100.0D, -600.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-17300.0D, -800.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-17500.0D, -1000.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-17700.0D, -1200.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-17900.0D, -1400.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	}
}
