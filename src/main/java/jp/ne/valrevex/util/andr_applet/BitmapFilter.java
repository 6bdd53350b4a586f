/*
 * A single method, so a filter can be written as a lambda.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Bitmap;

/**
 * Makes a filtered copy of a bitmap; the source is left as it was.
 */
public interface BitmapFilter
{
	public Bitmap filter(Bitmap src);
}
