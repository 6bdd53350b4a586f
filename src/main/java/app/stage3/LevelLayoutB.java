/*
 * Sets up a stage layout with bounds from -26000 to 0. buildStage builds the collision grid from a
 * table made only of two-entry rows. It then adds GunTurret objects whose second argument stays
 * between -180 and -420. Finally it adds a separate run of objects whose second argument lies
 * between -800 and -1400, together with groups produced by the inherited spawnBurst, spawnCircle
 * and spawnEffectRing helpers.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.FloatingEnemy;
import app.enemy.GunTurret;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class LevelLayoutB extends StageScene {

	public LevelLayoutB() {
		// Every first argument used below lies inside this span; the farthest is -25100.
		bounds = new int[]{-26000, 0};
	}

	@Override
	public void buildStage(SyncList panel, SyncList backPanel, GameHost scene) {
		// Every row here is a pair, unlike the mixed one-, two- and four-entry rows of the other
		// layouts. The opening row {10, 3} sits where those tables have {8, 3} and {11, 3}.
		int[][] map = {
				{10, 3},
				{6, 4},
				{4, 2},
				{5, 4}, {5, 3}, {7, 5}, {4, 3},
				{8, 4}, {5, 6}, {6, 4}, {5, 3},
				{6, 6}, {5, 4}, {5, 5}, {6, 4}, {6, 6}
		};
		buildCollisionGrid(panel, map, false);

		// GunTurret appears in a three-argument form and a four-argument form. Here the fourth
		// value is always 1 and the third always 0. The two forms are mixed rather than grouped.
		scene.addObject(new GunTurret(-2000.0, -240.0, 0));
		scene.addObject(new GunTurret(-2700.0, -300.0, 0));
		scene.addObject(new GunTurret(-3900.0, -300.0, 0, 1));
		scene.addObject(new GunTurret(-2700.0, -300.0, 0));

		scene.addObject(new GunTurret(-4600.0, -180.0, 0));
		scene.addObject(new GunTurret(-5000.0, -180.0, 0));
		scene.addObject(new GunTurret(-5800.0, -300.0, 0));
		scene.addObject(new GunTurret(-6600.0, -300.0, 0, 1));
		scene.addObject(new GunTurret(-7300.0, -240.0, 0, 1));
		scene.addObject(new GunTurret(-7900.0, -240.0, 0, 1));

		scene.addObject(new GunTurret(-8900.0, -360.0, 0));
		scene.addObject(new GunTurret(-9400.0, -360.0, 0, 1));
		scene.addObject(new GunTurret(-9900.0, -360.0, 0));
		scene.addObject(new GunTurret(-12300.0, -300.0, 0, 1));
		scene.addObject(new GunTurret(-12600.0, -300.0, 0));
		scene.addObject(new GunTurret(-13000.0, -300.0, 0, 1));

		scene.addObject(new GunTurret(-16100.0, -300.0, 0, 1));
		scene.addObject(new GunTurret(-17900.0, -240.0, 0));
		scene.addObject(new GunTurret(-18400.0, -240.0, 0));
		scene.addObject(new GunTurret(-19400.0, -420.0, 0, 1));
		scene.addObject(new GunTurret(-19900.0, -420.0, 0, 1));
		scene.addObject(new GunTurret(-21200.0, -300.0, 0));
		scene.addObject(new GunTurret(-21700.0, -300.0, 0));
		scene.addObject(new GunTurret(-22900.0, -360.0, 0, 1));
		scene.addObject(new GunTurret(-24300.0, -300.0, 0, 1));
		scene.addObject(new GunTurret(-24700.0, -300.0, 0, 1));
		scene.addObject(new GunTurret(-25100.0, -300.0, 0, 1));

		// This list starts again from the near end of the span, so the method walks the stage
		// twice: once for turrets, once for these objects.
		scene.addObject(new FloatingEnemy(-2200.0, -1400.0, 0));
		scene.addObject(new FloatingEnemy(-2500.0, -1200.0, 0));
		// SpecialShot takes four values, or five with a trailing 1. Its third value is 1 only in
		// the -13000 to -14800 stretch and 0 elsewhere.
		scene.addObject(new SpecialShot(-2800.0, -1000.0, 0, 0));
		// spawnBurst, spawnCircle and spawnEffectRing receive no GameHost, only a pair of doubles,
		// a 0 or 1, and a count. The count grows along the stage: 3 here, then 4, 5 and finally 7.
		spawnBurst(-3400.0, -1200.0, 0, 3);
		scene.addObject(new EnergyItem(-4200.0, -1400.0));
		scene.addObject(new SpecialShot(-4900.0, -1400.0, 0, 0));
		scene.addObject(new FloatingEnemy(-5200.0, -1200.0, 0));
		scene.addObject(new SpecialShot(-5500.0, -1000.0, 0, 0));
		spawnBurst(-6100.0, -1200.0, 1, 3);
		scene.addObject(new EnergyItem(-6900.0, -1400.0));
		scene.addObject(new FloatingEnemy(-7600.0, -1400.0, 0, 1));
		scene.addObject(new SpecialShot(-7900.0, -1200.0, 0, 0));
		scene.addObject(new SpecialShot(-8200.0, -1000.0, 0, 0, 1));
		spawnCircle(-8800.0, -1200.0, 0, 3);
		scene.addObject(new SpecialShot(-10300.0, -1400.0, 0, 0, 1));
		scene.addObject(new SpecialShot(-10600.0, -1200.0, 0, 0));
		scene.addObject(new SpecialShot(-10900.0, -1000.0, 0, 0));
		spawnCircle(-11500.0, -1200.0, 1, 3);
		scene.addObject(new EnergyItem(-12300.0, -1400.0));
		scene.addObject(new SpecialShot(-13000.0, -1400.0, 1, 0, 1));
		scene.addObject(new SpecialShot(-13300.0, -1200.0, 1, 0));
		scene.addObject(new FloatingEnemy(-13600.0, -1000.0, 1, 1));
		scene.addObject(new FloatingEnemy(-13900.0, -800.0, 1));
		scene.addObject(new FloatingEnemy(-14200.0, -1000.0, 1, 1));
		scene.addObject(new SpecialShot(-14500.0, -1200.0, 1, 0));
		scene.addObject(new SpecialShot(-14800.0, -1400.0, 1, 0, 1));

		scene.addObject(new SpecialShot(-16300.0, -1400.0, 0, 0));
		scene.addObject(new SpecialShot(-16900.0, -1200.0, 0, 0, 1));
		scene.addObject(new FloatingEnemy(-17200.0, -1000.0, 0, 1));
		spawnCircle(-17800.0, -1200.0, 0, 4);
		scene.addObject(new EnergyItem(-18500.0, -1400.0));
		scene.addObject(new SpecialShot(-19300.0, -1400.0, 0, 0));
		scene.addObject(new SpecialShot(-19600.0, -1200.0, 0, 0, 1));
		scene.addObject(new SpecialShot(-19900.0, -1000.0, 0, 0, 1));
		spawnCircle(-20500.0, -1200.0, 1, 5);

		scene.addObject(new SpecialShot(-22000.0, -1400.0, 0, 0, 1));
		scene.addObject(new SpecialShot(-22300.0, -1200.0, 0, 0, 1));
		scene.addObject(new SpecialShot(-22600.0, -1000.0, 0, 0, 1));
		// The two rings differ only in first argument, count (5 then 7) and fifth argument (160.0
		// then 220.0). Both share 1 and 0.03.
		spawnEffectRing(-23200.0, -1200.0, 1, 5, 160.0, 0.03);
		spawnEffectRing(-24700.0, -1200.0, 1, 7, 220.0, 0.03);
	}
}
