/*
 * Drives a flying boss that wanders the stage and, between moves, uses one of four attacks:
 * dropping UFOs from above, streaming UFOs in from one side, a spread of pollen shots aimed at the
 * player, or three volleys of rotating rings. onStageEnd picks the next state at random.
 * onPhaseSwitch prepares a state or phase when it is entered. onUpdateHook runs the current state
 * each update, uses updateAttack for wandering, then clamps the position inside the stage.
 * Difficulty in the constructor and emergency mode in showEmergency retune shared timing and size
 * fields that these handlers read.
 */
package app.boss;

import app.enemy.Sound;
import app.enemy.Ufo;
import app.item.ThumbnailSprite;
import app.shot.PollenShot;
import app.shot.RotatingRing;
import app.stage.ItemCatalog;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

public class PhoneBoss extends BossBase
{
  /**
   * The call steps bound the random gap between UFO calls in state 1, and the target delays bound
   * the random gap between heading changes in updateAttack; the others are set per difficulty and
   * emergency mode here.
   */
  private int callMaxStep, callMinStep, chargeRange, idleLimit, nextCallX, rushDelay, rushInterval, spawnLimit, targetMaxDelay, targetMinDelay;
  private double ringSize;
  private boolean ufoFromRight; //召喚状態に切り替わったタイミングで決まった向き
  private int attackStartX; //攻撃を始める経過時間　難易度に応じて変化
  private int secondAttackX; //攻撃後に次の状態へ移るまでの時間　難易度に応じて変化

  /**
   * Horizontal stage bounds, read once in the constructor; onUpdateHook keeps the body half its
   * width plus one inside them.
   */
  private int mapMinX;
  private int mapMaxX;
  /**
   * Advances by timeStep in updateAttack and is compared with nextTargetX to decide when a new
   * heading is due.
   */
  private double moveTimer; //時間の計測
  /**
   * Added to defaultScale each update between heading changes, so it works as acceleration: at 0.2
   * the speed reaches 2.0 after ten updates, and showEmergency doubles it.
   */
  private double angularSpeed;
  /**
   * Picked in tenths of a degree, then converted to radians before setSpeed uses it.
   */
  private double aimAngle2; //移動角

  /**
   * Pose tables for setShape, each a pair of 11-value rows; flyFrames also serves as motionTableF
   * and motionTableG.
   */
  private int[][] idleFrames = {
    {1, -2, -16, -8, 0, 0, 2, 6, 14, 2, -2},
    {20, 12, -9, -4, 4, -8, -12, -5, -10, 10, 20}
  };

  private int[][] flyFrames = {
    {1, -2, 21, 0, 0, 0, 2, 6, 14, 2, -2},
    {20, 12, -8, -8, 4, -8, -12, -5, -10, 10, 20}
  };

  //攻撃時のポーズ
  private int[][][] attackFrames = {
    {{-3, -6, 16, 16, -5, 3, 6, 6, -1, 0, 5}, {20, 12, -12, -6, 2, -8, -10, -2, 0, 12, 20}},
    {{-3, -6, 1, 6, 7, -5, -7, 6, 0, 0, 5}, {20, 12, -8, -5, 4, -4, -8, -2, 1, 12, 20}}};


