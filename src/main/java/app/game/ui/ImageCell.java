/*
 * Draws a touchable image cell: an optional panel, then the normal, pressed or disabled image, and
 * a dark overlay while the cell is disabled or pressed.
 */
package app.game.ui;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

public class ImageCell extends Control {
	public ImageCell(Bitmap2 i) {
		super(i, 0, 0, true);
		setOffset(0, 0);
		setTouchable(true);
	}
	
	
	@Override
	protected void drawContent(DrawCanvas g) {
		// The panel goes first so that the image and both overlays are drawn over it.
		if(bordered) {
			g.drawPanel(left, top, width, height, 4, 1);
		}
		if (image != null) {
			// The disabled image is used only when the cell is disabled and such an image exists;
			// otherwise the normal or pressed image is drawn.
			if (enabled || disabledImage == null) {
				if (pressed && pressedImage != null) {
					g.drawBitmap(pressedImage, offsetX, offsetY);
				} else {
					g.drawBitmap(image, offsetX, offsetY);
					if (focused == true && (enabled == false || pressed == true)) {
						g.setColor(FOCUS_COLOR);
						g.fillRect(left, top, width, height);
					}
				}
			} else {
				g.drawBitmap(disabledImage, offsetX, offsetY);
			}
		}
		// The dark overlay is inset 4 pixels on each side and is drawn even over a pressed image.
		if (enabled == false || pressed == true) {
			g.setColor(new Color2(0, 0, 0, 160));
			g.fillRect(left + 4, top + 4, width - 8, height - 8);
		}
	}	
}
