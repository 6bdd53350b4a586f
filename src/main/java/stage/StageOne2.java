/*
 * Lays out one stage: the constructor sets a two-value bounds array, and buildStage first passes a
 * table of integer rows and the sprite list to the inherited buildCollisionGrid, then adds pickups
 * and enemies to the game host one call at a time. Every object added gets a first coordinate
 * between -28700 and -100, inside the -29000 to 0 span stored in bounds. Objects are grouped by
 * kind under short labels, and many groups repeat at fixed spacings of 300 or 600, so a group can
 * be moved by shifting all its first coordinates together.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy2;
import app.enemy.FloatingEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.UltrasonicFish;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageOne2 extends StageScene {

	public StageOne2() {
		// The span runs from -29000 up to 0; the farthest object added below sits at -28700, 300
		// inside the lower end, so moving any group past -29000 would leave it outside this span.
		bounds = new int[] { -29000, 0 };
	}

	/**
	 * Builds the grid before any object is added to the host. Rows in the table hold four, two,
	 * one or no values; the single-value rows here are -1800, -1800 and -1200 / 2, a constant
	 * expression that leaves -600 in the row. Runs of rows repeat: the stretch from {2, 4, 21, 3}
	 * to the {2, 3} just before {6, 4} appears twice in a row, so changing one copy and not the
	 * other makes the two stretches differ.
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
						{ 11, 3 },
						{},
						{ 4, 4, 21, 0 },
						{ 2, 15 },
						{ 2, 4 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 2, 2, 23, 0 },
						{ 2, 2 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 6, 4 },
						{ -1800 },
						{ 2, 4, 21, 3 },
						{ 2, 15, 10, 3 },
						{},
						{ 2, 4, 21, 3 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 2, 2, 23, 0 },
						{ 2, 2 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 2, 4, 21, 0 },
						{ 2, 4 },
						{ 2, 9, 16, 0 },
						{ 2, 10 },
						{},
						{ 2, 4, 21, 0},
						{ 2, 4 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 2, 2, 23, 0 },
						{ 2, 2 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 6, 4 },
						{ -1800 },
						{ 2, 4, 21, 3 },
						{ 2, 15, 10, 3 },
						{},
						{ 2, 4, 21, 3 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 2, 2, 23, 0 },
						{ 2, 2 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 2, 4, 21, 0 },
						{ 2, 4 },
						{ 2, 9, 16, 0 },
						{ 2, 10 },
						{},
						{ 2, 4, 21, 0},
						{ 2, 4 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 2, 2, 23, 0 },
						{ 2, 2 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 6, 4, 21, 0},
						{ 2, 4 },
						{ 2, 15 },
						{},
						{ 2, 4 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 2, 2, 23, 0 },
						{ 2, 2 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 2, 4 },
						{ -1200 / 2 },
						{ 2, 4, 21, 3 },
						{ 2, 9, 16, 0 },
						{ 2, 10 },
						{},
						{ 2, 4, 21, 0},
						{ 2, 4 },
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 5, 2, 23, 0},
						{ 5, 2},
						{ 2, 3, 22, 0 },
						{ 2, 3 },
						{ 2, 4, 21, 0},
						{ 2, 4},
						{ 2, 25}
				}
				,
				false
		);

		// Two rows of five pickups share the first coordinates -100, -400, -700, -1000 and -1300,
		// 300 apart; the row at -1400 holds four EnergyItems and one DamageItem, the row at -1000
		// holds five DamageItems.
		scene.add(new EnergyItem(-100, -1400));
		scene.add(new EnergyItem(-400, -1400));
		scene.add(new EnergyItem(-700, -1400));
		scene.add(new EnergyItem(-1000, -1400));
		scene.add(new DamageItem(-1300, -1400));
		scene.add(new DamageItem(-100, -1000));
		scene.add(new DamageItem(-400, -1000));
		scene.add(new DamageItem(-700, -1000));
		scene.add(new DamageItem(-1000, -1000));
		scene.add(new DamageItem(-1300, -1000));
		//ミサイル砲台
		scene.add(new EnemyShooter(-3600, -300, 0));
		// Five shooters spaced 600 apart from -3600 to -6000; their second value climbs -300,
		// -180, -120 and falls back, and the last argument is 0 for the first three and 1 for the
		// last two.
		scene.add(new EnemyShooter(-4200, -180, 0));
		scene.add(new EnemyShooter(-4800, -120, 0));
		scene.add(new EnemyShooter(-5400, -180, 1));
		scene.add(new EnemyShooter(-6000, -300, 1));
		//怪物
		scene.add(new MultiShotEnemy(-3900, -600, 1));
		// Four MultiShotEnemies 600 apart starting at -3900, each 300 past a shooter, with second
		// values alternating -600 and -400.
		scene.add(new MultiShotEnemy(-4500, -400, 1));
		scene.add(new MultiShotEnemy(-5100, -600, 1));
		scene.add(new MultiShotEnemy(-5700, -400, 1));
		//コウモリ
		scene.add(new BatEnemy(-4200, 1));
		scene.add(new BatEnemy(-4800, 1));
		scene.add(new BatEnemy(-5400, 1));
		scene.add(new BatEnemy(-8400, 1));
		scene.add(new BatEnemy(-9000, 1));
		//超音波魚
		scene.add(new UltrasonicFish(-7800, -1100, 0));
		scene.add(new UltrasonicFish(-9000, -1000, 0, 1));
		//怪物じーく
		scene.add(new MultiShotEnemy(-7500, -800, 1, 1));
		scene.add(new MultiShotEnemy(-7900, -700, 1));
		scene.add(new MultiShotEnemy(-8400, -600, 1));
		//追たま
		scene.add(new FishEnemy2(-7200, -300, 1, 1));
		scene.add(new FishEnemy2(-9000, -180, 1));
		scene.add(new FishEnemy2(-9600, -300, 1));

		//怪物
		scene.add(new MultiShotEnemy(-11200, -1100, 1, 1));
		scene.add(new MultiShotEnemy(-11400, -800, 1));
		scene.add(new MultiShotEnemy(-11200, -500, 1, 1));
		//ミサイル砲台
		scene.add(new EnemyShooter(-10800, -300, 0));
		scene.add(new EnemyShooter(-11400, -180, 0, 1));
		scene.add(new EnemyShooter(-13200, -300, 1));
		//超音波魚
		scene.add(new UltrasonicFish(-11400, -1100, 0, 1));
		scene.add(new UltrasonicFish(-12100, -900, 0));
		scene.add(new UltrasonicFish(-12700, -700, 0));
		//斜め発射
		//右上
		scene.add(new FloatingEnemy(-15000, -1000, 1, 1));//上
		scene.add(new FloatingEnemy(-15000, -850, 1));//上
		scene.add(new FloatingEnemy(-15000, -700, 1, 1));//中
		scene.add(new FloatingEnemy(-15000, -550, 1));//中
		scene.add(new FloatingEnemy(-15000, -400, 1, 1));//下
		// Every SpecialShot in this stage passes 1 then 0 after its two coordinates; only the
		// optional trailing 1 varies.
		scene.add(new SpecialShot(-15300, -1000, 1, 0, 1));
		scene.add(new SpecialShot(-15300, -850, 1, 0));
		scene.add(new SpecialShot(-15300, -700, 1, 0, 1));
		scene.add(new SpecialShot(-15300, -550, 1, 0));
		scene.add(new SpecialShot(-15300, -400, 1, 0, 1));
		//右上
		scene.add(new FloatingEnemy(-15600, -1000, 1, 1));//上
		scene.add(new FloatingEnemy(-15600, -850, 1));//上
		scene.add(new FloatingEnemy(-15600, -700, 1, 1));//中
		scene.add(new FloatingEnemy(-15600, -550, 1));//中
		scene.add(new FloatingEnemy(-15600, -400, 1, 1));//下
		scene.add(new SpecialShot(-15900, -1000, 1, 0, 1));
		scene.add(new SpecialShot(-15900, -850, 1, 0));
		scene.add(new SpecialShot(-15900, -700, 1, 0, 1));
		scene.add(new SpecialShot(-15900, -550, 1, 0));
		scene.add(new SpecialShot(-15900, -400, 1, 0, 1));

		//斜め発射の上下
		scene.add(new SpecialShot(-16200, -1000, 1, 0, 1));
		scene.add(new FloatingEnemy(-16200, -850, 1));//上
		scene.add(new SpecialShot(-16200, -700, 1, 0, 1));//上
		scene.add(new FloatingEnemy(-16200, -550, 1));//中
		scene.add(new SpecialShot(-16200, -400, 1, 0, 1));//下

		scene.add(new FloatingEnemy(-16500, -850, 1));//上
		scene.add(new SpecialShot(-16500, -700, 1, 0, 1));//上
		scene.add(new FloatingEnemy(-16500, -550, 1));//中

		//怪物
		scene.add(new MultiShotEnemy(-18400, -1100, 1, 1));
		scene.add(new MultiShotEnemy(-18600, -800, 1, 1));
		scene.add(new MultiShotEnemy(-18400, -500, 1));
		//追い玉
		scene.add(new FishEnemy2(-18600, -180, 1));
		scene.add(new FishEnemy2(-19200, -120, 1));
		scene.add(new FishEnemy2(-20400, -300, 1));
		//コウモリ
		scene.add(new BatEnemy(-18600, 1));
		scene.add(new BatEnemy(-19200, 1, 1));
		scene.add(new BatEnemy(-19800, 1));
		scene.add(new BatEnemy(-20400, 1));
		// The only pickup after the opening rows, placed at -19200 alongside the bat given a
		// trailing 1 at the same first coordinate.
		scene.add(new EnergyItem(-19200, -400));
		//発射魚
		scene.add(new ArcShooter(-21600, -300));
		// ArcShooter is used in both a two-argument and a three-argument form; the four are at
		// -21600, -22200, -23400 and -24000, with second values -300 or -180.
		scene.add(new ArcShooter(-22200, -180, 1));
		scene.add(new ArcShooter(-23400, -180, 1));
		scene.add(new ArcShooter(-24000, -300));
		scene.add(new MultiShotEnemy(-22000, -600, 1, 1));
		scene.add(new MultiShotEnemy(-22800, -500, 1, 1));
		scene.add(new MultiShotEnemy(-23600, -600, 1, 1));
		//超音波魚
		scene.add(new UltrasonicFish(-22200, -1000, 0));
		scene.add(new UltrasonicFish(-22850, -1200, 0, 1));
		scene.add(new UltrasonicFish(-23500, -1000, 0));
		//怪物
		scene.add(new MultiShotEnemy(-25600, -1100, 1, 1));
		scene.add(new MultiShotEnemy(-25800, -800, 1, 1));
		scene.add(new MultiShotEnemy(-25600, -500, 1, 1));
		//ミサイル砲台
		scene.add(new EnemyShooter(-25200, -300, 0, 1));
		scene.add(new EnemyShooter(-25800, -180, 0, 1));
		scene.add(new EnemyShooter(-26400, -120, 1));
		scene.add(new EnemyShooter(-26700, -120, 1));
		// Shares its first coordinate with the last shooter, -26700, but sits higher at -700.
		scene.add(new UltrasonicFish(-26700, -700, 0, 1));
		//隠し通路右上
		scene.add(new FloatingEnemy(-27800, -1000, 1, 1));//上
		scene.add(new FloatingEnemy(-27800, -850, 1, 1));//上
		scene.add(new FloatingEnemy(-27800, -700, 1, 1));//中
		scene.add(new FloatingEnemy(-27800, -550, 1, 1));//中
		scene.add(new FloatingEnemy(-27800, -400, 1, 1));//下
		scene.add(new SpecialShot(-28100, -1000, 1, 0, 1));
		scene.add(new SpecialShot(-28100, -850, 1, 0, 1));
		scene.add(new SpecialShot(-28100, -700, 1, 0, 1));
		scene.add(new SpecialShot(-28100, -550, 1, 0, 1));
		scene.add(new SpecialShot(-28100, -400, 1, 0, 1));
		//右上
		scene.add(new FloatingEnemy(-28400, -1000, 1, 1));//上
		scene.add(new FloatingEnemy(-28400, -850, 1, 1));//上
		scene.add(new FloatingEnemy(-28400, -700, 1, 1));//中
		scene.add(new FloatingEnemy(-28400, -550, 1, 1));//中
		scene.add(new FloatingEnemy(-28400, -400, 1, 1));//下
		scene.add(new SpecialShot(-28700, -1000, 1, 0, 1));
		scene.add(new FloatingEnemy(-28700, -850, 1, 1));
		scene.add(new SpecialShot(-28700, -700, 1, 0, 1));
		scene.add(new FloatingEnemy(-28700, -550, 1, 1));
		// The last object placed, at -28700, the farthest into the stage.
		scene.add(new SpecialShot(-28700, -400, 1, 0, 1));

	}
	
}
