/*
 * Holds a text, a position and an RGBA colour as four ints, plus from and target arrays that drive
 * the colour animation. update moves y while frame is below movingFrames, then steps each channel
 * toward target by at most its step. In cycling mode it swaps from and target once all four
 * channels arrive, so the colour bounces. draw turns the position into a baseline from the font
 * metrics. The setters only change state, and nothing shows until the next update or draw.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * A piece of animated text (TextRow makes one per character). Each update advances frame, moves
 * the text by speed for its first moving frames, and fades each RGBA channel toward the target
 * colour by its step. A cycling one fades back and forth between its two colours.
 */
public class TextChar
{
	/** Counts updates; TextRow starts it at zero or below to stagger the characters. */
	public int frame;
	private final Font font;
	private final String text;
	private final boolean centered;
	private int x;
	private int y;
	private int originX;
	private int originY;
	/**
	 * The channels are red, green, blue and alpha, in that order; from and target start as
	 * separate copies, so a write to one leaves the others unchanged.
	 */
	private int[] color = {255, 255, 255, 255};
	private int[] from = color.clone();
	private int[] target = color.clone();
	/**
	 * The default change per update for each channel; a step of 0 freezes that channel, because
	 * the clamp below gives 0.
	 */
	private int[] step = {8, 8, 8, 8};
	private boolean shown = true;
	private boolean visible = true;
	private boolean cycling;
	private boolean outline;
	private Color2 outlineColor = Color2.BLACK;
	private int outlineWidth = 2;
	private int speed;
	private int movingFrames;

	/**
	 * With centered, (x,y) is the centre of the text; otherwise x is its left edge and y its top.
	 */
	public TextChar(Font font, String text, boolean centered, int x, int y)
	{
		this.font = font;
		this.text = text;
		this.centered = centered;
		this.x = x;
		this.y = y;
	}

	/** A colour animation only, without text. */
	public TextChar()
	{
		this(null, "", false, 0, 0);
	}

	public void update()
	{
		// Movement depends on frame: with movingFrames 3 the text moves on frames 0, 1 and 2, and
		// also on any negative frames a stagger gives it.
		if (frame < movingFrames)
		{
			y += speed;
		}
		frame++;
		boolean reached = true;
		for (int i = 0; i < 4; i++)
		{
			int d = target[i] - color[i];
			// The change is clamped to the range from -step to step. From 250 toward 0 with step 8
			// the values go 242, 234, …, 2, then land exactly on 0 with no overshoot.
			color[i] += Math.max(-step[i], Math.min(step[i], d));
			reached &= color[i] == target[i];
		}
		// from matters only here: the swap sends the next updates back to where the fade started.
		if (cycling && reached)
		{
			int[] t = from;
			from = target;
			target = t;
		}
	}

	public void draw(DrawCanvas g)
	{
		if (!shown || !visible)
		{
			return;
		}
		g.setFont(font);
		int h = g.getFontHeight();
		// Centred text moves left by half its measured width.
		int dx = x + originX - (centered ? g.stringWidth(text) / 2 : 0);
		// With height 20 and descent 4, top-aligned text at y 100 gets its baseline at 116, and
		// centred text at y 100 gets it at 106.
		int dy = y + originY + (centered ? h / 2 : h) - g.getFontDescent();
		Color2 c = getColor();
		if (outline)
		{
			// The outline takes the text's current alpha value, so a fade in or out affects both
			// together.
			g.drawOutlinedString(text, dx, dy, c, Color2.withAlpha(outlineColor, color[3]), outlineWidth);
		}
		else
		{
			g.setColor(c);
			g.drawString(text, dx, dy);
		}
	}

	/**
	 * Starts a fade: the colour jumps to the first four values (RGBA) and moves to the next four by
	 * the last four per update.
	 */
	public void setFade(int r0, int g0, int b0, int a0, int r1, int g1, int b1, int a1,
			int dr, int dg, int db, int da)
	{
		// from records the starting colour so that a cycling fade can return to it.
		color = new int[] {r0, g0, b0, a0};
		from = color.clone();
		target = new int[] {r1, g1, b1, a1};
		step = new int[] {dr, dg, db, da};
	}

