/*
 * Runs the shared logic of every boss as a state machine on `state`. Negative states are staged
 * sequences: -11 pulses the body's size, -12 flickers between two positions, and -10 refills life
 * or hands control on. States 0 and 1 are dash attacks, 2 fades out, moves and fades back in, and
 * 100 holds a fixed pose. onUpdateStart dispatches each frame, onStateChangeHook launches attacks
 * before the subclass's onPhaseSwitch, and the abstract onStageEnd picks the next state. The class
 * also draws the energy panel, speech bubble, red eyes and rotated body bitmap, scales mine
 * damage, and runs the post-defeat fade that isDefeatReady and getProgress report.
 */
package app.boss;

import app.effect.ColorBurst;
import app.enemy.MineEnemy;
import app.item.ThumbnailSprite;
import app.mine.board.Player;
import app.shot.WolfShot;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.Point2;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.shot.AbstractMine;

/**
 * ボスの基底。 エネルギーバーの表示とエスケープや爆発などの処理がメイン
 * 
 */
public abstract class BossBase extends MineEnemy {
	/**
	 * True while drawBody shows the speech bubble; setFukidashi sets it, and startExit, startDying
	 * and startLeaving clear it.
	 */
	private boolean showFukidashi;
	/**
	 * Counts the frames the bubble has been drawn while the stage is not paused; it drives the
	 * bubble's bobbing and setFukidashi resets it to 0.
	 */
	private int fukidashiTimer;
	/**
	 * Five poses of two rows of eleven values each; the constructor makes this shapeB, which
	 * updateAnimation passes to setShapeWrap with the animPhase index while the boss moves fast
	 * sideways.
	 */
	protected int attackTable[][][] = { { { 5, -10, -12, -7, -3, -17, -21, -19, -27, -4, 11 }, { 20, 12, 8, 5, 2, 0,
			0, 11, 15, 11, 8 } }, { { 11, 1, -14, -7, -5, -17, -21, -19, -26, -14, 2 }, { 20, 11, 8, 4, 5, 3, 2, 10,
					13, 10, 9 } }, { { 11, -4, -12, -7, -3, -17, -21, -19, -27, -10, 5 }, { 8, 11, 8, 5, 2, 0, 0, 11,
							15, 12, 20 } }, { { 2, -14, -14, -7, -5, -17, -21, -19, -26, 1, 11 }, { 9, 10, 8, 4, 5,
									3, 2, 10, 13, 11, 20 } }, { { 5, -10, -12, -7, -3, -17, -21, -19, -27, -4, 11 },
											{ 20, 12, 8, 5, 2, 0, 0, 11, 15, 11, 8 } } };
	/**
	 * Becomes shapeA, the pose for an aligned boss whose horizontal speed is below aimThreshold.
	 */
	protected int motionTableA[][] = { { -13, -6, -4, 6, 3, -4, -6, -7, -13, 1, 11 },
			{ 20, 12, 9, 4, 8, 3, 0, 11, 12, 15, 20 } };
	/**
	 * Used by updateAnimation while isAnimating() is true, and set when state 100 is entered.
	 */
	protected int motionTableB[][] = { { -9, 0, 3, 1, -3, -4, -2, 6, 5, 8, 12 },
			{ 20, 14, -6, 2, 7, -3, -6, 2, -7, 11, 20 } };
	protected int motionTableC[][] = { { -8, 0, -23, -18, -3, -6, -10, 3, -4, 8, 14 },
			{ 20, 14, -12, -3, 7, -4, -7, -12, -20, 5, 10 } };
	/**
	 * Two poses; they become shapeC and are fed to moveAlongPath while the boss is not aligned and
	 * moving up (speedY < 0).
	 */
	protected int motionTableD[][][] = { { { 0, -9, -3, 6, 2, -3, -7, -7, -15, -1, 2 }, { 17, 13, 9, 6, 10, 2, 1, 10,
			11, 14, 20 } }, { { 1, -9, -3, 4, 1, -3, -6, -4, -9, 5, 13 }, { 6, -1, 1, -6, -1, -10, -12, 0, 6, 7, 18 } },

	};
	/**
	 * Becomes shapeD, the pose for a boss that is not aligned and is falling or level (speedY >=
	 * 0).
	 */
	protected int motionTableE[][] = { { 3, -8, -5, 3, 0, -7, -11, -10, -16, 2, 12 },
			{ 4, 7, -1, -5, -1, -7, -8, 2, 4, 9, 14 } };
	/**
	 * Set after a state-1 dash stops when the boss is not aligned; motionTableG is used instead
	 * when it is.
	 */
	protected int motionTableF[][] = { { 3, -5, 4, -7, 1, -2, -3, 8, 16, 0, 6 },
			{ 12, 8, -12, -13, 1, -7, -10, -14, -12, 9, 17 } };
	protected int motionTableG[][] = { { -10, -6, 4, -7, 0, -2, -3, 8, 16, 0, 8 },
			{ 20, 9, -9, -10, 3, -6, -9, -11, -9, 12, 20 } };
	/**
	 * Airborne pose, chosen by onStart and by onUpdate while speedY is nonzero.
	 */
	protected int motionTableH[][] = { { 15, 14, -14, -13, 9, -8, -13, -10, -10, 18, 21 },
			{ 19, 10, 15, 8, 1, -2, -1, 9, 15, 7, 17 } };
	/**
	 * Grounded pose while moving; motionTableJ is the grounded pose at rest, also forced by
	 * enterStaticPhase.
	 */
	protected int motionTableI[][] = { { 23, 13, 7, -2, 5, -8, -12, -2, 9, 14, 25 },
			{ 16, 16, 13, 16, 20, 20, 21, 22, 23, 13, 11 } };
	protected int motionTableJ[][] = { { -25, -19, -9, 2, -5, 8, 13, 2, -10, -13, -20 },
			{ 20, 17, 23, 22, 20, 20, 19, 19, 19, 16, 20 } };
	/**
	 * Sprite startLeaving activates at the boss's position; updateDamageFlash moves and fades it,
	 * and its opacity reaching 0 is part of isDefeatReady.
	 */
	protected ThumbnailSprite subSprite;
	/**
	 * Extra bitmap that drawShadow draws rotated over the body; setSprite swaps it in the
	 * drawables list, and state -11 rescales its offset.
	 */
	protected Bitmap2 bodySprite;
	/**
	 * forceFinish sets it while it fast-forwards updates, so playSound stays quiet during that
	 * loop.
	 */
	protected boolean silent; //サウンドを鳴らさないときはtrue
	/**
	 * Set once by showEmergency; takeDamage checks it so the alert runs only once, and launch
	 * stretches the redirect interval of attack 1 while it is set.
	 */
	protected boolean emergencyStarted;
	/**
	 * The energy bar uses these colours in turn, one colour per block of rowSize * 2 cells.
	 */
	private  final Color2 warningColors[] = { 
			new Color2(255, 80, 80), 
			new Color2(255, 190, 60),
			new Color2(255, 0, 60) };
	private  final Color2 shadowColor = new Color2(0, 0, 0, 180);
	private  final Font titleFont = new Font(22);
	/**
	 * Spawn position; state -12 alternates the boss between this point and altX/altY every two
	 * frames.
	 */
	protected double startX;
	protected double startY;
	protected String title;
	/**
	 * Advanced mode starts life at 1 so state -10 can refill it, and it gates isTarget and
	 * isMainBoss.
	 */
	protected boolean advanced;
	/**
	 * When true, onUpdate sets a time rag of 1500 at elapsed 0, then 100 on each frame up to
	 * elapsed 70.
	 */
	protected boolean timeRagEnabled;
	/**
	 * drawShadow draws bodySprite only while this is true.
	 */
	protected boolean chargeEnabled;
	/**
	 * When set, onUpdate turns shooting off at elapsed 10, 16, 22 and 28 and on at 13, 19 and 25,
	 * so it toggles every three frames.
	 */
	protected boolean chargeEnabledFlag;
	/**
	 * While true and life is above 0, drawCircle paints two red eyes; state -11 turns it on and
	 * off.
	 */
	protected boolean flashing;
	protected boolean shooting;
	/**
	 * Stops onUpdate from choosing the airborne, moving or resting pose by itself.
	 */
	protected boolean fixedMotion;
	/**
	 * Together with facingRight and whether life is 0, selects the rotation angle drawShadow uses.
	 */
	protected boolean faceLeft;
	protected boolean exiting;
	protected boolean dying;
	/**
	 * State entered when -10 finishes or forceFinish runs; -1 means onStageEnd chooses instead.
	 */
	protected int nextPattern;
	/**
	 * Energy cells per bar row (20 by default); more life than this uses two rows and a 60-frame
	 * shot interval.
	 */
	protected int rowSize;
	
