/*
 * A sword boss whose behaviour is driven by state numbers: swings (10), a heavy swing (11) and a
 * dash that ends in a leap (12), with state 2 always leading into 10. onStageEnd destroys any
 * carried slash and picks the next state at random, never repeating the current one. onPhaseSwitch
 * sets up each attack, and onUpdateHook steps it through its phases on elapsed counts.
 * updateAttack alternates walking and pausing between leftLimit and rightLimit. setShooting
 * switches the sprite sizes and damping between two modes while keeping the figure's base line.
 */
package app.boss;

import app.stage.ItemCatalog;
import app.item.ThumbnailSprite;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

public class SaberCharacter extends BossBase
{
  /**
   * Set only by setShooting: 0.4 in shooting mode and 0.1 otherwise.
   */
  private double bobSpeed;
  private int bodyOffset, jumpFrames, waitFrameBase, waitFrameBoost;
  private boolean faceDefault;
  /**
   * Each pose is two rows of eleven values; updateLegs rewrites column 2 of the current pose from
   * column 3.
   */
  private int[][] idlePose = { { -4, -2, 8, 4, 0, 0, 0, -6, 0, 2, 4 }, { 20, 11, 7, 0, 4, -8, -14, 1, 3, 11, 20 } };
  private int[][] jumpPose = { { -11, -9, 7, 1, -2, -9, -11, -2, 3, 5, 10 }, { 20, 12, 5, 3, 8, 0, 1, 5, 5, 12, 20 } };
  /**
   * The first and last frames are identical, so the looping walk in updateAttack wraps around
   * without a jump.
   */
  private int[][][] dashPoses = {
      { { -10, -6, 9, 3, 1, -7, -9, 4, 10, 7, 16 }, { 20, 12, 6, 3, 7, 2, 2, -1, 0, 13, 11 } },
      { { 3, 0, 9, 3, 1, -7, -10, 3, 10, -1, 4 }, { 20, 13, 4, 2, 6, 1, 1, -2, -1, 14, 20 } },
      { { 16, 7, 9, 3, 1, -7, -9, 4, 10, -6, -10 }, { 11, 13, 6, 3, 7, 2, 2, -1, 0, 12, 20 } },
      { { 4, -1, 9, 3, 1, -7, -10, 3, 10, 0, 3 }, { 20, 14, 4, 2, 6, 1, 1, -2, -1, 13, 20 } },
      { { -10, -6, 9, 3, 1, -7, -9, 4, 10, 7, 16 }, { 20, 12, 6, 3, 7, 2, 2, -1, 0, 13, 11 } }
  };
  /**
   * Index 0 is the wind-up and index 1 the swing; slashPoses is used when the target is aligned
   * and attackPoses otherwise.
   */
  private int[][][] slashPoses = {
      { { -11, -8, 6, 9, 0, -2, -3, -11, -21, 6, 10 }, { 20, 12, 5, 5, 10, 0, -2, 3, 1, 13, 20 } },
      { { -8, -13, 8, -13, -6, -13, -15, 0, -10, 1, 10 }, { 20, 14, 2, 2, 10, 2, -1, 6, 8, 14, 20 } } };
  private int[][][] attackPoses = {
      { { 0, -4, 6, 9, 0, -2, -3, -11, -21, 0, 2 }, { 17, 11, 0, 0, 5, -5, -7, -2, -4, 12, 20 } },
      { { -1, -7, 8, -13, -6, -13, -15, 0, -10, -4, 0 }, { 17, 12, -3, -3, 5, -3, -6, 1, 3, 12, 20 } }
  };
  /**
   * Stepped by moveAlongPath at 3 age ticks per frame; the heavy slash is spawned at elapsed (5 -
   * 2) × 3 = 9.
   */
  private int[][][] heavyPoses = {
      { { -11, -4, 3, 3, 0, 0, -1, 0, 2, 5, 10 }, { 20, 12, -19, -15, 8, -2, -6, -14, -22, 13, 20 } },
      { { -11, -6, 8, 4, 0, -3, -3, 1, 6, 5, 10 }, { 20, 13, -19, -14, 8, -3, -6, -16, -19, 13, 20 } },
      { { -11, -7, -11, -9, 0, -5, -5, -10, -12, 3, 10 }, { 20, 13, -18, -13, 8, -4, -6, -13, -19, 13, 20 } },
      { { -11, -9, -17, -11, -2, -5, -7, -16, -20, 3, 10 }, { 20, 13, -2, -2, 9, -4, -4, -1, -1, 15, 20 } },
      { { -11, -13, -20, -14, -6, -11, -13, -19, -21, 1, 10 }, { 20, 14, 12, 8, 11, 4, 4, 10, 12, 15, 20 } }
  };
  /**
   * The frames of state 12, in order: the run, the leap, the fall, the landing.
   */
  private int[][][] riflePoses = {
      { { -7, -13, -22, -19, -6, -11, -13, -19, -24, 1, 10 }, { 16, 14, 6, 6, 11, 4, 4, 8, 6, 15, 20 } },
      { { -4, -7, -6, -6, -2, -1, 0, -5, -10, -1, 2 }, { 10, 1, -13, -11, 4, -4, -8, 5, 1, 11, 20 } },
      { { -3, -8, -8, -10, -2, -1, -3, 6, 5, -2, 0 }, { 12, 6, -14, -12, 4, -4, -6, -5, -13, 11, 20 } },
      { { -6, -11, -11, -13, 0, -3, -6, 3, 2, -2, 7 }, { 20, 13, 0, 3, 14, 6, 5, 4, -3, 20, 20 } }
  };
  /**
   * The slash carried during the state 12 run; it is destroyed at the top of the leap, in
   * onStageEnd or in onStart.
   */
  private app.shot.SwordSlash currentShot;
  private int hatWidth;
  private int hatHeight;
  private int sabreWidth;
  private int sabreHeight;
  /**
   * Used as the recovery time that ends state 10; midRangeMax plays the same role for state 11 and
   * farRangeMax for the landing in state 12.
   */
  private int nearRangeMax;
  private int midRangeMax;
  private int farRangeMax;
  /**
   * The stage range inset by 100 on each side, fixed once in the constructor: a range of 0..1000
   * gives 100..900.
   */
  private int leftLimit;
  private int rightLimit;

