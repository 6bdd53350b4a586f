/*
 * Spins an enemy that fires bursts of four WolfShots at right angles. angle6 counts up by
 * timeStep, and aimAngle = angle6 * 0.02 both rotates the drawn diamond and sets the shot
 * directions. Firing is limited to a window: the remainder of angle6 modulo radius6 must be below
 * range and divisible by fireDelay. Difficulty sets these numbers and the shot speed.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

public class RadialShooter extends MineEnemy {
    private double range;
    private double radius6;
    private double angle6;
    private int[][] offsets;
    private int[][] positions;

    public RadialShooter(double x, double y) {
        this(x, y, 0);
    }
    public RadialShooter(double x, double y, int topOrBottom) {
        super(x, y, 27, 6, topOrBottom);
        recoil = 0;
        height = width = NumberUtil.toInt(20 * scale2);
        hitWidth = hitHeight = width - 16;
        // A random starting count puts instances at different points of the firing cycle.
        angle6 = AppContext2.getSettings().nextInt(100);
        shotSpeed = 24;
        fireDelay = 10;
        radius6 = 300;
        range = 50;
        // On the default settings, a cycle of 300 with window 50 and step 10 fires at remainders
        // 0, 10, 20, 30 and 40, which is five bursts per cycle. Difficulty 0 gives 0, 14 and 28 of
        // 480, and difficulty 2 gives twelve bursts (0 to 88 in steps of 8) per 240.
        if (difficulty == 0) {
            shotSpeed = 20;
            fireDelay = 14;
            radius6 = 480;
            range = 30;
        } else if (difficulty == 2) {
            radius6 = 240;
            range = 90;
            fireDelay = 8;
        }
        offsets = new int[2][4];
        positions = new int[2][4];
        for(int i = 0; i < offsets[0].length; i++) {
            // The offsets form an upright diamond: (0, -h/2), (-w/3, 0), (0, h/2) and (w/3, 0).
            offsets[0][i] = (i%2 == 0) ? 0 : (i-2)*width/3;
            offsets[1][i] = (i%2 == 1) ? 0 : (i-1)*height/2;
        }
    }
	
    protected void drawBody(DrawCanvas dc) {
        dc.setColor(fillColor);
        for(int i = offsets[0].length-1; 0 <= i; i--) {
            positions[0][i] = lastDrawX + offsets[0][i];
            positions[1][i] = lastDrawY + offsets[1][i];
        }
        dc.save();
        dc.rotate(aimAngle, lastDrawX, lastDrawY);
        dc.drawPolygon(positions);
        dc.restore();
        drawFace(dc, lastDrawX, lastDrawY, 1.5, 0.8, scale2);
    }//drawBody

    protected void onUpdateStart() {
        super.onUpdateStart();
        angle6 += timeStep;
        aimAngle = angle6 * 0.02;
        updateDirection(false);
        double rem = wrapMod(angle6, radius6);
        if (rem < range && wrapMod(rem, fireDelay) == 0 && !isOffScreen()) {
            // Shots start half a width from the center, on the four points at aimAngle plus
            // multiples of 90°.
            double r = width / 2;
            for(int i = 0; i < 4; i++) {
                double rad = aimAngle + i * Math.PI / 2;
                double px = drawX + MathUtil.cos(rad) * r;
                double py = drawY + MathUtil.sin(rad) * r;
                WolfShot s = new WolfShot(px, py, rad, shotSpeed, rank, this);
                addChild(s);
            }
            // Only the burst at remainder 0, the first of each window, plays the sound.
            if (rem == 0) stage.playSound("pikin");
        }
    }//onUpdateStart
}