	/**
	 * Elapsed frame limit of a dash attack; launch draws it from 300..500, and updateAttack calls
	 * onStageEnd once elapsed passes it.
	 */
	protected int targetY;
	/**
	 * Elapsed frame of the next dash redirection in updateAttack.
	 */
	protected double nextTargetX;
	/**
	 * Horizontal speed below which an aligned boss uses shapeA instead of the shapeB cycle.
	 */
	protected double aimThreshold;
	/**
	 * Frame index into the pose tables; it grows by animSpeed each frame and resets when the pose
	 * pattern changes.
	 */
	protected double animPhase;
	protected int previousPattern;
	/**
	 * State returnToStart enters, -10 by default.
	 */
	protected int returnPattern;
	/**
	 * 0 until startExit (kind 0) or startLeaving sets it to 1; after that updateDamageFlash adds
	 * one each frame and times the fades from it.
	 */
	protected int defeatTimer;
	protected double altX;
	protected double altY;
	/**
	 * Passed to nextRange in that order in launch, so with the defaults targetY falls in 300..500.
	 */
	protected int targetYMax;
	protected int targetYMin;
	/**
	 * Frames between dash redirections; launch scales both by 1.5 for attack 1 once the emergency
	 * has begun.
	 */
	protected int nextTargetXMin;
	protected int nextTargetXMax;
	/**
	 * Dash speed in tenths: 80..160 gives a speed of 8.0..16.0.
	 */
	protected int speedMin;
	protected int speedMax;
	/**
	 * Elapsed frame where a state-1 dash stops; the boss fires at stopX - 5, and the value is
	 * pushed later by rushFrames..rushFramesMax each time elapsed reaches it.
	 */
	protected int stopX;
	/**
	 * Also sets the window before stopX in which the dash is halted: rushFrames / 3, capped at 30
	 * and at least 1.
	 */
	protected int rushFrames;
	protected int rushFramesMax;
	/**
	 * Per-frame animPhase step; scaleVelocity divides it by the mode, and resetPosition puts it
	 * back to 1.0.
	 */
	protected double animSpeed;
	/**
	 * Selects the pickTargetPosition strategy: 0 to 3, or any other value for a random spot.
	 */
	protected int targetPattern;
	/**
	 * Offsets (multiplied by scale) that drawShadow applies when placing bodySprite against point
	 * 6.
	 */
	protected int shadowOffsetX;
	protected int shadowOffsetY;
	// Settings and poses that several bosses share (each boss sets its own values).
	protected boolean autoAim, wobbling, idle, jumpEnabled, dashEnabled, guardEnabled, canAct;
	protected boolean bounceOnWall, canBeShot, canDamage, canFall, faceTarget;
	protected int waitMin, waitMax, pauseMin, pauseMax, distanceMin, distanceMax, idleTime, cooldown;
	protected int cooldownLong, cooldownShort, gunWidth, bodyRadius, baseAngle, offsetY;
	protected int fireOffsetX, fireOffsetY, aimOffsetX, aimOffsetY;
	protected int leftBound, rightBound, sweepStart, sweepEnd, startLimit, endLimit;
	protected int rangeA, rangeB, rangeNear, rangeFar, nearRange, farRange, dashRange, shotRange;
	protected int closeRange, longRange, chaseRange, approachNear, approachFar, attackNear, attackFar;
	protected double acceleration;
	protected int hitRange, stepMin, stepMax, hpPhase1, hpPhase2, stepDistance, spinTime, swingTime, throwTime, walkTime, windupTime, targetMinY, targetMaxY, shotRangeMax;
	protected double moveDamping, lerpX, lerpY;
	protected boolean pushable, hitEnabled, runEnabled, hasShadow;
	protected Color2 itemColor, bodyTint;
	/**
	 * currentShape starts out referring to the same array object as shapePoints, not a copy.
	 */
	protected int[][] shape, basePose, currentShape = shapePoints, currentPath, currentPattern, currentPose;
	protected int[][] currentFrames, currentMotion;
	/** Frames since life reached 0; drives getProgress. */
	private int defeatFrames;
	
