/*
 * Runs a boss that picks one of three attacks in onStageEnd: state 10 fires three spread volleys,
 * state 11 leaves and re-enters the screen and then fires once, and state 12 adds two FadingTile
 * copies that fire alongside it. After an attack it goes back to state 0 or 1. onPhaseSwitch
 * prepares the chosen state by stopping movement and setting a pose. onUpdateHook then steps
 * through its phases each update by comparing elapsed with frame thresholds, until the last phase
 * calls onStageEnd again. Timings are set in the constructor, shifted by difficulty and reset by
 * showEmergency; the minions list is filled in onPhaseSwitch, driven in onUpdateHook and emptied
 * by takeDamage.
 */
package app.boss;

import app.enemy.Game;
import app.enemy.Sound;
import app.item.ThumbnailSprite;
import app.shot.TissueCannonShot;
import app.stage.ItemCatalog;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;

/**
 * UFOボス。
 */
public class UfoBoss extends BossBase {
	private int hoverAngle;
	/** 基本姿勢。 */
	private final int[][] WALK_PATTERN = {
			{-12, -2, -13,  -6, -4, 2, -1, 13,  5,  6, 12},
			{20, 15,  7, -2,  7, -3, -7, -6, -18, 12, 20}
	};

	/**
	 * Idle pose, two rows of eleven values like the other poses; the constructor assigns it to
	 * both motionTableF and motionTableG.
	 */
	private final int[][] IDLE_PATTERN = {
			{13, 2, -4,  5, -5, -9, -13, -2,  8, -11, -3},
			{-2, 10, 6, -1,  6, -3,  -6,  1, -3,  13, 21}
	};

	/** 構え。 */
	private final int[][][] SHOOT_PATTERNS = {
			{{-3, -2, -1, -5, 0, 0, -1, 4, -1, 1, 2},
					{20, 12, -1, 3, 3, -9, -11, 3, -3, 12, 20}},
			{{-3, -2, -1, -5, 0, 0, -1, 4, -1, 1, 2},
					{20, 12, -2, 3, 3, -9, -11, 3, 2 , 12, 20}},
			{{-3, -2, -1, -5, 0, 0, -1, 4, -1, 1, 2},
					{20, 12, -1, 3, 3, -9, -11, 3, -3, 12, 20}}
	};

	/** 発射動作。 */
	private final int[][][] SWEEP_PATTERNS = {
			{{ 5,  6, 9, 6, 4,  5,  4,  8,  9, 10, 9},
					{20, 8, -6, 4, 2, -9, -12, 0, -6,  1, 11}},
			{{ 5,  6, 10,  3, 1,  6,  6, 12, 11,  9, 18},
					{20, 10, 5, 1, 4, -8, -11, 1, -8,  8, 12}},
			{{ 5,  6,  4, -5, -5,  3,  0,  5, 13, -1, -12},
					{20, 11, 9, 0, 6, -4, -7, 1,  5, 14, 20}},
			{{ 10,  1, -13, -4, 0, -9, -10,  0, 2, -9, -15},
					{20, 16, 2, 6, 6, -3, -8, -11, -22, 10, 20}},
			{{ 10, -1, -4, 5, -5, -9, -13, -21, -31, -12, -15},
					{20, 16, 6, -1, 6, -3, -6, -8, -5, 10, 20}},
			{{ 12, 1, -17,  -9, -10, -19, -23, -26, -13, -16, -15},
					{5, 9, 2, -1,  3, -4, -4, 4, 9, 11, 20}}
	};
	/**
	 * Frames state 10 holds its opening pose before firing, compared with elapsed: 60, or 80 on
	 * difficulty 0 and 40 on difficulty 2.
	 */
	private double retreatRange;
	/**
	 * Frames every attack waits in its last phase before onStageEnd chooses again: 90, or 110 on
	 * difficulty 0 and 70 on difficulty 2.
	 */
	private double guardRange;

	/** 発射動作の後に待つコマ数。 */
	private int shotCount;

	/** 発射動作の1コマの長さ。 */
	private int shotSpacing;
	
	/** 分身のリスト。 */
	private SyncList minions;


