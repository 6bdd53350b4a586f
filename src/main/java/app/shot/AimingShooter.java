/*
 * A shot that brakes to a stop, waits, then flies at the player's aim target, leaving a fading
 * trail. update runs three states: 0 brakes, 1 waits out shotDistance frames, and 2 moves, records
 * a trail point each frame and re-aims near elapsed 25. The shots list and target7 are shared with
 * draw, which fills a gradient from the bullet back to the oldest point, bent at target7 while it
 * is set.
 */
package app.shot;

import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.GradientPaint;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import app.shot.TrailPoint;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/*
 * 狙い撃ちの敵
 */
public class AimingShooter extends WheelTurret {

    private double shotSpeed;
    private double shotDistance;
    private SyncList shots;
    private TrailPoint target7;
    private Bitmap2 bulletImage;

    /**
     * scale is kept as the launch speed; a negative shotDist drops its sign and zeroes the speed,
     * so state 0 ends on its first update.
     */
    public AimingShooter(double x, double y, double angle, double scale, double shotDist, int type, GameSprite parent) {
        super(x, y, angle, scale, type, parent, null);
        flags = 14;
        shotSpeed = scale;
        if (shotDist < 0) {
            shotDist = -1 * shotDist;
            defaultScale = 0;
            setSpeedXY(0, 0);
        }
        shotDistance = shotDist;
        keepAlive = true;
        stopped = true;
        ignoreView = true;
        canRetarget = false;
        attackPower = NumberUtil.toInt((parent.getScale() * 1.0));
        shots = new SyncList();
        colorA = new Color2(127, 33, 73);
        colorB = new Color2(40, 0, 30);
        colorA = ItemCatalog.tintColor(colorA, type);
        colorB = ItemCatalog.tintColor(colorB, type);
        bulletImage = new Bitmap2("bullet16.png");
        bulletImage = SpriteUtil.applyFilter(bulletImage, new ColorMapFilter(0, 1, 0));
    }

    @Override
    protected void update() {
        // Speed drops 0.8 per frame, clamped at 0: from 2.0 it goes 1.2, 0.4, then 0, and state 1
        // begins.
        if (state == 0) { // 減速
            defaultScale -= 0.8;
            if (defaultScale < 0) {
                defaultScale = 0;
            }
            setSpeed(baseAngle, defaultScale);
            if (defaultScale == 0) {
                setState(1);
            }
        } else if (state == 1) {
            // Once elapsed passes shotDistance, speed resets to shotSpeed, headed at the aim
            // target; super.update() only runs in state 2.
            if (shotDistance < elapsed) {
                defaultScale = shotSpeed;
                baseAngle = angleToSprite(((Player) AppContext2.getInstance().getMine()).getAimTarget());
                setSpeed(baseAngle, defaultScale);
                setState(2);
            }
        } else if (state == 2) {
            if (10 < elapsed) {
                stopped = false;
            }
            // Once trimming makes the turn point the oldest point, it is cleared and draw uses one
            // straight triangle.
            if (target7 != null) {
                if (shots.get(0) == target7) {
                    target7 = null;
                }
            }
            // Trimming before the add caps the trail at 91 points: 91 after an add, 90 after the
            // next trim.
            if (90 < shots.size()) {
                shots.removeAt(0);
            }
            // Lives drop 1 per frame, floored at 0; draw uses target7's life as half the trail
            // width at the turn, so that section narrows with age.
            for (int i = shots.size() - 1; 0 <= i; i--) {
                TrailPoint cp = (TrailPoint) shots.get(i);
                double life = cp.getLife();
                life -= 1;
                if (life <= 0) {
                    life = 0;
                }
                cp.setLife(life);
            }
            TrailPoint point = new TrailPoint(posX, posY, width);
            // The point is marked as the turn even with no aim target; only the heading change
            // needs one.
            if (MathUtil.isNear(elapsed, 25)) {
                target7 = point;
                GameSprite target = ((Player) AppContext2.getInstance().getMine()).getAimTarget();
                if (target != null) {
                    double tAngle = angleToSprite(target);
                    baseAngle = tAngle;
                    setSpeed(tAngle, defaultScale);
                }
            }
            shots.add(point);
            super.update();
        }
    }

