/*
 * A triangular mine, tinted by stage, that points along its heading.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SpikeEnemy extends AbstractMine {
	private Color2 bodyColor;

	public SpikeEnemy(double x, double y, double aSpeedX, double aSpeedY, int aStage, GameSprite aOwner) {
		super(x, y, aSpeedX, aSpeedY, 409, 1, aStage, aOwner);
		height = width = 60;
		hitHeight = hitWidth = 50;
		bodyColor = ItemCatalog.tintColor(new Color2(150, 150, 150), aStage);
	}

	@Override
	protected void draw(DrawCanvas g) {
		// The tip at (30, 0) faces +x before the rotation by baseAngle. The array is rebuilt on
		// each call because the draw position is added into it in place.
		int[][] pts = {{-30, 30, -30}, {-20, 0, 20}};
		for (int i = pts[0].length - 1; i >= 0; i--) {
			pts[0][i] += lastDrawX;
			pts[1][i] += lastDrawY;
		}
		g.saveTransform();
		g.rotate(baseAngle, lastDrawX, lastDrawY);
		g.setColor(bodyColor);
		g.fillPolygon(pts);
		g.restoreTransform();
	}
}
