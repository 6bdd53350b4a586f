/*
 * Sets up a boss stage: the constructor fixes limits, offsets and phase, and buildStage lays a
 * five-row collision grid and adds one PlayerUnit as both boss and view target.
 */
package stage;

import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;
import app.boss.BossBase;
import app.boss.PlayerUnit;

public class BossStage4 extends StageScene {
	private BossBase boss;

	public BossStage4() {
		groundLimitY = -3400;
		updateBossName();
		extraOffset = stageOffsetY = MODE_INTRO;
		sceneVariant = 20;
		stageOffsetX = -3850;
		rank = -400;

		setPhase(MODE_STORY);
	}

	@Override
	public void buildStage(SyncList stageElemets, SyncList background, GameHost baseScene) {
		int[][] data = new int[][] {
				    {4,4},{6,2},{10,3},
				    {6,2},{4,4}
			    };
		buildCollisionGrid(stageElemets, data, false);
		PlayerUnit player = new PlayerUnit(-4300, -280, true);
		// The same instance fills boss and mineView, so PlayerUnit must be assignable to BossBase.
		boss = player;
		mineView = player;
		baseScene.add(player);
	}
}
