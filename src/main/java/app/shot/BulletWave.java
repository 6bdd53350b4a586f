/*
 * Spawns a cross of SplitBullet children around a point and draws a fading diamond outline over
 * them for 60 frames. The constructor fixes the outline in world coordinates. It then places one
 * row of bullets along the angle and a perpendicular column ahead of the centre, adding each to
 * the sprite container and to its own list. onUpdateStart destroys every listed bullet at age 50
 * and the wave itself at age 60. onDrawDefault fades the outline linearly over the same 60 frames.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

class BulletWave extends EnemyBase {
    private int[][] polyPoints;
    private Color2 tint;
    private SyncList bullets;

    public BulletWave(double x, double y, double angle, int size,
            int speed, Color2 c, int repeatCount, GameSprite sprite) {
        super(x, y, angle, 0, 111, 0, repeatCount, sprite);
        tint = c;
        disabled = true;
        canRetarget = false;
        armed = false;
        width = 1200;
        height = 800;
        polyPoints = new int[][] {
                { -12, 3, 4, 5, 12, 5, 4, 3 },
                { 0, -1, -8, -1, 0, 1, 8, 1 }
        };
        // Each unit vertex (range -12..12) is scaled by width/2 on both axes and shifted by the
        // spawn point; with width 1200, x-vertex -12 becomes x - 600 and y-vertex 8 becomes y +
        // 400.
        for (int i = 0; i < polyPoints[0].length; i++) {
            polyPoints[0][i] = NumberUtil.toInt(x + polyPoints[0][i] / 12. * width / 2);
            polyPoints[1][i] = NumberUtil.toInt(y + polyPoints[1][i] / 12. * width / 2);
        }
        bullets = new SyncList();
        double sin = MathUtil.sin(angle);
        double cos = MathUtil.cos(angle);
        // The split count is speed, plus one when speed is zero or more; speed 3 gives 4, speed -2
        // stays -2.
        int splitCount = speed;
        if (0 <= speed) {
            splitCount++;
        }
        SpriteContainer container = (SpriteContainer) sprite;
        // a line of bullets along the wave direction
        int nx = -width / 2;
        // nx runs from -600 to 600 in steps of 60, giving 21 bullets. The centre one keeps angle
        // 0, and every other one heads along atan2 of its absolute position, measured from the
        // coordinate origin.
        while (nx <= width / 2) {
            double nX = x + nx * cos;
            double nY = y + nx * sin;
            double newAngle = 0;
            if (nx != 0) {
                newAngle = MathUtil.atan2(nY, nX);
            }
            SplitBullet m = new SplitBullet(nX, nY, newAngle,
                    size, 60, 60, splitCount, c, repeatCount, sprite);
            container.addChild(m);
            bullets.add(m);
            nx += 60;
        }
        // a crossing line of bullets perpendicular to it
        int ny = width / 6;
        // The column sits width/6 = 200 ahead along the angle. Offsets i run -400, -340, … 380 and
        // are rotated by the angle, giving 14 bullets.
        for (int i = -height / 2; i <= height / 2; i += 60) {
            if (i != 0) {
                double nX = x + ny * cos - i * sin;
                double nY = y + ny * sin + i * cos;
                double newAngle = MathUtil.atan2(nY, nX);
                SplitBullet m = new SplitBullet(nX, nY, newAngle,
                        size, 60, 60, splitCount, c, repeatCount, sprite);
                container.addChild(m);
                bullets.add(m);
            }
        }
    }

    protected void onUpdateStart() {
        if (age == 50) {
            // Walks the list backwards, destroying each bullet ten frames before the wave removes
            // itself.
            for (int i = bullets.size() - 1; 0 <= i; i--) {
                Missile m = (Missile) bullets.get(i);
                m.destroy();
            }
        } else if (age == 60) {
            destroy();
        }
    }

    protected void onDrawDefault(DrawCanvas g) {
        g.save();
        g.rotate(baseAngle, drawX, drawY);
        // Alpha is (1 - age/60) * 255: about 128 at age 30, and 0 at age 60, after which nothing
        // is drawn.
        int alpha = NumberUtil.toInt((1. - ((double) age) / 60.) * 255);
        if (alpha <= 0) {
            return;
        }
        g.setPaint(Color2.withAlpha(tint, alpha));
        g.drawPolygon(polyPoints);
        g.restore();
    }
}
