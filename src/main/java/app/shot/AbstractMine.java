/*
 * Base class for homing projectiles that move in time-based steps and burst with a coloured hit
 * effect. Each speed and push setter keeps the unscaled value and hands the parent a value divided
 * by the global mode from MineEnemy, so resetPosition and restorePosition can switch between raw
 * and scaled motion. Each tick, updateTarget expires the shot, releases it from its stopped start
 * and turns baseAngle toward the target before the parent update runs. Collisions are tested in
 * ten growing sub-steps through tryHit. Damage and life are adjusted by per-difficulty rates read
 * from the game host.
 */
package app.shot;

import app.boss.BossBase;
import app.enemy.MineEnemy;
import app.effect.HitEffect;
import app.mine.board.Player;
import app.stage.IndexedItem;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.AbstractEffect;
import jp.ne.valrevex.util.andr_applet.game.GameActor;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public abstract class AbstractMine extends GameActor implements IndexedItem {
    /**
     * Sprite steered toward in updateTarget. It is cleared there once its life reaches zero.
     */
    protected GameSprite target;
    protected boolean hasMine;
    protected boolean isDead;
    protected boolean isHit;
    protected boolean isGrazed;
    protected double baseAngle;
    protected int enemyType;
    protected boolean autoTarget;
    protected boolean canRetarget;
    protected boolean isInvincible;
    protected boolean armed;
    protected boolean canDrop;
    protected double turnRate;
    protected double maxSpeed;
    protected Color2 burstColor;
    protected StageScene game;
    protected int difficulty;
    protected boolean canHit;
    /**
     * Raw values last passed to setPushX and setPushY, before scaleByDifficulty is applied.
     */
    protected double scaledX;
    protected double scaledY;
    /**
     * Unscaled speed components kept by the speed setters. resetPosition copies them back into
     * speedX and speedY.
     */
    protected double savedX;
    protected double savedY;
    /** Frames after which the shot dies; 0 for no limit. */
    protected double lifetime;

    /**
     * The shot starts stopped with every behaviour flag on. Attack power is raised to at least 1,
     * and a boss owner sets keepAlive. The scene and its difficulty are read from the host, so the
     * host must be a StageScene.
     */
    public AbstractMine(double x, double y, double angle, double speed, int life, int power, int enemyType, GameSprite owner) {
        super(x, y, angle, speed, life, power, owner);
        if (this.attackPower < 1) {
            this.attackPower = 1;
        }
        this.baseAngle = angle;
        this.enemyType = enemyType;
        setTimeBased(true);
        this.stopped = true;
        this.usesAltSize = true;
        this.autoTarget = true;
        this.canRetarget = true;
        this.isInvincible = true;
        this.armed = true;
        this.canDrop = true;
        if (owner instanceof BossBase) {
            this.keepAlive = true;
        }
        this.turnRate = 0.02d;
        this.maxSpeed = 3.0d;
        Color2 color2 = Color2.WHITE;
        // Burst colour by enemyType: 1 is white, 32 green, 64 pale blue, and any other value
        // orange.
        if (enemyType != 1) {
            color2 = enemyType == 32 ? new Color2(0, 160, 0) : enemyType == 64 ? new Color2(180, 180, 255) : new Color2(255, 180, 100);
        }
        this.burstColor = color2;
        this.game = (StageScene) AppContext2.getGameHost();
        this.difficulty = this.game.getDifficulty();
    }

    /**
     * Sets isInvincible, which onOverlap tests. The separate canHit field is set by setFiring.
     */
    public void setCanHit(boolean flag) {
        this.isInvincible = flag;
    }

    /**
     * Arming also unfreezes the shot and disarming freezes it, since resolveCollisions does
     * nothing while stopped.
     */
    public void setArmed(boolean armed) {
        this.armed = armed;
        this.stopped = !armed;
    }

    public void setMarked(boolean marked) {
        this.hasMine = marked;
    }

    @Override
    public void setPushX(double value) {
        this.scaledX = value;
        super.setPushX(scaleByDifficulty(value));
    }

    public GameSprite getOwner() {
        return this.owner;
    }

    public void setTarget(GameSprite t) {
        this.target = t;
    }

    public void setLifetime(double frames) {
        this.lifetime = frames;
    }

    /**
     * Undoes the mode scaling: speeds return to the saved raw values, the time step to 1, and
     * elapsed is snapped with MathUtil.snap.
     */
    public void resetPosition() {
        this.speedX = this.savedX;
        this.speedY = this.savedY;
        this.timeStep = 1.0d;
        this.elapsed = MathUtil.snap(this.elapsed);
    }

    @Override
    public void setPushY(double value) {
        this.scaledY = value;
        super.setPushY(scaleByDifficulty(value));
    }

    public void setFiring(boolean firing) {
        this.canHit = firing;
    }

    /**
     * Divides the current speeds and time step by the mode. A Player owner or mode 0 changes
     * nothing, and mode -1 zeroes all three.
     */
    protected void scaleSavedPosition() {
        this.speedX = scaleByDifficulty(this.speedX);
        this.speedY = scaleByDifficulty(this.speedY);
        this.timeStep = scaleByDifficulty(this.timeStep);
    }

    /**
     * With mode 0 this returns to raw motion. Otherwise the current speeds are saved first, so the
     * values before this division stay available to resetPosition.
     */
    public void restorePosition() {
        if (MineEnemy.getMode() == 0) {
            resetPosition();
            return;
        }
        saveScaledPosition();
        scaleSavedPosition();
    }

    /**
     * Runs the parent's collision check directly, without the sub-stepping or arming effects of
     * the override.
     */
    public int countAlive(SyncList mySprites) {
        return super.resolveCollisions(mySprites);
    }

    @Override
    public void setMaxLife(int life) {
        if (life < 10000) {
            int life2 = NumberUtil.toInt(AppContext2.getGameHost().getDouble("custom_enemy_energy_rate" + this.difficulty, 1.0d) * life);
            if (life2 < 1) {
                life2 = 1;
            }
            life = life2;
        }
        super.setMaxLife(life);
    }

    @Override
    public void setSpeed(double sx, double sy) {
        super.setSpeed(sx, sy);
        this.savedX = this.speedX;
        this.savedY = this.speedY;
        super.setSpeed(sx, scaleByDifficulty(sy));
    }

    @Override
    public void setSpeedX(double speed) {
        this.savedX = speed;
        super.setSpeedX(scaleByDifficulty(speed));
    }

    @Override
    public int resolveCollisions(SyncList mySprites) {
        if (this.stopped || mySprites == null) {
            return -1;
        }
        double sx = this.speedX;
        double dx = sx / 10.0d;
        double sy = this.speedY;
        double dy = sy / 10.0d;
        double x = this.posX;
        double y = this.posY;
        int i = 9;
        this.speedX = dx;
        this.speedY = dy;
        while (i >= 0) {
            // The last pass restores the full speeds, so a miss leaves speedX and speedY as they
            // were.
            if (i == 0) {
                this.speedX = sx;
                this.speedY = sy;
            } else {
                this.speedX = (10 - i) * dx;
                this.speedY = (10 - i) * dy;
            }
            int i2 = tryHit(mySprites);
            if (i2 != -1) {
                if (i < 9) {
                    setPosition(x + (this.speedX - dx), y + (this.speedY - dy));
                }
                return i2;
            }
            // An armed shot whose drawY is at or below minus half its height is destroyed with a
            // small burst. The loop still tests the remaining sub-steps.
            if (this.armed && (-this.height) / 2 <= this.drawY) {
                destroy();
                HitEffect blast = new HitEffect(this.drawX, this.drawY, this.baseAngle, 10);
                blast.setColor(this.burstColor);
                AppContext2.getGameHost().addSprite(blast);
            }
            i--;
        }
        return -1;
    }

    @Override
    public void setSpeedXY(double sx, double sy) {
        this.savedX = sx;
        this.savedY = sy;
        super.setSpeedXY(scaleByDifficulty(sx), scaleByDifficulty(sy));
    }

    @Override
    public void setSpeedY(double speed) {
        this.savedY = speed;
        super.setSpeedY(scaleByDifficulty(speed));
    }

    @Override
    public boolean overlaps(GameSprite sp) {
        boolean isHit = super.overlaps(sp);
        if (isHit && (sp instanceof Player) && !(this.owner instanceof Player) && this.game.getMyMine().fireBarrier(this)) {
            isHit = false;
        }
        return isHit;
    }

    @Override
    public int getIndex() {
        return this.enemyType;
    }

    @Override
    public boolean containsPoint(double px, double py) {
        double range2;
        int rangeHeight;
        if (!this.active || this.life == 0 || isAnimating()) {
            return false;
        }
        double scale = pixelScale();
        if (this.usesAltSize) {
            range2 = this.width * scale;
            rangeHeight = this.height;
        } else {
            range2 = this.hitWidth * scale;
            rangeHeight = this.hitHeight;
        }
        double range1 = scale * rangeHeight;
        if (this.posX - range2 <= px && px <= this.posX + range2 && this.posY - range1 <= py && py <= this.posY + range1) {
            return true;
        }
        return false;
    }

    @Override
    public void onOverlap(GameSprite other) {
        if (other instanceof GameActor) {
            return;
        }
        if (this.isInvincible) {
            if (!this.canHit) {
                die();
            }
            HitEffect blast = new HitEffect(this.drawX, this.drawY, this.baseAngle, 20);
            blast.setColor(this.burstColor);
            AppContext2.getGameHost().addSprite(blast);
        }
    }

    public void markFired() {
        setMarked(true);
    }

    /**
     * Elapsed threshold after which updateTarget clears keepAlive: 100 with a target, 1000
     * without.
     */
    protected int targetPriority() {
        return this.target == null ? 1000 : 100;
    }

    /**
     * Half the inverse of the scene's draw scale. containsPoint multiplies sizes by it to get
     * half-extents.
     */
    public double pixelScale() {
        return 0.5d / this.game.getDrawScale();
    }

    /**
     * A shot not owned by a Player takes the player mine's aim target. A Player's shot picks the
     * living non-effect enemy with the smallest distanceSq, scanning from the list's end. Ties
     * keep the enemy found first, and a list with no candidates gives null.
     */
    protected GameSprite findTarget() {
        GameSprite bestAll = null;
        if (!(this.owner instanceof Player)) {
            return this.game.getMyMine().getAimTarget();
        }
        SyncList list = AppContext2.getGameHost().getEnemies();
        double bestAllScore = 1.0E9d;
        for (int i = list.size() - 1; i >= 0; i--) {
            GameSprite temp = (GameSprite) list.get(i);
            if (temp.getLife() != 0 && !(temp instanceof AbstractEffect)) {
                double score = distanceSq(temp);
                if (bestAll == null || score < bestAllScore) {
                    bestAll = temp;
                    bestAllScore = score;
                }
            }
        }
        return bestAll;
    }

    @Override
    public void updateTarget(SyncList mySprites) {
        if (0 < this.life && 0 < this.lifetime && this.lifetime < this.elapsed) {
            die();
        }
        if ((this.owner instanceof Player) || MineEnemy.hasMode()) {
            if (this.keepAlive && this.canRetarget && targetPriority() < this.elapsed) {
                this.keepAlive = false;
            }
            // With the default maxSpeed of 3, an auto-targeting shot starts moving once elapsed
            // passes 3.
            if (this.stopped && this.autoTarget && this.maxSpeed < this.elapsed) {
                this.stopped = false;
            }
            GameSprite targetSprite = this.target;
            if (targetSprite != null) {
                // A Player target is replaced by that player's aim target, and a target with zero
                // life is dropped.
                if (targetSprite instanceof Player) {
                    targetSprite = ((Player) targetSprite).getAimTarget();
                }
                if (targetSprite.getLife() == 0) {
                    this.target = null;
                } else if (!targetSprite.getDisabled()) {
                    double babs = angleToSprite(targetSprite);
                    // Turns by turnRate times the signed angle gap rather than snapping; with
                    // 0.02, a gap of 1.0 radian turns 0.02 per tick. setSpeed then rebuilds the
                    // velocity through its scaling override.
                    this.baseAngle += this.turnRate * MathUtil.angleDelta(this.baseAngle, babs);
                    setSpeed(this.baseAngle, this.defaultScale);
                }
            }
            super.updateTarget(mySprites);
        }
    }

    /**
     * Like scaleByDifficulty but divides by the mode squared, so mode 2 turns 8 into 2. A Player
     * owner or mode 0 keeps the value, and mode -1 gives 0.
     */
    protected double inverseScale(double speed) {
        if (this.owner instanceof Player) {
            return speed;
        }
        int mode = MineEnemy.getMode();
        if (mode == 0) {
            return speed;
        }
        if (mode == -1) {
            return 0.0d;
        }
        return speed / (mode * mode);
    }

    /**
     * Player-owned shots are never slowed. Mode 0 keeps the value, mode -1 gives 0, and any other
     * mode divides by it, so mode 2 turns 6 into 3.
     */
    protected double scaleByDifficulty(double speed) {
        if (this.owner instanceof Player) {
            return speed;
        }
        int mode = MineEnemy.getMode();
        if (mode == 0) {
            return speed;
        }
        if (mode == -1) {
            return 0.0d;
        }
        return speed / mode;
    }

    public boolean isUsed() {
        return this.isGrazed;
    }

    public boolean isMarked() {
        return this.hasMine;
    }

    public boolean isDying() {
        return this.isDead;
    }

    public boolean isFiring() {
        return this.canHit;
    }

    public boolean isTargeted() {
        return this.isHit;
    }

    /**
     * On a hit by an armed shot, destroy() runs when canDrop is set and die() otherwise, and a
     * size-10 burst is added. The parent's result is returned either way.
     */
    protected int tryHit(SyncList mySprites) {
        int i = super.resolveCollisions(mySprites);
        if (i != -1 && this.armed) {
            if (this.canDrop) {
                destroy();
            } else {
                die();
            }
            HitEffect blast = new HitEffect(this.drawX, this.drawY, this.baseAngle, 10);
            blast.setColor(this.burstColor);
            AppContext2.getGameHost().addSprite(blast);
        }
        return i;
    }

    /**
     * save and restore stop the rotation about the last draw point from affecting later drawing.
     */
    protected void drawScaled(DrawCanvas g, Bitmap2 image, double angle) {
        g.save();
        g.rotate(angle, this.lastDrawX, this.lastDrawY);
        g.drawBitmap(image, this.lastDrawX, this.lastDrawY);
        g.restore();
    }

    /**
     * Copies the current speeds into the fields that resetPosition restores.
     */
    protected void saveScaledPosition() {
        this.savedX = this.speedX;
        this.savedY = this.speedY;
    }

    public void setAutoTarget(boolean auto) {
        this.autoTarget = auto;
    }

    public void setMaxSpeed(double max) {
        this.maxSpeed = max;
    }

    @Override
    protected int computeDamage(int base, GameSprite other) {
        if (other instanceof IndexedItem) {
            base = ItemCatalog.scaleByFlags(base, this.enemyType, ((IndexedItem) other).getIndex());
        }
        if (!(this.owner instanceof Player)) {
            base = NumberUtil.toInt(base * this.game.getDouble("custom_mine_power_rate" + this.difficulty, 1.0d));
        }
        return base < 1 ? 1 : base;
    }
}
