/*
 * Builds a HitEffect aimed half a turn from the given angle, with five times the requested pieces,
 * and limits it to life frames.
 */
package app.effect;

/**
 * A burst of pieces thrown out along angle for life frames: the burst of HitEffect, which flies
 * away from the angle it is given, turned round.
 */
public class BurstEffect extends HitEffect {
	public BurstEffect(double x, double y, double angle, int life, int pieces) {
		super(x, y, angle + Math.PI, pieces * 5);
		setDuration(life);
	}
}
