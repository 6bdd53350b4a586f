/*
 * Drives a ground turret through three states. In state 0 it waits until it is on screen, in state
 * 1 it walks left and right with an animated outline, and in state 2 it stands still, aims and
 * fires WolfShot volleys before walking again. onStateChangeHook sets the walk speed and the
 * closed shape on each change. onUpdateStart picks the transitions by comparing elapsed against
 * nextX, threshold and per-phase intervals. mode sets the bullet speed and, when 1, adds an extra
 * shot with random spread in the later phases.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class GunTurret extends MineEnemy {

	/**
	 * Elapsed time at which the walk direction is next reconsidered; each time it is passed it
	 * moves 30 to 129 further ahead.
	 */
	private double nextX;

	/**
	 * Five walking outlines, each an x array and a y array of 11 points; the last frame repeats
	 * the first.
	 */
	protected int[][][] frames = {
			{ { -11, -5, -11, -7, 0, -8, -11, -8, -13, 3, 12 }, { 20, 12, 12, 6, 6, 4, 4, 14, 15, 14, 12 } },
			{ { 1, -1, -11, -7, 0, -7, -10, -8, -13, -3, 1 }, { 20, 14, 11, 5, 5, 3, 3, 13, 14, 14, 18 } },
			{ { 12, 3, -11, -7, 0, -8, -11, -8, -13, -5, -11 }, { 12, 14, 12, 6, 6, 4, 4, 14, 15, 12, 20 } },
			{ { 1, -3, -11, -7, 0, -7, -10, -8, -13, -1, 1 }, { 18, 14, 11, 5, 5, 3, 3, 13, 14, 14, 20 } },
			{ { -11, -5, -11, -7, 0, -8, -11, -8, -13, 3, 12 }, { 20, 12, 12, 6, 6, 4, 4, 14, 15, 14, 12 } } };

	protected int[][] shapeClosed = { { -11, -8, 11, 7, -2, -2, -4, 8, 14, 1, 11 }, { 20, 13, 2, 2, 10, 2, -1, -1, 2, 17, 20 } };
	protected int[][] shapeOpen = { { -11, -8, 18, 9, -2, 0, -1, -10, -18, 1, 11 }, { 20, 13, -5, 1, 10, 2, 0, 5, 4, 17, 20 } };

	/**
	 * Constructor mode: 1 adds a spread shot halfway through each firing phase after the first.
	 */
	private int mode4;
	protected String shotSound;

	public GunTurret(double x, double y, int mode) {
		this(x, y, mode, 0);
	}

	@Override
	protected void drawCircle(DrawCanvas canvas, int[] offsets, int[] anchors, double radius) {
		// Rotates about point 6 of the outline by the aim angle, plus a half turn when not
		// flipped; save and restore keep the rotation off later drawing.
		canvas.save();
		double a = aimAngle;
		canvas.rotate(!flipped ? a + Math.PI : a, offsets[6], anchors[6]);
		super.drawCircle(canvas, offsets, anchors, radius);
		canvas.restore();
	}

	@Override
	public void takeDamage(int damage, GameSprite owner) {
		super.takeDamage(damage, owner);
		if (life == 0) {
			// On the killing hit the wreck is pushed at speed 5 in the direction the damaging
			// sprite was moving.
			setSpeed(angleBetween(0, 0, owner.getSpeedX(), owner.getSpeedY()), 5);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		useFarPoint = true;
		setShape(shapeOpen);
	}

	@Override
	protected void onUpdateStart() {
		super.onUpdateStart();
		if (state == 0) {
			if (isOffScreen()) {
				return;
			}
			setState(1);
		} else if (state == 1) {
			if (nextX < elapsed) {
				nextX = elapsed + 30 + AppContext2.getSettings().nextInt(100);
				// Turning, walking and switching to state 2 all need a target or a drawY no higher
				// than minus half the height.
				if (target != null || -NumberUtil.toInt(height / 2) <= drawY) {
					setSpeedX(-speedX);
				}
			}
			// Faces left unless it is moving right, so a speed of exactly 0 also counts as left.
			aimAngle = !(0 < speedX) ? Math.PI : 0;

			if (target != null || -NumberUtil.toInt(height / 2) <= drawY) {
				moveAlongPathWrap(frames, age, 10, true);
			}

			if (threshold < elapsed) {
				if (target != null || -NumberUtil.toInt(height / 2) <= drawY) {
					setState(2);
				}
			}
			return;
		} else if (state == 2) {
			if (phase == 3) {
				if (120 < elapsed) {
					setState(1);
				}
				return;
			}
			// the first phase waits longer before it fires
			int interval = phase == 0 ? 70 : 10;
			// Before the fire time it only aims. For example, phase 0 waits 70 in either mode. In
			// mode 1, phase 1 waits only 5, fires a spread shot near 5 and an aimed shot near 10,
			// then moves to phase 2 once elapsed passes 10.
			if (elapsed < (mode4 == 0 || phase == 0 ? interval : NumberUtil.toInt(interval) / 2)) {
				setShape(shapeClosed);
				updateDirection(false);
				updateAimAngle();
				updateLegs(aimAngle);
				return;
			}
			WolfShot shot;
			if (mode4 == 1 && phase != 0 && MathUtil.isNear(elapsed, NumberUtil.toInt(interval / 2))) {
				setShape(shapeClosed);
				updateDirection(true);
				updateAimAngle();
				aimAngle += AppContext2.getSettings().nextDouble(10) * 0.017453292519943295;
				updateLegs(aimAngle);
				if (isOffScreen()) {
					return;
				}
				shot = new WolfShot(calcLeftTipX(), calcRightTipX(), aimAngle, bulletSpeed, shotImage, this);

			} else if (MathUtil.isNear(elapsed, interval)) {
				setShape(shapeClosed);
				updateDirection(true);
				updateAimAngle();
				updateLegs(aimAngle);
				if (isOffScreen()) {
					return;
				}
				shot = new WolfShot(calcLeftTipX(), calcRightTipX(), aimAngle, bulletSpeed, shotImage, this);
			} else {
				// Phases 0 to 2 each fire; phase 3 rests until elapsed passes 120 and then walks
				// again.
				if (interval < elapsed) {
					setPhase(phase + 1);
				}
				return;
			}
			addChild(shot);
			Sound.playSound(shotSound);
		}
	}

	@Override
	protected void onStateChangeHook(int s) {
		if (s == 1) {
			// Leaving state 0 it always walks with positive speed; later walks pick a random
			// direction.
			setSpeedX(state == 0 ? defaultScale : (AppContext2.getSettings().nextInt(2) != 0 ? -1 : 1) * defaultScale);
		} else if (s == 2) {
			setSpeedX(0);
			setShape(shapeClosed);
		}
	}

	public GunTurret(double x, double y, int mode, int diff) {
		super(x, 0, 14, 5, diff);
		mode4 = mode;
		setScale2(3);
		hitHeight = hitHeight * 3 / 2;
		hitWidth = hitWidth * 3 / 4;
		setPosY(y - NumberUtil.toInt(height / 2));

		useRawScale = true;

		useFarPoint = false;
		guardsEnabled = true;
		showSprite = true;
		reflectBack = true;
		bounceLeft = true;
		bounceOffTarget = true;
		started2 = true;
		// A random starting elapsed staggers turrets that are placed together.
		elapsed = AppContext2.getSettings().nextInt(100);

		defaultScale = 8 + 2;
		// Walk time before firing: 260, or 430 at difficulty 0 and 140 at difficulty 2.
		threshold = 260;
		switch (difficulty) {
		case 0:
			threshold = 430;
			break;
		case 2:
			threshold = 140;
			break;
		}
		bulletSpeed = mode == 0 ? 24 : 29;
		rotation = 8;
		recoil = 0.5;

		Bitmap2 image = new Bitmap2("gun.png");
		sprite = image;
		image.scaleTo(NumberUtil.toInt(image.getWidth() * 2), NumberUtil.toInt(sprite.getHeight() * 2));
		drawables.add(sprite);

		orbitRadius = sprite.getWidth();
		setShape(frames[0]);

		shotSound = "light_enemy_shot";
	}
}
