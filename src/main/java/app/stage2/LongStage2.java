/*
 * Lays out a long scripted stage over x 0 to -29000. buildStage first builds the collision grid,
 * then places fixed enemy waves and energy items from about -1200 out to -28900, and finally adds
 * the SnakeLadyBoss near the start. Waves are added section by section rather than sorted by x, so
 * some later calls place enemies back toward the start. The constructor sets the same ground limit
 * as the short stages, but the story phase instead of the tutorial one.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.HomingMissile;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import app.enemy.Missile;
import app.boss.SnakeLadyBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LongStage2 extends StageScene {

	public LongStage2() {
		groundLimitY = -200;

		stageOffsetY = MODE_INTRO;
		bounds = new int[]{-29000, 0};
		setPhase(MODE_STORY);
	}

    @Override
    public void buildStage(SyncList list, SyncList mapBlockList, GameHost scene) {
    	// Rows are read in order and mix one, two and four numbers, as in the other grid-based
    	// stages.
    	buildCollisionGrid(list, new int[][]{
    		{6, 3}, {600},
    		{4, 4}, {6, 2},
    		{6, 4}, {1200}, 
    		{1, 15}, {1300}, 
    		{4, 2}, {4, 4}, 
    		{4, 2}, {1200}, 
    		{6, 2}, {1200}, 
    		{1, 15}, {900},
    		{7, 3}, {5, 4}, 
    		{300}, {6, 3}, 
    		{1200}, {1, 18}, 
    		{900}, 
    		{4, 3, 13, 1}, {4, 3},
    		{900}, 
    		{3, 7},
    	}, false);

    	// The third argument takes 0 or 64, the same two values many single enemies get as their
    	// last argument. Across these three groups x steps by 900 while y steps -900, -1100,
    	// -1300.
    	spawnBurst(-1200, -900, 0, 6);
    	spawnBurst(-2100, -1100, 64, 4);
    	spawnCircle(-3000, -1300, 0, 6);

    	scene.addCharacter(new EnemyShooter(-2700, -300, 0));	//EnemyShooter
    	scene.addCharacter(new SwayingCaneEnemy(-3500,-180, 0));
    	scene.addCharacter(new SwayingCaneEnemy(-3900,-180, 0, 64));
    	scene.addCharacter(new SwayingCaneEnemy(-4300,-180, 0));

    	spawnBurst(-5000, -900, 64, 6);
    	spawnBurst(-5900, -1100, 0, 4);
    	spawnCircle(-6800, -1300, 64, 4);

    	scene.addCharacter(new HeavyShotEnemy(-5400, -300, 0));
    	scene.addCharacter(new HeavyShotEnemy(-6000, -300, 0));

    	// Three missiles share x -8100 at heights -300, -900 and -1300, with an energy item 300
    	// further out.
    	scene.addCharacter(new Missile(-8100, -300));
    	scene.addCharacter(new Missile(-8100, -900, 64));
    	scene.addCharacter(new Missile(-8100, -1300, 64));
    	scene.addCharacter(new EnergyItem(-8400, -300));
    	scene.addCharacter(new MultiShotEnemy(-9700, -700, 1));
    	scene.addCharacter(new HeavyShotEnemy(-10000, -180, 0));	//HeavyShotEnemy

    	spawnCircle(-11200, -1300, 64, 4);
    	scene.addCharacter(new SwayingCaneEnemy(-11000,-300, 0, 64));
    	scene.addCharacter(new SwayingCaneEnemy(-11400,-300, 0));
    	scene.addCharacter(new MultiShotEnemy(-12400, -700, 1, 64));
    	scene.addCharacter(new HeavyShotEnemy(-12100, -180, 0));
    	scene.addCharacter(new HeavyShotEnemy(-12700, -180, 0));

    	spawnCircle(-13800, -1100, 0, 4);
    	spawnCircle(-14700, -1300, 64, 4);
    	spawnCircle(-15600, -900, 0, 4);

    	scene.addCharacter(new HeavyShotEnemy(-14700, -180, 0));
    	scene.addCharacter(new HeavyShotEnemy(-15300, -180, 0));
    	scene.addCharacter(new SwayingCaneEnemy(-15700,-180, 0, 64));

    	scene.addCharacter(new HomingMissile(-17400, 64));
    	scene.addCharacter(new HomingMissile(-17800));
    	scene.addCharacter(new EnergyItem(-17950, -300));

    	scene.addCharacter(new WaveEnemy(-18700, -240, 1, 64));
    	scene.addCharacter(new SwayingCaneEnemy(-19100,-240, 0, 64));
    	scene.addCharacter(new HeavyShotEnemy(-19500, -240, 0));
    	scene.addCharacter(new SwayingCaneEnemy(-19900,-240, 0));
    	scene.addCharacter(new WaveEnemy(-20200, -240, 1));

		scene.addCharacter(new HeavyShotEnemy(-20800, -300, 0));
		scene.addCharacter(new HeavyShotEnemy(-21100, -300, 0));
		scene.addCharacter(new HeavyShotEnemy(-21600, -300, 0));

    	// These circles jump back to -19000 after enemies out to -21600 were already placed, and y
    	// again steps -900, -1100, -1300.
    	spawnCircle(-19000, -900, 64, 3);
    	spawnCircle(-20000, -1100, 0, 4);
    	spawnCircle(-21000, -1300, 64, 5);
    	scene.addCharacter(new RockGuarder(-22000, -900, 64));

    	spawnCircle(-23000, -1300, 64, 5);
    	spawnCircle(-24000, -900, 64, 3);

		scene.addCharacter(new HeavyShotEnemy(-22800, -240, 0));
		scene.addCharacter(new SwayingCaneEnemy(-23200,-240, 0, 64));
		scene.addCharacter(new HeavyShotEnemy(-23600, -240, 0));

    	scene.addCharacter(new EnergyItem(-26050, -300));
    	// This SwayingCaneEnemy sits at y -1020, far from the -180 to -480 range used by the
    	// others.
    	scene.addCharacter(new SwayingCaneEnemy(-27100,-1020, 0, 64));
		scene.addCharacter(new HeavyShotEnemy(-26900, -240, 0));
		scene.addCharacter(new SwayingCaneEnemy(-27300,-240, 0, 64));
    	spawnCircle(-27100, -1300, 64, 5);

    	scene.addCharacter(new SwayingCaneEnemy(-28900,-480, 0, 64));

    	// The boss is added last, at x -1100 near the stage start, and is also stored in the
    	// inherited mineView field.
    	scene.addCharacter(mineView = new SnakeLadyBoss(-1100, -280, false));

	}

}
