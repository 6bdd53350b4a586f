/*
 * Builds a scrolling stage from fixed data. The constructor sets the horizontal extent. buildStage
 * passes a collision table to the inherited buildCollisionGrid, adds enemies and pickups through
 * game.addActor, and calls the inherited spawnEffectRing once. All positions are literals, and
 * actors are not listed in x order.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LevelThree extends StageScene
{
	public LevelThree()
	{
		// The span runs from -26000 to 0. The farthest actor is the SpecialShot at -24600.
		int bounds[] = { -26 * 1000, 0 };
		this.bounds = bounds;
	}

	@Override
	public void buildStage(SyncList gridLayer, SyncList auxLayer, GameHost game)
	{
		// Rows come in three widths: two values, one value, and four values. The pair {600} then
		// {-600} twice brackets a {2,2,15,0} row. A single {1200} row appears near the end.
		int[][] initDatas = {
        /*1*/
			{8,3},{5,6},{5,3},{5,5},
			{600},{2,2,15,0},{-600},
			{6,8},{5,5},{7,3},{3,7},
			{3,15},{3,7},{6,3},{6,6},
			{600},{2,2,15,0},{-600},
			{5,8},{6,5},{1200},{2,12},
			{2,8},{2,4},{5,2},};
		buildCollisionGrid(gridLayer, initDatas, false);
		// The RockGuarder at -1400 is added before shots at -900, so list order does not follow x.
		game.addActor(new RockGuarder(-1400, -800));
		game.addActor(new SpecialShot(-900, -390, 0, 0));
		game.addActor(new SpecialShot(-1200, -390, 0, 0, 1));
		game.addActor(new SpecialShot(-1500, -390, 0, 0));
		game.addActor(new FishEnemy(-2300, -420, 0, 1));
		game.addActor(new FishEnemy(-2800, -420, 0));
		game.addActor(new SpecialShot(-3800, -390, 0, 0, 1));
		game.addActor(new SpecialShot(-4300, -390, 0, 0));
		// Missiles come in groups sharing one x and differing only in y. One pair at -4200, then
		// three at -15000 spaced 200 apart.
		game.addActor(new Missile(-4200, -500));
		game.addActor(new Missile(-4200, -1100));
		game.addActor(new EnergyItem(-7200, -1320));
		game.addActor(new SpecialShot(-6900, -690, 0, 0, 1));
		game.addActor(new SpecialShot(-7200, -690, 0, 0));
		game.addActor(new SpecialShot(-7500, -690, 0, 0, 1));
		game.addActor(new EnemyShooter(-8600, -360, 0));
		game.addActor(new EnemyShooter(-9100, -360, 0, 1));
		game.addActor(new RockGuarder(-9600, -600));
		game.addActor(new ArcShooter(-10000, -240));
		game.addActor(new FishEnemy(-10400, -240, 0, 1));
		game.addActor(new ArcShooter(-11200, -240));
		game.addActor(new FishEnemy(-12150, -480, 0, 1));
		game.addActor(new ArcShooter(-13050, -960));
		game.addActor(new EnemyShooter(-13950, -480, 0, 1));
		game.addActor(new Missile(-15000, -800));
		game.addActor(new Missile(-15000, -1000));
		game.addActor(new Missile(-15000, -1200));
		game.addActor(new ArcShooter(-16500, -420));
		game.addActor(new WaveEnemy(-17000, -420, 1, 1));
		game.addActor(new ArcShooter(-17300, -420));
		game.addActor(new WaveEnemy(-17700, -420, 1, 1));
		// This effect is added through the inherited helper, not game.addActor. The EnergyItem
		// added next shares its x, -18900, and lies 220 units away in y (-740 against -960).
		spawnEffectRing(-18900, -960, 1, 4, 300, 0.02);
		game.addActor(new EnergyItem(-18900, -740));
		game.addActor(new EnemyShooter(-19800, -360, 0, 1));
		game.addActor(new ArcShooter(-20400, -360));
		game.addActor(new EnemyShooter(-21000, -360, 0, 1));
		// These Missile calls pass a third argument, selecting a different overload from the
		// two-argument Missiles earlier.
		game.addActor(new Missile(-21700, -400, 1));
		game.addActor(new Missile(-21700, -1000, 1));
		game.addActor(new HomingMissile(-22200, 1));
		game.addActor(new DamageItem(-21900, -300));
		game.addActor(new ArcShooter(-22800, -780));
		game.addActor(new EnemyShooter(-23400, -540, 0, 1));
		game.addActor(new ArcShooter(-24000, -300));
		game.addActor(new SpecialShot(-24600, -330, 0, 0, 1));
		// The last line places a RockGuarder at -24000, after the SpecialShot at -24600.
		game.addActor(new RockGuarder(-24000, -550));
	}

}
