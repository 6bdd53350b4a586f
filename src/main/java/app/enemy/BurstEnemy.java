/*
 * A spinning enemy that fires aimed pollen shots on a fixed period and releases one all-around
 * ring of shots when its elapsed counter is near 1.0. Each shot is added as a child of this enemy.
 * Type 1 adds side shots to each aimed volley and a denser ring.
 */
package app.enemy;

import app.shot.PollenShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

public class BurstEnemy extends MineEnemy {

  private int[][] burstFrames = {
      /*直立*/ { -12, -6, -12, -7, 0, 0, 0, 7, 12, 6, 12 }, { 20, 12, -22, -17, 4, -8, -15, -17, -22, 12, 20 }, };

  private double burstSpeed;
  private int burstType;

  @Override
  protected void drawBody(DrawCanvas g) {
    g.save();
    // The rotation angle grows with elapsed times burstSpeed and pivots on the last drawn
    // position. save/restore keeps the rotation from affecting anything drawn after the body.
    g.rotate(elapsed * burstSpeed, lastDrawX, lastDrawY);
    super.drawBody(g);
    g.restore();
  }

  @Override
  public boolean isFinished() {
    // The enemy counts as finished only once the base class says so and its children2 list is also
    // empty.
    return super.isFinished() && children2.size() == 0;
  }

  @Override
  protected void onUpdate() {
    super.onUpdate();
    if (MathUtil.isNear(elapsed, 1.0)) {
      //全方位に発射
      double forDiff = difficulty == 2 || burstType == 1 ? 45 / 180.0 * Math.PI : Math.PI / 2;
      for (double i = 0.0; i < 2 * Math.PI; i += forDiff) {
        addChild(new PollenShot(drawX, drawY, i, shotSpeed, this));
      }
      stage.playSound("enmaku");
    }
  }

  @Override
  protected void onUpdateStart() {
    // A volley fires whenever wrapMod of elapsed by fireRange is 0. Type 1 adds two more shots at
    // ±60° (π/3) around the aimed angle.
    if (wrapMod(elapsed, fireRange) == 0) {
      double ang = angleToSprite(mine.getAimTarget());
      addChild(new PollenShot(drawX, drawY, ang, shotSpeed, this));
      if (burstType == 1) {
        double forDiff = Math.PI / 3;
        addChild(new PollenShot(drawX, drawY, ang + forDiff, shotSpeed, this));
        addChild(new PollenShot(drawX, drawY, ang - forDiff, shotSpeed, this));
      }
      stage.playSound("enmaku");
    }
  }

  public BurstEnemy(double px, double py, int type) {
    this(px, py, type, 0);
  }

  public BurstEnemy(double px, double py, int type, int difficulty) {
    super(px, py, 48, 1, difficulty);
    burstType = type;
    recoil = 0;
    // The firing period is 560 on difficulty 0, 210 on difficulty 2, and 380 for any other value.
    fireRange = 380;
    switch (this.difficulty) {
    case 0:
      fireRange = 560;
      break;
    case 2:
      fireRange = 210;
      break;
    }
    shotSpeed = 12.0;
    PrefStore s = AppContext2.getSettings();
    // A random start phase and spin are set here. The direction is ±1, and its size is 0.05 plus
    // nextInt(10)/100, so a roll of 9 gives a spin of ±0.14 per elapsed unit.
    elapsed = s.nextInt(100);
    burstSpeed = s.nextInt(2) == 0 ? 1 : -1;//回転方向
    burstSpeed *= (0.05 + s.nextInt(10) / 100.0);//回転速度

    setScale2(3.0);

    initSpeedTable();

    rotation = 6.0f;
    setShape(burstFrames);
  }
}
