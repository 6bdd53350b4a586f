/*
 * Turret that, after setAngle puts it in state 1, moves along baseAngle and lays a HomingShot at
 * its position every update. It keeps the shots in a list and draws a beam from its nose to the
 * oldest. In mode 1 it re-aims at the player at elapsed 20, and the shot laid then bends the beam
 * until it becomes the oldest. The static pool maps HitProbe keys to MineEnemy targets; fireAimed
 * fills it, claimHit queries it and releaseShots ages it.
 */
package app.shot;

import app.boss.BossBase;
import app.enemy.MineEnemy;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class Turret extends EnemyBase
{

	/**
	 * Shared by all turrets: each HitProbe key maps to the MineEnemy it was fired at.
	 */
	private static StringMap sharedPool;
	static
	{
		sharedPool = new StringMap();
	}

	public Turret(double x, double y, double deg, int mode, int color, GameSprite owner)
	{
		super(x, y, 0, 0, 214, 0, color, owner);
		life = 10000;
		this.mode = mode;
		ignoreView = true;
		canRetarget = false;
		canHit = true;
		this.attackPower = 5;
		this.height = 150;
		this.width = 150;
		maxShots = 50;

		this.defaultScale = deg;
		effectType = 6;
		lockTarget = null;
		shots = new SyncList();
		shotColor = ItemCatalog.tintColor(new Color2(255, 255, 180), color);
	}

	private SyncList shots;
	private int maxShots;
	private Color2 shotColor;
	private double turnRate2;
	private int mode;	// 0 ... ただ発射、1 ... ロックオン
	private boolean autoFire;
	private Debris lockTarget;

	public static void fireAimed(double x, double y, double direction, boolean power, MineEnemy target)
	{
		HitProbe probe = new HitProbe(x, y, direction, power);
		sharedPool.put(probe, target);
	}

	/**
	 * A probe claims the shot when it collides with it, the angle gap between probe.getPower() and
	 * the shot's speedBase is at least π/8, and it was registered for candidate. The first match
	 * calls hitTarget and returns true; false makes HomingShot register a fresh probe.
	 */
	public static boolean claimHit(HomingShot shot, MineEnemy candidate)
	{
	    Object[] keys = sharedPool.keys();
	    for (int i = keys.length - 1; i >= 0; i--)
	    {
	    	HitProbe probe = (HitProbe)keys[i];
	    	if (probe.collidesWith(shot) && !(MathUtil.angleDiff(probe.getPower(),shot.getSpeedBase()) < Math.PI/8))
	    	{
	    		MineEnemy enemy = (MineEnemy)sharedPool.get(probe);
	    		if (candidate == enemy)
	    		{
	    			probe.hitTarget(enemy);
	    			return true;
	    		}
	    	}
	    }
	    return false;
	}
	
	public static void clearAll()
	{
		sharedPool.clear();
	}
	/**
	 * Updates each probe once and removes those whose life reached 0, walking the keys array from
	 * the end.
	 */
	public static void releaseShots()
	{
		Object[] keys = sharedPool.keys();
		for (int i = keys.length - 1; i >= 0; i--)
	    {
			HitProbe probe = (HitProbe)keys[i];
			probe.update(null);
			if (probe.getLife() == 0)
			{
				sharedPool.remove(probe);
			}
		}
	}
	  @Override
	  protected void draw(DrawCanvas g)
	  {
	    if (this.state == 1) {
	      onDrawDefault(g);
	    }
	    super.draw(g);
	  }

	/**
	 * Starts firing: velocity along angle at defaultScale (the constructor's deg), then state 1.
	 */
	public void setAngle(double angle) {
		setSpeed(angle, this.defaultScale);
		this.baseAngle = angle;
		setState(1); // 発射を開始する
	}

	  /**
	   * Touching a boss turns on autoFire. Every existing shot is disabled, and new shots are
	   * created disabled too.
	   */
	  @Override
	  public void onOverlap(GameSprite oldMine)
	  {
	    if ((oldMine instanceof BossBase))
	    {
	      this.autoFire = true;
	      for (int i = this.shots.size() - 1; 0 <= i; i--) {
	        ((HomingShot)this.shots.get(i)).setDisabled(true);
	      }
	    }
	  }

	  @Override
	  protected void onUpdate()
	  {
	    super.onUpdate();
	    // On the tick elapsed reaches 1, every shot laid so far is disabled.
	    if (MathUtil.timeReached(this.elapsed, 1.0D)) {
	      for (int i = this.shots.size() - 1; 0 <= i; i--) {
	        ((HomingShot)this.shots.get(i)).setDisabled(true);
	      }
	    }
	  }

	  @Override
	  protected void onUpdateStart()
	  {
	    if (this.state == 1)
	    {
	      // The lock shot is now the oldest, so the beam goes straight again before that shot is
	      // trimmed.
	      if ((this.lockTarget != null) && (this.shots.get(0) == this.lockTarget)) {
	        this.lockTarget = null;
	      }
	      // Trims one shot per update once size exceeds maxShots. With one add per update, the
	      // list settles at maxShots + 1.
	      if (this.maxShots < this.shots.size()) {
	        this.shots.removeAt(0);
	      }
	      double defaultScale = 0.0D;
	      if (this.turnRate2 != 0.0D)
	      {
	        defaultScale = this.sprite.getScale();
	        this.sprite.setScale(this.turnRate2);
	      }
		// Shot size is maxShots/50 of half the width; the defaults give 50/50 * 150/2 = 75.
		int w = NumberUtil.toInt(maxShots / 50.0 * this.width / 2.0);
	      HomingShot shot = new HomingShot(this.drawX, this.drawY, this.baseAngle, this.flags, this.attackPower, w, w, 2, 2, this.enemyType, this.hasMine, this.parent, this);

	      shot.setForceHit(true);
	      shot.setFiring(this.canHit);
	      shot.setActive(this.hasMine);
	      shot.setDisabled(this.autoFire);
	      if (this.turnRate2 != 0.0D) {
	        this.sprite.setScale(defaultScale);
	      }
	      // In mode 1 at elapsed 20, this shot becomes the beam's bend point and the turret turns
	      // toward the player.
	      if ((this.mode == 1) && (MathUtil.timeReached(this.elapsed, 20.0D)))
	      {
	        this.lockTarget = shot;
	        this.baseAngle = angleToPlayer();
	        setSpeed(this.baseAngle, this.defaultScale);
	      }
	      this.shots.add(shot);

	      ((SpriteContainer)this.parent).addChild(shot);
	    }
	  }

  /**
   * Scales an eight-point star by width/8 (18.75 at the default 150) around the last draw point.
   * State 0 spins it white by elapsed*0.5 radians. State 1 draws the beam to the oldest shot, then
   * the star rotated to baseAngle unless life is spent. The early returns come before save, so the
   * single restore matches the save on each drawing path.
   */
  @Override
  protected void onDrawDefault(DrawCanvas g)
  {
    final int[][] shotShape = { { 0, 1, 4, 1, 0, -1, -4, -1 }, { -2, -1, 0, 1, 2, 1, 0, -1 } };

    double scale = this.width / 8.0D;
    for (int i = shotShape[0].length - 1; 0 <= i; i--)
    {
      shotShape[0][i] = (this.lastDrawX + NumberUtil.toInt(shotShape[0][i] * scale));
      shotShape[1][i] = (this.lastDrawY + NumberUtil.toInt(shotShape[1][i] * scale));
    }
    Debris mine;
    if (this.state == 0)
    {
      g.save();
      g.rotate(this.elapsed * 0.5D, this.lastDrawX, this.lastDrawY);
      g.setColor(Color2.white.copy());
      g.drawPolygon(shotShape);
    }
    else
    {
      if (this.state != 1) {
        return;
      }
      if (0 < this.shots.size())
      {
        mine = (Debris)this.shots.get(0);
        int targetX = mine.getDrawX();
        int targetY = mine.getDrawY();
        // 弾の根元の両端（回転前の相対座標）
        int[][] shotSideShape = new int[2][2];
        // Points 0 and 4 are the star's top and bottom tips. Their y offsets are halved to narrow
        // the beam base, then rotated by baseAngle below.
        shotSideShape[0][0] = shotShape[0][0] - this.lastDrawX;
        shotSideShape[0][1] = shotShape[0][4] - this.lastDrawX;
        shotSideShape[1][0] = (shotShape[1][0] - this.lastDrawY) / 2;
        shotSideShape[1][1] = (shotShape[1][4] - this.lastDrawY) / 2;
        int[][] shotPolygon = new int[2][2];
        double tipAngle = this.baseAngle;
        double cos = MathUtil.cos(tipAngle);
        double sin = MathUtil.sin(tipAngle);
        shotPolygon[0][0] = (this.lastDrawX + NumberUtil.toInt(shotSideShape[0][0] * cos - shotSideShape[1][0] * sin));
        shotPolygon[1][0] = (this.lastDrawY + NumberUtil.toInt(shotSideShape[0][0] * sin + shotSideShape[1][0] * cos));
        shotPolygon[0][1] = (this.lastDrawX + NumberUtil.toInt(shotSideShape[0][1] * cos - shotSideShape[1][1] * sin));
        shotPolygon[1][1] = (this.lastDrawY + NumberUtil.toInt(shotSideShape[0][1] * sin + shotSideShape[1][1] * cos));
        // Without a lock, the beam is a single triangle from the base to the oldest shot.
        if (this.lockTarget == null)
        {
          g.setColor(this.shotColor);
          g.drawPolygon(new int[][] { { shotPolygon[0][0], shotPolygon[0][1], targetX }, { shotPolygon[1][0], shotPolygon[1][1], targetY } });
        }
        else
        {
          // With a lock, a triangle runs from the lock shot's two sides (half its width,
          // perpendicular to the lock-to-oldest line) to the oldest shot. A quad then joins the
          // turret's base to those sides, so the beam bends at the lock shot.
          int[][] polygon = new int[2][3];
          int lockX = this.lockTarget.getDrawX();
          int lockY = this.lockTarget.getDrawY();
          double lockAngle = MathUtil.angleOf(lockX, lockY, targetX, targetY);
          polygon[0][0] = (lockX + NumberUtil.toInt((this.lockTarget.getWidth() / 2) * MathUtil.cos(lockAngle + 1.5707963267948966D)));
          polygon[1][0] = (lockY + NumberUtil.toInt((this.lockTarget.getWidth() / 2) * MathUtil.sin(lockAngle + 1.5707963267948966D)));
          polygon[0][1] = (lockX + NumberUtil.toInt((this.lockTarget.getWidth() / 2) * MathUtil.cos(lockAngle - 1.5707963267948966D)));
          polygon[1][1] = (lockY + NumberUtil.toInt((this.lockTarget.getWidth() / 2) * MathUtil.sin(lockAngle - 1.5707963267948966D)));
          polygon[0][2] = targetX;
          polygon[1][2] = targetY;
          g.setColor(this.shotColor);
          g.drawPolygon(polygon);
          g.drawPolygon(new int[][] { { shotPolygon[0][0], shotPolygon[0][1], polygon[0][1], polygon[0][0] }, { shotPolygon[1][0], shotPolygon[1][1], polygon[1][1], polygon[1][0] } });
        }
      }
      if (this.life <= 0) {
        return;
      }
      g.save();
      g.rotate(this.baseAngle, this.lastDrawX, this.lastDrawY);
      g.setColor(this.shotColor);
      g.drawPolygon(shotShape);
    }
    g.restore();
  }
}
