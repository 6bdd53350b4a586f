/*
 * Static front that passes sound, object-list, screen-edge and stage queries on to the current
 * game host, so sprites without a view reference can reach it. Every call fetches the host anew
 * from AppContext2 and casts it to StageScene, so these methods only work while a StageScene is
 * the host. The many add and play names all end in the same few host calls and differ only at the
 * call site.
 */
package app.enemy;

import app.mine.board.Player;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.BitmapFilter;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * Static access to the main view (the world) for objects that hold no reference to it: sounds,
 * adding and removing objects, the screen edges and the stage data.
 */
public final class Sound {
	private Sound() {
	}

	/**
	 * The cast is redone on each call, so a host swapped by a stage change is picked up without a
	 * cached reference; a host of another type makes the cast throw ClassCastException.
	 */
	private static StageScene host() {
		return (StageScene) AppContext2.getGameHost();
	}

	/** Plays a sound effect by name. */
	public static void playSound(String name) {
		host().playSound(name);
	}

	/**
	 * Plain alias of playSound, as is playSe below.
	 */
	public static void play(String name) {
		playSound(name);
	}

	public static void playSe(String name) {
		playSound(name);
	}

	/** Queues a sound effect for the end of the frame. */
	public static void queueSoundRemoval(String name) {
		host().queueSoundRemoval(name);
	}

	/** Starts a sound; a loop with isBgm. */
	public static void queueSoundKey(String name, boolean isBgm) {
		host().queueSoundKey(name, isBgm);
	}

	/** Stops a looping sound. */
	public static void queueSoundRelease(String name) {
		host().queueSoundRelease(name);
	}

	/** Shows the danger warning (on or off) of the given kind. */
	public static void playAlert(boolean on, int kind) {
		host().playAlert(on, kind);
	}

	/** Adds an object to the world, which then updates, draws and collides it. */
	public static void addObject(GameSprite s) {
		host().addObject(s);
	}

	/**
	 * add, addSprite, addEntity, addEnemy and addBullet are all plain aliases of addObject; none
	 * of them puts the object in a separate list.
	 */
	public static void add(GameSprite s) {
		addObject(s);
	}

	public static void addSprite(GameSprite s) {
		addObject(s);
	}

	public static void addEntity(GameSprite s) {
		addObject(s);
	}

	public static void addEnemy(GameSprite s) {
		addObject(s);
	}

	public static void addBullet(GameSprite s) {
		addObject(s);
	}

	/** A shot held in a hand is in the world (drawn there) until it is thrown. */
	public static void holdShot(GameSprite s) {
		addObject(s);
	}

	/** A thrown shot leaves the world list: its thrower carries it as a child. */
	public static void releaseShot(GameSprite s) {
		// Pairs with holdShot: the same host removeObject that removeSprite uses, so the shot is
		// not ended, only taken off the world list.
		removeSprite(s);
	}

	/** Adds an effect, drawn over the objects. */
	public static void addEffect(GameSprite e) {
		host().addEffect(e);
	}

	/**
	 * Plain alias of addEffect, so a capture effect is drawn in the same layer as any other
	 * effect.
	 */
	public static void addCaptureEffect(GameSprite e) {
		addEffect(e);
	}

	/** Takes an object out of the world without ending it. */
	public static void removeSprite(GameSprite s) {
		host().removeObject(s);
	}

	/** Prepares the images of an object kind (name) at a radius and colour filter. */
	public static void preload(String name, double radius, BitmapFilter filter) {
		host().preload(name, radius, filter);
	}

	/**
	 * Reads an integer setting through the host, with defaultValue passed on as the fallback;
	 * Player.resetEnergy reads its energy setting this way.
	 */
	public static int getInt(String key, int defaultValue) {
		return host().getSettingInt(key, defaultValue);
	}

	public static double getScreenLeftX() {
		return host().getScreenLeftX();
	}

	public static double getScreenRightX() {
		return host().getScreenRightX();
	}

	public static double getScreenTopY() {
		return host().getScreenTopY();
	}

	public static int getDrawWidth() {
		return host().getDrawWidth();
	}

	public static GameSprite getMine() {
		return host().getMine();
	}

	public static Player getMyMine() {
		return host().getMyMine();
	}

	public static int getMineNumber() {
		return host().getMineNumber();
	}

	public static app.base.StageScene getStageInfo() {
		return host().getStageInfo();
	}

	public static int[] getMapMinMaxXs() {
		return host().getMapMinMaxXs();
	}

	/** The current level, which holds the blocks. */
	public static app.base.StageScene getMap() {
		return host().getMap();
	}

	public static app.stage.StageLayer getGameMap() {
		return host().getGameMap();
	}
}
