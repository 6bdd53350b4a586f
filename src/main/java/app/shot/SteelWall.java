/*
 * Fires a glass-like steel wall that speeds up along its heading, takes fixed damage per hit, and
 * kills special shots that strike it. Every hit counts as power 1 against a life of 3, or 5 once
 * markFired runs. update raises the speed by 2 per update, up to 60. On stage 3 a grey outline is
 * drawn around the rotated image.
 */
package app.shot;

import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SteelWall extends EnemyBase
{
    // マスク表示するステージ
    private boolean useMask;

    private Color2 glassColor;

    public SteelWall(double px, double py, double vx, double vy, int color, GameSprite life)
    {
        super(px, py, vx, vy, 112, 5, color, life);
        canRetarget = false;
        canHit = true;
        if (((StageScene) AppContext2.getGameHost()).getStageInfo().getNumber() == 3)
        {
            // The outline mask is decided once, from the stage number at creation.
            useMask = true;
        }
        setMaxLife(3);
        this.life = maxLife;
        effectType = 6;
        animCycle = 1;
        sprite = new Bitmap2("steel_wall.png");
        this.width = sprite.getWidth();
        height = sprite.getHeight();
        hitWidth = hitHeight = height - 40;
        burstSoundName = "glass_crash";
        glassColor = new Color2(160, 160, 160);

    }

    @Override
    protected int computeDamage(int pow, GameSprite ms)
    {
        // Passing 1 ignores pow, so three hits break an unfired wall whatever strikes it.
        return super.computeDamage(1, ms);
    }

    @Override
    public void markFired()
    {
        super.markFired();
        setLife(5);
        // A fired wall gets 5 hits and has force hit switched on.
        setForceHit(true);

    }

    @Override
    public void takeDamage(int power, GameSprite ms)
    {
        super.takeDamage(power, ms);
        if (ms.hasBit8000())
        {
            // After damage is applied, a striking sprite that has bit 8000 dies as well.
            ms.die();
        }
    }

    @Override
    protected void update()
    {
        defaultScale += 2;
        // Capping at 60 gives a wall starting at 0 full speed after 30 updates.
        if (60 < defaultScale) defaultScale = 60;
        setSpeed(baseAngle, defaultScale);
    }

    @Override
    protected void onDrawDefault(DrawCanvas g)
    {
        g.save();
        g.rotate(baseAngle, lastDrawX, lastDrawY);
        g.drawImage(sprite, lastDrawX, lastDrawY);
        if (useMask)
        {
            g.setColor(glassColor);
            g.beginStroke();
            g.setStrokeWidth(4);
            g.strokeRect(lastDrawX - (width / 2), lastDrawY - (height / 2), width, height);
            g.endStroke();
        }

        g.restore();
    }
}
