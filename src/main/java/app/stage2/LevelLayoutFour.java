/*
 * Lays out a fixed 25300-unit stage. buildStage builds the terrain from a row table and then
 * places every shot, floater, missile and the energy item at set coordinates in one pass. This
 * class defines no run-time spawning of its own.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LevelLayoutFour extends StageScene {
	public LevelLayoutFour() {
		// The left end at -25300 leaves room past the last enemy, which sits at -23400.
		bounds = new int[]{-25300, 0};
	}

	@Override
	public void buildStage(SyncList list, SyncList decorations, GameHost stageScene) {
	    // Rows are pairs, except three single-value {1200} rows. These split the pairs into runs
	    // of seven, seven, seven and nine, between an opening {9, 3} and a closing {6, 2}.
	    // buildCollisionGrid reads the rows in this order.
	    final int level[][] = {
	    		{9, 3},
	    		{2,9}, {2,4}, {2,9}, {2,4}, {2,9}, {2,4}, {2,9},
	    		{1200},
	    		{2, 15}, {2, 9}, {2, 15}, {2, 9}, {2, 15}, {2, 9}, {2, 15}, 
	    		{1200},	
	    		{2,4}, {2,8}, {2,4}, {2,12}, {2,4}, {2,8}, {2,4}, 
	    		{1200},
	    		{2, 11}, {2, 5}, {2,8}, {2, 5}, {2, 2}, {2, 5}, {2,8}, {2, 5}, {2, 11}, 
	    		{6, 2}
			};
		buildCollisionGrid(list, level, false);

		// 最初の雑魚
		stageScene.addObject(new SpecialShot(-2400, -1200, 1, 0, 1));
		// The opening run alternates SpecialShot and FloatingEnemy every 600 units from -2400 to
		// -6000, with every floater at y -480.
		stageScene.addObject(new FloatingEnemy(-3000, -480, 0, 1));
		stageScene.addObject(new SpecialShot(-3600, -1100, 1, 0, 1));
		stageScene.addObject(new FloatingEnemy(-4200, -480, 0, 1));
		stageScene.addObject(new SpecialShot(-4800, -1400, 1, 0, 1));
		stageScene.addObject(new FloatingEnemy(-5400, -480, 0, 1));
		stageScene.addObject(new SpecialShot(-6000, -1000, 1, 0, 1));

		// One missile passes the trailing 1 and the other omits it, so both constructor forms
		// appear side by side.
		stageScene.addObject(new Missile(-6500, -100, 1));
		stageScene.addObject(new Missile(-6900, -1300));

		stageScene.addObject(new SpecialShot(-7800, -1400, 1, 0, 1));
		// Floaters come in stacked pairs on one x, at y -950 and -780.
		stageScene.addObject(new FloatingEnemy(-8400, -950, 0));
		stageScene.addObject(new FloatingEnemy(-8400, -780, 0, 1));
		stageScene.addObject(new SpecialShot(-9000, -1400, 1, 0, 1));
		stageScene.addObject(new FloatingEnemy(-9600, -950, 0, 1));
		stageScene.addObject(new FloatingEnemy(-9600, -780, 0, 1));

		stageScene.addObject(new SpecialShot(-10200, -1400, 1, 0, 1));
		stageScene.addObject(new FloatingEnemy(-10800, -950, 0));
		stageScene.addObject(new FloatingEnemy(-10800, -780, 0, 1));
		stageScene.addObject(new SpecialShot(-11400, -1400, 1, 0, 1));
		// This is the only energy item in this layout.
		stageScene.addObject(new EnergyItem(-12300, -300));

		// From here on, every SpecialShot takes 0 rather than 1 as its third argument.
		stageScene.addObject(new SpecialShot(-13200, -480, 0, 0, 1));
		stageScene.addObject(new SpecialShot(-13800, -720, 0, 0));
		stageScene.addObject(new SpecialShot(-14400, -480, 0, 0, 1));
		// Two missiles share x -14800, one at y -400 and one at y -1200.
		stageScene.addObject(new Missile(-14800, -400, 1));
		stageScene.addObject(new Missile(-14800, -1200, 1));
		stageScene.addObject(new SpecialShot(-15000, -960, 0, 0, 1));
		stageScene.addObject(new SpecialShot(-15600, -480, 0, 0, 1));

		stageScene.addObject(new SpecialShot(-16200, -720, 0, 0));
		stageScene.addObject(new SpecialShot(-16800, -480, 0, 0, 1));
		// A 1800-unit gap follows the shot at -16800 before the next one at -18600.
		stageScene.addObject(new SpecialShot(-18600, -900, 0, 0, 1));
		stageScene.addObject(new FloatingEnemy(-19200, -520, 0));
		stageScene.addObject(new Missile(-19400, -600));
		stageScene.addObject(new SpecialShot(-19800, -720, 0, 0, 1));
		stageScene.addObject(new FloatingEnemy(-20400, -520, 0));
		stageScene.addObject(new FloatingEnemy(-21000, -360, 0, 1));
		stageScene.addObject(new FloatingEnemy(-21600, -520, 0));
		stageScene.addObject(new Missile(-21800, -1100, 1));
		stageScene.addObject(new SpecialShot(-22200, -720, 0, 0, 1));
		stageScene.addObject(new FloatingEnemy(-22800, -520, 0));
		stageScene.addObject(new SpecialShot(-23400, -900, 0, 0, 1));
	}
}
