/*
 * Creates a plain enemy bullet 50 pixels square with a 40-pixel hit box, drawn from the wolf
 * bullet image tinted by the given colour.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class WolfShot2 extends EnemyBase
{
    public WolfShot2(double px, double py, double vx, double vy, int color, GameSprite life)
    {
        super(px, py, vx, vy, 0, 3, color, life);

        this.resizeTo(50, 50);
        hitHeight = 40;
        hitWidth = 40;
        sprite = ItemCatalog.tintImageWith(new Bitmap2("wolf_bullet.png"), color, 5.0, 2.0);
    }
}
