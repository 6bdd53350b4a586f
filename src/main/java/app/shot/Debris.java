/*
 * A shrinking, invisible hit area: each update takes the per-frame amounts off its size, keeps the
 * hit box at 90% of it, disables collisions once either side drops below 10 and destroys itself at
 * zero. Any overlap it detects is passed on to the linked sprite.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class Debris extends Missile {
    private int dx;
    private int dy;
    private GameSprite linkedTarget;
    public Debris(double x, double y, int w, int h, int cx, int cy
            , int vx, int vy, int sprite, GameSprite hero, GameSprite target) {
        super(x, y, w, h, cx, cy, sprite, hero);
        dx = vx;
        dy = vy;
        linkedTarget = target;
        stopped = true;
        autoTarget = false;
    }
    @Override
    public void onOverlap(GameSprite target) {
        // The linked sprite handles every hit, so this one only supplies the area.
        linkedTarget.onOverlap(target);
    }
    @Override
    protected void onUpdateStart() {
        // With width 30 and dx 5, width goes 25, 20, 15, 10, then 5, which disables it, then 0,
        // which destroys it.
        width -= dx;
        height -= dy;
        hitWidth = NumberUtil.toInt(width * 0.9);
        hitHeight = NumberUtil.toInt(height * 0.9);
        if (width < 10 || height < 10) {
            disabled = true;
        }
        if (width <= 0 || height <= 0) {
            destroy();
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas canvas) {
        
    }

}
