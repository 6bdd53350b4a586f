/*
 * Layout runs in steps: measure() finds the label's pixel size with the font, pack() turns it, the
 * image and the padding into width and height, and place() derives the drawing coordinates from
 * left, top and that size. place() runs again before every draw and touch, so a move or resize
 * done elsewhere is picked up. drawContent draws shadow, background, onDraw, border and
 * paintChildren in that order, so the border and overlays lie over the content. Touches go through
 * onTouch, which sets the pressed state and calls performClick on a lift inside.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Paint;

/**
 * A touchable element drawn on the game canvas: an image and/or a label (image first, then the
 * label, spacing apart) inside padding, over an optional shadow and background, with an optional
 * border. The control takes the size of its content until setSize is called. A touch lifted
 * inside runs the ActionListener.
 */
public class Control extends Widget
{
	/** Overlay of a focused control that is pressed or disabled. */
	protected static final Color2 FOCUS_COLOR = new Color2(255, 255, 255, 80);
	private static final Color2 DISABLED_SHADE = new Color2(0, 0, 0, 120);
	private static final Font DEFAULT_FONT = new Font(18);
	/** When set, setFont measures the control again (BaseGameView sets it from view version 2). */
	private static boolean relayoutOnSwitch;

	/** The text drawn. */
	protected String label;
	/** The value or tag; it starts as the label. */
	protected String text;
	protected Font font;
	protected Bitmap2 image, pressedImage, disabledImage;
	protected Color2 textColor = Color2.WHITE;
	protected Color2 highlightColor = Color2.HIGHLIGHT;
	protected Color2 backgroundColor, borderColor;
	protected boolean bordered, centered = true, selected, highlighted, focused;
	private boolean backgroundVisible = true, shadowVisible, focusable;
	/**
	 * padX and padY are added on each side; alpha scales every colour drawn through fade.
	 */
	private int padX, padY, spacing = 8, shiftX, shiftY, labelWidth, labelHeight, alpha = 255;
	/** Derived by place(): top-left (x, y and posX, posY), centre (drawX, drawY), image (offsetX, offsetY). */
	protected int x, y, posX, posY, drawX, drawY, offsetX, offsetY;
	private int textX;
	private ActionListener listener;
	/**
	 * The next control in the ring built by setNavigationGroup.
	 */
	private Control nextControl;
	private int navigationAxis;

	public Control(String label)
	{
		this(label, null, 0, 0, false, null);
	}

	public Control(Bitmap2 image)
	{
		this(null, image, 0, 0, false, null);
	}

	public Control(Bitmap2 image, int x, int y, boolean bordered)
	{
		this(null, image, x, y, bordered, null);
	}

	public Control(String label, Bitmap2 image, int x, int y, boolean bordered)
	{
		this(label, image, x, y, bordered, null);
	}

	/** A null font takes the default 18 px font. */
	public Control(String label, int x, int y, boolean bordered, Font font)
	{
		this(label, null, x, y, bordered, font);
	}

	private Control(String label, Bitmap2 image, int x, int y, boolean bordered, Font font)
	{
		this.label = label;
		// text starts as an empty string for a null label.
		this.text = label == null ? "" : label;
		this.image = image;
		this.left = x;
		this.top = y;
		this.bordered = bordered;
		this.font = font != null ? font : DEFAULT_FONT;
		// measure must run before pack, since pack reads labelWidth and labelHeight.
		measure();
		pack();
	}

	public static void setRelayoutOnSwitch(boolean relayout)
	{
		relayoutOnSwitch = relayout;
	}

	/** Gives every control the width of the widest one, and at least minWidth. */
	public static void layoutButtons(int minWidth, Control... controls)
	{
		// Only width changes; the derived positions follow on the next place(), which draw and
		// onTouch call. Example: widths 60 and 90 with minWidth 80 give both 90.
		int w = minWidth;
		for (Control c : controls)
		{
			w = Math.max(w, c.width);
		}
		for (Control c : controls)
		{
			c.width = w;
		}
	}

	/** Links the controls in order, the last back to the first, for key navigation along axis (0 across, 1 down). */
	public static void setNavigationGroup(int axis, Control... controls)
	{
		for (int i = 0; i < controls.length; i++)
		{
			controls[i].navigationAxis = axis;
			// The modulo closes the ring: with three controls index 2 links back to index 0, and a
			// single control links to itself.
			controls[i].nextControl = controls[(i + 1) % controls.length];
		}
	}

	public static void setNavigationList(int axis, SyncList controls)
	{
		Control[] array = new Control[controls.size()];
		for (int i = 0; i < array.length; i++)
		{
			// Every element must be a Control, or the cast throws ClassCastException.
			array[i] = (Control) controls.get(i);
		}
		setNavigationGroup(axis, array);
	}

	private void measure()
	{
		labelWidth = labelHeight = 0;
		// A null or empty label measures 0 x 0, which drawLabel treats as nothing to draw.
		if (label != null && label.length() != 0)
		{
			Paint p = new Paint();
			p.setTypeface(font.getTypeface());
			p.setTextSize(font.getSize());
			// Rounded up so the fraction of a pixel of the last glyph still fits in the width.
			labelWidth = (int) Math.ceil(p.measureText(label));
			labelHeight = font.getHeight();
		}
	}

