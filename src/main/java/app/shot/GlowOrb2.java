/*
 * A pulsing purple orb whose hit box sways around a radius of 150 and is painted as a radial
 * gradient filling that box. onUpdateStart resets the size to radius plus 30·sin(age·0.2).
 * onUpdate subtracts 8 from it and destroys the orb if 2 or less remains. draw calls only
 * onDrawDefault.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class GlowOrb2 extends AbstractMine {
    private int radius;
    private boolean deflectable;

    public GlowOrb2(double x, double y, double angle, double speed, int attackPower,
            GameSprite sprite) {
        super(x, y, angle, speed, 424, 1, attackPower, sprite);
        repeatHit = true;
        deflectable = false;
        radius = 150;
        hitHeight = radius;
        hitWidth = radius;
        width = height = hitHeight + 10;
        effectType = 6;
        amplitude = 30;
    }

    protected void draw(DrawCanvas g) {
        onDrawDefault(g);
    }

    protected void onUpdate() {
        hitHeight = hitWidth -= 8;
        if (hitWidth <= 2) {
            destroy();
        }
    }

    protected void onUpdateStart() {
        // The size swings between 120 and 180 with a period of about 31 frames (2π / 0.2).
        hitWidth = hitHeight = radius + NumberUtil.toInt(amplitude * MathUtil.sin(age * 0.2));
    }
    public static final Color2 GLOW_COLOR = new Color2(73, 19, 91);
    private float[] stops = { 0f, .2f, 1f };
    /**
     * The gradient is fully opaque out to 20% of the radius, then fades to transparent at the
     * edge. Its radius is half the hit width, matching the oval.
     */
    private Color2[] colors = { GLOW_COLOR, GLOW_COLOR, Color2.withAlpha(GLOW_COLOR, 0) };
    private int amplitude;

    protected void onDrawDefault(DrawCanvas g) {
        g.setPaint(new RadialGradient(drawX, drawY, hitWidth / 2, stops, colors));
        g.fillOval(drawX - hitWidth / 2, drawY - hitHeight / 2, hitWidth, hitHeight);
        g.setPaint(null);
    }

}
