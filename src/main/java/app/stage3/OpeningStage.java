/*
 * Sets up a story-phase stage with five WallBlocks and a single GunCharacter, which buildStage
 * stores both in the anchor field and in mineView before adding it to the world.
 */
package app.stage3;

import app.boss.BossBase;
import app.boss.GunCharacter;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class OpeningStage extends app.base.StageScene {
	private BossBase anchor;
	public OpeningStage() {
		groundLimitY = -3400;
		updateBossName();
		extraOffset = stageOffsetY = MODE_INTRO;
		sceneVariant = 20;
		stageOffsetX = -3850;
		rank = -400;

		this.setPhase(MODE_STORY);
	}

	@Override
	public void buildStage(final SyncList walls, final SyncList layers, final GameHost world) {
		final GunCharacter anchor;
		walls.add(new WallBlock(-400, 3, 7, this.mineType));
		walls.add(new WallBlock(-2500, 7, 5, this.mineType));
		walls.add(new WallBlock(-5500, 10, 3, this.mineType));
		walls.add(new WallBlock(-7600, 7, 5, this.mineType));
		walls.add(new WallBlock(-8500, 3, 7, this.mineType));

		// The local variable shadows the field, so this.anchor is needed to set the field; the
		// field, the local and mineView then all point at the same object.
		this.anchor = anchor = new GunCharacter(-4300.0, -280.0, true);
		this.mineView = anchor;
		world.addEntity(anchor);
	}
}
