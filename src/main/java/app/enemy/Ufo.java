/*
 * UFO summoned by a boss: the constructor only works out a start x and a heading from the mode,
 * then passes both to UfoShot with its rank and boss. Mode 2 gets a start speed of 4 and the other
 * modes get 0.
 */
package app.enemy;

import app.shot.UfoShot;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * A UFO that a boss calls in. Mode 0 (called by phone) drops straight down from where it is
 * placed, mode 1 (the drop attack) falls towards the player, and mode 2 crosses the screen at
 * its height from the left or, with fromRight, the right edge (x is then taken from the view).
 * It flies as a UfoShot: faster every frame, trailing smoke once shot down.
 */
public class Ufo extends UfoShot {
	public Ufo(double x, double y, boolean fromRight, int mode, int rank, GameSprite boss) {
		super(startX(x, fromRight, mode), y, angle(x, y, fromRight, mode), mode == 2 ? 4 : 0, rank, boss);
	}

	private static double startX(double x, boolean fromRight, int mode) {
		if (mode != 2) {
			return x;
		}
		return fromRight ? Sound.getScreenRightX() : Sound.getScreenLeftX();
	}

	private static double angle(double x, double y, boolean fromRight, int mode) {
		if (mode == 2) {
			return fromRight ? Math.PI : 0;
		}
		if (mode == 1) {
			GameSprite t = Game.getAimTarget();
			// Heading is the atan2 of the offset to the target: a target 100 px right and 100 px
			// below gives π/4, down-right, because y grows downward.
			return Math.atan2(t.getPosY() - y, t.getPosX() - x);
		}
		return Math.PI / 2;
	}
}
