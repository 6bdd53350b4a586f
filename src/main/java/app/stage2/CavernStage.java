/*
 * Lays out a fixed cavern level: the constructor sets the horizontal bounds, and buildStage hands
 * a pack table to buildCollisionGrid before registering every enemy, item and effect ring at
 * hard-coded coordinates, through m0 or the inherited spawn helpers. Nothing is drawn at random,
 * so each build is identical. Calls are batched by kind rather than sorted by x, so their order
 * does not follow the route; every x used lies between -28200 and -1500, inside the bounds.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.enemy.AimingShooter;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.BiribiriEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class CavernStage extends StageScene {
	
	public CavernStage() {
		bounds = new int[]{-29000, 0};
	}

	/**
	 * The trailing argument of every placement except EnergyItem follows x bands: 64 from -1500 to
	 * -6500, 32 from -8700 to -15900, 64 from -16800 to -22700 and 32 from -24000 to -28200, so an
	 * object added later should take the value of the band its x falls in.
	 */
	@Override
	public void buildStage(SyncList sprite, SyncList mapSprite, GameHost m0) {

		// Entries are pairs, single values ({1200} and one {-28200}) or four-number entries. Each
		// group closed by {1200} opens with the pair that ended the previous group, e.g. {3,4}
		// ends the first group and starts the second. In every four-number entry the second and
		// third values add to 25, as in {4,2,23,3}, and the last value is always 3.
		int[][] packs = {
			{8,3},
			{3,4},{1200},
			{3,4},{3,6},{1200},
			{3,6},{3,3},{1200},
			{3,3},{2,8},{1200},
			{2,8},{3,4},{1200},
			{3,4},{2,7},{1200},
			{2,7},{2,10},{1200},
			{2,10},{3,4},{1200},
			{3,4},{3,2},{1200},				
			{3,2},{2,6},{1200},				
			{2,6},
			{-28200},
			{4,2,23,3},{3,3,22,3},
			{4,2,23,3},{3,4,21,3},
			{4,2,23,3},{2,5,20,3},{1200},
			{3,2,23,3},{3,3,22,3},
			{3,2,23,3},{3,3,22,3},
			{4,2,23,3},
			{3,4,21,3},{2,2,23,3},
			{2,4,21,3},							
			{1200},
			{4,2,23,3},{3,3,22,3},
			{5,4,21,3},{4,3,22,3},
			{4,2,23,3},
			{1200},
			{4,2,23,3},{4,3,22,3},
			{4,2,23,3},{4,3,22,3},
			{3,4,21,3},
		};
		buildCollisionGrid(sprite, packs, false);
		
		//敵、アイテムの配置
		m0.addObject(new SpecialShot(-1500, -1260, 0, 0, 64));
		m0.addObject(new SpecialShot(-1800, -1260, 0, 1, 64));
		m0.addObject(new SpecialShot(-2100, -1260, 0, 0, 64));

		m0.addObject(new SpecialShot(-2700, -1200, 0, 0, 64));
		m0.addObject(new SpecialShot(-3000, -1200, 0, 0, 64));

		// Two rows 150 apart, y -1260 and -1110, with x stepping 100 then 200 so the shots zigzag;
		// the fourth argument is 1 on the -1260 row and 0 on the -1110 row.
		m0.addObject(new SpecialShot(-3600, -1260, 0, 1, 64));
		m0.addObject(new SpecialShot(-3700, -1110, 0, 0, 64));
		m0.addObject(new SpecialShot(-3900, -1260, 0, 1, 64));
		m0.addObject(new SpecialShot(-4000, -1110, 0, 0, 64));
		m0.addObject(new SpecialShot(-4200, -1260, 0, 1, 64));
		m0.addObject(new SpecialShot(-4300, -1110, 0, 0, 64));

		m0.addObject(new SpecialShot(-4800, -1140, 0, 1, 64));
		m0.addObject(new SpecialShot(-5100, -1140, 0, 1, 64));
		m0.addObject(new SpecialShot(-4800, -990, 0, 1, 64));
		m0.addObject(new SpecialShot(-5100, -990, 0, 1, 64));

		m0.addObject(new SpecialShot(-5700, -1260, 0, 1, 64));
		m0.addObject(new SpecialShot(-5800, -1110, 0, 1, 64));
		m0.addObject(new SpecialShot(-6000, -1260, 0, 1, 64));
		m0.addObject(new SpecialShot(-6100, -1110, 0, 1, 64));
		m0.addObject(new SpecialShot(-6300, -1260, 0, 1, 64));
		m0.addObject(new SpecialShot(-6400, -1110, 0, 1, 64));
		
		m0.addObject(new AimingShooter(-1800, -500, 64));
		m0.addObject(new AimingShooter(-2300, -800, 64));
		m0.addObject(new AimingShooter(-2800, -600, 64));
		
		spawnCircle(-3100, -400, 64, 3);
		spawnCircle(-3500, -400, 64, 4);

		m0.addObject(new AimingShooter(-4200, -900, 64));
		m0.addObject(new AimingShooter(-4700, -750, 64));
		m0.addObject(new AimingShooter(-5200, -600, 64));

		spawnCircle(-6100, -400, 64, 3);
		spawnCircle(-6500, -400, 64, 4);

		// Bats come in pairs 300 apart, alternating two BatEnemy with two Bat; neither constructor
		// takes a y, and BatEnemy's middle argument is 0 or 1.
		m0.addObject(new BatEnemy(-8700,1,32));
		m0.addObject(new BatEnemy(-9000,0,32));
		
		m0.addObject(new Bat(-9600,32));
		m0.addObject(new Bat(-9900,32));
		
		m0.addObject(new BatEnemy(-10500,0,32));
		m0.addObject(new BatEnemy(-10800,1,32));
		
		m0.addObject(new Bat(-11400,32));
		m0.addObject(new Bat(-11700,32));

		m0.addObject(new BatEnemy(-12600,1,32));
		m0.addObject(new BatEnemy(-12900,1,32));
		
		m0.addObject(new Bat(-13600,32));
		m0.addObject(new Bat(-13800,32));
		
		m0.addObject(new BatEnemy(-14400,1,32));
		m0.addObject(new Bat(-15000,32));

		// The ring and the EnergyItem share the point (-9300, -450).
		spawnEffectRing(-9300, -450, 32, 4, 200., 0.05);
		m0.addObject(new EnergyItem(-9300, -450));

		m0.addObject(new BiribiriEnemy(-9300, -1100, 32));
		m0.addObject(new BiribiriEnemy(-9600, -800, 32));
		m0.addObject(new BiribiriEnemy(-10200, -1000, 32));
		m0.addObject(new BiribiriEnemy(-10500, -700, 32));

		spawnCircle(-11800, -700, 32, 3);
		spawnCircle(-11800, -300, 32, 3);
		spawnCircle(-12200, -700, 32, 4);
		spawnCircle(-12200, -300, 32, 4);

		m0.addObject(new BiribiriEnemy(-13500, -1100, 32));
		m0.addObject(new BiribiriEnemy(-13800, -800, 32));

		// Three cannons stacked in one column at x -14700, 300 apart in y.
		m0.addObject(new CannonBossEnemy(-14700, -900, 32));
		m0.addObject(new CannonBossEnemy(-14700, -600, 32));
		m0.addObject(new CannonBossEnemy(-14700, -300, 32));

		m0.addObject(new EnergyItem(-15900, -1300));
		
		m0.addObject(new SpecialShot(-16800, -1260, 0, 1, 64));

		m0.addObject(new Bat(-17100,64));

		m0.addObject(new SpecialShot(-17400, -1260, 0, 1, 64));

		m0.addObject(new BatEnemy(-18000,1,64));
		m0.addObject(new BatEnemy(-18300,0,64));
		
		m0.addObject(new SpecialShot(-18900, -1140, 0, 0, 64));
		m0.addObject(new SpecialShot(-19200, -1140, 0, 1, 64));
		
		m0.addObject(new Bat(-19800,64));
		
		m0.addObject(new BatEnemy(-20400,1,64));
		m0.addObject(new BatEnemy(-21000,0,64));

		m0.addObject(new SpecialShot(-21600, -1260, 0, 1, 64));

		m0.addObject(new Bat(-21900,64));
		m0.addObject(new SpecialShot(-22200, -1260, 0, 1, 64));

		spawnCircle(-17200, -400, 64, 4);
		spawnCircle(-17600, -400, 64, 4);

		m0.addObject(new BiribiriEnemy(-18300, -1100, 64));
		m0.addObject(new BiribiriEnemy(-18600, -900, 64));
		m0.addObject(new AimingShooter(-18900, -1000, 64));

		// Two columns at y -300, -500 and -700 whose last spawnCircle argument runs 3, 4, 5 at
		// -19600 and 5, 4, 3 at -20000, mirroring each other.
		spawnCircle(-19600, -300, 64, 3);
		spawnCircle(-19600, -500, 64, 4);
		spawnCircle(-19600, -700, 64, 5);

		spawnCircle(-20000, -300, 64, 5);
		spawnCircle(-20000, -500, 64, 4);
		spawnCircle(-20000, -700, 64, 3);

		m0.addObject(new AimingShooter(-21300, -1100, 64));
		m0.addObject(new BiribiriEnemy(-21600, -900, 64));
		m0.addObject(new AimingShooter(-21900, -700, 64));

		spawnCircle(-22300, -400, 64, 4);
		spawnCircle(-22700, -400, 64, 4);

		m0.addObject(new SpecialShot(-24000, -1260, 0, 1, 32));
		m0.addObject(new Bat(-24300,32));
		m0.addObject(new SpecialShot(-24600, -1260, 0, 1, 32));

		m0.addObject(new SpecialShot(-25200, -1200, 0, 1, 32));
		m0.addObject(new SpecialShot(-25500, -1200, 0, 1, 32));

		m0.addObject(new SpecialShot(-26400, -1260, 0, 0, 32));
		m0.addObject(new SpecialShot(-26400, -1110, 0, 1, 32));
		m0.addObject(new Bat(-26700,32));
		m0.addObject(new SpecialShot(-27000, -1260, 0, 0, 32));
		m0.addObject(new SpecialShot(-27000, -1110, 0, 1, 32));

		// These nine calls form a 3×3 grid over x -27600, -27900, -28200 and y -1200, -1050, -900;
		// the fourth argument makes a checkerboard, 1,0,1 on the outer rows and 0,1,0 on the
		// middle one.
		m0.addObject(new SpecialShot(-27600, -1200, 0, 1, 32));
		m0.addObject(new SpecialShot(-27900, -1200, 0, 0, 32));
		m0.addObject(new SpecialShot(-28200, -1200, 0, 1, 32));

		m0.addObject(new SpecialShot(-27600, -1050, 0, 0, 32));
		m0.addObject(new SpecialShot(-27900, -1050, 0, 1, 32));
		m0.addObject(new SpecialShot(-28200, -1050, 0, 0, 32));

		m0.addObject(new SpecialShot(-27600, -900, 0, 1, 32));
		m0.addObject(new SpecialShot(-27900, -900, 0, 0, 32));
		m0.addObject(new SpecialShot(-28200, -900, 0, 1, 32));

		m0.addObject(new BiribiriEnemy(-24000, -1100, 32));
		m0.addObject(new BiribiriEnemy(-24400, -800, 32));
		m0.addObject(new BiribiriEnemy(-24000, -500, 32));

		m0.addObject(new CannonBossEnemy(-24900, -700, 32));
		m0.addObject(new CannonBossEnemy(-25500, -600, 32));
		m0.addObject(new CannonBossEnemy(-26100, -700, 32));

		spawnCircle(-25300, -400, 32, 4);
		spawnCircle(-25700, -400, 32, 4);

		m0.addObject(new AimingShooter(-26100, -1100, 32));
		m0.addObject(new AimingShooter(-26500, -800, 32));
		m0.addObject(new AimingShooter(-26100, -500, 32));

		// Final call, at the same x as the last shot column, with 7 where the earlier ring at
		// -9300 passes 4.
		spawnEffectRing(-28200, -400, 32, 7, 200., 0.05);
	}
}
