/*
 * A boss that repeatedly picks one of a few attack states at random and plays each one out as
 * timed phases driven by the elapsed counter. The constructor sets ranges, speed and timings by
 * difficulty, and showEmergency replaces them with stronger values. Each attack ends by calling
 * onStageEnd, which draws the next state, so the attacks form a loop. A charged slash is held in
 * slashEffect, which follows the boss until it is released or the boss takes damage. setShape and
 * onUpdateHook both copy shape point 7 onto point 8.
 */
package app.boss;

import app.item.ThumbnailSprite;
import app.shot.Cart;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.game.Camera;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class KnifeCharacter extends BossBase {
  private int fleeRange, minRange, shotLimit, slashRange;
  private boolean animated, dieBound, leftRightMove, lockedOn;

  private int chargeTime;
  private int swingTime;

  private Cart slashEffect;

  private final int[][] baseFrames = new int[][] { { -3, -2, -6, -3, 0, 0, 0, 4, 7, 1, 4 }, {
      20, 11, 9, 0, 4, -8, -13, 0, 8, 11, 20 } };
  private final int[][][] frameSetA = new int[][][] {
      { { 3, -5, 6, 10, 1, -2, -3, -11, -20, 0, 6 }, { 12, 8, -14, -9, 1, -7, -10, -5, -2, 9, 17 } },
      { { 3, -5, 18, 6, 1, -2, -5, 6, -2, 0, 6 }, { 12, 8, -10, -7, 1, -7, -9, -6, -3, 9, 17 } },
  };
  private final int[][][] frameSetB = new int[][][] {
      { { -9, -5, 8, 11, 1, 1, 0, -9, -17, 2, 10 }, { 20, 11, -15, -9, 5, -5, -7, -4, 0, 13, 20 } },
      { { 3, -5, 18, 6, 1, -2, -3, 5, -2, 0, 6 }, { 20, 11, -10, -6, 5, -5, -6, -3, 0, 13, 20 } },
  };

  public KnifeCharacter(double x, double y, boolean bRight) {
    super(x, y, 115, AppContext2.getMainScene().getImage("character" + 25), 31, 0, bRight);
    leftRightMove = true;
    dieBound = true;
    lockedOn = true;
    faceLeft = false;
    animated = true;
    setScale2(2.1);
    radius = 23;
    setScale(1.5);
    speed = 26;
    returnPattern = -11;
    chaseRange = 220;
    fleeRange = 340;
    minRange = 40;
    slashRange = 100;
    shotRange = 210;
    shotRangeMax = 260;
    chargeTime = 40;
    swingTime=100;
    // Difficulty 0 slows the boss and lengthens its timings, and 2 does the reverse; other values
    // keep the defaults. For example, difficulty 0 gives chargeTime 60, shotRange 190 and
    // shotRangeMax 240.
    switch (difficulty) {
    case 0: {
      speed = 23;
      chargeTime += 20;
      shotRangeMax = (shotRange -= 20) + 50;
      swingTime=120+10;
      break;
    }
    case 2: {
      speed = 31;
      chargeTime -= 10;
      shotRangeMax = (shotRange += 20) + 50;
      swingTime = 100-20;
      break;
    }
    }

    fillColor = ItemCatalog.silver;
    currentShape = baseFrames;
    motionTableF = frameSetA[1];
    motionTableG = frameSetB[1];
    setShape(currentShape);
    subSprite = new ThumbnailSprite(0,0,ImageManager.getInstance().slice("gem.png", 0, 0, 200, 324)[0][3]);
    //帽子を後ろに持ってくる
    bodySprite = new Bitmap2("hat_tomoshibi.png");
    drawables.add(bodySprite);
    
    shotLimit = 10;
  }

  private void spawnSlash() {
    double x = getX();
    double y = getY();
    double angle = MathUtil.angleTo(getTargetX(), getTargetY(), x, y);
    slashEffect = new Cart(getX(), getY(), angle, 0, rank, this);
    // The slash stays disabled until the release step of state 10 enables it and sets it moving.
    slashEffect.setDisabled(true);
    addChild(slashEffect);
  }

  //強化時のパラメータ
  @Override
  protected void showEmergency() {
    super.showEmergency();
    chaseRange = 220;
    fleeRange = 300;
    minRange = 40;
    slashRange = 80;
    shotRange = 220;
    shotRangeMax = 280;
    speed = 28;
    chargeTime = 30;
    swingTime = 90;
    setScale(1.9);
    // Same pattern as the constructor on the emergency values: difficulty 0 gives shotRange 200
    // and shotRangeMax 260, and difficulty 2 gives 240 and 300.
    switch (difficulty) {
    case 0: {
      speed = 24;
      chargeTime += 10;
      shotRangeMax = (shotRange -= 20) + 60;
      swingTime = 110;
      break;
    }
    case 2: {
      speed = 32;
      chargeTime -= 10;
      shotRangeMax = (shotRange += 20) + 60;
      swingTime = 60;
      break;
    }
    }
  }

  @Override
  public void onStageEnd() {
    //次の行動を抽選する
    PrefStore settings = AppContext2.getSettings();
    int tmp;
    int next = 12; //暗黒弾
    // Outside states 0 and 1, a draw below 2 picks 10, 2 picks 11, 3 keeps 12, and 4 or more picks
    // 0. In states 0 and 1, only 0 to 3 are drawn (0 to 4 in emergency), so values of 3 and up
    // keep 12 and 0 is never chosen.
    if (state != 0 && state != 1) {
      tmp = settings.nextInt(6);
      if (tmp < 2) {
        next = 10; //回転斬り
      } else if (tmp < 3) {
        next = 11; //光
      } else if (tmp >= 4) {
        next = 0;
      }
    } else {
      tmp = settings.nextInt(emergencyStarted ? 5 : 4);
      if (tmp < 2) {
        next = 10; //回転斬り
      } else if (tmp < 3) {
        next = 11; //光
      }
    }
    // Only the first branch can yield 0, and this extra draw turns it into state 1 one time in
    // four, or one time in three in emergency.
    if (next == 0 && (settings.nextInt(emergencyStarted ? 3 : 4) == 0)) {
      next = 1;
    }
    setState(next);
  }

  @Override
  protected void onUpdateHook() {
    // Keeps a charging slash attached to the boss on every tick.
    if (slashEffect != null) {
      slashEffect.setPosition(getX(), getY());
    }

    switch (state) {
    case 10: {
      //回転斬り
      switch (phase) {
      case 0: {
        //溜め
        setShooting(false);
        setShape(isSecondForm() ? frameSetB[0] : frameSetA[0]);
        // The slash is spawned on the opening ticks of the charge, and phase 1 starts once
        // chargeTime has passed.
        if (MathUtil.isAtMost(elapsed, 1)) {
          spawnSlash();
        } else if (chargeTime < elapsed) {
          setPhase(1);
        }
        break;
      }
      case 1: {
        //斬りかかり
        double wT = wrapMod(elapsed, 14);
        if (10 <= wT) {
          setShooting(true);
        }
        // The release runs when wT is past 10 or during the first 10 ticks, but only while wT is
        // at most 13. Other ticks re-pose the boss and charge a new slash.
        if (!MathUtil.isAtMost(wT, 10) || MathUtil.isAtMost(elapsed, 10)) {
          if (MathUtil.isAtMost(wT, 13)) {
            updateAimAngle();
            setShape(isSecondForm() ? frameSetB[1] : frameSetA[1]);
            double x = getX();
            double y = getY();
            double tx = game.getDrawX();
            double ty = game.getDrawY();
            if (MathUtil.isAtMost(elapsed, 13)) {
              // During the first 13 ticks the boss aims at the draw position; after that it keeps
              // the angle from updateAimAngle.
              aimAngle = angleBetween(x, y, tx, ty);
            }
            updateLegs(aimAngle);
            //溜めていた斬撃を放つ
            x = getX();
            y = getY();
            slashEffect.setDisabled(false);
            slashEffect.setPosition(x, y);
            slashEffect.setSpeed(aimAngle, speed);
            // Clearing the field hands the slash off, so the per-tick follow and takeDamage leave
            // it alone.
            slashEffect = null;

            PrefStore settings = AppContext2.getSettings();
            Cart knife = new Cart(x, y, aimAngle, speed, rank, this);
            // Two knives are thrown toward points scattered up to the offset range around the
            // target, one with the flag set and one without.
            knife.applyThrust(tx + settings.randomOffset(200), ty + settings.randomOffset(200), true);
            addChild(knife);
            knife = new Cart(x, y, aimAngle, speed, rank, this);
            knife.applyThrust(tx + settings.randomOffset(200), ty + settings.randomOffset(200), false);
            addChild(knife);

            stage.play("knife_swing");
            // The truncated elapsed / 14 is the cycle index. With 3 cycles, index 2 covers elapsed
            // 28 to 41, and the phase then ends.
            if (NumberUtil.toInt(elapsed / 14.0) == (emergencyStarted ? 5 : 3) - 1) {
              //3回（強化時は5回）繰り返す
              setPhase(2);
            }
          }
        } else {
          //次の斬撃を溜める
          setShape(isSecondForm() ? frameSetB[0] : frameSetA[0]);
          spawnSlash();
        }
        break;
      }
      case 2: {
        //終わり
        if (10 < elapsed) {
          onStageEnd();
        }
        break;
      }
      }
      break;
    }
    case 11: {
      switch (phase) {
      case 0: {
        //溜め
        setShooting(false);
        setShape(isSecondForm() ? motionTableG : motionTableF);
        updateLegs(aimAngle);
        // The charge lasts twice chargeTime, so with the default 40 the attack starts after 80
        // ticks.
        if (chargeTime * 2 < elapsed) {
          setShooting(true);
          Camera camera = stage.getViewCamera();
          double x;
          double y;
          PrefStore settings = AppContext2.getSettings();
          // The spawn point is scattered horizontally within half the draw width of the camera and
          // placed well above the origin.
          x = camera.getX() + settings.randomOffset(stage.getDrawWidth() / 2);
          y = settings.randomOffset(300) - 800;
          
          int level;
          switch (difficulty) {
          case 0:level=1;break;
          case 2:level=3;break;
          default:level=2;break;
          }
          if (emergencyStarted) {
            // Level is 1, 2 or 3 by difficulty, plus 2 in emergency, so difficulty 2 in emergency
            // gives 5.
            level+=2;
          }
          stage.add(new RingBurst(x, y, rank, level, this));
          stage.play("shining");
          setPhase(1);
        }
        break;
      }
      case 1: {
        //終わり
        if (swingTime * 5 < elapsed) {
          onStageEnd();
        }
        break;
      }
      }
      break;
    }
    case 12: {
      switch (phase) {
      case 0: {
        //溜め
        setShooting(false);
        setShape(isSecondForm() ? motionTableG : motionTableF);
        updateLegs(aimAngle);
        if (chargeTime * 2 < elapsed) {
          //暗黒弾のタイミング
          setPhase(1);
        }
        break;
      }
      case 1: {
        //暗黒弾
        int count;
        switch (difficulty) {
        case 0:count=1;break;
        case 2:count=3;break;
        default:count=2;break;
        }
        // Shots are checked every 10 ticks, and the phase ends once elapsed / 10 exceeds count.
        // With count 2, shots fire at 0, 10 and 20, and at 30 the phase switches, so the boss
        // fires count + 1 shots.
        if (wrapMod(elapsed, 10) == 0) {
          if (count < (elapsed / 10.0)) {
            setPhase(2);
          } else {
            setShooting(true);
            Camera camera = stage.getViewCamera();
            double x;
            double y;
            PrefStore settings = AppContext2.getSettings();
            x = camera.getX() + settings.randomOffset(stage.getDrawWidth() / 2);
            y = settings.randomOffset(300) - 800;
            
            int level;
            switch (difficulty) {
            case 0:level=1;break;
            // Level is 1, 3 or 5 by difficulty, plus 1 in emergency.
            case 2:level=5;break;
            default:level=3;break;
            }
            if (emergencyStarted) {
              level+=1;
            }
            stage.add(new LaserShot(x, y, rank, level, this));
            stage.play("darkness");
          }
        }
        break;
      }
      case 2: {
        //終わり
        if (swingTime * 5 < elapsed) {
          onStageEnd();
        }
      }
      }
      break;
    }
    }
    // Reapplied after each tick so point 8 stays on point 7 whichever frame table was set.
    shapePoints[0][8] = shapePoints[0][7];
    shapePoints[1][8] = shapePoints[1][7];
  }

  @Override
  protected void onPhaseSwitch(int newPhase) {
    switch (newPhase) {
    case 10: {
      break;
    }
    case 11: {
      // Each charge faces a fixed angle, and updateLegs uses it during the charge.
      aimAngle = -Math.PI / 2;
      break;
    }
    case 12: {
      aimAngle = Math.PI / 2;
      break;
    }
    default:
      // Other values skip the recoil, speed and sound reset below.
      return;
    }
    recoil = 0;
    setSpeedXY(0, 0);
    stage.play("set");
  }

  @Override
  public void takeDamage(int damage, GameSprite gameSprite) {
    super.takeDamage(damage, gameSprite);
    if (slashEffect != null) {
      // A slash still being charged is removed when the boss is hit.
      slashEffect.destroy();
    }
  }

  @Override
  public void setShape(int[][] shape) {
    super.setShape(shape);
    shapePoints[0][8] = shapePoints[0][7];
    shapePoints[1][8] = shapePoints[1][7];
  }

  @Override
  protected void fireBullet(double x, double y) {
    // Plain shots use the current aimAngle and movement speed, so the difficulty and emergency
    // values also set how fast the shots travel.
    Cart bullet = new Cart(x, y, aimAngle, speed, rank, this);
    addChild(bullet);
    stage.play("knife_swing");
  }

}
