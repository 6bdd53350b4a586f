/*
 * Runs a boss that switches between a walking form and a floating shooting form, with a state
 * machine that onUpdateHook advances once per update. When a state's last phase times out, control
 * falls to onStageEnd, which draws the next state at random with weights that depend on the
 * current form. showEmergency interrupts this by forcing the dive state and tightening the
 * timings. The SteelWall2 bullets from the double shot are tracked together in magicBullets and
 * die as a group once any one of them has no life left. Difficulty shifts bullet speed, the sweep
 * range and the close and far wait thresholds, both at construction and again on emergency.
 */
package app.boss;

import app.item.ThumbnailSprite;
import app.shot.AimingShooter;
import app.shot.SpreadShooter;
import app.shot.SteelWall2;
import app.stage.ItemCatalog;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.Point2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class WitchBoss extends BossBase {
  /**
   * attackWidth is widened only while a shot's tip coordinates are read, and each time it is
   * restored to attackBaseWidth.
   */
  private int attackSpanA, attackSpanB, attackWidth, hitSize, muzzleOffsetX, muzzleOffsetY, sizeOverride, sweepMax, sweepMin;
  private boolean autoRotate, collidable, inStaticPhase, invincible, shadowEnabled;
  private Bitmap2 caneImage;
  /**
   * onStageEnd also picks states 0, 1 and 2, which fall to the default branch of onUpdateHook and
   * are left to the base class.
   */
  private static final int STATE_CLOAK_ATTACK = 10;
  private static final int STATE_DOUBLE_SHOT = 11;
  private static final int STATE_DEFENSE_BARRAGE = 12;
  private static final int STATE_HOMING_FAN = 13;
  private static final int STATE_RUST_DIVE = 14;
  private static final int STATE_SPIKE_TOSS = 15;
  private static final int STATE_RAPID_BUNDLE = 16;
  private static final int STATE_SPIKE_ARC = 17;
  /**
   * Holds only SteelWall2 bullets from the double shot, so the casts below rely on that; it is
   * emptied whenever the group is destroyed.
   */
  private SyncList magicBullets;
  /**
   * orbitAngle is the frequency factor of the orbit, orbitPhase builds up by timeStep on each
   * move, and orbitRadius is the horizontal amplitude.
   */
  private double orbitAngle;
  private double orbitPhase;
  private double orbitRadius;
  /**
   * These are elapsed-time thresholds for the phase waits: normal uses 24 and 60, easy uses 50 and
   * 90, hard uses 20 and 50.
   */
  private int farRange;
  private int closeRange;
  
  private int normalWidth;
  private int normalHeight;
  private double targetAngle;
  /**
   * Index 0 starts as an empty table and is replaced by deadPattern at the end of the constructor;
   * updateDamageFlash walks these tables during defeat.
   */
  private int[][][] frames;
  private int[][] deadPattern;
  private int[][] attackPattern;
  private int[][] resetPattern;
  private int[][] rightPattern;
  private int[][] leftPattern;
  private int[][] initialPattern;
  private int attackBaseWidth;
  
  private Bitmap2 bossImage;
  
  public WitchBoss(double x, double y, boolean isFacingLeft) {
    super(x, y, 109, AppContext2.getMainScene().getResource("character1"), 60, 0, 0, isFacingLeft);
    invincible = false;
    collidable = true;
    autoRotate = true;
    shadowEnabled = true;
    ignoreView = true;
    wobbling = true;
    // Each shape table has two rows of eleven values; they are kept in fields and passed to
    // setShape as the state changes.
    int[][] initialPattern = {
        {-2, -1, 6, 3, 0, 0, -1, -1, -2, 1, 4},
        {20, 11, 9, 2, 4, -8, -11, 4, 11, 12, 20},
    };
    int[][] leftPattern = {
        {-1, -10, 12, 3, 2, -4, -7, 2, 7, -5, -11},
        {6, 1, -8, -8, 2, -8, -11, -3, -8, 6, 16},
    };
    int[][] rightPattern = {
        {-7, -4, 18, 8, 1, 1, 1, 9, 13, 2, 10},
        {20, 11, -6, -6, 4, -6, -9, 0, -6, 13, 20},
    };
    int[][] resetPattern = {
        {1, -8, -3, -2, 2, -1, -4, -8, -7, -5, 4},
        {8, 9, -7, 0, 2, -9, -9, 0, -5, 6, 13},
    };
    int[][] attackPattern = {
        {2, -8, 9, 4, -2, 0, 3, -5, -12, -4, 2},
        {14, 9, 7, 1, 4, -8, -10, 1, 7, 12, 19},
    };
    int[][] deadPattern = {
        {-25, -19, -9, 2, -5, 1, 3, 2, -10, -13, -20},
        {20, 17, 23, 22, 20, 15, 11, 19, 19, 16, 20},
    };
    frames = new int[][][] {
      new int[][] {},
      new int[][] {{-25, -19, -9, 2, -5, 3, 7, 2, -10, -13, -20},
        {20, 17, 23, 22, 20, 17, 20, 19, 19, 16, 20}
      }
    };
    this.deadPattern = deadPattern;
    this.attackPattern = attackPattern;
    this.resetPattern = resetPattern;
    this.rightPattern = rightPattern;
    this.leftPattern = leftPattern;
    this.initialPattern = initialPattern;
    setScale2(1.7);
    // The size is captured after setScale2 and before setScale; setShooting(false) restores width
    // and height from it after the shooting form has set 200 by 200.
    normalWidth = width;
    normalHeight = height;
    defaultScale = 26.0;
    setScale(2.0);
    bulletSpeed = 30.0;
    hitSize = 40;
    // The shooting form is placed at the horizontal centre of the map at a fixed y of -900 and
    // orbits around that point.
    int[] xs = stage.getMapMinMaxXs();
    altX = (xs[0] + xs[1]) / 2;
    altY = -900.0;
    // Normal spans are 140 and 270; showEmergency lowers them to 90 and 160.
    attackSpanA = 110 + 30;
    attackSpanB = 180 + 90;
    muzzleOffsetY = 30;
    muzzleOffsetX = 60;
    closeRange = 32 - 8;
    farRange = 60;
    // The sweep runs from 230 to 290 on normal, 210 to 270 on easy and 250 to 310 on hard.
    sweepMin = 270 - 40;
    sweepMax = 270 + 20;
    // Only difficulties 0 and 2 change anything; any other value keeps the defaults above.
    switch (difficulty) {
      case 0:
        bulletSpeed = 26.0;
        sweepMin -= 20;
        sweepMax -= 20;
        closeRange = 50;
        farRange = 90;
        break;
      case 2:
        bulletSpeed = 32.0;
        sweepMin += 20;
        sweepMax += 20;
        closeRange = 20;
        farRange = 50;
        break;
    }
    orbitAngle = 0.01;
    orbitRadius = 1800;
    this.magicBullets = new SyncList();
    faceLeft = false;
    shadowOffsetX = 0;
    // fillColor comes from the stage setting, with lavender as the fallback, and is later used to
    // recolour bossImage.
    fillColor = new Color2(stage.getInt("character_color1", ItemCatalog.lavender.getRGB()));
    
    currentPattern = initialPattern;
    // isTargetAligned chooses between these two tables in the cloak and barrage states.
    motionTableF = leftPattern;
    motionTableG = rightPattern;
    setShape(currentPattern);
    
    Bitmap2[][] images = ImageManager.getInstance().loadTiles("gem.png",0,0,200,324);
    
    subSprite = new ThumbnailSprite(0, 0, images[0][11]);
    
    // fix color
    bodySprite = new Bitmap2("witch_hat.png");
    Color2 newTipHatColor = new Color2(stage.getInt("hat_color1", ItemCatalog.panelColors[1].getRGB()));
    // The darker body shade of the hat comes from shifting the chosen tip colour by -54, -55 and
    // -72 per channel; the filter then maps both stock colours to the new pair.
    Color2 newHatColor = Color2.shift(newTipHatColor, -54, -55, -72);
    bodySprite = SpriteUtil.applyFilter(bodySprite, new ColorMapFilter(
        new int[] {ItemCatalog.panelColors[1].getRGB(), new Color2(160,111,183).getRGB()}
      , new int[] {newTipHatColor.getRGB(), newHatColor.getRGB()}));
    drawables.add(bodySprite);
    
    // fix color
    caneImage = new Bitmap2("cane.png");
    Color2 newCaneColor = new Color2(stage.getInt("weapon_color1", ItemCatalog.frameColors[1].getRGB()));
    caneImage = SpriteUtil.applyFilter(caneImage, new ColorMapFilter(
        ItemCatalog.frameColors[1].getRGB(), newCaneColor.getRGB()));
    drawables.add(caneImage);
    // The cane's width becomes the base attack width that every temporary widening returns to.
    attackBaseWidth = attackWidth = caneImage.getWidth();
    
    // fix boss color
    bossImage = new Bitmap2("boss_amane.png");
    bossImage = SpriteUtil.applyFilter(bossImage, new ColorMapFilter(Color2.base.getRGB(), fillColor.getRGB()));
    drawables.add(bossImage);
    
    frames[0] = deadPattern;
  }

  // floats around the alternate center on a slowly varying figure-eight path
  private void moveOrbit() {
    // Runs a 120-tick cycle in which the first 30 ticks hold still. For example, elapsed 125 gives
    // t 5 and returns at once, while elapsed 150 gives t 30 and moves.
    double t = MathUtil.mod(elapsed, 120);
    if (t < 30.0) {
      // wait
      return;
    }
    // Keeps the frequency between 0.0095 and 0.0105, so the path drifts slowly instead of
    // repeating exactly.
    orbitAngle = MathUtil.sin(orbitPhase * 0.01) * 0.0005 + 0.01;
    double x = altX + orbitRadius * MathUtil.sin(orbitPhase * orbitAngle);
    // Vertical motion runs at twice the horizontal frequency, which traces a figure-eight within
    // 300 units above and below altY.
    double y = altY + MathUtil.sin(orbitPhase * 2.0 * orbitAngle) * 300.0;
    setPosition(x, y);
    orbitPhase += timeStep;
    if (emergencyStarted) {
      // During emergency the radius widens by 1 per move until it reaches 2200.
      if (orbitRadius < 2200) {
        orbitRadius += 1.0;
      }
    }
  }
  
  @Override
  protected void drawSprite(DrawCanvas g) {
    // The shooting form skips the base sprite because transformShape draws bossImage in its place.
    if (!shooting) {
      super.drawSprite(g);
    }
  }

  @Override
  protected void showEmergency() {
    super.showEmergency();
    attackSpanA = 110 - 20;
    attackSpanB = 180 - 20;
    sweepMin = 270 - 30;
    sweepMax = 270 + 30;
    // These emergency values are set first, and the difficulty branch below then adjusts them, for
    // example bulletSpeed 28 on easy and 34 on hard.
    bulletSpeed = 32;
    // The linked group is destroyed before the dive so that no linked walls outlive the form
    // change.
    for (int i = magicBullets.size() - 1; i >= 0; i--) {
      ((SteelWall2)magicBullets.get(i)).die();
    }
    magicBullets.clear();
    setState(STATE_RUST_DIVE);
    switch (difficulty) {
      case 0:
        bulletSpeed = 32 - 4;
        sweepMin -= 20;
        sweepMax -= 20;
        closeRange = 40;
        farRange = 80;
        break;
      case 2:
        bulletSpeed = 32 + 2;
        sweepMin += 20;
        sweepMax += 20;
        closeRange = 10;
        farRange = 40;
        break;
    }
  }
  
  @Override
  protected void transformShape(DrawCanvas g,int []xs,int []ys,int shapeCount,int angle,double imageScale,boolean first) {
    if (shooting) {
      // shapeCount and angle are used here as the centre point for bossImage.
      g.drawImage(bossImage, shapeCount - bossImage.getWidth() / 2, angle - bossImage.getHeight() / 2);
    } else {
      super.transformShape(g, xs, ys, shapeCount, angle, imageScale, first);
    }
  }

  @Override
  public void onStageEnd() {
    // While linked walls remain, only the homing fan (one draw in four) or the defense barrage
    // (three in four) can follow.
    if (magicBullets.size() != 0) {
      int value = AppContext2.getSettings().nextInt(4);
      if (value == 0) {
        setState(STATE_HOMING_FAN);
      } else {
        setState(STATE_DEFENSE_BARRAGE);
      }
      return;
    }
    int value;
    int newState;
    do {
      if (shooting) {
        // The shooting form draws out of 13: state 0 gets 2, spike toss 3, rapid bundle 3, spike
        // arc 3, and state 2 gets 2.
        value = AppContext2.getSettings().nextInt(13);
        if (value < 2) {
          newState = 0;
        } else if (value < 5) {
          newState = STATE_SPIKE_TOSS;
        } else if (value < 8) {
          newState = STATE_RAPID_BUNDLE;
        } else if (value < 11) {
          newState = STATE_SPIKE_ARC;
        } else {
          newState = 2;
        }
      } else {
        // The walking form draws out of 12: state 0 gets 3, cloak 3, double shot 1, defense
        // barrage 3, and homing fan 2.
        value = AppContext2.getSettings().nextInt(12);
        if (value < 3) {
          newState = 0;
        } else if (value < 6) {
          newState = STATE_CLOAK_ATTACK;
        } else if (value < 7) {
          newState = STATE_DOUBLE_SHOT;
        } else if (value < 10) {
          newState = STATE_DEFENSE_BARRAGE;
        } else {
          newState = STATE_HOMING_FAN;
        }
      }
    } while(state == newState);
    // Outside emergency, a drawn 0 becomes state 1 one time in three.
    setState(!emergencyStarted && newState == 0 && AppContext2.getSettings().nextInt(3) == 0 ? 1 : newState);
  }

  @Override
  public void updateDamageFlash() {
    if (exiting) {
      // While exiting, the boss follows the frames tables, driven by defeatTimer with 30 as the
      // third argument.
      if (defeatTimer > 0) {
        moveAlongPath(frames, defeatTimer, 30);
      }
    }
    super.updateDamageFlash();
  }
  
  @Override
  protected void onUpdateHook() {
    super.onUpdateHook();
    
    // once any bullet of the group has no life left, the rest of the group is removed
    for (int i = magicBullets.size() - 1; i >= 0; i--) {
      SteelWall2 bullet = (SteelWall2)magicBullets.get(i);
      if (bullet.getLife() == 0) {
        // Every other member of the group is killed, the list is cleared, and the loop breaks
        // because the list it was scanning has changed.
        for (int j = magicBullets.size() - 1; j >= 0; j--) {
          if (j != i) {
            ((SteelWall2)magicBullets.get(j)).die();
          }
        }
        magicBullets.clear();
        break;
      }
    }
    switch (state) {
      case STATE_RUST_DIVE:
        // For the first 60 ages the boss flickers every two ages between the walking form at
        // startX and startY and the shooting form at altX and altY; at age 59 (59 % 4 is 3) it
        // ends in the shooting form.
        if (age < 60) {
          if (age == 1) {
            playSound("emergency");
          }
          if (age % 4 < 2) {
            setShooting(false);
            setPosition(startX, startY);
          } else {
            setShooting(true);
            setPosition(altX, altY);
          }
          return;
        } else if (age > 200) {
          stopped = true;
          hitHeight = 80;
          hitWidth = 80;
          height = 120;
          width = 120;
          sizeOverride = bossImage.getHeight();
          AppContext2.getAssetLoader().play("boss0_last", true);
        } else {
          return;
        }
        break;
      case STATE_CLOAK_ATTACK:
        if (shooting) {
          return;
        }
        // Phase 0 turns to face the target and waits closeRange ticks before the three shots.
        if (phase == 0) {
          setAiming(false);
          resetAim();
          setShape(isTargetAligned() ? motionTableG : motionTableF);
          updateLegs(aimAngle);
          if (closeRange < elapsed) {
            setPhase(1);
          }
          return;
        }
        if (1 <= phase && phase <= 3) {
          if (MathUtil.isEqual(elapsed, 1.0)) {
            // Phase 1 fires straight ahead, phase 2 at +15 degrees and phase 3 at -15 degrees
            // (pi/12 radians).
            double angle = phase == 2 ? 0.2617993877991494 : phase == 3 ? -0.2617993877991494 : 0.0;
            // The width is tripled only around the tip-coordinate calls for this wall, then reset
            // just after.
            attackWidth = attackWidth * 3;
            SteelWall2 bullet = new SteelWall2(calcLeftTipX(), calcRightTipX(),
                angle,
                0, rank, this, stage.getPlayer());
            stage.addShot(bullet);
            attackWidth = attackBaseWidth;
            stage.playSe("door_slam");
            return;
          }
          if (5.0 < elapsed) {
            setPhase(phase + 1);
          }
          return;
        }
        if (phase != 4) {
          return;
        }
        // Phase 4 restores the reset shape at elapsed 40 and ends the state once elapsed passes
        // farRange.
        if (MathUtil.isEqual(elapsed, 40.0)) {
          setShape(resetPattern);
          return;
        }
        if (!(farRange < elapsed)) {
          return;
        }
        break;
      case STATE_HOMING_FAN:
        if (shooting) {
          return;
        }
        if (phase == 0) {
          if (MathUtil.isEqual(elapsed, 1.0)) {
            setAiming(true);
            // Builds the values 40, 35 down to 5, shuffles them, and gives each of the eight
            // shooters one of them; the shooters sit at 45-degree steps all the way round.
            SyncList tmp = new SyncList();
            for (int i = 7; i >= 0; i--) {
              tmp.add((i+1) * 5);
            }
            SyncList positions = MathUtil.shuffle(tmp);
            for (int i = 7; i >= 0; i--) {
              addChild(new AimingShooter(drawX, drawY, i * 0.7853981633974483, bulletSpeed, ((Integer)positions.get(i)).intValue(), rank, this));
            }
            stage.playSe("magic_shot");
            return;
          }
          if (closeRange < elapsed) {
            setShape(attackPattern);
            setPhase(1);
          }
          return;
        }
        // Phase 1 ends after twice closeRange, which is 48 ticks on normal.
        if (phase != 1 || !(closeRange * 2 < elapsed)) {
          return;
        }
        break;
      case STATE_DEFENSE_BARRAGE:
        if (shooting) {
          return;
        }
        if (phase == 0) {
          setAiming(false);
          resetAim();
          if (closeRange < elapsed) {
            setPhase(1);
          }
          return;
        }
        if (1 <= phase && phase <= 7) {
          // The list is checked before firing; the backward push on the first shot only happens
          // when no linked walls exist.
          boolean noBullets = magicBullets.size() == 0;
          boolean fire = MathUtil.isEqual(elapsed, 1.0);
          setAiming(fire);
          resetAim();
          setShape(isTargetAligned() ? motionTableG : motionTableF);
          updateLegs(aimAngle);
          if (fire) {
            double baseAngle = this.aimAngle;
            // The jitter is the drawn value divided by 10, in degrees; for example, 37 gives 3.7
            // degrees, added to the current aim.
            double angle = AppContext2.getSettings().nextSignedInt(50);
            this.aimAngle = angle / 10.0 * 0.017453292519943295 + baseAngle; // Deg2Rad
            SpreadShooter bullet = new SpreadShooter(calcLeftTipX(), calcRightTipX(),
                this.aimAngle, bulletSpeed, rank, this, null);
            addChild(bullet);
            // The aim is restored so that the next phase starts from the unjittered direction.
            this.aimAngle = baseAngle;
            if (noBullets && phase == 1) {
              // The boss is pushed at speed 20 directly away from its aim (baseAngle plus pi).
              setHeadingSpeed(baseAngle + Math.PI, 20.0);
            }
            stage.playSe("magic_shot");
          }
          if (5.0 < elapsed) {
            setPhase(phase + 1);
          }
          return;
        }
        if (phase != 8) {
          return;
        }
        setAiming(false);
        resetAim();
        if (!(farRange < elapsed)) {
          return;
        }
        break;
      case STATE_DOUBLE_SHOT:
        if (shooting) {
          return;
        }
        if (phase == 0) {
          if (closeRange < elapsed) {
            // The angle to the player is stored once, so all five pairs rotate from the same base
            // direction.
            targetAngle = angleToSprite(stage.getPlayer());
            setAiming(true);
            setShape(attackPattern);
            setPhase(1);
          }
          return;
        }
        if (1 <= phase && phase <= 5) {
          if (MathUtil.isEqual(elapsed, 1.0)) {
            // Each phase rotates a further 36 degrees (pi/5 radians). Each pair sits 300 units out
            // on opposite sides and faces opposite ways, which makes ten walls over phases 1 to 5.
            double a = targetAngle + (phase - 1) * 0.6283185307179586;
            double x = 300 * MathUtil.cos(a);
            double y = 300 * MathUtil.sin(a);
            SteelWall2 bullet = new SteelWall2(drawX + x, drawY + y,
                a,
                1, rank, this, stage.getPlayer());
            // Both walls of each pair join magicBullets, so losing any one of them later destroys
            // the whole set.
            magicBullets.add(bullet);
            stage.addShot(bullet);
            bullet = new SteelWall2(drawX - x, drawY - y,
                a + Math.PI,
                1, rank, this, stage.getPlayer());
            magicBullets.add(bullet);
            stage.addShot(bullet);
            attackWidth = attackBaseWidth;
            stage.playSe("door_slam");
            return;
          }
          if (5.0 < elapsed) {
            setPhase(phase + 1);
          }
          return;
        }
        if (phase != 6 || !(farRange < elapsed)) {
          return;
        }
        break;
      case STATE_SPIKE_TOSS:
        // This state and the next two run only in the shooting form; the walking form simply waits
        // here.
        if (!shooting) {
          return;
        }
        if (phase == 0) {
          // Integer division halves the wait; for example, 24 / 2 gives 12 on normal.
          if (closeRange / 2 < elapsed) {
            stage.playSe("emergency");
            setPhase(1);
          }
          return;
        }
        if (1 <= phase && phase <= 9) {
          if (10.0 < elapsed) {
            // The draw is from 0 to 119 times 3 degrees, so the angle lands on a 3-degree step,
            // covering 0 to 357 degrees.
            double angle = AppContext2.getSettings().nextInt(120) * 3 * 0.017453292519943295;
            addChild(new AimingShooter(drawX, drawY,
                angle, bulletSpeed, 20.0, rank, this));
            setPhase(phase + 1);
          }
          return;
        }
        if (phase != 10 || !(farRange / 2 < elapsed)) {
          return;
        }
        break;
      case STATE_RAPID_BUNDLE:
        if (!shooting) {
          return;
        }
        if (phase == 0) {
          if (closeRange / 2 < elapsed) {
            resetAim();
            setPhase(1);
          }
          return;
        }
        if (1 <= phase && phase <= 8) {
          if (5.0 < elapsed) {
            double angle = AppContext2.getSettings().nextSignedInt(60);
            // This local aimAngle shadows the field and is added to this.aimAngle as a
            // whole-degree jitter.
            double aimAngle =  angle * 0.017453292519943295; // Deg2Rad
            // The width is multiplied by 8 only while the tips of this wall are read.
            attackWidth *= 8;
            SteelWall2 bullet = new SteelWall2(calcLeftTipX(), calcRightTipX(),
                this.aimAngle + aimAngle, 2, rank, this, null);
            stage.addShotFront(bullet);
            attackWidth = attackBaseWidth;
            stage.playSe("door_slam");
            setPhase(phase + 1);
          }
          return;
        }
        if (phase != 9 || !(farRange / 2 < elapsed)) {
          return;
        }
        break;
      case STATE_SPIKE_ARC:
        if (!shooting) {
          return;
        }
        if (phase == 0) {
          if (closeRange / 2 < elapsed) {
            resetAim();
            stage.playSe("emergency");
            setPhase(1);
          }
          return;
        }
        if (1 <= phase && phase <= 5) {
          if (5.0 < elapsed) {
            resetAim();
            double angle = AppContext2.getSettings().nextSignedInt(50);
            double aimAngle =  angle / 10.0 * 0.017453292519943295; // Deg2Rad
            SpreadShooter bullet = new SpreadShooter(calcLeftTipX(), calcRightTipX(),
                this.aimAngle + aimAngle, 6.0 + bulletSpeed, rank, this, null);
            addChild(bullet);
            setPhase(phase + 1);
          }
          return;
        }
        if (phase != 6 || !(farRange / 2 < elapsed)) {
          return;
        }
        break;
      default:
        return;
    }
    // Reached only by a break, once the current state's final wait has passed.
    onStageEnd();
  }

  @Override
  protected void onPhaseSwitch(int phase) {
    attackWidth = attackBaseWidth;
    // magicBullets is null until the constructor assigns it, so this check guards any earlier
    // call.
    if (magicBullets != null) {
      if (magicBullets.size() == 0) {
        this.recoil = spawnRecoil;
      } else {
        this.recoil = 0.0;
      }
    }
    if (state >= 0) {
      setSpeedXY(0, 0);
    }
    // The phase argument is compared with the state ids here.
    if (phase == STATE_DOUBLE_SHOT) {
      for (int i = magicBullets.size() - 1; i >= 0; i--) {
        ((SteelWall2)magicBullets.get(i)).die();
      }
      magicBullets.clear();
      recoil = 0.0;
      setAiming(true);
      setShape(resetPattern);
    } else if (phase == STATE_HOMING_FAN) {
      setShape(resetPattern);
    } else if (phase == STATE_RUST_DIVE) {
      disabled = true;
      resetAnimFrame(0);
      setShielded(false);
      recoil = 0.0;
      // Records where the dive began; the flicker and setShooting(false) both return the boss to
      // this point.
      startX = drawX;
      startY = drawY;
      setSpeedXY(0, 0);
      setPush(0, 0);
      AppContext2.getAssetLoader().stop();
      setShape(resetPattern);
    }
  }

  @Override
  protected Point2 pickTargetPosition() {
    double t;
    // elapsed is saved and forced to 100, which falls past moveOrbit's idle window (100 mod 120 is
    // 100). The orbit then advances a random 20 to 99 steps, the position it reaches is read, and
    // elapsed is restored.
    if (shooting) {
      t = elapsed;
      elapsed = 100.0;
      for (int i = AppContext2.getSettings().nextInt(80) + 19; i >= 0; i--) {
        moveOrbit();
      }
    } else {
      return super.pickTargetPosition();
    }
    double x = posX;
    double y = posY;
    elapsed = t;
    return new Point2(x, y);
  }

  @Override
  protected void drawShadow(DrawCanvas g, int[] xs, int [] ys, double scale) {
    if (!shooting) {
      super.drawShadow(g, xs, ys, scale);
    }
  }

  @Override
  protected void updateAttack() {
    if (shooting) {
      // Shooting form orbits until targetY has passed, then picks the next attack.
      if (targetY < elapsed) {
        onStageEnd();
      } else {
        moveOrbit();
      }
    } else {
      super.updateAttack();
    }
  }
  
  @Override
  public void enterStaticPhase() {
    super.enterStaticPhase();
    // Switches to the dead shape once the base class has entered the static phase.
    inStaticPhase = true;
    setShape(deadPattern);
  }
  
  @Override
  public void setShooting(boolean b) {
    super.setShooting(b);
    // stopped follows the form only while alive; at zero life the boss is never held still.
    if (life > 0) {
      stopped = b;
    } else {
      stopped = false;
    }
    // The shooting form gets a 200 by 200 size, a 120 by 120 hitbox and no recoil, and is moved to
    // the orbit centre if alive; the walking form restores its stored size and recoil 0.1.
    if (b) {
      this.spawnRecoil = 0;
      this.recoil = 0;
      height = 200;
      width = 200;
      hitHeight = 120;
      hitWidth = 120;
      if (life > 0) {
        setSpeedXY(0.0, 0.0);
        setPosition(altX, altY);
      }
    } else {
      this.spawnRecoil = 0.1;
      this.recoil = 0.1;
      width = normalWidth;
      height = normalHeight;
      if (life > 0) {
        setPosition(startX, startY);
      }
    }
  }
  
  @Override
  protected boolean canChain() { return false; }
  @Override
  protected void launch(int frameIdx) { if (!shooting) super.launch(frameIdx);}
  
  @Override
  protected void fireBullet(double x, double y) {
    // Fires a SpreadShooter along the current aimAngle at the current bulletSpeed, with a sound.
    SpreadShooter bullet = new SpreadShooter(x, y,
        aimAngle, bulletSpeed, rank, this, null);
    addChild(bullet);
    stage.playSe("magic_shot");
  }
}
