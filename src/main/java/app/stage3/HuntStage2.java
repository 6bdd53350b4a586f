/*
 * Keeps a hunt stage from x -19000 to 0 stocked with randomly chosen enemy groups and never
 * reports it cleared. buildStage lays out the collision grid once; applyPaintMode, whenever
 * hasFewEnemies reports true, walks 1800-unit slots leftward and fills each with one group or an
 * energy item, leaving 6000 units empty at the end nearest the player. Every enemy passes through
 * spawnObject, which holds back any that would appear on screen.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.GunTurret;
import app.enemy.MagicShooter;
import app.enemy.MineEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class HuntStage2 extends StageScene {

	public HuntStage2() {
		bounds = new int[]{-19000, 0};
		bossDefeated = true;
		// bossDefeated starts true, and the title joins the area name with the localized
		// clock_hunt string.
		title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
	}

	/**
	 * Objects that start off screen join the game; one that would start in view is not added, only
	 * advanced by a frame.
	 */
	private void spawnObject(MineEnemy obj) {
		if (obj.isOffScreen())
			game.addObject(obj);
		else
			obj.advanceFrame();
	}

	@Override
	public boolean isStageCleared() {
		return false;
	}

	@Override
	protected void applyPaintMode(int mode) {
		if (!hasFewEnemies()) return;
		PrefStore r = AppContext2.getSettings();
		GameSprite mine = game.getMine();
		double step = 1800;
		// leave a 6000 gap at the end of the stage the player is close to
		double startMargin = 6000;
		double endMargin;
		// Example: a player at x -3000 lies past -6000, so slots start at -6000 and run while
		// above -17200. A player at -15000 is below -13000, so slots start at -1800 and stop above
		// -13000. Anywhere between, both margins are 1800.
		if (bounds[1] - 6000 < mine.getDrawX()) {
			endMargin = step;
		} else {
			endMargin = mine.getDrawX() < bounds[0] + 6000 ? 6000 : step;
			startMargin = step;
		}
		double spawnX = bounds[1] - startMargin;
		while (spawnX > bounds[0] + endMargin) {
			int num = r.nextInt(10);
			int y = r.nextInt(100);
			// A flip of 0 gives sx 1 and a flip of 1 gives sx 64, so two rolls in five set a value
			// that many of the groups below pass into their constructors.
			int flip = r.nextInt(5);
			int sx = 0;
			if (flip == 0) {
				sx = 1;
			} else if (flip == 1) {
				sx = 1 << 6;
			}
			MineEnemy obj = null;
			if (num == 0) {
				double y1 = y - 1100;
				spawnObject(new SpecialShot(spawnX - 300, y1, 1, 0, sx));
				spawnObject(new SpecialShot(spawnX, y - 700, 1, 0, sx));
				spawnObject(new SpecialShot(spawnX + 300, y1, 1, 0, sx));
				obj = new MultiShotEnemy(spawnX, -600, 1, sx);
			} else if (num == 1) {
				spawnObject(new MagicShooter(spawnX, -700, sx));
				obj = new MagicShooter(spawnX + 300, -1200, sx);
			} else if (num == 2) {
				spawnObject(new ArcShooter(spawnX - 400, -400));
				spawnObject(new EnemyShooter(spawnX, -400, 0));
				spawnObject(new CannonBossEnemy(spawnX + 400, -700));
				spawnObject(new SpecialShot(spawnX + 300, -1400, 0, 0, sx));
				obj = new SpecialShot(spawnX - 300, -1000, 0, 0);
			} else if (num == 3) {
				spawnObject(new SpecialShot(spawnX + 300 + 300, -1400, 0, 0));
				spawnObject(new BatEnemy(spawnX + 300, 0));
				spawnObject(new BatEnemy(spawnX, sx));
				spawnObject(new BatEnemy(spawnX - 300, 0));
				obj = new SpecialShot(spawnX - 300 - 300, -1400, 0, 0);
			} else if (num == 4) {
				spawnObject(new ArcShooter(spawnX - 300, -400, sx));
				spawnObject(new ArmEnemy(spawnX, -500));
				obj = new GunTurret(spawnX + 400, -400, 0, sx);
			} else if (num == 5) {
				spawnObject(new SpecialShot(spawnX - 300, -1400, 1, 0, sx));
				spawnObject(new MultiShotEnemy(spawnX, -800, 1, sx));
				obj = new SpecialShot(spawnX + 300, -1400, 1, 0, sx);
			} else if (num == 6) {
				obj = new CannonBossEnemy(spawnX, r.randomInt(200) - 1000, sx);
			} else if (num == 7) {
				spawnObject(new MultiShotEnemy(spawnX + 400, y - 700, 1, sx));
				obj = new MultiShotEnemy(spawnX - 400, y - 1000, 1, sx);
			} else if (num == 8) {
				spawnObject(new MagicShooter(spawnX + 400, r.nextInt(200) - 800));
				spawnObject(new MagicShooter(spawnX + 200, r.nextInt(200) - 1000));
				spawnObject(new MagicShooter(spawnX, r.nextInt(200) - 700));
				obj = new MultiShotEnemy(spawnX - 400, r.nextInt(200) - 1000, 1);
			} else if (num == 9) {
				// roll again for the same slot
				if (3 <= countAliveTargets()) {
					// Skipping the step at the end keeps spawnX where it is, so with three or more
					// targets alive the energy item is withheld and another draw is made for this
					// slot.
					continue;
				}
				GameSprite item = new EnergyItem(spawnX, -500 - r.nextInt(200));
				// Unlike spawnObject, an item that would start on screen is dropped rather than
				// advanced.
				if (item.isOffScreen()) {
					game.addObject(item);
				}
			}
			if (obj != null) {
				spawnObject(obj);
			}
			// A num matched by none of the branches adds nothing and still moves on to the next
			// slot, 1800 to the left.
			spawnX -= step;
		}
	}

	@Override
	public void buildStage(SyncList enemyList, SyncList objectList, GameHost stage) {
		int[][] bar = new int[][]{
			{8, 3},
			{600},
			{7, 3},
			{6, 5},
			{7, 3},
			{900},
			{7, 2},
			{5, 3},
			{600},
			{5, 3},
			{9, 4},
			{7, 5},
		};
		buildCollisionGrid(enemyList, bar, false);
	}
}
