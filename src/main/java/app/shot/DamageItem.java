/*
 * A spinning glass item thrown at the player. Its sprite is cell [0][2] of a sheet cut into 72 px
 * cells, scaled by 1.4, then filtered when flags is 0 or tinted by flags otherwise. setSpeed
 * records the speed in defaultScale; while that is zero, onUpdateStart does nothing, so an
 * unlaunched item neither spins nor aims. Kind 1 re-aims at the player at the stored speed once
 * elapsed passes 40, raising state each time until it reaches 3.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ClickListener;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class DamageItem extends AbstractMine {
    private double sway;
    private int kind;
    private Bitmap2 sprite;

    public DamageItem(double startX, double startY, double angle, double way, int kind, int flags, GameSprite parent) {
        super(startX, startY, angle, way, 434/*mineType*/, 1/*attackPower*/, flags, parent);
        // The spin starts at the launch angle.
        this.sway = angle;
        this.kind = kind;
        this.maxSpeed = 6 * 10;
        this.isGrazed = true;
        Bitmap2[][] pp = ImageManager.getInstance().splitImage("damage_item.png", 0, 0, 72, 72);
        Bitmap2 damageItem = pp[0][2].scale(1.4);
        sprite = damageItem;
        if (flags == 0) {
            sprite = SpriteUtil.filter(damageItem,
                    new ClickListener(2, 2, 1));
        } else {
            sprite = ItemCatalog.tintImage(damageItem, flags);
        }
        // The sprite is square, so its width sets both sides; the hit box is 4/5 of that.
        height = width = sprite.getWidth();
        hitWidth = hitHeight = width * 4 / 5;
        burstSoundName = "glass_crash";
        hitSoundName = "glass_crash";
        burstColor = Color2.CYAN;
    }

    @Override
    public void setSpeed(double f, double g) {
        // The speed is kept so a later re-aim reuses it and a zero speed pauses onUpdateStart.
        defaultScale = g;
        super.setSpeed(f, g);
    }

    /** A held item sits in its thrower's hand: it does not hit until it is let go. */
    public void setHeld(boolean held) {
        setDisabled(held);
    }

    public void moveTo(double x, double y) {
        setPosition(x, y);
    }

    public void setSpeedByAngle(double angle, double speed) {
        setSpeed(angle, speed);
    }

    @Override
    protected void onUpdateStart() {
        if (defaultScale == 0) {
            return;
        }
        // The spin follows horizontal travel: clockwise when moving right, the other way when
        // moving left, by a step that grows with difficulty.
        sway += (0 < speedX ? 1 : -1) * scaleByDifficulty(0.3);
        if (kind == 1 && state < 3) {
            if (40 < elapsed) {
                setSpeed(angleToPlayer(), defaultScale);
                game.playSound("ultrasonic");
                setState(state + 1);
            }
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas g) {
        g.save();
        g.rotate(sway, lastDrawX, lastDrawY);
        // The image is mirrored horizontally while moving left.
        g.drawImageFlip(sprite, lastDrawX, lastDrawY, false, 0.0 > speedX);
        g.restore();
    }
}
