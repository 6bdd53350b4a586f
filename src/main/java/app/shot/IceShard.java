/*
 * An ice shard image with two scripted movement modes. In mode 1 it keeps its starting velocity
 * until about frame 30, stops, and near frame 60 is relaunched at the player at double speed. In
 * mode 2 it circles the player's aim target on a shrinking radius and dies when the radius reaches
 * zero. Any other mode leaves the movement from the superclass untouched.
 */
package app.shot;

import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class IceShard extends AbstractMine {
    private int mode;
    private Bitmap2 image;
    private Player mine;
    private double remaining;
    private double angle;
    public IceShard(double posX, double posY, double dx, double dy, int mode, double speed, int pow, GameSprite hero) {
        super(posX, posY, dx, dy, 416, 1, pow, hero);
        this.mode = mode;
        stopped = true;
        autoTarget = false;
        isDead = true;
        image = new Bitmap2("ice.png");
        // When pow is 0 the image goes through a colour-map filter. When pow is 64 the image is
        // used as is. Any other pow tints the image.
        if (pow == 0) {
            image = SpriteUtil.applyFilter(image, new ColorMapFilter(2, 2, 2));
        } else if (pow != 64) {
            image = ItemCatalog.tintImage(image, pow);
        }
        // The speed argument scales the image, not the motion. For example, 0.5 halves both sides,
        // and the size and hit box follow from the result.
        image.resize(NumberUtil.toInt(image.getWidth() * speed),
                NumberUtil.toInt(image.getHeight() * speed));
        width = image.getWidth();
        height = image.getHeight();
        hitWidth = hitHeight = height - 20;
        effectType = 6;
        burstSoundName = null;
        
        if (mode == 2) {
            // orbit around the player's aim target, closing in over time
            mine = (Player)game.getMine(); 
            GameSprite target = mine.getAimTarget();
            // Mode 2 records the starting distance and bearing from the aim target, and the shard
            // is then placed by hand each update instead of moving by speed.
            remaining = MathUtil.distance(posX, posY, target.getDrawX(), target.getDrawY());
            angle = target.angleToSprite(this);
            setSpeedXY(0, 0);
        }
    }
    
    @Override
    protected void onUpdateStart() {
        if (mode == 1) {
            if (MathUtil.isNear(elapsed, 30)) {
                setSpeedXY(0, 0);
            } else if (MathUtil.isNear(elapsed, 60)) {
                // The relaunch adds a small random whole-degree offset from randomInt(5),
                // converted to radians, to the bearing of the player.
                double a = angleToPlayer() + AppContext2.getSettings().randomInt(5) * (Math.PI / 180);
                setSpeed(a, defaultScale * 2);
            }
        } else if (mode == 2) {
            // The radius shrinks by defaultScale each update. Starting 200 away at a defaultScale
            // of 4, the shard dies after 50 updates.
            remaining -= defaultScale;
            if (remaining <= 0) {
                die();
            } else {
                // The bearing drifts by up to 0.08 radians per update, with the direction of drift
                // following a slow cosine of elapsed time.
                angle += MathUtil.cos(elapsed * 0.01) * 0.08;
                GameSprite target = mine.getAimTarget();
                setPosition(target.getDrawX() + remaining * MathUtil.cos(angle)
                , target.getDrawY() + remaining * MathUtil.sin(angle));
            }
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas canvas) {
        canvas.drawImage(image, lastDrawX, lastDrawY);
    }

}
