/*
 * A gun-wielding boss that switches between an idle state (0 or 1) and two attacks: a three-shot
 * burst (state 10) and a charged shot (state 11). onStageEnd picks the next state at random,
 * onPhaseSwitch readies an attack by stopping movement and releasing any leftover charge, and
 * onUpdateHook runs each attack on a schedule counted in elapsed. Difficulty and showEmergency
 * only tune shot speed, step range and the two timing offsets that the schedule is built on.
 */
package app.boss;

import app.stage.ItemCatalog;
import app.item.ThumbnailSprite;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;

public class GunCharacter extends BossBase
{
  private boolean usesGun;
  /**
   * Two rows of eleven offsets, the same shape as every pose table passed to setPose.
   */
  private int[][] idlePose = { { -4, -2, 3, 2, 0, 0, -1, 3, 5, 2, 5 }, { 20, 12, 9, 1, 4, -8, -13, 1, 9, 12, 20 } };
  /**
   * The elapsed count at which state 10 fires its first shot; the later shots come at +20 and +40,
   * and the state ends at +90.
   */
  private int fireRangeStart;
  /**
   * The elapsed count at which state 11 creates its charge; the charge is released at +60 and the
   * state ends at +110.
   */
  private int chargeThreshold;
  /**
   * Holds the charge from its creation until its release, and is null otherwise.
   */
  private app.shot.Shield chargeShot;

  public GunCharacter(double x, double y, boolean front)
  {
    super(x, y, 100, AppContext2.getMainScene().loadSprite("character11"), 16, 0, front);
    pushable = true;
    autoAim = true;
    usesGun = true;
    setScale2(2);
    defaultScale = 16;
    shotSpeed = 26.0;
    hitRange = 100;
    stepMin = 80;
    stepMax = 160;
    fireRangeStart = 60;
    chargeThreshold = 50;
    // Difficulty 0 makes shots slower and later and difficulty 2 makes them faster and earlier;
    // any other value keeps the defaults set above.
    if (difficulty == 0)
    {
      shotSpeed = 22.0;
      stepMin = 60;
      stepMax = 140;
      fireRangeStart = 90;
      chargeThreshold = 80;
    }
    else if (difficulty == 2)
    {
      shotSpeed = 29.0;
      stepMin = 100;
      stepMax = 180;
      fireRangeStart = 40;
      chargeThreshold = 30;
    }
    color = ItemCatalog.brown;
    setPose(currentPose = idlePose);
    subSprite = new ThumbnailSprite(0, 0,
        ImageManager.getInstance().loadGrid("gem.png", 0, 0, 200, 324)[0][1]);
    bodySprite = new Bitmap2("byakudan_hat.png");
    drawables.add(bodySprite);
    weaponSprite = new Bitmap2("gun.png");
    drawables.add(weaponSprite);
    gunWidth = weaponSprite.getWidth();
  }

  @Override
  protected void showEmergency()
  {
    super.showEmergency();
    // Every timing value is replaced here, so the values chosen in the constructor no longer
    // matter once the emergency starts.
    waitMin = 210;
    waitMax = 360;
    stepMin = 100;
    stepMax = 180;
    fireRangeStart = 40;
    chargeThreshold = 30;
    if (difficulty == 0)
    {
      stepMin = 80;
      stepMax = 160;
      fireRangeStart = 70;
      chargeThreshold = 60;
    }
    else if (difficulty == 2)
    {
      stepMin = 120;
      stepMax = 200;
      fireRangeStart = 20;
      chargeThreshold = 10;
    }
  }

  @Override
  public void onStageEnd()
  {
    int next;
    // After an idle state, nextInt(3) yields 0, 1 or 2, so the burst (10) comes up 2 times in 3
    // and the charge (11) 1 time in 3; after any attack the boss goes back to idle.
    if ((state == 0) || (state == 1))
    {
      if (AppContext2.getSettings().nextInt(3) < 2)
      {
        next = 10;
      }
      else
      {
        next = 11;
      }
    }
    else
    {
      next = 0;
    }
    if (next == 0)
    {
      // now and then go to state 1 instead of 0
      int key = !emergencyStarted ? 4 : 3;
      if (AppContext2.getSettings().nextInt(key) == 0)
      {
        next = 1;
      }
    }
    setState(next);
  }

  @Override
  protected void onUpdateHook()
  {
    if (state == 10)
    {
      updateDirection(false);
      setPose(isTargetAligned() ? motionTableG : motionTableF);
      updateAim();
      updateLegs(aimAngle);
      // With fireRangeStart 60, shots go off at 60, 80 and 100 and the state ends at 150.
      if ((MathUtil.reached(elapsed, fireRangeStart)) || (MathUtil.reached(elapsed, fireRangeStart + 20)) || (MathUtil.reached(elapsed, fireRangeStart + 40)))
      {
        updateDirection(true);
        fireBullet(i2(), j2());
      }
      else if (MathUtil.reached(elapsed, fireRangeStart + 90))
      {
        onStageEnd();
      }
    }
    else if (state == 11)
    {
      updateDirection(false);
      setPose(isTargetAligned() ? motionTableG : motionTableF);
      updateAim();
      updateLegs(aimAngle);
      if (chargeShot != null)
      {
        // The pending charge is moved to the gun point on each update until it is released.
        chargeShot.setPosition(i2(), j2());
      }
      // With chargeThreshold 50, the charge appears at 50, is released at 110 and the state ends
      // at 160.
      if (MathUtil.reached(elapsed, chargeThreshold))
      {
        chargeShot = new app.shot.Shield(i2(), j2(), 0, 0, rank, this);
        addChild(chargeShot);
        stage.queueSoundRemoval("charge");
      }
      else if (MathUtil.reached(elapsed, chargeThreshold + 60))
      {
        // If the charge has no life left, nothing is fired and the reference is kept until
        // onPhaseSwitch clears it.
        if (chargeShot.getLife() <= 0)
        {
          return;
        }
        updateDirection(true);
        // The shot leaves along aimAngle at 1.5 times shotSpeed (26 becomes 39), and the boss
        // recoils the opposite way (aimAngle + π) at speed 20.
        chargeShot.setSpeed(aimAngle, shotSpeed * 1.5);
        chargeShot.resetShield();
        // Dropping the reference stops the update from pinning the fired shot to the gun and keeps
        // onPhaseSwitch from destroying it.
        chargeShot = null;
        setHeadingSpeed(aimAngle + Math.PI, 20.0);
        stage.queueSoundRemoval("fire");
      }
      else if (MathUtil.reached(elapsed, chargeThreshold + 110))
      {
        onStageEnd();
      }
    }
  }

  @Override
  protected void onPhaseSwitch(int phase)
  {
    // Any charge left over from an earlier attack is destroyed so it does not outlive that attack.
    if (chargeShot != null)
    {
      chargeShot.destroy();
      chargeShot = null;
    }
    if (phase == 10)
    {
      moveDamping = 0;
      setSpeedXY(0, 0);
    }
    else if (phase == 11)
    {
      moveDamping = 0;
      setSpeedXY(0, 0);
      chargeShot = null;
    }
    else
    {
      // Other phases return early, so only 10 and 11 pass the "set" cue to the stage.
      return;
    }
    stage.queueSoundRemoval("set");
  }
}
