/*
 * Overlays a dimmed hint that points at a given control. onCreate loads the hint text, places it
 * above the control and puts a blinking arrow between them. onUpdate animates the arrow, and
 * onDraw redraws the control over the dim layer so it stays lit. Any touch sets closeRequested.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;

/**
 * A hint over the title menu that points at the help button (shown on some runs): the screen
 * is dimmed, the button and an explanation stay lit, and any touch closes the hint.
 */
public class HelpScene extends BaseScene {
	private final Control target;
	private final Font font = new Font(16);
	private String[] lines;
	private int textTop;
	private BlinkingArrow arrow;

	public HelpScene(Control target) {
		this.target = target;
		init();
	}

	@Override
	protected void onCreate() {
		lines = AppContext2.getSubScene().getString("help_exp").split("\n");
		// The text sits above the button, and the arrow between them.
		textTop = target.getTop() - 60 - lines.length * 28;
		arrow = new BlinkingArrow(target.getLeft() + target.getWidth() / 2, target.getTop() - 40, false);
		// Made visible because onDraw draws the control above the dim layer.
		target.setVisible(true);
	}

	@Override
	public boolean onTouchDown(double x, double y, int pointer) {
		closeRequested = true;
		return true;
	}

	@Override
	protected void onUpdate() {
		arrow.update();
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		// Alpha 180 of 255 darkens the menu underneath without hiding it.
		g.setColor(new Color2(0, 0, 0, 180));
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		target.draw(g);
		g.setColor(Color2.WHITE);
		g.setFont(font);
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], 80, textTop + 28 * i);
		}
		arrow.draw(g);
	}
}
