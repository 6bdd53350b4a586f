/*
 * A spinning tissue cannon projectile that may be aimed, in which case it hits harder and shows a
 * see-through bullet overlay. rollAim decides this with a roll from 0 to 99: the constructor rolls
 * at 25%, and markFired rolls again at 90% after resetting life and firing state. rollAim also
 * sets angle1 and the speed, and update then applies swing and the overlay's pulse.
 */
package app.shot;

import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * ティッシュ砲の弾。
 */
public class TissueCannonShot extends EnemyBase {

    private Bitmap2 bulletImage;
    private int bulletImageX;
    private int bulletImageY;
    private double baseAngle2;
    private double swing;
    private boolean aimed;
    private boolean fastShot;
    /** 狙い撃ちになる確率(%) */
    private int aimChance;

    public TissueCannonShot(double x, double y, double angle, double speed,
    int type, GameSprite from) {
        super(x, y, angle, speed, 115, from instanceof Player ? 3 : 2, type, from);
        baseAngle2 = angle;
        Bitmap2 image = new Bitmap2("bullet_tissue_cannon.png");
        image = image.scaled(2.0);
        sprite = image;
        resizeTo(sprite.getWidth(), sprite.getHeight());

        hitWidth = NumberUtil.toInt(width * 9 / 10);
        hitHeight = NumberUtil.toInt(height * 9 / 10);

        bulletImage = new Bitmap2("bullet16.png");
        //弾画像を砲の高さに合わせて拡大
        double rate = (double)sprite.getHeight() / (double)bulletImage.getHeight();
        // The overlay is scaled by the ratio of heights, so a sprite 64 high with a 16 by 16
        // bullet gives a 64 by 64 overlay.
        bulletImageX = NumberUtil.toInt(rate * bulletImage.getWidth());
        bulletImageY = NumberUtil.toInt(rate * bulletImage.getHeight());
        
        bulletImage.resize(bulletImageX, bulletImageY);
        bulletImage.setAlpha(180);

        aimChance = 25;
        rollAim();

        effectType = 6;
        hitSound = null;
        burstSoundName = null;
    }

    private void rollAim() {
        aimed = false;
        fastShot = false;
        PrefStore store = AppContext2.getSettings();
        int dice = store.nextInt(100);
        if (dice < aimChance) {
            aimed = true;
            // Aimed power is 8 against a Player target and 4 otherwise, then scaled by the
            // target's scale and kept at 1 or more; target may still be null when the constructor
            // rolls.
            attackPower = target != null && target instanceof Player ? 8 : 4;
            //ターゲットの大きさで補正する
            if (target != null) {
                attackPower = NumberUtil.toInt(attackPower * target.getScale());
                if (attackPower < 1) {
                    attackPower = 1;
                }
            }
        }
        //狙った弾の一部は角度をぶらさない
        if (aimed && dice < NumberUtil.toInt(aimChance / 2)) {
            // With aimChance 90, rolls 0 to 44 fly straight and fast, 45 to 89 are aimed with
            // spread, and 90 to 99 are unaimed with spread; with aimChance 25 the cut points are
            // 12 and 25.
            angle1 = baseAngle2;
            fastShot = true;
        } else {
            // The spread is a signed random value from nextSignedInt(40), treated as degrees and
            // converted to radians.
            angle1 = baseAngle2 + store.nextSignedInt(40) * (Math.PI / 180.0);
        }
        setSpeed(angle1, defaultScale);
    }

    public boolean isAimed() {
        return aimed;
    }

    public boolean isFastShot() {
        return fastShot;
    }

    /** 発射時に再度 狙う確率を決め直す。 */
    @Override
    public void markFired() {
        super.markFired();
        isInvincible = false;
        setLife(10000);
        setFiring(true);
        aimChance = 90;
        rollAim();
    }

    @Override
    protected void update() {
        super.update();
        speedY += scaleByDifficulty(swing);
        Bitmap2 image = bulletImage;
        int height;
        // The overlay height drops by 10 px on every other pair of counts, so it pulses.
        if (wrapMod(elapsed, 4) < 2) {
            height = bulletImageY;
        } else {
            height = bulletImageY - 10;
        }
        image.resize(bulletImageX, height);
    }

    @Override
    protected void draw(DrawCanvas g) {
        boolean plusRot = true;
        // Shots heading into the right half-plane spin one way and all others spin the other way;
        // aimed shots spin twice as fast.
        if (angle1 < -Math.PI / 2.0 || Math.PI / 2.0 < angle1) {
            plusRot = false;
        }
        g.save();
        g.rotate(elapsed * (plusRot ? -1 : 1) * (aimed ? 0.4 : 0.2), lastDrawX, lastDrawY);
        g.drawImageCenter(sprite, lastDrawX, lastDrawY);
        g.restore();
        if (aimed) {
            g.save();
            g.rotate(angle1, lastDrawX, lastDrawY);
            // The overlay is turned to the heading and shifted so that its front edge lines up
            // with the sprite's front edge.
            g.drawImageCenter(bulletImage, lastDrawX + sprite.getWidth() / 2 - bulletImage.getWidth() / 2, lastDrawY);
            g.restore();
        }
    }
}
