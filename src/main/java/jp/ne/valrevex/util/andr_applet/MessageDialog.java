/*
 * Shows a title and a message in an Android alert with one button, and can dismiss it again. The
 * constructors only store the text, while setShown(true) builds and shows the dialog on the UI
 * thread.
 */
package jp.ne.valrevex.util.andr_applet;

import android.app.AlertDialog;

public class MessageDialog {
	private String title;
	private String message;
	private AlertDialog dialog;

	public MessageDialog(String tag, String title, String message) {
		this(tag, title, message, true);
	}

	public void setShown(boolean shown) {
		if (shown) {
			// The label is read on the calling thread, so the sub scene and the game host must
			// already be set in AppContext2.
			final String okLabel = AppContext2.getSubScene().getText("ok");
			AppContext2.getGameHost().getActivity().runOnUiThread(new Runnable() {
				public void run() {
					MessageDialog.this.dialog = new AlertDialog.Builder(AppContext2.getGameHost().getActivity()).setTitle(
							MessageDialog.this.title).setMessage(MessageDialog.this.message).setPositiveButton(
							okLabel, null).show();
					MessageDialog.this.dialog.setCanceledOnTouchOutside(false);
				}
			});
		} else if (this.dialog != null) {
			// Acts only on the dialog that the UI-thread task stored; while that field is still
			// null, hiding does nothing.
			this.dialog.dismiss();
		}
	}

	public MessageDialog(String tag, String title, String message, boolean copy) {
		this.title = title;
		this.message = message;
	}
}
