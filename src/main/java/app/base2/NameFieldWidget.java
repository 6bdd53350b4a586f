/*
 * Hosts a 300 by 40 text input under a localized heading. NameInput keeps the editable and
 * single-line choices and pushes them to its EditText each time one changes. getText reads the
 * EditText when it exists and otherwise the pending text. When that is empty it falls back to the
 * "lang" string.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.TextInputView;

/**
 * The settings page where the player types a name: a heading and an Android EditText (the
 * engine's TextInputView) over the game view. The field is shown only while the page is active.
 */
public class NameFieldWidget extends BaseScene {
	private final Font font = new Font(Font.BOLD, 20);
	private NameInput field;
	private String title;

	/** The TextInputView with access to its EditText for the line and edit settings. */
	private static class NameInput extends TextInputView {
		private boolean editable = true;
		private boolean singleLine = true;

		/** Applies the settings on the UI thread, once the EditText exists. */
		void apply() {
			// EditText methods must run on the Android UI thread, so the game thread only sets the
			// flags and posts this Runnable through the activity.
			AppContext2.getGameHost().getActivity().runOnUiThread(new Runnable() {
				public void run() {
					// If the EditText does not exist yet the posted call does nothing; the flags
					// stay in the fields for a later apply.
					if (editText != null) {
						editText.setSingleLine(singleLine);
						editText.setEnabled(editable);
						editText.setFocusable(editable);
						editText.setFocusableInTouchMode(editable);
					}
				}
			});
		}

		String currentText() {
			// Without an EditText this returns the text set before it existed (pendingText), or an
			// empty string if there is none.
			return editText == null ? (pendingText == null ? "" : pendingText) : editText.getText().toString();
		}
	}

	public NameFieldWidget() {
		init();
	}

	@Override
	protected void onCreate() {
		title = AppContext2.getSubScene().getString("name");
		field = new NameInput();
		field.setSize(300, 40);
		addDrawable(field);
	}

	/**
	 * The typed name. While nothing is typed this is the "lang" string, which the title scene
	 * takes as "no name entered".
	 */
	public String getText() {
		String s = field.currentText();
		return s.length() == 0 ? AppContext2.getSubScene().getString("lang") : s;
	}

	public void setEditable(boolean editable) {
		field.editable = editable;
		field.apply();
	}

	public void setSingleLine(boolean singleLine) {
		field.singleLine = singleLine;
		field.apply();
	}

	@Override
	protected void onLayout() {
		// The field is 300 wide, so x = drawWidth / 2 - 150 centres it; running this on layout
		// keeps it centred when drawWidth changes.
		field.setPosition(drawWidth / 2 - 150, 140);
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		g.setColor(Color2.WHITE);
		g.setFont(font);
		g.drawCenteredString(title, drawWidth / 2, 110);
	}
}
