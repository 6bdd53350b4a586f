/*
 * Holds one Activity in a static field; attach replaces it, and getActivity gives null until
 * attach is first called.
 */
package jp.ne.valrevex.util.andr_applet;

import android.app.Activity;

/**
 * Keeps the activity that hosts the game view, for helpers that need a Context.
 */
public abstract class Platform
{
	private static Activity activity;

	/** Called by the BaseGameView constructor. */
	public static void attach(Activity a)
	{
		activity = a;
	}

	public static Activity getActivity()
	{
		return activity;
	}
}
