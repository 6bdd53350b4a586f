/*
 * A GameButton whose value is its current text: getValue simply returns getText.
 */
package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.Font;

/**
 * A text push button that carries a value (set with setLabel, read with getValue).
 */
public class TextButton extends GameButton {
	public TextButton(String text, Font font) {
		super(text, font);
	}

	public String getValue() {
		return getText();
	}
}
