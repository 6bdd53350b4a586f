/*
 * Pollen particle that drifts, slows to a stop, pulses in size and fades out. update takes 0.1 off
 * defaultScale per frame down to zero as its speed, and sets the sprite scale from 3.0 to just
 * under 3.35 over a seven-frame cycle. onUpdate lowers alpha by 8 per age step, so the particle is
 * destroyed at age 32, while die is called once elapsed passes lifeLimit.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class PollenShot extends AbstractMine {
	private Bitmap2 sprite;
	private int lifeLimit;
	public PollenShot(double x, double y, double angle, double speed, GameSprite container) {
		super(x, y, angle, speed, 432, 1, 0, container);
		autoTarget = false;
		isHit = true;
		// A random starting elapsed offsets each particle's pulse and moves the lifeLimit check
		// closer.
		elapsed = AppContext2.getSettings().nextInt(100);
		hitStep = 0;
		duration = 80;
		lifeLimit = 300;
		sprite = new Bitmap2("pollen.png").scale(3.0);
		width = sprite.getWidth();
		height= sprite.getHeight();
		hitWidth = width * 9 / 10;
		hitHeight = height * 9 /10;
		burstSoundName = null;
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		draw(g);
	}

	@Override
	protected void onUpdate() {
		// At age 31 alpha is 7; at age 32 it is -1 and the particle is destroyed.
		int a = 255 - age * 8;
		if (a <= 0) {
			destroy();
			return;
		}
		sprite.setAlpha(a);
	}

	@Override
	protected void update(){
		if (0 < defaultScale) {
			defaultScale -= 0.1;
			if (defaultScale < 0) {
				defaultScale = 0;
			}
			setSpeed(baseAngle, defaultScale);
		}
		sprite.scale(wrapMod(elapsed, 7.0) * 0.05 + 3.0);
		if (lifeLimit < elapsed) {
			die();
		}
	}
	
	@Override
	protected void draw(DrawCanvas g) {
		g.drawImage(sprite, lastDrawX, lastDrawY);
	}
}
