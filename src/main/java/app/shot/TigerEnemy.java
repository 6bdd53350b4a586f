/*
 * A small enemy shot with a stage-tinted tiger image, sized 50 by 50, with a 40 by 40 hit box and
 * a score of 10000.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class TigerEnemy extends EnemyBase {
public TigerEnemy(double posX, double posY, double speedX, double speedY, int aStage, GameSprite aOwner) {
	super(posX, posY, speedX, speedY, 4, 3, aStage, aOwner);
	score = 10000;
	canHit = true;
	hasMine = true;
	resizeTo(50, 50);
	hitHeight = 40;
	hitWidth = 40;
	sprite = ItemCatalog.tintImage((Bitmap2)new Bitmap2("tiger_bullet.png"), aStage);
}
}
