/*
 * A magic shooter with flags set to 34 whose readiness check fails whenever randomInt(4) returns
 * 0, so some firing chances are skipped.
 */
package app.enemy;

import jp.ne.valrevex.util.andr_applet.AppContext2;

public class RandomFireEnemy extends MagicShooter {
  public RandomFireEnemy(double pX, double pY) {
    this(pX, pY, 0);
  }

  public RandomFireEnemy(double pX, double pY, int pDifficulty) {
    super(pX, pY, pDifficulty);
    flags = 34;
  }

  @Override
  protected boolean isReady() {
    int r = 4;
    if (AppContext2.getSettings().randomInt(r) == 0) return false;
    return true;
  }

}
