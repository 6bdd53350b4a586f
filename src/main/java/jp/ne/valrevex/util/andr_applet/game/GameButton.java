/*
 * A clickable Control made at (0,0) and placed later. The text form also gets the default
 * background and padding of 16 by 8, and the image form gets neither. The available flag changes
 * only the colour that getTextColor reports, so drawing code that asks for the text colour shows
 * the state.
 */
package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.Font;

/**
 * A bordered push button with a text on the default background, or with an image.
 */
public class GameButton extends Control {
	private boolean available = true;

	public GameButton(String text, Font font) {
		super(text, 0, 0, true, font);
		setBackgroundColor(Color2.DEFAULT);
		setPadding(16, 8);
	}

	public GameButton(Bitmap2 image) {
		super(image, 0, 0, true);
	}

	/** An unavailable button shows its text in black; it still takes touches. */
	public void setAvailable(boolean available) {
		this.available = available;
	}

	public boolean isAvailable() {
		return available;
	}

	@Override
	public Color2 getTextColor() {
		return available ? super.getTextColor() : Color2.BLACK;
	}
}
