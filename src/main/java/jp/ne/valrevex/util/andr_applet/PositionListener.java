/*
 * Callback taking two ints; Slider2 passes 0 and its thumb offset.
 */
package jp.ne.valrevex.util.andr_applet;

public interface PositionListener {
	public abstract void onPositionChanged(int i, int j);
}
