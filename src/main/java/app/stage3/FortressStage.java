/*
 * Builds a fixed fortress level in one pass. buildStage lays the collision grid, then adds enemies
 * and two EnergyItem pickups in groups spread from x -2000 to -27900. Last, it places a LaserBoss
 * near the start and also keeps it as mineView. The constructor sets bounds to -29000..0, so the
 * furthest group at -27900 lies inside them. Most y values are written as a base plus an offset,
 * so each group reads as a shape around one height.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.LaserBoss;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.GunTurret;
import app.enemy.MultiShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class FortressStage extends StageScene {

	@Override
	public void buildStage(SyncList paramSyncList, SyncList objectList,
			GameHost paramStageScene) {
		// The inherited buildCollisionGrid reads these rows in order; each row holds one, two or
		// four values.
		int[][] paramArrayOfInt = { { 8, 3 }, { 900 }, { 5, 7 }, { 1200 }, {4, 3}, {1200}, {5, 16}, {1200}, {7, 3}, {1200}, {6, 3, 13, 1}, {6, 7, 0, 0}, {1200}, {7, 3}, {1500}, {6, 5, 9, 1}, {6, 3, 0, 0}, {1200}, {7, 3},{900},{3,6},{4,10},{3,6} };
		buildCollisionGrid(paramSyncList, paramArrayOfInt, false);
		// The shot variable is reused for every SpecialShot; each instance is added before the
		// next one is built, so reuse loses none.
		SpecialShot shot;
		// First group: four shots at y -450, -450, -550 and -750, then a MultiShotEnemy at -1050,
		// each one 300 further left than the last.
		shot = new SpecialShot(-2000.0, -400.0 - 50,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-2300.0, -400.0 - 50,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-2600.0, -400.0 - 150,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-2900.0, -400.0 - 350,0,0);
		paramStageScene.addSprite(shot);
		MultiShotEnemy multiShot;
		multiShot = new MultiShotEnemy(-3200.0, -400.0 - 650,0);
		paramStageScene.addSprite(multiShot);
		
		// Symmetric arch of seven shots 300 apart, centred on x -5700: y goes -1200, -900, -700,
		// -600 and back. A MultiShotEnemy sits at the centre x with y -1200.
		shot = new SpecialShot(-4800.0, -1200.0,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-5100.0, -1200.0 + 300,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-5400.0, -1200.0 + 500,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-5700.0, -1200.0 + 600,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-6000.0, -1200.0 + 500,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-6300.0, -1200.0 + 300,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-6600.0, -1200.0,0,0);
		paramStageScene.addSprite(shot);
		multiShot = new MultiShotEnemy(-5700.0, -800.0 - 400,0);
		paramStageScene.addSprite(multiShot);
		
		// Two MultiShotEnemy sprites 700 apart, with a BatEnemy at their midpoint of -8550.
		multiShot = new MultiShotEnemy(-8200.0, -1100.0 - 200,0);
		paramStageScene.addSprite(multiShot);
		BatEnemy bat;
		bat = new BatEnemy(-8550.0, 0);
		paramStageScene.addSprite(bat);
		multiShot = new MultiShotEnemy(-8900.0, -1100.0 - 200,0);
		paramStageScene.addSprite(multiShot);
		
		// Eleven shots 300 apart from x -10000 to -13000, symmetric about -11500, where y reaches
		// -1350. The MultiShotEnemy at y -700 shares that middle x.
		shot = new SpecialShot(-10000, -900.0 + 300,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-10300, -900.0 + 0,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-10600, -900.0 - 200,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-10900, -900.0 - 330,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-11200, -900.0 - 400,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-11500, -900.0 - 450,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-11800, -900.0 - 400,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-12100, -900.0 - 330,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-12400, -900.0 - 200,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-12700, -900.0 + 0,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-13000, -900.0 + 300,0,0);
		paramStageScene.addSprite(shot);
		multiShot = new MultiShotEnemy(-11500.0, -100.0 - 600,0);
		paramStageScene.addSprite(multiShot);
		
		// Ground layer for the same stretch: ArcShooters bound it at -9900 and -13200, two
		// GunTurrets share y -240, and an EnergyItem follows at -13500.
		ArcShooter arcShooter = new ArcShooter(-9900.0, 0);
		paramStageScene.addSprite(arcShooter);
		GunTurret gunTurret;
		gunTurret = new GunTurret(-11200.0, -240, 0);
		paramStageScene.addSprite(gunTurret);
		gunTurret = new GunTurret(-11900.0, -240, 0);
		paramStageScene.addSprite(gunTurret);
		arcShooter = new ArcShooter(-13200.0, 0);
		paramStageScene.addSprite(arcShooter);
		EnergyItem item = new EnergyItem(-13500.0, -300.0);
		paramStageScene.addSprite(item);
		multiShot = new MultiShotEnemy(-14100.0, -100.0 - 400,0);
		paramStageScene.addSprite(multiShot);
		
		AimingShooter aimingShooter;
		// An AimingShooter between two MultiShotEnemy sprites, 600 apart on x.
		aimingShooter = new AimingShooter(-14700.0, -100.0 - 500);
		paramStageScene.addSprite(aimingShooter);
		multiShot = new MultiShotEnemy(-15300.0, -100.0 - 600,0);
		paramStageScene.addSprite(multiShot);
		
		// The same eleven-shot curve as at -10000, moved 6300 further left. The shots at -16900,
		// -17800 and -18700 use the five-argument constructor with a trailing 1.
		shot = new SpecialShot(-16300.0, -900.0 + 300,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-16600.0, -900.0 + 0,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-16900.0, -900.0 - 200,0,0,1);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-17200.0, -900.0 - 330,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-17500.0, -900.0 - 400,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-17800.0, -900.0 - 450,0,0,1);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-18100.0, -900.0 - 400,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-18400.0, -900.0 - 330,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-18700.0, -900.0 - 200,0,0,1);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-19000.0, -900.0 + 0,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-19300.0, -900.0 + 300,0,0);
		paramStageScene.addSprite(shot);
		multiShot = new MultiShotEnemy(-17800.0, -100.0 - 600,0);
		paramStageScene.addSprite(multiShot);
		
		// This ground layer passes 1 as the last argument to each ArcShooter and WaveEnemy, while
		// the layer at -9900 builds its ArcShooters with two arguments.
		arcShooter = new ArcShooter(-16200.0, 0, 1);
		paramStageScene.addSprite(arcShooter);
		WaveEnemy wave;
		wave = new WaveEnemy(-17500.0, -240, 1);
		paramStageScene.addSprite(wave);
		wave = new WaveEnemy(-18200.0, -240, 1);
		paramStageScene.addSprite(wave);
		arcShooter = new ArcShooter(-19500.0, 0, 1);
		paramStageScene.addSprite(arcShooter);
		item = new EnergyItem(-19900.0, -300.0);
		paramStageScene.addSprite(item);
		// Two MultiShotEnemy sprites stacked at x -21300 with y -1300 and -270, plus a
		// four-argument WaveEnemy at -20700.
		multiShot = new MultiShotEnemy(-21300.0, -100.0 - 1200,0);
		paramStageScene.addSprite(multiShot);
		multiShot = new MultiShotEnemy(-21300.0, -100.0 - 170,0);
		paramStageScene.addSprite(multiShot);
		wave = new WaveEnemy(-20700.0, -100.0 - 800,1,1);
		paramStageScene.addSprite(wave);
		
		// Eleven shots from -22900 to -25900 with y reversed from the earlier curves: -1350 at
		// both ends and -600 at the middle x of -24400. Five of them take the trailing 1.
		shot = new SpecialShot(-22900.0, -900.0 - 450,0,0,1);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-23200.0, -900.0 - 400,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-23500.0, -900.0 - 330,0,0,1);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-23800.0, -900.0 - 200,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-24100.0, -900.0 + 0,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-24400.0, -900.0 + 300,0,0,1);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-24700.0, -900.0 + 0,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-25000.0, -900.0 - 200,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-25300.0, -900.0 - 330,0,0,1);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-25600.0, -900.0 - 400,0,0);
		paramStageScene.addSprite(shot);
		shot = new SpecialShot(-25900.0, -900.0 - 450,0,0,1);
		paramStageScene.addSprite(shot);
		multiShot = new MultiShotEnemy(-24400.0, -100.0 - 1200,0);
		paramStageScene.addSprite(multiShot);
		EnemyShooter shooter;
		// Three EnemyShooters 500 apart at y -240 along this curve.
		shooter = new EnemyShooter(-23950.0, -240, 0);
		paramStageScene.addSprite(shooter);
		shooter = new EnemyShooter(-24450.0, -240, 0);
		paramStageScene.addSprite(shooter);
		shooter = new EnemyShooter(-24950.0, -240, 0);
		paramStageScene.addSprite(shooter);
		
		// Three MultiShotEnemy sprites stacked at x -26600, 400 apart in y, then the last
		// GunTurret at -27900 with y -660.
		multiShot = new MultiShotEnemy(-26600.0, -100.0 - 400,0);
		paramStageScene.addSprite(multiShot);
		multiShot = new MultiShotEnemy(-26600.0, -100.0 - 800,0);
		paramStageScene.addSprite(multiShot);
		multiShot = new MultiShotEnemy(-26600.0, -100.0 - 1200,0);
		paramStageScene.addSprite(multiShot);
		gunTurret = new GunTurret(-27900.0, -1240 + 580,0);
		paramStageScene.addSprite(gunTurret);

		// The boss goes at x -1100, near the right end of bounds. It is stored in mineView and
		// added through that same reference.
		mineView = new LaserBoss(-1100.0, -280, false);
		paramStageScene.addSprite(mineView);
	}

	public FortressStage() {
		groundLimitY = -200;
		stageOffsetY = MODE_INTRO;
		bounds = new int[]{-29000, 0};
		setPhase(StageScene.MODE_STORY);		
	}
}
