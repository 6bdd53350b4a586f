/*
 * Draws white "Z" glyphs in a repeating 90-count cycle while active.
 */
package app.story;

import app.effect.Effect;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;

class StripeEffect extends Effect {
	private Font firstStripe, secondStripe;
	public StripeEffect(double x, double y) {
		super(x, y);
		firstStripe = new Font(Font.DEFAULT_FACE, 30);
		secondStripe = new Font(Font.DEFAULT_FACE, 50);
	}

	@Override
	protected void draw(DrawCanvas d) {
		if (!active) return;
		d.setColor(Color2.WHITE);

		// Counts 0–30 draw nothing, 31–60 draw a 30-point Z at the draw point, and 61–89 add a
		// 50-point Z 30 right and 30 up.
		int time = count % 90;
		if (30 < time) {
			d.setFont(firstStripe);
			d.drawString("Z", drawX, drawY);
		}
		if (60 < time) {
			d.setFont(secondStripe);
			d.drawString("Z", drawX + 30, drawY - 30);
		}
	}
}
