/*
 * Lays out a stage spanning bounds -29000 to 0: buildStage first builds the collision grid from a
 * table of int rows, then adds items and enemies to backLayer at hand-placed coordinates running
 * from x -400 down to -28500, and finally spawns a ring effect around whatever findGoalEnemy
 * returns. Positions come from resetting and offsetting the shared locals x and y, so a value left
 * over from one group is reused by the next unless it is reassigned.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.DartFish;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy2;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.TurretCarrier;
import app.enemy.UltrasonicFish;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class CastleStage extends StageScene {
	public CastleStage() {
		bounds = new int[]{-29000, 0};
	}

	@Override
	public void buildStage(SyncList layerBack, SyncList layerEnem, GameHost backLayer) {
		final int V = 1;

		// Each row is one entry of the layout handed to buildCollisionGrid; rows hold one, two or
		// four numbers, and that method decides how they are read.
		int[][] boo = new int[][]{{10, 3}, {900}, {1, 15}, 
				{900}, {14, 15}, {900}, {1, 15}, {2100},
				{1, 3, 15, 0},
				{4, 8}, {4, 3}, {12, 1, 15, 0},
				{4, 8}, {1200}, {4, 8}, {4, 3}, 
				{4, 8}, {1200}, {4, 8}, {4, 3}, 
				{12, 1, 15, 0}, {4, 8}, {4, 3}, {4, 8}, {4, 3},
		};
		buildCollisionGrid(layerBack, boo, false);

		int x = 0;
		int y = 0;
		// Three EnergyItems at y -1300, stepping 300 leftward: x -400, -700, -1000.
		x = -400;y = -1300;
		backLayer.addEntity(new EnergyItem(x, y));
		x -= 300;
		backLayer.addEntity(new EnergyItem(x, y));
		x -= 300;
		backLayer.addEntity(new EnergyItem(x, y));
	
		x = -800; y = -1100;
		backLayer.addEntity(new UltrasonicFish(x, y, 0, V));
	
		x = -900; y = -240;
		backLayer.addEntity(new ArcShooter(x, y, V));
	
		x = -1600; y = -240;
		backLayer.addEntity(new DartFish(x, y, 0, V));
	
		x = -2100; y = -240;
		backLayer.addEntity(new ArcShooter(x, y, V));
	
		x = -2850;
		backLayer.addEntity(new UltrasonicFish(x, -300, 0, V));
		backLayer.addEntity(new UltrasonicFish(x, -700, 0, V));
		backLayer.addEntity(new UltrasonicFish(x, -1100, 0, V));
	
		x = -3600;
		backLayer.addEntity(new HomingMissile(x, V));
	
		x = -4050;
		y = -500;
		backLayer.addEntity(new TurretCarrier(x, y, V));
		
		x = -4800;
		y = -1400;
		// Eleven ArmEnemies 300 apart at y -1400, x -4800 to -6300 then -7200 to -8400; the
		// offsets skip 1800 and 2100, leaving a 900 gap.
		backLayer.addEntity(new ArmEnemy(x, y, V));
		backLayer.addEntity(new ArmEnemy(x - 300, y, V));
		backLayer.addEntity(new ArmEnemy(x - 600, y, V));
		backLayer.addEntity(new ArmEnemy(x - 900, y, V));
		backLayer.addEntity(new ArmEnemy(x - 1200, y, V));
		backLayer.addEntity(new ArmEnemy(x - 1500, y, V));
		backLayer.addEntity(new ArmEnemy(x - 2400, y, V));
		backLayer.addEntity(new ArmEnemy(x - 2700, y, V));
		backLayer.addEntity(new ArmEnemy(x - 3000, y, V));
		backLayer.addEntity(new ArmEnemy(x - 3300, y, V));
		backLayer.addEntity(new ArmEnemy(x - 3600, y, V));
		
		x = -9150;
		y = -500;
		backLayer.addEntity(new TurretCarrier(x, y, V));
	
		x = -9900;
		backLayer.addEntity(new HomingMissile(x, V));
		x = -10900;
	
		// Nine ArmEnemies in rows 200 apart from y -1400 to -400, alternating one at x -10900 with
		// a pair at -10700 and -11100.
		backLayer.addEntity(new ArmEnemy(x, -1400, V));
		backLayer.addEntity(new ArmEnemy(x + 200, -1200, V));
		backLayer.addEntity(new ArmEnemy(x - 200, -1200, V));
		backLayer.addEntity(new ArmEnemy(x, -1000, V));
		backLayer.addEntity(new ArmEnemy(x + 200, -800, V));
		backLayer.addEntity(new ArmEnemy(x - 200, -800, V));
		backLayer.addEntity(new ArmEnemy(x, -600, V));
		backLayer.addEntity(new ArmEnemy(x + 200, -400, V));
		backLayer.addEntity(new ArmEnemy(x - 200, -400, V));
	
		x = -12150;
		backLayer.addEntity(new EnemyShooter(x, -1080, 1, 1));
	
		x = -12600;
		backLayer.addEntity(new FishEnemy2(x, -540, 1, 1));
	
		x = -13800;
		backLayer.addEntity(new ArcShooter(x, -240, 1));
		backLayer.addEntity(new DamageItem(x, -400));
	
		x = -14700;
		y = -1900;
		backLayer.addEntity(new Missile(x, y, V));
	
		x = -15000;
		y = -540;
		backLayer.addEntity(new FishEnemy2(x, y, 1, V));
	
		// y -960 is kept for all four DartFish, at x -15000, -15400, -17000 and -17400.
		x = -15000;
		y = -960;
		backLayer.addEntity(new DartFish(x, y, 0, V));
		x = -15400;
		backLayer.addEntity(new DartFish(x, y, 0, V));
	
		x = -17000;
		backLayer.addEntity(new DartFish(x, y, 0, V));
		x = -17400;
		backLayer.addEntity(new DartFish(x, y, 0, V));
	
		
		x = -16200;
		y = -1300;
		// Cannon and turret share x and sit 900 apart: here the cannon is at -1300 and the turret
		// at -400; at x -25800 the order is reversed.
		backLayer.addEntity(new CannonBossEnemy(x, y, V));
		backLayer.addEntity(new TurretCarrier(x, y + 900, V));
	
		backLayer.addEntity(new FishEnemy2(-17400, -540, 1, V));
	
		backLayer.addEntity(new ArcShooter(-18600, -240, 1));
		backLayer.addEntity(new EnergyItem(-18600, -400));
	
		backLayer.addEntity(new FishEnemy2(-19800, -540, 1, V));
	
		y = -1200;
		x = -20800;
		// The second Missile lands at (-21300, -600).
		backLayer.addEntity(new Missile(x, y, V));
		x -= 500;
		y += 600;
		backLayer.addEntity(new Missile(x, y, V));
	
		x = -21000;
		y = -1400;
		backLayer.addEntity(new ArmEnemy(x, y, V));
		backLayer.addEntity(new ArmEnemy(x - 200, y + 200, V));
		backLayer.addEntity(new ArmEnemy(x - 200, y + 400, V));
		backLayer.addEntity(new ArmEnemy(x, y + 600, V));
	
		x = -22200;
		// y is still -1400 here, so this ArcShooter sits at -540 and the UltrasonicFish below it
		// at -350.
		backLayer.addEntity(new ArcShooter(x, y + 860, V));
	
		x = -23400;
		backLayer.addEntity(new UltrasonicFish(x, y + 1050, 0, V));
	
		x = -23900;
		y = -1100;
		backLayer.addEntity(new Missile(x, y, V));
	
		x = -24600;
		y = -540;
		backLayer.addEntity(new FishEnemy2(x, y, 1, V));
	
		x = -25800;
		y = -1300;
		backLayer.addEntity(new TurretCarrier(x, y, V));
		backLayer.addEntity(new CannonBossEnemy(x, y + 900, V));
	
		x = -27000;
		backLayer.addEntity(new FishEnemy2(x, -540, 1, V));
	
		x = -28500;
		y = -1100;
		backLayer.addEntity(new ArmEnemy(x, y, V));
	
		// Runs after every placement; passes findGoalEnemy's result with V, 4, 200 and 0.05 to
		// spawnEnemyRingEffect.
		spawnEnemyRingEffect(findGoalEnemy(), V, 4, 200, 0.05);		

	}	
}
