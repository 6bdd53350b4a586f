/*
 * Sprite that draws one bitmap with its top-left corner at the position, taking its width and
 * height from the bitmap.
 */
package app.item;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

public class ImageSprite extends Sprite{
    protected Bitmap2 image;
    public ImageSprite(Bitmap2 img, int x, int y)
    {
    	setPosition(x, y);
        this.image = img;
        this.width = img.getWidth();
        this.height = img.getHeight();
    }

    @Override
    public void draw(DrawCanvas g) {
        g.drawImage(image, posX, posY);
    }
}
