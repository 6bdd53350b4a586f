/*
 * Builds a fixed, hand-placed stage spanning x from -29000 to 0. buildStage lays out the collision
 * grid and then adds each enemy and energy item at set coordinates in one pass. There are no
 * random draws, so this class places the same layout every time buildStage runs.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.ArmEnemy;
import app.enemy.AimingShooter;
import app.enemy.GunEnemy;
import app.enemy.MagicShooter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ScriptedStage extends StageScene {
	
	public ScriptedStage() {
		bounds = new int[] {-29000, 0};
	}
	
	@Override
	public void buildStage(SyncList sprites, SyncList effects, GameHost game) {
		// Rows come with one, two or four values and are passed in this order. The early rows are
		// pairs, while the later rows alternate a four-value row with single-value rows.
		int[][] blocks = new int[][]{
			{8,3},{12,2},
			{15,4},{13,2},
			{5,7},{6,3},{10,4},{6,8},
			{9,4},{7,7},{9,3},{-27000},
			
			{4,5,14,1},{1200},{2100},
			{6,4,16,1},{1800},{2100},
			{5,2,12,1},{1500},{1500},
			{5,3,17,1},{1500},{2400},
			{2,3,14,1},{600},{3600},
			{3,4,16,1},{900},{2400},
			{7,2,15,1},
		};
		buildCollisionGrid(sprites, blocks, false);
		
		game.addSprite( new EnergyItem(-300, -1300) );

		// Every GunEnemy here passes 0 and 32 as its last two arguments, while every
		// AimingShooter, ArmEnemy and MagicShooter passes 1.
		game.addSprite( new GunEnemy(-1800, -800, 0, 32) );
		game.addSprite( new GunEnemy(-2000, -1400, 0, 32) );
		game.addSprite( new GunEnemy(-2200, -1100, 0, 32) );
		game.addSprite( new GunEnemy(-2700, -1400, 0, 32) );
		
		game.addSprite( new AimingShooter(-3000, -500, 1) );
		game.addSprite( new AimingShooter(-5100, -1100, 1) );
		
		game.addSprite( new GunEnemy(-6000, -1300, 0, 32) );
		game.addSprite( new AimingShooter(-6500, -500, 1) );
		game.addSprite( new AimingShooter(-7200, -700, 1) );
		game.addSprite( new GunEnemy(-7400, -600, 0, 32) );
		game.addSprite( new GunEnemy(-8800, -1100, 0, 32) );
		game.addSprite( new EnergyItem(-9000, -1300) );

		game.addSprite( new GunEnemy(-10200, -600, 0, 32) );
		game.addSprite( new GunEnemy(-10200, -1200, 0, 32) );
		// Seven ArmEnemy narrow toward x -11300: each pair sits symmetrically around y -850, with
		// the gap shrinking from 900 to 600 to 300 before the single one at -850.
		game.addSprite( new ArmEnemy(-10400, -400, 1) );
		game.addSprite( new ArmEnemy(-10400, -1300, 1) );
		game.addSprite( new ArmEnemy(-10700, -550, 1) );
		game.addSprite( new ArmEnemy(-10700, -1150, 1) );
		game.addSprite( new ArmEnemy(-11000, -700, 1) );
		game.addSprite( new ArmEnemy(-11000, -1000, 1) );
		game.addSprite( new ArmEnemy(-11300, -850, 1) );

		game.addSprite( new GunEnemy(-13000, -400, 0, 32) );
		game.addSprite( new GunEnemy(-13100, -700, 0, 32) );
		game.addSprite( new GunEnemy(-13500, -1300, 0, 32) );

		// Eight ArmEnemy alternate between x -14100 and -14500 while y steps by -100 from -600 to
		// -1300.
		game.addSprite( new ArmEnemy(-14100, -600, 1) );
		game.addSprite( new ArmEnemy(-14500, -700, 1) );
		game.addSprite( new ArmEnemy(-14100, -800, 1) );
		game.addSprite( new ArmEnemy(-14500, -900, 1) );
		game.addSprite( new ArmEnemy(-14100, -1000, 1) );
		game.addSprite( new ArmEnemy(-14500, -1100, 1) );
		game.addSprite( new ArmEnemy(-14100, -1200, 1) );
		game.addSprite( new ArmEnemy(-14500, -1300, 1) );
		game.addSprite( new EnergyItem(-13800, -1350) );
		
		game.addSprite( new EnergyItem(-17300, -1350) );
		game.addSprite( new GunEnemy(-17400, -500, 0, 32) );
		game.addSprite( new GunEnemy(-17400, -900, 0, 32) );
		game.addSprite( new GunEnemy(-17400, -1300, 0, 32) );
		// Two rows of four MagicShooter at y -1300 and -500, spanning x -17500 to -18400 in steps
		// of 300.
		game.addSprite( new MagicShooter(-17500, -1300, 1) );
		game.addSprite( new MagicShooter(-17800, -1300, 1) );
		game.addSprite( new MagicShooter(-18100, -1300, 1) );
		game.addSprite( new MagicShooter(-18400, -1300, 1) );
		game.addSprite( new MagicShooter(-17500, -500, 1) );
		game.addSprite( new MagicShooter(-17800, -500, 1) );
		game.addSprite( new MagicShooter(-18100, -500, 1) );
		game.addSprite( new MagicShooter(-18400, -500, 1) );

		game.addSprite( new GunEnemy(-20200, -600, 0, 32) );
		game.addSprite( new GunEnemy(-20200, -1100, 0, 32) );
		game.addSprite( new GunEnemy(-20200, -1300, 0, 32) );
		game.addSprite( new MagicShooter(-20300, -1300, 1) );
		game.addSprite( new MagicShooter(-20600, -1300, 1) );
		game.addSprite( new MagicShooter(-20900, -1300, 1) );
		game.addSprite( new MagicShooter(-20300, -700, 1) );
		game.addSprite( new MagicShooter(-20600, -700, 1) );
		game.addSprite( new MagicShooter(-20900, -700, 1) );
		game.addSprite( new EnergyItem(-21700, -1350) );

		// Two diagonals of four GunEnemy share x -22400 to -23300 and close in from y -600 and
		// -1300 toward -900 and -1000.
		game.addSprite( new GunEnemy(-22400, -600, 0, 32) );
		game.addSprite( new GunEnemy(-22700, -700, 0, 32) );
		game.addSprite( new GunEnemy(-23000, -800, 0, 32) );
		game.addSprite( new GunEnemy(-23300, -900, 0, 32) );
		game.addSprite( new GunEnemy(-22400, -1300, 0, 32) );
		game.addSprite( new GunEnemy(-22700, -1200, 0, 32) );
		game.addSprite( new GunEnemy(-23000, -1100, 0, 32) );
		game.addSprite( new GunEnemy(-23300, -1000, 0, 32) );
		game.addSprite( new EnergyItem(-23700, -1350) );
		
		// These three AimingShooter sit back at x -22600 to -22900, so additions here do not
		// follow strictly decreasing x.
		game.addSprite( new AimingShooter(-22600, -500, 1) );
		game.addSprite( new AimingShooter(-22900, -900, 1) );
		game.addSprite( new AimingShooter(-22600, -1200, 1) );
		
		game.addSprite( new ArmEnemy(-25500, -600, 1) );
		game.addSprite( new ArmEnemy(-25700, -600, 1) );
		game.addSprite( new ArmEnemy(-25500, -800, 1) );
		game.addSprite( new ArmEnemy(-25700, -800, 1) );
		
		// Five MagicShooter zigzag between x -27000 and -27300 as y steps by -200 from -500 to
		// -1300.
		game.addSprite( new MagicShooter(-27000, -500, 1) );
		game.addSprite( new MagicShooter(-27300, -700, 1) );
		game.addSprite( new MagicShooter(-27000, -900, 1) );
		game.addSprite( new MagicShooter(-27300, -1100, 1) );
		game.addSprite( new MagicShooter(-27000, -1300, 1) );

		game.addSprite( new EnergyItem(-28000, -1300) );
		
	}
}
