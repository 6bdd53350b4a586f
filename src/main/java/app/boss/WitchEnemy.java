/*
 * Defines a boss whose `onStageEnd` picks among four attacks: a pair of aimed shots (10), a
 * randomly spread aimed burst (11), and two rains of shots spawned away from the boss, starting at
 * y -1500 (12) or y 500 (13). `onUpdateHook` steps each attack's phases from `elapsed`.
 * `onPhaseSwitch` disposes any `OrbitSparks` effect and, for those four values, clears recoil and
 * speed. `createEffect` places new sparks at the aim point, and `effect` holds them so later ticks
 * can move or dispose them. Difficulty and emergency mode retune the speeds, distances, scale and
 * timing windows these methods read.
 */
package app.boss;

import app.effect.OrbitSparks;
import app.item.ThumbnailSprite;
import app.shot.MovingShot;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;

public class WitchEnemy extends BossBase {
    /**
     * Holds the same array object as the base `motionTableD`, so the constructor's write to
     * `extraPoses[1]` also changes `motionTableD[1]`.
     */
    private int[][][] extraPoses = motionTableD;
    private int[][] hurtPoses;

    /**
     * Sparks shown during the wind-up of states 10, 12 and 13; null means none is on stage, and
     * each creating phase checks for null before calling `createEffect`.
     */
    private OrbitSparks effect;

    private int[][] idlePoses = {
            {-3, -3, -9, -9, 4, 0, -3, -5, -8, 2, 7},
            {20, 13, 5, 4, 4, -5, -6, 5, 5, 13, 20},
    };

    /**
     * Installed as `motionTableF`, the table chosen whenever `isFacingRight()` is false.
     */
    private int[][] leftPoses = {
            {1, -6, 11, 5, 1, -3, -6, 7, 11, -1, 6},
            {9, 3, -10, -10, -1, -10, -12, -15, -10, 4, 11},
    };
    /**
     * Installed as `motionTableG`, the table chosen whenever `isFacingRight()` is true.
     */
    private int[][] rightPoses = {
            {-3, -3, 15, 9, 4, 0, -3, 10, 15, 2, 7},
            {20, 13, -5, -5, 4, -5, -6, -11, -5, 13, 20},
    };

    /**
     * Wind-up ticks before firing starts: used as-is by states 10 and 11, and doubled by states 12
     * and 13.
     */
    private int attackReach;
    /**
     * `elapsed` value after which the phase-2 pause of states 10, 11 and 13 calls `onStageEnd`.
     */
    private int phaseThreshold;

