/*
 * Creates a glowing orb whose radial-gradient disc pulses while alive and shrinks away in
 * onUpdate. update sets the size from a sine of elapsed time. onUpdate subtracts 8 per call and
 * destroys the orb once the size reaches 2 or less. hitWidth is also the drawn diameter, so the
 * collision size and the picture always match.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class GlowOrb extends AbstractMine
{
    public static final Color2 HIGHLIGHT_COLOR = new Color2(255, 245, 160);

    private int baseRadius;
    private int pulseRange;
    private float[] gradientStops;
    private Color2[] gradientColors;

    public GlowOrb(double px, double py, double vx, double vy, int color, GameSprite life)
    {
        super(px, py, vx, vy, 423, 1, color, life);
        stopped = true;
        autoTarget = false;

        int radius = 150;
        baseRadius = radius;
        hitHeight = radius;
        hitWidth = radius;
        height = this.width = radius + 10;

        pulseRange = 40;

        // The stops hold full highlight out to 20% of the radius, then fade to fully transparent
        // at the edge.
        gradientStops = new float[]{0.0f, 0.2f, 1.0f};

        gradientColors = new Color2[]{HIGHLIGHT_COLOR, HIGHLIGHT_COLOR, Color2.withAlpha(HIGHLIGHT_COLOR, 0)};
    }

    @Override
    protected void draw(DrawCanvas g)
    {
        // Only the gradient disc is painted, through onDrawDefault.
        onDrawDefault(g);
    }

    @Override
    protected void onUpdate()
    {
        hitWidth = hitWidth - 8;
        hitHeight = hitWidth;
        if (hitWidth <= 2)
        {
            destroy();
        }
    }

    @Override
    protected void update()
    {
        double dx = 0.08 * elapsed;
        // The size ranges from 110 to 190; for example, when 0.08*elapsed is π/2 (elapsed about
        // 19.6) it reaches 190.
        hitWidth = hitHeight = baseRadius + NumberUtil.toInt(pulseRange * MathUtil.sin(dx));
    }

    @Override
    protected void onDrawDefault(DrawCanvas g)
    {
        g.setGradient(new RadialGradient(lastDrawX, lastDrawY, hitWidth / 2,
                gradientStops, gradientColors));
        g.fillOval(lastDrawX - hitWidth / 2, lastDrawY - hitHeight / 2, hitWidth, hitHeight);
        g.setGradient(null);
    }

}
