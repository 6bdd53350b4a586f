/*
 * Base for simple sprites with an integer position and size. Subclasses supply draw, and
 * isOutOfView compares the position against the visible area.
 */
package app.item;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.BaseGameView;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.Camera;

public abstract class Sprite {
    protected int posX;
    protected int posY;
    protected int width;
    protected int height;
    
    //表示範囲の外にあればtrue
    public boolean isOutOfView() {
		BaseGameView gv = AppContext2.getGameHost();
		if (gv == null)
		{
			// With no game host there is nothing to compare against, so the sprite counts as
			// visible.
			return false;
		}
		Camera cam = gv.getViewCamera();
		double rate = 1d;
		double w = gv.getDrawWidth() / rate;
		double h = gv.getDrawHeight() / rate;
		// The margin on each side is the sprite's full width and height, not half.
		double width2 = width / rate;
		double height2 = height / rate;
		double left, right, top, bottom;
		if (cam == null)
		{
			left = -width2;
			right = w + width2;
			top = -height2;
			bottom = h + height2;
		}
		else
		{
			int camX = (int)cam.getX();
			int camY = (int)cam.getY();
			// With a camera the view is centred on it, so an 800 wide view, camera X 1000 and
			// width 100 give left 500 and right 1500.
			left = camX - w / 2 - width2;
			right = camX + w / 2 + width2;
			top = camY - h / 2 - height2;
			bottom = camY +h / 2 + height2;
		}
		if ((posX < left) ||
				 (right < posX) ||
				 (posY < top) ||
				 (bottom < posY))
		{
			return true;
		}
		return false;
	}
    public void setPosition(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
    }
    
    public abstract void draw(DrawCanvas g);
}
