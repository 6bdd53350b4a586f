/*
 * Runs a BitmapFilter over a Bitmap2's pixels through applyFilter, which every other filter name
 * calls with the same arguments, so recolor, tint, outline and the rest behave identically.
 * createTouchArea builds a rectangle from the image's size alone.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Rect;

/**
 * Static helpers over Bitmap2.
 */
public class SpriteUtil
{
	/** A new Bitmap2 with the filtered pixels and the source's draw state. */
	public static Bitmap2 applyFilter(Bitmap2 src, BitmapFilter filter)
	{
		return src.withBitmap(filter.filter(src.bitmap));
	}

	/**
	 * Each of these passes its arguments straight through; the filter alone decides what changes.
	 */
	public static Bitmap2 recolor(Bitmap2 src, BitmapFilter filter) { return applyFilter(src, filter); }
	public static Bitmap2 tint(Bitmap2 src, BitmapFilter filter) { return applyFilter(src, filter); }
	public static Bitmap2 applyTint(Bitmap2 src, BitmapFilter filter) { return applyFilter(src, filter); }
	public static Bitmap2 applyColorScale(Bitmap2 src, BitmapFilter filter) { return applyFilter(src, filter); }
	public static Bitmap2 outline(Bitmap2 src, BitmapFilter filter) { return applyFilter(src, filter); }
	public static Bitmap2 filter(Bitmap2 src, BitmapFilter filter) { return applyFilter(src, filter); }

	/** The touch area of an image: its draw bounds from (0,0). */
	public static Rect createTouchArea(Bitmap2 image, ClickListener listener)
	{
		// A 64x32 image gives the rectangle (0,0)-(64,32), whatever its drawn position.
		return new Rect(0, 0, image.getWidth(), image.getHeight());
	}
}
