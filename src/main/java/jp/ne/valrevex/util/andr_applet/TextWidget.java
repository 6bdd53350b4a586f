/*
 * A Control that passes its text to Control unchanged and adds only the borderless flag, which
 * subclasses read when they draw.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * A control that shows a text; subclasses (CountBadge) draw their own content and keep a code in
 * the text.
 */
public class TextWidget extends Control
{
	/** Set when the widget is drawn without its dark cover (a CountBadge's option switched on). */
	protected boolean borderless;

	public TextWidget(String text)
	{
		super(text);
	}
}
