/*
 * Runs an endless wave stage: isStageCleared always returns false, bossDefeated is set up front,
 * and applyPaintMode refills enemies whenever hasFewEnemies reports so. The refill walks points
 * 2000 apart and picks one of nine formations per point from the settings' random source. Every
 * enemy goes through spawnSprite, which adds it only when off screen and otherwise just advances
 * its frame. buildStage supplies walls only.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.MineEnemy;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * ボスがいない設定なのでクリア条件がなく、敵が出続けるステージ
 */
public class WaveStage extends StageScene {
	public WaveStage() {
		bounds = new int[] {-19000, 0};
		bossDefeated = true;
		// The title joins stageArea with the localized "clock_hunt" string, the same key HuntStage
		// uses.
		title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");
	}
	
	//敵をスポーンさせる。場外にいれば実際に出して、いれば単に移動する
	private void spawnSprite (MineEnemy enemy) {
		// An on-screen enemy is never added; it gets one advanceFrame call and is then dropped,
		// because the caller keeps no reference to it.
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
			//行動ライン右端
		if (bounds[1] - 6000 < playerPos.getDrawX()) {
			endOffset = 2000;
		} else {
			//プレイヤーが左端にいる時はスポーンラインを短縮
			endOffset = playerPos.getDrawX() < bounds[0] + 6000 ? 6000 : 2000;
			startOffset = 2000;
		}
		for (double spawnX = bounds[1] - startOffset; bounds[0] + endOffset < spawnX; spawnX -= 2000) {
			// r is drawn in 0..8, matching the formation cases 0 to 8.
			int r = prefs.nextInt(9);
			MineEnemy s1;
			int flag = 0;
			// flag is 1 with a one-in-three chance and 0 otherwise. It is drawn at every point
			// even when unused, so each point always takes two draws. Only formations 1, 4, 5 and
			// 8 pass it on.
			if (prefs.nextInt(3) == 0) {
				flag = 1;
			}
			// Example: r = 2 at spawnX -8000 gives WaveEnemy sprites at -8400 and -7600, an
			// EnemyShooter at -8000, and three SpecialShot sprites at -7800 stacked at y -1400,
			// -1200 and -1000.
			if (r == 0) {
				spawnSprite(new AimingShooter(spawnX, -600));
				s1 = new AimingShooter(spawnX + 600, -1000);
				} else if (r == 1) {
				spawnSprite(new AimingShooter(spawnX, -700));
				s1 = new AimingShooter(spawnX + 600, -1100, flag);
				} else if (r == 2) {
				spawnSprite(new WaveEnemy(spawnX - 400, -300, 1));
				spawnSprite(new EnemyShooter(spawnX, -300, 0));
				spawnSprite(new WaveEnemy(spawnX + 400, -300, 1));
				// dm is reused for two shots, and each one is passed to spawnSprite before the
				// variable is overwritten.
				SpecialShot dm = new SpecialShot(spawnX + 200, -1400, 0, 0);
				spawnSprite(dm);
				dm = new SpecialShot(spawnX + 200, -1200, 0, 0);
				spawnSprite(dm);
				s1 = new SpecialShot(spawnX + 200, -1000, 0, 0);
				} else if (r == 3) {
				spawnSprite(new SpecialShot(spawnX + 600, -1400, 0, 0));
				spawnSprite(new FloatingEnemy(spawnX + 300, -1400, 0));
				spawnSprite(new FloatingEnemy(spawnX, -1400, 0));
				spawnSprite(new FloatingEnemy(spawnX - 300, -1400, 0));
				s1 = new SpecialShot(spawnX - 600, -1400, 0, 0);
				} else if (r == 4) {
				spawnSprite(new WaveEnemy(spawnX - 400, -300, 1, flag));
				spawnSprite(new WaveEnemy(spawnX, -300, 1, flag));
				spawnSprite(new WaveEnemy(spawnX + 400, -300, 1, flag));
				spawnSprite(new SpecialShot(spawnX - 200, -1000, 1, 0));
				s1 = new SpecialShot(spawnX + 200, -1000, 1, 0);
				} else if (r == 5) {
				spawnSprite(new SpecialShot(spawnX - 300, -400, 1, 0, flag));
				spawnSprite(new SpecialShot(spawnX, -600, 1, 0));
				spawnSprite(new SpecialShot(spawnX - 300, -800, 1, 0, flag));
				spawnSprite(new SpecialShot(spawnX, -1000, 1, 0));
				s1 = new SpecialShot(spawnX - 300, -1200, 1, 0, flag);
				} else if (r == 6) {
				spawnSprite(new RockGuarder(spawnX, -700));
				spawnSprite(new Missile(spawnX + 400, -1200));
				s1 = new Missile(spawnX + 600, -700);
				} else if (r == 7) {
				spawnSprite(new FloatingEnemy(spawnX + 400, -400, 1));
				spawnSprite(new SpecialShot(spawnX + 200, -600, 1, 0));
				spawnSprite(new FloatingEnemy(spawnX, -800, 1));
				spawnSprite(new SpecialShot(spawnX - 200, -1000, 1, 0));
				s1 = new FloatingEnemy(spawnX - 400, -1200, 1);
				} else if (r == 8) {
				// Formation 8 is a single RockGuarder, held in s1 and spawned after the chain.
				s1 = new RockGuarder(spawnX, -800, flag);
			} else {
				continue;
			}
			// Every formation ends here, so its last enemy goes through the same off-screen check
			// as the others.
			spawnSprite(s1);
		}
		
	}

	}
	
	@Override
	public void buildStage(SyncList walls, SyncList entities, GameHost scene) {
		// Single-number rows of 600 alternate with the two-number rows and are passed to
		// buildCollisionGrid in the order listed.
		buildCollisionGrid(walls, new int[][]{
			{7, 3}, 
			{600},
			{10, 1}, 
			{600},
			{8, 1},
			{600},
			{7, 3},
			{600},
			{8, 1},
			{600},
			{9, 3},
			{600},
			{8, 3},
		},
		false);
	}

}
