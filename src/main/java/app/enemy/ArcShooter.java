/*
 * Drives a hopping enemy through a cycle of states. In state 0 it waits out a random cooldown, and
 * in state 1 it jumps off its surface while spinning one full turn. In state 2 it plays a swing
 * path and throws the boulder it holds toward the player. In state 3 it falls until its vertical
 * speed settles, then returns to state 0. onStateChangeHook runs on each change, keyed on the
 * state being left: it picks the next shape and timing and creates the next boulder. mirrored
 * (index 10 or more) flips the signs of recoil and the jump, so the same logic works from the
 * opposite surface.
 */
package app.enemy;

import app.shot.BoulderOrbit;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ArcShooter extends MineEnemy {
    /**
     * pts1, pts2, pts4 and pts5 are outlines passed to setShape, while pts3 holds four frames that
     * moveAlongPath steps through during the swing.
     */
    private int[][] pts1 = {{-8,-8,-12,-8,0,-1,-3,6,12,6,10},{20,12,4,-1,9,-1,-3,-2,4,13,20}};
    private int[][] pts2 = {{8,-2,-14,-10,6,-1,-5,6,12,1,10},{10,7,0,5,0,-6,-3,-9,-6,6,5}};
    private int[][][] pts3 = {{{-18,-11,19,12,-4,3,1,-7,-10,1,10},{9,2,5,3,4,-3,-7,-3,-14,11,10}},
    {{-3,-10,11,6,-1,-4,-6,1,-9,3,12},{16,8,-20,-9,5,-6,-9,2,-1,9,9}},
    {{6,-4,-14,-6,-1,-6,-9,5,-5,3,12},{17,13,-24,-16,5,-5,-6,0,3,9,9}},
    {{7,-4,-27,-17,-1,-6,-9,5,-5,3,12},{14,13,-4,-8,5,-5,-6,0,-1,9,9}}};
    private int[][] pts4 = {{1,-5,-16,-10,6,-1,-4,5,7,-1,11},{16,10,-10,-1,5,-1,-2,-6,-14,6,15}};
    private int[][] pts5 = {{-13,-9,-9,-8,-1,1,2,9,13,-5,2},{14,7,-12,-4,6,-3,-5,-5,-11,12,15}};
    private double rotation2;
    private int stepCount;
    private double stepAngle;
    private int cooldown;
    /**
     * Holds a boulder from its creation when state 2 is left until it is thrown in the next swing,
     * or until onStart or leaving state 100 destroys it.
     */
    private BoulderOrbit projectile;

    public ArcShooter(double x, double y) {
        this(x, y, 0, 0);
    }
    protected void drawBody(DrawCanvas dc) {
        dc.save();
        dc.rotate(rotation2, lastDrawX, lastDrawY);
        super.drawBody(dc);
        dc.restore();
    }

    protected void onStart() {
        super.onStart();
        if (projectile != null) {
            projectile.destroy();
            projectile = null;
        }
    }
    protected void onUpdateStart() {
        super.onUpdateStart();
        int smallInterval = 4;
        if (state == 0) {
            updateDirection(false);
            // When the cooldown ends while the enemy is off screen, setState(0) runs the hook
            // again, which draws a fresh cooldown instead of jumping.
            if (cooldown < elapsed) {
                if (!isOffScreen()) setState(1);
                else setState(0);
            }
        } else if (state == 1) {
            // stepAngle is 2π divided by the frames counted up to the apex, so the sprite
            // completes roughly one turn during the ascent.
            rotation2 += divideByMode(stepAngle) * (flipped ? 1 : -1);
            // The jump ends after stepCount frames, or as soon as the vertical speed points back
            // toward the surface (positive when not mirrored), whichever comes first.
            if (stepCount < elapsed || (mirrored && speedY < 0 || !mirrored && 0 < speedY)) setState(2);
	    } else if (state == 2) {
            smallInterval = scaleByMode(smallInterval);
	        moveAlongPath(pts3, age, smallInterval);
            // The throw happens on the last path frame, e.g. 4 * 4 - 1 = 15 if scaleByMode keeps
            // the interval at 4. It aims 50 units above the player's draw point.
            if (MathUtil.reached(elapsed, pts3.length * smallInterval - 1) && projectile != null) {
                updateDirection(true);
                GameSprite player = Game.getPlayer();
                double rad = angleBetween(calcLeftTipX(), calcRightTipX(), player.getDrawX(), player.getDrawY() - 50);
                projectile.setSpeed(rad, shotSpeed);
                projectile = null;
                stage.playSound("heavy_swing");
            } else if (smallInterval * (pts3.length+3) < elapsed) {
                setState(3);
            }
            // Until it is thrown, the boulder is pinned to the tip every frame, so it moves with
            // the swing.
            if (projectile != null) {
                updateDirection(false);
                projectile.setPosition(calcLeftTipX(), calcRightTipX());
            }
        } else if (state == 3 || state == 100) {
            // The fall ends once speedY drops below twice recoil (1.6 when not mirrored), and the
            // mirrored test flips the comparison.
            if (mirrored && recoil * 2 < speedY || !mirrored && speedY < recoil * 2) {
                setState(0);
            }
        }
    }//onUpdateStart

    protected void onStateChangeHook(int prev) {
        rotation2 = 0;
        PrefStore ps = AppContext2.getSettings();
        if (prev == 0) {
            // Difficulty 2 uses 100. Difficulty 0 uses 600 when entering state 100 and 400
            // otherwise, and the remaining difficulty uses 300 or 200. A random amount from
            // nextInt(80) is added after.
            if (difficulty == 2) cooldown = 100; else cooldown = (difficulty == 0) ? (state == 100 ? 600 : 400) : (state == 100 ? 300 : 200);
            cooldown += ps.nextInt(80);
            setShape(pts1);
        } else if (prev == 1) {
            // The 1-unit nudge moves the sprite off its surface before the launch speed of 22 plus
            // a random amount is applied away from it.
            setPosY(drawY + (mirrored ? 1 : -1));
            setSpeedY((mirrored ? 1 : -1) * (ps.nextInt(15) + 22));
            double tmp = speedY;
            // 速度の向きが反転するまでのフレーム数を数える
            stepCount = 0;
            // This simulates adding recoil once per frame until the speed changes sign. Example:
            // speedY = -23 with recoil 0.8 becomes positive on step 29 (-23 + 23.2). The decrement
            // leaves 28, so stepAngle is 2π/28.
            do {
                stepCount++;
                tmp += recoil;
            } while (!(mirrored && tmp < 0 || !mirrored && 0 < tmp));
            stepCount--;
            stepAngle = 2 * Math.PI / stepCount;
            setShape(pts2);
        } else if (prev == 2) {
            // The boulder is created at the tip when the swing ends and stays unmoved until the
            // next state 2 pins it to the tip and throws it.
            projectile = new BoulderOrbit(calcLeftTipX(), calcRightTipX(), 0, 0, false, rank, this);
            addChild(projectile);
        } else if (prev == 3) {
            setShape(pts4);
        } else if (prev == 100) {
            if (projectile != null) {
                projectile.destroy();
                projectile = null;
            }
            setShape(pts5);
        }
    }//onStateChangeHook

    protected boolean canChain() {
        return true;
    }

    public ArcShooter(double x, double y, int topOrBottom) {
        this(x, y, 0, topOrBottom);
    }
    public ArcShooter(double x, double y, int index, int topOrBottom) {
        super(x, 0, 11, 4, topOrBottom);
        // An index of 10 or more mounts the enemy on the opposite side. The posY offset of half
        // the height, and the negated recoil, mirror every vertical test above.
        mirrored = (10 <= index);
        setScale2(3);
        started2 = true;
        shotSpeed = 24;
        recoil = 0.8;
        if (mirrored) {
            setPosY(y + NumberUtil.toInt(height / 2) + 1);
            recoil *= -1;
        } else {
            setPosY(y - NumberUtil.toInt(height / 2));
        }
        rotation = 8;
        setState(0);
    }//ArcShooter
}//class ArcShooter
