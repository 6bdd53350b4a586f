/*
 * Sets up one stage layout. The constructor stores a two-value bounds array. buildStage first
 * hands a jagged int table to the inherited buildCollisionGrid, which writes into panel. It then
 * registers a fixed list of objects from the enemy and actor packages with the GameHost through
 * addObject. Every object's first constructor argument is negative and lies inside the -29000 to 0
 * span given to bounds, and every second argument lies between -1400 and -120. Objects are added
 * in groups rather than sorted by first argument, so list order does not match where they appear
 * along that span.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.OrbitBoss;
import app.enemy.RockGuardianEnemy;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class LevelLayoutA extends StageScene {

	public LevelLayoutA() {
		// bounds is inherited. Here it runs from -29000 to 0, and the farthest first argument
		// passed below is -28900, so moving objects past -29000 leaves them outside this span.
		bounds = new int[]{-29000, 0};
	}

	/**
	 * Builds the grid before any object is created. Each addObject call then places one object
	 * whose first two constructor arguments are doubles.
	 */
	@Override
	public void buildStage(SyncList panel, SyncList backPanel, GameHost scene) {
		// Rows have one, two or four entries. The table opens with {8, 3}, most rows are pairs,
		// some carry two extra values, and a few are lone numbers such as 900, 1500 and -900. How
		// each length is read is decided inside buildCollisionGrid, so keep these shapes when
		// editing.
		int[][] map = {
				{8, 3},
				{3, 1}, {3,2}, {3, 3}, {3,4}, {3, 3}, {3,4}, {3, 5}, {3,6}, {3, 5}, {3,6}, {3, 7}, {3,8}, {3, 7}, {3,8}, {3, 9}, {3,10}, {3, 1},
				{3,1,6,2}, {3,1,11,2}, {3,1,16,2}, {3,1,6,2}, {3, 1}, {3,1,6,1100}, {900},
				{3,1,16,2}, {3,1}, {3,1,11,2}, {3,1,19,1100}, {900},
				{3,1}, {3,1,11,100}, {1500},
				{3,1,16,2}, {-900}, {3,1,7,2}
		};
		buildCollisionGrid(panel, map, false);

		// The three OrbitBoss objects step the first argument by -500 and the second by -200:
		// -1500/-1000, -2000/-1200, -2500/-1400.
		scene.addObject(new OrbitBoss(-1500.0, -1000.0, 1));
		scene.addObject(new OrbitBoss(-2000.0, -1200.0, 1));
		scene.addObject(new OrbitBoss(-2500.0, -1400.0, 1));

		// Same -500 step in the first argument, but the second rises by 300 each time: -1400,
		// -1100, -800.
		scene.addObject(new RockGuarder(-3500.0, -1400.0));
		scene.addObject(new RockGuarder(-4000.0, -1100.0));
		scene.addObject(new RockGuarder(-4500.0, -800.0));

		// Most small-enemy groups are pairs whose first arguments differ by 300 and whose second
		// argument is equal, for example -2100 and -2400 at -120.
		scene.addObject(new HeavyShotEnemy(-2100.0, -120.0, 0));
		scene.addObject(new HeavyShotEnemy(-2400.0, -120.0, 0));

		scene.addObject(new EnemyShooter(-3000.0, -180.0, 0));
		scene.addObject(new EnemyShooter(-3300.0, -180.0, 0));

		scene.addObject(new SingleShotEnemy(-3900.0, -240.0, 1));
		scene.addObject(new SingleShotEnemy(-4200.0, -240.0, 1));

		scene.addObject(new HeavyShotEnemy(-4800.0, -300.0, 0));
		scene.addObject(new HeavyShotEnemy(-5100.0, -300.0, 0));

		scene.addObject(new RockGuardianEnemy(-6300.0, -1300.0));
		scene.addObject(new MultiShotEnemy(-6800.0, -600.0, 1));
		scene.addObject(new MultiShotEnemy(-7100.0, -1400.0, 1));
		scene.addObject(new RockGuardianEnemy(-7300.0, -1100.0));
		scene.addObject(new OrbitBoss(-8000.0, -1400.0, 1));
		scene.addObject(new MultiShotEnemy(-8500.0, -600.0, 1));
		scene.addObject(new MultiShotEnemy(-8800.0, -1400.0, 1));
		scene.addObject(new RockGuardianEnemy(-8900.0, -1400.0));

		// From here several constructors take a fourth int, 32 or 64. The three-argument calls
		// above and below use a different overload, so adding or dropping that value changes which
		// constructor runs.
		scene.addObject(new HeavyShotEnemy(-6600.0, -300.0, 0, 32));
		scene.addObject(new HeavyShotEnemy(-6900.0, -300.0, 0, 32));
		scene.addObject(new SingleShotEnemy(-7500.0, -360.0, 1));
		scene.addObject(new SingleShotEnemy(-7800.0, -360.0, 1));

		scene.addObject(new EnemyShooter(-8400.0, -420.0, 0, 32));
		scene.addObject(new EnemyShooter(-9000.0, -420.0, 0, 32));

		scene.addObject(new OrbitBoss(-9300.0, -1100.0, 1, 64));
		scene.addObject(new OrbitBoss(-9800.0, -1400.0, 1, 64));
		scene.addObject(new OrbitBoss(-10300.0, -900.0, 1, 64));
		scene.addObject(new RockGuarder(-11200.0, -700.0, 32));
		scene.addObject(new MultiShotEnemy(-11700.0, -1400.0, 1, 64));
		// Every other MultiShotEnemy call in this file passes 1 as the third argument; this one
		// passes 0.
		scene.addObject(new MultiShotEnemy(-12000.0, -800.0, 0, 64));
		scene.addObject(new RockGuarder(-12200.0, -1300.0, 32));

		scene.addObject(new EnemyShooter(-10200.0, -420.0, 0));
		scene.addObject(new EnemyShooter(-10500.0, -420.0, 0));
		scene.addObject(new SingleShotEnemy(-11100.0, -480.0, 1));
		scene.addObject(new SingleShotEnemy(-11400.0, -480.0, 1));
		scene.addObject(new HeavyShotEnemy(-12000.0, -540.0, 0));
		scene.addObject(new HeavyShotEnemy(-12300.0, -540.0, 0));

		scene.addObject(new RockGuardianEnemy(-13300.0, -700.0, 64));
		scene.addObject(new MultiShotEnemy(-13800.0, -1100.0, 1, 64));
		scene.addObject(new MultiShotEnemy(-14100.0, -1400.0, 1, 64));
		scene.addObject(new RockGuardianEnemy(-14300.0, -1300.0, 64));
		scene.addObject(new OrbitBoss(-15300.0, -1100.0, 1, 64));
		scene.addObject(new MultiShotEnemy(-15800.0, -1200.0, 1, 64));
		scene.addObject(new MultiShotEnemy(-16100.0, -900.0, 1, 64));
		scene.addObject(new RockGuardianEnemy(-16300.0, -1400.0, 64));

		scene.addObject(new HeavyShotEnemy(-13800.0, -540.0, 0, 32));
		scene.addObject(new HeavyShotEnemy(-14100.0, -540.0, 0, 32));
		scene.addObject(new EnemyShooter(-14700.0, -600.0, 0, 32));
		scene.addObject(new EnemyShooter(-15000.0, -600.0, 0, 32));
		scene.addObject(new SingleShotEnemy(-15600.0, -660.0, 1));
		scene.addObject(new SingleShotEnemy(-15900.0, -660.0, 1));
		// The two EnergyItem objects share the first argument -16650 and differ only in the
		// second, -400 and -700.
		scene.addObject(new EnergyItem(-16650.0, -400.0));
		scene.addObject(new EnergyItem(-16650.0, -700.0));

		scene.addObject(new EnemyShooter(-17400.0, -420.0, 0));
		scene.addObject(new EnemyShooter(-17700.0, -420.0, 0));
		scene.addObject(new HeavyShotEnemy(-18300.0, -720.0, 0));
		scene.addObject(new HeavyShotEnemy(-18600.0, -720.0, 0));
		scene.addObject(new SingleShotEnemy(-19200.0, -1020.0, 1));
		scene.addObject(new SingleShotEnemy(-19500.0, -1020.0, 1));
		scene.addObject(new RockGuarder(-18900.0, -400.0, 32));
		scene.addObject(new EnemyShooter(-20100.0, -420.0, 0, 32));
		scene.addObject(new EnemyShooter(-20400.0, -420.0, 0, 32));
		scene.addObject(new HeavyShotEnemy(-21000.0, -120.0, 0, 32));
		scene.addObject(new HeavyShotEnemy(-21300.0, -120.0, 0, 32));
		scene.addObject(new SingleShotEnemy(-21900.0, -420.0, 1));
		scene.addObject(new SingleShotEnemy(-22200.0, -420.0, 1));

		// This group overlaps the previous one: its first arguments, -20250 to -22050, fall inside
		// the -17400 to -22200 range above. When moving something, search the whole method, not
		// one block.
		scene.addObject(new MultiShotEnemy(-20250.0, -700.0, 1, 64));
		scene.addObject(new RockGuarder(-20700.0, -1200.0, 32));
		scene.addObject(new OrbitBoss(-21600.0, -1200.0, 1, 64));
		scene.addObject(new MultiShotEnemy(-22050.0, -700.0, 1, 64));
		scene.addObject(new SingleShotEnemy(-22800.0, -1020.0, 1));
		scene.addObject(new SingleShotEnemy(-23100.0, -1020.0, 1));
		scene.addObject(new HeavyShotEnemy(-23700.0, -120.0, 0, 32));
		scene.addObject(new HeavyShotEnemy(-24000.0, -120.0, 0, 32));
		scene.addObject(new EnemyShooter(-24600.0, -720.0, 0, 32));
		scene.addObject(new EnemyShooter(-24900.0, -720.0, 0, 32));

		// Each RockGuardianEnemy here shares its first argument with a MultiShotEnemy (-22950,
		// then -24750), stacking the two at different second values.
		scene.addObject(new RockGuardianEnemy(-22950.0, -800.0, 64));
		scene.addObject(new MultiShotEnemy(-22950.0, -500.0, 1, 64));
		scene.addObject(new RockGuardianEnemy(-24750.0, -550.0, 64));
		scene.addObject(new MultiShotEnemy(-24750.0, -1300.0, 1, 64));
		scene.addObject(new SingleShotEnemy(-25500.0, -1200.0, 1));
		scene.addObject(new SingleShotEnemy(-25800.0, -1200.0, 1));
		scene.addObject(new SingleShotEnemy(-26400.0, -120.0, 1));
		scene.addObject(new SingleShotEnemy(-26700.0, -120.0, 1));

		// OrbitBoss and MultiShotEnemy share -25650 as their first argument, differing only in the
		// second, -900 and -700.
		scene.addObject(new OrbitBoss(-25650.0, -900.0, 1, 64));
		scene.addObject(new MultiShotEnemy(-25650.0, -700.0, 1, 64));
		scene.addObject(new SingleShotEnemy(-27300.0, -720.0, 1));
		scene.addObject(new SingleShotEnemy(-27600.0, -720.0, 1));
		// The closing four SingleShotEnemy objects form a grid of first arguments -28700 and
		// -28900, each at second values -1020 and -480.
		scene.addObject(new SingleShotEnemy(-28700.0, -1020.0, 1));
		scene.addObject(new SingleShotEnemy(-28900.0, -1020.0, 1));
		scene.addObject(new SingleShotEnemy(-28700.0, -480.0, 1));
		scene.addObject(new SingleShotEnemy(-28900.0, -480.0, 1));
		scene.addObject(new RockGuardianEnemy(-28200.0, -600.0, 64));
	}
}
