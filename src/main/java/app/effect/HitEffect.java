package app.effect;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.BitmapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;

import app.core.Effect;

public class HitEffect extends Effect {
    private Bitmap2 sprite;
    private int size;

    public HitEffect(double x, double y) {
        super(x, y);
        sprite = new Bitmap2("hit_effect.png");
        // The original width is kept so each toggle resizes from it instead of compounding.
        size = sprite.getWidth();
    }

    @Override
    protected void update() {
        //大きさを交互に切り替えて点滅させる
        if (count % 4 < 2) {
            sprite.resize(size, size);
        } else {
            // Two ticks at full size, two at 80%, e.g. 40 becomes 32.
            sprite.resize(size * 4 / 5, size * 4 / 5);
        }
    }

    @Override
    protected void draw(DrawCanvas c) {
        c.drawImageCentered(sprite, drawX, drawY);
    }

    public void applyFilter(BitmapFilter bf) {
        sprite = SpriteUtil.applyFilter(sprite, bf);
    }

    public void setScale(double ratio) {
        // Only changes the target size; it takes effect at the next update.
        size = NumberUtil.toInt(size * ratio);
    }
}
