/*
 * A dark glowing particle thrown from one of four diagonal corners, which curves under a
 * per-direction acceleration and fades as count grows. Each update moves it and picks a random
 * animation frame, and draw paints a black radial halo and the frame at the same alpha.
 */
package app.boss;

import app.effect.Effect;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.RadialGradient;

class Plasma extends Effect {

	private Bitmap2 frames[];
	private int frameIndex;
	private int direction;
	private float[] gradientStops;

	public Plasma(double aX, double aY, int dir) {
		super(aX, aY);
		// The direction sets a start 100 pixels off on each axis and an initial velocity; any
		// other value leaves the particle in place and still.
		switch (dir) {
		case 1:
			speedX = 8;
			speedY = 6;
			posX += 100;
			posY -= 100;
			break;
		case 0:
			speedX = -8;
			speedY = 6;
			posX -= 100;
			posY -= 100;
			break;
		case 2:
			speedX = - 6;
			speedY = 5;
			posX += 100;
			posY += 100;
			break;
		case 3:
			speedX = 6;
			speedY = 5;
			posX -= 100;
			posY += 100;
			break;
		default:
			break;
		}
		direction = dir;

		//GRADIENT
		gradientStops = new float[] { 0.0f, 1.0f };
		//frames
		ImageManager sheets = ImageManager.instance();
		frames = sheets.cut("plasma.png", 0, 0, 72, 72)[0];
		// A random start count up to 49 makes particles fade out at different times.
		count = AppContext2.getSettings().nextInt(50);
	}

	@Override
	protected void update() {
		switch (direction) {
		case 0:
			speedY -= 0.4;
			break;
		case 1:
			speedY -= 0.8;
			break;
		case 2:
			speedX += 0.8;
			break;
		case 3:
			speedX -= 0.4;
			break;
		}
		setPosition(posX + speedX, posY + speedY);

		frameIndex = AppContext2.getSettings().nextInt(frames.length);
	}

	@Override
	protected void draw(DrawCanvas g) {
		// Alpha falls by 2 per count, so a count of 100 gives 55; at 128 it reaches 0 and nothing
		// is drawn.
		int alpha = 255 - count * 2;
		if (alpha > 0) {
			int size = 120;
			// The halo radius switches between 60 and 120 every 4 counts.
			if (count % 8 < 4) {
				size = 60;
			}
			g.setShader(new RadialGradient(drawX, drawY, size, gradientStops,
					new Color2[] { new Color2(0x00, 0x00, 0x00, alpha),
					new Color2(0x00, 0x00, 0x00, 0x00) }));
			g.fillOval(drawX - size, drawY - size, size * 2, size * 2);
			g.setShader(null);
			frames[frameIndex].setAlpha(alpha);
			g.drawImage(frames[frameIndex], drawX, drawY);
		}
	}

}
