/*
 * Enemy that walks back and forth, reversing every range frames, and hops at the midpoint of each
 * leg. When mode8 is 1, it fires a sweeping stream of WolfShot shots on every other hop. All
 * behaviour is in onUpdateStart. The swim frames run through moveAlongPathWrap, faster while
 * airborne.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

public class PatternShooter extends MineEnemy {
  private int shotCount;
  private double lastShotX;
  private int frameTimer;
  private int range;
  private int mode8;
  private double homeY;
  private int[][][] framePattern = new int[][][]{
      {{11, 4, -26, -21, 5, -11, -10, -3, 5, 9, 16},
          {0, 11, -16, -9, 4, -1, -6, -6, -14, 12, 4}},
      {{13, 5, -13, -13, 7, -11, -8, -9, -8, 9, 16},
          {-3, 7, 15, 4, -1, -5, -9, 5, 16, 8, -2}},
      {{12, 4, -30, -21, 4, -11, -9, 0, 9, 8, 16},
          {-2, 9, -1, -4, 0, -3, -8, -4, -1, 11, 1}
      }
  };

  public PatternShooter(double x, double y, int mode8) {
    this(x, y, mode8, 0);
  }

  public PatternShooter(double x, double y, int mode8, int ext) {
    super(x, y, 44, 2, ext);
    homeY = y;
    this.mode8 = mode8;
    setScale2(4);
    height /= 2;
    stopped = true;
    grazed = true;
    PrefStore settings = AppContext2.getSettings();
    // Each leg lasts 80 to 119 frames. Random starts for elapsed and frameTimer keep several of
    // these enemies out of step.
    range = settings.randomBelow(40) + 80;
    elapsed = settings.randomBelow(range);
    frameTimer = settings.randomBelow(100);

    attackPower = 5;
    initSpeedTable();
    defaultScale = 3.0;
    shotSpeed = 22.0;
    recoil = 0.0;
    hitRadius = 8.0f;
    setSpeedX(((settings.randomBelow(2) == 0) ? 1 : -1) * defaultScale);
  }

  @Override
  protected void onUpdateStart() {
    super.onUpdateStart();
    //一定時間経ったら反転させる
    if (range < elapsed) {
      setSpeedX(-speedX);
      setState((state == 0) ? 1 : 0);
    }

    if ((speedY == 0.0) && (recoil == 0.0)) {
      //往復の中間点でジャンプする
      if (MathUtil.isNear(elapsed, NumberUtil.toInt(range / 2))) {
        setSpeedY(16);
        // A non-zero recoil marks the enemy as airborne, which skips the hop check until the
        // landing branch clears recoil.
        recoil = -0.5;
        lastShotX = elapsed;
        // Counts hops; only odd-numbered hops fire in mode 1.
        shotCount++;
      }
    } else {
      //speedYが-2より小さくなったら元の高さで止める
      if (speedY < -2.0) {
        recoil = 0.0;
        if (drawY < homeY) {
          setPosY(homeY);
          setSpeedY(0.0);
        }
      }
    }

    // Every 15 frames after the hop starts, fires at angle 0 when flipped or pi otherwise, swung
    // by up to pi/6 (30 degrees) along sin(curX * 0.03).
    if ((mode8 == 1) && (speedY != 0.0) && (shotCount % 2 == 1)) {
      double curX = elapsed - lastShotX;
      double mx = wrapMod(curX, 15);
      if (mx == 0.0) {
        double t = (flipped) ? 0.0 : Math.PI;
        t += MathUtil.sin(curX * 0.03) * (Math.PI / 6.0);
        addChild(
            new WolfShot(getPoint6X(), getPoint6Y(), t, shotSpeed, rank, this));
      }
    }

    frameTimer += scaleByMode(1);

    // The frame period is 10 on the ground and 5 in the air.
    moveAlongPathWrap(framePattern, frameTimer,
        (speedY == 0.0) ? 10 : 5, true);

  }

}
