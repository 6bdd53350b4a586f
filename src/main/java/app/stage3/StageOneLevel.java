/*
 * Lays out the first stage: the constructor sets the horizontal bounds, and buildStage fills the
 * scene in one pass. It first hands the sprite list and a table of integer rows to
 * buildCollisionGrid. It then registers each enemy and energy item with the GameHost through
 * addObject. Every placed object has a negative x and a negative y, so the layout runs along the
 * negative side of both axes.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.HeavyShotEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.OrbitBoss;
import app.enemy.RockGuarder;
import app.enemy.RockGuardianEnemy;
import app.enemy.SingleShotEnemy;
import app.enemy.WaveEnemy;
import app.enemy.EnemyShooter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageOneLevel  extends StageScene {
	public StageOneLevel() {
		// bounds holds two x limits, -29000 and 0; every x placed in buildStage falls between
		// them, the farthest being -27900.
		bounds=new int [] {-29000,0};
	}

	@Override
	public void buildStage(SyncList sprites,SyncList effects,GameHost stage) {
		// Rows come in three shapes: pairs such as {8,3}, quadruples such as {3,14,11,2}, and lone
		// values such as {900}. How each shape is read is up to buildCollisionGrid. The first row
		// {8,3} is the same in all three stages, and the closing false is passed as given.
		buildCollisionGrid(sprites, new int[][] {
			{8,3},
			{3,14,11,2},{900},
			{3,2},{3,12},{900},
			{3,4,21,2},
			{3,12,13,2},
			{3,2},
			{3,6},{3,12},{900},
			{3,3,22,1},{3,3},
			{3,5,20,1},{3,5},
			{6,8,17,1},{3,8},{3,1},{3,8},
			{3,8,17,2},{3,2},{3,6},{7,17},{900},
			{3,3,22,1},{3,2},{3,8,17,1},{3,4},
			{3,13,12,1},{3,2},{3,6,19,1},{3,4},
			{3,8,17,1},{3,2},{3,5,20,1},{3,6},
			{3,2,23,1},{3,3},{4,5,20,1},{4,8},
		}
			,
			false
			);
		// Positions are written as 0 minus an offset, and chains add offsets: the three WaveEnemy
		// objects sit at x -1200, -1500 (0-1200-300) and -1700 (0-1200-500), all at y -240.
		stage.addObject(new WaveEnemy(0-1200, -240, 1, 64));
		stage.addObject(new WaveEnemy(0-1200-300, -240, 1, 64));
		stage.addObject(new WaveEnemy(0-1200-500, -240, 1, 64));
		// RockGuarder and RockGuardianEnemy take only x, y and 64, with no 0 or 1 argument like
		// the shooters get.
		stage.addObject(new RockGuarder(0-2200, -400, 64));
		
		// Five MultiShotEnemy objects step 200 further left each time and climb from y -400 to
		// -1400, with the third argument alternating 1, 0, 1, 0, 1.
		stage.addObject(new MultiShotEnemy(0-3600, -400, 1, 64));
		stage.addObject(new MultiShotEnemy(0-3800, -700, 0, 64));
		stage.addObject(new MultiShotEnemy(0-4000, -1000, 1, 64));
		stage.addObject(new MultiShotEnemy(0-4200, -1200, 0, 64));
		stage.addObject(new MultiShotEnemy(0-4400, -1400, 1, 64));
		
		stage.addObject(new RockGuardianEnemy(0-3900, -300, 64));
		stage.addObject(new SingleShotEnemy(0-4200, -180, 1, 64));

		// These OrbitBoss objects at x -3400 and -3800 overlap the MultiShotEnemy group in x, so
		// addObject order here does not follow x.
		stage.addObject(new OrbitBoss(0-3400, -1400, 0, 64));
		stage.addObject(new OrbitBoss(0-3800, -1200, 0, 64));

		stage.addObject(new RockGuarder(0-6300, -1100, 64));
		stage.addObject(new RockGuarder(0-6500, -800, 64));
		stage.addObject(new RockGuarder(0-6700, -500, 64));

		stage.addObject(new RockGuardianEnemy(0-6300, -300, 64));
		
		// Three rows of three alternate SingleShotEnemy and WaveEnemy, each row higher and further
		// left: y -180 near x -8500, y -420 near -9500, and y -780 near -10300.
		stage.addObject(new SingleShotEnemy(0-8400, -180, 1, 64));
		stage.addObject(new WaveEnemy(0-8500, -180, 1, 64));
		stage.addObject(new SingleShotEnemy(0-8700, -180, 1, 64));
		stage.addObject(new SingleShotEnemy(0-9300, -420, 1, 64));
		stage.addObject(new WaveEnemy(0-9500, -420, 1, 64));
		stage.addObject(new SingleShotEnemy(0-9600, -420, 1, 64));
		stage.addObject(new SingleShotEnemy(0-10200, -780, 1, 64));
		stage.addObject(new WaveEnemy(0-10300, -780, 1, 64));
		stage.addObject(new SingleShotEnemy(0-10500, -780, 1, 64));

		stage.addObject(new RockGuardianEnemy(0-8500, -1400, 64));
		// Four MultiShotEnemy objects hold y -700 and sit 400 apart, from x -12000 to -13200.
		stage.addObject(new MultiShotEnemy(0-12000, -700, 1, 64));
		stage.addObject(new MultiShotEnemy(0-12400, -700, 1, 64));
		stage.addObject(new MultiShotEnemy(0-12800, -700, 1, 64));
		stage.addObject(new MultiShotEnemy(0-13200, -700, 1, 64));
		
		stage.addObject(new RockGuarder(0-12150, -1200, 64));
		stage.addObject(new SingleShotEnemy(0-12000, -240, 1, 64));
		stage.addObject(new SingleShotEnemy(0-12300, -240, 1, 64));

		stage.addObject(new RockGuarder(0-13050, -1100, 64));
		stage.addObject(new EnemyShooter(0-12900, -360, 1, 64));

		stage.addObject(new EnemyShooter(0-13200, -360, 1, 64));
		stage.addObject(new RockGuarder(0-13950, -900, 64));
		stage.addObject(new SingleShotEnemy(0-13800, -540, 1, 64));
		stage.addObject(new SingleShotEnemy(0-14100, -540, 1, 64));

		// This group uses 0 as the third argument for all three enemies, where most shooters in
		// this stage get 1.
		stage.addObject(new EnemyShooter(0-14650, -120, 0, 64));
		stage.addObject(new SingleShotEnemy(0-14850, -120, 0, 64));
		stage.addObject(new HeavyShotEnemy(0-15050, -120, 0, 64));

		// Three OrbitBoss objects share x -15750 and stack 300 apart in y (-1400, -1100, -800).
		// EnergyItem, unlike the enemies, takes only x and y.
		stage.addObject(new OrbitBoss(0-15750, -1400, 0, 64));
		stage.addObject(new OrbitBoss(0-15750, -1100, 0, 64));
		stage.addObject(new OrbitBoss(0-15750, -800, 0, 64));
		stage.addObject(new EnergyItem(0-16650, -300));

		stage.addObject(new RockGuardianEnemy(0-17500, -1400, 64));
		stage.addObject(new SingleShotEnemy(0-17400, -180, 1, 64));
		stage.addObject(new WaveEnemy(0-17550, -180, 1, 64));
		stage.addObject(new SingleShotEnemy(0-17700, -180, 1, 64));
		stage.addObject(new SingleShotEnemy(0-18300, -420, 1, 64));
		stage.addObject(new WaveEnemy(0-18450, -420, 1, 64));
		// This RockGuarder at x -19900 is added between objects at -18450 and -18600, so the list
		// is not sorted by x.
		stage.addObject(new RockGuarder(0-19900, -1400, 64));
		stage.addObject(new SingleShotEnemy(0-18600, -420, 1, 64));

		// Six SingleShotEnemy objects lie 300 apart, from x -19200 to -20700, all at y -1080.
		stage.addObject(new SingleShotEnemy(0-19200, -1080, 1, 64));
		stage.addObject(new SingleShotEnemy(0-19500, -1080, 1, 64));
		stage.addObject(new SingleShotEnemy(0-19800, -1080, 1, 64));
		stage.addObject(new SingleShotEnemy(0-20100, -1080, 1, 64));
		stage.addObject(new SingleShotEnemy(0-20400, -1080, 1, 64));
		stage.addObject(new SingleShotEnemy(0-20700, -1080, 1, 64));
		
		stage.addObject(new EnergyItem(0-21450, -300));
		stage.addObject(new EnergyItem(0-21450, -600));

		stage.addObject(new MultiShotEnemy(0-22350, -800, 1, 64));
		stage.addObject(new RockGuardianEnemy(0-22350, -1200, 64));
		stage.addObject(new SingleShotEnemy(0-22350, -180, 0, 64));

		stage.addObject(new MultiShotEnemy(0-23250, -700, 1, 64));
		stage.addObject(new OrbitBoss(0-23250, -900, 0, 64));

		stage.addObject(new WaveEnemy(0-23100, -300, 1, 64));
		stage.addObject(new SingleShotEnemy(0-23250, -300, 1, 64));
		stage.addObject(new WaveEnemy(0-23400, -300, 1, 64));

		stage.addObject(new MultiShotEnemy(0-23250, -600, 1, 64));

		stage.addObject(new HeavyShotEnemy(0-24150, -180, 0, 64));

		stage.addObject(new WaveEnemy(0-24900, -300, 1, 64));
		stage.addObject(new SingleShotEnemy(0-25050, -300, 1, 64));
		stage.addObject(new WaveEnemy(0-25200, -300, 1, 64));

		stage.addObject(new HeavyShotEnemy(0-25800, -180, 0, 64));
		stage.addObject(new HeavyShotEnemy(0-26100, -180, 0, 64));
		
		// The closing cluster places two RockGuarder at x -26700, a RockGuardianEnemy and an
		// OrbitBoss at -27100, and three WaveEnemy 150 apart at y -420.
		stage.addObject(new RockGuarder(0-26700, -1000, 64));
		stage.addObject(new RockGuarder(0-26700, -800, 64));
		stage.addObject(new RockGuardianEnemy(0-27100, -1000, 64));
		stage.addObject(new OrbitBoss(0-27100, -800, 0, 64));
		stage.addObject(new WaveEnemy(0-26700, -420, 1, 64));
		stage.addObject(new WaveEnemy(0-26850, -420, 1, 64));
		stage.addObject(new WaveEnemy(0-27000, -420, 1, 64));

		stage.addObject(new SingleShotEnemy(0-27600, -240, 1, 64));
		// This HeavyShotEnemy at x -27900 is the farthest object of the stage, 1100 short of the
		// -29000 bound, and unlike the other HeavyShotEnemy objects it gets 1 as its third
		// argument.
		stage.addObject(new HeavyShotEnemy(0-27900, -240, 1, 64));

	}


}
