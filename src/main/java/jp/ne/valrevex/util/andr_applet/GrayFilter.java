/*
 * Computes each pixel's grey level from its RGB channels and writes the result into a mutable
 * ARGB_8888 copy, so the source bitmap is never changed.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Bitmap;

/**
 * Turns a bitmap grey by luminance (0.299 R + 0.587 G + 0.114 B); alpha is kept.
 */
public class GrayFilter implements BitmapFilter
{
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
			// The weights are integers out of 1000: pure red 255 gives 255*299/1000 = 76.
			int y = (((p >> 16) & 0xFF) * 299 + ((p >> 8) & 0xFF) * 587 + (p & 0xFF) * 114) / 1000;
			pixels[i] = (p & 0xFF000000) | (y << 16) | (y << 8) | y;
		}
		Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}
}