	private int contentWidth()
	{
		int imageWidth = image == null ? 0 : image.getWidth();
		// The spacing counts only when both image and label have width. Example: a 32 px image, a
		// 50 px label and spacing 8 give 90; without the image, 50.
		return imageWidth + labelWidth + (imageWidth != 0 && labelWidth != 0 ? spacing : 0);
	}

	/** Sizes the control to its image and label plus padding. */
	protected void pack()
	{
		width = contentWidth() + padX * 2;
		// The height is that of the taller of image and label; the shorter is centred vertically
		// by place and drawLabel.
		height = Math.max(image == null ? 0 : image.getHeight(), labelHeight) + padY * 2;
		place();
	}

	/** Derives the drawing positions from the bounds. */
	protected void place()
	{
		x = posX = left;
		y = posY = top;
		drawX = left + width / 2;
		drawY = top + height / 2;
		// Centred, the content block sits in the middle of the width, ignoring padding; otherwise
		// it starts after the left padding. Example: left 10, width 120, content 90 give start 25.
		int start = centered ? left + (width - contentWidth()) / 2 : left + padX;
		offsetX = start + shiftX;
		// The image is centred vertically; shiftX and shiftY move only the image, since textX and
		// the label's baseline do not use them.
		offsetY = top + (height - (image == null ? 0 : image.getHeight())) / 2 + shiftY;
		textX = image == null ? start : start + image.getWidth() + spacing;
	}

	/** Draws the control through paint, unless it is hidden or not touchable. */
	@Override
	public void draw(DrawCanvas g)
	{
		if (!visible || !touchable)
		{
			return;
		}
		place();
		paint(g);
	}

	@Override
	public void paint(DrawCanvas g)
	{
		place();
		super.paint(g);
	}

	@Override
	protected void drawContent(DrawCanvas g)
	{
		if (shadowVisible)
		{
			// The shadow is drawn first, 3 px right and down, so the background covers all but its
			// lower and right edges.
			g.setColor(fade(Color2.SHADOW));
			g.fillRect(left + 3, top + 3, width, height);
		}
		if (backgroundVisible && backgroundColor != null)
		{
			// A pressed control shows its background through Color2.darker.
			g.setColor(fade(pressed ? backgroundColor.darker() : backgroundColor));
			g.fillRect(left, top, width, height);
		}
		onDraw(g);
		if (bordered)
		{
			g.setColor(fade(borderColor != null ? borderColor : getTextColor()));
			g.drawRect(left, top, width, height);
		}
		paintChildren(g);
	}

	/** Draws the image for the current state, then the text. */
	protected void onDraw(DrawCanvas g)
	{
		// The disabled image takes precedence over the pressed one, and each falls back to image
		// when it is not set.
		Bitmap2 b = !enabled && disabledImage != null ? disabledImage
				: pressed && pressedImage != null ? pressedImage : image;
		if (b != null)
		{
			g.drawImage(b, offsetX, offsetY);
		}
		g.setColor(fade(highlighted ? highlightColor : getTextColor()));
		drawText(g);
	}

	/** Draws the text part in the current colour. */
	protected void drawText(DrawCanvas g)
	{
		drawLabel(g);
	}

	protected void drawLabel(DrawCanvas g)
	{
		if (labelWidth == 0)
		{
			return;
		}
		g.setFont(font);
		// The baseline centres the ascent-to-descent box in the height. Example: height 40, ascent
		// 17, descent 4 give top + 26.
		g.drawString(label, textX, top + (height + g.getFontAscent() - g.getFontDescent()) / 2);
	}

	/** Draws over the content: the focus colour and the shade of a disabled control. */
	protected void paintChildren(DrawCanvas g)
	{
		// focused is true only while pressed (see setPressed), so this overlay marks a held
		// focusable control; the disabled shade then goes on top.
		if (focused && (pressed || !enabled))
		{
			g.setColor(FOCUS_COLOR);
			g.fillRect(left, top, width, height);
		}
		if (!enabled)
		{
			g.setColor(DISABLED_SHADE);
			g.fillRect(left, top, width, height);
		}
	}

	private Color2 fade(Color2 c)
	{
		// Multiplies the colour's own alpha by the control's. Example: SHADOW's alpha 180 with
		// control alpha 128 gives 90.
		return alpha == 255 ? c : Color2.withAlpha(c, c.getAlpha() * alpha / 255);
	}

	/**
	 * A touch at (x, y): on while the finger is down, off once it is lifted. The control is active
	 * while held inside, and a lift inside clicks it. Returns whether the point is inside.
	 */
	public boolean onTouch(double x, double y, boolean on, boolean off)
	{
		// The positions are refreshed before the hit test.
		place();
		boolean in = contains(x, y);
		// Held inside it is active and pressed; a lift, or a touch outside, makes it inactive,
		// which releases the press.
		setActive(in && on && !off);
		// press() passes on and off both true, so a tap inside ends inactive and clicks at once.
		if (in && off)
		{
			performClick();
		}
		return in;
	}

