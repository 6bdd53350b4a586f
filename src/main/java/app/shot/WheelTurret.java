/*
 * A ten-point star shot that spins while it moves. The constructor builds the vertex offsets once,
 * update adds spin after the base update, and draw places the offsets, rotates by spin, fills with
 * colorA and outlines with colorB. Both colors are tinted by type and protected so subclasses can
 * replace them.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.stage.ItemCatalog;

/*
 * 回転する星形の弾
 */
public class WheelTurret extends EnemyBase {

    private double spin;
    private int[][] basePoints;
    private int[][] outlinePoints;
    protected Color2 colorA;
    protected Color2 colorB;

    public WheelTurret(double x, double y, double angle, double scale, int type,
            GameSprite parent, GameSprite target) {
        super(x, y, angle, scale, 10, 3, type, parent);
        setTarget(target);
        resizeTo(80, 80);
        hitHeight = 60;
        hitWidth = 60;
        outlinePoints = new int[2][10];
        basePoints = new int[2][10];
        // Even vertices sit at width/2 and odd ones at width/4, starting straight up at -90
        // degrees and stepping 36 degrees; an 80-wide sprite gives radii 40 and 20.
        for (int i = 0; i < 10; i++) {
            int r = 2;
            if (i % 2 == 1) {
                r = 4;
            }
            r = width / r;
            double a = i * (Math.PI * 2 / 10) + (-Math.PI / 2);
            basePoints[0][i] = NumberUtil.toInt(r * MathUtil.cos(a));
            basePoints[1][i] = NumberUtil.toInt(r * MathUtil.sin(a));
        }
        colorA = new Color2(230, 230, 100);
        colorB = new Color2(170, 170, 60);
        colorA = ItemCatalog.tintColor(colorA, type);
        colorB = ItemCatalog.tintColor(colorB, type);
    }

    @Override
    protected void update() {
        super.update();
        // 0.1 radian per frame, with direction set by the sign of speedX; zero counts as negative.
        spin += ((0 < speedX) ? 1 : -1) * 0.1;
    }

    @Override
    protected void draw(DrawCanvas g) {
        for (int i = 0; i < basePoints[0].length; i++) {
            // outlinePoints is a reused buffer rebuilt from drawX each frame, while the rotation
            // pivots on lastDrawX.
            outlinePoints[0][i] = drawX + basePoints[0][i];
            outlinePoints[1][i] = drawY + basePoints[1][i];
        }
        g.save();
        g.rotate(spin, lastDrawX, lastDrawY);
        g.setColor(colorA);
        g.fillPolygon(outlinePoints);
        g.setColor(colorB);
        g.drawPolygon(outlinePoints);
        g.restore();
    }
}
