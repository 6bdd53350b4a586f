/*
 * Lays out the second stage, and sets more scene state in its constructor than the other stages
 * do. buildStage builds the collision grid and then places groups with spawnBurst and spawnCircle.
 * It adds enemies and items through addObject, and at the end stores a SpiralShooter in mineView
 * as well as adding it, so the scene keeps a reference to that object.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.SpiralShooter;
import app.enemy.GunTurret;
import app.enemy.HeavyShotEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class StageTwoLevel extends StageScene {
	public StageTwoLevel() {
		// groundLimitY, stageOffsetY and bounds are assigned before setPhase(MODE_STORY), so that
		// call runs with them already set.
		groundLimitY=-200;
		stageOffsetY=MODE_INTRO;
		bounds=new int [] {-29000,0};
		setPhase(MODE_STORY);
	}
	
	@Override
	public void buildStage(SyncList sprites,SyncList effects,GameHost stage) {
		// Lone values here are 900, 1200 and 1500, mixed among pairs and quadruples;
		// buildCollisionGrid decides how each shape is read.
		buildCollisionGrid(sprites, new int[][] {
			{8,3},
			{1200},{8,5},{8,3},{9,7},
			{1200},{3,19},{3,14},
			{3,9},{3,8,17,1},{900},
			{3,9},{3,14},
			{3,19},{1200},
			{6,5},{5,11,14,1},{1500},{5,5},{4,12,9,1},
			{1200},{4,5},{4,10,15,1},{1200},{6,5},
		}
			,
			false);
		//スパウンサー
		spawnBurst(0-1200,-1300,0,6);
		// Together with the spawnBurst just above, these ten calls run from x -1200 to -9400, each
		// taking x, y, then 0 or 64, then 6 or 4. In all ten, 0 goes with 6 and 64 goes with 4.
		spawnCircle(0-1700,-700 ,0,6);
		spawnBurst(0-2200,-900 ,0,6);
		spawnBurst(0-3400,-1300 ,64,4);
		spawnCircle(0-4400,-1000,0,6);
		spawnCircle(0-5400,-800,64,4);
		spawnBurst(0-6400,-700 ,0,6);
		spawnCircle(0-7400,-800 ,64,4);
		spawnCircle(0-8400,-1000,0,6);
		spawnBurst(0-9400,-1300 ,64,4);
		
		// Several constructors appear with and without a trailing 64: EnemyShooter(x, y, 0) versus
		// EnemyShooter(x, y, 0, 64), and MultiShotEnemy, GunTurret and SpecialShot likewise.
		stage.addObject(new EnemyShooter(0-3600, -360, 0));
		stage.addObject(new EnemyShooter(0-4200, -360, 0));
		stage.addObject(new EnemyShooter(0-4800, -360, 0));
		
		stage.addObject(new HeavyShotEnemy(0-6000, -240, 0));
		stage.addObject(new HeavyShotEnemy(0-6600, -240, 0));
		stage.addObject(new HeavyShotEnemy(0-7200, -240, 0));
		
		stage.addObject(new EnemyShooter(0-8400, -480, 0,64));
		stage.addObject(new EnemyShooter(0-9000, -480, 0,64));
		stage.addObject(new EnemyShooter(0-9600, -480, 0,64));

		stage.addObject(new Missile(0-10700, -300, 64));
		stage.addObject(new Missile(0-10700, -900, 64));

		stage.addObject(new EnergyItem(0-11000, -300));
		
		{
			stage.addObject(new GunTurret(0-12100, -1200, 0));
		}
		spawnCircle(0-13000,-1300 ,0,3);
		stage.addObject(new HeavyShotEnemy(0-13050, -900, 0));
		spawnCircle(0-13900,-1000 ,64,3);
		stage.addObject(new HeavyShotEnemy(0-13950, -600, 0));

		// A column at x -14850: a FloatingEnemy at y -100, then SpecialShot at -300, -500 and
		// -700, flanked by energy items 150 to each side.
		stage.addObject(new FloatingEnemy(0-14850, -100, 1));
		stage.addObject(new SpecialShot(0-14850 , -300, 1,0,64));
		stage.addObject(new SpecialShot(0-14850 , -500, 1,0));
		stage.addObject(new SpecialShot(0-14850 , -700, 1,0,64));
		stage.addObject(new EnergyItem(0-14700, -300));
		stage.addObject(new EnergyItem(0-15000, -300));

		stage.addObject(new HeavyShotEnemy(0-15750, -600, 0));
		spawnCircle(0-15700,-1000 ,64,3);
		stage.addObject(new HeavyShotEnemy(0-16650, -900, 0));
		
		spawnCircle(0-18600,-1300 ,0,3);
		stage.addObject(new GunTurret(0-17500, -1200, 0));
		stage.addObject(new EnergyItem(0-18600, -300));
		stage.addObject(new EnergyItem(0-18600, -600));

		// HomingMissile takes only x and 64, with no y.
		stage.addObject(new HomingMissile(0-18800, 64));
		
		spawnCircle(0-19600,-600 ,64,4);
		spawnCircle(0-20100,-900 ,0,4);
		spawnCircle(0-20600,-1200 ,64,4);
		stage.addObject(new HeavyShotEnemy(0-19700, -360, 0));
		stage.addObject(new EnemyShooter(0-20100, -360, 0,64));
		stage.addObject(new HeavyShotEnemy(0-20500, -360, 0));
		stage.addObject(new RockGuarder(0-21750, -500, 64));
		stage.addObject(new EnergyItem(0-21750, -300));
		
		stage.addObject(new MultiShotEnemy(0-23300,-700,0,64));
		stage.addObject(new MultiShotEnemy(0-23300,-1100,1));
		stage.addObject(new HeavyShotEnemy(0-23000, -360, 0));
		stage.addObject(new EnemyShooter(0-23500, -360, 0,64));
		
		{
			stage.addObject(new GunTurret(0-24600, -1320, 0, 64));
		}
		stage.addObject(new MultiShotEnemy(0-25800,-700,0,64));
		stage.addObject(new MultiShotEnemy(0-25800,-1100,1));
		stage.addObject(new HeavyShotEnemy(0-25600, -360, 0));
		stage.addObject(new HeavyShotEnemy(0-26000, -360, 0));
		// This RockGuarder gets only x and y, while the one at x -21750 also gets 64.
		stage.addObject(new RockGuarder(0-27000, -600));
		spawnCircle(0-28300,-800 ,64,4);
		spawnCircle(0-28600,-1200 ,0,4);
		// mineView sits at x -1100, near the start of the stage, yet is created and added last;
		// its third argument, false, is passed as given.
		mineView=new SpiralShooter(0-1100, -280,false);
		stage. addObject(mineView);
	}
}
