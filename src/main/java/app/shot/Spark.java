/*
 * A 6x6 pale spark that starts with the given velocity, falls under 0.4 gravity each update and is
 * killed once posY passes 0.
 */
package app.shot;

import app.effect.Effect;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

class Spark extends Effect {
	private Color2 color;

	public Spark(double x, double y, double f, double g) {
		super(x, y);
		setSpeedXY(f, g);
		color = new Color2(255, 255, 235);
	}

	@Override
	protected void update() {
		speedY += 0.4;
		// below the ground line
		if (posY > 0) {
			kill();
		}
	}

	@Override
	protected void draw(DrawCanvas g) {
		g.setColor(color);
		g.fillRect(lastDrawX - 3, lastDrawY - 3, 6, 6);
	}
}
