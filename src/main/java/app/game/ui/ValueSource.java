/*
 * Supplies the number that a CountBadge shows after an "x".
 */
package app.game.ui;

public interface ValueSource {
	public int getValue();
}
