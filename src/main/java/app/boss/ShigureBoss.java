/*
 * Runs a two-form boss. In the ground form it is drawn with the base poses, and in the floating
 * form (the shooting flag) it is drawn as one bitmap that orbits a home point. onUpdateHook runs a
 * state machine keyed by the pattern in state and the step in phase. onStageEnd picks the next
 * random pattern, onPhaseSwitch sets that pattern up, and onPhaseChange teleports the boss between
 * STOP_ROCKET shots. The statues and statueAngles lists are shared by LANCER and BLADE. The sparks
 * and laser effects are torn down on every pattern switch and in onStart.
 */
package app.boss;

import app.enemy.Sound;
import app.shot.BurstShooter;
import app.shot.LaserBoss;
import app.shot.WolfShot;
import app.shot.AbstractMine;
import app.shot.SpawnerBoss;
import app.shot.Shield;
import app.effect.OrbitSparks;
import app.item.ThumbnailSprite;
import app.mine.board.HaniwaStatue;
import app.stage.ItemCatalog;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ShigureBoss extends BossBase {
    /**
     * scoreOnMapEdge is the strength value passed to every shot this class creates, scaled by 1.4
     * or 1.5 in some attacks. Difficulty shifts it from 31 to 27 (easy) or 37 (hard), and shifts
     * both shot ranges by 20.
     */
    private int attackIntervalMax, attackIntervalMin, bodyHeight, paysBonusCount, scoreOnMapEdge, shotRangeMin;
    private Color2 bodyColor;
    private boolean damageCut, darkShadow, disappear, hitMode, pushMode, shortFall;
    private Bitmap2 hatImage;
    private double homeX, homeY;
    /**
     * Shares the attackTable array; only entry 1 is read here, as the running pose during WOLF.
     */
    private int[][][] runPoses = attackTable;
    private int[][] shootPose, shootPoseAlt;
    
    //パターン
    private static final int WOLF = 10;
    private static final int STOP_ROCKET = 11;
    private static final int STATUE_ROCKET = 12;
    private static final int LANCER = 13;
    private static final int EMERGENCY = 14;
    private static final int BLADE = 15;
    private static final int WIDE_ATTACK = 16;
    private static final int RAIN = 17;

    /**
     * Floating-form shots, shields, lasers and sparks start this many pixels below posY, and
     * updateAimAngle measures from the same point.
     */
    private static final int MUZZLE_Y_OFFSET = 100;
    /**
     * Becomes homeY, the vertical centre of the floating-form orbit and of the teleport in
     * setShooting(true).
     */
    private static final double ALTITUDE = -900;

    private int wolfFrames;
    private int rocketCount;
    private int defeatCount;
    private double lockX;
    private double lockY;
    private double warpRadius;
    private double warpAngle;
    private double orbitTime;
    private LaserBoss laser;
    private OrbitSparks sparks;
    /**
     * Each pose is two rows of eleven values that setPose consumes as a pair; the idle, aim and
     * float sets differ only in these numbers.
     */
    private int[][] idlePath = {
            {-3, -3, 7, 4, 0,          0, -2, -13, -7, 1, 2},
            {20, 11, 6, -2, 4 ,       -8, -11, -10, -15, 12, 20}
    };
    private int[][] aimPath = {
            {2, -7, 12, 3, 2,           -4, -7, -15, -14, 5, 12},
            {8, 10, -8, -8, 2,        -8, -11, -2, -8, 8, 17}
    };
    private int[][] aimPathAlt = {
            {-7, -4, 18, 8, 1,   1, 1, 9, 13, 2, 10},
            {20, 11, -6, -6, 4, -6, -9, 0, -6, 13, 20}
    };
    private int[][] floatPath = {
            {-25, -19, -9, 2, -5,      1, 3, 2, -10, -13, -20},
            {20, 17, 23, 22, 20,      15, 11, 19, 19, 16, 20}
    };
    /**
     * Slot 0 is overwritten with floatPath at the end of the constructor; moveAlongPath walks
     * these paths while dying.
     */
    private int[][][] defeatPaths = {
            {},
            {{-25, -19, -9, 2, -5,      3, 7, 2, -10, -13, -20},   {20, 17, 23, 22, 20,   17, 20, 19, 19, 16, 20}}
    };

    private int baseWidth;
    private int baseHeight;
    private int shortWait;
    private int longWait;
    private int muzzleOffsetY;
    private double orbitSpeed;
    private double orbitWidth;
    private SyncList statues;
    private SyncList statueAngles;
    private Bitmap2 bossImage;
    
    /**
     * Sets up fields, difficulty tuning and recoloured sprites. Normal difficulty keeps the base
     * values: strength 31, ranges 230–290 and waits 30/60. Easy gives 27, 210–270 and 50/90; hard
     * gives 37, 250–310 and 20/50.
     */
    public ShigureBoss(double x0, double y0, boolean disappear) {
        super(x0, y0, 118, AppContext2.getMainScene().getText("character0"), 60, 0, 0, disappear);
        this.stopped = false;
        this.disappear = true;
        this.damageCut = false;
        this.pushMode = true;
        this.hitMode = true;
        this.shortFall = true;
        this.darkShadow = true;
        setScale2(2.0);

        // The size is captured after setScale2 but before setScale(1.5), and setShooting(false)
        // restores exactly this size.
        baseWidth = width;
        baseHeight = height;
        
        defaultScale = 26;
        scoreOnMapEdge = 31;
        paysBonusCount = 40;
        setScale(1.5);
        int[] alignment = Sound.getMapMinMaxXs();
        // Integer midpoint of the map's x range; for example, 0 and 1001 give 500, not 500.5.
        homeX = (alignment[0] + alignment[1]) / 2;
        homeY = ALTITUDE;
        attackIntervalMin = 140;
        attackIntervalMax = 270;
        waitMin = 30;
        this.waitMax = 60;
        shortWait = 30;
        longWait = 60;
        shotRangeMin = 230; 
        shotRangeMax = 290; 
        switch (difficulty) {
            // easy
            case 0:
                scoreOnMapEdge -= 4;
                shotRangeMin -= 20; 
                shotRangeMax -= 20;
                shortWait = 50;
                longWait = 90;
                break;
            case 2:
                scoreOnMapEdge += 6;
                shotRangeMin += 20; 
                shotRangeMax += 20;
                shortWait = 20;
                longWait = 50;
                break;
        }
        
        muzzleOffsetY = MUZZLE_Y_OFFSET;
        orbitSpeed = 0.01;
        orbitWidth = 1800.0;
        statues = new SyncList();
        statueAngles = new SyncList();

        this.flipped = false;
        this.shadowOffsetX = 0;
        
        bodyColor = new Color2(Sound.getInt("character_color0", ItemCatalog.lavender.getRgb()));
        
        basePose = idlePath;
        shootPose = aimPath;
        shootPoseAlt = aimPathAlt;
        setPose(basePose);

        // Only the first tile of the 200x324 grid is used, as the thumbnail sub-sprite.
        Bitmap2 image = ImageManager.getInstance().loadTiles("gem.png", 0, 0, 200, 324)[0][0];
        this.subSprite = new ThumbnailSprite(0.0, 0.0, image);

        this.hatImage = new Bitmap2("hat.png");
        Color2 fillColor = new Color2(Sound.getInt("hat_color0", ItemCatalog.panelColors[0].getRgb()));
        // A shifted copy of the chosen hat colour replaces the second key colour, so the hat keeps
        // two tones.
        Color2 fillColor1 = Color2.shift(fillColor, 44, -20, 0);
        this.hatImage = SpriteUtil.recolor(this.hatImage, new ColorMapFilter(
                new int[]{ItemCatalog.panelColors[0].getRgb(), (new Color2(0xAA, 0x73, 0)).getRgb()}, new int[]{fillColor.getRgb(), fillColor1.getRgb()}));
        drawables.add(this.hatImage);
            
        this.gunSprite = new Bitmap2("gun.png");
        Color2 weaponColor = new Color2(Sound.getInt("weapon_color0", ItemCatalog.frameColors[0].getRgb()));
        this.gunSprite = SpriteUtil.recolor(this.gunSprite, new ColorMapFilter(
                ItemCatalog.frameColors[0].getRgb(), weaponColor.getRgb()));
        drawables.add(this.gunSprite);
        
        // The gun bitmap's width is reused as the distance from an arm point to the muzzle in the
        // LANCER and BLADE shots.
        this.bodyScale = this.gunSprite.getWidth();
        this.bossImage = new Bitmap2("boss_shigure.png");
        this.bossImage = SpriteUtil.recolor(this.bossImage, new ColorMapFilter(Color2.KEY_COLOR.getRgb(), this.bodyColor.getRgb()));
        drawables.add(this.bossImage);
        this.defeatPaths[0] = this.floatPath;
    }
    
    /**
     * Moves the floating form along a figure-like path around home. x swings ±1800 and y swings
     * ±300 at three times the frequency. The speed itself drifts between 0.0095 and 0.0105. The
     * first 30 frames of every 120-frame window are skipped. orbitTime only advances on moving
     * frames, so the path resumes where it paused instead of jumping.
     */
    private void orbit() {
        if (MathUtil.mod(elapsed, 120) < 30) {
            return;
        }
        double speed = orbitSpeed = MathUtil.sin(orbitTime * 0.01) * 0.0005 + 0.01;
        setPosition(homeX + orbitWidth * MathUtil.sin(orbitTime * speed),
        homeY + MathUtil.sin(orbitTime * 3.0 * orbitSpeed) * 300.0);
        orbitTime += timeStep; 
    }
    
    /**
     * Steers toward a point warpRadius away from the target along warpAngle. When the remaining
     * distance is under one step, it snaps there and stops; otherwise the boss would overshoot and
     * jitter around the point.
     */
    private void chaseTarget(GameSprite gameTarget) {
        double targetX = gameTarget.getX() + warpRadius * MathUtil.cos(warpAngle);
        double targetY = gameTarget.getY() + warpRadius * MathUtil.sin(warpAngle);
        double speedVal = divideByMode(defaultScale);
        if (distanceSqTo(targetX, targetY) < speedVal * speedVal) {
            setPosition(targetX, targetY);
            setSpeedXY(0.0, 0.0); 
        } else {
            setSpeed(angleTo(targetX, targetY), speedVal);
        }
    }
    
    /**
     * In the floating form the base sprite drawing is skipped.
     */
    @Override
    protected void drawSprite(DrawCanvas g) {
        if (shooting) {
            return;
        }
        super.drawSprite(g);
    }
    
    /**
     * Entering emergency tightens the attack interval to 90–160 and widens the shot ranges by 20.
     * It then switches to EMERGENCY. Normal difficulty leaves its current waits untouched here.
     */
    @Override
    protected void showEmergency() {
        super.showEmergency();
        attackIntervalMin = 90;
        attackIntervalMax = 160;
        shotRangeMin += 20;
        shotRangeMax += 20;
        setState(EMERGENCY);
        switch (difficulty) {
            // easy
            case 0:
                shortWait = 40;
                longWait = 80;
                break;
            // hard
            case 2:
                shortWait = 10;
                longWait = 40;
                break;
        }
    }
    
    /**
     * The floating form draws only bossImage. While WIDE_ATTACK charges (phase 0), the draw point
     * cycles through eight offsets doubled. For example, elapsed 3 picks {5, 5}, which moves the
     * image by +10, +10.
     */
    @Override
    protected void transformShape(DrawCanvas g, int[] x, int[] y, int flipTag, int widthLeft, double ratio, boolean bidirectional) {
        if (shooting) {
            if (state == WIDE_ATTACK && phase == 0) {
                int[][] vibration = {
                        {-5, -5}, {0, 7}, 
                        {-7, 0}, {5, 5},
                        {0, -7}, {-5, 5},
                        {7, 0}, {5, -5}
                };
                int index = NumberUtil.toInt(elapsed) % 8;
                drawX += vibration[index][0] * 2; 
                drawY += vibration[index][1] * 2;
            }
            g.drawImage(bossImage, drawX, drawY);
        } else {
            super.transformShape(g, x, y, flipTag, widthLeft, ratio, bidirectional);
        }
    }

    /**
     * Chooses the next pattern from a weighted table that depends on the current form. Floating
     * weights out of 9 are 0:2, BLADE:3, WIDE_ATTACK:2 and RAIN:2. Ground weights out of 12 are
     * 0:3, WOLF:3, STOP_ROCKET:1, STATUE_ROCKET:3 and LANCER:2. The draw repeats until it differs
     * from the current state, so no pattern runs twice in a row.
     */
    @Override
    public void onStageEnd() {
        PrefStore ap = AppContext2.getSettings();
        int newState = 0;
        boolean match = false;
        // This loop always ends, because each table offers several distinct values and at least
        // one must differ from the current state.
        while (!match) {
            int verbose = 0;
            if (shooting) {
                int choice = ap.nextInt(9);
                if (choice < 2) {
                    verbose = 0;
                } else if (choice < 5) {
                    verbose = BLADE;
                } else if (choice < 7) {
                    verbose = WIDE_ATTACK;
                } else {
                    verbose = RAIN;
                }
            } else {
                int choice = ap.nextInt(12);
                if (choice < 3) {
                    verbose = 0;
                } else if (choice < 6) {
                    verbose = WOLF;
                } else if (choice < 7) {
                    verbose = STOP_ROCKET;
                } else if (choice < 10) {
                    verbose = STATUE_ROCKET;
                } else {
                    verbose = LANCER;
                }
            }
            if (state != verbose) {
                match = true;
                newState = verbose;
            }
        }
        // Before emergency has started, a rolled 0 becomes 1 with probability 1/3.
        if (!emergencyStarted) {
            if (newState == 0) {
                if (ap.nextInt(3) == 0) {
                    newState = 1;
                }
            }
        }
        setState(newState);
    }

    /**
     * While dying, the boss walks defeatPaths for 30 frames and then clears dying and resets the
     * counter. While exiting, the same counter keeps rising until isDefeatReady sees 420.
     */
    @Override
    public void updateDamageFlash() {
        if (dying) {
            moveAlongPath(defeatPaths, defeatCount++, 30);
            if (defeatCount == 30) {
                defeatCount = 0;
                dying = false;
            }
        } else if (exiting) {
            defeatCount++;
        }
        super.updateDamageFlash();
    }
    
    /**
     * Runs the pattern logic each frame. Any branch that completes a pattern falls through to
     * onStageEnd at the bottom; branches that are still running return early.
     */
    @Override
    protected void onUpdateHook() {
        super.onUpdateHook();
        if (state == EMERGENCY) {
            if (age < 60) {
                if (age == 1) {
                    playSound("emergency");
                }
                double targetX, targetY;
                // 2フレームごとに形態を切り替える
                if (age % 4 < 2) {
                    setShooting(false);
                    targetX = startX;
                    targetY = startY;
                } else {
                    setShooting(true);
                    targetX = homeX;
                    targetY = homeY;
                }
                setPosition(targetX, targetY);
                return;
            }
            // Frames 60 to 200 hold still. The first frame after 200 applies the floating hit box,
            // makes the boss invulnerable, starts looping music and falls through to onStageEnd.
            if (age <= 200) {
                return;
            }
            invulnerable = true;
            hitHeight = 80;
            hitWidth = 80;
            height = 120;
            width = 120;
            bodyHeight = bossImage.getHeight();
            AppContext2.getAssetLoader().play("boss1_last", true);
        } else if (!shooting) {
            switch (state) {
                case WOLF:
                    switch (phase) {
                        case 0:
                            // 255 / (40 / 2) is 12 in integer maths, so the fade reaches zero just
                            // before the 20-frame dash toward the locked point ends.
                            alpha -= 255 / (wolfFrames / 2);
                            if (alpha < 0) {
                                alpha = 0;
                            }
                            if (elapsed >= wolfFrames / 2) {
                                setPhase(1);
                            }
                            break;
                        case 1:
                            // オオカミ召喚
                            alpha += 255 / (wolfFrames / 2);
                            if (alpha > 255) {
                                alpha = 255;
                            }
                            setPose(aimPath);
                            // Facing flips every frame of the fade-in, which makes the boss
                            // flicker direction while it reappears.
                            facingRight = !facingRight;
                            updateAimAngle();
                            updateLegs(aimAngle);
                            if (elapsed >= wolfFrames / 2) {
                                setSpeedXY(0.0, 0.0);
                                // Fires once, at 1.4 times the normal strength, then waits 1.5
                                // times longWait in phase 2.
                                addChild(new WolfShot(calcLeftTipX(), calcRightTipX(), aimAngle, 1.4 * scoreOnMapEdge, team, this));
                                Sound.playSe("light_shot");
                                disabled = false;
                                // 復帰
                                setPhase(2);
                            }
                            break;
                        case 2:
                            if (elapsed > longWait * 1.5) {
                                onStageEnd();
                            }
                            break;
                    }
                    break;
                // STOP_ROCKET fades out and then alternates phases. Odd phases follow a teleport
                // made by onPhaseChange, fade in, chase and fire; even phases fade out again.
                // Phase 100 is the closing wait.
                case STOP_ROCKET:
                    switch (phase) {
                        case 0:
                            alpha -= 5;
                            // The boss stays disabled while mostly transparent, below alpha 150,
                            // and becomes enabled again above 150 during each fade-in.
                            if (alpha < 150) {
                                disabled = true;
                            }
                            if (alpha <= 0) {
                                alpha = 0;
                                setPhase(1);
                            }
                            break;
                        // post action
                        case 100:
                            if (elapsed > longWait) {
                                onStageEnd();
                            }
                            break;
                        default:
                            if (phase % 2 == 1) {
                                if (alpha < 255) {
                                    alpha += 8;
                                    if (alpha > 150) {
                                        disabled = false;
                                    }
                                    if (alpha >= 255) {
                                        alpha = 255;
                                    }
                                }
                                // For the first 30 frames the boss drifts toward a point 900 away
                                // from the player while loosely aiming, to take its position.
                                if (elapsed < 30) {
                                    // 場所取りするゆるいエイム
                                    chaseTarget(stage.getPlayer());
                                    setAiming(true);
                                    setPose(aimPath);
                                    updateAimAngle();
                                    updateLegs(aimAngle);
                                }
                                if (MathUtil.approxEquals(elapsed, 30.0)) {
                                    // レーザー設置
                                    BurstShooter shooter = new BurstShooter(calcLeftTipX(), calcRightTipX(), scoreOnMapEdge, 0, team, this);
                                    shooter.setLifetime(10.0);
                                    shooter.setAngle(aimAngle);
                                    addChild(shooter);
                                    Sound.playSe("laser");
                                    setSpeedXY(0.0, 0.0);
                                } else if (elapsed > 40) {
                                    // rocketCount回繰り返し
                                    if (rocketCount > (phase + 1) / 2) {
                                        setPhase(phase + 1);
                                    } else {
                                        setPhase(100);
                                    }
                                }
                            } else {
                                alpha -= 8;
                                if (alpha <= 0) {
                                    alpha = 0;
                                    setPhase(phase + 1);
                                }
                            }
                    }
                    break;
                // STATUE_ROCKET aims for shortWait frames, fires a burst shooter of type 1 on a
                // fixed cadence, then waits longWait before choosing again.
                case STATUE_ROCKET:
                    switch (phase) {
                        case 0:
                            setAiming(false);
                            setPose(isTargetAligned() ? shootPoseAlt : shootPose);
                            updateAimAngle();
                            updateLegs(aimAngle);
                            if (elapsed > shortWait) {
                                setPhase(1);
                            }
                            break;
                        case 1:
                            setAiming(false);
                            setPose(isTargetAligned() ? shootPoseAlt : shootPose);
                            updateAimAngle();
                            updateLegs(aimAngle);
                            // Fires when elapsed mod 11 is 10. If elapsed steps by whole frames
                            // from zero, shots come at 10, 21 and 32, and only the third passes
                            // the >= 22 check and ends the phase.
                            if (wrapMod(elapsed, 11.0) == 10.0) {
                                setAiming(true);
                                updateAimAngle();
                                setPose(isTargetAligned() ? shootPoseAlt : shootPose);
                                updateLegs(aimAngle);
                                BurstShooter shooter = new BurstShooter(calcLeftTipX(), calcRightTipX(), scoreOnMapEdge, 1, team, this);
                                shooter.setAngle(aimAngle);
                                addChild(shooter);
                                Sound.playSe("laser");
                                if (elapsed >= 22.0) {
                                    setPhase(2);
                                }
                            }
                            break;
                        case 2:
                            if (elapsed > longWait) {
                                onStageEnd();
                            }
                            break;
                    }
                    break;
                // LANCER flings up to twelve statues outward, waits for them all to stop, sprays
                // shots from the boss and the statues for 80 frames, then removes the statues one
                // by one.
                case LANCER:
                    switch (phase) {
                        case 0:
                            // 発射
                            setAiming(false);
                            setPose(isTargetAligned() ? shootPoseAlt : shootPose);
                            updateAimAngle();
                            updateLegs(aimAngle);
                            // One statue leaves every 3 frames, taking the next angle from the
                            // shuffled queue, so twelve statues take about 33 frames.
                            if (wrapMod(elapsed, 3.0) == 0.0 && statueAngles.size() > 0) {
                                HaniwaStatue s = new HaniwaStatue(0, posX, posY, 1, shapePoints);
                                s.setFloating(true);
                                double angle = (Double) statueAngles.removeAt(0);
                                s.setVelocity(angle,
                                AppContext2.getSettings().nextInt(500) / 100.0 + 20.0);
                                statues.add(s);
                                Sound.addEnemy(s);
                            }
                            if (elapsed > shortWait && statueAngles.size() == 0) {
                                setPhase(1);
                            }
                            break;
                        case 1: {
                            // 全ての石像が止まるまで待つ
                            boolean allStopped = true;
                            // An empty list leaves allStopped true, so the phase advances at once.
                            for (int n = statues.size() - 1; n >= 0; n--) {
                                HaniwaStatue h = (HaniwaStatue) statues.get(n);
                                if (h.getSpeedX() != 0.0 || h.getSpeedY() != 0.0) {
                                    allStopped = false;
                                    break;
                                }
                            }
                            if (allStopped) {
                                setPhase(2);
                            }
                            break;
                        }
                        case 2:
                            if (elapsed <= 80.0) {
                                if (wrapMod(elapsed, 3.0) == 0.0) {
                                    // 自分か石像のどれかから撃つ
                                    int index = AppContext2.getSettings().nextInt(statues.size() + 1);
                                    ShapeSprite gun;
                                    if (index == 0) {
                                        gun = this;
                                    } else {
                                        gun = (ShapeSprite) statues.get(index - 1);
                                    }
                                    double gx = gun.getPoint2X() + bodyScale * MathUtil.cos(aimAngle);
                                    double gy = gun.getPoint2Y() + bodyScale * MathUtil.sin(aimAngle);
                                    // The scale is forced to 2.0 only while the shot is built and
                                    // then restored, so the shot is created as if at double size.
                                    double temp = scale;
                                    setScale(2.0);
                                    AbstractMine w = new WolfShot(gx, gy, aimAngle, scoreOnMapEdge * 1.5, team, this);
                                    w.setAutoTarget(false);
                                    gun.addChild(w);
                                    setScale(temp);
                                    Sound.playSe("light_shot");
                                }
                            } else {
                                setPhase(3);
                            }
                            break;
                        case 3:
                            // 復帰
                            if (statues.size() > 0 && wrapMod(elapsed, 3.0) == 0.0) {
                                ((HaniwaStatue) statues.removeAt(0)).kill();
                            }
                            if (elapsed > longWait && statues.size() == 0) {
                                onStageEnd();
                            }
                            break;
                    }
                    break;
            }
            // Every ground-form frame, live statues copy the boss's current shape and facing, and
            // spent ones are dropped. Walking backwards keeps indices valid while removing.
            for (int n = statues.size() - 1; n >= 0; n--) {
                HaniwaStatue h = (HaniwaStatue) statues.get(n);
                if (h.getEnergy() > 0) {
                    h.setPose(shapePoints);
                    h.setFacingRight(facingRight);
                } else {
                    statues.remove(n);
                }
            }
            return;
        } else {
            switch (state) {
                case BLADE:
                    orbit();
                    // Every 180 frames, one statue is thrown at speed 25 along each of the twelve
                    // evenly spaced angles.
                    if (wrapMod(elapsed, 180.0) == 0.0) {
                        // 配下展開
                        for (int n = statueAngles.size() - 1; n >= 0; n--) {
                            HaniwaStatue s = new HaniwaStatue(0, posX, posY, 1, shapePoints);
                            s.setFloating(true);
                            s.setVelocity((Double) statueAngles.get(n), 25.0);
                            statues.add(s);
                            Sound.addEnemy(s);
                        }
                    }
                    if (statues.size() != 0) {
                        HaniwaStatue h = (HaniwaStatue) statues.get(0);
                        // Only the first statue's speed is checked. When it has stopped, every
                        // statue fires once toward the player and is removed in the same pass.
                        boolean ok = h.getSpeedX() == 0.0 && h.getSpeedY() == 0.0;
                        GameSprite z = stage.getPlayer();
                        for (int n = statues.size() - 1; n >= 0; n--) {
                            h = (HaniwaStatue) statues.get(n);
                            h.setFacingRight(h.getCenterX() < z.getCenterX());
                            setFacingRight(h.isFacingRight());

                            double a = h.angleTo(z.getCenterX(), z.getCenterY());
                            // The boss's own pose is bent toward each statue's aim in turn, and
                            // the statue copies the result, so each statue gets its own arm angle.
                            setPose(shootPose);
                            updateLegs(a);
                            h.setPose(shapePoints);
                            if (ok) {
                                double gx = h.getArmX() + bodyScale * MathUtil.cos(a);
                                double gy = h.getArmY() + bodyScale * MathUtil.sin(a);
                                AbstractMine w = new WolfShot(gx, gy, a, scoreOnMapEdge, team, this);
                                w.setAutoTarget(false);
                                addChild(w);
                                h.kill();
                                statues.remove(n);
                            }
                        }
                    }
                    // Every 120 frames a shield is sent from the muzzle toward the player. The
                    // pattern lasts until elapsed passes 650.
                    if (wrapMod(elapsed, 120.0) == 0.0) {
                        updateAimAngle();
                        Shield shield = new Shield(posX, posY + muzzleOffsetY, aimAngle, 
                                scoreOnMapEdge, team, this);
                        shield.start();
                        addChild(shield);
                        Sound.playSe("mahi");
                    }
                    if (elapsed <= 650.0) {
                        return;
                    }
                    break;
                case WIDE_ATTACK:
                    switch (phase) {
                        case 0:
                            // Phase 0 is the charge, with the shake drawn by transformShape and a
                            // sound on the first frame. After shortWait * 2 frames the laser fires
                            // and the sparks created for this pattern end.
                            if (MathUtil.approxEquals(elapsed, 1.0)) {
                                Sound.playSe("emergency");
                            }
                            if (elapsed > shortWait * 2) {
                                updateAimAngle();
                                laser = new LaserBoss(posX, posY + muzzleOffsetY, aimAngle, 
                                0.0, 6, team, this);
                                addChild(laser);
                                sparks.end();
                                setPhase(1);
                            }
                            return;
                        case 1:
                            // The pattern ends only once the laser's energy reaches zero.
                            if (laser.getEnergy() != 0) {
                                return;
                            }
                            break;
                        default:
                            return;
                    }
                    break;
                case RAIN:
                    orbit();
                    double p = wrapMod(elapsed, 120.0);
                    // Within each 120-frame window, shots come at p = 0, 10, 20 and 30. The angle
                    // p·π/20 + π/4 gives π/4, 3π/4, 5π/4 and 7π/4, the four diagonals.
                    if (p < 40.0 && wrapMod(p, 10.0) == 0.0) {
                        addChild(new SpawnerBoss(posX, posY + muzzleOffsetY, p * Math.PI / 2 / 10 + Math.PI / 4, 20.0, 0, team, this));
                        Sound.playSe("pikin");
                    }
                    if (elapsed <= 300.0) {
                        return;
                    }
                    break;
                default:
                    return;
            }
        }
        // Reached when a floating pattern ends or when the emergency transition completes.
        onStageEnd();
    }

    @Override
    protected void updateAimAngle() {
        // In the floating form the aim runs from the muzzle point, 100 px below the centre, to the
        // player's centre.
        if (shooting) {
            GameSprite gameTarget = stage.getPlayer();
            aimAngle = angleBetween(posX, posY + muzzleOffsetY, gameTarget.getCenterX(),
                    gameTarget.getCenterY());
        } else {
            super.updateAimAngle();
        }
    }

    /**
     * Runs when the pattern changes, with the new pattern as its argument. It restores opacity if
     * the boss leaves WOLF while faded, kills all statues, ends any sparks, then applies setup for
     * the new pattern.
     */
    @Override
    protected void onPhaseSwitch(int newState) {
        if (state == WOLF) {
            alpha = 255;
        }
        if (statues != null) {
            for (int i = statues.size() - 1; i >= 0; i--) {
                ((HaniwaStatue) statues.get(i)).kill();
            }
            statues.clear();
        }
        if (sparks != null) {
            sparks.end();
            sparks = null;
        }

        switch (newState) {
            case WOLF:
                disabled = true;
                wolfFrames = 40;
                gravity = 0.0;
                setAiming(true);
                lockX = stage.getPlayer().getCenterX();
                lockY = stage.getPlayer().getCenterY();
                double distance = MathUtil.distance(posX, posY, lockX,
                        lockY);
                // The speed is set so the boss covers the distance to the locked player centre in
                // exactly 20 frames, the fade-out length.
                setSpeed(angleTo(lockX, lockY), distance / (wolfFrames / 2));
                setY(posY - 1);
                setPose(runPoses[1]);
                break;
            case STOP_ROCKET:
                gravity = 0.0;
                warpRadius = 900.0;
                // The number of shots for the upcoming STOP_ROCKET sequence. Easy lowers it by
                // one; hard draws it again from a higher range.
                rocketCount = AppContext2.getSettings().nextRange(2, 5);
                // easy
                if (difficulty == 0) {
                    rocketCount -= 1;
                    // hard
                } else if (difficulty == 2) {
                    rocketCount = AppContext2.getSettings().nextRange(3, 6);
                }
                setSpeedXY(0.0, 0.0);
                setAiming(true);
                break;
            case STATUE_ROCKET:
                gravity = 0.0;
                setSpeedXY(0.0, 0.0);
                Sound.playSe("set");
                break;
            case LANCER:
                gravity = 0.0;
                setSpeedXY(0.0, 0.0);

                statueAngles.clear();
                PrefStore ap = AppContext2.getSettings();
                // Twelve angles 30° apart, each nudged by a random offset from nextSymmetric(5)
                // converted from degrees, then shuffled so the launch order is random.
                for (int n = 12 - 1; n >= 0; n--) {
                    statueAngles.add(n * 2 * Math.PI / 12 + ap.nextSymmetric(5) * (Math.PI / 180));
                }
                statueAngles = MathUtil.shuffle(statueAngles);
                Sound.playSe("rocket");
                break;
            case EMERGENCY:
                disabled = true;
                resetAnimFrame(0);
                setShielded(false);
                gravity = 0.0;
                // These become the ground-form position used by the emergency flicker and by every
                // later setShooting(false).
                startX = posX;
                startY = posY;
                setSpeedXY(0.0, 0.0);
                setPush(0.0, 0.0);
                // Music stops here, and the emergency update starts the new loop once the
                // transition ends.
                AppContext2.getAssetLoader().stop();
                break;
            case BLADE:
                statueAngles.clear();
                // Exact 30° steps with no jitter; they are reused for every BLADE volley.
                for (int n = 12 - 1; n >= 0; n--) {
                    statueAngles.add(
                    n * 2 * Math.PI / 12);
                }
                sparks = new OrbitSparks(posX, posY + muzzleOffsetY);
                sparks.follow(this);
                Sound.addEffect(sparks);
                break;
            case WIDE_ATTACK:
                sparks = new OrbitSparks(posX, posY + muzzleOffsetY, 2.0);
                sparks.follow(this);
                Sound.addEffect(sparks);
                break;
        }
    }

    /**
     * Becomes true once updateDamageFlash has counted 420 frames while exiting.
     */
    @Override
    public boolean isDefeatReady() {
        return 420 <= defeatCount;
    }

    /**
     * Ends sparks and disposes the laser before the base start logic, then kills and clears the
     * statues afterwards.
     */
    @Override
    protected void onStart() {
        if (sparks != null) {
            sparks.end();
            sparks = null;
        }
        if (laser != null) {
            laser.dispose();
            laser = null;
        }
        super.onStart();
        for (int i = statues.size() - 1; i >= 0; i--) {
            ((HaniwaStatue) statues.get(i)).kill();
        }
        statues.clear();
    }

    @Override
    protected void drawShadow(DrawCanvas g, int[] xst, int[] yst,
                              double accelLimit) {
        // No shadow is drawn for the floating form.
        if (!shooting) {
            super.drawShadow(g, xst, yst, accelLimit);
        }
    }

    /**
     * In the floating form the pattern ends when elapsed exceeds targetY; otherwise the boss keeps
     * orbiting.
     */
    @Override
    protected void updateAttack() {
        if (!shooting) {
            super.updateAttack();
            return;
        }
        if (targetY < elapsed) {
            onStageEnd();
            return;
        }
        orbit();
    }

    /**
     * The boss always faces right and takes the float pose.
     */
    @Override
    public void enterStaticPhase() {
        super.enterStaticPhase();
        facingRight = true;
        setPose(floatPath);
    }

    @Override
    protected void onPhaseChange(int newPhase) {
        double x, y;
        // Only odd STOP_ROCKET phases teleport, and those are the phases that fire.
        if (state == STOP_ROCKET && newPhase % 2 != 0) {
            // プレイヤーの上方に回り込む
            do {
                warpAngle = AppContext2.getSettings().nextInt(360) * (Math.PI / 180);
                x = stage.getPlayer().getCenterX()
                        + warpRadius * MathUtil.cos(warpAngle);
                y = stage.getPlayer().getCenterY()
                        + warpRadius * MathUtil.sin(warpAngle);
            } while (!(y < -300));
            setPosition(x, y);
            setAiming(true);
            // Reversing warpAngle points the aim from the new position back at the player.
            aimAngle = warpAngle - Math.PI;
            setPose(aimPath);
            updateLegs(aimAngle);
        }
    }

    /**
     * Switches form. The floating form is invulnerable only while life remains, loses friction and
     * gravity, uses a 200 px body with a 120 px hit box and jumps home. The ground form restores
     * its size and physics and jumps to startX/startY. With no life left, size and physics change
     * but the position does not.
     */
    @Override
    public void setShooting(boolean b) {
        double tx, ty;
        super.setShooting(b);
        int energy = this.life;
        if (energy > 0) {
            invulnerable = b;
        } else {
            invulnerable = false;
        }

        if (b) {
            friction = 0.0;
            gravity = 0.0;
            height = 200;
            width = 200;
            hitHeight = 120;
            hitWidth = 120;
            if (energy <= 0) {
                return;
            }
            setSpeedXY(0.0, 0.0);
            tx = homeX;
            ty = homeY;
        } else {
            friction = 0.1;
            gravity = 0.1;
            width = baseWidth;
            height = baseHeight;
            if (energy <= 0) {
                return;
            }
            tx = startX;
            ty = startY;
        }
        setPosition(tx, ty);
    }

    @Override
    protected boolean canChain() {
        // Always false, whatever the state.
        return false;
    }

    @Override
    protected void launch(int phase) {
        // The base launch is suppressed while floating, because floating attacks are driven by
        // onUpdateHook.
        if (shooting) {
            return;
        }
        super.launch(phase);
    }

    /**
     * Ground-form shots are built at a temporary scale of 2.0, which is then restored; the
     * floating form keeps its current scale.
     */
    @Override
    protected void fireBullet(double x, double y) {
        double scale = this.scale;
        if (!shooting) {
            setScale(2.0);
        }
        addChild(new WolfShot(x, y, aimAngle, scoreOnMapEdge,
        team, this));
        if (!shooting) {
            setScale(scale);
        }
        Sound.playSe("light_shot");
    }

}
