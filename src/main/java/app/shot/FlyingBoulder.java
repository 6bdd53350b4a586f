/*
 * A falling fragment effect: each update adds fallSpeed to speedY, and the fragment is removed
 * once posY exceeds -imageHeight/2.
 */
package app.shot;

import app.effect.Effect;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

// a fragment detached from a thrown boulder (BoulderOrbit spawnBoulders)
class FlyingBoulder extends Effect
{
	private int imageHeight;
	private double fallSpeed;
	private Bitmap2 image;
	/** Spin per 20 frames, in radians. */
	private final double swing = 1.0;

	public FlyingBoulder(double x, double y, Bitmap2 image)
	{
		super(x, y);
		// The height is kept only for the removal bound in update.
		imageHeight = image.getHeight();
		fallSpeed = 0.4;
		this.image = image;
	}

	@Override
	protected void update()
	{
		speedY += fallSpeed;
		if (-imageHeight / 2 < posY)
		{
			remove();
		}
	}

	@Override
	protected void draw(DrawCanvas g)
	{
		g.save();
		g.rotate(swing * age / 20.0, drawX, drawY);
		g.drawBitmap(image, drawX, drawY);
		g.restore();
	}
}