	/**
	 * Sets base timings and then shifts them by difficulty: on 0, throwTime and spinTime drop by
	 * 20 and both ranges grow by 20, so 130 becomes 110 and 60 becomes 80; on 2 the shifts are
	 * reversed.
	 */
	public UfoBoss(double pX, double pY, boolean pReverse) {
		super(pX, pY, 120,
				AppContext2.getMainScene().getString("character46"),
				22, 0, pReverse);
		canDamage = true;
		faceTarget = true;
		canFall = false;
		setScale2(1.8);
		defaultScale = 19;
		shotSpeed = 22;
		hoverAngle = 90;

		idleTime = 140;
		walkTime = 250;
		windupTime = 30;
		swingTime = 70;
		throwTime = 130;
		spinTime = 190;
		retreatRange = 60;
		guardRange = 90;
		shotCount = 5;
		shotSpacing = 7;
		targetPattern = 0;
		if (difficulty == 0) {
			throwTime -= 20;
			spinTime -= 20;
			retreatRange += 20;
			guardRange += 20;
		} else if (difficulty == 2) {
			throwTime += 20;
			spinTime += 20;
			retreatRange -= 20;
			guardRange -= 20;
		}

		fillColor = ItemCatalog.blue;
		currentPattern = WALK_PATTERN;
		motionTableG = motionTableF = IDLE_PATTERN;
		motionTableB = motionTableH = motionTableC;
		setShape(WALK_PATTERN);

		// The sub sprite is tile [0][1] of gem2.png scaled by 2; the attack code hides it while
		// winding up and shows it at the moment of firing.
		subSprite = new ThumbnailSprite(
				0, 0, ImageManager.getInstance().loadTiles("gem2.png", 0, 0, 200, 324)[0][1].scale(2.0));
		// Starts empty; only state 12 fills it.
		minions = new SyncList();
	}

	/**
	 * Creates one TissueCannonShot from the given point at angle pDeg in radians, plus an optional
	 * random offset. pDegNoiseB is passed to nextPlusMinus, and the result is multiplied by π/180
	 * to turn degrees into radians.
	 */
	private void fireShot(
			double pX, double pY, double pDeg, int pDegNoiseB, double pHomingIndex) {
		if (0 < pDegNoiseB) {
			double lDegNoise = AppContext2.getRandom().nextPlusMinus(pDegNoiseB) * (Math.PI / 180);
			pDeg += lDegNoise;
		}
		TissueCannonShot lShip = new TissueCannonShot(
				pX, pY, pDeg, shotSpeed, rank, this);
		// While emergencyStarted is true, each new shot is marked with markFired before it is
		// added.
		if (emergencyStarted) {
			lShip.markFired();
		}
		addChild(lShip);
		// The sound key depends on the created shot: "long_fire" when isAimed() is true, otherwise
		// "wind".
		Sound.queueSoundRemoval(lShip.isAimed() ? "long_fire" : "wind");
	}

	/**
	 * Retunes for the second half: fixed idle and walk times, throwTime and spinTime each 20 above
	 * their current values (130 on normal becomes 150), ranges reset to 50 and 80 before the
	 * difficulty shift, targetPattern 1, and shots 2 faster.
	 */
	@Override
	protected void showEmergency() {
		super.showEmergency();
		idleTime = 120;
		walkTime = 230;
		throwTime = throwTime + 20;
		spinTime = spinTime + 20;
		retreatRange = 50;
		guardRange = 80;
		targetPattern = 1;
		shotSpeed += 2;
		if (difficulty == 0) {
			retreatRange = 50 + 20;
			guardRange = 80 + 20;
		} else if (difficulty == 2) {
			// With shotCount 3, a volley phase ends after 7 * (6 + 3) = 63 frames instead of 77.
			shotCount = 3; // 発射後の待ちを短縮
			retreatRange = 50 - 20;
			guardRange = 80 - 20;
		}
	}

	/**
	 * From state 0 or 1 it draws nextInt(7): 0 to 2 give the barrage 10, 3 and 4 the glide 11, and
	 * 5 and 6 the split 12. From any other state lNext stays 0, and a draw of 0 from nextInt(7),
	 * or nextInt(3) after emergencyStarted, then switches it to 1 before setState.
	 */
	@Override
	public void onStageEnd() {
		int lNext = 0;
		switch (state) {
		case 0:
		case 1:
			int lRand = AppContext2.getRandom().nextInt(7);
			if (lRand < 3) {
				lNext = 10; // 弾幕
			} else if (lRand < 5) {
				lNext = 11;	// 滑空
			} else {
				// 分裂
				lNext = 12;
			}
			break;
		case 10: // 弾幕
		case 11: // 滑空
		case 12:	// 分裂
		default:
			break;
		}
		if ((lNext == 0) && (AppContext2.getRandom().nextInt(emergencyStarted ? 3: 7) == 0)) {
			lNext = 1;
		}
		setState(lNext);
	}

