/*
 * Wall block built from 300 pixel wide columns of stacked wall tiles, optionally capped by a roof
 * image, with bitmaps loaded and tinted per type. Its position can sway sinusoidally on X and Y
 * around the starting point, and a divisor shared by every block scales its time step.
 */
package app.item;

import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

public class WallBlock extends StateSprite {
	/**
	 * Static, so one value applies to all blocks at once.
	 */
	protected static int scaleDivisor;
	private double swayAmplitudeY;
	private double swayAmplitudeX;
	private double swayFrequencyY;
	private double swayFrequencyX;

	private boolean hasRoof; //true:上に屋根がある
	private Bitmap2 wallImage;
	private Bitmap2 roofImage;
	private int tileHeight;
	private int roofHeight;
	private double baseWidth;
	private double baseHeight;

	public WallBlock(int x, int h, int h0, int type) {
		this(x, h, 0, h0, type, true);
	}
	public WallBlock(int x, int h, int y, int h0, int type, boolean hasRoof)
	{
		// The centre X is x plus half the width h*300, so x is the left edge. The state is 1 only
		// when h0 is 1 and y is nonzero.
		super(x + (h * 300 / 2), 0d, (h0 == 1 && y != 0) ? 
				1 : 0);
		// States 1 and 2 never get a roof.
		this.hasRoof = isActiveState() ? false : hasRoof;
		StageScene game = (StageScene)AppContext2.getGameHost();
		int mine = game.getMineNumber();
		// Type 17 uses the images numbered 1, but tinting still receives the real type.
		int typeNo = (type == 17) ? 1 : type; 
		wallImage = new Bitmap2("block_wall" + typeNo+ ".png");
		wallImage = ItemCatalog.tintByState(wallImage, mine, type);
		roofImage = new Bitmap2("block_roof" + typeNo+ ".png");
		roofImage = ItemCatalog.tintByState(roofImage, mine, type);
		tileHeight = wallImage.getHeight();
		roofHeight = (this.hasRoof) ? roofImage.getHeight() : 0;
		int blockH = roofHeight + tileHeight * h0;
		this.hitHeight =  this.height = blockH;
		// y is the bottom edge: with a 50 high tile, a 20 high roof and h0 of 3, the height is 170
		// and posY is y minus 85.
		setPosY(y - NumberUtil.toInt(blockH / 2));
		this.width = this.hitWidth = h * 300;
		// These keep the start position that sway offsets are added to.
		baseWidth = posX;
		baseHeight = posY;
	}
	public static void setScaleDivisor(int n)
	{
		scaleDivisor = n;
	}
	public static void setCounter(int n)
	{
		setScaleDivisor(n);
	}
	protected double scaleByDivisor(double s) {
		if (scaleDivisor == 0)
		{
			return s;
		}
		return s / scaleDivisor;
	}
	public void setSwayXAmplitude(double amplitude)
	{
		setSwayXAmplitudeAndFrequency(amplitude, 0.01d);
	}
	public void setSwayXAmplitudeAndFrequency(double amplitude, double frequency)
	{
		// Both sway setters overwrite the same flags, so the last call decides them.
		flags = ((amplitude == 0d) ? 0 : 2) | 0x4000;
		swayAmplitudeX = amplitude;
		swayFrequencyX = frequency;
	}

	@Override
	protected void onUpdateStart() {
		if (swayAmplitudeX != 0d)
		{
			setPosX(baseWidth + swayAmplitudeX * MathUtil.sin(elapsed * swayFrequencyX));
		}
		if (swayAmplitudeY != 0d)
		{
			setPosY(baseHeight + swayAmplitudeY * MathUtil.sin(elapsed * swayFrequencyY));
		}
	}

	public void setSwayYAmplitude(double amplitude)
	{
		setSwayYAmplitudeAndFrequency(amplitude, 0.01d);
	}
	@Override
	protected void onDrawDefault(DrawCanvas g) {
		//左上頂点座標
		int basePX = lastDrawX - width / 2;
		int basePY = lastDrawY - height / 2;
		int x = basePX;
		int wallY = basePY + roofHeight;
		while ((x < basePX + width))
		{
			//x方向にブロックを敷き詰める
			if (hasRoof)
			{
				//屋根
				g.drawBitmap(roofImage, x, basePY);
			}
			// Height is the roof plus h0 tiles, so the tiles fill down to the bottom edge exactly.
			for (int y = wallY; y < basePY + height; y += tileHeight)
			{
				g.drawBitmap(wallImage, x, y);
			}
			x += 300;
		}
	}

	public void setSwayYAmplitudeAndFrequency(double amplitude, double frequency)
	{
		flags = ((amplitude == 0d) ? 0 : 2) | 0x4000;
		this.swayAmplitudeY = amplitude;
		this.swayFrequencyY = frequency;
	}

	protected void resetScale()
	{
		timeStep = 1d;
		elapsed = MathUtil.floor(elapsed);
	}
	protected void applyScaleDivisor()
	{
		// Each call divides the current step again, so two calls with divisor 2 give 0.25.
		timeStep = scaleByDivisor(timeStep);
	}
	public void updateScale()
	{
		if (scaleDivisor == 0)
		{
			resetScale();
		}
	else
	{
			applyScaleDivisor();
		}
	}
}
