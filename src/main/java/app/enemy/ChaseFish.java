/*
 * Fish enemy run by a three-state machine in onUpdateStart. In state 0 it darts in random
 * directions until elapsed passes period. In state 1 it stops, turns to aim and fires WolfShot
 * shots through several phases. State 2 is a short knockback that takeDamage enters.
 * onStateChangeHook resets speeds and timers on each change, and sets the state-0 period from the
 * difficulty plus a random extra. updateAnimation runs at the end of most state-0 and state-1
 * frames and switches between the idle shape and the swim frames.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ChaseFish extends MineEnemy {
  /**
   * Flag saved by the previous updateAnimation call: 5 when the idle shape was shown, 0 when swim
   * frames were shown.
   */
  private int idleFrames;
  /**
   * Elapsed time at which state 0 next picks a new heading and speed; it is set to 0 on entering
   * state 0, so the first frame picks one at once.
   */
  private double nextFireX;
  /**
   * Index into the swim frames. It grows by speedStep each frame while the same display continues
   * and drops back to 0 when the display changes.
   */
  private double swayOffset;
  private int variant;
  private int rangeMin;
  private int rangeSpan;
  /**
   * Per-frame step for swayOffset. It is set to 1.0 by resetPosition and scaled by divideByMode in
   * scaleVelocity, as the velocity is.
   */
  private double speedStep;
  private int rangeSpanX;
  private int rangeSpanY;
  /**
   * Elapsed limit for phase 3 of state 1. It is 190 by default, 310 at difficulty 0 and 120 at
   * difficulty 2.
   */
  private int fireThreshold;
  protected String soundName;
  private int[][][] framePattern = new int[][][]{
      {{11, 4, -26, -21, 5, -11, -10, -3, 5, 9, 16},
          {0, 11, -16, -9, 4, -1, -6, -6, -14, 12, 4}},
      {{13, 5, -13, -13, 7, -11, -8, -9, -8, 9, 16},
          {-3, 7, 15, 4, -1, -5, -9, 5, 16, 8, -2}},
      {{12, 4, -30, -21, 4, -11, -9, 0, 9, 8, 16},
          {-2, 9, -1, -4, 0, -3, -8, -4, -1, 11, 1}
      }
  };
  private int[][] idlePattern = new int[][]{
      {2, -6, -18, -18, 1, -6, -12, 4, -3, 9, 16},
      {16, 11, -17, -5, 6, -6, -10, -12, -19, 2, 6}
  };

  public ChaseFish(double x, double y, int variant) {
    this(x, y, variant, 0);
  }

  public ChaseFish(double x, double y, int variant, int extIndex) {
    super(x, y, 51, 8, extIndex);
    this.variant = variant;
    setScale2(3.0);
    initSpeedTable();
    hitWidth = hitWidth * 3 / 2;
    hitHeight = hitHeight * 3 / 4;
    bounceLeft = true;
    grazed = true;
    fireThreshold = 190;
    if (difficulty == 0) {
      fireThreshold = 310;
    } else if (difficulty == 2) {
      fireThreshold = 120;
    }

    rangeMin = 20;
    rangeSpan = 60;
    shotSpeed = (variant == 0) ? 26 : 31;
    hitRadius = 8.0f;
    recoil = 0.0;
    spawnRecoil = 0.2;
    speedStep = 1.0;
    rangeSpanX = 100;
    rangeSpanY = 150;
    soundName = "light_enemy_fish";
    setState(0);
    // Sets elapsed to a random value below 50 after setState(0), so fish created on the same frame
    // do not keep the same timing.
    elapsed = AppContext2.getSettings().randomBelow(50);
  }

  /**
   * Shows idlePattern while isAnimating is true. Otherwise it steps through framePattern at
   * swayOffset, with a period of 5 while moving up (speedY < 0) and 10 otherwise.
   */
  private void updateAnimation() {
    int flag = 5;
    if (isAnimating()) {
      setShape(idlePattern);
    } else {
      int[][][] pattern = framePattern;
      int frame = NumberUtil.toInt(swayOffset);
      int period = (speedY < 0.0) ? 5 : 10;
      moveAlongPathWrap(pattern, frame, period, true);
      flag = 0;
    }
    // 同じ表示が続く間はフレームを進める
    if (idleFrames == flag) {
      swayOffset += speedStep;
    } else {
      // A change between the idle shape and the swim frames restarts the swim cycle at its first
      // frame.
      swayOffset = 0.0;
    }
    idleFrames = flag;
  }

  @Override
  protected void drawCircle(DrawCanvas g, int[] c, int[] c2, double s) {
    // In state 1 the drawing is rotated about point (c[6], c2[6]) by aimAngle, plus pi when not
    // flipped. save and restore keep that rotation from reaching later drawing.
    if (state == 1) {
      g.save();
      double t = aimAngle;
      if (!flipped) {
        t += Math.PI;
      }
      g.rotate(t, c[6], c2[6]);
      super.drawCircle(g, c, c2, s);
      g.restore();
    } else {
      super.drawCircle(g, c, c2, s);
    }
  }

  @Override
  public void resetPosition() {
    super.resetPosition();
    speedStep = 1.0;
  }

  @Override
  protected void scaleVelocity() {
    super.scaleVelocity();
    speedStep = divideByMode(speedStep);
  }

  @Override
  public void takeDamage(int power, GameSprite shooter) {
    super.takeDamage(power, shooter);
    // While still alive, the fish is knocked back at speed 8 along the shooter's direction of
    // travel. If the shooter is not moving, it uses the direction from the shooter to this fish.
    // It then faces that way and enters state 2. On death only the facing changes, and only when
    // the shooter moves horizontally.
    double spdx = shooter.getSpeedX();
    if (life > 0) {
      double spdy = shooter.getSpeedY();
      double angle;
      if ((spdx == 0.0) && (spdy == 0.0)) {
        angle = shooter.angleToSprite(this);
      } else {
        angle = MathUtil.atan2(spdy, spdx);
      }
      setSpeed(angle, 8);
      flipped = (0.0 < speedX);
      setState(2);
    } else {
      if (spdx != 0.0) {
        flipped = (shooter.getSpeedX() < 0.0);
      }
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    useFarPoint = true;
    setShape(idlePattern);
  }

  @Override
  protected void onUpdateStart() {
    super.onUpdateStart();
    switch (state) {
      case 0:
        // Once elapsed passes period, the fish stops wandering and starts aiming.
        if (period < elapsed) {
          setState(1);
          break;
        }
        if (nextFireX < elapsed) {
          double angle;
          PrefStore settings = AppContext2.getSettings();
          // Schedules the next change of direction with randomRange(20, 60) and picks a speed of
          // randomRange(100, 150) / 10; for example, 125 gives a speed of 12.5.
          nextFireX = elapsed + settings.randomRange(rangeMin, rangeSpan);
          defaultScale = settings.randomRange(rangeSpanX, rangeSpanY) / 10.0;
          int halfScreen = stage.getDrawWidth() / 2;
          double topY = stage.getScreenTopY();
          int[] bounds = stage.getStageInfo().getBounds();
          GameSprite target = mine.getAimTarget();
          // Headings are in tenths of a degree, checked in order: target aligned, near the left or
          // right stage bound (within half a screen width), within 200 of the screen top, within
          // 500 of the aim target (250000 is 500 squared), and otherwise a wide random range.
          if (isTargetAligned()) {
            angle = settings.randomRange(2100, 3300);
          } else if (drawX < bounds[0] + halfScreen) {
            angle = settings.randomRange(-600, 300);
          } else if (bounds[1] - halfScreen < drawX) {
            angle = settings.randomRange(1500, 2400);
          } else if (drawY < topY + 200.0) {
            if (settings.randomBelow(2) == 0) {
              angle = settings.randomRange(300, 600);
            } else {
              angle = 1200 + settings.randomBelow(300);
            }
          } else if (distanceSq(target) < 250000.0) {
            // Base heading is -1350 or 450 (-135 or 45 degrees), chosen by which side of the
            // target the fish is on, plus a random offset of 450.
            int base = (drawX < target.getDrawX()) ? -1350 : 450;
            angle = base + settings.randomOffset(450);
          } else {
            angle = settings.randomRange(1500, 3900);
          }
          // Divides by 10 to get degrees, then converts to radians; for example, 2400 becomes 240
          // degrees.
          setSpeed(angle / 10.0 * 0.017453292519943295, defaultScale);
          if (!isOffScreen()) {
            stage.queueSoundRemoval("knife_swing");
          }
        }
        break;

      case 1:
        // Phase 3 waits until elapsed passes fireThreshold. It then has a one-in-four chance to
        // aim again (state 1); otherwise it goes back to wandering.
        if (phase == 3) {
          if (fireThreshold < elapsed) {
            if (AppContext2.getSettings().randomBelow(4) == 0) {
              setState(1);
            } else {
              setState(0);
            }
          }
        } else {
          // Phase 0 uses a base of 70 and later phases use 10. Variant 1 halves the wait after
          // phase 0, to 5. Until the wait ends, the fish keeps turning and aiming without firing.
          int base = (phase == 0) ? 70 : 10;
          int wait = (variant == 0 || phase == 0) ? base : NumberUtil.toInt(base) / 2;
          if (elapsed < wait) {
            updateDirection(false);
            updateAimAngle();
          } else {
            WolfShot shot;
            // After phase 0, variant 1 fires an extra shot at elapsed of about base / 2, with a
            // random offset of randomOffset(10) degrees added to the aim.
            if (variant == 1 && phase != 0 && MathUtil.isNear(elapsed, NumberUtil.toInt(base / 2))) {
              updateDirection(true);
              updateAimAngle();
              aimAngle += AppContext2.getSettings().randomOffset(10) * 0.017453292519943295;
              // When off screen, no shot is created, and this return skips the shared shot and
              // sound code, so the animation update is called here.
              if (isOffScreen()) {
                updateAnimation();
                return;
              }
              shot = new WolfShot(calcLeftTipX(), calcRightTipX(), aimAngle, shotSpeed, rank, this);
            } else if (MathUtil.isNear(elapsed, base)) {
              updateDirection(true);
              updateAimAngle();
              if (isOffScreen()) {
                updateAnimation();
                return;
              }
              shot = new WolfShot(calcLeftTipX(), calcRightTipX(), aimAngle, shotSpeed, rank, this);
            } else {
              // On a frame that is not a firing frame, passing base moves to the next phase; the
              // fish still animates before returning.
              if (base < elapsed) {
                setPhase(phase + 1);
              }
              updateAnimation();
              return;
            }
            addChild(shot);
            stage.queueSoundRemoval(soundName);
          }
        }
        break;

      case 2:
        // Knockback lasts until elapsed passes 50. The return skips updateAnimation, so the idle
        // shape set when state 2 began stays on screen.
        if (50.0 < elapsed) {
          setState(0);
        }
        return;

      default:
        return;
    }
    updateAnimation();
  }

  @Override
  protected void onStateChangeHook(int state) {
    // Each change restores recoil to spawnRecoil (0.2); state 1 then sets it to 0.
    recoil = spawnRecoil;
    switch (state) {
      case 0:
        nextFireX = 0.0;
        // Period is 240, or 330 at difficulty 0 and 140 at difficulty 2, plus a random amount
        // below 80; difficulty 2 gives 140 to 219.
        period = 240;
        if (difficulty == 0) {
          period = 330;
        } else if (difficulty == 2) {
          period = 140;
        }
        period += AppContext2.getSettings().randomBelow(80);
        break;

      case 1:
        recoil = 0.0;
        setSpeedXY(0.0, 0.0);
        break;

      case 2:
        setShape(idlePattern);
        break;

      default:
        break;
    }
  }
}
