/*
 * Static helpers that reach the player through the current StageScene. Each call looks the player
 * up again from the game host, so the host must be a StageScene. getTarget and getAimTarget return
 * the same sprite.
 */
package app.enemy;

import app.mine.board.Player;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * Static access to the player in the main view: the sprite enemies aim at and its position.
 */
public final class Game {
	private Game() {
	}

	public static Player getPlayer() {
		return ((StageScene) AppContext2.getGameHost()).getMyMine();
	}

	/** The point enemies aim at: the player's body or what stands in for it. */
	public static GameSprite getAimTarget() {
		return getPlayer().getAimTarget();
	}

	public static GameSprite getTarget() {
		return getAimTarget();
	}

	public static double getPlayerX() {
		return getPlayer().getPosX();
	}

	public static int getDrawX() {
		return getPlayer().getDrawX();
	}

	public static double getCenterX() {
		return getPlayer().getCenterX();
	}
}
