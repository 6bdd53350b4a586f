/*
 * Moves an enemy along a closed curve around its spawn point, then stops to fire spread shots at
 * the player, and repeats. The constructor picks a random orbit size, tilt, angular speed and
 * first-shot delay from the settings' random source. It also fixes which curve is used from the
 * stage's mine number. onUpdateStart runs a two-state loop. In state 0 it follows the path and
 * advances angle5, then switches to state 1 once elapsed passes fireDelay. In state 1 it fires one
 * aimed WolfShot and goes back to state 0 after 120.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

public class AimingShooter extends MineEnemy {
    private double centerX;
    private double centerY;
    private double radius5;
    private double angle5;
    private double angularSpeed;
    private double cosStep;
    private double sinStep;
    private boolean reverse2;

    public AimingShooter(double x, double y) {
        this(x, y, 0);
    }
    public AimingShooter(double x, double y, int topOrBottom) {
        super(x, y, 5, 4, topOrBottom);
        stopped = true;
        width = 90;
        height = 130;
        hitWidth = width - 10;
        hitHeight = height;
        recoil = 0;
        PrefStore ps = AppContext2.getSettings();
        // The base delay is 250; difficulty 0 raises it to 500 and difficulty 2 lowers it to 100,
        // and a random ps.nextInt(100) is then added.
        fireDelay = 250;
        if (difficulty == 0) {
            fireDelay = 500;
        } else if (difficulty == 2) {
            fireDelay = 100;
        }
        fireDelay += ps.nextInt(100);
        shotSpeed = 24;
        radius5 = ps.nextInt(50) + 120;
        centerX = x;
        centerY = y;
        // Halving the random integer gives the tilt in half-degree steps, e.g. 91 becomes 45.5
        // degrees. Its sine and cosine are computed once here, so every frame reuses the same
        // rotation.
        double rad = ps.nextInt(720) / 2.0 * (Math.PI/180);
        sinStep = MathUtil.sin(rad);
        cosStep = MathUtil.cos(rad);
        // For example, a draw of 12 gives 0.03 + 0.012 = 0.042 radians of path per unit of angle5.
        angularSpeed = ps.nextInt(30) / 1000.0 + 0.03;
        if (stage.getMineNumber() == 2) reverse2 = true;
    }

    protected void drawBody(DrawCanvas dc) {
        // The wing offset grows with scale2, e.g. scale2 = 2 gives toInt(10) / 2 + 10 = 15.
        int offset = NumberUtil.toInt(5 * scale2) / 2 + 10;
        // These are the four diamond corners relative to the center (top, right, bottom, left);
        // the loop below moves them to the draw position.
        int[][] poly = {{0, width/2, 0, -width/2}, {-height/2, 0, height/2, 0}};
        for(int j = poly[0].length - 1; 0 <= j; j--) {
            poly[0][j] += lastDrawX;
            poly[1][j] += lastDrawY;
        }
        dc.setColor(fillColor);
        dc.drawPolygon(poly);
        int[][] wing = {{0,-16,-30,-40,-25,-30,-25,-20,-10,-26,-14,0},
                        {-2,-10,-8,2,-4,2,0,-5,0,4,6,0}};
        for (int j = wing[0].length - 1; 0 <= j; j--) {
            // Negating x mirrors the wing for a flipped sprite. The wing is then doubled in size,
            // pushed sideways by offset against the facing and pushed down by offset.
            if (flipped) {
                wing[0][j] *= -1;
            }
            wing[0][j] *= 2;
            wing[1][j] *= 2;
            wing[0][j] += (flipped ? 1 : -1) * offset + lastDrawX;
            wing[1][j] += lastDrawY;
			wing[1][j] += offset;
        }
        dc.drawPolygon(wing);
        drawFace(dc, lastDrawX, lastDrawY, 1.5, 0.8, scale2);
    }//drawBody

    protected void onUpdateStart() {
        if (state == 0) {
            double px, py;
            // angle5 only advances in state 0, so after firing the enemy resumes the path from
            // where it stopped.
            double param = angle5 * angularSpeed;
            if (reverse2) {
                // 半径が周期的に変わる回転軌道
                double rx = radius5 * MathUtil.sin(angle5 * 0.01);
                px = rx * MathUtil.cos(param);
                py = rx * MathUtil.sin(param);
            } else {
                // 8の字軌道を一定角度だけ回転させたもの
                double rx = radius5 * MathUtil.sin(param);
                double ry = radius5 * MathUtil.sin(param * 2);
                px = rx * cosStep - ry * sinStep;
                py = ry * cosStep + rx * sinStep;
            }
            setPosition(centerX + px, centerY + py);
            updateDirection(false);
            // The position is still updated on the frame that switches to firing, so the shooter
            // does not jump.
            if (fireDelay < elapsed) {
                setState(1);
            } else {
                angle5 += timeStep;
            }
        } else if (state == 1) {
            if (MathUtil.reached(elapsed, 30)) {
                updateDirection(true);
                PrefStore ps = AppContext2.getSettings();
                // The spread value is divided by 10 and treated as degrees, e.g. 50 becomes 5°
                // (≈0.087 rad) added to the aim at the player.
                double deg = ps.nextSpread(100);
                deg /= 10;
                double rad = deg * (Math.PI / 180);
                WolfShot s = new WolfShot(drawX, drawY, angleToSprite(Game.getPlayer()) + rad, shotSpeed, rank, this);
                addChild(s);
            } else if (120 < elapsed) {
                setState(0);
            }
        }
    }//onUpdateStart
}
