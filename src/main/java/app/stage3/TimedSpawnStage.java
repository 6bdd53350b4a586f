/*
 * Hosts a single LaserBoss on one collision row and drops EnergyItems at set mode values.
 * applyPaintMode adds one item at each of 1500, 2500, 3500 and 4500, alternating between 100 in
 * from the left bound and 100 in from the right bound, and does nothing for any other mode.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.boss.BossBase;
import app.boss.LaserBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class TimedSpawnStage extends app.base.StageScene {
	private BossBase anchor;
	public TimedSpawnStage() {
		groundLimitY = -3400;
		updateBossName();
		extraOffset = stageOffsetY = MODE_INTRO;
		sceneVariant = 20;
		stageOffsetX = -3850;
		rank = -400;

		this.setPhase(MODE_STORY);
	}

	@Override
	protected void applyPaintMode(int mode) {
		// The first two items appear at y -1200 and the later two at -900, each built with true.
		if (mode == 1500) {
			game.addEntity(new EnergyItem(this.bounds[0] + 100, -1200.0, true));
		} else if (mode == 2500) {
			game.addEntity(new EnergyItem(this.bounds[1] - 100, -1200.0, true));
		} else if (mode == 3500) {
			game.addEntity(new EnergyItem(this.bounds[0] + 100, -900.0, true));
		} else if (mode == 4500) {
			game.addEntity(new EnergyItem(this.bounds[1] - 100, -900.0, true));
		} 		
	}

	@Override
	public void buildStage(final SyncList walls, final SyncList layers, final GameHost world) {
		buildCollisionGrid(walls, new int[][] {
				{ 29, 3}
				}, false);
		final LaserBoss anchor;

		// As in OpeningStage, the local shadows the field, so this.anchor sets the field, and
		// mineView shares the same boss object.
		this.anchor = anchor = new LaserBoss(-4300.0, -280.0, true);
		this.mineView = anchor;
		world.addEntity(anchor);

	}
}
