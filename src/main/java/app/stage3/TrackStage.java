/*
 * Builds a long scripted stage spanning -26000 to 0. Eighteen wall rows go to buildCollisionGrid,
 * then buildStage places bursts, circles, shooters, shots, missiles and two EnergyItem pickups at
 * fixed coordinates. Three HomingMissile sprites sit at the far end, and nothing is spawned at run
 * time.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class TrackStage extends StageScene {
	public TrackStage() {
		bounds = new int[] {-26000, 0};
	}
	
	@Override
	public void buildStage(SyncList walls, SyncList entities, GameHost scene) {
		buildCollisionGrid(walls, new int[][]{
			{9, 3},
			{900},
			{5, 8},
			{900},
			{7, 3},
			{900},
			{7, 15},
			{1200},
			{4, 2},
			{4, 4},
			{9, 6},
			{900},
			{5, 11},
			{600},
			{6, 3},
			{5, 10},
			{5, 4},
			{5, 2},
		},
		false);
		spawnBurst(-1800.0, -400.0, 0, 3);
		
		scene.addSprite(new HomingMissile(-2000.0));
		
		spawnBurst(-3400.0, -1300.0, 1, 3);	
		scene.addSprite(new HomingMissile(-6400.0, 1));
		spawnBurst(-6500.0, -800.0, 0, 4);
		// Two circles share x -8000, one low at y -300 and one high at y -900, and they pass
		// different second arguments.
		spawnCircle(-8000.0, -300.0, 0, 3);
		spawnCircle(-8000.0, -900.0, 1, 3);
		
		// Six SpecialShot sprites run 300 apart from -8700 to -10200, and the last three pass the
		// extra trailing 1.
		scene.addSprite(new SpecialShot(-8700.0, -1300.0, 0, 0));
		scene.addSprite(new SpecialShot(-9000.0, -1300.0, 0, 0));
		scene.addSprite(new SpecialShot(-9300.0, -1300.0, 0, 0));
		scene.addSprite(new SpecialShot(-9600.0, -1300.0, 0, 0, 1));
		scene.addSprite(new SpecialShot(-9900.0, -1300.0, 0, 0, 1));
		scene.addSprite(new SpecialShot(-10200.0, -1300.0, 0, 0, 1));
		
		scene.addSprite(new EnergyItem(-10900.0, -400.0));
		
		scene.addSprite(new EnemyShooter(-12300.0, -180.0, 0));
		scene.addSprite(new EnemyShooter(-13500.0, -300.0, 0, 1));
		scene.addSprite(new EnemyShooter(-14500.0, -420.0, 0));
		scene.addSprite(new WaveEnemy(-15000.0, -420.0, 1));
		scene.addSprite(new WaveEnemy(-15900.0, -420.0, 1, 1));
		scene.addSprite(new EnemyShooter(-16400.0, -420.0, 0, 1));
		
		scene.addSprite(new AimingShooter(-13500.0, -1200.0));
		scene.addSprite(new AimingShooter(-15500.0, -1100.0, 1));
		
		// An EnergyItem and a Missile share the point (-19500, -400), with a second Missile above
		// at y -1100.
		scene.addSprite(new EnergyItem(-19500.0, -400.0));
		scene.addSprite(new Missile(-19500.0, -400.0));
		scene.addSprite(new Missile(-19500.0, -1100.0, 1));
		spawnCircle(-18400.0, -1200.0, 1, 4);
		
		// Four EnemyShooter sprites sit 400 apart at y -240 from -20100 to -21300, with circles
		// and a SpecialShot placed above them.
		scene.addSprite(new EnemyShooter(-20100.0, -240.0, 0));
		scene.addSprite(new EnemyShooter(-20500.0, -240.0, 0));
		scene.addSprite(new EnemyShooter(-20900.0, -240.0, 0));
		scene.addSprite(new EnemyShooter(-21300.0, -240.0, 0));
		
		spawnCircle(-20300.0, -1100.0, 1, 3);
		scene.addSprite(new SpecialShot(-20700.0, -1400.0, 0, 0));
		spawnCircle(-21100.0, -1100.0, 1, 3);
		
		scene.addSprite(new HomingMissile(-23000.0, 1));
		scene.addSprite(new HomingMissile(-24000.0));
		scene.addSprite(new HomingMissile(-25000.0, 1));
	}

}
