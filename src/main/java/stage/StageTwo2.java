/*
 * Lays out a second stage in the same shape: the constructor sets the same -29000 to 0 bounds, and
 * buildStage hands a table of rows to the inherited buildCollisionGrid, then adds enemies and
 * pickups to the host. The opening section repeats one group of FishEnemy2, Missile, BurstEnemy
 * and EnemyShooter every 1800 along the first coordinate; later sections mix RockGuarders, ground
 * fish and ArcShooters. Calls are not written in position order, so a group's members can be
 * spread through the method.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.BurstEnemy;
import app.enemy.DartFish;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.Missile;
import app.enemy.ArcShooter;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageTwo2 extends StageScene {

	public StageTwo2() {
		// Same span as the other stage; the farthest object added here sits at -28800.
		bounds = new int[] { -29000, 0 };
	}

	/**
	 * Rows hold four, two, one or no values; single-value rows here are positive (600, 1200, 900)
	 * as well as negative (-3300, -2100). The pair {4, 2, 7, 1}, {4, 2, 16, 2} occurs five times,
	 * separated by {2, 1}, and the stretch from {3, 3, 22, 0} to the following {1200} appears
	 * twice.
	 */
	@Override
	public void buildStage(SyncList sprites, SyncList layer, GameHost scene) {
		/*
		 * ブロック
		 */
		// ブロック用
		buildCollisionGrid(
			sprites,
				new int[][] {
						{ 8, 3},
						{600},
						{ 4, 2, 7,1},
						{ 4, 2, 16,2},
						{ 2, 1},
						{ 4, 2, 7,1},
						{ 4, 2, 16,2},
						{ 2, 1},
						{ 4, 2, 7,1},
						{ 4, 2, 16,2},
						{ 2, 1},
						{ 4, 2, 7,1},
						{ 4, 2, 16,2},
						{ 2, 1},
						{ 4, 2, 7,1},
						{ 4, 2, 16,2},
						{600},
						{ 2, 2, 16,1},
						{ 4, 2, 7,2},
						{ 2, 4, 7,2},
						{ 2, 6, 7,2},
						{1200},
						{},
						{ 3, 3, 22, 0},
						{ 3, 3 },
						{ 11,1},
						{ -3300 },
						{ 1200 },
						{ 3, 6, 10, 2 },
						{ 1200 },
						{ 3, 3, 22, 0},
						{ 3, 3 },
						{ 11,1},
						{ -3300 },
						{ 1200 },
						{ 3, 6, 10, 2 },
						{ 1200 },
						{},
						{ 2,6},
						{ 2,1},
						{ 2,11},
						{ 2,1},
						{ 2,15},
						{900},
						{ 7,3 },
						{-2100 },
						{ 2, 6, 19, 3 },
						{600},
						{ 3,12, 13,0}
				},
				false
		);
		//FishEnemy2, 座標, 方向
		scene.add(new FishEnemy2(-2700, -1140, 0, 64));//上
		// FishEnemy2 pairs recur every 1800 from -2700 to -9900, the upper one at -1140 and the
		// middle one at -600; one member of each pair gets a fourth argument 64, with direction 0
		// in the first four pairs and 1 in the last.
		scene.add(new FishEnemy2(-3300, -600, 1));//中
		// Missiles sit at second value -300 or -200, and some take a trailing 64 as the third
		// argument.
		scene.add(new Missile(-3000, -300));
		//BurstEnemy, 座標, 方向
		scene.add(new BurstEnemy(-3900, -750, 0));
		//EnemyShooter, 座標, 方向
		scene.add(new EnemyShooter(-3900, -120, 0));

		//FishEnemy2, 座標, 方向
		scene.add(new FishEnemy2(-4500, -1140, 1));//上
		scene.add(new FishEnemy2(-5100, -600, 0, 64));//中
		scene.add(new Missile(-4600, -300));
		scene.add(new Missile(-5000, -300));
		//BurstEnemy, 座標, 方向
		scene.add(new BurstEnemy(-5700, -750, 0));
		//EnemyShooter, 座標, 方向
		scene.add(new EnemyShooter(-5700, -120, 0));

		//FishEnemy2, 座標, 方向
		scene.add(new FishEnemy2(-6300, -1140, 0, 64));//上
		scene.add(new FishEnemy2(-6900, -600, 1));//中
		scene.add(new Missile(-6600, -300));
		scene.add(new Missile(-6600, -200, 64));
		//BurstEnemy, 座標, 方向
		scene.add(new BurstEnemy(-7500, -750, 0));
		//EnemyShooter, 座標, 方向
		scene.add(new EnemyShooter(-7500, -120, 0, 64));

		//FishEnemy2, 座標, 方向
		scene.add(new FishEnemy2(-8100, -1140, 1));//上
		scene.add(new FishEnemy2(-8700, -600, 0, 64));//中
		scene.add(new Missile(-8200, -300, 64));
		scene.add(new Missile(-8600, -300));
		// The one pickup in the opening section, between the two missiles at -8200 and -8600.
		scene.add(new EnergyItem(-8400, -200));
		//BurstEnemy, 座標, 方向
		scene.add(new BurstEnemy(-9300, -750, 0));
		//EnemyShooter, 座標, 方向
		scene.add(new EnemyShooter(-9300, -120, 0, 64));

		//FishEnemy2, 座標, 方向
		scene.add(new FishEnemy2(-9900, -1140, 1, 64));//上
		scene.add(new FishEnemy2(-10500, -600, 1));//中
		scene.add(new Missile(-10000, -300));
		scene.add(new Missile(-10200, -200, 64));
		scene.add(new Missile(-10400, -300));
		//BurstEnemy, 座標, 方向
		scene.add(new BurstEnemy(-11100, -750, 0));
		//上から降ってくるミサイル砲台
		scene.add(new Missile(-11200, -300, 64));
		scene.add(new Missile(-11200, -200, 64));

		// Three shooters 600 apart whose second value steps -600, -720, -840, with direction 1
		// where the earlier shooters use 0.
		scene.add(new EnemyShooter(-12300, -600, 1));
		scene.add(new EnemyShooter(-12900, -720, 1));
		scene.add(new EnemyShooter(-13500, -840, 1, 64));
		// These missiles at -11400 are added after shooters lying further along, an example of
		// calls not following position order.
		scene.add(new Missile(-11400, -300));
		scene.add(new Missile(-11400, -200));
		// Four pickups 200 apart at -300: DamageItem, two EnergyItems, DamageItem.
		scene.add(new DamageItem(-12400, -300));
		scene.add(new EnergyItem(-12600, -300));
		scene.add(new EnergyItem(-12800, -300));
		scene.add(new DamageItem(-13000, -300));


		//右上
		scene.add(new MultiShotEnemy(-15450, -1100, 1));
		scene.add(new BurstEnemy(-15450, -500, 0));
		//右下
		scene.add(new BurstEnemy(-15750, -1300, 0));
		scene.add(new MultiShotEnemy(-15750, -800, 1));
		//おまけ
		scene.add(new MultiShotEnemy(-16050, -1200, 1));
		scene.add(new BurstEnemy(-16050, -600, 0));

		//岩の落ちてくる場所
		scene.add(new RockGuarder(-17550, -1150));
		scene.add(new BurstEnemy(-17550, -1300, 0));

		//右上
		scene.add(new MultiShotEnemy(-18400, -1100, 1));
		scene.add(new BurstEnemy(-18500, -500, 0));
		//右下
		scene.add(new BurstEnemy(-18800, -1200, 0));
		scene.add(new MultiShotEnemy(-18900, -400, 1));
		//おまけ
		scene.add(new FishEnemy(-16500, -120, 0));
		scene.add(new FishEnemy(-16800, -120, 1));
		scene.add(new DartFish(-17500, -120, 0));
		scene.add(new DartFish(-17800, -120, 0));
		scene.add(new FishEnemy(-18500, -120, 0));
		scene.add(new FishEnemy(-18800, -120, 1));
		//岩の行く手を阻むやつ
		scene.add(new RockGuarder(-19500, -800));
		//右上
		scene.add(new BurstEnemy(-19800, -1200, 0));
		scene.add(new BurstEnemy(-19800, -400, 0));

		//左上
		scene.add(new MultiShotEnemy(-20100, -1000, 1, 64));
		scene.add(new MultiShotEnemy(-20100, -600, 1, 64));
		//右下
		scene.add(new BurstEnemy(-20400, -1100, 0));
		scene.add(new MultiShotEnemy(-20400, -500, 1, 64));
		//おまけ
		scene.add(new MultiShotEnemy(-20700, -1300, 1, 64));

		scene.add(new BurstEnemy(-20800, -400, 0));

		//岩の落ちてくる場所
		scene.add(new RockGuarder(-21750, -1150, 64));
		scene.add(new BurstEnemy(-21750, -1300, 0));

		//おまけ
		scene.add(new FishEnemy(-20400, -120, 0));
		scene.add(new FishEnemy(-20700, -120, 1, 64));
		scene.add(new DartFish(-21500, -120, 0));
		scene.add(new DartFish(-21800, -120, 0, 64));
		scene.add(new FishEnemy(-22600, -120, 0));
		scene.add(new FishEnemy(-22900, -120, 1, 64));
		//上-下
		scene.add(new ArcShooter(-23700, -420, 64));
		//右上
		scene.add(new BurstEnemy(-24300, -500, 0));
		//右下
		scene.add(new EnemyShooter(-24300, -120, 0));
		//上-下
		scene.add(new ArcShooter(-24900, -720));
		//右上
		scene.add(new BurstEnemy(-25500, -700, 0));
		//右下
		scene.add(new EnemyShooter(-25500, -120, 0, 64));
		//上-下
		scene.add(new ArcShooter(-26100, -960, 64));
		scene.add(new MultiShotEnemy(-26700, -800, 1, 64));

		//岩の落ちてくる場所
		//右上
		scene.add(new EnemyShooter(-27600, -240, 1, 64));
		scene.add(new RockGuarder(-28100, -500, 64));
		scene.add(new BurstEnemy(-28200, -1400, 0));
		//おまけ
		scene.add(new FishEnemy2(-28200, -240, 1));
		scene.add(new FishEnemy2(-28500, -240, 1));
		scene.add(new FishEnemy2(-28800, -240, 1));
	}

}
