package app.story;

/**
 * The state of an event script played over a stage: whether it runs, whether it has an end
 * sequence that a skip fast-forwards to, and whether it is being fast-forwarded.
 */
public class EventScript {
	private boolean running;
	private boolean endSequence;
	private boolean fastForward;

	public boolean isRunning() {
		return running;
	}

	public boolean hasEndSequence() {
		return endSequence;
	}

	public void setFastForward(boolean fastForward) {
		this.fastForward = fastForward;
	}

	/** Ends the script at once. */
	public void finish() {
		running = false;
		fastForward = false;
	}

	/**
	 * A touch while the script runs: (x, y) in base coordinates, (worldX, worldY) in the world;
	 * pressed, released and inside tell the touch's state. A running script takes every touch.
	 */
	public boolean touch(int x, int y, int worldX, int worldY, boolean pressed, boolean released, boolean inside) {
		return running;
	}
}
