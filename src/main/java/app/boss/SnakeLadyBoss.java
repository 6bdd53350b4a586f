/*
 * Runs a boss whose onStageEnd picks an attack or idle state at random, and whose onUpdateHook
 * steps each attack through a wind-up of attackStartX ticks, an active phase and a wait of
 * retreatX ticks. State 10 sweeps the aim in a circle while firing, state 11 releases five pairs
 * of SnakeBullets at random intervals, and state 12 drops waves of snakes at widening distances on
 * both sides. onPhaseSwitch resets speed, recoil and the spawn counters as each attack begins.
 * Tuning comes from the constructor per difficulty and is changed again by showEmergency.
 */
package app.boss;

import app.enemy.Sound;
import app.item.ThumbnailSprite;
import app.shot.SnakeBullet;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.ImageManager;

public class SnakeLadyBoss extends BossBase {
    private boolean canTurn;
    private int spawnCount;  // 蛇召喚回数
    private int nextSpawnX;  // 次に蛇を召喚するelapsedの値
    /**
     * Standing pose; attackFrames and jumpFrames become motionTableF and motionTableG, the two
     * attack poses chosen by isAligned().
     */
    private int[][] idleFrames = {
            {-4, -3, -5, -4, -1, -3, -4, 2, 3, 0, 5},
            {20, 12, 12, 2, 5, -5, -8, 2, 11, 13, 20}
    };
    private int[][] attackFrames = {
            {3, -5, 14, 5, 1, -2, -3, 3, 14, 0, 6},
            {12, 8, -9, -9, 1, -7, -10, -11, -9, 9, 17}
    };
    private int[][] jumpFrames = {
            {-10, -6, 16, 5, 1, -2, -4, -6, 16, 0, 8},
            {20, 9, -8, -9, 5, -4, -5, -11, -8, 12, 20}
    };
    /**
     * Wind-up length in ticks before each attack phase begins.
     */
    private double attackStartX;
    /**
     * Ticks to wait after an attack finishes before choosing the next state.
     */
    private double retreatX;

    public SnakeLadyBoss(double x, double y, boolean right) {
        super(x, y, 101, AppContext2.getMainScene().getCharacterImage("character12"), 36, 0, right);
        this.knockbackEnabled = true;
        this.useFarPoint = true;
        this.guardsEnabled = true;
        this.canTurn = false;
        this.chargeReady = true;
        this.damageImmune = true;

        setScale2(1.8);
        moveSpeed = 20;
        this.shotSpeed = 27;
        this.returnPattern = -11;
        this.cooldown = 90;
        this.targetMinY = 170;
        this.targetMaxY = 310;
        this.fireOffsetY = 30;
        this.fireOffsetX = 60;
        this.closeRange = 140;
        this.longRange = 200;
        this.attackStartX = 40;
        this.retreatX = 50;
        // Difficulty 0 shortens both ranges by 20 and lengthens the wind-up and wait; difficulty 2
        // does the reverse.
        if (difficulty == 0) {
            this.closeRange = 140 - 20;
            this.longRange = 200 - 20;
            this.attackStartX = 60;
            this.retreatX = 70;
        } else if (difficulty == 2) {
            this.closeRange = 140 + 20;
            this.longRange = 200 + 20;
            this.attackStartX = 30;
            this.retreatX = 40;
        }
        this.targetPattern = 1;
        this.bodyTint = ItemCatalog.khaki;
        currentMotion = idleFrames;
        motionTableF = attackFrames;
        motionTableG = jumpFrames;
        setShape(currentMotion);

        ImageManager sheetManager = ImageManager.getInstance();
        subSprite = new ThumbnailSprite(0, 0, sheetManager.split("gem.png", 0, 0, 200, 324)[0][2]);

        bodySprite = new Bitmap2("old_style_lady_hat.png");
        drawables.add(bodySprite);
        gunSprite = new Bitmap2("gun.png");
        gunSprite.setSize(gunSprite.getWidth() * 2 / 3, gunSprite.getHeight());
        drawables.add(gunSprite);
        this.gunWidth = gunSprite.getWidth();
    }