    /**
     * Sets normal values first and overrides them only for difficulty 0 (shot speed 22, wind-up
     * 80, pause 180) and difficulty 2 (29, 30, 110); any other difficulty keeps the normal set.
     */
    public WitchEnemy(double x, double y, boolean left) {
        super(x, y, 113, AppContext2.getMainScene().getMessage("character23"), 24, 0, 1, left);
        this.knockbackEnabled = true;
        this.useFarPoint = true;
        this.guardsEnabled = true;
        this.faceLeft = false;
        this.chargeReady = true;

        this.setScale2(1.8);
        this.defaultScale = 20.0;
        this.setScale(1.2);

        this.shotSpeed = 26.0;
        this.returnPattern = -11;

        this.approachNear = 150;
        this.approachFar = 280;
        this.aimOffsetY = 30;
        this.aimOffsetX = 60;

        this.attackNear = 170;
        this.attackFar = 220;
        this.attackReach = 40;
        this.phaseThreshold = 140;

        if (this.difficulty == 0) {
            this.shotSpeed = 22.0;
            this.attackNear = 170 - 20;
            this.attackFar = 220 - 20;
            this.attackReach = 80;
            this.phaseThreshold = 180;
        } else if (this.difficulty == 2) {
            this.shotSpeed = 29.0;
            this.attackNear = 170 + 20;
            this.attackFar = 220 + 20;
            this.attackReach = 30;
            this.phaseThreshold = 110;
        }

        this.fillColor = ItemCatalog.purple;
        this.currentShape = this.idlePoses;
        this.motionTableF = this.leftPoses;
        this.motionTableG = this.rightPoses;

        this.extraPoses[1] = new int[][] {
                {1, -6, 8, 4, 1, -3, -6, -2, -4, -1, 6},
                {9, 3, 2, -6, -1, -10, -12, -2, 7, 4, 11},
        };
        this.hurtPoses = new int[][] {
                {3, -8, 7, 3, 0, -7, -10, -5, -1, 0, 5},
                {4, 7, 2, -5, -1, -7, -7, 2, 9, 8, 14},
        };
        this.setShape(this.currentShape);
        this.subSprite = new ThumbnailSprite(0, 0, ImageManager.getInstance().splitImage("gem.png", 0, 0, 200, 324)[0][1]);

        Bitmap2 hat = new Bitmap2("witch_hat.png");
        // Recolors the hat with a filter built from two color lists of equal length, three source
        // colors and three replacements in the same order.
        this.bodySprite = SpriteUtil.recolor(hat, new ColorMapFilter(new int[]{(new Color2(214,166,255)).getRGB(), (new Color2(160,111, 183)).getRGB(), (new Color2(206, 99, 172)).getRGB()}, new int[]{(new Color2(35, 59, 143)).getRGB(), (new Color2(14, 40, 92)).getRGB(), (new Color2(236, 177, 54)).getRGB()}));
        this.drawables.add(this.bodySprite);

        Bitmap2 cane = new Bitmap2("cane.png");
        // Same recoloring as the hat, with two source colors and two replacements.
        this.weaponSprite = SpriteUtil.recolor(cane, new ColorMapFilter(new int[]{(new Color2(221,158,0)).getRGB(), (new Color2(170, 103, 0)).getRGB()}, new int[]{(new Color2(191, 122, 143)).getRGB(), (new Color2(128, 80, 0)).getRGB()}));
        this.drawables.add(this.weaponSprite);
    }

    /**
     * Overwrites `effect` without disposing an earlier one, so each caller in `onUpdateHook`
     * invokes it only when `effect` is null.
     */
    private void createEffect() {
        effect = new OrbitSparks(aimX(), aimY());
        effect.applyFilter(1.0, 0.4, 0.0);
        stage.addObject(effect);
    }

    /**
     * Runs the base version first. `shotSpeed` grows by 3 on top of the difficulty value, so 29
     * becomes 32 at difficulty 2. `attackReach` is changed here only for difficulty 0 and 2, so
     * normal difficulty keeps its constructor value of 40.
     */
    @Override
    protected void showEmergency() {
        super.showEmergency();
        this.approachNear = 130;
        this.approachFar = 230;

        this.attackNear = 190;
        this.attackFar = 240;
        this.shotSpeed += 3.0;
        this.phaseThreshold = 120;
        this.setScale(2.2);

        if (this.difficulty == 0) {
            this.attackNear = 190 - 20;
            this.attackFar = 240 - 20;
            this.attackReach = 60;
            this.phaseThreshold = 140;
        } else if (this.difficulty == 2) {
            this.attackNear = 190 + 20;
            this.attackFar = 240 + 20;
            this.attackReach = 30;
            this.phaseThreshold = 90;
        }
    }

