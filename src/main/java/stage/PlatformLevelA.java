/*
 * Builds a long stage with bounds from -29000 to 0. buildStage feeds a table of integer rows to
 * buildCollisionGrid, then adds bats, fish, shooters, arm enemies, missiles and items to owner at
 * absolute coordinates. Placement runs from x -1500 to -28600 in groups at regular spacings, and
 * many calls end with a trailing 1 or 64.
 */
package stage;

import app.base.StageScene;
import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.BurstFish;
import app.enemy.HeavyEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy2;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class PlatformLevelA extends StageScene {

	public PlatformLevelA() {
		bounds = new int[] { -29000, 0 };
	}

	/**
	 * 地形データを構築し、敵とアイテムを配置する。
	 */
	@Override
	public void buildStage(SyncList collisionList, SyncList bgList, jp.ne.valrevex.util.andr_applet.game.GameHost owner) {
		// These are three separate empty arrays, each appearing as a row of its own among the rows
		// of one, two and four values.
		int[] blank0 = new int[0];
		int[] blank1 = new int[0];
		int[] blank2 = new int[0];

		// Rows are constants, so { 0 + 18, 2, 23, 1 } is {18, 2, 23, 1}. The sequence {300}, {1,
		// 1, 14, 1}, {-300} occurs twice, with single values of opposite sign around the same
		// four-value row, while the later pair is 600 and 600.
		int[][] data = {
				{ 0 + 18, 2, 23, 1 }, { 8, 3 }, { 5, 2 }, { 5, 4 }, { 5, 6 }, blank0, { 32, 2, 23, 1 },
				{ 300 }, { 1, 1, 14, 1 }, { -300 }, { 4, 4 }, { 4, 3 }, { 4, 2 }, { 4, 1 }, { 4, 2 }, { 4, 3 },
				{ 300 }, { 1, 1, 14, 1 }, { -300 }, { 4, 4 }, blank1, { 4, 5 }, { 5, 6 }, { 0 + 10, 2, 23, 1 },
				{ 5, 4 }, { 5, 2 },
				{ 600 }, { 1, 1, 12, 2 }, { 600 }, blank2, { 10, 2, 23, 1 }, { 5, 2 }, { 5, 4 }, { 5, 6 },
				{ 10, 2, 23, 1 }, { 5, 4 }, { 5, 2 } };
		buildCollisionGrid(collisionList, data, false);

		// BatEnemy takes an x and two integers. The middle one is 1 for -1500, -2200, -4100 and
		// -4600, and 0 for -2600 and -3600.
		owner.add(new BatEnemy(0 - 1500, 1, 1));
		owner.add(new BatEnemy(0 - 2200, 1, 1));

		owner.add(new BatEnemy(0 - 2600, 0, 1));
		owner.add(new BatEnemy(0 - 3600, 0, 1));
		owner.add(new BatEnemy(0 - 4100, 1, 1));
		owner.add(new BatEnemy(0 - 4600, 1, 1));

		owner.add(new BurstFish(0 - 2300, 0 - 1100, 1));
		owner.add(new BurstFish(0 - 2300, 0 - 500, 1));
		owner.add(new BurstFish(0 - 2600, 0 - 1000, 1));
		owner.add(new BurstFish(0 - 2600, 0 - 600, 1));

		owner.add(new HeavyEnemy(0 - 2100, 0 - 180, 0, 1));
		owner.add(new EnemyShooter(0 - 2500, 0 - 180, 0, 1));
		owner.add(new HeavyEnemy(0 - 2900, 0 - 180, 0, 1));
		owner.add(new HeavyEnemy(0 - 3600, 0 - 300, 0, 1));
		owner.add(new EnemyShooter(0 - 4400, 0 - 300, 0, 1));

		owner.add(new BurstFish(0 - 5200, 0 - 1300, 1));
		owner.add(new BurstFish(0 - 5200, 0 - 1000, 1));
		owner.add(new BurstFish(0 - 5200, 0 - 700, 1));
		owner.add(new DamageItem(0 - 6750, 0 - 1050));
		owner.add(new DamageItem(0 - 6750, 0 - 690));

		// SpecialShot pairs sit 400 apart at y -1280, each pair 1200 after the last: -6700/-7100,
		// then -7900/-8300, and so on to -13900/-14300.
		owner.add(new SpecialShot(0 - 6700, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 7100, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 7900, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 8300, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 9100, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 9500, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 10300, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 10700, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 11500, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 11900, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 12700, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 13100, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 13900, 0 - 1280, 0, 0, 64));
		owner.add(new SpecialShot(0 - 14300, 0 - 1280, 0, 0, 64));

		// Arm enemies form clusters; the one at -10500 is a plus shape centered on (-10500, -800)
		// with arms 300 out in both x and y.
		owner.add(new ArmEnemy(0 - 8100, 0 - 1100, 64));
		owner.add(new ArmEnemy(0 - 8700, 0 - 1100, 64));
		owner.add(new ArmEnemy(0 - 8100, 0 - 600, 64));
		owner.add(new ArmEnemy(0 - 8400, 0 - 600, 64));
		owner.add(new ArmEnemy(0 - 10500, 0 - 1100, 64));
		owner.add(new ArmEnemy(0 - 10500, 0 - 800, 64));
		owner.add(new ArmEnemy(0 - 10500, 0 - 500, 64));
		owner.add(new ArmEnemy(0 - 10200, 0 - 800, 64));
		owner.add(new ArmEnemy(0 - 10800, 0 - 800, 64));
		owner.add(new ArmEnemy(0 - 12300, 0 - 1000, 64));
		owner.add(new ArmEnemy(0 - 12300, 0 - 400, 64));
		owner.add(new ArmEnemy(0 - 12600, 0 - 700, 64));
		owner.add(new ArmEnemy(0 - 12900, 0 - 1000, 64));
		owner.add(new ArmEnemy(0 - 12900, 0 - 400, 64));

		// x steps by 1200 from -6900 to -14100 while y goes -300, -240, -180, -120 and back down
		// again, peaking at -120 at x -10500.
		owner.add(new FishEnemy2(0 - 6900, 0 - 300, 1, 64));
		owner.add(new FishEnemy2(0 - 8100, 0 - 240, 0, 64));
		owner.add(new FishEnemy2(0 - 9300, 0 - 180, 0, 64));
		owner.add(new FishEnemy2(0 - 10500, 0 - 120, 0, 64));
		owner.add(new FishEnemy2(0 - 11700, 0 - 180, 1, 64));
		owner.add(new FishEnemy2(0 - 12900, 0 - 240, 0, 64));
		owner.add(new FishEnemy2(0 - 14100, 0 - 300, 0, 64));

		// These three missiles lie on a diagonal, each 200 further in x and 100 nearer zero in y.
		owner.add(new Missile(0 - 10300, 0 - 500, 64));
		owner.add(new Missile(0 - 10500, 0 - 400, 64));
		owner.add(new Missile(0 - 10700, 0 - 300, 64));
		owner.add(new EnergyItem(0 - 13950, 0 - 1050));
		owner.add(new DamageItem(0 - 13950, 0 - 690));

		// The third argument is 10 or 11 for the row at y -1230, and 0 or 1 near the ground
		// between -300 and -420; the trailing argument is now 1 instead of 64.
		owner.add(new FishEnemy2(0 - 15300, 0 - 1230, 11, 1));
		owner.add(new FishEnemy2(0 - 17900, 0 - 1230, 10, 1));
		owner.add(new FishEnemy2(0 - 18400, 0 - 1230, 10, 1));
		owner.add(new FishEnemy2(0 - 19600, 0 - 1230, 11, 1));
		owner.add(new FishEnemy2(0 - 15300, 0 - 360, 0, 1));
		owner.add(new FishEnemy2(0 - 16400, 0 - 420, 1, 1));
		owner.add(new FishEnemy2(0 - 16900, 0 - 420, 0, 1));
		owner.add(new FishEnemy2(0 - 17900, 0 - 300, 0, 1));
		owner.add(new FishEnemy2(0 - 18400, 0 - 300, 0, 1));
		owner.add(new FishEnemy2(0 - 19600, 0 - 300, 0, 1));
		owner.add(new ArmEnemy(0 - 16300, 0 - 1400, 1));
		owner.add(new ArmEnemy(0 - 16700, 0 - 1400, 1));
		owner.add(new Missile(0 - 16500, 0 - 600, 1));
		owner.add(new Missile(0 - 16500, 0 - 900, 1));
		owner.add(new ArmEnemy(0 - 16300, 0 - 520, 1));
		owner.add(new ArmEnemy(0 - 16700, 0 - 520, 1));

		owner.add(new BurstFish(0 - 18800, 0 - 900, 1));
		owner.add(new BurstFish(0 - 18800, 0 - 700, 1));
		owner.add(new BurstFish(0 - 19100, 0 - 1100, 1));
		owner.add(new BurstFish(0 - 19100, 0 - 500, 1));
		owner.add(new DamageItem(0 - 21150, 0 - 930));
		owner.add(new EnergyItem(0 - 21150, 0 - 570));
		// As with the fish, shooters and heavy enemies at y -1230 take 10 as their third argument,
		// while those at y -180 to -300 take 0.
		owner.add(new EnemyShooter(0 - 22650, 0 - 1230, 10, 64));
		owner.add(new EnemyShooter(0 - 22450, 0 - 180, 0, 64));
		owner.add(new EnemyShooter(0 - 22850, 0 - 180, 0, 64));

		owner.add(new HeavyEnemy(0 - 24150, 0 - 300, 0, 64));
		owner.add(new HeavyEnemy(0 - 23950, 0 - 1230, 10, 64));
		owner.add(new HeavyEnemy(0 - 24350, 0 - 1230, 10, 64));
		owner.add(new BurstFish(0 - 25250, 0 - 1400, 64));
		owner.add(new BurstFish(0 - 26050, 0 - 1400, 64));
		owner.add(new BurstFish(0 - 25650, 0 - 1200, 64));
		owner.add(new EnemyShooter(0 - 26950, 0 - 1230, 10, 64));
		owner.add(new EnemyShooter(0 - 27350, 0 - 1230, 10, 64));
		owner.add(new EnemyShooter(0 - 27150, 0 - 300, 0, 64));
		owner.add(new HeavyEnemy(0 - 28600, 0 - 1230, 10, 64));
		owner.add(new HeavyEnemy(0 - 28300, 0 - 180, 0, 64));
		// Five missiles step 200 in x and 200 toward zero in y, from (-25200, -1200) to (-26000,
		// -400).
		owner.add(new Missile(0 - 25200, 0 - 1200, 64));
		owner.add(new Missile(0 - 25400, 0 - 1000, 64));
		owner.add(new Missile(0 - 25600, 0 - 800, 64));
		owner.add(new Missile(0 - 25800, 0 - 600, 64));
		owner.add(new Missile(0 - 26000, 0 - 400, 64));
	}
}
