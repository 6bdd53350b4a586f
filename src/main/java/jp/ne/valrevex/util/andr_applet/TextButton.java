/*
 * A Control with a checked flag that a successful hit test switches on. setChecked calls the
 * listener only on a real change, so touching a button that is already checked sends nothing.
 * setSelected and isSelected forward to the checked pair to serve Checkable.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * A text button that a touch selects, like a tab; put in a ChangeListener group, only one of the
 * group stays selected.
 */
public class TextButton extends Control implements Checkable
{
	private boolean checked;
	private ChangeListener listener;

	public TextButton(String label)
	{
		super(label);
	}

	/** A hit also selects the button. */
	@Override
	public boolean hitTest(double x, double y)
	{
		boolean hit = super.hitTest(x, y);
		if (hit)
		{
			setChecked(true);
		}
		return hit;
	}

	public void setChecked(boolean checked)
	{
		// The comparison is made before the store so that the listener sees the new state and is
		// called once per transition.
		boolean changed = checked != this.checked;
		this.checked = checked;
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
}
