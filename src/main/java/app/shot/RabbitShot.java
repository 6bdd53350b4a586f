/*
 * A rabbit-shaped enemy bullet with a 40x40 box, a 30x30 hit box, a score of 20 and forceHit set,
 * with its image tinted by imageCode.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class RabbitShot extends EnemyBase
{
	public RabbitShot(double x, double y, double speedX, double speedY, int imageCode, GameSprite owner)
	{
		super(x, y, speedX, speedY, 2, 1, imageCode, owner);
		resizeTo(40, 40);
		hitHeight = 30;
		hitWidth = 30;
		score = 20;
		forceHit = true;
		sprite = new Bitmap2("rabbit_bullet.png");
		sprite = ItemCatalog.tintImage(sprite, imageCode);
	}
}
