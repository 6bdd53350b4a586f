/*
 * Small round star sprite with a random size and near-white colour, fixed at the position given.
 * All random values are drawn from the shared settings store in the constructor, and draw only
 * reads them.
 */
package app.stage;

import app.item.Sprite;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.PrefStore;

class StarParticle extends Sprite {
	private Color2 color;
	/**
	 * Radius, 1 to 3 as returned by randomInt; width and height are twice it.
	 */
	private int jitter; // px

	public StarParticle(int x, int y) {
		posX = x;
		posY = y;
		PrefStore s = AppContext2.getSettings();
		jitter = s.randomInt(1, 3);
		width = jitter * 2;
		height = jitter * 2;
		// Each channel is between 220 and 255, keeping every star close to white.
		int r = s.randomInt(220, 255);
		int g = s.randomInt(220, 255);
		int b = s.randomInt(220, 255);
		color = new Color2(r, g, b);
	}

	@Override
	public void draw(DrawCanvas c) {
		c.setColor(color);
		// Offsetting by the radius centres the oval on posX, posY: a radius of 2 gives a 4 by 4
		// oval starting at posX-2, posY-2.
		c.fillOval(posX - jitter, posY - jitter, width, height);
	}
}
