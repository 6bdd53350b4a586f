/*
 * Runs a bitmap enemy with an attached Fist child that drifts in random directions. At random
 * times it picks a new heading and moves at defaultScale speed. onUpdateStart bounces it off the
 * map's x limits and off a top limit at y = -1400. resolveCollisions reverses any velocity
 * component that a collision stopped.
 */
package app.enemy;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class RockGuarder extends MineEnemy {
    private Bitmap2 sprite7;
    private double nextFireTime;

    public RockGuarder(double x, double y) {
        this(x, y, 0);
    }
    public RockGuarder(double x, double y, int topOrBottom) {
        super(x, y, 7, 5, topOrBottom);
        chargeReady = true;
        defaultScale = 1;
        sprite7 = ItemCatalog.tintImage(new Bitmap2("rock_guarder.png"), topOrBottom);
        width = hitWidth = sprite7.getWidth();
        height = hitHeight = sprite7.getHeight();
        // The fist is attached at three quarters of the width and a quarter of the height from
        // this sprite.
        Fist fist = new Fist(drawX, drawY, topOrBottom, this, width * 3 / 4, height / 4);
        addChild(fist);
    }

    protected void drawBody(DrawCanvas dc) {
        dc.drawBitmap(sprite7, lastDrawX, lastDrawY);
        drawFace(dc, lastDrawX, lastDrawY, 1.5, 0.8, scale2);
    }

    public int resolveCollisions(SyncList target) {
        double sx = speedX;
        double sy = speedY;
        int ans = super.resolveCollisions(target);
        if (ans != -1) {
            // Only speed components that were nonzero before collision handling and zero after are
            // reversed, which turns a stop against a wall into a bounce.
            if (sx != 0 && speedX == 0) setSpeedX(-sx);
            if (sy != 0 && speedY == 0) setSpeedY(-sy);
        }
        // -1 is returned whatever the base method reported.
        return -1;
    }

    protected void onUpdateStart() {
        updateDirection(false);
        if (nextFireTime < elapsed) {
            PrefStore ps = AppContext2.getSettings();
            // The next heading change comes after ps.nextInt(200, 500) more time.
            nextFireTime = elapsed + ps.nextInt(200, 500);
            double barrel;
            // Values are in tenths of a degree. At drawY below 1400 the heading is drawn from
            // -170° to -10°, and otherwise from the full 0 to 360° range.
            if (drawY < 1400) barrel = ps.nextInt(-1700, -100); else barrel = ps.nextInt(3600);
            barrel /= 10;
            setSpeed(barrel * (Math.PI / 180), defaultScale);
        }

        if (speedX != 0 || pushX != 0) {
            int[] xs = stage.getMapMinMaxXs();
            int x = drawX;
            double sx = speedX;
            double px = pushX;
            // The bounds check uses the predicted next x including pushX. Only when that crosses a
            // map edge is the push cleared, and the sprite is clamped and reversed if its speed
            // alone crosses the edge.
            if (x + sx + px < xs[0] + width / 2 || xs[1] - width / 2 < x + sx + px) {
                setPushX(0);
                if (drawX + speedX < xs[0] + width / 2) {
                    setPosX(xs[0] + width / 2);
                    setSpeedX(-1 * speedX);
                } else if (xs[1] - width / 2 < drawX + speedX) {
                    setPosX(xs[1] - width / 2);
                    setSpeedX(-1 * speedX);
                }
            }
        }
        // When the top edge would be above -1400, the push is cleared, the vertical speed is
        // reversed and the top edge is placed exactly at -1400.
        if ((speedY != 0 || pushY != 0) && drawY - height / 2 < -1400) {
            setPushY(0);
            setSpeedY(-speedY);
            setPosY(height / 2 - 1400);
        }
    }//onUpdateStart
}