  public PhoneBoss(double x_, double y_, boolean fromRight)
  {
    super(x_, y_, 123, AppContext2.getMainScene().loadImage("character51"), 27, 0, fromRight);
    stopped = true;
    sinkEnabled = false;
    knockbackEnabled = true;
    useFarPoint = true;
    guardsEnabled = false;
    faceLeft = false;
    chargeReady = true;
    idleLimit = 10;

    setScale2(2.1);
    setScale(2.0);
    defaultScale = 18.0;

    initSpeedTable();

    ringSize = 24.0;
    returnPattern = -11;

    rushDelay = 200;
    rushInterval = 320;
    targetMinDelay = 90; //新たな計算を開始する頻度 増やすと遅くなる すばやくしたいときはここを縮める
    targetMaxDelay = 140;
    spawnLimit = 10;
    chargeRange = 200;
    callMinStep = 50;
    callMaxStep = 120; //ufo召喚間隔

    angularSpeed = 0.2; //移動時の速度上昇量
    attackStartX = 40;
    // At normal difficulty a drop attack fires once elapsed passes 40, and its state ends once
    // elapsed passes 240, twice secondAttackX.
    secondAttackX = 120;

    //難易度ごとの調整
    if (difficulty == 0)
    {
      ringSize = 20.0;
      chargeRange = 200 - 20;
      attackStartX = 80;
      secondAttackX = 150;
    }
    else if (difficulty == 2)
    {
      ringSize = 26.0;
      spawnLimit = 10 + 20;
      chargeRange = 200 + 20;
      attackStartX = 30;
      secondAttackX = 100;
    }

    fillColor = ItemCatalog.brightYellow;

    currentFrames = idleFrames;
    motionTableG = flyFrames;
    motionTableF = flyFrames;
    setShape(currentFrames);

    var subImg = ImageManager.getInstance().loadGrid("gem2.png", 0, 0, 200, 324)[0][4].scaled(2.0);
    subSprite = new ThumbnailSprite(0.0, 0.0, subImg);

    //ステージ幅の設定
    int[] mapSize = Sound.getMapMinMaxXs();
    mapMinX = mapSize[0];
    mapMaxX = mapSize[1];
  }


  //モード固有の処理
  @Override
  protected void showEmergency()
  {
    super.showEmergency();

    // The delays are replaced outright, but the later lines shift the current values; at
    // difficulty 2 attackStartX becomes 10 and secondAttackX 70.
    rushDelay = 160;
    rushInterval = 280;
    targetMinDelay = 50;
    targetMaxDelay = 70; //新たな計算を開始する頻度 増やすと遅くなる すばやくしたいときはここを縮める
    spawnLimit = 100;
    chargeRange += 30;
    angularSpeed *= 2.0;
    ringSize += 3.0;
    attackStartX -= 20;
    secondAttackX -= 30;

    setScale(3.0);
  }


  //次の状態を乱択で決める
  @Override
  public void onStageEnd()
  {
    final PrefStore st = AppContext2.getSettings();
    // 10 is the fallback, kept whenever a roll lands on case 3.
    int next = 10;

    // After a move state the four listed rolls give 12, 13, 11 or 10; after an attack state the
    // six-way roll also lets 4 and 5 fall to the default, returning to moving state 0.
    if (state == 0 || state == 1)
    {
      //移動中の後、次の移行を決定
      switch (st.randomInt(4))
      {
        case 0:
          next = 12;
          break;
        case 1:
          next = 13;
          break;
        case 2:
          next = 11;
          break;
        case 3:
          break;
        default:
          next = 0;
          break;
      }
    }
    else
    {
      switch (st.randomInt(6))
      {
        case 0:
          next = 12;
          break;
        case 1:
          next = 13;
          break;
        case 2:
          next = 11;
          break;
        case 3:
          break;
        default:
          next = 0;
          break;
      }
    }

    // A state-0 result becomes state 1, the moving state that also calls UFOs, when randomInt(3)
    // in emergency mode or randomInt(5) otherwise returns 0.
    if (next == 0 && st.randomInt(emergencyStarted ? 3 : 5) == 0)
    {
      //状態0になった場合、さらに乱択で状態1に変えることがある
      next = 1;
    }

    setState(next);
  }


