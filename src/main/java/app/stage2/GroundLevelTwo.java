/*
 * Fills the second horizontal stage, with the same bounds as GroundLevelOne. The constructor sets
 * the x range. buildStage hands a row table to buildCollisionGrid, then registers enemies and
 * pickups with the GameHost one addCharacter call at a time. The spawns run from x -500 to -28800
 * and, as in the first stage, are grouped by area without being sorted by x.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.BiribiriEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.MagicShooter;
import app.enemy.RockGuarder;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class GroundLevelTwo extends StageScene {
	public GroundLevelTwo() {
		// Every spawn x below lies between -500 and -28800. The farthest spawns are the
		// CannonBossEnemy at -28700 and the EnergyItem at -28800, which sit 300 and 200 inside
		// this range.
		bounds = new int[] { -29000, 0 };
	}

	@Override
	public void buildStage(SyncList v, SyncList others, GameHost parent) {
		// The table uses the same three row lengths as GroundLevelOne's: one, two or four entries.
		// Four-entry rows that start with 3 are often followed by a two-entry row repeating their
		// first two values; for example {3, 3, 22, 1} is followed by {3, 3}.
		int[][] wallStage = {{ 8, 3 }, { 900 }, { 3, 3, 22, 1 }, { 300 }, { 4, 1, 10, 1100 }, { -300 }, { 3, 3 }, { 3, 2, 23, 1 }, { 3, 2 },
				{ 3, 3, 22, 1 }, { 3, 3 }, { 300 }, { 4, 1, 17, 1100 }, { 600 }, { 3, 3, 22, 1 }, { 3, 3 }, { 3, 2, 23, 1 }, { 600 },
				{ 4, 1, 7, 1100 }, { -600 }, { 3, 2 }, { 3, 3, 22, 1 }, { 3, 3 }, { 900 }, { 3, 3, 22, 1 }, { 3, 3 }, { 3, 2, 23, 1 },
				{ 3, 2 }, { 3, 3, 22, 1 }, { 3, 3 }, { 300 }, { 1, 4, 11, 100 }, { 600 }, { 3, 3, 22, 1 }, { 3, 3 }, { 3, 2, 23, 1 },
				{ 3, 2 }, { 3, 3, 22, 1 }, { 3, 3 }, { 900 }, { 3, 3, 22, 1 }, { 4, 1, 11, 1100 }, { 3, 3 }, { 3, 2, 23, 1 }, { 3, 2 },
				{ 3, 3, 22, 1 }, { 3, 3 }, { 600 }, { 3, 3, 15, 1 }, { 5, 2 }, { 300 }, { 3, 2, 11, 1 }, { 1500 }, { 4, 3, 16, 1 },
				{ 5, 2 }, { 900 }, { 4, 2, 12, 1 }, { 300 }, { 2, 2 }, { 5, 4 }, { -300 }, { 4, 2, 8, 1 }, { 300 }, { 3, 1 } };
		buildCollisionGrid(v, wallStage, false);
		// Four MagicShooters form a line at y -1400, spaced 300 apart from x -500 to -1400.
		parent.addCharacter(new MagicShooter(-500.0, -1400.0, 64));
		parent.addCharacter(new MagicShooter(-800.0, -1400.0, 64));
		parent.addCharacter(new MagicShooter(-1100.0, -1400.0, 64));
		parent.addCharacter(new MagicShooter(-1400.0, -1400.0, 64));
		parent.addCharacter(new HeavyShotEnemy(-1500.0, -240.0, 0, 1));
		parent.addCharacter(new ArcShooter(-1200.0, -240.0, 1));
		parent.addCharacter(new AimingShooter(-3300.0, -1100.0, 64));
		parent.addCharacter(new AimingShooter(-3600.0, -500.0, 64));
		parent.addCharacter(new HeavyShotEnemy(-3150.0, -240.0, 0, 1));
		parent.addCharacter(new ArcShooter(-3400.0, -660.0, 1));
		parent.addCharacter(new ArcShooter(-3800.0, -660.0, 1));
		// BiribiriEnemy takes only a position, with no third argument. The CannonBossEnemy below
		// shares x -3150 with this enemy and with the HeavyShotEnemy above, so the three stand in
		// one column.
		parent.addCharacter(new BiribiriEnemy(-3150.0, -900.0));
		parent.addCharacter(new CannonBossEnemy(-3150.0, -400.0, 64));
				
		parent.addCharacter(new AimingShooter(-4950.0, -800.0, 64));
		parent.addCharacter(new HeavyShotEnemy(-4800.0, -240.0, 0, 1));
		parent.addCharacter(new HeavyShotEnemy(-5100.0, -240.0, 0, 1));
		parent.addCharacter(new ArcShooter(-6100.0, -1080.0, 1));
		parent.addCharacter(new ArcShooter(-6500.0, -1080.0, 1));
		parent.addCharacter(new BiribiriEnemy(-6600.0, -400.0));
		parent.addCharacter(new BiribiriEnemy(-6900.0, -500.0));
		parent.addCharacter(new HeavyShotEnemy(-6750.0, -240.0, 0, 1));
		parent.addCharacter(new AimingShooter(-7300.0, -1100.0, 64));
		parent.addCharacter(new AimingShooter(-8000.0, -1100.0, 64));
		parent.addCharacter(new RockGuarder(-7650.0, -300.0, 64));
		parent.addCharacter(new HeavyShotEnemy(-7500.0, -180.0, 0, 1));
		parent.addCharacter(new HeavyShotEnemy(-7800.0, -180.0, 0, 1));
		parent.addCharacter(new ArcShooter(-8200.0, -480.0, 1));
		parent.addCharacter(new ArcShooter(-8600.0, -480.0, 1));
		parent.addCharacter(new BiribiriEnemy(-8550.0, -800.0));
		parent.addCharacter(new EnergyItem(-9450.0, -1300.0));
		// Five BiribiriEnemies form an arc from x -10200 to -12300 with y values -900, -1000,
		// -1100, -1000 and -900. The peak is at -11250, the midpoint of the run.
		parent.addCharacter(new BiribiriEnemy(-10200.0, -900.0));
		parent.addCharacter(new BiribiriEnemy(-10800.0, -1000.0));
		parent.addCharacter(new BiribiriEnemy(-11250.0, -1100.0));
		parent.addCharacter(new BiribiriEnemy(-11700.0, -1000.0));
		parent.addCharacter(new BiribiriEnemy(-12300.0, -900.0));
		// HeavyShotEnemy and ArcShooter alternate at y -240. Each pair is 300 apart, and the pairs
		// start 900 apart: -10200, -11100 and -12000.
		parent.addCharacter(new HeavyShotEnemy(-10200.0, -240.0, 0, 1));
		parent.addCharacter(new ArcShooter(-10500.0, -240.0, 1));
		parent.addCharacter(new HeavyShotEnemy(-11100.0, -240.0, 0, 1));
		parent.addCharacter(new ArcShooter(-11400.0, -240.0, 1));
		parent.addCharacter(new HeavyShotEnemy(-12000.0, -240.0, 0, 1));
		parent.addCharacter(new ArcShooter(-12300.0, -240.0, 1));
		parent.addCharacter(new AimingShooter(-13800.0, -1100.0, 64));
		parent.addCharacter(new AimingShooter(-14100.0, -500.0, 64));
		// Two CannonBossEnemies stand at x -14850, at y -1100 and -500, with a BiribiriEnemy
		// between them at y -800.
		parent.addCharacter(new CannonBossEnemy(-14850.0, -1100.0, 64));
		parent.addCharacter(new BiribiriEnemy(-14850.0, -800.0));
		parent.addCharacter(new CannonBossEnemy(-14850.0, -500.0, 64));
		parent.addCharacter(new AimingShooter(-15600.0, -1100.0, 64));
		parent.addCharacter(new AimingShooter(-15900.0, -500.0, 64));
		parent.addCharacter(new ArcShooter(-13800.0, -240.0, 1));
		parent.addCharacter(new ArcShooter(-14100.0, -240.0, 1));
		parent.addCharacter(new ArcShooter(-14700.0, -180.0, 1));
		parent.addCharacter(new ArcShooter(-15000.0, -180.0, 1));
		parent.addCharacter(new ArcShooter(-15600.0, -240.0, 1));
		parent.addCharacter(new ArcShooter(-15900.0, -240.0, 1));
		// These are the second and third of the four EnergyItems in this stage. The others are at
		// -9450 and -28800.
		parent.addCharacter(new EnergyItem(-16500.0, -1300.0));
		parent.addCharacter(new EnergyItem(-16800.0, -1100.0));
		parent.addCharacter(new ArcShooter(-17500.0, -720.0, 1));
		parent.addCharacter(new ArcShooter(-17900.0, -720.0, 1));
		parent.addCharacter(new BiribiriEnemy(-17400.0, -1000.0));
		parent.addCharacter(new AimingShooter(-17700.0, -500.0, 64));
		parent.addCharacter(new RockGuarder(-18450.0, -450.0, 64));
		parent.addCharacter(new RockGuarder(-18450.0, -1100.0, 64));
		parent.addCharacter(new AimingShooter(-19500.0, -1000.0, 64));
		parent.addCharacter(new BiribiriEnemy(-19200.0, -600.0));
		parent.addCharacter(new HeavyShotEnemy(-17400.0, -240.0, 0, 1));
		parent.addCharacter(new ArcShooter(-17700.0, -240.0, 1));
		parent.addCharacter(new ArcShooter(-18300.0, -180.0, 1));
		parent.addCharacter(new HeavyShotEnemy(-18600.0, -180.0, 0, 1));
		parent.addCharacter(new HeavyShotEnemy(-19200.0, -240.0, 0, 1));
		parent.addCharacter(new ArcShooter(-19500.0, -240.0, 1));
		parent.addCharacter(new ArcShooter(-20850.0, -1140.0, 1));
		// The MagicShooters here form a 2×2 block: x -20700 and -21000 by y -700 and -500.
		parent.addCharacter(new MagicShooter(-20700.0, -700.0, 64));
		parent.addCharacter(new MagicShooter(-20700.0, -500.0, 64));
		parent.addCharacter(new MagicShooter(-21000.0, -700.0, 64));
		parent.addCharacter(new MagicShooter(-21000.0, -500.0, 64));
		parent.addCharacter(new HeavyShotEnemy(-21600.0, -180.0, 0, 1));
		parent.addCharacter(new BiribiriEnemy(-22400.0, -1100.0));
		parent.addCharacter(new BiribiriEnemy(-22900.0, -1100.0));
		parent.addCharacter(new ArcShooter(-22650.0, -840.0, 1));
		parent.addCharacter(new ArcShooter(-24100.0, -1200.0, 1));
		parent.addCharacter(new ArcShooter(-24500.0, -1200.0, 1));
		// This RockGuarder passes 1 as its last argument. The RockGuarders at -7650 and -18450
		// pass 64.
		parent.addCharacter(new RockGuarder(-24300.0, -600.0, 1));
		parent.addCharacter(new ArcShooter(-24100.0, -180.0, 1));
		parent.addCharacter(new ArcShooter(-24900.0, -180.0, 1));
		parent.addCharacter(new CannonBossEnemy(-25500.0, -500.0, 64));
		// From here to the end, every AimingShooter passes 1 as its last argument. All earlier
		// AimingShooters pass 64.
		parent.addCharacter(new AimingShooter(-25500.0, -1100.0, 1));
		parent.addCharacter(new AimingShooter(-25800.0, -400.0, 1));
		parent.addCharacter(new BiribiriEnemy(-26700.0, -1200.0));
		parent.addCharacter(new ArcShooter(-26400.0, -900.0, 1));
		parent.addCharacter(new ArcShooter(-27000.0, -900.0, 1));
		parent.addCharacter(new ArcShooter(-26700.0, -180.0, 1));
		parent.addCharacter(new BiribiriEnemy(-27700.0, -1100.0));
		parent.addCharacter(new AimingShooter(-28000.0, -900.0, 1));
		parent.addCharacter(new BiribiriEnemy(-27700.0, -700.0));
		parent.addCharacter(new AimingShooter(-28000.0, -500.0, 1));
		// The stage's fourth CannonBossEnemy and the last EnergyItem are the farthest spawns in
		// the list.
		parent.addCharacter(new CannonBossEnemy(-28700.0, -1200.0, 64));
		parent.addCharacter(new EnergyItem(-28800.0, -300.0));
	}
}
