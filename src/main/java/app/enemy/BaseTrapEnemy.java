/*
 * A placed trap that counts down, arms, and then bursts. In state 0 each update lowers
 * defaultScale by 0.5; once it reaches zero the trap stops and enters state 1. State 1 waits until
 * elapsed passes 400, then moves to state 2. State 2 also starts when damage leaves life above
 * zero, and it ends in destroy once isExpired holds. Entering state 2 doubles the hit and draw
 * sizes, and subclasses draw that state through drawBody2.
 */
package app.enemy;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public abstract class BaseTrapEnemy extends MineEnemy {
    private double elapsedTime;
    private double startDistance;
    private Bitmap2 spriteImage;

    public BaseTrapEnemy(double x, double y, int kind, double angle, double speed, Bitmap2 sprite) {
        super(x, y, kind, 7, 0);
        this.startDistance = angle;
        this.defaultScale = speed;
        setSpeed(angle, speed);
        this.hitStep = 0;
        this.spriteImage = sprite;
        // The image is doubled once here, so the width and height read next are already doubled.
        // The hit box is 10 px smaller than the drawn size.
        sprite.setSize(sprite.getWidth() * 2, this.spriteImage.getHeight() * 2);
        this.width = this.spriteImage.getWidth();
        this.height = this.spriteImage.getHeight();
        this.hitWidth = this.width - 10;
        this.hitHeight = this.height - 10;
        this.effectType = 6;
        this.duration = 40;
    }

    @Override
    protected void drawBody(DrawCanvas g) {
        if (this.state == 2) {
            drawBody2(g);
        } else {
            // shakes sideways with a shrinking offset for a short while after being placed
            int ofst = 0;
            if (this.state != 2 && this.elapsedTime < 50.0d) {
                // elapsedTime counts from construction and is never reset. At 10 it gives +1 × (25
                // − 5) = 20. At 11 it gives −1 × (25 − 5) = −20, with toInt(5.5) = 5. The sign
                // flips each step while the size shrinks toward 0 at 50.
                ofst = (wrapMod(this.elapsedTime, 2.0d) == 0.0d ? 1 : -1) * (25 - NumberUtil.toInt(this.elapsedTime / 2.0d));
            }
            g.drawImage(this.spriteImage, this.lastDrawX + ofst, this.lastDrawY);
        }
    }

    protected boolean isExpired() {
        // Becomes true once elapsed exceeds duration, which the constructor sets to 40.
        return this.duration < this.elapsed;
    }

    @Override
    public double getHalfSizeRatio() {
        return super.getHalfSizeRatio() / 2.0d;
    }

    @Override
    protected void draw(DrawCanvas g) {
        drawFade(g, this.age);
    }

    @Override
    public void takeDamage(int damageAmount, GameSprite damageSource) {
        super.takeDamage(damageAmount, damageSource);
        // Only a trap that survives the hit is forced into state 2.
        if (this.life > 0) {
            setState(2);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setSpeedXY(0.0d, 0.0d);
    }

    @Override
    protected void onUpdateStart() {
        this.elapsedTime += this.timeStep;
        if (this.state == 0) {
            // The subtraction is written back to the field on every update. A starting value of 3
            // reaches zero after six updates.
            if ((this.defaultScale = this.defaultScale - 0.5) <= 0.0d) {
                setSpeedXY(0.0d, 0.0d);
                setState(1);
            }
        } else if (this.state == 1) {
            if (400.0d < this.elapsed) {
                setState(2);
            }
        } else if (this.state == 2 && isExpired()) {
            destroy();
        }
    }

    @Override
    protected void onStateChangeHook(int newState) {
        // Sizes double only on the move from another state into state 2. A repeated setState(2)
        // while already in state 2 leaves them alone.
        if (this.state != 2 && newState == 2) {
            this.hitWidth *= 2;
            this.hitHeight *= 2;
            this.width *= 2;
            this.height *= 2;
        }
    }

    protected abstract void drawBody2(DrawCanvas g);
}
