/*
 * A flame projectile locked onto the given target, with a very large life value, hits enabled, a
 * 60 by 60 size with a 50 by 50 hit box and a tinted flame image.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class FlameShot extends EnemyBase {

	public FlameShot(double x, double y, double vx, double vy, int type, GameSprite from, GameSprite tgt) {
		super(x, y, vx, vy, 14, 3, type, from);
		setTarget(tgt);
		life = 10000;
		canHit = true;
		hasMine = true;
		resizeTo(60, 60);
		hitWidth = hitHeight = 50;
		sprite = new Bitmap2("flame_of_darkness_bullet.png");
		sprite = ItemCatalog.tintImage(sprite, type);
	}
}
