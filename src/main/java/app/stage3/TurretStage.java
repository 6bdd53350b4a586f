/*
 * Builds a story-phase stage with a sixteen-row collision grid, 17 FloatingEnemy sprites and a
 * GunCharacter. The constructor sets groundLimitY, stageOffsetY and bounds -18000..0 before
 * calling setPhase. buildStage places the enemies from x -2500 to about -15200, then stores the
 * GunCharacter in mineView and adds it to the scene.
 */
package app.stage3;

import app.base.StageScene;
import app.boss.GunCharacter;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class TurretStage extends StageScene {
	public TurretStage() {
		groundLimitY = -200;
		stageOffsetY = MODE_INTRO;
		bounds = new int[]{-18000, 0};
		setPhase(StageScene.MODE_STORY);
	}
	
	@Override
	public void buildStage(SyncList paramSyncList, SyncList objectList, GameHost paramStageScene) {
		// The inherited buildCollisionGrid reads these rows in order; each row holds one or two
		// values.
		int[][] paramArrayOfInt = { { 6, 3 }, { 1100 }, { 5, 4 }, { 1500 }, { 5, 3 }, { 6, 2 }, { 6, 3 }, { 1200 }, { 1, 12 }, { 3, 3 }, { 6, 4 }, { 1, 15 }, { 2, 2 }, { 1, 13 }, { 800 }, { 8, 4 } };
		buildCollisionGrid(paramSyncList, paramArrayOfInt, false);
	    FloatingEnemy floatingEnemy;
	    // Enemies come singly or in small clusters: one at -2500, a pair at -4500 and -4900, two
	    // stacked at -6300, and a third at -7100.
	    floatingEnemy = new FloatingEnemy(-2500.0D, -600.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-4500.0D, -700.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-4900.0D, -1100.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-6300.0D, -1200.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-6300.0D, -600.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-7100.0D, -900.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    // Loose cluster of five between x -9000 and -9600, with y between -1010 and -1300.
	    floatingEnemy = new FloatingEnemy(-9000.0D, -1300.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-9200.0D, -1140.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-9300.0D, -1240.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-9500.0D, -1010.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-9600.0D, -1190.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-12100.0D, -600.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    // Near-vertical column of five, with x within -15160..-15230 and y from -300 to -910.
	    floatingEnemy = new FloatingEnemy(-15200.0D, -300.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-15220.0D, -470.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-15230.0D, -610.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-15160.0D, -740.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    floatingEnemy = new FloatingEnemy(-15190.0D, -910.0D, 0);
	    paramStageScene.addSprite(floatingEnemy);
	    // The GunCharacter sits at x -1100, near the right end of bounds; the same object becomes
	    // mineView and a scene sprite.
	    mineView = new GunCharacter(-1100.0D, -280.0D, false);
	    paramStageScene.addSprite(mineView);
	}
}
