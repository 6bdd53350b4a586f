/*
 * A shot that homes on a sprite at moveSpeed. When its target has no energy left or has been
 * reached, it picks the nearest live enemy from the stage's list.
 */
package app.shot;

import app.actors.ItemBase;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.stage.ItemCatalog;

public class HomingEnemy2 extends EnemyBase {
	private GameSprite targetSprite;
	private SyncList enemies;
	public HomingEnemy2(double x, double y, double speedX, double speedY,
			int aStage, GameSprite aOwner, GameSprite target) {
		super(x, y, speedX, speedY, 3, 2, aStage, aOwner);
		targetSprite = target;
		resizeTo(50, 50);
		hitHeight = 40;
		hitWidth = 40;
		enemies = ((StageScene)AppContext2.getGameHost()).getEnemies();
		sprite = ItemCatalog.tintImage(new Bitmap2("eagle_bullet.png"), aStage);
		loadImage();
	}
	/**
	 * Keeps the enemy with the smallest getDistance2To among those that have energy and are
	 * neither hidden nor items. targetSprite stays null when none qualify, which leaves the
	 * current speed unchanged.
	 */
	private void findNearestTarget() {
		targetSprite = null;
		double dis = 0;
		int i = enemies.size() - 1;
		for (; i >= 0; i--) {
			GameSprite t = (GameSprite)enemies.get(i);
			if (t.getEnergy() == 0) {
				continue;
			}
			if (t.isHidden() || t instanceof ItemBase) {
				continue;
			}
			double d = getDistance2To(t);
			if (targetSprite == null || d < dis) {
				targetSprite = t;
				dis = d;
			}
		}
	}
	protected void loadImage() {
		sprite = ItemCatalog.tintImage((Bitmap2)new Bitmap2("eagle_bullet.png"), enemyType);
	}
	@Override
	protected void update() {
		super.update();
		if (targetSprite != null && targetSprite.getEnergy() != 0) {
			if (getDistance2To(targetSprite) < moveSpeed * moveSpeed) {
				// Within one step the shot snaps onto the target and falls through, so a new
				// target is chosen in the same frame.
				setXY(targetSprite.getX(), targetSprite.getY());
			} else {
				baseAngle = getRadianTo(targetSprite);
				setSpeedByRadian(baseAngle, moveSpeed);
				return;
			}
		}
		findNearestTarget();
	}

}