    /**
     * Emergency mode lowers the target window to 150–290, widens the ranges, shortens the wind-up
     * and wait, and sets scale 1.7, with the same difficulty offsets as the constructor.
     */
    @Override
    protected void showEmergency() {
        super.showEmergency();
        targetMinY = 150;
        targetMaxY = 290;
        closeRange = 160;
        longRange = 220;
        attackStartX = 30;
        retreatX = 40;
        setScale(1.7);
        if (difficulty == 0) {
            closeRange -= 20;
            longRange -= 20;
            attackStartX = 50;
            retreatX = 60;
        } else if (difficulty == 2) {
            closeRange += 20;
            longRange += 20;
            attackStartX = 20;
            retreatX = 20;
        } else {
            return;
        }
    }

    @Override
    public void onStageEnd() {
        int state;
        // From states 0 or 1, randomInt(6) gives state 10 or 11 with 2/6 each and 12 or 2 with 1/6
        // each, so idle never follows idle directly.
        if ((this.state == 0) || (this.state == 1)) {
            int random = AppContext2.getSettings().randomInt(6);
            if (random < 2) {
                state = 10;
            } else if (random < 4) {
                state = 11;
            } else if (random < 5) {
                state = 12;
            } else {
                state = 2;
            }
        } else {
            // After an attack, randomInt(8) gives state 0, 10 or 11 with 2/8 each and 12 or 2 with
            // 1/8 each.
            int random = AppContext2.getSettings().randomInt(8);
            if (random < 2) {
                state = 0;
            } else if (random < 4) {
                state = 10;
            } else if (random < 6) {
                state = 11;
            } else if (random < 7) {
                state = 12;
            } else {
                state = 2;
            }
        }
        // A chosen state 0 becomes state 1 with chance 1/4, or 1/2 after the emergency has
        // started.
        if (state == 0) {
            int denominator = emergencyStarted ? 2 : 4;
            int random = AppContext2.getSettings().randomInt(denominator);
            if (random == 0) {
                state = 1;
            }
        }
        setState(state);

    }

