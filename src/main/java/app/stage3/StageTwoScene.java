/*
 * Builds the second stage. The constructor sets bounds to {-29000, 0}. buildStage passes a row
 * table to buildCollisionGrid, then places energy items, enemies and spawn helper calls at fixed
 * coordinates. Several groups are mirror images around a centre point, so moving one member means
 * moving its partner.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.ArmEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.GunTurret;
import app.enemy.MagicShooter;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageTwoScene extends StageScene {

	public StageTwoScene() {
		super();

		bounds = new int[] { -29000, 0 };
	}

	@Override

	public void buildStage(SyncList polygonList, SyncList objectList, GameHost stageScene) {
		// Most four-value rows are followed by a copy whose last two values are 0, 0, such as {2,
		// 9, 16, 1} then {2, 9, 0, 0}. The one-value rows include -300, 300, -4500, 1200 and 2100.
		int[][] array = new int[][] {
				{11, 3},
				{2, 9, 16, 1},{2, 9, 0, 0},
				{7, 4, 21, 1},{7, 4, 0, 0},
				{-300},
				{11, 3, 12, 1},
				{300},
				{9, 2},
				{7, 4, 21, 1},{7, 4, 0, 0},
				{2, 7, 18, 1},{2, 7, 0, 0},
				{7, 3},
				{-300},
				{11, 2, 17, 1},
				{11, 2, 8, 1},
				{300},
				{9, 1},
				{7, 3},
				{2, 5, 20, 1},{2, 5, 0, 0},
				{22, 1},

				{-4500},
				{4, 4, 11, 1},
				{1200},
				{4, 4, 7, 1},
				{1200},
				{4, 4, 11, 1},

				{2100},
				{4, 2, 23, 1},{4, 2, 0, 0},
				{5, 5, 20, 1},{5, 5, 0, 0},
				{6, 8, 17, 1},{6, 8, 0, 0},
		};

		buildCollisionGrid(polygonList, array, false);

		// Eleven EnergyItems in all; every one but the item at (-22200, -300) sits at Y -1300, and
		// paired items are 300 apart in X.
		stageScene.addObject(new EnergyItem(-300, -1300));
		stageScene.addObject(new EnergyItem(-600, -1300));
		stageScene.addObject(new EnergyItem(-900, -1300));

		// Shots and floaters are mirrored about Y -750: -1100 with -400, -1050 with -450 and -950
		// with -550, with -1900 at the centre. The spawnCircle then shares that centre Y.
		stageScene.addObject(new SpecialShot(-2500, -1100, 0, 0, 32));
		stageScene.addObject(new FloatingEnemy(-2200, -1050, 0, 32));
		stageScene.addObject(new SpecialShot(-2000, -950, 0, 0, 32));
		stageScene.addObject(new SpecialShot(-1900, -750, 0, 0, 32));
		stageScene.addObject(new SpecialShot(-2000, -550, 0, 0, 32));
		stageScene.addObject(new FloatingEnemy(-2200, -450, 0, 32));
		stageScene.addObject(new SpecialShot(-2500, -400, 0, 0, 32));
		spawnCircle(-3000, -750, 32, 6);

		stageScene.addObject(new ArmEnemy(-4100, -1100, 32));
		stageScene.addObject(new ArmEnemy(-4300, -700, 32));
		stageScene.addObject(new ArmEnemy(-4500, -900, 32));

		// Upper row at Y -1150 and lower row at -350, each stepping 300 in X from -4000 to -4900.
		stageScene.addObject(new FloatingEnemy(-4000, -1150, 0, 32));
		stageScene.addObject(new SpecialShot(-4300, -1150, 0, 0, 32));
		stageScene.addObject(new FloatingEnemy(-4600, -1150, 0, 32));
		stageScene.addObject(new SpecialShot(-4900, -1150, 0, 0, 32));
		stageScene.addObject(new SpecialShot(-4000, -350, 0, 0, 32));
		stageScene.addObject(new SpecialShot(-4300, -350, 0, 0, 32));
		stageScene.addObject(new FloatingEnemy(-4600, -350, 0, 32));
		stageScene.addObject(new SpecialShot(-4900, -350, 0, 0, 32));

		stageScene.addObject(new EnergyItem(-6000, -1300));
		stageScene.addObject(new EnergyItem(-7900, -1300));

		stageScene.addObject(new RockGuarder(-6800, -1100, 32));
		stageScene.addObject(new GunTurret(-6300, -180, 0, 32));
		stageScene.addObject(new GunTurret(-7000, -180, 0, 32));

		// Four MagicShooters form a 2 by 2 block: X -9000 and -9200, Y -1000 and -800.
		stageScene.addObject(new MagicShooter(-9000, -1000, 32));
		stageScene.addObject(new MagicShooter(-9000, -800, 32));
		stageScene.addObject(new MagicShooter(-9200, -1000, 32));
		stageScene.addObject(new MagicShooter(-9200, -800, 32));

		spawnBurst(-10500, -600, 32, 5);
		spawnCircle(-10500, -900, 32, 5);

		stageScene.addObject(new EnergyItem(-15000, -1300));
		stageScene.addObject(new EnergyItem(-15300, -1300));

		stageScene.addObject(new GunTurret(-14200, -1200, 0, 32));
		stageScene.addObject(new GunTurret(-14000, -660, 0, 32));
		stageScene.addObject(new GunTurret(-14400, -660, 0, 32));
		// CannonBossEnemy takes three arguments here, ending in 32 like every other call in this
		// file.
		stageScene.addObject(new CannonBossEnemy(-14200, -350, 32));

		stageScene.addObject(new MagicShooter(-13900, -700, 32));
		stageScene.addObject(new MagicShooter(-14200, -900, 32));
		stageScene.addObject(new MagicShooter(-14200, -900, 32));


		// Three spawn helpers stacked at X -18000, 250 apart in Y: -1000, -750, -500.
		spawnCircle(-18000, -1000, 32, 5);
		spawnBurst(-18000, -750, 32, 5);
		spawnCircle(-18000, -500, 32, 5);

		stageScene.addObject(new EnergyItem(-18600, -1300));
		stageScene.addObject(new EnergyItem(-18900, -1300));

		// The turrets sit 1000 either side of X -22200, where the RockGuarder and the lower
		// EnergyItem are centred.
		stageScene.addObject(new GunTurret(-21200, -960, 0, 32));
		stageScene.addObject(new GunTurret(-23200, -960, 0, 32));
		stageScene.addObject(new RockGuarder(-22200, -1100, 32));

		// Eight ArmEnemies mirrored about X -22200: -21600 with -22800 and -21900 with -22500, in
		// an upper row (Y -1100 and -1250) and a lower row (Y -400 and -300).
		stageScene.addObject(new ArmEnemy(-21600, -1100, 32));
		stageScene.addObject(new ArmEnemy(-21900, -1250, 32));
		stageScene.addObject(new ArmEnemy(-22500, -1250, 32));
		stageScene.addObject(new ArmEnemy(-22800, -1100, 32));
		stageScene.addObject(new ArmEnemy(-21600, -400, 32));
		stageScene.addObject(new ArmEnemy(-21900, -300, 32));
		stageScene.addObject(new ArmEnemy(-22500, -300, 32));
		stageScene.addObject(new ArmEnemy(-22800, -400, 32));

		stageScene.addObject(new EnergyItem(-22200, -300));

		stageScene.addObject(new EnergyItem(-24600, -1300));

		// Two identical blocks 1300 apart in X: MagicShooters high (Y -1250 and -1100) and
		// ArmEnemies low (Y -200 and -400).
		stageScene.addObject(new MagicShooter(-25600, -1250, 32));
		stageScene.addObject(new MagicShooter(-26000, -1250, 32));
		stageScene.addObject(new ArmEnemy(-25600, -200, 32));
		stageScene.addObject(new ArmEnemy(-26000, -200, 32));

		stageScene.addObject(new MagicShooter(-26900, -1100, 32));
		stageScene.addObject(new MagicShooter(-27300, -1100, 32));
		stageScene.addObject(new ArmEnemy(-26900, -400, 32));
		stageScene.addObject(new ArmEnemy(-27300, -400, 32));

		// Last placement, centred at X -26400 between the two blocks above; unlike the other spawn
		// helpers it takes six arguments.
		spawnEffectRing(-26400, -750, 32, 7, 160, 0.02);
	}
}
