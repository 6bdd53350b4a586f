/*
 * Sets up a short timed stage: buildStage cuts the player's life by 3 and places a goal at x
 * -5000, three wall blocks and an energy item. isStageCleared reports a clear once the player's x
 * passes below that goal.
 */
package app.stage3;

import app.base.StageScene;
import app.actors.EnergyItem;
import app.item.WallBlock;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class TimedStage2 extends StageScene {
	private int triggerX;

	public TimedStage2() {
		groundLimitY = -200;
		stageOffsetY = MODE_INTRO;
		setPhase(MODE_TUTORIAL);
		ready = true;
	}
	
	@Override
	public boolean isStageCleared() {
		// triggerX is 0 until buildStage runs, so before then any negative x counts as cleared.
		return game.getMine().getDrawX() < triggerX;
	}

	@Override
	public void buildStage(SyncList sprites, SyncList effects, GameHost game) {
		game.getMine().setLife( game.getMine().getLife() - 3 );
		triggerX = -5000;
		this.game.getGameMap().setGoal(true, triggerX, -500);

		WallBlock block  = new WallBlock( -3600, 14, 3, mineType );
		sprites.add( block );
		WallBlock block2  = new WallBlock( -7200, 10, 4, mineType );
		sprites.add( block2 );
		WallBlock block3  = new WallBlock( -9000, 4, 3, mineType );
		sprites.add( block3 );
		
		EnergyItem timeItem = new EnergyItem(-1000, -600);
		game.addSprite(timeItem);
	}
	
	@Override
	public double getCenterX() {
		return -800;
	}
	
	@Override
	public double getCameraX() {
		return -400;
	}
}