  public SaberCharacter(double x, double y, boolean front)
  {
    super(x, y, 108, AppContext2.getMainScene().loadSprite("character20"), 40, 0, 32, front);
    pushable = false;
    hasShadow = true;
    faceDefault = true;
    ignoreView = true;
    autoAim = true;
    wobbling = true;
    setScale2(2);
    defaultScale = 25;
    moveDamping = 0.8;
    setScale(3);
    shotSpeed = 20.0;
    hitRange = 40;
    jumpFrames = 2;
    returnPattern = -12;
    altX = startX;
    altY = 0;
    waitMin = 40;
    waitMax = 70;
    waitFrameBase = 30;
    waitFrameBoost = 60;
    nearRangeMax = 100;
    midRangeMax = 110;
    farRangeMax = 50;
    stepMin = 200;
    stepMax = 260;
    // Difficulty 0 makes attacks slower with longer recoveries and difficulty 2 does the opposite;
    // any other value keeps the defaults set above.
    if (difficulty == 0)
    {
      shotSpeed = 16.0;
      stepMin = 180;
      stepMax = 240;
      nearRangeMax = 120;
      midRangeMax = 130;
      farRangeMax = 80;
    }
    else if (difficulty == 2)
    {
      shotSpeed = 22.0;
      stepMin = 220;
      stepMax = 280;
      nearRangeMax = 70;
      midRangeMax = 80;
      farRangeMax = 40;
    }
    color = ItemCatalog.green;
    setPose(currentPose = idlePose);
    subSprite = new ThumbnailSprite(0, 0,
        ImageManager.getInstance().loadGrid("gem.png", 0, 0, 200, 324)[0][10]);
    bodyOffset = 2;
    bodySprite = new Bitmap2("hat_yatou.png");
    hatWidth = bodySprite.getWidth();
    hatHeight = bodySprite.getHeight();
    drawables.add(bodySprite);
    weaponSprite = new Bitmap2("saber.png");
    // The saber is doubled before its size is stored, so sabreWidth and sabreHeight hold the
    // doubled size and shooting-off mode halves it back to the image size.
    weaponSprite.setSize(weaponSprite.getWidth() * 2, weaponSprite.getHeight() * 2);
    sabreWidth = weaponSprite.getWidth();
    sabreHeight = weaponSprite.getHeight();
    drawables.add(weaponSprite);
    setShooting(false);
    int[] range = stage.getStageInfo().getRange();
    leftLimit = range[0] + 100;
    rightLimit = range[1] - 100;
  }

