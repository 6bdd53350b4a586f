/*
 * Lays out a fixed forest level: the constructor sets the horizontal bounds, and buildStage passes
 * a pack table to buildCollisionGrid, then adds a hard-coded roster of enemies and energy items
 * through m. Nothing is random, so each build is identical. Calls are grouped by kind and height
 * rather than sorted by x, so neighbouring lines can be thousands of units apart; every x used
 * lies between -28500 and -1200, inside -29000..0.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.BazookaBoss;
import app.enemy.CaneBoss;
import app.enemy.HeavyShotEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ForestStage2 extends StageScene {

	public ForestStage2() {
		bounds = new int[]{-29000, 0};
	}

	@Override
	public void buildStage(SyncList sprite, SyncList mapSprite, GameHost m) {

		// Here {900} is the single-value separator, and a blank line splits the table into two
		// runs. Every four-number entry keeps its second and third values summing to 25, as in
		// {3,16,9,3} (16+9), and ends in 0 or 3.
		int[][] packs = {
			{8,3},
			{3,8,17,3}, {3,6,19,0}, {3,3},{3,8,17,0}, {3,5},
			{3,7},{900},
			{3,4,21,0}, {3,3},
			{3,6}, {3,3,22,0},
			{3,10},{900},
			{3,4,21,3}, {3,8,17,3}, {3,16,9,3},{900},
			
			{3,1},{3,4,21,0}, {3,3},{3,8,17,0},
			{3,2}, {3,5}, {3,5,20,3},
			{3,8,17,0}, {3,2},{3,11,14,0},
			{3,4},{3,6},{900},
			{3,4,21,3}, {3,16,9,3},
			{3,3},{3,5},{3,11,14,3},
			{3,3},{3,5},{5,5,20,0},
			{5,3}
		};
		buildCollisionGrid(sprite, packs, false);

		//敵、アイテムの配置
		m.addObject(new WaveEnemy(-1200,-240,1,64));
		m.addObject(new WaveEnemy(-1500,-240,1,64));
		m.addObject(new WaveEnemy(-1700,-240,1,64));

		m.addObject(new MultiShotEnemy(-2200,-820,1,64));
		m.addObject(new MultiShotEnemy(-2200,-420,0,64));
		
		m.addObject(new RockGuarder(-3100,-800,64));
		m.addObject(new HeavyShotEnemy(-3100,-240,1,64));
		
		m.addObject(new MultiShotEnemy(-4000,-800,1,64));
		m.addObject(new SingleShotEnemy(-4000,-360,1,64));
		
		m.addObject(new MultiShotEnemy(-4900,-700,0,64));
		m.addObject(new MultiShotEnemy(-4900,-1000,0,64));
		m.addObject(new HeavyShotEnemy(-4900,-480,1,64));
		// CaneBoss passes 0 as its flag through x -11200 and 1 from -19300 on.
		m.addObject(new CaneBoss(-4900,-1400,0,64));
		m.addObject(new CaneBoss(-5800,-1200,0,64));
		m.addObject(new BazookaBoss(-5800,-300,64));
		m.addObject(new RockGuarder(-6700,-900,64));
		
		m.addObject(new CaneBoss(-7500,-1400,0,64));
		m.addObject(new MultiShotEnemy(-7500,-1100,1,64));
		m.addObject(new BazookaBoss(-8500,-1100,64));
		m.addObject(new MultiShotEnemy(-8500,-1000,1,64));
		m.addObject(new CaneBoss(-9400,-1400,0,64));
		
		m.addObject(new SingleShotEnemy(-6600,-240,1,64));
		m.addObject(new SingleShotEnemy(-6900,-240,1,64));

		m.addObject(new SingleShotEnemy(-7500,-420,1,64));
		m.addObject(new SingleShotEnemy(-7800,-420,1,64));

		m.addObject(new HeavyShotEnemy(-8400,-660,1,64));
		m.addObject(new HeavyShotEnemy(-8700,-660,1,64));
		
		// Three items 300 apart at y -300; the only other item sits alone at -25650.
		m.addObject(new EnergyItem(-9300,-300));
		m.addObject(new EnergyItem(-9600,-300));
		m.addObject(new EnergyItem(-9900,-300));

		// A column at one x with y from -1100 to -500 in steps of 200.
		m.addObject(new MultiShotEnemy(-10300,-1100,1,64));
		m.addObject(new MultiShotEnemy(-10300,-900,1,64));
		m.addObject(new MultiShotEnemy(-10300,-700,1,64));
		m.addObject(new MultiShotEnemy(-10300,-500,1,64));
		
		m.addObject(new CaneBoss(-11200,-800,0,64));
		m.addObject(new CaneBoss(-11200,-500,0,64));
		
		m.addObject(new BazookaBoss(-12100,-400,64));
		m.addObject(new BazookaBoss(-12900,-1400,64));
		m.addObject(new RockGuarder(-12900,-900,64));
		
		m.addObject(new RockGuarder(-13500,-900,64));
		m.addObject(new BazookaBoss(-14100,-1400,64));
		m.addObject(new RockGuarder(-14100,-900,64));

		// Nine MultiShotEnemy spread from -14700 to -16800, the last three stacked at -16800, 200
		// apart in y.
		m.addObject(new MultiShotEnemy(-14700,-1000,1,64));
		m.addObject(new MultiShotEnemy(-15000,-800,1,64));
		m.addObject(new MultiShotEnemy(-14700,-600,1,64));
		m.addObject(new MultiShotEnemy(-15600,-700,1,64));
		m.addObject(new MultiShotEnemy(-15900,-500,1,64));
		m.addObject(new MultiShotEnemy(-16500,-1300,1,64));
		m.addObject(new MultiShotEnemy(-16800,-1100,1,64));
		m.addObject(new MultiShotEnemy(-16800,-900,1,64));
		m.addObject(new MultiShotEnemy(-16800,-700,1,64));

		// From here on, the enemies with y from -120 to -420 come in pairs 300 apart in x at a
		// shared y, e.g. -13800 and -14100 at -120.
		m.addObject(new HeavyShotEnemy(-13800,-120,1,64));
		m.addObject(new HeavyShotEnemy(-14100,-120,1,64));
		m.addObject(new WaveEnemy(-14700,-240,1,64));
		m.addObject(new WaveEnemy(-15000,-240,1,64));
		
		m.addObject(new SingleShotEnemy(-15600,-180,1,64));
		m.addObject(new SingleShotEnemy(-15900,-180,1,64));

		m.addObject(new SingleShotEnemy(-16500,-360,1,64));
		m.addObject(new HeavyShotEnemy(-16800,-360,1,64));
		

		m.addObject(new RockGuarder(-18400,-800,64));
		m.addObject(new RockGuarder(-18600,-500,64));
		m.addObject(new CaneBoss(-19300,-600,1,64));

		m.addObject(new SingleShotEnemy(-18300,-180,1,64));
		m.addObject(new SingleShotEnemy(-18600,-180,1,64));
		
		m.addObject(new WaveEnemy(-19200,-300,1,64));
		m.addObject(new WaveEnemy(-19500,-300,1,64));
		
		m.addObject(new HeavyShotEnemy(-20100,-420,1,64));
		m.addObject(new HeavyShotEnemy(-20400,-420,1,64));

		// Each bazooka at y -1400 sits over a RockGuarder at y -1000 on the same x, -20200 or
		// -20700.
		m.addObject(new BazookaBoss(-20200,-1400,64));
		m.addObject(new BazookaBoss(-20700,-1400,64));

		m.addObject(new RockGuarder(-20200,-1000,64));
		m.addObject(new RockGuarder(-20700,-1000,64));
		
		m.addObject(new MultiShotEnemy(-21900,-1100,1,64));
		m.addObject(new MultiShotEnemy(-22200,-900,1,64));
		m.addObject(new MultiShotEnemy(-21900,-700,1,64));
		m.addObject(new MultiShotEnemy(-22200,-500,1,64));
		
		m.addObject(new CaneBoss(-23700,-1400,1,64));
		m.addObject(new RockGuarder(-23700,-1200,64));
		m.addObject(new RockGuarder(-24100,-1200,64));

		m.addObject(new WaveEnemy(-23700,-240,1,64));
		m.addObject(new SingleShotEnemy(-24000,-240,1,64));

		m.addObject(new SingleShotEnemy(-24600,-360,1,64));
		m.addObject(new WaveEnemy(-24900,-360,1,64));
		
		m.addObject(new EnergyItem(-25650,-300));
		
		// A 2×2 block of RockGuarders over x -26550/-27450 and y -1400/-1200.
		m.addObject(new RockGuarder(-26550,-1400,64));
		m.addObject(new RockGuarder(-27450,-1400,64));
		m.addObject(new RockGuarder(-26550,-1200,64));
		m.addObject(new RockGuarder(-27450,-1200,64));

		m.addObject(new HeavyShotEnemy(-26400,-240,1,64));
		m.addObject(new HeavyShotEnemy(-26700,-240,1,64));

		m.addObject(new SingleShotEnemy(-27300,-360,1,64));
		m.addObject(new SingleShotEnemy(-27600,-360,1,64));

		// The last pair, ending 500 units inside the -29000 bound.
		m.addObject(new WaveEnemy(-28200,-240,1,64));
		m.addObject(new WaveEnemy(-28500,-240,1,64));
	}
}
