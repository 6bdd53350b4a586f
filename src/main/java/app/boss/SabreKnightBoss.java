/*
 * Runs a boss that attacks with SwordSlash objects through a small state machine. onStageEnd picks
 * the next state at random, and onPhaseSwitch sets up that state's speed, pose and any attached
 * slash. onUpdateHook then steps the state through numbered phases by comparing elapsed against
 * per-state tick limits: state 10 is a standing slash, 11 a slash cast from the body centre, and
 * 12 a dash that turns into an arcing jump. updateAttack runs a walk-and-pause loop between the
 * play bounds that also ends in onStageEnd. The constructor tunes ranges per difficulty, and
 * showEmergency tightens them again.
 */
package app.boss;

import app.enemy.Game;
import app.enemy.Sound;
import app.item.ThumbnailSprite;
import app.shot.SwordSlash;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.ImageManager;

public class SabreKnightBoss extends BossBase {
    /**
     * Slash created when state 12 is set up in onPhaseSwitch; it is moved to the fire point each
     * tick and destroyed at the top of the jump, in onStart or in onStageEnd.
     */
    private SwordSlash rifleShot;
    /**
     * Pose table of two rows of 11 values; updateLegs pairs row 0 with cos and row 1 with sin, so
     * row 0 holds horizontal and row 1 vertical point offsets.
     */
    private int[][] idleFrames = {
            {-4, -2, 8, 4, 0, 0, 0, -6, 0, 2, 4},
            {20, 11, 7, 0, 4, -8, -14, 1, 3, 11, 20}
    };
    private int[][] attackFrames = {
            {-11, -9, 7, 1, -2, -9, -11, -2, 3, 5, 10},
            {20, 12, 5, 3, 8, 0, 1, 5, 5, 12, 20},
    };
    /**
     * Five walking frames cycled by setShapeWrap in updateAttack; the last frame equals the first.
     */
    private int[][][] stepFrames = {
            {
                    {-10, -6, 9, 3, 1, -7, -9, 4, 10, 7, 16},
                    {20, 12, 6, 3, 7, 2, 2, -1, 0, 13, 11}
            },
            {
                    {3, 0, 9, 3, 1, -7, -10, 3, 10, -1, 4},
                    {20, 13, 4, 2, 6, 1, 1, -2, -1, 14, 20}
            },
            {
                    {16, 7, 9, 3, 1, -7, -9, 4, 10, -6, -10},
                    {11, 13, 6, 3, 7, 2, 2, -1, 0, 12, 20}
            },
            {
                    {4, -1, 9, 3, 1, -7, -10, 3, 10, 0, 3},
                    {20, 14, 4, 2, 6, 1, 1, -2, -1, 13, 20}
            },
            {
                    {-10, -6, 9, 3, 1, -7, -9, 4, 10, 7, 16},
                    {20, 12, 6, 3, 7, 2, 2, -1, 0, 13, 11}
            },
    };
    /**
     * rightFrames and leftFrames are the two slash poses of state 10 (wind-up at index 0, swing at
     * index 1), chosen by isAligned().
     */
    private int[][][] rightFrames = {
            {
                    {-11, -8, 6, 9, 0, -2, -3, -11, -21, 6, 10},
                    {20, 12, 5, 5, 10, 0, -2, 3, 1, 13, 20}
            },
            {
                    {-8, -13, 8, -13, -6, -13, -15, 0, -10, 1, 10},
                    {20, 14, 2, 2, 10, 2, -1, 6, 8, 14, 20}
            },
    };
    private int[][][] leftFrames = {
            {
                    {0, -4, 6, 9, 0, -2, -3, -11, -21, 0, 2},
                    {17, 11, 0, 0, 5, -5, -7, -2, -4, 12, 20}
            },
            {
                    {-1, -7, 8, -13, -6, -13, -15, 0, -10, -4, 0},
                    {17, 12, -3, -3, 5, -3, -6, 1, 3, 12, 20}
            },
    };
    /**
     * Five frames played by moveAlongPath in state 11, three ticks each; the slash is fired at
     * frame index length - 2.
     */
    private int[][][] rifleFrames = {
            {
                    {-11, -4, 3, 3, 0, 0, -1, 0, 2, 5, 10},
                    {20, 12, -19, -15, 8, -2, -6, -14, -22, 13, 20}
            },
            {
                    {-11, -6, 8, 4, 0, -3, -3, 1, 6, 5, 10},
                    {20, 13, -19, -14, 8, -3, -6, -16, -19, 13, 20}
            },
            {
                    {-11, -7, -11, -9, 0, -5, -5, -10, -12, 3, 10},
                    {20, 13, -18, -13, 8, -4, -6, -13, -19, 13, 20}
            },
            {
                    {-11, -9, -17, -11, -2, -5, -7, -16, -20, 3, 10},
                    {20, 13, -2, -2, 9, -4, -4, -1, -1, 15, 20}
            },
            {
                    {-11, -13, -20, -14, -6, -11, -13, -19, -21, 1, 10},
                    {20, 14, 12, 8, 11, 4, 4, 10, 12, 15, 20}
            },
    };
    /**
     * Index 0 is the dash pose, 1 the jump, 2 the fall and 3 the landing of state 12.
     */
    private int[][][] knifeFrames = {
            {
                    {-7, -13, -22, -19, -6, -11, -13, -19, -24, 1, 10},
                    {16, 14, 6, 6, 11, 4, 4, 8, 6, 15, 20}
            },
            {
                    {-4, -7, -6, -6, -2, -1, 0, -5, -10, -1, 2},
                    {10, 1, -13, -11, 4, -4, -8, 5, 1, 11, 20}
            },
            {
                    {-3, -8, -8, -10, -2, -1, -3, 6, 5, -2, 0},
                    {12, 6, -14, -12, 4, -4, -6, -5, -13, 11, 20}
            },
            {
                    {-6, -11, -11, -13, 0, -3, -6, 3, 2, -2, 7},
                    {20, 13, 0, 3, 14, 6, 5, 4, -3, 20, 20}
            },
    };

