/*
 * Draws a stick figure holding a bowling ball. On its first hit that is not a HitEffect, it
 * releases the ball as a sprite of its own. drawBody scales, mirrors and joins an 11-point table.
 * takeDamage launches the ball and passes it to an owner that implements ThrowListener. The stage
 * picks the motion in update: stage 0 grows a black circle first and vanishes after 400 frames,
 * stage 3 clears stopped after 100, and stages 1 and 2 fall once life is zero.
 */
package app.shot;

import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.effect.HitEffect;

public class BowlingEnemy extends EnemyBase {
	/**
	 * Row 0 holds the x offsets and row 1 the y offsets, before scaling. Column 6 is where the
	 * ball is held, and drawBody expects exactly 11 columns.
	 */
	private int[][] bodyPoints = {
			{-8,-14,-15,-20, -4, -7,-7, 5, 14, 4, 12},
			{20, 11,-12, -2,  7, -6,-10,-13,-18, 9, 20}
			};
	private ThrowListener listener;
	private Color2 bodyColor;
	private BowlingBall ball;
	private Color2 shadowColor;
	private int bodyOffsetY;
	private double scale;
	private int stage;
	private boolean introPhase;
	private boolean mirrored;
	private boolean playerSide, invulnerable, shielded;
public BowlingEnemy(double x, double y, double aSpeedX, double aSpeedY,
		boolean aLeft, int aStage, int aMaxLife, GameSprite aOwner) {
	super(x, y, aSpeedX, aSpeedY, 435, 1, aMaxLife, aOwner);
	mirrored = aLeft;
	stage = aStage;
	if (aOwner instanceof ThrowListener) {
		listener = (ThrowListener)aOwner;
	}
	bodyOffsetY = 30;
	if (aOwner instanceof Player) {
		bodyOffsetY = 55;
		bodyPoints = new int[][]{
			{-7,-7,-17, -8, 0,0,  1,10,7,  0,1},
			{13, 2,-8, -8, 4,-8,-14,-16,-29,12,20}
		};
		playerSide = true;
	}
	invulnerable = false;
	shielded = false;
	scale = 3.5;
	switch (stage) {
	case 0:
		introPhase = true;
		baseAngle = -Math.PI/2.0;
		break;
	case 3:
		scale = 2.0;
		break;
	default:
	}
	// At the default scale of 3.5 this gives a width of 175 and a height of 350. hitWidth is then
	// reset to 175*2/3 = 116 by integer division, so the first assignment to hitWidth is
	// overwritten.
	int scaledWidth = NumberUtil.toInt(scale * 50);
	hitWidth = scaledWidth;
	width = scaledWidth;
	height = NumberUtil.toInt(scale * 100);
	hitWidth = width * 2 / 3;
	hitHeight = hitWidth;
	bodyColor = new Color2(245, 220, 20);
	shadowColor = new Color2(70, 70, 70);
	effectType = 6;
	ball = new BowlingBall(bodyPoints[0][6],bodyPoints[1][6], scale, bodyColor);
	this.hitSoundName = null;
	this.burstSoundName = null;
}
private void drawBody(DrawCanvas g, int aX, int aY, double aScale) {
	int xx[] = new int[11];
	int yy[] = new int[11];
	for (int i = bodyPoints[0].length - 1; i >= 0; i--) {
		// x is negated unless mirrored, so one table can face either way.
		xx[i] = (mirrored ? 1 : -1) * NumberUtil.toInt(bodyPoints[0][i] * aScale) + aX;
		yy[i] = NumberUtil.toInt(bodyPoints[1][i] * aScale) + aY;
	}
	//body
	for (int i = 0; i < 10; i++) {
		// Skipping these start points splits the polyline into branches at 1-2, 3-4, 6-7 and 8-9,
		// and the connecting lines below rejoin them.
		if (i == 1 || i == 3 || i == 6 || i == 8) {
			continue;
		}
		g.drawLine(xx[i], yy[i], xx[i+1], yy[i+1]);
	}
	//connecting lines
	g.drawLine(xx[1], yy[1], xx[4], yy[4]);
	g.drawLine(xx[3], yy[3], xx[5], yy[5]);
	g.drawLine(xx[7], yy[7], xx[5], yy[5]);
	g.drawLine(xx[9], yy[9], xx[4], yy[4]);
	//ball
	if (ball != null) {
		ball.setXY(xx[6], yy[6]);
		ball.renderFrame(g);
	}
}
@Override
public void takeDamage(int aPower, GameSprite aShot) {
	super.takeDamage(aPower, aShot);
	if (aShot instanceof HitEffect || ball == null) {
		return;
	}
	// The launch starts at column 6, scaled by scale and placed around drawX and drawY.
	ball.setXY(NumberUtil.toInt(bodyPoints[0][6] * scale) + drawX, NumberUtil.toInt(bodyPoints[1][6] * scale) + drawY);
	if (aShot.getSpeedX() == 0 && aShot.getSpeedY() == 0) {
		// A still shot pops the ball up at -9 and sideways toward the shot's side. A moving shot
		// passes on two thirds of its velocity, so (9, -6) gives (6, -4).
		ball.setSpeedXY(drawX < aShot.getX()? 5 : -5, -9);
	} else {
		ball.setSpeedXY(aShot.getSpeedX() * 2.0 / 3.0, aShot.getSpeedY() * 2.0 / 3.0);
	}
	game.addSprite(ball);
	if (listener != null) {
		listener.onThrown(ball);
	}
	// With ball cleared, later hits only apply damage, and drawBody no longer draws it.
	ball = null;
	effectType = 0;
}
@Override
protected void update() {
	switch (stage) {
	case 0:
		if (introPhase && 10 < age) {
			introPhase = false;
		}
		if (400 < age) {
			vanish();
		}
		break;
	case 3:
		if (100 < age) {
			stopped = false;
		}
		break;
	case 1:
	case 2:
		if (life == 0) {
			speedY += inverseScale(0.4);
			if (stage == 2 && 0 <= speedY) {
				baseAngle = getRadianTo(game.getMyMine().getBody());
				setSpeedByRadian(baseAngle, 20);
				setPhase(1);
			}
		}
		// In stages 1 and 2 the sprite is removed once drawY passes half its height, which is 175
		// at scale 3.5.
		if (height / 2 < drawY) {
			kill();
		}
		break;
	default:
	}
}
@Override
protected void draw(DrawCanvas g) {
	if (introPhase) {
		int size = age * 5;
		g.setColor(Color2.BLACK);
		g.fillOval(lastDrawX - size, lastDrawY - size, size * 2, size * 2);
	} else {
		g.saveTransform();
		g.rotate(baseAngle + Math.PI / 2, lastDrawX, lastDrawY);
		boolean clip = -height / 2 < drawY;
		if (clip) {
			g.clipRect(lastDrawX - width / 2, -height, width, height);
		}
		g.beginStroke();
		g.setLineWidth(12);
		g.setColor(bodyColor);
		drawBody(g, lastDrawX, lastDrawY - bodyOffsetY, scale);
		g.endStroke();
		int shadowY = lastDrawY + height / 2;
		int rx = NumberUtil.toInt(scale * 20);
		int ry = NumberUtil.toInt(scale * 44);
		g.setColor(shadowColor);
		g.fillEllipse(lastDrawX - rx, shadowY - ry, rx * 2, ry);
		if (clip) {
			g.clearClip();
		}
		g.restoreTransform();
	}
}
}
