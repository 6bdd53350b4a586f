/*
 * Holds a frame counter, raised by one on each update call, for subclasses to animate by.
 */
package app.base2;

/**
 * Base of small scene decorations that animate by a frame counter.
 */
public abstract class Sprite {
	/** Frames counted by update(); subclasses may reset it to loop. */
	protected int frame;

	/**
	 * Advances the frame counter by one.
	 */
	public void update() {
		frame++;
	}
}
