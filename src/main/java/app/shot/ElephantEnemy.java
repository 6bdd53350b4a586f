/*
 * An enemy shot using a stage-tinted elephant image, sized 120 by 100, with a 100 by 100 hit box.
 */
package app.shot;

import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ElephantEnemy extends EnemyBase {
public ElephantEnemy(double posX, double posY, double speedX, double speedY, int aStage, GameSprite aOwner) {
	// One base argument is 7 when a Player owns the shot and 2 otherwise.
	super(posX, posY, speedX, speedY, 1, (aOwner instanceof Player) ? 7 : 2, aStage, aOwner);
	score = 10000;
	canHit = true;
	hasMine = true;
	resizeTo(120, 100);
	hitHeight = 100;
	hitWidth = 100;
	defaultScale = 50;
	hitSoundName = "heavy_gun_damage";
	sprite = ItemCatalog.tintImage((Bitmap2)new Bitmap2("elephant_bullet.png"), aStage);
}

}
