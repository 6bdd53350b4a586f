/*
 * Scripts a boss that alternates between grappling shots and thrown traps. onStageEnd draws the
 * next state: 10 and 11 fire a Grappler, aimed at the target or at a fixed diagonal; 12 throws a
 * poison bomb; 13 throws a spider web; 0, 1 and 2 are left to the base class. Each attack state
 * aims in phase 0 until elapsed passes attackRange, fires once, then waits in phase 1 past
 * fireRange before choosing again. onPhaseSwitch halts the boss and plays a cue as each attack
 * begins, and drawShadow draws a rotated copy of the body sprite.
 */
package app.boss;

import app.enemy.Game;
import app.enemy.Sound;
import app.shot.Grappler;

import app.enemy.PoisonBombTrap;
import app.enemy.SpiderWebTrap;
import app.item.ThumbnailSprite;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

public class TrapThrower extends BossBase
{
  /**
   * Updated on every setShape: true whenever the applied table is not basePose.
   */
  private boolean poseChanged;
  private int poseType;
  /**
   * Three pose tables of eleven values per row: idle becomes basePose, movePose motionTableF and
   * attackPose motionTableG, picked by target alignment in the attack states.
   */
  private int[][] idlePose = {
      { 3, -4, 0, -9, 0, 0, 1, 6, 0, -1, -1 },
      { 20, 11, -10, -6, 4, -8, -13, -2, 2, 11, 20 } };
  private int[][] movePose = {
      { 0, -5, 14, -2, 1, -2, -3, 6, 14, 0, 6 },
      { 15, 8, -7, -7, 1, -7, -10, -5, -5, 9, 17 } };
  private int[][] attackPose = {
      { -5, -3, 16, 0, 0, 0, 1, 7, 15, 2, 8 },
      { 20, 12, -7, -7, 6, -7, -10, -1, 4, 11, 20 } };
  /**
   * The wind-up and the follow-through pause, both measured against elapsed.
   */
  private int attackRange;
  private int fireRange;

  public TrapThrower(double x, double y, boolean face)
  {
    super(x, y, 104, AppContext2.getMainScene().getString("character15"), 27, 0, face);
    jumpEnabled = true;
    idle = true;
    guardEnabled = false;
    faceLeft = true;
    dashEnabled = true;
    setScale2(2.2);
    moveSpeed = 20;
    setScale(1.4);
    shotSpeed = 30;
    returnPattern = -11;
    waitMin = 200;
    waitMax = 320;
    pauseMin = 60;
    pauseMax = 90;
    distanceMin = 170;
    distanceMax = 230;
    attackRange = 60;
    fireRange = 130;
    // Only difficulties 0 and 2 retune; difficulty 0 gives shot speed 26, distances 150..210,
    // wind-up 80 and pause 150.
    switch (difficulty)
    {
    case 0:
      shotSpeed = 26;
      distanceMin = 170 - 20;
      distanceMax = 230 - 20;
      attackRange = 80;
      fireRange = 150;
      break;
    case 2:
      shotSpeed = 32;
      distanceMin = 170 + 20;
      distanceMax = 230 + 20;
      attackRange = 50;
      fireRange = 110;
      break;
    }
    shadowOffsetX = 20;
    itemColor = ItemCatalog.scarlet;
    basePose = idlePose;
    motionTableF = movePose;
    motionTableG = attackPose;
    setShape(basePose);
    subSprite = new ThumbnailSprite(0, 0,
        ImageManager.getInstance().splitImage("gem.png", 0, 0, 200, 324)[0][5]);
    bodySprite = new Bitmap2("hat_long_hair.png");
    // Scales the hat by 1.2 in each direction before it is added to drawables.
    bodySprite.resize(NumberUtil.toInt(bodySprite.getWidth() * 1.2), NumberUtil.toInt(bodySprite.getHeight() * 1.2));
    drawables.add(bodySprite);
    gunSprite = new Bitmap2("gun.png");
    // The gun is narrowed to two thirds of its width, so a 60-pixel gun becomes 40, and gunWidth
    // is read afterwards to pick up the new size.
    gunSprite.resize((gunSprite.getWidth() * 2) / 3, gunSprite.getHeight());
    drawables.add(gunSprite);
    gunWidth = gunSprite.getWidth();
    // Registers the poison bomb's default radius and spec before any trap is thrown.
    Sound.preload("PoisonBombTrap", PoisonBombTrap.getDefaultRadius(),
        PoisonBombTrap.createDefaultSpec());
  }

  @Override
  protected void showEmergency()
  {
    // The emergency replaces every timing, distance and shot value outright and grows the boss to
    // scale 1.6; difficulty 2 then gives shot speed 37, distances 210..270, attackRange 30 and
    // fireRange 90.
    super.showEmergency();
    waitMin = 160;
    waitMax = 280;
    pauseMin = 50;
    pauseMax = 70;
    distanceMin = 190;
    distanceMax = 250;
    shotSpeed = 35;
    attackRange = 50;
    fireRange = 120;
    setScale(1.6);
    switch (difficulty)
    {
    case 0:
      shotSpeed = 28;
      distanceMin -= 20;
      distanceMax -= 20;
      attackRange = 70;
      fireRange = 130;
      break;
    case 2:
      shotSpeed = 37;
      distanceMin += 20;
      distanceMax += 20;
      attackRange = 30;
      fireRange = 90;
      break;
    }
  }

