/*
 * Draws slanted rain lines over the sprite's area. onUpdateStart moves each of 60 drop heights
 * down 40 pixels and wraps it past the bottom. onDrawDefault turns those heights into line
 * segments in the rain color at the alpha given by setAlpha.
 */
package app.story;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

class RainEffect extends GameSprite {
	private int[] dropY;
	private Color2 dropColor;
	private int alpha;

	public RainEffect(int w, int h) {
		super(0, 0, 0);
		width = w;
		height = h;
		keepAlive = true;
		ignoreView = true;
		dropY = new int[60];
		PrefStore rand = new PrefStore();
		for (int i = 0; i < dropY.length; i++) {
			dropY[i] = rand.nextInt(-30, h);
		}
		dropColor = Color2.RAIN;
	}

	public void setAlpha(int a) {
		alpha = a;
	}

	@Override
	protected void onUpdateStart() {
		for (int i = dropY.length - 1; i >= 0; i--) {
			dropY[i] += 40;
			if (height < dropY[i]) {
				dropY[i] = dropY[i] - height;
			}
		}
	}

	@Override
	protected void onDrawDefault(DrawCanvas canvas) {
		// Drops are spread over twice the width starting at -width, each shifted right by half its
		// height; a width of 480 gives a span of 21.
		int span = width * 2 / dropY.length + 5;
		int startX = -width;
		canvas.setColor(Color2.withAlpha(dropColor, alpha));
		for (int i = dropY.length - 1; i >= 0; i--) {
			int y = dropY[i];
			int center = i * span + startX + y / 2;
			canvas.drawLine(center, y, center + 50, y + 100);
		}
	}
}
