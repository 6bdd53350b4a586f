/*
 * Sets up another stage layout with the same structure: bounds from -29000 to 0, a collision grid
 * built on panel from a mixed table, then enemies, two energy items and two OrbitBoss objects
 * added to the host. Every enemy here uses the overload with a trailing int. That value is 64 for
 * calls before the first EnergyItem and 32 for all calls after it.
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

public class LevelLayoutC extends StageScene {

	public LevelLayoutC() {
		// The last object below sits at -28500, just inside this span.
		bounds = new int[]{-29000, 0};
	}

	@Override
	public void buildStage(SyncList panel, SyncList backPanel, GameHost scene) {
		// The table holds pairs, four-entry rows and lone 900 rows. Four separate {3, 1, 15, 300}
		// rows are each followed by {900}, so changing one copy leaves the other three as they
		// were.
		int[][] map = {
				{11, 3},
				{2, 10}, {3, 6}, {3, 2}, {3, 1}, {3, 2}, {3, 6},
				{2, 13}, {3, 9}, {3, 4},
				{3, 1, 15, 1100}, {3, 1}, {3, 6}, {3, 10},
				{2, 15}, {4, 1, 10, 2}, {3, 2}, {3, 1, 15, 300}, {900}, {3, 2}, {3, 1, 15, 300}, {900},
				{3, 1, 9, 1}, {3, 2}, {3, 1, 15, 300}, {900}, {3, 2}, {3, 1, 15, 300}, {900},
				{3, 2}, {900},
				{2, 13}, {3, 9}, {3, 4}, {3, 1, 14, 1}, {3, 1}, {3, 5}, {3, 8}, {2, 13}
		};
		buildCollisionGrid(panel, map, false);

		// The opening block places RockGuardianEnemy objects at -500 and -2300 around four
		// MultiShotEnemy objects whose second argument alternates -1300 and -1000.
		scene.addObject(new RockGuardianEnemy(-500.0, -1400.0, 64));
		scene.addObject(new MultiShotEnemy(-1300.0, -1300.0, 1, 64));
		scene.addObject(new MultiShotEnemy(-1600.0, -1000.0, 1, 64));
		scene.addObject(new MultiShotEnemy(-1900.0, -1300.0, 1, 64));
		scene.addObject(new MultiShotEnemy(-2200.0, -1000.0, 1, 64));
		scene.addObject(new RockGuardianEnemy(-2300.0, -1400.0, 64));

		// Four SingleShotEnemy objects step the first argument by 300 at a fixed -240.
		scene.addObject(new SingleShotEnemy(-1500.0, -240.0, 1, 64));
		scene.addObject(new SingleShotEnemy(-1800.0, -240.0, 1, 64));
		scene.addObject(new SingleShotEnemy(-2100.0, -240.0, 1, 64));
		scene.addObject(new SingleShotEnemy(-2400.0, -240.0, 1, 64));
		scene.addObject(new RockGuarder(-3600.0, -1200.0, 64));
		// RockGuardianEnemy and MultiShotEnemy share -6450 as their first argument, stacked at
		// -1200 and -800.
		scene.addObject(new RockGuardianEnemy(-6450.0, -1200.0, 64));
		scene.addObject(new MultiShotEnemy(-6450.0, -800.0, 1, 64));
		scene.addObject(new RockGuarder(-7500.0, -1200.0, 64));

		scene.addObject(new SingleShotEnemy(-3000.0, -660.0, 1, 64));
		scene.addObject(new EnemyShooter(-3600.0, -420.0, 1, 64));
		scene.addObject(new EnemyShooter(-3900.0, -420.0, 1, 64));

		scene.addObject(new EnemyShooter(-6300.0, -180.0, 1, 64));
		scene.addObject(new EnemyShooter(-6600.0, -180.0, 1, 64));
		scene.addObject(new EnemyShooter(-7200.0, -420.0, 1, 64));
		scene.addObject(new EnemyShooter(-7500.0, -420.0, 1, 64));

		// Not in first-argument order: these two MultiShotEnemy objects sit at -10200 and -12000,
		// while the next call starts back at -8100.
		scene.addObject(new MultiShotEnemy(-10200.0, -1400.0, 1, 64));
		scene.addObject(new MultiShotEnemy(-12000.0, -1400.0, 1, 64));
		scene.addObject(new SingleShotEnemy(-8100.0, -840.0, 1, 64));
		scene.addObject(new HeavyShotEnemy(-8700.0, -600.0, 1, 64));
		scene.addObject(new HeavyShotEnemy(-9000.0, -600.0, 1, 64));
		scene.addObject(new HeavyShotEnemy(-9600.0, -300.0, 1, 64));
		scene.addObject(new HeavyShotEnemy(-9900.0, -300.0, 1, 64));
		scene.addObject(new SingleShotEnemy(-10500.0, -960.0, 1, 64));
		scene.addObject(new SingleShotEnemy(-10800.0, -960.0, 1, 64));
		scene.addObject(new HeavyShotEnemy(-10500.0, -120.0, 1, 64));
		scene.addObject(new HeavyShotEnemy(-10800.0, -120.0, 1, 64));

		scene.addObject(new HeavyShotEnemy(-11400.0, -420.0, 1, 64));
		scene.addObject(new HeavyShotEnemy(-11700.0, -420.0, 1, 64));
		scene.addObject(new HeavyShotEnemy(-12300.0, -660.0, 1, 64));
		scene.addObject(new HeavyShotEnemy(-12600.0, -660.0, 1, 64));
		scene.addObject(new SingleShotEnemy(-13200.0, -960.0, 1, 64));
		// EnergyItem takes no trailing int. Its first argument, -10650, lies between the
		// HeavyShotEnemy pair at -10500 and -10800 above.
		scene.addObject(new EnergyItem(-10650.0, -400.0));
		scene.addObject(new SingleShotEnemy(-13800.0, -660.0, 1, 32));
		scene.addObject(new SingleShotEnemy(-14100.0, -660.0, 1, 32));
		scene.addObject(new SingleShotEnemy(-14400.0, -660.0, 1, 32));

		scene.addObject(new RockGuardianEnemy(-14100.0, -450.0, 32));
		// In this pair the first call passes 0 as the third argument and the second passes 1. The
		// same holds for several later EnemyShooter and HeavyShotEnemy pairs. Apart from those and
		// the two OrbitBoss calls, the third argument in this file is 1.
		scene.addObject(new EnemyShooter(-15000.0, -180.0, 0, 32));
		scene.addObject(new EnemyShooter(-15300.0, -180.0, 1, 32));
		scene.addObject(new RockGuarder(-16050.0, -600.0, 32));
		scene.addObject(new SingleShotEnemy(-16050.0, -960.0, 1, 32));
		scene.addObject(new HeavyShotEnemy(-16800.0, -180.0, 0, 32));
		scene.addObject(new HeavyShotEnemy(-17100.0, -180.0, 1, 32));
		scene.addObject(new RockGuardianEnemy(-17950.0, -600.0, 32));
		scene.addObject(new SingleShotEnemy(-17950.0, -960.0, 1, 32));

		scene.addObject(new SingleShotEnemy(-18600.0, -600.0, 1, 32));
		scene.addObject(new SingleShotEnemy(-18900.0, -600.0, 1, 32));
		scene.addObject(new EnemyShooter(-18600.0, -180.0, 1, 32));
		scene.addObject(new EnemyShooter(-18900.0, -180.0, 1, 32));
		// OrbitBoss passes 0 as its third argument here, while every OrbitBoss call in
		// LevelLayoutA passes 1.
		scene.addObject(new OrbitBoss(-19650.0, -600.0, 0, 32));
		scene.addObject(new SingleShotEnemy(-19500.0, -960.0, 1, 32));
		scene.addObject(new SingleShotEnemy(-19800.0, -960.0, 1, 32));
		scene.addObject(new HeavyShotEnemy(-20400.0, -180.0, 0, 32));
		scene.addObject(new HeavyShotEnemy(-20700.0, -180.0, 1, 32));
		scene.addObject(new RockGuarder(-21300.0, -600.0, 32));
		scene.addObject(new RockGuardianEnemy(-21600.0, -600.0, 32));
		scene.addObject(new SingleShotEnemy(-21300.0, -960.0, 1, 32));
		scene.addObject(new SingleShotEnemy(-21600.0, -960.0, 1, 32));
		scene.addObject(new EnemyShooter(-22200.0, -180.0, 0, 32));
		scene.addObject(new EnemyShooter(-22500.0, -180.0, 1, 32));
		scene.addObject(new EnergyItem(-23250.0, -300.0));

		// The final block mixes orders again: this OrbitBoss at -25500 and the next two objects
		// come before calls that restart at -24000.
		scene.addObject(new OrbitBoss(-25500.0, -1200.0, 0, 32));
		scene.addObject(new RockGuarder(-26550.0, -1400.0, 32));
		scene.addObject(new RockGuardianEnemy(-27300.0, -1200.0, 32));
		scene.addObject(new SingleShotEnemy(-24000.0, -840.0, 1, 32));
		scene.addObject(new EnemyShooter(-24600.0, -600.0, 1, 32));
		scene.addObject(new HeavyShotEnemy(-24900.0, -600.0, 1, 32));
		scene.addObject(new SingleShotEnemy(-25500.0, -300.0, 1, 32));
		scene.addObject(new EnemyShooter(-25800.0, -300.0, 1, 32));
		scene.addObject(new SingleShotEnemy(-26400.0, -900.0, 1, 32));
		scene.addObject(new SingleShotEnemy(-26700.0, -900.0, 1, 32));
		scene.addObject(new HeavyShotEnemy(-26400.0, -120.0, 1, 32));
		scene.addObject(new SingleShotEnemy(-26700.0, -120.0, 1, 32));
		// The last pairs keep the 300 step in the first argument with a shared second value,
		// ending at -28500 just inside the -29000 bound.
		scene.addObject(new EnemyShooter(-27300.0, -360.0, 1, 32));
		scene.addObject(new HeavyShotEnemy(-27600.0, -360.0, 1, 32));
		scene.addObject(new SingleShotEnemy(-28200.0, -540.0, 1, 32));
		scene.addObject(new EnemyShooter(-28500.0, -540.0, 1, 32));
	}
}
