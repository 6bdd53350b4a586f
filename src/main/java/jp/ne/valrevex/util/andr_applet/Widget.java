/*
 * Base for on-screen elements. Each keeps a rectangle, an origin offset and its visible, enabled,
 * touchable and pressed flags, and can mirror them onto an Android View. Static helpers lay out
 * rows of widgets through setPosition or centerAt. hitTest subtracts the origin, checks the
 * rectangle and may mark the widget pressed. draw and paint go through drawWithOrigin, which
 * translates the canvas and calls drawContent, the hook that subclasses override. Visibility and
 * enabled changes reach the View on the UI thread through the game host's activity.
 */
package jp.ne.valrevex.util.andr_applet;

import android.view.View;

public abstract class Widget {
	protected int originX;
	protected int originY;
	protected int left;
	protected int top;
	protected int width;
	protected int height;

	/**
	 * Reads the static default as each instance is created, so changing defaultVisible affects
	 * only widgets built afterwards.
	 */
	protected boolean visible = defaultVisible;
	protected boolean touchable = true;
	protected boolean pressed;
	protected boolean enabled = true;
	protected View view;
	protected static boolean defaultVisible = true;

	/**
	 * Total width is the sum of the widths plus padding between neighbours. Widths 40 and 60 with
	 * padding 10 at centerX 100 give 110, so the first widget spans 45..85 and the second 95..155.
	 */
	public static void layoutListCentered(int centerX, int top, int padding, SyncList widgets) {
		int totalWidth = 0;
		for (int i = widgets.size() - 1; i >= 0; i--) {
			Widget widget = (Widget) widgets.get(i);
			totalWidth += widget.getWidth();
			if (i != 0) {
				totalWidth += padding;
			}
		}

		int cursorX = centerX - totalWidth / 2;
		for (int i = 0; i < widgets.size(); i++) {
			Widget widget = (Widget) widgets.get(i);
			if (widget != null) {
				// centerAt treats top as the vertical centre, so each widget's top edge lands half
				// its height above it.
				widget.centerAt(cursorX + widget.getWidth() / 2, top);
				cursorX += widget.getWidth() + padding;
			}
		}
	}

	public static void layoutRow(int centerX, int top, int padding, SyncList widgets) {
		layoutListCentered(centerX, top, padding, widgets);
	}

	public static void layoutRowCentered(int centerX, int top, int padding, Widget... widgets) {
		int totalWidth = 0;
		for (int i = widgets.length - 1; i >= 0; i--) {
			Widget widget = widgets[i];
			totalWidth += widget.getWidth();
			if (i != 0) {
				totalWidth += padding;
			}
		}

		int cursorX = centerX - totalWidth / 2;
		for (int i = 0; i < widgets.length; i++) {
			Widget widget = widgets[i];
			widget.centerAt(cursorX + widget.getWidth() / 2, top);
			cursorX += widget.getWidth() + padding;
		}
	}

	public static void layoutRowLeft(int leftX, int top, int padding, Widget... widgets) {
		int cursorX = leftX;
		for (int i = 0; i < widgets.length; i++) {
			Widget widget = widgets[i];
			widget.setPosition(cursorX, top);
			cursorX += widget.getWidth() + padding;
		}
	}

	/**
	 * Walks from the last widget so that it ends at rightX: widths 40 and 60 with padding 10 at
	 * rightX 200 put the second at 140..200 and the first at 90..130.
	 */
	public static void layoutRowRight(int rightX, int top, int padding, Widget... widgets) {
		int cursorX = rightX;
		for (int i = widgets.length - 1; i >= 0; i--) {
			Widget widget = widgets[i];
			widget.setPosition(cursorX - widget.getWidth(), top);
			cursorX -= widget.getWidth() + padding;
		}
	}

	public Widget() {
	}

	public void setHeight(int height) {
		this.height = height;
	}

	protected void setView(View nativeView) {
		this.view = nativeView;
		// The View is changed only on the UI thread. A hidden widget's view becomes INVISIBLE here
		// and keeps its layout space, whereas setVisible uses GONE.
		AppContext2.getGameHost().getActivity().runOnUiThread(new Runnable() {
			public void run() {
				Widget.this.view.setVisibility(
						Widget.this.visible ? View.VISIBLE : View.INVISIBLE);
				Widget.this.view.setEnabled(Widget.this.enabled);
			}
		});
	}

