/*
 * Makes a scaled copy of a bitmap: each pixel's red, green and blue are multiplied by the stored
 * factors, truncated and capped at 255, while alpha is kept; the source bitmap is left unchanged.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Bitmap;

/**
 * Colour-scale filter: multiplies the red, green and blue channels by its factors (capped at 255);
 * alpha is kept.
 */
public class ClickListener implements BitmapFilter
{
	private final double red, green, blue;

	/** Leaves the colours as they are. */
	public ClickListener()
	{
		this(1.0);
	}

	/** The same factor for all three channels (brightness). */
	public ClickListener(double factor)
	{
		this(factor, factor, factor);
	}

	public ClickListener(double red, double green, double blue)
	{
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	public Bitmap filter(Bitmap src)
	{
		int w = src.getWidth();
		int h = src.getHeight();
		int[] pixels = new int[w * h];
		src.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = pixels.length - 1; i >= 0; i--)
		{
			int p = pixels[i];
			// Example: with factor 1.5 a channel of 200 gives 300, capped to 255, and a channel of
			// 100 gives 150.
			pixels[i] = (p & 0xFF000000) | (scale((p >> 16) & 0xFF, red) << 16)
					| (scale((p >> 8) & 0xFF, green) << 8) | scale(p & 0xFF, blue);
		}
		// The copy is mutable ARGB_8888, so setPixels can write the scaled pixels into it.
		Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	private static int scale(int channel, double factor)
	{
		return Math.min(255, (int) (channel * factor));
	}
}
