/*
 * Stage-placed saucer that moves on a fixed ellipse around its placement point. While on screen it
 * fires an aimed WolfShot every fireDelay frames of elapsed, with a sound each time; fireDelay is
 * set once, from difficulty, in the constructor.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;

/**
 * Stage-placed flying saucer (kind 55, 8 energy). It circles slowly around where it is placed
 * and, while on screen, fires a shot at the player every fireDelay frames (90, 120 on easy, 60
 * on hard).
 */
public class _SpaceBoss extends MineEnemy {
	private final double originX;
	private final double originY;

	public _SpaceBoss(double x, double y, int rank) {
		super(x, y, 55, 8, rank);
		recoil = spawnRecoil = 0;
		originX = x;
		originY = y;
		width = 120;
		height = 60;
		hitWidth = 100;
		hitHeight = 50;
		shotSpeed = 12;
		fireDelay = difficulty == 0 ? 120 : difficulty == 2 ? 60 : 90;
	}

	@Override
	protected void onUpdateStart() {
		// Position is set outright from elapsed instead of by speed: 60 px to each side and 30 px
		// up and down, one lap every 2π/0.03 ≈ 209 frames.
		setPosition(originX + 60 * MathUtil.cos(elapsed * 0.03), originY + 30 * MathUtil.sin(elapsed * 0.03));
		updateDirection(true);
		if (!isOffScreen() && wrapMod(elapsed, fireDelay) == 0) {
			double a = angleToSprite(mine.getAimTarget());
			// The shot starts a quarter of the height (15 px) below the centre, under the dome.
			addChild(new WolfShot(drawX, drawY + height / 4, a, divideByMode(shotSpeed), rank, this));
			stage.playSound("pikin");
		}
	}

	@Override
	protected void drawBody(DrawCanvas g) {
		applyColor(g);
		g.fillOval(lastDrawX - width / 2, lastDrawY - height / 4, width, height / 2);
		g.fillArc(lastDrawX - width / 4, lastDrawY - height / 2, width / 2, height / 2, 0, 180);
		drawFace(g, lastDrawX, lastDrawY - height / 4, 3, 1.5, 4);
	}
}
