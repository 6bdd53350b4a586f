/*
 * Six Missile blades do the hitting while this class places them and draws them as animated sword
 * frames. The owner sets an angle, calls setCenter to line the blades up from a center point,
 * calls tick to advance the animation and calls paint to draw them. setAlpha also switches their
 * hitboxes, and update destroys all of them.
 */
package app.boss;

import app.shot.Missile;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

class FireballRing {

	private Bitmap2[] frames;
	private int count;
	private double angle;
	private SyncList blades = new SyncList();
	private int radius = 99;

	/**
	 * Each blade goes both into this list and into the container, so the container runs it while
	 * this class positions it.
	 */
	public FireballRing(SpriteContainer arg, int rank) {
		//Six missiles act as the blades; this class draws their images.
		for (int i = 0; i < 6; i++) {
			Missile shot = new Missile(0, 0, 126, 1, radius, radius, rank, arg);
			shot.resetState();
			blades.add(shot);
			arg.addChild(shot);
		}
		frames = ImageManager.instance().cut("black_sword.png", 0, 0, 99, 150)[0];
	}

	public void update() {
		if (blades.size() != 0) {
			for (int i = blades.size() - 1; i >= 0; i--) {
				Missile blade = (Missile) blades.get(i);
				blade.destroy();
			}
			blades.clear();
		}
	}

	public void paint(DrawCanvas g) {
		double drawAngle = angle + Math.PI / 2;
		for (int i = blades.size() -1; i >= 0; i--) {
			Missile blade = (Missile) blades.get(i);
			int blX = blade.getDrawX();
			int blY = blade.getDrawY();
			// The frame advances every 3 ticks, and each blade runs one frame ahead of the one
			// before.
			int frame = NumberUtil.toInt(count / 3 + i) % frames.length;
			g.save();
			g.rotate(drawAngle, blX, blY);
			g.drawImage(frames[frame], blX, blY);
			g.restore();
		}
	}

	public void tick() {
		count++;
	}

	public void setAlpha(int alpha) {
		for (int i = frames.length -1; i >= 0; i--) {
			frames[i].setAlpha(alpha);
		}
		// Blades can hit only when fully opaque; any fade sets their hit width to 0.
		int hitSize = alpha == 255 ? radius : 0;
		for (int i = blades.size() - 1; i >= 0; i--) {
			Missile blade = (Missile) blades.get(i);
			blade.setHitWidth(hitSize);
		}
	}

	public void setAngle(double arg) {
		angle = arg;
	}

	public void setCenter(double scrX, double scrY) {
		// Blade i sits i × 69 pixels from the center along angle, so at angle 0 the x offsets are
		// 0, 69, 138 and so on up to 345.
		int space = radius - 30;
		double offsetX = space * Math.cos(angle);
		double offsetY = space * Math.sin(angle);
		for (int i = blades.size() - 1; i >= 0; i--) {
			Missile blade = (Missile) blades.get(i);
			blade.setPosition(scrX + offsetX * i, scrY + offsetY * i);
		}
	}

}
