/*
 * Lays out a fixed 29000-unit stage. buildStage builds the terrain from a long row table and then
 * adds every enemy and energy item at set coordinates, grouped by section. Many constructors get a
 * trailing 1 or 32. These are the same two non-zero values LevelLayoutFive rolls for its
 * paintMode. Sections overlap in x, so several enemy kinds share one stretch.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.BazookaBoss;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LevelLayoutOne extends StageScene {
	/**
	 * The left end is -29000; the furthest placement, a bat at -28600, stays inside it.
	 */
	public LevelLayoutOne() {
		bounds = new int[]{-29000, 0};
	}

	@Override
	public void buildStage(SyncList list, SyncList decorations, GameHost stageScene) {
	    // Rows come in three shapes: pairs, single signed values such as -600, 600 and 300, and
	    // four-value rows. All go to buildCollisionGrid in order, and that method decides what
	    // each shape means.
	    final int[][] level = {
	      { 8, 3 },
	      { 4, 2, 23, 1 },{ 4, 6 },
	      { 6, 3, 22, 1 },{ 6, 9 },
	      { 4, 2, 23, 1 },{ 4,6 },
	      { 5, 1, 15, 1 },{ 6, 3 },
	      { -600 },{ 6, 4, 21, 1 },{ 600 },
	      { 4, 6 },
	      { 3, 2, 23, 1 },{ 4, 9 },
	      { 4, 5 },{ 10, 2, 23, 1 },
	      { 600 },
	      { 8, 1, 13, 1 },
	      { -600 },
	      { 12, 3 },{ -600 },
	      { 2, 3, 22, 1 },{ 600 },
	      { 4, 6 },{ 4, 3, 22, 1 },
	      { 4, 9 },{ 4, 2, 23, 1 },
	      { 4, 11 },
	      { 4, 6 },{ 600 },
	      { 2, 2, 23, 1 },
	      { -600 },{ 4, 3 },
	      { 4, 5, 20, 1 },{ 4, 8 },
	      { 4, 2, 23, 1 },
              { 4, 5 },{ 4, 9 },
              { 4, 7 },{ 300 },
              { 7, 1, 13, 1 },
	     { 300 },
	     { 6, 2, 23, 1 },{ -600 },
	     { 4, 3 },{ 4, 5 },
	     { 4, 4, 21, 1 },{ 4, 7 }
	    };
		buildCollisionGrid(list, level, false);

		// 最初の雑魚
		stageScene.addObject(new EnergyItem(-300, -1300));
		// The opening group has two multi-shot enemies stacked at y -1200 and -800, arc shooters
		// low at -240 and -420, and bats built from an x and a 1 only.
		stageScene.addObject(new MultiShotEnemy( -1100, -1200, 1, 1));
		stageScene.addObject(new MultiShotEnemy( -1500, -800, 1, 1));
		stageScene.addObject(new ArcShooter( -1500, -240, 1));
		stageScene.addObject(new Bat(-2300, 1));
		stageScene.addObject(new Bat(-2600, 1));
		stageScene.addObject(new ArcShooter(-2200, -420, 1));
		stageScene.addObject(new ArcShooter( -2600, -420, 1));

		// コウモリ編隊
		stageScene.addObject(new BatEnemy(-3900, 1, 1));
		// BatEnemy instances step 300 units from -3900 to -4500. Two bazooka bosses share that
		// stretch, one given 1 and one given 32.
		stageScene.addObject(new BatEnemy(-4200, 1, 1));
		stageScene.addObject(new BatEnemy(-4500, 1, 1));

		stageScene.addObject(new BazookaBoss( -3600, -800, 1));
		stageScene.addObject(new BazookaBoss( -4200, -1100, 32));

		stageScene.addObject(new MultiShotEnemy( -5400, -1100, 1, 1));
		stageScene.addObject(new MultiShotEnemy( -5400, -800, 1, 1));

		stageScene.addObject(new ArcShooter( -5100, -420, 1));
		stageScene.addObject(new ArcShooter( -5400, -420, 1));
		stageScene.addObject(new ArcShooter( -5700, -420, 1));

		// The second energy item sits just before the first rock guarder.
		stageScene.addObject(new EnergyItem( -6300, -1300));

		// Every RockGuarder in this layout takes 32.
		stageScene.addObject(new RockGuarder(-6600, -1300, 32));

		stageScene.addObject(new ArcShooter( -6500, -960, 1));
		stageScene.addObject(new BazookaBoss( -7000, -1100, 1));
		stageScene.addObject(new ArcShooter( -6800, -240, 1));
		stageScene.addObject(new BazookaBoss( -7300, -400, 32));

		stageScene.addObject(new Bat(-7500, 1));
		stageScene.addObject(new Bat(-7800, 1));
		stageScene.addObject(new BatEnemy(-8200, 1, 1));
		stageScene.addObject(new BatEnemy(-8400, 1, 1));
		stageScene.addObject(new BatEnemy(-8700, 1, 1));

		stageScene.addObject(new ArcShooter( -8200, -420, 1));
		stageScene.addObject(new ArcShooter( -8600, -420, 1));

		stageScene.addObject(new ArcShooter( -9300, -600, 1));
		stageScene.addObject(new ArcShooter( -9600, -600, 1));
		stageScene.addObject(new ArcShooter( -9900, -600, 1));

		// Bosses at -10600 and -11000 bracket a rock guarder; the top two take 32 and the lowest
		// takes 1.
		stageScene.addObject(new BazookaBoss( -10600, -1200, 32));
		stageScene.addObject(new RockGuarder(-10800, -800, 32));
		stageScene.addObject(new BazookaBoss( -11000, -400, 1));

		stageScene.addObject(new Bat(-12000, 1));
		stageScene.addObject(new BatEnemy(-12300, 1, 1));
		stageScene.addObject(new BatEnemy(-12600, 1, 1));

		stageScene.addObject(new BatEnemy(-13200, 1, 1));
		stageScene.addObject(new Bat(-13500, 1));
		stageScene.addObject(new BatEnemy(-13800, 1, 1));

		// Additions are not sorted by x. After the item at -14100, the list goes back to -12000
		// for shooters and bosses that cover the same stretch as the bats above.
		stageScene.addObject(new EnergyItem(-14100, -1100));
		stageScene.addObject(new ArcShooter( -12600, -840, 1));
		stageScene.addObject(new BazookaBoss( -13000, -1000, 32));
		stageScene.addObject(new ArcShooter( -13400, -840, 1));
		stageScene.addObject(new ArcShooter( -12000, -240, 1));
		stageScene.addObject(new ArcShooter( -12500, -240, 1));
		stageScene.addObject(new BazookaBoss( -13000, -400, 1));

		// 多砲塔
		stageScene.addObject(new MultiShotEnemy( -15500, -1300, 1, 1));
		// Four multi-shot enemies alternate x -15500 and -15700, while y moves from -1300 to -700
		// in steps of 200.
		stageScene.addObject(new MultiShotEnemy( -15700, -1100, 1, 1));
		stageScene.addObject(new MultiShotEnemy( -15500, -900, 1, 1));
		stageScene.addObject(new MultiShotEnemy( -15700, -700, 1, 1));
		stageScene.addObject(new BatEnemy(-16500, 1, 1));
		stageScene.addObject(new Bat(-16800, 1));
		stageScene.addObject(new BatEnemy(-17100, 1, 1));
		stageScene.addObject(new Bat(-17700, 1));
		stageScene.addObject(new Bat(-18000, 1));
		stageScene.addObject(new Bat(-18300, 1));
		// The three bosses step 600 units in x and take 32, 1 and 32 in turn.
		stageScene.addObject(new BazookaBoss( -16800, -950,32));
		stageScene.addObject(new BazookaBoss( -17400, -1000, 1));
		stageScene.addObject(new BazookaBoss( -18000, -1050, 32));

		stageScene.addObject(new ArcShooter( -19000, -420, 1));
		stageScene.addObject(new ArcShooter( -19400, -420, 1));
		stageScene.addObject(new ArcShooter( -20200, -240, 1));
		stageScene.addObject(new ArcShooter( -20600, -240, 1));
		stageScene.addObject(new RockGuarder(-19800, -1100, 32));
		stageScene.addObject(new BatEnemy(-21300, 1, 1));
		stageScene.addObject(new Bat(-21600, 1));
		stageScene.addObject(new BazookaBoss( -21900, -700, 1));
		stageScene.addObject(new BazookaBoss( -21900, -1050, 32));

		stageScene.addObject(new ArcShooter( -22800, -360, 1));
		stageScene.addObject(new ArcShooter( -23100, -360, 1));
		stageScene.addObject(new BazookaBoss( -22500, -500, 32));
		stageScene.addObject(new BazookaBoss( -22500, -1250, 1));

		stageScene.addObject(new BatEnemy(-24400, 1, 1));
		stageScene.addObject(new BatEnemy(-24600, 1, 1));
		stageScene.addObject(new BatEnemy(-24800, 1, 1));
		// At both -24100 and -25100, a boss at y -700 takes 1 and a boss at y -1300 takes 32,
		// around a rock guarder at -24600.
		stageScene.addObject(new BazookaBoss( -24100, -700, 1));
		stageScene.addObject(new BazookaBoss( -24100, -1300, 32));
		stageScene.addObject(new RockGuarder(-24600, -1000, 32));
		stageScene.addObject(new BazookaBoss( -25100, -700, 1));
		stageScene.addObject(new BazookaBoss( -25100, -1300, 32));

		// The final section starts here: four multi-shot enemies 400 units apart from -26500 to
		// -27700, with y moving from -1200 to -1050 in steps of 50.
		stageScene.addObject(new MultiShotEnemy( -26500, -1200, 1, 1));
		stageScene.addObject(new MultiShotEnemy( -26900, -1150, 1, 1));
		stageScene.addObject(new MultiShotEnemy( -27300, -1100, 1, 1));
		stageScene.addObject(new MultiShotEnemy( -27700, -1050, 1, 1));

		// These bats use the three-argument form with y -1300, unlike the two-argument bats
		// elsewhere.
		stageScene.addObject(new Bat(-26700, -1300, 1));
		stageScene.addObject(new Bat(-27000, -1300, 1));
		stageScene.addObject(new Bat(-27300, -1300, 1));
		stageScene.addObject(new Bat(-27900, -1300, 1));

		stageScene.addObject(new Bat(-28300, 1));
		stageScene.addObject(new Bat(-28600, 1));

		// Arc shooters close the layout in three rows, at y -840, -240 and -360.
		stageScene.addObject(new ArcShooter( -26400, -840, 1));
		stageScene.addObject(new ArcShooter( -26700, -840, 1));
		stageScene.addObject(new ArcShooter( -27300, -840, 1));
		stageScene.addObject(new ArcShooter( -27600, -840, 1));

		stageScene.addObject(new ArcShooter( -26200, -240, 1));
		stageScene.addObject(new ArcShooter( -26600, -240, 1));

		stageScene.addObject(new ArcShooter( -27400, -360, 1));
		stageScene.addObject(new ArcShooter( -27800, -360, 1));
	}
}
