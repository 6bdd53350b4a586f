/*
 * A tinted wind projectile that ramps its speed up to a cap and either flies straight or closes in
 * on the player's aim target. The constructor reverses the given angle and records the current
 * distance to the aim target. In mode 0, onUpdateStart moves the cyclone along baseAngle. In mode
 * 1, it shrinks that stored distance and calls homeToward to approach the point lying that far
 * from the target along baseAngle. It dies once the distance drops below minus the current speed.
 */
package app.shot;

import app.mine.board.Player;
import app.enemy.Sound;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.stage.ItemCatalog;

public class Cyclone extends AbstractMine {
    private int mode;
    private double playerDistance;
    private Player player;
    private Bitmap2 image;
    private double maxSpeed2;

    public Cyclone(double x, double y, double ang, double speed, int _mode,
            int colorNo, GameSprite sprite) {
        super(x, y, ang + Math.PI, 1, 418, 1, colorNo, sprite);
        mode = _mode;
        maxSpeed2 = speed;
        image = ItemCatalog.tintImage(new Bitmap2("cyclone.png"), colorNo);
        width = image.width();
        height = image.height();
        hitWidth = width - 10;
        hitHeight = height - 10;
        player = Sound.getMyMine();
        GameSprite p = player.getAimTarget();
        playerDistance = MathUtil.distance(x, y, p.getDrawX(), p.getDrawY());
        effectType = 6;
        burstSoundName = "wind";
    }

    private void homeToward(GameSprite s) {
        double tx = s.getPosX() + playerDistance * MathUtil.cos(baseAngle);
        double ty = s.getPosY() + playerDistance * MathUtil.sin(baseAngle);
        double nearDist = scaleByDifficulty(defaultScale);
        double d = distanceSqTo(tx, ty);
        // When the squared distance is under 1000 times the squared step, the cyclone snaps onto
        // the point and stops. Otherwise it steers there at that step and adds back the
        // defaultScale subtracted this frame, so the radius only shrinks while it keeps up.
        if (d < 1000 * nearDist * nearDist) {
            setPosition(tx, ty);
            setSpeedXY(0, 0);
        } else {
            double angleTo = super.angleTo(tx, ty);
            setSpeed(angleTo, nearDist);
            playerDistance += defaultScale;
        }
    }

    protected void onUpdateStart() {
        defaultScale += 0.2;
        // Speed rises 0.2 per frame until it reaches maxSpeed2, then stays there.
        if (maxSpeed2 < defaultScale) {
            defaultScale = maxSpeed2;
        }
        if (mode == 0) {
            setSpeed(baseAngle, defaultScale);
        } else if (mode == 1) {
            playerDistance -= defaultScale;
            if (playerDistance < -defaultScale) {
                die();
                return;
            }
            GameSprite s = player.getAimTarget();
            homeToward(s);
        }
    }

    protected void onDrawDefault(DrawCanvas g) {
        g.drawBitmap(image, drawX, drawY);
    }
}
