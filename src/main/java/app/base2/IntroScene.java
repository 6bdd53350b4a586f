/*
 * Fades the localized app name in and out on black. onUpdate finishes the scene once frameCount
 * reaches LENGTH, and onDraw derives the text's alpha from frameCount.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;

/**
 * The first screen of the title: the app name fades in on black, stays, and fades out. It
 * finishes by itself after LENGTH frames.
 */
public class IntroScene extends BaseScene {
	private static final int FADE = 30;
	private static final int LENGTH = 120;
	private final Font font = new Font(Font.BOLD, 28);
	private String text;

	public IntroScene() {
		init();
	}

	@Override
	protected void onCreate() {
		text = AppContext2.getMainScene().getString("app_name");
	}

	@Override
	protected void onUpdate() {
		if (LENGTH <= frameCount) {
			finished = true;
		}
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		g.setColor(Color2.BLACK);
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		// Alpha rises over the first FADE frames and falls over the last FADE frames.
		int a = Math.min(255, Math.min(frameCount, LENGTH - frameCount) * 255 / FADE);
		// Zero alpha, at the very start and end, draws nothing.
		if (0 < a) {
			g.setColor(new Color2(255, 255, 255, a));
			g.setFont(font);
			g.drawCenteredString(text, drawWidth / 2, drawHeight / 2);
		}
	}
}
