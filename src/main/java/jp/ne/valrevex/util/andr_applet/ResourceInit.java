/*
 * Stores one Resources object statically; getResources gives null before init and the last value
 * passed after it.
 */
package jp.ne.valrevex.util.andr_applet;

import android.content.res.Resources;

/**
 * Keeps the app's Resources, so that images can be decoded by resource id (Bitmap2(int)).
 */
public abstract class ResourceInit
{
	private static Resources resources;

	/** Called by the BaseGameView constructor. */
	public static void init(Resources r)
	{
		resources = r;
	}

	public static Resources getResources()
	{
		return resources;
	}
}
