/*
 * A glowing pellet that grows in state 0 and is released by launch. In state 0, each update adds 3
 * to size up to maxSize, keeping width at twice size and the hit box at 1.8 times size. launch
 * switches to state 1 and sets the speed; stopped is then cleared once elapsed passes 20.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class PulsePellet extends AbstractMine
{
	private int size;
	private int maxSize;
	private float[] gradientStops;
	private Color2[] gradientColors;

	public PulsePellet(double x, double y, double speedX, double speedY, int imageCode, GameSprite owner)
	{
		super(x, y, speedX, speedY, 425, 5, imageCode, owner);
		stopped = true;
		autoTarget = false;
		size = 1;
		hitHeight = hitWidth = height = width = 2;
		maxSize = 200;
		effectType = 6;
		// The gradient runs from a faint grey centre, through the tint colour at 0.8, to that
		// colour fully transparent at the edge.
		gradientStops = new float[]{0.0f, 0.8f, 1.0f};
		gradientColors = new Color2[3];
		gradientColors[0] = new Color2(50, 50, 50, 50);
		if (imageCode == 0x40)
		{
			gradientColors[1] = Color2.DEFAULT;
		}
		else
		{
			gradientColors[1] = ItemCatalog.tintColor(Color2.BASE, imageCode);
		}
		gradientColors[2] = Color2.withAlpha(gradientColors[1], 0);
	}

	public void launch(double targetX, double targetY)
	{
		setState(1);
		setSpeed(targetX, targetY);
	}

	@Override
	protected void update()
	{
		switch (state)
		{
		case 0:
			if (size < maxSize)
			{
				size += 3;
				// This clamp lets 3-step growth land exactly on maxSize: from 199 the size would
				// reach 202, so it is set to 200.
				if (maxSize <= size)
				{
					size = maxSize;
				}
				width = height = size * 2;
				hitWidth = hitHeight = size * 18 / 10;
			}
			break;
		case 1:
			if (20.0 < elapsed)
			{
				stopped = false;
			}
			break;
		}
	}

	@Override
	protected void draw(DrawCanvas g)
	{
		g.setShader(new RadialGradient(lastDrawX, lastDrawY, size, gradientStops, gradientColors));
		int drawSize = size;
		// Only at full size, for two frames of every four, the disc shrinks to three quarters,
		// giving a pulse. This relies on the exact clamp in update.
		if (drawSize == maxSize && age % 4 < 2)
		{
			drawSize = drawSize * 3 / 4;
		}
		g.fillOval(lastDrawX - drawSize, lastDrawY - drawSize, drawSize * 2, drawSize * 2);
		g.setShader(null);
	}
}
