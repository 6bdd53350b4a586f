package app.item;

import app.stage.IndexedItem;
import jp.ne.valrevex.util.andr_applet.game.Collider;

/**
 * 状態を持ったスプライト
 *
 */
public abstract class StateSprite extends Collider implements IndexedItem {
	private boolean active = true;
	public StateSprite(double x, double y, int mode) {
		super(x, y, mode);
		state = mode;
	}

	public int getState() {
		return state;
	}

	/** The stage reads the layer's blocks as indexed items (the slow-down's rescale); a block's index is its state. */
	@Override
	public int getIndex() {
		return state;
	}

	/**
	 * Only states 1 and 2 count as active.
	 */
	public boolean isActiveState() {
		int state = getState();
		return (state == 1 ||
				state == 2);
	}

}
