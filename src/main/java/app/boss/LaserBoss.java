/*
 * Drives a boss that moves between attack states chosen at random: a short burst of aimed shots,
 * one charged laser, or a fan of lasers placed around it. onStageEnd picks the next state.
 * onUpdateHook advances the current state's phases frame by frame against the elapsed counter and
 * calls onStageEnd when an attack finishes. onPhaseSwitch restores the wind-up timer and destroys
 * any lasers still waiting on each change. The bullets list holds lasers that are placed but not
 * yet fired, and the update, switch and start hooks all share it. showEmergency replaces the
 * timings with faster ones.
 */
package app.boss;

import app.shot.BurstShooter;
import app.shot.WolfShot;
import app.stage.ItemCatalog;
import app.item.ThumbnailSprite;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LaserBoss extends BossBase {
  private boolean flying, hittable;
  private Bitmap2 gunImage;
  /**
   * Two rows of eleven values each, given to setShape as the resting pose; leftPattern and
   * rightPattern are the alternatives that isTargetAligned chooses between while attacking.
   */
  private int[][] idlePattern = new int[][]{{-3, -3, 3, 1, 0, 0, -2, 2, 4, 1, 2}, {20, 11, 7, 0, 4, -12, -13, 0, 10, 12, 20}};
  private int[][] leftPattern = new int[][]{{-1, -3, 11, 9, 0, 0, -3, 7, 15, -1, 1}, {16, 9, -7, -7, 4, -7, -10, -4, -7, 12, 18}};
  private int[][] rightPattern = new int[][]{{-3, -3, 11, 9, 0, 0, -3, 7, 15, 1, 2}, {20, 11, -7, -7, 4, -7, -10, -4, -7, 12, 20}};
  /**
   * Lasers that have been created but not fired yet; index 0 is always the oldest.
   */
  private SyncList bullets;
  /**
   * Frames of wind-up before an attack fires; onPhaseSwitch restores it from attackLimitBase every
   * time.
   */
  private int attackLimit;
  private int attackLimitBase;
  /**
   * Frames the boss waits after firing a laser attack before it picks the next state.
   */
  private int secondAttackLimit;

/**
 * Sets the normal-difficulty values first, then overwrites them by difficulty; the third boolean
 * and the numeric arguments are passed to BossBase unchanged.
 */
public LaserBoss(double x3, double y3, boolean b3) {
   super(x3, y3, 105, AppContext2.getMainScene().getImage("character16"), 31, 0, b3);
   this.autoAim = true;
   this.flying = false;
   this.hittable = true;
   this.canAct = true;
   this.setScale2(2.3);
   this.moveSpeed = 22.0;
   this.setScale(1.7);
   this.shotSpeed = 35.0;
   this.returnPattern = -11;
   this.targetPattern = 2;
   this.nearRange = 220;
  this.farRange = 340;
   this.dashRange = 40;
   this.shotRange = 100;
   this.startLimit = 210;
   this.endLimit = 260;
   this.attackLimit = 40;
   this.attackLimitBase = 40;
  this.secondAttackLimit = 100;
  // Difficulty 0 lowers shotSpeed, moves start and end limits 20 earlier and lengthens both
  // attack limits. Difficulty 2 does the reverse.
  if (this.difficulty == 0) {
  this.shotSpeed = 28.0;
  this.startLimit = 210 - 20;
  this.endLimit = 260 - 20;
  this.attackLimit = 60;
   this.attackLimitBase = 60;
  this.secondAttackLimit = 130;
  } else if (this.difficulty == 2) {
  this.shotSpeed = 38.0;
  this.startLimit = 210 + 20;
  this.endLimit = 260 + 20;
  this.attackLimit = 30;
   this.attackLimitBase = 30;
  this.secondAttackLimit = 80;
  }
  this.bullets = new SyncList();
  this.fillColor = ItemCatalog.darkGray;
  int[][] shape = this.idlePattern;
  this.shape = shape;
  // F is used when the target is not aligned and G when it is, in every attack state below.
  this.motionTableF = this.leftPattern;
  this.motionTableG = this.rightPattern;
   this.setShape(shape);
   ImageManager l2 = ImageManager.getInstance();
   Bitmap2[][] gem_a = l2.loadSheet("gem.png", 0, 0, 200, 324);
   this.subSprite = new ThumbnailSprite(0.0, 0.0, gem_a[0][6]);
   this.bodySprite = new Bitmap2("hat_arishino.png");
   this.drawables.add(this.bodySprite);
   this.gunImage = new Bitmap2("gun.png");
   // recolour the gun's grey shades to red
   int[] fromColor = new int[]{new Color2(120, 120, 120).toColor(), new Color2(100, 100, 100).toColor(), new Color2(90, 90, 90).toColor()};
   int[] toColor = new int[]{new Color2(200, 60, 55).toColor(), new Color2(170, 50, 50).toColor(), new Color2(140, 40, 30).toColor()};
   // Maps each colour in fromColor to the colour at the same index in toColor, so the two arrays
   // must stay the same length.
   ColorMapFilter filter = new ColorMapFilter(fromColor, toColor);
   this.gunImage = SpriteUtil.applyFilter(this.gunImage, filter);
   this.drawables.add(this.gunImage);
   // Measured after filtering, from the image that is actually drawn.
   this.gunWidth = this.gunImage.getWidth();
  }

  /**
   * Switches to faster emergency values; the difficulty step is relative here, so easy gives start
   * and end limits of 200/260 and hard gives 240/300.
   */
  @Override
  protected void showEmergency() {
  super.showEmergency();
   this.nearRange = 220;
   this.farRange = 300;
   this.dashRange = 40;
   this.shotRange = 80;
   this.startLimit = 220;
  this.endLimit = 280;
   this.shotSpeed = 36.0;
   this.attackLimit = 30;
   this.attackLimitBase = 30;
   this.secondAttackLimit = 90;
  this.setScale(1.9);
  if (this.difficulty == 0) {
  this.shotSpeed = 30.0;
  this.startLimit -= 20;
  this.endLimit -= 20;
  this.attackLimit = 40;
   this.attackLimitBase = 40;
  this.secondAttackLimit = 110;
  } else if (this.difficulty == 2) {
  this.shotSpeed = 40.0;
  this.startLimit += 20;
  this.endLimit += 20;
  this.attackLimit = 20;
   this.attackLimitBase = 20;
  this.secondAttackLimit = 60;
  }
  }

// picks the next attack state at random
@Override
public void onStageEnd() {
  PrefStore s2 = AppContext2.getSettings();
  int r2 = 0;
  // From states 0 and 1, a roll of 0 gives state 2, 1–3 give 10, 4–5 give 11 and anything else
  // gives 12, so a non-zero state is always chosen.
  if (this.state == 0 || this.state == 1) {
  int ran = s2.nextRandom(8);
  if (ran == 0) {
  r2 = 2;
  } else if (ran < 4) {
  r2 = 10;
  } else if (ran < 6) {
  r2 = 11;
  } else {
  r2 = 12;
  }
  } else if (this.state == 2) {
  r2 = 10;
  } else {
  // From the attack states, only rolls 0–3 pick a new attack; any other roll leaves r2 at 0 for
  // the fallback below.
  int ran = s2.nextRandom(11);
  if (ran < 1) {
  r2 = 2;
  } else if (ran < 2) {
  r2 = 10;
  } else if (ran < 3) {
  r2 = 11;
  } else if (ran < 4) {
  r2 = 12;
  }
  }
  // Fallback: state 1 with a one-in-limit chance (one in 4, or one in 3 after the emergency),
  // otherwise state 0.
  if (r2 == 0) {
  int limit = 4;
  if (this.emergencyStarted) {
  limit = 3;
  }
  if (s2.nextRandom(limit) == 0) {
  r2 = 1;
  }
  }
  this.setState(r2);
  }

@Override
protected void onUpdateHook() {
  switch(this.state) {
  case 10:
  // Phase 0 only turns toward the target and animates until the wind-up of attackLimit frames has
  // passed.
  if (this.phase == 0) {
   this.resetShot();
  this.setFacing(false);
  int[][] currentMotion = this.isTargetAligned() ? this.motionTableG : this.motionTableF;
   this.setShape(currentMotion);
   this.updateLegs(this.aimAngle);
  if ((double)this.attackLimit < this.elapsed) {
  this.setPhase(1);
  }
  } else if (this.phase == 1) {
  if (this.elapsed < 50.0) {
   this.resetShot();
  this.setFacing(true);
  int[][] currentMotion = this.isTargetAligned() ? this.motionTableG : this.motionTableF;
   this.setShape(currentMotion);
   this.updateLegs(this.aimAngle);
  // Fires when elapsed is near 1, 11, 21, 31 and 41, so five shots; the shot at 41 also moves on
  // to phase 2.
  if (MathUtil.near(this.wrapMod(this.elapsed, 10.0), 1.0)) {
   WolfShot shot = new WolfShot(this.getCenterX(), this.getCenterY(), this.aimAngle, this.shotSpeed, this.rank, this);
   this.addChild(shot);
   this.stage.queueSoundRemoval("light_enemy_shot");
  if (MathUtil.near(this.elapsed, 41.0)) {
  this.setPhase(2);
  }
  }
  }
  } else if (this.phase == 2) {
  // Ten frames of recovery after the burst before the next state.
  if (10.0 < this.elapsed) {
  this.onStageEnd();
  }
  }
  break;
  case 11:
  if (this.phase == 0) {
  // The laser is created once, on frame 1, and then held at the boss's centre until it fires.
  if (MathUtil.near(this.elapsed, 1.0)) {
  BurstShooter laser = new BurstShooter(this.getCenterX(), this.getCenterY(), this.shotSpeed + 10.0, this.emergencyStarted ? 1 : 0, this.rank, this);
   this.bullets.add(laser);
   this.addChild(laser);
  }
  this.setFacing(false);
  int[][] currentMotion = this.isTargetAligned() ? this.motionTableG : this.motionTableF;
   this.setShape(currentMotion);
   this.resetShot();
   this.updateLegs(this.aimAngle);
  // keep the charging laser attached to the boss
  if (this.bullets.size() != 0) {
  ((BurstShooter)this.bullets.get(0)).setPosition(this.getCenterX(), this.getCenterY());
  }
  // After the wind-up the laser is fired toward the player from where it is held.
  if ((double)this.attackLimit < this.elapsed) {
  this.setFacing(true);
  if (this.bullets.size() != 0) {
   BurstShooter laser = (BurstShooter)this.bullets.get(0);
   laser.aimAndFire(this.angleToPlayer());
   // The list is cleared without destroy because the laser has been fired and now acts alone;
   // onPhaseSwitch destroys only lasers that are still listed.
   this.bullets.clear();
  }
  this.stage.queueSoundRemoval("laser");
  this.setPhase(1);
  }
  } else if (this.phase == 1) {
  if ((double)this.secondAttackLimit < this.elapsed) {
  this.onStageEnd();
  }
  }
  break;
  case 12:
  // Same wind-up as the other states, then the pose is refreshed facing the target before the fan
  // starts.
  if (this.phase == 0) {
  this.setFacing(false);
  int[][] currentMotion = this.isTargetAligned() ? this.motionTableG : this.motionTableF;
   this.setShape(currentMotion);
   this.resetShot();
   this.updateLegs(this.aimAngle);
  if ((double)this.attackLimit < this.elapsed) {
  this.setFacing(true);
  int[][] cm2 = this.isTargetAligned() ? this.motionTableG : this.motionTableF;
   this.setShape(cm2);
   this.resetShot();
   this.updateLegs(this.aimAngle);
  this.setPhase(1);
  }
  } else if (this.phase == 1) {
  // every 10 frames: place a fan of lasers, then fire them one by one
  if (this.wrapMod(this.elapsed, 10.0) == 0.0 && this.elapsed < 60.0) {
  // Example: on frame 30 count is 3, so angle = aimAngle − π/5; counts 0 to 5 give six lasers from
  // aimAngle + 2π/5 to aimAngle − 3π/5, each 200 px from the centre.
  int count = NumberUtil.toInt(this.elapsed / 10.0);
  double angle = this.aimAngle - Math.PI * (double)(count - 2) / 5.0;
  double x = this.getCenterX() + MathUtil.cos(angle) * 200.0;
  double y = this.getCenterY() + MathUtil.sin(angle) * 200.0;
   BurstShooter laser = new BurstShooter(x, y, this.shotSpeed + 10.0, this.emergencyStarted ? 1 : 0, this.rank, this);
   this.bullets.add(laser);
   this.addChild(laser);
  } else if (this.wrapMod(this.elapsed, 10.0) == 0.0 && 60.0 <= this.elapsed) {
   BurstShooter laser = (BurstShooter)this.bullets.removeAt(0);
   laser.aimAndFire(laser.angleToPlayer());
   this.stage.queueSoundRemoval("laser");
  if (this.bullets.size() == 0) {
  this.setPhase(2);
  }
  }
  } else if (this.phase == 2) {
  if ((double)this.secondAttackLimit < this.elapsed) {
  this.onStageEnd();
  }
  }
  }
  }

@Override
protected void onPhaseSwitch(int newPhase) {
  // Each change starts with the full wind-up again.
  this.attackLimit = this.attackLimitBase;
  // When state 2 leads into 10, a limit of 0 skips the wind-up, so phase 0 ends on the first frame
  // where elapsed is above 0.
  if (this.state == 2 && newPhase == 10) {
  this.attackLimit = 0;
  }
  // Checked for null because this hook may run before the constructor has created the list; any
  // laser still listed was never fired and is destroyed.
  if (this.bullets != null) {
  for (int i2 = this.bullets.size() - 1; i2 >= 0; i2--) {
  ((BurstShooter)this.bullets.get(i2)).destroy();
  }
  this.bullets.clear();
  }
  // The laser states begin with the boss standing still and with no recoil.
  if (newPhase == 11 || newPhase == 12) {
  this.recoil = 0.0;
  this.setSpeedXY(0.0, 0.0);
  this.stage.queueSoundRemoval("set");
  }
  }

@Override
protected void onStart() {
  super.onStart();
  // On start any lasers left over are removed with die, and the list is emptied.
  if (this.bullets.size() != 0) {
  for (int i2 = this.bullets.size() - 1; i2 >= 0; i2--) {
  ((BurstShooter)this.bullets.get(i2)).die();
  }
  this.bullets.clear();
  }
  }
}
