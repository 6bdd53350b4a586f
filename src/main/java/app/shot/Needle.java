/*
 * A single needle that rides at a fixed offset from its parent through moveWithParent. Once
 * fireDelay frames have elapsed, it flies along its angle at defaultScale. It loses keepAlive
 * after 200 frames. It is drawn rotated to its angle, with a white flash during its first two
 * ticks of age.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

class Needle extends AbstractMine {
    private double offsetX;
    private double offsetY;
    private double angle;
    private int fireDelay;
    private Bitmap2 sprite;

    public Needle(double x, double y, double vx, double vy, double a, double speed, int pow, GameSprite hero) {
        // The needle starts at the parent point plus the offset (vx, vy), and its own velocity is
        // zero until it fires.
        super(x + vx, y + vy, 0, 0, 122, 1, pow, hero);
        offsetX = vx;
        offsetY = vy;
        maxSpeed = 100;
        angle = a;
        effectType = 0x06;
        fireDelay = 50;
        defaultScale = speed;
        sprite = new Bitmap2("bullet_hedgehog_needle.png");
        int l = sprite.getWidth();
        height = l;
        width = l;
        hitHeight = l;
        hitWidth = l;
        burstSoundName = "needle";
    }

    public void moveWithParent(double x, double y) {
        setPosition(x + offsetX, y + offsetY);
    }

    public void setFireDelay(int d) {
        fireDelay = d;
    }

    @Override
    protected void onUpdateStart() {
        // Until the delay passes, the needle only moves when its parent repositions it. After
        // that, the speed is reapplied on every update.
        if (fireDelay <= elapsed) {
            setSpeed(angle, defaultScale);
        }
        if (200 < elapsed) {
            keepAlive = false;
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas canvas) {
        canvas.save();
        canvas.rotate(angle, lastDrawX, lastDrawY);
        canvas.drawBitmap(sprite, lastDrawX, lastDrawY - 2);
        canvas.restore();
        // A 30-pixel white muzzle flash is shown while age is below 2.
        if (age < 2) {
            canvas.setColor(Color2.white);
            canvas.fillOval(lastDrawX - 15, lastDrawY - 15, 30, 30);
        }
    }

}
