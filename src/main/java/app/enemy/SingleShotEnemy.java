/*
 * An enemy with eight life points that fires a single projectile at a fixed speed of 20 along its
 * aim angle. Difficulty sets its period: 450 ticks at difficulty 0, 200 at difficulty 2 and 320
 * otherwise. Its body is drawn rotated toward the aim about shape point 6, with an extra half turn
 * when it faces left.
 */
package app.enemy;

import app.shot.ElephantEnemy;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

public class SingleShotEnemy extends EnemyShooter {
  public SingleShotEnemy(double pX, double pY, int pMineKind) {
    this(pX, pY, pMineKind, 0);
  }

  public SingleShotEnemy(double pX, double pY, int pMineKind, int pDifficulty) {
    super(pX, pY, pMineKind, 31, pDifficulty);
    setMaxLife(8);
    life = maxLife;
    chargeReady = true;
    speed = 20;
    fireCycle = 320;
    switch (difficulty) {
      case 0:
        fireCycle = 450;
        break;
      case 2:
        fireCycle = 200;
        break;
    }
    scaleArray[1] = 5;
    scaleArray[11] = 5;
  }

  @Override
  protected void drawCircle(DrawCanvas g, int[] xP, int[] yP, double scale2) {
    // save and restore bracket the rotation so that drawing done after this method is not rotated.
    g.save();
    double angle = aimAngle;
    if (!facingRight) angle = angle + Math.PI;
    g.rotateAt(angle, xP[6], yP[6]);
    super.drawCircle(g, xP, yP, scale2);
    g.restore();
  }

  @Override
  protected void fireShot() {
    double t = wrapMod(elapsed, fireCycle);
    // It fires near tick fireCycle - 10 of each cycle, and only within 1000 units beyond the
    // screen edges.
    if (MathUtil.isNear(t, fireCycle - 10)) {
      double leftEdge = Sound.getScreenLeftX();
      double rightEdge = Sound.getScreenRightX();
      if ((leftEdge - 1000 < drawX) && (drawX < rightEdge + 1000)) {
        addChild(new ElephantEnemy(calcLeftTipX(), calcRightTipX(), aimAngle, speed, rank, this));
        Sound.queueSoundRemoval("heavy_shot");
      }
    }
    if (t < fireCycle - 10) {
      setShape(shotFrames[1]);
    } else {
      int frameIndex = NumberUtil.toInt(t) % 10;
      // For the last ten ticks, the integer part of t modulo 10 selects the shot frame; before
      // that, frame 1 is held.
      moveAlongPath(shotFrames, frameIndex, 10);
    }
  }
}
