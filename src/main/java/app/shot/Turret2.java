/*
 * An enemy that charges for a cooldown, then launches at a target and drops Debris segments,
 * drawing a fading beam from the oldest segment to itself. State 0 waits until age passes 30, aims
 * at findTarget, doubles its speed and enters state 1; it dies if no target is found. In state 1
 * each update spawns a Debris, keeping at most 91 in shots by dropping the oldest. For kind 1 it
 * re-aims every 20 frames and remembers that segment as lockTarget. It continues only while posY
 * is 0 or less; otherwise it steps back by its last speed and dies. The beam alpha drops 5 per
 * update.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.GradientPaint;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class Turret2 extends EnemyBase {
    private int kind;
    private Debris lockTarget;
    private SyncList shots;
    private Color2 beamColor;
    private String spawnSound;
    private int cooldown;

    public Turret2(double x, double y, double ang, double speed, int kind,
            int repeatCount, GameSprite sprite) {
        super(x, y, ang, speed, 108, 0, repeatCount, sprite);
        this.kind = kind;
        ignoreView = true;
        canRetarget = false;
        life = 10000;
        attackPower = 5;
        width = height = 150;
        effectType = 6;
        cooldown = 30;
        lockTarget = null;
        shots = new SyncList();
        beamColor = ItemCatalog.tintColor(new Color2(255,255,180), repeatCount);
        spawnSound = null;
        hitSoundName = null;
        burstSoundName = null;
    }

    /**
     * The beam is painted before super.draw, so whatever the base draws lands on top of it.
     */
    protected void draw(DrawCanvas g) {
        if (state == 1) {
            onDrawDefault(g);
        }
        super.draw(g);
    }

    protected void onUpdate() {
        // Alpha falls by 5 and clamps at 0, so a full 255 fades out in 51 updates.
        int a = beamColor.alpha() - 5;
        if (a < 0) {
            a = 0;
        }
        beamColor = Color2.withAlpha(beamColor, a);
        super.onUpdate();
    }

    protected void onUpdateStart() {
        GameSprite target;
        switch (state) {
        case 0:
            // Waits while age is at most cooldown, i.e. through age 30.
            if (!(cooldown < age)) {
                return;
            }
            target = findTarget();
            if (target != null) {
                baseAngle = angleToSprite(target);
                setSpeed(baseAngle, defaultScale * 2);
                setState(1);
                return;
            }
            break;
        case 1:
            // Once the locked segment has become the oldest shot, the lock is cleared and the beam
            // falls back to a single triangle.
            if (lockTarget != null && shots.get(0) == lockTarget) {
                lockTarget = null;
            }
            // Removing before adding lets the list grow from 91 to 90 and back to 91, never
            // beyond.
            if (90 < shots.size()) {
                stopped = false;
                shots.removeAt(0);
            }
            // Each segment inherits the turret's flags, attack power, half its size, enemy type
            // and parent, receives this as owner, and gets 10000 life.
            Debris d = new Debris(posX, posY, flags, attackPower, width / 2, height / 2, 2, 2, enemyType, parent, this);
            d.setLife(10000);
            if (kind == 1) {
                // Only kind 1 re-aims, on ages that isMultiple reports as multiples of 20, and
                // pins the new segment as the lock point.
                if (MathUtil.isMultiple(age, 20)) {
                    lockTarget = d;
                    target = findTarget();
                    if (target != null) {
                        baseAngle = angleToSprite(target);
                        setSpeed(baseAngle, defaultScale * 2);
                    }
                }
            }
            shots.add(d);
            ((SpriteContainer) parent).addChild(d);
            if (posY <= 0) {
                return;
            }
            // undo the last move before removing the turret
            setPosition(posX - speedX, posY - speedY);
            break;
        default:
            return;
        }
        die();
    }

    protected void onDrawDefault(DrawCanvas g) {
        int[][] allPoints = new int[][] {
                { 0, +1, +4, +1, 0, -1, -4, -1 },
                { -2, -1, 0, +1, 2, +1, 0, -1 }
        };
        // The eight-point star uses units of width/8 = 18.75, so its tips at ±4 units reach 75 px,
        // half the 150 width.
        double unit = width / 8.0;
        int i;
        for (i = allPoints[0].length - 1; i >= 0; i--) {
            allPoints[0][i] = drawX + NumberUtil.toInt(allPoints[0][i] * unit);
            allPoints[1][i] = drawY + NumberUtil.toInt(allPoints[1][i] * unit);
        }
        switch (state) {
        case 0:
            // The charge circle shrinks as age rises: radius 93 at age 0 and 3 at age 30.
            int r = NumberUtil.toInt((cooldown + 1 - age) * 3);
            g.setPaint(beamColor);
            g.fillOval(drawX - r, drawY - r, r * 2, r * 2);
            break;
        case 1:
            if (0 < shots.size()) {
                Debris d = (Debris) shots.get(0);
                int topX = d.getDrawX();
                int topY = d.getDrawY();
                // Points 0 and 4 are the star's ends at (0, -2) and (0, 2) units, 37.5 px either
                // side of the centre. They are rotated by baseAngle by hand because the beam is
                // drawn without canvas rotation.
                int x1a = allPoints[0][0];
                int x1b = allPoints[1][0];
                int x2a = allPoints[0][4];
                int x2b = allPoints[1][4];
                double cos = MathUtil.cos(baseAngle);
                double sin = MathUtil.sin(baseAngle);
                int x1aa = drawX + NumberUtil.toInt((x1a - drawX) * cos - (x1b - drawY) * sin);
                int x1ba = drawY + NumberUtil.toInt((x1a - drawX) * sin + (x1b - drawY) * cos);
                int x2aa = drawX + NumberUtil.toInt((x2a - drawX) * cos - (x2b - drawY) * sin);
                int x2ba = drawY + NumberUtil.toInt((x2a - drawX) * sin + (x2b - drawY) * cos);
                // Without a lock, a triangle joins the turret's two rotated ends to the oldest
                // segment, fading from beamColor to transparent.
                if (lockTarget == null) {
                    int[][] shotPoints = new int[][] {
                            { x1aa, x2aa, topX, },
                            { x1ba, x2ba, topY }
                        };
                    GradientPaint gp = new GradientPaint(drawX, drawY, topX, topY,
                        new float[] { 0f, 1f }, new Color2[] {
                            beamColor , Color2.withAlpha(beamColor, 0) });
                    g.setPaint(gp);
                    g.drawPolygon(shotPoints);
                    g.setPaint(null);
                } else {
                    // With a lock, a half-alpha fan spans the lock segment's width, perpendicular
                    // to the line to the oldest segment. A quad then joins the turret's ends to
                    // that span, fading from full to half alpha.
                    int t1a = lockTarget.getDrawX();
                    int t1b = lockTarget.getDrawY();
                    double targetAngle = MathUtil.angle(t1a, t1b, topX, topY);
                    double diff = lockTarget.getWidth() / 2;
                    int[][] shotPoints = new int[][] {{
                            t1a + NumberUtil.toInt(diff * MathUtil.cos(targetAngle + Math.PI / 2)),
                            t1a + NumberUtil.toInt(diff * MathUtil.cos(targetAngle - Math.PI / 2)),
                            topX
                        }, {
                            t1b + NumberUtil.toInt(diff * MathUtil.sin(targetAngle + Math.PI / 2)),
                            t1b + NumberUtil.toInt(diff * MathUtil.sin(targetAngle - Math.PI / 2)),
                            topY
                        }
                    };
                    float cx = (shotPoints[0][0] + shotPoints[0][1]) / 2;
                    // Nudges the gradient start so its x differs from the end point's x.
                    if (cx == topX) {
                        cx += 0.1F;
                    }
                    int cy = (shotPoints[1][0] + shotPoints[1][1]) / 2;
                    int alpha = beamColor.alpha() / 2;
                    g.setPaint(new GradientPaint(cx, cy, topX, topY, new float[] { 0f, 1f },
                            new Color2[] {
                            Color2.withAlpha(beamColor, alpha),
                            Color2.withAlpha(beamColor, 0) }));
                    g.drawPolygon(shotPoints);
                    shotPoints = new int[][] {
                            { x1aa, x2aa, shotPoints[0][1], shotPoints[0][0] },
                            { x1ba, x2ba, shotPoints[1][1], shotPoints[1][0] }
                    };
                    g.setPaint(new GradientPaint(drawX, drawY, topX, topY, new float[] { 0f, 1f },
                            new Color2[] { beamColor, Color2.withAlpha(beamColor, alpha) }));
                    g.drawPolygon(shotPoints);
                    g.setPaint(null);
                }
            }
            // The star itself is drawn under canvas rotation by baseAngle, after the beam.
            g.save();
            g.rotate(baseAngle, drawX, drawY);
            g.setPaint(beamColor);
            g.drawPolygon(allPoints);
            g.restore();
            break;
        default:
            return;
        }
    }
}
