/*
 * Shows localized help text a page at a time under a heading. onCreate splits the text into lines.
 * onTouchDown moves the first visible line on by one page and back to zero past the end, and
 * onDraw paints the lines from that index. setActive resets to the first page and takes the base
 * draw size, which linesPerPage depends on.
 */
package app.base2;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;

/**
 * The help screen of the title menu: the localized "help" heading and the lines of the
 * "help_page" text. When the text is longer than one screen a touch shows the next screenful,
 * wrapping to the first.
 */
public class HelpPage extends BaseScene {
	private static final int LINE_HEIGHT = 26;
	private static final int TEXT_TOP = 90;
	private final Font titleFont = new Font(Font.BOLD, 24);
	private final Font textFont = new Font(16);
	private String title;
	private String[] lines;
	private int firstLine;

	public HelpPage() {
		init();
	}

	@Override
	protected void onCreate() {
		title = AppContext2.getSubScene().getString("help");
		lines = AppContext2.getMainScene().getString("help_page").split("\n");
	}

	/** Lines that fit above the back button. */
	private int linesPerPage() {
		// 80 pixels at the bottom are kept clear: a height of 480 gives (480 - 80 - 90) / 26 = 11
		// lines. Math.max keeps at least 1, so a touch always moves on.
		return Math.max(1, (drawHeight - 80 - TEXT_TOP) / LINE_HEIGHT);
	}

	@Override
	public boolean onTouchDown(double x, double y, int pointer) {
		firstLine += linesPerPage();
		if (lines.length <= firstLine) {
			firstLine = 0;
		}
		return true;
	}

	@Override
	public void setActive(boolean pActive) {
		super.setActive(pActive);
		// The title makes this page before the screen has its size: it takes the base size here.
		drawWidth = game.getBaseDrawWidth();
		drawHeight = game.getBaseDrawHeight();
		firstLine = 0;
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		g.setColor(Color2.BLACK);
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		g.setColor(Color2.WHITE);
		g.setFont(titleFont);
		g.drawCenteredString(title, drawWidth / 2, 40);
		g.setFont(textFont);
		// end is cut at the array length, so the last page may be shorter than the others.
		int end = Math.min(lines.length, firstLine + linesPerPage());
		for (int i = firstLine; i < end; i++) {
			g.drawString(lines[i], 40, TEXT_TOP + LINE_HEIGHT * (i - firstLine));
		}
	}
}
