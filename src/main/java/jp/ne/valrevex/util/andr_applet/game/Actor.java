/*
 * Draws whatever current holds by copying it into Control's image field on each draw, so a
 * subclass changes the picture by assigning current. A hit test first runs place(), then shifts
 * the point into the image's own coordinates and rejects it if it falls outside hitArea; otherwise
 * Control decides. performClick goes through onEnter, so overriding onEnter changes what a click
 * does.
 */
package jp.ne.valrevex.util.andr_applet.game;

import android.graphics.Rect;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

/**
 * A control showing an image (current, which subclasses swap) or a label, optionally touchable
 * only inside a hit area. A click calls onEnter().
 */
public class Actor extends Control {
	/** The image drawn. */
	protected Bitmap2 current;
	private Rect hitArea;

	public Actor(Bitmap2 image, int x, int y) {
		super(image, x, y, false);
		current = image;
	}

	/**
	 * current stays null for a label actor, so onDraw hands Control a null image.
	 */
	public Actor(String label, int x, int y) {
		super(label, x, y, false, null);
	}

	/** The touchable part, relative to the image's top-left corner. */
	public void setHitArea(Rect area) {
		hitArea = area;
	}

	@Override
	public boolean hitTestFull(double x, double y, boolean respectTouchable, boolean ignoreVisibility) {
		place();
		// With origin (100,50) and zero offsets, a touch at (110,60) is tested as (10,10) against
		// the hit area; with no hit area every point goes on to Control.
		if (hitArea != null && !hitArea.contains((int) (x - originX - offsetX), (int) (y - originY - offsetY))) {
			return false;
		}
		return super.hitTestFull(x, y, respectTouchable, ignoreVisibility);
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		image = current;
		super.onDraw(g);
	}

	@Override
	public void performClick() {
		onEnter();
	}

	/** Called on a click; runs the action listener. */
	public void onEnter() {
		super.performClick();
	}
}
