/*
 * Static text helpers for the game UI: string comparison, pixel-width line wrapping,
 * locale-dependent bracketing and joining with a separator. wrapText measures on the DrawCanvas
 * from AppContext2.getGraphics(), setting the given font on it first. It picks word-based or
 * character-based wrapping from the host's isCjkLanguage flag. enclose uses the same flag to
 * choose full-width brackets.
 */
package jp.ne.valrevex.util.andr_applet;

public abstract class TextUtils
{
	/**
	 * String compare, returning int.
	 *
	 * @param a first string
	 * @param b second string
	 * @return negative, zero, or positive int
	 */
	public static int compareStrings(String a, String b)
	{
		// Gives plain lexicographic UTF-16 order from String.compareTo: case-sensitive, and a null
		// a throws.
		return a.compareTo(b);
	}

	/**
	 * Wraps text to fit within a maximum pixel width.
	 *
	 * <p>Uses the DrawCanvas to measure text width.
	 * Returns a SyncList of strings, one per line.</p>
	 *
	 * @param text    the text to wrap
	 * @param maxWidth maximum pixel width per line
	 * @param font    font to use for measurement
	 * @return SyncList of wrapped line strings
	 */
	public static SyncList wrapText(String text, int maxWidth, Font font)
	{
		SyncList retList = new SyncList();
		// Strings of at most two characters are returned as one entry without measuring, even if
		// they contain a line break.
		if (2 >= text.length())
		{
			retList.add(text);
			return retList;
		}
		DrawCanvas canvas = AppContext2.getGraphics();
		canvas.setFont( font);
		int wid = canvas.getStringWidth(text);
		// When the whole text fits, it is only split at line breaks.
		if (wid <= maxWidth)
		{
			String[] texts = text.split("\n");
			for (int i = 0; i < texts.length; i++)
			{
				retList.add(texts[i]);
			}
			return retList;
		}
		// Word wrapping: each pass emits one line and leaves the rest in text. The line ends at a
		// line break, or at the last space before the width is exceeded.
		if (!AppContext2.getGameHost().isCjkLanguage())
		{
			// wrap at spaces and line breaks
			for (;;)
			{
				String remainingText = "";
				// A leading line break yields an empty line.
				if ((text.length() != 0) && (text.charAt(0) == '\n'))
				{
					retList.add("");
					text = text.substring(1);
					continue;
				}
				int spaceI = -1;
				int curWidth = 0;
				boolean wrapAgain = false;
				boolean stillTooWide = false;
				// Widths are summed from index 1, so the first character is not counted, and the
				// breaking space is dropped. Example with 1 px characters, maxWidth 10 and 'aaaa
				// bbbb cccc': the sum passes 10 at index 11 and the last space is at 9, so 'aaaa
				// bbbb' is emitted and 'cccc' remains.
				for (int i = 1; i < text.length(); i++)
				{
					char c = text.charAt(i);
					String s2 = ""+c;
					curWidth += canvas.getStringWidth(s2);
					if (c == '\n')
					{
						if (text.length() <= i + 1)
						{
							retList.add(text.substring(0, i));
							text = remainingText;
							wrapAgain = true;
						}
						else
						{
							retList.add(text.substring(0, i));
							remainingText = text.substring(i + 1);
							if (maxWidth < canvas.getStringWidth(remainingText))
							{
								wrapAgain = true;
							}
							text = remainingText;
						}
						break;
					}
					if (c == ' ')
					{
						spaceI = i;
						continue;
					}
					// No break is made until a space has been seen, so a single long word stays on
					// one overflowing line.
					if ((maxWidth < curWidth) && (spaceI != -1))
					{
						if (text.length() <= spaceI + 1)
						{
							retList.add(text.substring(0, spaceI));
							text = remainingText;
							stillTooWide = true;
						}
						else
						{
							retList.add(text.substring(0, spaceI));
							remainingText = text.substring(spaceI + 1);
							if (maxWidth < canvas.getStringWidth(remainingText))
							{
								stillTooWide = true;
							}
							text = remainingText;
						}
						break;
					}
				}
				// Loops again while line breaks remain. Otherwise it stops once the rest fits or
				// the last break left nothing too wide, and the rest becomes the final line.
				if (wrapAgain || (text.indexOf('\n') != -1))
				{
					continue;
				}
				if ((canvas.getStringWidth(text) <= maxWidth) || !stillTooWide)
				{
					break;
				}
				if (text.length() == 0)
				{
					return retList;
				}
			}
			retList.add(text);
		}
		else
		{
			// Character wrapping: line-break segments that fit are emitted first, then the longest
			// fitting prefix is cut off.
			for (;;)
			{
				int breakIndex = text.indexOf('\n');
				if ((breakIndex != -1) && (canvas.getStringWidth(text.substring(0,
					breakIndex)) <= maxWidth))
				{
					retList.add(text.substring(0, breakIndex));
					text = text.substring(breakIndex + 1);
					continue;
				}
				if (canvas.getStringWidth(text) <= maxWidth)
				{
					break;
				}
				int i2 = text.length() - 1;
				for (int i = 1; i < text.length(); i++)
				{
					if (maxWidth < canvas.getStringWidth(text.substring(0,
						i)))
					{
						// i2 is the longest prefix length that fits; it is forced to at least 1 so
						// each pass removes a character.
						i2 = i - 1;
						break;
					}
				}
				if (i2 < 1)
				{
					i2 = 1;
				}
				String strFront = text.substring(0, i2);
				text = text.substring(i2);
				// In String.matches the dot does not cross line breaks. So when two or more breaks
				// follow, tt is cut after the first one, letting patterns that end in a break plus
				// .* still match.
				String tt = text;
				int index;
				if ((index = text.indexOf("\n")) != -1)
				{
					if (text.substring(index + 1).indexOf("\n") != -1)
					{
						tt = text.substring(0, index + 1);
					}
				}
				// keep ellipses and closing punctuation on the line they end
				if (tt.matches("^^\u2026\u2026\n.*"))
				{
					strFront = strFront + text.substring(0, 2);
					text = text.substring(3);
				}
				else if (tt.matches("^\u2026\u2026\u300d\n.*"))
				{
					strFront = strFront + text.substring(0, 3);
					text = text.substring(4);
				}
				else if (tt.matches("^\u2026\u2026\u3002\n.*"))
				{
					strFront = strFront + text.substring(0, 3);
					text = text.substring(4);
				}
				else if (tt.matches("^\u2026\u2026\u3002\u300d\n.*"))
				{
					strFront = strFront + text.substring(0, 4);
					text = text.substring(5);
				}
				else if (tt.matches("^\u2026\u2026\u300d.*"))
				{
					strFront = strFront + text.substring(0, 3);
					text = text.substring(3);
				}
				else if (tt.matches("^\u2026\u2026\u3002.*"))
				{
					strFront = strFront + text.substring(0, 3);
					text = text.substring(3);
				}
				else if (tt.matches("^\u2026\u2026.*"))
				{
					strFront = strFront + text.substring(0, 2);
					text = text.substring(2);
				}
				else if (tt.matches("^\\.\\.\\.\n.*"))
				{
					// Each branch moves the matched punctuation from the start of the next line
					// onto strFront, and skips a line break that directly follows it.
					strFront = strFront + text.substring(0, 3);
					text = text.substring(4);
				}
				else if (tt.matches("^\\.\\.\\.[\"\u300d\u201d]\n.*"))
				{
					// Example: with text '..."\nnext', four characters join strFront and text
					// becomes 'next', with the break skipped.
					strFront = strFront + text.substring(0, 4);
					text = text.substring(5);
				}
				else if (tt.matches("^\\.\\.\\.[\"\u300d\u201d].*"))
				{
					strFront = strFront + text.substring(0, 4);
					text = text.substring(4);
				}
				else if (tt.matches("^\\.\\.\\..*"))
				{
					strFront = strFront + text.substring(0, 3);
					text = text.substring(3);
				}
				else if (tt.matches("^[\u3002\u3001\uff0e\uff0c\\., !\uff01?\uff1f\"][\u300d\u201d]\n.*"))
				{
					strFront = strFront + text.substring(0, 2);
					text = text.substring(3);
				}
				else if (tt.matches("^[\u3002\u3001\uff0e\uff0c\\., !\uff01?\uff1f\"][\u300d\u201d].*"))
				{
					strFront = strFront + text.substring(0, 2);
					text = text.substring(2);
				}
				else if (tt.matches("^[\u3002\u3001\uff0e\uff0c\\., !\uff01?\uff1f\"\u300d\u201d]\n.*"))
				{
					strFront = strFront + text.charAt(0);
					text = text.substring(1 + 1);
				}
				else if (tt.matches("^[\u3002\u3001\uff0e\uff0c\\., !\uff01?\uff1f\"\u300d\u201d].*"))
				{
					strFront = strFront + text.charAt(0);
					text = text.substring(1);
				}
				// Each pass emits one line; the loop exits only once the rest fits, and the rest
				// becomes the last line.
				retList.add(strFront);
			}

			retList.add(text);
		}
		return retList;
	}

