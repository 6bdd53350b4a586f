/*
 * Keeps a target value and a shown value. setValue changes only the target, update moves shown
 * toward it, and both getValue and paint use shown. reset sets both to zero at once, so no
 * counting animation follows.
 */
package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;

/**
 * A number on the HUD that counts towards the value set, a step each update(). It is drawn with
 * its baseline starting at the position, optionally edged.
 */
public class Counter extends Control {
	private int value;
	private int shown;
	private boolean edged;
	private Color2 edgeColor = Color2.BLACK;

	public Counter(int x, int y, Font font) {
		super("", x, y, false, font);
	}

	public void setValue(int value) {
		this.value = value;
	}

	/** The number shown now. */
	public int getValue() {
		return shown;
	}

	public void reset() {
		value = shown = 0;
	}

	/** Moves an eighth of the way, and at least 1, so 0 to 100 takes 17 steps. */
	public void update() {
		if (shown != value) {
			// Integer division rounds toward zero and the extra ±1 keeps it moving. From 0 toward
			// 100 the steps are 13, 11, 10, 9, … and end in single units that land exactly on 100,
			// never beyond it; falling values behave the same way in reverse.
			shown += (value - shown) / 8 + (value > shown ? 1 : -1);
		}
	}

	public void setEdged(boolean edged) {
		this.edged = edged;
	}

	public void setEdgeColor(Color2 color) {
		edgeColor = color;
	}

	@Override
	public void paint(DrawCanvas g) {
		g.setFont(font);
		if (edged) {
			g.drawBorderedString("" + shown, left, top, getTextColor(), edgeColor, 2);
		} else {
			g.setColor(getTextColor());
			g.drawString("" + shown, left, top);
		}
	}
}