    @Override
    public void onStageEnd() {
        PrefStore store = AppContext2.getSettings();
        // Starts at 13, so any draw not matched below selects state 13.
        int aAttack = 13;
        // From state 0 or 1, `nextInt(8)` under 2 gives 10, under 4 gives 11, under 6 gives 12,
        // and otherwise 13. From any other state, `nextInt(12)` gives 10 for 0, 11 for 1, 12 for
        // 2, keeps 13 for 3, and gives 0 for 4 and up.
        if (this.state == 0 || this.state == 1) {
            int decide = store.nextInt(8);
            if (decide < 2) {
                aAttack = 10;
            } else  if (decide < 4) {
                aAttack = 11;
            } else  if (decide < 6) {
                aAttack = 12;
            }
        } else {
            int decide = store.nextInt(12);
            if (decide < 1) {
                aAttack = 10;
            } else  if (decide < 2) {
                aAttack = 11;
            } else  if (decide < 3) {
                aAttack = 12;
            } else  if (decide >= 4) {
                aAttack = 0;
            }
        }
        // A chosen 0 becomes 1 when a further draw is 0, using `nextInt(3)` once emergency has
        // started and `nextInt(5)` before.
        if (aAttack == 0 && store.nextInt(this.emergencyStarted ? 3 : 5) == 0) {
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
                    // Tracks the target, creates the sparks once and moves them to the aim point
                    // every tick, then switches to firing once `elapsed` exceeds `attackReach`.
                    case 0: {
                        this.setPreparing(false);
                        double v = this.elapsed;
                        this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                        this.updateAimAngle();
                        this.updateLegs(this.aimAngle);
                        if (this.effect == null) {
                            this.createEffect();
                        }
                        effect.setPosition(aimX(), aimY());
                        if (this.attackReach < v) {
                            this.setPhase(1);
                        }
                        break;
                    }
                    case 1: {
                        this.setPreparing(false);
                        this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                        this.updateAimAngle();
                        this.updateLegs(this.aimAngle);
                        // `div` sets how long firing lasts: the phase ends after `elapsed` passes
                        // `div * 10`, which is 50 normally and 90 in emergency. That check runs
                        // only on non-firing ticks, and the sparks are disposed and nulled before
                        // phase 2.
                        var div = 5;
                        if (this.emergencyStarted) {
                            div = 9;
                        }
                        // Fires on ticks where `wrapMod(elapsed, 10)` is 2. Each firing adds two
                        // `MovingShot`s that differ only in the second `setMotion` argument, 0 and
                        // PI.
                        if (wrapMod(this.elapsed, 10) != 2) {
                            if ((double)div * 10 < this.elapsed) {
                                this.effect.dispose();
                                this.effect = null;
                                this.setPhase(2);
                            }
                        } else {
                            this.setPreparing(true);
                            this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                            this.updateAimAngle();
                            this.updateLegs(this.aimAngle);
                            var s = new MovingShot(aimX(), aimY(), aimAngle, shotSpeed, 0, rank, this);
                            s.setMotion(20, 0, 0.3);
                            s.setAttackPower(2);
                            addChild(s);

                            s = new MovingShot(aimX(), aimY(), aimAngle, shotSpeed, 0, rank, this);
                            s.setMotion(20, Math.PI, 0.3);
                            s.setAttackPower(2);
                            addChild(s);

                            this.stage.playSound("fire");
                        }
                        break;
                    }
                    case 2: {
                        if (this.phaseThreshold < this.elapsed) {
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
                        this.setPreparing(false);
                        this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                        this.updateAimAngle();
                        this.updateLegs(this.aimAngle);
                        // Same wind-up as state 10, without sparks.
                        if (this.attackReach < this.elapsed) {
                            this.setPhase(1);
                        }
                        break;
                    }
                    case 1: {
                        this.setPreparing(false);
                        this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                        this.updateAimAngle();
                        this.updateLegs(this.aimAngle);
                        // Fires one shot on each tick where `wrapMod(elapsed, 20)` is 2, and ends
                        // after `elapsed` passes `div * 20`: 100 normally and 160 in emergency.
                        var div = 5;
                        if (this.emergencyStarted) {
                            div = 8;
                        }
                        if (wrapMod(this.elapsed, 20) != 2) {
                            if ((double)div * 20 < this.elapsed) {
                                this.setPhase(2);
                            }
                        } else {
                            this.setPreparing(true);
                            this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                            this.updateAimAngle();
                            this.updateLegs(this.aimAngle);
                            // spread the shot randomly around the aim angle (degrees to radians)
                            double angle = this.aimAngle + AppContext2.getSettings().nextSigned(40) * 0.017453292519943295;
                            var s = new MovingShot(aimX(), aimY(), angle, shotSpeed, 0, rank, this);
                            // Each spread shot is given `mine.getAimTarget()` as its target.
                            s.setTarget(this.mine.getAimTarget());
                            addChild(s);

                            this.stage.playSound("fire");
                        }
                        break;
                    }
                    case 2: {
                        if (this.phaseThreshold < this.elapsed) {
                            this.onStageEnd();
                        }
                        break;
                    }
                }
                break;
            }
            case 12: {
                switch (this.phase) {
                    default: {
                        break;
                    }
                    case 0: {
                        // The first tick, seen through a null `effect`, points the aim straight at
                        // `-PI/2` and creates the sparks. The wind-up lasts twice `attackReach`,
                        // 80 at normal difficulty.
                        var r = this.elapsed;
                        if (this.effect == null) {
                            this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                            this.aimAngle =  - Math.PI / 2;
                            this.updateLegs(this.aimAngle);
                            this.createEffect();
                        }
                        if (this.attackReach * 2 < r) {
                            this.setPhase(1);
                        }
                        break;
                    }
                    case 1: {
                        // Drops one shot on each tick where `MathUtil.remainder(elapsed, 8)` is 0;
                        // on other ticks the attack ends once `elapsed` exceeds 400.
                        if (MathUtil.remainder(this.elapsed, 8) == 0) {
                            var store = AppContext2.getSettings();
                            double x;
                            // pick a screen position more than 200 away from the boss
                            do {
                                var left = NumberUtil.toInt(this.stage.getScreenLeftX());
                                var right = NumberUtil.toInt(this.stage.getScreenRightX());
                                x = store.nextRange(left, right);
                            } while (this.drawX - 200 <= x && x <= this.drawX + 200);
                            // The shot starts at the chosen x and y -1500, with angle PI/2, speed
                            // 8 and the fifth argument 1, where the aimed attacks pass 0.
                            var shot = new MovingShot(x, -1500.0, Math.PI / 2, 8, 1, this.rank, this);
                            this.addChild(shot);
                            this.stage.playSound("fire");
                        } else if (400 < this.elapsed) {
                            this.onStageEnd();
                        }
                        break;
                    }
                }
                break;
            }
            case 13: {
                switch (this.phase) {
                    default: {
                        break;
                    }
                    case 0: {
                        // Mirror of state 12: aims at `PI/2` during the wind-up.
                        var r = this.elapsed;
                        if (this.effect == null) {
                            this.setShape(this.isFacingRight() ? this.motionTableG : this.motionTableF);
                            this.aimAngle =  Math.PI / 2;
                            this.updateLegs(this.aimAngle);
                            this.createEffect();
                        }
                        if (this.attackReach * 2 < r) {
                            this.setPhase(1);
                        }
                        break;
                    }
                    case 1: {
                        if (MathUtil.remainder(this.elapsed, 8) == 0) {
                            var store = AppContext2.getSettings();
                            double x;
                            // pick a screen position more than 200 away from the boss
                            do {
                                var left = NumberUtil.toInt(this.stage.getScreenLeftX());
                                var right = NumberUtil.toInt(this.stage.getScreenRightX());
                                x = store.nextRange(left, right);
                            } while (this.drawX - 200 <= x && x <= this.drawX + 200);
                            // Starts at y 500 with angle `-PI/2`, and turns off automatic
                            // targeting unlike state 12's shots.
                            var shot = new MovingShot(x, 500.0, - Math.PI / 2, 8, 1, this.rank, this);
                            shot.setAutoTarget(false);
                            this.addChild(shot);
                            this.stage.playSound("fire");
                        } else if (400 < this.elapsed) {
                            this.onStageEnd();
                        }
                        break;
                    }
                    case 2: {
                        if (this.phaseThreshold < this.elapsed) {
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
     * Disposes any sparks on every call, before the value check, so even values outside 10 to 13
     * clear them. For 10 to 13 it then resets recoil and speed, and plays `"set"` for 11 and
     * `"charge"` for the others.
     */
    @Override
    protected void onPhaseSwitch(int phase) {
        if (this.effect != null) {
            this.effect.dispose();
            this.effect = null;
        }
        switch (phase) {
            case 10:
            case 11:
            case 12:
            case 13: {
                break;
            }
            default: {
                return;
            }
        }
        this.recoil = 0;
        this.setSpeedXY(0, 0);
        if (phase == 11) {
            stage.playSound("set");
        } else {
            stage.playSound("charge");
        }
    }

    /**
     * Adds one `MovingShot` from the given point along the current `aimAngle` at `shotSpeed`, and
     * plays the fire sound.
     */
    @Override
    protected void fireBullet(double x, double y) {
        this.addChild(new MovingShot(x, y, this.aimAngle, this.shotSpeed, 0, this.rank, this));
        this.stage.playSound("fire");
    }
}
