/*
 * Lays out one horizontally scrolling stage whose placements run leftwards along negative x, from
 * near 0 out to -24200. The constructor fills the inherited bounds, and buildStage, overriding
 * StageScene, first passes a row table and the sprite list to the inherited buildCollisionGrid. It
 * then constructs every item and enemy at fixed coordinates and hands each to the GameHost with
 * add.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class CaveStage extends StageScene {

	public CaveStage() {
		// Every x coordinate placed in buildStage falls between these two values; the furthest is
		// -24200.
		this.bounds = new int[] { -25000, 0 };
	}

	@Override
	public void buildStage(SyncList sprites, SyncList effects, GameHost scene) {
		// Most rows hold two numbers, and three hold a single larger one (700, 500). The table
		// goes to buildCollisionGrid in this order, so rows should not be reordered casually.
		int[][] list = new int[][] { { 10, 3 }, { 6, 5 }, { 8, 3 }, { 6, 5 }, { 1, 16 }, { 700 }, { 7, 4 }, { 6, 2 },
				{ 1, 16 }, { 500 }, { 1, 16 },
				{ 7, 3 }, { 7, 4 }, { 6, 5 }, { 7, 3 }, { 6, 5 }, { 6, 3 } };
		// The grid is built into sprites before any actor is handed to scene.
		buildCollisionGrid(sprites, list, false);
		// Locals such as ei, re and se are reused, and each scene.add runs before its variable is
		// reassigned, so every constructed instance reaches the scene.
		EnergyItem ei = new EnergyItem(-1100.0, -1400.0);
		scene.add(ei);
		RockGuarder re = new RockGuarder(-2200.0, -1100.0, 1);
		scene.add(re);
		SpecialShot se = new SpecialShot(-2000.0, -400.0, 1, 0);
		scene.add(se);
		se = new SpecialShot(-2200.0, -500.0, 1, 0);
		scene.add(se);

		se = new SpecialShot(-3800.0, -450.0, 1, 0);
		scene.add(se);
		se = new SpecialShot(-4000.0, -550.0, 1, 0);
		scene.add(se);

		re = new RockGuarder(-4500.0, -1100.0, 1);
		scene.add(re);
		// SpecialShot takes a fifth argument of 1 from here through the row at -19800; the shots
		// before and after this span use the four-argument form.
		se = new SpecialShot(-6200.0, -400.0, 1, 0, 1);
		scene.add(se);
		se = new SpecialShot(-6400.0, -500.0, 1, 0, 1);
		scene.add(se);
		re = new RockGuarder(-7500.0, -1200.0, 1);
		scene.add(re);

		se = new SpecialShot(-8000.0, -400.0, 1, 0, 1);
		scene.add(se);
		se = new SpecialShot(-8200.0, -500.0, 1, 0, 1);
		scene.add(se);
		ei = new EnergyItem(-8100.0, -500.0);
		scene.add(ei);

		// Eight FloatingEnemy instances step 300 along x from -9200 to -11300, alternating y
		// between -700 and -900.
		FloatingEnemy fe = new FloatingEnemy(-9200.0, -700.0, 1);
		scene.add(fe);

		fe = new FloatingEnemy(-9500.0, -900.0, 1);
		scene.add(fe);

		fe = new FloatingEnemy(-9800.0, -700.0, 1);
		scene.add(fe);

		fe = new FloatingEnemy(-10100.0, -900.0, 1);
		scene.add(fe);

		fe = new FloatingEnemy(-10400.0, -700.0, 1);
		scene.add(fe);

		fe = new FloatingEnemy(-10700.0, -900.0, 1);
		scene.add(fe);

		fe = new FloatingEnemy(-11000.0, -700.0, 1);
		scene.add(fe);

		fe = new FloatingEnemy(-11300.0, -900.0, 1);
		scene.add(fe);

		// Both Missiles share x -11500, one high at y -900 and one low at -100, just past the last
		// FloatingEnemy.
		Missile mi = new Missile(-11500.0, -900.0, 1);
		scene.add(mi);

		mi = new Missile(-11500.0, -100.0, 1);
		scene.add(mi);

		ei = new EnergyItem(-13850.0, -200.0);
		scene.add(ei);
		// Five shots form one column at x -13850, y running -300, -500, -700, -900, -1100, and the
		// third argument drops to 0 from here on.
		se = new SpecialShot(-13850.0, -300.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-13850.0, -500.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-13850.0, -700.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-13850.0, -900.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-13850.0, -1100.0, 0, 0, 1);
		scene.add(se);

		re = new RockGuarder(-16000.0, -1400.0, 1);
		scene.add(re);
		// Three rows of four shots follow, each spaced 300 along x, at y -440, then -500, then
		// -560.
		se = new SpecialShot(-15000.0, -440.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-15300.0, -440.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-15600.0, -440.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-15900.0, -440.0, 0, 0, 1);
		scene.add(se);

		se = new SpecialShot(-16800.0, -500.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-17100.0, -500.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-17400.0, -500.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-17700.0, -500.0, 0, 0, 1);
		scene.add(se);

		re = new RockGuarder(-18600.0, -1400.0, 1);
		scene.add(re);
		se = new SpecialShot(-18900.0, -560.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-19200.0, -560.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-19500.0, -560.0, 0, 0, 1);
		scene.add(se);
		se = new SpecialShot(-19800.0, -560.0, 0, 0, 1);
		scene.add(se);

		se = new SpecialShot(-21200.0, -500.0, 0, 0);
		scene.add(se);
		se = new SpecialShot(-21600.0, -550.0, 0, 0);
		scene.add(se);
		se = new SpecialShot(-22000.0, -600.0, 0, 0);
		scene.add(se);

		// From here x advances by 200 per shot while y alternates between two lines, each moving
		// 50 further per step: -1150, -1200 … -1400 on one, -650, -700 … -850 on the other.
		se = new SpecialShot(-22200.0, -1150.0, 0, 0);
		scene.add(se);
		se = new SpecialShot(-22400.0, -650.0, 0, 0);
		scene.add(se);
		se = new SpecialShot(-22600.0, -1200.0, 0, 0);
		scene.add(se);

		se = new SpecialShot(-22800.0, -700.0, 0, 0);
		scene.add(se);
		se = new SpecialShot(-23000.0, -1250.0, 0, 0);
		scene.add(se);
		se = new SpecialShot(-23200.0, -750.0, 0, 0);
		scene.add(se);
		se = new SpecialShot(-23400.0, -1300.0, 0, 0);
		scene.add(se);
		se = new SpecialShot(-23600.0, -800.0, 0, 0);
		scene.add(se);
		se = new SpecialShot(-23800.0, -1350.0, 0, 0);
		scene.add(se);
		se = new SpecialShot(-24000.0, -850.0, 0, 0);
		scene.add(se);
		se = new SpecialShot(-24200.0, -1400.0, 0, 0);
		scene.add(se);

	}
}
