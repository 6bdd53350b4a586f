/*
 * Creates a 100-pixel enemy shot with an 80-pixel hit box, drawn from a tinted image scaled to
 * double size.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ZabutonShot extends EnemyBase
{
    public ZabutonShot(double px, double py, double vx, double vy, int color, GameSprite life)
    {
        super(px, py, vx, vy, 20, 4, color, life);
        this.resizeTo(100, 100);
        hitHeight = 80;
        hitWidth = 80;
        sprite = ItemCatalog.tintImage(new Bitmap2("bullet_zabuton.png"), color).scale(2.0);
    }

    @Override
    protected void onDrawDefault(DrawCanvas g)
    {
        // The value passed grows by 0.2 per elapsed unit. Its sign is negative unless speedX is
        // positive, including when the shot is stopped.
        drawScaled(g, sprite, 0.2 * (0 < speedX ? 1 : -1) * elapsed);
    }
}
