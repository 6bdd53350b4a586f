/*
 * Runs a clock-hunt stage that refills itself with random enemy groups. The constructor fixes a
 * 19000-unit span, marks the boss beaten and builds the title. buildStage lays only terrain.
 * applyPaintMode adds enemies every 2000 units while hasFewEnemies reports true, on a band whose
 * ends depend on the mine sprite's x. isStageCleared always returns false.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.BazookaBoss;
import app.enemy.CaneEnemy;
import app.enemy.FloatingEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.MineEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RingShooter;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import app.stage3.GameAccess;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * Clock hunt stage with randomly spawned enemy groups; the stage never reports itself cleared.
 */
public class LevelLayoutFive extends StageScene {
	/**
	 * Adds the enemy only when isOffScreen returns true; otherwise the enemy is not added and
	 * advanceFrame is called on it instead. Every group member in applyPaintMode passes through
	 * here, so one member can be dropped while the rest of its group is added.
	 */
	private void spawn(MineEnemy level) {
		if (level.isOffScreen()) {
			GameAccess.addObject(level);
		} else {
			level.advanceFrame();
		}
	}

	@Override
	public boolean isStageCleared() {
		return false;
	}

	/**
	 * bounds runs from -19000 to 0, and applyPaintMode reads both ends. The title joins the
	 * inherited stageArea with the text looked up under the key clock_hunt.
	 */
	public LevelLayoutFive() {
		bounds = new int[]{-19000, 0};
		bossDefeated = true;
		title = stageArea + " - " + AppContext2.getMainScene().getText("clock_hunt");
	}

	@Override
	protected void applyPaintMode(int count) {
		// No spawning happens on a call where hasFewEnemies is false.
		if (!hasFewEnemies()) {
			return;
		}
		PrefStore rand = AppContext2.getSettings();
		GameSprite mine = GameAccess.getMine();
		// span sets where the band starts (bounds[1] - span) and offset sets where it stops
		// (bounds[0] + offset). With the mine at x -3000 the first test holds, so cx runs -6000 to
		// -16000. At -10000 the second test holds, so cx runs -2000 to -16000. At -15000 neither
		// holds, and the defaults give -2000 to -12000.
		int span = 2000;
		int offset = 6000;
		if (bounds[1] - offset < mine.getDrawX()) {
			offset = 2000;
			span = 6000;
		} else if (mine.getDrawX() >= bounds[0] + offset) {
			offset = 2000;
		}
		// cx steps down by 2000 per group. A type-9 roll while countAliveTargets is 3 or more adds
		// 2000 back, so the decrement lands on the same cx and that position is rolled again.
		for (double cx = bounds[1] - span; bounds[0] + offset < cx; cx -= 2000.0) {
			int enemyType = rand.nextInt(10);
			int extra = rand.nextInt(100);
			// Maps the roll 0..4 onto the value passed to the enemies: 0 gives 1, 1 gives 32, and
			// 2, 3 or 4 give 0, so 0 comes up three times in five.
			int paintMode = rand.nextInt(5);
			if (paintMode == 0) {
				paintMode = 1;
			} else if (paintMode == 1) {
				paintMode = 32;
			} else {
				paintMode = 0;
			}
			if (enemyType == 0) {
				spawn(new Bat(cx - 400.0, paintMode));
				spawn(new Bat(cx - 100.0, paintMode));
				MineEnemy bat = new BatEnemy(cx + 200.0, 1, paintMode);
				spawn(bat);
			} else if (enemyType == 1) {
				spawn(new CaneEnemy(cx - 300, -900, 0, paintMode));
				spawn(new CaneEnemy(cx + 300, -1300, 0, paintMode));
				MineEnemy swaying = new SwayingCaneEnemy(cx, -400, 0);
				spawn(swaying);
			} else if (enemyType == 2) {
				spawn(new RingShooter(cx - 300, -1300, paintMode));
				spawn(new RingShooter(cx, -1000));
				MineEnemy ringShooter = new RingShooter(cx + 300, -700, paintMode);
				spawn(ringShooter);
			} else if (enemyType == 3) {
				MineEnemy miniBoss = new BatEnemy(cx + 400, 1);
				spawn(miniBoss);
				spawn(new Bat(cx));
				miniBoss = new BatEnemy(cx - 400, 1);
				spawn(miniBoss);
			} else if (enemyType == 4) {
				spawn(new BazookaBoss(cx, -1000, paintMode));
				spawn(new CaneEnemy(cx - 300, -1300, 0));
				MineEnemy canes = new SwayingCaneEnemy(cx + 400, -400, 0, paintMode);
				spawn(canes);
			} else if (enemyType == 5) {
				spawn(new SpecialShot(cx - 300, -1400, 0, 0, paintMode));
				spawn(new FloatingEnemy(cx, -1400, 0, paintMode));
				MineEnemy special = new SpecialShot(cx + 300, -1400, 0, 0, paintMode);
				spawn(special);
			} else if (enemyType == 6) {
				spawn(new SwayingCaneEnemy(cx - 200, -400, 0));
				// extra was 0..99, so the ring shooter's y lands in -1200..-1101.
				extra -= 1200;
				spawn(new RingShooter(cx, extra, paintMode));
				MineEnemy special = new SwayingCaneEnemy(cx + 200, -400, 0, paintMode);
				spawn(special);
			} else if (enemyType == 7) {
				// extra becomes -700..-601 inside this call, and the next two spawns reuse it: the
				// boss lands at -1300..-1201 and the second shooter at -1100..-1001.
				spawn(new MultiShotEnemy(cx + 400, extra -= 700, 1, paintMode));
				spawn(new BazookaBoss(cx, extra - 600, paintMode));
				MineEnemy special = new MultiShotEnemy(cx - 400, extra - 400, 1, paintMode);
				spawn(special);
			} else if (enemyType == 8) {
				// Each y here is a fresh roll: -1000..-801 for the boss, then -700..-501 and
				// -900..-701 for the two shooters.
				spawn(new BazookaBoss(cx + 400, rand.nextInt(200) - 1000));
				spawn(new RingShooter(cx + 100, rand.nextInt(200) - 700, paintMode));
				spawn(new RingShooter(cx - 300, rand.nextInt(200) - 900, paintMode));
				spawn(new HeavyShotEnemy(cx + 300, -400, 0, paintMode));
				spawn(new HeavyShotEnemy(cx, -400, 0, paintMode));
				spawn(new HeavyShotEnemy(cx - 300.0, -400, 0, paintMode));
			} else if (enemyType == 9 && 3 <= countAliveTargets()) {
				// reroll this position
				cx += 2000.0;
			} else {
				// Only type 9 reaches this branch, and only when fewer than 3 targets are alive.
				// The item's y is -1000 minus 0..299, and the item is added under the same
				// isOffScreen test that spawn uses.
				if (enemyType == 9) {
					EnergyItem item = new EnergyItem(cx, -1000 - rand.nextInt(300));
					if (item.isOffScreen()) {
						GameAccess.addObject(item);
					}
				}
			}
		}
	}

	@Override
	public void buildStage(SyncList list, SyncList decorations, GameHost stageScene) {
		// Terrain only: nothing is placed in stageScene here, because this stage's enemies come
		// from applyPaintMode.
		final int[][] level = {
			{ 12, 3 },
			{ 12, 1 },
			{ 8, 3 },
			{ 2, 1 },
			{ 6, 5 },
			{ 5, 3 },
			{ 8, 1 },
			{ 6, 3 },
			{ 8, 4 },
		};
		buildCollisionGrid(list, level, false);
	}
}
