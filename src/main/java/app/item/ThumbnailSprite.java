/*
 * Scrolling image shown at a third of its bitmap's size, whose opacity is read and set through the
 * bitmap's alpha.
 */
package app.item;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.game.ScrollingImage;

public class ThumbnailSprite extends ScrollingImage {
	public ThumbnailSprite(double x, double y,  Bitmap2 image)
	{
		super(x, y,false,image);
		image.resize(image.getWidth() / 3, image.getHeight() / 3);
		setImageFrame(0);
		setActive(false);
	}

	public void setOpacity(int a) {
		image.setAlpha(a);
	}

	public int getOpacity() {
		return image.getAlpha();
	}

}
