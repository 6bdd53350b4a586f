/*
 * Draws a pulsing radial glow centred on where the sprite was last drawn, fading from the default
 * color to fully transparent at its edge.
 */
package app.item;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class GradientBar extends GameSprite {
	private int baseHeight;
	private float[] stops;
	private Color2[] colors;
	public GradientBar(double x, double y)
	{
		super(x, y, 0);
		keepAlive = true;
		// Starting age at a value from nextInt(100) offsets the pulse phase between bars.
		age = AppContext2.getSettings().nextInt(100);
		height = 300;
		width = 300;
		baseHeight = 300;
		//各色の地点
		stops = new float[] {0f,1f};
		//色
		Color2 col = Color2.DEFAULT;
		colors = new Color2[] {col, Color2.withAlpha(col, 0)};
	}
	@Override
	protected void onUpdateStart() {
		// The size swings up to 60 either way around 300, so it stays roughly between 240 and 360.
		width = height = baseHeight +
				NumberUtil.toInt(MathUtil.sin(age * 0.04d) * 60);
	}
	@Override
	protected void onDrawDefault(DrawCanvas g) {
		int size = width / 2;
		g.setShader(new RadialGradient(lastDrawX, lastDrawY, size, stops, colors));
		g.fillRect(lastDrawX - size, lastDrawY - size, width, height);
		// Clearing the shader keeps later fills on the canvas unaffected.
		g.setShader(null);
	}

}
