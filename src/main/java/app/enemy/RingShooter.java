/*
 * Cycles an enemy through three states. In state 0 it flies toward a spot picked near the player,
 * in state 1 it holds still and then fires one shot at the player, and in state 2 it waits while
 * its two arcs spin. onStateChangeHook picks the destination on entering 0 and counts volleys in
 * phase6 on entering 1, and that count makes every fourth wait long.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class RingShooter extends MineEnemy {


	/**
	 * Volley counter, starting at a random value from 0 to 3.
	 */
	private int phase6;
	private double range;
	private double angularSpeed;
	private double angle7;
	private double targetX;
	private double targetY;

	public RingShooter(double x, double y) {
		this(x, y, 0);
	}

	@Override
	protected void drawBody(DrawCanvas canvas) {
		canvas.setColor(fillColor);
		// Body height leaves 10 pixels clear at top and bottom.
		int h = height / 2 - 10;

		int w = width;
		canvas.fillRect(screenX - w / 2, screenY - h, w, h * 2);
		drawFace(canvas, screenX, screenY, 2.5, 0.8, 5);
		canvas.noFill();
		canvas.setStrokeWidth(10);
		canvas.save();
		canvas.rotate(angle7, screenX, screenY);
		canvas.setColor(fillColor);
		int size = width * 3 / 4;
		int sizeX2 = size * 2;
		// Two 60-degree arcs on opposite sides, three quarters of the width out, turned by angle7.
		canvas.fillArc(screenX - size, screenY - size, sizeX2, sizeX2, 0, 60);
		canvas.fillArc(screenX - size, screenY - size, sizeX2, sizeX2, 180, 60);
		canvas.restore();
		canvas.end();
	}

	@Override
	public void setStarted(boolean isStart) {
		super.setStarted(isStart);
		// Starting puts it straight into the waiting state.
		if (isStart) {
			setState(2);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		setSpeedXY(0, 0);
	}

	@Override
	protected void onUpdateStart() {
		super.onUpdateStart();
		if (state == 0) {
			// While flying, the arcs spin twice as fast, in a direction set by flipped.
			angle7 += (flipped ? -1 : 1) * 2 * angularSpeed;
			// Flight ends after 120, or once it is within one step length of the target; distances
			// are compared squared.
			if (120 < elapsed || distanceSqTo(targetX, targetY) < defaultScale * defaultScale) {
				updateDirection(true);
				setState(1);
			}
		} else if (state == 1) {
			updateDirection(false);
			if (60 < elapsed) {
				updateDirection(true);
				WolfShot shot = new WolfShot(drawX, drawY, angleToSprite(Game.getPlayer()), bulletSpeed, shotImage, this);
				shot.setTrailing(true);
				shot.setTracking(false);
				addChild(shot);
				setState(2);
			}
		} else if (state == 2) {
			updateDirection(false);
			angle7 += (flipped ? -1 : 1) * angularSpeed;
			// The wait is range, 240, when phase6 is a multiple of 4, and 120 otherwise.
			double te = phase6 % 4 == 0 ? range : range / 2;
			if (te < elapsed) {
				setState(0);
			}
		}
	}

	@Override
	protected void onStateChangeHook(int s) {
		if (s == 0) {
			GameSprite player = Game.getPlayer();
			double px = player.getDrawX();
			double py = player.getDrawY();
			double startX = posX;
			double startY = posY;
			PrefStore random = AppContext2.getSettings();
			double distance = 400 + random.nextInt(100);
			double ax;
			double ay;
			// try spots around the player until one passes the position checks
			while (true) {
				double baseAngle;
				double add;
				// One try in three aims above the player within 45 degrees; the others aim below,
				// across 135 degrees. Each try is 400 to 499 away.
				if (random.nextInt(3) == 0) {
					baseAngle = -Math.PI / 2;
					add = random.nextDouble(45) * 0.017453292519943295;
				} else {
					baseAngle = Math.PI / 2;
					add = random.nextDouble(135) * 0.017453292519943295;
				}
				double angle = baseAngle + add;
				ax = px + MathUtil.cos(angle) * distance;
				ay = py + MathUtil.sin(angle) * distance;
				// Each candidate is tested by moving there. The spot must be below the screen top
				// by more than half the height, and findFreeSlot must return -1; the old position
				// is restored after the loop.
				setPosition(ax, ay);
				if (Sound.getScreenTopY() + height / 2 < ay && findFreeSlot(Sound.getMap().getBlocks()) == -1) {
					break;
				}
			}
			setPosition(startX, startY);
			targetX = ax;
			targetY = ay;
			setSpeed(angleTo(ax, ay), defaultScale);
		} else if (s == 1) {
			setSpeedXY(0, 0);
			phase6++;
		}
	}

	public RingShooter(double x, double y, int diff) {
		super(x, y, 24, 1, diff);
		bounceRight = true;
		height = 100;
		width = 100;
		hitHeight = 120;
		hitWidth = 90;
		PrefStore random = AppContext2.getSettings();
		phase6 = random.nextInt(4);
		defaultScale = 28;
		bulletSpeed = 36;
		range = 160;
		difficulty = 0;
		bulletSpeed = 30;
		range = 240;
		recoil = 0;
		angle7 = random.nextInt(360) * 0.017453292519943295;
		angularSpeed = 0.1;
	}
}
