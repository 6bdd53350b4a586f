/*
 * Draws a fixed 36-pixel square control in the highlight colour while pressed and white otherwise.
 * It fills either a short text caption or a horizontal triangle. The one-argument constructor
 * passes a null caption, and onDraw takes that null as the cue to draw the triangle.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;

/**
 * A small square button of the settings pages: a triangle pointing right or left, or a short
 * text such as "+" or "-" in place of the triangle.
 */
public class Button extends Control {
	private static final int SIZE = 36;
	private static final Font LABEL_FONT = new Font(Font.BOLD, 22);
	private final boolean right;
	private final String caption;

	/** An arrow button; right points it to the right, otherwise to the left. */
	public Button(boolean right) {
		this(null, right);
	}

	/** A button showing the text instead of the arrow. */
	public Button(String caption, boolean right) {
		// The cast picks Control's String constructor and gives it a null label; the caption is
		// kept here and drawn by onDraw instead.
		super((String) null);
		this.caption = caption;
		this.right = right;
		setSize(SIZE, SIZE);
		setBorderVisible(true);
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		g.setColor(pressed ? Color2.HIGHLIGHT : Color2.WHITE);
		int cx = left + width / 2;
		int cy = top + height / 2;
		if (caption != null) {
			g.setFont(LABEL_FONT);
			g.drawCenteredString(caption, cx, cy);
			return;
		}
		// d flips the x offsets. For right (d = 1) the points are at cx - 8 and cx + 10, so the
		// tip is 10 pixels right of centre; for left they mirror to cx + 8 and cx - 10.
		int d = right ? 1 : -1;
		g.fillPolygon(new int[] {cx - 8 * d, cx + 10 * d, cx - 8 * d}, new int[] {cy - 12, cy, cy + 12});
	}
}