	/**
	 * Wraps a string in various bracket/quote styles.
	 *
	 * <p>When the host reports a CJK language, uses full-width
	 * bracket characters. Style indexes:</p>
	 * <ul>
	 *   <li>0 = parentheses</li>
	 *   <li>1 = brackets</li>
	 *   <li>2 = lenticular brackets</li>
	 *   <li>3 = angle brackets</li>
	 *   <li>4 = corner brackets</li>
	 *   <li>5 = double corner brackets</li>
	 * </ul>
	 *
	 * @param text  the text to wrap
	 * @param style the bracket style index (0-5)
	 * @return the wrapped text
	 */
	public static String enclose( String text, int style)
	{
		boolean isJp= AppContext2.getGameHost().isCjkLanguage();
		switch( style)
		{
		case 0:
			return (isJp ? "（"+text+"）" : "("+text+")" );
		case 1:
			return (isJp ? "［"+text+"］" : "["+text+"]" );
		// Outside CJK languages, styles 1 and 2 give the same square brackets.
		case 2:
			return (isJp ? "【"+text+"】" : "["+text+"]" );
		case 3:
			return (isJp ? "＜"+text+"＞" : "<"+text+">");
		case 4:
			return (isJp ? "「"+text+"」" : "\""+text+"\"" );
		case 5:
			return (isJp ? "『"+text+"』" : "'"+text+"'" );
		default:
			break;
		}
		// Unknown style numbers return the text unchanged.
		return text;
	}
	public static String joinList(String separator, SyncList list)
	{
		// Separators go only between items: a, b and c joined with ', ' give 'a, b, c', and an
		// empty list gives ''.
		if (list.size() == 0)
		{
			return "";
		}
		StringBuilder sb= new StringBuilder();
		sb.append(list.get(0));
		for (int i = 1; i<list.size(); i++)
		{
			sb.append(separator).append(list.get( i));
		}
		return sb.toString();
	}
	
	public static String joinArray(String separator, String[] strings)
	{
		// Joins the same way as joinList, for an array.
		if (strings.length == 0)
		{
			return "";
		}
		StringBuilder sb= new StringBuilder();
		sb.append(strings[0]);
		for (int i = 1; i<strings.length; i++)
		{
			sb.append(separator).append(strings[i]);
		}
		return sb.toString();
	}
}
