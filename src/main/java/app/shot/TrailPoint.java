/*
 * Holds a position inherited from Point2 plus a life value that callers read and overwrite; the
 * class never changes life on its own.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Point2;

/**
 * A point of a shot's trail with a life that counts down; the life sets the trail's width there.
 */
public class TrailPoint extends Point2 {
	private double life;

	public TrailPoint(double x, double y, double life) {
		super(x, y);
		this.life = life;
	}

	public double getLife() {
		return life;
	}

	public void setLife(double life) {
		this.life = life;
	}
}
