/*
 * A single chain segment that trails target4. Each update it records the target's position, keeps
 * the last three, and moves to the oldest, so it lags two updates behind. It dies when the
 * target's life is zero, and is drawn as a flat diamond turned along its last move.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.Point2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

class TargetSeeker extends AbstractMine {

	private SyncList trail;
	private GameSprite target4;
	private double targetAngle;
	private Color2 bodyColor;

	public TargetSeeker(double x, double y, int effectKind, GameSprite parent, GameSprite target) {
		super(x, y, 0, 0, 412, 2, effectKind, parent);
		target4 = target;
		passive = true;
		autoTarget = false;
		canRetarget = false;
		keepAlive = true;
		width = height = 80;
		hitWidth = hitHeight = 80 - 10;
		effectType = 7;
		trail = new SyncList();
		bodyColor = ItemCatalog.tintColor(new Color2(60, 60, 60), effectKind);
		burstSoundName = null;
	}

	@Override
	protected void onUpdateStart() {
		if (target4.getLife() == 0) {
			die();
		} else {
			Point2 vec = new Point2(target4.getDrawX(), target4.getDrawY());
			trail.add(vec);
			// Keeping at most three points means index 0 is the position from two updates ago.
			if (3 < trail.size()) {
				trail.removeAt(0);
			}

			Point2 target = (Point2) trail.get(0);
			// The angle is taken before moving, so it points from the old position to the new one.
			targetAngle = MathUtil.angleOf(posX, posY, target.getX(), target.getY());
			setPosition(target.getX(), target.getY());
		}
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		g.setColor(bodyColor);
		// With the 80-pixel size, the diamond spans ±40 along its axis and ±20 across it.
		int[][] polygon = { { -width / 2, 0, width / 2, 0 }, { 0, -height / 4, 0, height / 4 } };
		for (int i = 0; i < polygon[0].length; i++) {
			polygon[0][i] += screenX;
			polygon[1][i] += screenY;
		}
		g.save();
		g.rotate(targetAngle, screenX, screenY);
		g.fillPolygon(polygon);
		g.restore();
	}
}
