/*
 * Wraps one packed ARGB int (alpha in the top byte, then red, green, blue) together with named
 * constant colours, channel getters and helpers that always build a new instance rather than
 * change one. Many methods are other names that forward to one body, so getRgb, withAlpha and
 * shift hold the real logic. Lower-case constants such as white or baseColor refer to the very
 * same instance as their upper-case counterparts.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * An immutable colour holding one ARGB int, like AWT's Color.
 */
public class Color2
{
	/**
	 * The three-argument constructor makes these opaque, with alpha 255.
	 */
	public static final Color2 BLACK = new Color2(0, 0, 0);
	public static final Color2 WHITE = new Color2(255, 255, 255);
	public static final Color2 GRAY = new Color2(128, 128, 128);
	public static final Color2 DARK_GRAY = new Color2(64, 64, 64);
	public static final Color2 DKGRAY = new Color2(68, 68, 68);
	public static final Color2 LIGHT_GRAY = new Color2(192, 192, 192);
	public static final Color2 RED = new Color2(255, 0, 0);
	public static final Color2 GREEN = new Color2(0, 255, 0);
	public static final Color2 BLUE = new Color2(0, 0, 255);
	public static final Color2 YELLOW = new Color2(255, 255, 0);
	public static final Color2 CYAN = new Color2(0, 255, 255);
	public static final Color2 ORANGE = new Color2(255, 200, 0);
	public static final Color2 PURPLE = new Color2(128, 0, 128);

	/** Screen and panel colours. */
	public static final Color2 BACKGROUND = new Color2(24, 24, 48);
	public static final Color2 FOREGROUND = new Color2(220, 220, 255);
	public static final Color2 TEXT = new Color2(240, 240, 240);
	/**
	 * SHADOW has alpha 180, so it draws translucent, as in Control's shadow and
	 * DrawCanvas.drawPanel.
	 */
	public static final Color2 SHADOW = new Color2(20, 20, 20, 180);
	public static final Color2 LIGHT = new Color2(255, 255, 220);
	public static final Color2 DEFAULT = new Color2(100, 115, 170);
	public static final Color2 BASE = new Color2(200, 200, 220);
	public static final Color2 HIGHLIGHT = new Color2(255, 255, 120);
	public static final Color2 PRIMARY = new Color2(255, 80, 80);
	public static final Color2 SECONDARY = new Color2(80, 160, 255);
	public static final Color2 TERTIARY = new Color2(120, 220, 120);
	public static final Color2 ACCENT = new Color2(255, 120, 40);
	public static final Color2 CONTRAST = new Color2(60, 100, 200);
	public static final Color2 LABEL = new Color2(255, 80, 80);
	public static final Color2 VALUE = new Color2(80, 220, 80);
	public static final Color2 LINE = new Color2(50, 50, 50);
	public static final Color2 EDGE = new Color2(30, 30, 60);

	/** Gauges, sliders and scroll bars. */
	public static final Color2 TRACK = new Color2(60, 60, 60);
	public static final Color2 FILL = new Color2(80, 220, 120);
	public static final Color2 TRACK_COLOR = new Color2(90, 90, 110);
	public static final Color2 THUMB_COLOR = new Color2(230, 200, 150);
	public static final Color2 SCROLL_TRACK = new Color2(70, 70, 70);
	public static final Color2 SCROLL_THUMB = new Color2(200, 200, 200);

	/** Effects and sprites. */
	public static final Color2 GLOW = new Color2(255, 240, 160);
	public static final Color2 FLARE = new Color2(255, 200, 100);
	public static final Color2 FLASH = new Color2(255, 255, 255, 200);
	public static final Color2 RAIN = new Color2(160, 180, 255, 140);
	public static final Color2 ALT = new Color2(120, 200, 255);
	public static final Color2 ARROW = new Color2(255, 220, 0);
	public static final Color2 DETAIL = new Color2(150, 150, 170);
	public static final Color2 SPECIAL = new Color2(255, 100, 255);
	/**
	 * CLEAR has alpha 0; its white RGB keeps it a different int from transparent below.
	 */
	public static final Color2 CLEAR = new Color2(255, 255, 255, 0);

	/** Colour keys for recolouring: TINT_KEY in an image becomes TINT. */
	public static final Color2 TINT_KEY = new Color2(255, 0, 255);
	public static final Color2 TINT = new Color2(200, 160, 60);
	public static final Color2 TINT_BASE = new Color2(180, 180, 255);
	public static final Color2 KEY_COLOR = new Color2(0, 255, 128);

