/*
 * Lays out one scrolling stage. The constructor fixes the stage's horizontal range. buildStage
 * first passes a table of terrain rows, with the actors list, to the inherited buildCollisionGrid,
 * and then registers every enemy, shot and pickup with the GameHost through add. Every spawn has a
 * fixed coordinate pair, with x between the bounds of -29000 and 0. The add calls are grouped by
 * wave and kind rather than sorted by x: the heavy shooters at -3450 are added after a
 * HomingMissile at -5600.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.GunEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageLevelA extends StageScene
{
	public StageLevelA()
	{
		// The range runs from -29000 to 0, and every x passed to add below falls inside it. The
		// farthest is the Bat at -28000, so a spawn moved past -29000 would lie outside this
		// range.
		bounds = new int[]{ -29000, 0 };
	}

	@Override
	public void buildStage(SyncList actors, SyncList enemies, GameHost stageScene)
	{
		// Rows hold one, two or four ints. Single values such as 1200, 900, 300 and -300 stand
		// between the multi-value rows, and some four-value rows end in zeros, as in {2,2,0,0}.
		// The table is handed whole to buildCollisionGrid, so the order of its rows is the order
		// the method receives.
		int[][] terrainData = {
				{8,3}, {4,5}, {5,2}, {3,4}, {6,1},
				{1200}, {2,16}, {3,11}, {-300}, {3,2,23,1},
				{300}, {3,6}, {-300}, {2,4,21,2}, {2,8,17,1}, 
				{-300}, {4,2}, {-300}, {2,8,17,2}, {3,2,23,1}, 
				{-300}, {3,6}, {3,11}, {2,16},
				
				{2,11}, {2,6}, {5,2}, {1200}, {2,2}, {2,8}, {2,14}, {900},				
				{4,3,15,2}, {300}, {4,3,6,2}, {900}, 
				{2,4,21,1}, {2,2,0,0}, {2,8,17,1}, {2,4,0,0}, {2,4,21,1}, 
				{2,7,0,0}, {2,13}, {2,4}, {6,2}, 
		};
		// Runs before any add call, so the terrain actors are in the actors list before the first
		// spawn reaches the host.
		buildCollisionGrid(actors, terrainData, false);

		// Ten shots step x by -300 from -500 to -3200. In lockstep, y alternates between -1200 and
		// -1400 and the last argument alternates between 1 and 32.
		stageScene.add(new SpecialShot(-500, -1200, 1, 0, 1));
		stageScene.add(new SpecialShot(-800, -1400, 1, 0, 32));
		stageScene.add(new SpecialShot(-1100, -1200, 1, 0, 1));
		stageScene.add(new SpecialShot(-1400, -1400, 1, 0, 32));
		stageScene.add(new SpecialShot(-1700, -1200, 1, 0, 1));
		stageScene.add(new SpecialShot(-2000, -1400, 1, 0, 32));
		stageScene.add(new SpecialShot(-2300, -1200, 1, 0, 1));
		stageScene.add(new SpecialShot(-2600, -1400, 1, 0, 32));
		stageScene.add(new SpecialShot(-2900, -1200, 1, 0, 1));
		stageScene.add(new SpecialShot(-3200, -1400, 1, 0, 32));
		
		// Two staggered diagonals of five. The first steps x by -200 from -3600 while y goes from
		// -1400 to -600 in steps of 200. The second starts at -4100 with y 100 greater at each
		// step, ending at (-4900, -500).
		stageScene.add(new ArmEnemy(-3600, -1400, 1));
		stageScene.add(new ArmEnemy(-3800, -1200, 1));
		stageScene.add(new ArmEnemy(-4000, -1000, 1));
		stageScene.add(new ArmEnemy(-4200, -800, 1));
		stageScene.add(new ArmEnemy(-4400, -600, 1));
		stageScene.add(new ArmEnemy(-4100, -1300, 1));
		stageScene.add(new ArmEnemy(-4300, -1100, 1));
		stageScene.add(new ArmEnemy(-4500, -900, 1));
		stageScene.add(new ArmEnemy(-4700, -700, 1));
		stageScene.add(new ArmEnemy(-4900, -500, 1));
		
		stageScene.add(new HomingMissile(-5400, 1));
		stageScene.add(new HomingMissile(-5600, 32));
		
		// Heavy shooters come in three groups: four 300 apart at y -180, two at -300 and five at
		// -120. The last group is added out of x order, with -6400 ahead of -6100.
		stageScene.add(new HeavyShotEnemy(-3450, -180, 0, 32));
		stageScene.add(new HeavyShotEnemy(-3750, -180, 0, 32));
		stageScene.add(new HeavyShotEnemy(-4050, -180, 0, 32));
		stageScene.add(new HeavyShotEnemy(-4350, -180, 0, 32));

		stageScene.add(new HeavyShotEnemy(-4800, -300, 0, 32));
		stageScene.add(new HeavyShotEnemy(-5100, -300, 0, 32));
		
		stageScene.add(new HeavyShotEnemy(-6400, -120, 0, 32));
		stageScene.add(new HeavyShotEnemy(-6100, -120, 0, 32));
		stageScene.add(new HeavyShotEnemy(-6300, -120, 0, 32));
		stageScene.add(new HeavyShotEnemy(-6600, -120, 0, 32));
		stageScene.add(new HeavyShotEnemy(-6900, -120, 0, 32));

		// A column at x -7800: an EnergyItem at y -300, then five shots stepping y by -200 from
		// -500 to -1300, with the last argument again alternating between 1 and 32.
		stageScene.add(new EnergyItem(-7800, -300));
		stageScene.add(new SpecialShot(-7800, -500, 1, 0, 1));
		stageScene.add(new SpecialShot(-7800, -700, 1, 0, 32));
		stageScene.add(new SpecialShot(-7800, -900, 1, 0, 1));
		stageScene.add(new SpecialShot(-7800, -1100, 1, 0, 32));
		stageScene.add(new SpecialShot(-7800, -1300, 1, 0, 1));

		// BatEnemy and Bat spawns are interleaved along x from -9800 to -13100, with no y
		// argument.
		stageScene.add(new BatEnemy(-9800, 1, 32));
		stageScene.add(new BatEnemy(-10000, 1, 32));
		stageScene.add(new Bat(-10300, 32));
		stageScene.add(new BatEnemy(-10400, 1, 32));
		stageScene.add(new Bat(-10700, 32));
		
		stageScene.add(new Bat(-10900, 32));
		stageScene.add(new Bat(-11400, 32));
		stageScene.add(new Bat(-11900, 32));
		stageScene.add(new Bat(-12100, 32));

		stageScene.add(new BatEnemy(-12500, 1, 32));
		stageScene.add(new Bat(-12600, 32));

		stageScene.add(new Bat(-12900, 32));
		stageScene.add(new BatEnemy(-13100, 1, 32));

		// Five clusters at -9300, -10200, -11100, -12300 and -13200 each pair two heavy shooters
		// 300 apart. In four of them, two shots sit at the pair's midpoint x with y 100 and 250
		// less. For example, shooters at y -720 give shots at -820 and -970. The -11100 cluster
		// has an EnergyItem instead.
		stageScene.add(new HeavyShotEnemy(-9300, -720, 0, 32));
		stageScene.add(new SpecialShot(-9450, -820, 1, 0, 1));
		stageScene.add(new SpecialShot(-9450, -970, 1, 0, 1));
		stageScene.add(new HeavyShotEnemy(-9600, -720, 0, 32));

		stageScene.add(new HeavyShotEnemy(-10200, -420, 0, 32));
		stageScene.add(new SpecialShot(-10350, -520, 1, 0, 1));
		stageScene.add(new SpecialShot(-10350, -670, 1, 0, 1));
		stageScene.add(new HeavyShotEnemy(-10500, -420, 0, 32));

		stageScene.add(new HeavyShotEnemy(-11100, -180, 0, 32));
		stageScene.add(new EnergyItem(-11400, -280));
		stageScene.add(new HeavyShotEnemy(-11700, -180, 0, 32));

		stageScene.add(new HeavyShotEnemy(-12300, -420, 0, 32));
		stageScene.add(new SpecialShot(-12450, -520, 1, 0, 1));
		stageScene.add(new SpecialShot(-12450, -670, 1, 0, 1));
		stageScene.add(new HeavyShotEnemy(-12600, -420, 0, 32));

		stageScene.add(new HeavyShotEnemy(-13200, -720, 0, 32));
		stageScene.add(new SpecialShot(-13350, -820, 1, 0, 1));
		stageScene.add(new SpecialShot(-13350, -970, 1, 0, 1));
		stageScene.add(new HeavyShotEnemy(-13500, -720, 0, 32));
		
		// Stacked pairs 100 apart in y, at x -14700 and -15300.
		stageScene.add(new ArmEnemy(-14700, -820, 1));
		stageScene.add(new ArmEnemy(-14700, -920, 1));
		stageScene.add(new ArmEnemy(-15300, -520, 1));
		stageScene.add(new ArmEnemy(-15300, -620, 1));

		// Five ArmEnemy spawns 300 apart at y -280, each matched by a SpecialShot at the same x
		// and y -1400. The shots' last argument alternates from 32.
		stageScene.add(new ArmEnemy(-15750, -280, 1));
		stageScene.add(new ArmEnemy(-16050, -280, 1));
		stageScene.add(new ArmEnemy(-16350, -280, 1));
		stageScene.add(new ArmEnemy(-16650, -280, 1));
		stageScene.add(new ArmEnemy(-16950, -280, 1));

		stageScene.add(new SpecialShot(-15750, -1400, 1, 0, 32));
		stageScene.add(new SpecialShot(-16050, -1400, 1, 0, 1));
		stageScene.add(new SpecialShot(-16350, -1400, 1, 0, 32));
		stageScene.add(new SpecialShot(-16650, -1400, 1, 0, 1));
		stageScene.add(new SpecialShot(-16950, -1400, 1, 0, 32));
		
		// Two missiles share x -16000 and differ in y and in the last argument.
		stageScene.add(new Missile(-16000, -300, 32));
		stageScene.add(new Missile(-16000, -900, 1));
		
		stageScene.add(new Bat(-17300, 32));
		stageScene.add(new BatEnemy(-17600, 1, 32));
		stageScene.add(new BatEnemy(-17800, 1, 32));
		
		stageScene.add(new Bat(-18100, 32));
		stageScene.add(new BatEnemy(-18300, 1, 32));

		// Three heavy-shooter pairs 200 apart step y by -360, from -180 to -540 to -900.
		stageScene.add(new HeavyShotEnemy(-18500, -180, 0, 32));
		stageScene.add(new HeavyShotEnemy(-18700, -180, 0, 32));
		stageScene.add(new HeavyShotEnemy(-19100, -540, 0, 32));
		stageScene.add(new HeavyShotEnemy(-19300, -540, 0, 32));
		stageScene.add(new HeavyShotEnemy(-19700, -900, 0, 32));
		stageScene.add(new HeavyShotEnemy(-19900, -900, 0, 32));
		
		stageScene.add(new SpecialShot(-18200, -1400, 1, 0, 32));
		stageScene.add(new SpecialShot(-18500, -1400, 1, 0, 1));		
		stageScene.add(new SpecialShot(-18800, -1400, 1, 0, 32));
		stageScene.add(new SpecialShot(-19100, -1400, 1, 0, 1));		
		stageScene.add(new SpecialShot(-19400, -1400, 1, 0, 32));
		
		stageScene.add(new EnergyItem(-20400, -300));

		// Each heavy shooter sits at the midpoint between two GunEnemy spawns 300 apart: -21450
		// between -21300 and -21600, and -22950 between -22800 and -23100.
		stageScene.add(new GunEnemy(-21300, -1200, 0, 1));
		stageScene.add(new HeavyShotEnemy(-21450, -1140, 0, 32));
		stageScene.add(new GunEnemy(-21600, -1200, 0, 1));
		stageScene.add(new GunEnemy(-22800, -700, 0, 1));
		stageScene.add(new HeavyShotEnemy(-22950, -600, 0, 32));
		stageScene.add(new GunEnemy(-23100, -700, 0, 1));
		stageScene.add(new HomingMissile(-21900, 1));
		stageScene.add(new HomingMissile(-22200, 32));

		// ArmEnemy y alternates between -300 and -500, then between -100 and -300 from -22900 on.
		stageScene.add(new ArmEnemy(-21300, -300, 1));
		stageScene.add(new ArmEnemy(-21500, -500, 1));
		stageScene.add(new ArmEnemy(-21800, -300, 1));
		stageScene.add(new ArmEnemy(-22100, -300, 1));
		stageScene.add(new ArmEnemy(-22300, -500, 1));
		stageScene.add(new ArmEnemy(-22600, -300, 1));
		
		stageScene.add(new ArmEnemy(-22900, -100, 1));
		stageScene.add(new ArmEnemy(-23100, -300, 1));
		stageScene.add(new ArmEnemy(-23400, -100, 1));
		stageScene.add(new ArmEnemy(-23600, -300, 1));

		// Bats and BatEnemy spawns mixed from -24300 to -28000, the farthest spawns in the stage.
		stageScene.add(new BatEnemy(-24300, 1, 32));
		stageScene.add(new BatEnemy(-24800, 1, 32));
		stageScene.add(new Bat(-25000, 32));
		stageScene.add(new Bat(-25400, 32));
		stageScene.add(new Bat(-25600, 32));
		
		stageScene.add(new Bat(-26000, 32));
		stageScene.add(new BatEnemy(-26200, 1, 32));
		stageScene.add(new Bat(-26700, 32));
		stageScene.add(new Bat(-27000, 32));
		stageScene.add(new Bat(-27400, 32));
		stageScene.add(new Bat(-27700, 32));		
		stageScene.add(new Bat(-28000, 32));

		// Heavy-shooter pairs 200 apart whose y goes from -120 to -240 to -420.
		stageScene.add(new HeavyShotEnemy(-24800, -120, 0, 32));
		stageScene.add(new HeavyShotEnemy(-25000, -120, 0, 32));
		stageScene.add(new HeavyShotEnemy(-25400, -240, 0, 32));
		stageScene.add(new HeavyShotEnemy(-25600, -240, 0, 32));
		stageScene.add(new HeavyShotEnemy(-26000, -420, 0, 32));
		stageScene.add(new HeavyShotEnemy(-26200, -420, 0, 32));
		
		// The closing GunEnemy spread is centred on y -950 at x -27000. It widens to -1100/-800 at
		// -27300 (150 either side) and to -1300/-600 at -27700 (350 above, 350 below).
		stageScene.add(new GunEnemy(-27000, -950, 0, 1));
		stageScene.add(new GunEnemy(-27300, -1100, 0, 1));
		stageScene.add(new GunEnemy(-27300, -800, 0, 1));
		stageScene.add(new GunEnemy(-27700, -1300, 0, 1));
		stageScene.add(new GunEnemy(-27700, -600, 0, 1));
	}

}
