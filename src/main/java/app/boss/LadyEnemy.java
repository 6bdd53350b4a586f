/*
 * Defines a boss that picks an attack state at random and then drives it tick by tick from the
 * shared `elapsed` counter and `phase`. `onStageEnd` picks the next state: a sweeping gun attack
 * (10), a snake-bullet attack (11), or a base-class state. `onPhaseSwitch`, given 10 or 11, clears
 * recoil and speed and, for 11, primes the volley counters. `onUpdateHook` then steps that state's
 * phases until it calls `onStageEnd` again. Difficulty and emergency mode retune the distance and
 * timing fields these methods read.
 */
package app.boss;

import app.item.ThumbnailSprite;
import app.shot.SnakeBullet;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;

public class LadyEnemy extends BossBase {
    /**
     * Width of the gun bitmap, read after the constructor has narrowed it to two thirds.
     */
    private int weaponWidth;
    /**
     * Number of snake volleys fired in the current state-11 attack; `onPhaseSwitch(11)` sets it to
     * 0, and `onUpdateHook` stops spawning at 3.
     */
    private int spawnCount;
    /**
     * `elapsed` value at or after which state 11 fires its next volley; `onPhaseSwitch(11)` sets
     * it to 30 and each volley adds `nextRange(20, 46)`.
     */
    private int nextSpawnX;

    /**
     * Resting pose table, two rows of eleven values, installed as `currentShape` and passed to
     * `setShape` in the constructor.
     */
    private int[][] idlePoses = {
            {-4, -3, -5, -4, -1, -3, -4, 2, 3, 0, 5},
            {20, 12, 12, 2, 5, -5, -8, 2, 11, 13, 20},
    };

    /**
     * Installed as `motionTableF`, the table chosen whenever `isFacingRight()` is false.
     */
    private int[][] leftPoses = {
            {3, -5, 14, 5, 1, -2, -3, 3, 14, 0, 6},
            {12, 8, -9, -9, 1, -7, -10, -11, -9, 9, 17},
    };
    /**
     * Installed as `motionTableG`, the table chosen whenever `isFacingRight()` is true.
     */
    private int[][] rightPoses = {
            {-10, -6, 16, 5, 1, -2, -4, -6, 16, 0, 8},
            {20, 9, -8, -9, 5, -4, -5, -11, -8, 12, 20},
    };

    /**
     * Ticks spent tracking the target in phase 0 of states 10 and 11 before firing; state 10 also
     * subtracts it from `elapsed` to time its sweep.
     */
    private double attackRange;
    /**
     * Pause length: state 10 ends when `elapsed` equals `attackHeight * 2 + 30`, and state 11 ends
     * once `elapsed` passes the last volley threshold plus this value.
     */
    private double attackHeight;

    /**
     * Sets the normal-difficulty values first and then overrides them only for difficulty 0 and 2,
     * so any other difficulty keeps the normal set; for example, difficulty 0 gives `attackNear`
     * 80, `attackFar` 170 and 70-tick windows.
     */
    public LadyEnemy(double x, double y, boolean left) {
        super(x, y, 101, AppContext2.getMainScene().getMessage("character12"), 22, 0, left);
        this.knockbackEnabled = true;
        this.useFarPoint = true;
        this.guardsEnabled = true;
        this.faceLeft = false;

        this.setScale2(1.8);
        this.defaultScale = 18.0;

        this.shotSpeed = 26.0;
        this.baseAngle = 90;

        this.approachNear = 240;
        this.approachFar = 400;
        this.aimOffsetY = 30;
        this.aimOffsetX = 70;

        this.attackNear = 100;
        this.attackFar = 190;
        this.attackRange = 50.0;
        this.attackHeight = 50.0;

        if (this.difficulty == 0) {
            this.attackNear = 100 - 20;
            this.attackFar = 190 - 20;
            this.attackRange = 70.0;
            this.attackHeight = 70.0;
        } else if (this.difficulty == 2) {
            this.attackNear = 100 + 20;
            this.attackFar = 190 + 20;
            this.attackRange = 40.0;
            this.attackHeight = 40.0;
        }

        this.targetPattern = 0;
        this.fillColor = ItemCatalog.khaki;
        this.currentShape = this.idlePoses;
        this.motionTableF = this.leftPoses;
        this.motionTableG = this.rightPoses;

        this.setShape(this.currentShape);
        this.subSprite = new ThumbnailSprite(0, 0, ImageManager.getInstance().splitImage("gem.png", 0, 0, 200, 324)[0][2]);

        Bitmap2 hat = new Bitmap2("old_style_lady_hat.png");
        this.bodySprite = hat;
        this.drawables.add(this.bodySprite);

        Bitmap2 gun = new Bitmap2("gun.png");
        this.weaponSprite = gun;
        // Narrows the gun to two thirds of its width and keeps its height, using integer division,
        // so a 100-pixel-wide image becomes 66; `weaponWidth` is read after this so it holds the
        // narrowed width.
        gun.resize(gun.getWidth() * 2 / 3, gun.getHeight());
        this.drawables.add(this.weaponSprite);
        this.weaponWidth = this.weaponSprite.getWidth();
    }

