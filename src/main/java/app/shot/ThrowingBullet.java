/*
 * A homing bullet with its flags replaced by 32768 + 23 and attack power 3. Its image is tinted by
 * enemyType and drawn at twice its size. It spins at 0.8 rad per age step, with the direction set
 * by horizontal motion.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ThrowingBullet extends HomingEnemy2 {
    public ThrowingBullet(double drawX, double drawY, double baseAngle, double defaultScale, int flags, GameSprite parent, GameSprite target) {
        super(drawX, drawY, baseAngle, defaultScale, flags, parent, target);
        // This runs after the super constructor, so anything that constructor did with flags used
        // the passed value.
        this.flags = 32768 + 23;
        attackPower = 3;
    }

    @Override
    protected void loadImage() {
        Bitmap2 image2 = new Bitmap2("bullet_chonmage_throwing.png");
        sprite = ItemCatalog.tintImage(image2, enemyType);
        sprite = sprite.resize(sprite.getWidth() * 2, sprite.getHeight() * 2);
    }

    @Override
    protected void onDrawDefault(DrawCanvas g) {
        g.save();
        g.rotate((0 < speedX ? 1 : -1) * age * 0.8, lastDrawX, lastDrawY);
        g.drawImage(sprite, lastDrawX, lastDrawY);
        g.restore();
    }
}
