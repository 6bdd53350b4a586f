/*
 * Callback through which an owner receives the ball that a BowlingEnemy releases.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public interface ThrowListener {
	void onThrown(GameSprite shot);
}
