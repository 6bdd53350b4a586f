/*
 * A GameSprite marked keepAlive that serves as a solid block for moving sprites. It adds a margin
 * helper that returns zero and an empty hook that subclasses override to react to contact.
 */
package jp.ne.valrevex.util.andr_applet.game;

/**
 * An obstacle in the lists that GameSprite.resolveCollisions walks: moving sprites stop flush
 * against its box (posX, posY, width, height).
 */
public class Collider extends GameSprite {
	public Collider(double x, double y, int flags) {
		super(x, y, flags);
		// an obstacle stays in its layer while the view is elsewhere
		keepAlive = true;
	}

	/**
	 * Gap kept free at the view edges by clamped and confined sprites; none.
	 */
	public static int getMargin() {
		// Callers that subtract this margin from the view edges therefore use the edges exactly.
		return 0;
	}

	/**
	 * Hook called when a moving sprite runs into this obstacle.
	 */
	public void onTouchedBy(GameSprite other) {
	}
}
