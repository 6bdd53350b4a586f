/*
 * Lays out one fixed level. The constructor sets the horizontal span, and buildStage first builds
 * the collision grid from a row table. It then places each enemy and pickup at hard-coded
 * coordinates through the host's addSprite, from x -1400 out to -28200, all inside the -29000..0
 * span. Several enemies also get ring sprites from inherited helpers, each called right after that
 * enemy is added, with the enemy as the first argument.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BurstEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.FloatingEnemy;
import app.enemy.HeavyEnemy;
import app.enemy.Missile;
import app.enemy.PatternShooter;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.TurretCarrier;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class MineStage extends StageScene {

	public MineStage() {
		// Left and right x limits of the stage. TutorialStage reads bounds[0] as the low end and
		// bounds[1] as the high end, so every object here is placed at a negative x.
		bounds = new int[] {-29000, 0};
	}


	@Override
	public void buildStage(SyncList list, SyncList backs, GameHost mc) {
		// Zero-length rows spliced into the grid table below. g1 and g2 each precede the same run
		// of rows, and the run after g2 ends with one extra {2,6,19,1},{2,6} pair.
		int[] g1 = {};
		int[] gg1 = {};
		int[] g2 = {};
		// The first row has a different shape from the rest, and single-value rows such as {-600},
		// {900} and {1200} sit between the multi-value rows. The trailing false is passed through
		// as given.
		buildCollisionGrid(list, new int[][] {
			{8, 3},
			{5, 1,10,3},{-600},
			{5, 1,18,3},{-600},
			{5, 1,10,3},{-600},
			{5, 1,18,3},{-600},
			{5, 1,10,3},{1200},
				g1,
				{4, 6,19,1},{2,14},{2, 6},{2, 5,20,1},{2, 5},{2, 4,21,1},{2, 4},{2, 3,22,1},{2, 3},{6, 2,23,1},{6, 2},{2, 3,22,1},{2, 3},{2, 4,21,1},{2, 4},{2, 5,20,1},{2, 5},
			{4, 2}, {-600},
			{2,18, 7,2},
				gg1,
			{900}, {2,15}, {900}, {2,18, 7,2}, {900}, {2,18}, {3,1},
				g2,
				{4, 6,19,1},{2,14},{2, 6},{2, 5,20,1},{2, 5},{2, 4,21,1},{2, 4},{2, 3,22,1},{2, 3},{6, 2,23,1},{6, 2},{2, 3,22,1},{2, 3},{2, 4,21,1},{2, 4},{2, 5,20,1},{2, 5},{2,6,19,1},{2, 6},
			{3,25},
		}, false);
		GameHost stage = mc;
		
		TurretCarrier c1;
		// Six carriers in a stepped block: one at x -1400, two at -1700 and three at -2000, with y
		// rising from -1400 toward -800 in steps of 300.
		c1 = new TurretCarrier(-1400, -1400, 32);
		stage.addSprite(c1);
		c1 = new TurretCarrier(-1700, -1400, 32);
		stage.addSprite(c1);
		c1 = new TurretCarrier(-1700, -1100, 32);
		stage.addSprite(c1);
		c1 = new TurretCarrier(-2000, -1400, 32);
		stage.addSprite(c1);
		c1 = new TurretCarrier(-2000, -1100, 32);
		stage.addSprite(c1);
		c1 = new TurretCarrier(-2000,  -800, 32);
		stage.addSprite(c1);
		FishEnemy2 fe;
		// FishEnemy2 and FishEnemy alternate in pairs 500 apart at y -660, repeating every 1800 in
		// x (-2300/-2800, -4100/-4600, -5900/-6400). The third argument changes between 0 and 1
		// from fish to fish.
		fe = new FishEnemy2(-2300, -660, 0, 32); 
		stage.addSprite(fe);
		FishEnemy f;
		f = new FishEnemy(-2800, -660, 1, 32);
		stage.addSprite(f);
		fe = new FishEnemy2(-4100, -660, 1, 32); 
		stage.addSprite(fe);
		f = new FishEnemy(-4600, -660, 0, 32);
		stage.addSprite(f);
		fe = new FishEnemy2(-5900, -660, 1, 32); 
		stage.addSprite(fe);
		f = new FishEnemy(-6400, -660, 1, 32);
		stage.addSprite(f);
		ArmEnemy ae;
		ae = new ArmEnemy(-2300, -200, 32);
		stage.addSprite(ae);
		ae = new ArmEnemy(-2550, -200, 32);
		stage.addSprite(ae);
		ae = new ArmEnemy(-2800, -200, 32);
		stage.addSprite(ae);
		ae = new ArmEnemy(-4100, -100, 32);
		stage.addSprite(ae);
		ae = new ArmEnemy(-4350, -100, 32);
		stage.addSprite(ae);
		ae = new ArmEnemy(-4600, -100, 32);
		stage.addSprite(ae);
		ae = new ArmEnemy(-5900, -200, 32);
		stage.addSprite(ae);
		ae = new ArmEnemy(-6150, -200, 32);
		stage.addSprite(ae);
		ae = new ArmEnemy(-6400, -200, 32);
		stage.addSprite(ae);
		CannonBossEnemy cb;
		// Added after the arm enemies even though its x lies among them, so add order here does
		// not follow x order.
		cb = new CannonBossEnemy(-4350, -400, 32);
		stage.addSprite(cb);
		BurstEnemy be;
		be = new BurstEnemy(-3450, -1300, 0, 32);
		stage.addSprite(be);
		be = new BurstEnemy(-4350, -1400, 0, 32);
		stage.addSprite(be);
		be = new BurstEnemy(-5250, -1300, 0, 32);
		stage.addSprite(be);
		
		RockGuarder g;
		g = new RockGuarder(-12000, -800, 32);
		stage.addSprite(g);
		// Two rings with different arguments are attached to the same guarder, both after it has
		// been added.
		spawnEnemyRingEffect(g, 32, 5, 200, 0.03);
		spawnEnemyRingEffect(g, 32, 8, 400, 0.05);
		
		f = new FishEnemy(-9000, -420, 0, 32);
		stage.addSprite(f);
		f = new FishEnemy(-9600, -360, 1, 32);
		stage.addSprite(f);
		f = new FishEnemy(-10200, -300, 0, 32);
		stage.addSprite(f);
		f = new FishEnemy(-10800, -240, 1, 32);
		stage.addSprite(f);
		
		ArcShooter as;
		as = new ArcShooter(-11600, -180, 32);
		stage.addSprite(as);
		as = new ArcShooter(-12000, -180, 32);
		stage.addSprite(as);
		as = new ArcShooter(-12400, -180, 32);
		stage.addSprite(as);
		
		f = new FishEnemy(-13200, -240, 0, 32);
		stage.addSprite(f);
		f = new FishEnemy(-13800, -300, 1, 32);
		stage.addSprite(f);
		f = new FishEnemy(-14400, -360, 0, 32);
		stage.addSprite(f);
		EnergyItem e;
		DamageItem d;
		e = new EnergyItem(-14800, -1400);
		stage.addSprite(e);
		e = new EnergyItem(-15200, -1400);
		stage.addSprite(e);
		d = new DamageItem(-15000, -1200);
		stage.addSprite(d);
		d = new DamageItem(-14800, -1000);
		stage.addSprite(d);
		d = new DamageItem(-15200, -1000);
		stage.addSprite(d);
		
		Missile m;
		m = new Missile(-15900, -100, 32);
		stage.addSprite(m);
		m = new Missile(-15900, -900, 32);
		stage.addSprite(m);
		SpecialShot ss;
		// SpecialShot, FloatingEnemy and PatternShooter repeat in a 1500-wide cycle from -16350 to
		// -19350. The special shot gets spawnRingAroundEnemy and the floating enemy gets
		// spawnEnemyRingEffect, and only the sign of the last argument flips between cycles.
		ss = new SpecialShot(-16350, -600, 0, 0, 32);
		stage.addSprite(ss);
		spawnRingAroundEnemy(ss, 32, 4, 150, 0.03);
		FloatingEnemy bf;
		bf = new FloatingEnemy(-16350, -1200, 0, 32);
		stage.addSprite(bf);
		spawnEnemyRingEffect(bf, 32, 4, 150, 0.03);
		PatternShooter ps;
		ps = new PatternShooter(-17100, -1300, 1, 32);
		stage.addSprite(ps);
		ss = new SpecialShot(-17850, -800, 0, 0, 32);
		stage.addSprite(ss);
		spawnRingAroundEnemy(ss, 32, 4, 150, -0.03);
		bf = new FloatingEnemy(-17850, -300, 0, 32);
		stage.addSprite(bf);
		spawnEnemyRingEffect(bf, 32, 4, 150, -0.03);
		ps = new PatternShooter(-18600, -400, 1, 32);
		stage.addSprite(ps);
		ss = new SpecialShot(-19350, -600, 0, 0, 32);
		stage.addSprite(ss);
		spawnRingAroundEnemy(ss, 32, 4, 150, 0.03);
		bf = new FloatingEnemy(-19350, -1200, 0, 32);
		stage.addSprite(bf);
		spawnEnemyRingEffect(bf, 32, 4, 150, 0.03);
		ps = new PatternShooter(-20100, -1400, 1, 32);
		stage.addSprite(ps);
		ps = new PatternShooter(-20500, -1300, 1, 32);
		stage.addSprite(ps);
		
		EnemyShooter es;
		es = new EnemyShooter(-20700, -120, 0, 32);
		stage.addSprite(es);
		e = new EnergyItem(-20850, -300);
		stage.addSprite(e);
		HeavyEnemy he;
		he = new HeavyEnemy(-21000, -120, 0, 32);
		stage.addSprite(he);
		RockGuarder t;
		// The second guarder is added before the fish at -22200 even though it lies further out at
		// -25200. Its inner ring takes a negative last argument where the first guarder's was
		// positive.
		t = new RockGuarder(-25200, -800, 32);
		stage.addSprite(t);
		spawnEnemyRingEffect(t, 32, 5, 200, -0.05);
		spawnEnemyRingEffect(t, 32, 8, 400, 0.09);
		
		// This block and the ones after it repeat the -9000..-14400 fish and arc-shooter layout
		// shifted by -13200 in x, with a fourth fish added at -28200, 800 inside the limit.
		f = new FishEnemy(-22200, -420, 0, 32);
		stage.addSprite(f);
		f = new FishEnemy(-22800, -360, 1, 32);
		stage.addSprite(f);
		f = new FishEnemy(-23400, -300, 0, 32);
		stage.addSprite(f);
		f = new FishEnemy(-24000, -240, 1, 32);
		stage.addSprite(f);
		
		as = new ArcShooter(-24800, -180, 32);
		stage.addSprite(as);
		as = new ArcShooter(-25200, -180, 32);
		stage.addSprite(as);
		as = new ArcShooter(-25600, -180, 32);
		stage.addSprite(as);
		
		f = new FishEnemy(-26400, -240, 1, 32);
		stage.addSprite(f);
		f = new FishEnemy(-27000, -300, 0, 32);
		stage.addSprite(f);
		f = new FishEnemy(-27600, -360, 1, 32);
		stage.addSprite(f);
		f = new FishEnemy(-28200, -420, 0, 32);
		stage.addSprite(f);
	}
}
