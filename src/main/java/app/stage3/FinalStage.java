/*
 * Builds a long stage spanning x from -26000 to 0 by passing thirteen wall rows to
 * buildCollisionGrid and then placing a fixed, scripted set of enemies and items at hand-chosen
 * coordinates. Nothing is spawned at run time in this class. Every sprite is added once inside
 * buildStage, either through the host scene or through spawnCircle for the grouped ones.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class FinalStage extends StageScene {
	public FinalStage() {
		// The left edge comes first and the right edge second, so every placement below lies
		// between -26000 and 0.
		bounds = new int[] {-26000, 0};
	}
	
	@Override
	public void buildStage(SyncList walls, SyncList entities, GameHost scene) {
		buildCollisionGrid(walls, new int[][]{
			{10, 3},
			{5, 4},
			{5, 3},
			{5, 6},
			{7, 2},
			{8, 5},
			{10, 3},
			{8, 4},
			{5, 3},
			{6, 5},
			{8, 3},
			{5, 5},
			{6, 3},
		},
		false);
		// The first group is four SpecialShot sprites at the same height, spaced 300 apart from
		// -2700 to -3600.
		scene.addSprite(new SpecialShot(-2700.0, -450.0, 0, 0));
		scene.addSprite(new SpecialShot(-3000.0, -450.0, 0, 0));
		scene.addSprite(new SpecialShot(-3300.0, -450.0, 0, 0));
		scene.addSprite(new SpecialShot(-3600.0, -450.0, 0, 0));
		
		scene.addSprite(new BatEnemy(-3200.0, 0));
		scene.addSprite(new FloatingEnemy(-3600.0, -1400.0, 0));
		
		// From here, groups pair a spawnCircle or a row of ground shooters with a BatEnemy at y 0
		// and a FloatingEnemy at y -1400, and the pattern repeats further along the stage.
		spawnCircle(-4200.0, -370.0, 0, 4);
		scene.addSprite(new BatEnemy(-4000.0, 0));
		scene.addSprite(new FloatingEnemy(-4400.0, -1400.0, 0, 1));
		
		scene.addSprite(new EnemyShooter(-5700.0, -420.0, 0, 1));
		scene.addSprite(new EnemyShooter(-6100.0, -420.0, 0));
		scene.addSprite(new EnemyShooter(-6500.0, -420.0, 0, 1));
		
		scene.addSprite(new BatEnemy(-6000.0, 0));
		scene.addSprite(new FloatingEnemy(-6300.0, -1400.0, 0));
		scene.addSprite(new WaveEnemy(-7600.0, -180.0, 0));
		scene.addSprite(new WaveEnemy(-8000.0, -180.0, 0, 1));
		scene.addSprite(new WaveEnemy(-8400.0, -180.0, 0));
		
		scene.addSprite(new BatEnemy(-8000.0, 0));
		scene.addSprite(new FloatingEnemy(-8200.0, -1400.0, 0));
		
		// EnergyItem pickups appear only twice, at -10200 and -17500, each set between enemy
		// groups.
		scene.addSprite(new EnergyItem(-10200.0, -460.0));
		spawnCircle(-12400.0, -370.0, 1, 3);
		
		spawnCircle(-13400.0, -370.0, 1, 3);
		scene.addSprite(new BatEnemy(-12000.0, 0));
		scene.addSprite(new SpecialShot(-12500.0, -1400.0, 0, 0));
		
		scene.addSprite(new EnemyShooter(-15200.0, -300.0, 0, 1));
		scene.addSprite(new WaveEnemy(-15600.0, -300.0, 0, 1));
		scene.addSprite(new EnemyShooter(-16000.0, -300.0, 0, 1));
		scene.addSprite(new BatEnemy(-14800.0, 0));
		scene.addSprite(new SpecialShot(-15200.0, -1400.0, 0, 0, 1));
		
		scene.addSprite(new EnemyShooter(-17400.0, -240.0, 0));
		scene.addSprite(new EnemyShooter(-17900.0, -240.0, 0));
		scene.addSprite(new SpecialShot(-17000.0, -1400.0, 0, 0));
		scene.addSprite(new EnergyItem(-17500.0, -460.0));
		
		// From -20400 to -22200, SpecialShot and FloatingEnemy alternate every 300 units at y
		// -390, and the last two of the run take the extra trailing argument 1.
		scene.addSprite(new SpecialShot(-20400.0, -390.0, 0, 0));
		scene.addSprite(new FloatingEnemy(-20700.0, -390.0, 0));
		scene.addSprite(new SpecialShot(-21000.0, -390.0, 0, 0));
		scene.addSprite(new FloatingEnemy(-21300.0, -390.0, 0));
		scene.addSprite(new SpecialShot(-21600.0, -390.0, 0, 0));
		scene.addSprite(new FloatingEnemy(-21900.0, -390.0, 0, 1));
		scene.addSprite(new SpecialShot(-22200.0, -390.0, 0, 0, 1));
		
		scene.addSprite(new BatEnemy(-20000.0, 0));
		scene.addSprite(new FloatingEnemy(-20300.0, -1400.0, 0));
		// The two BatEnemy sprites at -23000 and -23600 are the furthest placements, and they
		// still sit inside the -26000 left bound.
		scene.addSprite(new BatEnemy(-23000.0, 0));
		scene.addSprite(new BatEnemy(-23600.0, 0));
	}

}
