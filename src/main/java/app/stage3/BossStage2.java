/*
 * Sets up a boss stage: the constructor fixes its limits and offsets, buildStage lays out a
 * five-row collision grid and adds one SpiralShooter, and applyPaintMode drops energy items at six
 * set phase values.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.boss.BossBase;
import app.boss.SpiralShooter;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class BossStage2 extends StageScene {
	
	private BossBase boss;

	public BossStage2() {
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
	protected void applyPaintMode(int phase) {

		// Items alternate between 100 inside bounds[0] and 100 inside bounds[1] and rise in pairs
		// from y -1200 to -900 to -600; any other phase adds nothing.
		switch (phase) {
		case 1000:
			game.addSprite( new EnergyItem(bounds[0] + 100, -1200, true) );
			break;
		case 2000:
			game.addSprite( new EnergyItem(bounds[1] - 100, -1200, true) );
			break;
		case 3500:
			game.addSprite( new EnergyItem(bounds[0] + 100, -900, true) );
			break;
		case 4500:
			game.addSprite( new EnergyItem(bounds[1] - 100, -900, true) );
			break;
		case 6000:
			game.addSprite( new EnergyItem(bounds[0] + 100, -600, true) );
			break;
		case 7000:
			game.addSprite( new EnergyItem(bounds[1] - 100, -600, true) );
			break;
		
		default:
			return;
		}
	}
	
	@Override
	public void buildStage(SyncList sprites, SyncList effects, GameHost game) {
		int[][] blocks = new int[][]{
			{6,3},{5,5},{10,3},{5,5},{6,3},
		};
		buildCollisionGrid(sprites, blocks, false);

		SpiralShooter spiral = new SpiralShooter( -4300, -280, true );
		// One instance fills both boss and mineView.
		boss = spiral;
		mineView = spiral;
		game.addSprite( spiral );
	}

}