	/**
	 * Pose slots read by updateAnimation; the constructor points them at baseShape and tables A,
	 * attack, D and E, and a subclass may repoint them.
	 */
	protected int[][] normalShape;
	protected int[][] shapeA;
	protected int[][][] shapeB;
	protected int[][][] shapeC;
	protected int[][] shapeD;
	/**
	 * Scale saved on the first frame of state -11; 0 means not saved yet, and the pulse alternates
	 * between this value / 1.5 and that times 1.4.
	 */
	protected double emergencyY;
	/**
	 * Maps each drawable bitmap to a point holding its width and height, filled on the first frame
	 * of state -11 and used as the base for its offsets.
	 */
	private StringMap positionMap;
	private Bitmap2 fukidashiImage;

	public BossBase(double x, double y, int mineKind, String title, int life, int p4, int p, boolean advancedMode) {
		super(x, y, mineKind, life, p);
		startX = x;
		startY = y;
		this.title = title;
		advanced = advancedMode;
		// In advanced mode life starts at 1; updatePhase in state -10 then raises it toward
		// maxLife one step every three frames.
		if (advancedMode) {
			this.life = 1;
		}
		started2 = true;
		timeRagEnabled = advancedMode;
		disabled = true;
		useFarPoint = true;
		bounceRight = true;
		shrinking = false;
		growing = false;
		showSprite = true;
		chargeEnabled = true;
		faceLeft = true;
		alpha = 0;
		outlineWidth = 1.0F;
		nextPattern = 0;
		rowSize = 20;
		aimThreshold = 8;
		animCycle = 50;
		returnPattern = -10;
		targetYMax = 300;
		targetYMin = 500;
		nextTargetXMin = 30;
		nextTargetXMax = 70;
		speedMin = 80;
		speedMax = 160;
		// Evaluates to 50, the same value launch resets it to.
		stopX = 5 - 10 + 55;
		rushFrames = 50;
		rushFramesMax = 80;
		animSpeed = 1.0;
		shadowOffsetY = 1;
		scaleArray[0] = 0.3;
		scaleArray[1] = 0.2;
		scaleArray[3] = 0.5;
		scaleArray[4] = 0.3;
		scaleArray[10] = 0.3;
		scaleArray[11] = 0.2;
		scaleArray[13] = 0.5;
		scaleArray[14] = 0.3;
		scaleArray[20] = 0.25;
		scaleArray[21] = 0.2;
		scaleArray[23] = 0.3;
		scaleArray[26] = 0.25;

		// Default pose slots; subclasses may replace any of them after this constructor.
		normalShape = baseShape;
		shapeA = motionTableA;
		shapeB = attackTable;
		shapeC = motionTableD;
		shapeD = motionTableE;
		positionMap = new StringMap();
		fukidashiImage = new Bitmap2("fukidashi.png");
		// -1 is negative, so onUpdateStart sends it to updateState; that method does not handle -1
		// and switches to -10 on the first update.
		setState(-1);
	}

	public BossBase(double x, double y, int mineKind, String title, int life, int p4, boolean advancedMode) {
		// Delegates with p set to 0.
		this(x, y, mineKind, title, life, p4, 0, advancedMode);
	}

	public void setFukidashi(boolean showFukidashi) {
		this.showFukidashi = showFukidashi;
		// Restarting the timer makes the bubble's bob begin from its lowest point.
		fukidashiTimer = 0;
	}
	@Override
	protected void drawBody(DrawCanvas g) {
		// The body always draws at life 0 or when not animating; otherwise it blinks, drawn for 10
		// of every 20 frames.
		if ((life == 0) || !isAnimating() || ((age % 20) < 10)) {
			super.drawBody(g);
		} 
		if (showFukidashi) {
			if (!stage.isPaused()) {
				fukidashiTimer++;
			}
			// Lifts the bubble by 0 to 10 pixels: |sin(timer * 0.05)| repeats about every 63
			// frames.
			double t = -NumberUtil.toInt(MathUtil.abs(MathUtil.sin(fukidashiTimer * 0.05)) * 10);
			// Shifts the bubble sideways by its width minus 10, toward the facing side, and
			// mirrors it with facingRight.
			g.drawImage(fukidashiImage, viewX + (facingRight ? 1 : -1) * (fukidashiImage.getWidth() - 10),
					viewY - height / 2 - fukidashiImage.getHeight() + 40 + (int)t, facingRight, false);
		}
		if (subSprite.getActive()) {
			subSprite.renderFrame(g);
		}
	}
	/**
	 * 退場動作をはじめる
	 */
	public void startExit() {
		// Only kind 0 starts the defeat fade timer right away; other kinds just set exiting.
		exiting = true;
		if (mineKind == 0) {
			defeatTimer = 1;
		}
		player.setAvoidRecovery(false); //モンスター避け回復を停止
		showFukidashi = false;
	}
	/**
	 * 死亡動作をはじめる
	 */
	public void startDying() {
		dying = true;
		player.setAvoidRecovery(false); //モンスター避け回復を停止
		showFukidashi = false;
	}
	public void returnToStart(){
		setState(returnPattern);
	}
	protected void showEmergency() {
		emergencyStarted = true;
		// The burst follows the boss (setTarget this); its sound uses stage.playSound directly, so
		// `silent` does not mute it.
		ColorBurst burst = new ColorBurst(drawX, drawY, 20);
		burst.setColor(Color2.alert);
		burst.setFadeRate(0.7);
		burst.setFollowing(true);
		burst.setTarget(this);
		stage.addEffect(burst);
		stage.playSound("emergency");
	}
	public void startLeaving() {
		// Starts the updateDamageFlash sequence with the sub sprite placed on the boss.
		defeatTimer = 1;
		subSprite.setPosition(drawX, drawY);
		subSprite.setActive(true);
		player.setAvoidRecovery(false); //モンスター避け回復を停止
		showFukidashi = false;
	}
	/**
	 * フェードイン・フェードアウトする。フェードアウトが終わったら別の位置へ移動する
	 * @param in	フェードインするとき<code>true</code>
	 * @return	完了したとき<code>true</code>
	 */
	protected boolean moveOffScreen(boolean in) {
		// Fading in sets alpha to age * 16 and is done at age 16 (256 ≥ 255). Fading out uses 255
		// - age * 16 and also ends at age 16 with -1.
		if (in) {
			int a = age * 16;
			if (255 <= a) {
				alpha = 255;
				return true;
			} else {
				alpha = a;
				return false;
			}
		} else {
			int a = 255 - age * 16;
			if (a <= 0) {
				alpha = 0;
				// Draws positions until resolveCollisions reports -1, putting the boss back at its
				// saved spot before each retry; the loop only ends when such a spot is found.
				while (true) {
					Point2 pos = pickTargetPosition();
					double savedX = posX; //座標を保存
					double savedY = posY;
					setPosition(pos.getX(), pos.getY());
					if (resolveCollisions(stage.getMap().getObjects()) == -1)
						break;
					setPosition(savedX, savedY); //見つからなければ元の位置に戻す
				}
				return true;
			} else {
				alpha = a;
				return false;
			}
		}
	}
	@Override
	protected void drawCircle(DrawCanvas g, final int[] x, final int[] y, double scale) {
		// Order matters: parts first, then the eyes, then the body bitmap on top.
		drawParts(g, x, y, scale);
		if (flashing) {
			if (life > 0) {
				applyColor(g, new Color2(230, 0, 0));
				// Eyes anchor on point 6. At scale 10 the centre sits 18 toward the facing side
				// and 4 up, each eye is 18 wide and about 32 tall, and the two are 6 apart from
				// the centre.
				int drawX = x[6] + (facingRight ? 1 : -1) * NumberUtil.toInt(1.8 * scale);
				int drawY = y[6] - NumberUtil.toInt(0.4 * scale);
				int ovalWidth = NumberUtil.toInt(0.6 * scale);
				int defaultEyeY = drawY + (flipped ? 1 : -1) * NumberUtil.toInt(0.5 * scale);
				int defaultEyeHeight = NumberUtil.toInt(1.8 * (NumberUtil.toInt(1.8 * scale) / 2));
				int defaultEyeWidth = 2 * (NumberUtil.toInt(1.8 * scale) / 2);
				int leftEyeX = drawX - defaultEyeWidth - ovalWidth;
				int leftEyeY = defaultEyeY - defaultEyeHeight;
				int leftEyeW = defaultEyeWidth;
				int leftEyeH = 2 * defaultEyeHeight;
				int rightEyeX = drawX + ovalWidth;
				int rightEyeY = defaultEyeY - defaultEyeHeight;
				int rightEyeW = defaultEyeWidth;
				int rightEyeH = 2 * defaultEyeHeight;
				g.fillEllipse(leftEyeX, leftEyeY, leftEyeW, leftEyeH);
				g.fillEllipse(rightEyeX, rightEyeY, rightEyeW, rightEyeH);
			}
		}
		drawShadow(g, x, y, scale);
	}