  //ステート中の処理
  @Override
  protected void onUpdateHook()
  {
    switch (state)
    {
      case 10: //UFO投下
        // States 10 and 11 keep wandering through updateAttack while they attack; states 12 and 13
        // do not call it here.
        updateAttack();

        switch (phase)
        {
          case 0: //出現の後・・
            if (attackStartX < elapsed)
            {
              // Drops one type-1 UFO above the boss at y -1600; in emergency mode difficulty 1
              // adds one more and difficulty 2 adds two, each shifted right by randomUpTo(800).
              Sound.addObject(new Ufo(drawX, -1600.0, false, 1, rank, this));

              //緊急モードでは難易度に応じて追加
              if (emergencyStarted && difficulty != 0)
              {
                final PrefStore st = AppContext2.getSettings();
                Sound.addObject(new Ufo(drawX + st.randomUpTo(800), -1600.0, false, 1, rank, this));

                if (difficulty == 2)
                  Sound.addObject(new Ufo(drawX + st.randomUpTo(800), -1600.0, false, 1, rank, this));
              }

              // Moving to phase 1 keeps the drop from repeating on later updates.
              setPhase(1);
            }
            break;

          case 1: //投下後
            if (secondAttackX * 2 < elapsed)
            {
              onStageEnd(); //終了
            }
            break;
        }
        break;

      case 11: //UFO出現
        updateAttack();

        switch (phase)
        {
          case 0: //出現の後・・
            if (attackStartX < elapsed)
            {
              // The side is fixed once at phase start, so every UFO in this stream comes from the
              // same side even if the boss turns while wandering.
              ufoFromRight = flipped;
              setPhase(1);
            }
            break;

          case 1: //一定間隔でUFO出現
          {
            // Number of tens of elapsed time the stream lasts: 3, 5 or 8 by difficulty, tripled in
            // emergency mode; at difficulty 1 without emergency a UFO appears at each check until
            // elapsed passes 50.
            int angleRandom = 8;
            switch (difficulty)
            {
              case 0:
                angleRandom = 3;
                break;
              case 2:
                break;
              default:
                angleRandom = 5;
                break;
            }

            //緊急モードなら3倍
            if (emergencyStarted) angleRandom *= 3;

            if (wrapMod(elapsed, 10.0) == 0)
            {
              if (angleRandom * 10 < elapsed)
              {
                setPhase(2);
              }
              else
              {
                // Each type-2 UFO starts at x 0 at a random height between -1450 and -30 and
                // travels from the recorded side.
                Sound.addObject(new Ufo(0.0, AppContext2.getSettings().randomBetween(-1450, -30), ufoFromRight, 2, rank, this));
                Sound.playSound("ufo");
              }
            }
          }
          break;
          case 2:
            if (secondAttackX * 2 < elapsed)
            {
              onStageEnd(); //終了
            }
            break;
        }
        break;

      case 12: //弾の発射
      {
        //攻撃 難易度ごとの発射数設定
        int levelNum = 4;
        if (difficulty == 0) levelNum = 2;
        else if (difficulty == 2) levelNum = 6;

        if (emergencyStarted) //緊急モードなら 2つ追加
          levelNum += 2;

        switch (phase)
        {
          case 0: //出現の後・・
          {
            //発射前に左右に震える
            double shake = wrapMod(elapsed, 4.0);
            if (shake == 0.0)
              setPosX(drawX + 4);
            else if (shake == 2.0)
              setPosX(drawX - 4);

            if (attackStartX < elapsed)
            {
              updateDirection(true);

              // Each shot adds randomUpTo(600) tenths of a degree to the bearing toward the
              // player, converted to radians; a roll of 300 turns the shot by 30 degrees, about
              // 0.52 rad. Speed is 12 plus randomInt(6).
              double baseAngle = angleToPlayer();
              final PrefStore st = AppContext2.getSettings();
              // Runs levelNum times: 2, 4 or 6 shots by difficulty, plus 2 in emergency mode.
              for (int n = levelNum - 1; n >= 0; )
                //プレイヤーのいる方向にlevelNum発発射
              {
                double angle = baseAngle + st.randomUpTo(600) / 10.0 * 0.017453292519943295;
                double speedRandom = st.randomInt(NumberUtil.toInt(6.0)) + 12.0;
                addChild(new PollenShot(drawX, drawY, angle, speedRandom, this));
                n--;
              }

              setShape(attackFrames[1]); //ポーズ変化
              Sound.playSound("enmaku");
              setPhase(1);
            }
          }
          break;

          case 1: //発射の後・・
            if (secondAttackX < elapsed)
            {
              onStageEnd(); //終了
            }
            break;
        }
      }
      break;

      case 13: //チャージ攻撃
      {
        // Spacing between the three ring volleys: 15 normally, 8 in emergency mode.
        int range = 8;
        if (!emergencyStarted) range = 15;

        // Until the last volley the boss re-aims every update, with the leg pose following
        // aimAngle.
        if (elapsed < attackStartX + range * 2)
        {
          updateDirection(false);
          setShape(motionTableF);
          updateAimAngle();
          updateLegs(aimAngle);
        }

        // Volleys fire when elapsed is near attackStartX, attackStartX + range and attackStartX +
        // 2 * range; at difficulty 1 without emergency that is 40, 55 and 70, and the state ends
        // near 190. Each volley adds rings with indices 0, 1 and 2 at the launch point from
        // calcLeftTipX and calcRightTipX.
        if (MathUtil.isNear(elapsed, attackStartX))
        {
          //旋回リングを出す
          updateDirection(true);
          setShape(motionTableF);
          updateAimAngle();
          updateLegs(aimAngle);

          double x = calcLeftTipX();
          double y = calcRightTipX();
          addChild(new RotatingRing(x, y, aimAngle, ringSize, 0, rank, this));
          addChild(new RotatingRing(x, y, aimAngle, ringSize, 1, rank, this));
          addChild(new RotatingRing(x, y, aimAngle, ringSize, 2, rank, this));
          Sound.playSound("star");
        }
        else if (MathUtil.isNear(elapsed, attackStartX + range))
        {
          //旋回リングを出す
          updateDirection(true);
          setShape(motionTableF);
          updateAimAngle();
          updateLegs(aimAngle);

          double x = calcLeftTipX();
          double y = calcRightTipX();
          addChild(new RotatingRing(x, y, aimAngle, ringSize, 0, rank, this));
          addChild(new RotatingRing(x, y, aimAngle, ringSize, 1, rank, this));
          addChild(new RotatingRing(x, y, aimAngle, ringSize, 2, rank, this));
          Sound.playSound("star");
        }
        else if (MathUtil.isNear(elapsed, attackStartX + range * 2))
        {
          //旋回リングを出す
          updateDirection(true);
          setShape(motionTableF);
          updateAimAngle();
          updateLegs(aimAngle);

          double x = calcLeftTipX();
          double y = calcRightTipX();
          addChild(new RotatingRing(x, y, aimAngle, ringSize, 0, rank, this));
          addChild(new RotatingRing(x, y, aimAngle, ringSize, 1, rank, this));
          addChild(new RotatingRing(x, y, aimAngle, ringSize, 2, rank, this));
          Sound.playSound("star");
        }
        else if (MathUtil.isNear(elapsed, attackStartX + range * 2 + secondAttackX))
        {
          //チャージ攻撃後 終了
          onStageEnd();
        }
      }
      break;
    }

    double mapMaxY;
    double mapMinY;

    double xLimit, mapMargin;
    int xx, yy;

    //端が出ないように半幅・半高さを考慮してステージ内に収める
    xLimit = mapMaxX - NumberUtil.toInt(width / 2) - 1;
    // Width 200 on a stage from 0 to 2000 allows x from 101 to 1899.
    mapMargin = mapMinX + NumberUtil.toInt(width / 2) + 1;
    xx = drawX;
    boolean hasBounced = false;
    if (xx < mapMargin)
    {
      setPosX(mapMargin);
      hasBounced = true;
    }
    else if (xLimit < xx)
    {
      setPosX(xLimit);
      hasBounced = true;
    }

    // The vertical range is y -1500 to -100, inset by half the height; height 100 gives -1450 to
    // -150.
    mapMaxY = -100 - NumberUtil.toInt(height / 2);
    mapMinY = NumberUtil.toInt(height / 2) - 1500;
    yy = drawY;
    if (yy < mapMinY)
    {
      setPosY(mapMinY);
      hasBounced = true;
    }
    else if (mapMaxY < yy)
    {
      setPosY(mapMaxY);
      hasBounced = true;
    }

    if (hasBounced)
    {
      //静止して次の移動方向を計算し直させる
      setSpeedXY(0.0, 0.0);
      // With nextTargetX at 0 and moveTimer at 1, the next updateAttack passes its nextTargetX <
      // moveTimer test at once, so a fresh heading is chosen instead of pushing into the edge
      // again.
      nextTargetX = 0;

      moveTimer = 1.0;
    }
  }


