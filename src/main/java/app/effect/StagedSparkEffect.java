/*
 * Runs a spark in three timed phases. Phase 0 flickers random lines, phase 1 erodes each line from
 * the centre toward its tip, and phase 2 regrows each line inward from its tip and then retreats
 * it into the centre. update owns the phase changes and the random line data, and draw reads
 * phase, points and elapsed. Points are re-rolled only in phase 0, so the last flicker's lines are
 * the ones phases 1 and 2 animate.
 */
package app.effect;

import app.effect.Effect;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

public class StagedSparkEffect extends Effect
{
	private int radius;
	private PrefStore random;
	private int[][] points = new int[6][2];
	private double strength;
	private Color2 color;
	private int[] sizes = new int[6];
	private int phase; // 0: flicker / 1: shrink toward the tips / 2: regrow from the tips, then retreat

	public StagedSparkEffect(double x, double y)
	{
		super(x, y);
		maxCount = 160;
		radius = 150;
		random = new PrefStore();
		color = Color2.GLOW;
	}

	private void enterPhase(int p)
	{
		phase = p;
		// Resetting age and elapsed here lets each phase measure its own 60 or 30 unit limit from
		// its own start.
		age = 0;
		elapsed = 0.0;
	}

	@Override
	protected void update()
	{
		if (phase == 0) // flicker
		{
			for (int i = points.length - 1; 0 <= i; i--)
			{
				int r = radius + random.nextInt(radius * 3 / 4);
				double a = random.nextDegrees(30) * 0.017453292519943295;
				points[i][0] = NumberUtil.toInt(r * MathUtil.cos(a));
				points[i][1] = NumberUtil.toInt(r * MathUtil.sin(a));
				sizes[i] = random.nextInt(3) + 1;
			}
			// Leaving phase 0 freezes the current points, since later phases never re-roll them.
			if (60.0 < elapsed)
			{
				enterPhase(1);
			}
		}
		else if (phase == 1) // shrink
		{
			if (30.0 < elapsed)
			{
				enterPhase(2);
			}
		}
		else if (phase == 2) // regrow and retreat
		{
			if (60.0 < elapsed)
			{
				remove();
			}
		}
	}

	@Override
	protected void draw(DrawCanvas canvas)
	{
		canvas.setColor(color);
		canvas.save();
		canvas.beginAdditive();
		canvas.rotate(strength, posX, posY);
		if (phase == 0)
		{
			// flicker: random lines from the center
			for (int i = points.length - 1; 0 <= i; i--)
			{
				canvas.setLineWidth(sizes[i]);
				canvas.drawLine(posX, posY, posX + points[i][0], posY + points[i][1]);
			}
		}
		else if (phase == 1)
		{
			// shrink toward the tips
			for (int i = points.length - 1; 0 <= i; i--)
			{
				double x = points[i][0];
				double y = points[i][1];
				double d = MathUtil.sqrt(x * x + y * y);
				// The cut moves 20 units per elapsed unit and is clamped to 1 short of the tip, so
				// a stub stays; a 200-long line at elapsed 10 gives a of 200, clamped to 199.
				double a = elapsed * 20.0;
				if (d - a <= 1.0)
					a = d - 1.0;
				double angle = MathUtil.angleOf(0.0, 0.0, x, y);
				int sx = drawX + NumberUtil.toInt(a * MathUtil.cos(angle));
				int sy = drawY + NumberUtil.toInt(a * MathUtil.sin(angle));
				canvas.setLineWidth(sizes[i]);
				canvas.drawLine(sx, sy, posX + points[i][0], posY + points[i][1]);
			}
		}
		else if (phase == 2)
		{
			// grow inward from the tips, then retreat into the center
			for (int i = points.length - 1; 0 <= i; i--)
			{
				double x = points[i][0];
				double y = points[i][1];
				double d = MathUtil.sqrt(x * x + y * y);
				// While a is below the line length d, the line runs from d minus a out to the tip
				// and so grows inward. Past d, the length reflects to d minus the overshoot and is
				// drawn from the centre. For d of 150 at elapsed 10, a of 201 reflects to 99.
				double a = elapsed * 20.0 + 1.0;
				boolean growing = true;
				if (d <= a)
				{
					a = d - (a - d);
					if (a <= 0.0)
						continue; // fully retreated
					growing = false;
				}
				double angle = MathUtil.angleOf(0.0, 0.0, x, y);
				canvas.setLineWidth(sizes[i]);
				if (!growing)
				{
					canvas.drawLine(posX, posY,
							posX + NumberUtil.toInt(a * MathUtil.cos(angle)),
							posY + NumberUtil.toInt(a * MathUtil.sin(angle)));
				}
				else
				{
					canvas.drawLine(posX + NumberUtil.toInt((d - a) * MathUtil.cos(angle)),
							posY + NumberUtil.toInt((d - a) * MathUtil.sin(angle)),
							posX + points[i][0], posY + points[i][1]);
				}
			}
		}
		canvas.endAdditive();
		canvas.restore();
	}

	public void setColor(Color2 color)
	{
		this.color = color;
	}

	public void setStrength(double strength)
	{
		this.strength = strength;
	}
}
