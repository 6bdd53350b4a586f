/*
 * Holds a fixed pair of double coordinates; the int constructor only widens its arguments.
 */
package jp.ne.valrevex.util.andr_applet;

/**
 * An immutable 2D point with double coordinates.
 */
public class Point2
{
	private final double x;
	private final double y;

	public Point2(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public Point2(int x, int y)
	{
		this((double) x, (double) y);
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}
}
