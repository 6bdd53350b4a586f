/*
 * Builds Android's RadialGradient once, with colours converted by GradientPaint.argb, and hands it
 * out through ShaderProvider.
 */
package jp.ne.valrevex.util.andr_applet;

import android.graphics.Shader;

/**
 * A radial gradient from the centre (stop 0) out to the radius (stop 1); clamped beyond.
 */
public class RadialGradient implements ShaderProvider
{
	private final Shader shader;

	public RadialGradient(float cx, float cy, float radius, float[] stops, Color2[] colors)
	{
		// A ring shrunk to nothing (radius 0 or less) is drawn as one of radius 1.
		shader = new android.graphics.RadialGradient(cx, cy, Math.max(radius, 1), GradientPaint.argb(colors), stops,
				Shader.TileMode.CLAMP);
	}

	@Override
	public Shader getShader()
	{
		return shader;
	}
}