  @Override
  protected void showEmergency()
  {
    // The emergency starts from the middle values; difficulty 0 shifts the step range to 200..260
    // and difficulty 2 shifts it to 240..300.
    super.showEmergency();
    waitMin = 30;
    waitMax = 60;
    nearRangeMax = 70;
    midRangeMax = 80;
    farRangeMax = 40;
    stepMin = 220;
    stepMax = 280;
    setScale(4);
    shotSpeed = 26.0;
    if (difficulty == 0)
    {
      shotSpeed = 23.0;
      stepMin -= 20;
      stepMax -= 20;
      nearRangeMax = 100;
      midRangeMax = 110;
      farRangeMax = 80;
    }
    else if (difficulty == 2)
    {
      shotSpeed = 28.0;
      stepMin += 20;
      stepMax += 20;
      nearRangeMax = 50;
      midRangeMax = 60;
      farRangeMax = 20;
    }
  }

  @Override
  public void onStageEnd()
  {
    if (currentShot != null)
    {
      currentShot.destroy();
      currentShot = null;
    }
    // State 2 always leads straight into the swing attack.
    if (state == 2)
    {
      setState(10);
    }
    else
    {
      PrefStore random = AppContext2.getSettings();
      int next = 0;
      do
      {
        // nextInt(8) maps 0 to state 0, 1 to state 2, 2–3 to state 10, 4–5 to state 11 and 6–7 to
        // state 12; the loop draws again while the pick equals the current state.
        int key = random.nextInt(8);
        if (key < 1)
        {
          next = 0;
        }
        else if (key < 2)
        {
          next = 2;
        }
        else if (key < 4)
        {
          next = 10;
        }
        else if (key < 6)
        {
          // while off screen the previous pick is kept
          if (!isOffScreen())
          {
            next = 11;
          }
        }
        else
        {
          next = 12;
        }
      }
      while (state == next);
      setState(next);
    }
  }

  @Override
  protected void updateLegs(double angle)
  {
    // The point in column 2 is rotated about column 3, with its horizontal offset as the radius.
    // For example, an offset of 4 at angle π/2 puts x on column 3 and adds 4 to y. The angle is
    // mirrored when the figure is flipped.
    int dist = shapePoints[0][2] - shapePoints[0][3];
    if (flipped)
    {
      angle = Math.PI - angle;
    }
    shapePoints[0][2] = shapePoints[0][3] + NumberUtil.toInt(MathUtil.cos(angle) * dist);
    shapePoints[1][2] = shapePoints[1][3] + NumberUtil.toInt(MathUtil.sin(angle) * dist);
  }

