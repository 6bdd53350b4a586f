/*
 * A barrier shot whose hit box widens in steps as it ages. It is drawn as three outline ovals,
 * turned to its heading and spread along its length, that widen smoothly with elapsed time.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.stage.ItemCatalog;

public class BarrierShot extends AbstractMine {

	private Color2 paint;
	private int drawSize;
	public BarrierShot(double x, double y, double vx, double vy, int type, GameSprite from) {
		super(x, y, vx, vy, 410, 1, type, from);
		drawSize = height = 40;
		width = height;
		hitWidth = hitHeight = drawSize * 9 / 10;
		int greenBlue = 180;
		paint = ItemCatalog.tintColor(new Color2(greenBlue, greenBlue, greenBlue*2/3), type);
	}

	@Override
	protected void update() {
		// When elapsed falls near a multiple of 5, drawSize grows by 20 and the hit box stays at
		// 90% of it: 40 gives 36, then 60 gives 54.
		if (MathUtil.isNear(wrapMod(elapsed, 5), 0)) {
			drawSize += 20;
			hitWidth = hitHeight = drawSize * 9 / 10;
		}
	}

	@Override
	protected void draw(DrawCanvas g) {
		g.save();
		g.rotate(angle1, lastDrawX, lastDrawY);
		g.enableAntiAlias();
		g.setLineWidth(5);
		g.setColor(paint);
		double S = elapsed / 10.0;
		final int DELTA_S = 6;
		S = S + DELTA_S;
		int S2 = NumberUtil.toInt(S);
		// Each oval's half-width is elapsed/10 plus 6, so at elapsed 40 each oval is 20 wide; from
		// front to back the heights are the full, three quarters and half of hitHeight.
		g.drawOval(lastDrawX + hitWidth / 2 - S2, lastDrawY - hitHeight / 2, S2 * 2, hitHeight);
		g.drawOval(lastDrawX - S2, lastDrawY - hitHeight * 3 / 4 / 2, S2 * 2, hitHeight * 3 / 4);
		g.drawOval(lastDrawX - hitWidth / 2 - S2, lastDrawY - hitHeight / 2 / 2, S2 * 2, hitHeight / 2);
		g.disableAntiAlias();
		g.restore();
	}
}
