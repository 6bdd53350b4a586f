/*
 * Forwards static calls to whichever StageScene is the current game host, fetched anew on every
 * call through host(), so a scene change is picked up at once. The add variants all lead to
 * addSprite, and getSetting leads to getInt. The class keeps no state of its own.
 */
package app.stage3;

import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * Static access to the running game for levels that have no host at hand (the random-spawn
 * placers and applyPaintMode). Every call goes to the current main view.
 */
public class GameAccess {

	/**
	 * The cast runs on every call, so every method throws ClassCastException while the current
	 * game host is not a StageScene.
	 */
	private static StageScene host() {
		return (StageScene) AppContext2.getGameHost();
	}

	/** Puts a sprite into the world. */
	public static void addSprite(GameSprite sprite) {
		host().addSprite(sprite);
	}

	public static void addObject(GameSprite sprite) {
		addSprite(sprite);
	}

	public static void addEntity(GameSprite sprite) {
		addSprite(sprite);
	}

	public static void add(GameSprite sprite) {
		addSprite(sprite);
	}

	public static void addToGame(GameSprite sprite) {
		addSprite(sprite);
	}

	/** The player's character. */
	public static GameSprite getMine() {
		return host().getMine();
	}

	/** The enemies now in the world. */
	public static SyncList getEnemies() {
		return host().getEnemies();
	}

	/** A saved int setting, or def when it was never saved. */
	public static int getInt(String key, int def) {
		return host().getInt(key, def);
	}

	public static int getSetting(String key, int def) {
		return getInt(key, def);
	}

	public static int getDifficulty() {
		return host().getDifficulty();
	}

	public static int getMineNumber() {
		return host().getMineNumber();
	}
}
