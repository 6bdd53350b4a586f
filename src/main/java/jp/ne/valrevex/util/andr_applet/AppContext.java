/*
 * Looks up string resources by name through getIdentifier, in the package set by setPackageName.
 * That static must be set before the first lookup, and it is shared by every instance. Every alias
 * method, including the image and sprite ones, returns getString's text for the key and loads
 * nothing.
 */
package jp.ne.valrevex.util.andr_applet;

import android.content.res.Resources;

/**
 * The app's localized strings, looked up by resource name in one Resources (one locale). A key
 * with no string resource gives "", so callers can probe numbered keys up to the first empty one;
 * "lang" falls back to the locale's language code.
 */
public class AppContext
{
	private static String packageName;
	private final Resources resources;

	public AppContext(Resources resources)
	{
		this.resources = resources;
	}

	/** The package whose string resources are read; MainActivity sets it at start. */
	public static void setPackageName(String name)
	{
		packageName = name;
	}

	public String getString(String key)
	{
		// getIdentifier returns 0 when no string of that name exists in the package.
		int id = resources.getIdentifier(key, "string", packageName);
		if (id == 0)
		{
			// Only "lang" falls back. For example, with no "lang" string and English as the first
			// locale, this returns "en".
			return key.equals("lang") ? resources.getConfiguration().getLocales().get(0).getLanguage() : "";
		}
		return resources.getString(id);
	}

	/** The context argument is not needed for the look-up. */
	public String getMessage(String key, AppContext context) { return getString(key); }
	/**
	 * Each alias below calls getString with the same key and adds nothing to it.
	 */
	public String get(String key) { return getString(key); }
	public String getText(String key) { return getString(key); }
	public String getMessage(String key) { return getString(key); }
	public String getLocalizedString(String key) { return getString(key); }
	public String getTranslation(String key) { return getString(key); }
	public String findText(String key) { return getString(key); }
	public String getFormat(String key) { return getString(key); }
	public String getLabel(String key) { return getString(key); }
	public String lookup(String key) { return getString(key); }
	public String lookupString(String key) { return getString(key); }

	/** Character names ("character20" and so on), which the bosses take as their titles. */
	public String getImage(String key) { return getString(key); }
	/**
	 * These return text like the ones above; no image or sprite is loaded.
	 */
	public String loadImage(String key) { return getString(key); }
	public String getCharacterImage(String key) { return getString(key); }
	public String getSprite(String key) { return getString(key); }
	public String loadSprite(String key) { return getString(key); }
	public String getResource(String key) { return getString(key); }
}
