/*
 * Homing enemy bullet drawn as a tinted moon image at double size that spins as it flies.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class MoonBullet extends HomingEnemy2 {
    public MoonBullet(double x, double y, double sx, double sy, int kind, GameSprite owner, GameSprite target) {
        super(x, y, sx, sy, kind, owner, target);
        this.flags = 0x800D;
    }

    @Override
    protected void loadImage() {
        Bitmap2 img = ItemCatalog.tintImage(new Bitmap2("moon_bullet.png"), this.enemyType);
        this.sprite = img;
        this.sprite = img.scaled(img.getWidth() * 2, this.sprite.getHeight() * 2);
    }

    @Override
    protected void onDrawDefault(DrawCanvas g) {
        g.save();
        // Spin follows horizontal direction: positive speedX turns one way, zero or negative the
        // other, at 0.6 per unit of age.
        double dir = this.speedX > 0.0d ? 1.0d : -1.0d;
        g.rotate(this.age * dir * 0.6d, this.lastDrawX, this.lastDrawY);
        g.drawBitmap(this.sprite, this.lastDrawX, this.lastDrawY);
        g.restore();
    }
}
