package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

class BowlingBall extends GameSprite {
	private double radius, speed;
	private Color2 color;
	private boolean soundPlayed;
	private boolean atApex;
public BowlingBall(double posX, double posY, double aScale, Color2 aColor) {
	super(posX, posY, 0);
	// radius holds the scale; the drawn radius is scale*5, e.g. 2.0 gives 10.
	radius = aScale;
	color = aColor;
	speed = 2;
}
@Override
protected void update() {
	// speed acts as gravity of 2 per frame, applied while vertical speed is nonzero or the ball is at its apex.
	boolean wasApex = atApex;
	boolean rose = speedY < 0;
	if (speedY != 0 || wasApex) {
		speedY += speed;
	}
	atApex = rose && speedY == 0;
	// Zero vertical speed away from the apex counts as grounded: the sound plays once, then friction slows the ball.
	if (!atApex && !wasApex && (speedY == 0 || speedY == speed)) {
		if (!soundPlayed) {
			soundPlayed = true;
			AppContext2.getGameHost().playSound("bowling_don");
		}
		applyFriction(0.5);
	}
	// The ball lasts at most 200 frames.
	if (200 < age) {
		kill();
	}
}
@Override
protected void onDrawDefault(DrawCanvas g) {
	g.setColor(color);
	int rr = NumberUtil.toInt(radius * 5);
	g.fillOval(lastDrawX - rr, lastDrawY - rr, rr * 2, rr * 2);
}
}