    /**
     * Full sizes of the hat and sabre, read once so setShooting can always resize from them rather
     * than from an already shrunk size.
     */
    private int hatWidth;
    private int hatHeight;
    private int sabreWidth;
    private int sabreHeight;
    /**
     * Walk and dash limits, set in the constructor to the stage play range inset by 100 on each
     * side.
     */
    private int rightBound;
    private int leftBound;
    /**
     * Ticks to wait after the state 10 slash before choosing the next state.
     */
    private int stabRange;
    /**
     * Ticks to wait after the state 11 slash before choosing the next state.
     */
    private int farRange;
    /**
     * Ticks to wait after the state 12 landing before choosing the next state.
     */
    private int retreatRange;

    public SabreKnightBoss(double x, double y, boolean right) {
        super(x, y, 108, AppContext2.getMainScene().getCharacterImage("character20"), 44, 0, 32, right);
        this.knockbackEnabled = false;
        this.chargeReady = true;
        this.showSprite = true;
        this.ignoreView = true;
        this.useFarPoint = true;
        this.wobbling = true;
        setScale2(2);
        moveSpeed = 27;
        recoil = 0.8;
        setScale(3);
        this.shotSpeed = 22;
        this.cooldown = 40;
        this.targetPattern = 2;
        this.returnPattern = -12;
        this.altX = startX;
        this.altY = 0;
        this.targetMinY = 40;
        this.targetMaxY = 70;
        this.fireOffsetY = 30;
        this.fireOffsetX = 60;
        this.stabRange = 80;
        this.farRange = 90;
        this.retreatRange = 40;
        this.closeRange = 220;
        this.longRange = 280;
        // Difficulty 0 slows shots to 18, shortens both ranges by 20 and lengthens every
        // post-attack wait; difficulty 2 does the reverse.
        if (difficulty == 0) {
            this.shotSpeed = 18;
            this.closeRange = 220 - 20;
            this.longRange = 280 - 20;
            this.stabRange = 100;
            this.farRange = 110;
            this.retreatRange = 70;
        } else if (difficulty == 2) {
            this.shotSpeed = 24;
            this.closeRange = 220 + 20;
            this.longRange = 280 + 20;
            this.stabRange = 60;
            this.farRange = 70;
            this.retreatRange = 30;
        }
        this.bodyTint = ItemCatalog.green;
        currentMotion = idleFrames;
        setShape(currentMotion);

        ImageManager sheetManager = ImageManager.getInstance();
        // Cuts gem.png into 200×324 cells and uses column 10 of the first row as the sub sprite.
        subSprite = new ThumbnailSprite(0, 0, sheetManager.split("gem.png", 0, 0, 200, 324)[0][10]);
        this.shadowOffsetX = 2;
        bodySprite = new Bitmap2("hat_yatou.png");
        hatWidth = bodySprite.getWidth();
        hatHeight = bodySprite.getHeight();
        drawables.add(bodySprite);
        gunSprite = new Bitmap2("saber.png");
        // The sabre image is doubled here, so sabreWidth and sabreHeight hold the doubled size.
        gunSprite.setSize(gunSprite.getWidth() * 2, gunSprite.getHeight() * 2);
        sabreWidth = gunSprite.getWidth();
        sabreHeight = gunSprite.getHeight();
        drawables.add(gunSprite);
        // Must come after both sprites and their full sizes are set, since setShooting resizes
        // them.
        setShooting(false);
        int[] playRange = Sound.getStageInfo().getPlayRange();
        leftBound = playRange[0] + 100;
        rightBound = playRange[1] - 100;
    }

