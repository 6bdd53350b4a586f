/*
 * Draws a flickering yellow half-ellipse, a filled arc with a darker outline, that opens one way
 * or the other according to up. It fades as count grows and removes itself when count reaches 30.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

import app.effect.Effect;

/*
    ２種類の点滅でアークを表現
 */
public class ArcFlash extends Effect {
    private int width;
    private int height;
    private boolean up;

    public ArcFlash(double tx, double ty, int w, int h, boolean b) {
        super(tx, ty);
        width = w;
        height = h;
        up = b;
    }

    @Override
    protected void update() {
        if (count == 30) {
            remove();
        }
    }

    @Override
    protected void draw(DrawCanvas c) {
        // Skipping every third count (0, 3, 6 and so on) gives the flicker.
        if (count % 3 == 0) {
            return;
        }
        // Alpha drops by 8 per count, so count 20 gives 95.
        int alpha = 255 - count * 8;
        if (alpha <= 0) {
            return;
        }
        // Start 270 or 90 with a 180 sweep picks one half of the ellipse, and the box is centred
        // vertically on drawY.
        int startAngle = up ? 270 : 90;
        c.setColor(new Color2(255, 255, 0, alpha));
        c.fillArc(drawX, drawY - height / 2, width, height, startAngle, 180);
        c.setColor(new Color2(220, 220, 0, alpha));
        c.drawArc(drawX, drawY - height / 2, width, height, startAngle, 180);
    }
}
