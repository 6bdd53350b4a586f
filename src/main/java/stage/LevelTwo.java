/*
 * Builds a scrolling stage from fixed data. The constructor sets the horizontal extent. buildStage
 * passes a collision table to the inherited buildCollisionGrid, then adds enemies and one pickup
 * through game.addActor. Actors are written in loose groups by kind and section. The final stretch
 * repeats one small formation at a fixed spacing, so it has to be shifted as a block to keep that
 * spacing.
 */
package stage;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.PatternShooter;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LevelTwo extends StageScene
{
	public LevelTwo()
	{
		// The literal -26000 equals the -26 * 1000 used by the other stages. The farthest actor
		// here is the BatEnemy at -25200.
		int bounds[] = { -26000, 0 };
		this.bounds = bounds;
	}

	@Override
	public void buildStage(SyncList gridLayer, SyncList auxLayer, GameHost game)
	{
		// There are sixteen two-value rows in four groups of four, separated by three four-value
		// rows. The third separator has 14 in its third place where the other two have 13.
		int[][] initDatas = {
        /*1*/
			{10,3},{6,4},{4,2},{5,4},
			{2,5,13,0},
			{5,3},{7,5},{4,3},{8,4},
			{2,5,13,0},
			{5,6},{6,4},{5,3},{6,6},
			{2,5,14,0},
			{5,4},{5,5},{6,4},{3,6},};

		buildCollisionGrid(gridLayer, initDatas, false);

		// BatEnemy takes only an x and a flag, plus an optional third argument further down. Its
		// second argument varies between 0 and 1 across the stage.
		game.addActor(new BatEnemy(-2400, 0));
		game.addActor(new BatEnemy(-2800, 0));
		game.addActor(new BatEnemy(-3600, 0));
		game.addActor(new BatEnemy(-5100, 0));
		game.addActor(new BatEnemy(-5500, 1));
		game.addActor(new BatEnemy(-6200, 0));
		game.addActor(new BatEnemy(-6600, 1));
		game.addActor(new SpecialShot(-2100, -390, 0, 0, 1));
		game.addActor(new EnemyShooter(-3300, -300, 0));
		game.addActor(new SpecialShot(-4800, -330, 0, 0, 1));
		game.addActor(new EnemyShooter(-5900, -300, 0));
		game.addActor(new EnemyShooter(-6300, -300, 0));
		game.addActor(new UltrasonicFish(-7900, -930, 0, 1));
		// The PatternShooters alternate between a lower and a higher y as x advances, for example
		// -700 then -1100, and -800 then -1400.
		game.addActor(new PatternShooter(-8500, -700, 0, 1));
		game.addActor(new PatternShooter(-8900, -1100, 0));
		game.addActor(new PatternShooter(-9600, -800, 0));
		game.addActor(new PatternShooter(-10000, -1400, 0, 1));
		game.addActor(new PatternShooter(-10900, -800, 0 ));
		game.addActor(new PatternShooter(-11300, -1300, 0, 1));
		game.addActor(new PatternShooter(-12400, -700, 0));
		game.addActor(new PatternShooter(-12900, -1200, 0));
		game.addActor(new UltrasonicFish(-13700, -930, 0));
		game.addActor(new SpecialShot(-7650, -390, 0, 0, 1));
		game.addActor(new EnemyShooter(-9450, -360, 0));
		game.addActor(new SpecialShot(-11100, -390, 0, 0));
		game.addActor(new EnemyShooter(-12600, -300, 0, 1));
		game.addActor(new EnemyShooter(-12900, -300, 0, 1));
		game.addActor(new EnergyItem(-14400, -600));
		game.addActor(new UltrasonicFish(-15100, -930, 0, 1));
		game.addActor(new BatEnemy(-15800, 0, 1));
		game.addActor(new BatEnemy(-16200, 0));
		game.addActor(new BatEnemy(-16600, 0, 1));
		game.addActor(new BatEnemy(-17600, 1));
		game.addActor(new BatEnemy(-18100, 1, 1));
		game.addActor(new BatEnemy(-18500, 1));
		game.addActor(new BatEnemy(-19500, 0));
		game.addActor(new BatEnemy(-19900, 1));
		game.addActor(new UltrasonicFish(-20300, -990, 0));
		game.addActor(new SpecialShot(-14850, -570, 0, 0, 1));
		game.addActor(new EnemyShooter(-16300, -300, 0));
		game.addActor(new EnemyShooter(-16700, -300, 0));
		game.addActor(new SpecialShot(-18150, -390, 0, 0, 1));
		game.addActor(new EnemyShooter(-19500, -420, 0));
		game.addActor(new EnemyShooter(-20100, -420, 0));
		game.addActor(new UltrasonicFish(-21700, -990, 0, 1));
		// From here on, a PatternShooter at y -1100 and an UltrasonicFish at y -500 repeat every
		// 600 in x: -22400, -23000, -23600, -24200.
		game.addActor(new PatternShooter(-22400, -1100, 0));
		game.addActor(new UltrasonicFish(-22400, -500, 0));
		game.addActor(new BatEnemy(-22700, 1));
		game.addActor(new BatEnemy(-23100, 0, 1));
		// A second fish row at y -800 sits 300 further along x from each pair: -22700, -23300 and
		// -23900. It ends with one at -24900.
		game.addActor(new UltrasonicFish(-22700,-800,0,1));
		game.addActor(new PatternShooter(-23000, -1100, 0, 1));
		game.addActor(new UltrasonicFish(-23000, -500, 0, 1));
		game.addActor(new UltrasonicFish(-23300, -800, 0, 1));
		game.addActor(new PatternShooter(-23600, -1100, 0 ));
		game.addActor(new UltrasonicFish(-23600, -500, 0, 1));
		game.addActor(new BatEnemy(-23900, 1, 1));
		game.addActor(new BatEnemy(-24300, 0, 1));
		game.addActor(new UltrasonicFish(-23900,-800,0,1));
		game.addActor(new PatternShooter(-24200, -1100, 0, 1));
		game.addActor(new UltrasonicFish(-24200, -500, 0, 1));
		// The last three BatEnemies step 300 apart, from -24600 to -25200, with 800 left before
		// the -26000 bound.
		game.addActor(new BatEnemy(-24600, 1, 1));
		game.addActor(new BatEnemy(-24900, 1, 1));
		game.addActor(new BatEnemy(-25200, 1, 1));
		game.addActor(new UltrasonicFish(-24900,-800,0,1));
	}

}
