/*
 * Motion runs in three states driven by update. State 0 flies out from the owner along angle with
 * a speed that falls to zero, state 1 circles the owner and then launches, and state 2 keeps
 * looking for a target. Each update appends the draw point to a trail of at most 20 points, which
 * onDrawDefault turns into a polygon widening from the oldest point to the head. onUpdate then
 * shrinks the trail and fades all colours until destroy.
 */
package app.shot;

import java.lang.reflect.Array;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * Shot that flies out from its owner, orbits it, then launches at the nearest target. It leaves a
 * tapering polygon trail and fades out once it is spent.
 */
public class OrbitTrail extends EnemyBase {
    private double travelDist;
    private double angle;
    private int attackStart;
    private int attackEnd;
    private double angularStep;
    private double angularSpeed;
    private SyncList trail;
    private int lifeTicks;
    private Color2 color;
    private float[] stops;
    private Color2[] gradientColors;

    public OrbitTrail(double x, double y, double angle, int kind, int difficulty, GameSprite owner) {
        // Size grows with kind: kind 0 gives width 40 and hit size 48, and kind 1 gives 80 and 96.
        // Outward speed (1 + kind) * 240 / 30 is 8 for kind 0, and angularStep removes it over 30
        // ticks, leaving the shot about 124 pixels from its owner. Even kinds start orbiting with
        // no angular speed, odd kinds with PI / 30.
        super(x, y, 0.0, 0.0, 110, 4, difficulty, owner);
        this.angle = angle;
        this.ignoreView = true;
        this.canRetarget = false;
        this.width = this.height = (1 + kind) * 40;
        this.hitWidth = this.hitHeight = (1 + kind) * 240 / 5;
        this.attackStart = 30;
        this.attackEnd = 30;
        this.defaultScale = ((1 + kind) * 120 * 2.0) / this.attackStart;
        this.angularStep = this.defaultScale / this.attackEnd;
        this.angularSpeed = ((kind % 2) * Math.PI) / this.attackEnd;
        this.trail = new SyncList();
        this.duration = 50;
        // Lowered by 5 a tick once the shot is spent, so it fades out and is destroyed 36 ticks
        // into its 50-tick end. The same value is the fourth component of the base colour.
        this.lifeTicks = 180;
        Color2 base = ItemCatalog.tintColor(new Color2(255, 255, 150, this.lifeTicks), difficulty);
        this.color = base;
        this.stops = new float[]{0.0f, 1.0f};
        // The radial gradient runs from clear at the centre to the base colour at the edge.
        this.gradientColors = new Color2[]{Color2.CLEAR, base};
        this.hitSound = null;
        this.hitSoundName = null;
        this.burstSoundName = null;
    }

    @Override
    protected void draw(DrawCanvas canvas) {
        onDrawDefault(canvas);
    }

    @Override
    protected void onUpdate() {
        super.onUpdate();
        this.lifeTicks -= 5;
        if (this.lifeTicks <= 0) {
            destroy();
            return;
        }
        // No point is added once the shot is spent, so the trail shortens one point a tick.
        if (2 < this.trail.size()) {
            this.trail.removeAt(0);
        }
        // Each colour is faded with the current lifeTicks, so all three fade together.
        this.color = Color2.fade(this.color, this.lifeTicks);
        Color2[] colors = this.gradientColors;
        colors[0] = Color2.fade(colors[0], this.lifeTicks);
        Color2[] colors2 = this.gradientColors;
        colors2[1] = Color2.fade(colors2[1], this.lifeTicks);
    }

