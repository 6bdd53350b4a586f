/*
 * Lays out a scrollable, tappable list of name rows built from titled sections. setSection
 * collects sections, and build flattens them into the parallel rows and headers arrays, so build
 * must follow the setSection calls. refreshLabels then fills labels from stored settings or
 * localized strings. A tap on a key row while renaming is unlocked selects it and shows the text
 * field. Enter in that field calls storeName, which saves the setting, refreshes that row's label
 * and may queue a key on the game data.
 */
package app.base2;

import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.ActionListener2;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextInputView;

/**
 * The name settings page: titled sections of string keys (characters, places, weapons,
 * options), each row showing the current name. Dragging scrolls the list. When the name-settings
 * purchase (or its trial) is active, tapping a row opens a text field with its name, and the
 * entered name is stored under "name_" + key and shown from then on.
 */
public class SelectionList extends BaseScene {
	private static final int ROW_HEIGHT = 28;
	private static final int LIST_TOP = 110;
	private final Font titleFont = new Font(Font.BOLD, 24);
	private final Font headerFont = new Font(Font.BOLD, 18);
	private final Font rowFont = new Font(16);
	private final SyncList sections = new SyncList();
	/** One entry per row: a section title (header) or a key. */
	private String[] rows = new String[0];
	/**
	 * headers[i] is true where rows[i] is a section title, and labels[i] is the text drawn for row
	 * i; after build all three arrays have the same length.
	 */
	private boolean[] headers = new boolean[0];
	private String[] labels = new String[0];
	private String nextKey;
	private StageScene gameData;
	private boolean noAdsPurchase;
	private int scrollY;
	/**
	 * Index of the row being renamed, or -1 when there is none; select keeps the field shown only
	 * for 0 or more.
	 */
	private int selected = -1;
	private NameInput field;

	/** A section: its title, its keys and the caller's tag. */
	private static class Section {
		String title;
		String[] keys;
		Object tag;
	}

	/** The text field; enter stores the name of the selected row. */
	private class NameInput extends TextInputView {
		NameInput() {
			enterListener = new ActionListener2() {
				public void onAction() {
					// Enter stores the field's current text for whichever row is selected at that
					// moment.
					storeName(editText.getText().toString());
				}
			};
		}
	}

	public SelectionList() {
		init();
	}

	@Override
	protected void onCreate() {
		field = new NameInput();
		field.setSize(300, 40);
		addDrawable(field);
		// Hidden until a row is selected.
		field.setVisible(false);
	}

	/** Adds a section with the given title and string keys. */
	public void setSection(String title, String[] keys, Object tag) {
		Section s = new Section();
		s.title = title;
		s.keys = keys;
		s.tag = tag;
		sections.add(s);
	}

	/** Builds the rows from the sections added so far. */
	public void build() {
		SyncList r = new SyncList();
		SyncList h = new SyncList();
		// Sections A (keys k1, k2) and B (key k3) give rows A, k1, k2, B, k3 with headers true,
		// false, false, true, false.
		for (int i = 0; i < sections.size(); i++) {
			Section s = (Section) sections.get(i);
			r.add(s.title);
			h.add(Boolean.TRUE);
			for (int j = 0; j < s.keys.length; j++) {
				r.add(s.keys[j]);
				h.add(Boolean.FALSE);
			}
		}
		rows = new String[r.size()];
		headers = new boolean[r.size()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = (String) r.get(i);
			headers[i] = (Boolean) h.get(i);
		}
		refreshLabels();
	}