    /**
     * Emergency mode narrows the random walk time to 30–60 ticks, shortens the waits, raises the
     * scale to 4 and shot speed to 28, then applies the same difficulty offsets as the
     * constructor.
     */
    @Override
    protected void showEmergency() {
        super.showEmergency();
        targetMinY = 30;
        targetMaxY = 60;
        stabRange = 60;
        farRange = 70;
        retreatRange = 30;
        closeRange = 240;
        longRange = 300;
        setScale(4);
        shotSpeed = 28;
        if (difficulty == 0) {
            shotSpeed = 25;
            closeRange -= 20;
            longRange -= 20;
            stabRange = 80;
            farRange = 90;
            retreatRange = 60;
        } else if (difficulty == 2) {
            shotSpeed = 30;
            closeRange += 20;
            longRange += 20;
            stabRange = 40;
            farRange = 50;
            retreatRange = 10;
        }
    }

    /**
     * Clears any leftover dash slash, then chooses the next state. State 2 always leads to 10.
     */
    @Override
    public void onStageEnd() {
        if (rifleShot != null) {
            rifleShot.destroy();
            rifleShot = null;
        }
        if (this.state == 2) {
            setState(10);
        } else {
            // Out of randomInt(8): 0 gives state 0, 1 gives 2, 2–3 give 10, 4–5 give 11 and 6–7
            // give 12, each 1/8 per value.
            int state = 0;
            PrefStore settings = AppContext2.getSettings();
            do {
                int random = settings.randomInt(8);
                if (random < 1) {
                    state = 0;
                } else if (random < 2) {
                    state = 2;
                } else if (random < 4) {
                    state = 10;
                } else if (random < 6) {
                    // 画面外にいる間は前回の抽選結果のまま
                    if (!isOffScreen()) {
                        state = 11;
                    }
                } else {
                    state = 12;
                }
            } while (this.state == state);
            setState(state);
        }
    }

    /**
     * Bends point 2 of the current pose around point 3, using the row 0 distance between them as
     * the radius. For example, idle row 0 has 8 and 4, so r = 4; at angle 0 facing left, x becomes
     * 4 + 4 = 8 and row 1 point 2 becomes its point 3 plus 0.
     */
    @Override
    protected void updateLegs(double angle) {
        int[] s = currentShape[0];
        int r = s[2] - s[3];
        // Mirrors the angle so the same aim reads correctly when the sprite is flipped to face
        // right.
        if (facingRight) {
            angle = Math.PI - angle;
        }
        s[2] = s[3] + NumberUtil.toInt(r * MathUtil.cos(angle));

        s = currentShape[1];
        // s now refers to row 1, so the vertical result is measured from row 1's own point 3.
        s[2] = s[3] + NumberUtil.toInt(r * MathUtil.sin(angle));

    }

