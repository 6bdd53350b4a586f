/*
 * Builds a long scrolling stage from fixed data. The constructor sets the horizontal extent.
 * buildStage then hands a table of small integer rows to the inherited buildCollisionGrid and adds
 * every pickup and enemy with hard-coded coordinates through game.addActor. Nothing here depends
 * on runtime input, so changing the layout means editing these literals.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.HomingMissile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LevelFour extends StageScene
{
	public LevelFour()
	{
		// The span runs from -26000 (-26 * 1000) to 0. Every actor added below has an x inside it,
		// the farthest being the RockGuarder at -23600.
		int bounds[] = { -26 * 1000, 0 };
		this.bounds = bounds;
	}

	@Override
	public void buildStage(SyncList gridLayer, SyncList auxLayer, GameHost game)
	{
		// Eight rows of two values each, passed with false as the last argument. This stage uses
		// no single-value or four-value rows.
		int[][] initDatas = {
        /*1*/
			{11,3},{10,2},{13,5},{13,2},{14,6},
			{13,2},{10,4},{6,6},};
		buildCollisionGrid(gridLayer, initDatas, false);

		// Pickups come first, clustered near the start at x -200 and -500, ahead of any enemy.
		game.addActor(new EnergyItem(-200 , -1300));
		game.addActor(new DamageItem(-200, -1050));
		game.addActor(new EnergyItem(-200 , -800));
		game.addActor(new EnergyItem(-500 , -1300));

		// Enemies are grouped roughly by kind rather than sorted by x. For example, the
		// RockGuarder at -7200 is added before the WaveEnemy at -6000. A new actor can therefore
		// go anywhere in the list, but its position comes only from its own coordinates.
		game.addActor(new RockGuarder(-900, -800));
		game.addActor(new ArcShooter(-900, -240, 1));
		// The extra trailing argument selects a different constructor overload from the
		// four-argument SpecialShot calls further down.
		game.addActor(new SpecialShot(-1200,-390,0,0,1));
		game.addActor(new ArcShooter(-1800, -240, 1));
		game.addActor(new WaveEnemy(-2200, -240, 1, 1));
		game.addActor(new BatEnemy(-3300, 1, 1));
		game.addActor(new BatEnemy(-3600, 0, 1));
		game.addActor(new BatEnemy(-4300, 1, 1));
		game.addActor(new BatEnemy(-5100, 1, 1));
		game.addActor(new ArcShooter(-3000, -180));
		game.addActor(new WaveEnemy(-3500, -180, 1));
		game.addActor(new WaveEnemy(-3800, -180, 1));
		game.addActor(new SpecialShot(-4800, -330, 0, 0));
		game.addActor(new SpecialShot(-5100, -330, 0, 0));
		game.addActor(new ArcShooter(-5400, -180));
		game.addActor(new RockGuarder(-7200, -700));
		game.addActor(new WaveEnemy(-6000, -360, 1, 1));
		game.addActor(new WaveEnemy(-6500, -360, 1, 1));
		game.addActor(new WaveEnemy(-6800, -360, 1, 1));
		game.addActor(new ArcShooter(-7600, -360, 1));
		game.addActor(new WaveEnemy(-7900, -360, 1, 1));
		// HomingMissile takes an x and a flag but no y, unlike most other enemies here.
		game.addActor(new HomingMissile(-8000, 1));
		game.addActor(new WaveEnemy(-8500, -360, 1, 1));
		game.addActor(new WaveEnemy(-8900, -360, 1, 1));
		game.addActor(new ArcShooter(-9300, -360, 1));
		game.addActor(new RockGuarder(-11500, -500, 1));
		game.addActor(new ArcShooter(-10000, -180));
		game.addActor(new SpecialShot(-10300, -330, 0, 0));
		game.addActor(new SpecialShot(-10600, -330, 0, 0));
		game.addActor(new ArcShooter(-11000, -180));
		game.addActor(new ArcShooter(-11500, -180));
		game.addActor(new ArcShooter(-12400, -180));
		game.addActor(new SpecialShot(-12700, -330, 0, 0));
		game.addActor(new SpecialShot(-13000, -330, 0, 0));
		game.addActor(new BatEnemy(-14000, 1));
		game.addActor(new BatEnemy(-14300, 0));
		game.addActor(new BatEnemy(-15300, 0));
		game.addActor(new BatEnemy(-15600, 1));
		game.addActor(new BatEnemy(-15900, 1));
		game.addActor(new BatEnemy(-16900, 1));
		game.addActor(new WaveEnemy(-14500, -420, 1, 1));
		game.addActor(new WaveEnemy(-15100, -420, 1, 1));
		game.addActor(new WaveEnemy(-16300, -420, 1, 1));
		game.addActor(new WaveEnemy(-16900, -420, 1, 1));
		// Four HomingMissiles spread from -18700 to -20700, the densest missile group in the
		// stage.
		game.addActor(new HomingMissile(-18700, 1 ));
		game.addActor(new HomingMissile(-19700, 1 ));
		game.addActor(new HomingMissile(-20200, 1 ));
		game.addActor(new HomingMissile(-20700, 1 ));
		game.addActor(new ArcShooter(-18200, -180));
		game.addActor(new ArcShooter(-18500, -180));
		game.addActor(new SpecialShot(-19300, -330, 0, 0));
		game.addActor(new SpecialShot(-19600, -330, 0, 0));
		game.addActor(new SpecialShot(-19900, -330, 0, 0));
		// The closing section is two RockGuarders and four ArcShooters between -21900 and -23600.
		// That leaves 2400 units before the -26000 bound.
		game.addActor(new RockGuarder(-22600, -600));
		game.addActor(new RockGuarder(-23600, -500));
		game.addActor(new ArcShooter(-21900, -300, 1));
		game.addActor(new ArcShooter(-22300, -300, 1));
		game.addActor(new ArcShooter(-22600, -300, 1));
		game.addActor(new ArcShooter(-23200, -300, 1));
	}

}
