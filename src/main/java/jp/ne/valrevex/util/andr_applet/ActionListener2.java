/*
 * Callback interface whose single onAction method takes no arguments and returns nothing.
 */
package jp.ne.valrevex.util.andr_applet;

public interface ActionListener2 {
	public abstract void onAction();
}
