/*
 * Thin wrapper around a StringBuilder that appends strings and ints, reports the length and
 * returns the accumulated text.
 */
package jp.ne.valrevex.util.andr_applet;

public class TextBuffer
{
	private StringBuilder buffer;

	public TextBuffer()
	{
		buffer = new StringBuilder();
	}

	public TextBuffer(String s)
	{
		buffer = new StringBuilder(s);
	}

	public void append(String text)
	{
		buffer.append(text);
	}

	public void appendInt(int value)
	{
		buffer.append(value);
	}

	public int length()
	{
		return buffer.length();
	}

	@Override
	public String toString()
	{
		return buffer.toString();
	}
}
