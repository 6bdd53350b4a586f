/*
 * A charged laser that owns a row of Debris segments. In state 0 it plays a charge sound at age 1,
 * widens its hit box by rotateStep each frame and draws orbiting dots. At age 40 it enters state
 * 1, lays segments 100 px apart along baseAngle and shakes the screen. In state 1 it re-lays the
 * segments each frame and shrinks the hit box and beam width (duration) by shrinkStep, removing
 * itself and every segment once duration is no more than shrinkStep. die also destroys the
 * segments.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.GradientPaint;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class LaserBoss extends AbstractMine {
    /**
     * The Debris segments spawned at age 40; this laser destroys them when it ends or dies.
     */
    private SyncList segments;
    private int segmentCount;
    private int laserLength;
    private int duration;
    private int lengthStep;
    private int chargeFrames;
    private int rotateStep;
    private int shrinkStep;

    public LaserBoss(double drawX, double drawY, double baseAngle, double defaultScale, int flags, int attackPower, GameSprite parent) {
        super(drawX, drawY, baseAngle, defaultScale, 428/*mineType*/, flags, attackPower, parent);
        height = 200;
        width = 200;
        this.baseAngle = baseAngle;
        keepAlive = true;
        ignoreView = true;
        disabled = true;
        isInvincible = false;
        segments = new SyncList();
        segmentCount = 3;
        // Radius of the orbiting dots drawn while charging; it starts at 400 and drops by
        // lengthStep on each even age.
        laserLength = 400; //最初の長さ
        // Used as the beam thickness and glow radius while firing, and it counts down to end the
        // beam; 3/4 of it goes to each segment.
        duration = 600;
        lengthStep = 15;
        chargeFrames = 30;
        rotateStep = 30;
        shrinkStep = 3;
    }

    @Override
    public void die() {
        super.die();
        // Without this, the segments would stay in the container after the laser dies.
        for (int i = segments.size() - 1; 0 <= i; i--) {
            Debris seg = (Debris) segments.get(i);
            seg.destroy();
        }
    }

    public void dispose() {
        destroy();
    }

    @Override
    protected void onUpdateStart() {
        if (state == 0) {
            //チャージ
            if (age == 1) {
                AppContext2.getGameHost().playSound("charged_laser");
            }
            if (age == 40) {
                laserLength = 40;
                state = 1;
                // 600 * 3 / 4 = 450 is passed as each segment's length values.
                int length = duration * 3 / 4;
                int cx = drawX;
                int cy = drawY;
                int dx = NumberUtil.toInt(MathUtil.cos(baseAngle) * 100);
                int dy = NumberUtil.toInt(MathUtil.sin(baseAngle) * 100);
                // The array holds the stage's horizontal bounds from getRangeX, which limit
                // segments to 500 px beyond either side.
                int[] y = game.getStageInfo().getRangeX();
                SpriteContainer container = (SpriteContainer) parent;
                // cx and cy advance before each check, so the first segment is 100 px from the
                // emitter; laying stops past the widened x range or outside y -1500 to 200.
                while (y[0] - 500 <= (cx += dx) && cx <= y[1] + 500 && -1500 <= (cy += dy) && cy <= 200) {
                    Debris seg = new Debris(cx, cy, flags, attackPower,
                            length, length, segmentCount, segmentCount, enemyType, parent, this);
                    container.addChild(seg);
                    segments.add(seg);
                }
                // The shake lasts chargeFrames (30) frames.
                game.shake(true, 2, 0, chargeFrames);
            }
            if (age % 2 == 0) {
                laserLength -= lengthStep;
            }
            hitWidth += rotateStep;
            hitHeight += rotateStep;
        } else {
            int cx = drawX;
            int cy = drawY;
            int dx = NumberUtil.toInt(MathUtil.cos(baseAngle) * 100);
            int dy = NumberUtil.toInt(MathUtil.sin(baseAngle) * 100);
            // The segments are re-laid from the emitter at 100 px steps, so they follow it if it
            // moves; the last-added segment gets the nearest slot.
            for (int i = segments.size() - 1; 0 <= i; i--) {
                cx += dx;
                cy += dy;
                Debris seg = (Debris) segments.get(i);
                seg.setPosition(cx, cy);
            }
            hitWidth -= shrinkStep;
            hitHeight -= shrinkStep;
            // With duration 600 and a step of 3, the beam ends after 199 firing frames, when 600 -
            // 3 * 199 = 3.
            duration -= shrinkStep;
            if (duration <= shrinkStep) {
                for (int i = segments.size() - 1; 0 <= i; i--) {
                    Debris seg = (Debris) segments.get(i);
                    seg.destroy();
                }
                destroy();
            }
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas g) {
        // A zero hit box means there is nothing to show.
        if (hitWidth == 0) {
            return;
        }
        //レーザー描画
        float[] positions = new float[] {0.0f, 0.6f, 1.0f};
        Color2 yellow = new Color2(255, 255, 0,180);
        Color2 pseY = new Color2(255, 255, 0, 0);
        Color2[] colors = new Color2[] {Color2.WHITE, yellow, pseY};
        if (state == 0) {
            // The glow radius is duration, which is 600 during charge.
            RadialGradient paint2 = new RadialGradient(lastDrawX, lastDrawY, duration, positions, colors);
            g.setPaint(paint2);
            if (25 < age) {
                // From age 26 a filled disk grows by 3 px of radius per frame while a yellow ring
                // shrinks from 80 by 5; at age 35 both have radius 30.
                int swell = (age - 25) * 3;
                int shrink = 80 - (age - 25) * 5;
                g.fillOval(lastDrawX - swell, lastDrawY - swell, (age - 25) * 6, (age - 25) * 6);
                g.setPaint(null);
                g.setColor(Color2.YELLOW);
                g.drawOval(lastDrawX - shrink, lastDrawY - shrink, shrink * 2, shrink * 2);
                g.setPaint(paint2);
            }

            //まわってるやつ表現
            int dx = laserLength;
            int dy = 0;
            // Each of the 12 steps turns the previous offset further by PI*i/6 plus a slow age
            // drift, then draws one dot there and a smaller one halfway to the centre.
            for (int i = 0; i < 12; i++) {
                double angle = Math.PI * i / 6 + age * 0.01;
                int tx = NumberUtil.toInt(dx * MathUtil.cos(angle) - dy * MathUtil.sin(angle));
                int ty = NumberUtil.toInt(dx * MathUtil.sin(angle) + dy * MathUtil.cos(angle));
                dx = tx;
                dy = ty;
                // The dots grow with age, e.g. radius 8 + 32/16 = 10 at age 32.
                int size = age / 16 + 8;
                int size2 = age / 32 + 8;
                g.fillOval(lastDrawX + dx - size, lastDrawY + dy - size, size * 2, size * 2);
                g.fillOval(lastDrawX + dx / 2 - size2, lastDrawY + dy / 2 - size2, size2 * 2, size2 * 2);
            }
            g.setPaint(null);
        } else {
            // In rotated space the beam runs from the emitter for 1.5 screen widths, duration
            // thick, fading from a white centre to clear edges.
            g.rotate(baseAngle, lastDrawX, lastDrawY);
            float[] positions2 = new float[] {0.0f, 0.3f, 0.5f, 0.7f, 1.0f};
            Color2 yellow2 = new Color2(255, 255, 0, 0);
            Color2 yellow3 = new Color2(255, 255, 0, 180);
            Color2 yellow4 = new Color2(255, 255, 0, 180);
            Color2 yellow5 = new Color2(255, 255, 0, 0);
            Color2[] colors2 = new Color2[] {yellow2, yellow3, Color2.WHITE, yellow4, yellow5};
            GradientPaint gp =  new GradientPaint(lastDrawX, lastDrawY - duration / 2 - 1,
                    lastDrawX, lastDrawY + duration / 2 + 1,
                    positions2, colors2);
            g.setPaint(gp);
            g.fillRect(lastDrawX, lastDrawY - duration / 2, AppContext2.getGameHost().getDrawWidth() * 3 / 2, duration);
            // The rotation is undone so the round core is drawn in screen space.
            g.rotate(-baseAngle, lastDrawX, lastDrawY);
            RadialGradient paint3 = new RadialGradient(lastDrawX, lastDrawY, duration, positions, colors);
            g.setPaint(paint3);
            g.fillOval(lastDrawX - duration, lastDrawY - duration, duration * 2, duration * 2);
            g.setPaint(null);
        }
    }
}
