/*
 * Extends GameSprite with the sprite that fired it, stored in three fields, and with the flight
 * angle and speed. The constructor stores owner and power before it calls setSpeed, so an override
 * of setSpeed can read them. Each update first calls updateTarget with the world list, where a
 * subclass may change course, and then runs GameSprite's movement. The methods at the end are
 * other names for GameSprite's angle and squared-distance helpers.
 */
package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * A moving object fired by an owner (a shot or a thrown piece). It flies along angle1 at its
 * speed and ends like any sprite: when its life runs out, when it leaves the view, or on destroy.
 */
public class GameActor extends GameSprite {
	/** The sprite that fired it; parent and container are other names for it. */
	protected GameSprite owner, parent, container;
	/** Flight angle in radians. */
	protected double angle1;
	/** Flight speed; defaultScale holds it too. */
	protected double moveSpeed;
	/** This frame's drawn position, the same as lastDrawX and lastDrawY. */
	protected int screenX, screenY;

	/**
	 * kind is the mine kind, kept in flags; power is the attack power.
	 */
	public GameActor(double x, double y, double angle, double speed, int kind, int power, GameSprite owner) {
		super(x, y, kind);
		// Set before setSpeed, which subclasses may scale by owner.
		this.owner = this.parent = this.container = owner;
		this.attackPower = power;
		this.angle1 = angle;
		this.moveSpeed = this.defaultScale = speed;
		setSpeed(angle, speed);
	}

	/**
	 * Per-frame hook run before the move; subclasses steer or retarget here.
	 */
	public void updateTarget(SyncList sprites) {
	}

	@Override
	public void update(SyncList sprites) {
		// Steering comes before super.update, so a course chosen in this frame already applies to
		// this frame's move.
		updateTarget(sprites);
		super.update(sprites);
	}

	/**
	 * A living actor is drawn by draw unless a subclass draws it otherwise.
	 */
	@Override
	protected void onDrawDefault(DrawCanvas g) {
		draw(g);
	}

	@Override
	protected void savePrevDrawPos() {
		// The base class records the position first, so screenX and screenY copy the values just
		// stored.
		super.savePrevDrawPos();
		screenX = lastDrawX;
		screenY = lastDrawY;
	}

	public double getRadian(double x, double y) { return angleTo(x, y); }

	public double getRadianTo(GameSprite other) { return angleToSprite(other); }

	public double getDistance2(double x, double y) { return distanceSqTo(x, y); }

	public double getDistance2To(GameSprite other) { return distanceSq(other); }

	public double getDistance2Between(double x1, double y1, double x2, double y2) { return distanceSqBetween(x1, y1, x2, y2); }

	public void setSpeedByRadian(double angle, double speed) { setSpeed(angle, speed); }
}
