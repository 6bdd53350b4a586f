/*
 * Runs an endless hunt stage: isStageCleared always returns false, bossDefeated is set up front,
 * and applyPaintMode refills enemies whenever hasFewEnemies reports so. Each refill walks spawn
 * points 2000 units apart across the stage and rolls one of ten cases per point from the settings'
 * random source. Every enemy goes through spawnSprite, which adds it only when it is off screen
 * and otherwise just advances its frame. buildStage supplies walls only, with no placed enemies.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.EnemyShooter;
import app.enemy.GunEnemy;
import app.enemy.GunTurret;
import app.enemy.BiribiriEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.MineEnemy;
import app.enemy.Missile;
import app.enemy.OrbitBoss;
import app.enemy.RadialShooter;
import app.enemy.RockGuardianEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * ボスがいない設定なのでクリア条件がなく、敵が出続けるステージ
 */
public class HuntStage extends StageScene {
	public HuntStage() {
		bounds = new int[] {-19000, 0};
		bossDefeated = true;
		// The title joins stageArea with the localized "clock_hunt" string taken from the main
		// scene.
		title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
	}
	
	//敵をスポーンさせる。場外にいれば実際に出して、いれば単に移動する
	private void spawnSprite (MineEnemy enemy) {
		// An enemy whose spawn point is on screen is never added to the scene; it gets one
		// advanceFrame call and is then dropped, because the caller keeps no reference to it.
		if (enemy.isOffScreen()) {
			GameAccess.addSprite(enemy);
		} else {
			enemy.advanceFrame();
		}
	}
	
	@Override
	public boolean isStageCleared() {
		return false; //敵が出る事以外終わることのないステージ
	}
	
	@Override
	protected void applyPaintMode(int frame) {
		if (hasFewEnemies()) {
			PrefStore prefs = AppContext2.getSettings();
			
			GameSprite playerPos = GameAccess.getMine();
			double startOffset = 6000;
			double endOffset;
			// With bounds -19000..0 there are three cases. A player right of -6000 gets points
			// -6000 to -16000. A player left of -13000 gets points -2000 to -12000. Anywhere in
			// between gets -2000 to -16000. So the points nearest the player are skipped only at
			// the two ends.
			if (bounds[1] - 6000 < playerPos.getDrawX()) {
				//行動ライン右端
				endOffset = 2000;
			} else {
				//プレイヤーが左端にいる時はスポーンラインを短縮
				endOffset = playerPos.getDrawX() < bounds[0] + 6000 ? 6000 : 2000;
				startOffset = 2000;
			}
			
			for (double spawnX = bounds[1] - startOffset; bounds[0] + endOffset < spawnX; spawnX -= 2000) {
				// spawnY is drawn in 0..99 and some cases shift it; for example, case 3 turns 40
				// into -1360.
				int r = prefs.nextInt(10);
				int spawnY = prefs.nextInt(100);
				MineEnemy s1;
				int flag;

				// typeFlag 0 gives flag 64, 1 gives flag 1, and 2 to 4 give flag 0, so 0 comes up
				// three times in five.
				int typeFlag = prefs.nextInt(5); //敵に渡すフラグ(64, 1, 0)を決める
				if (typeFlag == 0) {
					flag = 64;
				} else if (typeFlag == 1) {
					flag = 1;
				} else {
					flag = 0;
				}
				
				// Each case sends all but its last enemy straight to spawnSprite and leaves the
				// last one in s1, which is spawned once after the chain.
				if (r == 0) {
					spawnSprite(new Missile(spawnX, -300.0, flag));
					s1 = new Missile(spawnX, -700.0, flag);
				} else if (r == 1) {
					spawnSprite(new HeavyShotEnemy(spawnX - 300, -400.0, 0, flag));
					spawnSprite(new EnemyShooter(spawnX, -400.0, 0, flag));
					s1 = new HeavyShotEnemy(spawnX + 300, -400.0, 0, flag);
				} else if (r == 2) {
					spawnSprite(new GunTurret(spawnX - 200, -400.0, 1, flag));
					spawnSprite(new GunEnemy(spawnX, -1300.0, 1, flag));
					s1 = new GunTurret(spawnX + 200, -400.0, 1, flag);
				} else if (r == 3) {
					spawnY = spawnY - 1400;
					s1 = new RadialShooter(spawnX, spawnY, flag);
				} else if (r == 4) {
					spawnSprite(new BiribiriEnemy(spawnX, -1000.0, flag));
					s1 = new BiribiriEnemy(spawnX + 400, -1300.0, flag);
				} else if (r == 5) {
					spawnSprite(new OrbitBoss(spawnX - 300, -1400.0, 1, flag));
					spawnY = spawnY - 1100;
					s1 = new OrbitBoss(spawnX + 300, spawnY, 1, flag);
				} else if (r == 6) {
					spawnY = spawnY - 500;
					spawnSprite(new RadialShooter(spawnX, spawnY));
					spawnSprite(new GunTurret(spawnX - 300, -400.0, 1, flag));
					s1 = new GunTurret(spawnX + 300, -400.0, 1, flag);
				} else if (r == 7) {
					spawnSprite(new BiribiriEnemy(spawnX - 400, spawnY - 900));
					spawnY = spawnY - 1300;
					s1 = new RockGuardianEnemy(spawnX + 500, spawnY, flag);
				} else if (r == 8) {
					spawnY = spawnY - 1000;
					spawnSprite(new OrbitBoss(spawnX + 400, spawnY, 0, flag));
					spawnSprite(new RadialShooter(spawnX, spawnY, flag));
					spawnSprite(new EnemyShooter(spawnX + 300, -400.0, 0, flag));
					s1 = new EnemyShooter(spawnX - 300, -400.0, 0, flag);
				} else {
					// Only r == 9 reaches this branch. It places an item instead of enemies and
					// uses continue to skip the trailing s1 spawn.
					if (r == 9) {
						//アイテムが多ければ同じ位置で引き直す
						if (3 <= countAliveTargets()) {
							// Adding 2000 back cancels the loop's step, so the same point is
							// rolled again whenever three or more targets are alive.
							spawnX += 2000;
							continue;
						}
						// The item's height is -1000 minus 0..299, so it lands between -1000 and
						// -1299; it is added only when off screen and is otherwise discarded.
						GameSprite item = new EnergyItem(spawnX, -1000 - prefs.nextInt(300));
						if (item.isOffScreen()) {
							GameAccess.addSprite(item);
						}
					}
					continue;
				}
				spawnSprite(s1);
			}
		}
	}

	@Override
	public void buildStage(SyncList walls, SyncList entities, GameHost scene) {
		buildCollisionGrid(walls, new int[][]{
			{4, 3},
			{7, 1}, 
			{5, 2},
			{600}, 
			{6, 3},
			{7, 1}, 
			{6, 3},
			{8, 1},
			{6, 3},
			{900},
			{5, 2},
			{8, 3},
		},
		false);
	}

}
