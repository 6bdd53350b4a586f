/*
 * Sets up a boss stage. The constructor fixes the scene's limits, offsets and phase. buildStage
 * lays out a short collision grid and adds one BossCharacter2. applyPaintMode drops an EnergyItem
 * at three exact mode values, placing it from the inherited bounds array.
 */
package stage;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.boss.BossBase;
import app.boss.BossCharacter2;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LevelFive extends StageScene
{
	private BossBase mBoss;

	public LevelFive()
	{
		groundLimitY = -3400;
		updateBossName();
		extraOffset = MODE_INTRO;
		stageOffsetY = MODE_INTRO;
		sceneVariant = 20;
		stageOffsetX = -3850;
		rank = -400;
		setPhase(MODE_STORY);

	}
	@Override
	protected void applyPaintMode(int paintMode)
	{
		// Only the values 2000, 4000 and 7000 spawn an item, and any other mode does nothing.
		// Items sit 100 units inside one end of bounds.
		if (paintMode == 2000)
		{
			game.addActor(new EnergyItem(bounds[1] - 100, -700, true));
		}
		else if (paintMode == 4000)
		{
			game.addActor(new EnergyItem(bounds[1] - 100, -1000, true));
		}
		else if (paintMode == 7000)
		{
			game.addActor(new EnergyItem(bounds[0] + 100, -1300, true));
		}
	}
	@Override
	public void buildStage(SyncList gridLayer, SyncList auxLayer, GameHost game)
	{
		int[][] initDatas = {
        /*1*/
			{3,5},{7,4},{10,3},{6,4},{3,5},};
		buildCollisionGrid(gridLayer, initDatas, false);
		BossCharacter2 boss = new BossCharacter2(-4300, -280, true);
		// The same boss object is kept in mBoss and also in mineView.
		mBoss = boss;
		mineView = boss;
		game.addActor(boss);
	}


}
