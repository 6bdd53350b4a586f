/*
 * Runs a cart sprite that can be launched on a curved path and wobbles while it moves. setSpeed
 * stores the heading and base speed that applyThrust later reads, so a heading must be set before
 * thrust is applied. applyThrust then fixes a starting velocity and a constant thrust, which
 * update adds every step. update also turns the drawing through wobble and clears keepAlive after
 * 100 elapsed units, and onDrawDefault draws the bar and wheel rotated by heading plus wobble.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class Cart extends AbstractMine
{
    private double thrustX;
    private double thrustY;

    private double lastDirection;
    private double wobble;

    private Color2 barColor;
    private Color2 wheelColor;
    private Color2 tireColor;


    public Cart(double px, double py, double vx, double vy, int color, GameSprite life)
    {
        super(px, py, vx, vy, 422, 2, color, life);
        keepAlive = true;
        stopped = true;
        autoTarget = false;

        height = 64;
        this.width = height;

        hitHeight = height-6;
        hitWidth = this.width -6;

        // lastDirection keeps only the sign of the horizontal speed at the last setSpeed, so
        // wobble keeps turning the same way even while thrust changes speedX.
        lastDirection = speedX;
        barColor = new Color2(130, 76, 24);
        wheelColor = new Color2(60, 60, 60);
        tireColor = new Color2(190, 190, 190);
    }

    @Override
    public void setSpeed(double ab, double as)
    {
        // baseAngle and defaultScale are kept here because applyThrust and the drawing read the
        // heading and base speed from them.
        super.setSpeed(ab, as);
        baseAngle = ab;
        defaultScale = as;
        lastDirection = speedX;
    }

    public void setAngleAndSpeed(double angle, double speed)
    {
        setSpeed(angle, speed);
    }

    public void applyThrust(double tx, double ty, boolean bk)
    {
        double distToTarget = MathUtil.distance(posX, posY, tx, ty);
        double referenceSpeed = defaultScale;
        // frameCount is how many updates the distance takes at the base speed; for example, a
        // distance of 200 at defaultScale 10 gives 20.
        double frameCount = distToTarget / referenceSpeed;
        double dir = 1;
        if (bk) dir = -1;
        // The divisor evaluates left to right to frameCount squared over 4. With 20 frames and bk
        // false, accel = -2*100/100 = -2; bk flips the sign.
        double accel = -dir * 2 * 100 / (frameCount / 2 * frameCount / 2);
        double decel = -accel;
        double accScaleX = MathUtil.sin(baseAngle);
        double accScaleY = MathUtil.cos(baseAngle);


        thrustX = (accel / 2) * accScaleX;
        thrustY = (decel / 2) * accScaleY;
        // 初速を直接設定する
        double lateralSpeed = frameCount * accel / 2;
        // Traced with baseAngle 0: lateralSpeed = 20*-2/2 = -20, so the speed starts at (10, -20)
        // and the thrust is (0, 1). The thrust wears away the sideways part while the forward 10
        // stays.
        speedX = referenceSpeed * accScaleY - lateralSpeed * accScaleX;
        speedY = referenceSpeed * accScaleX + lateralSpeed * accScaleY;
    }

    @Override
    protected void update()
    {
        if (100 < elapsed) keepAlive = false;
        if (speedX != 0 || speedY != 0)
        {
            // wobble changes only while moving, by 0.2 per update, in the direction of
            // lastDirection.
            wobble = wobble + 0.2 * ((0 < lastDirection) ? 1 : -1);
        }
        //加速
        speedX = speedX + inverseScale(thrustX);
        speedY = speedY + inverseScale(thrustY);
    }

    @Override
    protected void onDrawDefault(DrawCanvas g)
    {
        g.save();
        g.rotate(baseAngle + wobble, lastDrawX, lastDrawY);
        int ws = this.width / 2;
        int hs = this.height / 4;
        int ofs = 0;
        if (speedX != 0 || speedY != 0)
        {
            // While moving, the drawing starts half a width left of the anchor. With width 64, the
            // 50-wide bar spans -32 to 18, and the 14-wide wheel fills 18 to 32.
            ofs = -ws;
        }
        g.setColor(barColor);
        g.fillRect(lastDrawX + ofs, lastDrawY - 6, ws * 2 - 14, 12);
        g.setColor(wheelColor);
        g.fillRect(lastDrawX + ofs + ws * 2 - 14, lastDrawY - hs, 14, hs * 2);
        g.setColor(tireColor);
        g.beginStroke();
        g.setStrokeWidth(2);
        g.strokeRect(lastDrawX + ofs + ws * 2 - 14, lastDrawY - hs, 14, hs * 2);
        g.endStroke();
        g.restore();
    }
}
