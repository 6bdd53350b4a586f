/*
 * Builds the first stage of this package. The constructor sets bounds to {-29000, 0}. buildStage
 * passes a row table to buildCollisionGrid and then adds every enemy and energy item to the given
 * host at fixed coordinates. Every X used lies between -300 and -28900, inside those bounds, and
 * every Y is negative. No fields are kept here, and objectList is not read.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.BubbleBoss;
import app.enemy.EnemyShooter;
import app.enemy.GunTurret;
import app.enemy.HeavyShotEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.OrbitBoss;
import app.enemy.RockGuardianEnemy;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * Adds no fields; all shared state such as bounds comes from StageScene.
 */
public class StageOneScene extends StageScene {

	public StageOneScene() {
		super();

		// Replaces the inherited bounds array, with -29000 as the lower X limit and 0 as the upper
		// one. All placements in buildStage fall between these two values.
		bounds = new int[] { -29000, 0 };
	}

	@Override
	public void buildStage(SyncList polygonList, SyncList objectList, GameHost stageScene) {
			// Each row is one entry for buildCollisionGrid, and rows are passed in the order
			// written. Rows hold one, two or four values. The one-value rows here are -600, 1200
			// and 600, placed together in the middle of the table. The four-value rows carry third
			// values from 14 to 24 and fourth values of 1, 2, 300 or 1300.
			int[][] array = new int[][] {
				{8, 3},  {3, 1}, {2, 3},
				{3, 1, 17, 1300}, {4, 9}, {4, 1}, {2, 6}, {3, 1, 16, 1300},
				{4, 1}, {2, 8}, {4, 1}, {2, 3}, {2, 7}, {2, 12}, {3, 1}, {1, 3, 14, 300},
				{2, 3}, {3, 6}, {1, 3, 15, 100}, {2, 10}, {2, 6}, {2, 3}, {3, 2},
				{-600}, {3, 1, 14, 1300}, {1200}, {3, 1, 16, 1300}, {600},
				{2, 1}, {2, 4, 21, 1}, {2, 4}, {2, 2, 23, 1}, {2, 6}, {2, 11}, {2, 2, 23, 1},
				{2, 7}, {2, 5, 20, 1}, {2, 3}, {2, 7, 18, 2}, {2, 4, 21, 1}, {2, 2},
				{2, 2, 23, 1}, {2, 6}, {2, 11}, {2, 2}, {3, 1, 20, 1300},
				{2, 6}, {2, 11}, {3, 2}, {2, 4, 21, 1}, {2, 4}, {2, 2, 23, 1}, {2, 2}, {2, 2, 24, 1}, {2, 1},
				{2, 4, 21, 1}, {2, 4}, {3, 7, 18, 1}, {3, 7}
		};

		// Every scene in this package passes false here.
		buildCollisionGrid(polygonList, array, false);

		// Objects are added cluster by cluster, with blank lines between clusters and X falling
		// roughly from -300 to -28900. Within most pairs and triples the last argument alternates
		// between 32 and 1. For example, the ArcShooters at -1200, -1400 and -1600 get 1, 32 and
		// 1.
		stageScene.addObject(new RockGuardianEnemy(-300, -1400, 32));

		stageScene.addObject(new ArcShooter(-1200, -240, 1));
		stageScene.addObject(new ArcShooter(-1400, -240, 32));
		stageScene.addObject(new ArcShooter(-1600, -240, 1));

		stageScene.addObject(new ArcShooter(-2100, -120, 32));
		stageScene.addObject(new ArcShooter(-2400, -120, 1));
		stageScene.addObject(new ArcShooter(-3000, -240, 32));

		// SingleShotEnemy, HeavyShotEnemy, MultiShotEnemy, OrbitBoss, EnemyShooter and GunTurret
		// take four arguments, while ArcShooter, RockGuardianEnemy and RockGuarder take three.
		stageScene.addObject(new SingleShotEnemy(-3600, -1080, 1, 1));
		stageScene.addObject(new SingleShotEnemy(-3900, -1080, 1, 32));
		stageScene.addObject(new WaveEnemy(-3600, -600, 0, 1));
		stageScene.addObject(new HeavyShotEnemy(-3900, -600, 1, 32));
		stageScene.addObject(new WaveEnemy(-4200, -600, 0, 1));

		stageScene.addObject(new ArcShooter(-4800, -120, 32));
		stageScene.addObject(new HeavyShotEnemy(-5100, -120, 0, 1));
		stageScene.addObject(new ArcShooter(-5400, -120, 32));

		stageScene.addObject(new SingleShotEnemy(-6600, -1020, 1, 1));
		stageScene.addObject(new SingleShotEnemy(-6900, -1020, 1, 32));
		stageScene.addObject(new ArcShooter(-6600, -120, 32));
		stageScene.addObject(new HeavyShotEnemy(-6900, -120, 0, 1));
		stageScene.addObject(new ArcShooter(-7200, -120, 32));

		// Each cluster like this one mixes enemies high up (Y near -1100 to -1400) with others
		// near the floor (Y -120), sharing the same X span of -8400 to -9000.
		stageScene.addObject(new MultiShotEnemy(-8400, -1100, 1, 1));
		stageScene.addObject(new MultiShotEnemy(-8900, -1400, 1, 32));
		stageScene.addObject(new ArcShooter(-8400, -120, 1));
		stageScene.addObject(new HeavyShotEnemy(-8700, -120, 0, 32));
		stageScene.addObject(new ArcShooter(-9000, -120, 1));

		stageScene.addObject(new OrbitBoss(-9200, -1400, 1, 32));
		stageScene.addObject(new OrbitBoss(-9700, -1300, 1, 1));

		stageScene.addObject(new EnemyShooter(-9500, -240, 1, 32));
		stageScene.addObject(new EnemyShooter(-9700, -240, 1, 1));
		stageScene.addObject(new ArcShooter(-9500, -480, 32));
		stageScene.addObject(new ArcShooter(-9700, -480, 1));

		stageScene.addObject(new GunTurret(-10100, -780, 1, 32));
		stageScene.addObject(new GunTurret(-10300, -780, 1, 1));

		// First of three EnergyItems in this stage, at X -10200, -15900 and -25600. All three use
		// the two-argument constructor, unlike the three-argument call in BossStageScene.
		stageScene.addObject(new EnergyItem(-10200, -1300));

		stageScene.addObject(new HeavyShotEnemy(-11400, -120, 0, 32));
		stageScene.addObject(new HeavyShotEnemy(-11700, -120, 0, 1));

		stageScene.addObject(new SingleShotEnemy(-12150, -1080, 1, 32));
		// BubbleBoss appears only once and takes three arguments.
		stageScene.addObject(new BubbleBoss(-12600, -960, 1));
		stageScene.addObject(new MultiShotEnemy(-13000, -1400, 1, 32));
		stageScene.addObject(new RockGuardianEnemy(-13000, -900, 1));
		stageScene.addObject(new SingleShotEnemy(-13650, -1260, 1, 32));

		stageScene.addObject(new MultiShotEnemy(-14100, -1140, 1, 1));
		stageScene.addObject(new HeavyShotEnemy(-14300, -420, 0, 32));
		stageScene.addObject(new HeavyShotEnemy(-14500, -420, 0, 1));

		stageScene.addObject(new HeavyShotEnemy(-14900, -240, 0, 32));
		stageScene.addObject(new HeavyShotEnemy(-15100, -240, 0, 1));

		stageScene.addObject(new SingleShotEnemy(-15900, -900, 1, 32));
		stageScene.addObject(new SingleShotEnemy(-16200, -900, 1, 1));

		stageScene.addObject(new SingleShotEnemy(-17100, -1080, 1, 32));
		stageScene.addObject(new SingleShotEnemy(-17400, -1080, 1, 1));

		// These RockGuarders at -14400 to -15400 are added after the -17400 pair, so the adding
		// order does not follow X strictly. The SpecialShot group and the last group below also
		// return to X values already used.
		stageScene.addObject(new RockGuarder(-14400, -1400, 1));
		stageScene.addObject(new RockGuarder(-14900, -1300, 32));
		stageScene.addObject(new RockGuarder(-15400, -1400, 1));

		stageScene.addObject(new EnergyItem(-15900, -300));

		stageScene.addObject(new ArcShooter(-17700, -120, 32));
		stageScene.addObject(new ArcShooter(-18200, -300, 1));
		stageScene.addObject(new ArcShooter(-18400, -300, 32));
		stageScene.addObject(new ArcShooter(-18800, -420, 1));
		stageScene.addObject(new ArcShooter(-19000, -420, 32));
		stageScene.addObject(new MultiShotEnemy(-18300, -1000, 1, 32));
		stageScene.addObject(new MultiShotEnemy(-18300, -600, 1, 1));
		stageScene.addObject(new MultiShotEnemy(-18900, -1100, 1, 32));
		stageScene.addObject(new MultiShotEnemy(-18900, -700, 1, 1));

		stageScene.addObject(new RockGuardianEnemy(-19500, -1200, 32));
		stageScene.addObject(new HeavyShotEnemy(-20000, -480, 0, 1));
		stageScene.addObject(new HeavyShotEnemy(-20200, -480, 0, 32));
		stageScene.addObject(new HeavyShotEnemy(-20600, -240, 0, 1));
		stageScene.addObject(new HeavyShotEnemy(-20800, -240, 0, 32));

		stageScene.addObject(new MultiShotEnemy(-20100, -1100, 1, 1));
		stageScene.addObject(new MultiShotEnemy(-20700, -900, 1, 32));
		// Like the OrbitBoss at -27400, this one passes 0 as its third argument where the pair at
		// -9200 and -9700 passes 1.
		stageScene.addObject(new OrbitBoss(-21300, -600, 0, 1));

		stageScene.addObject(new EnemyShooter(-21800, -180, 1, 1));
		stageScene.addObject(new EnemyShooter(-22000, -180, 1, 32));
		stageScene.addObject(new HeavyShotEnemy(-22400, -420, 1, 1));
		stageScene.addObject(new HeavyShotEnemy(-22600, -420, 1, 32));
		stageScene.addObject(new MultiShotEnemy(-21900, -900, 1, 32));
		stageScene.addObject(new MultiShotEnemy(-22500, -1100, 1, 1));


		stageScene.addObject(new HeavyShotEnemy(-23600, -180, 1, 1));
		stageScene.addObject(new HeavyShotEnemy(-23800, -180, 1, 32));
		stageScene.addObject(new SingleShotEnemy(-24300, -1280, 1, 1));
		stageScene.addObject(new SingleShotEnemy(-24600, -1280, 1, 32));
		stageScene.addObject(new ArcShooter(-24200, -420, 1));
		stageScene.addObject(new ArcShooter(-24400, -420, 32));

		stageScene.addObject(new RockGuardianEnemy(-25500, -1400, 32));
		stageScene.addObject(new EnemyShooter(-25300, -180, 1, 1));
		stageScene.addObject(new HeavyShotEnemy(-25450, -180, 0, 32));
		stageScene.addObject(new HeavyShotEnemy(-25600, -180, 1, 1));

		stageScene.addObject(new EnergyItem(-25600, -1300));

		stageScene.addObject(new SingleShotEnemy(-26300, -300, 1, 32));
		stageScene.addObject(new SingleShotEnemy(-26500, -300, 1, 1));
		stageScene.addObject(new EnemyShooter(-26900, -180, 1, 32));
		stageScene.addObject(new EnemyShooter(-27100, -180, 1, 1));
		stageScene.addObject(new EnemyShooter(-27500, -120, 1, 32));
		stageScene.addObject(new EnemyShooter(-27700, -120, 1, 1));


		// Both ArcShooters here pass 32 instead of alternating.
		stageScene.addObject(new ArcShooter(-28100, -300, 32));
		stageScene.addObject(new ArcShooter(-28300, -300, 32));
		stageScene.addObject(new GunTurret(-28700, -480, 1, 32));
		stageScene.addObject(new GunTurret(-28900, -480, 1, 1));

		// Eight SpecialShots form four pairs sharing the X values of the shooters above (-26300 to
		// -28300). In each pair the first passes 1 and 32 and the second 0 and 1. Y steps from
		// -1150 to -1250 to -1350 and then back to -1150.
		stageScene.addObject(new SpecialShot(-26300, -1150, 0, 1, 32));
		stageScene.addObject(new SpecialShot(-26500, -1150, 0, 0, 1));
		stageScene.addObject(new SpecialShot(-26900, -1250, 0, 1, 32));
		stageScene.addObject(new SpecialShot(-27100, -1250, 0, 0, 1));
		stageScene.addObject(new SpecialShot(-27500, -1350, 0, 1, 32));
		stageScene.addObject(new SpecialShot(-27700, -1350, 0, 0, 1));
		stageScene.addObject(new SpecialShot(-28100, -1150, 0, 1, 32));
		stageScene.addObject(new SpecialShot(-28300, -1150, 0, 0, 1));

		// The last five objects step 500 in X from -26400 to -28400, with the last argument
		// alternating 32, 1, 32, 1, 32.
		stageScene.addObject(new RockGuarder(-26400, -900, 32));
		stageScene.addObject(new RockGuardianEnemy(-26900, -800, 1));
		stageScene.addObject(new OrbitBoss(-27400, -700, 0, 32));
		stageScene.addObject(new RockGuarder(-27900, -800, 1));
		stageScene.addObject(new RockGuardianEnemy(-28400, -900, 32));
	}
}
