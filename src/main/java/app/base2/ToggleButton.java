/*
 * Draws a 48 by 72 control as a large triangle with a caption below it, and keeps its own copy of
 * the alpha so both fade with the control. The caption is looked up at construction and again by
 * refreshLabel. A language change therefore shows only after refreshLabel is called.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;

/**
 * The tall arrow at a screen edge that turns the page (settings pages, map chapters), with a
 * short localized caption under it: "next" for the right arrow, "back" for the left one.
 */
public class ToggleButton extends Control {
	private static final Font CAPTION_FONT = new Font(12);
	private final boolean right;
	private String caption;
	private int opacity = 255;

	/** right points the arrow to the right (next), otherwise to the left (back). */
	public ToggleButton(boolean right) {
		super((String) null);
		this.right = right;
		setSize(48, 72);
		refreshLabel();
	}

	/** Reads the caption again from the current language's strings. */
	public void refreshLabel() {
		caption = AppContext2.getSubScene().getString(right ? "next" : "back");
	}

	@Override
	public void setAlpha(int alpha) {
		super.setAlpha(alpha);
		// Kept because onDraw rebuilds its colour with this alpha instead of the base colour's
		// own.
		opacity = alpha;
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		Color2 c = pressed ? Color2.HIGHLIGHT : Color2.WHITE;
		g.setColor(new Color2(c.getRed(), c.getGreen(), c.getBlue(), opacity));
		int cx = left + width / 2;
		// The triangle is 44 pixels tall around top + 26, so it spans top + 4 to top + 48 and
		// leaves room for the caption at top + 64.
		int cy = top + 26;
		int d = right ? 1 : -1;
		// As in Button, d mirrors the x offsets; the tip lies 14 pixels from centre in the arrow's
		// direction.
		g.fillPolygon(new int[] {cx - 12 * d, cx + 14 * d, cx - 12 * d}, new int[] {cy - 22, cy, cy + 22});
		g.setFont(CAPTION_FONT);
		g.drawCenteredString(caption, cx, top + height - 8);
	}
}
