/*
 * Shows a doubled and optionally rescaled poison image on a followed sprite. The image moves
 * upward at speed -2, fades by 5 alpha per count, jitters sideways and removes itself once alpha
 * would reach 0.
 */
package app.effect;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

import app.effect.Effect;

public class PoisonEffect extends Effect {
    private Bitmap2 sprite;

    public PoisonEffect(double x, double y, double ratio, GameSprite target) {
        super(x, y);
        follow(target);
        maxCount = 50;
        setSpeedY(-2);
        this.sprite = new Bitmap2("poison.png");
        // The image is doubled first, so ratio then multiplies the doubled size.
        this.sprite.resize(sprite.getWidth() * 2, this.sprite.getHeight() * 2);
        if (ratio != 1.0) {
            this.sprite.resize(NumberUtil.toInt(sprite.getWidth() * ratio),
                    NumberUtil.toInt(this.sprite.getHeight() * ratio));
        }
    }

    @Override
    protected void update() {
        int alpha = 255 - count * 5;
        if (alpha <= 0) {
            // 255 - 5 * count reaches 0 at count 51.
            remove();
        } else {
            sprite.setAlpha(alpha);
        }
    }

    @Override
    protected void draw(DrawCanvas c) {
        // The jitter changes sign each count and shrinks over time. Count 10 gives +20 and count
        // 11 gives -39/2 = -19; these are halved again to 10 and -9 when drawn.
        int shift = ((count % 2 == 0) ? 1 : -1) * (maxCount - count) / 2;
        c.drawImageCentered(sprite, drawX + shift / 2, drawY);
    }
}