	/** A tap: clicks the control if (x, y) is inside, and returns whether it was. */
	public boolean press(double x, double y)
	{
		return onTouch(x, y, true, true);
	}

	/** Whether (x, y) is inside a visible, enabled control; changes nothing. */
	public boolean contains(double x, double y)
	{
		return hitTestFull(x, y, false, false);
	}

	/** Runs the listener, if one is set. */
	public void performClick()
	{
		if (listener != null)
		{
			listener.run();
		}
	}

	public void activate()
	{
		performClick();
	}

	public void click()
	{
		performClick();
	}

	public void setListener(ActionListener listener)
	{
		this.listener = listener;
	}

	public void setAction(ActionListener listener)
	{
		setListener(listener);
	}

	/** Inactive also releases the press (BaseGameView deactivates every control on touch up). */
	public void setActive(boolean active)
	{
		selected = active;
		if (!active)
		{
			setPressed(false);
		}
	}

	/** The highlight follows the press, and a focusable control holds the focus while pressed. */
	@Override
	public boolean setPressed(boolean pressed)
	{
		// highlighted and focused are read from this.pressed, the value held after the call, not
		// from the argument.
		boolean changed = super.setPressed(pressed);
		highlighted = this.pressed;
		focused = focusable && this.pressed;
		return changed;
	}

	@Override
	public void setSize(int width, int height)
	{
		int oldWidth = this.width;
		super.setSize(width, height);
		// Subclasses get the width from before the change so they can lay out again; the base does
		// nothing.
		onSizeChanged(oldWidth);
	}

	/** Called after setSize. */
	protected void onSizeChanged(int oldWidth)
	{
	}

	public void setPadding(int padX, int padY)
	{
		this.padX = padX;
		this.padY = padY;
		pack();
	}

	/** The gap between the image and the label. */
	public void setSpacing(int spacing)
	{
		this.spacing = spacing;
		pack();
	}

	/** Moves the image by (dx, dy) from its place. */
	public void setOffset(int dx, int dy)
	{
		shiftX = dx;
		shiftY = dy;
		place();
	}

	public void setCentered(boolean centered)
	{
		this.centered = centered;
		place();
	}

	public void setFont(Font font)
	{
		this.font = font;
		measure();
		// Otherwise only the label is measured: width and height keep their old values until pack
		// runs, as through setPadding or setSpacing.
		if (relayoutOnSwitch)
		{
			pack();
		}
	}

	public Font getStyle()
	{
		return font;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public void setTag(String tag)
	{
		setText(tag);
	}

	public String getTag()
	{
		return getText();
	}

	public void setLabel(String value)
	{
		setText(value);
	}

	public String getKey()
	{
		return getText();
	}

	public void setKey(String key)
	{
		setText(key);
	}

	public Color2 getTextColor()
	{
		return textColor;
	}

	public void setTextColor(Color2 color)
	{
		textColor = color;
	}

	/** Sets the alpha of the text colour. */
	public void setColorState(int colorState)
	{
		// colorState becomes the text colour's new alpha, 0-255.
		setTextColor(Color2.withAlpha(textColor, colorState));
	}

	public void setHighlightColor(Color2 color)
	{
		highlightColor = color;
	}

	public void setBackgroundColor(Color2 color)
	{
		backgroundColor = color;
	}

	public void setBackgroundVisible(boolean visible)
	{
		backgroundVisible = visible;
	}

	public void setBorderColor(Color2 color)
	{
		borderColor = color;
	}

	public void setBorderVisible(boolean visible)
	{
		bordered = visible;
	}

	public void setShadowVisible(boolean visible)
	{
		shadowVisible = visible;
	}

	public void setFocusable(boolean focusable)
	{
		this.focusable = focusable;
	}

	/** Fades colours and images: 0 is invisible, 255 opaque. */
	public void setAlpha(int alpha)
	{
		this.alpha = alpha;
		// Only image is faded here; pressedImage and disabledImage keep their own alpha.
		if (image != null)
		{
			image.setAlpha(alpha);
		}
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelectable(boolean selectable)
	{
		setEnabled(selectable);
	}

	public void setShown(boolean shown)
	{
		setVisible(shown);
	}

	public void setLocation(int x, int y)
	{
		setPosition(x, y);
	}

	public void setXY(int x, int y)
	{
		setPosition(x, y);
	}

	public void setY(int y)
	{
		setTop(y);
	}

	public void setCenter(int centerX, int centerY)
	{
		centerAt(centerX, centerY);
	}

	public void setCenterPosition(int centerX, int centerY)
	{
		centerAt(centerX, centerY);
	}

	public int getX()
	{
		return left;
	}

	public int getY()
	{
		return top;
	}

	public int getBottom()
	{
		return top + height;
	}

	public int getCenterX()
	{
		return left + width / 2;
	}

	public int getCenterY()
	{
		return top + height / 2;
	}
}