  @Override
  public void onStageEnd()
  {
    PrefStore prefs = AppContext2.getSettings();
    int next = 12;
    // From states 0 and 1, a nextInt(10) draw of 0 picks 2, 1–2 picks 13, 3–4 picks 12, 5–6 picks
    // 11 and 7–9 picks 10, so a grapple comes up half the time.
    if (state == 0 || state == 1)
    {
      int phase = prefs.nextInt(10);
      if (phase == 0)
        next = 2;
      else if (phase < 3)
        next = 13;
      else if (phase < 5)
        next = 12;
      else if (phase < 7)
        next = 11;
      else
        next = 10;
    }
    else
    {
      // From any other state, draws 3–8 of nine give 0, so after an attack the boss usually
      // returns to state 0; only 0, 1 and 2 of the draw pick state 2, 13 or 12.
      int phase = prefs.nextInt(9);
      if (phase < 1)
        next = 2;
      else if (phase < 2)
        next = 13;
      else if (phase < 3)
        next = 12;
      else
        next = 0;
    }
    // with nothing chosen, sometimes switch to state 1 instead
    if (next == 0 && prefs.nextInt(emergencyStarted ? 4 : 6) == 0)
      next = 1;
    setState(next);
  }

  @Override
  protected void onUpdateHook()
  {
    switch (state)
    {
    case 10:
    case 11:
      switch (phase)
      {
      case 0:
        setFiring(false);
        setShape(isTargetAligned() ? motionTableG : motionTableF);
        // State 10 tracks the target, while 11 locks to π/4 when facing right and 3π/4 otherwise.
        if (state == 10)
          aimAtTarget();
        else
          aimAngle = facingRight ? Math.PI / 4 : Math.PI * 3 / 4;
        updateLegs(aimAngle);
        if (attackRange < elapsed)
        {
          setFiring(true);
          // The Grappler type is 0 when aimed at the target and 1 for the fixed diagonal, and it
          // also receives the target.
          int type = (state == 10) ? 0 : 1;
          addChild(new Grappler(calcLeftTipX(), calcRightTipX(), aimAngle, shotSpeed, rank,
              type, this, Game.getTarget()));
          Sound.playSound("snake");
          setPhase(1);
        }
        break;
      case 1:
        if (fireRange < elapsed)
          onStageEnd();
      }
      break;
    case 12:
    case 13:
      switch (phase)
      {
      case 0:
        setFiring(false);
        setShape(isTargetAligned() ? motionTableG : motionTableF);
        aimAtTarget();
        updateLegs(aimAngle);
        if (attackRange < elapsed)
        {
          setFiring(true);
          updateLegs(aimAngle);
          if (state == 12)
          {
            // Throw speed is 18 plus a tenth of the roll, so a roll of 25 gives 20.5.
            PoisonBombTrap pt = new PoisonBombTrap(calcLeftTipX(), calcRightTipX(), aimAngle, AppContext2.getSettings().roll(40) / 10.0 + 18.0);
            Sound.addEntity(pt);
          }
          else if (state == 13)
          {
            // Webs fly faster: 20 plus a tenth of the roll, so a roll of 30 gives 23.0.
            SpiderWebTrap st = new SpiderWebTrap(calcLeftTipX(), calcRightTipX(), aimAngle, AppContext2.getSettings().roll(50) / 10.0 + 20.0);
            Sound.addEntity(st);
          }
          Sound.playSound("net");
          // The switch to phase 1 keeps the trap from being thrown again in the same stage.
          setPhase(1);
        }
        break;
      case 1:
        if (fireRange < elapsed)
          onStageEnd();
      }
      break;
    }
  }

  @Override
  protected void onPhaseSwitch(int phase)
  {
    // Any of the four attack values stops the boss dead and plays the "set" cue.
    if (phase == 10 || phase == 11 || phase == 12 || phase == 13)
    {
      acceleration = 0;
      setSpeedXY(0, 0);
      Sound.playSound("set");
    }
  }

  @Override
  protected void drawShadow(DrawCanvas canvas, int[] x, int[] y, double scale)
  {
    if (bodySprite == null)
      return;
    // Nothing is drawn without a body sprite or while charging is disabled.
    if (!chargeEnabled)
      return;
    double angle;
    if (facingRight)
    {
      // The angle depends on facing and poseType; when facing left in pose 0 with no horizontal
      // speed, the fixed constant is used instead.
      angle = (poseType == 0) ? Math.PI * 4 / 3 : -Math.PI / 3;
    }
    else
    {
      angle = (poseType == 0) ? ((speedX == 0) ? -7.330382858376184 : Math.PI * 2 / 3) :
          -Math.PI * 2 / 3;
    }
    int width = NumberUtil.toInt(2 * scale);
    // save and restore bracket the rotation about point 6, so later drawing is not rotated.
    canvas.save();
    canvas
        .rotate(angle, x[6], y[6]);
    canvas
        .drawImage(bodySprite, x[6] + width - NumberUtil.toInt(shadowOffsetX * scale), y[6] - bodySprite.getHeight()
            / 2 + NumberUtil.toInt(shadowOffsetY * scale), false, !facingRight);
    canvas.restore();
  }

  @Override
  public void setShape(int[][] shape)
  {
    super.setShape(shape);
    // This is a reference comparison: an equal-valued copy of basePose would still count as
    // changed.
    poseChanged = shape != basePose;
  }

}