    /**
     * Runs the base version first, then installs the emergency ranges; at difficulty 2 the windows
     * drop to 20, so state 10 starts firing after 20 ticks and its pause ends at `elapsed` 70.
     */
    @Override
    protected void showEmergency() {
        super.showEmergency();
        this.approachNear = 210;
        this.approachFar = 360;

        this.attackNear = 140;
        this.attackFar = 220;

        this.attackRange = 40.0;
        this.attackHeight = 40.0;

        if (this.difficulty == 0) {
            this.attackNear = 140 - 20;
            this.attackFar = 220 - 20;
            this.attackRange = 60.0;
            this.attackHeight = 60.0;
        } else if (this.difficulty == 2) {
            this.attackNear = 140 + 20;
            this.attackFar = 220 + 20;
            this.attackRange = 20.0;
            this.attackHeight = 20.0;
        }
    }

    /**
     * Any state other than 0, 1 or 2 leaves `aAttack` at 0. From 0 or 1, a `nextInt(5)` draw under
     * 2 gives 10, under 4 gives 11, and otherwise 2. From 2, a `nextInt(7)` draw under 3 gives 0,
     * under 5 gives 10, and otherwise 11.
     */
    @Override
    public void onStageEnd() {
        int aAttack = 0;
        if (this.state == 0 || this.state == 1) {
            var decide = AppContext2.getSettings().nextInt(5);
            if (decide < 2) {
                aAttack = 10;
            } else  if (decide < 4) {
                aAttack = 11;
            } else {
                aAttack = 2;
            }
        } else if (this.state == 2) {
            var decide = AppContext2.getSettings().nextInt(7);
            if (decide < 3) {
                aAttack = 0;
            } else  if (decide < 5) {
                aAttack = 10;
            } else {
                aAttack = 11;
            }
        }
        // A chosen 0 becomes 1 when a second draw is 0, using `nextInt(2)` once emergency has
        // started and `nextInt(4)` before.
        if (aAttack == 0 && AppContext2.getSettings().nextInt(this.emergencyStarted ? 2 : 4) == 0) {
            aAttack = 1;
        }
        this.setState(aAttack);
    }

