/*
 * Sets up the boss stage: the constructor fixes scene fields and starts in MODE_STORY, buildStage
 * places one PhoneBoss and stores it as mineView, and applyPaintMode spawns an EnergyItem for each
 * of four mode values.
 */
package stage;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.PhoneBoss;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossStage extends StageScene {
	private BossBase boss;
	public BossStage() {
		groundLimitY = -3400;
		updateBossName();
		stageOffsetY = extraOffset = MODE_INTRO;
		bgType = 5;
		stageOffsetX = -3850;
		sceneVariant = 20;
		rank = -400;
		setPhase(MODE_STORY);
	}

	@Override
	protected void applyPaintMode(int mode) {
		// Items alternate between 100 inside bounds[0] and 100 inside bounds[1], each 200 higher
		// than the last; other modes add nothing.
		switch (mode) {
			case 1500: game.addEntity(new EnergyItem(bounds[0] + 100, -500, true)); break;
			case 2500: game.addEntity(new EnergyItem(bounds[1] - 100, -700, true)); break;
			case 3500: game.addEntity(new EnergyItem(bounds[0] + 100, -900, true)); break;
			case 4500: game.addEntity(new EnergyItem(bounds[1] - 100, -1100, true)); break;
		}

	}

	@Override
	public void buildStage(SyncList layerBack, SyncList layerEnem, GameHost backLayer ) {
		boss = new PhoneBoss(-4300, -280, true);
		mineView = boss;

		backLayer.addEntity(boss);
	}

}
