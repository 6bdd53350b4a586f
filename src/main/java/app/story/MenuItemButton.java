/*
 * A Control with light gray text on a dark gray background, with border, background and shadow all
 * switched on; it adds no behaviour.
 */
package app.story;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.Control;

class MenuItemButton extends Control {
	
	public MenuItemButton(String str, Bitmap2 b) {
        super(str, b, 0, 0, false);
        setTextColor(ItemCatalog.lightGray);
        setBackgroundColor(Color2.DARK_GRAY);
        setBorderVisible(true);
        setBackgroundVisible(true);
        setShadowVisible(true);
	}

}