	@Override
	public void resetPosition() {
		super.resetPosition();
		// Undoes the mode division that scaleVelocity applies to animSpeed.
		animSpeed = 1.0;
	}

	@Override
	public void setScale(double scale) {
		super.setScale(scale);
		// Hit box is three quarters of the body height wide and the full height tall.
		hitWidth = height * 3 / 4;
		hitHeight = height;
	}

	@Override
	protected void scaleVelocity() {
		super.scaleVelocity();
		animSpeed = divideByMode(animSpeed);
	}

	@Override
	public boolean overlaps(GameSprite other) {
        // Contact with the Player never counts as an overlap for a boss.
        if (other instanceof Player) {
            return false;
        }
		return super.overlaps(other);
	}

	public void updateDamageFlash() {
		// Each frame the body's alpha drops by 3, so it fades from 255 to 0 in 85 frames.
		if (defeatTimer > 0) {
			setAlpha(alpha - 3 < 0 ? 0 : alpha - 3);
			if (150<= defeatTimer) {
				// f counts from defeatTimer 150. The sub sprite rises at speed 2 and fades in by 5
				// per frame until f = 50, then holds at opacity 245. At f = 150 it heads toward
				// the player.
				int f = defeatTimer - 150;
				if (f == 0){
					subSprite.setSpeedY(-2);
				} else if (f == 50){
					subSprite.setSpeedY(0);
				} else if (f == 150){
					double r = MathUtil.angle(subSprite.getDrawX(), subSprite.getDrawY(),
							player.getDrawX(), player.getDrawY());
					// The speed is the value MathUtil.angle returns between the two sprites,
					// divided by 100.
					subSprite.setSpeed(subSprite.angleTo(player.getDrawX(), player.getDrawY()), r / 100);
				} 
				if (f < 50) {
					int a = f * 5;
					a = 255 < a ? 255 : a;
					subSprite.setOpacity(a);
				} else if (150 <= f) {
					// From defeatTimer 300 opacity falls 3 per frame and reaches 0 at 385, when
					// isDefeatReady becomes true. The coin sound plays at a = 15, which is
					// defeatTimer 380.
					int a = 255 - (defeatTimer - 300) * 3;
					if (mineKind == 2 && 
							(stage.getStageLevel(stage.getStage())== 2 )
							&& (a == 15)) {
						stage.playSound("coin");
					}
					a = a < 0 ? 0 : a;
					subSprite.setOpacity(a);
				}
				subSprite.update(null);
			}
			defeatTimer++;
		}
	}

	/**
	 * Empty per-frame hook, called at the end of onUpdateStart for non-negative states.
	 */
	protected void onUpdateHook() {
	}

	protected void updatePhase() {
		if (advanced) {
			// A one-life boss has nothing to refill and hands over at once.
			if (maxLife == 1) {
				disabled = false;
				if (nextPattern != -1) {
					setState(nextPattern);
				} else {
					onStageEnd();
				}
				stage.restartStage();
				return;
			}
			if (life < maxLife) {
				if (age % 3 == 1 ) {
					playSound("energy");
				}
				// life is set to age / 3. For maxLife 40 it is full at age 120, and subPhase 2 is
				// set on ages 60 to 62, while age / 3 is 20.
				int l = NumberUtil.toInt(age / 3);
				if ((1 <= l) && (l <= maxLife)) {
					life = l;
				}
				if (l == NumberUtil.toInt(maxLife / 2)) {
					stage.setSubPhase(2);
				}
			} else {
				// Once full, the boss becomes hittable and enters nextPattern, or onStageEnd
				// chooses a state; then the stage restarts.
				disabled = false;
				if (nextPattern != -1) {
					setState(nextPattern);
				} else {
					onStageEnd();
				}
				stage.restartStage();
			}
		} else {
			// A non-advanced boss goes to 999, which the switch in onUpdateStart handles under
			// default.
			setState(999);
		}
	}

