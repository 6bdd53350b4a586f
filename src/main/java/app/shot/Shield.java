/*
 * A round shield drawn as a flickering, tinted radial gradient disc. It is paired with a
 * PlasmaEffect companion that it owns and adds to the game host. resetShield, which start also
 * calls, restarts age and elapsed, enlarges the shield from 100 to 240, and replaces the companion
 * with a larger one at the current draw position. update clears stopped after elapsed passes 20,
 * but only if some speed is set.
 */
package app.shot;

import app.effect.PlasmaEffect;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class Shield extends AbstractMine
{
	private float[] gradientStops;
	private Color2[] gradientColors;
	private PlasmaEffect companion;

	public Shield(double x, double y, double speedX, double speedY, int imageCode, GameSprite owner)
	{
		super(x, y, speedX, speedY, 401, 5, imageCode, owner);
		keepAlive = true;
		autoTarget = false;
		height = 100;
		width = 100;
		hitHeight = 80;
		hitWidth = 80;
		gradientStops = new float[]{0.0f, 1.0f};
		gradientColors = new Color2[]{ItemCatalog.tintColor(Color2.ALT, imageCode), ItemCatalog.tintColor(Color2.BASE, imageCode)};
		companion = new PlasmaEffect(x, y, 2.0);
		companion.setOwner(this);
		companion.setAnimated(true);
		companion.setEnabled(true);
		AppContext2.getGameHost().addEffect(companion);
	}

	public void resetShield()
	{
		age = 0;
		elapsed = 0;
		height = 240;
		width = 240;
		hitHeight = 210;
		hitWidth = 210;
		// The old companion is removed before the new one is added, so it does not linger beside
		// its replacement.
		companion.remove();
		companion = new PlasmaEffect(drawX, drawY, 4.0);
		companion.setOwner(this);
		companion.setAnimated(true);
		companion.setEnabled(true);
		AppContext2.getGameHost().addEffect(companion);
	}

	/** Starts the shield at its full size: the same as resetShield. */
	public void start()
	{
		resetShield();
	}

	@Override
	protected void update()
	{
		if (stopped && 20.0 < elapsed)
		{
			if (speedX != 0.0 || speedY != 0.0)
			{
				stopped = false;
			}
		}
	}

	@Override
	protected void draw(DrawCanvas g)
	{
		g.setShader(new RadialGradient(lastDrawX, lastDrawY, width / 2, gradientStops, gradientColors));
		// For two frames of every four, the disc radius grows by 5 to make the edge flicker, while
		// the gradient keeps radius width/2.
		int shift = age % 4 < 2 ? 5 : 0;
		int half = width / 2 + shift;
		g.fillOval(lastDrawX - half, lastDrawY - half, half * 2, half * 2);
		g.setShader(null);
	}
}
