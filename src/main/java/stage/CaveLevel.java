/*
 * Builds a long horizontal stage whose bounds span -29000 to 0. buildStage first hands a table of
 * integer rows to buildCollisionGrid, then fills owner with items, enemies and ring or circle
 * effects at absolute coordinates. Every position is written as 0 minus a distance, so actors
 * spread along the negative x axis. A few enemies are kept in locals so that the same instance
 * goes both to owner and to a ring helper.
 */
package stage;

import app.base.StageScene;
import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.BurstEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.DartFish;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.HeavyEnemy;
import app.enemy.HomingMissile;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class CaveLevel extends StageScene {
	public CaveLevel() {
		// The lower value comes first, and every x placed in buildStage, down to -27900, lies
		// inside this span.
		bounds = new int[] { -29000, 0};
	}

	/**
	 * 地形データを構築し、敵とアイテムを配置する。
	 */
	@Override
	public void buildStage(SyncList collisionList, SyncList bgList, jp.ne.valrevex.util.andr_applet.game.GameHost owner) {
		// These are three distinct zero-length arrays, and each is a row of its own in the table.
		// As a result, buildCollisionGrid receives empty rows alongside rows of one, two and four
		// values.
		int[] banAll = new int[0];
		int[] banAll1 = new int[0];
		int[] banAll2 = new int[0];
		// Rows are literal constants and the sums only spell them out, so { 0 + 8, 3 } is {8, 3}
		// and { 2, 7, 19 - 1, 1 } is {2, 7, 18, 1}. Single-value rows such as -6300 and 1200 have
		// a different shape from the rest.
		int[][] data = {
				{ 0 + 8, 3 },
				{ 2, 7, 19 - 1, 1 },
				{ 2, 10},
				{ 2, 6, 20 - 1, 1 },
				{ 2, 6},
				{ 2, 3, 23 - 1, 1 },
				{ 2, 3},
				{ 4, 1, 25 - 1, 1 },
				{ 4, 1},
				{ 2, 3, 23 - 1, 1 },
				{ 2, 3},
				{ 2, 6, 20 - 1, 1 },
				{ 2, 6},
				{ 3, 3, 23 - 1, 1 },
				{ 3, 9},
				{ 3, 11},
				{ 1, 20},
				banAll,
				{ 20 - 1, 2, 19 - 1, 1 },
				{ 27 - 1, 2 },
				{ -6300 },
				{ 19, 2, 10, 2 },
				{ 2, 17, 8, 2 },
				banAll1,
				{ 4, 2, 17 - 1, 1 },
				{ 7, 2, 8, 2 },
				{ 1200 },
				{ 8, 2 },
				{ -1500 },
				{ 5, 2, 13, 2 },
				{ 2, 20},
				banAll2,
				{ 2, 3 },
				{ 20, 2 },
				{ 2, 3 },
		};
		// The grid is built before any actor is added, and the false flag is passed through
		// unchanged.
		buildCollisionGrid(collisionList, data, false);
		// Energy items line up at y -1400 and damage items at y -1200, each 200 apart in x: -100,
		// -300 and -500, then for damage also -700 and -900.
		owner.add(new EnergyItem(0-100, 0 - 1400));
		owner.add(new EnergyItem(0 - 300, 0 - 1400));
		owner.add(new EnergyItem(0 - 500, 0 - 1400));
		owner.add(new DamageItem(0 - 100, 0 - 1200));
		owner.add(new DamageItem(0 - 300, 0 - 1200));
		owner.add(new DamageItem(0 - 500, 0 - 1200));
		owner.add(new DamageItem(0 - 700, 0 - 1200));
		owner.add(new DamageItem(0 - 900, 0 - 1200));
		// Both helpers get identical arguments except y, which is -1200 in one call and -500 in
		// the other.
		spawnEffectRing(0 - 1400, 0 - 1200, 32, 7, 150, 0.06);
		spawnRingBullets(0 - 1400, 0 - 500, 32, 7, 150, 0.06);
		// From here SpecialShot and FloatingEnemy share x values, one placed high and one low.
		// Constructors are picked by argument count, so adding or dropping the trailing 32 selects
		// a different overload.
		owner.add(new SpecialShot(0 - 2700, 0 - 1040, 1, 0, 32));
		owner.add(new FloatingEnemy(0 - 2700, 0 - 520, 1, 32));
		owner.add(new FloatingEnemy(0 - 3300, 0 - 1120, 1));
		owner.add(new SpecialShot(0 - 3300, 0 - 340, 1, 0));
		owner.add(new SpecialShot(0 - 3900, 0 - 1340, 1, 0, 32));
		owner.add(new FloatingEnemy(0 - 3900, 0 - 220, 1, 0, 32));
		owner.add(new FloatingEnemy(0 - 4200, 0 - 1340, 1));
		owner.add(new SpecialShot(0 - 4200, 0 - 220, 1, 0));
		owner.add(new SpecialShot(0 - 4500, 0 - 1340, 1, 0, 32));
		owner.add(new FloatingEnemy(0 - 4500, 0 - 220, 1, 32));
		owner.add(new FloatingEnemy(0 - 5100, 0 - 1220, 1));
		owner.add(new SpecialShot(0 - 5100, 0 - 340, 1, 0));
		owner.add(new SpecialShot(0 - 5700, 0 - 1040, 1, 0, 32));
		owner.add(new FloatingEnemy(0 - 5700, 0 - 520, 1, 32));
		owner.add(new FloatingEnemy(0 - 6450, 0 - 1220, 1, 32));
		owner.add(new SpecialShot(0 - 6450, 0 - 700, 1, 0, 32));
		// 0 - 6700 - 500 evaluates to -7200, and the next line evaluates to -7500.
		owner.add(new SpecialShot(0 - 6700 - 500, 0 - 820, 1, 0, 32));
		owner.add(new SpecialShot(0 - 6700 - 800, 0 - 820, 1, 0, 32));
		
		owner.add(new HomingMissile(0 - 4400));
		owner.add(new HomingMissile(0 - 4600, 32));
		owner.add(new AimingShooter(0 - 4100, 0 -600));
		owner.add(new AimingShooter(0 - 4300, 0 -1100, 32));
		owner.add(new AimingShooter(0 - 4800, 0 -600, 32));
		owner.add(new AimingShooter(0 - 5000, 0 -1100));

		owner.add(new BurstEnemy(0-7350, 0-1100, 0, 32));
		owner.add(new BurstEnemy(0-7350, 0-1400, 0));
		owner.add(new WaveEnemy(0 - 9100, 0 - 1260, 1, 32));
		owner.add(new WaveEnemy(0 - 9500, 0 - 1260, 1));
		owner.add(new WaveEnemy(0-10800, 0-1260, 1, 32));
		owner.add(new WaveEnemy(0-11100, 0- 1260, 1));
		owner.add(new WaveEnemy(0 - 11600, 0 - 1260, 1, 32));
		owner.add(new WaveEnemy(0 - 13100, 0 - 1260, 1, 32));
		owner.add(new WaveEnemy(0 - 13400, 0 - 1260, 1));
		// spawnCircle is placed at (-14550, -1200) with last argument 3; the later call at (-8850,
		// -900) passes 4.
		spawnCircle(0 - 14550, 0 - 1200, 32, 3);
		// DartFish entries are listed from far to near, -13500 up to -10600, all at y -780.
		owner.add(new DartFish(0-13500, 0 -780, 0, 32));
		owner.add(new DartFish(0-13200, 0 -780, 0));
		owner.add(new DartFish(0-12400, 0 -780, 0, 32));
		owner.add(new DartFish(0 - 11600, 0 -780, 0));
		owner.add(new DartFish(0 - 10900, 0 -780, 0, 32));
		owner.add(new DartFish(0 - 10600, 0 -780, 0));
		spawnCircle(0 - 8850, 0 - 900, 32, 4);
		
		owner.add(new WaveEnemy(0 - 9900, 0 - 180, 1));
		owner.add(new DartFish(0 - 10200, 0 - 180, 0, 32));
		owner.add(new DartFish(0 - 10900, 0 - 180, 0));
		owner.add(new WaveEnemy(0 - 11200, 0 - 180, 1, 32));
		owner.add(new WaveEnemy(0 - 12000, 0 - 180, 1));
		owner.add(new DartFish(0 - 12400, 0 - 180, 0, 32));
		owner.add(new DartFish(0 - 13400, 0 - 180, 0));
		owner.add(new WaveEnemy(0 - 13800, 0 - 180, 1, 32));
		owner.add(new WaveEnemy(0 - 14400, 0 - 180, 1));
		owner.add(new BurstEnemy(0 - 14700, 0 - 400, 0, 32));
		owner.add(new DartFish(0 - 15100, 0 - 180, 0, 32));
		owner.add(new ArcShooter(0 - 16800, 0 - 1140, 32));
		owner.add(new FloatingEnemy(0 - 16800, 0 - 1440, 1, 32));
		owner.add(new SpecialShot(0 - 16500, 0 - 1340, 1, 0));
		owner.add(new FloatingEnemy(0 - 16300, 0 - 1240, 1, 32));
		owner.add(new ArcShooter(0 - 17600, 0 - 660));
		owner.add(new SpecialShot(0 - 17600, 0 - 960, 1, 0, 32));
		owner.add(new FloatingEnemy(0 - 17300, 0 - 860, 1));
		owner.add(new SpecialShot(0 - 17100, 0 - 760, 1, 0, 32));

		owner.add(new ArcShooter(0 - 19500, 0 - 180, 32));
		owner.add(new SpecialShot(0 - 19500, 0 - 480, 1, 0, 32));
		owner.add(new FloatingEnemy(0 - 19800, 0 - 380, 1));
		owner.add(new SpecialShot(0 - 20000, 0 - 280, 1, 0, 32));

		owner.add(new ArcShooter(0 - 20400, 0 - 960));
		owner.add(new FloatingEnemy(0 - 20400, 0 - 1260, 1, 32));
		owner.add(new SpecialShot(0 - 20700, 0 - 1160, 1, 0));
		owner.add(new FloatingEnemy(0 - 20900, 0 - 1060, 1, 32));
		owner.add(new UltrasonicFish(0 - 19100, 0 - 700, 1, 32));
		owner.add(new UltrasonicFish(0 - 18700, 0 - 1100, 1));
		owner.add(new UltrasonicFish(0 - 19500, 0 - 1200, 1));
		owner.add(new CannonBossEnemy(0 - 20000, 0 - 1400, 32));
		owner.add(new EnergyItem(0 - 21200, 0 - 380));
		owner.add(new DamageItem(0 - 21200, 0 - 1160));

	       // Each enemy below is stored in a local so that the object added to owner is the one
	       // passed to a ring helper. FloatingEnemy instances go to spawnEnemyRingEffect and
	       // SpecialShot instances go to spawnRingAroundEnemy, all with 0, 5, 200.0 and 0.03.
	       FloatingEnemy enm = new FloatingEnemy(0 - 23400 , 0 - 1300, 1, 32);
	       owner.add(enm);
	       spawnEnemyRingEffect(enm, 0, 5, 200.0, 0.03);
	       SpecialShot enm2 = new SpecialShot(0 - 24500,	0 - 1000, 1, 0, 32);
	       owner.add(enm2);
	       spawnRingAroundEnemy(enm2, 0, 5, 200.0, 0.03);
	       FloatingEnemy enm3 = new FloatingEnemy(0 - 25800, 0 - 1200, 1, 32);
	       owner.add(enm3);
	       spawnEnemyRingEffect(enm3, 0, 5, 200.0, 0.03);
	       SpecialShot enm4 = new SpecialShot(0 - 27100,	0 - 1300, 1, 0, 32);
	       owner.add(enm4);
	       spawnRingAroundEnemy(enm4, 0, 5, 200.0, 0.03);
	       
	       // Four burst enemies zigzag between y -1100 and -800 from x -25100 to -26500.
	       owner.add(new BurstEnemy(0-25100, 0-1100, 0, 32));
	       owner.add(new BurstEnemy(0-25500, 0-800, 0));
	       owner.add(new BurstEnemy(0- 26100, 0 -800, 0,  32));
	       owner.add(new BurstEnemy(0 - 26500, 0 -1100, 0));
	       // This is the ground row: after a lone heavy enemy at -22500, shooters and heavy
	       // enemies alternate in pairs 300 apart, with gaps of 600 between pairs, up to -27900.
	       // All of them sit at y -180 except the first, which is at -240.
	       owner.add(new HeavyEnemy(0 - 22500, 0 - 240, 0, 32));
			owner.add(new EnemyShooter(0 - 23100, 0 - 180, 0));
			owner.add(new EnemyShooter(0 - 23400, 0 - 180, 0, 32));
			owner.add(new HeavyEnemy(0 - 24000, 0 - 180, 0));
			owner.add(new HeavyEnemy(0 - 24300, 0 - 180, 0, 32));
			owner.add(new EnemyShooter(0 - 24900, 0 - 180, 0));
			owner.add(new EnemyShooter(0 - 25200, 0 - 180, 0, 32));
			owner.add(new HeavyEnemy(0 - 25800, 0 - 180, 0));
			owner.add(new HeavyEnemy(0 - 26100, 0 - 180, 0, 32));
			owner.add(new EnemyShooter(0 - 26700, 0 - 180, 0));
			owner.add(new EnemyShooter(0 - 27000, 0 - 180, 0, 32));
			owner.add(new HeavyEnemy(0 - 27600, 0 - 180, 0));
			owner.add(new HeavyEnemy(0 - 27900, 0 - 180, 0, 32));
	}
}
