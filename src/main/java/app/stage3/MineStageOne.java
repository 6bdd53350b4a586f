/*
 * Defines a scripted mine stage spanning x from -29000 to 0. The constructor sets the ground
 * limit, vertical offset and bounds, then enters the story phase. buildStage builds the collision
 * grid from a row table and places every enemy, item and the witch boss at hard-coded coordinates,
 * in groups spaced leftward from the start at x 0. Nothing here is drawn at random, so the layout
 * is the same on every run.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.WitchBoss;
import app.enemy.EnemyShooter;
import app.enemy.GunEnemy;
import app.enemy.GunTurret;
import app.enemy.MultiShotEnemy;
import app.enemy.RadialShooter;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class MineStageOne extends StageScene {

	public MineStageOne() {
		groundLimitY = -200;
		stageOffsetY = MODE_INTRO;
		bounds = new int[]{-29000, 0};
		setPhase(MODE_STORY);
	}

	@Override
	public void buildStage(SyncList enemyList, SyncList objectList, GameHost stage) {
		// buildCollisionGrid reads these rows in order; each holds one, two or four numbers, and
		// the blank lines only group them in the source.
		int[][] bar = new int[][]{
			{8, 3},
			{2, 2, 23, 1},
			{2, 7},
			{2, 5, 20, 1},
			{2, 4},
			{2, 8, 17, 1},
			{2, 1},
			{2, 7, 18, 1},
			{2, 2},
			{2, 3, 22, 1},
			{2, 6},
			{2, 9},
			{2, 4, 21, 1},
			{2, 5},
			{2, 7, 18, 1},
			{2, 2},
			{2, 3, 22, 1},
			{2, 6},
			{2, 9},

			{600},
			{3, 1,  8, 300},
			{1500},
			{3, 1, 14, 1300},
			{900},
			{3, 1,  4, 1400},
			{900},
			{3, 1,  9, 1},
			{900},
			{3, 1, 16, 1300},
			{1500},

			{4, 2},
			{4, 1, 17, 1},
			{4, 4},
			{4, 6},
			{4, 1, 15, 1},
			{4, 8},
			{1200},
			{4, 1, 15, 1},
			{4, 1, 8, 1},
			{4, 1},
			{600},

			{4, 1, 12, 1},
			{4, 1, 5, 1},
			{1800},
			{4, 1, 9, 1},
			{4, 1, 2, 1},
			{1800},
			{4, 1, 15, 1},
			{4, 1, 8, 1},
			{4, 1},
			{600},

			{2, 2},
			{2, 6},
			{3, 11},
		};
		buildCollisionGrid(enemyList, bar, false);

		// Two spawnCircle calls, each with a last argument of 5, open the stage close to the start
		// at x -500 and -1200.
		spawnCircle(-500, -1200, 1, 5);
		spawnCircle(-1200, -1000, 1, 5);

		// Five groups follow, each 600 further left. Each has two SpecialShots at x and two at x
		// minus 200, with their fourth argument alternating 0 and 1, around a MultiShotEnemy. The
		// third group puts its MultiShotEnemy at -3100, to the right of its shots rather than
		// between them.
		stage.addObject(new SpecialShot(-2000, -1200, 0, 0, 1));
		stage.addObject(new SpecialShot(-2200, -1100, 0, 1, 1));
		stage.addObject(new MultiShotEnemy(-2100, -950, 1, 1));
		stage.addObject(new SpecialShot(-2000, -650, 0, 0, 1));
		stage.addObject(new SpecialShot(-2200, -750, 0, 1, 1));

		stage.addObject(new SpecialShot(-2600, -1000, 0, 0, 1));
		stage.addObject(new SpecialShot(-2800, -900, 0, 1, 1));
		stage.addObject(new MultiShotEnemy(-2700, -750, 1, 1));
		stage.addObject(new SpecialShot(-2600, -450, 0, 0, 1));
		stage.addObject(new SpecialShot(-2800, -550, 0, 1, 1));

		stage.addObject(new SpecialShot(-3200, -850, 0, 0, 1));
		stage.addObject(new SpecialShot(-3400, -750, 0, 1, 1));
		stage.addObject(new MultiShotEnemy(-3100, -550, 1, 1));
		stage.addObject(new SpecialShot(-3200, -250, 0, 0, 1));
		stage.addObject(new SpecialShot(-3400, -350, 0, 1, 1));

		stage.addObject(new SpecialShot(-3800, -800, 0, 0, 1));
		stage.addObject(new SpecialShot(-4000, -700, 0, 1, 1));
		stage.addObject(new MultiShotEnemy(-3900, -500, 1, 1));
		stage.addObject(new SpecialShot(-3800, -250, 0, 0, 1));
		stage.addObject(new SpecialShot(-4000, -350, 0, 1, 1));

		stage.addObject(new SpecialShot(-4400, -1150, 0, 0, 1));
		stage.addObject(new SpecialShot(-4600, -1050, 0, 1, 1));
		stage.addObject(new MultiShotEnemy(-4500, -900, 1, 1));
		stage.addObject(new SpecialShot(-4400, -600, 0, 0, 1));
		stage.addObject(new SpecialShot(-4600, -700, 0, 1, 1));

		// An energy item comes before three groups 600 apart. Each group pairs an upper and a
		// lower SpecialShot in one column, with a spawnCircle between them.
		stage.addObject(new EnergyItem(-5100, -1300));
		stage.addObject(new SpecialShot(-5700, -1050, 0, 1, 1));
		stage.addObject(new SpecialShot(-5700, -500, 0, 0, 1));
		spawnCircle(-5700, -750, 1, 3);

		stage.addObject(new SpecialShot(-6300, -900, 0, 0, 1));
		stage.addObject(new SpecialShot(-6300, -400, 0, 1, 1));
		spawnCircle(-6300, -650, 1, 3);

		stage.addObject(new SpecialShot(-6900, -1100, 0, 0, 1));
		stage.addObject(new SpecialShot(-6900, -600, 0, 1, 1));
		spawnCircle(-6900, -850, 1, 3);

		// A column of seven SpecialShots stands at x -7500, 100 apart from y -800 to -1400, with
		// the fourth argument alternating so neighbours differ.
		stage.addObject(new SpecialShot(-7500, -800, 0, 0, 1));
		stage.addObject(new SpecialShot(-7500, -900, 0, 1, 1));
		stage.addObject(new SpecialShot(-7500, -1000, 0, 0, 1));
		stage.addObject(new SpecialShot(-7500, -1100, 0, 1, 1));
		stage.addObject(new SpecialShot(-7500, -1200, 0, 0, 1));
		stage.addObject(new SpecialShot(-7500, -1300, 0, 1, 1));
		stage.addObject(new SpecialShot(-7500, -1400, 0, 0, 1));

		stage.addObject(new EnergyItem(-8100, -300));

		// Five columns, at x -8900, -10400, -11300, -12200 and -13100, each hold four GunEnemies
		// and one GunTurret. The turret sits at a height the GunEnemies leave free, for example
		// -480 here, between -200 and -1000.
		stage.addObject(new GunEnemy(-8900, -200, 1, 1));
		stage.addObject(new GunEnemy(-8900, -1000, 1, 1));
		stage.addObject(new GunEnemy(-8900, -1200, 1, 1));
		stage.addObject(new GunEnemy(-8900, -1400, 1, 1));

		stage.addObject(new GunTurret(-8900, -480, 1, 1));

		stage.addObject(new GunEnemy(-10400, -500, 1, 1));
		stage.addObject(new GunEnemy(-10400, -1000, 1, 1));
		stage.addObject(new GunEnemy(-10400, -1200, 1, 1));
		stage.addObject(new GunEnemy(-10400, -1400, 1, 1));

		stage.addObject(new GunTurret(-10400, -840, 1, 1));

		stage.addObject(new GunEnemy(-11300, -800, 1, 1));
		stage.addObject(new GunEnemy(-11300, -1000, 1, 1));
		stage.addObject(new GunEnemy(-11300, -1200, 1, 1));
		stage.addObject(new GunEnemy(-11300, -1400, 1, 1));

		stage.addObject(new GunTurret(-11300, -240, 1, 1));

		stage.addObject(new GunEnemy(-12200, -300, 1, 1));
		stage.addObject(new GunEnemy(-12200, -1000, 1, 1));
		stage.addObject(new GunEnemy(-12200, -1200, 1, 1));
		stage.addObject(new GunEnemy(-12200, -1400, 1, 1));

		stage.addObject(new GunTurret(-12200, -540, 1, 1));

		stage.addObject(new GunEnemy(-13100, -500, 1, 1));
		stage.addObject(new GunEnemy(-13100, -700, 1, 1));
		stage.addObject(new GunEnemy(-13100, -1200, 1, 1));
		stage.addObject(new GunEnemy(-13100, -1400, 1, 1));

		stage.addObject(new GunTurret(-13100, -960, 1, 1));
		
		// Four rows of three EnemyShooters, 300 apart, start 1200 apart from x -14400, with y
		// stepping from -180 to -300, -420 and -540. The rows alternate between a SpecialShot pair
		// at y -1400 and a RadialShooter over the middle shooter at y -750.
		stage.addObject(new EnemyShooter(-14400, -180, 1, 1));
		stage.addObject(new EnemyShooter(-14700, -180, 1, 1));
		stage.addObject(new EnemyShooter(-15000, -180, 1, 1));
		stage.addObject(new SpecialShot(-14500, -1400, 0, 0, 1));
		stage.addObject(new SpecialShot(-14900, -1400, 0, 1, 1));

		stage.addObject(new EnemyShooter(-15600, -300, 1, 1));
		stage.addObject(new EnemyShooter(-15900, -300, 1, 1));
		stage.addObject(new EnemyShooter(-16200, -300, 1, 1));
		stage.addObject(new RadialShooter(-15900, -750, 1));

		stage.addObject(new EnemyShooter(-16800, -420, 1, 1));
		stage.addObject(new EnemyShooter(-17100, -420, 1, 1));
		stage.addObject(new EnemyShooter(-17400, -420, 1, 1));
		stage.addObject(new SpecialShot(-16900, -1400, 0, 0, 1));
		stage.addObject(new SpecialShot(-17300, -1400, 0, 1, 1));

		stage.addObject(new EnemyShooter(-18000, -540, 1, 1));
		stage.addObject(new EnemyShooter(-18300, -540, 1, 1));
		stage.addObject(new EnemyShooter(-18600, -540, 1, 1));
		stage.addObject(new RadialShooter(-18300, -750, 1));

		// The third energy item sits at -19500, ahead of the sections that pair turrets with
		// shooters.
		stage.addObject(new EnergyItem(-19500, -300));

		// Sections at -20500, -22200, -24000 and -25900 set GunTurrets above EnemyShooters in the
		// same columns. The first and last of these sections also put a spawnCircle between their
		// turret pair.
		stage.addObject(new GunTurret(-20500, -900, 1, 1));
		stage.addObject(new GunTurret(-20900, -900, 1, 1));
		spawnCircle(-20700, -700, 1, 4);
		stage.addObject(new EnemyShooter(-20500, -120, 1, 1));
		stage.addObject(new EnemyShooter(-20900, -120, 1, 1));

		stage.addObject(new GunTurret(-22200, -720, 1, 1));
		stage.addObject(new GunTurret(-22500, -720, 1, 1));
		stage.addObject(new GunTurret(-22800, -720, 1, 1));
		stage.addObject(new EnemyShooter(-22200, -300, 1, 1));
		stage.addObject(new EnemyShooter(-22500, -300, 1, 1));
		stage.addObject(new EnemyShooter(-22800, -300, 1, 1));

		// This RadialShooter sits high above the middle column of the section that follows.
		stage.addObject(new RadialShooter(-24300, -1300, 1));

		stage.addObject(new GunTurret(-24000, -540, 1, 1));
		stage.addObject(new GunTurret(-24300, -540, 1, 1));
		stage.addObject(new GunTurret(-24600, -540, 1, 1));
		stage.addObject(new EnemyShooter(-24000, -120, 1, 1));
		stage.addObject(new EnemyShooter(-24300, -120, 1, 1));
		stage.addObject(new EnemyShooter(-24600, -120, 1, 1));

		stage.addObject(new GunTurret(-25900, -900, 1, 1));
		stage.addObject(new GunTurret(-26300, -900, 1, 1));
		spawnCircle(-26100, -700, 1, 4);
		stage.addObject(new EnemyShooter(-25900, -120, 1, 1));
		stage.addObject(new EnemyShooter(-26300, -120, 1, 1));

		// The closing run ends at x -28900, 100 inside the -29000 bound.
		stage.addObject(new EnemyShooter(-27500, -180, 1, 1));
		stage.addObject(new EnemyShooter(-27700, -180, 1, 1));

		stage.addObject(new EnemyShooter(-28100, -420, 1, 1));
		stage.addObject(new GunTurret(-28200, -420, 1, 1));
		stage.addObject(new EnemyShooter(-28300, -420, 1, 1));
		stage.addObject(new GunTurret(-28700, -720, 1, 1));
		stage.addObject(new GunTurret(-28900, -720, 1, 1));

		// The WitchBoss is added last and is also kept in mineView; it is placed near the start at
		// x -1100 rather than among the final enemies.
		stage.addObject(mineView = new WitchBoss(-1100, -280, false));
	}
}
