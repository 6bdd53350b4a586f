/*
 * Fills a long horizontal stage that runs from x 0 toward x -29000. The constructor fixes the
 * horizontal bounds. buildStage first passes a table of integer rows to the inherited
 * buildCollisionGrid, then registers each enemy and pickup with the GameHost through one
 * addCharacter call apiece. The table and the spawn list are independent of each other: every
 * spawn position is a literal pair of doubles and is not derived from the grid rows.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.CaneEnemy;
import app.enemy.EnemyShooter;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.RadialShooter;
import app.enemy.SwayingCaneEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class GroundLevelOne extends StageScene {
	public GroundLevelOne() {
		// Every x passed to addCharacter below lies between -600 and -28500, so all spawns fall
		// inside this range. A spawn placed beyond -29000 would sit outside it.
		bounds = new int[] { -29000, 0 };
	}

	@Override
	public void buildStage(SyncList v, SyncList others, GameHost parent) {
		// Rows come in three lengths: one, two or four entries. The whole array goes to
		// buildCollisionGrid in a single call, so inserting, removing or reordering a row changes
		// the sequence it receives. The last rows pair each four-entry row with a second row that
		// repeats its first two values followed by 0, 0; for example {2, 4, 21, 1} is followed by
		// {2, 4, 0, 0}.
		int[][] wallStage = { { 8, 3 }, { 300 }, { 2, 6, 19, 1 }, { 1200 }, { 2, 7 }, { 600 }, { 3, 1, 5, 1200 },
				{ 300 }, { 2, 7, 18, 2 }, { 600 }, { 2, 5 }, { -300 }, { 3, 1, 17, 1200 }, { 1800 }, { 2, 7, 18, 1 },
				{ 2, 6 }, { 600 }, { 9, 2 }, { -1800 }, { 6, 3, 22, 1 }, { 5, 1, 12, 2 }, { 300 }, { 5, 5, 20, 1 },
				{ 3, 5 }, { 2, 2 }, { 3, 3, 22, 1 }, { 5, 4 }, { 900 }, { 2, 4, 21, 1 }, { 2, 3 }, { 6, 2 }, { -1500 },
				{ 1, 4, 11, 200 }, { 1500 }, { 2, 6, 19, 1 }, { 2, 5 }, { 5, 2 }, { -1200 }, { 1, 3, 13, 200 },
				{ 1200 }, { 2, 5, 20, 1 }, { 2, 9 }, { 1200 }, { 2, 4, 21, 1 }, { 2, 4, 0, 0 }, { 2, 3, 22, 1 },
				{ 2, 3, 0, 0 }, { 2, 2, 23, 1 }, { 2, 2, 0, 0 }, { 2, 3, 22, 1 }, { 2, 3, 0, 0 }, { 2, 4, 21, 1 },
				{ 2, 4, 0, 0 }, { 2, 7, 18, 1 }, { 2, 7, 0, 0 }, { 2, 5, 20, 1 }, { 2, 5, 0, 0 }, { 2, 4, 21, 1 },
				{ 2, 4, 0, 0 }, { 2, 5, 20, 1 }, { 2, 5, 0, 0 }, { 2, 7, 18, 1 }, { 2, 7, 0, 0 }, { 2, 9, 16, 1 },
				{ 2, 9, 0, 0 }, { 2, 10, 15, 1 }, { 2, 10, 0, 0 } };
		// The grid is built before any character is registered, so every addCharacter call below
		// runs after buildCollisionGrid has returned.
		buildCollisionGrid(v, wallStage, false);

		// Spawns are grouped by area and broadly advance in x, but the list is not sorted; even
		// the two SwayingCaneEnemies here go -1500 then -1200. To find everything near one x, scan
		// the whole method. This first group puts three MultiShotEnemies in a triangle: (-600,
		// -1000), (-900, -1200), (-1200, -1000).
		parent.addCharacter(new MultiShotEnemy(-600.0, -1000.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-900.0, -1200.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-1200.0, -1000.0, 1, 1));
		parent.addCharacter(new SwayingCaneEnemy(-1500.0, -240.0, 0, 1));
		parent.addCharacter(new SwayingCaneEnemy(-1200.0, -240.0, 0, 1));
		// Missiles always come in vertical triples that share one x, and each passes 64. Here the
		// x is -2100 and the y values are -100, -600 and -1100. The later triples sit at -4900,
		// -8100, -15000 and -21300.
		parent.addCharacter(new Missile(-2100.0, -100.0, 64));
		parent.addCharacter(new Missile(-2100.0, -600.0, 64));
		parent.addCharacter(new Missile(-2100.0, -1100.0, 64));
		parent.addCharacter(new CaneEnemy(-2400.0, -1000.0, 0, 1));
		parent.addCharacter(new CaneEnemy(-2400.0, -400.0, 0, 1));
		parent.addCharacter(new MultiShotEnemy(-3300.0, -800.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-3900.0, -1100.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-3300.0, -1400.0, 1, 1));
		// RadialShooters up to the pair at -11900 pass 1 as their last argument. Every
		// RadialShooter from -16500 onward passes 64.
		parent.addCharacter(new RadialShooter(-3100.0, -1200.0, 1));
		parent.addCharacter(new RadialShooter(-4400.0, -1200.0, 1));
		parent.addCharacter(new EnemyShooter(-3600.0, -480.0, 0, 64));
		parent.addCharacter(new EnemyShooter(-5100.0, -360.0, 0, 64));
		parent.addCharacter(new Missile(-4900.0, -300.0, 64));
		parent.addCharacter(new Missile(-4900.0, -800.0, 64));
		parent.addCharacter(new Missile(-4900.0, -1300.0, 64));
		parent.addCharacter(new CaneEnemy(-5100.0, -600.0, 0, 1));
		parent.addCharacter(new CaneEnemy(-5100.0, -900.0, 0, 1));
		parent.addCharacter(new MultiShotEnemy(-6000.0, -600.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-6600.0, -800.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-6000.0, -1200.0, 1, 1));
		parent.addCharacter(new EnemyShooter(-6300.0, -360.0, 0, 64));
		parent.addCharacter(new RadialShooter(-6100.0, -1300.0, 1));
		parent.addCharacter(new RadialShooter(-7700.0, -1100.0, 1));
		parent.addCharacter(new Missile(-8100.0, -500.0, 64));
		parent.addCharacter(new Missile(-8100.0, -1100.0, 64));
		parent.addCharacter(new Missile(-8100.0, -1600.0, 64));
		parent.addCharacter(new EnemyShooter(-8400.0, -420.0, 0, 64));
		// Six EnergyItems are placed in three pairs: x -9000, x -14700/-15300 and x -21600. Each
		// pair has one item at y -1300 and one at y -300.
		parent.addCharacter(new EnergyItem(-9000.0, -1300.0));
		parent.addCharacter(new EnergyItem(-9000.0, -300.0));
		// Three RadialShooter pairs, at x -9600, -10700 and -11900, close in toward the middle.
		// Their vertical gaps are 700 (-1100/-400), 500 (-1000/-500) and 300 (-900/-600).
		parent.addCharacter(new RadialShooter(-9600.0, -1100.0, 1));
		parent.addCharacter(new RadialShooter(-9600.0, -400.0, 1));
		parent.addCharacter(new RadialShooter(-10700.0, -1000.0, 1));
		parent.addCharacter(new RadialShooter(-10700.0, -500.0, 1));
		parent.addCharacter(new RadialShooter(-11900.0, -900.0, 1));
		parent.addCharacter(new RadialShooter(-11900.0, -600.0, 1));
		// Six SwayingCaneEnemies at y -180 form three pairs, each 300 apart: -9600/-9900,
		// -10500/-10800 and -11400/-11700. They cover the same stretch of x as the RadialShooter
		// pairs above.
		parent.addCharacter(new SwayingCaneEnemy(-9600.0, -180.0, 0, 1));
		parent.addCharacter(new SwayingCaneEnemy(-9900.0, -180.0, 0, 1));
		parent.addCharacter(new SwayingCaneEnemy(-10500.0, -180.0, 0, 1));
		parent.addCharacter(new SwayingCaneEnemy(-10800.0, -180.0, 0, 1));
		parent.addCharacter(new SwayingCaneEnemy(-11400.0, -180.0, 0, 1));
		parent.addCharacter(new SwayingCaneEnemy(-11700.0, -180.0, 0, 1));
		// Four MultiShotEnemies stand in two columns, x -12000 and x -12900. Each column is offset
		// by 150 in y from the other: -600/-850 against -750/-1000.
		parent.addCharacter(new MultiShotEnemy(-12000.0, -600.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-12900.0, -750.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-12000.0, -850.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-12900.0, -1000.0, 1, 1));
		parent.addCharacter(new SwayingCaneEnemy(-12300.0, -360.0, 0, 1));
		parent.addCharacter(new SwayingCaneEnemy(-12600.0, -360.0, 0, 1));
		parent.addCharacter(new EnemyShooter(-13200.0, -180.0, 0, 64));
		parent.addCharacter(new CaneEnemy(-13500.0, -750.0, 0, 1));
		parent.addCharacter(new CaneEnemy(-13500.0, -1000.0, 0, 1));
		parent.addCharacter(new CaneEnemy(-14500.0, -700.0, 0, 1));
		parent.addCharacter(new CaneEnemy(-14500.0, -1200.0, 0, 1));
		parent.addCharacter(new EnemyShooter(-13800.0, -300.0, 0, 64));
		parent.addCharacter(new SwayingCaneEnemy(-14100.0, -300.0, 0, 1));
		parent.addCharacter(new EnemyShooter(-14400.0, -300.0, 0, 64));
		parent.addCharacter(new SwayingCaneEnemy(-14700.0, -300.0, 0, 1));
		parent.addCharacter(new Missile(-15000.0, -300.0, 64));
		parent.addCharacter(new Missile(-15000.0, -700.0, 64));
		parent.addCharacter(new Missile(-15000.0, -1200.0, 64));
		parent.addCharacter(new EnergyItem(-14700.0, -1300.0));
		parent.addCharacter(new EnergyItem(-15300.0, -300.0));
		// From here on, every SwayingCaneEnemy passes 64 as its last argument instead of the 1
		// used above.
		parent.addCharacter(new SwayingCaneEnemy(-16200.0, -240.0, 0, 64));
		parent.addCharacter(new RadialShooter(-16500.0, -500.0, 64));
		parent.addCharacter(new MultiShotEnemy(-17400.0, -1200.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-17400.0, -1000.0, 1, 1));
		parent.addCharacter(new RadialShooter(-17700.0, -1200.0, 64));
		// Five ArmEnemies form a chevron around the RadialShooter at (-17700, -1200). Two sit at
		// its x, 200 above and below. Two sit at x -17500, 100 off its y. The tip is at (-17300,
		// -1200). The same shape repeats around the RadialShooters at -18900 (centre y -700) and
		// -20700 (centre y -900). The tip sits 400 ahead of the centre in the first two groups and
		// 300 ahead in the third.
		parent.addCharacter(new ArmEnemy(-17700.0, -1000.0, 1));
		parent.addCharacter(new ArmEnemy(-17700.0, -1400.0, 1));
		parent.addCharacter(new ArmEnemy(-17500.0, -1100.0, 1));
		parent.addCharacter(new ArmEnemy(-17500.0, -1300.0, 1));
		parent.addCharacter(new ArmEnemy(-17300.0, -1200.0, 1));
		parent.addCharacter(new MultiShotEnemy(-17700.0, -800.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-17700.0, -400.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-18100.0, -700.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-18100.0, -500.0, 1, 1));
		parent.addCharacter(new RadialShooter(-18900.0, -700.0, 64));
		parent.addCharacter(new ArmEnemy(-18900.0, -500.0, 1));
		parent.addCharacter(new ArmEnemy(-18900.0, -900.0, 1));
		parent.addCharacter(new ArmEnemy(-18700.0, -600.0, 1));
		parent.addCharacter(new ArmEnemy(-18700.0, -800.0, 1));
		parent.addCharacter(new ArmEnemy(-18500.0, -700.0, 1));
		parent.addCharacter(new MultiShotEnemy(-19050.0, -1300.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-19050.0, -900.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-19650.0, -1200.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-19650.0, -1000.0, 1, 1));
		parent.addCharacter(new RadialShooter(-20700.0, -900.0, 64));
		parent.addCharacter(new ArmEnemy(-20700.0, -700.0, 1));
		parent.addCharacter(new ArmEnemy(-20700.0, -1100.0, 1));
		parent.addCharacter(new ArmEnemy(-20500.0, -800.0, 1));
		parent.addCharacter(new ArmEnemy(-20500.0, -1000.0, 1));
		parent.addCharacter(new ArmEnemy(-20400.0, -900.0, 1));
		// This run of EnemyShooters and SwayingCaneEnemies covers x -16800 to -20100. That is the
		// same stretch as the ArmEnemy chevrons above, so the run breaks the rough x order of the
		// list.
		parent.addCharacter(new EnemyShooter(-16800.0, -180.0, 0, 64));
		parent.addCharacter(new SwayingCaneEnemy(-17100.0, -180.0, 0, 64));
		parent.addCharacter(new EnemyShooter(-17400.0, -180.0, 0, 64));
		parent.addCharacter(new EnemyShooter(-17700.0, -180.0, 0, 64));
		parent.addCharacter(new EnemyShooter(-18000.0, -180.0, 0, 64));
		parent.addCharacter(new SwayingCaneEnemy(-18600.0, -360.0, 0, 64));
		parent.addCharacter(new EnemyShooter(-19200.0, -180.0, 0, 64));
		parent.addCharacter(new SwayingCaneEnemy(-19500.0, -180.0, 0, 64));
		parent.addCharacter(new EnemyShooter(-19800.0, -180.0, 0, 64));
		parent.addCharacter(new EnemyShooter(-20100.0, -180.0, 0, 64));
		parent.addCharacter(new Missile(-21300.0, -500.0, 64));
		parent.addCharacter(new Missile(-21300.0, -1100.0, 64));
		parent.addCharacter(new Missile(-21300.0, -1600.0, 64));
		parent.addCharacter(new EnergyItem(-21600.0, -1300.0));
		parent.addCharacter(new EnergyItem(-21600.0, -300.0));
		// Eleven ArmEnemy pairs step 600 apart in x, from -22500 to -28500. Their vertical gap
		// widens from 710 to 950 at -23700, narrows to 350 at -25500, widens to 710 at -26700 and
		// closes to 110 at the last pair (-810/-700).
		parent.addCharacter(new ArmEnemy(-22500.0, -1110.0, 1));
		parent.addCharacter(new ArmEnemy(-22500.0, -400.0, 1));
		parent.addCharacter(new ArmEnemy(-23100.0, -1170.0, 1));
		parent.addCharacter(new ArmEnemy(-23100.0, -340.0, 1));
		parent.addCharacter(new ArmEnemy(-23700.0, -1230.0, 1));
		parent.addCharacter(new ArmEnemy(-23700.0, -280.0, 1));
		parent.addCharacter(new ArmEnemy(-24300.0, -1170.0, 1));
		parent.addCharacter(new ArmEnemy(-24300.0, -340.0, 1));
		parent.addCharacter(new ArmEnemy(-24900.0, -1110.0, 1));
		parent.addCharacter(new ArmEnemy(-24900.0, -400.0, 1));
		parent.addCharacter(new ArmEnemy(-25500.0, -930.0, 1));
		parent.addCharacter(new ArmEnemy(-25500.0, -580.0, 1));
		parent.addCharacter(new ArmEnemy(-26100.0, -1050.0, 1));
		parent.addCharacter(new ArmEnemy(-26100.0, -460.0, 1));
		parent.addCharacter(new ArmEnemy(-26700.0, -1110.0, 1));
		parent.addCharacter(new ArmEnemy(-26700.0, -400.0, 1));
		parent.addCharacter(new ArmEnemy(-27300.0, -1050.0, 1));
		parent.addCharacter(new ArmEnemy(-27300.0, -460.0, 1));
		parent.addCharacter(new ArmEnemy(-27900.0, -930.0, 1));
		parent.addCharacter(new ArmEnemy(-27900.0, -580.0, 1));
		parent.addCharacter(new ArmEnemy(-28500.0, -810.0, 1));
		parent.addCharacter(new ArmEnemy(-28500.0, -700.0, 1));
		// These RadialShooters and MultiShotEnemies share the x range of the ArmEnemy pairs but
		// are registered after all of them. Both MultiShotEnemy pairs at -23400 and -24600 use y
		// -650/-950.
		parent.addCharacter(new RadialShooter(-22800.0, -1000.0, 64));
		parent.addCharacter(new MultiShotEnemy(-23400.0, -650.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-23400.0, -950.0, 1, 1));
		parent.addCharacter(new RadialShooter(-24000.0, -500.0, 64));
		parent.addCharacter(new MultiShotEnemy(-24600.0, -650.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-24600.0, -950.0, 1, 1));
		parent.addCharacter(new RadialShooter(-26400.0, -900.0, 64));
		parent.addCharacter(new MultiShotEnemy(-26400.0, -600.0, 1, 1));
		parent.addCharacter(new MultiShotEnemy(-27000.0, -900.0, 1, 1));
		parent.addCharacter(new RadialShooter(-27000.0, -600.0, 64));
		parent.addCharacter(new RadialShooter(-27600.0, -900.0, 64));
		parent.addCharacter(new MultiShotEnemy(-27600.0, -600.0, 1, 1));
	}
}
