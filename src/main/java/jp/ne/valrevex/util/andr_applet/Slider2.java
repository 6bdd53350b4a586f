/*
 * Vertical slider drawn on a DrawCanvas. hitTestFull starts a touch and records its y. dragTo
 * turns later y values into a thumb offset, clamps it to 0..range - height + 12, and reports it to
 * the PositionListener. drawContent paints the track and the thumb from that offset. startDrag
 * begins a relative drag without a hit on the bar, and setPressed(false) ends either mode.
 */
package jp.ne.valrevex.util.andr_applet;

public class Slider2 extends Control {
	private boolean dragging;
	private int range;
	private int thumbOffset;
	private int thumbSize;
	private PositionListener listener;
	private double dragStartY;
	private boolean touching;

	/**
	 * Releasing clears both modes, so dragTo returns false until a new hit or a startDrag.
	 */
	public boolean setPressed(boolean pressed) {
		if (!pressed) {
			this.touching = false;
			this.dragging = false;
		}
		return super.setPressed(pressed);
	}

	/**
	 * Passes twice the requested width to the superclass: setSize(10, 100) passes width 20.
	 */
	public void setSize(int width, int height) {
		super.setSize(width * 2, height);
	}

	/**
	 * Every call puts the thumb back at offset 0, even when visibility does not change.
	 */
	public boolean setVisible(boolean visible) {
		this.thumbOffset = 0;
		return super.setVisible(visible);
	}

	public boolean hitTestFull(double x, double y, boolean respectTouchable, boolean ignoreVisibility) {
		if (respectTouchable && (!this.touchable)) {
			return false;
		}

		x -= this.originX;
		y -= this.originY;

		// the hit area is enlarged by 5 pixels on every side
		boolean hit = false;
		if (((ignoreVisibility) || ((this.enabled) && (this.visible))) && (this.left - 5 < x) && (x < this.left + this.width + 5)) {
			if ((this.top - 5 >= y) || (y >= this.top + this.height + 5)) {
				hit = false;
			} else {
				hit = true;
			}
		}

		if ((!ignoreVisibility) && (respectTouchable) && (hit)) {
			setPressed(hit);
		}
		// Set on every test, so a miss cancels an earlier touch.
		this.touching = hit;
		if (hit) {
			this.dragStartY = y;
		}
		return hit;
	}

	public boolean dragTo(double x, double y) {
		if (!this.touching && !this.dragging) {
			return false;
		}

		double delta = this.dragStartY - y;
		this.dragStartY = y;
		// Largest allowed offset: range 500 with height 200 gives 312.
		int maxOffset = this.range - this.height + 12;
		// a touch on the bar jumps to that point, a drag elsewhere scrolls by the moved distance
		if (this.touching) {
			// Maps the touch point on the bar. With the numbers above, y - top of 100 gives 312 *
			// 100 / 200 = 156.
			this.thumbOffset = NumberUtil.toInt(maxOffset * (y - this.top) / this.height);
		} else {
			// Moving the finger up by 20 pixels raises the offset by 20.
			this.thumbOffset = (int) (this.thumbOffset + delta);
		}
		if (this.thumbOffset <= 0) {
			this.thumbOffset = 0;
		} else if (maxOffset < this.thumbOffset) {
			this.thumbOffset = maxOffset;
		}
		if (this.listener != null) {
			this.listener.onPositionChanged(0, this.thumbOffset);
		}
		return true;
	}

	protected void drawContent(DrawCanvas canvas) {
		if (this.range <= 0) {
			return;
		}

		// The track reaches half a thumb above and below the bar, so a thumb centred at either end
		// stays on it.
		canvas.setColor(Color2.TRACK_COLOR);
		canvas.fillRect(this.left, this.top - this.thumbSize / 2, this.width,
				this.height + this.thumbSize);
		canvas.setColor(Color2.THUMB_COLOR);
		// Reverses the mapping in dragTo: offset 156 of 312 on a bar 200 high at top 0 puts the
		// thumb centre at y 100.
		int thumbY = NumberUtil.toInt(this.top + this.height * ((double) this.thumbOffset / (this.range - this.height + 12)));
		canvas.fillRect(this.left + this.width - this.thumbSize, thumbY - this.thumbSize / 2,
				this.thumbSize, this.thumbSize);
	}

	public void setListener(PositionListener listener) {
		this.listener = listener;
	}

	public void startDrag(boolean dragging, double x, double y) {
		this.dragging = dragging;
		if (dragging) {
			this.dragStartY = y;
		}
	}

	public void setThumb(int thumbSize, int range) {
		this.thumbSize = thumbSize;
		this.range = range;
	}

	public Slider2() {
		super("");
		this.thumbSize = 40;
	}
}
