/*
 * Enemy shot drawn as a filled circle with a text label, whose speed along baseAngle changes by
 * growth each tick. With burstOnEnd set, it turns into a BombBullet once that speed falls to zero
 * or below.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class TextFloater extends EnemyBase {
    private double growth;
    private String text;
    private boolean burstOnEnd;
    private Color2 fillColor;
    private Color2 strokeColor;
    private Font textPaint;

    public TextFloater(double x, double y, double angle, double speed, int enemyType, GameSprite owner, String text) {
        // Life 430 and power 1. Auto-targeting is off, and the body is 120 pixels with a 100-pixel
        // hit size.
        super(x, y, angle, speed, 430, 1, enemyType, owner);
        this.text = text;
        this.autoTarget = false;
        this.height = 120;
        this.width = 120;
        this.hitHeight = 100;
        this.hitWidth = 100;
        this.fillColor = new Color2(230, 110, 210);
        this.strokeColor = new Color2(160, 250, 140);
        this.textPaint = new Font(Font.DEFAULT, 100);
    }

    public void setBurstOnEnd(boolean burst) {
        this.burstOnEnd = burst;
    }

    public void setGrowth(double growth) {
        this.growth = growth;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    protected int targetPriority() {
        return 1000;
    }

    @Override
    protected void update() {
        // super.update() is not called, and with growth 0 nothing changes here. Speed 5 with
        // growth -0.5 reaches zero after 10 ticks.
        if (this.growth != 0.0d) {
            this.defaultScale += this.growth;
            setSpeed(this.baseAngle, this.defaultScale);
            if (this.burstOnEnd && this.defaultScale <= 0.0d) {
                // The owner must be a SpriteContainer or the cast fails. The bomb is added to it,
                // upgraded on difficulty 2 and started in state 1, then the burst sound plays and
                // this shot is removed.
                SpriteContainer container = (SpriteContainer) this.owner;
                BombBullet burst = new BombBullet(this.drawX, this.drawY, 0.0d, 0.0d, 4, this.enemyType, container);
                if (this.difficulty == 2) {
                    burst.upgrade(true);
                }
                burst.setState(1);
                container.addChild(burst);
                this.game.playSound("burst");
                destroy();
            }
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas g) {
        g.setColor(this.fillColor);
        g.fillOval(this.lastDrawX - (this.width / 2), this.lastDrawY - (this.height / 2), this.width, this.height);
        g.setColor(this.strokeColor);
        g.setFont(this.textPaint);
        // The text is drawn in the stroke colour at the circle's centre point.
        g.drawString(this.text, this.lastDrawX, this.lastDrawY);
    }
}
