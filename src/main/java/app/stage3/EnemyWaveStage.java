/*
 * Runs an endless enemy-wave stage over x from -19000 to 0. isStageCleared never reports a clear,
 * and whenever hasFewEnemies() is true, applyPaintMode places random enemy groups every 2000 units
 * along x, with the start and end chosen from the player's x. Each group member goes through
 * addObject, which adds only enemies that report themselves off screen. buildStage sets up the
 * collision grid.
 */
package app.stage3;

import app.base.StageScene;
import app.enemy.FloatingEnemy;
import app.enemy.MineEnemy;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class EnemyWaveStage extends StageScene {
	
	public EnemyWaveStage() {
		bounds = new int[] {-19000, 0};
		bossDefeated = true;
		String clockHunt = AppContext2.getMainScene().getString("clock_hunt");
		title = stageArea + " - " + clockHunt;
	}

	@Override
	public boolean isStageCleared() {
		// Always false, so this stage never ends through this check.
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
		// Worked case: with the player in the middle of the stage, startX -2000 and endMargin 2000
		// give groups at -2000, -4000 and so on down to -16000, eight in all; near either end, six
		// groups are placed. The checks are strict, so a player exactly at x -6000 falls to the
		// else branch.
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
		// fromType is never changed, so every member that passes it uses 0; patterns 4 and 5 pass
		// 1 for all members, and pattern 7 passes 1 for all but one.
		int fromType = 0;
		double fx = startX;
		while ( bounds[0] + endMargin < fx ) {
			// The branches cover the values 0 through 7; any other value would place nothing at
			// this fx.
			int type = settings.nextInt(8);
			if ( type == 0 ) {
				addObject( new FloatingEnemy(fx + 400, -600, fromType) );
				addObject( new FloatingEnemy(fx, -700, fromType) );
				addObject( new FloatingEnemy(fx - 400, -800, fromType) );
			} else if ( type == 1 ) {
				addObject( new FloatingEnemy(fx + 300, -1100, fromType) );
				addObject( new FloatingEnemy(fx, -1300, fromType) );
				addObject( new FloatingEnemy(fx, -900, fromType) );
				addObject( new FloatingEnemy(fx - 300, -1100, fromType) );
			} else if ( type == 2 ) {
				addObject( new FloatingEnemy(fx + 600, -400, fromType) );
				addObject( new FloatingEnemy(fx + 300, -400, fromType) );
				addObject( new SpecialShot(fx, -400, fromType, 0) );
				addObject( new FloatingEnemy(fx - 300, -400, fromType) );
				addObject( new FloatingEnemy(fx - 600, -400, fromType) );
			} else if ( type == 3 ) {
				addObject( new SpecialShot(fx + 600, -1400, fromType, 0) );
				addObject( new FloatingEnemy(fx + 300, -1400, fromType) );
				addObject( new FloatingEnemy(fx, -1400, fromType) );
				addObject( new FloatingEnemy(fx - 300, -1400, fromType) );
				addObject( new SpecialShot(fx - 600, -1400, fromType, 0) );
			} else if ( type == 4 ) {
				addObject( new SpecialShot(fx + 300, -600, 1, 0) );
				addObject( new FloatingEnemy(fx, -800, 1) );
				addObject( new SpecialShot(fx - 300, -1000, 1, 0) );
				addObject( new FloatingEnemy(fx - 600, -1200, 1) );
			} else if ( type == 5 ) {
				addObject( new SpecialShot(fx - 600, -400, 1, 0) );
				addObject( new SpecialShot(fx - 300, -600, 1, 0) );
				addObject( new SpecialShot(fx, -800, 1, 0) );
				addObject( new SpecialShot(fx - 300, -1000, 1, 0) );
				addObject( new SpecialShot(fx - 600, -1200, 1, 0) );
			} else if ( type == 6 ) {
				addObject( new SpecialShot(fx + 400, -400, fromType, 0) );
				addObject( new SpecialShot(fx + 200, -600, fromType, 0) );
				addObject( new SpecialShot(fx, -800, fromType, 0) );
				addObject( new SpecialShot(fx - 200, -1000, fromType, 0) );
				addObject( new SpecialShot(fx - 400, -1200, fromType, 0) );
				addObject( new SpecialShot(fx - 600, -1400, fromType, 0) );
			} else if ( type == 7 ) {
				addObject( new FloatingEnemy(fx + 600, -400, 1) );
				addObject( new SpecialShot(fx + 300, -600, 1, 0) );
				addObject( new FloatingEnemy(fx , -800, fromType) );
				addObject( new SpecialShot(fx - 300, -1000, 1, 0) );
				addObject( new FloatingEnemy(fx - 600, -1200, 1) );
			}
			fx -= 2000;
		}
	}
	
	/**
	 * Only an enemy that reports itself off screen is added to the game; any other gets
	 * advanceFrame() called and is not added here.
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
		// Rows hold either two values or one and are handed to buildCollisionGrid in this order,
		// with false.
		int[][] blocks = new int[][]{
			{14,3},{900},
			{12,1},{2100},
			{8,2},{600},
			{2,3},{8,2},
			{900},{9,1},
		};
		buildCollisionGrid(sprites, blocks, false);
	}
}
