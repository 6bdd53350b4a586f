/*
 * Fish that bobs 80 units above and below its starting y. Every 370 frames it fires a fan of three
 * CaneWhip shots: one aimed at the player and two at 30 degrees to either side. shotType sets the
 * speed (17 or 22) and is passed on to each CaneWhip.
 */
package app.enemy;

import app.shot.CaneWhip;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.MathUtil;

public class UltrasonicFish extends MineEnemy {
  private double baseAngle;
  private int shotType;
  private int[][] framePattern = new int[][]{
      {4, -9, -5, -7, 0, 1, 0, -2, -5, 6, -5},
      {8, 3, -7, 0, 4, -8, -12, 0, -7, 3, 7}
  };
  private int[][] idlePattern = new int[][]{
      {-11, -8, 18, 9, -2, 0, -1, -10, -18, 1, 11},
      {20, 13, -5, 1, 10, 2, 0, 5, 4, 17, 20}
  };

  public UltrasonicFish(double x, double y, int shotType) {
    this(x, y, shotType, 0);
  }

  public UltrasonicFish(double x, double y, int shotType, int ext) {
    super(x, y, 43, 5, ext);
    this.baseAngle = y;
    this.shotType = shotType;
    setScale2(3.0);
    initSpeedTable();
    hitWidth = hitWidth * 3 / 2;
    hitHeight = hitHeight * 3 / 4;
    grazed = true;
    elapsed = AppContext2.getSettings().randomBelow(100);
    shotSpeed = (shotType == 0) ? 17 : 22;
    period = 370;
    recoil = 0.0;
    initSpeedTable();
    hitRadius = 8.0f;
    setShape(framePattern);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Replaces the framePattern shape set in the constructor with idlePattern.
    setShape(idlePattern);
  }

  @Override
  protected void onUpdateStart() {
    updateDirection(false);
    // The phase advances by 0.02 per frame of elapsed (scaled by divideByMode), so at that rate
    // one full bob takes about 314 frames (2 pi / 0.02).
    double angle = baseAngle + MathUtil.sin(elapsed * divideByMode(0.02)) * 80.0;
    setPosY(angle);

    // Fires on the last frame of each 370-frame cycle, when elapsed mod 370 equals 369.
    if (wrapMod(elapsed, period) == (period - 1)) {
      double shotAngle = angleToPlayer();
      addChild(new CaneWhip(drawX, drawY, shotAngle, shotSpeed, shotType, rank, this));
      addChild(
          new CaneWhip(drawX, drawY, shotAngle + Math.PI / 6.0, shotSpeed, shotType, rank,
              this));
      addChild(
          new CaneWhip(drawX, drawY, shotAngle - Math.PI / 6.0, shotSpeed, shotType, rank,
              this));
      stage.queueSoundRemoval("ultrasonic");
    }
  }

}
