/*
 * A blade-shaped enemy shot that speeds up and curves. The static spawnSide alternates new
 * instances: one starts 25 degrees to the plus side and turns back with direction -1, the next
 * starts 25 degrees to the minus side and turns with +1, so pairs open and then swing inward. Each
 * update adds 0.2 to speed, turns the heading by 0.018 rad and re-applies both.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class Rotor extends EnemyBase {
	private double angle;
	private int direction;
	private Color2 color;
	/**
	 * Shared by every Rotor, so the spread side depends on how many have been built so far.
	 */
	private static int spawnSide;

	public Rotor(double x, double y, double angle, double defaultScale, int i, GameSprite parent) {
		super(x, y, angle, defaultScale, 101/*mineType*/, 2/*attackPower*/,
				i, parent);
		this.forceHit = true;
		duration = 30;
		effectType = 6;
		height = 50;
		width = 50;
		hitHeight = 86;
		hitWidth = 86;
		// 25 degrees
		if (spawnSide == 0) {
			this.angle = angle + 0.4363323129985824;
			direction = -1;
		} else {
			this.angle = angle - 0.4363323129985824;
			direction = 1;
		}
		// This toggles between 0 and 1, so the next Rotor takes the other side.
		spawnSide = (spawnSide + 1) % 2;
		burstSoundName = null;
		color = ItemCatalog.adjustColor(new Color2(60, 60, 60, 180), i, 8, 3);
	}

	@Override
	public void markFired() {
		super.markFired();
		// A fired rotor gets life 10000.
		setLife(10000);
	}

	@Override
	protected void onUpdateStart() {
		super.onUpdateStart();
		defaultScale += 0.2;
		angle += direction * 0.018;
		setSpeed(angle, defaultScale);
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		// Row 0 holds x offsets and row 1 holds y offsets; each column is one of six vertices.
		int[][] pose = new int[][] {
			{50, -96, 50, 96, 50, 96},
			{-40, 0, 40, 0, -40, 0}
		};

		//poseをも回転させる
		double sina = MathUtil.sin(angle);
		double cosa = MathUtil.cos(angle);

		for (int i = pose[0].length - 1; 0 <= i; i--) {
			// Each vertex is rotated by angle with its y offset mirrored, then moved to the draw
			// position, overwriting the offsets in place.
			int cx = lastDrawX + NumberUtil.toInt(pose[0][i] * cosa + pose[1][i] * sina);
			int cy = lastDrawY + NumberUtil.toInt(pose[0][i] * sina - pose[1][i] * cosa);
			pose[0][i] = cx;
			pose[1][i] = cy;
		}

		g.setColor(color);
		g.fillPolygon(pose[0], pose[1]);

	}
}