  @Override
  protected void onUpdateHook()
  {
    super.onUpdateHook();
    double bound;
    if (state == 10)
    {
      // Each swing raises phase by one, so swings repeat until phase reaches 1 before the
      // emergency and 3 after it: one swing, then three.
      if ((!emergencyStarted || phase != 3) && (emergencyStarted || phase != 1))
      {
        if (elapsed < 16.0)
        {
          if (MathUtil.reached(elapsed, 14.0))
          {
            setPose(isTargetAligned() ? slashPoses[0] : attackPoses[0]);
          }
          updateDirection(false);
        }
        else
        {
          updateDirection(true);
          // When the target is aligned and drawY is above the ground line, the swing goes flat:
          // angle 0 when flipped and π otherwise.
          if ((!isTargetAligned()) || (drawY >= stage.getMap().getGroundY()))
          {
            updateAim();
          }
          else
          {
            aimAngle = flipped ? 0 : Math.PI;
          }
          setPose(isTargetAligned() ? slashPoses[1] : attackPoses[1]);
          updateLegs(aimAngle);
          addChild(new app.shot.SwordSlash(i2(), j2(), aimAngle, 2, 1, rank, this));
          stage.queueSoundRemoval("knife_swing");
          setPhase(phase + 1);
        }
      }
      else
      {
        // all swings done: hold the last pose until the recovery time is over
        if (isTargetAligned())
        {
          setPose(slashPoses[1]);
          updateLegs(aimAngle);
        }
        if (nearRangeMax < elapsed)
        {
          onStageEnd();
        }
      }
    }
    else if (state == 11)
    {
      if (phase == 0)
      {
        // A fixed wind-up of 40 before the heavy swing begins.
        if (40.0 < elapsed)
        {
          setPhase(1);
        }
      }
      else if (phase == 1)
      {
        moveAlongPath(heavyPoses, age, 3);
        if (MathUtil.reached(elapsed, 1.0))
        {
          stage.queueSoundRemoval("heavy_swing");
        }
        else if (MathUtil.reached(elapsed, (heavyPoses.length - 2) * 3))
        {
          updateDirection(true);
          updateAim();
          if (drawY >= stage.getMap().getGroundY())
          {
            updateAim();
          }
          else
          {
            aimAngle = flipped ? 0 : Math.PI;
          }
          // The heavy slash starts half the height out along the aim: with height 100 and angle 0,
          // it starts at (posX + 50, posY).
          double sx = posX + height / 2 * MathUtil.cos(aimAngle);
          double sy = posY + height / 2 * MathUtil.sin(aimAngle);
          addChild(new app.shot.SwordSlash(sx, sy, aimAngle, 0, 0, rank, this));
        }
        else if (midRangeMax < elapsed)
        {
          onStageEnd();
        }
      }
    }
    else if (state == 12)
    {
      if (phase == 0)
      {
        boolean moveRight;
        if (0 < speedX)
        {
          // The leap starts once the run has reached the player or come within half a width of the
          // limit it is heading toward.
          moveRight = (game.getPlayerX() < drawX + width) || (rightLimit - width / 2 < drawX);
        }
        else
        {
          moveRight = (drawX - width < game.getPlayerX()) || (drawX < leftLimit + width / 2);
        }
        if (moveRight)
        {
          setPose(riflePoses[1]);
          currentShot.setDirection(-Math.PI / 2);
          bound = angleToPlayer();
          // The leap angle is clamped to lie between -7π/9 and -2π/9. The vertical speed is always
          // -35, and horizontal speed is 35·cos(bound), which is 0 when bound is -π/2.
          if (bound < -Math.PI * 7 / 9)
          {
            bound = -Math.PI * 7 / 9;
          }
          else if (-Math.PI * 2 / 9 < bound)
          {
            bound = -Math.PI * 2 / 9;
          }
          setSpeedXY(35.0 * MathUtil.cos(bound), -35.0);
          setPhase(1);
        }
      }
      else if (phase == 1)
      {
        // Once speedY is no longer negative the leap is at its top, so the carried slash and
        // piercing end there.
        if (0 <= speedY)
        {
          piercing = false;
          currentShot.destroy();
          currentShot = null;
          setPose(riflePoses[2]);
          setPhase(2);
        }
      }
      else if (phase == 2)
      {
        // The figure falls until the target is aligned, then stops and holds the landing pose
        // until farRangeMax has passed.
        if (isTargetAligned())
        {
          setPose(riflePoses[3]);
          setSpeedXY(0, 0);
          setPhase(3);
        }
      }
      else if (phase == 3)
      {
        if (farRangeMax < elapsed)
        {
          onStageEnd();
        }
      }
      if (currentShot != null)
      {
        currentShot.setPosition(i2(), j2());
      }
      // During the run and the rise, an update where elapsed mod 2 equals 1 leaves a FadeOutEffect
      // copy of the current pose.
      if ((phase <= 1) && (wrapMod(elapsed, 2.0) == 1.0))
      {
        stage.addEffect(new FadeOutEffect(drawX, drawY, shapePoints, flipped));
      }
    }
    // The shadow offset follows the facing: +1 when flipped, -1 otherwise.
    if (flipped)
    {
      shadowOffsetY = 1;
    }
    else
    {
      shadowOffsetY = -1;
    }
  }

