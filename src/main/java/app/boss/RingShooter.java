/*
 * Scripts a boss whose ring attacks are picked at random each time a stage ends. onStageEnd
 * chooses the next state: 10 fires a ring of thorn shots outward from the boss, 11 spawns a ring
 * around the target, and 1 can run with spiralMode set, while states 0 and 2 are left to the base
 * class. In states 10 and 11, onUpdateHook aims until elapsed passes attackRange, fires once, then
 * waits past fireRange and calls onStageEnd again, which closes the loop. The spiralMode flag is
 * shared by onStageEnd, onPhaseSwitch and fireBullet, and the ring thorns are tracked in a list
 * that is pruned each update and disposed in onStart.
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

public class RingShooter extends BossBase
{
  /**
   * Cleared at the start of every onStageEnd and set only when the spiral branch picks state 1, so
   * it lasts exactly one stage.
   */
  private boolean spiralMode;
  /**
   * Hold the caller's waitMin and waitMax while the spiral override of 200..300 is active;
   * waitSaved marks that a restore is still pending.
   */
  private int savedWidth;
  private int savedHeight;
  private boolean waitSaved;
  /**
   * Two rows of eleven values each; this table becomes basePose and movePose becomes motionTableG,
   * which the ring states apply while the target is aligned.
   */
  private int[][] idlePose = {
      { 0, -4, 6, 4, 1, 2, 0, -10, -6, 2, 3 },
      { 20, 11, 6, 0, 3, -10, -14, -10, -17, 11, 20 } };
  private int[][] movePose = {
      { -10, -6, 4, -7, 3, -2, -3, 8, 16, -1, 8 },
      { 20, 9, -9, -10, 5, -6, -8, -11, -9, 13, 20 } };
  /**
   * Both are compared with elapsed: attackRange is the wind-up before a ring fires, and fireRange
   * is the pause before the next stage is chosen, so larger values slow the boss down.
   */
  private int attackRange;
  private int fireRange;
  private SyncList bullets;

  public RingShooter(double x, double y, boolean face)
  {
    super(x, y, 112, AppContext2.getMainScene().getString("character17"), 24, 0, face);
    jumpEnabled = true;
    idle = true;
    guardEnabled = true;
    faceLeft = true;
    dashEnabled = true;
    runEnabled = true;
    setScale2(2.0);
    moveSpeed = 18;
    shotSpeed = 27;
    shotInterval = 90;
    waitMin = 150;
    waitMax = 280;
    pauseMin = 30;
    pauseMax = 60;
    attackRange = 40;
    fireRange = 150;
    distanceMin = 150;
    distanceMax = 210;
    // Only difficulties 0 and 2 change the defaults. At 0 the shots slow to 24, the distances
    // become 130..190 and the wind-up rises from 40 to 70.
    switch (difficulty)
    {
    case 0:
      shotSpeed = 24;
      distanceMin = 150 - 20;
      distanceMax = 210 - 20;
      attackRange = 70;
      fireRange = 180;
      break;
    case 2:
      shotSpeed = 29;
      distanceMin = 150 + 20;
      distanceMax = 210 + 20;
      attackRange = 30;
      fireRange = 130;
      break;
    }
    itemColor = ItemCatalog.red;
    basePose = idlePose;
    motionTableG = movePose;
    setShape(basePose);
    subSprite = new ThumbnailSprite(0, 0,
        ImageManager.getInstance().splitImage("gem.png", 0, 0, 200, 324)[0][7]);
    bodySprite = new Bitmap2("byakudan_hat.png");
    // Maps the hat's three grey shades onto three brown-gold shades, and the recoloured copy
    // replaces the loaded bitmap before it is added to drawables.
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
    // These values replace the constructor's rather than adjusting them, and difficulty then
    // shifts them again; difficulty 0 ends at distances 150..210 with attackRange 60 and fireRange
    // 160. shotSpeed keeps its constructor value.
    waitMin = 110;
    waitMax = 230;
    attackRange = 30;
    fireRange = 130;
    distanceMin = 170;
    distanceMax = 230;
    switch (difficulty)
    {
    case 0:
      distanceMin -= 20;
      distanceMax -= 20;
      attackRange = 60;
      fireRange = 160;
      break;
    case 2:
      distanceMin += 20;
      distanceMax += 20;
      attackRange = 10;
      fireRange = 100;
      break;
    }
  }

  @Override
  public void onStageEnd()
  {
    spiralMode = false;
    int next = 0;
    PrefStore prefs = AppContext2.getSettings();
    // A state other than 0 or 1 re-rolls here one time in three. Otherwise a nextInt(8) draw of
    // 0–1 picks 10, 2–3 picks 11, 4–5 picks spiral state 1 and 6–7 picks 2, a quarter each.
    if (state == 0 || state == 1 || prefs.nextInt(3) == 0)
    {
      int phase = prefs.nextInt(8);
      if (phase < 2)
        next = 10;
      else if (phase < 4)
        next = 11;
      else if (phase < 6)
      {
        spiralMode = true;
        next = 1;
      }
      else
        next = 2;
    }
    else if (state == 2)
    {
      // Reached only from state 2 when the re-roll fails: a draw of 0 keeps 0, 1–2 picks 10, 3–4
      // picks 11 and 5–6 picks spiral state 1. Any other state falls through with next still 0.
      int phase = AppContext2.getSettings().nextInt(7);
      if (phase < 1)
        next = 0;
      else if (phase < 3)
        next = 10;
      else if (phase < 5)
        next = 11;
      else
      {
        spiralMode = true;
        next = 1;
      }
    }
    // with nothing chosen, sometimes switch to state 1 instead
    if (next == 0 && prefs.nextInt(4) == 0)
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
        // The ring fires only once per stage, because setPhase(1) below moves off phase 0 straight
        // after the burst.
        if (attackRange < elapsed)
        {
          setFiring(true);
          setShape(isTargetAligned() ? motionTableG : motionTableF);
          aimAtTarget();
          updateLegs(aimAngle);
          // With 3 thorns, add is 2π/3 ≈ 2.094, so the start angles are 0, 2.094 and 4.189; after
          // the emergency 4 thorns are spaced π/2 apart.
          int num = emergencyStarted ? 4 : 3;
          double add = Math.PI * 2 / num;
          for (int i = num - 1; i >= 0; i--)
          {
            ThornShooterEnemy bu = new ThornShooterEnemy(drawX, drawY, 1, 32, this);
            // The first parameter grows with the index, so with 3 thorns it is 48, 36 and 24 as i
            // runs from 2 down to 0, and each thorn in the ring differs.
            bu.setShotParams((i + 2) * 12, add * i, shotSpeed);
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
          int num = emergencyStarted ? 4 : 3;
          double add = Math.PI * 2 / num;
          GameSprite target = Game.getTarget();
          for (int i = num - 1; i >= 0; i--)
          {
            ThornShooterEnemy bu = new ThornShooterEnemy(target.getDrawX(), target.getDrawY(), 2, 32, this);
            // Each ring is centred on the target's draw position, and the orbit rate doubles from
            // 0.015 to 0.03 once the emergency has started.
            bu.setOrbit(1000, 8, add * i, emergencyStarted ? 0.03 : 0.015, 2);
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
    // The loop walks backwards so that removeAt does not shift entries that have not been checked
    // yet; thorns whose life reaches 0 drop out of tracking.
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
    idle = false;
    // Restoring before saving means a second spiral switch in a row saves the real wait range and
    // not the 200..300 override.
    if (waitSaved)
    {
      waitMin = savedWidth;
      waitMax = savedHeight;
      waitSaved = false;
    }
    if (phase == 1 && spiralMode)
    {
      savedWidth = waitMin;
      savedHeight = waitMax;
      waitSaved = true;
      waitMin = 200;
      waitMax = 300;
    }
    else if (phase == 10 || phase == 11)
    {
      // Ring phases start from a standstill, with acceleration and speed zeroed.
      acceleration = 0;
      setSpeedXY(0, 0);
    }
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    // Disposes every thorn still tracked when the boss starts again.
    for (int i = bullets.size() - 1; i >= 0; i--)
    {
      ThornShooterEnemy bu = (ThornShooterEnemy)bullets.get(i);
      bu.dispose();
    }
  }

  @Override
  protected void updateAnimation()
  {
    // idle is set before the base update runs, so it sees this frame's value: true only when not
    // animating, aligned with the target and not moving horizontally.
    idle = !isAnimating() && isTargetAligned() && speedX == 0;
    super.updateAnimation();
  }

  @Override
  protected void fireBullet(double angle, double len)
  {
    // In spiral mode each base shot is replaced by a type-0 thorn spawned at the boss; angle and
    // len are not used in this branch.
    if (spiralMode)
    {
      ThornShooterEnemy bu = new ThornShooterEnemy(drawX, drawY, 0, 32, this);
      Sound.addEntity(bu);
    }
    else
      super.fireBullet(angle, len);
  }
}