	/**
	 * 演出用の負のステート（-10, -11, -12）を処理する
	 */
	protected void updateState() {
		// For 60 frames the boss alternates every two frames between normal size and 1.4 times
		// that, with the red eyes and an 8-wide outline. It then waits until age 100 and falls
		// through to -10.
		if (state == -11) {
			if (age < 60) {
				if (emergencyY == 0){
					emergencyY = scale2;
					for (int i = 0; i <  drawables.size(); i++){
						Bitmap2 bitmap = (Bitmap2) drawables.get(i);
		                Point2 p = new Point2(bitmap.getWidth(),
		                		bitmap.getHeight());
		                positionMap.put(bitmap, p);					
					}
					playSound("emergency");
				}
				// The bottom edge is taken before setScale, and setPosY below restores it, so the
				// boss grows upward from its feet.
				int bottomY = drawY + NumberUtil.toInt(height / 2);
				if (age % 4 < 2) {
					flashing=false;
					outlineWidth = 1.0F;
					setScale(emergencyY / 1.5);
					if (bodySprite != null) {
						Point2 p = (Point2) positionMap.get(bodySprite);
						bodySprite.setOffset(NumberUtil.toInt(p.getX()), NumberUtil.toInt(p.getY()));
					}
					if (weaponImage != null) {
						Point2 p = (Point2) positionMap.get(weaponImage);
						weaponImage.setOffset(NumberUtil.toInt(p.getX()), NumberUtil.toInt(p.getY()));
					}
				} else {
					flashing=true;
					outlineWidth = 8.0F;
					setScale(emergencyY / 1.5 * 1.4);
					if (bodySprite != null) {
						Point2 p = (Point2) positionMap.get(bodySprite);
						bodySprite.setOffset(NumberUtil.toInt(p.getX()*1.4), NumberUtil.toInt(p.getY()*1.4));
					}
					if (weaponImage != null) { 
						Point2 p = (Point2) positionMap.get(weaponImage);
						weaponImage.setOffset(NumberUtil.toInt(p.getX()*1.4), NumberUtil.toInt(p.getY()*1.4));
						// Matches the line width to the enlarged weapon image.
						lineWidth = weaponImage.getWidth();
					}
				}
				setPosY(bottomY - NumberUtil.toInt(height / 2));
				return;
			} else if (100>= age) {
				return;
			}
		} else if (state == -12) {
			// For 60 frames the boss flickers between its start point and altX/altY with shooting
			// toggled, then waits until age 100.
			if (age < 60) {
				if (age == 1) {
					playSound("emergency");
				}
				if (age % 4 < 2) {
					setShooting(false); 
					setPosition(startX, startY);
				} else {
					setShooting(true); 
					setPosition(altX, altY);
				}
				return;
			} else if (100>= age) {
				return;
			}
		} else if (state == -10) {
			// -10 runs updatePhase every frame until that changes the state.
			updatePhase();
			return;
		}
		// Reached after a staged sequence ends at age 100, and for any other negative state such
		// as -1.
		setState(-10);
	}

	protected void updateBase() {
		// Runs the parent's onUpdate and skips this class's override.
		super.onUpdate();
	}

	public int getShotInterval() {
		// Bosses with more life than one row of cells shoot every 60 frames, others every 30.
		return rowSize < maxLife ? 60 : 30;
	}

	protected Point2 pickTargetPosition() {
		double newX;
		double newY;
		PrefStore random = AppContext2.getSettings();
		// Pattern 0 jumps 200..500 vertically: downward while drawY is above -1000, otherwise
		// upward.
		if (targetPattern == 0) {
			newX = drawX;
			newY = drawY + (drawY < -1000 ? 1 : -1) * random.nextRange(200, 500);
		} else if (targetPattern == 1) {
			newX = drawX + random.nextSpread(400);
			newY = drawY + random.nextSpread(400);
		} else if (targetPattern == 2) {
			// プレイヤーを挟んだ反対側へ
			GameSprite playerSprite = player.getBody();
			double playerX = playerSprite.getPosX();
			double playerY = playerSprite.getPosY();
			// Mirrors the boss through the player. A boss at x 800 with the player at 500 goes to
			// 200, and the same is done for y.
			newX = playerX - (posX - playerX);
			int[] bounds = stage.getStageInfo().getBounds();
			if ((newX - width / 2) < bounds[0]) {
				newX = bounds[0] + width / 2;
			} else if (bounds[1] < (newX + width / 2)) {
				newX = bounds[1] - width / 2;
			}
			newY = playerY - (posY - playerY);
			double limitY = -NumberUtil.toInt(height / 2) - 1;
			// Moves up 30 at a time until the spot is above the ground limit and collision-free.
			// setPosition here actually moves the boss.
			while (true) {
				setPosition(newX, newY);
				if ((newY < limitY)
						&& (resolveCollisions(stage.getMap().getObjects()) == -1)) {
					break;
				}
				newY -= 30;
			}
		} else if (targetPattern == 3) {
			newX = drawX;
			newY = drawY;
		} else {
			int[] bounds = stage.getStageInfo().getBounds();
			// Any other pattern picks a random x inside the stage, kept one body width from the
			// edges, and a height of 200..1400 above the ground.
			newX = random.nextRange(bounds[0] + width, bounds[1] - width);
			newY = -random.nextRange(200, 1400);
		}
		// Final clamp: x keeps the whole body inside the stage bounds, and y stays between -1400
		// and -height/2 - 1 so the body's bottom stays above y = 0.
		int[] bounds = stage.getStageInfo().getBounds();
		if ((newX - width / 2) < bounds[0]) { //範囲チェック
			newX = bounds[0] + width / 2;
		} else if (bounds[1] < (newX + width / 2)) {
			newX = bounds[1] - width / 2;
		}
		if (newY < -1400) {
			newY = -1400;
		} else if (-NumberUtil.toInt(height / 2) - 1 < newY) {
			newY = -NumberUtil.toInt(height / 2) - 1;
		}
		return new Point2(newX, newY);
	}

	public boolean isDefeatReady() {
		// True once the sub sprite has fully faded, which in the usual run is defeatTimer 385.
		return (160<= defeatTimer) && (subSprite.getOpacity() == 0);
	}

