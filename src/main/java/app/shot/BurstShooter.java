/*
 * Fires a stream of Debris shots while in state 1, one per update, and draws them as a tinted beam
 * that runs from its spinning diamond body to the oldest shot. Shots are kept oldest-first in a
 * SyncList, which keeps the beam's tail and lets them all be disabled at once. Each shot is also
 * added to the parent's SpriteContainer. The color's alpha drops by 10 each update, and the
 * shooter destroys itself when it reaches zero. In mode 1 it re-aims at the player every 20 ticks,
 * and the shot fired at that moment becomes the bend point of the beam.
 */
package app.shot;

import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class BurstShooter extends AbstractMine {

	/**
	 * A value of 1 makes onUpdateStart re-aim at the player every 20 ticks; any other value keeps
	 * the direction given to aimAndFire.
	 */
	private int mode;
	/**
	 * Limits the length of the shot list and also sizes each new shot as maxShots/90 of half the
	 * body width.
	 */
	private int maxShots;
	private SyncList shots;
	/**
	 * Holds the shot fired at the last re-aim, which the beam bends around; it is cleared once
	 * that shot becomes the oldest in the list.
	 */
	private Debris lastShot;
	/**
	 * Used for both the beam and the body; its alpha also serves as the remaining lifetime.
	 */
	private Color2 chargeBar;
	/**
	 * Latches on the first overlap, so every shot created afterwards is disabled as well.
	 */
	private boolean homing;
	/**
	 * When nonzero, this replaces the parent's scale only while each Debris is being constructed.
	 */
	private double pullForce;

	public BurstShooter(double x, double y, double speed, int mode, int effectKind, GameSprite parent) {
		super(x, y, 0, 0, 413, 0, effectKind, parent);
		this.mode = mode;
		isInvincible = true;
		canRetarget = false;
		canDrop = false;
		attackPower = (parent instanceof Player) ? 3 : 2;
		width = height = 150;
		maxShots = 90;
		// The speed argument is kept as defaultScale, which is the magnitude passed to every
		// setSpeed call here.
		defaultScale = speed;
		effectType = 6;
		lastShot = null;
		shots = new SyncList();
		chargeBar = ItemCatalog.tintColor(new Color2(255, 255, 180), effectKind);
		hitSoundName = null;
		burstSoundName = null;
	}

	/**
	 * Sets the velocity and beam direction, then enters state 1, the only state in which shots are
	 * emitted and the beam is drawn.
	 */
	public void aimAndFire(double direction) {
		setSpeed(direction, defaultScale);
		baseAngle = direction;
		setState(1);
	}

	public void setMaxShots(int count) {
		maxShots = count;
	}

	public void setPullForce(double force) {
		pullForce = force;
	}

	/** The same as aimAndFire. */
	public void setAngle(double direction) {
		aimAndFire(direction);
	}

	@Override
	protected void draw(DrawCanvas g) {
		if (state == 1) {
			onDrawDefault(g);
		}
		super.draw(g);
	}

	@Override
	public void onOverlap(GameSprite other) {
		// Sets the latch first, then disables the shots already fired, so old and new shots end up
		// alike.
		homing = true;
		for (int i = shots.size() - 1; i >= 0; i--) {
			((Debris) shots.get(i)).setDisabled(true);
		}
	}

	@Override
	protected void onUpdate() {
		super.onUpdate();
		if (MathUtil.hasElapsed(elapsed, 1) ) {
			for (int i = shots.size() - 1; i >= 0; i--) {
				((Debris) shots.get(i)).setDisabled(true);
			}
		}
		// Starting from an alpha of 255, for example, the value stays positive for 25 updates
		// (255-250=5), and the 26th update reaches -5 and destroys the shooter.
		int alpha = chargeBar.getAlpha() - 10;
		if (alpha <= 0) {
			destroy();
		} else {
			chargeBar = Color2.withAlpha(chargeBar, alpha);
		}
	}

	@Override
	public void die() {
		super.die();
		for (int i = shots.size() - 1; i >= 0; i--) {
			((Debris) shots.get(i)).setDisabled(true);
		}
	}

	@Override
	protected void onUpdateStart() {
		if (state != 1) {
			return;
		}
		if (lastShot != null) {
			// lastShot is non-null only while it is in the list, so index 0 exists here; once it
			// reaches the tail, no bend is left to draw.
			if (shots.get(0) == lastShot) {
				lastShot = null;
			}
		}
		// Only one shot is removed per update before one is added, so the list peaks at
		// maxShots+1. If maxShots is lowered, the list shrinks by one per update rather than all
		// at once.
		if (maxShots < shots.size()) {
			shots.removeAt(0);
		}
		double scale = 0;
		// The parent's previous scale is saved so that it can be put back right after the Debris
		// constructor.
		if (pullForce != 0) {
			scale = parent.getScale();
			parent.setScale(pullForce);
		}
		// With maxShots 180 and width 150, this gives 180/90*150/2 = 150-pixel shots.
		int shotWidth = NumberUtil.toInt((double) maxShots / 90.0 * width / 2);
		Debris debris = new Debris(drawX, drawY, flags, attackPower, shotWidth, shotWidth, 1, 1, enemyType, parent, this);
		debris.setDisabled(homing);
		if (pullForce != 0) {
			parent.setScale(scale);
		}

		// The shot fired at the re-aim is remembered before the turn, so the beam is drawn with a
		// corner at it.
		if (mode == 1 && MathUtil.hasElapsed(elapsed, 20) ) {
			lastShot = debris;
			baseAngle = angleToPlayer();
			setSpeed(baseAngle, defaultScale);
		}
		// The list drives the drawing and the bulk disabling, while the container child is the
		// copy the parent updates.
		shots.add(debris);
		((SpriteContainer) parent).addChild(debris);
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		// An eight-point star in units of width/8; with width 150 the scale is 18.75, so the side
		// tips sit at ±75 and the top and bottom tips at ±37.
		int[][] polygon = { { 0, 1, 4, 1, 0, -1, -4, -1 }, { -2, -1, 0, 1, 2, 1, 0, -1 } };
		double scale = width / 8.0;
		for (int i = polygon[0].length - 1; i >= 0; i--) {
			polygon[0][i] = screenX + NumberUtil.toInt(polygon[0][i] * scale);
			polygon[1][i] = screenY + NumberUtil.toInt(polygon[1][i] * scale);
		}
		switch (state) {
		case 0:
			g.save();
			g.rotate((double) elapsed * 0.5, screenX, screenY);
			g.setColor(Color2.DEFAULT.copy());
			g.fillPolygon(polygon);
			break;
		case 1:
			if (0 < shots.size()) {
				Debris debris = ((Debris) shots.get(0));
				int x2 = debris.getDrawX();
				int y2 = debris.getDrawY();
				// Points 0 and 4 are the top and bottom tips; rotating them by baseAngle gives the
				// body edge where the beam starts.
				int x0 = polygon[0][0] - screenX;
				int y0 = polygon[1][0] - screenY;
				int dx = polygon[0][4] - screenX;
				int dy = polygon[1][4] - screenY;
				double sin = MathUtil.sin(baseAngle);
				double cos = MathUtil.cos(baseAngle);
				int newX0 = screenX + NumberUtil.toInt(x0 * cos - y0 * sin);
				int newY0 = screenY + NumberUtil.toInt(x0 * sin + y0 * cos);
				int newX1 = screenX + NumberUtil.toInt(dx * cos - dy * sin);
				int newY1 = screenY + NumberUtil.toInt(dx * sin + dy * cos);
				// Without a bend, the beam is one triangle from the body edge to the oldest shot.
				// With a bend, it is a triangle from across lastShot's width to the oldest shot,
				// plus a quad joining the body edge to that width.
				if (lastShot == null) {
					int[][] line = { { newX0, newX1, x2 }, { newY0, newY1, y2 } };
					g.setColor(chargeBar);
					g.fillPolygon(line);
				} else {
					double angle = MathUtil.angleOf(lastShot.getDrawX(), lastShot.getDrawY(), x2, y2);
					// These are offsets of half of lastShot's width at ±90° to the direction from
					// lastShot to the oldest shot.
					int newShotX0 = lastShot.getDrawX() + NumberUtil.toInt(lastShot.getWidth() / 2 * MathUtil.cos(angle + Math.PI / 2));
					int newShotY0 = lastShot.getDrawY() + NumberUtil.toInt(lastShot.getWidth() / 2 * MathUtil.sin(angle + Math.PI / 2));
					int newShotX1 = lastShot.getDrawX() + NumberUtil.toInt(lastShot.getWidth() / 2 * MathUtil.cos(angle - Math.PI / 2));
					int newShotY1 = lastShot.getDrawY() + NumberUtil.toInt(lastShot.getWidth() / 2 * MathUtil.sin(angle - Math.PI / 2));

					int[][] path = { { newShotX0, newShotX1, x2 }, { newShotY0, newShotY1, y2 } };
					g.setColor(chargeBar);
					g.fillPolygon(path);
					int[][] lastEdge = { { newX0, newX1, newShotX1, newShotX0 }, { newY0, newY1, newShotY1, newShotY0 } };
					g.fillPolygon(lastEdge);
				}
			}
			// Returning before g.save leaves nothing to restore; in that case only the beam is
			// drawn.
			if (life <= 0) {
				return;
			}
			g.save();
			g.rotate(baseAngle, screenX, screenY);
			g.setColor(chargeBar);
			g.fillPolygon(polygon);
			break;
		default:
			return;
		}
		g.restore();
	}

}
