/*
 * Runs a boss sprite through numbered attack states: onPhaseSwitch sets each state up once, and
 * onUpdateHook then advances it every tick using the base class's state, phase and elapsed. When
 * an attack's timer runs out, onStageEnd picks the next state at random and passes it to setState.
 * The ThrowListener callback onThrown grows the sprite and widens its ranges, then starts either
 * an aura or a shaking rage state. A countdown in onUpdateHook later restores the values saved in
 * normalSpeed, savedRangeLow/High, baseSpeed and baseScale. Difficulty and the emergency switch
 * tune timings, ranges and enemy counts.
 */
package app.boss;

import app.enemy.Sound;
import app.effect.DemonEffect;
import app.effect.HitEffect;
import app.item.ThumbnailSprite;
import app.shot.BowlingEnemy;
import app.shot.Missile;
import app.shot.ThrowListener;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class DemonBoss extends BossBase implements ThrowListener {
    /**
     * Tuning values are set in the constructor and shifted by difficulty and showEmergency.
     * rangeLow and rangeHigh are also raised by onThrown and later restored from the saved copies.
     */
    private int farLimit, nearLimit, offsetX, rangeHigh, rangeLow, shotWindow;
    private boolean solid;
    /**
     * Each shape has two rows of eleven point offsets. updateFacing treats row 0 as x and row 1 as
     * y, and turns point 0 about point 4.
     */
    private int[][] walkFrames = {{-12, -4, -14, -5, 4, 7, 7, 20, 15, 14, 8}, {20, 9, -18, -13, 7, -6, -10, -2, -12, 11, 20}};
    private int[][] swingFrames = {{27, -2, -12, -3, -2, 6, 6, 16, 10, 13, -1}, {4, 4, -29, -20, 4, -9, -12, -2, -19, 1, 8}};
    /**
     * Entry 0 is set when state 14 begins, and entry 1 once elapsed reaches farAttackRange.
     */
    private int[][][] rageFrames = {{{-8, -14, -1, -10, -4, -1, 2, 14, 5, 11, 8}, {20, 9, -14, -16, 6, -6, -10, -9, -13, 9, 20}},
            {{-6, -15, -10, -9, -7, -1, 6, 17, 22, -6, 7}, {16, 6, -28, -18, 0, -6, -10, -8, -11, 7, 14}}};
    /**
     * These are compared against elapsed as the wait before an attack moves to its next phase or
     * ends.
     */
    private double attackRange;
    private double farAttackRange;
    /**
     * This is how long effectTimer may run before onThrown's growth is undone: 100 on difficulty
     * 0, 300 by default, 500 on difficulty 2.
     */
    private int phaseDuration;
    /**
     * This is the elapsed limit of state 12, multiplied by 1.5 after the emergency.
     */
    private int walkDistance;
    private double normalSpeed;
    /**
     * These copies are what the effect timer writes back into rangeLow and rangeHigh. The
     * constructor and showEmergency refresh them.
     */
    private int savedRangeLow, savedRangeHigh;
    /**
     * This is the sprite passed to onThrown; drawBody points its arrow at it during state 14.
     */
    private GameSprite target2;
    /**
     * This is the position where state 14 began; the shake is offset from it and the sprite
     * returns to it at the end.
     */
    private int startX2, startY2;
    private HitEffect auraEffect;
    /**
     * Zero means the timer is idle. onThrown sets it to 0.1 so the positive check in onUpdateHook
     * starts it growing by timeStep.
     */
    private double effectTimer;
    private Missile swingAttack;
    private double swingAngle, throwAngle;
    private DemonEffect shoutEffect;
    /**
     * Both values are taken in forceFinish, and onThrown adds half the growth to them.
     */
    private double baseSpeed;
    private float baseScale;

    public DemonBoss(double x, double y, boolean flipX) {
        super(x, y, 125, AppContext2.getMainScene().getSprite("character52"), 36, 0, flipX);
        solid = true;
        chargeReady = true;
        canFire = true;
        setScale2(1.5);
        initSpeedTable();

        moveSpeed = 17.0;
        shotSpeed = 24.0;
        returnPattern = -11;
        shotWindow = 30;
        nearLimit = 150;
        farLimit = 290;
        offsetX = 30;
        offsetY = 60;
        rangeLow = 110;
        rangeHigh = 170;
        attackRange = 40;
        farAttackRange = 50;
        phaseDuration = 300;
        walkDistance = 160;
        // Only difficulties 0 and 2 change the values. For example, difficulty 2 turns rangeLow
        // 110 into 130 and shotWindow 30 into 20, so state 13 fires more often.
        switch (difficulty) {
            case 0:
                shotWindow += 20;
                rangeLow -= 20;
                rangeHigh -= 20;
                attackRange += 20;
                farAttackRange += 20;
                phaseDuration = 100;
                walkDistance -= 40;
                break;
            case 2:
                shotWindow -= 10;
                rangeLow += 20;
                rangeHigh += 20;
                attackRange -= 10;
                farAttackRange -= 10;
                phaseDuration = 500;
                walkDistance += 60;
                break;
        }
        // This records the scale at rest. onThrown compares against it to decide on rage, and the
        // effect timer restores it.
        normalSpeed = scale;
        savedRangeLow = rangeLow;
        savedRangeHigh = rangeHigh;
        targetPattern = 3;
        fillColor = ItemCatalog.cyan;
        setShape(currentFrames = walkFrames);
        // The sub-sprite is cell [0][6] of the frames loaded from gem2.png, scaled by 2.
        subSprite = new ThumbnailSprite(0, 0, ImageManager.get().loadFrames("gem2.png", 0, 0, 200, 324)[0][6].scale(2.0));
    }

    /**
     * Replaces any current aura with a looping one that follows this sprite. drawBody draws it and
     * onUpdateHook advances it until the timer, onStart or a new aura kills it.
     */
    private void startAura() {
        // Killing the old aura first keeps at most one alive.
        if (auraEffect != null) auraEffect.kill();
        auraEffect = new HitEffect(drawX, drawY);
        auraEffect.setLooping(true);
        auraEffect.setTarget(this);
        auraEffect.applyFilter(new ClickListener(0.8, 0.2, 1.5));
        auraEffect.setScale(1.4);
    }

    /**
     * Faces right while speedX is positive, then re-aims shape point 0 around point 4 at
     * swingAngle. The radius r is only the x distance between the two points. With r = 20 and
     * swingAngle 0, point 0 lands 20 px right of point 4. When flipped, the angle becomes π and
     * the point lands 20 px to the left.
     */
    private void updateFacing() {
        flipped = 0 < speedX;
        double r = MathUtil.abs(shapePoints[0][0] - shapePoints[0][4]);
        double a = swingAngle;
        if (flipped) a = Math.PI - a;
        shapePoints[0][0] = shapePoints[0][4] + NumberUtil.toInt(r * MathUtil.cos(a));
        shapePoints[1][0] = shapePoints[1][4] + NumberUtil.toInt(r * MathUtil.sin(a));
    }

    @Override
    protected void drawBody(DrawCanvas g) {
        // The effects are painted before the body, so they appear behind it.
        if (auraEffect != null) auraEffect.renderFrame(g);
        if (shoutEffect != null) shoutEffect.renderFrame(g);
        super.drawBody(g);
        if (state == 14 && 0 < life) {
            // The arrow shows on 17 of every 20 ticks.
            if (age % 20 < 17) {
                // blinking arrow from the hand towards the grabbed target
                int sx = NumberUtil.toInt(getPointX(6));
                int sy = NumberUtil.toInt(getPointY(6));
                int ex = target2.getDrawX();
                int ey = target2.getDrawY();
                double ang = MathUtil.angleTo(ex, ey, sx, sy);
                g.setColor(Color2.cyan);
                // save and restore keep the 8 px stroke from affecting later drawing.
                g.save();
                g.setStrokeWidth(8f);
                g.drawLine(sx, sy, ex, ey);
                double d = 30;
                // The two 30 px barbs start at the target end, 0.6 rad either side of ang, forming
                // the arrowhead.
                double a = ang + 0.6d;
                g.drawLine(ex, ey, NumberUtil.toInt(d * MathUtil.cos(a)) + ex, NumberUtil.toInt(d * MathUtil.sin(a)) + ey);
                a = ang - 0.6d;
                g.drawLine(ex, ey, NumberUtil.toInt(d * MathUtil.cos(a)) + ex, NumberUtil.toInt(d * MathUtil.sin(a)) + ey);
                g.restore();
            }
        }
    }

    @Override
    protected void showEmergency() {
        super.showEmergency();
        nearLimit = 120;
        farLimit = 260;
        rangeLow += 40;
        rangeHigh += 40;
        attackRange -= 10;
        farAttackRange -= 20;
        setScale(2.0);
        normalSpeed = scale;
        savedRangeLow = rangeLow;
        savedRangeHigh = rangeHigh;
    }

    @Override
    public void onHit(int power, GameSprite from) {
        super.onHit(power * 8, from);
    }

    @Override
    public void onStageEnd() {
        int ns;
        if (state == 0) {
            switch (AppContext2.getSettings().randomInt(5)) {
                case 0:
                default:
                    ns = 10;
                    break;
                case 1:
                    ns = 11;
                    break;
                case 2:
                    ns = 12;
                    break;
                case 3:
                    ns = 13;
                    break;
                case 4:
                    ns = 2;
                    break;
            }
        } else {
            switch (AppContext2.getSettings().randomInt(6)) {
                case 0:
                default:
                    ns = 0;
                    break;
                case 1:
                    ns = 10;
                    break;
                case 2:
                    ns = 11;
                    break;
                case 3:
                    ns = 12;
                    break;
                case 4:
                    ns = 13;
                    break;
                case 5:
                    ns = (state == 2 ? 13 : 2);
                    break;
            }
        }
        setState(ns);
    }

    @Override
    public int resolveCollisions(SyncList collidingSprites) {
        double px = posX;
        double py = posY;
        double vx = speedX;
        double vy = speedY;
        int ret = super.resolveCollisions(collidingSprites);
        if (ret != -1) {
            if (state == 12) {
                setPosition(px, py);
                setSpeedXY(-vx, -vy);
                swingAngle += Math.PI;
                setShape(swingFrames);
                updateFacing();
                ret = -1;
            }
        }
        return ret;
    }

    @Override
    protected void onUpdateHook() {
        if (state == 10) {
            switch (phase) {
                case 0:
                    if (attackRange < elapsed) {
                        // There are 4 enemies, or 6 after the emergency, adjusted by minus or plus
                        // 2 for difficulty. For example, the emergency on difficulty 2 gives 8.
                        int num = 4;
                        if (emergencyStarted) num = 6;
                        switch (difficulty) {
                            case 0:
                                num -= 2;
                                break;
                            case 2:
                                num += 2;
                                break;
                        }
                        // This sets the spacing: num 4 gives 3600 / 5 = 720. Each gap also gets
                        // random jitter below turm / 4, and the total is multiplied by the index
                        // i.
                        int turm = 3600 / (num + 1);
                        // Spawning starts 1800 px left of the player, clamped to no further left
                        // than 50 px inside the screen edge.
                        double sx = player.getDrawX() - 1800;
                        double st = Sound.getScreenLeftX() + 50;
                        if (sx < st) sx = st;
                        PrefStore r = AppContext2.getSettings();
                        SyncList list = Sound.getMap().getBlocks();
                        int ox = player.getHitWidth();
                        int oy = player.getHitHeight();
                        // enlarge the player's tile area while spawning so nothing lands on top of the player
                        player.setHitWidth(ox * 8);
                        player.setHitHeight(oy * 8);
                        for (int i = num - 1; 0 <= i; i--) {
                            double x = sx + (turm + r.randomInt(NumberUtil.toInt(turm / 4))) * i;
                            // After the emergency, enemies start at a random height between -1400
                            // and -50 instead of at -50.
                            double y = (emergencyStarted ? r.randomRange(-1400, -50) : -50);
                            GameSprite s = new BowlingEnemy(x, y, 0, 0, flipped, 0, rank, this);
                            // Spawns that overlap the enlarged player box are destroyed rather
                            // than added.
                            if (!s.collidesWith(player)) {
                                // place the enemy on top of the map block it overlaps
                                for (int j = list.size() - 1; 0 <= j; j--) {
                                    // Blocks are scanned from the end of the list, and the first
                                    // overlapping block decides where the enemy is lifted to.
                                    GameSprite t = (GameSprite) list.get(j);
                                    if (s.collidesWith(t)) {
                                        int h = t.getHeight() / 2;
                                        s.setPosition(x, t.getDrawY() - h - s.getHeight() / 2 - 1);
                                        break;
                                    }
                                }
                                Sound.addSprite(s);
                            } else {
                                s.destroy();
                            }
                        }
                        // The player's real hit size must be restored once spawning ends.
                        player.setHitWidth(ox);
                        player.setHitHeight(oy);
                        Sound.playAlert(true, 1);
                        Sound.queueSoundRemoval("doon");
                        setPhase(1);
                    }
                    break;
                case 1:
                    if (farAttackRange < elapsed) {
                        onStageEnd();
                    }
                    break;
            }
        } else if (state == 11) {
            switch (phase) {
                case 0:
                    if (elapsed < attackRange) {
                        // In phase 0 the boss keeps turning toward the player until attackRange
                        // has passed.
                        updateDirection(false);
                    } else {
                        setPhase(1);
                    }
                    break;
                case 1:
                    if (wrapMod(elapsed, 40) == 1) {
                        // Every 40 ticks a pair of enemies appears 400 px further out, e.g. elapsed
                        // 80 gives ±800. At d = 0 only one is added, so the centre is not doubled.
                        // The attack ends once d passes 1200, or 1600 on difficulty 2.
                        int d = NumberUtil.toInt(elapsed / 40) * 400;
                        int len = (difficulty == 2 ? 1600 : 1200);
                        if (len < d) {
                            setPhase(2);
                        } else {
                            int k = (emergencyStarted ? 2 : 1);
                            Sound.addSprite(new BowlingEnemy(drawX + d, 0, -Math.PI / 2, 30, flipped, k, rank, this));
                            if (d != 0)
                                Sound.addSprite(new BowlingEnemy(drawX - d, 0, -Math.PI / 2, 30, flipped, k, rank, this));
                            Sound.queueSoundRemoval("doon");
                        }
                    }
                    break;
                case 2:
                    if (farAttackRange < elapsed) {
                        onStageEnd();
                    }
                    break;
            }
        } else if (state == 12) {
            // The swing lasts walkDistance ticks, for example 160 by default or 240 after the
            // emergency.
            double len = walkDistance;
            if (emergencyStarted) len *= 1.5;
            double ex0 = Sound.getScreenLeftX();
            double ex1 = Sound.getScreenRightX();
            // bounce off the screen edges and the ceiling
            boolean bounced = true;
            if (drawX < ex0 + width) {
                setPosX(ex0 + width);
            } else if (ex1 - width < drawX) {
                setPosX(ex1 - width);
            } else if (drawY < height / 2 - 1400) {
                setPosY(height / 2 - 1400);
            } else {
                bounced = false;
            }
            if (bounced) {
                speedX *= -1;
                speedY *= -1;
                swingAngle += Math.PI;
                setShape(swingFrames);
                updateFacing();
            }
            // Keeps the swing hitbox one velocity step ahead of the boss.
            swingAttack.setPosition(posX + speedX, posY + speedY);
            if (len < elapsed) {
                onStageEnd();
            }
        } else if (state == 13) {
            switch (phase) {
                case 0:
                    if (attackRange < elapsed) {
                        setPhase(1);
                    }
                    break;
                case 1:
                    // Runs in 80-tick cycles. At p = 1 the boss aims at the player plus a random
                    // offset of up to 20 degrees, converted by π/180, and stops. After that its
                    // speed rises as (p - 1) / 3, so p = 31 gives 10.
                    double p = wrapMod(elapsed, 80);
                    if (p == 1.0) {
                        double ang = angleToPlayer();
                        throwAngle = ang + AppContext2.getSettings().randomUpTo(20) * 0.017453292519943295;
                        setSpeed(throwAngle, 0);
                    } else if (1 < p) {
                        setSpeed(throwAngle, (p - 1) / 3);
                    }
                    // A shot is fired every shotWindow ticks, aimed at the player with the same
                    // kind of random offset.
                    if (wrapMod(elapsed, shotWindow) == 0) {
                        double ang = angleToPlayer();
                        ang += AppContext2.getSettings().randomUpTo(20) * 0.017453292519943295;
                        Sound.addSprite(new BowlingEnemy(drawX, drawY, ang, shotSpeed, flipped, 3, rank, this));
                    }
                    // State 13 lasts a fixed 320 ticks whatever the difficulty.
                    if (320 < elapsed) {
                        onStageEnd();
                    }
                    break;
            }
        } else if (state == 14) {
            // Exactly at farAttackRange the aura starts, the second rage shape is set and the
            // shout sound plays.
            if (MathUtil.isEqual(elapsed, farAttackRange)) {
                startAura();
                setShape(rageFrames[1]);
                Sound.queueSoundRemoval("sakebi");
            }
            // shake in place, first horizontally, then vertically
            if (elapsed < farAttackRange) {
                // The offset alternates between +5 and +3 every two ticks of age.
                setPosX(startX2 + ((age % 4 < 2) ? +1 : -1) + 4);
            } else {
                setPosY(startY2 + ((age % 4 < 2) ? +1 : -1) + 4);
            }
            // After twice farAttackRange the boss snaps back to its start position and picks the
            // next state.
            if (farAttackRange * 2 < elapsed) {
                setPosition(startX2, startY2);
                onStageEnd();
            }
        }
        if (0 < effectTimer) {
            // Once the timer passes phaseDuration it resets to 0 and restores scale, ranges,
            // scale2 and rotation from the saved values, then drops the aura.
            if (phaseDuration < (effectTimer += timeStep)) {
                effectTimer = 0;
                setScale(normalSpeed);
                rangeLow = savedRangeLow;
                rangeHigh = savedRangeHigh;
                setScale2(baseSpeed);
                rotation = baseScale;
                if (auraEffect != null) {
                    auraEffect.kill();
                    auraEffect = null;
                }
            }
        }
        if (auraEffect != null) auraEffect.advance();
        if (shoutEffect != null) {
            shoutEffect.advance();
            // A finished shout effect is released so it is no longer drawn or advanced.
            if (shoutEffect.isFinished()) shoutEffect = null;
        }
    }

    @Override
    public void onThrown(GameSprite target) {
        target2 = target;
        // Each throw restarts the timer at 0.1, which delays the restore. Growth and the +20 range
        // shifts add up across repeated throws.
        effectTimer = 0.1;
        boolean rage = !emergencyStarted && scale == normalSpeed;
        setScale((difficulty == 2 ? scale + 1.0 : scale + 0.5));
        rangeLow += 20;
        rangeHigh += 20;
        // scale2 and rotation gain half of the growth above 1. For example, scale 2.0 adds 0.5 to
        // baseSpeed and baseScale.
        setScale2(baseSpeed + (scale - 1.0) / 2);
        rotation = (float) (baseScale + (scale - 1.0) / 2);
        // The rage state is entered only before the emergency and when scale equalled normalSpeed
        // before growing; otherwise only the aura starts.
        if (rage) {
            // The boss turns toward the target before entering rage, so the arrow and shake face
            // it.
            setFacingRight(drawX < target.getDrawX());
            setState(14);
        } else {
            startAura();
        }
    }

    @Override
    protected void onPhaseSwitch(int phase) {
        if (shoutEffect != null) {
            shoutEffect.kill();
            shoutEffect = null;
        }
        if (swingAttack != null) {
            swingAttack.destroy();
            swingAttack = null;
        }
        switch (phase) {
            case 10:
                recoil = 0;
                setSpeedXY(0, 0);
                setShape(currentFrames);
                Sound.queueSoundRemoval("set");
                break;
            case 11:
                recoil = 0;
                setSpeedXY(0, 0);
                setShape(currentFrames);
                Sound.queueSoundRemoval("demon_laugh");
                break;
            case 12:
                recoil = 0;
                // The swing heads at the player's aim target at speed 30, and updateFacing turns
                // the shape to match.
                swingAngle = angleToSprite(player.getAimTarget());
                setSpeed(swingAngle, 30);
                setShape(swingFrames);
                updateFacing();
                // This hitbox is the boss's size and is added as a child. onUpdateHook moves it,
                // and the next switch or onStart destroys it.
                swingAttack = new Missile(drawX, drawY, 125, 1, width, height, rank, this);
                addChild(swingAttack);
                Sound.queueSoundRemoval("heavy_swing");
                break;
            case 13:
                recoil = 0;
                setSpeedXY(0, 0);
                setShape(currentFrames);
                shoutEffect = new DemonEffect(drawX, drawY - 50, 250, this);
                Sound.queueSoundRemoval("demon_laugh");
                break;
            case 14:
                recoil = 0;
                startX2 = drawX;
                startY2 = drawY;
                // disabled is kept true through the rage because onStateChangeHook preserves it.
                disabled = true;
                setSpeedXY(0, 0);
                setShape(rageFrames[0]);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (swingAttack != null) {
            swingAttack.destroy();
            swingAttack = null;
        }
        if (auraEffect != null) {
            auraEffect.kill();
            auraEffect = null;
        }
        if (shoutEffect != null) {
            shoutEffect.kill();
            shoutEffect = null;
        }
    }

    @Override
    protected void onStateChangeHook(int phase) {
        // Whatever disabled held before the base handler runs is written back afterwards.
        boolean disabled2 = disabled;
        super.onStateChangeHook(phase);
        disabled = disabled2;
    }

    @Override
    public void forceFinish() {
        super.forceFinish();
        baseSpeed = scale2 / 1.5;
        baseScale = rotation;
    }
}
