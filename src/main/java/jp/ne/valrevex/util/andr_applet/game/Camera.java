/*
 * Stores a world point as two doubles, starting at (0,0); GameHost subtracts it from world
 * positions and adds half the view size to centre that point.
 */
package jp.ne.valrevex.util.andr_applet.game;

/**
 * The view camera: the world point shown at the centre of the screen.
 */
public class Camera {
	private double x;
	private double y;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setPosition(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
