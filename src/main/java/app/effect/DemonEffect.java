/*
 * Shows a demon image at four times its size on a followed sprite. Until elapsed reaches delay the
 * image bobs between 0 and -20 pixels; after that it fades by 8 alpha per unit of elapsed and
 * removes itself.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

import app.effect.Effect;

public class DemonEffect extends Effect {

    private int delay;
    private Bitmap2 sprite;
    private int offsetY;

    public DemonEffect(double tx, double ty, int delay, GameSprite target) {
        super(tx, ty);
        this.delay = delay;
        follow(target);
        sprite = new Bitmap2("effect_demon.png")
                .scale(4);
    }

    @Override
    protected void update() {
        if (elapsed < delay) {
            // Two counts at 0 and then two at -20 make the bob.
            offsetY = (count % 4 < 2) ? 0 : -20;
        } else {
            // With delay 10, elapsed 20 gives 255 - 80 = 175. Alpha goes below 0 once elapsed
            // passes delay by more than 31.875.
            int alpha = 255 - NumberUtil.toInt((elapsed - delay) * 8);
            if (alpha < 0) {
                remove();
            }
            sprite.setAlpha(alpha);
        }
    }

    @Override
    protected void draw(DrawCanvas c) {
        c.drawImageCentered(sprite, drawX, drawY + offsetY);
    }
}
