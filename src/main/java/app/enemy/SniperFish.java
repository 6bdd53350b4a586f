/*
 * Fish that bobs 20 units above and below its starting y and fires an aimed WolfShot once per
 * period while on screen. Every frame with elapsed below 18 and elapsed mod 3 equal to 1 also
 * fires a spread shot. Damage makes its hit radius and radius larger.
 */
package app.enemy;

import app.shot.WolfShot;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class SniperFish extends MineEnemy {
  private double baseX;
  private int[][] framePattern = new int[][]{
      {-6, -13, -18, -9, 0, 0, 0, 12, 12, 12, 4},
      {15, 10, -5, -5, 7, -5, -10, -11, -21, 10, 16}
  };

  public SniperFish(double x, double y) {
    this(x, y, 0);
  }

  public SniperFish(double x, double y, int ext) {
    super(x, y, 52, 30, ext);
    setScale2(3.0);
    // Holds the starting y, which is the center of the vertical bob.
    baseX = y;

    stopped = true;
    bounceLeft = true;
    PrefStore settings = AppContext2.getSettings();
    elapsed = settings.randomBelow(200);
    defaultScale = 1.0;
    period = 250 + settings.randomBelow(50);
    friction = 0.1;
    setScale(2.0);
    initSpeedTable();

    // Sets four entries of scaleArray to 5.0 after initSpeedTable.
    double[] sa = scaleArray;
    sa[1] = 5.0;
    sa[11] = 5.0;
    sa[21] = 5.0;
    sa[26] = 5.0;

    shotSpeed = 20.0;
    hitRadius = 4.0f;
    setShape(framePattern);
  }

  @Override
  public void takeDamage(int power, GameSprite shooter) {
    super.takeDamage(power, shooter);

    // Both sizes grow with damage taken: with 10 life lost, hitRadius is 14 and radius is 6.0.
    hitRadius = maxLife - life + 4;
    radius = (maxLife - life) * 0.1 + 5.0;
  }

  @Override
  protected void onUpdate() {
    // Before the base update, elapsed values 1, 4, 7, 10, 13 and 16 each fire a shot, each with a
    // random offset of randomOffset(30) degrees.
    if (elapsed < 18.0) {
      if (wrapMod(elapsed, 3.0) == 1.0) {
        double angle = angleToPlayer() + AppContext2.getSettings().randomOffset(30)
            * 0.017453292519943295;
        addChild(new WolfShot(drawX, drawY, angle, shotSpeed, rank, this));
        stage.queueSoundRemoval("light_enemy_fish");
      }
    }
    super.onUpdate();
  }

  @Override
  protected void onUpdateStart() {
    updateDirection(false);
    double angle = baseX + MathUtil.sin(elapsed * 0.1) * 20.0;
    setPosY(angle);

    if (!isOffScreen()) {
      // Fires once per period, when elapsed mod period equals 1, with a random offset of
      // randomOffset(5) degrees.
      if (wrapMod(elapsed, period) == 1.0) {
        double shotAngle = angleToPlayer() +
            AppContext2.getSettings().randomOffset(5) * 0.017453292519943295;
        addChild(new WolfShot(drawX, drawY, shotAngle, shotSpeed, rank, this));
        stage.queueSoundRemoval("light_enemy_fish");
      }
    }
  }
}
