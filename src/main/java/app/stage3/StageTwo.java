/*
 * Builds a level by passing a collision table to the inherited buildCollisionGrid, which fills
 * solids. It then adds actors to the GameHost either one by one or through the inherited
 * spawnCircle and spawnEffectRing helpers. Every enemy constructor call here ends with 32, while
 * the EnergyItem calls take only two arguments. Spawn lines are grouped by formation, not sorted.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.GunTurret;
import app.enemy.HeavyShotEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RadialShooter;
import app.enemy.SingleShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageTwo extends StageScene {
	public StageTwo()
	{
		// Every first argument below, out to -27900, lies inside this range.
		bounds = new int[]{-29000, 0};
	}
	@Override
	public void buildStage(SyncList solids,SyncList sprites, GameHost screen)
	{
		// After {8,3} come 32 four-int rows that all end in 2, then the single row {-27600}, then
		// two-int rows to the end of the table.
		int[][] collisionData = {{8,3},
				{3,2,24,2},{4,3,22,2},{3,2,23,2},{2,5,20,2},{4,2,23,2},{3,3,22,2},{3,5,20,2},{3,2,23,2},{4,2,24,2},{2,3,22,2},{2,4,21,2},{3,3,22,2},{5,2,23,2},{3,2,24,2},{2,4,21,2},{2,6,19,2},{2,2,23,2},{2,5,20,2},{4,2,23,2},{4,4,21,2},{3,3,22,2},{3,5,20,2},{2,3,22,2},{2,7,18,2},{2,3,22,2},{2,5,20,2},{3,6,19,2},{2,8,17,2},{3,6,19,2},{2,2,23,2},{4,3,22,2},{4,4,21,2},
				{-27600},{4,4},{4,3},{2,2},{3,6},{2,8},{2,6},{2,5},{2,3},{2,7},{2,3},
				{3,5},{3,3},{4,4},{4,2},{2,5},{2,2},{2,6},{2,4},{3,1},
				{5,2},{3,3},{2,4},{2,3},{4,1},{3,2},{3,5},{3,3},{4,2},{2,5},
				{3,2},{4,3},{3,1}
		};
		buildCollisionGrid(solids, collisionData, false);
		// The opening ground groups each use one type, spaced 200 or 300 apart in the first
		// argument: three GunTurret, three EnemyShooter, three HeavyShotEnemy, two
		// SingleShotEnemy, then a WaveEnemy trio 150 apart.
		screen.add(new GunTurret(-1200,-240,1,32));
		screen.add(new GunTurret(-1400,-240,1,32));
		screen.add(new GunTurret(-1600,-240,1,32));
		screen.add(new EnemyShooter(-2100,-300,1,32));
		screen.add(new EnemyShooter(-2400,-300,1,32));
		screen.add(new EnemyShooter(-2700,-300,1,32));
		screen.add(new HeavyShotEnemy(-3300,-240,1,32));
		screen.add(new HeavyShotEnemy(-3600,-240,1,32));
		screen.add(new HeavyShotEnemy(-3900,-240,1,32));
		screen.add(new SingleShotEnemy(-4400, -180,1,32));
		screen.add(new SingleShotEnemy(-4600, -180,1,32));
		screen.add(new WaveEnemy(-5100, -420, 1,32));
		screen.add(new WaveEnemy(-5250, -420, 1,32));
		screen.add(new WaveEnemy(-5400, -420, 1,32));
		
		// These upper actors, with second arguments from -1200 to -1350, run alongside the ground
		// groups. Only the SpecialShot at -3300 passes 1 as its fourth argument.
		screen.add(new SpecialShot(-2100,-1350, 0, 0, 32));
		screen.add(new SpecialShot(-2400,-1350, 0, 0, 32));
		screen.add(new SpecialShot(-3000,-1200, 0, 0, 32));
		screen.add(new SpecialShot(-3300,-1200, 0, 1, 32));
		screen.add(new SpecialShot(-3600,-1200, 0, 0, 32));
		spawnCircle(-4350,-1250, 32, 4);
		screen.add(new WaveEnemy(-5900, -540, 1,32));
		screen.add(new WaveEnemy(-6100, -540, 1,32));

		// Each pair of WaveEnemy brackets one other enemy 100 away on either side, for example
		// -6500, -6600, -6700 at -420, and -7100, -7200, -7300 at -360.
		screen.add(new WaveEnemy(-6500, -420, 1,32));
		screen.add(new HeavyShotEnemy(-6600,-420,1,32));
		screen.add(new WaveEnemy(-6700, -420, 1,32));

		screen.add(new WaveEnemy(-7100, -360, 1,32));
		screen.add(new EnemyShooter(-7200,-360,1,32));
		screen.add(new WaveEnemy(-7300, -360, 1,32));

		screen.add(new EnemyShooter(-7700, -240, 1,32));
		screen.add(new HeavyShotEnemy(-7800,-240,0,32));
		screen.add(new EnemyShooter(-7900, -240, 0,32));
		
		// Bat is called with two arguments and BatEnemy with three; the BatEnemy second argument
		// is 1 in both calls.
		screen.add(new BatEnemy(-6900, 1,32));
		screen.add(new BatEnemy(-7200, 1,32));
		screen.add(new Bat(-7800,32));
		screen.add(new Bat(-8100,32));
		
		screen.add(new EnergyItem(-8850,-1150));
		screen.add(new HeavyShotEnemy(-8900,-240,0,32));
		screen.add(new HeavyShotEnemy(-9100,-240,0,32));

		screen.add(new SingleShotEnemy(-9600, -360, 1,32));
		screen.add(new EnemyShooter(-9900,-360,1,32));
		
		screen.add(new WaveEnemy(-10500, -240, 1,32));
		screen.add(new GunTurret(-10700,-240,1,32));
		screen.add(new WaveEnemy(-10800, -240, 1,32));

		screen.add(new SingleShotEnemy(-11400, -300, 1,32));
		screen.add(new GunTurret(-11700,-300,1,32));
		screen.add(new GunTurret(-12000,-300,1,32));

		screen.add(new ArcShooter(-12600,-180,32));
		screen.add(new HeavyShotEnemy(-12900,-180,1,32));
		screen.add(new ArcShooter(-13200,-180,32));

		spawnCircle(-9800,-1250, 32, 4);
		screen.add(new SpecialShot(-10800,-1200, 0,1,32));
		screen.add(new SpecialShot(-11400,-1100, 0,1,32));
		
		spawnCircle(-14550,-1200, 32, 4);
		screen.add(new EnergyItem(-14400,-400));

		screen.add(new RadialShooter(-15300,-800,32));
		spawnCircle(-16500,-1250, 32, 4);
		screen.add(new HeavyShotEnemy(-16200,-120,0,32));
		screen.add(new HeavyShotEnemy(-16500,-120,0,32));

		screen.add(new GunTurret(-17100,-180,1,32));
		screen.add(new GunTurret(-17400,-180,1,32));
		screen.add(new SingleShotEnemy(-17700, -180, 1,32));
		screen.add(new GunTurret(-18000,-180,1,32));

		screen.add(new MultiShotEnemy(-16900, -900, 1,32));
		screen.add(new MultiShotEnemy(-17500, -800, 1,32));

		screen.add(new EnemyShooter(-18600,-240,1,32));
		screen.add(new EnemyShooter(-18900,-240,1,32));

		screen.add(new EnemyShooter(-19400,-300,1,32));
		screen.add(new EnemyShooter(-19600,-300,1,32));

		screen.add(new GunTurret(-20700,-120,1,32));
		screen.add(new GunTurret(-21000,-120,1,32));
		screen.add(new GunTurret(-21300,-120,1,32));

		screen.add(new GunTurret(-21900,-180,1,32));
		screen.add(new GunTurret(-22200,-180,1,32));

		// These two spawnCircle calls pass 5 as the last argument, where the four earlier calls
		// pass 4.
		spawnCircle(-21900,-1200, 32, 5);
		spawnCircle(-23100,-1200, 32, 5);

		screen.add(new HeavyShotEnemy(-23700,-240,0,32));
		screen.add(new HeavyShotEnemy(-24000,-240,1,32));

		screen.add(new EnemyShooter(-24600,-180,1,32));
		screen.add(new HeavyShotEnemy(-24900,-180,1,32));

		screen.add(new EnemyShooter(-25200,-180,1,32));

		// These six SpecialShot form pairs whose fourth argument goes 0 then 1, with the members
		// of each pair 300, 200 and 300 apart in the first argument.
		screen.add(new SpecialShot(-24300,-1000, 0,0,32));
		screen.add(new SpecialShot(-24600,-1000, 0,1,32));
		screen.add(new SpecialShot(-25100,-900, 0,0,32));
		screen.add(new SpecialShot(-25300,-900, 0,1,32));
		screen.add(new SpecialShot(-25800,-1000, 0,0,32));
		screen.add(new SpecialShot(-26100,-1000, 0,1,32));

		screen.add(new EnergyItem(-26700,-1250));
		screen.add(new GunTurret(-26400,-180,1,32));
		screen.add(new SingleShotEnemy(-26700, -180, 1,32));

		screen.add(new EnemyShooter(-27300,-240,1,32));
		screen.add(new HeavyShotEnemy(-27600,-240,1,32));
		screen.add(new WaveEnemy(-27700, -240, 1,32));
		screen.add(new EnemyShooter(-27900,-240,1,32));
		// spawnEffectRing starts with the same three kinds of values as the spawnCircle calls
		// (-27000, -1000, 32) and adds 7, 150 and 0.02. It is the only call in the file with a
		// fractional argument.
		spawnEffectRing(-27000,-1000, 32, 7,150,0.02);
	}
}
