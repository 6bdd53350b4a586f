/*
 * Lays out a fixed 25700-unit stage. buildStage builds the terrain from a row table and then adds
 * floaters, special shots, missiles and one energy item at set coordinates.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LevelLayoutTwo extends StageScene {
	public LevelLayoutTwo() {
		// The left end is -25700; the last enemy sits at -24150.
		bounds = new int[]{-25700, 0};
	}

	@Override
	public void buildStage(SyncList list, SyncList decorations, GameHost stageScene) {
	    // Three {1500} rows split the pairs into four runs of five, between an opening {9, 3} and
	    // a closing {4, 3}.
	    final int level[][] = {
				{9, 3},
				{3,6},{3,4},{3,6},{3,4},{3,6},
				{1500},
				{3, 11}, {3, 8}, {3, 11}, {3, 8}, {3, 11}, 
				{1500},	
				{3,6},{3,4},{3,6},{3,4},{3,6},
				{1500},
				{3, 11}, {3, 8}, {3, 11}, {3, 8}, {3, 11}, 
				{4, 3}
			};
		buildCollisionGrid(list, level, false);

		// 最初の雑魚
		stageScene.addObject(new FloatingEnemy(-2550, -600, 0));
		// Floaters step about 900 units left from -2550, alternating y -600 and -480.
		stageScene.addObject(new FloatingEnemy(-3450, -480, 0));
		stageScene.addObject(new FloatingEnemy(-4300, -600, 0));
		stageScene.addObject(new FloatingEnemy(-5200, -480, 0));
		stageScene.addObject(new FloatingEnemy(-6100, -600, 0, 1));
		// Floaters at y -900 alternate with special shots at -720, about 900 units apart, with a
		// missile at each end of the run.
		stageScene.addObject(new Missile(-7350, -800));
		stageScene.addObject(new FloatingEnemy(-8550, -900, 0));
		stageScene.addObject(new SpecialShot(-9450, -720, 0, 0));
		stageScene.addObject(new FloatingEnemy(-10350, -900, 0));
		stageScene.addObject(new SpecialShot(-11250, -720, 0, 0, 1));
		stageScene.addObject(new FloatingEnemy(-12150, -900, 0));
		stageScene.addObject(new Missile(-13350, -500, 1));

		// Each floater here is paired with a special shot 150 units further left, at y -1300 or
		// -1400.
		stageScene.addObject(new FloatingEnemy(-14550, -600, 0));
		stageScene.addObject(new SpecialShot(-14700, -1300, 0, 0));
		stageScene.addObject(new FloatingEnemy(-15450, -480, 0, 1));
		stageScene.addObject(new SpecialShot(-15600, -1400, 0, 0));
		stageScene.addObject(new FloatingEnemy(-16350, -600, 0));
		stageScene.addObject(new SpecialShot(-16500, -1300, 0, 0, 1));
		stageScene.addObject(new FloatingEnemy(-17250, -480, 0));
		stageScene.addObject(new SpecialShot(-17400, -1400, 0, 0));

		stageScene.addObject(new FloatingEnemy(-18150, -600, 0, 1));
		stageScene.addObject(new Missile(-18500, -1200, 1));
		stageScene.addObject(new Missile(-19000, -500, 1));

		// This is the only energy item in the layout, and it shares x -19000 with the missile at y
		// -500.
		stageScene.addObject(new EnergyItem(-19000, -200));
		stageScene.addObject(new FloatingEnemy(-20550, -900, 0));
		stageScene.addObject(new FloatingEnemy(-20700, -1300, 0));
		stageScene.addObject(new SpecialShot(-21450, -720, 0, 0, 1));
		stageScene.addObject(new FloatingEnemy(-21600, -1400, 0, 1));

		stageScene.addObject(new FloatingEnemy(-22350, -900, 0));
		stageScene.addObject(new FloatingEnemy(-22500, -1300, 0));
		stageScene.addObject(new SpecialShot(-23250, -720, 0, 0, 1));
		stageScene.addObject(new FloatingEnemy(-23400, -1400, 0));
		stageScene.addObject(new FloatingEnemy(-24150, -900, 0));
	}
}
