/*
 * Animates a row of text, one TextChar per character, revealing the characters in a staggered
 * order and optionally cycling their color. The constructor centres the string on startX and gives
 * each character a starting frame chosen by animationMode. animate is called repeatedly: it shows
 * a character when its frame equals phase, applies the base color 30 frames later, and calls
 * update on each character. When colorized, the frame of the first character drives a cycle that
 * switches to the highlight color, switches back, and finally restarts through arrange, which
 * resets frames, colors and visibility.
 */
package jp.ne.valrevex.util.andr_applet;

public class TextRow {
	protected TextChar[] characters;
	/**
	 * Frame at which a character is shown or starts animating; set by the constructor and by
	 * arrange.
	 */
	protected int phase;
	protected int red;
	protected int green;
	protected int blue;
	protected int alpha;
	/**
	 * Frames between switching to the highlight color and restoring the stored values in the
	 * colorized cycle.
	 */
	protected int step;
	protected int animationMode;
	protected boolean animated;
	protected int duration;
	protected boolean colorized;
	protected int highlightRed;
	protected int highlightGreen;
	protected int highlightBlue;
	protected int highlightAlpha;
	/**
	 * These four hold the first four setLayout arguments, which animate restores as the base
	 * color; nothing here uses them for position.
	 */
	protected int left;
	protected int top;
	protected int spacing;
	protected int size;

	public void animate() {
		for (int i = 0; i < this.characters.length; i++) {
			TextChar character = this.characters[i];
			if (character != null) {
				if (this.animated) {
					if (character.frame == this.phase) {
						character.setAnimating(true);
					}
				} else {
					if (character.frame == this.phase) {
						character.setShown(true);
					}
					// Thirty frames after it is shown, a character takes the current base color.
					if (this.characters[i].frame == this.phase + 30) {
						// an alpha of -1 means only the RGB color is applied
						if (this.alpha == -1) {
							this.characters[i].setRgb(this.red, this.green, this.blue);
						} else {
							this.characters[i].setRgba(this.red, this.green, this.blue, this.alpha);
						}
					}
				}
				this.characters[i].update();
			}
		}

		if (this.colorized) {
			// Requires at least one character, because the cycle is read from characters[0]. With
			// duration 120 and step 5 the highlight applies at frame 60, the stored values return
			// at 65, and arrange(0) runs at 120.
			int middle = NumberUtil.toInt(this.duration / 2);
			if (this.characters[0].getFrame() == middle) {
				setBaseColor(this.highlightRed, this.highlightGreen, this.highlightBlue, this.highlightAlpha);
			} else if (this.characters[0].getFrame() == middle + this.step) {
				setBaseColor(this.left, this.top, this.spacing, this.size);
			} else if (this.characters[0].getFrame() == this.duration) {
				arrange(0);
			}
		}
	}

	public void arrange(int duration) {
		for (int index = 0; index < this.characters.length; index++) {
			TextChar character = this.characters[index];
			if (character == null) {
				continue;
			}
			// For five characters (n >> 1 = 2), mode 0 gives frames 0,-2,-4,-6,-8, mode 1 the
			// reverse, mode 2 gives -4,-2,0,-2,-4 and mode 3 gives 0,-2,-4,-2,0. Any other mode
			// leaves the frames as they were.
			switch (this.animationMode) {
				case 0:
					character.frame = (-index * 2);
					break;
				case 1:
					character.frame = ((-(this.characters.length - index - 1)) * 2);
					break;
				case 2:
					character.frame = ((-Math.abs((this.characters.length >> 1) - index)) * 2);
					break;
				case 3:
					character.frame = ((-((this.characters.length >> 1)
							- Math.abs((this.characters.length >> 1) - index))) * 2);
					break;
			}

			// Colorized rows restart in the highlight color; others reset to white.
			if (this.colorized) {
				this.characters[index].setRgba(this.highlightRed,
						this.highlightGreen, this.highlightBlue,
						this.highlightAlpha);
			} else {
				this.characters[index].setRgb(255, 255, 255);
			}
			// Hidden again, so animate can reveal it when its frame next equals phase.
			this.characters[index].setShown(false);
		}

		// The colorized cycle passes 0 here.
		this.phase = duration;
	}

