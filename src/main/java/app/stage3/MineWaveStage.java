/*
 * Runs an endless mixed-enemy stage over x from -19000 to 0 that never reports a clear. Whenever
 * hasFewEnemies() is true, applyPaintMode walks x leftward in 2000-unit steps from a start chosen
 * around the player's position. At each step it draws a pattern, a vertical jitter and a
 * spawn-type value from the settings source, then places a group through addObject or, for one
 * pattern, an energy item. buildStage only lays out the collision grid.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.BiribiriEnemy;
import app.enemy.BubbleBoss;
import app.enemy.CannonBossEnemy;
import app.enemy.Cyclone;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.GunEnemy;
import app.enemy.GunTurret;
import app.enemy.HeavyShotEnemy;
import app.enemy.HomingMissile;
import app.enemy.MagicShooter;
import app.enemy.Missile;
import app.enemy.MineEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.OrbitBoss;
import app.enemy.RadialShooter;
import app.enemy.RingShooter;
import app.enemy.RockGuardianEnemy;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class MineWaveStage extends StageScene {

	public MineWaveStage() {
		bounds = new int[] {-19000, 0};
		bossDefeated = true;
		String clockHunt = AppContext2.getMainScene().getString("clock_hunt");
		title = stageArea + " - " + clockHunt;
	}
	
	@Override
	public boolean isStageCleared() {
		return false;
	}
	
	@Override
	protected void applyPaintMode(int level) {
		if (!hasFewEnemies()) {
			return;
		}
		PrefStore settings = AppContext2.getSettings();
		GameSprite mine = game.getMine();
		// keep the spawn range away from the player near either end of the stage
		double startX;
		double endMargin;
		// With the player in the middle, groups land at x -2000 down to -16000, eight in all;
		// within 6000 of either end, six groups are placed.
		if ( bounds[1] - 6000 < mine.getDrawX() ) {
			startX = bounds[1]  - 6000;
			endMargin = 2000;
		} else {
			if ( mine.getDrawX() < bounds[0] + 6000 ) {
				startX = bounds[1]  - 2000;
				endMargin = 6000;
			} else {
				startX = bounds[1]  - 2000;
				endMargin = 2000;
			}
		}
		double fx = startX;
		while ( bounds[0] + endMargin < fx ) {
			int type = settings.nextInt(11);
			// y is added to many base heights: if nextInt(100) gives 0 to 99, then y - 600 falls
			// between -600 and -501. Members placed at fixed heights ignore it.
			int y = settings.nextInt(100);
			int posType = settings.nextInt(5);
			int fromType;
			// Values 3 and 4 both fall through to 0, so if posType is drawn evenly from 0 to 4,
			// fromType is 0 two times in five and 64, 32 or 1 one time in five each.
			if ( posType == 0 ) {
				fromType = 64;
			} else if ( posType == 1 ) {
				fromType = 32;
			} else if ( posType == 2 ){
				fromType = 1;
			} else {
				fromType = 0;
			}
			if ( type == 0 ) {
				addObject( new SpecialShot(fx + 600, y - 600, 1, 0, fromType) );
				addObject( new FloatingEnemy(fx + 300, y - 800, 1, fromType) );
				addObject( new SpecialShot(fx, y - 1000, 1, 1, fromType) );
				addObject( new FloatingEnemy(fx - 300, y - 1200, 1, fromType) );
				addObject( new SpecialShot(fx - 600, y - 1400, 1, 0, fromType) );
			} else if ( type == 1 ) {
				addObject( new Missile( fx, -400, fromType) );
				addObject( new Missile( fx, -1200, fromType) );
				addObject( new EnemyShooter(fx + 300, -400, 1, fromType) );
				addObject( new EnemyShooter(fx, -400, 1, fromType) );
				addObject( new EnemyShooter(fx - 300, -400, 1, fromType) );
			} else if ( type == 2 ) {
				addObject( new AimingShooter(fx - 400, y - 1200, fromType) );
				addObject( new RockGuarder(fx, y - 1300, fromType) );
				addObject( new WaveEnemy(fx + 200, -400, 1, fromType) );
				addObject( new WaveEnemy(fx - 200, -400, 1, fromType) );
			} else if ( type == 3 ) {
				addObject( new HomingMissile(fx, fromType ) );
				addObject( new BatEnemy(fx - 200, 1, fromType) );
				addObject( new BatEnemy(fx + 200, 1, fromType) );
				addObject( new ArcShooter(fx + 300, -400, fromType) );
			} else if ( type == 4 ) {
				addObject( new CannonBossEnemy(fx + 300, y - 1200, fromType) );
				addObject( new ArmEnemy(fx - 200, -700, fromType) );
				addObject( new ArmEnemy(fx - 500, -600, fromType) );
				addObject( new ArmEnemy(fx - 200, -500, fromType) );
				addObject( new GunTurret(fx + 200, -400, 1, fromType) );
				addObject( new GunTurret(fx - 200, -400, 1, fromType) );
			} else if ( type == 5 ) {
				addObject( new MultiShotEnemy(fx - 300, y - 1400, 1, fromType) );
				addObject( new MultiShotEnemy(fx, y - 1100, 1, fromType) );
				addObject( new MultiShotEnemy(fx + 300, y - 800, 1, fromType) );
				addObject( new MagicShooter(fx + 200, y - 600, fromType) );
				addObject( new MagicShooter(fx, y - 600, fromType) );
				addObject( new MagicShooter(fx - 100, y - 600, fromType) );
			} else if ( type == 6 ) {
				addObject( new HeavyShotEnemy(fx, -500, 1 ,fromType) );
				addObject( new GunEnemy(fx - 300, y - 1400, 1, fromType) );
				addObject( new GunEnemy(fx, y - 1000, 1, fromType) );
				addObject( new GunEnemy(fx + 300, y - 1400, 1, fromType) );
			} else if ( type == 7 ) {
				addObject( new RingShooter(fx - 400, y - 900, fromType) );
				addObject( new RingShooter(fx - 400, y - 600, fromType) );
				addObject( new Bat( fx, fromType) );
				addObject( new RockGuardianEnemy(fx + 300, -1300, fromType) );
			} else if ( type == 8 ) {
				addObject( new RadialShooter(fx, y - 900, fromType) );
				addObject( new BiribiriEnemy(fx + 300, -700, fromType) );
				addObject( new OrbitBoss(fx - 300, -400, 1, fromType) );
			} else if ( type == 9 ) {
				addObject( new BubbleBoss(fx, y - 800, fromType) );
				addObject( new SingleShotEnemy(fx + 200, -400, 1, fromType) );
				addObject( new SingleShotEnemy(fx - 200, -400, 1, fromType) );
				addObject( new Cyclone(fx + 300, fromType) );
			} else if ( type == 10 ) {
				// The skip also avoids fx -= 2000, so the loop keeps drawing new type, y and
				// posType values at this fx until another pattern comes up or fewer than three
				// targets are alive.
				if ( 3 <= countAliveTargets() ) {
					// roll again at the same position
					continue;
				}
				// ty is -1000 minus up to 299, so between -1000 and -1299 when nextInt(300) gives
				// 0 to 299.
				int ty = -1000 - settings.nextInt(300);
				GameSprite item = new EnergyItem(fx, ty);
				// The item is added only if it is off screen; unlike addObject there is no
				// advanceFrame() fallback, so an on-screen item is simply dropped.
				if ( item.isOffScreen() ) {
					game.addSprite( item );
				}
			}
			fx -= 2000;
		}
	}
	
	/**
	 * Adds the enemy only if it is off screen; otherwise calls advanceFrame() on it and leaves it
	 * out of the game.
	 */
	private void addObject(MineEnemy enemy ) {
		if ( enemy.isOffScreen() ) {
			game.addSprite( enemy );
		} else {
			enemy.advanceFrame();
		}
	}

	@Override
	public void buildStage(SyncList sprites, SyncList effects, GameHost game) {
		// Twelve rows, all with two values except one single-value row, are handed to
		// buildCollisionGrid in order.
		int[][] blocks = new int[][]{
			{5,2},{8,3},
			{3,4},{4,3},
			{7,1},{5,2},
			{8,1},{6,3},
			{7,1},{6,3},
			{600},
			{6,1},
		};
		buildCollisionGrid(sprites, blocks, false);
	}
}