	public boolean isDead() {
		// Every negative state counts, including the staged -10, -11 and -12, not only defeat.
		return (state < 0);
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEmergency() {
		return emergencyStarted;
	}

	public boolean isAdvanced() {
		return advanced;
	}

	@Override
	public void takeDamage(int attackPower, GameSprite attacker) {
	    // ミサイル系の攻撃力は弱い
	    int attackType = attacker.getKind();
	    // Sub-weapon mines and kind 214 always deal 1, or 2 when the owning Player has double shot
	    // and the kind is neither 112 nor 214.
	    if ((attacker instanceof AbstractMine) && (ItemCatalog.isSubWeapon(attackType) || (attackType == 214))) {
	        GameSprite owner = ((AbstractMine) attacker).getOwner();
	        if ((owner instanceof Player) && ((Player) owner).isDoubleShot() && (attackType != 112) && (attackType != 214)) {
	            attackPower = 2;
	        } else {
	            attackPower = 1;
	        }
	    }
	    super.takeDamage(attackPower, attacker);
	    if (life == 0) {
	        // At 0 life the boss is knocked back at speed 8, along the attacker's motion or, if
	        // the attacker is still, along the attacker-to-boss direction.
	        double dx = attacker.getSpeedX();
	        double dy = attacker.getSpeedY();
	        // dxとdyが両方0の場合は、攻撃側から自分への方向で飛ばす
	        if ((dx == 0) && (dy == 0)) {
	            dx = attacker.directionTo(this);
	        } else {
	            dx = MathUtil.atan2(dy, dx);
	        }
	        setSpeed(dx, 8);
	        facingRight = (0 < speedX);
	    } else {
	        if (!emergencyStarted) {
	            // The emergency starts the first time a damaging hit leaves life below half of
	            // maxLife, for example below 15 out of 30.
	            if ((damageTaken != 0) && (life < NumberUtil.toInt(maxLife / 2))) {
	                showEmergency();
	            }
	        }
	    }
	}

	protected boolean isAtX(double targetX) {
		// updateAttack passes elapsed, so this is true on the frame 5 before stopX.
		return MathUtil.nearlyEquals(targetX, stopX - 5);
	}

	@Override
	protected void onStart() {
		super.onStart();
		useFarPoint = true;
		setShape(motionTableH);
	}

	public boolean isActive() {
		// Matches the states in which onRenderExtra draws the energy panel.
		return (state >= 0) || (state == -10);
	}

	@Override
	protected void onUpdate() {
		super.onUpdate();
		if (chargeEnabledFlag) {
			if (MathUtil.nearlyEquals(elapsed, 10)
					|| MathUtil.nearlyEquals(elapsed, 10 + 6)
					|| MathUtil.nearlyEquals(elapsed, 10 + 12)
					|| MathUtil.nearlyEquals(elapsed, 10 + 18)) {
				setShooting(false); //ためて！
			} else if (MathUtil.nearlyEquals(elapsed, 10 + 3) 
					|| MathUtil.nearlyEquals(elapsed, 10 + 9)
					|| MathUtil.nearlyEquals(elapsed, 10 + 15)) {
				setShooting(true); //はなて！
			}
		}
		if (!fixedMotion) {
			// Airborne means: vertical speed that is neither 0 nor the recoil value, not resting
			// at drawY -height/2, and no mine set.
			if ((speedY != 0) && (speedY != recoil) && (drawY != NumberUtil.toInt(-height / 2))
					&& (mine == null)) {
				setShape(motionTableH);
			} else {
				// decelerate returning true flips the facing.
				if (decelerate(0.2)) {
					facingRight = !facingRight;
				}
				if (speedX == 0) {
					setShape(motionTableJ); //静止
				} else {
					setShape(motionTableI); //移動中
				}
			}
		}
		// Elapsed 0 sets the long time rag and skips the rest. Elapsed 1 removes all shots; up to
		// 70 the rag is set to 100.
		if (MathUtil.nearlyEquals(elapsed, 0)) {
			if (timeRagEnabled) {
				stage.setTimeRag(1500);
			}
			return;
		} else {
			if (MathUtil.nearlyEquals(elapsed, 1)) {
				removeAllBullets();
			} else if (elapsed <= 70) {
				if (timeRagEnabled) {
					stage.setTimeRag(100);
				}
				
			}
		}
	}
	protected void removeAllBullets() {
		// Walks from the end so the loop still works if die() takes the child out of children2;
		// the burst sound name is cleared first.
		for (int i = children2.size() - 1; i >= 0; i--) {
			GameSprite child = (GameSprite) children2.get(i);

			if (child != null) {
				child.setBurstSoundName(null);
				child.die();
			}
		}

	}
	protected void drawShadow(DrawCanvas g, final int[] x, final int[] y, double scale) {
		if (bodySprite != null && chargeEnabled) {
			// Default angle is -120°. Facing right with faceLeft: -60° alive, 60° dead. Facing
			// right without it, dead: -240°. Facing left with faceLeft, dead: 120°. Facing left
			// without it: -60° alive, -210° dead.
			double angle = -(Math.PI * 2) / 3;
			if (facingRight) {
				if (faceLeft) {
					if (life != 0){
						angle = -(Math.PI * 2) / 6;
					} else {
						angle = (Math.PI * 2) / 6;
					}
				} else {
					if (life == 0){
						angle = -(Math.PI * 2) * 2 / 3;
					}
				}
			} else {
				if (faceLeft) {
					if (life == 0){
						angle = (Math.PI * 2) / 3;
					}
				} else {
					if (life != 0){
						angle = -(Math.PI * 2) / 6;
					} else {
						angle = -(Math.PI) * 7 / 6;
					}
					
				}
			} 
			int r = NumberUtil.toInt(2 * scale);
	        g.save();
			// The rotation pivots on point 6 and is undone by restore, so later drawing is not
			// rotated; the bitmap is mirrored when facing left.
			g.rotate(angle, x[6], y[6]);
			g.drawBitmap(bodySprite,
					x[6] + r - NumberUtil.toInt(shadowOffsetX * scale), 
					y[6] - bodySprite.getHeight()/2 + NumberUtil.toInt(shadowOffsetY * scale), 
					false, !facingRight);
			g.restore();
		}
	}
	protected void playSound(String s) {
		if (!silent) {
			stage.playSound(s);
		}
	}

	@Override
	protected void onUpdateStart() {
		super.onUpdateStart();
		// Negative states skip the attack logic and the onUpdateHook.
		if (isDead()) {
			updateState();
			return;
		}
		switch (state) {
		case 0:
		case 1:
			updateAttack();
			break;

		case 2:
			// State 2 fades out and moves in phase 0, then fades in during phase 1 and lets
			// onStageEnd choose what follows.
			if (phase == 0) { //フェードアウトして移動
				if (moveOffScreen(false)) {
					setPhase(1);
				}
			} else if (phase == 1) {
				if (moveOffScreen(true)) { //画面へフェードイン
					onStageEnd();
				}
			}
			break;
			
		default:
			// Other states only slow down, and only while aligned with the target.
			if (isTargetAligned()) {
				decelerate(0.2);
			}
			break;
		}
		onUpdateHook();
	}

	protected void updateAttack() {
		// The attack ends once elapsed passes targetY. Otherwise the boss turns on the frame that
		// equals nextTargetX and schedules the next turn 30..70 frames later by default.
		if (targetY < elapsed) {
			onStageEnd();
		} else if (MathUtil.nearlyEquals(elapsed, nextTargetX)) {
			PrefStore random = AppContext2.getSettings();
			nextTargetX = (elapsed + random.nextRange( nextTargetXMin, nextTargetXMax));
			dashSpeed = random.nextRange(speedMin, speedMax) / 10.0;
			int drawWidth = stage.getDrawWidth();
			double screenTopY = stage.getScreenTopY();
			int[] stageBounds = stage.getStageInfo().getBounds();
			// 角度は0.1度単位
			int angle;
			if (isTargetAligned()) {
				angle = random.nextRange(2100, 3300);
			} else if (drawX < stageBounds[0] + drawWidth) { //左側
				angle = random.nextRange(-600, 300);
			} else if (stageBounds[1] - drawWidth < drawX) { //右側
				angle = random.nextRange(1500, 2400);
			} else if (drawY < screenTopY + 200) { 
				if (random.nextInt(2) == 0){
					angle = random.nextRange(300, 600);
				} else {
					angle = random.nextInt(300) + 1200;
				}
			} else {
				angle = random.nextRange(1500, 3900);
			}
			setSpeed(angle / 10.0 * 0.017453292519943295, dashSpeed);
			stage.playSound("bash");
		}
		updateAnimation();
		if (state == 1) {
			// With rushFrames 50 the window is 30, so after launch sets stopX to 50 the dash halts
			// from elapsed 21, fires at 45, and at 50 stopX moves 50..80 frames later. rushFrames
			// 2 would give 0, raised to 1.
			int fireChanceFrames = (rushFrames <= 30) ? NumberUtil.toInt(rushFrames / 3)
					: 30;
			if (fireChanceFrames == 0) {
				fireChanceFrames = 1;
			}
			if (MathUtil.nearlyEquals(elapsed, stopX)) {
				stopX += AppContext2.getSettings().nextRange(rushFrames, rushFramesMax);
			} else if ((stopX - fireChanceFrames) < elapsed) {
				stopDash();
				if (isAtX(elapsed)) {
					setArmRaised(true);
					fireBullet(calcLeftTipX(), calcRightTipX());
				}
				setArmRaised(false);
				setShape(isTargetAligned() ? motionTableG : motionTableF);
				// Points the arm at aimAngle after the pose is set, so the arm angle is applied on
				// top of the new pose.
				updateLegs(aimAngle);
			}
		}
	}

	public void clearFade() {
		// Hides both the body and the sub sprite at once.
		alpha = 0;
		subSprite.setOpacity(0);
	}

	@Override
	protected void onStateChangeHook(int newState) {
		// Every state change makes the boss hittable and restores recoil before the state-specific
		// setup.
		disabled = false;
		recoil = spawnRecoil;
		switch (newState) {
		case 0:
		case 1:
			launch(newState);
			break;
		case 2:
			// State 2 stops the boss and makes it unhittable while it fades and moves.
			recoil = 0;
			setSpeedXY(0, 0);
			disabled = true;
			break;
		case 100:
			alpha = 255;
			setShape(motionTableB);
			break;
		}
		// The subclass hook runs last, after the base setup for the new state.
		onPhaseSwitch(newState);
	}

	public void enterStaticPhase() {
		showSprite = false;
		fixedMotion = true;
		setShape(motionTableJ);
	}

	public void forceFinish() {
		// A boss in a normal state hands over the same way -10 does when it finishes.
		if (!isDead()) {
			disabled = false;
			if (nextPattern != -1) {
				setState(nextPattern);
			} else {
				onStageEnd();
			}
			return;
		}
		if (state == -1) {
			returnToStart();
		}
		silent = true;
		// Runs updates with sounds muted until the state is no longer negative, then refills life
		// and shows the boss fully.
		while (state < 0) { //退場させる
			update(stage.getMap().getObjects());
		}
		silent = false;
		life = maxLife;
		disabled = false;
		setAlpha(255);
	}

	protected abstract void onPhaseSwitch(int s);

	public void setShooting(boolean b) {
		shooting = b;
	}

	public void setSprite(Bitmap2 image) {
		// Removing the old bitmap first keeps one entry per body sprite in drawables.
		drawables.remove(bodySprite);
		bodySprite = image;
		drawables.add(image);
	}

	@Override
	protected boolean canChain() {
		// Attack 0 and the fixed pose of state 100 refuse chaining.
		return (state != 0) && (state != 100);
	}

	protected void updateAnimation() {
		int i = NumberUtil.toInt(animPhase);
		int pattern;
		// Pattern numbers 0..5 record which pose was chosen, so animPhase restarts whenever the
		// chosen pose changes.
		if (isAnimating()) { //つぶれたモーション
			pattern = 5;
			setShape(motionTableB);
		} else if (isTargetAligned()) {
			pattern = 2;
			if (speedX == 0) {
				setShape(normalShape);
				pattern = 0;
			} else if (MathUtil.abs(speedX) < aimThreshold) {
				pattern = 1;
				setShape(shapeA);
			} else {
				setShapeWrap(shapeB, i, 5, true);
			}
		} else {
			if (0 <= speedY) {
				pattern = 4;
				setShape(shapeD);
			} else {
				pattern = 3;
				moveAlongPath(shapeC, i, 8);
			}
		}
		if (previousPattern != pattern) { //アニメーション速度調整
			animPhase = 0;
		} else {
			animPhase += animSpeed;
		}
		previousPattern = pattern;
	}

	@Override
	public void onRenderExtra(DrawCanvas g) {
		// The panel is hidden in every negative state except -10, which refills the bar.
		if (state < 0 && (state != -10)) {
			return;
		}
		// For maxLife 30 and rowSize 20: 20 columns, 2 lines, a 242 × 54 panel, with the title
		// right-aligned to its left.
		int col = (rowSize < maxLife) ? rowSize : maxLife;
		int line = (rowSize < maxLife) ? 2 : 1;
		int stringWidth = col * 12 + 2;
		int stringHeight = 26 * line + 2;

		int bossEnergyX = stage.getBaseDrawWidth() - stringWidth;
		int displayX = bossEnergyX - 5;
		g.setColor(shadowColor);
		g.fillRect(displayX, 2, stringWidth, stringHeight);
		g.setFont(titleFont);
		g.drawText(title, 
				displayX - g.textWidth(title) - 5, 
				2 + titleFont.getHeight(), Color2.white,
				Color2.textShadow);
		for (int i = 0; i < life; i++) {
			// The colour changes every 40 cells, and only the last 40 cells are drawn. With life
			// 50, cells 10..39 use the first colour, and cells 40..49 use the second and cover the
			// top row's first ten slots.
			if (i % (rowSize * 2) == 0) {
				g.setColor(warningColors[NumberUtil.toInt(i / (rowSize * 2))
						% warningColors.length]);
			}
			if ((i + (rowSize * 2)) >= life) { // Bar Drawing.
				g.fillRect(bossEnergyX - 3 + i % col * 12, 
						4 + (26 * (NumberUtil.toInt(i / col) % 2)), 10, 24);
			}
		}
	}
	public void setChargeEnabled(boolean chargeEnabled) {
		this.chargeEnabled = chargeEnabled;
	}
	protected void launch(int attackType) {
		PrefStore random = AppContext2.getSettings();
		// Lifting by 1 pixel makes drawY differ from the resting value that onUpdate tests.
		setPosY(drawY - 1);
		// Horizontal speed is 3.0..5.0 toward the player, and vertical speed 5.0..8.0 upward.
		setSpeedXY((drawX < player.getBody().getDrawX() ? 1 : -1)
				* random.nextRange(30, 50) / 10.0, -random.nextRange(50, 80) / 10.0);
		int minTargetX = nextTargetXMin;
		int maxTargetX = nextTargetXMax;
		if (attackType == 1 && emergencyStarted) {
			minTargetX = NumberUtil.toInt(minTargetX * 1.5);
			maxTargetX = NumberUtil.toInt(maxTargetX * 1.5);
		}
		// After an emergency, attack 1 turns less often: 30..70 becomes 45..105 frames.
		nextTargetX = random.nextRange(minTargetX, maxTargetX);
		targetY = random.nextRange(targetYMax, targetYMin);
		stopX = 50;
		if (!shooting) {
			stage.playSound("bash");
		}
	}

	protected void fireBullet(double leftTipX, double rightTipX) {
		// The shot is added as a child, so removeAllBullets can end it.
		addChild(new WolfShot(leftTipX, rightTipX, aimAngle, 
				speed, bulletImage, this));
		stage.playSound("light_enemy_shot");
	}

	/**
	 * Ends the current attack: each boss picks its next state here, by its energy, emergency or
	 * a random draw. Called when an attack's time runs out and when the boss reappears.
	 */
	@Override
	public abstract void onStageEnd();

	/** Turns the front arm (point 2 about point 3) to the angle, mirrored when flipped. */
	@Override
	protected void updateLegs(double angle) {
		// The x gap between points 2 and 3 is used as the radius: with d 10 and angle 0, point 2
		// ends up 10 to the right of point 3 at the same height.
		int d = shapePoints[0][2] - shapePoints[0][3];
		if (flipped) {
			angle = Math.PI - angle;
		}
		shapePoints[0][2] = shapePoints[0][3] + NumberUtil.toInt(MathUtil.cos(angle) * d);
		shapePoints[1][2] = shapePoints[1][3] + NumberUtil.toInt(MathUtil.sin(angle) * d);
	}

	/** The stage's own boss (advanced mode) is the one the scene shows the status of. */
	public boolean isMainBoss() {
		return advanced;
	}

	/** Not advanced, it is a story's character: never enabled (state 999), so no target left to clear. */
	@Override
	public boolean isTarget() {
		return advanced && super.isTarget();
	}

	/** Starts the entrance after the intro script. */
	public void beginEntrance() {
		returnToStart();
	}

	/** Puts the feet on the highest block top under the boss, or on the ground line y = 0. */
	public void placeOnBlocks(SyncList blocks) {
		double top = 0;
		for (int i = blocks.size() - 1; i >= 0; i--) {
			GameSprite b = (GameSprite) blocks.get(i);
			double bTop = b.getPosY() - b.getHeight() / 2;
			if (MathUtil.abs(b.getPosX() - posX) < b.getWidth() / 2 && bTop <= posY + height / 2 && bTop < top) {
				top = bTop;
			}
		}
		// Stands the boss on that top and cancels its vertical speed.
		setPosY(top - height / 2);
		speedY = 0;
	}

	/** Height of the energy panel drawn by onRenderExtra, 0 while it is hidden. */
	public int getPanelHeight() {
		return (state < 0 && state != -10) ? 0 : 26 * (rowSize < maxLife ? 2 : 1) + 4;
	}

	public void paint(DrawCanvas g) {
		// Draws only the energy panel and title.
		onRenderExtra(g);
	}

	public boolean isDefeated() {
		return life == 0;
	}

	public boolean hasAppeared() {
		// True outside the negative states, or once the boss is defeated.
		return !isDead() || life == 0;
	}

	/**
	 * Defeat progress for the scene: 0 while alive, 1.0 while the defeated boss falls (until its
	 * death sequence ends), 10.0 on the frame it ends, then above 10 for each frame after.
	 */
	public double getProgress() {
		if (life != 0) {
			return 0;
		}
		if (!isFinished()) {
			return 1.0;
		}
		// defeatFrames grows by one on each call after the finish, not per frame.
		return 10.0 + defeatFrames++;
	}

	// Other names of the aiming and pose members used by the bosses.
	protected void aimAtTarget() { updateAimAngle(); }
	protected void resetAim() { updateAimAngle(); }
	protected void resetTimer() { updateAimAngle(); }
	protected void updateAim() { updateAimAngle(); }
	protected void setAim(double angle) { updateLegs(angle); }
	protected void setFacing(boolean toTarget) { updateDirection(toTarget); }
	protected boolean isAligned() { return isTargetAligned(); }
	protected boolean isFaceLeft() { return isTargetAligned(); }
	protected boolean isSecondForm() { return isTargetAligned(); }
	protected void resetShot() { updateAimAngle(); }
	/** The point the bosses aim at: the player's aim target. */
	protected double getTargetX() { return mine.getAimTarget().getPosX(); }
	protected double getTargetY() { return mine.getAimTarget().getPosY(); }
	/** A boss's shots are its children (removeAllBullets ends them). */
	protected void addSprite(GameSprite s) { addShot(s); }
	protected void setPath(int[][] shape) { setShape(shape); }
	protected void setPose(int[][] shape) { setShape(shape); }
	protected void setFiring(boolean b) { setShooting(b); }
	protected void setAiming(boolean b) { setArmRaised(b); }
	protected void setPreparing(boolean b) { setShooting(b); }
	protected void setShowSubSprite(boolean b) { setShooting(b); }
	protected void setSubVisible(boolean b) { setShooting(b); }
	protected double getFireX() { return calcLeftTipX(); }
	protected double getFireY() { return calcRightTipX(); }
	protected double aimX() { return calcLeftTipX(); }
	protected double aimY() { return calcRightTipX(); }
	protected double i2() { return calcLeftTipX(); }
	protected double j2() { return calcRightTipX(); }
	protected double getTipX() { return calcLeftTipX(); }
	protected double getTipY() { return calcRightTipX(); }
}
