/*
 * Fish enemy that fires a burst of three WolfShot shots, 12 frames apart, toward aimAngle5 with a
 * random spread. Each shot starts 60 units from the fish along that angle, measured from drawX and
 * anchorY. The class builds on MagicShooter and overrides the body drawing, the anchor point and
 * the firing step.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;

public class BurstFish extends MagicShooter {
  private int[][] pattern = new int[][]{
      {4, -9, -5, -6, 0, 2, 3, 12, 14, 6, -5},
      {18, 13, -13, -5, 14, 1, -2, -3, -13, 13, 17}
  };

  public BurstFish(double x, double y) {
    this(x, y, 0);
  }

  public BurstFish(double x, double y, int angleRand) {
    super(x, y, angleRand);
    flags = 49;
    resetAnchor();
    setScale2(3.0);
    initSpeedTable();
    hitRadius = 8.0f;
    setShape(pattern);
  }

  @Override
  protected void drawBody(DrawCanvas g) {
    drawBase(g);
    drawSprite(g);
  }

  @Override
  protected void resetAnchor() {
    // The anchor sits a quarter of the height above drawY, and fireAtPlayer takes it as the
    // vertical origin of each shot.
    anchorY = drawY - height / 4;
  }

  @Override
  protected void fireAtPlayer() {
    // Fires when elapsed is near shootDelay, shootDelay - 12 or shootDelay - 24, so a shootDelay
    // of 100 gives shots at about 76, 88 and 100.
    if (MathUtil.isNear(elapsed, shootDelay)
        || MathUtil.isNear(elapsed, shootDelay - 12)
        || MathUtil.isNear(elapsed, shootDelay - 24)) {
      double x = drawX + MathUtil.cos(aimAngle5) * 60.0;
      double y = anchorY + MathUtil.sin(aimAngle5) * 60.0;
      // The random offset is in degrees and is multiplied by pi/180 to get radians before it is
      // added to aimAngle5.
      double angle =
          aimAngle5 + AppContext2.getSettings().randomOffset(20) * 0.017453292519943295;
      addChild(new WolfShot(x, y, angle, shotSpeed, rank, this));
      stage.queueSoundRemoval("light_enemy_fish");
    }
  }
}
