/*
 * Wraps one SharedPreferences and a single Editor, both made by open. open must run before any
 * get, put, remove or commit, because both fields stay null until then. Every put is applied at
 * once, and commit flushes the same editor synchronously.
 */
package jp.ne.valrevex.util.andr_applet;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: SharedPreferences named after the app id. Each write is seen by reads at
 * once; commit waits until everything is on disk. Doubles are stored as their long bits.
 */
public class AppSettings
{
	private final Context context;
	private final String name;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public AppSettings(Context context, String appId)
	{
		this.context = context;
		this.name = appId;
	}

	public void open()
	{
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		// One editor serves every write. apply after each put clears its pending edits, ready for
		// the next put.
		editor = prefs.edit();
	}

	public boolean isOpen()
	{
		return prefs != null;
	}

	public void commit()
	{
		// Editor.commit blocks until the data is on disk.
		editor.commit();
	}

	public void remove(String key)
	{
		editor.remove(key).apply();
	}

	public void putString(String key, String value)
	{
		editor.putString(key, value).apply();
	}

	public void putInt(String key, int value)
	{
		editor.putInt(key, value).apply();
	}

	public void putLong(String key, long value)
	{
		editor.putLong(key, value).apply();
	}

	public void putDouble(String key, double value)
	{
		// Stored as the double's raw bits, so the value must be read back with getDouble. For
		// example, 1.0 is stored as the long 4607182418800017408, and getLong on that key returns
		// this long.
		editor.putLong(key, Double.doubleToLongBits(value)).apply();
	}

	public void putBoolean(String key, boolean value)
	{
		editor.putBoolean(key, value).apply();
	}

	public String getString(String key, String defaultValue)
	{
		return prefs.getString(key, defaultValue);
	}

	public int getInt(String key, int defaultValue)
	{
		// As with SharedPreferences, a key holding another type throws ClassCastException.
		return prefs.getInt(key, defaultValue);
	}

	public long getLong(String key, long defaultValue)
	{
		return prefs.getLong(key, defaultValue);
	}

	public double getDouble(String key, double defaultValue)
	{
		// The default goes through the same bit conversion, so a missing key returns defaultValue
		// unchanged.
		return Double.longBitsToDouble(prefs.getLong(key, Double.doubleToLongBits(defaultValue)));
	}

	public boolean getBoolean(String key, boolean defaultValue)
	{
		return prefs.getBoolean(key, defaultValue);
	}
}
