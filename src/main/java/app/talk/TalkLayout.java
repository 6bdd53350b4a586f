/*
 * Keeps the talk window's position and size, and the cursor's, in static fields shared by the
 * whole app. Each setter replaces one pair at once, and all start at 0.
 */
package app.talk;

/**
 * Where the talk window sits on the screen, and the "next" cursor inside it. The main view sets
 * these whenever it lays out its controls.
 */
public final class TalkLayout {
	private static int x, y, width, height;
	private static int cursorX, cursorY, cursorWidth, cursorHeight;

	/**
	 * Private, so the class is used only through its static setters.
	 */
	private TalkLayout() {
	}

	public static void setLocation(int left, int top) {
		x = left;
		y = top;
	}

	public static void setSize(int w, int h) {
		width = w;
		height = h;
	}

	public static void setCursorSize(int w, int h) {
		cursorWidth = w;
		cursorHeight = h;
	}

	public static void setCursorLocation(int left, int top) {
		cursorX = left;
		cursorY = top;
	}
}
