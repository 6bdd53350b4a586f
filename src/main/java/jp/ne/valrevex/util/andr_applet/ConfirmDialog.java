/*
 * Shows a yes/no AlertDialog through the game host's Activity and reports the answer to a
 * DialogCallback. show(true) reads the button captions from the sub scene on the calling thread,
 * then builds and shows a fresh dialog on the UI thread; show(false) dismisses the one built last.
 * cancelable is read when the dialog is built, so it must be set before show, while callback is
 * read only when a button is pressed.
 */
package jp.ne.valrevex.util.andr_applet;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A yes/no AlertDialog, built on the UI thread each time it is shown. Yes runs the callback's
 * run(); no, or cancelling when cancelable, runs its cancel().
 */
public class ConfirmDialog
{
	private String title;
	private String message;
	private boolean cancelable;
	private DialogCallback callback;
	private AlertDialog dialog;

	/**
	 * tag is not stored.
	 */
	public ConfirmDialog(String tag, String title, String message)
	{
		this.title = title;
		this.message = message;
	}

	public void setCallback(DialogCallback callback)
	{
		this.callback = callback;
	}

	public void setListener(DialogCallback callback)
	{
		setCallback(callback);
	}

	/** Whether the back key closes the dialog (as a no). A tap outside never does. */
	public void setCancelable(boolean cancelable)
	{
		this.cancelable = cancelable;
	}

	public void setVisible(boolean shown)
	{
		show(shown);
	}

	public void show(boolean shown)
	{
		if (!shown)
		{
			// Only a dialog already built is dismissed; right after show(true) its Runnable may
			// not yet have run.
			if (dialog != null)
			{
				dialog.dismiss();
			}
			return;
		}
		// Read on the caller's thread, like MessageDialog, so the sub scene must already be set.
		final String yes = AppContext2.getSubScene().getText("yes");
		final String no = AppContext2.getSubScene().getText("no");
		final Activity activity = AppContext2.getGameHost().getActivity();
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
						.setCancelable(cancelable)
						.setPositiveButton(yes, (d, which) ->
						{
							if (callback != null)
							{
								callback.run();
							}
						})
						.setNegativeButton(no, (d, which) ->
						{
							if (callback != null)
							{
								callback.cancel();
							}
						})
						.setOnCancelListener(d ->
						{
							if (callback != null)
							{
								callback.cancel();
							}
						})
						.show();
				dialog.setCanceledOnTouchOutside(false);
			}
		});
	}
}
