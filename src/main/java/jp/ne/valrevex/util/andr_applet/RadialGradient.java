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
		shader = new android.graphics.RadialGradient(cx, cy, radius, GradientPaint.argb(colors), stops,
				Shader.TileMode.CLAMP);
	}

	@Override
	public Shader getShader()
	{
		return shader;
	}
}
