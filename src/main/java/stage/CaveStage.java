/*
 * Lays out a stage spanning bounds -29000 to 0: buildStage builds the collision grid from a table
 * of rows, then adds clusters of ArmEnemy, shooters, fish, SpecialShot and items to backLayer from
 * x -300 to -28050. Coordinates come from the shared locals x and y, which each cluster resets
 * only in part, so a y set for one group often carries into the next. F_HRZ_IND and F_VERT_IND go
 * in as the third argument of FishEnemy2, EnemyShooter and WaveEnemy; V is passed only to
 * WaveEnemy and the first six SpecialShots.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy2;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class CaveStage extends StageScene {

	public CaveStage() {
		bounds = new int[]{-29000, 0};
	}
	@Override
	public void buildStage(SyncList layerBack, SyncList layerEnem, GameHost backLayer ) {
		final int V = 1;
		final int F_HRZ_IND = 1; //fish
		final int F_VERT_IND = 0;
	
		int x = 0;
		int y = 0;
		// Rows are read by buildCollisionGrid; some hold one value, including a negative one,
		// others two or four.
		int[][] boo = new int[][]{
				{10, 3},
				{5, 1, 15, 0}, {1500}, {6, 3},
				{5, 1, 15, 0}, {1500}, {6, 3},
				{6, 1, 15, 0},
	
				{6, 6}, {6, 3}, {1200}, {900},
				{2, 2, 14, 0}, {-900}, {8, 3},
				{1200}, {3, 3}, {3, 6}, {3, 9}, {900},	
				{2, 2, 14, 0}, {600}, {900}, {3, 9}, {3, 6}, {3, 3},
				{300}, {3, 1, 15, 0}, {900}, {300}, {3, 3}, {3, 6}, {3, 9}
		};
		buildCollisionGrid(layerBack, boo, false);
	
		backLayer.addEntity(new EnergyItem(-300, -1300));
	
		// Diagonal of three ArmEnemies at (-2100,-1400), (-2200,-1200), (-2300,-1000), then two
		// ArcShooters at y -960, x -2900 and -3400.
		x = -2100;
		y = -1400;
		backLayer.addEntity(new ArmEnemy(x, y));
		backLayer.addEntity(new ArmEnemy(x - 100, y + 200));
		backLayer.addEntity(new ArmEnemy(x - 200, y + 400));
	
		backLayer.addEntity(new ArcShooter(x - 800, y + 440));
		backLayer.addEntity(new ArcShooter(x - 1300, y + 440));
	
		// y stays -1400; the +800 and +1000 offsets put the last two ArmEnemies at -600 and -400,
		// apart from the first pair.
		x = -3200;
		backLayer.addEntity(new ArmEnemy(x, y));
		backLayer.addEntity(new ArmEnemy(x - 100, y + 200));
		backLayer.addEntity(new ArmEnemy(x - 200, y + 800));
		backLayer.addEntity(new ArmEnemy(x - 300, y + 1000));
	
		x = -4400;
		y = -240;
		backLayer.addEntity(new FishEnemy2(x, y, F_HRZ_IND));
		backLayer.addEntity(new FishEnemy2(x - 400, y, F_VERT_IND));
		backLayer.addEntity(new FishEnemy2(x - 700, y, F_HRZ_IND));
	
		x = -4700;
		y = -1400;
		backLayer.addEntity(new ArmEnemy(x, y));
		backLayer.addEntity(new ArmEnemy(x - 100, y + 200));
		backLayer.addEntity(new ArmEnemy(x - 300, y + 300));
		backLayer.addEntity(new ArmEnemy(x - 400, y + 500));
	
		// y is still -1400 from the previous group, so these ArcShooters sit at y -960.
		x = -6200;
		backLayer.addEntity(new ArcShooter(x, y + 440));
		backLayer.addEntity(new ArcShooter(x - 500, y + 440));
	
		x = -6500;
		backLayer.addEntity(new ArmEnemy(x, y));
		backLayer.addEntity(new ArmEnemy(x - 100, y + 200));
		backLayer.addEntity(new ArmEnemy(x - 200, y + 800));
		backLayer.addEntity(new ArmEnemy(x - 300, y + 1000));
	
		x = -7500;
		backLayer.addEntity(new ArmEnemy(x, y));
		backLayer.addEntity(new ArmEnemy(x - 200, y + 300));
		backLayer.addEntity(new ArmEnemy(x - 400, y + 600));
	
		x = -7700;
		y = -240;
		backLayer.addEntity(new WaveEnemy(x, y, F_HRZ_IND, V));
		backLayer.addEntity(new ArcShooter(x - 400, y));
		backLayer.addEntity(new WaveEnemy(x - 800, y, F_HRZ_IND, V));
	
		x = -9400;
		y = -1400;
		backLayer.addEntity(new ArmEnemy(x, y + 300));
		backLayer.addEntity(new ArmEnemy(x - 300, y + 100));
		backLayer.addEntity(new ArmEnemy(x - 500, y));
		backLayer.addEntity(new ArmEnemy(x - 700, y + 100));
		backLayer.addEntity(new ArmEnemy(x - 1000, y + 300));		
	
		// The three ArmEnemies form a shallow arch at y -600, -700, -600 across x -9600 to -10200.
		y = -600;
		x = -9600;
		backLayer.addEntity(new ArmEnemy(x, y));
		backLayer.addEntity(new ArmEnemy(x - 300, y - 100));
		backLayer.addEntity(new ArmEnemy(x - 600, y));	
	
		// x stays -9600, giving shooters at x -9700 and -10100 on y -960 and, below, three at
		// -9500, -9900 and -10300 on y -420.
		y = -960;
		backLayer.addEntity(new EnemyShooter(x - 100, y, F_HRZ_IND));
		backLayer.addEntity(new EnemyShooter(x - 500, y, F_HRZ_IND));
	
		y = -420;
		backLayer.addEntity(new EnemyShooter(x + 100, y, F_HRZ_IND));
		backLayer.addEntity(new EnemyShooter(x - 300, y, F_HRZ_IND));
		backLayer.addEntity(new EnemyShooter(x - 700, y, F_HRZ_IND));	
	
		y = -1400;
		x = -11400;
		backLayer.addEntity(new ArmEnemy(x, y));
		backLayer.addEntity(new ArmEnemy(x - 300, y + 300));
		backLayer.addEntity(new ArmEnemy(x - 600, y + 600));
	
		x = -11200;
		y = -240;
		backLayer.addEntity(new WaveEnemy(x, y, F_HRZ_IND, V));
		backLayer.addEntity(new ArcShooter(x - 400, y));
		backLayer.addEntity(new ArcShooter(x - 600, y));
		backLayer.addEntity(new WaveEnemy(x - 1000, y, F_HRZ_IND, V));
	
		// Symmetric group around x -15000: an ArcShooter above, three EnemyShooters 500 apart at y
		// -240, and two mirrored columns of ArmEnemies at x offsets 400 and 500 either side.
		x = -15000;
		backLayer.addEntity(new ArcShooter(x, -960));
		backLayer.addEntity(new EnemyShooter(x + 500, -240, F_VERT_IND));
		backLayer.addEntity(new EnemyShooter(x, -240, F_VERT_IND));
		backLayer.addEntity(new EnemyShooter(x - 500, -240, F_VERT_IND));
	
		backLayer.addEntity(new ArmEnemy(x + 400, -1060));
		backLayer.addEntity(new ArmEnemy(x + 500, -860));
		backLayer.addEntity(new ArmEnemy(x + 400, -660));
		backLayer.addEntity(new ArmEnemy(x - 400, -1060));
		backLayer.addEntity(new ArmEnemy(x - 500, -860));
		backLayer.addEntity(new ArmEnemy(x - 400, -660));
	
		// Two rows of three SpecialShots at y -1400, stepping 300 left from -13300 and from
		// -16100.
		y = -1400;
		x = -13300;
		backLayer.addEntity(new SpecialShot(x, y, 0, 0, V));
		x -= 300;
		backLayer.addEntity(new SpecialShot(x, y, 0, 0, V));
		x -= 300;
		backLayer.addEntity(new SpecialShot(x, y, 0, 0, V));
	
		x = -16100;
		backLayer.addEntity(new SpecialShot(x, y, 0, 0, V));
		x -= 300;
		backLayer.addEntity(new SpecialShot(x, y, 0, 0, V));
		x -= 300;
		backLayer.addEntity(new SpecialShot(x, y, 0, 0, V));	
	
		// Four DamageItems 200 apart from x -16500 to -17100 at y -500, with an EnergyItem at
		// (-16800, -300).
		x = -16500;
		y = -500;
		backLayer.addEntity(new DamageItem(x, y));
		backLayer.addEntity(new DamageItem(x - 200, y));
		backLayer.addEntity(new DamageItem(x - 400, y));
		backLayer.addEntity(new DamageItem(x - 600, y));
	
		backLayer.addEntity(new EnergyItem(x - 300, y + 200));
	
		// This y -1400 also serves the three SpecialShots at x -21000, -21300 and -21600.
		y = -1400;
		backLayer.addEntity(new SpecialShot(-18300, y, 0, 0));
		backLayer.addEntity(new SpecialShot(-19200, y, 0, 0));
	
		backLayer.addEntity(new FishEnemy2(-17850, -240, F_HRZ_IND));
		backLayer.addEntity(new ArcShooter(-18750, -420));
		backLayer.addEntity(new FishEnemy2(-19650, -600, F_HRZ_IND));
		backLayer.addEntity(new WaveEnemy(-19500, -600, F_HRZ_IND, V));
	
		x = -21000;
		backLayer.addEntity(new SpecialShot(x, y, 0, 0));
		backLayer.addEntity(new SpecialShot(x - 300, y, 0, 0));
		backLayer.addEntity(new SpecialShot(x - 600, y, 0, 0));
	
		backLayer.addEntity(new EnemyShooter(x - 300, -960, F_HRZ_IND));
	
		// Seven DamageItems 300 apart from x -20400 to -22200 at y -600, with an EnergyItem at x
		// -21300 and ArmEnemies at -20900, -21300, -21700, all on y -300.
		x = -20400;
		y = -600;
		backLayer.addEntity(new DamageItem(x, y));
		backLayer.addEntity(new DamageItem(x - 300, y));
		backLayer.addEntity(new DamageItem(x - 600, y));
		backLayer.addEntity(new DamageItem(x - 900, y));
		backLayer.addEntity(new DamageItem(x - 1200, y));
		backLayer.addEntity(new DamageItem(x - 1500, y));
		backLayer.addEntity(new DamageItem(x - 1800, y));	
	
		backLayer.addEntity(new EnergyItem(x - 900, y + 300));
	
		backLayer.addEntity(new ArmEnemy(x - 500, y + 300));
		backLayer.addEntity(new ArmEnemy(x - 900, y + 300));
		backLayer.addEntity(new ArmEnemy(x - 1300, y + 300));
	
		backLayer.addEntity(new WaveEnemy(-22800, -600, F_HRZ_IND, V));
		backLayer.addEntity(new ArcShooter(-22950, -600));
		backLayer.addEntity(new FishEnemy2(-23850, -420, F_HRZ_IND));
		backLayer.addEntity(new ArcShooter(-24750, -240));
	
		x = -23400;
		y = -1400;
		backLayer.addEntity(new SpecialShot(x, y, 0, 0));
		x -= 900;
		backLayer.addEntity(new SpecialShot(x, y, 0, 0));
		x -= 900;
		backLayer.addEntity(new SpecialShot(x, y, 0, 0));
	
		// ArmEnemies at x -25650, -25950, -26250 on y -300; the EnergyItem added later uses the
		// same (x, y) as the middle one.
		x = -25950;
		y = -300;
		backLayer.addEntity(new ArmEnemy(x + 300, y));
		backLayer.addEntity(new ArmEnemy(x, y));
		backLayer.addEntity(new ArmEnemy(x - 300, y));
	
		backLayer.addEntity(new EnemyShooter(x, -960, F_HRZ_IND));
	
		backLayer.addEntity(new EnergyItem(x, y));
	
		backLayer.addEntity(new FishEnemy2(-27150, -240, F_HRZ_IND));
		backLayer.addEntity(new ArcShooter(-28050, -420));
	}
}
