/*
 * A boss sprite run by a numbered state machine. The constructor tunes speeds and distances by
 * difficulty. onUpdateHook runs attack states 10 to 13 phase by phase, and onStageEnd picks the
 * next of them. onPhaseSwitch sets the starting speeds for each new state. When the state is -12,
 * updateState plays a scripted transformation: flashing resizes, then sway poses, then four Plasma
 * effects and a FireballRing aura, and finally a switch to state -10. Poses are two rows of 11
 * offsets, x then y. The aura is recentred on point 8 and aimed along points 7 to 8 while it
 * exists, and onDrawDefault paints it over the body.
 */
package app.boss;

import app.item.ThumbnailSprite;
import app.shot.BulletHole;
import app.shot.SwordSlash;
import app.effect.Effect;
import app.stage.ItemCatalog;
import app.stage.StageScene;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class FireBoss extends BossBase {
	/**
	 * spriteAlpha alternates between 1 and 20 with the flashing flag during the resize flashes;
	 * minSpeed and maxSpeed bound the random targetY in launch.
	 */
	private int attackRange, baseY, maxSpeed, minSpeed, shotCount, spriteAlpha;
	private double swingSpeed;

	/**
	 * Set only at step 200 of the transformation; until then drawCircle falls back to drawParts.
	 */
	private boolean enraged;
	/**
	 * Holds the Plasma effects added at transformation; updateState ticks them, onDrawDefault
	 * draws them, and onPhaseSwitch stops and clears them.
	 */
	private SyncList projectiles;
	private SwordSlash swingAttack;
	/**
	 * Sub-step of state -12: 0 is the flashing resize, 1 is the timed pose sequence.
	 */
	private int phase2;
	private FireballRing aura;
	/**
	 * Row 0 holds x offsets and row 1 holds y offsets for 11 points; drawCircle centres the head
	 * on index 6, and points 7 and 8 give the aim angle.
	 */
	private int[][] startPose = { { -5, -2, 7, -7, 0, 0, 0, 7, -7, 2, 5 }, { 20, 10, -3, -1, 4, -8, -12, -1, -3, 10, 20 } };
	private int[][] swayPoseA = { { -5, -2, 7, -7, 0, 0, -2, 7, -7, 2, 5 }, { 20, 10, -3, -1, 4, -8, -11, -1, -3, 10, 20 } };
	private int[][] swayPoseB = { { -5, -2, 7, -7, 0, 0, -2, 7, -7, 2, 5 }, { 20, 10, -3, 0, 4, -10, -10, -1, -3, 10, 20 } };
	private int[][][] attackPoses = {
			{ { -5, -2, 7, -7, 0, 0, -2, 7, -7, 2, 5 }, { 20, 10, -3, 0, 4, -10, -10, -1, -3, 10, 20 } },
			{ { -12, -10, -20, -12, -1, -3, -5, 6, -1, 5, 12 }, { 20, 11, 1, 3, 10, 1, -1, -11, -9, 13, 20 } } };
	private int[][][] chargePoses = {
			{ { -1, -12, -22, -13, -1, -5, -7, 4, -3, 4, 14 }, { 17, 15, 10, 10, 13, 5, 6, -4, -2, 15, 20 } },
			{ { -12, -11, -8, 1, -1, -5, -7, -17, -26, 4, 14 }, { 20, 13, 15, 7, 13, 5, 6, 6, 7, 15, 20 } } };
	private int[][][] slamPoses = {
			{ { -12, -11, -8, 1, -1, -5, -7, -17, -26, 4, 14 }, { 20, 13, 15, 7, 13, 5, 6, 6, 7, 15, 20 } },
			{ { -12, -11, -11, -3, -1, -5, -7, -7, -16, 4, 14 }, { 20, 13, 12, 14, 13, 5, 7, 7, 7, 15, 20 } },
			{ { -9, -12, -16, -8, -4, -5, -7, 3, 10, 4, 12 }, { 20, 14, 10, 13, 13, 5, 6, 8, 9, 15, 20 } } };
	private int[][][] spinPoses = {
			{ { 0, -8, -6, 4, 2, -4, -7, -4, -14, -7, 3 }, { 17, 10, 1, 4, 10, -2, -6, 6, 0, 16, 20 } },
			{ { 1, -9, -24, -12, 1, -3, -5, 7, -5, 5, 13 }, { 6, -1, -12, -10, -1, -10, -15, -17, -27, 7, 18 } } };
	private int[][][] jumpPoses = {
			{ { 2, -7, -1, -11, 2, -4, -7, -6, 0, 5, 12 }, { 8, 10, -25, -20, 2, -8, -11, -20, -24, 8, 17 } },
			{ { 2, -9, -17, -10, 0, -3, -7, -6, -14, 5, 15 }, { 8, 11, 10, 2, 2, -5, -7, 2, 8, 8, 13 } } };
	/**
	 * The empty first pose is replaced in the constructor by attackPoses[1], so state 13 moves
	 * from that pose into the reaching pose.
	 */
	private int[][][] reachPoses = { new int[0][], { { -12, -10, -20, -12, -1, -3, -5, 5, 8, 5, 12 }, { 20, 11, 1, 3, 10, 1, -1, -9, -17, 13, 20 } } };

	/**
	 * Radians of the segment from point 7 to point 8, in the range of atan2; it aims the aura.
	 */
	private final double angleToTarget() {
		return Math.atan2(getPoint8Y() - getPoint7Y(), getPoint8X() - getPoint7X());
	}

	/**
	 * Frame waits before onStageEnd: leapDistance after the state 10 slam, slamDistance after
	 * states 11 and 13. Normal gives 60 and 70, easy 90 and 90, hard 50 and 50.
	 */
	private int leapDistance;
	private int slamDistance;
	/**
	 * Stage range inset by 100 on each side; used to clamp teleport and bullet-hole positions.
	 */
	private int leftLimit;
	private int rightLimit;

	public FireBoss(double x, double y, boolean flipped) {
		super(x, y, 126, AppContext2.getMainScene().getImage("character65"), 40, 0, 1,flipped);
		knockbackEnabled = false;
		chargeReady = true;
		showSprite = true;
		ignoreView = true;
		useFarPoint = true;
		canFire = true;
		setScale2(2.0);
		defaultScale=25;
		setScale(2.0);
		swingSpeed = 40;
		attackRange = 40;
		spawnRecoil = 0.8;
		recoil = spawnRecoil;
		targetPattern = 2;
		returnPattern = -12;
		altX = startX;
		altY = 0.0;
		leapDistance = 60;
		slamDistance = 70;
		rangeA = 200;
		rangeB = 260;

		// Difficulty 1 or any other value keeps the defaults. For example, hard gives swingSpeed
		// 43, rangeA 220 and rangeB 280.
		switch (difficulty) {
		case 0:
			swingSpeed -= 3.0;
			rangeA -= 20;
			rangeB -= 20;
			leapDistance += 30;
			slamDistance += 20;
			break;
		case 2:
			swingSpeed += 3.0;
			rangeA += 20;
			rangeB += 20;
			leapDistance -= 10;
			slamDistance -= 20;
			break;
		}

		fillColor = Color2.base;
		currentShape = startPose;
		setShape(currentShape);
		subSprite = new ThumbnailSprite(0, 0, ImageManager.getInstance().split("gem2.png", 0, 0, 200, 324)[0][7].scaled(2.0));
		int[] xx = stage.getStageInfo().getRange();
		leftLimit = xx[0] + 100;
		rightLimit = xx[1] - 100;

		// Field initialisers run before this body, so attackPoses already exists here.
		reachPoses[0] = attackPoses[1];
		projectiles = new SyncList();
		setShooting(false);
		shotCount = 10;

	}

	@Override
	protected void showEmergency() {
		super.showEmergency();
		leapDistance -= 20;
		slamDistance -= 30;
		rangeA += 20;
		rangeB += 20;
		setScale(3.0);
		swingSpeed += 3.0;
	}

	@Override
	protected void drawCircle(DrawCanvas canvas, int[] px, int[] py, double a) {
		// The enraged head is drawn only after transformation and while life is above zero.
		if (!enraged || life <= 0) {
			drawParts(canvas, px, py, a);
			return;
		}
		// The head radius is 5a; the eyes sit 0.8a off centre, mirrored by flipped.
		int r = NumberUtil.toInt(5 * a);
		int d = r * 2;
		int x = px[6] - r;
		int y = py[6] - r;

		// 頭
		canvas.fillOval(x, y, d, d);

		// 目
		int ex = px[6] + (flipped ? 1 : -1) * NumberUtil.toInt(0.8 * a);
		int ey = py[6] - NumberUtil.toInt(1.2 * a);
		int epx = NumberUtil.toInt(0.4 * a);
		ey -= NumberUtil.toInt(0.1 * a);
		int er = NumberUtil.toInt(1.8 * a);
		int alpha = this.alpha;
		var mainColorAlpha = Color2.withAlpha(fillColor, alpha);
		var lineColorAlpha = new Color2(255, 255, 10, alpha);
		// Two eyes either side of ex with radius er, a yellow core for the first tenth fading to
		// the body colour; the shader is reset afterwards so later fills use a plain colour.
		canvas.setShader(new RadialGradient(ex - er - epx, ey, er, new float[] { 0.0f, 0.1f, 1.0f },
				new Color2[] { lineColorAlpha, lineColorAlpha, mainColorAlpha }));
		canvas.fillOval(ex - er * 2 - epx, ey - er, er * 2, er * 2);
		canvas.setShader(new RadialGradient(ex + er + epx, ey, er, new float[] { 0.0f, 0.1f, 1.0f },
				new Color2[] { lineColorAlpha, lineColorAlpha, mainColorAlpha }));
		canvas.fillOval(ex + epx, ey - er, er * 2, er * 2);
		canvas.setShader(null);
		if (enraged) {
			Color2 mainColor = new Color2(255, 195, 10, alpha);
			canvas.setColor(mainColor);
			// Six vertex offsets in units of a, mirrored in x when flipped. For example, with a =
			// 2 and not flipped, the first vertex is at px[6] - 8, py[6] + 2.
			double[][] pair = { { -4.0, -2.4, 0.4, 2.0, 0.9, -2.4 }, { 1.0, 2.2, 2.2, 1.0, 3.4, 3.4 } };
			int[][] poly = new int[2][pair[0].length];
			for (int i = pair[0].length - 1; i >= 0; i--) {
				poly[0][i] = px[6] + (flipped ? -1 : 1) * NumberUtil.toInt(pair[0][i] * a);
				poly[1][i] = py[6] + NumberUtil.toInt(pair[1][i] * a);
			}
			canvas.fillPolygon(poly);
		}

	}

	@Override
	public void onStageEnd() {
		// Clears any slash left from state 10 before choosing the next attack.
		if (swingAttack != null) {
			swingAttack.destroy();
			swingAttack = null;
		}
		// State 10 is chosen when player mode is nonzero and player Y is above -700; otherwise
		// nextInt(3) maps 0, 1 and 2 to states 11, 12 and 13.
		if (0 != game.getPlayerMode() && -700 < game.getPlayerY()) {
			setState(10);
		} else {
			int n = AppContext2.getSettings().nextInt(3);
			setState(n < 1 ? 11 : (n < 2 ? 12 : 13));
		}
	}

	@Override
	protected void updateLegs(double angle) {
		// Rotates point 2 about point 3 with radius dx, taken from their x gap. For example, dx =
		// 10 at angle 0 puts point 2 at x3 + 10, y3; flipped mirrors the angle.
		int dx = shapePoints[0][2] - shapePoints[0][3];
		if (flipped) {
			angle = Math.PI - angle;
		}
		shapePoints[0][2] = shapePoints[0][3] + NumberUtil.toInt(MathUtil.cos(angle) * dx);
		shapePoints[1][2] = shapePoints[1][3] + NumberUtil.toInt(dx * MathUtil.sin(angle));

	}

	@Override
	protected void onUpdateHook() {
		super.onUpdateHook();
		switch (state) {
		case 10:
			if (0 == phase) {
				// Phase 0 faces the player, then after 20 frames dashes at 50, turned inward if
				// within 200 of a map edge, and goes invisible.
				flipped = (drawX < game.getPlayerX());
				if (20 < elapsed) {
					int[] xx = ((StageScene) AppContext2.getGameHost()).getMapMinMaxXs();
					setSpeedX(drawX < xx[0] + 200 ? 50 : (xx[1] - 200 < drawX ? -50 : (flipped ? 50 : -50)));
					setShape(chargePoses[0]);
					alpha = 0;
					aura.setAlpha(0);
					setPhase(1);
				}
			} else if (1 == phase) {
				// Waits until 30 frames pass or the player is within 700.
				if (30 < elapsed || MathUtil.abs(drawX - game.getPlayerX()) < 700) {
					playSound("fire");
					setPhase(2);
				}
			} else if (2 == phase) {
				if (alpha < 255) {
					alpha += divideByMode(10.0);
					if (255 < alpha) {
						alpha = 255;
					}
					aura.setAlpha(alpha);
				}
				// Fires once at elapsed 12 (3 poses × 4) and spawns a slash with a doubled hit box
				// at the tip, angle 0 when moving right and π otherwise.
				if ((MathUtil.isAt(elapsed, slamPoses.length * 4))) {
					double x = getTipX();
					double y = getTipY();
					swingAttack = new SwordSlash(
							x, y, 0.0 < speedX ? 0 : Math.PI, 0, 2, rank, this);
					swingAttack.setHitWidth(swingAttack.getHitWidth() * 2);
					swingAttack.setHitHeight(swingAttack.getHitHeight() * 2);
					swingAttack.setActive(false);
					AppContext2.getGameHost().addSprite(swingAttack);
					playSound("heavy_swing");
				}
				moveAlongPath(slamPoses, age - 6, 4);
				// After 4 frames, speed decays by 0.9 per frame; the slash follows point 8 until
				// speed falls below 15.
				if (4 < elapsed) {
					decelerate(0.9);
				}
				if (swingAttack != null) {
					if (MathUtil.magnitude(speedX) < 15) {
						swingAttack.destroy();
					} else {
						swingAttack.setPosition(getPoint8X(), getPoint8Y());
					}
				}
				// Phase 3 starts only when decelerate brings speedX to exactly zero.
				if (0 == speedX) {
					setShape(attackPoses[1]);
					setPhase(3);
				}
			} else if (3 == phase) {
				if (leapDistance < elapsed) {
					onStageEnd();
				}
			}
			break;
		case 11:
			if (0 == phase) {
				moveAlongPath(spinPoses, age, 5);
				// While hopping, once speedY lies in [recoil, 2·recoil), e.g. 0.8 to 1.6, it
				// attacks if already facing the player and teleports through state 12 if not.
				if (recoil <= speedY && speedY < recoil * 2) {
					boolean f = (drawX < game.getPlayerX());
					if (flipped == f) {
						setPhase(1);
					} else {
						setState(12);
					}
				}
				if (target != null) {
					setSpeedX(0);
					setShape(attackPoses[1]);
					setPhase(2);
				}
			} else if (1 == phase) {
				moveAlongPath(jumpPoses, age, 6);
				// At elapsed 3, throws a slash from the tip at swingSpeed, with angleTo reversed
				// by π.
				if (MathUtil.isAt(elapsed, 3)) {
					double x = getTipX();
					double y = getTipY();
					double angle = game.angleTo(x, y) + Math.PI;
					SwordSlash item = new SwordSlash(x, y, angle, swingSpeed, 1, rank, this);
					addChild(item);
					playSound("big_swing");
				}
				if (target != null) {
					setSpeedX(0);
					setShape(attackPoses[1]);
					setPhase(2);
				}
			} else if (2 == phase) {
				if (slamDistance < elapsed) {
					onStageEnd();
				}

			}
			break;
		case 12:
			if (0 == phase) {
				// Fades out by divideByMode(10) per frame; once below zero, it moves 500 past the
				// player, clamped to the limits. For example, player x 1000, rightLimit 1400 and
				// width 100 give 1350.
				alpha = 255 - NumberUtil.toInt(divideByMode(10.0) * elapsed);
				if (alpha < 0) {
					alpha = 0;
					setPosY(MathUtil.clampValue(game.getPlayerY() - 500, -1300));
					int x = game.getPlayerX();
					if (!stage.isPlayerOnLeft()) {
						x += 500;
						setPosX(x < rightLimit - width / 2 ? x : rightLimit - width / 2);
						flipped = false;
						setPhase(1);
					} else {
						x -= 500;
						setPosX(leftLimit + width / 2 < x ? x : leftLimit + width / 2);
						flipped = true;
						setPhase(1);
					}
				}
			} else if (1 == phase) {
				if (alpha < 255) {
					// Fully visible again restores recoil and enters state 11 directly at phase 1,
					// skipping the hop check.
					alpha += divideByMode(10.0);
					if (255 <= alpha) {
						alpha = 255;
						recoil = spawnRecoil;
						setState(11);
						setPhase(1);
					}
				}
			}
			break;
		case 13:
			if (0 == phase) {
				moveAlongPath(reachPoses, age, 10);
				if (30 < elapsed) {
					setPhase(1);
				}
			} else if (1 == phase) {
				// Bullet-hole count is 2 on easy, 7 on hard and 4 otherwise, doubled after
				// emergency.
				int n;
				switch (difficulty) {
				case 0:
					n = 2;
					break;
				case 2:
					n = 7;
					break;
				default:
					n = 4;
				}
				if (emergencyStarted) {
					n *= 2;
				}
				// With wrapMod as a remainder, holes spawn at elapsed 1, 6, 11, 16 for n = 4, and
				// at 21, 4.2 exceeds n, ending the phase.
				if (1.0 == wrapMod(elapsed, 5.0)) {
					if (n < elapsed / 5.0) {
						setPhase(2);
					} else {
						PrefStore settings = AppContext2.getSettings();
						double x = game.getPlayerX() + settings.randomOffset(800);
						
						// The random x within 800 of the player is clamped 150 inside the limits.
						x = x < leftLimit + 150 ? leftLimit + 150 : (rightLimit - 150 < x ? rightLimit - 150 : x);
						double y = settings.nextRange(MathUtil.clampValue(-1300, game.getPlayerY() - 300),-400);
						
						addChild(new BulletHole(x, y, 0, rank, this));
					}
				}
			} else if (2 == phase) {
				if (slamDistance < elapsed) {
					onStageEnd();
				}
			}
			break;
		}
		if (aura != null) {
			aura.setAngle(angleToTarget());
			aura.setCenter(getPoint8X(), getPoint8Y());
			aura.setAlpha(alpha);
			aura.tick();
		}
	}

	@Override
	protected void onPhaseSwitch(int next) {
		// Effects are stopped only when moving from a negative state to a nonnegative one.
		if (projectiles != null && 0 < projectiles.size() && state < 0 && 0 <= next) {
			for (int i = projectiles.size() - 1; i >= 0; i--) {
				((Effect) projectiles.get(i)).stop();
			}
			projectiles.clear();
		}
		switch (next) {
		case 10:
			setSpeedXY(0.0, 0.0);
			break;
		case 11:
			// Hops toward the player at a horizontal speed from nextRange(2, 5) and an upward
			// speed of 30 to 33.9, after lifting one unit.
			setSpeedX((drawX < game.getPlayerX() ? 1:-1) * AppContext2.getSettings().nextRange(2, 5));
			setSpeedY(-30.0 - AppContext2.getSettings().nextInt(40) / 10.0);
			setPosY(drawY - 1);
			break;
		case 12:
			// Zero recoil during the teleport; state 12 phase 1 restores it.
			recoil = 0.0;
			setSpeedXY(0.0, 0.0);
			break;
		case 13:
			setSpeedXY(0.0, 0.0);
			setShowSprite(true);
			playSound("roar");
			break;
		}
	}

	@Override
	protected boolean canChain() {
		return false;
	}

	@Override
	protected void launch(int type) {
		targetY = AppContext2.getSettings().nextRange(minSpeed, maxSpeed);
	}

	@Override
	protected void updateState() {
		// Projectiles tick on every call, whatever the state.
		for (int i = projectiles.size() - 1; i >= 0; i--) {
			((Effect) projectiles.get(i)).tick();
		}
		if (state == -12) {
			if (0 == phase2) {
				// For 60 frames, emergencyY records scale2 once, then scale alternates every 2
				// frames between emergencyY/1.5 and 2·emergencyY, e.g. 1.33 and 4.0 from 2.0,
				// while setPosY keeps the vertical centre fixed.
				if (age < 60) {
					if (emergencyY == 0.0) {
						emergencyY = scale2;
						playSound("emergency");
					}
					int x = drawY + NumberUtil.toInt(height / 2);
					double d;
					if (age % 4 < 2) {
						flashing = false;
						spriteAlpha = 1;
						d = emergencyY / 1.5;
					} else {
						flashing = true;
						spriteAlpha = 20;
						d = emergencyY / 1.5 * 3;
					}
					setScale2(d);
					setPosY(x - NumberUtil.toInt(height / 2));
				} else {
					if (100 < elapsed) {
						elapsed = 0;
						phase2 = 1;
					}
				}
			} else if (1 == phase2) {
				// Timeline: sway every 10 frames until t = 80, attack poses over t = 110 to 199,
				// enrage with four Plasma and the aura at t = 200, and state -10 at t = 320.
				int t = age - 70;
				if (t < 80) {
					setShape(t % 20 < 10 ? swayPoseA : swayPoseB);
				} else if (110 <= t && t < 200) {
					moveAlongPath(attackPoses, age - 180, 50);
				} else if (t == 200) {
					for (int i = 0; i < 4; i++) {
						projectiles.add(new Plasma(drawX, drawY, i));
					}
					enraged = true;
					playSound("roar");
					fillColor = ItemCatalog.vermilion;
					aura = new FireballRing(this, rank);
					aura.setAlpha(255);
				} else if (t == 320) {
					setState(-10);
				}
			}
		} else {
			super.updateState();
		}
		if (aura != null) {
			aura.setAngle(angleToTarget());
			aura.setCenter(getPoint8X(), getPoint8Y());
			aura.tick();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (swingAttack != null) {
			swingAttack.destroy();
			swingAttack = null;
		}
	}

	@Override
	public void takeDamage(int damage, GameSprite from) {
		super.takeDamage(damage, from);
		// On death the aura gets one last update and is dropped, so it is no longer drawn or
		// ticked.
		if (life <= 0 && aura != null) {
			aura.update();
			aura = null;
		}
		
	}

	@Override
	protected void onUpdate() {
		int x = drawY + NumberUtil.toInt(height / 2);
	
		// Repeats the flash: it shrinks at elapsed 10, 16, 22 and 28 and grows at 13, 19 and 25,
		// ending small, with the vertical centre held.
		if (MathUtil.isAt(elapsed, 10) || MathUtil.isAt(elapsed, 16) || MathUtil.isAt(elapsed, 22)
				|| MathUtil.isAt(elapsed, 28)) {
			flashing = false;
			spriteAlpha = 1;
			double d = emergencyY / 1.5;
			setScale2(d);
		} else if (MathUtil.isAt(elapsed, 13) || MathUtil.isAt(elapsed, 19) || MathUtil.isAt(elapsed, 25)) {
			flashing = true;
			spriteAlpha = 20;
			double d = emergencyY / 1.5 * 3;
			setScale2(d);
		}
		setPosY(x - NumberUtil.toInt(height / 2));
		super.onUpdate();
	}

	@Override
	protected void onDrawDefault(DrawCanvas canvas) {
		// The aura and plasma are painted after the body, so they appear on top.
		super.onDrawDefault(canvas);
		if (aura != null) {
			aura.paint(canvas);
		}
		for (int i = projectiles.size() - 1; i >= 0; i--) {
			((Plasma) projectiles.get(i)).draw(canvas);
		}
	}

}
