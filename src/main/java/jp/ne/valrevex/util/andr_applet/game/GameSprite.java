/*
 * Base behaviour for sprites driven by a game loop. Each frame, update(SyncList) runs the subclass
 * hook, decays push and thrust by friction, and resolves box collisions against a list of Collider
 * objects. It then moves the sprite, keeps it inside the view when asked, destroys it once it
 * leaves the screen, and advances its age and hit flash. When life reaches zero, through
 * takeDamage or die, started is set and age counts from zero up to duration, after which
 * isFinished stops renderFrame from drawing the sprite. exchangeAttacks turns two sprites' attack
 * powers into damage, knockback, sound requests and onOverlap callbacks, gated by bits 0x1000,
 * 0x2000 and 0x4000 of flags. Position lives in posX/posY doubles mirrored into integer
 * drawX/drawY, and the position setters update both together.
 */
package jp.ne.valrevex.util.andr_applet.game;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;

// Base class for all animated game sprites.
// Handles position, velocity, collision detection, animation timing,
// and push/knockback mechanics.
public class GameSprite {
    /**
     * Frame counter of the current state, phase or death sequence; setState, setPhase, die and
     * reset restart it at zero, and in time-based mode it is elapsed truncated to an int.
     */
    protected int age;
    protected boolean active;
    /**
     * Bit set read through the hasBit methods and the flagsWithout helpers; getKind returns the
     * value without bit 0x8000.
     */
    protected int flags;
    protected int state;
    protected int phase;
    protected double posX;
    protected double posY;
    protected double prevX;
    protected double prevY;
    /**
     * A life at or below zero switches update into its death branch; takeDamage never lets it go
     * below zero.
     */
    protected int life;
    protected int maxLife;
    protected int height;
    protected int width;
    /**
     * Hit-flash counter: 0 when idle, set to 1 by takeDamage and advanced by advanceAnim until it
     * reaches animCycle.
     */
    protected int animFrame;
    protected int hitWidth;
    protected int hitHeight;
    protected GameHost game;

    /**
     * Length of the death sequence in age units; isLifeSpanOver compares age against it once
     * started is set, and drawFade divides by it.
     */
    protected int duration;
    protected int attackPower;
    protected int hitStep;
    protected boolean forceHit;
    protected boolean repeatHit;
    protected boolean stopped;
    protected int effectType;
    /**
     * Set once the death sequence has begun; it makes renderFrame call draw instead of
     * onDrawDefault and lets isLifeSpanOver turn true.
     */
    protected boolean started;
    protected boolean disabled;

    protected double speedX;
    protected double speedY;
    /**
     * Push is a second velocity added to speed each frame; unlike speed it decays by friction *
     * frictionStep in update and is zeroed by view clamping.
     */
    protected double pushX;
    protected double pushY;
    /**
     * While thrust is positive, update rebuilds push from thrust along heading each frame and
     * lowers thrust by friction * frictionStep.
     */
    protected double heading;
    protected double thrust;

    /**
     * Integer copies of posX/posY used for drawing and view tests; setPosX, setPosY and
     * setPosition truncate them, while update rounds them.
     */
    protected int drawX;
    protected int drawY;
    /**
     * Draw position saved by renderFrame just before drawing; drawFade centres its circle here.
     */
    protected int lastDrawX;
    protected int lastDrawY;

    /**
     * Images released by finalize; null slots are skipped there.
     */
    protected Bitmap2[][] children;
    /**
     * animCycle is the flash length (default 20); hitInterval is the flash step at which repeatHit
     * attackers may hit again (default 10).
     */
    protected int animCycle;
    protected int hitInterval;

    protected int frameSize;
    protected Bitmap2[] subParts;
    protected boolean usesAltSize;

    /**
     * When set, age follows elapsed, which grows by timeStep per frame, so a fractional timeStep
     * slows the counter; otherwise age grows by one per frame.
     */
    protected boolean timeBased;
    protected double elapsed;
    protected double timeStep;

    protected double defaultScale;
    protected double scale;
    protected double[] scaleArray;
    protected double friction;
    protected double frictionStep;
    protected int jitterX;
    protected int jitterY;
    protected int jitterRadius;
    protected boolean ignoreView;
    protected boolean piercing;
    protected boolean passive;
    protected boolean keepAlive;

    protected boolean clampToView;
    protected boolean sticky;
    protected boolean bounces;
    protected boolean confined;
    protected boolean alwaysCollide;
    protected boolean hasDrawn;
    /**
     * Allows one knockback push per frame: takeDamage sets it and update clears it first thing.
     */
    protected boolean knockedBack;
    protected String hitSoundName = "hit";
    protected String burstSoundName = "burst";

    // Returns squared distance to another sprite's position.
    public double distanceSq(GameSprite other) {
        // No square root is taken, so callers compare against a squared radius; sprites at (0,0)
        // and (3,4) give 25.
        double dx = other.posX - posX;
        double dy = other.posY - posY;
        return dx * dx + dy * dy;
    }

    // Called when another sprite hits this one.
    public void checkHitBy(GameSprite other) {
        // Only attackers with bit 0x1000 set lead to the hit-sound request in applyDamageFrom.
        if (other.hasBit1000()) {
            applyDamageFrom(other);
        }
    }

    public double getTimer() {
        return elapsed;
    }

    public void clearDrawn() {
        hasDrawn = false;
    }

    public int getLife() {
        return life;
    }

    public int getEnergy() {
        return life;
    }

    public int getState() {
        return state;
    }

    // The mine kind held in flags, as flagsWithoutBit8000.
    public int getKind() {
        return flagsWithoutBit8000();
    }

    public void setHeadingSpeed(double heading, double speed) {
        // The motion goes into push, not speed, so it decays. Heading 0 with speed 4 gives pushX 4
        // and pushY 0. With the default friction, thrust then falls by 0.5 a frame and reaches
        // zero after eight frames, when update clears the push.
        this.pushX = Math.cos(heading) * speed;
        this.pushY = Math.sin(heading) * speed;
        this.heading = heading;
        this.thrust = speed;
    }

    public int getMaxLife() {
        return maxLife;
    }

    public void setPushX(double pushX) {
        this.pushX = pushX;
    }

    public int getHitHeight() {
        return hitHeight;
    }