    @Override
    protected void onUpdateHook() {
        int state = this.state;
        if (state == 10) {
            // 銃口を回しながら射撃
            if (phase == 0) {
                // Holds the wind-up pose with the default aim until attackStartX ticks have
                // passed.
                if (elapsed < attackStartX) {
                    this.setFacing(false);
                    if (isAligned()) {
                        setShape(motionTableG);
                    } else {
                        setShape(motionTableF);
                    }
                    resetAim();
                    updateLegs(aimAngle);
                    return;
                }
                // time counts ticks since the wind-up ended. A bullet fires whenever it is near a
                // multiple of 6, about 24 shots over the 144-tick sweep.
                double time = elapsed - attackStartX;
                double r = wrapMod(time, 6);
                if (MathUtil.isNear(r, 0)) {
                    double fireX = getFireX();
                    double fireY = getFireY();
                    fireBullet(fireX, fireY);
                }
                int addCount = (difficulty == 2) ? 2 : 1;
                // Sweep per tick before divideByMode is 2π/144, one full turn over the 144 ticks the
                // phase lasts. Difficulty 2 doubles this to two turns.
                double diff = (double) addCount * 2 * Math.PI / 24 / 6;
                aimAngle += divideByMode(diff);
                // Keeps the angle near the range around the right half, and facingRight is true
                // only while the aim lies strictly between -π/2 and π/2.
                if (aimAngle < -Math.PI / 2) {
                    aimAngle += Math.PI * 2;
                } else if (Math.PI / 2 < aimAngle) {
                    aimAngle -= Math.PI * 2;
                }
                this.facingRight = (-Math.PI / 2 < aimAngle) && (aimAngle < Math.PI / 2);
                if (isAligned()) {
                    setShape(motionTableG);
                } else {
                    setShape(motionTableF);
                }
                updateLegs(aimAngle);
                // After 144 ticks of sweeping, the attack moves to the wait phase.
                if (24 * 6 < time) {
                    setPhase(1);
                }
                return;
            } else if (phase == 1) {
                if (retreatX < elapsed) {
                    onStageEnd();
                } else {
                    return;
                }
            }
        } else if (state == 11) {
            // 間隔をあけて蛇を5回放つ
            if (phase == 0) {
                if (elapsed < attackStartX) {
                    this.setFacing(false);
                    if (isAligned()) {
                        setShape(motionTableG);
                    } else {
                        setShape(motionTableF);
                    }
                    resetAim();
                    updateLegs(aimAngle);
                } else {
                    setPhase(1);
                }
                return;
            } else if (phase == 1) {
                // The boss keeps turning to the player and posing only until all five pairs are
                // out.
                if (spawnCount < 5) {
                    this.setFacing(true);
                    if (isAligned()) {
                        setShape(motionTableG);
                    } else {
                        setShape(motionTableF);
                    }
                    resetAim();
                    updateLegs(aimAngle);
                }
                // nextSpawnX is a tick threshold: it starts at 30 and grows by a random 14–30 per
                // pair. For example, with draws of 20, pairs fire at 30, 50, 70, 90 and 110, and
                // the state ends after elapsed passes 130 + retreatX.
                if ((spawnCount < 5)
                        && (nextSpawnX <= elapsed)) {
                    spawnCount++;
                    PrefStore settings = AppContext2.getSettings();
                    int diff = settings.randomBetween(14, 30);
                    nextSpawnX += diff;
                    double fireX = getFireX();
                    double fireY = getFireY();
                    // Each spawn adds two SnakeBullets at the same point, angle and speed.
                    addChild(new SnakeBullet(fireX, fireY, aimAngle, shotSpeed, rank, this));
                    addChild(new SnakeBullet(fireX, fireY, aimAngle, shotSpeed, rank, this));
                    Sound.playSound("snake");
                } else if ((spawnCount == 5)
                        && (nextSpawnX + retreatX < elapsed)) {
                    onStageEnd();
                }
                return;
            }
            return;
        } else if (state == 12) {
            // 左右に離れた位置から上下交互に蛇を降らせる
            if (phase == 0) {
                if (elapsed < attackStartX) {
                    this.setFacing(false);
                    if (isAligned()) {
                        setShape(motionTableG);
                    } else {
                        setShape(motionTableF);
                    }
                    aimAngle = -Math.PI / 2;
                    updateLegs(-Math.PI / 2);
                    return;
                }
                setPhase(1);
            } else if (phase == 1) {
                // A wave fires every 20 ticks, and wave n is placed 50 + 250n to each side of the
                // boss. Wave 11 is at 2800, while wave 12 would reach 3050, over 3000, so 12 waves
                // (n = 0–11) fire before the wait phase.
                if (MathUtil.mod(elapsed, 20) == 0) {
                    int n = NumberUtil.toInt(elapsed / 20);
                    double posX = 50 + 250 * n;
                    if (3000 < posX) {
                        setPhase(2);
                        return;
                    }
                    double angle;
                    double y;
                    // Even waves start at y 0 heading up (-π/2), and odd waves start at y -1500
                    // heading down, so they alternate direction.
                    if (n % 2 == 0) {
                        angle = -Math.PI / 2;
                        y = 0;
                    } else {
                        angle = Math.PI / 2;
                        y = -1500;
                    }
                    // Falling snakes use two thirds of shotSpeed; with the constructor's 27 that
                    // is 18.
                    double shotSpeed1 = shotSpeed * 2 / 3;
                    // Two bullets are placed at each side, four per wave.
                    addChild(new SnakeBullet(drawX + posX, y, angle, shotSpeed1, rank, this));
                    addChild(new SnakeBullet(drawX + posX, y, angle, shotSpeed1, rank, this));
                    addChild(new SnakeBullet(drawX - posX, y, angle, shotSpeed1, rank, this));
                    addChild(new SnakeBullet(drawX - posX, y, angle, shotSpeed1, rank, this));
                    Sound.playSound("snake");
                }
            } else if (phase == 2) {
                if (retreatX < elapsed) onStageEnd();
            }
        }
    }

    /**
     * Stops the boss, clears recoil and plays a cue as each attack state begins. State 11 also
     * restarts its counters so every run spawns five pairs from tick 30.
     */
    @Override
    protected void onPhaseSwitch(int prev) {
        if (prev == 10) {
            recoil = 0;
            setSpeedXY(0, 0);
            Sound.playSound("set");
        } else if (prev == 11) {
            spawnCount = 0;
            nextSpawnX = 30;
            recoil = 0;
            setSpeedXY(0, 0);
            Sound.playSound("set");
        } else if (prev == 12) {
            recoil = 0;
            setSpeedXY(0, 0);
            Sound.playSound("mahi");
        }
    }

}
