/*
 * A tinted, double-size bullet that slithers sideways. Its position is recomputed from the spawn
 * point each frame rather than integrated from speed. Forward distance is age times defaultScale.
 * A sideways offset of up to 90 swings sinusoidally, and a static counter alternates the side of
 * the first swing between consecutive bullets.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SnakeBullet extends AbstractMine {
    private double originX;
    private double originY;
    private int direction;
    private Bitmap2 image;
    private boolean hitSound, deflectable;
    private static int spawnCount = 0;

    public SnakeBullet(double x, double y, double ang, double speed,
            int colorNo, GameSprite sprite) {
        super(x, y, ang, speed, 402, 2, colorNo, sprite);
        hitSound = true;
        hitInterval = 100;
        repeatHit = true;
        deflectable = false;
        originX = x;
        originY = y;
        // alternate the wave side for each new bullet
        direction = spawnCount++ % 2 != 0 ? -1 : 1;
        image = new Bitmap2("snake_bullet.png");
        image = ItemCatalog.tintImage(image, colorNo);
        image.resize(image.width() * 2, image.height() * 2);
        width = image.width();
        height = image.height();
        hitHeight = height;
        hitWidth = height;
    }

    protected void onUpdateStart() {
        double t = age;
        double d0 = t * defaultScale;
        // At 14 degrees per frame a full swing takes about 25.7 frames. The offset is applied
        // along (sin, -cos) of baseAngle, so at angle 0 it moves the bullet along -y.
        double offset = direction * 90 * MathUtil.sin(t * 14 * (Math.PI / 180));
        double xOff = d0 * MathUtil.cos(baseAngle) + offset * MathUtil.sin(baseAngle);
        double yOff = d0 * MathUtil.sin(baseAngle) - offset * MathUtil.cos(baseAngle);
        setPosition(
                originX + NumberUtil.toInt(xOff),
                originY + NumberUtil.toInt(yOff));
    }

    protected void onDrawDefault(DrawCanvas g) {
        drawScaled(g, image, baseAngle);
    }
}