	/** Fades from the present colour to this one, with the present steps. */
	public void fadeTo(int r, int g, int b, int a)
	{
		// Starting from the current colour means a cycling fade bounces between the colour of this
		// moment and the new one.
		from = color.clone();
		target = new int[] {r, g, b, a};
	}

	/** Sets the colour at once. */
	public void setColor(int r, int g, int b, int a)
	{
		color = new int[] {r, g, b, a};
		from = color.clone();
		target = color.clone();
	}

	/** Sets the colour at once, keeping the alpha. */
	public void setRgb(int r, int g, int b)
	{
		// The alpha is read before setColor replaces the array.
		setColor(r, g, b, color[3]);
	}

	public void setColor(Color2 c)
	{
		setColor(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
	}

	public Color2 getColor()
	{
		return new Color2(color[0], color[1], color[2], color[3]);
	}

	public int getAlpha()
	{
		return color[3];
	}

	public void setShown(boolean b)
	{
		shown = b;
	}

	/** Shows the text fading in from transparent to its colour's alpha. */
	public void setAnimating(boolean b)
	{
		if (b)
		{
			shown = true;
			// Only the alpha is zeroed and target keeps its own alpha, so updates raise it again.
			// With target alpha 255 and step 8 it reaches 255 on the 32nd update. Passing false
			// changes nothing.
			color[3] = 0;
		}
	}

	public void setVisible(boolean b)
	{
		visible = b;
	}

	/** An offset added to the position when drawing. */
	public void setOrigin(int x, int y)
	{
		originX = x;
		originY = y;
	}

	/**
	 * Sets x only; whether x is the centre or the left edge depends on centered.
	 */
	public void setCenterX(int x)
	{
		this.x = x;
	}

	/** Pixels moved down per update (negative moves up), for the first moving frames. */
	public void setSpeed(int speed)
	{
		this.speed = speed;
	}

	/** How many updates, from the first, the text moves. */
	public void setDelay(int frames)
	{
		movingFrames = frames;
	}

	public void setCycling(boolean b)
	{
		cycling = b;
	}

	/** Draws the text over an outline. */
	public void setOutline(boolean b)
	{
		outline = b;
	}

	public void setOutlineColor(Color2 c)
	{
		outlineColor = c;
	}

	/** The outline width in pixels. */
	public void setAlign(int width)
	{
		outlineWidth = width;
	}

	public int getFrame()
	{
		return frame;
	}

	public String getText()
	{
		return text;
	}

	public int getX()
	{
		return x;
	}

	/**
	 * These forward to the methods above; getLength returns the frame count, not the length of the
	 * text.
	 */
	public void next() { update(); }
	public int getLength() { return getFrame(); }
	public void setRgba(int r, int g, int b, int a) { setColor(r, g, b, a); }
	public void applyRgba(int r, int g, int b, int a) { setColor(r, g, b, a); }
	public void setColor(int r, int g, int b) { setRgb(r, g, b); }
	public void setTargetColor(int r, int g, int b, int a) { fadeTo(r, g, b, a); }
	/**
	 * setActive and setBold both switch the outline, and setFillColor sets the outline colour.
	 */
	public void setActive(boolean b) { setOutline(b); }
	public void setBold(boolean b) { setOutline(b); }
	public void setFillColor(Color2 c) { setOutlineColor(c); }
	public void setColorTransition(int r0, int g0, int b0, int a0, int r1, int g1, int b1, int a1, int dr, int dg, int db, int da) { setFade(r0, g0, b0, a0, r1, g1, b1, a1, dr, dg, db, da); }
	public void setGradient(int r0, int g0, int b0, int a0, int r1, int g1, int b1, int a1, int dr, int dg, int db, int da) { setFade(r0, g0, b0, a0, r1, g1, b1, a1, dr, dg, db, da); }
	public void setStyle(int r0, int g0, int b0, int a0, int r1, int g1, int b1, int a1, int dr, int dg, int db, int da) { setFade(r0, g0, b0, a0, r1, g1, b1, a1, dr, dg, db, da); }
	public void startFade(int r0, int g0, int b0, int a0, int r1, int g1, int b1, int a1, int dr, int dg, int db, int da) { setFade(r0, g0, b0, a0, r1, g1, b1, a1, dr, dg, db, da); }
}
