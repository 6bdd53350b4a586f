/*
 * Sets up the second boss stage. The constructor fixes the stage's horizontal extent at -29000 to
 * 0 and its starting modes, and buildStage fills the level once. buildStage first hands a table of
 * integer rows to buildCollisionGrid and places a circle group through spawnCircle. It then adds
 * every enemy and item to the supplied GameHost at fixed coordinates. The boss is added last and
 * kept in mineView. Every x coordinate used lies inside the bounds, running from -600 out to
 * -28200.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.BossCharacter;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy2;
import app.enemy.FloatingEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.PatternShooter;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossStage2 extends StageScene {
	public BossStage2() {
		// All four fields set here are inherited from StageScene, and the values are fixed, so
		// every instance of this stage starts with the same settings.
		groundLimitY = -200;
		stageOffsetY = StageScene.MODE_INTRO;
		// bounds is {left, right}; ClockHuntStage2 reads bounds[0] as the low x limit and
		// bounds[1] as the high one, and every x placed in buildStage falls between -29000 and 0.
		bounds = new int[] { -29000, 0 };
		setPhase(StageScene.MODE_STORY);
	}

	@Override
	public void buildStage(SyncList i_enemyList, SyncList i_stageList, GameHost i_itemList) {
		// The three empty arrays sit in the table as zero-length rows at fixed positions, so the
		// rows after them keep their indices; dropping them would shift every later row.
		int[] nbData1 = new int[] {};
		int[] nbData2 = new int[] {};
		int[] nbData3 = new int[] {};
		// Rows have length 0, 1, 2 or 4, with single-value rows such as 1200, -7500, 600 or -600
		// between the longer ones; trailing commas inside the literals add no elements.
		int[][] nbData = new int[][] { { 10, 3 }, { 1200 }, { 2, 19, }, { 19, 2, 17, 1, }, { 25, 2 },
				{ -7500 }, { 600 }, { 19, 2, 9, 2, }, { 2, 16, 9, 3 }, { 600 }
				, nbData1, { 2, 19, }, { 600 }, { 2, 18, 8, 3, }, { 600 }
				, { 2, 19, }, { 600 }, { 2, 18, 8, 3, }, { 600 }
				, nbData2, { 2, 18, 8, 3, }, { 2, 2, 16, 0, }
				, { 2, 2, 8, 0, }, { -600 }, { 9, 2 }, { -600 }
				, { 2, 2, 12, 3, }, { 2, 19, }
				, { 2, 2, 16, 0, }, { 2, 2, 8, 3, }, { 900 }, { 2, 2, 12, 3 }, nbData3
				, { 2, 19, 6, 3 }, { 18, 2, 6, 1 }, { 600 }, { 23, 2, 16, 1 },
		};

		// The table is a local, so buildCollisionGrid is its only reader in this class, and it
		// must run before the entities below are added.
		buildCollisionGrid(i_enemyList, nbData,false);
		spawnCircle(-600, -1100, 0, 4);
		// The two FishEnemy2 differ in x and in the extra trailing argument on the second, which
		// selects the other constructor overload.
		i_itemList.addEntity(new FishEnemy2(-1500, -240, 0));
		i_itemList.addEntity(new FishEnemy2(-1700, -240, 0,1));
		// The row at y -1400 repeats a group of five at 300 spacing, for example -4200, -4500,
		// -4800, -5100, -5400, then a 900 gap to the next group at -6300. SpecialShot takes the
		// ends and the middle, FloatingEnemy fills the gaps between them, and only the end
		// SpecialShots take the trailing 1.
		i_itemList.addEntity(new SpecialShot(-4200, -1400, 0, 0, 1));
		i_itemList.addEntity(new FloatingEnemy(-4500, -1400, 0));
		i_itemList.addEntity(new SpecialShot(-4800, -1400, 0, 0));
		i_itemList.addEntity(new FloatingEnemy(-5100, -1400, 0));
		i_itemList.addEntity(new SpecialShot(-5400, -1400, 0, 0, 1));
		i_itemList.addEntity(new SpecialShot(-6300, -1400, 0, 0, 1));
		i_itemList.addEntity(new FloatingEnemy(-6600, -1400, 0));
		i_itemList.addEntity(new SpecialShot(-6900, -1400, 0, 0));
		i_itemList.addEntity(new FloatingEnemy(-7200, -1400, 0));
		i_itemList.addEntity(new SpecialShot(-7500, -1400, 0, 0, 1));
		i_itemList.addEntity(new SpecialShot(-8400, -1400, 0, 0, 1));
		i_itemList.addEntity(new FloatingEnemy(-8700, -1400, 0));
		i_itemList.addEntity(new SpecialShot(-9000, -1400, 0, 0));
		i_itemList.addEntity(new FloatingEnemy(-9300, -1400, 0));
		i_itemList.addEntity(new SpecialShot(-9600, -1400, 0, 0, 1));
		i_itemList.addEntity(new DamageItem(-10200, -1000));
		// The MultiShotEnemy row at y -850 is listed right to left. Its groups -9600 to -8400 and
		// -7500 to -6300 match the y -1400 groups, but the last runs -5700 to -4500, 300 to the
		// left of -5400 to -4200.
		i_itemList.addEntity(new MultiShotEnemy(-9600, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-9300, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-9000, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-8700, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-8400, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-7500, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-7200, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-6900, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-6600, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-6300, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-5700, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-5400, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-5100, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-4800, -850, 0));
		i_itemList.addEntity(new MultiShotEnemy(-4500, -850, 0));
		i_itemList.addEntity(new EnergyItem(-4300, -600));
		// At y -450 the five-wide pattern recurs in groups spanning -5100 to -6300, -7200 to -8400
		// and -9300 to -10500, with the trailing 1 only on each group's two ends.
		i_itemList.addEntity(new SpecialShot(-5100, -450, 0, 0, 1));
		i_itemList.addEntity(new SpecialShot(-5400, -450, 0, 0));
		i_itemList.addEntity(new SpecialShot(-5700, -450, 0, 0));
		i_itemList.addEntity(new SpecialShot(-6000, -450, 0, 0));
		i_itemList.addEntity(new SpecialShot(-6300, -450, 0, 0, 1));
		i_itemList.addEntity(new SpecialShot(-7200, -450, 0, 0, 1));
		i_itemList.addEntity(new SpecialShot(-7500, -450, 0, 0));
		i_itemList.addEntity(new SpecialShot(-7800, -450, 0, 0));
		i_itemList.addEntity(new SpecialShot(-8100, -450, 0, 0));
		i_itemList.addEntity(new SpecialShot(-8400, -450, 0, 0, 1));
		i_itemList.addEntity(new SpecialShot(-9300, -450, 0, 0, 1));
		i_itemList.addEntity(new SpecialShot(-9600, -450, 0, 0));
		i_itemList.addEntity(new SpecialShot(-9900, -450, 0, 0));
		i_itemList.addEntity(new SpecialShot(-10200, -450, 0, 0));
		i_itemList.addEntity(new SpecialShot(-10500, -450, 0, 0, 1));
		// From here, columns of three MultiShotEnemy at y -600, -800 and -1000 stand every 1200 in
		// x, at -11400, -12600, -13800 and -15000, each column followed by a PatternShooter pair
		// in which the second takes the extra 1.
		i_itemList.addEntity(new MultiShotEnemy(-11400, -600, 0));
		i_itemList.addEntity(new MultiShotEnemy(-11400, -800, 0));
		i_itemList.addEntity(new MultiShotEnemy(-11400, -1000, 0));
		i_itemList.addEntity(new PatternShooter(-11500, -1300, 0));
		i_itemList.addEntity(new PatternShooter(-12500, -1400, 0,1));
		i_itemList.addEntity(new MultiShotEnemy(-12600, -1000, 0));
		i_itemList.addEntity(new MultiShotEnemy(-12600, -800, 0));
		i_itemList.addEntity(new MultiShotEnemy(-12600, -600, 0));
		i_itemList.addEntity(new PatternShooter(-12900, -400, 0));
		i_itemList.addEntity(new PatternShooter(-13200, -400, 0,1));
		i_itemList.addEntity(new MultiShotEnemy(-13800, -1000, 0));
		i_itemList.addEntity(new MultiShotEnemy(-13800, -800, 0));
		i_itemList.addEntity(new MultiShotEnemy(-13800, -600, 0));
		i_itemList.addEntity(new PatternShooter(-13900, -1300, 0));
		i_itemList.addEntity(new PatternShooter(-14900, -1400, 0,1));
		i_itemList.addEntity(new MultiShotEnemy(-15000, -1000, 0));
		i_itemList.addEntity(new MultiShotEnemy(-15000, -800, 0));
		i_itemList.addEntity(new MultiShotEnemy(-15000, -600, 0));
		i_itemList.addEntity(new PatternShooter(-15300, -400, 0));
		i_itemList.addEntity(new PatternShooter(-15900, -400, 0,1));
		// Four DamageItem and two EnergyItem between x -15950 and -16450 close this section.
		i_itemList.addEntity(new DamageItem(-15950, -700));
		i_itemList.addEntity(new DamageItem(-16050, -700));
		i_itemList.addEntity(new DamageItem(-16450, -1000));
		i_itemList.addEntity(new DamageItem(-16350, -1000));
		i_itemList.addEntity(new EnergyItem(-16050, -1300));
		i_itemList.addEntity(new EnergyItem(-16350, -1300));
		// These EnemyShooter take a third argument of 1; the three at -20100 and -21600 further
		// down add a fourth argument.
		i_itemList.addEntity(new EnemyShooter(-18900, -180, 1));
		i_itemList.addEntity(new EnemyShooter(-17400, -600, 1));
		i_itemList.addEntity(new EnemyShooter(-17400, -1080, 1));
		i_itemList.addEntity(new EnemyShooter(-18900, -840, 1));
		i_itemList.addEntity(new DamageItem(-18400, -1100));
		i_itemList.addEntity(new MultiShotEnemy(-18900, -1200, 0));
		i_itemList.addEntity(new MultiShotEnemy(-19500, -1300, 0));
		i_itemList.addEntity(new MultiShotEnemy(-20100, -1200, 0));
		i_itemList.addEntity(new DamageItem(-20600, -1100));
		i_itemList.addEntity(new EnergyItem(-21600, -1300));
		i_itemList.addEntity(new EnemyShooter(-20100, -1080, 1,1));
		i_itemList.addEntity(new EnemyShooter(-20100, -600, 1,1));
		i_itemList.addEntity(new EnemyShooter(-21600, -840, 1,1));
		// The last stretch at y -270 repeats the five-wide group with the trailing 1 on every
		// SpecialShot. Two MultiShotEnemy rows sit above it: the row at -770 is grouped, and the
		// row at -1400 runs unbroken at 300 spacing from -24000 to -28200, fifteen entries.
		i_itemList.addEntity(new SpecialShot(-22800, -270, 0, 0, 1));
		i_itemList.addEntity(new FloatingEnemy(-23100, -270, 0));
		i_itemList.addEntity(new SpecialShot(-23400, -270, 0, 0, 1));
		i_itemList.addEntity(new FloatingEnemy(-23700, -270, 0));
		i_itemList.addEntity(new SpecialShot(-24000, -270, 0, 0, 1));
		i_itemList.addEntity(new SpecialShot(-24900, -270, 0, 0, 1));
		i_itemList.addEntity(new FloatingEnemy(-25200, -270, 0));
		i_itemList.addEntity(new SpecialShot(-25500, -270, 0, 0, 1));
		i_itemList.addEntity(new FloatingEnemy(-25800, -270, 0));
		i_itemList.addEntity(new SpecialShot(-26100, -270, 0, 0, 1));
		i_itemList.addEntity(new SpecialShot(-27000, -270, 0, 0, 1));
		i_itemList.addEntity(new FloatingEnemy(-27300, -270, 0));
		i_itemList.addEntity(new SpecialShot(-27600, -270, 0, 0, 1));
		i_itemList.addEntity(new FloatingEnemy(-27900, -270, 0));
		i_itemList.addEntity(new SpecialShot(-28200, -270, 0, 0, 1));
		i_itemList.addEntity(new MultiShotEnemy(-27300, -770, 0));
		i_itemList.addEntity(new MultiShotEnemy(-27000, -770, 0));
		i_itemList.addEntity(new MultiShotEnemy(-26700, -770, 0));
		i_itemList.addEntity(new MultiShotEnemy(-26400, -770, 0));
		i_itemList.addEntity(new MultiShotEnemy(-26100, -770, 0));
		i_itemList.addEntity(new MultiShotEnemy(-25200, -770, 0));
		i_itemList.addEntity(new MultiShotEnemy(-24900, -770, 0));
		i_itemList.addEntity(new MultiShotEnemy(-24600, -770, 0));
		i_itemList.addEntity(new MultiShotEnemy(-24300, -770, 0));
		i_itemList.addEntity(new MultiShotEnemy(-24000, -770, 0));
		i_itemList.addEntity(new MultiShotEnemy(-24000, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-24300, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-24600, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-24900, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-25200, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-25500, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-25800, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-26100, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-26400, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-26700, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-27000, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-27300, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-27600, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-27900, -1400, 0));
		i_itemList.addEntity(new MultiShotEnemy(-28200, -1400, 0));
		// mineView is assigned here and nowhere else in this class, and only after every other
		// entity has been added.
		i_itemList.addEntity(mineView = new BossCharacter(-1100, -280,false));
	}

}
