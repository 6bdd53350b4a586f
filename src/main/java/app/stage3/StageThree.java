/*
 * Builds a level whose collision table and later enemy waves repeat three times. buildStage passes
 * the table to the inherited buildCollisionGrid to fill solids. It then adds actors to the
 * GameHost either directly or through the inherited spawnCircle and spawnBurst helpers.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.CannonBossEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageThree extends StageScene {
	public StageThree()
	{
		bounds = new int[]{-29000, 0};
	}
	@Override
	public void buildStage(SyncList solids,SyncList sprites, GameHost screen)
	{
		// After the leading {8,3}, a block of twelve four-int rows appears three times. Only the
		// very last row differs: it is {7,3,0,0}, where the earlier blocks end with {5,3,0,0}.
		int[][] collisionData = {{8,3},
				{5,2,23,1},{5,6,0,0},{5,4,21,1},{5,9,0,0},{5,6,19,1},{5,12,0,0},
				{5,4,21,1},{5,9,0,0},{5,2,23,1},{5,6,0,0},{5,5,12,1},{5,3,0,0},
				{5,2,23,1},{5,6,0,0},{5,4,21,1},{5,9,0,0},{5,6,19,1},{5,12,0,0},
				{5,4,21,1},{5,9,0,0},{5,2,23,1},{5,6,0,0},{5,5,12,1},{5,3,0,0},
				{5,2,23,1},{5,6,0,0},{5,4,21,1},{5,9,0,0},{5,6,19,1},{5,12,0,0},
				{5,4,21,1},{5,9,0,0},{5,2,23,1},{5,6,0,0},{5,5,12,1},{7,3,0,0},
		};
		buildCollisionGrid(solids, collisionData, false);

		screen.add(new ArcShooter(-1500,-240));
		spawnCircle(-2000, -550,0,3);
		spawnBurst(-2000, -900,32,4);
		spawnCircle(-2000, -1250,0,3);
		
		screen.add(new SpecialShot(-3450, -1200,1,0));
		screen.add(new FloatingEnemy(-3750,-1200,1,32));
		screen.add(new SpecialShot(-4050, -1200,1,0,32));
		screen.add(new FloatingEnemy(-4350,-1200,1,32));
		screen.add(new SpecialShot(-4650, -1200,1,0));

		// The WaveEnemy, AimingShooter and ArcShooter pairs and the five-high stack at -8500 each
		// recur 9000 later in the first argument. WaveEnemy, for example, appears at -3800, -12800
		// and -21800, so changing one wave's layout consistently means editing three places.
		screen.add(new WaveEnemy(-3800, -540, 1));
		screen.add(new WaveEnemy(-4300, -540, 1,32));
		
		screen.add(new AimingShooter(-5300, -900,32));
		screen.add(new AimingShooter(-5800, -900));

		screen.add(new ArcShooter(-6800,-540));
		screen.add(new ArcShooter(-7300,-540,32));
		
		// Five actors share one first argument, with second arguments from -450 to -1250 in steps
		// of 200, alternating SpecialShot and FloatingEnemy. The last such stack, at -26500, is
		// all SpecialShot.
		screen.add(new SpecialShot(-8500, -450, 1,0,32));
		screen.add(new FloatingEnemy(-8500,-650,1,32));
		screen.add(new SpecialShot(-8500, -850,1,0));
		screen.add(new FloatingEnemy(-8500,-1050,1,32));
		screen.add(new SpecialShot(-8500, -1250, 1,0,32));

		// Here CannonBossEnemy sits at -1250 and MultiShotEnemy at -450, both at -10050. At -19050
		// the two swap second arguments.
		screen.add(new CannonBossEnemy(-10050, -1250,32));

		screen.add(new MultiShotEnemy(-10050, -450,0,32));
		screen.add(new SpecialShot(-11700, -500, 1,0));
		screen.add(new FloatingEnemy(-12000,-700,1));
		screen.add(new SpecialShot(-12300, -900,1,0,32));
		screen.add(new FloatingEnemy(-12000,-1100,1));
		screen.add(new SpecialShot(-11700, -1300, 1,0));
		
		screen.add(new WaveEnemy(-12800, -540, 1));
		screen.add(new WaveEnemy(-13300, -540, 1));
		
		screen.add(new AimingShooter(-14300, -900));
		screen.add(new AimingShooter(-14800, -900));

		screen.add(new ArcShooter(-15800,-540,32));
		screen.add(new ArcShooter(-16300,-540,32));
		
		screen.add(new SpecialShot(-17500, -450, 1,0));
		screen.add(new FloatingEnemy(-17500,-650,1,32));
		screen.add(new SpecialShot(-17500, -850,1,0));
		screen.add(new FloatingEnemy(-17500,-1050,1,32));
		screen.add(new SpecialShot(-17500, -1250, 1,0));

		screen.add(new MultiShotEnemy(-19050, -1250,0,32));

		screen.add(new CannonBossEnemy(-19050, -450,32));
		screen.add(new SpecialShot(-20700, -500, 1,0,32));
		screen.add(new SpecialShot(-21000, -700,1,0));
		screen.add(new SpecialShot(-21300, -900,1,0,32));
		screen.add(new SpecialShot(-21000, -1100,1,0));
		screen.add(new SpecialShot(-20700, -1300, 1,0,32));
		
		screen.add(new WaveEnemy(-21800, -540, 1,32));
		screen.add(new WaveEnemy(-22300, -540, 1,32));
		
		screen.add(new AimingShooter(-23300, -900,32));
		screen.add(new AimingShooter(-23800, -900,32));

		screen.add(new ArcShooter(-24800,-540,32));
		screen.add(new ArcShooter(-25300,-540,32));

		screen.add(new SpecialShot(-26500, -450, 1,0,32));
		screen.add(new SpecialShot(-26500, -650, 1,0,32));
		screen.add(new SpecialShot(-26500, -850, 1,0,32));
		screen.add(new SpecialShot(-26500, -1050, 1,0,32));
		screen.add(new SpecialShot(-26500, -1250, 1,0,32));

		// Two ArcShooter close the level at -28050, just inside the -29000 end of bounds.
		screen.add(new ArcShooter(-28050,-1080,32));
		screen.add(new ArcShooter(-28050,-180,32));

	}
}
