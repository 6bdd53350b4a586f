/*
 * A wheel-shaped enemy drawn as a tinted disc with eight spokes that turn with its horizontal
 * direction.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.stage.ItemCatalog;

public class SpinWheelEnemy extends EnemyBase {
	private Color2 outerColor;
	private Color2 innerColor;
	private double spin;
public SpinWheelEnemy(double posX, double posY, double aSpeedX, double aSpeedY, int aStage, GameSprite aOwner, GameSprite target) {
	super(posX, posY, aSpeedX, aSpeedY, 11, 7, aStage, aOwner);
	setTarget(target);
	score = 10000;
	canHit = true;
	hasMine = true;
	resizeTo(140, 140);
	hitHeight = 120;
	hitWidth = 120;
	defaultScale = 50;
	outerColor = ItemCatalog.tintColor(new Color2(230, 230, 100), aStage);
	innerColor = ItemCatalog.tintColor(new Color2(170, 170, 60), aStage);
}
@Override
protected void update() {
	super.update();
	// Spin changes by 0.05 radians per frame: positive when moving right, negative otherwise,
	// including when speedX is 0.
	spin += (0 < speedX ? 1 : -1) * 0.05;
}
@Override
protected void draw(DrawCanvas g) {
	g.setColor(outerColor);
	g.fillOval(lastDrawX - 40, lastDrawY - 40, 80, 80);
	g.setColor(innerColor);
	g.drawOval(lastDrawX - 40, lastDrawY - 40, 80, 80);
	int[][] spokes = {
			{-10, 0, 10},
			{-50, -70, -50}};
	g.saveTransform();
	g.translate(lastDrawX, lastDrawY);
	g.rotate(spin, 0, 0);
	// Each spoke is a triangle from radius 50 to 70. The rotations add up, so each turn of PI/4
	// after the first spaces the eight spokes evenly around the circle.
	for (int i = 0; i < 8; i++) {
		if (i != 0) {
			g.rotate(Math.PI / 4, 0, 0);
		}
		g.setColor(outerColor);
		g.fillPolygon(spokes);
		g.setColor(innerColor);
		g.drawPolygon(spokes);
	}
	g.restoreTransform();
}

}
