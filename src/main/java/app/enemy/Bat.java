/*
 * Waits in state 0 until it is on screen. In state 1 it faces the aim target each frame and moves
 * sideways toward it. Its base height drifts toward the target's height, and it bobs 40 above and
 * below that base. Speeds go through divideByMode, so a frozen mode stops it.
 */
package app.enemy;

import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;

/**
 * Stage-placed bat (kind 54, 1 energy). It hangs where placed (by default 100 below the highest
 * screen top) until it comes on screen, then flies at the player on a wavy path.
 */
public class Bat extends MineEnemy {
	private double baseY;

	public Bat(double x) {
		this(x, ((StageScene) AppContext2.getGameHost()).getMaxScreenTopY() + 100.0);
	}

	public Bat(double x, double y) {
		this(x, y, 0);
	}

	public Bat(double x, double y, int rank) {
		super(x, y, 54, 1, rank);
		// Zero recoil turns off the base class's gravity and ground line, so its height comes only
		// from onUpdateStart.
		recoil = spawnRecoil = 0;
		width = 80;
		height = 40;
		hitWidth = 60;
		hitHeight = 30;
		moveSpeed = 4;
		baseY = y;
	}

	@Override
	protected void onUpdateStart() {
		if (state == 0) {
			if (!isOffScreen()) {
				setState(1);
			}
			return;
		}
		updateDirection(true);
		double ty = mine.getAimTarget().getPosY();
		// signum gives -1, 0 or 1, so baseY moves one unit a frame (before the mode divides it)
		// and stops once level with the target.
		baseY += Math.signum(ty - baseY) * divideByMode(1);
		setSpeedX((facingRight ? 1 : -1) * divideByMode(moveSpeed));
		// The height is set directly rather than through a speed, so the wave rides on baseY.
		setPosY(baseY + 40 * MathUtil.sin(elapsed * 0.1));
	}

	@Override
	protected void drawBody(DrawCanvas g) {
		applyColor(g);
		// Wings flap every 8 frames: up, then down.
		int wy = (state == 1 && age % 8 < 4) ? -height / 2 : height / 4;
		int[][] wings = { { lastDrawX - width / 2, lastDrawX, lastDrawX + width / 2, lastDrawX },
				{ lastDrawY + wy, lastDrawY - height / 4, lastDrawY + wy, lastDrawY + height / 4 } };
		g.fillPolygon(wings[0], wings[1]);
		// The body is a circle half the height across (20 pixels), centred on the last drawn
		// position.
		g.fillOval(lastDrawX - height / 4, lastDrawY - height / 4, height / 2, height / 2);
	}
}