    @Override
    protected void draw(DrawCanvas g) {
        TrailPoint cp;
        if (0 < shots.size()) {
            cp = (TrailPoint) shots.get(0);
            int targetX2 = NumberUtil.toInt(cp.getX());
            int targetY2 = NumberUtil.toInt(cp.getY());
            // Side points at distance r across the heading: (0, r) and (0, -r) rotated by
            // baseAngle, so at angle 0 they are (lastDrawX, lastDrawY ± r).
            double r = width / 3;
            int sx1 = NumberUtil.toInt(r * MathUtil.cos(Math.PI / 2));
            int sy1 = NumberUtil.toInt(r * MathUtil.sin(Math.PI / 2));
            int sx2 = NumberUtil.toInt(r * MathUtil.cos(-Math.PI / 2));
            int sy2 = NumberUtil.toInt(r * MathUtil.sin(-Math.PI / 2));
            double c = MathUtil.cos(baseAngle);
            double s = MathUtil.sin(baseAngle);
            int dx1 = lastDrawX + NumberUtil.toInt(sx1 * c - sy1 * s);
            int dy1 = lastDrawY + NumberUtil.toInt(sx1 * s + sy1 * c);
            int dx2 = lastDrawX + NumberUtil.toInt(sx2 * c - sy2 * s);
            int dy2 = lastDrawY + NumberUtil.toInt(sx2 * s + sy2 * c);
            // No turn: one triangle from the bullet's sides to the oldest point, colorA fading to
            // transparent.
            if (target7 == null) {
                int[][] lastRect1 = {{dx1, dx2, targetX2}, {dy1, dy2, targetY2}}; //左端、右端、終点
                float x = lastDrawX;
                // Moves the gradient start by 0.1 when its x equals the end's x, so those two
                // values never coincide.
                if (((float) lastDrawX == (float) targetX2)) {
                    x += 0.1;
                }
                float y = lastDrawY;
                float[] gf = {0, 1};
                Color2[] gc = {colorA, Color2.withAlpha(colorA, 0)};
                g.setPaint(new GradientPaint(x, y, targetX2, targetY2, gf, gc));
                g.fillPolygon(lastRect1);
                g.setPaint(null);
            } else {
                int targetX = NumberUtil.toInt(target7.getX());
                int targetY = NumberUtil.toInt(target7.getY());
                //3角形A
                double diffAngle = MathUtil.angleBetweenPoints(targetX2, targetY2, targetX, targetY);
                double a = target7.getLife() / 2;
                double cx1 = a * MathUtil.cos(diffAngle + Math.PI / 2);
                double cy1 = a * MathUtil.sin(diffAngle + Math.PI / 2);
                double cx2 = a * MathUtil.cos(diffAngle - Math.PI / 2);
                double cy2 = a * MathUtil.sin(diffAngle - Math.PI / 2);
                int cx3 = targetX2;
                int cy3 = targetY2;
                int[][] edgePoint = new int[][]{{targetX + NumberUtil.toInt(cx1), targetX + NumberUtil.toInt(cx2), cx3}, {targetY + NumberUtil.toInt(cy1), targetY + NumberUtil.toInt(cy2), cy3}};//左端、右端、終点
                float x = (targetX + NumberUtil.toInt(cx1) + targetX + NumberUtil.toInt(cx2)) / 2;
                if (x == (float) targetX2) {
                    x += 0.1F;
                }
                float y = (targetY + NumberUtil.toInt(cy1) + targetY + NumberUtil.toInt(cy2)) / 2;
                float[] gf = {0, 1};
                Color2[] gc = {Color2.withAlpha(colorA, 127), Color2.withAlpha(colorA, 0)};
                g.setPaint(new GradientPaint(x, y, targetX2, targetY2, gf, gc));
                g.fillPolygon(edgePoint);

                //4角形B
                int[][] lastRect1 = {{dx1, dx2, targetX + NumberUtil.toInt(cx2), targetX + NumberUtil.toInt(cx1)}, {dy1, dy2, targetY + NumberUtil.toInt(cy2), targetY + NumberUtil.toInt(cy1)}};
                // Quad B joins the bullet's sides to the turn point's base, listed in reverse
                // order so the outline goes around; its gradient still ends at the oldest point.
                x = lastDrawX;
                if ((float) lastDrawX == (float) targetX2) {
                    x += 0.1F;
                }
                y = lastDrawY;
                float[] gf1 = {0, 1};
                Color2[] gc1 = {colorA, Color2.withAlpha(colorA, 127)};
                g.setPaint(new GradientPaint(x, y, targetX2, targetY2, gf1, gc1));
                g.fillPolygon(lastRect1);
                g.setPaint(null);
            }
        }
        // The bullet image goes on top of the trail, turned to the heading.
        g.save();
        g.rotate(baseAngle, lastDrawX, lastDrawY);
        g.drawBitmap(bulletImage, lastDrawX, lastDrawY);
        g.restore();
    }
}
