/*
 * Boss drawn as a filled six-point polygon with a face. Each period it fires two RingEffect shots
 * at plus and minus pi over two, provided it is on screen. During the last 60 units before each
 * shot the body shakes through shotOffsets. The period is 440, 250 or 130 depending on difficulty.
 */
package app.enemy;

import app.shot.RingEffect;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

public class BubbleBoss extends MineEnemy
{
	private int[][] shotOffsets, bubblePoints, bubbleBase;

	public BubbleBoss(double x, double y)
	{
		this(x, y, 0);
	}

	@Override
	protected void drawBody(DrawCanvas canvas)
	{
		int shotx = 0, shoty = 0;

		canvas.setColor(color);
		// Within the last 60 units of the period the shake index advances three steps per unit.
		// With period 250 at t of 200, wrapMod(600, 8) gives 0, an offset of (-5, -5).
		double t = wrapMod(elapsed, period);
		if (period - 60 < t)
		{
			int it = NumberUtil.toInt(wrapMod(t * 3, shotOffsets.length));
			shotx = shotOffsets[it][0];
			shoty = shotOffsets[it][1];
		}
		canvas.save();
		canvas.translate(shotx, shoty);
		// Absolute points are rebuilt from the base offsets every draw, as fillPolygon takes an x
		// row and a y row.
		for (int i = bubbleBase[0].length - 1; 0 <= i; i--)
		{
			bubblePoints[0][i] = lastDrawX + bubbleBase[0][i];
			bubblePoints[1][i] = lastDrawY + bubbleBase[1][i];
		}
		canvas.fillPolygon(bubblePoints);
		drawFace(canvas, lastDrawX, lastDrawY, 1.5, 0.8, scale2);
		canvas.restore();
	}

	@Override
	protected void onUpdateStart()
	{
		super.onUpdateStart();

		updateDirection(false);
		// Firing happens only when elapsed wraps to exactly zero on the period.
		if ((wrapMod(elapsed, period) == 0.0) && !isOffScreen())
		{
			updateDirection(true);
			addChild(new RingEffect(drawX, drawY, Math.PI / 2, shotSize, rank, this));
			addChild(new RingEffect(drawX, drawY, -Math.PI / 2, shotSize, rank, this));
			gameManager.playSound("bubble");
		}
	}

	public BubbleBoss(double x, double y, int difficulty)
	{
		super(x, y, 0x1E, 0x06, difficulty);

		recoil = 0.0;
		width = NumberUtil.toInt(16 * scale2);
		height = NumberUtil.toInt(12 * scale2);
		// The hit box is 16 units smaller than the drawn body on each axis.
		hitWidth = width - 16;
		hitHeight = height - 16;
		shotSize = 24.0;
		period = 250;
		if (this.difficulty == 0)
		{
			period = 440;
		}
		else if (this.difficulty == 2)
		{
			period = 130;
		}

		shotOffsets = new int[][] { //
				{ -5, -5 }, { 0, 7 }, { -7, 0 }, { 5, 5 }, { 0, -7 }, { -5, 5 }, { 7, 0 }, { 5, -5 }, };
		// The outline is a rectangle whose left and right sides are pinched in to a third of the
		// width at mid height.
		bubbleBase = new int[][] { //
				{ -width / 2, width / 2, width / 3, width / 2, -width / 2, -width / 3 }, //
				{ -height / 2, -height / 2, 0, height / 2, height / 2, 0 }, };
		bubblePoints = new int[2][bubbleBase[0].length];
	}

}
