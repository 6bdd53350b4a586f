package jp.ne.valrevex.util.andr_applet;

/**
 * A control that shows a text; subclasses (CountBadge) draw their own content and keep a code in
 * the text.
 */
public class TextWidget extends Control
{
	/** Set when no frame is to be drawn around the widget. */
	protected boolean borderless;

	public TextWidget(String text)
	{
		super(text);
	}
}
