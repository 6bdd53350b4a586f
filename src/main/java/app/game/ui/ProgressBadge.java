/*
 * Extends the count badge with an option charge bar taken from the player. Items are looked up by
 * the code parsed from the badge text. The bar is drawn in segments when setShowProgress(true) and
 * each segment is taller than 2 pixels, and as a smooth bar otherwise. Touches are refused while
 * the option is locked and its charge equals its limit.
 */
package app.game.ui;

import app.mine.board.Player;
import app.stage.StageScene;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.StringUtil;

public class ProgressBadge extends CountBadge {
	private Player mine;
	private boolean unlocked;
	private int itemId;
	private boolean showProgress;

	public ProgressBadge(Bitmap2 image) {
		super(image);
		countOffsetX = -20;
		mine = (Player) ((StageScene) AppContext2.getGameHost()).getMine();
	}

	@Override
	public boolean hitTest(double tx, double ty) {
		// An unlocked badge always takes touches; a locked one takes them only while its charge
		// differs from its limit.
		if (unlocked || mine.getOptionCharge(itemId) != mine.getOptionLimit(itemId)) {
			return super.hitTest(tx, ty);
		} else {
			return false;
		}
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		itemId = StringUtil.parseCode(text);
		// Codes 209 to 211 move the count text 10 pixels left instead of the default 20.
		if (209 <= itemId && itemId <= 211) {
			countOffsetX = -10;
		}
	}

	@Override
	protected void drawContent(DrawCanvas g) {
		super.drawContent(g);
		int code = StringUtil.parseCode(text);
		int limit = mine.getOptionLimit(code);
		if (limit == 0) {
			return;
		}
		int count = mine.getOptionCharge(code);
		int h = height - 20;
		int gh;
		if (limit == 0) {
			gh = 1;
		} else {
			// Integer division gives each charge slot its height; for example, height 72 gives h
			// 52, and a limit of 5 gives 10-pixel slots.
			gh = NumberUtil.toInt(h / limit);
		}
		int x = offsetX + width / 2;
		int y = offsetY - h / 2;
		if (showProgress && 2 < gh) {
			int cgh = gh * (limit - count);
			g.setColor(Color2.TRACK);
			g.fillRect(x - 14, y, 6, height - 21);
			g.setColor(Color2.FILL);
			// This is true when count is 0: the full h is drawn, because gh * limit can fall short
			// of h through rounding.
			if (limit == limit - count) {	// 満タン
				g.fillRect(x - 14, y, 6, h);
			} else {
				g.fillRect(x - 14, y + h - cgh, 6, cgh);
			}
			g.setColor(Color2.TRACK);
			g.drawRect(x - 15, y - 1, 7, height - 19);
			// One tick separates each filled slot; for example, count 2 of limit 5 fills 30 pixels
			// and draws ticks 20 and 10 pixels above the bottom.
			for (int i = limit - count - 1; i > 0; i--) {
				int ys = y + h - gh * i;
				g.drawLine(x - 14, ys, x - 8, ys);
			}
		} else {
			int ch = NumberUtil.toInt(h * (1 - (double)count / limit));
			g.setColor(Color2.TRACK);
			g.fillRect(x - 14, y, 6, height - 21);
			g.setColor(Color2.FILL);
			g.fillRect(x - 14, y + h - ch, 6, ch);
		}
	}

	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}

	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}
}