	/** Reads every row's name again: the stored name, else the localized one. */
	public void refreshLabels() {
		labels = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			labels[i] = headers[i] ? rows[i] : nameOf(rows[i]);
		}
	}

	private String nameOf(String key) {
		// An empty stored value means no custom name, so the key's localized string is used.
		String stored = game.getSettingString("name_" + key, "");
		return stored.length() != 0 ? stored : AppContext2.getMainScene().getString(key);
	}

	/** The sound key queued when a name is stored. */
	public void setNextKey(String key) {
		nextKey = key;
	}

	public void setGameData(StageScene gameData) {
		this.gameData = gameData;
	}

	/** Whether renaming is unlocked. */
	public void setNoAdsPurchase(boolean purchased) {
		noAdsPurchase = purchased;
		if (!purchased) {
			// Locking renaming also drops the selection, which hides the field.
			select(-1);
		}
	}

	private void select(int row) {
		selected = row;
		// Without a field only the index is recorded.
		if (field == null) {
			return;
		}
		if (row < 0) {
			field.setVisible(false);
		} else {
			// The field opens with the row's current label, so editing starts from the name on
			// screen.
			field.setText(labels[row]);
			field.setVisible(true);
		}
	}

	private void storeName(String name) {
		if (selected < 0) {
			return;
		}
		// Stored under the key that nameOf reads, so the refreshed label below comes from this
		// value; an empty name makes the row fall back to its localized name.
		game.setSettingString("name_" + rows[selected], name);
		game.saveSettings();
		labels[selected] = nameOf(rows[selected]);
		// The key is queued only when both the game data and a key were given.
		if (gameData != null && nextKey != null) {
			gameData.setPendingKey(nextKey);
		}
	}

	@Override
	public void setActive(boolean pActive) {
		super.setActive(pActive);
		if (!pActive) {
			// Leaving the page drops the selection and hides the field.
			select(-1);
		}
	}

	@Override
	public boolean onDrag(double x, double y) {
		super.onDrag(x, y);
		// max is how far the list reaches past the visible area. With 20 rows (560 pixels) and
		// drawHeight 480, the area is 480 - 80 - 110 = 290, so scrolling stops at 270; a short
		// list gives 0.
		int max = Math.max(0, rows.length * ROW_HEIGHT - (drawHeight - 80 - LIST_TOP));
		// A drag upward (touchY below prevY) raises scrollY and moves the content up; the result
		// is clamped to 0..max.
		scrollY = Math.max(0, Math.min(max, scrollY - (int) (touchY - prevY)));
		return true;
	}

	@Override
	public boolean onTouchUp(double x, double y, int pointer) {
		super.onTouchUp(x, y, pointer);
		// A tap (not a drag) on a key row selects it for renaming.
		if (noAdsPurchase && Math.abs(y - downY) < 10 && LIST_TOP <= y && y < drawHeight - 80) {
			// Maps the screen y back into list coordinates: y 150 with scrollY 56 gives (150 - 110
			// + 56) / 28 = 3.
			int row = (int) (y - LIST_TOP + scrollY) / ROW_HEIGHT;
			// Header rows cannot be selected, and taps below the last row are ignored.
			if (row < rows.length && !headers[row]) {
				select(row);
			}
		}
		return true;
	}

	@Override
	protected void onLayout() {
		// Centres the 300-wide field near the top of the page.
		field.setPosition(drawWidth / 2 - 150, 55);
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		g.setColor(Color2.BLACK);
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		g.setColor(Color2.WHITE);
		g.setFont(titleFont);
		g.drawCenteredString(AppContext2.getMainScene().getString("name_settings"), drawWidth / 2, 40);
		g.save();
		// The clip begins one row above LIST_TOP, because each row's text baseline lies near the
		// bottom of its 28-pixel slot; it ends at drawHeight - 80.
		g.clipRect(0, LIST_TOP - ROW_HEIGHT, drawWidth, drawHeight - 80 - LIST_TOP + ROW_HEIGHT);
		for (int i = 0; i < rows.length; i++) {
			int y = LIST_TOP + i * ROW_HEIGHT - scrollY;
			// Rows wholly outside the clip are skipped.
			if (y < LIST_TOP - ROW_HEIGHT || drawHeight - 80 < y) {
				continue;
			}
			if (headers[i]) {
				g.setFont(headerFont);
				g.setColor(Color2.HIGHLIGHT);
				g.drawString(labels[i], 40, y + ROW_HEIGHT - 6);
			} else {
				g.setFont(rowFont);
				// The selected row is highlighted. Other key rows are white while renaming is
				// unlocked and gray while it is locked.
				g.setColor(i == selected ? Color2.HIGHLIGHT : noAdsPurchase ? Color2.WHITE : Color2.GRAY);
				g.drawString(labels[i], 70, y + ROW_HEIGHT - 6);
			}
		}
		g.restore();
	}
}