  @Override
  protected void onPhaseSwitch(int phase)
  {
    // Piercing is kept only while the shield is on; state 12 turns it back on below.
    if (!isShieldOn())
    {
      piercing = false;
    }
    if (phase == 10)
    {
      setSpeedXY(0, 0);
      setPose(isTargetAligned() ? slashPoses[0] : attackPoses[0]);
    }
    else if (phase == 11)
    {
      setSpeedXY(0, 0);
      setPose(heavyPoses[0]);
    }
    else if (phase == 12)
    {
      piercing = true;
      flipped = drawX < game.getPlayerX();
      // The run speed is 3 × defaultScale / 2, which is 3 × 25 / 2 with the default scale,
      // directed toward the player's side.
      setSpeedXY((flipped ? 1 : -1) * 3 * defaultScale / 2, 0);
      setPose(riflePoses[0]);
      addChild(currentShot = new app.shot.SwordSlash(i2(), j2(),
          flipped ? 0 : Math.PI, 0, 2, rank, this));
      stage.queueSoundRemoval("rifle");
    }
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // A restart resets the shadow and destroys any slash still being carried.
    shadowOffsetY = -1;
    if (currentShot != null)
    {
      currentShot.destroy();
      currentShot = null;
    }
  }

  @Override
  protected void launch(int angle)
  {
    // The angle is ignored; a random wait from waitMin to waitMax is stored in targetY, and
    // updateAttack's pause phases compare elapsed with it.
    targetY = AppContext2.getSettings().nextInRange(waitMin, waitMax);
  }

  @Override
  protected boolean canChain()
  {
    return false;
  }

  @Override
  protected void updateAttack()
  {
    // Even phases walk: after 20 they may end the stage, and otherwise they head toward the player
    // at defaultScale speed.
    if (phase % 2 == 0)
    {
      if (!(20.0 < elapsed))
      {
        return;
      }
      int halfSize = NumberUtil.toInt(width / 2);
      // These equality checks match the exact values the odd branch passes to setWidth at either
      // limit.
      if ((drawX == leftLimit + halfSize) && (game.getPlayerX() <= drawX))
      {
        onStageEnd();
        return;
      }
      else if ((drawX == rightLimit - halfSize) && (drawX <= game.getPlayerX()))
      {
        onStageEnd();
        return;
      }
      else if ((phase == 4) || ((2 <= phase) && (AppContext2.getSettings().nextInt(2) == 0)))
      {
        onStageEnd();
        return;
      }
      int direction = drawX < game.getPlayerX() ? 1 : -1;
      setSpeedX(direction * defaultScale);
    }
    else
    {
      int halfSize = NumberUtil.toInt(width / 2);
      if (drawX - halfSize <= leftLimit)
      {
        setWidth(leftLimit + halfSize);
      }
      else if (rightLimit <= drawX + halfSize)
      {
        setWidth(rightLimit - halfSize);
      }
      else if (!(targetY < elapsed))
      {
        moveAlongPathWrap(dashPoses, age, 5, true);
        return;
      }
      // Reaching a limit or running out the wait stops the figure in the jump pose before the
      // phase advances.
      setSpeedXY(0, 0);
      setPose(jumpPose);
    }
    setPhase(phase + 1);
  }

  @Override
  public void setShooting(boolean shooting)
  {
    super.setShooting(shooting);
    // baseY is taken before the size and scale change, and posY is rebuilt from the new height.
    // For example, with baseY 350 and a height of 300, posY becomes 200.
    double baseY = drawY + height / 2;
    if (shooting)
    {
      bobSpeed = 0.4;
      moveDamping = 0.4;
      bodySprite.setSize(hatWidth, hatHeight);
      weaponSprite.setSize(sabreWidth, sabreHeight);
      setScale2(6);
      // altY is filled in only while it is still 0, so it keeps the base from the first time
      // shooting mode is turned on.
      if (altY == 0)
      {
        altY = baseY - NumberUtil.toInt(height / 2);
      }
    }
    else
    {
      bobSpeed = 0.1;
      moveDamping = 0.1;
      // Shooting-off mode shows the hat at a third of its size and the saber at half, which for
      // the saber is its image size.
      bodySprite.setSize(hatWidth / 3, hatHeight / 3);
      weaponSprite.setSize(sabreWidth / 2, sabreHeight / 2);
      setScale2(2);
    }
    setPosY(baseY - NumberUtil.toInt(height / 2));
  }
}
