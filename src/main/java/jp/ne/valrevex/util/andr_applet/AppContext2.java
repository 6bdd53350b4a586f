/*
 * Holds objects shared across the process in static fields, each reached through a static getter
 * and setter, plus a registry of strings looked up by string key. Only the registry is created
 * here; every other field stays null until its setter runs. Callers such as MessageDialog and
 * Widget, which reach the game host or the sub scene, therefore rely on start-up having called the
 * matching setters first. Some getters are second names for another field: getInstance returns the
 * game host, getMessages and getTexts return the main scene, and getRandom returns the settings
 * store.
 */
package jp.ne.valrevex.util.andr_applet;

import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base2.SceneStack;

/*
* アプリケーションのコンテキストを保持するコンテナ
*/
public abstract class AppContext2 {
	private static GameHost gameHost;
	private static AppContext mainScene;
	private static AppContext subScene;
	private static ImageManager imageLoader;
	private static AbstractSound assetLoader;
	private static SceneStack soundPlayer;
	private static TouchHandler touchHandler;
	private static SaveData saveData;

	@SuppressWarnings("javadoc")
	public static GameHost getGameHost() {
		return gameHost;
	}

	public static void setGameHost(GameHost gameHost) {
		AppContext2.gameHost = gameHost;
	}

	public static GameHost getInstance() { return getGameHost(); }

	public static AppContext getMainScene() {
		return mainScene;
	}

	public static void setMainScene(AppContext mainScene) {
		AppContext2.mainScene = mainScene;
	}

	public static AppContext getMessages() { return getMainScene(); }
	public static AppContext getTexts() { return getMainScene(); }

	public static AppContext getSubScene() {
		return subScene;
	}

	public static void setSubScene(AppContext subScene) {
		AppContext2.subScene = subScene;
	}

	public static ImageManager getImageLoader() {
		return imageLoader;
	}

	public static void setImageLoader(ImageManager imageLoader) {
		AppContext2.imageLoader = imageLoader;
	}

	public static AbstractSound getAssetLoader() {
		return assetLoader;
	}

	public static void setAssetLoader(AbstractSound assetLoader) {
		AppContext2.assetLoader = assetLoader;
	}

	public static SceneStack getSoundPlayer() {
		return soundPlayer;
	}

	public static void setSoundPlayer(SceneStack soundPlayer) {
		AppContext2.soundPlayer = soundPlayer;
	}

	public static void setTouchHandler(TouchHandler touchHandler) {
		AppContext2.touchHandler = touchHandler;
	}

	public static SaveData getSaveData() {
		return saveData;
	}

	public static void setSaveData(SaveData saveData) {
		AppContext2.saveData = saveData;
	}

	private static DrawCanvas graphics;
	private static PrefStore settings;
	private static PrefStore preferences;
	private static StringMap registry;  // アプリや色々共通の文字列を文字列キーで保持

	public static DrawCanvas getGraphics() {
		return graphics;
	}

	public static void setGraphics(DrawCanvas graphics) {
		AppContext2.graphics = graphics;
	}

	public static PrefStore getSettings() {
		return settings;
	}

	public static PrefStore getRandom() { return getSettings(); }

	public static void setSettings(PrefStore settings) {
		AppContext2.settings = settings;
	}

	public static void setPreferences(PrefStore instance) {
		preferences = instance;
	}

	/**
	 * Writes into the registry built by the static initializer, so it works before any setter has
	 * run.
	 */
	public static void putString(String key, String value) {
		registry.put(key,  value);
	}

	/**
	 * The cast relies on every stored value being a String, which holds because the registry is
	 * private and putString is the only method that writes to it.
	 */
	public static String lookupString(String key) {
		return (String) registry.get(key);
	}

	static {
		// Built once when the class loads, so putString and lookupString never meet a null
		// registry.
		registry = new StringMap();
	}
}
