/*
 * Builds a long story stage spanning -26000 to 0. Seventeen wall rows go to buildCollisionGrid,
 * then buildStage places enemy groups at fixed coordinates and finally a VikingBoss. The boss is
 * assigned to mineView in the same expression that adds it to the scene.
 */
package app.stage3;

import app.base.StageScene;
import app.boss.VikingBoss;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.HomingMissile;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LongStage extends StageScene {
	public LongStage() {
		groundLimitY = -200;
		stageOffsetY = MODE_INTRO;
		bounds = new int[] {-26000, 0};
		setPhase(MODE_STORY);
	}
	
		
	@Override
	public void buildStage(SyncList walls, SyncList entities, GameHost scene) {
		// Single-number rows (1200 or 900) alternate with the two-number rows, and
		// buildCollisionGrid receives both shapes in the order listed.
		buildCollisionGrid(walls, new int[][]{
			{9, 3},
			{1200},
			{7, 4},
			{7, 3},
			{900},
			{4, 5},
			{900},
			{7, 6},
			{900},
			{7, 3},
			{900},
			{4, 10},
			{900},
			{8, 4},
			{6, 2},
			{6, 8},
			{7, 2},
		},
		false);
		// spawnBurst and spawnCircle take no scene argument, so their groups are added by
		// StageScene rather than by scene.addSprite calls here.
		spawnBurst(-2700.0, -700.0, 0, 3);
		// FloatingEnemy sets are spaced 300 apart: three high at y -1400, then three low at y
		// -600.
		scene.addSprite(new FloatingEnemy(-3900.0, -1400.0, 0));
		scene.addSprite(new FloatingEnemy(-4200.0, -1400.0, 0));
		scene.addSprite(new FloatingEnemy(-4500.0, -1400.0, 0));
		scene.addSprite(new FloatingEnemy(-5500.0, -600.0, 0));
		scene.addSprite(new FloatingEnemy(-5800.0, -600.0, 0));
		scene.addSprite(new FloatingEnemy(-6100.0, -600.0, 0));
		
		spawnBurst(-8700.0, -900.0, 0, 3);
		scene.addSprite(new SpecialShot(-9900.0, -600.0, 0, 0));
		scene.addSprite(new SpecialShot(-10200.0, -600.0, 0, 0));
		scene.addSprite(new SpecialShot(-10500.0, -600.0, 0, 0));
		
		scene.addSprite(new SpecialShot(-11500.0, -1400.0, 0, 0));
		scene.addSprite(new SpecialShot(-11800.0, -1400.0, 0, 0));
		scene.addSprite(new SpecialShot(-12100.0, -1400.0, 0, 0));
		scene.addSprite(new SpecialShot(-12400.0, -1400.0, 0, 0));
		
		spawnCircle(-14700.0, -500.0, 0, 3);
		scene.addSprite(new EnemyShooter(-15100.0, -240.0, 0, 1));
		scene.addSprite(new EnemyShooter(-16000.0, 0.0, 0));
		scene.addSprite(new WaveEnemy(-17100.0, -660.0, 1));
		// HomingMissile takes only an x coordinate, unlike the other enemies placed here.
		scene.addSprite(new HomingMissile(-18200.0));
		scene.addSprite(new EnemyShooter(-19200.0, -300.0, 0));
		scene.addSprite(new EnemyShooter(-19800.0, -300.0, 0, 1));
		scene.addSprite(new EnemyShooter(-20400.0, -300.0, 0));
		
		// The last stretch, from -21500 to -25000, uses SpecialShot with a third argument of 1,
		// where earlier shots pass 0.
		scene.addSprite(new SpecialShot(-21500.0, -1300.0, 1, 0));
		scene.addSprite(new SpecialShot(-21800.0, -1400.0, 1, 0));
		scene.addSprite(new SpecialShot(-22100.0, -1300.0, 1, 0));
		scene.addSprite(new HomingMissile(-22000.0));
		scene.addSprite(new WaveEnemy(-23400.0, -660.0, 1, 1));
		scene.addSprite(new WaveEnemy(-24000.0, -660.0, 1));
		scene.addSprite(new SpecialShot(-23400.0, -1300.0, 1, 0));
		scene.addSprite(new SpecialShot(-23800.0, -1300.0, 1, 0));
		scene.addSprite(new SpecialShot(-24200.0, -1400.0, 1, 0, 1));
		scene.addSprite(new SpecialShot(-24600.0, -1300.0, 1, 0));
		scene.addSprite(new SpecialShot(-25000.0, -1300.0, 1, 0));
		// The boss stands at x -1100, near the 0 end of the bounds and far from the -25000 end
		// where the last groups sit.
		scene.addSprite(mineView = new VikingBoss(-1100.0, -280.0, false));
		
	}

}
