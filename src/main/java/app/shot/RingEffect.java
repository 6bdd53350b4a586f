/*
 * Ring that coasts along baseAngle while its speed decays, then stops, locks onto the player's
 * mine and waits for that target to come within reach. Its drawn radius pulses by shrinking each
 * update and snapping back. It dies when the target is gone, when a close target is passive or
 * animating, or once elapsed passes 200.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.mine.board.Player;
import app.stage.ItemCatalog;

public class RingEffect extends AbstractMine
{

    /**
     * The ring is 60x60 with a 50x50 hit box and a starting radius of 40. The gradient runs from
     * black at the centre to the colour tinted by colorKey at the rim.
     */
    public RingEffect(double x, double y, double scaleX, double scaleY, int colorKey, GameSprite owner)
    {
        super(x, y, scaleX, scaleY, 417, 1, colorKey, owner);
        this.height = 60;
        this.width = 60;
        hitWidth = (hitHeight = 60 - 10);
        effectType = 6;
        maxRange = 24;
        turnRate = 0.03;

        radius = 60 * 2 / 3;
        alphaStops = new float[] { 0, 1f };
        Color2 lightColor = Color2.transparent.derive();
        lightColor = ItemCatalog.tintColor(lightColor, colorKey);
        ringColors = new Color2[] {Color2.black, lightColor};
        burstSoundName = null;
    }

    @Override
    protected void onUpdateStart()
    {
        radius -= scaleByDifficulty(1.0);
        // Below 30 (half the width of 60) the radius snaps back to 40, so the ring pulses.
        if (this.radius < this.width / 2) {
            this.radius = (this.width * 2 / 3);
        }
        if (state == 0)
        {
            defaultScale -= 0.6;
            if (defaultScale <= 0)
            {
                defaultScale = 0;
                // 停止

                setSpeedXY(0, 0);
                Player myMine = game.getMyMine();
                setTarget(myMine);
                baseAngle = angleToSprite(myMine.getAimTarget());
                setState(1);
            }
            else
            {
                setSpeed(baseAngle, defaultScale);
            }
        }
        else if (state == 1)
        {
            // In state 1, defaultScale grows by 0.4 up to maxRange and serves as the reach of the
            // proximity test. For example, 23.8 becomes 24.2 and is clamped to 24; at or above
            // maxRange, the add is skipped.
            if ((defaultScale < maxRange) && (maxRange < (defaultScale += 0.4))) {
                defaultScale = maxRange;
            }
            if ((this.target == null) || (this.target.getLife() == 0))
            {
                die();
            }
            else if (distanceSq(this.target) < this.defaultScale * this.defaultScale)
            {
                if ((this.target.getPassive()) || (this.target.isAnimating())) {
                    die();
                }
            }
        }
        if (200 < this.elapsed) {
            die();
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas g)
    {
        int r = NumberUtil.toInt(radius);
        RadialGradient gradient = new RadialGradient(lastDrawX, lastDrawY, r, alphaStops, ringColors);
        g.setShader(gradient);
        g.drawOval(lastDrawX - r, lastDrawY - r, r * 2, r * 2);
        g.setShader(null);
    }
    private double radius;
    private Color2[] ringColors;
    private float[] alphaStops;
    private double maxRange;

}
