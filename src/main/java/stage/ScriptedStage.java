/*
 * Builds a story-phase level. The constructor fixes the ground limit, the intro offset, the x span
 * and the phase. buildStage builds the collision grid and then places only floating enemies plus
 * one player unit.
 */
package stage;

import app.base.StageScene;
import app.boss.PlayerUnit;
import app.enemy.FloatingEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * 位置を固定しているステージ
 *
 */
public class ScriptedStage extends StageScene {

	public ScriptedStage() {
		groundLimitY = -200;
		stageOffsetY = MODE_INTRO;
		bounds = new int[] {-21000, 0};
		// All fields are assigned before setPhase(MODE_STORY) runs, so they already hold these
		// values when the phase changes.
		setPhase(MODE_STORY);
	}

	@Override
	public void buildStage(SyncList list, SyncList backs, GameHost mc) {
		buildCollisionGrid(list, new int[][] {
			{11, 3,},
			{900}, {3, 5}, {5, 7}, {4, 2},
			{900}, {4, 2}, {3,11}, {3, 3},
			{900}, {4, 3}, {5, 5}, {5, 7}, {900}, {3,14},
			{900}, {3, 3}, {3, 7}, {3,11}
		}, false);
		GameHost stage = mc;
		FloatingEnemy rf;
		// Each enemy uses the three-argument constructor with 0, and most come in pairs or triples
		// that share one x, e.g. three at -16650 with y -200, -500 and -800.
		rf = new FloatingEnemy(-2500, -600, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-2900, -1400, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-4800, -700, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-5200, -1300, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-7100, -600, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-7500, -1400, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-9000, -400, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-9000, -700, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-10500, -400, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-10500, -700, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-12200, -1400, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-12600, -1000, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-13000, -1400, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-15000, -1000, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-15400, -1200, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-15800, -1400, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-16650, -200, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-16650, -500, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-16650, -800, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-18450, -200, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-18450, -500, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-18450, -800, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-19350, -400, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-19550, -600, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-20250, -700, 0);
		stage.addSprite(rf);
		rf = new FloatingEnemy(-20250, -900, 0);
		stage.addSprite(rf);
		// -11*100.0 evaluates to the double -1100.0. The unit is stored in the inherited mineView
		// field and also added to the host, so both refer to the same object.
		mineView = new PlayerUnit(-11*100.0, -280.0, false);
		stage.addSprite(mineView);
	}
}
