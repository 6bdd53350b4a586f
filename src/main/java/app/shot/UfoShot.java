/*
 * A falling UFO projectile that speeds up along its heading and leaves smoke when its life runs
 * out. onUpdate replaces the default movement with a fixed downward speed step plus
 * advancePosition. update raises defaultScale by a difficulty-scaled amount on each call and sets
 * the speed again along angle1.
 */
package app.shot;

import app.effect.SmokeEffect;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class UfoShot extends EnemyBase {
	
	private Bitmap2 ufoImage;

	public UfoShot(double x, double y, double vx, double vy, int type, GameSprite from) {
		super(x, y, vx, vy, 433, 2, type, from);
		ufoImage = new Bitmap2("bullet_ufo.png");
		stopped = true;
		autoTarget = false;
		isInvincible = false;
		width = ufoImage.getWidth();
		height = ufoImage.getHeight();
		hitWidth = width * 9 / 10;
		hitHeight = height * 9 / 10;

		burstSoundName = "burst";
	}

    @Override
	protected void onDrawDefault(DrawCanvas g) {
		draw(g);
	}

	@Override
	public void markFired() {
		super.markFired();
		life = 10000;

	}

	@Override
	public void takeDamage(int attackPower, GameSprite p2) {
		super.takeDamage(attackPower, p2);
		if (life == 0) {
			// At zero life, a frozen smoke effect owned by this shot is placed 90 px behind it and
			// 70 px above it; the shot then keeps half its x speed and loses its y speed.
			SmokeEffect e = new SmokeEffect(drawX + ((0 < speedX) ? -1 : 1) * 90, drawY - 70, 3.0);
			e.setActive(true);
			e.setFrozen(true);
			e.setOwner(this);
			game.addEffect(e);
			setSpeedX(speedX / 2.0);
			setSpeedY(0.0);
		}
	}

	@Override
	protected void onUpdate() {
		speedY += 0.30000000000000004;
		advancePosition();
	}

	@Override
	protected void update() {
		if (50 < elapsed) {
			keepAlive = false;
		}
		defaultScale += scaleByDifficulty(0.2);
		setSpeed(angle1, defaultScale);
	}

	@Override
	protected void draw(DrawCanvas g) {
		g.drawImageCenter(ufoImage, lastDrawX, lastDrawY);
	}
}