    @Override
    protected void update() {
        double dx;
        double dy;
        super.update();
        int i = this.state;
        if (i == 0) {
            this.travelDist += this.defaultScale;
            // Speed falls by angularStep each tick, so the distance grows by shrinking amounts and
            // the outward flight eases to a stop.
            this.defaultScale -= this.angularStep;
            double dx2 = this.travelDist * MathUtil.cos(this.angle);
            double dy2 = this.travelDist * MathUtil.sin(this.angle);
            setPosition(this.owner.getDrawX() + dx2, this.owner.getDrawY() + dy2);
            if (this.defaultScale <= 0.0) {
                setState(1);
            }
        } else if (i == 1) {
            // While elapsed is below attackEnd, the shot circles the owner at the reached
            // distance, with the turn rate growing by 0.01 each tick. After that its position is
            // no longer set here, and the oldest trail point is dropped each tick.
            if (this.elapsed < this.attackEnd) {
                this.angle += this.angularSpeed;
                this.angularSpeed += 0.01d;
                dx = this.travelDist * MathUtil.cos(this.angle);
                dy = this.travelDist * MathUtil.sin(this.angle);
                setPosition(this.owner.getDrawX() + dx, this.owner.getDrawY() + dy);
            } else if (this.trail.size() > 0) {
                this.trail.removeAt(0);
            }
            // Twenty ticks after the orbit ends, the shot launches at speed 40 toward the found
            // target, or along its orbit angle when there is none.
            if (this.attackEnd + 20 <= this.elapsed) {
                this.defaultScale = 40.0d;
                setTarget(findTarget());
                double a;
                if (this.target == null) {
                    a = this.angle;
                } else {
                    a = angleToSprite(this.target);
                    this.baseAngle = a;
                }
                setSpeed(a, this.defaultScale);
                setState(2);
            }
        } else if (i == 2 && this.target == null) {
            setTarget(findTarget());
            if (this.target != null) {
                this.baseAngle = angleToSprite(this.target);
            }
        }
        // The trail is capped at 20 points, dropping the oldest first.
        this.trail.add(new int[]{this.drawX, this.drawY});
        if (20 < this.trail.size()) {
            this.trail.removeAt(0);
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas canvas) {
        // Polygon layout for s trail points: the oldest point sits at both ends of the array,
        // point i at index i on one side and at length - 1 - i on the other, and the head in the
        // two middle slots. For s = 3 the arrays have 8 entries: 0 and 7 hold the oldest point,
        // then 1 and 6, 2 and 5, and 3 and 4 at the head.
        int s = this.trail.size();
        if (1 < s) {
            int trailSize = NumberUtil.toInt(s);
            int rows = (2 <= trailSize + 1) ? trailSize + 1 : trailSize + 2;
            int[][] polyPoints = (int[][]) Array.newInstance(int.class, new int[]{2, rows * 2});
            int[] p0 = (int[]) this.trail.get(0);
            polyPoints[0][polyPoints[0].length - 1] = p0[0];
            polyPoints[0][0] = p0[0];
            polyPoints[1][polyPoints[0].length - 1] = p0[1];
            polyPoints[1][0] = p0[1];
            int[] p13 = p0;
            for (int i = 1; i < s; i++) {
                int[] p22 = (int[]) this.trail.get(i);
                double angle0 = MathUtil.angleBetween(p13[0], p13[1], p22[0], p22[1]);
                int trailIndex = NumberUtil.toInt(i);
                // Half-width grows with index under integer division. Width 40 with 4 rows gives 4
                // for point 1 and 7 for point 2, against 13 at the head.
                int w2 = (((this.width * trailIndex) / 3) / rows) + 1;
                double dx = w2;
                // Each side point is offset perpendicular to the segment from the previous point,
                // a quarter turn either way.
                polyPoints[0][trailIndex] = p22[0] + NumberUtil.toInt(MathUtil.cos(1.5707963267948966d + angle0) * dx);
                polyPoints[1][trailIndex] = p22[1] + NumberUtil.toInt(MathUtil.sin(1.5707963267948966d + angle0) * dx);
                polyPoints[0][(polyPoints[0].length - trailIndex) - 1] = p22[0] + NumberUtil.toInt(MathUtil.cos(angle0 - 1.5707963267948966d) * dx);
                polyPoints[1][(polyPoints[0].length - trailIndex) - 1] = p22[1] + NumberUtil.toInt(dx * MathUtil.sin(angle0 - 1.5707963267948966d));
                p13 = p22;
            }
            // The head sits at the current draw position, offset perpendicular to the last segment
            // by a third of the width.
            double lineAngle = MathUtil.angleBetween(p13[0], p13[1], this.lastDrawX, this.lastDrawY);
            int w3 = this.width / 3;
            double dx2 = w3;
            polyPoints[0][(polyPoints[0].length / 2) - 1] = this.lastDrawX + NumberUtil.toInt(MathUtil.cos(1.5707963267948966d + lineAngle) * dx2);
            polyPoints[1][(polyPoints[0].length / 2) - 1] = this.lastDrawY + NumberUtil.toInt(MathUtil.sin(1.5707963267948966d + lineAngle) * dx2);
            polyPoints[0][polyPoints[0].length / 2] = this.lastDrawX + NumberUtil.toInt(MathUtil.cos(lineAngle - 1.5707963267948966d) * dx2);
            polyPoints[1][polyPoints[0].length / 2] = this.lastDrawY + NumberUtil.toInt(dx2 * MathUtil.sin(lineAngle - 1.5707963267948966d));
            canvas.setColor(this.color);
            canvas.fillPolygon(polyPoints);
        }
        // A round glow of the shot's size is drawn even when the trail is too short for a polygon.
        // The gradient is cleared afterwards.
        canvas.setGradient(new RadialGradient(this.lastDrawX, this.lastDrawY, this.width / 2, this.stops, this.gradientColors));
        canvas.fillOval(this.lastDrawX - (this.width / 2), this.lastDrawY - (this.height / 2), this.width, this.height);
        canvas.setGradient(null);
    }
}
