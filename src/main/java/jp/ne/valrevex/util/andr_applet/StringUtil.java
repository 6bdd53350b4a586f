/*
 * Wraps Integer.parseInt, String.join and compareTo, and adds a joiner for SyncList. parseCode is
 * the only forgiving parser: it turns a NumberFormatException into -1, while parseInt, parse and
 * toInt let it propagate. Every parser trims first, so " 42 " gives 42.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * String helpers: numbers from text, joining and comparing.
 */
public abstract class StringUtil
{
	/**
	 * Reads an item code held as decimal text, as set by setTag("" + id). Text that is no number,
	 * such as the empty label of a new badge, gives -1, the "none" code.
	 */
	public static int parseCode(String text)
	{
		try
		{
			// A null text fails in trim with a NullPointerException, which this catch does not
			// cover.
			return Integer.parseInt(text.trim());
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	/** Reads decimal text; throws NumberFormatException on anything else. */
	public static int parseInt(String text)
	{
		return Integer.parseInt(text.trim());
	}

	/** The parts with sep between them. */
	public static String join(String sep, String[] parts)
	{
		return String.join(sep, parts);
	}

	/** The list's items as text, with sep between them. */
	public static String joinList(String sep, SyncList list)
	{
		StringBuilder sb = new StringBuilder();
		// sep goes only between items, so three items get two separators; an empty list gives the
		// empty string.
		for (int i = 0; i < list.size(); i++)
		{
			if (i > 0)
			{
				sb.append(sep);
			}
			sb.append(list.get(i));
		}
		return sb.toString();
	}

	/** Lexicographic order, as String.compareTo. */
	public static int compare(String a, String b)
	{
		return a.compareTo(b);
	}

	public static int parse(String text) { return parseInt(text); }
	public static int toInt(String text) { return parseInt(text); }
}