    public void setPush(double pushX, double pushY) {
        this.pushX = pushX;
        this.pushY = pushY;
    }

    public int getHitWidth() {
        return hitWidth;
    }

    public void setPushY(double pushY) {
        this.pushY = pushY;
    }

    public double getScale() {
        return scale;
    }

    public void setForceHit(boolean forceHit) {
        this.forceHit = forceHit;
    }

    // Returns angle in radians from this sprite's position to (targetX, targetY).
    public double angleTo(double targetX, double targetY) {
        // atan2 takes y first; a target straight along +x gives 0 and one along +y gives PI/2.
        return Math.atan2(targetY - posY, targetX - posX);
    }

    public void setBurstSoundName(String burstSoundName) {
        this.burstSoundName = burstSoundName;
    }

    public double angleBetween(double targetX, double targetY, double sourceX, double sourceY) {
        // The angle points from (targetX, targetY) toward (sourceX, sourceY); angleToPlayer relies
        // on this to get the direction from this sprite to the player.
        return Math.atan2(sourceY - targetY, sourceX - targetX);
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public double angleToSprite(GameSprite other) {
        return Math.atan2(other.posY - posY, other.posX - posX);
    }

    public double directionTo(GameSprite other) {
        return angleToSprite(other);
    }

    public void setAttackPower(int attackPower) {
        this.attackPower = attackPower;
    }

    public double angleToPlayer() {
        // Reads the player from game.getMine, so the sprite needs a host here.
        GameSprite player = game.getMine();
        return angleBetween(posX, posY, player.posX, player.posY);
    }

    public void resetAnimFrame(int d) {
        // Clears the hit flash whatever the argument; d is not read.
        animFrame = 0;
    }

    protected int computeDamage(int amount, GameSprite attacker) {
        // The default passes the amount through unchanged; takeDamage subtracts whatever this
        // returns.
        return amount;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public double getPosX() {
        return posX;
    }

    public void setMaxLife(int maxLife) {
        this.maxLife = maxLife;
    }

    public double getPosY() {
        return posY;
    }

    // getX/getY and getCenterX/getCenterY are other names for the position, which is the centre.
    public double getX() {
        return posX;
    }

    public double getY() {
        return posY;
    }

    public double getCenterX() {
        return posX;
    }

    public double getCenterY() {
        return posY;
    }

    public int getMyX() {
        return drawX;
    }

    public void setX(double x) {
        setPosX(x);
    }

    public void setY(double y) {
        setPosY(y);
    }

    public void setXY(double x, double y) {
        setPosition(x, y);
    }

    public void setHitHeight(int hitHeight) {
        this.hitHeight = hitHeight;
    }

    public int getHeight() {
        return height;
    }

    public void setHitWidth(int hitWidth) {
        this.hitWidth = hitWidth;
    }

    public int getWidth() {
        return width;
    }

    public void setIgnoreView(boolean ignoreView) {
        this.ignoreView = ignoreView;
    }

    public double getSpeedX() {
        return speedX;
    }

    // Sets the state, triggering onStateChangeHook and resetting phase/age.
    public void setState(int state) {
        // The hook runs before the field changes, so it can still read the old state through
        // this.state; age and elapsed restart so the new state counts from zero.
        onStateChangeHook(state);
        this.state = state;
        this.phase = 0;
        this.age = 0;
        this.elapsed = 0.0D;
    }

    public double getSpeedY() {
        return speedY;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public int getFlags() {
        return flags;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDrawX() {
        return drawX;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getDrawY() {
        return drawY;
    }

    public void setSpeed(double dir, double speed) {
        // dir is in radians; dir PI/2 with speed 3 gives speedX near 0 and speedY 3.
        this.speedX = Math.cos(dir) * speed;
        this.speedY = speed * Math.sin(dir);
    }

    public void setVelocity(double dir, double speed) {
        setSpeed(dir, speed);
    }

    public void onCollision(Collider other) {
    }

    public void setSpeedX(double speedX) {
        this.speedX = speedX;
    }

    // If the sprite would overlap a collider at the next projected position,
    // clamps its speed and position to prevent tunnelling through it.
    public int resolveCollisions(SyncList others) {
        // Returns the index in others of the last collider resolved against, or -1 when nothing
        // was hit, the sprite is stopped, others is null or canPushInto accepted the move.
        if (this.stopped || others == null) {
            return -1;
        }
        double origX = this.posX;
        double origDX = this.speedX;
        // Tests the position the sprite would reach this frame, speed plus push, so a fast sprite
        // is caught before it passes through a collider.
        double projX = origX + origDX + this.pushX;
        double origY = this.posY;
        double origDY = this.speedY;
        double projY = origY + origDY + this.pushY;
        // width/2 is integer division before widening, so a width of 33 gives 16, not 16.5.
        double halfW = this.width / 2;
        double halfH = this.height / 2;
        int hitIndex = -1;
        // Walks the list from its end and handles every overlapping collider, so hitIndex ends at
        // the lowest matching index.
        int i = others.size() - 1;
        while (i >= 0) {
            Collider other = (Collider) others.get(i);
            // Finished colliders are ignored unless alwaysCollide is set.
            if (other == null || ((!this.alwaysCollide) && other.isFinished())) {
                i--;
                continue;
            }
            double otherX = other.posX;
            double otherY = other.posY;
            double otherHalfW = other.width / 2;
            double otherHalfH = other.height / 2;
            double combinedHalfW = halfW + otherHalfW;
            double combinedHalfH = halfH + otherHalfH;
            // Strict comparisons mean boxes that only touch at an edge do not collide. The
            // projected point is computed once, so later colliders are tested against it even
            // after an earlier one moved the sprite.
            if ((Math.abs(projX - otherX) < combinedHalfW) && (Math.abs(projY - otherY) < combinedHalfH)) {
                // Both sides are told before any correction, this sprite's own hook first.
                onCollision(other);
                other.onTouchedBy(this);
                int dirX = 0;
                int dirY = 0;
                // Now determine which axis needs correction.
                if (Math.abs(this.posX - otherX) < combinedHalfW) {
                    // Already overlapping horizontally: move vertically.
                    dirY = otherY < this.posY ? 1 : -1;
                }
                else if (Math.abs(this.posY - otherY) < combinedHalfH) {
                    // Already overlapping vertically: move horizontally.
                    dirX = otherX < this.posX ? 1 : -1;
                }
                else {
                    // Estimate time to horizontal contact and project vertical
                    // position at that time to decide which axis was hit first.
                    double ratio = (Math.abs(this.posX - otherX) - combinedHalfW) / Math.abs(this.speedX + this.pushX);
                    // ratio is the fraction of this frame's horizontal motion needed to close the
                    // horizontal gap. The divisor is nonzero here, because the gap closed only
                    // through horizontal movement. Example: a gap of 10 and horizontal velocity 20
                    // give ratio 0.5. With vertical velocity 20 from posY 0 against otherY 30, the
                    // projected distance is 20, which equals a combinedHalfH of 20: the corner
                    // case.
                    double projectedY = Math.abs(this.posY + ratio * (this.speedY + this.pushY) - otherY);
                    if (this.speedY == 0.0 && this.pushY == 0.0) {
                        // Not moving vertically: push up or down based on target position.
                        dirY = otherY < this.posY ? 1 : -1;
                    }
                    else if (Math.abs(projectedY - combinedHalfH) < 1e-05) {
                        // At the exact intersection corner: push on both axes.
                        dirY = otherY < this.posY ? 1 : -1;
                        dirX = otherX < this.posX ? 1 : -1;
                    }
                    else if (projectedY < combinedHalfH) {
                        // Projected vertical overlap at contact: push vertically.
                        dirY = otherY < this.posY ? 1 : -1;
                    }
                    else {
                        // The vertical gap was still open when the horizontal edges met, so the
                        // side was hit first and only x is corrected.
                        dirX = otherX < this.posX ? 1 : -1;
                    }
                }
                // dirX 1 means the collider lies at smaller x, so the sprite is placed flush
                // against its larger-x edge; -1 places it against the smaller-x edge. setPosX
                // keeps drawX in step.
                if (dirX == 1) {
                    this.setPosX(otherX + otherHalfW + halfW);
                }
                else if (dirX == -1) {
                    this.setPosX(otherX - otherHalfW - halfW);
                }
                // Velocity and push on the corrected axis are zeroed so the sprite does not
                // re-enter the collider next frame; the other axis keeps moving, which lets the
                // sprite slide along the surface.
                if (dirX != 0) {
                    this.setSpeedX(0.0);
                    this.setPushX(0.0);
                }
                // Same rule vertically: dirY 1 puts the sprite just past the collider's larger-y
                // edge.
                if (dirY == 1) {
                    this.setPosY(otherY + otherHalfH + halfH);
                }
                else if (dirY == -1) {
                    this.setPosY(otherY - otherHalfH - halfH);
                }
                if (dirY != 0) {
                    this.setSpeedY(0.0);
                    this.setPushY(0.0);
                }
                hitIndex = i;
                i--;
                continue;
            }
            i--;
        }
        if (hitIndex != -1) {
            // Corrections are checked against the last collider found. snapOutOfTarget can undo
            // oversized jumps. canPushInto can cancel the whole correction, which restores the
            // starting position and speed (push stays as zeroed) and reports no hit.
            this.snapOutOfTarget((Collider) others.get(hitIndex), origX, origY, origDX, origDY);
            if (this.canPushInto((Collider) others.get(hitIndex), origX, origY, origDX, origDY)) {
                this.setPosition(origX, origY);
                this.speedX = origDX;
                this.speedY = origDY;
                hitIndex = -1;
            }
        }
        return hitIndex;
    }

    public void setSpeedXY(double speedX, double speedY) {
        this.speedX = speedX;
        this.speedY = speedY;
    }

    public boolean overlaps(GameSprite other) {
        // Dead sprites on either side never overlap.
        if (this.life <= 0 || other.life <= 0) {
            return false;
        }
        // Only this sprite's hit size is tested for zero here; either side being disabled also
        // excludes the pair.
        if ((this.hitWidth == 0 || this.hitHeight == 0)
                || (this.disabled || other.disabled)) {
            return false;
        }
        return collidesWith(other);
    }

    public void setSpeedY(double speedY) {
        this.speedY = speedY;
    }

    public boolean hasBit4000() {
        // Each hasBit method tests one bit of flags; flags 0x5000 has 0x4000 and 0x1000 set but
        // not 0x2000 or 0x8000.
        return (flags & 0x4000) != 0;
    }

    // Sets the phase, triggering onPhaseChange and resetting the age counter.
    public void setPhase(int phase) {
        // As with setState, the hook sees the new value before phase is overwritten; only phase,
        // age and elapsed change, and the state stays.
        onPhaseChange(phase);
        this.phase = phase;
        this.age = 0;
        this.elapsed = 0.0D;
    }

    public boolean hasBit8000() {
        return (flags & 0x8000) != 0;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isAnimating() {
        // True during the hit flash started by takeDamage; this is what makes non-forced hits miss
        // in exchangeAttacks.
        return animFrame != 0;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public boolean isFinished() {
        return isLifeSpanOver();
    }

    public void setTimeBased(boolean timeBased) {
        this.timeBased = timeBased;
    }

    public void addPush(double dx, double dy) {
        // Adds to the existing push rather than replacing it; takeDamage uses this for knockback.
        this.pushX += dx;
        this.pushY += dy;
    }

    public boolean isLifeSpanOver() {
        // False until the death sequence starts, so a living sprite never counts as finished
        // whatever its age.
        return this.started && this.duration <= this.age;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    protected void snapOutOfTarget(Collider other, double origX, double origY, double origDX, double origDY) {
        // Undoes the collision correction on an axis when it moved the sprite more than 100 units
        // from its starting point, but only if the starting speeds were both within 100. Example:
        // a start at x 50 with speed 5, corrected to x 200, is a 150-unit jump, so x returns to
        // 50.
        double maxDx = 100.0;
        double maxDy = 100.0;
        if (Math.abs(origDX) <= maxDx && Math.abs(origDY) <= maxDy) {
            if (maxDx < Math.abs(origX - this.posX)) {
                this.setPosX(origX);
            }
            if (maxDy < Math.abs(origY - this.posY)) {
                this.setPosY(origY);
            }
        }
    }

    // Checks whether the point lies inside this sprite's box.
    public boolean containsPoint(double px, double py) {
        // Inactive (hidden) sprites contain no point.
        if (!this.active) {
            return false;
        }
        int hw;
        int hh;
        // usesAltSize selects the drawn size instead of the hit box. Edges are inclusive here,
        // unlike collidesWith: posX 100 with hitWidth 20 accepts x from 90 to 110.
        if (this.usesAltSize) {
            hw = this.width / 2;
            hh = this.height / 2;
        }
        else {
            hw = this.hitWidth / 2;
            hh = this.hitHeight / 2;
        }
        if ((this.posX - hw <= px) && (px <= this.posX + hw)) {
            if ((this.posY - hh <= py) && (py <= this.posY + hh)) {
                return true;
            }
        }
        return false;
    }

    // Updates the X position, keeping drawX in sync.
    public void setPosX(double posX) {
        // Truncates toward zero, so 10.7 gives drawX 10, while update rounds it to 11.
        this.drawX = (int) posX;
        this.posX = posX;
    }

    // Restores full life and clears the death and animation state.
    public void reset() {
        // Only life, the death flag, the counters, the flash and hasDrawn are reset; position,
        // speed, push, active and state keep their values.
        this.life = this.maxLife;
        this.started = false;
        this.age = 0;
        this.elapsed = 0.0D;
        this.animFrame = 0;
        this.hasDrawn = false;
    }

    // Rectangle-against-rectangle overlap test using combined half-extents.
    public boolean collidesWith(GameSprite other) {
        // Example: hit widths 10 and 10 give halfW 10; centres 9 apart overlap, centres 10 apart
        // do not.
        double dx = this.posX - other.posX;
        double dy = this.posY - other.posY;
        double halfW = (this.hitWidth + other.hitWidth) * 0.5;
        double halfH = (this.hitHeight + other.hitHeight) * 0.5;
        return (-halfW < dx) && (dx < halfW) && (-halfH < dy) && (dy < halfH);
    }

    // Sets position on both axes simultaneously, keeping draw fields in sync.
    public void setPosition(double x, double y) {
        this.drawX = (int) x;
        this.posX = x;
        this.drawY = (int) y;
        this.posY = y;
    }

    // Resolves a two-way attack exchange between this sprite and other.
    // Applies damage and triggers onAttacked/onZeroDamage/onOverlap callbacks.
    public void exchangeAttacks(GameSprite other) {
        // A sprite with bit 0x2000 only exchanges with partners that have bit 0x1000.
        if ((hasBit2000()) && !other.hasBit1000()) {
            return;
        }
        boolean doOther = false;
        boolean doThis = false;
        // First half: other attacks this. A piercing target reports the hit through onAttacked and
        // checkHitBy but loses no life and starts no flash.
        if (other.attackPower > 0 && !this.passive) {
            if (this.piercing) {
                this.onAttacked(other.attackPower, other);
                this.checkHitBy(other);
            }
            else {
                // During a flash, a hit lands only if the attacker forces it or repeats it at a
                // multiple of its hitInterval. With hitInterval 10, animFrame 10 accepts a repeat
                // hit and animFrame 7 does not.
                if (!this.isAnimating() || other.forceHit
                        || (other.repeatHit && this.animFrame % other.hitInterval == 0)) {
                    this.takeDamage(other.attackPower, other);
                    this.applyDamageFrom(other);
                    doOther = true;
                }
            }
        }
        else if (other.attackPower == 0) {
            // Reached whenever the first test fails, including a passive target hit with positive
            // power, where the zero test then does nothing; a negative attack power triggers
            // nothing either.
            other.onZeroDamage(this);
        }
        // Second half: this attacks other under the same flash rules, but a piercing other gets no
        // onAttacked call here.
        if (this.attackPower > 0 && !other.passive) {
            if (!other.piercing && (!other.isAnimating() || this.forceHit
                    || (this.repeatHit && other.animFrame % this.hitInterval == 0))) {
                other.takeDamage(this.attackPower, this);
                this.reflectHit(other);
                doThis = true;
            }
        }
        else if (this.attackPower == 0) {
            this.onZeroDamage(other);
        }
        // Callbacks run only after both damages are applied, so each sees final life values; the
        // one notified is the sprite that dealt damage.
        if (doOther) {
            other.onOverlap(this);
        }
        if (doThis) {
            this.onOverlap(other);
        }
    }

    public boolean hasBit2000() {
        return (flags & 0x2000) != 0;
    }

    // Updates the Y position, keeping drawY in sync.
    public void setPosY(double posY) {
        this.drawY = (int) posY;
        this.posY = posY;
    }

    // Reduces the horizontal speed toward zero by the given amount.
    // Sets it to zero and returns true when it reaches or crosses zero.
    public boolean decaySpeedX(double decayAmount) {
        // Example: speedX 1.2 with decay 0.5 becomes 0.7, then 0.2, then would be -0.3 and is set
        // to 0 with true returned. A speed already at 0 is left alone and returns false.
        if (0.0 < this.speedX) {
            this.speedX -= decayAmount;
            if (this.speedX <= 0.0) {
                this.speedX = 0.0;
                return true;
            }
        }
        else if (this.speedX < 0.0) {
            this.speedX += decayAmount;
            if (0.0 <= this.speedX) {
                this.speedX = 0.0;
                return true;
            }
        }
        return false;
    }

    public boolean applyFriction(double decayAmount) {
        return decaySpeedX(decayAmount);
    }

    public boolean hasBit1000() {
        return (flags & 0x1000) != 0;
    }

    // Picks new random jitter values every third frame.
    protected void updateJitter() {
        if (subParts == null)
            return;
        // Runs at age 1, 4, 7 and so on; at age 0 Java's remainder of -1 by 3 is -1, so no pick is
        // made.
        if ((this.age - 1) % 3 == 0) {
            PrefStore prefs = AppContext2.getSettings();
            // jitterX is an index into subParts; the other two are drawn with nextSignedInt from
            // half of frameSize.
            this.jitterX = prefs.nextInt(subParts.length);
            this.jitterY = prefs.nextSignedInt(this.frameSize / 2);
            this.jitterRadius = prefs.nextSignedInt(this.frameSize / 2);
        }
    }

    // Default draw: delegates to drawEffect using the current age as the effect step.
    protected void draw(DrawCanvas g) {
        // The effect step is the death counter, so drawEffect's animation advances with age and
        // ends when age reaches duration.
        this.drawEffect(g, this.age);
    }

    public boolean getPiercing() {
        return this.piercing;
    }

    public void setPiercing(boolean piercing) {
        this.piercing = piercing;
    }

    // A hidden sprite is an inactive one: it is not drawn and cannot be touched.
    public boolean isHidden() {
        return !this.active;
    }

    public void setHidden(boolean hidden) {
        // hidden and active are the same flag inverted.
        this.active = !hidden;
    }

    protected void savePrevDrawPos() {
        this.lastDrawX = this.drawX;
        this.lastDrawY = this.drawY;
    }

    // Effect type 8 draws two five-pointed stars moving apart sideways along a parabola,
    // alternating their colors every 8 frames. Types 6 and 7 draw a shrinking circle.
    protected void drawEffect(DrawCanvas g, int step) {
        // Set even for effect types that draw nothing, so it records a draw attempt; clearDrawn
        // resets it.
        this.hasDrawn = true;
        int type = this.effectType;
        if (type != 6 && type != 7) {
            if (type != 8)
                return;
            int[][] pts = new int[2][10];
            // The outer radius is a fifth of the width, at least 20: width 150 gives 30 with inner
            // radius 15, and width 60 gives 20. Points alternate outer and inner around the
            // circle, starting at angle -PI/2.
            int outerR = this.width / 5 < 20 ? 20 : this.width / 5;
            int innerR = outerR / 2;
            // 0.6283185307179586 = PI*2/5/2 (half-step between outer and inner vertices)
            for (int i = 0; i < 5; i++) {
                double outerAngle = i * 2 * 3.141592653589793D / 5.0D - 1.5707963267948966D;
                pts[0][i * 2] = (int) (outerR * Math.cos(outerAngle));
                pts[1][i * 2] = (int) (outerR * Math.sin(outerAngle));
                pts[0][i * 2 + 1] = (int) (innerR * Math.cos(outerAngle + 0.6283185307179586D));
                pts[1][i * 2 + 1] = (int) (innerR * Math.sin(outerAngle + 0.6283185307179586D));
            }
            // Parabolic vertical offset: 0 at step 0, -22.5 at step 15.
            int yOffset = (int) ((step - 15) * (step - 15) * 0.1D - 22.5D);
            // The two stars sit at drawX plus and minus step, so they spread apart by two units
            // per frame. Each translate is undone right after its fill, so the second star starts
            // from the same origin.
            g.translate(this.drawX + step, this.drawY + yOffset);
            // The colors swap every 8 age frames: while age%16 is below 8 the star at +step is
            // highlighted and the one at -step is pale green, and the roles reverse for the next
            // 8.
            g.setColor(this.age % 16 < 8 ? Color2.HIGHLIGHT : new Color2(200, 255, 200));
            g.fillPolygon(pts[0], pts[1]);
            g.translate(-(this.drawX + step), -(this.drawY + yOffset));
            g.translate(this.drawX - step, this.drawY + yOffset);
            g.setColor(8 <= this.age % 16 ? Color2.HIGHLIGHT : new Color2(200, 255, 200));
            g.fillPolygon(pts[0], pts[1]);
            g.translate(-(this.drawX - step), -(this.drawY + yOffset));
            return;
        }
        // Only effect types 6 and 7 reach here; every type other than 8 has already returned.
        this.drawFade(g, step);
    }

    public boolean canPushInto(Collider other, double deflectedX, double deflectedY, double deflectedDX, double deflectedDY) {
        // The default refuses, so resolveCollisions keeps its correction; subclasses returning
        // true get their pre-collision position and speed back.
        return false;
    }

    // Draws a shrinking circle at the last drawn position.
    // Circle radius = width * (duration - step) / duration, shrinking to zero.
    protected void drawFade(DrawCanvas g, int step) {
        // Multiplies before dividing to stay in integers: width 40, duration 100 and step 25 give
        // radius 30, and step equal to duration gives 0.
        int radius = this.width * (this.duration - step) / this.duration;
        if (this.effectType == 6) {
            // Only types 6 and 7 set a color; any other type keeps the canvas's current color.
            g.setColor(Color2.PRIMARY);
        }
        else if (this.effectType == 7) {
            g.setColor(Color2.SECONDARY);
        }
        g.fillOval(this.lastDrawX - radius, this.lastDrawY - radius, radius * 2, radius * 2);
    }

    // Advances the hit flash counter.
    protected void advanceAnim() {
        // A flash runs from 1 up to animCycle - 1 and then returns to 0, refreshing jitter on the
        // way; with animCycle 20 it lasts 19 frames.
        if (this.animFrame > 0) {
            this.updateJitter();
            this.animFrame++;
            if (this.animCycle <= this.animFrame) {
                this.animFrame = 0;
            }
        }
        // Keeps cycling the counter once life is gone.
        if (this.life == 0) {
            // With life exactly 0 the counter cycles 0, 1, 2 on each call, so isAnimating is true
            // two calls in three.
            this.animFrame = (this.animFrame + 1) % 3;
        }
    }

    public boolean isOffScreen() {
        // Without a host nothing counts as off screen, so update never culls the sprite.
        if (this.game == null) {
            return false;
        }
        Camera viewPos = this.game.getViewCamera();
        double screenWidth = this.game.getDrawWidth();
        double screenHeight = this.game.getDrawHeight();
        double dim8;
        double dim10;
        double dim9;
        double dim11;
        // Without a camera the screen spans 0 to the draw size; with one, the camera is the
        // screen's centre. Either way the bounds are widened by the sprite's full width and
        // height. Example: camera x 500, draw width 320 and sprite width 32 give the x range 308
        // to 692.
        if (viewPos == null) {
            dim8 = -this.width;
            dim10 = screenWidth + this.width;
            dim9 = -this.height;
            dim11 = screenHeight + this.height;
        }
        else {
            dim8 = viewPos.getX() - (screenWidth / 2.0D) - this.width;
            dim10 = viewPos.getX() + (screenWidth / 2.0D) + this.width;
            dim9 = viewPos.getY() - (screenHeight / 2.0D) - this.height;
            dim11 = viewPos.getY() + (screenHeight / 2.0D) + this.height;
        }
        return (this.drawX < dim8) || (dim10 < this.drawX) || (this.drawY < dim9) || (dim11 < this.drawY);
    }

    // Hook called by exchangeAttacks after this sprite deals damage to other.
    public void onOverlap(GameSprite other) {
    }

    public boolean getDisabled() {
        return this.disabled;
    }

    // Reduces life by the computed damage amount, triggering an animation flash.
    // Applies a knockback push from the attacker if not already knocked back this frame.
    public void takeDamage(int amount, GameSprite attacker) {
        // Example: life 3 and damage 5 leave life 0, not -2, and the next update starts the death
        // sequence.
        int actual = this.computeDamage(amount, attacker);
        this.life -= actual;
        if (this.life < 0) {
            this.life = 0;
        }
        // Restarting the flash at 1 makes further non-forced hits miss until it ends.
        this.animFrame = 1;
        // Only the first hit in a frame pushes; a null attacker still uses up that frame's
        // knockback.
        if (!this.knockedBack) {
            if (attacker != null) {
                this.addPush(attacker.knockbackX(this), attacker.knockbackY(this));
            }
            this.knockedBack = true;
        }
    }

    public boolean getPassive() {
        return this.passive;
    }

    // Hook called once when the death sequence begins.
    protected void onStart() {
    }

    public boolean getActive() {
        return this.active;
    }

    // Hook called each frame after life depletes and the death sequence starts.
    protected void onUpdate() {
    }

    // Kills the sprite, ends its death sequence at once and releases its images.
    public void destroy() {
        this.die();
        // Setting age to duration makes isFinished true at once, so renderFrame stops drawing
        // without a death animation.
        this.age = this.duration;
        this.elapsed = this.duration;
        // Called directly so that the images are released immediately.
        this.finalize();
    }

    public void vanish() {
        destroy();
    }

    public void kill() {
        die();
    }

    // Sets life to zero and starts the death sequence.
    public void die() {
        this.life = 0;
        // onStart fires only on the first death; later calls restart the counters and leave
        // started set.
        if (!this.started) {
            this.onStart();
        }
        this.started = true;
        this.age = 0;
        this.elapsed = 0.0D;
    }

    // Drives per-frame motion: clamps to view bounds, applies push/confine,
    // updates the draw position, handles off-screen culling, and advances the animation.
    public void update(SyncList activeList) {
        // Cleared before anything else, so each frame allows one knockback.
        this.knockedBack = false;
        // Dead-sprite branch. The first frame after life runs out moves once by speed, syncs the
        // draw position and fires onStart. Later frames run onUpdate and count age toward
        // duration. Motion, collisions and clamping are skipped while dead.
        if (this.life <= 0) {
            if (!this.started) {
                this.age = 0;
                this.elapsed = 0.0D;
                this.posX += this.speedX;
                this.posY += this.speedY;
                this.drawX = (int) this.posX;
                this.drawY = (int) this.posY;
                this.onStart();
                this.started = true;
            }
            else {
                this.onUpdate();
                // elapsed is 0 only on the first counted death frame, because die and the branch
                // above both zero it; with a positive timeStep the burst sound name is therefore
                // handed to the host once per death.
                if (this.elapsed == 0.0D && this.game != null) {
                    this.game.queueSoundRemoval(this.burstSoundName);
                }
                this.elapsed += this.timeStep;
                if (this.timeBased) {
                    this.age = (int) this.elapsed;
                }
                else {
                    this.age++;
                }
            }
            return;
        }
        // prevX/prevY keep the position from before this frame's movement.
        this.prevX = this.posX;
        this.prevY = this.posY;
        // The subclass hook runs before the host check, so it runs even when game is null. It can
        // still change speed or push before they are applied.
        this.onUpdateStart();
        if (this.game == null) {
            return;
        }
        Camera viewPos = this.game.getViewCamera();
        int screenWidth = this.game.getDrawWidth();
        int screenHeight = this.game.getDrawHeight();
        // Example with the default friction 0.5 and frictionStep 1: thrust 2 falls to 1.5, 1, 0.5
        // and 0, and at 0 both push components are cleared.
        if (0.0 < this.thrust) {
            this.thrust -= this.friction * this.frictionStep;
            if (this.thrust <= 0.0) {
                this.thrust = 0.0;
                this.setPushX(0.0);
                this.setPushY(0.0);
            }
        }
        // Without thrust, push decays toward zero by the same amount and stops at zero rather than
        // reversing: pushX 1.2 goes 0.7, 0.2, then 0.
        if (this.pushX != 0.0) {
            if (0.0 < this.thrust) {
                this.setPushX(this.thrust * Math.cos(this.heading));
            }
            else if (0.0 < this.pushX) {
                this.setPushX(this.pushX - (this.friction * this.frictionStep));
                if (this.pushX < 0.0) {
                    this.setPushX(0.0);
                }
            }
            else {
                this.setPushX(this.pushX + (this.friction * this.frictionStep));
                if (0.0 < this.pushX) {
                    this.setPushX(0.0);
                }
            }
            // With clampToView, a push that would carry drawX past the view edges, inset by
            // Collider.getMargin(), is dropped for this frame.
            if (this.clampToView) {
                int boundsLeft;
                int boundsRight;
                if (viewPos == null) {
                    boundsLeft = Collider.getMargin();
                    boundsRight = screenWidth - Collider.getMargin();
                }
                else {
                    boundsLeft = (int) viewPos.getX() - (screenWidth / 2) + Collider.getMargin();
                    boundsRight = (int) viewPos.getX() + (screenWidth / 2) - Collider.getMargin();
                }
                if (this.drawX + this.pushX < boundsLeft || boundsRight < this.drawX + this.pushX) {
                    this.setPushX(0.0);
                }
            }
        }
        // The vertical push follows the same rules as the horizontal one above.
        if (this.pushY != 0.0) {
            if (0.0 < this.thrust) {
                this.setPushY(this.thrust * Math.sin(this.heading));
            }
            else if (0.0 < this.pushY) {
                this.setPushY(this.pushY - (this.friction * this.frictionStep));
                if (this.pushY < 0.0) {
                    this.setPushY(0.0);
                }
            }
            else if (this.pushY < 0.0) {
                this.setPushY(this.pushY + (this.friction * this.frictionStep));
                if (0.0 < this.pushY) {
                    this.setPushY(0.0);
                }
            }
            if (this.clampToView) {
                int boundsTop;
                int boundsBottom;
                if (viewPos == null) {
                    boundsTop = Collider.getMargin();
                    boundsBottom = screenHeight - Collider.getMargin();
                }
                else {
                    boundsTop = (int) viewPos.getY() - (screenHeight / 2) + Collider.getMargin();
                    boundsBottom = (int) viewPos.getY() + (screenHeight / 2) - Collider.getMargin();
                }
                if (this.drawY + this.pushY < boundsTop || boundsBottom < this.drawY + this.pushY) {
                    this.setPushY(0.0);
                }
            }
        }
        // Collisions are resolved against the projected move before it is applied, so any
        // corrected position and zeroed velocity feed straight into the step below.
        this.resolveCollisions(activeList);
        this.posX += this.speedX + this.pushX;
        this.posY += this.speedY + this.pushY;
        if (this.clampToView) {
            // Keeps the sprite's centre at least half its size inside the view, with no margin.
            // Example: draw width 320, no camera and sprite width 32 give x between 16 and 304.
            int halfSpriteW = this.width >> 1;
            int halfSpriteH = this.height >> 1;
            int maxX;
            int maxY;
            int minX;
            int minY;
            if (viewPos == null) {
                maxX = screenWidth - halfSpriteW;
                maxY = screenHeight - halfSpriteH;
                minX = halfSpriteW;
                minY = halfSpriteH;
            }
            else {
                int viewX = (int) viewPos.getX();
                int viewY = (int) viewPos.getY();
                maxX = viewX + (screenWidth / 2) - halfSpriteW;
                maxY = viewY + (screenHeight / 2) - halfSpriteH;
                minX = viewX - (screenWidth / 2) + halfSpriteW;
                minY = viewY - (screenHeight / 2) + halfSpriteH;
            }
            // At an edge, push is cleared. A sticky sprite also stops on that axis and a bouncing
            // one reverses its speed; one that is neither keeps its speed and is pushed back each
            // frame.
            if (this.posX < minX) {
                this.posX = minX;
                this.setPushX(0.0);
                if (!this.sticky) {
                    if (this.bounces) {
                        this.setSpeedX(this.speedX * -1.0);
                    }
                }
                else {
                    this.setSpeedX(0.0);
                }
            }
            else if (maxX < this.posX) {
                this.posX = maxX;
                this.setPushX(0.0);
                if (!this.sticky) {
                    if (this.bounces) {
                        this.setSpeedX(this.speedX * -1.0);
                    }
                }
                else {
                    this.setSpeedX(0.0);
                }
            }
            if (this.posY < minY) {
                this.posY = minY;
                this.setPushY(0.0);
                if (!this.sticky) {
                    if (this.bounces) {
                        this.setSpeedY(this.speedY * -1.0);
                    }
                }
                else {
                    this.setSpeedY(0.0);
                }
            }
            else if (maxY < this.posY) {
                this.posY = maxY;
                this.setPushY(0.0);
                if (!this.sticky) {
                    if (this.bounces) {
                        this.setSpeedY(this.speedY * -1.0);
                    }
                }
                else {
                    this.setSpeedY(0.0);
                }
            }
        }
        if (this.confined) {
            // The inset is 55% of the size: width 40 gives 22, so with margin 0, no camera and a
            // 320-wide view, x stays between 22 and 298.
            int confineInsetX = this.width * 11 / 20;
            int confineInsetY = this.height * 11 / 20;
            int margin = Collider.getMargin();
            int boundsLeft;
            int boundsRight;
            int boundsTop;
            int boundsBottom;
            if (viewPos == null) {
                boundsLeft = confineInsetX + margin;
                boundsRight = screenWidth - confineInsetX - margin;
                boundsTop = confineInsetY + margin;
                boundsBottom = screenHeight - confineInsetY - margin;
            }
            else {
                boundsLeft = (int) viewPos.getX() - (screenWidth / 2) + confineInsetX + margin;
                boundsRight = (int) viewPos.getX() + (screenWidth / 2) - confineInsetX - margin;
                boundsTop = (int) viewPos.getY() - (screenHeight / 2) + confineInsetY + margin;
                boundsBottom = (int) viewPos.getY() + (screenHeight / 2) - confineInsetY - margin;
            }
            // The test reads drawX, which still holds the position from before this frame's move
            // unless a setter updated it, while the correction writes posX. Speed is reversed in
            // every case; there is no sticky variant here.
            if (this.drawX < boundsLeft) {
                this.posX = boundsLeft;
                this.setSpeedX(this.speedX * -1.0);
            }
            else if (boundsRight < this.drawX) {
                this.posX = boundsRight;
                this.setSpeedX(this.speedX * -1.0);
            }
            if (this.drawY < boundsTop) {
                this.posY = boundsTop;
                this.setSpeedY(this.speedY * -1.0);
            }
            else if (boundsBottom < this.drawY) {
                this.posY = boundsBottom;
                this.setSpeedY(this.speedY * -1.0);
            }
        }
        // Rounded here, unlike the truncation in the setters: posX 10.7 gives drawX 11.
        this.drawX = (int) Math.round(this.posX);
        this.drawY = (int) Math.round(this.posY);
        // Leaving the widened view ends the sprite at once through destroy, skipping its death
        // effect, unless keepAlive is set.
        if (!this.keepAlive && this.isOffScreen()) {
            this.destroy();
            return;
        }
        // Life can drop to 0 during this frame through hooks or collision callbacks; age is then
        // not advanced now, and the next update starts the death branch.
        if (this.life > 0) {
            this.elapsed += this.timeStep;
            if (this.timeBased) {
                this.age = (int) this.elapsed;
            }
            else {
                this.age++;
            }
            // If age turns negative, from int wrap-around or a negative elapsed in time-based
            // mode, both counters restart at zero.
            if (this.age < 0) {
                this.age = 0;
                this.elapsed = 0.0D;
            }
        }
        this.advanceAnim();
    }

    // Per-frame entry that SpriteContainer extends; the same as update(SyncList).
    public void updateObj(SyncList activeList) {
        update(activeList);
    }

    // Modulo that keeps the fractional part: wraps x into [0, m) for positive x and m.
    public double wrapMod(double x, double m) {
        // The cast truncates toward zero. Example: x 7.25 with m 3 gives 7 % 3 = 1 plus 0.25, so
        // 1.25.
        int floor = (int) x;
        return floor % m + (x - floor);
    }

    // Advances the sprite's world position by one frame using current speed and push values.
    public void advancePosition() {
        // Unlike update, this applies no friction, collision, clamping or culling, and it
        // truncates rather than rounds the draw position.
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.posX += this.speedX + this.pushX;
        this.posY += this.speedY + this.pushY;
        this.drawX = (int) this.posX;
        this.drawY = (int) this.posY;
    }

    public double getPushX() {
        return this.pushX;
    }

    // Per-frame hook called at the start of GameSprite.update, before motion processing.
    protected void onUpdateStart() {
        // A subclass overriding onUpdateStart without calling super skips update().
        update();
    }

    // Per-frame hook of subclasses; the default onUpdateStart calls it.
    protected void update() {
    }

    public double getPushY() {
        return this.pushY;
    }

    // Draws the sprite while it is alive; called by renderFrame.
    protected void onDrawDefault(DrawCanvas g) {
    }

    public int flagsWithoutBit4000() {
        // Example: flags 0x5003 gives 0x1003.
        return this.flags & ~0x4000;
    }

    // Hook called by setState before the state number is updated.
    protected void onStateChangeHook(int state) {
    }

    public int flagsWithoutBit8000() {
        // Example: flags 0x8003 gives 3, the value getKind returns.
        return this.flags & ~0x8000;
    }

    // Hook called by setPhase before the phase number is updated.
    protected void onPhaseChange(int phase) {
    }

    public int getAge() {
        return this.age;
    }

    // Hook called when the sprite's attack power is 0 in an attack exchange.
    public void onZeroDamage(GameSprite attacker) {
    }

    public String getHitSoundName() {
        return this.hitSoundName;
    }

    // Hook called instead of taking damage when this sprite is piercing.
    public void onAttacked(int amount, GameSprite attacker) {
    }

    // Returns the horizontal knockback this sprite imparts to recipient.
    public double knockbackX(GameSprite recipient) {
        // The default adds no knockback; takeDamage calls this on the attacker, passing the
        // damaged sprite.
        return 0.0;
    }

    // Renders the sprite: saves previous draw position, applies transforms, and draws.
    public void renderFrame(DrawCanvas g) {
        // Finished and hidden sprites draw nothing; ignoreView keeps drawing a sprite even outside
        // the view.
        if ((!this.active) || this.isFinished()) {
            return;
        }
        if ((!this.ignoreView) && this.isOffScreen()) {
            return;
        }
        this.savePrevDrawPos();
        // save/restore wrap the drawing so that translates applied by draw or onDrawDefault do not
        // carry over to later drawing.
        g.save();
        // A started sprite is dying and draws its death effect through draw; a living one uses
        // onDrawDefault.
        if (this.started) {
            this.draw(g);
        }
        else {
            this.onDrawDefault(g);
        }
        g.restore();
    }

    // Returns the vertical knockback this sprite imparts to recipient.
    public double knockbackY(GameSprite recipient) {
        return 0.0;
    }

    // Hook for drawing extra visuals.
    public void onRenderExtra(DrawCanvas g) {
    }

    public double distanceSqTo(double x, double y) {
        double dx = x - this.posX;
        double dy = y - this.posY;
        return dx * dx + dy * dy;
    }

    // Plays this sprite's hit sound after it has been hit by other.
    protected void applyDamageFrom(GameSprite other) {
        // This sprite's own bits gate the sound: either 0x2000 or 0x4000 suppresses it. game is
        // dereferenced here, so the sprite needs a host.
        if ((!hasBit2000()) && (!hasBit4000())) {
            game.queueSoundRemoval(hitSoundName);
        }
    }

    public double distanceSqBetween(double x1, double y1, double x2, double y2) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        return dx * dx + dy * dy;
    }

    // Plays the other sprite's hit sound after this sprite has hit it.
    protected void reflectHit(GameSprite other) {
        // The sound name is the other sprite's; the request needs this sprite to lack 0x2000 and
        // other to have 0x1000.
        if ((!this.hasBit2000()) && other.hasBit1000()) {
            this.game.queueSoundRemoval(other.hitSoundName);
        }
    }

    // Creates a sprite at (x, y) with the given flags.
    public GameSprite(double x, double y, int flags) {
        this.flags = flags;
        // The previous and last-draw positions start at the spawn point, so the first frame shows
        // no earlier movement.
        this.prevX = x;
        this.posX = x;
        this.prevY = y;
        this.posY = y;
        this.drawX = (int) x;
        this.lastDrawX = this.drawX;
        this.drawY = (int) y;
        this.lastDrawY = this.drawY;
        this.active = true;
        // Defaults: one life point and attack power 1, so any damaging hit kills; death lasts 100
        // age units, the flash 20 frames with repeat hits every 10, and friction removes 0.5 per
        // frame.
        this.maxLife = 1;
        this.life = 1;
        this.attackPower = 1;
        this.defaultScale = 1.0D;
        this.friction = 0.5D;
        this.frictionStep = 1.0D;
        this.timeStep = 1.0D;
        this.hitInterval = 10;
        this.animCycle = 20;
        this.duration = 100;
        this.scale = 1.0D;
        this.scaleArray = new double[1];
        this.scaleArray[0] = 1.0D;
        // The host is taken from the shared application context at construction; a sprite created
        // without one skips motion in update and is never culled.
        this.game = AppContext2.getGameHost();
    }

    // Releases all images held by this sprite.
    @Override
    public void finalize() {
        // Each row of children must be non-null, while null images inside a row are skipped.
        if (this.children != null) {
            for (int i = 0; i < this.children.length; i++) {
                for (int j = 0; j < this.children[i].length; j++) {
                    if (this.children[i][j] != null) {
                        this.children[i][j].release();
                    }
                }
            }
        }
        // Every subParts entry is released, from last to first, with no null test, so all entries
        // must be set.
        if (this.subParts != null) {
            for (int i = this.subParts.length - 1; i >= 0; i--) {
                this.subParts[i].release();
            }
        }
    }
}
