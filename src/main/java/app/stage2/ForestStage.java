/*
 * Lays out a longer horizontally scrolling stage that reaches x -28600 and adds ground and phase
 * settings to the inherited stage state. The constructor sets groundLimitY, stageOffsetY and
 * bounds, then calls setPhase. buildStage first feeds a row table with the sprite list to
 * buildCollisionGrid, then places groups of MagicShooter, RadialShooter, SwayingCaneEnemy,
 * AimingShooter, BubbleBoss and EnergyItem actors through GameHost.add. Last, it stores a
 * BossEnemy in the inherited mineView field and adds it as well.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.BossEnemy;
import app.enemy.AimingShooter;
import app.enemy.BubbleBoss;
import app.enemy.MagicShooter;
import app.enemy.RadialShooter;
import app.enemy.SwayingCaneEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ForestStage extends StageScene {

	public ForestStage() {
		// Unlike CaveStage, this stage assigns groundLimitY, here -200, as part of construction.
		this.groundLimitY = -200;
		stageOffsetY = MODE_INTRO;
		// Placements in buildStage stay within these bounds; the furthest x used is -28600.
		this.bounds = new int[] { -29000, 0 };
		// setPhase is the last constructor step, running after groundLimitY, stageOffsetY and
		// bounds already hold their values.
		setPhase(MODE_STORY);
	}

	@Override
	public void buildStage(SyncList sprites, SyncList effects, GameHost scene) {
		// Rows hold one, two or four numbers. Four times a single row of 300 or 600 is followed,
		// one row later, by its negative (300 then -300, 600 then -600). Other single rows such as
		// 900 and 1200 stand unpaired. Order is passed as is to buildCollisionGrid.
		int[][] list = new int[][] { { 8, 3 }, { 9, 1, 17, 1 }, { 9, 1, 10, 1 }, { 9, 2 }, { 4, 1, 16, 1 },
				{ 4, 1, 9, 1 }, { 4, 1 }, { 6, 1, 17, 1 }, { 6, 1, 10, 1 }, { 6, 2 }, { 900 }, { 4, 3, 22, 1 },
				{ 1, 3, 12, 1 }, { 4, 2 }, { 4, 6, 19, 1 }, { 300 }, { 1, 3, 11, 1 }, { -300 }, { 4, 3 },
				{ 4, 2, 23, 1 }, { 600 }, { 1, 3, 10, 1 }, { -600 }, { 4, 2 }, { 900 }, { 4, 1, 16, 1 }, { 4, 1, 9, 1 },
				{ 4, 1 }, { 5, 1, 17, 1 }, { 5, 1, 10, 1 }, { 5, 2 }, { 6, 1, 18, 1 }, { 6, 1, 11, 1 }, { 6, 3 },
				{ 4, 1, 17, 1 }, { 4, 1, 10, 1 }, { 4, 2 }, { 900 }, { 3, 3, 22, 1 }, { 1, 2, 13, 1 }, { 3, 2 },
				{ 4, 5, 20, 1 }, { 300 }, { 1, 2, 11, 1 }, { -300 }, { 4, 4 }, { 4, 7, 18, 1 }, { 300 },
				{ 1, 2, 12, 1 }, { -300 }, { 4, 6 }, { 1200 }, { 2, 3, 13, 1 }, { 2, 3 }, { 600 },
				{ 2, 3, 9, 1 }, { 1200 }, { 2, 3, 15, 1 }, { 2, 3 }, { 600 }, { 6, 3, 22, 1 }, { 2, 3, 9, 1 },
				{ 6, 2 } };
		// The grid goes into sprites before scene receives any actor.
		buildCollisionGrid(sprites, list, false);
		// MagicShooter is built with either two arguments or a third of 64. These first five
		// cluster between x -100 and -500.
		MagicShooter me1 = new MagicShooter(-100.0, -1400.0);
		scene.add(me1);
		MagicShooter me2 = new MagicShooter(-300.0, -1200.0, 64);
		scene.add(me2);
		me2 = new MagicShooter(-100.0, -1100.0);
		scene.add(me2);
		me2 = new MagicShooter(-300.0, -900.0, 64);
		scene.add(me2);
		me2 = new MagicShooter(-500.0, -1400.0);
		scene.add(me2);

		// RadialShooter is used both with two arguments and with a third of 32.
		RadialShooter rs = new RadialShooter(-3100.0, -1300.0);
		scene.add(rs);

		// Every SwayingCaneEnemy here gets 1 as its third argument and 64 or 32 as its fourth.
		// This run steps 600 along x from -2100 to -3900 while y drops from -1080 to -180.
		SwayingCaneEnemy sc = new SwayingCaneEnemy(-2100.0, -1080.0, 1, 64);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-2700.0, -1080.0, 1, 64);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-2700.0, -660.0, 1, 64);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-3300.0, -660.0, 1, 64);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-3300.0, -180.0, 1, 64);
		scene.add(sc);

		sc = new SwayingCaneEnemy(-3900.0, -180.0, 1, 64);
		scene.add(sc);

		// Each cluster pairs one RadialShooter with three or four SwayingCaneEnemy instances
		// stepped 300 along x.
		rs = new RadialShooter(-5100.0, -800.0);
		scene.add(rs);
		sc = new SwayingCaneEnemy(-4800.0, -1020.0, 1, 32);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-5100.0, -600.0, 1, 32);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-5400.0, -120.0, 1, 32);
		scene.add(sc);

		rs = new RadialShooter(-6600.0, -400.0);
		scene.add(rs);
		sc = new SwayingCaneEnemy(-6000.0, -1080.0, 1, 64);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-6300.0, -660.0, 1, 64);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-6600.0, -660.0, 1, 64);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-6900.0, -180.0, 1, 64);
		scene.add(sc);

		// Four EnergyItem instances are spread through the stage, at x -7950, -12450, -19050 and
		// -23100.
		EnergyItem ei = new EnergyItem(-7950.0, -1300.0);
		scene.add(ei);

		// The first three BubbleBoss instances sit 1500 apart (-8900, -10400, -11900), each
		// flanked by MagicShooter or AimingShooter pairs above and below it.
		BubbleBoss bb = new BubbleBoss(-8900.0, -800.0);
		scene.add(bb);
		me2 = new MagicShooter(-8800.0, -1200.0, 64);
		scene.add(me2);
		me2 = new MagicShooter(-9100.0, -1200.0, 64);
		scene.add(me2);
		// AimingShooter takes an optional third argument, here 32, elsewhere 64, or none at all.
		AimingShooter ase = new AimingShooter(-9300.0, -1050.0, 32);
		scene.add(ase);
		ase = new AimingShooter(-9300.0, -450.0, 32);
		scene.add(ase);

		bb = new BubbleBoss(-10400.0, -780.0);
		scene.add(bb);
		ase = new AimingShooter(-10800.0, -950.0, 64);
		scene.add(ase);
		ase = new AimingShooter(-10800.0, -550.0, 64);
		scene.add(ase);
		me2 = new MagicShooter(-10200.0, -450.0);
		scene.add(me2);
		me2 = new MagicShooter(-10500.0, -450.0);
		scene.add(me2);

		bb = new BubbleBoss(-11900.0, -720.0);
		scene.add(bb);
		me2 = new MagicShooter(-11200.0, -1260.0, 64);
		scene.add(me2);
		me2 = new MagicShooter(-11500.0, -1260.0, 64);
		scene.add(me2);

		me2 = new MagicShooter(-11200.0, -400.0);
		scene.add(me2);
		me2 = new MagicShooter(-11500.0, -400.0);
		scene.add(me2);

		ei = new EnergyItem(-12450.0, -300.0);
		scene.add(ei);

		// Two RadialShooters share x -13500, one above at y -1300 and one at -800, each with a
		// SwayingCaneEnemy close by.
		rs = new RadialShooter(-13500.0, -1300.0, 32);
		scene.add(rs);
		sc = new SwayingCaneEnemy(-13200.0, -1020.0, 1, 32);
		scene.add(sc);

		rs = new RadialShooter(-13500.0, -800.0, 32);
		scene.add(rs);
		sc = new SwayingCaneEnemy(-13500.0, -600.0, 1, 32);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-13800.0, -120.0, 1, 32);
		scene.add(sc);

		rs = new RadialShooter(-14700.0, -1400.0);
		scene.add(rs);
		sc = new SwayingCaneEnemy(-14400.0, -1080.0, 1, 64);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-14700.0, -660.0, 1, 64);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-15000.0, -660.0, 1, 64);
		scene.add(sc);
		rs = new RadialShooter(-15000.0, -400.0);
		scene.add(rs);
		sc = new SwayingCaneEnemy(-15300.0, -180.0, 1, 32);
		scene.add(sc);

		// Three canes line up at y -1140, 300 apart, above two RadialShooters and two more canes
		// lower down.
		sc = new SwayingCaneEnemy(-16200.0, -1140.0, 1, 32);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-16500.0, -1140.0, 1, 32);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-16800.0, -1140.0, 1, 32);
		scene.add(sc);
		rs = new RadialShooter(-16400.0, -900.0, 32);
		scene.add(rs);
		sc = new SwayingCaneEnemy(-16500.0, -720.0, 1, 32);
		scene.add(sc);
		rs = new RadialShooter(-16600.0, -450.0, 32);
		scene.add(rs);
		sc = new SwayingCaneEnemy(-16800.0, -240.0, 1, 32);
		scene.add(sc);

		rs = new RadialShooter(-18000.0, -1400.0);
		scene.add(rs);
		sc = new SwayingCaneEnemy(-17700.0, -1080.0, 1, 64);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-17900.0, -660.0, 1, 64);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-18100.0, -660.0, 1, 64);
		scene.add(sc);
		rs = new RadialShooter(-18000.0, -400.0);
		scene.add(rs);
		sc = new SwayingCaneEnemy(-18200.0, -180.0, 1, 64);
		scene.add(sc);

		ei = new EnergyItem(-19050.0, -1300.0);
		scene.add(ei);

		// Two more BubbleBoss groups follow. The second mixes MagicShooter forms with and without
		// 64 across two rows of three at y -1050 and -450.
		bb = new BubbleBoss(-20000.0, -820.0);
		scene.add(bb);
		me2 = new MagicShooter(-20300.0, -1200.0, 64);
		scene.add(me2);
		me2 = new MagicShooter(-20300.0, -350.0, 64);
		scene.add(me2);
		ase = new AimingShooter(-20000.0, -1100.0, 32);
		scene.add(ase);
		ase = new AimingShooter(-20000.0, -400.0, 32);
		scene.add(ase);

		bb = new BubbleBoss(-21300.0, -750.0);
		scene.add(bb);
		me2 = new MagicShooter(-20700.0, -1050.0, 64);
		scene.add(me2);
		me2 = new MagicShooter(-21000.0, -1050.0);
		scene.add(me2);
		me2 = new MagicShooter(-21300.0, -1050.0, 64);
		scene.add(me2);

		me2 = new MagicShooter(-20700.0, -450.0);
		scene.add(me2);
		me2 = new MagicShooter(-21000.0, -450.0, 64);
		scene.add(me2);
		me2 = new MagicShooter(-21300.0, -450.0);
		scene.add(me2);

		bb = new BubbleBoss(-23100.0, -810.0);
		scene.add(bb);
		ase = new AimingShooter(-22700.0, -750.0);
		scene.add(ase);

		ei = new EnergyItem(-23100.0, -300.0);
		scene.add(ei);

		// From here the stage ends in its densest run: rows of three MagicShooters 300 apart, with
		// BubbleBoss, canes and shooters placed between them.
		me2 = new MagicShooter(-24000.0, -1300.0, 64);
		scene.add(me2);
		me2 = new MagicShooter(-24300.0, -1300.0, 64);
		scene.add(me2);
		me2 = new MagicShooter(-24600.0, -1300.0, 64);
		scene.add(me2);

		sc = new SwayingCaneEnemy(-24300.0, -1020.0, 1, 32);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-24300.0, -240.0, 1, 32);
		scene.add(sc);
		bb = new BubbleBoss(-24800.0, -900.0);
		scene.add(bb);
		ase = new AimingShooter(-24900.0, -400.0, 32);
		scene.add(ase);

		me2 = new MagicShooter(-25800.0, -300.0);
		scene.add(me2);
		me2 = new MagicShooter(-26100.0, -300.0);
		scene.add(me2);
		me2 = new MagicShooter(-26400.0, -300.0);
		scene.add(me2);

		bb = new BubbleBoss(-26000.0, -660.0);
		scene.add(bb);
		rs = new RadialShooter(-25500.0, -1300.0, 32);
		scene.add(rs);
		sc = new SwayingCaneEnemy(-25500.0, -780.0, 1, 64);
		scene.add(sc);

		me2 = new MagicShooter(-26400.0, -1300.0, 64);
		scene.add(me2);
		me2 = new MagicShooter(-26700.0, -1300.0, 64);
		scene.add(me2);
		me2 = new MagicShooter(-27000.0, -1300.0, 64);
		scene.add(me2);

		sc = new SwayingCaneEnemy(-26700.0, -1140.0, 1, 64);
		scene.add(sc);
		bb = new BubbleBoss(-27200.0, -1020.0);
		scene.add(bb);
		sc = new SwayingCaneEnemy(-26700.0, -240.0, 1, 64);
		scene.add(sc);
		// The last BubbleBoss, at -28450, is the final placement before the stage limit, ringed by
		// three AimingShooters and three canes.
		bb = new BubbleBoss(-28450.0, -660.0);
		scene.add(bb);
		ase = new AimingShooter(-28200.0, -1050.0, 32);
		scene.add(ase);
		ase = new AimingShooter(-28400.0, -800.0);
		scene.add(ase);
		ase = new AimingShooter(-28600.0, -1050.0, 32);
		scene.add(ase);
		sc = new SwayingCaneEnemy(-27900.0, -780.0, 1, 32);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-28200.0, -180.0, 1, 32);
		scene.add(sc);
		sc = new SwayingCaneEnemy(-28500.0, -180.0, 1, 32);
		scene.add(sc);

		// mineView is the only actor kept in a field rather than a local. It is constructed last
		// and added after every other actor, although its x of -1100 lies near the start of the
		// stage.
		mineView = new BossEnemy(-1100.0, -280.0, false);
		scene.add(mineView);
	}
}
