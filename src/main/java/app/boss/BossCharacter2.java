/*
 * A boss that loops through randomly chosen punch attacks. The constructor sets tuning values,
 * adjusts them for difficulty, and showEmergency adjusts them again. onStageEnd picks the next
 * state. onUpdateHook runs that state's phases: a phase 0 wind-up jitters some joints until
 * elapsed passes fireDistance, then a projectile child is spawned into currentShot (or alternately
 * into secondShot in state 12), and onStageEnd is called again once it finishes. After every
 * update, syncPoseJoints pins the attacking limb's points while a shot is live. onPhaseSwitch
 * kills any shots still out.
 */
package app.boss;

import app.enemy.Game;
import app.enemy.Sound;
import app.item.ThumbnailSprite;
import app.shot.PunchAttacker;
import app.shot.PunchCharger;
import app.shot.PunchEnemy;
import app.stage.ItemCatalog;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class BossCharacter2 extends BossBase {
    /**
     * Tuning values set in the constructor and shifted by difficulty and showEmergency; of these,
     * only punchSpeed is read in this class, as the PunchEnemy speed in state 11.
     */
    private int chaseTimer, defaultPhase, highRange, hopRange, hopTimer, lowRange, punchSpeed;

    /**
     * Wind-up length: phase 0 fires once elapsed exceeds it, e.g. 60 on normal, 80 on difficulty
     * 0, 40 on difficulty 2, each 10 lower after showEmergency.
     */
    private int fireDistance;
    private int burstRange;
    /**
     * Besides sizing each PunchAttacker, this sets the burst pacing in state 12: a phase advances
     * once elapsed exceeds (shotSize + 31) / 2, e.g. 35.5 for the normal value 40.
     */
    private double shotSize;
    /**
     * Despite the name, this is passed to PunchEnemy as its time limit in state 11.
     */
    private double shotSpeed;
    /**
     * Number of punches in state 12: phases 1..burstCount each fire once. It is 5 normally, 3 on
     * difficulty 0 and 7 on difficulty 2, plus 2 after showEmergency, so it stays odd.
     */
    private int burstCount;
    private GameSprite currentShot;
    /**
     * Holds the even-phase punch in state 12, so that two punches can be out at once.
     */
    private GameSprite secondShot;
    /**
     * Last burst phase that has already fired, so each phase spawns exactly one punch even though
     * the update runs every frame; reset to 0 before phase 1.
     */
    private int firedPhase;

    /**
     * Each pose has two rows of eleven shape-point coordinates, passed to setShape. defaultPose is
     * the starting shape; groundPose and airPose become motionTableF and motionTableG, and each
     * frame one of them is chosen by isTargetAligned().
     */
    private int[][] defaultPose = {
            {-14, -6, -2, -6, 2, 0, -1, 7, 1, 7, 3},
            {20, 10, 1, -2, 4, -8, -14, 0, 0, 9, 20}};
    private int[][] groundPose = {
            {-2, -9, -17, -6, 0, 1, 2, 13, 3, -1, 9},
            {15, 6, -18, -13, 2, -9, -12, -1, 0, 9, 19}};
    private int[][] airPose = {
            {-6, -9, -19, -7, 0, 1, 1, 14, 4, 3, 12},
            {20, 11, -18, -11, 4, -7, -11, 1, 1, 13, 20}};

    public BossCharacter2(double x, double y, boolean childBoss) {
        super(x, y, 122, AppContext2.getMainScene().getString("character56"), 24, 0, childBoss);
        knockbackEnabled = true;
        useFarPoint = true;
        guardsEnabled = true;
        faceLeft = false;
        chargeReady = true;
        defaultPhase = 13;
        setScale2(2.0);
        setScale(3.0);
        initSpeedTable();
        defaultScale = 21;
        punchSpeed = 18;
        returnPattern = -11;
        hopRange = 200;
        chaseRange = 320;
        hopTimer = 60;
        chaseTimer = 90;
        lowRange = 180;
        highRange = 230;
        fireDistance = 60;
        burstRange = 100;
        shotSize = 40;
        shotSpeed = 100;
        burstCount = 5;
        // Difficulty 0 gives slower punches, a longer wind-up and fewer burst punches; difficulty
        // 2 does the opposite. Any other value keeps the base numbers.
        if (difficulty == 0) {
            punchSpeed -= 4;
            lowRange -= 20;
            highRange -= 20;
            fireDistance += 20;
            burstRange += 30;
            shotSize += 20;
            shotSpeed -= 20;
            burstCount = 3;
        } else if (difficulty == 2) {
            punchSpeed += 3;
            lowRange += 20;
            highRange += 20;
            fireDistance -= 20;
            burstRange -= 20;
            shotSize -= 10;
            shotSpeed += 20;
            burstCount = 7;
        }

        fillColor = ItemCatalog.mediumGray;
        // currentPose and the shape start from the same defaultPose array.
        int[][] init = currentPose = defaultPose;
        motionTableF = groundPose;
        motionTableG = airPose;
        setShape(init);

        // The sub-sprite uses element [0][3] of the split gem2.png grid, scaled twice.
        subSprite = new ThumbnailSprite(0, 0, ImageManager.getInstance().splitImage("gem2.png", 0, 0, 200, 324)[0][3].scaled(2.0));
    }

    /**
     * Copies points 4 or 5 over neighbouring points while a shot exists: points 2 and 3 onto 5 in
     * states 1, 10 and 12, points 0 and 1 onto 4 in state 11, and points 7 and 8 onto 5 for state
     * 12's second shot. It runs after each frame's setShape and jitter, so it overrides them.
     */
    private void syncPoseJoints() {

        if (currentShot != null) {//攻撃中は動かない
            if (state == 10 || state == 1) {
                shapePoints[0][2] = shapePoints[0][3] = shapePoints[0][5];
                shapePoints[1][2] = shapePoints[1][3] = shapePoints[1][5];
            } else if (state == 11) {
                shapePoints[0][0] = shapePoints[0][1] = shapePoints[0][4];
                shapePoints[1][0] = shapePoints[1][1] = shapePoints[1][4];
            } else if (state == 12) {
                shapePoints[0][2] = shapePoints[0][3] = shapePoints[0][5];
                shapePoints[1][2] = shapePoints[1][3] = shapePoints[1][5];
            }
        }
        if (secondShot != null) {//攻撃中は動かない
            if (state == 12) {
                shapePoints[0][7] = shapePoints[0][8] = shapePoints[0][5];
                shapePoints[1][7] = shapePoints[1][8] = shapePoints[1][5];
            }
        }
    }
    /**
     * Stacks on top of the difficulty changes: for example, hard burstCount 7 becomes 9 and normal
     * fireDistance 60 becomes 50. It also raises the scale from 3 to 4.
     */
    @Override
    protected void showEmergency() {
        super.showEmergency();
        setScale(4);
        hopRange -= 20;
        chaseRange -= 20;
        hopTimer -= 10;
        chaseTimer -= 10;
        lowRange += 20;
        highRange += 20;
        punchSpeed += 3;
        fireDistance -= 10;
        burstRange -= 10;
        shotSize -= 10;
        shotSpeed += 20;
        burstCount += 2;
    }

    //13の攻撃中は本体を描画しない
    @Override
    protected void drawCircle(DrawCanvas g, int[] xPoints, int[] yPoints, double r) {
        if (state == 13 && currentShot != null) {
            return;
        }
        super.drawCircle(g, xPoints, yPoints, r);
    }

    /**
     * From states 0 or 1 it rolls 0–9: 0–2 gives 11, 3–4 gives 13, 5–6 gives 12 and 7–9 gives 10.
     * Any other state rolls 0–11, with 7–8 giving state 0 and 9–11 giving 10.
     */
    @Override
    public void onStageEnd() {
        int next = 13;
        PrefStore settings = AppContext2.getSettings();
        if (state == 0 || state == 1) {
            int max = 10;
            int r = settings.nextInt(max);
            if (r < 3) {//0,1,2
                next = 11;
            } else if (r < 5) {//3,4
                // The charge attack is chosen only while drawY is above -700; otherwise one of
                // states 10, 11 or 12 is picked uniformly.
                if (-700 < drawY) {
                    next = 13;
                } else {
                    next = 10 + settings.nextInt(3);
                }
            } else if (r < 7) {//5,6
                next = 12;
            } else {//7,8,9
                next = 10;
            }
        } else {
            int max = 12;
            int r = settings.nextInt(max);
            if (r < 3) {//0,1,2
                next = 11;
            } else if (r < 5) {//3,4
                if (-700 < drawY) {
                    next = 13;
                } else {
                    next = 10 + settings.nextInt(3);
                }
            } else if (r < 7) {//5,6
                next = 12;
            } else if (r < 9) {//7,8
                next = 0;
            } else {//9,10,11
                next = 10;
            }
        }

        // A pick of state 0 gets a second roll: a 0 out of 6 (out of 3 once the emergency has
        // started) turns it into state 1. So from other states, state 1 comes up with chance 2/12
        // × 1/6 before the emergency.
        int ena = 1;
        if (next == 0) {
            ena = settings.nextInt(!emergencyStarted ? 6 : 3);
        }
        if (ena == 0) {
            next = 1;
        }
        setState(next);
    }

    @Override
    protected void onUpdateHook() {
        // In state 1 the live PunchAttacker is re-anchored to point 5 each frame, so it follows
        // the body. It is cleared once finished, which lets fireBullet spawn the next one.
        if (state == 1) {
            if (currentShot != null) {
                if (currentShot.isFinished()) {
                    currentShot = null;
                } else {
                    ((PunchAttacker) currentShot).setOffset(getPointX(5), getPointY(5));
                }
            }
        } else if (state == 10) {
            if (phase == 0) {
                updateDirection(false);
                setShape(isTargetAligned() ? motionTableG : motionTableF);

                // setShape resets the points every frame, so this nudge shows on elapsed 0, 1, 4,
                // 5 and so on, a two-frames-on, two-frames-off jitter.
                if (wrapMod(elapsed, 4) < 2) {
                    shapePoints[0][2] += 1;
                    shapePoints[0][3] += 1;
                    shapePoints[1][2] -= 2;
                    shapePoints[1][3] -= 2;
                }

                if (fireDistance < elapsed) {
                    updateDirection(true);
                    GameSprite target = Game.getPlayer();
                    double x = getPointX(5);
                    double y = getPointY(5);
                    double tx = target.getDrawX();
                    int ty = target.getDrawY();
                    // The punch aims at where the player is drawn at this moment; it is not
                    // re-aimed later.
                    PunchAttacker pa = new PunchAttacker(x, y, tx, ty, shotSize, 30, burstRange, rank, this, fillColor);
                    pa.setOffset(x, y);
                    currentShot = pa;
                    addChild(currentShot);
                    Sound.play("stretch");
                    setPhase(1);
                }
            } else if (phase == 1) {
                setShape(isTargetAligned() ? motionTableG : motionTableF);
                // Finishing the punch triggers onStageEnd, which picks the next attack, so the
                // attacks chain without an idle gap.
                if (currentShot.isFinished()) {
                    onStageEnd();
                }
            }
        } else if (state == 11) {
            if (phase == 0) {
                updateDirection(false);
                setShape(isTargetAligned() ? motionTableG : motionTableF);
                if (wrapMod(elapsed, 4) < 2) {
                    shapePoints[0][0] += 1;
                    shapePoints[0][1] += 1;
                    shapePoints[1][0] -= 2;
                    shapePoints[1][1] -= 2;
                }

                if (fireDistance < elapsed) {
                    updateDirection(true);
                    GameSprite target = Game.getPlayer();
                    double x = getPointX(5);
                    double y = getPointY(5);
                    // PunchEnemy receives the player sprite itself rather than a fixed point.
                    PunchEnemy pe = new PunchEnemy(x, y, punchSpeed, 0, 0, 30, rank, this, target, fillColor);
                    pe.setHead(x, y);
                    pe.setTimeLimit(shotSpeed);
                    currentShot = pe;
                    addChild(currentShot);
                    Sound.play("stretch");
                    setPhase(1);
                }
            } else if (phase == 1) {
                setShape(isTargetAligned() ? motionTableG : motionTableF);
                if (currentShot.isFinished()) {
                    onStageEnd();
                }
            }
        } else if (state == 13) {//13.チャージ攻撃
            if (phase == 0) {
                updateDirection(false);
                setShape(isTargetAligned() ? motionTableG : motionTableF);
                // Point 6's x swings by +2 or -2 on alternate two-frame spans during the charge
                // wind-up.
                if (wrapMod(elapsed, 4) < 2) {
                    shapePoints[0][6] += 2;
                } else {
                    shapePoints[0][6] -= 2;
                }
                if (fireDistance < elapsed) {
                    updateDirection(true);
                    double x = getPointX(6);
                    double y = getPointY(6);
                    currentShot = new PunchCharger(x, y, 30, rank, this, fillColor);
                    addChild(currentShot);
                    Sound.play("stretch");
                    setPhase(1);
                }
            } else if (phase == 1) {
                // The charger is moved to point 6 every frame so it stays on the body, and
                // drawCircle skips the body meanwhile.
                currentShot.setPosition(getPointX(6), getPointY(6));
                setShape(isTargetAligned() ? motionTableG : motionTableF);
                if (currentShot.isFinished()) {
                    onStageEnd();
                }
            }
        } else if (state == 12) {//12.乱射攻撃
            if (phase == 0) {
                updateDirection(false);
                setShape(isTargetAligned() ? motionTableG : motionTableF);
                if (wrapMod(elapsed, 4) < 2) {
                    shapePoints[0][2] += 1;
                    shapePoints[0][3] += 1;
                    shapePoints[1][2] -= 2;
                    shapePoints[1][3] -= 2;
                    shapePoints[0][7] += 1;
                    shapePoints[0][8] += 1;
                    shapePoints[1][7] -= 2;
                    shapePoints[1][8] -= 2;
                }

                // Both slots and firedPhase are cleared before the burst starts, so phase 1 always
                // fires.
                if (fireDistance < elapsed) {
                    secondShot = null;
                    currentShot = null;
                    firedPhase = 0;
                    setPhase(1);
                }
            } else if (1 <= phase && phase < burstCount + 1) {
                setShape(isTargetAligned() ? motionTableG : motionTableF);
                if (firedPhase != phase) {
                    firedPhase = phase;
                    updateDirection(true);
                    GameSprite target = Game.getPlayer();
                    double x = getPointX(5);
                    double y = getPointY(5);
                    double tx = target.getDrawX();
                    double ty = target.getDrawY();
                    PunchAttacker pa = new PunchAttacker(x, y, tx, ty, shotSize, 30, burstRange, rank, this, fillColor);
                    pa.setOffset(x, y);
                    // Odd phases use currentShot and even phases use secondShot; with burstCount
                    // 5, phases 1, 3 and 5 fill currentShot and phases 2 and 4 fill secondShot.
                    if (phase % 2 == 1) {
                        currentShot = pa;
                    } else {
                        secondShot = pa;
                    }
                    addChild(pa);
                    Sound.play("stretch");
                }
                if (currentShot != null && currentShot.isFinished()) {
                    currentShot = null;
                }
                if (secondShot != null && secondShot.isFinished()) {
                    secondShot = null;
                }
                if ((shotSize + 30 + 1) / 2 < elapsed) {
                    setPhase(phase + 1);
                }
            } else if (phase == burstCount + 1) {
                if (currentShot == null || currentShot.isFinished()) {
                    onStageEnd();
                }
            }
        }
        // Runs last, so the collapsed joints win over the setShape calls above.
        syncPoseJoints();
    }

    /**
     * Kills and clears both shot slots. For values 10–13 it also zeroes recoil and speed, so the
     * boss stands still, and plays a cue.
     */
    @Override
    protected void onPhaseSwitch(int phase) {
        if (currentShot != null) {
            currentShot.die();
            currentShot = null;
        }
        if (secondShot != null) {
            secondShot.die();
            secondShot = null;
        }
        if (phase == 10
                || phase == 11
                || phase == 13
                || phase == 12
                ) {//パンチ系
            recoil = 0;
            setSpeedXY(0, 0);
            Sound.play("pikin");
        }
    }

    /**
     * ax and ay are ignored and the player is the target. Only one such punch exists at a time:
     * the call returns while the current one is unfinished. It uses smaller fixed sizes than the
     * state 10 and 12 punches.
     */
    @Override
    protected void fireBullet(double ax, double ay) {
        if (currentShot != null) {
            if (!currentShot.isFinished()) {
                return;
            }
        }
        GameSprite target = Game.getPlayer();
        currentShot = new PunchAttacker(getPointX(5), getPointY(5), target.getDrawX(), target.getDrawY(), 20, 20, 40, rank, this, fillColor);
        addChild(currentShot);
        Sound.play("stretch");
    }
}
