package app.item;

import jp.ne.valrevex.util.andr_applet.game.ActorSprite;

/**
 * 状態を持ったスプライト
 *
 */
public abstract class StateSprite extends ActorSprite {
	private boolean active = true;
	public StateSprite(double x, double y, int mode) {
		super(x, y, mode);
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