	/**
	 * Per-update driver for the attack states; states 0 and 1 need nothing here. Each attack sets
	 * lEnd in its final phase, so onStageEnd runs once, after the switch, rather than inside a
	 * branch.
	 */
	@Override
	protected void onUpdateHook() {
		boolean lEnd = false;
		switch (state) {
		case 0:
			break;
		case 1:
			break;
		case 10: // 弾幕
			if (phase == 0) {
				setSubVisible(false);
				moveAlongPathWrap(SHOOT_PATTERNS, age, 4, true);
				// Phase 0 keeps cycling SHOOT_PATTERNS until elapsed passes retreatRange.
				if (retreatRange < elapsed) {
					setPhase(1);
				}
			} else if ((1 <= phase) && (phase <= 3)) {
				// Phases 1 to 3 are three identical volleys. With shotSpacing 7, the shot comes
				// when elapsed equals 7 * 3.5 = 24.5 as converted by NumberUtil.toInt, and the sub
				// sprite stays hidden before that moment.
				int lWait = NumberUtil.toInt(shotSpacing * 3.5);
				if (elapsed < lWait) {
					setSubVisible(false);
				}
				moveAlongPath(SWEEP_PATTERNS, age, shotSpacing);
				if (MathUtil.isEqual(elapsed, lWait)) {
					// 発射
					setSubVisible(true);
					updateAimAngle();
					double lCx = getCenterX();
					double lCy = getCenterY();
					fireShot(lCx, lCy, aimAngle, 20, 0.2);
					// The three shots form a fan: straight at the player and π/6 (30 degrees) to
					// each side, each with its own random offset of 20.
					fireShot(lCx, lCy, aimAngle + Math.PI / 6, 20, 0.2);
					fireShot(lCx, lCy, aimAngle - Math.PI / 6, 20, 0.2);
				}
				// A volley phase lasts shotSpacing * (SWEEP_PATTERNS.length + shotCount) frames, 7
				// * (6 + 5) = 77 by default, so the six sweep poses play out and shotCount more
				// spacings follow; phase 4 is the closing wait.
				if (shotSpacing * (SWEEP_PATTERNS.length + shotCount) < elapsed) {
					setPhase(phase + 1);
				}
			} else if (phase == 4) {
				if (guardRange < elapsed) {
					lEnd = true;
				}
			}
			break;
		case 11: // 滑空
			// Phase 0 runs moveOffScreen(false) and phase 1 runs moveOffScreen(true), each until
			// it returns true; disabled, which onPhaseSwitch sets, is cleared only when the second
			// one finishes.
			if (phase == 0) {
				if (moveOffScreen(false)) {
					setPhase(1);
				}
			} else if (phase == 1) {
				if (moveOffScreen(true)) {
					disabled = false;
					setPhase(2);
				}
			} else if (phase == 2) {
				int lWait = NumberUtil.toInt(shotSpacing * 3.5);
				if (elapsed < lWait) {
					setSubVisible(false);
				}
				moveAlongPath(SWEEP_PATTERNS, age, shotSpacing);
				if (MathUtil.isEqual(elapsed, lWait)) {
					// 発射
					setSubVisible(true);
					updateAimAngle();
					// A single aimed shot with a wider random offset of 40.
					fireShot(getCenterX(), getCenterY(), aimAngle, 40, 0);
				}
				if (shotSpacing * (SWEEP_PATTERNS.length + shotCount) < elapsed) {
					setPhase(3);
				}
			} else if (phase == 3) {
				if (guardRange < elapsed) {
					lEnd = true;
				}
			}
			break;
		case 12:	// 分裂
			// Phase 0 holds the first SHOOT_PATTERNS pose for 70 frames and then sets every minion
			// to state 1 together.
			if (phase == 0) {
				setShape(SHOOT_PATTERNS[0]);
				if (70 < elapsed) {
					// The casts rely on onPhaseSwitch adding only FadingTile objects to minions.
					for (int i = minions.size() - 1; i >= 0; --i) {
						FadingTile lTile = (FadingTile)minions.get(i);
						lTile.setState(1);
					}
					setPhase(1);
				}
			} else if (phase == 1) {
				int lWait = NumberUtil.toInt(shotSpacing * 3.5);
				if (elapsed < lWait) {
					setSubVisible(false);
					// Before the shot the minions copy the boss's flipped flag on each update, and
					// again at the shot, so their facing matches the boss.
					for (int i = minions.size() - 1; i >= 0; --i) {
						ShapeSprite lS2 = (FadingTile)minions.get(i);
						lS2.setFlipped(flipped);
					}
				}
				moveAlongPath(SWEEP_PATTERNS, age, shotSpacing);
				if (MathUtil.isEqual(elapsed, lWait)) {
					// 発射
					setSubVisible(true);
					for (int i = minions.size() - 1; i >= 0; --i) {
						ShapeSprite lS2 = (FadingTile)minions.get(i);
						lS2.setFlipped(flipped);
					}
					updateAimAngle();
					double lCx = getCenterX();
					double lCy = getCenterY();
					fireShot(lCx, lCy, aimAngle, 40, 0);
					// After the boss's own shot, each minion fires from its getPoint2 position
					// straight at the target; only the minion at index 0 adds a random offset of
					// 20.
					for (int i = minions.size() - 1; i >= 0; --i) {
						ShapeSprite lS2 = (FadingTile)minions.get(i);
						double lX = lS2.getPoint2X();
						double lY = lS2.getPoint2Y();
						fireShot(lX, lY, MathUtil.angle(lX, lY, getTargetX(), getTargetY()), (i == 0) ? 20 : 0, 0);
					}
				}
				// At the same 77-frame end as the barrage, the minions are told to die and the
				// closing wait begins.
				if (shotSpacing * (SWEEP_PATTERNS.length + shotCount) < elapsed) {
					for (int i = minions.size() - 1; i >= 0; --i) {
						FadingTile lTile = (FadingTile)minions.get(i);
						lTile.die();
					}
					setPhase(2);
				}
			} else if (phase == 2) {
				if (guardRange < elapsed) {
					lEnd = true;
				}
			}
			break;
		default:
			break;
		}
		if (lEnd) {
			onStageEnd();
		}
	}

