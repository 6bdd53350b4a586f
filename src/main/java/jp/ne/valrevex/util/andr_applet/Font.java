/*
 * Pairs an Android Typeface, built from a family name and a style, with a size in pixels. The many
 * constant aliases all resolve to the sans-serif family and to the normal or bold style, and the
 * shorter constructors fill in those defaults.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A typeface with its style and size in pixels.
 */
public class Font
{
	/** Font family names. */
	public static final String FACE = "sans-serif";
	public static final String DEFAULT_FAMILY = FACE;
	public static final String DEFAULT_FACE = FACE;
	public static final String typeface = FACE;
	/** Styles (Typeface.NORMAL / BOLD). */
	public static final int STYLE = Typeface.NORMAL;
	public static final int DEFAULT_STYLE = STYLE;
	public static final int STANDARD_STYLE = STYLE;
	public static final int DEFAULT = STYLE;
	public static final int BOLD = Typeface.BOLD;

	private final Typeface face;
	private final int style;
	private final int size;

	public Font(int size)
	{
		this(FACE, STYLE, size);
	}

	public Font(int style, int size)
	{
		this(FACE, style, size);
	}

	public Font(String family, int size)
	{
		this(family, STYLE, size);
	}

	public Font(String family, int style, int size)
	{
		// The Typeface is built once and reused; the size is stored separately because a Typeface
		// has no size.
		this.face = Typeface.create(family, style);
		this.style = style;
		this.size = size;
	}

	public Typeface getTypeface()
	{
		return face;
	}

	public int getStyle()
	{
		return style;
	}

	public int getSize()
	{
		return size;
	}

	/** Line height in pixels: descent minus ascent. */
	public int getHeight()
	{
		// A fresh Paint is set up on each call; ascent is negative, so ascent -28 and descent 7
		// give a height of 35.
		Paint p = new Paint();
		p.setTypeface(face);
		p.setTextSize(size);
		Paint.FontMetricsInt m = p.getFontMetricsInt();
		return m.descent - m.ascent;
	}
}
