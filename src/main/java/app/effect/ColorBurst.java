/*
 * Draws a growing ring. update multiplies the alpha by fadeRate each frame and removes the effect
 * once it is below 1, and draw sets the radius from the frame count. setTarget attaches the effect
 * only when following is already on, so setFollowing must come before setTarget.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

/**
 * A ring of colour that spreads from (x, y) by size pixels a frame while its alpha falls by
 * fadeRate each frame (0.7 keeps 70 %); it ends once invisible. With following on it moves with
 * its target.
 */
public class ColorBurst extends Effect {
	private final int size;
	private Color2 color = Color2.WHITE;
	private double fadeRate = 0.9;
	private double alpha = 255;
	private boolean following;

	public ColorBurst(double x, double y, int size) {
		super(x, y);
		this.size = size;
	}

	public void setColor(Color2 c) {
		color = c;
	}

	public void setFadeRate(double rate) {
		fadeRate = rate;
	}

	public void setFollowing(boolean b) {
		following = b;
	}

	@Override
	public void setTarget(jp.ne.valrevex.util.andr_applet.game.GameSprite s) {
		if (following) {
			follow(s);
		}
	}

	@Override
	protected void update() {
		alpha *= fadeRate;
		// With the default 0.9 from 255 this takes about 53 updates: 255 × 0.9^52 ≈ 1.07 and 255 ×
		// 0.9^53 ≈ 0.96.
		if (alpha < 1) {
			remove();
		}
	}

	@Override
	protected void draw(DrawCanvas c) {
		// count rises after each update, so with size 4 the radius is 4, 8, 12 and so on, frame by
		// frame.
		int r = size * (count + 1);
		c.setColor(Color2.withAlpha(color, NumberUtil.toInt(alpha)));
		// The ring is half the step thick; the width is reset to 1 afterwards so later drawing is
		// unaffected.
		c.setLineWidth(size / 2f);
		c.drawOval(drawX - r, drawY - r, r * 2, r * 2);
		c.setLineWidth(1);
	}
}
