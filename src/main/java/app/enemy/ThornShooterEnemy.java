/*
 * A spiked ball whose behaviour is fixed by attackMode. Mode 0 stays put and fires a SpikeEnemy at
 * the player every shotInterval. Mode 1 spirals outward around the target to retreatDistance,
 * waits, then charges the player. Mode 2 fades in on the player, spirals inward to zero radius,
 * and then flies off. setOrbit and setShotParams set the orbit and timing values used by these
 * modes, and any collision while alive kills it.
 */
package app.enemy;

import app.shot.SpikeEnemy;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ThornShooterEnemy extends MineEnemy {
    private int attackMode;
    private GameSprite target10;
    private double retreatDistance;
    private double radiusSpeed;
    private double orbitSpeed;
    private double orbitRadius4;
    private double spinAngle;
    private double spinSpeed;
    private int shotRange;
    private double orbitAngle;
    private double shotSpeed;
    private Color2 bodyColor;
    private Color2 glowColor;

    public ThornShooterEnemy(double x, double y, int attackMode, int changeColorType, GameSprite target) {
        super(x, y, 8, 1);
        // Attack power is derived from the target's scale. A scale of 10 gives 16.
        this.attackPower = NumberUtil.toInt(target.getScale() * 1.6);
        this.attackMode = attackMode;
        if (attackMode == 0) {
            this.stopped = true;
        } else if (attackMode == 1) {
            this.stopped = true;
        } else if (attackMode == 2) {
            // Mode 2 starts invisible and disabled until its fade-in completes.
            this.alpha = 0;
            this.stopped = true;
            this.disabled = true;
        }
        this.target10 = target;
        this.height = 160;
        this.width = 160;
        this.hitHeight = 140;
        this.hitWidth = 140;
        this.shotInterval = 120;
        this.projectileSpeed = 20.0d;
        this.effectType = 6;
        this.hitStep = 0;
        this.duration = 32;
        this.retreatDistance = 300.0d;
        this.radiusSpeed = 8.0d;
        // The spin starts at a random whole number of degrees from nextInt(180), converted to
        // radians.
        this.spinAngle = AppContext2.getSettings().nextInt(180) * 0.017453292519943295d;
        this.spinSpeed = 0.03d;
        this.orbitSpeed = 0.08d;
        this.shotSpeed = 30.0d;
        this.bodyColor = ItemCatalog.tintColor(new Color2(110, 110, 110), changeColorType);
        this.glowColor = ItemCatalog.tintColor(new Color2(150, 150, 150), changeColorType);
    }

    // follows a point on a circle around the target; with snap the point is taken at once
    private void aimAtTarget(GameSprite target, boolean snap) {
        double px = target.getPosX() + this.orbitRadius4 * MathUtil.cos(this.orbitAngle);
        double py = target.getPosY() + this.orbitRadius4 * MathUtil.sin(this.orbitAngle);
        double speed = divideByMode(this.shotSpeed);
        // Far from the orbit point it steers there at speed. Within one step, where the squared
        // distance is below speed², it snaps to the point and stops, so it cannot overshoot. With
        // a speed of 15 the snap happens inside 15 px.
        if (!snap && !(distanceSqTo(px, py) < speed * speed)) {
            setSpeed(angleTo(px, py), speed);
        } else {
            setPosition(px, py);
            setSpeedXY(0.0d, 0.0d);
        }
    }

    @Override
    public int resolveCollisions(SyncList rs) {
        int collisionType = super.resolveCollisions(rs);
        // Any collision while the ball is alive kills it. The collision result is passed on
        // unchanged.
        if (collisionType != -1 && this.life > 0) {
            die();
        }
        return collisionType;
    }

    /**
     * The arguments set the orbit radius, its growth per update, the start angle, the angular
     * speed and the later charge speed.
     */
    public void setOrbit(double sw, double d1, double d2, double g3, double s) {
        this.orbitRadius4 = sw;
        this.radiusSpeed = d1;
        this.orbitAngle = d2;
        this.orbitSpeed = g3;
        this.defaultScale = s;
    }

    /**
     * Overwrites the same orbitAngle and defaultScale that setOrbit sets, so the later of the two
     * calls wins. shotRange is the wait before the mode-1 charge.
     */
    public void setShotParams(int rw, double g1, double s) {
        this.shotRange = rw;
        this.orbitAngle = g1;
        this.defaultScale = s;
    }

    @Override
    protected void drawEffect(DrawCanvas g, int age) {
        drawFade(g, age);
    }

    @Override
    protected void onUpdateStart() {
        this.spinAngle += divideByMode(this.spinSpeed);
        if (this.attackMode == 0) {
            // Fires when elapsed mod 120 equals 119, that is at 119, 239 and so on.
            if (wrapMod(this.elapsed, this.shotInterval) == this.shotInterval - 1) {
                double shootAngle = angleToPlayer();
                // Spikes start on the body's edge, width/2 = 80 px out along the aim.
                double px = this.drawX + ((((double) (this.width / 2))) * MathUtil.cos(shootAngle));
                double py = this.drawY + ((((double) (this.width / 2))) * MathUtil.sin(shootAngle));
                SpikeEnemy spike = new SpikeEnemy(px, py, shootAngle, this.projectileSpeed, this.rank, this.target10);
                addChild(spike);
                Sound.playSound("thorn_shot");
            }
        } else if (this.attackMode == 1) {
            if (this.state == 0) {
                // The radius grows each update. Starting from 0 at 8 per update, it reaches 300
                // after about 38 updates, ignoring divideByMode, and is then clamped to
                // retreatDistance.
                this.orbitRadius4 += divideByMode(this.radiusSpeed);
                this.orbitAngle += divideByMode(this.orbitSpeed);
                aimAtTarget(this.target10, false);
                if (this.retreatDistance <= this.orbitRadius4) {
                    this.orbitRadius4 = this.retreatDistance;
                    setState(1);
                }
            } else if (this.state == 1) {
                if (100.0d < this.elapsed) {
                    this.stopped = false;
                }
                // After shotRange has passed it launches straight at the player's current position
                // and leaves the state machine for state 2.
                if (((double) this.shotRange) < this.elapsed) {
                    setSpeed(angleToPlayer(), this.defaultScale);
                    Sound.playSound("thorn_shot");
                    setState(2);
                }
            }
        } else if (this.attackMode == 2) {
            if (this.state == 0) {
                aimAtTarget(Game.getPlayer(), true);
                // A gain of 8 per update takes alpha from 0 to 255 in 32 updates before
                // divideByMode scaling. At that point it becomes hittable.
                this.alpha = (int) (((double) this.alpha) + divideByMode(8.0d));
                if (255 <= this.alpha) {
                    this.alpha = 255;
                    this.disabled = false;
                    setState(1);
                }
            } else if (this.state == 1) {
                this.orbitRadius4 -= divideByMode(5.0d);
                this.orbitAngle += divideByMode(this.orbitSpeed);
                if (this.orbitRadius4 < 0.0d) {
                    this.orbitRadius4 = 0.0d;
                }
                aimAtTarget(Game.getPlayer(), false);
                // At zero radius the ball sits on the player and is launched at orbitAngle + π.
                if (this.orbitRadius4 == 0.0d) {
                    setSpeed(this.orbitAngle + 3.141592653589793d, this.shotSpeed);
                    setState(2);
                }
            }
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas g) {
        // A triangle pointing right, 60 to 120 px from the centre. It is drawn four times, rotated
        // a further 90° each time after the first, which gives four spikes.
        int[][] post = {new int[]{60, 120, 60}, new int[]{-20, 0, 20}};
        int index = post[0].length - 1;
        while (index >= 0) {
            post[0][index] = post[0][index] + this.lastDrawX;
            post[1][index] = post[1][index] + this.lastDrawY;
            index--;
        }
        g.setColor(withAlpha(this.glowColor));
        g.save();
        g.rotate(this.spinAngle, this.lastDrawX, this.lastDrawY);
        for (int i = 0; i < 4; i++) {
            if (i != 0) {
                g.rotate(1.5707963267948966d, this.lastDrawX, this.lastDrawY);
            }
            g.fillPolygon(post);
        }
        g.restore();
        g.setColor(withAlpha(this.bodyColor));
        g.fillOval(this.lastDrawX - (this.width / 2), this.lastDrawY - (this.height / 2), this.width, this.height);
    }

}
