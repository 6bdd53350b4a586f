/*
 * Draws a dash image, rotated by the given angle, that grows and fades in place for 20 counts and
 * then removes itself.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;

import app.effect.Effect;

public class DashEffect extends Effect {
    private double rotation;
    private Bitmap2 dashSprite;

    public DashEffect(int x, int y, double tmp) {
        super(x, y);
        this.rotation = tmp;
        dashSprite = new Bitmap2("dash.png");
    }

    @Override
    protected void update() {
        if (count == 20) {
            remove();
        }
    }

    @Override
    protected void draw(DrawCanvas c) {
        c.save();
        c.rotate(rotation, posX, posY);
        // Scaling about the position: r is 1.0 at count 0 and 2.0 at count 10.
        double r = 1 + count / 10.0;
        c.translate(posX, posY);
        c.scale(r, r);
        c.translate(-posX, -posY);
        // Alpha falls from 128 by 6 per count, so count 19 gives 14.
        dashSprite.setAlpha(128 - count * 6);
        c.drawImageCentered(dashSprite, posX, posY);
        // Full alpha is restored because the bitmap object keeps whatever alpha it was given.
        dashSprite.setAlpha(255);
        c.restore();
    }
}
