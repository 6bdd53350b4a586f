/*
 * Sets up a single boss arena. buildStage lays one collision grid row and places a
 * SabreKnightBoss. applyPaintMode drops EnergyItem sprites at six fixed points near the two ends
 * of bounds on a repeating frame schedule, and skips any point where an item already sits.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.actors.ItemBase;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.SabreKnightBoss;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class BossStage extends StageScene {
	private BossBase mBoss;
	
	/**
	 * extraOffset and stageOffsetY both get MODE_INTRO through the chained assignment; bounds is
	 * not set here, so applyPaintMode uses the inherited bounds.
	 */
	public BossStage() {
		groundLimitY = -3400;
		updateBossName();
		extraOffset = stageOffsetY = MODE_INTRO;
		sceneVariant = 20;
		stageOffsetX = -3850;
		rank = -400;
		setPhase(StageScene.MODE_STORY);
	}

	@Override
	protected void applyPaintMode(int paramInt)
	{
		// Frames past 7200 never spawn, so the 3600-frame schedule below runs at most twice.
		if (7200 < paramInt) {
			return;
		}
		// Example: frame 4600 gives i = 1000, so the item goes at bounds[0] + 100, y -500; any
		// frame off the six listed values leaves x at 0 and spawns nothing.
		int i = paramInt % 3600;
		int x = 0;
		int y = -500;
		if (i == 1000) {
			x = bounds[0] + 100;
		} else if (i == 1500) {
			x = bounds[0] + 100;
			y = -800;
		} else if (i == 2000) {
			x = bounds[0] + 100;
			y = -1200;
		} else if (i == 2500) {
			x = bounds[1] - 100;
		} else if (i == 3000) {
			x = bounds[1] - 100;
			y = -800;
		} else if (i == 3500) {
			x = bounds[1] - 100;
			y = -1200;
		}
		if (x != 0) {
			int itemX = x;
			SyncList localSyncList = game.getEnemies();
			// Scans the enemy list from the end and compares draw positions of ItemBase sprites
			// only; the first exact match cancels the spawn.
			for (int j = localSyncList.size() - 1; j >= 0; j--) {
				GameSprite localGameSprite = (GameSprite)localSyncList.get(j);
				if ((localGameSprite instanceof ItemBase)) {
					if ((x == localGameSprite.getDrawX()) && (y == localGameSprite.getDrawY())) {
						// an item already sits at this spot
						itemX = 0;
						break;
					}
				}
			}
			if (itemX != 0) {
				game.addSprite(new EnergyItem(itemX, y, true));
			}
		}
	}
	
	@Override
	public void buildStage(SyncList collisionItemList, SyncList items, GameHost scene) {
		int[][] arrayOfInt = new int[][] { { 34, 3 } };
		buildCollisionGrid(collisionItemList, arrayOfInt, false);
        // The boss is stored in mBoss and in mineView before being added, so the field, mineView
        // and the scene all hold one sprite.
        mBoss = new SabreKnightBoss(-4300.0D, -280.0D, true);
        mineView = mBoss;
        scene.addSprite(mBoss);
	}
	
}
