/*
 * Builds a scrolling stage from fixed data. The constructor sets the horizontal extent. buildStage
 * passes a collision table to the inherited buildCollisionGrid, then adds enemies and pickups with
 * literal coordinates through game.addActor. Several spots repeat the same vertical column shape
 * at different x values. To move or copy a column, change x on every member together.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.FishEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.PatternShooter;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LevelOne extends StageScene
{
	public LevelOne()
	{
		// The span runs from -26000 to 0. The farthest actor is the PatternShooter at -25000, so
		// all placements fall inside it.
		int bounds[] = { -26 * 1000, 0 };
		this.bounds = bounds;
	}

	@Override
	public void buildStage(SyncList gridLayer, SyncList auxLayer, GameHost game)
	{
		// The table mixes 23 two-value rows with four single-value {1200} rows that separate the
		// groups. The group whose first value is 2 and whose second rises by 3 (3, 6, 9, 12, 15)
		// appears twice.
		int[][] initDatas = {
        /*1*/
        { 8, 3 }, { 4, 5 }, { 4, 7 },
            { 1200 },
        { 2, 3 }, { 2, 6 }, { 2, 9 },{ 2, 12 },
            { 2, 15 },
            { 1200 },
        { 4, 2 }, { 4, 4 }, { 4, 6 },
            { 4, 8 }, { 4, 10 },
            { 1200 },
        /*2*/
        {2, 3}, {2, 6}, {2, 9}, { 2, 12 },
            { 2, 15 },
        { 1200 },
        { 4, 2 }, { 4, 4 }, { 4, 6 },
             { 6, 8 }, { 4, 3 }, };
		buildCollisionGrid(gridLayer, initDatas, false);

		// The opening SpecialShots step from x -200 to -1500 while y moves from -1300 toward -400.
		game.addActor(new SpecialShot(-200, -1300, 1, 0));
		game.addActor(new SpecialShot(-600, -1300, 1, 0, 1));
		game.addActor(new SpecialShot(-900, -1100, 1, 0));
		game.addActor(new SpecialShot(-1200, -800, 1, 0));
		game.addActor(new SpecialShot(-1500, -400, 1, 0, 1));
		game.addActor(new PatternShooter(-3400, -900, 0));
		game.addActor(new PatternShooter(-3800, -1300, 0, 1));
		game.addActor(new SpecialShot(-3500, -630, 0, 0));
		game.addActor(new FloatingEnemy(-3900, -630, 0, 1));
		// This is a column at x -5700, with y from -400 to -1400 and a FloatingEnemy in the
		// middle. The same shape recurs at -10000, -17100 and -21600.
		game.addActor(new SpecialShot(-5700, -400, 1, 0));
		game.addActor(new FloatingEnemy(-5700, -700, 1, 0));
		game.addActor(new SpecialShot(-5700, -1000, 1, 0, 1));
		game.addActor(new SpecialShot(-5700, -1200, 1, 0));
		game.addActor(new SpecialShot(-5700, -1400, 1, 0, 1));
		game.addActor(new BatEnemy(-6900, 0));
		game.addActor(new BatEnemy(-7300, 0));

		game.addActor(new FishEnemy(-6300, -420, 0));
		game.addActor(new FishEnemy(-7500, -780, 0));
		game.addActor(new FishEnemy(-8100, -960, 0, 1));
		game.addActor(new PatternShooter(-7800, -1400, 0));
		// The three pickups share x -8700 and are stacked 300 units apart in y.
		game.addActor(new DamageItem(-8700, -300));
		game.addActor(new EnergyItem(-8700, -600));
		game.addActor(new DamageItem(-8700, -900));

		game.addActor(new SpecialShot(-10000, -400, 1, 0));
		game.addActor(new SpecialShot(-10000, -700, 1, 0, 1));
		game.addActor(new SpecialShot(-10000, -1000, 1, 0, 1));
		game.addActor(new FloatingEnemy(-10000, -1200, 1));
		game.addActor(new SpecialShot(-10000, -1400, 1, 0));

		game.addActor(new BatEnemy(-10800, 0));
		game.addActor(new BatEnemy(-11600, 0));
		game.addActor(new BatEnemy(-12000, 0));
		game.addActor(new PatternShooter(-13000, -1400, 0));
		game.addActor(new BatEnemy(-14400, 0));
		game.addActor(new BatEnemy(-14900, 0));

		// Each of the first three shots is 1200 further in x and 120 further in y: -10400/-330,
		// -11600/-450, -12800/-570. The last two share y -810.
		game.addActor(new SpecialShot(-10400, -330, 1, 0));
		game.addActor(new SpecialShot(-11600, -450, 1, 0));
		game.addActor(new SpecialShot(-12800, -570, 1, 0));
		game.addActor(new SpecialShot(-14700, -810, 1, 0, 1));
		game.addActor(new SpecialShot(-15300, -810, 1, 0, 1));

		game.addActor(new EnergyItem(-16200, -300));

		game.addActor(new SpecialShot(-17100, -400, 1, 0, 1));
		game.addActor(new SpecialShot(-17100, -700, 1, 0));
		game.addActor(new FloatingEnemy(-17100, -1000, 1, 1));
		game.addActor(new SpecialShot(-17100, -1200, 1, 0));
		game.addActor(new SpecialShot(-17100, -1400, 1, 0, 1));
		game.addActor(new BatEnemy(-17400, 0));
		game.addActor(new PatternShooter(-18400, -1400, 0, 1));
		game.addActor(new BatEnemy(-18700, 0));
		game.addActor(new BatEnemy(-19400, 0));

		game.addActor(new SpecialShot(-21600, -400, 1, 0, 1));
		game.addActor(new SpecialShot(-21600, -700, 1, 0));
		game.addActor(new FloatingEnemy(-21600, -1000, 1, 1));
		game.addActor(new SpecialShot(-21600, -1200, 1, 0));
		game.addActor(new SpecialShot(-21600, -1400, 1, 0, 1));

		game.addActor(new BatEnemy(-22600, 0));
		game.addActor(new PatternShooter(-23000, -900, 0, 1));
		game.addActor(new BatEnemy(-24100, 0));
		// The PatternShooter at -25000 is added before the BatEnemies at -24500 and -24900, so
		// order in this list does not follow x.
		game.addActor(new PatternShooter(-25000, -1000, 0, 1));
		game.addActor(new BatEnemy(-24500, 0));
		game.addActor(new BatEnemy(-24900, 0));
	}

}
