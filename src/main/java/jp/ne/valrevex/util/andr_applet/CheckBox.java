/*
 * Keeps a checked flag and shows onImage or offImage as the Control image to match it. setChecked
 * swaps the image and tells the ChangeListener only when the value really changes. A tap goes
 * through Control.press, whose lift-inside path calls performClick, which toggles before running
 * the action listener, so that listener already sees the new state. setSelected and isSelected map
 * Checkable onto the same flag.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * A check box: the on or off image, then the label. A tap inside toggles it.
 */
public class CheckBox extends Control implements Checkable
{
	private Bitmap2 onImage, offImage;
	private boolean checked;
	private ChangeListener listener;

	public CheckBox(String label)
	{
		this(label, 0, 0, false, null);
	}

	public CheckBox(String label, int x, int y, boolean checked, Font font)
	{
		super(label, x, y, false, font);
		this.checked = checked;
		setCentered(false);
	}

	public void setCheckImages(Bitmap2 on, Bitmap2 off)
	{
		onImage = on;
		offImage = off;
		// Picks the image for the current state before pack, so the size covers the image shown;
		// the constructor leaves image null until this is called.
		image = checked ? on : off;
		pack();
	}

	public void setImages(Bitmap2 on, Bitmap2 off)
	{
		setCheckImages(on, off);
	}

	/** Sizes the box to its image and label again. */
	public void setAutoSize(boolean autoSize)
	{
		// False leaves the current size as it is.
		if (autoSize)
		{
			pack();
		}
	}

	public void setChecked(boolean checked)
	{
		boolean changed = checked != this.checked;
		this.checked = checked;
		image = checked ? onImage : offImage;
		if (changed && listener != null)
		{
			listener.onChanged(this);
		}
	}

	public boolean isChecked()
	{
		return checked;
	}

	@Override
	public void setSelected(boolean checked)
	{
		setChecked(checked);
	}

	@Override
	public boolean isSelected()
	{
		return isChecked();
	}

	public void setListener(ChangeListener listener)
	{
		this.listener = listener;
	}

	/** Toggles, then runs the action listener. */
	@Override
	public void performClick()
	{
		setChecked(!checked);
		super.performClick();
	}

	public boolean touchDown(double x, double y)
	{
		// A whole tap in one call: press passes on and off together, so a point inside toggles the
		// box and runs the listener at once.
		return press(x, y);
	}

	public boolean isHit(double x, double y, boolean respectTouchable, boolean ignoreVisibility)
	{
		return hitTestFull(x, y, respectTouchable, ignoreVisibility);
	}
}
