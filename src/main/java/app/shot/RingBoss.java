/*
 * A star-marked ring that orbits its parent. In state 0, update pushes spin outward up to
 * spinLimit; in state 1 it holds until elapsed passes 30; in state 2 it turns baseAngle on each
 * update. Every update places the ring at distance spin from the parent's draw position plus its
 * speed. It then rebuilds the ten star corners from drawX and drawY, which draw fills over a blue
 * radial gradient disc.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class RingBoss extends AbstractMine
{
	private double spin, spinLimit;
	private float[] stops;
	private Color2 fillColor;
	private Color2[] gradientColors;
	private int[][] pointPos;
	private int[][] pointOffset;

	public RingBoss(double x, double y, double scale, double spinLimit, GameSprite owner)
	{
		super(x, y, scale, 0.0, 406, 1, 0, owner);
		this.spinLimit = spinLimit;
		canRetarget = false;
		autoTarget = false;
		isInvincible = false;
		setMaxLife(6);
		life = maxLife;
		height = 120;
		width = 120;
		hitWidth = hitHeight = 120 - 20;
		effectType = 6;
		stops = new float[]{0.0f, 1.0f};
		fillColor = new Color2(255, 255, 230);
		gradientColors = new Color2[]{new Color2(60, 60, 160), new Color2(100, 100, 255)};
		pointPos = new int[2][10];
		pointOffset = new int[2][10];
		// For width 120, the corners alternate between an outer radius of 50 and an inner radius
		// of 25. They start at angle -PI/2 and step by PI/5, which traces a five-pointed star.
		int rMax = width / 2-10;
		int rMin = rMax / 2;
		for (int i = 0; i < 10; i++)
		{
			int r = i % 2 == 0 ? rMax : rMin; 
			double rad = Math.PI / 5 * i - Math.PI / 2;
			pointOffset[0][i] = NumberUtil.toInt(r * MathUtil.cos(rad)); 
			pointOffset[1][i] = NumberUtil.toInt(r * MathUtil.sin(rad));
		}
	}

	private void placeOrbit()
	{
		double px = parent.getDrawX() + parent.getSpeedX();
		double py = parent.getDrawY() + parent.getSpeedY();
		setPosition(px + spin * MathUtil.cos(baseAngle), py + spin * MathUtil.sin(baseAngle));
	}

	@Override
	protected void update()
	{
		switch (state)
		{
		case 0:
			spin += scaleByDifficulty(8.0);
			// Any overshoot is clamped back to spinLimit before the ring moves to state 1.
			if (spinLimit < spin)
			{
				spin = spinLimit;
				setState(1);
			}
			break;
		case 1:
			if (30.0 < elapsed)
			{
				setState(2);
			}
			break;
		case 2:
			baseAngle -= scaleByDifficulty(0.08);
			break;
		}
		placeOrbit();
		// The corners are rebuilt after placeOrbit, so draw fills them around the ring's new
		// position.
		for (int i = 9; i >= 0; i--)
		{
			pointPos[0][i] = drawX + pointOffset[0][i];
			pointPos[1][i] = drawY + pointOffset[1][i];
		}
	}

	@Override
	protected void draw(DrawCanvas g)
	{
		int r = width / 2;
		g.setShader(new RadialGradient(lastDrawX, lastDrawY, r, stops, gradientColors));
		g.fillOval(lastDrawX - r, lastDrawY - r, width, height);
		g.setShader(null);
		g.setColor(fillColor);
		g.fillPolygon(pointPos);
	}
}
