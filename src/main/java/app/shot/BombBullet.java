/*
 * Bomb projectile that flies while its speed decays and then becomes a stationary blast dealing
 * area damage until its sprite strip finishes. In state 0, update takes 0.4 off defaultScale each
 * frame and reapplies it as the speed along baseAngle, so a distance of 2.0 flies five frames.
 * Event 1 in onStateChangeHook stops motion, restores full damage and sizes the hit box from
 * radius; state 1 then advances the strip and destroys the bomb when it ends.
 */
package app.shot;

import app.effect.SpriteStrip;
import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class BombBullet extends EnemyBase {
	private int baseDamage;
	private int radius;
	private SpriteStrip explosion;
	private Bitmap2 sprite4;
	
	public BombBullet(double x, double y, double angle, double distance, int maxDamage, int puppetID, GameSprite container) {
		super(x, y, angle, distance, 102, 0, puppetID, container);
		baseDamage = maxDamage;
		// Damage in flight is a quarter of maxDamage: 100 gives 25, and the blast restores the
		// full 100.
		attackPower = NumberUtil.toInt(maxDamage / 4);
		radius = 4;
		// Player-owned bombs get extra life, and a double-shot player doubles the blast radius
		// from 4 to 8.
		if (container instanceof Player) {
			life = 10000;
			if (((Player)container).isDoubleShot()) {
				radius = 8;
			}
		}
		hitStep = 0;
		canHit = true;
		stopped = true;
		autoTarget = false;
		repeatHit = true;
		usesAltSize = true;
		hitInterval = 100;
		explosion = new SpriteStrip(x, y, radius);
		explosion.attachTo(this);
		Bitmap2 source = new Bitmap2("bomb_bullet.png");
		source = ItemCatalog.tintImage(source, puppetID);
		// The sprite is drawn at twice the image size, and the hit box is 10 pixels smaller than
		// that on each axis.
		sprite4 = source.resize(source.getWidth() * 2, source.getHeight() * 2);
		width = sprite4.getWidth();
		height = sprite4.getHeight();
		hitWidth = width - 10;
		hitHeight = height - 10;
		// A zero distance skips flight and starts the blast at once.
		if (distance == 0) {
			setState(1);
		}
	}

	/**
	 * The strip is rebuilt at the current position because the radius is fixed into it when it is
	 * created.
	 */
	public void upgrade(boolean upgrade) {
		if (upgrade) {
			life = 10000;
			radius = 8;
			explosion = new SpriteStrip(drawX, drawY, radius);
			explosion.attachTo(this);
		}
	}

	@Override
	public boolean containsPoint(double x, double y) {
		if (state == 1) {
			return false;
		} else {
			return super.containsPoint(x, y);
		}
	}
	
	@Override
	protected void update(){
		if (state == 0) {
			defaultScale -= 0.4;
			if (defaultScale <= 0) {
				defaultScale = 0;
				setState(1);
				AppContext2.getGameHost().playSound("burst");
			} else {
				setSpeed(baseAngle, defaultScale);
			}
		} else if (state == 1) {
			// Once elapsed passes 8 the blast keeps drawing but deals no damage.
			if (MathUtil.exceeds(elapsed, 8)) {
				attackPower = 0;
			}
			explosion.advance();
			if (explosion.isFinished()) {
				destroy();
			}
		}
	}

	@Override
	protected void draw(DrawCanvas g) {
		if (state == 0) {
			g.drawImage(sprite4, lastDrawX, lastDrawY);
		} else if (state == 1) {
			explosion.renderFrame(g);
		}
	}

	@Override
	protected void onStateChangeHook(int eventType) {
		if (eventType == 1) {
			setSpeedXY(0, 0);
			attackPower = baseDamage;
			// With radius 4 the blast box is 512 pixels square, with radius 8 it is 1024, and hits
			// land within 90% of that.
			width = radius * 128;
			height = radius * 128;
			hitWidth = NumberUtil.toInt(width * 0.9);
			hitHeight = NumberUtil.toInt(height * 0.9);
			explosion.setPosition(drawX, drawY);
		}
	}
}
