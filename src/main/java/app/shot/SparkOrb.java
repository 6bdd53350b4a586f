/*
 * An orange ring-shaped orb that jitters and turns once. Each update draws new jitter offsets from
 * nextInt(10), and draw adds them to the drawing position. After elapsed exceeds 40, the orb turns
 * its heading once by PI/4 and plays a sound. The gradient is transparent up to 0.6 and at the
 * edge, and opaque orange between 0.75 and 0.85, so the result is a ring.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SparkOrb extends AbstractMine
{
	/**
	 * A static count of orbs made so far; each orb takes the current value as its serial.
	 */
	private static int created = 0;
	private int serial;
	private int jitterX;
	private int jitterY;
	private float[] gradientStops;
	private Color2[] gradientColors;
	private boolean turned;

	public SparkOrb(double x, double y, double targetX, double targetY, int imageCode, GameSprite owner)
	{
		super(x, y, targetX, targetY, 403, 2, imageCode, owner);
		serial = created++;
		height = 120;
		width = 120;
		hitWidth = hitHeight = 120 - 10;
		gradientStops = new float[]{0.0f, 0.6f, 0.75f, 0.85f, 1.0f};
		Color2 edge = new Color2(170, 100, 0);
		Color2 outer = new Color2(170, 100, 0, 0);
		gradientColors = new Color2[]{ outer, outer, edge, edge, outer };
	}

	@Override
	protected void update()
	{
		PrefStore rnd = AppContext2.getSettings();
		jitterX = rnd.nextInt(10);
		jitterY = rnd.nextInt(10);
		// The turned flag limits the turn to the first update past the threshold.
		if (!turned && MathUtil.exceeds(elapsed, 40.0))
		{
			turned = true;
			// alternate orbs turn left or right by a quarter of PI
			double newAngle = baseAngle + (serial % 2 == 0 ? -1 : 1) * Math.PI / 4;
			setSpeed(newAngle, defaultScale);
			AppContext2.getGameHost().playSound("mahi");
		}
	}

	@Override
	protected void draw(DrawCanvas g)
	{
		int sx = lastDrawX + jitterX;
		int sy = lastDrawY + jitterY;
		int radius = width / 2;
		g.setShader(new RadialGradient(sx, sy, radius, gradientStops, gradientColors));
		g.fillOval(sx - radius, sy - radius, radius * 2, radius * 2);
		g.setShader(null);
	}
}