    @Override
    protected void onUpdateHook() {
        super.onUpdateHook();
        int state = this.state;
        if (state == 10) {
            // The final wait phase is 1 in normal mode but 3 in emergency mode. Phases 0 and 2
            // both fall to the firing branch, so emergency mode slashes twice.
            if ((!emergencyStarted && phase == 1)
                    || (emergencyStarted && (phase == 3))) {
                if (isAligned()) {
                    setShape(rightFrames[1]);
                    updateLegs(aimAngle);
                }
                // Once stabRange ticks have passed in the wait phase, the next state is chosen.
                if (stabRange < elapsed) {
                    onStageEnd();
                }
            } else if (elapsed < 16) {
                // Switches to the wind-up pose near tick 14, just before the slash at tick 16.
                if (MathUtil.isNear(elapsed, 14)) {
                    if (isAligned()) {
                        setShape(rightFrames[0]);
                    } else {
                        setShape(leftFrames[0]);
                    }
                }
                this.setFacing(false);
            } else {
                this.setFacing(true);
                // Aims horizontally toward the facing side only when isAligned() holds and the
                // boss is above the player; otherwise the default aim is used.
                if (isAligned() && drawY < Game.getPlayer().getY()) {
                    aimAngle = facingRight ? 0 : Math.PI;
                } else {
                    resetAim();
                }
                if (isAligned()) {
                    setShape(rightFrames[1]);
                } else {
                    setShape(leftFrames[1]);
                }
                updateLegs(aimAngle);
                double fireX = getFireX();
                double fireY = getFireY();
                // The slash starts at the current fire point, which depends on the pose and leg
                // angle set just above.
                addChild(new SwordSlash(fireX, fireY, aimAngle, 2, 1, rank, this));
                Sound.playSound("knife_swing");
                // Advancing the phase keeps the branch from firing again on the next tick.
                setPhase(phase + 1);
            }
        } else if (state == 12) {
            // Phase 0 is the dash, 1 the rise, 2 the fall and 3 the landing wait.
            if (phase == 0) {
                // Keeps running while the player is still at least one width ahead in the
                // direction of travel and the boss has not reached the inset bound.
                if ((0 < speedX) && (Game.getPlayerX() >= drawX + width)
                        && (rightBound - width / 2 >= drawX)
                    || (0 >= speedX) && (drawX - width >= Game.getPlayerX())
                        && (drawX >= leftBound + width / 2)) {
                    // プレイヤーを追い越すか端に着くまで走り続ける
                } else {
                    setShape(knifeFrames[1]);
                    // Points the attached slash straight up for the jump.
                    rifleShot.setDirection(-Math.PI / 2);
                    double angle = angleToPlayer();
                    // Clamps the jump direction to between -140° and -40°, so the jump always has
                    // an upward part. A player below-left maps to -140° and one below-right to
                    // -40°. The speed is then 35·cos(angle) across, at most about ±26.8, with a
                    // fixed -35 vertical.
                    if (angle < -Math.PI * 140 / 180 || Math.PI / 2 < angle) {
                        angle = -Math.PI * 140 / 180;
                    } else if (-Math.PI * 40 / 180 < angle) {
                        angle = -Math.PI * 40 / 180;
                    }
                    setSpeedXY(35 * MathUtil.cos(angle), -35);

                    setPhase(1);
                }
            } else if (phase == 1) {
                // speedY reaching 0 marks the top of the arc, where piercing ends and the attached
                // slash is removed.
                if (0 <= speedY) {
                    this.piercing = false;
                    rifleShot.destroy();
                    rifleShot = null;
                    setShape(knifeFrames[2]);
                    setPhase(2);
                }
            } else if (phase == 2) {
                // Lands and stops once isAligned() holds, then waits retreatRange ticks.
                if (isAligned()) {
                    setShape(knifeFrames[3]);
                    setSpeedXY(0, 0);
                    setPhase(3);
                }
            } else if (phase == 3) {
                if (retreatRange < elapsed) onStageEnd();
            }
            // Keeps the dash slash attached to the fire point as the body moves.
            if (rifleShot != null) {
                rifleShot.setPosition(getFireX(), getFireY());
            }
            // During the dash and rise, leaves an afterimage of the current pose every other tick.
            if ((phase <= 1) && (wrapMod(elapsed, 2) == 1)) {
                Sound.addEffect(new FadeOutEffect(drawX, drawY, currentShape, facingRight));
            }
        } else if (state == 11) {
            // Phase 0 holds for 40 ticks before the swing starts.
            if (phase == 0) {
                if (40 < elapsed) {
                    setPhase(1);
                }
            } else if (phase == 1) {
                moveAlongPath(rifleFrames, age, 3);
                if (MathUtil.isNear(elapsed, 1)) {
                    Sound.playSound("heavy_swing");
                } else if (MathUtil.isNear(elapsed, (rifleFrames.length - 2) * 3)) {
                    this.setFacing(true);
                    resetAim();
                    if (drawY < Game.getPlayer().getY()) {
                        aimAngle = facingRight ? 0 : Math.PI;
                    } else {
                        resetAim();
                    }
                    // The slash starts half the body height away from the centre along the aim
                    // direction.
                    double sx = posX + height / 2 * MathUtil.cos(aimAngle);
                    double sy = posY + height / 2 * MathUtil.sin(aimAngle);
                    addChild(new SwordSlash(sx, sy, aimAngle, 0, 0, rank, this));
                } else if (farRange < elapsed) {
                    onStageEnd();
                }
            }

        }
        // The shadow is offset one pixel toward the facing side's vertical offset each tick.
        if (facingRight) {
            shadowOffsetY = 1;
        } else {
            shadowOffsetY = -1;
        }
    }