	public void setOrigin(int originX, int originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public boolean setPressed(boolean pressed) {
		// Invisible widgets ignore the request; the result is true only when the stored value
		// actually changes.
		boolean changed = this.visible && pressed != this.pressed;
		if (this.visible) {
			this.pressed = pressed;
		}
		return changed;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public boolean setVisible(boolean visible) {
		boolean changed = visible != this.visible;
		this.visible = visible;
		// The view is updated only on a real change and only when one is attached.
		if (changed && this.view != null) {
			AppContext2.getGameHost().getActivity().runOnUiThread(new Runnable() {
				public void run() {
					Widget.this.view.setVisibility(visible ? View.VISIBLE : View.GONE);
				}
			});
		}
		return changed;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public void setPosition(int left, int top) {
		this.left = left;
		this.top = top;
	}

	public void setTop(int top) {
		this.top = top;
	}

	public int getHeight() {
		return this.height;
	}

	public View getView() {
		return this.view;
	}

	public int getWidth() {
		return this.width;
	}

	public int getLeft() {
		return this.left;
	}

	public int getTop() {
		return this.top;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public boolean hitTest(double x, double y) {
		return hitTestFull(x, y, true, false);
	}

	public boolean hitTestWithPress(double x, double y, boolean respectTouchable) {
		return hitTestFull(x, y, respectTouchable, false);
	}

	public boolean hitTestFull(double x, double y, boolean respectTouchable, boolean ignoreVisibility) {
		if (respectTouchable && !this.touchable)
			return false;

		// Shifts the point from the parent's space into the widget's own, matching the translation
		// in drawWithOrigin.
		x -= this.originX;
		y -= this.originY;

		boolean hit = false;
		if (ignoreVisibility || (this.enabled && this.visible)) {
			// Edges are inclusive: left 10 with width 20 accepts x from 10 through 30.
			if (this.left <= x && x <= this.left + this.width
					&& this.top <= y && y <= this.top + this.height) {
				hit = true;
			}
		}

		// Only a plain touch test marks the widget pressed, and a miss never clears pressed here.
		if (!ignoreVisibility && respectTouchable && hit) {
			setPressed(hit);
		}

		return hit;
	}

	public boolean isPressed() {
		return this.pressed;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void refresh() {
	}

	protected void drawContent(DrawCanvas canvas) {
	}

	public void draw(DrawCanvas canvas) {
		// A widget that is not touchable is not drawn by this path; paint draws whatever the flags
		// say.
		if (!this.visible || !this.touchable) {
			return;
		}
		drawWithOrigin(canvas);
	}

	protected void drawWithOrigin(DrawCanvas canvas) {
		// The translation is undone after drawing so that it does not carry into later draws; with
		// no offset, save and restore are skipped.
		boolean needOriginShift = (this.originX != 0) || (this.originY != 0);
		if (needOriginShift) {
			canvas.save();
			canvas.translate(this.originX, this.originY);
		}
		drawContent(canvas);
		if (needOriginShift) {
			canvas.restore();
		}
	}

	public void paint(DrawCanvas canvas) {
		drawWithOrigin(canvas);
	}

	public void setBackground(Color2 color) {
		if (this.view != null) {
			this.view.setBackgroundColor(color.getRgb());
		}
	}

	public void centerAt(int centerX, int centerY) {
		// Integer division rounds the half size down: width 41 centred at 100 gives left 80.
		setPosition(centerX - this.width / 2, centerY - this.height / 2);
	}

	public boolean setEnabled(final boolean enabled) {
		boolean changed = enabled != this.enabled;
		this.enabled = enabled;
		// Unlike setVisible, this posts to the view even when the value does not change.
		if (this.view != null) {
			AppContext2.getGameHost().getActivity().runOnUiThread(new Runnable() {
				public void run() {
					Widget.this.view.setEnabled(enabled);
				}
			});
		}
		return changed;
	}
}
