/*
 * Scripts a tougher variant of the ring-shooting boss, with faster shots, wider spacing and bigger
 * bursts after the emergency. onStageEnd picks the next state and avoids some repeats: it won't
 * choose 11 twice running, and once the emergency has started it won't go from 11 to 10 either.
 * States 10 and 11 run a two-phase cycle in onUpdateHook: aim and wait past attackRange, fire one
 * ring, wait past fireRange, then call onStageEnd again. The spiralMode flag links onStageEnd,
 * onPhaseSwitch (a temporary wait-range override) and fireBullet (thorns in place of base shots).
 * Every sprite passed to setSprite is recoloured with the same palette as the hat.
 */
package app.boss;

import app.enemy.Game;
import app.enemy.Sound;
import app.enemy.ThornShooterEnemy;

import app.item.ThumbnailSprite;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SpiralShooter extends BossBase
{
  /**
   * Reset on each onStageEnd and set only by its spiral branch.
   */
  private boolean spiralMode;
  private int savedWidth;
  private int savedHeight;
  /**
   * True while savedWidth and savedHeight hold the wait range replaced by the spiral override.
   */
  private boolean spiralSaved;
  private int[][] idlePose = {
      { 0, -4, 6, 4, 1, 2, 0, -10, -6, 2, 3 },
      { 20, 11, 6, 0, 3, -10, -14, -10, -17, 11, 20 } };
  private int[][] movePose = {
      { -10, -6, 4, -7, 3, -2, -3, 8, 16, -1, 8 },
      { 20, 9, -9, -10, 5, -6, -8, -11, -9, 13, 20 } };
  /**
   * Elapsed thresholds: a ring state fires after attackRange and ends its stage after fireRange.
   */
  private int attackRange;
  private int fireRange;
  private SyncList bullets;

  public SpiralShooter(double x, double y, boolean face)
  {
    super(x, y, 112, AppContext2.getMainScene().getString("character17"), 36, 0, face);
    jumpEnabled = true;
    idle = true;
    guardEnabled = true;
    faceLeft = true;
    dashEnabled = true;
    runEnabled = true;
    setScale2(2.0);
    moveSpeed = 24;
    setScale(2.0);
    shotSpeed = 34;
    shotInterval = 60;
    returnPattern = -11;
    targetPattern = 1;
    waitMin = 150;
    waitMax = 280;
    pauseMin = 30;
    pauseMax = 60;
    attackRange = 30;
    fireRange = 110;
    distanceMin = 220;
    distanceMax = 280;
    // Difficulties other than 0 and 2 keep the defaults. Difficulty 2, for example, gives shot
    // speed 36, distances 240..300, a wind-up of 20 and a pause of 90.
    switch (difficulty)
    {
    case 0:
      shotSpeed = 31;
      distanceMin = 220 - 20;
      distanceMax = 280 - 20;
      attackRange = 50;
      fireRange = 130;
      break;
    case 2:
      shotSpeed = 36;
      distanceMin = 220 + 20;
      distanceMax = 280 + 20;
      attackRange = 20;
      fireRange = 90;
      break;
    }
    itemColor = ItemCatalog.red;
    basePose = idlePose;
    motionTableG = movePose;
    setShape(basePose);
    subSprite = new ThumbnailSprite(0, 0,
        ImageManager.getInstance().splitImage("gem.png", 0, 0, 200, 324)[0][7]);
    bodySprite = new Bitmap2("byakudan_hat.png");
    bodySprite = SpriteUtil.recolor(bodySprite, new ColorMapFilter(
        new int[] { new Color2(70, 70, 70).getRgb(),
            new Color2(40, 40, 40).getRgb(),
            new Color2(120, 120, 120).getRgb() },
        new int[] { new Color2(185, 134, 42).getRgb(),
            new Color2(145, 94, 21).getRgb(),
            new Color2(86, 35, 15).getRgb() }));
    drawables.add(bodySprite);
    gunSprite = new Bitmap2("gun.png");
    drawables.add(gunSprite);
    gunWidth = gunSprite.getWidth();
    bullets = new SyncList();
  }

  @Override
  protected void showEmergency()
  {
    super.showEmergency();
    waitMin = 110;
    waitMax = 230;
    attackRange = 30;
    fireRange = 90;
    distanceMin = 240;
    distanceMax = 300;
    // The emergency also enlarges the boss to scale 2.3 and resets timing to absolute values;
    // difficulty 2 then gives distances 260..320, attackRange 10 and fireRange 70.
    setScale(2.3);
    switch (difficulty)
    {
    case 0:
      distanceMin -= 20;
      distanceMax -= 20;
      attackRange = 40;
      fireRange = 110;
      break;
    case 2:
      distanceMin += 20;
      distanceMax += 20;
      attackRange = 10;
      fireRange = 70;
      break;
    }
  }

  @Override
  public void onStageEnd()
  {
    spiralMode = false;
    int next = 0;
    PrefStore prefs = AppContext2.getSettings();
    // States other than 0 and 1 reach this draw only one time in three, and otherwise keep next at
    // 0.
    if (state == 0 || state == 1 || prefs.nextInt(3) == 0)
    {
      int phase = prefs.nextInt(8);
      // A draw of 0–1 normally picks 10, but after state 11 during the emergency it gives 0
      // instead.
      if (phase < 2)
        next = (emergencyStarted && state == 11) ? 0 : 10;
      else if (phase < 4)
        next = (state != 11) ? 11 : 10;
      else if (phase < 6)
      {
        spiralMode = true;
        next = 1;
      }
      else
        next = 2;
    }
    // with nothing chosen, sometimes switch to state 1 instead
    if (next == 0 && state != 11 && prefs.nextInt(emergencyStarted ? 3 : 4) == 0)
      next = 1;
    setState(next);
  }

  @Override
  protected void onUpdateHook()
  {
    if (state == 10)
    {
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
          setShape(isTargetAligned() ? motionTableG : motionTableF);
          aimAtTarget();
          updateLegs(aimAngle);
          // The emergency raises the ring from 3 to 5 thorns; with 5, add is 2π/5 ≈ 1.257 rad.
          int num = emergencyStarted ? 5 : 3;
          double add = Math.PI * 2 / num;
          for (int i = num - 1; i >= 0; i--)
          {
            ThornShooterEnemy bu = new ThornShooterEnemy(drawX, drawY, 1, 32, this);
            // With 5 thorns, the first parameter is 54, 45, 36, 27 and 18 as i runs from 4 down to
            // 0.
            bu.setShotParams((i + 2) * 9, add * i, shotSpeed);
            bullets.add(bu);
            Sound.addEntity(bu);
          }
          setPhase(1);
        }
        break;
      case 1:
        if (fireRange < elapsed)
          onStageEnd();
        break;
      }
    }
    else if (state == 11)
    {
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
          setShape(isTargetAligned() ? motionTableG : motionTableF);
          aimAtTarget();
          updateLegs(aimAngle);
          int num = emergencyStarted ? 5 : 3;
          double add = Math.PI * 2 / num;
          // The target is read once, so every thorn in this ring is spawned at the same point.
          GameSprite target = Game.getTarget();
          for (int i = num - 1; i >= 0; i--)
          {
            ThornShooterEnemy bu = new ThornShooterEnemy(target.getDrawX(), target.getDrawY(), 2, 32, this);
            // Compared with the base ring boss, the second and last values are larger (12 and 3)
            // and the orbit rates are halved to 0.01, or 0.02 after the emergency.
            bu.setOrbit(1000, 12, add * i, emergencyStarted ? 0.02 : 0.01, 3);
            bullets.add(bu);
            Sound.addEntity(bu);
          }
          setPhase(1);
        }
        break;
      case 1:
        if (fireRange < elapsed)
          onStageEnd();
        break;
      }
    }
    // Pruning walks backwards so that removals don't skip entries; only thorns with life 0 are
    // dropped.
    for (int i = bullets.size() - 1; i >= 0; i--)
    {
      GameSprite sprite = (GameSprite)bullets.get(i);
      if (sprite.getLife() == 0)
        bullets.removeAt(i);
    }
  }

  @Override
  protected void onPhaseSwitch(int phase)
  {
    // Negative phases leave idle untouched.
    if (phase >= 0)
      idle = false;
    // The saved range is put back first, so chained spiral switches never save the 200..300
    // override itself.
    if (spiralSaved)
    {
      waitMin = savedWidth;
      waitMax = savedHeight;
      spiralSaved = false;
    }
    if (phase == 1 && spiralMode)
    {
      savedWidth = waitMin;
      savedHeight = waitMax;
      spiralSaved = true;
      waitMin = 200;
      waitMax = 300;
    }
    else if (phase == 10 || phase == 11)
    {
      acceleration = 0;
      setSpeedXY(0, 0);
    }
  }

  @Override
  protected void onStart()
  {
    // Each thorn still listed is disposed when the boss starts over.
    super.onStart();
    for (int i = bullets.size() - 1; i >= 0; i--)
    {
      ThornShooterEnemy bu = (ThornShooterEnemy)bullets.get(i);
      bu.dispose();
    }
  }

  @Override
  protected void updateAnimation()
  {
    // Recomputed before the base update, so that update sees the current alignment and speed.
    idle = !isAnimating() && isTargetAligned() && speedX == 0;
    super.updateAnimation();
  }

  @Override
  protected void fireBullet(double angle, double len)
  {
    // While spiralMode holds, a type-0 thorn at the boss replaces the normal shot and the angle
    // and length go unused.
    if (spiralMode)
    {
      ThornShooterEnemy bu = new ThornShooterEnemy(drawX, drawY, 0, 32, this);
      Sound.addEntity(bu);
    }
    else
      super.fireBullet(angle, len);
  }

  /**
   * Always answers false for this boss.
   */
  @Override
  protected boolean canChain()
  {
    return false;
  }

  @Override
  public void setSprite(Bitmap2 sp)
  {
    // Applies the same grey-to-brown map used on the hat, so any sprite swapped in later keeps the
    // palette.
    super.setSprite(SpriteUtil.recolor(sp, new ColorMapFilter(
        new int[] { new Color2(70, 70, 70).getRgb(),
            new Color2(40, 40, 40).getRgb(),
            new Color2(120, 120, 120).getRgb() },
        new int[] { new Color2(185, 134, 42).getRgb(),
            new Color2(145, 94, 21).getRgb(),
            new Color2(86, 35, 15).getRgb() })));
  }
}
