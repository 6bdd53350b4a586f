/*
 * A heavy enemy standing on the ground or, when mirrored, hanging from above. It spends 200 ticks
 * in state 0 and then attacks in state 1 until elapsed passes fireRange. Once per fireRange cycle,
 * near the cycle's midpoint, it lobs a BombBullet whose speed is set from the target's height. It
 * also dashes vertically at a speed that rises with damage taken. Damage also raises recoil and
 * rotation and shortens fireRange. Homing mode 1 aims at the target instead of firing straight up
 * or down.
 */
package app.enemy;

import app.shot.BombBullet;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class HeavyEnemy extends MineEnemy {

  private int[][][] shotFrames = {
      /*直立*/
      { { 8, 1, -12, -15, 7, -5, -6, 0, -2, 5, 12 }, { 20, 18, 20, 13, 8, 7, 7, 12, 20, 16, 20 } },
      /*攻撃*/
      { { 6, 5, -6, -6, 6, -3, -5, -2, -2, 8, 8 }, { 20, 12, 18, 11, 3, 2, 1, 10, 18, 11, 20 } }
  };
  private int[][] dashFrames = { { 6, 5, 13, 4, 6, -3, -5, -2, -2, 8, 8 }, { 20, 12, 2, 2, 3, 2, 1, 10, 18, 11, 20 } };
  private int homingMode;//1 のとき自機を狙う
  private double slope;//弾速の傾き
  @Override
  public int getTopY() {
    // When mirrored, the top is fixed at 100.
    if (mirrored) {
      return 100;
    } else {
      return super.getTopY();
    }
  }

  private double intercept;

  /**
   * Shot speed is a linear function of the target's Y. If not mirrored, the speed is 12 at the
   * enemy's own Y and maxSpeed at Y = −1400; mirroring swaps those ends. For example, at drawY
   * −300, maxSpeed is 1100·14/1100 + 12 = 26. The slope is then −14/1100, so a target at −1400
   * gets speed 26.
   */
  private void updateAim() {
    //弾速を自機の高さに応じて線形に決める
    int top = drawY;
    double bottom = -1400;
    double maxSpeed = (top - bottom) * 14.0 / 1100.0 + 12.0;
    if (mirrored) {
      top = (int) bottom;
      bottom = drawY;
    }
    double speed = 12;
    slope = (maxSpeed - speed) / (bottom - top);
    intercept = maxSpeed - slope * bottom;
    shotSpeed = slope * mine.getAimTarget().getDrawY() + intercept;
    if (homingMode == 1) {
      // In homing mode, the speed is divided by cos(aimAngle + π/2) and capped at 34. This step is
      // skipped when the cosine is 0 or less. For example, with aimAngle −π/3 the cosine is about
      // 0.866, so 20 becomes about 23.1.
      double exAngle = aimAngle + Math.PI / 2;
      if (MathUtil.cos(exAngle) <= 0) {
        return;
      }
      double ratio = MathUtil.cos(exAngle);
      shotSpeed /= ratio;
      if (34 < shotSpeed) {
        shotSpeed = 34;
      }
    }
  }

  @Override
  public int resolveCollisions(SyncList sp2s) {
    double lastSpeedY = speedY;
    int idx = super.resolveCollisions(sp2s);
    // A dash restarts while attacking when a collision zeroes the vertical speed after the enemy
    // was moving toward its base side: down if not mirrored, up if mirrored.
    if (idx != -1 && state == 1) {
      if (speedY == 0) {
        //落ちていた
        if ((mirrored && lastSpeedY < 0) || (!mirrored && 0 < lastSpeedY)) {
          startDash();
        }
      }
    }
    return idx;
  }

  private double computeDashX() {
    int kind = 8;
    int maxSpd = 5;
    // The dash speed is 5 plus 8 per life lost. For example, with maxLife 5 and life 3 it is 21.
    // The result is applied to the vertical speed: negative if not mirrored, positive if mirrored.
    int spd = (maxLife - life) * kind + maxSpd;
    int dir = mirrored ? 1 : -1;
    return dir * spd;
  }

  private void startDash() {
    setShape(shotFrames[1]);
    setPosY(drawY + (mirrored ? 1 : -1));
    setSpeedY(computeDashX());
  }

  private void updateSpeed() {
    int nowLife = life;
    // Recoil is 1 + 0.1 × life, negated when mirrored, and rotation is 2 + 3 × life. Both are
    // recomputed after every hit.
    recoil = 1.0 + nowLife * 0.1;
    if (mirrored) {
      recoil *= -1.0;
    }
    rotation = 2 + nowLife * 3;
  }

  private void tryFire() {
    // The enemy fires when its position in the fireRange cycle is near the cycle's midpoint. It
    // only fires while within 1000 units of the screen horizontally. The bomb's size argument is
    // scale × 5.
    if (MathUtil.isNear(wrapMod(elapsed, fireRange), NumberUtil.toInt(fireRange / 2))) {
      double leftEnd = stage.getScreenLeftX();
      double rightEnd = stage.getScreenRightX();
      if (leftEnd - 1000 < drawX && drawX < rightEnd + 1000) {
        updateAim();
        addChild(new BombBullet(getMuzzleX(), getMuzzleY(), aimAngle, shotSpeed, NumberUtil.toInt(scale * 5), rank, this));
        stage.playSound("heavy_shot");
      }
    }
  }

  @Override
  public void takeDamage(int pt, GameSprite blow) {
    int nowLife = life;
    super.takeDamage(pt, blow);
    updateSpeed();
    int step = 30;
    //ダメージ量に応じて発射間隔を縮める
    switch (difficulty) {
    case 0:
      step = 30;
      break;
    case 2:
      step = 10;
      break;
    default:
      step = 20;
    }
    // fireRange shrinks by the life lost times 30, 20 or 10, for difficulty 0, the default and
    // difficulty 2. For example, losing 2 life on difficulty 2 takes 20 off.
    fireRange -= (nowLife - life) * step;
  }

  @Override
  protected void onUpdateStart() {
    super.onUpdateStart();
    //--- 状態遷移
    switch (state) {
    case 0:
      if (isTargetAligned()) {
        setShape(shotFrames[0]);
      }
      //登場
      if (200 < elapsed) {
        setState(1);
      }
      break;
    case 1:
      //攻撃
      setShape(shotFrames[1]);
      if (homingMode == 1) {
        updateAimAngle();
      }
      updateDirection(false);
      tryFire();
      if (isTargetAligned()) {
        startDash();
      }
      if (homingMode == 1) {
        updateLegs(aimAngle);
      }
      if (fireRange < elapsed) {
        setState(0);
      }
    }
    //限界値に達したら止まる
    if (mirrored && -height / 2 < drawY) {
      setPosY(-height / 2);
      setSpeedY(-0.1);
    }
  }

  @Override
  protected void onStateChangeHook(int state) {
    switch (state) {
    case 1:
      startDash();
      break;
    default:
      break;
    }
  }

  public HeavyEnemy(double px, double py) {
    this(px, py, 0);
  }

  public HeavyEnemy(double px, double py, int sheet) {
    this(px, py, sheet, 0);
  }

  public HeavyEnemy(double px, double py, int sheet, int difficulty) {
    // py is applied below, once height is known, so that the edge facing the surface sits at py.
    super(px, 0.0, 50, 5, difficulty);
    mirrored = 10 <= sheet;
    homingMode = sheet % 10;
    setScale2(3.0);
    initSpeedTable();
    started2 = true;
    elapsed = AppContext2.getSettings().nextInt(100);
    fireRange = 150;
    updateSpeed();
    //難易度セット
    switch (this.difficulty) {
    case 0:
      fireRange = 250;
      break;
    case 2:
      fireRange = 60;
      break;
    default:
      break;
    }

    double direction;
    if (mirrored) {
      setPosY(py + NumberUtil.toInt(height / 2) + 1.0);//下端
      direction = Math.PI / 2;
    } else {
      setPosY(py - (NumberUtil.toInt(height / 2)));
      direction = -Math.PI / 2;
    }
    aimAngle = direction;
    shotSpeed = 30.0;
    if (homingMode == 1) {
      // Homing mode replaces the attack pose with dashFrames in this instance's own frame array.
      shotFrames[1] = dashFrames;
    }
    setShape(shotFrames[0]);
  }

}
