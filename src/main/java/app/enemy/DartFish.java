/*
 * Fish enemy that rests on a surface (a ceiling when mirrored), then leaps, spins and fires
 * WolfShot shots at the player while in the air. onStateChangeHook starts each leap (state 1) and
 * resets the wait (state 0). resolveCollisions detects the landing, snaps the fish onto the
 * platform and returns it to state 0.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class DartFish extends MineEnemy {
  private double swing;
  private int wanderTime;
  private int[][] framePattern = new int[][]{
      {-2, -7, 4, -11, 3, -1, -2, 7, -8, 1, 1},
      {13, 9, -20, -13, 4, -7, -9, -13, -19, 12, 20}
  };
  private int[][] idlePattern = new int[][]{
      {-2, -7, -10, 6, 1, -1, -2, -6, 7, -4, 0},
      {13, 9, -5, -3, 2, -10, -9, -2, -9, 0, 10}};

  public DartFish(double x, double y, int variant) {
    this(x, y, variant, 0);
  }

  public DartFish(double x, double y, int variant, int ext) {
    // Passes y as 0 to the base class; the real y is set below, after height is known, so that an
    // edge of the fish lies on y.
    super(x, 0.0, 45, 5, ext);
    // A variant of 10 or more means mirrored, and the remainder picks the settings. For example,
    // 11 is mirrored and uses period 16 with shot speed 26. Remainders other than 0 and 1 leave
    // period unchanged.
    mirrored = 10 <= variant;
    variant = variant % 10;

    if (variant == 0) {
      period = 40;
    } else if (variant == 1) {
      period = 16;
    }


    bounceLeft = true;
    started2 = true;
    wanderTime = AppContext2.getSettings().randomBelow(200) + 50;

    defaultScale = 7.0;
    shotSpeed = (variant == 0) ? 21 : 26;
    setScale2(3.0);
    setScale(2.0);
    initSpeedTable();
    hitRadius = 6.0f;

    recoil = 0.8;
    if (mirrored) {
      setPosY(y + NumberUtil.toInt(height / 2) + 1);
      // When mirrored, recoil becomes -0.8 and the facing is flipped.
      recoil *= -1.0;
      flipped = !flipped;
    } else {
      setPosY(y - NumberUtil.toInt(height / 2));
    }
    setShape(framePattern);
  }

  @Override
  protected void drawBody(DrawCanvas g) {
    g.save();
    g.rotate(swing, lastDrawX, lastDrawY);
    super.drawBody(g);
    g.restore();
  }

  @Override
  public int resolveCollisions(SyncList shapes) {
    // Vertical speed before the base collision step. A landing means the fish was moving toward
    // the platform and its speed is now zero.
    double curSpeedY = speedY;
    int ret = super.resolveCollisions(shapes);
    if (ret != -1) {
      // Landings count only in state 1. Any other contact during the leap returns ret without
      // changing the state.
      if (state == 1) {
        if (mirrored) {
          if ((curSpeedY < 0.0) && (speedY == 0.0)) {
            //着地した足場に位置を合わせる
            GameSprite o = (GameSprite) shapes.get(ret);
            setPosY(o.getDrawY()
                + NumberUtil.toInt(o.getHeight() / 2) + NumberUtil.toInt(
                height / 2));
          } else {
            return ret;
          }
        } else {
          if ((0.0 < curSpeedY) && (speedY == 0.0)) {
            //着地した足場に位置を合わせる
            GameSprite o = (GameSprite) shapes.get(ret);
            setPosY(o.getDrawY()
                - NumberUtil.toInt(o.getHeight() / 2) - NumberUtil.toInt(
                height / 2));
          } else {
            return ret;
          }
        }
        setState(0);
      }
    }
    return ret;
  }

  @Override
  protected void onUpdateStart() {
    super.onUpdateStart();
    switch (state) {
      case 0:
        // After wanderTime the fish leaps if it is on screen. Otherwise it re-enters state 0,
        // which picks a new wait.
        if (wanderTime < elapsed) {
          if (!isOffScreen()) {
            setState(1);
            break;
          }
          setState(0);
        } else {
          return;
        }
        break;

      case 1:
        // Spins by 0.08 per frame (scaled by mode) in the direction it faces; state 0 resets the
        // spin.
        swing += (flipped ? 1 : -1) * divideByMode(0.08);
        if (!isOffScreen()) {
          // Fires on the last frame of each period cycle (elapsed 15, 31 and so on when the period
          // is 16). randomOffset(200) / 10 gives a spread in degrees.
          if (wrapMod(elapsed, period) == (period - 1)) {
            double angle = AppContext2.getSettings().randomOffset(200) / 10.0
                * 0.017453292519943295;
            addChild(new WolfShot(getPoint6X(), getPoint6Y(),
                angleToPlayer() + angle, shotSpeed, rank, this));
            stage.queueSoundRemoval("light_enemy_fish");
          }
        }
        if (isTargetAligned()) {
          setState(0);
        }
        break;
    }
  }

  @Override
  protected void onStateChangeHook(int state) {
    if (state == 0) {
      swing = 0.0;
      wanderTime = AppContext2.getSettings().randomBelow(170) + 80;
      setSpeedXY(0.0, 0.0);
      setShape(framePattern);
    } else if (state == 1) {
      updateDirection(true);
      // Moves 1 unit off the surface, then sets a vertical speed of 22 to 31 away from it. The
      // horizontal speed is defaultScale (7), and its sign is chosen from flipped and reversed
      // when mirrored.
      setPosY(drawY + (mirrored ? 1 : -1));
      setSpeedY(
          (mirrored ? 1 : -1) * (AppContext2.getSettings().randomBelow(10) + 22));
      setSpeedX(
          ((mirrored ? flipped : !flipped) ? -1 : 1) * defaultScale);
      setShape(idlePattern);
      stage.queueSoundRemoval("bash2");
    }
  }
}
