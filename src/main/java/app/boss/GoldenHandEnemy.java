/*
 * Drives a golden hand mine that chases the player in repeated passes. In state 0 it speeds up
 * while turning its heading 3% of the remaining angle toward the player each update. Once it has
 * moved past the player horizontally, state 1 brakes it to a stop and state 0 starts again.
 * defaultScale holds the speed and anchorX the heading angle, and the state-0 hook resets both,
 * aiming at the player's current position.
 */
package app.boss;

import app.enemy.Game;
import app.enemy.MineEnemy;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

class GoldenHandEnemy extends MineEnemy {

    private double startX;
    private double startY;
    private Bitmap2 handImage;
    private double anchorX;

    public GoldenHandEnemy(double x, double y, int phase) {
        super(x, y, 114, 7, phase);
        stopped = true;
        attackPower = 2;
        // Any nonzero phase raises attackPower from 2 to 4.
        if (phase != 0) {
            attackPower = 4;
        }
        hitStep = 0;
        recoil = 0;
        handImage = new Bitmap2("golden_hand.png");
        width = handImage.getWidth();
        height = handImage.getHeight();
        // The hit box is 10 pixels smaller than the image in each dimension.
        hitWidth = width - 10;
        hitHeight = height - 10;
        setState(0);
        burstSoundName = "dosa";
    }

    @Override
    protected void draw(DrawCanvas g) {
    }

    @Override
    protected void onUpdateStart() {
        super.onUpdateStart();
        updateDirection(false);

        if (state == 0) {
            // Speed grows by 0.2 per update up to a cap of 30, which takes 150 updates from 0.
            // Braking in state 1 takes another 150.
            defaultScale += 0.2;
            if (30 < defaultScale) {
                defaultScale = 30;
            }
            GameSprite target = Game.getPlayer();
            double angle = angleToSprite(target);
            anchorX += (MathUtil.angleDiff(anchorX, angle) * 0.03);
            setSpeed(anchorX, defaultScale);
            // Passing means moving right while already to the right of the player, or moving left
            // while already to its left.
            if ((0 < speedX && target.getDrawX() < drawX)
                    || (speedX < 0 && drawX < target.getDrawX())) {
                setState(1);
            }
        } else if (state == 1) {
            defaultScale -= 0.2;
            setSpeed(anchorX, defaultScale);
            if (defaultScale <= 0) {
                setState(0);
            }
        }
    }

    @Override
    protected void onDrawDefault(DrawCanvas g) {
        g.drawBitmapMirrored(handImage, lastDrawX, lastDrawY, flipped, false);
    }

    @Override
    protected void onStateChangeHook(int state) {
        if (state == 0) {
            setSpeedXY(0, 0);
            GameSprite target = Game.getPlayer();
            startX = target.getDrawX();
            startY = target.getDrawY();
            anchorX = angleTo(startX, startY);
            defaultScale = 0;
        }
    }
}
