/*
 * Keeps a rotating bar at a fixed angle and distance from a center sprite. Each setAngleOffset
 * call moves it at once, and it is drawn turned by the same angle. Contact with flags 108 to 110
 * kills the other sprite, and sub-weapon hits from a GameActor deal only 1 damage.
 */
package app.enemy;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameActor;

class Orbiter extends MineEnemy {

	private double baseAngle;
	private double radius7;
	private double angleOffset;
	private Color2 paint;
	private GameSprite center;

	public Orbiter(double angle, double radius, Color2 color, GameSprite c) {
		super(0, 0, 29, 10);
		// Starts at full life; its owner treats a life of 0 as dead and respawns it.
		life = maxLife;
		keepAlive = true;
		stopped = true;
		canAttack = false;
		hitStep = 0;
		baseAngle = angle;
		radius7 = radius;
		paint = color;
		center = c;
		height = 140;
		width = 140;
		hitHeight = height - 60;
		hitWidth = width - 60;
		duration = 30;
		effectType = 6;
	}

	@Override
	public boolean overlaps(GameSprite s) {
		boolean overlap = super.overlaps(s);
		if (overlap) {
			int flags = s.flagsWithoutBit8000();
			switch (flags) {
			case 108:
			case 109:
			case 110:
				s.die();
				break;
			}
		}
		return overlap;
	}

	public void setAngleOffset(double offset) {
		angleOffset = offset;
		onUpdateStart();
	}

	@Override
	protected void drawEffect(DrawCanvas canvas, int cycle) {
		drawFade(canvas, cycle);
	}

	@Override
	public void takeDamage(int damage, GameSprite owner) {
		super.takeDamage(owner instanceof GameActor
			&& ItemCatalog.isSubWeapon(owner.flagsWithoutBit8000()) ? 1 : damage, owner);
	}

	@Override
	protected void onUpdateStart() {
		double a = baseAngle + angleOffset;
		// At angle 0 it sits to the right of the center. The box in onDrawDefault is vertical
		// before rotation, so the bar lies across the radius rather than along it.
		setPosition(center.getDrawX() + radius7 * MathUtil.cos(a), center.getDrawY() + radius7 * MathUtil.sin(a));
	}

	@Override
	protected void onDrawDefault(DrawCanvas canvas) {
		canvas.save();
		canvas.rotate(baseAngle + angleOffset, screenX, screenY);
		canvas.setColor(paint);
		canvas.drawBox(screenX - 16, screenY - height / 2, 32, height);
		canvas.restore();
	}

}
