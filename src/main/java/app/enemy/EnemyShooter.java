/*
 * A fixed turret enemy that fires bursts of WolfShot along aimAngle, and animates its gun pose
 * while firing. The constructor decodes kind10 and picks the side it is mounted on, the aim
 * direction, the cycle length and the gun image. onUpdateStart runs each update. For kind 1 it
 * first re-aims and afterwards adjusts the legs. In between it calls fireShot, which both fires
 * and drives the shape animation from the same position in the cycle.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

/** A monster that shoot my mine. **/
public class EnemyShooter extends MineEnemy {

  /**
   * Two poses, each holding 11 x offsets and 11 y offsets. Pose [1] is the resting shape, and both
   * poses form the path animated during a volley.
   */
  protected int[][][] shotFrames = new int[][][] {
  {
      {-12,-4,-4,5,3,1,2,-2,-4,2,12}, {20,12,6,11,14,2,1,-2,-6,20,20}
  },
  {
      {-12,-7,-4,5,-1,0,3,-3,-4,2,12}, {20,10,3,8,11,-1,-3,-7,-11,20,20}
  }};
  
  protected int[][][] fireFrames = new int[][][] {
  {
      {-12,-6,9,3,  0,0,1,11,17,1,12},{ 20,9, -1,-8,13,1,-1,2,0,20,20}
  },
  {
      {-12,-7,9,3, -1,0,1,11,17,2,12},{ 20,10,-2,-10,11,-1,-3,0,-1,20,20}
  }};

protected int kind;
protected String soundName;  
  
  public EnemyShooter(double midX10, double posY, int kind10) {
    this(midX10, posY, kind10, 0);
  }

  @Override
  protected void drawCircle(DrawCanvas g, int[] xs, int[] ys, double scale) {
    g.save();
    // Tilts the drawn circle by a quarter of π around point 6, in the direction that matches the
    // facing.
    g.rotateAt((onLeft ? -Math.PI : Math.PI) / 4, xs[6], ys[6]);
    super.drawCircle(g, xs, ys, scale);
    g.restore();
  }

  
  public EnemyShooter(double midX10, double posY, int kind10, int color) {
    this(midX10, posY, kind10, 4, color);
  }
    

  public EnemyShooter(double midX10, double posY, int kind10, int maxHp, int color) {
    super(midX10, 0, maxHp, 3, color);
    // kind10 packs two values. For example, 11 gives a mirrored mount and kind 1, while 1 gives an
    // upright mount and kind 1.
    mirrored = 10 <= kind10;
    kind = kind10 % 10;
    setScale2(3);
    
    
    useFarPoint = false;
    guardsEnabled = true;
    damageImmune = true;
    showSprite = true;

    started2 = true;
    // A random starting age, so turrets built together do not fire in step.
    elapsed = AppContext2.getSettings().nextInt(100);

    cycleLength = 240;
    if (difficulty == 0) cycleLength = 400;
    else if (difficulty == 2) cycleLength = 140;
    
    double angle;
    // A mirrored turret hangs below posY and aims at +π/2, with its recoil negated. An upright one
    // sits above posY and aims at −π/2.
    if (mirrored) {
      setPosY(posY + NumberUtil.toInt(height / 2) + 1);
      recoil *= -1;
      angle = Math.PI / 2;
    } else {
      setPosY(posY - NumberUtil.toInt(height / 2));
      angle = -Math.PI / 2;
    }
    aimAngle = angle;
    bulletSpeed = 30;
    rotation = 8;
    
    setShape(shotFrames[1]);
    
    if (Sound.getMineNumber() == 2) {
      soundName = "light_enemy_fish";
      sprite = new Bitmap2("bugle.png");
    } else {
      soundName = "light_enemy_shot";
      sprite = new Bitmap2("gun.png");
    }
    
    sprite.setSize(NumberUtil.toInt(sprite.getWidth() * 2), NumberUtil.toInt(sprite.getHeight() * 2));
    orbitRadius = sprite.getWidth();
    if (kind == 1) {
      shotFrames = fireFrames;
    }
  }

  protected void fireShot() {
    double localAge = wrapMod(elapsed, cycleLength);
    if (MathUtil.isNear(localAge, cycleLength - 10) || MathUtil.isNear(localAge, cycleLength - 20) ||
        MathUtil.isNear(localAge, cycleLength - 30)) {
      // Shots are spawned only within 1000 units of the visible screen, which keeps distant
      // turrets silent.
      if (Sound.getScreenLeftX() - 1000 < drawX && drawX < Sound.getScreenRightX() + 1000) {
        addChild(new WolfShot(calcLeftTipX(), calcRightTipX(), aimAngle, bulletSpeed, rank, this));
        Sound.playSound(soundName);
      }
    }
    
    // The shape stays at rest until the last 30 frames of the cycle. It then loops through the
    // path every 10 frames. With cycleLength 240, ages 210–239 play three loops, one per shot.
    if (localAge < cycleLength - 30) {
      setShape(shotFrames[1]);
    } else {
      int[][][] frame = shotFrames;
      moveAlongPath(frame, NumberUtil.toInt(localAge) % 10, 10);
    }
  }

  @Override
  protected void onUpdateStart() {
    if (kind == 1) {
      updateAimAngle();
    }
    super.onUpdateStart();
    updateDirection(false);
    fireShot();
    if (kind == 1) {
      updateLegs(aimAngle);
    }
  }
}
