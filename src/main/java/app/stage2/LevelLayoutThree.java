/*
 * Sets up a boss arena. The constructor fixes the ground limit, offsets, variant, rank and phase.
 * buildStage places one SaberCharacter. applyPaintMode drops energy items at the arena edges on a
 * timetable driven by count.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.actors.ItemBase;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.SaberCharacter;
import app.stage3.GameAccess;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class LevelLayoutThree extends StageScene {
	private BossBase boss;

	public LevelLayoutThree() {
		groundLimitY = -3400;
		updateBossName();
		stageOffsetY = extraOffset = MODE_INTRO;
		sceneVariant = 20;
		stageOffsetX = -3850;
		rank = -400;
		setPhase(MODE_STORY);
	}

	@Override
	protected void applyPaintMode(int count) {
		int limit = 5400;
		// Items appear only for count up to 5400, and only when count % 3600 is 1000, 1500, 2000,
		// 2500, 3000 or 3500. For example, counts 4600 and 5100 hit 1000 and 1500 again.
		if (limit < count) {
			return;
		}
		int cycle = 3600;
		int mod = count % cycle;
		int x = 0;
		int y = 0;
		if (mod == 1000) {
			x = bounds[0] + 100;
			y = -1200;
		} else if (mod == 1500) {
			x = bounds[0] + 100;
			y = -500;
		} else if (mod == 2000) {
			x = bounds[1] - 100;
			y = -700;
		} else if (mod == 2500) {
			x = bounds[1] - 100;
			y = -1100;
		} else if (mod == 3000) {
			x = bounds[1] - 100;
			y = -400;
		} else if (mod == 3500) {
			x = bounds[0] + 100;
			y = -800;
		}
		// An x still at 0 means no slot matched.
		if (x == 0) {
			return;
		}
		// Skip the spawn if an item already sits at this spot
		SyncList enemies = GameAccess.getEnemies();
		// If an ItemBase already sits at exactly this spot, x is cleared so no second item stacks
		// there.
		for (int idx = enemies.size() - 1; idx >= 0; idx--) {
			GameSprite sprite = (GameSprite) enemies.get(idx);
			if (sprite instanceof ItemBase && x == sprite.getDrawX() && y == sprite.getDrawY()) {
				x = 0;
				break;
			}
		}
		if (x != 0) {
			GameAccess.addObject(new EnergyItem(x, y, true));
		}
	}

	@Override
	public void buildStage(SyncList list, SyncList decorations, GameHost stageScene) {
		final int[][] level = { { 34, 3 } };
		buildCollisionGrid(list, level, false);
		// The same instance is stored in both boss and mineView before it is added.
		SaberCharacter saber = new SaberCharacter(-4300, -280, true);
		boss = saber;
		mineView = saber;
		stageScene.addObject(saber);
	}
}
