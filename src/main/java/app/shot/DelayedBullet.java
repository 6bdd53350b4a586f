/*
 * Bullet that stays still until lifeFrames have elapsed, then re-aims at the player every frame,
 * using the stored angle as its speed.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class DelayedBullet extends WolfShot {
	private int lifeFrames;
	private double angle;
	
	public DelayedBullet(double x, double y, double angle, int spriteType, GameSprite host, GameSprite target, int delayFrames) {
		super(x, y, 0, 0, spriteType, host);
		// This value is passed to setSpeed as the magnitude, not the direction, and is also copied
		// into defaultScale.
		this.angle = angle;
		lifeFrames = delayFrames;
		flags = 33176;
		setTarget(target);
	}

	@Override
	protected void update() {
		if (MathUtil.exceeds(elapsed, 100)) {
			keepAlive = false;
		}
		if (MathUtil.exceeds(elapsed, lifeFrames)) {
			setSpeed(angleToPlayer(), angle);
			defaultScale = angle;
		}
	}
}
