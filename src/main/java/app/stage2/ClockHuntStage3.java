/*
 * Runs a random enemy hunt over x -19000 to 0. Whenever few enemies remain, applyPaintMode lays
 * fresh enemy groups in 2000-wide slots across that range, leaving a wider gap at whichever end
 * the player is near. placeObject decides whether each new enemy joins the game. The stage never
 * reports itself cleared, and buildStage lays only the collision grid, so every enemy comes from
 * the refill.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.EnemyShooter;
import app.enemy.MineEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RandomFireEnemy;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ClockHuntStage3 extends StageScene {
	
	public ClockHuntStage3() {
		// bounds holds the left and right x edges that the refill loop walks between.
		bounds = new int[]{-19000, 0};
		bossDefeated = true;
		title = stageArea + " - " + AppContext2.getMainScene().getString("clock_hunt");

	}
	
	/**
	 * An enemy is added to the game only while it is off screen; one that would appear on screen
	 * is advanced a frame and never added.
	 */
	private void placeObject(MineEnemy enemy) {
		if (enemy.isOffScreen()) {
			game.addCharacter(enemy);
		} else {
			enemy.advanceFrame();
		}
	}

    @Override
    public boolean isStageCleared() {
        return false;
    }

	@Override
	protected void applyPaintMode(int fix) {
        if (hasFewEnemies()) {
        	PrefStore r = AppContext2.getSettings();
        	GameSprite mine = game.getMine();
			//自機の位置に応じて出現範囲の両端の余白を決める
			double start = 6000;
			double end;
			// With bounds -19000..0, a player right of -6000 gives slots -6000 down to -16000. A
			// player left of -13000 gives slots -2000 to -12000. Any other position gives slots
			// -2000 to -16000.
			if (bounds[1] - 6000 < mine.getDrawX()) {
				end = 2000;
			} else {
				end = (mine.getDrawX() < bounds[0] + 6000) ? 6000 : 2000;
				start = 2000;
			}
            for (double x = bounds[1] - start; bounds[0] + end < x; x -= 2000) {
				int 敵種類 = r.nextInt(10);
            	int y = r.nextInt(100);
            	int color = r.nextInt(5);
            	// Color draws 0 and 1 give variant 1 or 64, and the other three draws give 0.
            	int mt = color == 0 ? 1 : color == 1 ? 64 : 0;

				if (敵種類 == 0) {
					//スペシャルショットのばら撒き
					y -= 1100;
					placeObject(new SpecialShot(x - 300, y, 1, 0, mt));
					y += 400;
					placeObject(new SpecialShot(x + 0, y, 1, 0, mt));
					placeObject(new SpecialShot(x + 300, y - 400, 1, 0, mt));
					placeObject(new MultiShotEnemy(x, -600, 1, mt));
				} else if (敵種類 == 1) {
					//ランダムショットのばら撒き
					placeObject(new RandomFireEnemy(x, -700, mt));
					placeObject(new RandomFireEnemy(x + 300, -1200, mt));
				} else if (敵種類 == 2) {
					placeObject(new ArcShooter(x -400, -400));
					placeObject(new EnemyShooter(x, -400, 0));
					placeObject(new CannonBossEnemy(x + 400, -700));

					placeObject(new SpecialShot(x + 300, -1400, 0, 0, mt));
					placeObject(new SpecialShot(x - 300, -1000, 0, 0));
				} else if (敵種類 == 3) {
					placeObject(new SpecialShot(x + 600, -1400, 0, 0));
					placeObject(new BatEnemy(x + 300, 0));
					placeObject(new BatEnemy(x, mt));
					placeObject(new BatEnemy(x - 300, 0));
					placeObject(new SpecialShot(x - 600, -1400, 0, 0));
				} else if (敵種類 == 4) {
					placeObject(new ArcShooter(x - 300, -400, mt));
					placeObject(new ArmEnemy(x, -500));
					placeObject(new SwayingCaneEnemy(x + 400, -400, 0, mt));
				} else if (敵種類 == 5) {
					placeObject(new SpecialShot(x - 300, -1400, 1, 0, mt));
					placeObject(new MultiShotEnemy(x, -800, 1, mt));
					placeObject(new SpecialShot(x + 300, -1400, 1, 0, mt));
				} else if (敵種類 == 6) {
					//大砲ライン
					placeObject(new CannonBossEnemy(x, r.nextSignedInt(200) - 1000, mt));
				} else if (敵種類 == 7) {
					y -= 700;
					placeObject(new MultiShotEnemy(x + 400, y, 1, mt));
					placeObject(new MultiShotEnemy(x - 400, y - 300, 1, mt));
				} else if (敵種類 == 8) {
					placeObject(new RandomFireEnemy(x + 400, r.nextInt(200) - 800));
					placeObject(new RandomFireEnemy(x + 200, r.nextInt(200) - 1000));
					placeObject(new RandomFireEnemy(x, r.nextInt(200) - 700));
					placeObject(new MultiShotEnemy(x - 400, r.nextInt(200) - 1000, 1));
				}  else if (敵種類 == 9) {
					// Energy is skipped while 3 or more targets are alive. Adding 2000 cancels the
					// loop step, so the same slot is drawn again.
					if (3 <= countAliveTargets()) {
						x += 2000;
						continue;
					}
					GameSprite power = new EnergyItem(x, -500 - r.nextInt(200));
					// As in placeObject, the item is added only if off screen, but here it is
					// simply dropped otherwise instead of being advanced.
					if (power.isOffScreen()) {
						game.addCharacter(power);
					}
				}
            }
        }
    }

	@Override
    public void buildStage(SyncList list, SyncList mapBlockList, GameHost scene) {
        buildCollisionGrid(list, new int[][]{
        	{8, 3}, {600}, 
        	{7, 3}, {6, 5}, 
        	{7, 3}, {900}, 
        	{7, 2}, {5, 3}, 
        	{600}, 
        	{5, 3}, {9, 4}, 
        	{7, 5}, }, false);
	}

}
