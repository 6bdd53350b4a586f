/*
 * Draws a glint whose angle and speed both go through setSpeed(angle, speed), which records them
 * and forwards them to the engine. setAngle and setSpeed(speed) keep the other value. The
 * constructor picks a random angle, and the speed stays 0 until one is set. draw fades the alpha
 * by the frame count.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

/**
 * A glint: a small glowing dot with a cross of light that flies along its angle at its speed
 * and fades out over its life (50 frames unless set). Size 1 is 5 pixels of radius, times the
 * scale. Without setAngle it flies in a random direction.
 */
public class Explosion extends Effect {
	private Color2 color;
	private int size = 3;
	private double angle;
	private double speed;

	public Explosion(double x, double y) {
		this(x, y, Color2.WHITE);
	}

	public Explosion(double x, double y, Color2 color) {
		super(x, y);
		this.color = color;
		maxCount = 50;
		// Converted from degrees to radians.
		angle = AppContext2.getSettings().nextDegrees(360) * Math.PI / 180;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setAngle(double angle) {
		// Reuses the current speed, which is 0 until one is set.
		setSpeed(angle, speed);
	}

	public void setDirection(double angle) {
		setAngle(angle);
	}

	public void setSpeed(double speed) {
		setSpeed(angle, speed);
	}

	@Override
	public void setSpeed(double angle, double speed) {
		this.angle = angle;
		this.speed = speed;
		super.setSpeed(angle, speed);
	}

	@Override
	public void draw(DrawCanvas c) {
		// maxCount + 1 keeps the alpha above 0 on the last frame. With 50, count 0 gives 255,
		// count 25 gives 130, and count 50 gives 5.
		int alpha = 255 - 255 * count / (maxCount + 1);
		// With size 3 and scale 1, r is 15: the halo is 30 across, the cross arms reach 30 from
		// the centre, and the core is 15 across.
		int r = NumberUtil.toInt(size * 5 * scale);
		// The halo uses half the alpha, so the cross and core stand out.
		c.setColor(Color2.withAlpha(color, alpha / 2));
		c.fillOval(drawX - r, drawY - r, r * 2, r * 2);
		c.setColor(Color2.withAlpha(color, alpha));
		c.drawLine(drawX - r * 2, drawY, drawX + r * 2, drawY);
		c.drawLine(drawX, drawY - r * 2, drawX, drawY + r * 2);
		c.fillOval(drawX - r / 2, drawY - r / 2, r, r);
	}
}
