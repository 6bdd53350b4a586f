/*
 * A member joins through add, which also registers the group as its listener. onChanged then
 * clears every other member when one becomes checked, and ignores unchecks.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * A radio group: it listens to the Checkables added to it, and when one is checked it unchecks
 * the others.
 */
public class ChangeListener
{
	private final SyncList members = new SyncList();

	public void add(Checkable member)
	{
		members.add(member);
		member.setListener(this);
	}

	/** Called by a member whose state changed. */
	public void onChanged(Checkable source)
	{
		if (!source.isChecked())
		{
			return;
		}
		// If setChecked(false) reports back through onChanged, that nested call returns at once,
		// because the member is then unchecked.
		for (int i = members.size() - 1; i >= 0; i--)
		{
			Checkable member = (Checkable) members.get(i);
			if (member != source)
			{
				member.setChecked(false);
			}
		}
	}
}
