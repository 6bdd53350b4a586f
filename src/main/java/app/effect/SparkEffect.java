/*
 * Draws six glow lines radiating from the effect's position, blended additively and rotated by
 * strength. update rolls a new length, angle and width for every line each tick, and draw renders
 * the current set between canvas save and restore. The constructor sets maxCount to 70 and the
 * radius to 150.
 */
package app.effect;

import app.effect.Effect;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

public class SparkEffect extends Effect
{
	private int radius;
	private PrefStore random;
	private int[][] points = new int[6][2];
	private double strength;
	private Color2 color;
	private int[] sizes = new int[6];
	private boolean spread;

	public SparkEffect(double x, double y)
	{
		super(x, y);
		maxCount = 70;
		radius = 150;
		random = new PrefStore();
		color = Color2.GLOW;
	}

	@Override
	protected void update()
	{
		for (int i = points.length - 1; 0 <= i; i--)
		{
			// Line length is the radius plus a random extra drawn from three quarters of it, so
			// with radius 150 the random part comes from nextInt(112).
			int r = radius + random.nextInt(radius * 3 / 4);
			// Multiplying by pi/180 converts degrees to radians.
			// Spread lines fan over 90 degrees centred on the rotation instead of 30 to one side.
			double a = (spread ? random.nextDegrees(90) - 45 : random.nextDegrees(30)) * 0.017453292519943295;
			points[i][0] = NumberUtil.toInt(r * MathUtil.cos(a));
			points[i][1] = NumberUtil.toInt(r * MathUtil.sin(a));
			// Line widths range from 1 to 3.
			sizes[i] = random.nextInt(3) + 1;
		}
	}

	@Override
	protected void draw(DrawCanvas canvas)
	{
		canvas.setColor(color);
		// save and restore bracket the rotation and additive mode, so neither carries into later
		// drawing.
		canvas.save();
		canvas.beginAdditive();
		canvas.rotate(strength, posX, posY);
		for (int i = points.length - 1; 0 <= i; i--)
		{
			canvas.setLineWidth(sizes[i]);
			canvas.drawLine(posX, posY, posX + points[i][0], posY + points[i][1]);
		}
		canvas.endAdditive();
		canvas.restore();
	}

	public void setColor(Color2 color)
	{
		this.color = color;
	}

	public void setSpread(boolean spread)
	{
		this.spread = spread;
	}

	public void setStrength(double strength)
	{
		this.strength = strength;
	}
}
