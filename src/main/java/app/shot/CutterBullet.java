/*
 * An aimed enemy blade with a 40 by 30 draw size, a 24 by 24 hit box, a tinted cutter image and
 * forced hits; it speeds up every update.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class CutterBullet extends EnemyBase {
	public CutterBullet(double x, double y, double ang, double speed,
  		int imageNo, GameSprite sprite, GameSprite target) {
      super(x, y, ang, speed, 12, 1, imageNo, sprite);
      setTarget(target);
      resizeTo(40, 30);
      hitHeight = 24;
      hitWidth = 24;
      score = 20;
      forceHit = true;
      this.sprite = ItemCatalog.tintImage(new Bitmap2("cutter_bullet.png"), imageNo);
  }

  protected void onUpdateStart() {
      // defaultScale grows by 0.2 per update and, with no target, becomes the speed along
      // baseAngle, so the blade accelerates linearly.
      defaultScale += 0.2;
      // without a target the blade keeps flying along its own angle
      if (target == null) {
          setSpeed(baseAngle, defaultScale);
      }
  }
}
