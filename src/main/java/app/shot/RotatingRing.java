/*
 * A five-pointed star shot that weaves sideways while travelling along its launch angle. Its
 * velocity is zeroed, and update instead sets the position from age each frame relative to the
 * spawn point; draw spins a precomputed star outline about the draw position.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/*
 * 回転しながら蛇行する星形の弾
 */
public class RotatingRing extends AbstractMine {

    private double originX;
    private double originY;
    private int[][] ringPoints;
    private Color2 ringColor;
    private double phaseOffset;
    private double baseAngle3;
    private int ringRadius;

    public RotatingRing(double x, double y, double angle, double scale, int type, int targetType, GameSprite parent) {
        super(x, y, angle, scale, 431, 2, targetType, parent);
        autoTarget = false;
        height = 120;
        width = height;
        hitWidth = 108;
        hitHeight = 108;
        originX = x;
        originY = y;
        baseAngle3 = angle;
        ringColor = new Color2(255, 255, 110);
        int nsides = 5;
        ringPoints = new int[2][nsides];
        // 5つの頂点を1つ飛ばしに結んで星形にする
        for (int i = 0; i < nsides; i++) {
            // Stepping 144 degrees per vertex visits the pentagon corners in the order 0, 144,
            // 288, 72 and 216 degrees, at radius width/2 = 60.
            double r = i * 4 * Math.PI / 5.0;
            ringPoints[0][i] = NumberUtil.toInt((width / 2) * MathUtil.cos(r));
            ringPoints[1][i] = NumberUtil.toInt((width / 2) * MathUtil.sin(r));
        }
        // 一旦、速度を無視
        setSpeedXY(0, 0);
        // type 2は振動の位相が逆になる
        if (type == 1) {
            ringRadius = 140;
        } else if (type == 2) {
            ringRadius = 140;
            phaseOffset = Math.PI;
        }
        keepAlive = true;
    }

    @Override
    protected void update() {
        double forward = age * defaultScale;
        // Forward travel is age*defaultScale along baseAngle3, plus a sideways offset of
        // ringRadius*sin(phase + age*10 degrees), converted to radians, with a period of 36 ages.
        // Types other than 1 and 2 leave ringRadius at 0 and move straight.
        double lateral = ringRadius * MathUtil.sin(phaseOffset + (age * 10 * 0.017453292519943295));
        setPosition(originX + forward * MathUtil.cos(baseAngle3) - lateral * MathUtil.sin(baseAngle3),
                originY + forward * MathUtil.sin(baseAngle3) + lateral * MathUtil.cos(baseAngle3));
        // Exact equality: the ring is destroyed when age is 200.
        if (age == 200) {
            destroy();
        }
    }

    @Override
    protected void draw(DrawCanvas g) {
        int[][] dp = new int[2][5];
        for (int i = 0; i < 5; i++) {
            dp[0][i] = lastDrawX + ringPoints[0][i];
            dp[1][i] = lastDrawY + ringPoints[1][i];
        }
        g.setColor(ringColor);
        g.save();
        // Spin direction follows the sign of speedX; zero counts as negative.
        g.rotate(age * (0 < speedX ? 1 : -1) * 0.3, lastDrawX, lastDrawY);
        g.fillPolygon(dp);
        g.restore();
    }

}
