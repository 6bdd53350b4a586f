/*
 * A gun-wielding enemy driven by three states. In state 0 it wanders, picking a new random heading
 * from its position. In state 1 it aims and shoots over several phases. In state 2 it is knocked
 * back after a hit. State 0 hands over to state 1 once elapsed passes fireRange. State 1 returns
 * to state 0 after phase 3 has waited out retreatRange. State 2 returns to state 0 after 50 ticks.
 * updateAnimation chooses the pose from the current motion, and swingTimer drives the walk and
 * retreat frame sequences.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class GunEnemy extends MineEnemy {
  /*
   * state
   * 0 移動しながら出現
   * 1 攻撃
   * 2 被弾後に飛ばされる
   */
  private int[][] idleFrames = { { -11, -8, -12, -5, -2, -2, -4, -1, -8, 1, 11 }, { 20, 13, 13, 11, 10, 2, -1, 9, 11, 17, 20 } };// 停止時：立ち姿勢
  private int[][][] fireFrames = {//
      { { -11, -5, -11, -7, 0, -8, -11, -8, -13, 3, 12 }, { 20, 12, 12, 6, 6, 4, 4, 14, 15, 14, 12 } },//
      { { 1, -1, -11, -7, 0, -7, -10, -8, -13, -3, 1 }, { 20, 14, 11, 5, 5, 3, 3, 13, 14, 14, 18 } },//
      { { 12, 3, -11, -7, 0, -8, -11, -8, -13, -5, -11 }, { 12, 14, 12, 6, 6, 4, 4, 14, 15, 12, 20 } },//
      { { 1, -3, -11, -7, 0, -7, -10, -8, -13, -1, 1 }, { 18, 14, 11, 5, 5, 3, 3, 13, 14, 14, 20 } }, //
      { { -11, -5, -11, -7, 0, -8, -11, -8, -13, 3, 12 }, { 20, 12, 12, 6, 6, 4, 4, 14, 15, 14, 12 } } };
  private int[][][] retreatFrames = {//
      { { 0, -7, -3, 3, 2, -3, -6, -5, -12, -1, 2 }, { 20, 16, 10, 13, 11, 4, 3, 13, 9, 14, 20 } },//
      { { 2, -8, -3, 3, 1, -3, -6, -8, -12, 1, 6 }, { 8, 6, 1, 4, 2, -7, -9, 2, -3, 11, 17 } } };
  private int[][] aimFrames = { { 5, -8, -8, -1, 0, -6, -9, -11, -16, 1, 8 }, { 4, 7, -1, 4, -1, -7, -8, 2, -4, 7, 14 } };
  private double swingTimer;
  private int lastState;
  private int[][] sweepFrames = { { -3, -8, 11, 7, -2, -2, -4, 8, 14, -3, 2 }, { 15, 8, -3, -3, 5, -3, -6, -6, -3, 12, 20 } };
  private int[][] slashFrames = { { -11, -8, 11, 7, -2, -2, -4, 8, 14, 1, 11 }, { 20, 13, 2, 2, 10, 2, -1, -1, 2, 17, 20 } };
  private int[][] guardFrames = { { 5, 2, 6, -1, -3, -4, 0, 8, 5, 8, 12 }, { 18, 11, -3, 4, 7, -3, -4, 3, -6, 11, 20 } };
  private int[][] deathFrames = { { -21, -18, 10, 10, -9, 8, 13, 13, 14, -14, -15 }, { 17, 7, 15, 9, 1, -2, -1, 8, 15, 10, 19 } };
  protected String shotSound;

  /**
   * Poses are checked in priority order. An active animation gives the guard pose (5). If
   * isTargetAligned holds, a stopped enemy stands idle (0) and a moving one walks (2). Otherwise,
   * speedY of zero or more gives the aim pose (4), and anything else the retreat frames (3).
   * swingTimer advances by swingStep while the pose stays the same and resets to 0 when it
   * changes.
   */
  private void updateAnimation() {
    int newState;
    if (isAnimating()) {
      setShape(guardFrames);
      newState = 5;
    } else if (isTargetAligned()) {
      if (speedX == 0.0) {
        //停止
        setShape(idleFrames);
        newState = 0;
      } else {
        //歩く
        moveAlongPathWrap(fireFrames, NumberUtil.toInt(swingTimer), 8, true);
        newState = 2;
      }
    } else if (0.0 <= speedY) {
      setShape(aimFrames);
      newState = 4;
    } else {
      moveAlongPath(retreatFrames, NumberUtil.toInt(swingTimer), 8);
      newState = 3;
    }
    if (lastState == newState) {
      swingTimer += swingStep;//アニメーションの進行
    } else {
      swingTimer = 0;
    }
    lastState = newState;
  }

  @Override
  protected void drawCircle(DrawCanvas g, int[] xs, int[] ys, double dispSpeed) {
    switch (state) {
    case 1:
      //攻撃時は狙いをつける
      g.save();
      //向きを修正、アングルを設定（反転含む）
      g.rotate(flipped ? aimAngle : aimAngle + Math.PI, xs[6], ys[6]);
      super.drawCircle(g, xs, ys, dispSpeed);
      //回転を戻す
      g.restore();
      break;
    default:
      super.drawCircle(g, xs, ys, dispSpeed);
    }
  }

  private double swingStep;
  private double nextFireX;

  @Override
  public void resetPosition() {
    super.resetPosition();
    // swingStep is reset to 1.0 here and scaled by divideByMode in scaleVelocity, so the animation
    // rate follows the velocity scaling.
    swingStep = 1.0;
  }

  @Override
  protected void scaleVelocity() {
    super.scaleVelocity();
    swingStep = divideByMode(swingStep);
  }

  @Override
  public void takeDamage(int pt, GameSprite blow) {
    super.takeDamage(pt, blow);
    //ダメージ時の処理
    double power = blow.getSpeedX();
    if (0 < life) {
      //死にそうではない
      int spd = 8;
      double lastSpeedX = power;
      double lastSpeedY = blow.getSpeedY();
      if (lastSpeedX != 0 || lastSpeedY != 0) {
        setSpeed(MathUtil.angleOf(lastSpeedY, lastSpeedX), spd);
      } else {
        setSpeed(blow.angleToSprite(this), spd);
      }
      flipped = (0.0 < speedX);
      setState(2);
    } else {
      if (power != 0.0) {
        flipped = (blow.getSpeedX() < 0.0);
      }
    }
  }

  @Override
  protected void onStart() {
    super.onStart();

    useFarPoint = true;
    setShape(deathFrames);
  }

  @Override
  protected void onUpdateStart() {
    super.onUpdateStart();
    //---- 状態遷移
    switch (state) {
    case 0:
      // A recoil of 0 marks an enemy that has not appeared yet. It waits while off screen, then
      // takes spawnRecoil.
      if (recoil == 0.0) {
        if (isOffScreen()) {
          return;
        }
        //登場
        recoil = spawnRecoil;
      }
      if (fireRange < elapsed) {
        setState(1);
      } else if (nextFireX < elapsed) {
        PrefStore s = AppContext2.getSettings();
        //次に向きを変える位置と速度を決める
        nextFireX = elapsed + s.nextIntRange(aimSpreadX, aimSpreadY);
        defaultScale = s.nextIntRange(reloadMin, reloadMax) / 10.0;

        int halfWidth = stage.getDrawWidth() / 2;
        double screenTopY = stage.getScreenTopY();
        int[] borders = stage.getStageInfo().getBounds();
        GameSprite mineSp = mine.getAimTarget();
        // The angle is in tenths of a degree and chosen by region. If aligned, 210–330°. Near the
        // left border, −60–30°. Near the right border, 150–240°. Near the screen top, 30–60° or
        // 120–150°. Within 500 units of the target (250000 is 500²), a 45° fan. Anywhere else,
        // 150–390°.
        double degAngle;//0.1度単位
        int minePhSpd;
        if (isTargetAligned()) {
          minePhSpd = s.nextIntRange(2100, 3300);
          degAngle = minePhSpd;
        } else if (drawX < halfWidth + borders[0]) {
          //左端付近
          minePhSpd = s.nextIntRange(-600, 300);
          degAngle = minePhSpd;
        } else if (borders[1] - halfWidth < drawX) {
          //右端付近
          minePhSpd = s.nextIntRange(1500, 2400);
          degAngle = minePhSpd;
        } else if (drawY < screenTopY + 200) {
          //画面上端付近
          degAngle = s.nextInt(2) == 0 ? s.nextIntRange(300, 600) : s.nextInt(300) + 1200;
        } else {
          if (distanceSq(mineSp) < 250000.0) {
            //自機の近く
            int base;
            if (drawX < mineSp.getDrawX()) {
              base = -1350;
            } else {
              base = 1800 - 1350;
            }
            // Base -1350 or 450 plus up to 449 tenths: a 45° fan that depends on which side of the
            // player it is.
            degAngle = base + s.nextBelow(450);
          } else {
            minePhSpd = s.nextIntRange(1500, 3900);
            degAngle = minePhSpd;
          }
        }
        // Tenths of a degree are converted to radians. For example, 450 becomes 45°, which is
        // about 0.785 rad.
        double ang = degAngle / 10.0 * 0.017453292519943295;
        setSpeed(ang, defaultScale);
        if (!isOffScreen()) {
          stage.playSound("knife_swing");
        }
      }
      updateAnimation();
      break;
    case 1:

      //攻撃
      int ph = phase;
      if (ph == 3) {
        if (retreatRange < elapsed) {
          setState(0);
        }
        break;
      }

      int height = 10;
      if (ph == 0) {
        height = 70;
      }
      int nearRange = height;
      // For variants other than 0, in phases after 0, aiming lasts only height/2 (5).
      if (variant != 0 && ph != 0) {
        nearRange = NumberUtil.toInt(height) / 2;
      }
      if (elapsed < nearRange) {
        setShape(isTargetAligned() ? slashFrames : sweepFrames);//
        updateDirection(false);
        updateAimAngle();
        updateLegs(aimAngle);
        break;
      }
      // Variant 1, in phases after 0, fires an extra shot when isWithin matches elapsed against
      // height/2. That shot's aim is offset by 0 to 9 degrees, taken from nextBelow(10) in
      // radians.
      if (variant == 1 && phase != 0 && MathUtil.isWithin(elapsed, NumberUtil.toInt(height / 2))) {
        setShape(isTargetAligned() ? slashFrames : sweepFrames);//
        updateDirection(true);
        updateAimAngle();
        int ranAng = AppContext2.getSettings().nextBelow(10);
        aimAngle += ranAng * 0.017453292519943295;//アングルを変化させる
        updateLegs(aimAngle);
        if (isOffScreen()) {
          break;
        }
        addChild(new WolfShot(getMuzzleX(), getMuzzleY(), aimAngle, shotSpeed, rank, this));
        stage.playSound(shotSound);
        break;
      }
      // The main shot fires when isWithin matches the window length. Once elapsed is past the
      // window, the next phase starts.
      if (MathUtil.isWithin(elapsed, height)) {
        setShape(isTargetAligned() ? slashFrames : sweepFrames);//
        updateDirection(true);
        updateAimAngle();
        updateLegs(aimAngle);
        if (isOffScreen()) {
          break;
        }
        addChild(new WolfShot(getMuzzleX(), getMuzzleY(), aimAngle, shotSpeed, rank, this));
        stage.playSound(shotSound);
        break;
      } else if (height < elapsed) {
        setPhase(phase + 1);
      }
      break;
    case 2:
      // The knock-back state lasts 50 ticks.
      if (50 < elapsed) {
        setState(0);
      }
      break;
    }

  }

  @Override
  protected void onStateChangeHook(int state) {
    // Every state change restores recoil to spawnRecoil, except state 1, which sets it to 0 and
    // stops all movement.
    recoil = spawnRecoil;
    switch (state) {
    case 0:
      // nextFireX is reset to 0 so a new heading is picked on the next state-0 update. The wander
      // time is 330, 240 or 140 by difficulty, plus a random 0–79.
      nextFireX = 0;
      fireRange = 240;
      switch (difficulty) {
      case 0:
        fireRange = 330;
        break;
      case 2:
        fireRange = 140;
        break;
      }
      fireRange += AppContext2.getSettings().nextInt(80);
      break;
    case 1:
      recoil = 0;//停止
      setSpeedXY(0, 0);
      break;
    case 2:
      setShape(guardFrames);
      break;
    }
  }

  private int variant;

  private int retreatRange;

  private int aimSpreadX;
  private int aimSpreadY;
  private int reloadMin;
  private int reloadMax;

  public GunEnemy(double px, double py, int variant) {
    this(px, py, variant, 0);
  }

  public GunEnemy(double px, double py, int variant, int difficulty) {
    super(px, py, 23, 6, difficulty);
    this.variant = variant;
    setScale2(3.0);
    // The hit box is made 1.5 times as wide and three quarters as tall.
    hitWidth = hitWidth * 3 / 2;
    hitHeight = hitHeight * 3 / 4;
    bounceLeft = true;

    useRawScale = true;
    useFarPoint = false;
    guardsEnabled = true;
    showSprite = true;
    retreatRange = 190;

    // The phase-3 wait is 310 on difficulty 0, 120 on difficulty 2, and 190 otherwise.
    switch (this.difficulty) {
    case 0:
      retreatRange = 310;
      break;
    case 2:
      retreatRange = 120;
      break;
    }
    aimSpreadX = 30;
    aimSpreadY = 70;
    shotSpeed = variant == 0 ? 26 : 31;

    rotation = 8;
    recoil = 0.0;
    this.spawnRecoil = 0.2;
    swingStep = 1.0;
    reloadMin = 120;
    reloadMax = 170;

    sprite = new Bitmap2("gun.png");
    sprite.resize(NumberUtil.toInt(sprite.getWidth() * 2), NumberUtil.toInt(sprite.getHeight() * 2));
    drawables.add(sprite);
    orbitRadius = sprite.getWidth();
    shotSound = "light_enemy_shot";
    setState(0);
    // setState(0) sets recoil to spawnRecoil through the hook. Resetting it to 0 here lets state 0
    // run its appearance check first.
    recoil = 0.0;
    // A random start of 0–49 staggers the wander timers of enemies created together.
    elapsed = AppContext2.getSettings().nextInt(50);
  }
}
