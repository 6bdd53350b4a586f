/*
 * A tank-shaped sprite drawn from two polygons and two rectangles in colours tinted by pow. The
 * drawing is rotated to baseAngle, which setSpeed keeps equal to the heading. It drops keepAlive
 * after 100 frames.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class Tank extends AbstractMine {
    private Color2 paintBody;
    private Color2 paintShade;
    private Color2 paintWheel;
    private Color2 paintGun;

    public Tank(double x, double y, double vx, double vy, int pow, GameSprite hero) {
        super(x, y, vx, vy, 407, 1, pow, hero);
        keepAlive = true;
        height = 64;
        width = 64;
        hitHeight = 58;
        hitWidth = 58;
        paintBody = ItemCatalog.tintColor(Color2.mainColor, pow);
        paintShade = ItemCatalog.tintColor(Color2.shadeColor, pow);
        paintWheel = ItemCatalog.tintColor(new Color2(130, 67, 0), pow);
        paintGun = ItemCatalog.tintColor(new Color2(110, 40, 0), pow);
    }

    @Override
    public void setSpeed(double angle, double speed) {
        super.setSpeed(angle, speed);
        // Storing the heading here lets the drawing face the direction of travel after every speed
        // change.
        baseAngle = angle;
    }

    @Override
    protected void onUpdateStart() {
        if (100 < elapsed) {
            keepAlive = false;
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas canvas) {
        // The first row of each array holds x offsets and the second holds y offsets from the draw
        // point. The loops below shift them onto the draw point, and the rotation then turns the
        // whole shape.
        int[][] points = new int[][] { { -24, 0, 10, 30, 10, -24 }, { 3, 8, 6, 0, 3, 0 } };
        int[][] points2 = new int[][] { { -24, 10, 20, 0, -24 }, { 0, 3, 0, -4, -3 } };
        int x = 0;
        // When the tank is stationary, x is −40, so translate(40, 0) shifts the whole drawing 40
        // pixels forward along its heading.
        if (speedX == 0 && speedY == 0) {
            x = -40;
        }
        for (int i = 0; i < points[0].length; i++) {
            points[0][i] += lastDrawX;
            points[1][i] += lastDrawY;
        }
        for (int i = 0; i < points2[0].length; i++) {
            points2[0][i] += lastDrawX;
            points2[1][i] += lastDrawY;
        }
        canvas.save();
        canvas.rotate(baseAngle, lastDrawX, lastDrawY);
        canvas.translate(-x, 0);

        canvas.setColor(paintBody);
        canvas.fillPolygon(points);

        canvas.setColor(paintShade);
        canvas.fillPolygon(points2);

        canvas.setColor(paintWheel);
        // The wheel and gun rectangles use the same draw-point coordinates, so they rotate and
        // shift together with the body.
        canvas.fillRect(lastDrawX - 40, lastDrawY - 5, 20, 10);
        canvas.setColor(paintGun);
        canvas.fillRect(lastDrawX - 25, lastDrawY - 10, 10, 20);
        canvas.restore();
    }

}