	/**
	 * aimAngle is the angle from the boss's centre to the player's draw position, as computed by
	 * MathUtil.angle.
	 */
	@Override
	protected void updateAimAngle() {
		GameSprite lS = Game.getPlayer();
		aimAngle = MathUtil.angle(getCenterX(), getCenterY(), lS.getDrawX(), lS.getDrawY());
	}

	/**
	 * pState uses the same codes as state. Every attack starts by clearing recoil and speed; glide
	 * also disables the boss until phase 1 of onUpdateHook enables it again.
	 */
	@Override
	protected void onPhaseSwitch(int pState) {
		switch (pState) {
		case 10: // 弾幕
			recoil = 0;
			setSpeedXY(0, 0);
			break;
		case 11: // 滑空
			recoil = 0;
			setSpeedXY(0, 0);
			disabled = true;
			setShape(SWEEP_PATTERNS[0]);
			Sound.queueSoundRemoval("ufo");
			break;
		case 12:	// 分裂
			recoil = 0;
			setSpeedXY(0, 0);
			setShape(SHOOT_PATTERNS[0]);
			Sound.queueSoundRemoval("ufo");
			// Minions left from an earlier split are dropped before two new ones are made with a
			// third argument of 1.8 + i * 0.1 (1.9 and 2.0), sharing the boss's position, poses,
			// spacing, colour and facing.
			minions.clear();
			for (int i = 1; i <= 2; ++i) {
				FadingTile lTile = new FadingTile(
						drawX, drawY, 1.8 + i * 0.1,
						SHOOT_PATTERNS[0], SWEEP_PATTERNS, shotSpacing, fillColor);
				lTile.setFlipped(flipped);
				minions.add(lTile);
				Sound.addEffect(lTile);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * After the base handling, any hit ends the split: each minion is set to motionTableH and told
	 * to die, and the list is then emptied so later loops find no minions.
	 */
	@Override
	public void takeDamage(int pDamage, GameSprite pOpponent) {
		super.takeDamage(pDamage, pOpponent);
		for (int i = minions.size() - 1; i >= 0; --i) {
			FadingTile lTile = (FadingTile)minions.get(i);
			lTile.setShape(motionTableH);
			lTile.die();
		}
		minions.clear();
	}

	/**
	 * Default bullet: one shot at the current aimAngle with a random offset of 30.
	 */
	@Override
	protected void fireBullet(double pX, double pY) {
		fireShot(pX, pY, aimAngle, 30, 0);
	}
}
