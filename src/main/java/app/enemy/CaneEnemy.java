/*
 * A GunEnemy that keeps all of its behaviour but swaps in a double-size cane bitmap and its own
 * shot sound.
 */
package app.enemy;

import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.NumberUtil;

public class CaneEnemy extends GunEnemy {

  public CaneEnemy(double px, double py, int variant) {
    this(px, py, variant, 0);
  }

  public CaneEnemy(double px, double py, int variant, int difficulty) {
    super(px, py, variant, difficulty);
    flags = 37;
    // The gun bitmap added by GunEnemy's constructor is removed first, so only the cane image
    // remains in drawables.
    drawables.remove(sprite);
    sprite = new Bitmap2("cane.png");
    sprite.resize(NumberUtil.toInt(sprite.getWidth() * 2), NumberUtil.toInt(sprite.getHeight() * 2));
    drawables.add(sprite);
    orbitRadius = sprite.getWidth();
    shotSound = "light_enemy_magic";

  }

}
