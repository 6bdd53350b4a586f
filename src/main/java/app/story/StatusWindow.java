/*
 * Draws a 200 by 150 status sprite: a white frame with a tab and a name strip beneath it, and a
 * body that either cycles through colours or, once expand() is called, shows eight colour bars
 * over a row of black, white and grey blocks. The whole drawing is scaled by scale3 about the
 * sprite's draw point.
 */
package app.story;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

class StatusWindow extends GameSprite {

	private boolean expanded;
	/**
	 * Extra scale applied around the draw point; 1 draws at normal size.
	 */
	private double scale3;

	public StatusWindow(double x, double y) {
		super(x, y, 0);
		width = 200;
		height = 150;
		scale3 = 1;
	}

	public void expand() {
		this.expanded = true;
	}

	public void setScale3(double scale) {
		scale3 = scale;
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		g.saveState();
		g.translate(lastDrawX, lastDrawY);
		g.scale(scale3);
		g.translate(-lastDrawX, -lastDrawY);

		// 枠
		g.setColor(Color2.WHITE);
		// At the default height of 150 each margin is 12, so the main frame is 126 high, followed
		// by a 20-wide tab and a 120-wide name strip.
		int margin = height / 12;
		int margin2 = height / 12;
		int height = this.height - margin - margin2;
		int subNameAreaWidth = this.width * 3 / 5;
		int subShadowAreaWidth = subNameAreaWidth / 6;

		g.fillRect(lastDrawX - width / 2, lastDrawY - this.height / 2, width, height);
		g.fillRect(lastDrawX - subShadowAreaWidth / 2, lastDrawY - this.height / 2 + height, subShadowAreaWidth, margin);
		g.fillRect(lastDrawX - subNameAreaWidth / 2, lastDrawY - this.height / 2 + height + margin, subNameAreaWidth, margin2);

		// 本体
		int width = this.width - 12;
		// The body is inset by 6 on each side, giving 188 by 114 by default.
		int height2 = height - 12;
		int drawX = lastDrawX - width / 2;
		int drawY = lastDrawY - this.height / 2 + 6;

		if (expanded == true) {
			// By default each bar is 23 wide and 85 high, leaving a 29-high bottom row whose
			// blocks end at offset 161. The final grey block, 23 wide, is drawn there by the
			// shared fillRect after the branch.
			int width2 = width / 8;
			int height3 = height2 * 3 / 4;
			Color2[] col = new Color2[] {
					Color2.ORANGE,
					Color2.CYAN,
					Color2.YELLOW,
					Color2.GREEN,
					new Color2(255, 0, 255),
					Color2.BLUE,
					Color2.PURPLE,
					Color2.RED
			};
			for (int i = 7; i >= 0; i--) {
					g.setColor(col[i]);
					g.fillRect(drawX + i * width2, drawY, width2, height3);
				}

					drawY += height3;
					height2 -= height3;
					g.setColor(Color2.BLACK);
					g.fillRect(drawX, drawY, width2 * 3 / 2, height2);
					g.setColor(Color2.WHITE);
					g.fillRect(drawX + width2 * 3 / 2, drawY, width2 * 2, height2);
					g.setColor(Color2.BLACK);
					g.fillRect(drawX + width2 * 3 / 2 + width2 * 2 + 1, drawY, width2 * 7 / 2, height2);
					g.setColor(Color2.GRAY);
					drawX += width2 * 7;
					width = width2;
		} else {
			// Cycles every 60 frames through cyan, light grey and purple, 20 frames each, and the
			// shared fillRect fills the body with that colour.
			int time = age % 60;
			g.setColor(new Color2[] { Color2.CYAN, Color2.LIGHT_GRAY, Color2.PURPLE }[NumberUtil.toInt(time / 20)]);
		}
		g.fillRect(drawX, drawY, width, height2);

		g.restoreState();
	}
}
