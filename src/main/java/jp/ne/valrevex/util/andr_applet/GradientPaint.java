/*
 * Wraps an Android LinearGradient that is built once from Color2 values, so drawing code can fetch
 * it through ShaderProvider. The two-colour constructor is the general one with stops 0 and 1.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * A linear gradient from (x1,y1) (stop 0) to (x2,y2) (stop 1); clamped beyond.
 */
public class GradientPaint implements ShaderProvider
{
	private final Shader shader;

	public GradientPaint(float x1, float y1, float x2, float y2, float[] stops, Color2[] colors)
	{
		shader = new LinearGradient(x1, y1, x2, y2, argb(colors), stops, Shader.TileMode.CLAMP);
	}

	/** Two colours, as AWT's GradientPaint. */
	public GradientPaint(float x1, float y1, Color2 c1, float x2, float y2, Color2 c2)
	{
		this(x1, y1, x2, y2, new float[] { 0f, 1f }, new Color2[] { c1, c2 });
	}

	@Override
	public Shader getShader()
	{
		return shader;
	}

	/**
	 * Converts each colour to a packed int with getRgb, keeping the order so that colors[i] pairs
	 * with stops[i]; RadialGradient uses it too.
	 */
	static int[] argb(Color2[] colors)
	{
		int[] result = new int[colors.length];
		for (int i = 0; i < colors.length; i++)
		{
			result[i] = colors[i].getRgb();
		}
		return result;
	}
}
