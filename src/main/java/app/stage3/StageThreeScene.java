/*
 * Builds the third stage. The constructor sets bounds to {-29000, 0}. buildStage passes a row
 * table to buildCollisionGrid, then fills the stage with inherited spawnCircle and spawnBurst
 * calls and directly added enemies and energy items. All objects go straight to the given host,
 * and nothing is stored in fields.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.ArcShooter;
import app.enemy.CannonBossEnemy;
import app.enemy.GunEnemy;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageThreeScene extends StageScene {

	public StageThreeScene() {
		super();

		// Same bounds as StageOneScene and StageTwoScene; every X placed here lies between -1600
		// and -26000.
		bounds = new int[] { -29000, 0 };
	}

	@Override
	public void buildStage(SyncList polygonList, SyncList objectList, GameHost stageScene) {
		// Rows have two, four or one values. The one-value rows are 1500, 1200, 600, 1500 and
		// 1500. The first three rows and the last three nearly match, differing only in {5, 3}
		// against {6, 3}.
		int[][] array = new int[][] {
				{8, 3},  {6, 5}, {5, 3},
				{6, 6},
				{5, 3},
				{5, 8, 17, 1},
				{1500}, {1200},
				{5, 6}, {3, 11}, {4, 6}, {5, 7},
				{600}, {5, 10, 15, 1},
				{1500}, {1500},
				{4, 4}, {4, 7}, {4, 12},
				{8, 3}, {6, 5}, {6, 3}
			};

		buildCollisionGrid(polygonList, array, false);

			// Each spawn helper call takes a position, a 0 or 32 flag and a fourth value of 3, 4
			// or 5.
			spawnCircle(-1600, -350, 0, 4);
			spawnBurst(-2100, -450, 32, 4);
			spawnCircle(-3300, -450, 32, 3);
			spawnCircle(-4100, -350, 0, 4);
			spawnBurst(-4600, -350, 0, 4);
			spawnCircle(-5700, -530, 32, 4);
			spawnBurst(-6200, -830, 32, 4);
			spawnBurst(-6700, -1130, 0, 3);

			// CannonBossEnemy takes only two arguments here, whereas StageTwoScene passes a third.
			stageScene.addObject(new CannonBossEnemy(-2000, -1100));
			stageScene.addObject(new CannonBossEnemy(-4300, -1300));
			stageScene.addObject(new CannonBossEnemy(-7200, -1200));

			stageScene.addObject(new EnergyItem(-8100, -1300));

			// GunEnemy always passes 0 as its third argument in this file, and RockGuarder takes
			// only two arguments here.
			stageScene.addObject(new GunEnemy(-10200, -600, 0));
			stageScene.addObject(new RockGuarder(-11500, -1100));
			stageScene.addObject(new GunEnemy(-12000, -900, 0));
			stageScene.addObject(new RockGuarder(-12500, -1200));
			stageScene.addObject(new ArcShooter(-13050, -720, 32));
			stageScene.addObject(new GunEnemy(-13800, -1000, 0));
			stageScene.addObject(new RockGuarder(-14200, -1200));
			stageScene.addObject(new GunEnemy(-15000, -1200, 0));
			stageScene.addObject(new RockGuarder(-15500, -1000));
			stageScene.addObject(new GunEnemy(-15700, -1100, 0));

			// Only the last of the three Missiles passes a third argument (32). Y climbs 400 per
			// step, from -300 to -700 to -1100.
			stageScene.addObject(new Missile(-16800, -300));
			stageScene.addObject(new Missile(-17200, -700));
			stageScene.addObject(new Missile(-17500, -1100, 32));

			stageScene.addObject(new GunEnemy(-19000, -800, 0));
			stageScene.addObject(new GunEnemy(-19400, -1000, 0));
			stageScene.addObject(new GunEnemy(-19800, -1200, 0));

			stageScene.addObject(new RockGuarder(-20400, -800));
			stageScene.addObject(new RockGuarder(-22000, -1000));

			// This spawn block overlaps in X with the RockGuarders added above at -20400 and
			// -22000.
			spawnBurst(-20200, -400, 0, 5);
			spawnCircle(-20600, -400, 0, 4);
			spawnBurst(-21400, -580, 32, 3);
			spawnCircle(-21800, -580, 0, 3);
			spawnCircle(-22600, -900, 32, 3);
			spawnCircle(-23000, -1200, 32, 3);

			stageScene.addObject(new EnergyItem(-21900, -1300));

			stageScene.addObject(new GunEnemy(-23700, -400, 0));
			stageScene.addObject(new GunEnemy(-24000, -700, 0));
			// MultiShotEnemy calls alternate between three arguments and four arguments ending in
			// 32.
			stageScene.addObject(new MultiShotEnemy(-24500, -600, 1));
			stageScene.addObject(new MultiShotEnemy(-24900, -1000, 1, 32));
			stageScene.addObject(new MultiShotEnemy(-25300, -800, 1));
			stageScene.addObject(new MultiShotEnemy(-25700, -1100, 1, 32));

			stageScene.addObject(new GunEnemy(-26000, -1100, 0));

			// Added last even though its X of -25200 is larger than the -26000 GunEnemy before it.
			stageScene.addObject(new ArcShooter(-25200, -240, 32));
	}
}
