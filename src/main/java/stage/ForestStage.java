/*
 * Lays out a stage spanning bounds -29000 to 0: buildStage builds the collision grid from a table
 * of rows, draws four effect rings, then adds fish, shooters, FloatingEnemies and item groups to
 * backLayer from x -2100 to -28500. Coordinates come from the shared locals x and y, reset per
 * group. SHT_IND and F2_VERT_IND both hold 0, so DartFish receives 0 whichever of the two it is
 * given.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.DartFish;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.FishEnemy2;
import app.enemy.FloatingEnemy;
import app.enemy.PatternShooter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ForestStage extends StageScene {
	public ForestStage() {
		bounds = new int[]{-29000, 0};
	}
	@Override
	public void buildStage(SyncList layerBack, SyncList layerEnem, GameHost backLayer ) {
		final int V = 1;
		final int SHT_IND = 0;
		final int F2_VERT_IND = 0;
		final int F2_HRZ_IND = 1;

		// Rows are read by buildCollisionGrid; they hold one value (possibly negative), two or
		// four.
		int[][] boo = new int[][]{{8, 3}, {10, 1 , 12, 0}, {10, 2}, {8, 3}, {600},
				{3, 3, 10, 1}, {900}, {1200}, {600},
				{3, 3, 15, 0}, {-600}, {7, 6}, {900},
				{2, 2, 9, 1}, {600}, {900}, {10, 13},
				{900}, {3, 2, 15, 0}, {3, 2, 7, 0},
				{2100}, {7, 5}, {900}, {7, 1, 15, 0},
				{-900}, {11, 3}, {1600}, {6, 2, 10, 0}, {6, 3},
		};
		buildCollisionGrid(layerBack, boo, false);
	
		int x = -900;
		int y = -1100;
		// Rings at x -900 and -6000 share y -1100 and the same 1, 5, 250 arguments; only the sign
		// of the last value differs, 0.05 then -0.05.
		spawnEffectRing(x, y, 1, 5, 250, 0.05);
		x = -6000;
		spawnEffectRing(x, y, 1, 5, 250, -0.05);
	
		// Three FishEnemy2 at y -780: x -3000, -3400, -3900, the middle one given F2_VERT_IND.
		backLayer.addEntity(new FishEnemy2(-3000, -780, F2_HRZ_IND, V));
		backLayer.addEntity(new FishEnemy2(-3400, -780, F2_VERT_IND, V));
		backLayer.addEntity(new FishEnemy2(-3900, -780, F2_HRZ_IND, V));
	
		backLayer.addEntity(new FishEnemy(-2100, -180, 0, 1));
		backLayer.addEntity(new FishEnemy2(-2400, -180, F2_HRZ_IND, V));
		backLayer.addEntity(new FishEnemy2(-2700, -180, F2_VERT_IND, V));
		backLayer.addEntity(new FishEnemy2(-3100, -180, F2_HRZ_IND, V));
	
		backLayer.addEntity(new FishEnemy(-4500, -180, 0, 1));
		backLayer.addEntity(new FishEnemy(-5100, -240, 0, 1));
		backLayer.addEntity(new FishEnemy2(-5400, -240, F2_HRZ_IND, V));
		backLayer.addEntity(new FishEnemy2(-5900, -240, F2_HRZ_IND, V));
		backLayer.addEntity(new FishEnemy2(-6400, -240, F2_VERT_IND, V));
		backLayer.addEntity(new FishEnemy(-6900, -240, 0, 1));
	
		backLayer.addEntity(new EnergyItem(-7500, -300));
	
		x = -8250;
		// Two PatternShooters at y -1140 and -500 with an EnemyShooter between them at -840, all
		// at x -8250.
		backLayer.addEntity(new PatternShooter(x, -1140, SHT_IND));
		backLayer.addEntity(new PatternShooter(x, -500, SHT_IND));
		
		backLayer.addEntity(new EnemyShooter(x, -840, F2_HRZ_IND));
	
		x = -9300;
		y = -1200;
		// The smaller rings at -9300 and -12600 use 0, 4, 200 with opposite signs, and each is
		// drawn at the same point as the FloatingEnemy added after it.
		spawnEffectRing(x, y, 0, 4, 200, -0.05);
		backLayer.addEntity(new FloatingEnemy(x, y, SHT_IND));
		
		x = -10950;
		backLayer.addEntity(new PatternShooter(x, -1280, SHT_IND));
		backLayer.addEntity(new PatternShooter(x, -700, SHT_IND));
		backLayer.addEntity(new EnemyShooter(x, -1080, F2_HRZ_IND));
		// DartFish 450 apart: x -10500, -10950, -11400 at y -420.
		backLayer.addEntity(new DartFish(x + 450, -420, SHT_IND));
		backLayer.addEntity(new DartFish(x, -420, SHT_IND));
		backLayer.addEntity(new DartFish(x - 450, -420, SHT_IND));
		
		x = -12600;
		y = -1100;
		spawnEffectRing(x, y, 0, 4, 200, 0.05);
		backLayer.addEntity(new FloatingEnemy(x, y, SHT_IND));
		
		x = -13200;
		backLayer.addEntity(new PatternShooter(x, -1100, SHT_IND));
		backLayer.addEntity(new PatternShooter(x, -400, SHT_IND));
		backLayer.addEntity(new EnemyShooter(x, -720, F2_HRZ_IND));
		// Item trio on y -300: DamageItems at x -12900 and -13500 either side of an EnergyItem at
		// -13200; the group at -18750 repeats this on y -250.
		backLayer.addEntity(new DamageItem(x + 300, -300));
		backLayer.addEntity(new EnergyItem(x, -300));
		backLayer.addEntity(new DamageItem(x - 300, -300));
	
		x = -14700;
		y = -840;
		// Seven FishEnemy2 on y -840 at x -14700, -15000, -15300, -15900, -16200, -16500 and
		// -17100.
		backLayer.addEntity(new FishEnemy2(x, y, F2_HRZ_IND, V));
		backLayer.addEntity(new FishEnemy2(x - 300, y, F2_VERT_IND, V));
		backLayer.addEntity(new FishEnemy2(x - 600, y, F2_HRZ_IND, V));
	
		backLayer.addEntity(new FishEnemy2(x - 1200, y, F2_VERT_IND, V));
		backLayer.addEntity(new FishEnemy2(x - 1500, y, F2_VERT_IND, V));
		backLayer.addEntity(new FishEnemy2(x - 1800, y, F2_HRZ_IND, V));
		backLayer.addEntity(new FishEnemy2(x - 2400, y, F2_HRZ_IND, V));
	
		x = -18750;
		y = -780;
		// Shooters 240 above and below y -780, at -1020 and -540.
		backLayer.addEntity(new EnemyShooter(x, y - 240, F2_HRZ_IND, V));
		backLayer.addEntity(new EnemyShooter(x, y + 240, F2_HRZ_IND, V));
		backLayer.addEntity(new DamageItem(x + 300, -250));
		backLayer.addEntity(new EnergyItem(x, -250));
		backLayer.addEntity(new DamageItem(x - 300, -250));
	
		x = -20800;
		y = -360;
		backLayer.addEntity(new FishEnemy2(x, y, F2_HRZ_IND, V));
		backLayer.addEntity(new DartFish(x - 400, y, F2_VERT_IND, V));
		backLayer.addEntity(new FishEnemy2(x - 600, y, F2_VERT_IND, V));
	
		// Offsets from x -20800 at y -480: DartFish at -23000, FishEnemy2 at -23600, then
		// EnemyShooters at -24000, -24500 and -25000.
		backLayer.addEntity(new DartFish(x - 2200, y - 120, F2_VERT_IND, V));
		backLayer.addEntity(new FishEnemy2(x - 2800, y - 120, F2_HRZ_IND, V));
	
		backLayer.addEntity(new EnemyShooter(x - 3200, y - 120, F2_HRZ_IND, V));
		backLayer.addEntity(new EnemyShooter(x - 3700, y - 120, F2_HRZ_IND, V));
		backLayer.addEntity(new EnemyShooter(x - 4200, y - 120, F2_HRZ_IND, V));
	
		// x is set to -20800 again so these offsets line up with the group above, now on y -960: x
		// -23900, -24500, -24800, -25100.
		x = -20800;
		y = -960;
		backLayer.addEntity(new FishEnemy2(x - 3100, y, F2_VERT_IND, V));
		backLayer.addEntity(new DartFish(x - 3700, y, F2_VERT_IND, V));
		backLayer.addEntity(new DartFish(x - 4000, y, F2_VERT_IND, V));
		backLayer.addEntity(new FishEnemy2(x - 4300, y, F2_HRZ_IND, V));
	
		x = -26400;
		y = -720;
		// PatternShooters use fixed y -1200 and -600 rather than y; the four EnemyShooters sit at
		// x -28000 and -28500 on y -720 and -240.
		backLayer.addEntity(new PatternShooter(x, -1200, SHT_IND, V));
		backLayer.addEntity(new PatternShooter(x, -600, SHT_IND, V));
		backLayer.addEntity(new EnemyShooter(x - 1600, y, F2_HRZ_IND, V));
		backLayer.addEntity(new EnemyShooter(x - 2100, y, F2_HRZ_IND, V));
	
		backLayer.addEntity(new EnemyShooter(x - 1600, y + 480, F2_HRZ_IND, V));
		backLayer.addEntity(new EnemyShooter(x - 2100, y + 480, F2_HRZ_IND, V));
	}
}
