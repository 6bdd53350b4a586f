/*
 * A glowing orb with collisions forced on. markFired doubles its drawn and hit size. It is drawn
 * as a pulsing radial gradient that is opaque out to half its radius and fades to transparent at
 * the edge. After the first few frames, a half-size copy trails behind it along its velocity.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ShieldBoss extends EnemyBase {
    private float[] stops;
    private Color2 paint;
    private Color2[] paints;

    public ShieldBoss(double x, double y, double vx, double vy, int pow, GameSprite hero) {
        super(x, y, vx, vy, 105, 3, pow, hero);
        forceHit = true;
        stopped = true;
        duration = 20;
        effectType = 0x06;
        height = 60;
        width = 60;
        hitHeight = 56;
        hitWidth = 56;
        burstSoundName = null;
        stops = new float[] { 0.0f, 0.5f, 1.0f };
        paint = ItemCatalog.tintColor(new Color2(200, 200, 60, 180), pow);
        paints = new Color2[] { 
                paint
                , paint
                , new Color2(paint.getRed(), paint.getGreen(), paint.getBlue(), 0) 
                };
    }
    
    @Override
    public void markFired() {
        super.markFired();
        // A 60 by 60 orb with a 56 hit box becomes 120 by 120 with a 112 hit box.
        setWidth(getWidth() * 2);
        setHeight(getHeight() * 2);
        setHitWidth(getHitWidth() * 2);
        setHitHeight(getHitHeight() * 2);
    }

    @Override
    protected void onDrawDefault(DrawCanvas canvas) {
        // The pulse s ranges from −14 to 14. At width 60 and s 14, the oval is 88 pixels wide,
        // with a gradient radius of 44.
        int s = NumberUtil.toInt(MathUtil.sin(elapsed * 0.2) * 14);
        canvas.setShader(new RadialGradient(lastDrawX, lastDrawY, width / 2 + s, stops, paints));
        canvas.fillOval(lastDrawX - width / 2 - s, lastDrawY - height / 2 - s, width + s * 2, height + s * 2);
        canvas.setShader(null);
        if (4 < elapsed) {
            // trailing smaller glow behind the movement direction
            int bx = lastDrawX - NumberUtil.toInt(speedX * 4);
            int by = lastDrawY - NumberUtil.toInt(speedY * 4);
            canvas.setShader(new RadialGradient(bx, by, width / 4 + s / 2, stops, paints));
            canvas.fillOval(bx - width / 4 - s / 2, by - height / 4 - s / 2, width / 2 + s, height / 2 + s);
            canvas.setShader(null);
        }
    }

}
