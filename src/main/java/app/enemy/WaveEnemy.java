/*
 * An enemy that moves sideways while cycling through frames of an 11-point shape, switching
 * between moving, pausing and hopping upward. The constructor scales it up and picks a random
 * frame phase and speed factor. For mine kind 2 it swaps in a second frame set and raises life and
 * attack. While in state 0, each update advances the frame phase; a threshold drawn at random on
 * each state change, compared with elapsed, decides when state 0 or 1 ends. Variant 1 hops instead
 * of pausing, and a hop ends when vertical speed is zero or equals recoil.
 */
package app.enemy;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

public class WaveEnemy extends MineEnemy {
  private double phase11;
  /**
   * There are five frames of 11 x and 11 y offsets; the first and last frames are identical, so
   * wrapping around repeats no new pose.
   */
  private int[][][] shapeA = {
      {{-8, -7, -4, -4, 0, -3, -6, 1, 2, 1, 9},
        {20, 10, 10, 1, 6, -6, -7, -1, 9, 12, 20}},

      {{0, -1, -3, -3, 0, -3, -6, 0, 0, -1, -1},
        {20, 11, 7, 0, 4, -8, -9, -1, 9, 12, 20}},

      {{9, 1, -4, -4, 0, -3, -6, 1, 2, -7, -8},
        {20, 12, 10, 1, 6, -6, -7, -1, 9, 10, 20}},

      {{-1, -1, -3, -3, 0, -3, -6, 0, 0, -1, 0},
        {20, 12, 7, 0, 4, -8, -9, -1, 9, 11, 20}},

      {{-8, -7, -4, -4, 0, -3, -6, 1, 2, 1, 9},
        {20, 10, 10, 1, 6, -6, -7, -1, 9, 12, 20}}
  };
  private int variant;
  /**
   * These nine frames are used instead of shapeA for mine kind 2; they also start and end on the
   * same frame.
   */
  private int[][][] shapeB = {
      {{-2, -6, -4, -5, 0, -1, -1, 5, 3, 6, 3},
        {20, 12, 12, 2, 4, -6, -10, 1, 11, 12, 20}},

      {{-2, -6, -19, -10, 0, -4, -5, 6, 12, 8, 11},
        {20, 12, -4, -1, 4, -7, -9, -4, -10, 7, 15}},

      {{-2, -4, -12, -14, 0, -4, -5, 6, 13, 9, 18},
        {20, 11, -28, -14, 4, -9, -12, -7, -15, 3, 6}},

      {{-2, -6, -19, -10, 0, -4, -5, 6, 12, 8, 11},
        {20, 12, -4, -1, 4, -7, -9, -4, -10, 7, 15}},

      {{-2, -6, -4, -5, 0, -1, -1, 5, 3, 6, 3},
        {20, 12, 12, 2, 4, -6, -10, 1, 11, 12, 20}},

      {{-7, -8, -14, -9, -1, 1, 1, 10, 16, 3, 3},
        {14, 8, 2, -3, 3, -6, -11, -6, -2, 12, 20}},

      {{-16, -7, -9, -5, 1, 3, 4, 13, 20, 4, 3},
        {7, 2, -22, -12, 2, -8, -12, -13, -19, 11, 20}},

      {{-7, -8, -14, -9, -1, 1, 1, 10, 16, 3, 3},
        {14, 8, 2, -3, 3, -6, -11, -6, -2, 12, 20}},

      {{-2, -6, -4, -5, 0, -1, -1, 5, 3, 6, 3},
        {20, 12, 12, 2, 4, -6, -10, 1, 11, 12, 20}}
  };
  private int turnThreshold;

  public WaveEnemy(double pX, double pY, int pVariant) {
    this(pX, pY, pVariant, 0);
  }

  public WaveEnemy(double pX, double pY, int pVariant, int pDifficulty) {
    // The vertical position is given as 0 here and set after setScale2, offset by half the height.
    super(pX, 0, 6, 4, pDifficulty);
    variant = pVariant;
    setScale2(4);
    setPosY(pY - NumberUtil.toInt(height / 2));
    bounceLeft = true;
    bounceOffTarget = true;
    reflectBack = true;
    facingRight = true;
    started2 = true;
    attackPower = 5;
    phase11 = AppContext2.getSettings().randomInt(100);
    // defaultScale becomes the horizontal speed in state 0: 0.5 plus randomInt(10) tenths.
    defaultScale = 0.5 + AppContext2.getSettings().randomInt(10) / 10.0;
    rotation = 14;
    if (mineKind == 2) {
      setMaxLife(5);
      setLife(maxLife);
      attackPower = 6;
      // Only the reference is swapped, so both fields then point at the shapeB frames.
      shapeA = shapeB;
    }
    setState(0);
    moveAlongPathWrap(shapeA, NumberUtil.toInt(phase11), 60, true);
  }

  @Override
  protected void onUpdateStart() {
    super.onUpdateStart();
    if (state == 0) {
      // phase11 advances by timeStep, and its truncated value is passed with 60 to
      // moveAlongPathWrap.
      double t = phase11 = phase11 + timeStep;
      moveAlongPathWrap(shapeA, NumberUtil.toInt(t), 60, true);
      // Once elapsed exceeds the threshold, variant 1 hops (state 2) and other variants pause
      // (state 1).
      if (turnThreshold < elapsed) {
        if (variant == 1) {
          setState(2);
        } else {
          setState(1);
        }
      }
    } else if (state == 1) {
      if (turnThreshold < elapsed) setState(0);
    } else if (state == 2) {
      // The hop ends when vertical speed is zero or equals recoil.
      if (speedY == 0 || speedY == recoil) setState(0);
    }
  }

  @Override
  protected void onStateChangeHook(int pState) {
    PrefStore s = AppContext2.getSettings();
    if (pState == 0) {
      // The enemy moves at defaultScale in its facing direction; variant 1 draws its next
      // threshold with randomRange(200, 300), other variants with randomRange(300, 400).
      setSpeedX((facingRight ? 1 : -1) * defaultScale);
      if (variant == 1) {
        turnThreshold = s.randomRange(200, 300);
      } else {
        turnThreshold = s.randomRange(300, 400);
      }
    } else if (pState == 1) {
      setSpeedX(0);
      turnThreshold = s.randomRange(200, 250);
    } else if (pState == 2) {
      // The enemy is lifted one unit and given an upward speed of -8 minus randomInt(30) tenths; a
      // draw of 15, for example, gives -9.5.
      setPosY(drawY - 1);
      setSpeedY(-8 - s.randomInt(30) / 10.0);
      // Frame 1 is held during the hop because the frame cycling only runs in state 0.
      setShape(shapeA[1]);
    }
  }
}
