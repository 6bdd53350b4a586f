/*
 * Plays a looping smoke animation from the first row of a 48-pixel sprite sheet, which can be
 * scaled and can start on a random frame. update advances frameCounter every tick and, unless
 * frozen, removes the effect once age reaches frameDelay times the frame count; draw derives the
 * visible frame from the same counter.
 */
package app.effect;

import app.effect.Effect;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.ImageManager;

public class SmokeEffect extends Effect
{
	private Bitmap2 [] frames;
	private int frameCounter;
	private int frameDelay = 4;
	private boolean	frozen;

	public SmokeEffect(double x, double y, double scale)
	{
		this(x, y, scale, false);
	}
	
	@Override
	protected void update()
	{
		frameCounter++;
		if (!frozen)
		{
			// With the delay of 4 and, for example, 8 frames, removal happens when age equals 32;
			// a frozen effect never removes itself here.
			if (age == frameDelay * frames.length)
			{
				remove();
			}
		}
	}

	@Override
	protected void draw(DrawCanvas canvas)
	{
		// The counter is divided by the delay and wrapped by the frame count, so counter 9 with
		// delay 4 shows frame 2, and a random starting counter just shifts the loop.
		int index = NumberUtil.toInt(frameCounter / frameDelay) % frames.length;
		canvas.drawBitmap(frames[index], posX, posY);
	}
	
	public void setFrozen(boolean b)
	{
		frozen = b;
	}

	public SmokeEffect(double x, double y, double scale, boolean randomFrame)
	{
		super(x, y);

		Bitmap2[][] res = ImageManager.getInstance().loadSheets("smoke.png", 0, 0, 48, 48);
		frames = res[0];
		if (scale != 1.0)
		{
			int w = NumberUtil.toInt(frames[0].getWidth() * scale);
			int h = NumberUtil.toInt(frames[0].getHeight() * scale);
			for (int i = 0; i < frames.length; i++)
			{
				frames[i].resize(w, h);
			}
		}
		if (randomFrame)
		{
			frameCounter = AppContext2.getSettings().nextInt(100);
		}
	}
}