  @Override
  protected void onPhaseSwitch(int phase)
  {
    recoil = 0;

    if (phase == 1)
    {
      // Restarting nextCallX at 0 makes the first UFO call of state 1 due when elapsed is near 0;
      // later calls follow 50 to 120 apart.
      nextCallX = 0; //UFO呼び出しタイミングを経過時間に合わせて戻す
    }

    if (phase == 10 || phase == 11)
    {
      Sound.playSound("phone_call");
    }
    else if (phase == 12)
    {
      moveTimer = 0.0; //時間のリセット
      setSpeedXY(0.0, 0.0); //一度静止
      updateDirection(true);
      setShape(attackFrames[0]);
    }
    else if (phase == 13)
    {
      moveTimer = 0.0; //時間のリセット
      setSpeedXY(0.0, 0.0); //一度静止

      updateDirection(true);
    }
  }


  //攻撃の発射位置X
  @Override
  protected double calcLeftTipX()
  {
    // State 13 launches rings from getPoint2X; other states use the draw position.
    if (state == 13)
      return getPoint2X();
    else
      return drawX;
  }

  //攻撃の発射位置Y
  @Override
  protected double calcRightTipX()
  {
    // Supplies the vertical coordinate matching calcLeftTipX: getPoint2Y in state 13, drawY
    // otherwise; the ring volleys pass it as y.
    if (state == 13)
      return getPoint2Y();
    else
      return drawY;
  }


