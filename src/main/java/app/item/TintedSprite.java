/*
 * Scrolling image whose bitmap is replaced by a tinted copy chosen by the game host's
 * getMineNumber.
 */
package app.item;

import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.game.ScrollingImage;

/**
 * 陣営0なら暖色系に、陣営1なら寒色系に補正するスプライト
 */
public class TintedSprite extends ScrollingImage
{
	public TintedSprite(double x, double y, boolean isScrollWithScreen, Bitmap2 image) {
		super(x, y, isScrollWithScreen, image);
		// The host must be a StageScene, or this cast throws.
		StageScene game = (StageScene)AppContext2.getGameHost();
		int mine = game.getMineNumber();
		ClickListener tintTable;
		if (mine == 0)
		{
			//補正テーブル
			tintTable = new ClickListener(1.0d, 0.8d, 0.6d);
		}
		else if (mine == 1)
		{
			tintTable = new ClickListener(0.6d, 0.8d, 1.0d);
		}else
		{
			// Any other number keeps the original image untinted.
			return;
		}
		//新しく作り直す
		this.image = SpriteUtil.applyTint(image, tintTable);
	}

}
