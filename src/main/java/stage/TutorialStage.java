/*
 * Runs a tutorial level that never reports itself cleared. The constructor marks the boss as
 * defeated, enters the tutorial phase and builds the title from two localized texts. buildStage
 * reads the saved area and picks a mine type, and applyPaintMode spawns random enemy formations
 * whenever hasFewEnemies() returns true. Patterns 9 to 11 choose their formation by the stageArea
 * that buildStage sets, so buildStage has to run before spawning.
 */
package stage;

import app.base.StageScene;
import app.stage3.GameAccess;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.RockGuarder;
import app.enemy.SpecialShot;
import app.enemy.WaveEnemy;
import app.enemy.MineEnemy;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class TutorialStage extends StageScene {

	public TutorialStage() {
		bounds = new int[] {-18200, 0};
		bossDefeated = true;
		
		stageOffsetY = MODE_INTRO;
		setPhase(MODE_TUTORIAL);
		ready = true;
		title = AppContext2.getSubScene().getText("tutorial") + " - " + AppContext2.getMainScene().getText("clock_hunt");
	}

	private int patternId;

	/**
	 * Registers a sprite with GameAccess only while it reports itself off screen. An on-screen
	 * sprite is advanced one frame instead and is never registered.
	 */
	private void addSprite(MineEnemy sprite) {
		if(sprite.isOffScreen()) {
			GameAccess.addSprite(sprite);
		} else {
			sprite.advanceFrame();
		}
	}

	@Override
	protected void applyPaintMode(int mode) {
		if (hasFewEnemies()) {
			double x1, x2;
			PrefStore selector = AppContext2.getSettings();
			GameSprite view = GameAccess.getMine();
			// Chooses margins for each end of the span. With bounds {-18200, 0}, baseX is -6000: a
			// view right of it keeps 6000 clear at the right end, a view left of -12200 keeps 6000
			// clear at the left end, and otherwise both ends keep 2000.
			int baseX = bounds[1] - 3000 * 2;
			if(baseX < view.getDrawX()) {
				x1 = 3000 * 2;
				x2 = 1000 * 2;
			} else if(view.getDrawX() < bounds[0] + 3000 * 2) {
				x1 = 1000.0 * 2;
				x2 = 3000.0 * 2;
			} else {
				x1 = 1000.0 * 2;
				x2 = 1000.0 * 2;
			}
			// Steps through slots every 2000 from the right margin toward the left one. With the
			// view at -3000, x1 = 6000 and x2 = 2000 give the slots -6000, -8000 ... -16000, six
			// in all, because -18000 is not above -18200 + 2000 = -16200.
			for (double x = bounds[1] - x1; bounds[0] + x2 < x; x -= 1000.0 * 2) {
				int pattern = selector.nextInt(12);
				int itemType;
				// For 307, n below 3 gives 32, n equal to 3 gives 64, and any other n gives 1. 308
				// and 309 hand out the same three-way split in a different order.
				if(patternId == 307) {
					int n = selector.nextInt(5);
					if (n < 3) {
						itemType = 32;
					} else if(n < 4){
						itemType = 64;
					} else {
						itemType = 1;
					}					
				}else if(patternId == 308) {
					int n = selector.nextInt(5);
					if (n < 3) {
						itemType = 64;
					} else if(n >= 4){
						itemType = 32;
					} else {
						itemType = 1;
					}
				}else if(patternId == 309) {
					int n = selector.nextInt(5);
					if (n < 3) {
						itemType = 1;
					} else if(n < 4){
						itemType = 32;
					} else {
						itemType = 64;
					}
				}else {
					// Without one of those patternId values, only n of 0, 1 or 2 yields a nonzero
					// item type (1, 32 or 64), and every other n gives 0.
					int n = selector.nextInt(13);
					if (n == 0) {
						itemType = 1;
					} else if(n == 1){
						itemType = 32;
					} else if(n == 2){
						itemType = 64;
					} else {
						itemType = 0;
					}
				}
				MineEnemy rf;
				// Each branch sends its other members through addSprite at once and leaves its
				// last member in rf for the shared call after the chain.
				if (pattern == 0) {
					addSprite(new FloatingEnemy(x + 400.0, -500.0 - 100, 0));
					addSprite(new FloatingEnemy(x, -500.0 - 200, 0));
					rf = new FloatingEnemy(x - 400.0, -500.0 - 300, 0);
				} else if (pattern == 1) {
					addSprite(new FloatingEnemy(x + 400.0, -1000.0 - 100, 0));
					addSprite(new FloatingEnemy(x, -1000.0 - 0, 0));
					rf = new FloatingEnemy(x - 400.0, -1000.0 + 100, 0);
				} else if (pattern == 2) {
					addSprite(new FloatingEnemy(x + 600.0, -400.0, 0));
					addSprite(new FloatingEnemy(x + 300.0, -400.0, 0));
					addSprite(new FloatingEnemy(x, -400.0, 0));
					addSprite(new FloatingEnemy(x - 300.0, -400.0, 0));
					rf = new FloatingEnemy(x - 600.0, -400.0, 0);
				} else if (pattern == 3) {
					addSprite(new FloatingEnemy(x + 600.0, -1400.0, 0));
					addSprite(new FloatingEnemy(x + 300.0, -1400.0, 0));
					addSprite(new FloatingEnemy(x, -1400.0, 0));
					addSprite(new FloatingEnemy(x - 300.0, -1400.0, 0));
					rf = new FloatingEnemy(x - 600.0, -1400.0, 0);
				} else if (pattern == 4) {
					// Only the two end enemies of this diagonal carry itemType; the three in the
					// middle use the plain constructor.
					addSprite(new FloatingEnemy(x + 800.0, -1200.0, 0, itemType));
					addSprite(new FloatingEnemy(x + 400.0, -1000.0, 0));
					addSprite(new FloatingEnemy(x, -800.0, 0));
					addSprite(new FloatingEnemy(x - 400.0, -600.0, 0));
					rf = new FloatingEnemy(x - 800.0, -400.0, 0, itemType);
				} else if (pattern == 5) {
					if(patternId == 100) {
						addSprite(new Missile(x, -300.0));
						rf = new Missile(x, -1100.0);
					}else {
						addSprite(new FloatingEnemy(x + 800.0, -400.0, 0));
						addSprite(new FloatingEnemy(x + 400.0, -600.0, 0));
						addSprite(new FloatingEnemy(x, -800.0, 0));
						addSprite(new FloatingEnemy(x - 400.0, -1000.0, 0));
						rf = new FloatingEnemy(x - 800.0, -1200.0, 0);
					}
				} else if (pattern == 6) {
					addSprite(new SpecialShot(x + 400.0, -400.0, 0, 0));
					addSprite(new SpecialShot(x + 200.0, -600.0, 0, 0));
					addSprite(new SpecialShot(x, -800.0, 0, 0));
					addSprite(new SpecialShot(x - 200.0, -1000.0, 0, 0));
					addSprite(new SpecialShot(x - 400.0, -1200.0, 0, 0, itemType));
					rf = new SpecialShot(x - 600.0, -1400.0, 0, 0, itemType);
				} else if (pattern == 7) {
					addSprite(new FloatingEnemy(x + 600.0, -1400.0, 0, itemType));
					addSprite(new FloatingEnemy(x + 400.0, -1200.0, 0, itemType));
					addSprite(new FloatingEnemy(x + 200.0, -1000.0, 0));
					addSprite(new FloatingEnemy(x, -800.0, 0));
					addSprite(new FloatingEnemy(x - 200.0, -600.0, 0));
					rf = new FloatingEnemy(x - 400.0, -400.0, 0);
				} else if (pattern == 8) {
					if(patternId == 100) {
						addSprite(new Missile(x, -100.0, itemType));
						addSprite(new Missile(x, -800.0, itemType));
						rf = new Missile(x, -1400.0, itemType);
					}else {
						addSprite(new FloatingEnemy(x + 300.0, -1100.0, 0));
						addSprite(new FloatingEnemy(x, -1300.0, 0, itemType));
						addSprite(new FloatingEnemy(x, -900.0, 0, itemType));
						rf = new FloatingEnemy(x - 300.0, -1100.0, 0);
					}
				} else if (pattern == 9) {
					// Patterns 9 to 11 depend on stageArea: areas 3 and 2 get their own
					// formations, and any other value falls back to SpecialShot and FloatingEnemy
					// mixes.
					if(stageArea == 3) {
						addSprite(new AimingShooter(x, -500.0));
						rf = new AimingShooter(x + 400.0, -1000.0);
					}else if(stageArea == 2){
						addSprite(new Missile(x, -200.0));
						rf = new Missile(x, -700.0);
					}else {
						addSprite(new SpecialShot(x - 600.0, -400.0, 0, 0));
						addSprite(new SpecialShot(x - 300.0, -600.0, 0, 0, itemType));
						addSprite(new SpecialShot(x, -800.0, 0, 0));
						addSprite(new SpecialShot(x - 300.0, -1000.0, 0, 0, itemType));
						rf = new SpecialShot(x - 600.0, -1200.0, 0, 0);
					}
				} else if (pattern == 10) {
					if(stageArea == 3) {
						addSprite(new WaveEnemy(x, -500.0, 1));
						addSprite(new WaveEnemy(x + 400.0, -500.0, 1));
						rf = new RockGuarder(x + 200.0, -800.0);
					}else if(stageArea == 2){
						addSprite(new EnemyShooter(x, -300.0, 0));
						rf = new EnemyShooter(x + 400.0, -300.0, 0);
					}else {
						addSprite(new SpecialShot(x + 300.0, -600.0, 0, 0));
						addSprite(new SpecialShot(x, -800.0, 0, 0));
						addSprite(new SpecialShot(x - 300.0, -1000.0, 0, 0));
						rf = new SpecialShot(x - 600.0, -1200.0, 0, 0);
					}
				} else if (pattern == 11) {
					if(stageArea == 3) {
						rf = new RockGuarder(x + 200.0, -800.0, itemType);
					}else if(stageArea == 2){
						addSprite(new EnemyShooter(x, -300.0, 0, itemType));
						rf = new EnemyShooter(x + 400.0, -300.0, 0);
					}else {
						addSprite(new FloatingEnemy(x + 600.0, -400.0, 0));
						addSprite(new SpecialShot(x + 300.0, -600.0, 0, 0));
						addSprite(new FloatingEnemy(x, -800.0, 0));
						addSprite(new SpecialShot(x - 300.0, -1000.0, 0, 0));
						rf = new FloatingEnemy(x - 600.0, -1200.0, 0);
					}
				} else {
					// A pattern value outside 0 to 11 skips this slot and adds nothing, since rf
					// would be unassigned.
					continue;
				}
				addSprite(rf);
			}

		}
		
	}

	@Override
	public double getCameraX() {
		return -400.0;
	}
	
	@Override
	public double getCenterX() {
		return -800.0;
	}

	@Override
	public boolean isStageCleared() {
		// Always false, so this stage never reports itself cleared through this check.
		return false;
	}

	@Override 
	public void buildStage(SyncList list, SyncList backs, GameHost mc) {
		// Saved area for this mine and difficulty, 0 when absent; e.g. mineNumber 2 with
		// difficulty 1 reads the key chapter2_1. It must be set before the stageTable lookup and
		// before applyPaintMode reads it.
		stageArea = GameAccess.getInt("chapter" + mineNumber + "_" +GameAccess.getDifficulty(), 0);
		mineType = ItemCatalog.stageTable[GameAccess.getMineNumber()][stageArea];
		
		// Only the collision grid is built here and no sprites are placed; enemies come from
		// applyPaintMode.
		buildCollisionGrid(list, new int[][] {
			{12, 3}, {600}, {14, 2}, {8, 3}, {8, 2}, {600}, {2, 3}, {4, 4}, {5, 2}, {700}, {6, 2}
		}, false);
	}

	

}
