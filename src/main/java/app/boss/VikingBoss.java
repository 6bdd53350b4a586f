/*
 * Runs a boss that picks among four attacks in onStageEnd: state 10 sets off two Glow effects on
 * either side, state 11 throws held boulders in a loop, and state 12 fires a fan of five boulders.
 * State 13 swings a boulder around the shoulder and lets go when it points at the player.
 * onUpdateHook advances each attack's phases by comparing elapsed with frame thresholds and calls
 * onStageEnd from the closing phase. heavyWeapon holds the boulder while it is in hand;
 * onPhaseSwitch destroys any boulder still held and releases the "heavy_swing" key, so a phase
 * change leaves none behind. Timings come from the constructor and are replaced by showEmergency,
 * both per difficulty.
 */
package app.boss;

import app.enemy.Sound;
import app.enemy.Glow;
import app.item.ThumbnailSprite;
import app.shot.BoulderOrbit;
import app.stage.ItemCatalog;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class VikingBoss extends BossBase {
	private boolean autoAdvance;
	/** 基本姿勢。 */
	private final int[][] WALK_PATTERN = {
			{-6, -6, -9, -8, 0, -2, -3, 6, 8, 6, 7},
			{20, 12, 6, 0, 4, -7, -10, -1, 7, 12, 20}
	};

	/** 重い石を投げる振りかぶり。 */
	private final int[][][] SWING_PATTERNS = {
			{{-19, -12, 27, 15, 0, 4, 4, -4, -5, 6, 7},
					{12, 4, -10, -6, 4, -8, -11, -6, 1, 12, 20}},
			{{-5, -5, 6, -3, 0, 1, 0, 8, -1, 9, 17},
					{20, 11, -26, -19, 4, -7, -11, 0, 0, 11, 8}},
			{{-5, -7, -27, -18, -5, -8, -11, 1, -8, 6, 15},
					{20, 13, -2, -7, 5, -5, -5, 0, 2, 9, 4}}
	};

	/** 構え。 */
	private final int[][][] WINDUP_PATTERNS = {
			{{-2, -10, -10, -8, 0, -2, -4, 2, 5, 6, 3},
					{12, 5, -8, 2, 4, -7, -8, 2, -10, 3, 13}},
			{{-2, -8, -9, -7, 0, -2, -4, 2, 3, 5, 3},
					{12, 4, -6, 2, 4, -5, -7, 2, -8, 2, 13}},
			{{-2, -10, -10, -8, 0, -2, -4, 2, 5, 6, 3},
					{12, 5, -8, 2, 4, -7, -8, 2, -10, 3, 13}}
	};

	/** 投げる局面のポーズ。 */
	private final int[][][] THROW_PATTERNS = {
			{{-7, -9, -10, -8, -1, -1, -1, 7, 9, 5, 6},
					{15, 8, -9, -1, 5, -5, -7, -1, -10, 7, 16}},
			{{-11, -6, -13, -6, -1, 1, 2, 11, 15, 5, 11},
					{19, 11, -19, -9, 5, -6, -8, -10, -20, 10, 19}}
	};

	/** 投げる前の構え。 */
	private final int[][][] SPIN_PATTERNS = {
			{{-11, -6, -13, -6, -1, 1, 2, 11, 15, 5, 11},
					{19, 11, -19, -9, 5, -6, -8, -10, -20, 10, 19}},
			{{-11, -7, -10, -6, -1, 2, 4, 13, 17, 5, 11},
					{19, 11, -22, -11, 5, -6, -9, -11, -21, 11, 19}},
			{{-11, -6, -13, -6, -1, 1, 2, 11, 15, 5, 11},
					{19, 11, -19, -9, 5, -6, -8, -10, -20, 10, 19}}
	};

	/** 石を振り回す姿勢。 */
	private final int[][] RECOVER_PATTERN = {
			{-10, -9, 26, 1, 0, 1, -1, -8, -18, 9, 11},
			{20, 10, -4, -4, 4, -4, -9, -4, -4, 11, 20}
	};

	/**
	 * Boulder held in hand, or null before one is made or once it is thrown; while set, it is
	 * moved to the hand on each update instead of flying.
	 */
	private BoulderOrbit heavyWeapon;
	/**
	 * Current swing angle in radians for state 13, starting at 0, or at π when flipped.
	 */
	private double swingAngle;
	/**
	 * Frames spent winding up before an attack fires: 60, or 80 on difficulty 0 and 40 on
	 * difficulty 2; state 12 waits twice this.
	 */
	private int retreatRange;
	/**
	 * Frames of the closing wait before onStageEnd: 140, or 160 on difficulty 0 and 110 on
	 * difficulty 2.
	 */
	private int guardRange;

	/**
	 * Difficulty replaces shotSpeed and both ranges outright and moves throwTime and spinTime by
	 * 20, so 110 and 170 become 90 and 150 on difficulty 0.
	 */
	public VikingBoss(double pX, double pY, boolean pReverse) {
		super(pX, pY, 103,
				AppContext2.getMainScene().getString("character14"),
				24, 0, pReverse);
		canDamage = true;
		faceTarget = true;
		canFall = true;
		faceLeft = false;
		autoAdvance = true;
		setScale2(2.4);
		defaultScale = 15;
		setScale(1.4);
		shotSpeed = 26;
		returnPattern = -11;

		idleTime = 240;
		walkTime = 360;
		windupTime = 60;
		swingTime = 90;
		throwTime = 110;
		spinTime = 170;
		retreatRange = 60;
		guardRange = 140;
		if (difficulty == 0) {
			shotSpeed = 23;
			throwTime -= 20;
			spinTime -= 20;
			retreatRange = 80;
			guardRange = 160;
		} else if (difficulty == 2) {
			shotSpeed = 28;
			throwTime += 20;
			spinTime += 20;
			retreatRange = 40;
			guardRange = 110;
		}

		fillColor = ItemCatalog.plum;
		currentPattern = WALK_PATTERN;
		motionTableF = SWING_PATTERNS[SWING_PATTERNS.length - 1];
		motionTableG = SWING_PATTERNS[SWING_PATTERNS.length - 1];
		setShape(WALK_PATTERN);

		subSprite = new ThumbnailSprite(
				0, 0, ImageManager.getInstance().loadTiles("gem.png", 0, 0, 200, 324)[0][4]);
		// The hat image is enlarged by 1.2 in each dimension and drawn with the boss by adding it
		// to drawables.
		Bitmap2 spark = new Bitmap2("hat_viking.png");
		bodySprite = spark;
		spark.resize(NumberUtil.toInt(spark.getWidth() * 1.2), NumberUtil.toInt(bodySprite.getHeight() * 1.2));
		drawables.add(bodySprite);
	}

	/**
	 * Emergency values are set outright rather than added, and the difficulty shifts are applied
	 * afterwards, so on difficulty 0 throwTime becomes 130 - 20 = 110; when difficulty is neither
	 * 0 nor 2, retreatRange is left unchanged.
	 */
	@Override
	protected void showEmergency() {
		super.showEmergency();
		idleTime = 200;
		walkTime = 300;
		windupTime = 50;
		swingTime = 70;
		throwTime = 130;
		spinTime = 190;
		shotSpeed = 29;
		guardRange = 120;
		if (difficulty == 0) {
			shotSpeed = 25;
			throwTime -= 20;
			spinTime -= 20;
			retreatRange = 60;
			guardRange = 140;
		} else if (difficulty == 2) {
			shotSpeed = 31;
			throwTime += 20;
			spinTime += 20;
			retreatRange = 30;
			guardRange = 90;
		}
	}

	/**
	 * From state 0 or 1, nextInt(8) picks: 0 to 2 the heavy throw 11, 3 and 4 the fan 12, 5 the
	 * swing 13, and 6 and 7 the two-sided attack 10. After a heavy throw, a draw of 0 from
	 * nextInt(4), or nextInt(3) after emergency, repeats it. If nothing was picked, a draw of 0
	 * from nextInt(6), or nextInt(4), chooses state 1.
	 */
	@Override
	public void onStageEnd() {
		int lNext = 0;
		PrefStore lAc = AppContext2.getRandom();
		switch (state) {
		case 0:
		case 1:
			int lRand = lAc.nextInt(8);
			if (lRand < 3) {
				// 重い石を投げる
				lNext = 11;
			} else if (lRand < 5) {
				// 石を扇状に飛ばす
				lNext = 12;
			} else if (lRand < 6) {
				// 振り回し
				lNext = 13;
			} else {
				// 両側に攻撃
				lNext = 10;
			}
			break;
		case 11: // 重い石を投げる
			// 続けてもう一度投げることがある
			if (lAc.nextInt(emergencyStarted ? 3 : 4) == 0) {
				lNext = 11;
			}
			break;
		case 10: // 両側に攻撃
		case 12:	// 飛ばす
		case 13:	// 振り回し
		default:
			break;
		}
		if ((lNext == 0) && (lAc.nextInt(emergencyStarted ? 4: 6) == 0)) {
			lNext = 1;
		}
		setState(lNext);
	}

	@Override
	protected void onUpdateHook() {
		switch (state) {
		case 0:
			break;
		case 10: // 両側に攻撃
			// Phase 0 cycles WINDUP_PATTERNS until retreatRange frames pass; at elapsed 2 of phase
			// 1, two Glow effects appear 200 units to the left and right of the boss.
			if (phase == 0) {
				moveAlongPathWrap(WINDUP_PATTERNS, age, 3, true);
				if (retreatRange < elapsed) {
					setPhase(1);
				}
			} else if (phase == 1) {
				moveAlongPath(THROW_PATTERNS, age, 2);
				if (MathUtil.isEqual(elapsed, 2)) {
					Sound.addEffect(new Glow(drawX + 200, drawY, 1));
					Sound.addEffect(new Glow(drawX - 200, drawY, 1));
					Sound.queueSoundRemoval("fire"); 
				} else if (guardRange < elapsed) {
					onStageEnd();
				}
			}
			break;
		case 11: // 重い石を投げる
			if (phase == 0) {
				moveAlongPathWrap(SPIN_PATTERNS, age, 3, true);
				if (retreatRange < elapsed) {
					setPhase(1);
				}
			} else if (phase == 1) {
				// Each 28-frame cycle of phase 1 replays SWING_PATTERNS from lAge. At lAge 1 a
				// stopped boulder is created at the hand, and at lAge 6 it is launched at the
				// player with a random offset from nextPlusMinus(10) turned into radians.
				setSubVisible(false);
				double lDelta = 28;
				double lAge = wrapMod(elapsed, lDelta);
				moveAlongPath(SWING_PATTERNS, NumberUtil.toInt(lAge), 4);
				if (MathUtil.isEqual(lAge, 1)) {
					// 重い石を持つ
					heavyWeapon = new BoulderOrbit(
							getPoint2X(), getPoint2Y(), 0, 0, false, rank, this);
					heavyWeapon.setStopped(true);
					addChild(heavyWeapon);
				} else if (MathUtil.isEqual(lAge, 6)) {
					// 発射！
					if (heavyWeapon != null) {
						setSubVisible(true);
						updateAimAngle();
						double lDegNoise = AppContext2.getRandom().nextPlusMinus(10) * (Math.PI / 180);
						aimAngle += lDegNoise;
						heavyWeapon.setSpeed(aimAngle, shotSpeed);
						heavyWeapon = null;
						Sound.queueSoundRemoval("heavy_swing");
					}
					// lRep counts which cycle just threw: throws happen at elapsed 6, 34, 62, 90
					// and 118, giving lRep 1 to 5, so the normal attack ends after five throws and
					// the emergency one after seven, with the last swing pose held.
					int lRep = NumberUtil.toInt(elapsed / lDelta) + 1;
					if (emergencyStarted) {
						if (lRep == 7) {
							setShape(SWING_PATTERNS[SWING_PATTERNS.length - 1]);
							setPhase(2);
						}
					} else {
						if (lRep == 5) {
							setShape(SWING_PATTERNS[SWING_PATTERNS.length - 1]);
							setPhase(2);
						}
					}
				}

				// A held boulder follows the hand on every update, covering the frames between
				// lAge 1 and 6.
				if (heavyWeapon != null) {
					heavyWeapon.setPosition(getPoint2X(), getPoint2Y());
				}
			} else if (phase == 2) {
				if (guardRange < elapsed) {
					onStageEnd();
				}
			}
			break;
		case 12:	// 飛ばす
			if (phase == 0) {
				moveAlongPathWrap(SPIN_PATTERNS, age, 3, true);
				if (retreatRange * 2 < elapsed) {
					setPhase(1);
				}
			} else if (phase == 1) {
				// The fan fires once, at elapsed 4 of phase 1; the rest of the phase only waits
				// for guardRange.
				moveAlongPath(THROW_PATTERNS, age, 4);
				if (MathUtil.isEqual(elapsed, 4)) {
					int lNum = 5;
					double lDegInterval = Math.PI / 6;
					if (drawY <= -500) {
						lDegInterval = Math.PI / 5;
					}
					// The first angle is -π/2 minus two intervals, since 5 / 2 is 2 in integer
					// division. With π/6 the five boulders go at -150, -120, -90, -60 and -30
					// degrees; with drawY at or below -500, the π/5 interval widens this to -162
					// through -18.
					double lDeg = -Math.PI / 2 - NumberUtil.toInt(lNum / 2) * lDegInterval;
					for (int i = lNum - 1; i >= 0; --i) {
						GameSprite lShip = new BoulderOrbit(
								drawX, drawY, lDeg, shotSpeed, false, rank, this);
						// Each boulder is moved one step along its own speed before it is added,
						// so it starts away from the boss's centre.
						lShip.setPosition(
								lShip.getDrawX() + lShip.getSpeedX(),
								lShip.getDrawY() + lShip.getSpeedY());
						addChild(lShip);
						lDeg += lDegInterval;
					}
					Sound.queueSoundRemoval("rocket");
				} else if (guardRange < elapsed) {
					onStageEnd();
				}
			}
			break;
		case 13:	// 振り回し
			if (phase == 0) {
				setShape(WINDUP_PATTERNS[0]);
				if (retreatRange < elapsed) {
					// The swung boulder is built with true as its fifth argument, given a life of
					// 10000, and added through Sound.addEffect rather than addChild.
					heavyWeapon = new BoulderOrbit(
							getPoint2X(), getPoint2Y(), 0, 0, true, rank, this);
					heavyWeapon.setLife(10000);
					Sound.addEffect(heavyWeapon);
					swingAngle = flipped ? Math.PI : 0;
					setPhase(1);
					Sound.queueSoundKey("heavy_swing", true);
				}
			} else if (phase == 1) {
				// 重い石を振り回す
				setSubVisible(false);
				// The swing stops without a throw if the boulder is gone or its life has reached
				// 0.
				if (heavyWeapon == null || heavyWeapon.getLife() == 0) {
					Sound.queueSoundRelease("heavy_swing");
					setPhase(2);
					break;
				}
				// swingAngle turns by divideByMode(0.7) on each update, in the direction set by
				// flipped; lAngle is the same angle mirrored for a flipped boss and is used for
				// the arm pose.
				swingAngle += (flipped ? 1 : -1) * divideByMode(0.7);
				setShape(RECOVER_PATTERN);
				double lAngle = swingAngle;
				if (flipped) {
					lAngle = Math.PI - lAngle;
				}
				// Radius of the boulder's circle: the horizontal distance from point 5 to the hand
				// plus half the boulder width.
				double lDist = MathUtil.abs(getPoint2X() - getPointX(5))
						+ heavyWeapon.getWidth() / 2;
				double lSin = MathUtil.sin(lAngle);
				// Point 2 is rotated about point 5 by lAngle with the usual rotation, x' = cx +
				// dx·cos − dy·sin and y' = cy + dx·sin + dy·cos.
				double lCos = MathUtil.cos(lAngle);
				// 腕の先を肩を中心に回転させる
				int nx = shapePoints[0][5] + NumberUtil.toInt(
						(shapePoints[0][2] - shapePoints[0][5]) * lCos -
						(shapePoints[1][2] - shapePoints[1][5]) * lSin);
				int ny = shapePoints[1][5] + NumberUtil.toInt(
						(shapePoints[0][2] - shapePoints[0][5]) * lSin +
						(shapePoints[1][2] - shapePoints[1][5]) * lCos);
				// Both coordinates are written only after both are computed, because ny reads the
				// old shapePoints[0][2].
				shapePoints[0][2] = nx;
				shapePoints[1][2] = ny;
				heavyWeapon.setPosition(
						getPointX(5) + lDist * MathUtil.cos(swingAngle),
						getPointY(5) + lDist * MathUtil.sin(swingAngle));
				// 角度を見て発射可能か判定
				if (200 < elapsed) {
					setSubVisible(true);
					updateAimAngle();
					while (lAngle < -Math.PI / 2) {
						lAngle += Math.PI * 2;
					}
					while (lAngle > Math.PI / 2) {
						lAngle-= Math.PI * 2;
					}
					if (MathUtil.abs(lAngle - aimAngle) < Math.PI / 6) {
						heavyWeapon.setSpeed(aimAngle, shotSpeed);
						heavyWeapon = null;
						Sound.queueSoundRelease("heavy_swing");
						setPhase(2);
					}
				}
			} else if (phase == 2) {
				if (guardRange < elapsed) {
					onStageEnd();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPhaseSwitch(int pState) {
		// A boulder still held when the phase changes is destroyed, and the "heavy_swing" key is
		// released on every call.
		if (heavyWeapon != null) {
			heavyWeapon.destroy();
			heavyWeapon = null;
		}
		Sound.queueSoundRelease("heavy_swing");
		switch (pState) {
		case 10:
		case 11:
		case 12: // 飛ばす
			recoil = 0;
			setSpeedXY(0, 0);
			break;
		case 13: // 振り回し
			recoil = 0;
			setSpeedXY(0, 0);
			setShape(SWING_PATTERNS[0]);
			break;
		default:
			// States outside 10 to 13 return here, so only the attacks queue the "set" sound.
			return;
		}
		Sound.queueSoundRemoval("set");
	}

	/**
	 * Default bullet: one boulder with false as its fifth argument, sent at aimAngle and
	 * shotSpeed.
	 */
	@Override
	protected void fireBullet(double pX, double pY) {
		BoulderOrbit lStone = new BoulderOrbit(
				pX, pY, aimAngle, shotSpeed, false, rank, this);
		addChild(lStone);
		Sound.queueSoundRemoval("heavy_swing");
	}
}
