/*
 * Shows a message over a list of controls. Every control is disabled, and every one except the
 * parent is hidden. The others are drawn beneath a dark overlay with the text lines placed just
 * above the parent's bottom edge. Any touch sets closeRequested. close then re-enables and shows
 * every control in the list.
 */
package app.story;

import app.base2.BaseScene;
import app.base2.BlinkingArrow;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.TextButton;

public class StoryMessage extends BaseScene {
	private Control parentScene;
	private SyncList sceneList;
	private Font font;
	private TextButton closeButton;
	private String message;
	private String[] lines;
	private BlinkingArrow scrollBar;
	private int textY;
	private GameHost game5;

	public StoryMessage(String message, Control parentScene, SyncList sceneList) {
		this.message = message;
		this.parentScene = parentScene;
		this.sceneList = sceneList;
		init();
	}

	@Override
	public boolean onTouchDown(double x, double y, int pointerId) {
		closeRequested = true;
		return true;
	}

	@Override
	protected void onCreate() {
		game5 = AppContext2.getGameHost();
		font = new Font(16);
		closeButton = new TextButton(AppContext2.getSubScene().getLabel("close"), ItemCatalog.tinyFont);
		closeButton.setEnabled(true);
		addDrawable(closeButton);

		// The message argument is a text key, and each newline in the looked-up text becomes a
		// separate line.
		lines = AppContext2.getMainScene().getText(message).split("\n");
		// The text block sits above the bottom edge with 28 pixels per line. For example, with 3
		// lines and a bottom of 500, the lines are drawn at 356, 384 and 412, which leaves room
		// for the arrow at 460.
		int y = parentScene.getBottom() - 60 - 28 * lines.length;
		textY = y;
		scrollBar = new BlinkingArrow(parentScene.getCenterX(), parentScene.getBottom() - 40, false);

		for (int i = sceneList.size() - 1; 0 <= i; i--) {
			Control c = (Control) sceneList.get(i);
			c.setEnabled(false);
			// The parent stays visible so the message remains tied to it, but it is still disabled
			// along with the rest.
			if (c != parentScene) {
				c.setVisible(false);
			}
		}
		layout();
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		// A semi-transparent black layer dims whatever lies behind the message.
		g.setColor(new Color2(0, 0, 0, 180));
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		for (int i = sceneList.size() - 1; 0 <= i; i--) {
			Control c = (Control) sceneList.get(i);
			c.draw(g);
		}
		g.setColor(Color2.WHITE);
		g.setFont(font);
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			g.drawString(line, 80, textY + i * 28);
		}
		scrollBar.draw(g);
	}

	@Override
	protected void onUpdate() {
		scrollBar.update();
	}

	@Override
	protected void onLayout() {
		// The close button is right-aligned 10 pixels from the right edge of the base width.
		Widget.layoutRowRight(game5.getBaseDrawWidth() - 10, 10, 20, closeButton);
	}

	@Override
	public void close() {
		// Every control in the list gets enabled and visible set to true, whatever state it was in
		// before onCreate.
		for (int i = sceneList.size() - 1; 0 <= i; i--) {
			Control c = (Control) sceneList.get(i);
			c.setEnabled(true);
			c.setVisible(true);
		}
		super.close();
	}

}