	public void draw(DrawCanvas canvas) {
		for (int i = 0; i < this.characters.length; i++) {
			if (this.characters[i] != null) {
				this.characters[i].draw(canvas);
			}
		}
	}

	public void setBounds(int left, int top, int width, int height) {
		for (int i = 0; i < this.characters.length; i++) {
			if (this.characters[i] != null) {
				this.characters[i].applyRgba(left, top, width, height);
			}
		}
	}

	public void setBaseColor(int red, int green, int blue, int alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public void setColorized(boolean colorized) {
		this.colorized = colorized;
	}

	/**
	 * The first four arguments go to each character through applyRgba and become the base color,
	 * and are kept so animate can restore them after the highlight. The last four become the
	 * highlight values used by arrange and mid-cycle.
	 */
	public void setLayout(int highlightLeft, int highlightTop, int highlightWidth,
			int highlightHeight, int baseLeft, int baseTop, int baseWidth, int baseHeight) {
		this.left = highlightLeft;
		this.top = highlightTop;
		this.spacing = highlightWidth;
		this.size = highlightHeight;
		this.highlightRed = baseLeft;
		this.highlightGreen = baseTop;
		this.highlightBlue = baseWidth;
		this.highlightAlpha = baseHeight;
		setBounds(highlightLeft, highlightTop, highlightWidth, highlightHeight);
		setBaseColor(highlightLeft, highlightTop, highlightWidth, highlightHeight);
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void paint(Color2 color) {
		for (int i = 0; i < this.characters.length; i++) {
			if (this.characters[i] != null) {
				this.characters[i].setColor(color);
			}
		}
	}

	public void setOrigin(int x, int y) {
		for (int i = 0; i < this.characters.length; i++) {
			if (this.characters[i] != null) {
				this.characters[i].setOrigin(x, y);
			}
		}
	}

	public void setAllVisible(boolean visible) {
		for (int i = 0; i < this.characters.length; i++) {
			if (this.characters[i] != null) {
				this.characters[i].setVisible(visible);
			}
		}
	}

	public TextRow(Font font, String text, int startX, int top, int layout, int animationMode) {
		this.characters = new TextChar[text.length()];

		DrawCanvas canvas = AppContext2.getGraphics();
		canvas.setFont(font);

		// Starting half the string width left of startX centres the row there: a width of 100 at
		// startX 160 puts the first character at x 110, and each character then advances x by its
		// own width.
		int x = startX - (canvas.stringWidth(text) / 2);
		int i = 0;
		while (i < this.characters.length) {
			this.characters[i] = new TextChar(font, text.substring(i, i + 1), false, x, top);
			this.characters[i].setShown(false);
			switch (animationMode) {
				case 0:
					this.characters[i].frame = (-i * 2);
					break;
				case 1:
					this.characters[i].frame = ((-(this.characters.length - i - 1)) * 2);
					break;
				case 2:
					this.characters[i].frame = ((-Math.abs((this.characters.length >> 1) - i)) * 2);
					break;
				case 3:
					this.characters[i].frame = ((-((this.characters.length >> 1)
							- Math.abs((this.characters.length >> 1) - i))) * 2);
			}

			x += canvas.stringWidth(text.substring(i, i + 1));
			i++;
		}

		this.phase = layout;

		// Selects the RGB-only path in animate until setBaseColor stores another alpha.
		this.alpha = -1;

		// Defaults: the cycle switches back 5 frames after the highlight, runs 120 frames, and
		// highlights in opaque white.
		this.step = 5;
		this.duration = 120;

		this.highlightRed = 255;
		this.highlightGreen = 255;
		this.highlightBlue = 255;
		this.highlightAlpha = 255;
	}
}
