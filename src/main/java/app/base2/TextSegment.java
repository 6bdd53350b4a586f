/*
 * Draws a prefix of a fixed string at a fixed place, with an optional background box sized to that
 * prefix. The prefix grows by one character per advance call. The caller calls advance until it
 * returns false, or forces completion, and calls draw each frame.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;

/**
 * One piece of laid-out text with its own position, colours and font. It is revealed one
 * character per advance, like a typewriter.
 */
class TextSegment {
	private String text;
	private int x;
	private int y;
	private Color2 color;
	private Color2 backgroundColor;
	private Font font;
	/** Number of characters shown so far. */
	private int shown;

	/**
	 * @param y top of the line
	 * @param backgroundColor filled behind the text, or null for none
	 */
	public TextSegment(String text, int x, int y, Color2 color, Color2 backgroundColor, Font font) {
		this.text = text;
		this.x = x;
		this.y = y;
		this.color = color;
		this.backgroundColor = backgroundColor;
		this.font = font;
	}

	/**
	 * Shows one more character, or the whole text when forced.
	 * @return true while characters are still hidden
	 */
	public boolean advance(boolean forceComplete) {
		// For "abc", three calls show 1, 2 and 3 characters and return true, true, false; further
		// calls stay at 3.
		shown = forceComplete ? text.length() : Math.min(shown + 1, text.length());
		return shown < text.length();
	}

	/**
	 * Draws the characters shown so far.
	 */
	public void draw(DrawCanvas g) {
		// Before the first advance nothing is drawn, not even the background.
		if (shown == 0) {
			return;
		}
		String s = text.substring(0, shown);
		g.setFont(font);
		if (backgroundColor != null) {
			g.setColor(backgroundColor);
			// The box covers only the visible prefix: its width, one font height tall, from the
			// line's top.
			g.fillRect(x, y, g.stringWidth(s), g.getFontHeight());
		}
		g.setColor(color);
		// drawString takes the baseline, one ascent below the top of the line.
		g.drawString(s, x, y + g.getFontAscent());
	}
}
