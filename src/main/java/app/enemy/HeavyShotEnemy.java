/*
 * An enemy with four life points that periodically fires a bomb bullet along its aim angle. The
 * bullet's speed comes from a line through the enemy's height, evaluated at the height of the
 * player's aim target. Difficulty sets the firing period: 520 ticks at difficulty 0, 180 at
 * difficulty 2 and 290 otherwise. Each fireShot call folds elapsed time into that period and fires
 * once near the last ten ticks. During those ten ticks it plays a ten-frame shot animation.
 */
package app.enemy;

import app.shot.BombBullet;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

public class HeavyShotEnemy extends EnemyShooter {
  private double speedScale;
  private double speedOffset;

  public HeavyShotEnemy(double pX, double pY, int pMineKind) {
    this(pX, pY, pMineKind, 0);
  }

  public HeavyShotEnemy(double pX, double pY, int pMineKind, int pDifficulty) {
    super(pX, pY, pMineKind, 22, pDifficulty);
    setMaxLife(4);
    life = maxLife;
    fireCycle = 290;
    switch (difficulty) {
      case 0:
        fireCycle = 520;
        break;
      case 2:
        fireCycle = 180;
        break;
    }
  }

  // shot speed is a linear function of the target's vertical position
  private void updateSpeed() {
    // The line runs through (drawY, 12) and (-1400, 12 + distance * 14 / 1100). For drawY 0, endY
    // is about 29.8, the slope is about -0.0127 and the offset is 12, so a target at -700 gives a
    // speed of about 20.9. Mirroring swaps the endpoints but keeps the distance, so the slope
    // changes sign.
    double startX = drawY;
    double endX = -1400;
    double distance = startX - endX;
    if (mirrored) {
      startX = endX;
      endX = drawY;
    }
    double startY = 12;
    double endY = distance * 14 / 1100 + startY;
    speedScale = (endY - startY) / (endX - startX);
    speedOffset = endY - endX * speedScale;
    speed = player.getAimTarget().getDrawY() * speedScale + speedOffset;
    // For kind 1, speed is divided by cos(aimAngle + pi/2) and capped at 34. This applies only
    // when that cosine is positive (an aim into the upper half-plane).
    if (kind == 1) {
      double angle = aimAngle + Math.PI / 2;
      if (0 < MathUtil.cos(angle)) {
        double r = speed / MathUtil.cos(angle);
        if (34 < r) r = 34;
        speed = r;
      }
    }
  }

  @Override
  protected void fireShot() {
    // t is the position in the current cycle; with the default period of 290, the shot fires when
    // t is near 280.
    double t = wrapMod(elapsed, fireCycle);
    if (MathUtil.isNear(t, fireCycle - 10)) {
      double leftEdge = Sound.getScreenLeftX();
      double rightEdge = Sound.getScreenRightX();
      // Bullets only spawn while drawX is within 1000 units beyond either screen edge.
      if ((leftEdge - 1000 < drawX) && (drawX < rightEdge + 1000)) {
        updateSpeed();
        addChild(new BombBullet(calcLeftTipX(), calcRightTipX(), aimAngle, speed, NumberUtil.toInt(scale * 5), rank, this));
        Sound.queueSoundRemoval("heavy_shot");
      }
    }
    if (t < fireCycle - 10) {
      setShape(shotFrames[1]);
    } else {
      // The integer part of t, modulo 10, picks one of the ten shot frames for the final stretch
      // of the cycle.
      int frameIndex = NumberUtil.toInt(t) % 10;
      moveAlongPath(shotFrames, frameIndex, 10);
    }
  }

}
