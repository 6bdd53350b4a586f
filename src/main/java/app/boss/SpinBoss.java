/*
 * Drives a flying boss that picks attacks at random: a ring of six shards, a sweep of single
 * shards, shards spawned far around the player, and a flight to a random point high above the
 * stage. onStageEnd chooses the state, onUpdateHook runs the timed shard patterns, and
 * updateAttack moves to the chosen point, firing while in state 1. setShooting swaps the boss
 * between its normal size and position and a larger form placed 800 px above the start, and
 * transformShape and drawShadow draw that form as a single bitmap with no shadow.
 */
package app.boss;

import app.shot.IceShard;
import app.base.StageScene;
import app.item.ThumbnailSprite;
import app.stage.ItemCatalog;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SpinBoss extends BossBase {
  /**
   * Frames between aimed shots in state 1.
   */
  private int interval;
  private boolean shootingFlag;
  private int[][] idlePattern = new int[][]{{-2, -1, 3, -1, 0, 0, -1, 2, 3, 2, 4}, {20, 13, 5, -1, 4, -8, -12, -1, 8, 13, 20}};
  private Bitmap2 hisameSprite;
  /**
   * Destination picked at the start of each flight.
   */
  private int targetX;
  private int targetY3;
  /**
   * Unlike LaserBoss, these two keep the boss's original width and height so that
   * setShooting(false) can restore them.
   */
  private int attackLimit;
  private int attackLimitBase;
  /**
   * Anchor in the hisame bitmap that is placed at the boss's last drawn position.
   */
  private int spriteOffsetX;
  private int spriteOffsetY;

public SpinBoss(double x3, double y3, boolean b3) {
   super(x3, y3, 107, AppContext2.getMainScene().getImage("character19"), 40, 0, 64, b3);
   this.autoAim = false;
   this.canAct = true;
   this.hasShadow = false;
   this.ignoreView = true;
   this.wobbling = true;
   this.faceLeft = false;
   this.setScale2(1.7);
   this.attackLimit = this.width;
   this.attackLimitBase = this.height;
   this.targetPattern = 2;
   this.moveSpeed = 12.0;
   this.setScale(2.5);
   this.shotSpeed = 20.0;
   this.interval = 40;
   this.returnPattern = -12;
   this.altX = this.startX;
   // Position used while shooting: same x as the start, 800 px higher.
   this.altY = this.startY - 800.0;
   this.nearRange = 100;
  this.farRange = 180;
   this.dashRange = 30;
   this.shotRange = 60;
   this.startLimit = 220;
  this.endLimit = 280;
  if (this.difficulty == 0) {
  this.shotSpeed = 17.0;
  this.startLimit = 220 - 20;
  this.endLimit = 280 - 20;
  } else if (this.difficulty == 2) {
  this.shotSpeed = 22.0;
  this.startLimit = 220 + 20;
  this.endLimit = 280 + 20;
  }
  this.shadowOffsetX = 1;
  this.fillColor = ItemCatalog.paleBlue;
  this.shape = this.idlePattern;
   this.setShape(this.idlePattern);
   ImageManager l2 = ImageManager.getInstance();
   Bitmap2[][] gem_a = l2.loadSheet("gem.png", 0, 0, 200, 324);
   this.subSprite = new ThumbnailSprite(0.0, 0.0, gem_a[0][9]);
   this.bodySprite = new Bitmap2("hat_mom.png");
   this.drawables.add(this.bodySprite);
   this.spriteOffsetX = 198;
  this.spriteOffsetY = 257;
   this.hisameSprite = new Bitmap2("boss_hisame.png");
   this.drawables.add(this.hisameSprite);
  }

  /**
   * The difficulty step is relative, so emergency start and end limits become 220/280 on easy and
   * 260/320 on hard.
   */
  @Override
  protected void showEmergency() {
  super.showEmergency();
   this.nearRange = 90;
   this.farRange = 160;
   this.startLimit = 240;
  this.endLimit = 300;
   this.setScale(3.0);
   this.shotSpeed = 25.0;
  if (this.difficulty == 0) {
  this.shotSpeed = 20.0;
  this.startLimit -= 20;
  this.endLimit -= 20;
  } else if (this.difficulty == 2) {
  this.shotSpeed = 27.0;
  this.startLimit += 20;
  this.endLimit += 20;
  }
  }

// picks the next attack state at random
@Override
public void onStageEnd() {
  int r2 = 0;
  // Every branch here sets r2, so the fallback below applies only when leaving states other than
  // 0–2.
  if (this.state == 0 || this.state == 1 || this.state == 2) {
  int ran = AppContext2.getSettings().nextRandom(8);
  if (ran < 2) {
  r2 = 2;
  } else if (ran < 4) {
  r2 = 10;
  } else if (ran < 6) {
  r2 = 11;
  } else {
  r2 = 12;
  }
  }
  if (r2 == 0) {
  // State 1 is chosen one time in 2 during the emergency and one time in 3 before it; otherwise
  // state 0.
  int limit = 2;
  if (!this.emergencyStarted) {
  limit = 3;
  }
  if (AppContext2.getSettings().nextRandom(limit) == 0) {
  r2 = 1;
  }
  }
  this.setState(r2);
  }

@Override
protected void onUpdateHook() {
  super.onUpdateHook();
   this.setFacing(true);
  switch(this.state) {
  case 10:
  // Six shards 60° apart, starting straight up (−90°) and ending at 210°.
  if (MathUtil.near(this.elapsed, 40.0)) {
  for (int i2 = 0; i2 < 6; i2++) {
   double a2 = -1.5707963267948966 + (double)(i2 * 60) * 0.017453292519943295;
   IceShard boltB = new IceShard(this.drawX, this.drawY, a2, this.shotSpeed, 1, 0.6, this.rank, this);
   this.addChild(boltB);
  }
   this.stage.queueSoundRemoval("pikin");
  }
  if (220.0 < this.elapsed) {
  this.onStageEnd();
  }
  break;
  case 11:
  // One step every 20 frames; each step fires a shard 60° further round from straight up, and the
  // step whose index equals c2 ends the state instead of firing.
  if (this.wrapMod(this.elapsed, 20.0) == 19.0) {
  int deg = NumberUtil.toInt((this.elapsed + 0.4) / 20.0);
  int c2 = 8;
  if (this.emergencyStarted) {
  c2 = 12;
  }
  if (deg != c2) {
  double r2 = (double)deg * 60.0 * 0.017453292519943295 + -1.5707963267948966;
   IceShard boltB = new IceShard(this.drawX, this.drawY, r2, this.shotSpeed - 5.0, 1, 0.2, this.rank, this);
   this.addChild(boltB);
   this.stage.queueSoundRemoval("pikin");
  } else {
  this.onStageEnd();
  }
  }
  break;
  case 12:
  // shards spawn on a circle around the player
  if (MathUtil.near(this.elapsed, 50.0)) {
   GameSprite player = this.game.getPlayer();
  int count = 2;
  if (this.emergencyStarted) {
  count = 3;
  }
  // With 2 shards they spawn above and below the player; with 3 they are 120° apart; all are 1000
  // px away and are added to the stage rather than as children.
  double addR = 6.283185307179586 / (double)count;
  for (int i2 = 0; i2 < count; i2++) {
  double r2 = (double)i2 * addR + -1.5707963267948966;
   double x3 = player.getDrawX() + MathUtil.cos(r2) * 1000.0;
   double y3 = player.getDrawY() + MathUtil.sin(r2) * 1000.0;
   IceShard boltB = new IceShard(x3, y3, 0.0, 3.0, 2, 0.3, this.rank, this);
   this.stage.addObject(boltB);
  }
   this.stage.queueSoundRemoval("pikin");
  } else if (200.0 < this.elapsed) {
  this.onStageEnd();
  }
  }
  }

@Override
protected void onPhaseSwitch(int newPhase) {
   this.setSpeedXY(0.0, 0.0);
  if (newPhase == 10 || newPhase == 11 || newPhase == 12) {
   this.setSpeedXY(0.0, 0.0);
  }
  }

/**
 * While shooting, the hisame bitmap replaces the drawn shape; it is flipped when alive and
 * mirrored, or when dead and not mirrored, and the flipped x uses width − offsetX so the anchor
 * mirrors too.
 */
@Override
protected void transformShape(DrawCanvas c2, int[] px, int[] py, int ox, int oy, double scale, boolean isMirrored) {
  if (this.shooting) {
  if ((this.life > 0 && this.mirrored) || (this.life <= 0 && !this.mirrored)) {
  c2.drawBitmapFlipped(this.hisameSprite, this.lastDrawX - (this.hisameSprite.getWidth() - this.spriteOffsetX), this.lastDrawY - this.spriteOffsetY, true, false);
  } else {
  c2.drawBitmap(this.hisameSprite, this.lastDrawX - this.spriteOffsetX, this.lastDrawY - this.spriteOffsetY);
  }
  } else {
  super.transformShape(c2, px, py, ox, oy, scale, isMirrored);
  }
  }

@Override
protected void drawShadow(DrawCanvas c2, int[] px, int[] py, double scale) {
  // No shadow is drawn for the larger form.
  if (!this.shooting) {
  super.drawShadow(c2, px, py, scale);
  }
  }

@Override
protected void updateAttack() {
  // targetY acts as a frame limit here: once elapsed passes it, the attack ends.
  if (this.targetY < this.elapsed) {
  this.onStageEnd();
  return;
  }
   this.updateTargeting();
  }

// flies to a random point above the stage, firing while in state 1
private void updateTargeting() {
  if (this.phase == 0) {
  // On frame 1, picks a point at least 200 px inside both stage edges and between 400 and 1300 px
  // above y = 0, and heads there at moveSpeed.
  if (MathUtil.near(this.elapsed, 1.0)) {
   StageScene scene = this.stage.getStageInfo();
  int minX = scene.getBounds()[0] + 200;
  int maxX = scene.getBounds()[1] - 200;
  this.targetX = AppContext2.getSettings().nextInRange(minX, maxX);
  this.targetY3 = AppContext2.getSettings().nextInRange(-1300, -400);
  this.setSpeed(this.angleTo(this.targetX, this.targetY3), this.moveSpeed);
  }
  if (1.0 <= this.elapsed) {
  // Stops after 150 frames, or once within one step of the target (distance squared below 12² =
  // 144 at normal speed), then holds for 80 + nextRandom(50) frames in phase 1.
  if (150.0 < this.elapsed) {
   this.setSpeedXY(0.0, 0.0);
  this.nextTargetX = AppContext2.getSettings().nextRandom(50) + 80;
  this.setPhase(1);
  } else if (this.distanceSqTo(this.targetX, this.targetY3) < this.moveSpeed * this.moveSpeed) {
   this.setSpeedXY(0.0, 0.0);
  this.nextTargetX = AppContext2.getSettings().nextRandom(50) + 80;
  this.setPhase(1);
  }
  }
  } else if (this.phase == 1) {
  if ((double)this.nextTargetX < this.elapsed) {
  this.onStageEnd();
  }
  }
  // In state 1, fires once per interval (on frames 39, 79, …) at the player, with a random spread
  // from nextSpread(5) turned from degrees to radians.
  if (this.state == 1) {
  if (this.wrapMod(this.elapsed, (double)this.interval) == (double)(this.interval - 1)) {
   double ran = AppContext2.getSettings().nextSpread(5) * 0.017453292519943295;
   double r2 = this.angleToPlayer() + ran;
   this.addChild(new IceShard(this.drawX, this.drawY, r2, this.shotSpeed, 0, 0.3, this.rank, this));
   this.stage.queueSoundRemoval("pikin");
  }
  }
  }

@Override
public void setShooting(boolean b3) {
  super.setShooting(b3);
  // shootingFlag is only ever true while the boss is alive.
  if (this.life > 0) {
  this.shootingFlag = b3;
  } else {
  this.shootingFlag = false;
  }
  double bX;
  double bY;
  // Shooting enlarges the boss to 160×160 with a 90×90 hitbox and moves it to the high position;
  // ending it restores the saved size and the start position. A dead boss keeps its place.
  if (b3) {
  this.spawnRecoil = 0.0;
  this.recoil = 0.0;
  this.width = 160;
  this.height = 160;
  this.hitWidth = 90;
  this.hitHeight = 90;
  this.setSpeedY(0.0);
  if (this.life <= 0) {
  return;
  }
  bX = this.altX;
   bY = this.altY;
  } else {
  this.spawnRecoil = 0.1;
  this.recoil = 0.1;
  this.width = this.attackLimit;
  this.height = this.attackLimitBase;
  if (this.life <= 0) {
  return;
  }
  bX = this.startX;
   bY = this.startY;
  }
   this.setPosition(bX, bY);
  }

@Override
protected boolean canChain() {
  return false;
  }
}