	/** Palette swatches. */
	public static final Color2 COLOR_B = new Color2(0, 120, 255);
	public static final Color2 COLOR_D = new Color2(255, 128, 0);
	public static final Color2 COLOR_H = new Color2(255, 255, 160);
	public static final Color2 COLOR_J = new Color2(0, 200, 200);

	/** Lower-case names used by some callers. */
	public static final Color2 white = WHITE;
	public static final Color2 black = BLACK;
	public static final Color2 cyan = CYAN;
	public static final Color2 base = BASE;
	public static final Color2 baseColor = BASE;
	public static final Color2 textShadow = SHADOW;
	public static final Color2 trackColor = TRACK_COLOR;
	public static final Color2 thumbColor = THUMB_COLOR;
	public static final Color2 alert = new Color2(255, 60, 60);
	public static final Color2 mainColor = new Color2(120, 140, 80);
	public static final Color2 shadeColor = new Color2(70, 80, 50);
	public static final Color2 transparent = new Color2(0, 0, 0, 0);

	/**
	 * Never changed after construction, so instances, the static constants included, can be
	 * shared.
	 */
	private final int argb;

	public Color2(int r, int g, int b)
	{
		this(r, g, b, 255);
	}

	public Color2(int r, int g, int b, int a)
	{
		// Channels are neither masked nor range-checked, so each must be 0-255 or it runs into the
		// next byte. Example: r=255, g=200, b=0, a=255 packs to 0xFFFFC800.
		this((a << 24) | (r << 16) | (g << 8) | b);
	}

	public Color2(int argb)
	{
		// Takes the packed value as it is; the high byte is alpha, so a value with a zero top byte
		// is fully transparent.
		this.argb = argb;
	}

	/** The ARGB value. */
	public int getRgb()
	{
		return argb;
	}

	public int getRGB() { return getRgb(); }
	public int getArgb() { return getRgb(); }
	public int toArgb() { return getRgb(); }
	public int toInt() { return getRgb(); }
	public int getValue() { return getRgb(); }
	public int toColor() { return getRgb(); }

	public int getAlpha()
	{
		// An unsigned shift, so an opaque alpha reads as 255 rather than a negative number; the
		// other channel getters shift signed and then mask the low byte.
		return argb >>> 24;
	}

	public int alpha() { return getAlpha(); }

	public int getRed()
	{
		return (argb >> 16) & 0xFF;
	}

	public int getGreen()
	{
		return (argb >> 8) & 0xFF;
	}

	public int getBlue()
	{
		return argb & 0xFF;
	}

	public Color2 copy()
	{
		return new Color2(argb);
	}

	public Color2 derive() { return copy(); }

	/** Each channel times 0.7, as AWT does; alpha kept. */
	public Color2 darker()
	{
		// Integer arithmetic truncates: a channel of 100 becomes 70 and 1 becomes 0, so repeated
		// calls head to black.
		return new Color2(getRed() * 7 / 10, getGreen() * 7 / 10, getBlue() * 7 / 10, getAlpha());
	}

	/** Each channel divided by 0.7, capped at 255; alpha kept. */
	public Color2 brighter()
	{
		// Example: 200 * 10 / 7 = 285, capped to 255; 100 gives 142. A channel of 0 stays 0, so
		// pure black never brightens.
		return new Color2(Math.min(255, getRed() * 10 / 7), Math.min(255, getGreen() * 10 / 7),
				Math.min(255, getBlue() * 10 / 7), getAlpha());
	}

	/** The same colour with the given alpha (0-255). */
	public static Color2 withAlpha(Color2 c, int alpha)
	{
		// Alpha is not clamped here, so callers pass 0-255.
		return new Color2(c.getRed(), c.getGreen(), c.getBlue(), alpha);
	}

	public static Color2 fade(Color2 c, int alpha) { return withAlpha(c, alpha); }

	/** Adds to each channel, clamped to 0-255; alpha kept. */
	public static Color2 shift(Color2 c, int dr, int dg, int db)
	{
		// Example: (250, 10, 5) shifted by (10, -20, 0) gives (255, 0, 5).
		return new Color2(clamp(c.getRed() + dr), clamp(c.getGreen() + dg), clamp(c.getBlue() + db), c.getAlpha());
	}

	public static Color2 shiftColor(Color2 c, int dr, int dg, int db) { return shift(c, dr, dg, db); }

	private static int clamp(int v)
	{
		return Math.max(0, Math.min(255, v));
	}
}
