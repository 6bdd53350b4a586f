/*
 * Draws a radial orange gradient disc, opaque at the centre and clear at its edge, each frame with
 * falling alpha and a radius that alternates.
 */
package app.enemy;

import app.effect.Effect;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.RadialGradient;

/**
 * A fire glow: an orange light of radius 100 times size that flickers and fades out over 40
 * frames.
 */
public class Glow extends Effect {
	private final int radius;
	private final float[] stops = { 0f, 1f };

	public Glow(double x, double y, int size) {
		super(x, y);
		radius = 100 * size;
		maxCount = 40;
	}

	@Override
	protected void draw(DrawCanvas c) {
		// With maxCount 40, count 0 gives 255, count 20 gives 131, and count 40 gives 7.
		int alpha = 255 - 255 * count / (maxCount + 1);
		// Flickers between the full radius and four fifths of it every 2 frames.
		int r = count % 4 < 2 ? radius : radius * 4 / 5;
		c.setGradient(new RadialGradient(drawX, drawY, r, stops,
				new Color2[] { Color2.withAlpha(Color2.ORANGE, alpha), Color2.withAlpha(Color2.ORANGE, 0) }));
		c.fillOval(drawX - r, drawY - r, r * 2, r * 2);
		// The gradient is cleared so later fills on the canvas use plain colour.
		c.setGradient(null);
	}
}
