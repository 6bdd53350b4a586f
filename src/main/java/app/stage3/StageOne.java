/*
 * Builds one level. The constructor sets the level's range in the inherited bounds field.
 * buildStage first passes a table of integer rows to the inherited buildCollisionGrid, which fills
 * solids, and then registers each actor with the GameHost through screen.add. Actors are grouped
 * by formation, not sorted by their first argument.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.MagicShooter;
import app.enemy.EnemyShooter;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageOne extends StageScene {
	public StageOne()
	{
		// Every first constructor argument below, from -1000 to -27600, falls between these two
		// values.
		bounds = new int[]{-29000, 0};
	}
	@Override
	public void buildStage(SyncList solids,SyncList sprites, GameHost screen)
	{
		// Each row holds one, two or four ints, and the rows go to buildCollisionGrid in this
		// order. After {8,3}, the first run repeats {1200} followed by {4,7},{4,2},{4,7} four
		// times. The single negative row {-22800} then starts a run of four-int rows mixed with
		// single values.
		int[][] collisionData = {{8,3},{1200},{4,7},{4,2},{4,7},{1200},{4,7},{4,2},{4,7},{1200},
			{4,7},{4,2},{4,7},{1200},{4,7},{4,2},{4,7},
			{4,3},{4,11},{4,3},{4,15},{4,3},{4,11},{4,3},
			{-22800},{5,2,23,1},{1500},{6,4,21,1},{1800},{5,2,23,1},{1500},{2100},{5,2,23,1},{1500},{6,4,21,1},{1800},{5,2,23,1},{1500},{8100},{5,2,23,1}};
		buildCollisionGrid(solids, collisionData, false);
		// There are two MagicShooter trios: the first is spread from -1000 to -1800, and the
		// second stacks all three at -4800. In each trio only the middle one uses the overload
		// with a trailing 64.
		screen.add(new MagicShooter(-1000,-1300)); //MagicShooter
		screen.add(new MagicShooter(-1500,-1000,64)); //MagicShooter
		screen.add(new MagicShooter(-1800,-800)); //MagicShooter
		
		screen.add(new HeavyShotEnemy(-1300, -240,0,64));
		screen.add(new HeavyShotEnemy(-1600, -240,0,64));
		screen.add(new MagicShooter(-4800,-1300)); //MagicShooter
		screen.add(new MagicShooter(-4800,-1000,64)); //MagicShooter
		screen.add(new MagicShooter(-4800,-700)); //MagicShooter

		// These trios step 300 apart in the first argument and alternate the second argument
		// between -480 and -180. For example, -3300, -3600 and -3900 sit at -480, then -4500,
		// -4800 and -5100 sit at -180.
		screen.add(new EnemyShooter(-3300,-480,0));
		screen.add(new HeavyShotEnemy(-3600,-480,0,64));
		screen.add(new EnemyShooter(-3900,-480,0,64));

		screen.add(new HeavyShotEnemy(-4500,-180,0));
		screen.add(new EnemyShooter(-4800,-180,0,64));
		screen.add(new HeavyShotEnemy(-5100,-180,0,64));

		screen.add(new HeavyShotEnemy(-5700,-480,0,64));
		screen.add(new EnemyShooter(-6000,-480,0,64));
		screen.add(new HeavyShotEnemy(-6300, -480,0,64));

		// EnergyItem is placed at -7200, -12000 and -16800, 4800 apart, always with -300 as the
		// second argument.
		screen.add(new EnergyItem(-7200,-300));
		
		// In this file BatEnemy only ever gets 0 or 1 as its second argument. The adds are not
		// sorted: the HeavyShotEnemy at -8400 is added after bats that reach out to -11100.
		screen.add(new BatEnemy(-6900, 0));
		screen.add(new BatEnemy(-7200, 1, 64));
		screen.add(new BatEnemy(-7600, 1));
		screen.add(new BatEnemy(-8300, 1, 64));
		screen.add(new BatEnemy(-8500, 1));
		screen.add(new BatEnemy(-8900, 1, 64));
		screen.add(new BatEnemy(-9300, 1, 64));
		screen.add(new BatEnemy(-10300, 0));
		screen.add(new BatEnemy(-10700, 0, 64));
		screen.add(new BatEnemy(-11100, 1, 64));

		screen.add(new HeavyShotEnemy(-8400,-480,0,64));
		screen.add(new HeavyShotEnemy(-9600,-180,0));
		screen.add(new HeavyShotEnemy(-10800,-480,0,64));

		screen.add(new EnergyItem(-12000,-300));
		screen.add(new BatEnemy(-11800, 1, 64));
		screen.add(new BatEnemy(-12000, 1, 64));
		screen.add(new BatEnemy(-12400, 1, 64));
		screen.add(new BatEnemy(-12700, 1));
		screen.add(new BatEnemy(-13100, 0));
		screen.add(new BatEnemy(-13900, 0, 64));
		screen.add(new BatEnemy(-14200, 1, 64));
		screen.add(new BatEnemy(-14500, 0));
		screen.add(new BatEnemy(-15300, 0, 64));
		screen.add(new BatEnemy(-15600, 1, 64));
		screen.add(new BatEnemy(-16200, 1));

		screen.add(new BatEnemy(-17400, 0, 64));
		screen.add(new BatEnemy(-17600, 0, 64));
		screen.add(new BatEnemy(-17500, 1, 64));
		screen.add(new BatEnemy(-17800, 1));
		screen.add(new BatEnemy(-18100, 1, 64));

		screen.add(new EnemyShooter(-12900,-480,0,64));
		screen.add(new HeavyShotEnemy(-13200,-480,0,64));
		screen.add(new EnemyShooter(-13500,-480,0,64));
		
		screen.add(new EnemyShooter(-14100,-180,0));
		screen.add(new HeavyShotEnemy(-14400,-180,0));
		screen.add(new EnemyShooter(-14700,-180,0));
		
		screen.add(new EnemyShooter(-15300,-480,0,64));
		screen.add(new HeavyShotEnemy(-15600,-480,0,64));
		screen.add(new EnemyShooter(-15900,-480,0,64));

		screen.add(new EnergyItem(-16800,-300));

		// These five form a widening V: each 500 step in the first argument spreads the second
		// argument another 100 to either side of -800.
		screen.add(new ArmEnemy(-20000,-800, 64));
		screen.add(new ArmEnemy(-20500,-700, 64));
		screen.add(new ArmEnemy(-20500,-900, 64));
		screen.add(new ArmEnemy(-21000,-600, 64));
		screen.add(new ArmEnemy(-21000,-1000, 64));

		screen.add(new HeavyShotEnemy(-18000,-480,0,64));
		screen.add(new HeavyShotEnemy(-19200,-180,0));
		screen.add(new HeavyShotEnemy(-20400,-480,0,64));

		// These are two diagonal lines of five, each stepping 400 in the first argument and -100
		// in the second. The second line is the first shifted by -800 in the first argument, so
		// -23200,-900 becomes -24000,-900.
		screen.add(new ArmEnemy(-23200,-900, 64));
		screen.add(new ArmEnemy(-23600,-1000, 64));
		screen.add(new ArmEnemy(-24000,-1100, 64));
		screen.add(new ArmEnemy(-24400,-1200, 64));
		screen.add(new ArmEnemy(-24800,-1300, 64));
		screen.add(new ArmEnemy(-24000,-900, 64));
		screen.add(new ArmEnemy(-24400,-1000, 64));
		screen.add(new ArmEnemy(-24800,-1100, 64));
		screen.add(new ArmEnemy(-25200,-1200, 64));
		screen.add(new ArmEnemy(-25600,-1300, 64));

		// These four form a diamond centred on -27300,-1100, reaching 300 along the first argument
		// and 200 along the second.
		screen.add(new ArmEnemy(-27000,-1100, 64));
		screen.add(new ArmEnemy(-27300,-1300, 64));
		screen.add(new ArmEnemy(-27300,-900, 64));
		screen.add(new ArmEnemy(-27600,-1100, 64));
		
		// ArcShooter recurs every 2400 (-22800, -25200, -27600), with a shooter pair at -240
		// between each. Those pairs use a trailing 1 instead of 64.
		screen.add(new ArcShooter(-22800,-720,64));

		screen.add(new EnemyShooter(-23800, -240, 0,1));
		screen.add(new HeavyShotEnemy(-24200,-240,0,1));
		
		screen.add(new ArcShooter(-25200,-960,64));

		screen.add(new EnemyShooter(-26200,-240,0,1));
		screen.add(new HeavyShotEnemy(-26600,-240,0,1));

		screen.add(new ArcShooter(-27600,-720,64));
	}
}
