/*
 * A 20x20 enemy bullet whose hit box equals its size, drawn from a nail image tinted by its type
 * value, using the whip sound for hit and burst.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class CutNailBullet extends EnemyBase {

	public CutNailBullet(double x, double y, double angle, double defaultScale, int i, GameSprite parent) {
		super(x, y, angle, defaultScale, 22/*mineType*/, 1/*attackPower*/,
				i, parent);
		resizeTo(20, 20);
		hitWidth = hitHeight = width;
		score = 20;
		forceHit = true;
		sprite = new Bitmap2("bullet_cut_nail.png");
		sprite = ItemCatalog.tintImage(sprite, i);
		hitSoundName = hitSound = burstSoundName= "whip";
	}
}