  //移動処理
  @Override
  protected void updateAttack()
  {
    // moveTimer advances before the checks, so the heading timer and the bounce reset in
    // onUpdateHook share one clock.
    moveTimer += timeStep;

    if (state == 0 || state == 1)
    {
      // In the move states targetY serves as the time limit: once elapsed passes it, the next
      // state is chosen and the rest of the update is skipped.
      if (targetY < elapsed)
      {
        onStageEnd(); //状態の切り替え

        return;
      }
    }

    //AI
    if (nextTargetX < moveTimer)
    {
      final PrefStore st = AppContext2.getSettings();
      //ランダムに次再計算
      nextTargetX = moveTimer + st.randomBetween(targetMinDelay, targetMaxDelay);

      double margin = Sound.getDrawWidth();
      double warningY = Sound.getScreenTopY() + 200;
      int[] mapSize = Sound.getStageInfo().getBounds();

      //角度は0.1度単位で決める
      if (-300 < drawY) //BGの下の方なら上向き
      {
        aimAngle2 = st.randomBetween(1900, 3500);
      }
      else if (drawX < mapSize[0] + margin) //BGの左の方なら右向き
      {
        aimAngle2 = st.randomBetween(-700, 300);
      }
      else if (mapSize[1] - margin < drawX) //BGの右の方なら左向き
      {
        aimAngle2 = st.randomBetween(1500, 2500);
      }
      else if (drawY < warningY) //上の方なら斜め下向き
      {
        aimAngle2 = st.randomBetween(400, 800);
        // Mirrors across 90 degrees: 600 tenths (60 degrees) becomes 1200 (120 degrees).
        if (st.randomInt(2) == 0)
          aimAngle2 = 1800 - aimAngle2; //左右反転
      }
      else //ランダム
      {
        aimAngle2 = st.randomInt(3600);
      }

      aimAngle2 = aimAngle2 / 10.0 * 0.017453292519943295;

      //速度設定
      defaultScale = 0; //速度をリセット
      setSpeedXY(0, 0); //一度静止
    }
    else
    {
      //単位時間あたりの移動量をだんだん増やす
      defaultScale += angularSpeed;
      setSpeed(aimAngle2, defaultScale);
    }

    // motionTableB is shown while isAnimating reports true, otherwise the current pose table.
    if (isAnimating())
    {
      setShape(motionTableB);
    }
    else
    {
      setShape(currentFrames);
    }

    // Only state 1 calls UFOs while moving; each call pushes nextCallX forward by 50 to 120, so
    // calls keep coming while the state lasts.
    if (state == 1)
    {
      //UFOの呼び出し
      if (MathUtil.isNear(elapsed, nextCallX))
      {
        nextCallX += AppContext2.getSettings().randomBetween(callMinStep, callMaxStep);

        Sound.addObject(new Ufo(drawX, -1600.0, false, 0, rank, this));
        Sound.playSound("phone_call");
      }
    }
  }

  /**
   * Does nothing for this boss; every shot and UFO here is created in onUpdateHook or
   * updateAttack.
   */
  @Override
  protected void launch(int level)
  {
  }
}
