/*
 * Builds a stage in the same way StageLevelA does. The constructor sets the horizontal range, and
 * buildStage hands a shorter terrain table to buildCollisionGrid before adding spawns to the
 * GameHost. This stage uses shorter overloads of several constructors: four-argument SpecialShot,
 * three-argument FloatingEnemy and EnemyShooter, and two-argument Missile.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageLevelB extends StageScene
{
	public StageLevelB()
	{
		// The farthest spawn is the EnemyShooter at -24750, inside this -25500 to 0 range.
		bounds = new int[]{ -25500, 0 };
	}
	@Override
	public void buildStage(SyncList actors, SyncList enemies, GameHost stageScene)
	{
		// Rows hold one or two ints. The largest single value is 2400, between the {3,9} rows.
		int[][] terrainData = {
				{10,3}, {1500}, {6,3}, {1500}, {6,3}, {6,6}, {6,3}, {1200}, {8,3}, {1200}, 
				{3,3}, {3,6}, {3,9}, {2400}, {3,9}, {3,6}, {3,3}, };
		buildCollisionGrid(actors, terrainData, false);

		stageScene.add(new FloatingEnemy(-1100, -1300, 0, 1));
		stageScene.add(new SpecialShot(-1400, -1300, 0, 0));
		stageScene.add(new SpecialShot(-1400, -1000, 0, 0));

		stageScene.add(new EnemyShooter(-4800, -240, 0));
		stageScene.add(new Missile(-6400, -500, 1));
		stageScene.add(new Missile(-6400, -1200));

		// Two rows of four FloatingEnemy spawns 400 apart, at y -320 and then at y -500.
		stageScene.add(new FloatingEnemy(-7500, -320, 0));
		stageScene.add(new FloatingEnemy(-7900, -320, 0));
		stageScene.add(new FloatingEnemy(-8300, -320, 0));
		stageScene.add(new FloatingEnemy(-8700, -320, 0));
		
		stageScene.add(new FloatingEnemy(-9300, -500, 0));
		stageScene.add(new FloatingEnemy(-9700, -500, 0));
		stageScene.add(new FloatingEnemy(-10100, -500, 0));
		stageScene.add(new FloatingEnemy(-10500, -500, 0));

		stageScene.add(new EnemyShooter(-11400, -240, 0));
		stageScene.add(new EnemyShooter(-12000, -240, 0));

		// Shots and four-argument FloatingEnemy spawns alternate every 600 in x, from -13000 to
		// -16600.
		stageScene.add(new SpecialShot(-13000, -1200, 0, 0));		
		stageScene.add(new FloatingEnemy(-13600, -500, 0, 1));
		stageScene.add(new SpecialShot(-14200, -1200, 0, 0));		
		stageScene.add(new FloatingEnemy(-14800, -500, 0, 1));
		stageScene.add(new SpecialShot(-15400, -1200, 0, 0));		
		stageScene.add(new FloatingEnemy(-16000, -500, 0, 1));
		stageScene.add(new SpecialShot(-16600, -1200, 0, 0));

		// The middle EnemyShooter takes an extra argument of 1. The final trio repeats the y
		// values -600, -420, -240 in reverse.
		stageScene.add(new EnemyShooter(-17450, -240, 0));
		stageScene.add(new EnemyShooter(-18750, -420, 0, 1));
		stageScene.add(new EnemyShooter(-19650, -600, 0));

		// Three groups of FloatingEnemy spawns 600 apart at y -1400. A five-argument SpecialShot
		// 600 further on closes the first two groups.
		stageScene.add(new FloatingEnemy(-18000, -1400, 0));
		stageScene.add(new FloatingEnemy(-18600, -1400, 0));
		stageScene.add(new FloatingEnemy(-19200, -1400, 0));
		stageScene.add(new SpecialShot(-19800, -1400, 0, 0, 1));

		stageScene.add(new FloatingEnemy(-20400, -1400, 0));
		stageScene.add(new FloatingEnemy(-21000, -1400, 0));
		stageScene.add(new FloatingEnemy(-21600, -1400, 0));
		stageScene.add(new SpecialShot(-22200, -1400, 0, 0, 1));

		stageScene.add(new FloatingEnemy(-22800, -1400, 0));
		stageScene.add(new FloatingEnemy(-23400, -1400, 0));
		stageScene.add(new FloatingEnemy(-24000, -1400, 0));

		// Three shots 300 apart at y -200, with an EnergyItem at the middle x of -21300 and y
		// -400.
		stageScene.add(new SpecialShot(-21000, -200, 1, 0, 1));
		stageScene.add(new SpecialShot(-21300, -200, 1, 0, 1));
		stageScene.add(new SpecialShot(-21600, -200, 1, 0, 1));
		stageScene.add(new EnergyItem(-21300, -400));

		stageScene.add(new EnemyShooter(-22950, -600, 0));
		stageScene.add(new EnemyShooter(-23850, -420, 0, 1));
		stageScene.add(new EnemyShooter(-24750, -240, 0));
	}
}
