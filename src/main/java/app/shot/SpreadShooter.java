/*
 * A WheelTurret variant drawn as a tapered gradient streak behind a green-filtered bullet image,
 * with colors tinted by j. It hands the parent a null target and hits repeatedly only while age is
 * 10 or less. Its attack power comes from the spawning sprite's scale. Movement is left to the
 * parent's onUpdateStart, which runs after the repeat-hit check.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.GradientPaint;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SpreadShooter extends WheelTurret {
    private Bitmap2 bulletImage;

    public SpreadShooter(double x, double y, double angle, double speed, int j,
            GameSprite sprite, GameSprite target) {
        super(x, y, angle, speed, j, sprite, null);
        flags = 14;
        repeatHit = true;
        ignoreView = true;
        canRetarget = false;
        attackPower = NumberUtil.toInt(sprite.getScale() * 1.0);
        colorA = new Color2(255 / 2, 33, 73);
        colorA = ItemCatalog.tintColor(colorA, j);
        colorB = new Color2(40, 0, 30);
        colorB = ItemCatalog.tintColor(colorB, j);
        bulletImage = new Bitmap2("bullet16.png");
        bulletImage = SpriteUtil.applyFilter(bulletImage, new ColorMapFilter(0, 1, 0));
    }


    protected void onUpdateStart() {
        if (10 < age) {
            repeatHit = false;
        }
        super.onUpdateStart();
    }

    protected void onDrawDefault(DrawCanvas g) {
        // A triangle with its apex defaultScale·10 along the axis and a base height·2/5 wide,
        // shifted to the draw point. With defaultScale 4 the streak is 40 px long.
        int[][] allPoints = new int[][] {
                { 0, NumberUtil.toInt(defaultScale * 10), 0 },
                { -height / 5, 0, height / 5 }
        };
        int i;
        for (i = allPoints[0].length - 1; i >= 0; i--) {
            allPoints[0][i] += drawX;
            allPoints[1][i] += drawY;
        }
        g.save();
        // Rotating by baseAngle + π points the streak behind the direction of travel. The gradient
        // then fades colorA from the base to transparent at the tip.
        g.rotate(baseAngle + Math.PI, drawX, drawY);
        g.setPaint(new GradientPaint(drawX, drawY, drawX + (float) defaultScale * 10, drawY,
                new float[] { 0f, 1f },
                new Color2[] { colorA, Color2.withAlpha(colorA, 0) }));
        g.drawPolygon(allPoints);
        g.setPaint(null);
        g.restore();
        g.save();
        // The bullet image gets its own rotation by baseAngle so it faces forward.
        g.rotate(baseAngle, drawX, drawY);
        g.drawBitmap(bulletImage, drawX, drawY);
        g.restore();
    }
}
