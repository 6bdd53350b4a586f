/*
 * Adds a vertical reload bar to an image cell. It uses the player from the game host and the
 * cell's text as the weapon code, and fills the bar by how far the current charge is from the
 * reload frame count.
 */
package app.game.ui;

import app.mine.board.Player;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.StringUtil;

public class MineGauge extends ImageCell {
	private Player mine;
	
	public MineGauge(Bitmap2 i) {
		super(i);
		mine = ((Player)AppContext2.getGameHost().getMine());
	}

	@Override
	protected void drawContent(DrawCanvas g) {
		super.drawContent(g);
		int code = StringUtil.parseCode(text);
		int limit = mine.getReloadFrames(code);
		// A reload limit of 0 means there is nothing to show, and it also keeps the division below
		// from dividing by zero.
		if (limit == 0) {
			return;
		}
		int count = mine.getSubWeaponCharge(code);
		int h = height - 20;
		// The bar is filled from the bottom by h * (1 - count/limit); for example, with height 72,
		// count 13 and limit 52, h is 52 and the fill is 39 pixels.
		int ch = NumberUtil.toInt(h * (1 - (double)count / limit));
		int x = offsetX + width / 2;
		int y = offsetY - h / 2;
		g.setColor(Color2.TRACK);
		g.fillRect(x - 14, y, 6, height - 21);
		g.setColor(Color2.FILL);
		g.fillRect(x - 14, y + h - ch, 6, ch);
	}

}