    @Override
    protected void onUpdateHook() {
        switch (this.state) {
            case 10: {
                switch (this.phase) {
                    default: {
                        break;
                    }
                    // For the first `attackRange` ticks the boss only tracks its target and
                    // returns early; after that it sweeps `aimAngle` and fires.
                    case 0: {
                        var r = this.elapsed;
                        if (r < this.attackRange) {
                            this.setPreparing(false);
                            this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                            this.updateAimAngle();
                            this.updateLegs(this.aimAngle);
                            return;
                        }
                        // `r` becomes the ticks since aiming ended, and a shot is fired whenever
                        // `wrapMod(r, 15)` equals 0.
                        r -= this.attackRange;
                        if (MathUtil.isEqual(wrapMod(r, 15), 0)) {
                            this.fireBullet(aimX(), aimY());
                        }
                        // 0.0261799… is PI/120, which is 1.5 degrees passed to divideByMode each
                        // tick.
                        this.aimAngle += this.divideByMode(0.02617993877991494);
                        // Shifts the angle by a full turn once it passes `-PI/2` or `PI/2`, then
                        // sets `facingRight` from whether it lies strictly between those bounds,
                        // so the pose table follows the sweep.
                        if (this.aimAngle < -Math.PI / 2) {
                            this.aimAngle += Math.PI * 2;
                        } else  if (Math.PI / 2 < this.aimAngle) {
                            this.aimAngle -= Math.PI * 2;
                        }
                        this.facingRight = -Math.PI / 2 < this.aimAngle && this.aimAngle < Math.PI / 2;
                        this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                        this.updateLegs(this.aimAngle);

                        // The sweep ends once more than 240 ticks have passed since aiming ended;
                        // for example, with `attackRange` 50 that is `elapsed` 291.
                        if (240 < r) {
                            this.setPhase(1);
                        }
                        break;
                    }
                    case 1: {
                        // Hands back to `onStageEnd` only on the tick where `elapsed` equals
                        // `attackHeight * 2 + 30`, which is 130 at normal difficulty.
                        if (MathUtil.isEqual(this.elapsed, this.attackHeight * 2 + 30)) {
                            this.onStageEnd();
                        }
                        break;
                    }
                }
                break;
            }
            case 11: {
                switch (this.phase) {
                    default: {
                        break;
                    }
                    case 0: {
                        var r = this.elapsed;
                        // Tracks the target for `attackRange` ticks, then moves to the volley
                        // phase.
                        if (r < this.attackRange) {
                            this.setPreparing(false);
                            this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                            this.updateAimAngle();
                            this.updateLegs(this.aimAngle);
                        } else {
                            this.setPhase(1);
                        }
                        break;
                    }
                    case 1: {
                        // Holds the preparing pose and keeps aiming only while fewer than three
                        // volleys have been fired.
                        if (this.spawnCount < 3) {
                            this.setPreparing(true);
                            this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                            this.updateAimAngle();
                            this.updateLegs(this.aimAngle);
                        }
                        // Each volley adds two `SnakeBullet`s at the current aim and pushes the
                        // threshold by a random gap. With gaps 25, 30 and 40, volleys fall due at
                        // 30, 55 and 85, `nextSpawnX` ends at 125, and with `attackHeight` 50 the
                        // attack ends after `elapsed` exceeds 175.
                        if (this.spawnCount < 3 && this.nextSpawnX <= this.elapsed) {
                            this.spawnCount++;
                            this.nextSpawnX += AppContext2.getSettings().nextRange(20, 46);
                            this.addChild(new SnakeBullet(aimX(), aimY(), this.aimAngle, this.shotSpeed, this.rank, this));
                            this.addChild(new SnakeBullet(aimX(), aimY(), this.aimAngle, this.shotSpeed, this.rank, this));
                            this.stage.playSound("snake");
                        } else if (this.spawnCount == 3 && this.nextSpawnX + this.attackHeight < this.elapsed) {
                            this.onStageEnd();
                        }
                        break;
                    }
                }
                break;
            }
        }

    }

    /**
     * Case 11 falls through into case 10, so both clear recoil and stop movement; only these two
     * values reach the `"set"` sound, and the rest return first.
     */
    @Override
    protected void onPhaseSwitch(int phase) {
        switch (phase) {
            default: {
                return;
            }
            case 11: {
                this.spawnCount = 0;
                this.nextSpawnX = 30;
                // falls through
            }
            case 10: {
                this.recoil = 0;
                this.setSpeedXY(0, 0);
                break;
            }
        }
        this.stage.playSound("set");
    }
}
