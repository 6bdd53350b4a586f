/*
 * Callback interface whose single onEvent method takes no arguments and returns nothing.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * イベントのリスナー
 */
@SuppressWarnings("javadoc")
public interface EventListener {
	public abstract void onEvent();
}
