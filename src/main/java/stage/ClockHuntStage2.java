/*
 * Runs a stage that never reports itself cleared and keeps refilling itself with random spawns.
 * Whenever hasFewEnemies reports true, applyPaintMode walks x positions across the bounds in steps
 * of 2000 and rolls one of twelve enemy or item patterns at each. New enemies go through
 * spawnObject, which adds an object through GameAccess only when it reports being off screen.
 * buildStage only builds the collision grid; no enemies are placed in advance.
 */
package stage;

import app.base.StageScene;
import app.stage3.GameAccess;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.DartFish;
import app.enemy.EnemyShooter;
import app.enemy.FishEnemy2;
import app.enemy.MineEnemy;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.TurretCarrier;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ClockHuntStage2 extends StageScene {
	/**
	 * An enemy is added only while it is off screen, so no pattern pops up in view; an on-screen
	 * enemy is advanced one frame and is not added here.
	 */
	private void spawnObject(MineEnemy i_enemy) {
		if (i_enemy.isOffScreen()) {
			GameAccess.addEntity(i_enemy);
		} else {
			i_enemy.advanceFrame();
		}
	}
	
	@Override
	public boolean isStageCleared() {
		return false;
	}

	public ClockHuntStage2() {
		bounds = new int[] { -19000, 0 };
		// The title joins stageArea with the localized clock_hunt string, and bossDefeated is set
		// from the start.
		title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
		bossDefeated = true;
	}
	//ランダムスポーン
	@Override
	protected void applyPaintMode(int paintMode) {
		if (hasFewEnemies()) {
			PrefStore settings = AppContext2.getSettings();
			GameSprite m = GameAccess.getMine();
			// q trims the right end of the sweep and t the left end; both default to 2000.
			double q = 2000.0, t = 2000.0;
			// If the player sprite is within 6000 of the right edge (x above -6000), the sweep
			// starts at -6000. If it is within 6000 of the left edge (x below -13000), the sweep
			// stops short of -13000. Either way no spawn position lies within 6000 of the nearer
			// edge's side of the player.
			if (bounds[1] - 6000 < m.getDrawX()) {
				q = 6000.0;
			} else if (m.getDrawX() < bounds[0] + 6000) {
				q = 2000.0;
				t = 6000.0;
			}
			// With the defaults, s takes the values -2000, -4000, down to -16000, eight positions
			// in all; -18000 fails the test against bounds[0] + t = -17000.
			for (double s = bounds[1] - q; bounds[0] + t < s; s -= 2000.0) {
				int i = settings.nextInt(12);
				int j = settings.nextInt(100);
				// f is 1 when nextInt(3) returns 0, and most constructors below receive it as a
				// variant argument.
				int f = (settings.nextInt(3) == 0) ? 1 : 0;
				// Every branch that reaches spawnObject(enemy) assigns enemy. The branches that
				// don't end in continue, which Java's definite-assignment rule requires.
				MineEnemy enemy;
				if (i == 0) {
					spawnObject(new SpecialShot(s - 300.0, j - 1100.0, 1, 0, f));
					spawnObject(new SpecialShot(s, j - 700, 1, 0, f));
					spawnObject(new SpecialShot(s + 300.0, j - 1100.0, 1, 0, f));
					enemy = new TurretCarrier(s, -700.0, f);
				} else if (i == 1) {
					spawnObject(new FishEnemy2(s, -400.0, 1, f));
					enemy = new FishEnemy2(s + 600.0, -400.0, 0, f);
				} else if (i == 2) {
					spawnObject(new ArcShooter(s - 400.0, -400.0));
					spawnObject(new EnemyShooter(s, -400.0, 0));
					spawnObject(new TurretCarrier(s + 400.0, -700.0));
					spawnObject(new SpecialShot(s + 300.0, -1400.0, 0, 0, f));
					enemy = new SpecialShot(s - 300.0, -1000.0, 0, 0);
				} else if (i == 3) {
					spawnObject(new SpecialShot(s + 600.0, -1400.0, 0, 0));
					spawnObject(new BatEnemy(s + 300.0, 0));
					spawnObject(new ArmEnemy(s, -1400.0));
					spawnObject(new BatEnemy(s - 300.0, 0));
					enemy = new SpecialShot(s - 600.0, -1400.0, 0, 0);
				} else if (i == 4) {
					spawnObject(new ArcShooter(s - 300.0, -400.0, f));
					spawnObject(new ArmEnemy(s, -500.0));
					enemy = new FishEnemy2(s + 400.0, -400.0, 1, f);
				} else if (i == 5) {
					spawnObject(new ArmEnemy(s - 300.0, -1400.0, f));
					spawnObject(new BatEnemy(s, -600, 0));
					spawnObject(new ArmEnemy(s, -1100.0, f));
					enemy = new ArmEnemy(s + 300.0, -1400.0, f);
				} else if (i == 6) {
					enemy = new TurretCarrier(s, -1000 + settings.nextSignedInt(200), f);
				} else if (i == 7) {
					spawnObject(new ArmEnemy(s + 400.0, -700.0, f));
					enemy = new ArmEnemy(s - 400.0, -1000.0, f);
				} else if (i == 8) {
					spawnObject(new ArmEnemy(s + 400.0, -800 + settings.nextInt(200)));
					spawnObject(new ArmEnemy(s + 200.0, -1000 + settings.nextInt(200)));
					spawnObject(new ArmEnemy(s + 0.0, -700 + settings.nextInt(200)));

					enemy = new RockGuarder(s - 400.0, -1000 + settings.nextInt(200));
				} else if (i == 9) {
					spawnObject(new DartFish(s - 200.0, -400.0, 0, f));
					enemy = new FishEnemy2(s + 400.0, -400.0, 0, f);
				} else if (i == 10) {
					spawnObject(new DartFish(s + 200.0, -400.0, 0, f));
					enemy = new DartFish(s - 200.0, -400.0, 0, f);
				} else if (i == 11) {
					if (3 <= countAliveTargets()) {
						// 同じ位置でやり直す
						s += 2000.0;
						continue;
					} else {
						GameSprite item = new EnergyItem(s, -500 - settings.nextInt(200));
						// The energy item bypasses spawnObject, which accepts only MineEnemy; if
						// it is on screen it is dropped.
						if (item.isOffScreen()) {
							GameAccess.addEntity(item);
						}
					}
					continue;
				} else {
					// Taken only if nextInt(12) returns a value outside 0 to 11.
					continue;
				}
				spawnObject(enemy);
			}
		}
	}

	@Override
	public void buildStage(SyncList i_enemyList, SyncList i_stageList, GameHost i_itemList) {
		// Eleven two-value rows go to buildCollisionGrid; all enemies come from applyPaintMode
		// instead.
		int[][] clockHuntData = new int[][] {{8, 3}, {2, 2}, {10, 1}, {3, 2}
				, {8, 3}, {2, 2}, {9, 1}
				, {8, 2}, {3, 3},
				{9, 1}, {7, 2}
		};
		buildCollisionGrid(i_enemyList,clockHuntData,false);
	}
}
