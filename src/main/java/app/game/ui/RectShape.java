/*
 * Holds a rectangle's position and size, with an inclusive point test for subclasses that paint
 * themselves.
 */
package app.game.ui;

import jp.ne.valrevex.util.andr_applet.DrawCanvas;

public abstract class RectShape {
	protected int posX;
	protected int posY;
	protected int width;
	protected int height;
	
	public int getHeight() {
		return height;
	}
	/**
	 * The edges count as inside, so a point exactly on the border hits.
	 */
	public boolean contains(double tx, double ty) {
		return posX <= tx && tx <= posX + width && posY <= ty && ty <= posY + height;
	}
	
	public void setSize(int w, int h) {
		width = w;
		height = h;
	}
	public void setPosition(int x,int y) {
		posX = x;
		posY = y;
	}
	protected abstract void paint(DrawCanvas g);
}
