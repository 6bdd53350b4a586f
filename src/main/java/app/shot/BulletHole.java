/*
 * A bullet hole that first flashes a warning, then becomes hittable for a short window and finally
 * fades out. update walks states 0 to 2 on elapsed thresholds, toggling disabled, and draw shows
 * the first image in state 1 and the fading second image in state 2.
 */
package app.shot;

import app.effect.Explosion;
import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/*
 * 弾痕
 */
public class BulletHole extends EnemyBase {

    private Bitmap2[] holeImages;
    private Explosion fadeEffect;

    public BulletHole(double x, double y, int type, int targetType, GameSprite parent) {
        // The 8 versus 2 argument depends only on whether the parent is the Player.
        super(x, y, 0, 0, 26, (parent instanceof Player) ? 8 : 2, targetType, parent);
        disabled = true;
        stopped = true;
        canRetarget = false;
        autoTarget = false;
        canHit = true;
        hasMine = true;
        life = 10000;
        hitHeight = 350;
        hitWidth = hitHeight;
        holeImages = new Bitmap2[2];
        holeImages[0] = new Bitmap2("bullet_hole1.png");
        holeImages[1] = new Bitmap2("bullet_hole2.png");
        height = holeImages[1].getWidth();
        width = height;
        hitSoundName = "dankon";
        // Type 1 skips the warning and starts in state 1.
        if (type == 1) {
            setState(1);
        }
    }

    @Override
    protected void update() {
        if (state == 0) {
            // The effect and sound fire on the first update; the 50-frame wait is only checked
            // after that.
            if (fadeEffect == null) {
                fadeEffect = new Explosion(drawX, drawY);
                fadeEffect.setSize(4);
                game.addSprite(fadeEffect);
                game.playSound("pikin");
            } else if (50 < elapsed) {
                setState(1);
            }
        } else if (state == 1) {
            if (3 < elapsed) {
                disabled = false;
                game.playSound("dankon");
                setState(2);
            }
        } else if (state == 2) {
            if (MathUtil.isNear(elapsed, 20)) {
                disabled = true;
            } else if (30 < elapsed) { // 消える
                // Alpha drops 5 per frame past 30: elapsed 40 gives 205, and at 81 it reaches 0
                // and the sprite is destroyed. setAlpha changes the holeImages[1] bitmap itself.
                int alpha = 255 - NumberUtil.toInt((elapsed - 30) * 5);
                if (alpha <= 0) {
                    destroy();
                } else {
                    holeImages[1].setAlpha(alpha);
                }
            }
        }
    }

    @Override
    protected void draw(DrawCanvas g) {
        if (state == 1) {
            g.drawBitmap(holeImages[0], lastDrawX, lastDrawY);
        } else if (state == 2) {
            g.drawBitmap(holeImages[1], lastDrawX, lastDrawY);
        }
    }
}
