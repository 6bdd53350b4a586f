/*
 * Boss that switches between an idle state 0 and one of three attacks chosen in onStageEnd. States
 * 10 and 11 are dashes and state 12 fires a rocket punch. onUpdateHook moves each attack through
 * phases 0 to 2 by comparing elapsed with rangeA and rangeB. onPhaseChange, resolveCollisions and
 * takeDamage can end a dash early or drop the shots it is holding. Poses are 2x11 offset tables
 * (row 0 x, row 1 y) passed to setShape, either as they are or rotated to the dash heading by
 * rotateOffsets. showEmergency retunes speed, ranges and timings.
 */
package app.boss;

import app.effect.BurstEffect;
import app.item.ThumbnailSprite;
import app.shot.Missile;
import app.shot.RocketPunch;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class PlayerUnit extends BossBase {
	private int cycleTime, hitPoints;
	private boolean flipLocked, hasBody, standsOnGround, stopAtEdge;

	/**
	 * Pose tables for setShape, with eleven x offsets in row 0 and eleven y offsets in row 1.
	 * anglesA is the starting pose and anglesB and anglesC become motion tables F and G. anglesD
	 * is the dash wind-up, anglesE and anglesF are the dash poses for states 10 and 11 (rotated by
	 * rotateOffsets), and anglesG is held after a dash ends.
	 */
	private int[][] anglesA = new int[][] {
		{ -12, -6, -20, -9, 0, 0, 2, 9, 1, 6, 12},
		{20, 12, -8, -8, 4, -8, -13, -2, 4, 12, 20}
		};

	  private int[][] anglesB = new int[][] {
		  { -3, -7, 17, 9, 1, -2, -3, 5, 10, 2, -5},
		  {   10, 7, -7, -7, 1, -7, -10, -12, -7, 9, 16}
		  };

	  private int[][] anglesC = new int[][] {
		  { -11, -5, 17, 9, 1, -2, -3, 5, 10, 2, 8},
		  {20, 11, -5, -5, 6, -5, -8, -10, -5, 12, 20}
		  };

	  private int[][] anglesD = new int[][] {
		  { -10, -6, 18, 12, 0, 1, 3, -5, -10, 6, 10},
		  {20, 11, -20, -14, 7, -5, -10, -14, -22, 11, 20}
		  };

	  private int[][] anglesE = new int[][] {
		  { -15, -5, 32, 22, -4, 12, 16, 8, 13, -15, -25},
		  { 5, 7, -2, -2, 0, 0, -1, 7, 5, -2, -1}
		  };

	  private int[][] anglesF = new int[][] {
		  { 22, 9, 6, 6, -1, -2, -3, 6, 4, -13, -6},
		  { -1, 0, -11, -3, 2, -11, -13, -14, -20, 2, 9}
		  };

	  private int[][] anglesG = new int[][] {
		  { -15, -9, -6, -6, 0, 0, 3, 11, 18, -5, 5	},
		  { 12, 3, -26, -14, 4, -8, -12, -12, -21, 9, 14}
		  };

	  /**
	   * Rocket made in state 12 and pinned to the tip until it is released. It is set to null once
	   * released or destroyed, so onUpdateHook stops moving it.
	   */
	  private RocketPunch rocket;
	  /**
	   * Missile that follows the body during a dash. It is destroyed when the dash lands or the
	   * boss takes damage.
	   */
	  private Missile guard;
	  /**
	   * Set by enterStaticPhase; while true, drawBody adds the bar and the energy item.
	   */
	  private boolean started3;
	  /**
	   * Advanced in updateDamageFlash; drives the bar's pulse and the burst emitted every tenth
	   * frame.
	   */
	  private int frameCount;
	  /**
	   * Heading taken at dash launch (speedX > 0), then copied into flipLocked when the dash
	   * lands.
	   */
	  private boolean facingRight;

	/**
	 * Wind-up frames before a dash launches, and frames the rocket is held before release in state
	 * 12.
	 */
	private int rangeA;
	/**
	 * Frames state 12 waits after the release before returning to idle.
	 */
	private int rangeB;
	private Bitmap2 energyItem;
    /**
     * After the base handling, raises dash speed by 3, shortens idle and cycle times, widens both
     * ranges by 20 and resets the timings. rangeA/rangeB become 50/80 by default, 80/130 on
     * difficulty 0 and 30/70 on difficulty 2.
     */
    @Override
    protected void showEmergency()
    {
		super.showEmergency();
		defaultScale += 3;
		idleTime = 120;
		cycleTime = 230;
		rangeNear += 20;
		rangeFar += 20;
		rangeA = 50;
		rangeB = 80;
		switch (difficulty)
		{
		case 0:
			rangeA = 80;
			rangeB = 130;
			break;
		case 2:
			rangeA = 30;
			rangeB = 70;
			break;
		}
    };

	/**
	 * Difficulty 0 gives bodyRadius 16, ranges 100/160 and timings 90/150. Difficulty 2 gives
	 * bodyRadius 23, ranges 140/200 and timings 50/80. Any other value keeps 20, 120/180 and
	 * 60/100.
	 */
	public PlayerUnit(double x, double y, boolean isBlue)
	{
		super(x, y, 119, AppContext2.getMainScene().getImage("character45"), 16, 0, isBlue);
		stopAtEdge = true;
		hasBody = true;
		standsOnGround = true;
		
		setScale2(1.8);
		defaultScale = 18;
		bodyRadius = 20;
		hitPoints = 100;
		idleTime = 130;
		cycleTime = 240;
		rangeNear = 120;
		rangeFar= 180;
		rangeA = 60;
		rangeB = 100;

		// レベルで変更.
		switch (difficulty)
		{
		case 0:
			bodyRadius -= 4;
			rangeNear -= 20;
			rangeFar -= 20;
			rangeA = 90;
			rangeB = 150;
			break;
		case 2:
			bodyRadius += 3;
			rangeNear += 20;
			rangeFar += 20;
			rangeA = 50;
			rangeB = 80;
			break;
		}

		fillColor = ItemCatalog.darkGreen;
		motionTableA = anglesA;
		motionTableF = anglesB;
		motionTableG  = anglesC;
		motionTableH = motionTableB = motionTableC;
		setShape(motionTableA);
		subSprite = new ThumbnailSprite(0, 0, ImageManager.getInstance().loadSplit("gem2.png", 0, 0, 200, 324)[0][0]);

        Bitmap2 energy = ImageManager.getInstance().loadSplit("energy_item.png", 0, 0, 72, 72)[0][1];
        energyItem = energy;
        drawables.add(energyItem);
	}
	  /**
	   * Builds a new pose by rotating each (x, y) of base by angle. When angle points left
	   * (outside ±π/2), y is negated first so the pose mirrors instead of turning upside down.
	   * Example at π: (10, 5) gives b = -5, then x' = -10 and y' = 5, a plain horizontal flip. It
	   * expects angle already wrapped into [-π, π].
	   */
	  private void rotateOffsets(int[][] base, double angle)
	  {
	    int[][] array = new int[2][11];
	    int reversed = 0;
	    this.flipLocked = false;
	    if ((angle < -1.5707963267948966D) || (1.5707963267948966D < angle)) {
	      reversed = 1;
	    }
	    double sin = MathUtil.sin(angle);
	    double cos = MathUtil.cos(angle);
	    for (int i = base[0].length - 1; i >= 0; i--) {
	      int a = base[0][i];
	      int b = (reversed != 0 ? -1 : 1) * base[1][i];
	      array[0][i] = NumberUtil.toInt(cos * a - sin * b);
	      array[1][i] = NumberUtil.toInt(sin * a + cos * b);
	    }
	    setShape(array);
	  }

	  /**
	   * While started3 is set, draws a cream bar 100 tall with a pulsing half-width, then the
	   * energy item turned -120° about a point 100 above the centre. super.drawBody runs last, so
	   * the body is painted over both.
	   */
	  @Override
	  protected void drawBody(DrawCanvas g)
	  {
	    if (this.started3) {
	      int tx = NumberUtil.toInt(getCenterX() + this.energyItem.getWidth() / 2);
	      int ty = NumberUtil.toInt(getCenterY() - 100.0D);
	      int w0 = 4;
	      // |toInt(3 sin t)| stays within 0..3, so w0 ranges over 4..7.
	      w0 += MathUtil.abs(NumberUtil.toInt(3.0D * MathUtil.sin(this.frameCount * 0.1D)));
	      g.setColor(Color2.fade(ItemCatalog.cream, this.alpha));
	      g.fillRect(tx - w0 - 21, ty + 10, w0 * 2, 100);
	      // save and restore keep the rotation to the energy item alone.
	      g.save();
	      g.rotate(-2.0943951023931953D, tx, ty);
	      g.drawBitmap(this.energyItem, tx, ty);
	      g.restore();
	    }
	    super.drawBody(g);
	  }

	  /**
	   * From state 0, a random 0, 1 or 2 maps to attack state 10, 11 or 12. From any other state
	   * it returns to 0, so idle and attacks alternate.
	   */
	  @Override
	  public void onStageEnd()
	  {
	    int s = 0;
	    if (this.state == 0) {
	      s = AppContext2.getSettings().nextInt(3);
	      s = s < 1 ? 10 : s < 2 ? 11 : 12;
	    }
	    setState(s);
	  }

	  /**
	   * A result other than -1 while a dash is in flight (state 10/11, phase 1) cuts the dash
	   * short by moving to phase 2.
	   */
	  @Override
	  public int resolveCollisions(SyncList enemyShots)
	  {
	    int successfulHits = super.resolveCollisions(enemyShots);
	    if ((successfulHits != -1) && ((this.state == 10) || (this.state == 11)) && (this.phase == 1)) {
	      setPhase(2);
	    }
	    return successfulHits;
	  }

	  /**
	   * Facing stays frozen during a dash's flight, so the pose rotated at launch is not flipped
	   * mid-air.
	   */
	  @Override
	  public void updateFlip()
	  {
	    if (((this.state != 10) && (this.state != 11)) || (this.phase != 1)) {
	      super.updateFlip();
	    }
	  }
	  /**
	   * Besides the base flash, advances frameCount. Every tenth frame while alpha is 255, it
	   * emits a cream burst 10 right of centre aimed at -π/2.
	   */
	  @Override
	  public void updateDamageFlash()
	  {
	    super.updateDamageFlash();
	    this.frameCount += 1;
	    if ((this.frameCount % 10 == 0) && (this.alpha == 255)) {
	      BurstEffect be = new BurstEffect(10 + getCenterX(), getCenterY(), -1.5707963267948966D, 15, 12);
		  be.setColor(ItemCatalog.cream);
	      this.stage.addEffect(be);
	    }
	  }
	@Override
	protected void onUpdateHook()
	{
		// A held rocket rides the tip with zero speed until state 12 releases it.
		if (rocket != null)
		{
			rocket.setPosition(getTipX(), getTipY());
			rocket.setSpeedXY(0, 0);
		}
	    if (guard != null)
	    {
	      guard.setPosition(this.drawX, this.drawY);
	    }
	    if ((this.state == 10) || (this.state == 11))
	    {
	      if (this.phase == 0)
	      {
	        updateDirection(false);
	    	setShape(anglesD);
	        // Wind-up ends once elapsed passes rangeA. The boss shifts drawY by -10 and heads at
	        // the player at speed defaultScale. It then adds the guard sized to its hit box (color
	        // 2 for state 10, 3 for state 11) and takes the rotated dash pose.
	        if (this.rangeA < this.elapsed)
	        {
	          setPosY(this.drawY - 10);
	          this.aimAngle = angleToPlayer();
	          // Wraps aimAngle into [-π, π] so the left/right test in rotateOffsets holds. For
	          // example, 4.0 becomes about -2.28, which counts as facing left.
	          while (this.aimAngle < -3.141592653589793D) {
	            this.aimAngle += 6.283185307179586D;
	          }
	          while (3.141592653589793D < this.aimAngle) {
	            this.aimAngle -= 6.283185307179586D;
	          }
	          setSpeed(this.aimAngle, this.defaultScale);
			facingRight = 0 < speedX;
			flipLocked = false;
	          this.disabled = false;
	          addChild(this.guard = new Missile(this.drawX, this.drawY, 0, this.state == 10 ? 2 : 3, this.hitWidth, this.hitHeight, this.rank, this));
	          rotateOffsets(this.state == 10 ? anglesE : anglesF, this.aimAngle);
	          this.stage.queueSoundRemoval("bash2");
	          setPhase(1);
	        }
	      }
	      else if (this.phase == 1)
	      {
	        int halfWidth = NumberUtil.toInt(this.width / 2);
	        int halfHeight = NumberUtil.toInt(this.height / 2);
	        int[] paddle = this.stage.getMapMinMaxXs();
	        // The dash ends after age passes 300, or when drawY reaches -halfHeight - 1, the
	        // screen top, or either map bound from getMapMinMaxXs. Each limit is padded by half
	        // the body size plus one.
	        if ((300 < this.age) || (-halfHeight - 1 <= this.drawY) || (this.drawY <= this.stage.getScreenTopY() + halfHeight + 1.0D) || (this.drawX <= paddle[0] + halfWidth + 1) || (paddle[1] - halfWidth - 1 <= this.drawX)) {
	          setPhase(2);
	        }
		}
		else if (this.phase == 2) {

			// After landing, waits for isTargetAligned() before returning to idle.
			if (isTargetAligned()) {
				onStageEnd();
          }
		}
      }
      else if (this.state == 12) {
        if (this.phase == 0)
        {
          updateDirection(false);
        setShape(isTargetAligned() ? this.motionTableG : this.motionTableF);
          updateAimAngle();
          updateLegs(this.aimAngle);
          // On the tick elapsed reaches 1, the rocket is made disabled with a lifetime of rangeA +
          // 1. That keeps it alive until the release check rangeA < elapsed below.
          if (MathUtil.timeReached(this.elapsed, 1.0D))
          {
            this.rocket = new RocketPunch(calcLeftTipX(), calcRightTipX(), this.aimAngle, 0.0D, this.rank, this, this.player.getAimTarget());
            this.rocket.setDisabled(true);
            this.rocket.setLifetime(this.rangeA + 1);
            addChild(this.rocket);
            this.stage.queueSoundRemoval("pikin");
          }
          else if (this.rangeA < this.elapsed)
          {
	        updateDirection(true);
	        setShape(isTargetAligned() ? this.motionTableG : this.motionTableF);
            updateAimAngle();
            updateLegs(this.aimAngle);
            // Only an unfinished rocket is enabled. Dropping the reference stops onUpdateHook
            // pinning it and keeps takeDamage from destroying it.
            if ((this.rocket != null) && (!this.rocket.isFinished()))
            {
              this.rocket.setDisabled(false);
              this.rocket = null;
              this.stage.queueSoundRemoval("rocket");
            }
            setPhase(1);
          }
        }
		else if (this.phase == 1) {
          if (this.rangeB < this.elapsed) {
            onStageEnd();
          }
        }
      }
    }

    /**
     * The argument is matched against state values. Entering a dash (10, 11) or the rocket state
     * (12) clears recoil and motion and queues a cue.
     */
    @Override
    protected void onPhaseSwitch(int phase)
  {
    if ((phase == 10) || (phase == 11))
    {
      this.recoil = 0.0D;
      setSpeedXY(0.0D, 0.0D);
      this.stage.queueSoundRemoval("pikin");
    }
    else if (phase == 12)
    {
      this.recoil = 0.0D;
      setSpeedXY(0.0D, 0.0D);
      this.stage.queueSoundRemoval("set");
    }
  }

  /**
   * A held rocket plays launchEffect(null); if life is still above 0, it is also destroyed with a
   * "burst" cue. Either way, both held shots are dropped so nothing keeps pinning them.
   */
  @Override
  public void takeDamage(int amount, GameSprite attacker)
  {
    super.takeDamage(amount, attacker);
    if (this.rocket != null) {
      this.rocket.launchEffect(null);
      if (0 < this.life)
      {
        this.rocket.destroy();
        this.stage.queueSoundRemoval("burst");
      }
      this.rocket = null;
    }
    if (this.guard != null)
    {
      this.guard.destroy();
      this.guard = null;
    }
  }

  @Override
  public void enterStaticPhase()
  {
    // started3 is set before the base call runs.
    this.started3 = true;
    super.enterStaticPhase();
  }

  /**
   * When a dash reaches phase 2, removes the guard and locks flip to the launch heading. It also
   * sets recoil 0.8, a near-zero y speed and the post-dash pose.
   */
  @Override
  protected void onPhaseChange(int phase)
  {
    if (((this.state == 10) || (this.state == 11)) && (phase == 2))
    {
      if (this.guard != null)
      {
        this.guard.destroy();
        this.guard = null;
      }
      this.flipLocked = this.facingRight;
      this.recoil = 0.8D;
      setSpeedXY(0.0D, 0.001D);
      setShape(this.anglesG);
    }
  }
}
