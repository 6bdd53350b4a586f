/*
 * Callback taking a String and an int, with no return value.
 */
package jp.ne.valrevex.util.andr_applet;

public interface TextIntListener {
	public abstract void onTextChanged(String text, int value);
}
