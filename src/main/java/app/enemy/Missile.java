/*
 * Stage-placed missile that sits still until it first comes on screen, then launches once toward
 * the player's side at shotSpeed scaled by divideByMode. It draws a body, a nose and a flickering
 * tail flame, all facing that way.
 */
package app.enemy;

import jp.ne.valrevex.util.andr_applet.DrawCanvas;

/**
 * Stage-placed flying missile (kind 53, 1 energy). It waits where it is placed until it comes on
 * screen, then flies straight at the side the player is on, turning its nose that way.
 */
public class Missile extends MineEnemy {
	public Missile(double x, double y) {
		this(x, y, 0);
	}

	public Missile(double x, double y, int rank) {
		super(x, y, 53, 1, rank);
		recoil = spawnRecoil = 0;
		width = 90;
		height = 40;
		hitWidth = 80;
		hitHeight = 30;
		shotSpeed = 8;
	}

	@Override
	protected void onUpdateStart() {
		// Launch happens only once: state 1 keeps this branch from running again, so the direction
		// chosen here is never updated.
		if (state == 0 && !isOffScreen()) {
			updateDirection(true);
			setSpeedX((facingRight ? 1 : -1) * divideByMode(shotSpeed));
			setState(1);
		}
	}

	@Override
	protected void drawBody(DrawCanvas g) {
		int d = facingRight ? 1 : -1;
		applyColor(g);
		g.fillRect(lastDrawX - (d > 0 ? width / 2 : width / 4), lastDrawY - height / 4, width * 3 / 4, height / 2);
		g.fillArc(lastDrawX + d * width / 4 - width / 4, lastDrawY - height / 4, width / 2, height / 2, d > 0 ? -90 : 90, 180);
		// Flame at the tail, flickering every 2 frames.
		if (state == 1 && age % 4 < 2) {
			g.setColor(jp.ne.valrevex.util.andr_applet.Color2.ORANGE);
			// Facing right with width 90 and height 40, tx is lastDrawX - 65, so the 20 px flame
			// spans -65 to -45, just behind the tail.
			int tx = lastDrawX - d * width / 2 - (d > 0 ? height / 2 : 0);
			g.fillOval(tx, lastDrawY - height / 4, height / 2, height / 2);
		}
	}
}