    /**
     * Clears piercing unless a shield is up, then prepares the state given in prev: 10 and 11 stop
     * and take their first pose, and 12 starts the dash.
     */
    @Override
    protected void onPhaseSwitch(int prev) {
        if (!isShieldOn()) {
            piercing = false;
        }
        if (prev == 10) {
            setSpeedXY(0, 0);
            if (isAligned()) {
                setShape(rightFrames[0]);
            } else {
                setShape(leftFrames[0]);
            }
        } else if (prev == 11) {
            setSpeedXY(0, 0);
            setShape(rifleFrames[0]);
        } else if (prev == 12) {
            piercing = true;
            this.facingRight = (drawX < Game.getPlayerX());
            // The dash runs at one and a half times moveSpeed toward the player's side.
            setSpeedXY(3 * moveSpeed / 2 * (facingRight ? 1 : -1), 0);
            setShape(knifeFrames[0]);
            // This slash is kept in rifleShot, unlike the fire-and-forget slashes of states 10 and
            // 11, so the update loop can move and later destroy it.
            rifleShot = new SwordSlash(getFireX(), getFireY(), facingRight ? 0 : Math.PI, 0, 2, rank, this);
            addChild(rifleShot);
            Sound.playSound("rifle");
        }
    }

    @Override
    protected boolean canChain() {
        return false;
    }

    /**
     * Ignores the state and stores a random tick count between targetMinY and targetMaxY in
     * targetY; updateAttack uses it as the number of ticks to walk.
     */
    @Override
    protected void launch(int state) {
        int r = AppContext2.getSettings().randomBetween(targetMinY, targetMaxY);
        targetY = r;
    }

    /**
     * Removes any dash slash left over from before the restart.
     */
    @Override
    protected void onStart() {
        super.onStart();
        shadowOffsetY = -1;
        if (rifleShot != null) {
            rifleShot.destroy();
            rifleShot = null;
        }
    }

    /**
     * Swaps between a large shooting look (full hat and sabre, scale2 6) and a small one (hat at a
     * third, sabre at half, scale2 2).
     */
    @Override
    public void setShooting(boolean b) {
        super.setShooting(b);
        // The centre-plus-half-height point is taken before resizing and restored after with the
        // new height, so it stays in place if setScale2 changes height.
        double by = drawY + height / 2;
        if (b) {
            spawnRecoil = 0.4;
            recoil = 0.4;
            bodySprite.setSize(hatWidth, hatHeight);
            gunSprite.setSize(sabreWidth, sabreHeight);
            setScale2(6);
            // altY records this point only the first time shooting is switched on.
            if (altY == 0) {
                altY = by - NumberUtil.toInt(height / 2);
            }
        } else {
            spawnRecoil = 0.1;
            recoil = 0.1;
            bodySprite.setSize(hatWidth / 3, hatHeight / 3);
            gunSprite.setSize(sabreWidth / 2, sabreHeight / 2);
            setScale2(2);
        }
        setPosY(by - NumberUtil.toInt(height / 2));
    }

    /**
     * Even phases pause and decide, odd phases walk, so phases 0–4 allow at most two walks. Phase
     * 4 always ends the loop, and phase 2 ends it half the time.
     */
    @Override
    protected void updateAttack() {
        if ((phase % 2) == 0) {
            if (20 < elapsed) {
                int half = NumberUtil.toInt(width / 2);
                // Stops when the boss is pinned at a bound and the player is on or beyond that
                // side. The exact equality matches the values setPosX writes at the bounds in odd
                // phases.
                if ((drawX == leftBound + half) && (Game.getPlayerX() <= drawX)) {
                    onStageEnd();
                    return;
                } else if ((drawX == rightBound - half) && (drawX <= Game.getPlayerX())) {
                    onStageEnd();
                    return;
                } else if ((phase == 4) || (2 <= phase) && (AppContext2.getSettings().randomInt(2) == 0)) {
                    onStageEnd();
                    return;
                }
                // Walks toward the player's side at moveSpeed during the next odd phase.
                setSpeedX(moveSpeed * ((drawX < Game.getPlayerX()) ? 1 : -1));
            } else {
                return;
            }
        } else {
            // At a bound the boss is snapped exactly onto it and stopped. Otherwise it keeps
            // stepping until elapsed passes the targetY tick count drawn in launch.
            int half = NumberUtil.toInt(width / 2);
            if (drawX - half <= leftBound) {
                setPosX(leftBound + half);
            } else if (drawX + half < rightBound) {
                if (!(targetY < elapsed)) {
                    setShapeWrap(stepFrames, age, 5, true);
                    return;
                }
            } else {
                setPosX(rightBound - half);
            }
            // Stops and shows the attack pose before advancing to the next decision phase.
            setSpeedXY(0, 0);
            setShape(attackFrames);
        }
        setPhase(phase + 1);
    }

}
