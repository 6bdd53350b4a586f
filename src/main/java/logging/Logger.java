/*
 * Static wrapper over android.util.Log: debug and error messages share one tag, "Logger" until
 * setTag replaces it for later calls.
 */
package logging;

import android.util.Log;

/**
 * Debug log over android.util.Log with one tag for the whole app.
 */
public abstract class Logger {
	private static String tag = "Logger";

	public static void setTag(String t) {
		tag = t;
	}

	public static void log(String message) {
		Log.d(tag, message);
	}

	public static void logError(String message) {
		Log.e(tag, message);
	}
}
