/*
 * A stopped bullet that splits on direct contact. When it overlaps an enemy while splitCount is at
 * least 1, it adds a BulletWave at its position with splitCount + 1, its colour and the heading
 * stored in speed, then runs the normal overlap handling.
 */
package app.shot;

import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

class SplitBullet extends Missile {
	private int splitCount;
	private double speed;
    private Color2 color;

	public SplitBullet(double pxd, double pyd, double angle, int flags,
			int weaponPower, int enemyPower, int splitCount, Color2 color, int enemyType, GameSprite parent) {
		super(pxd, pyd, 111/*mineType*/, flags, weaponPower, enemyPower, enemyType, parent);
		this.splitCount = splitCount;
		// The constructor's angle goes into speed, and that value is used as the wave's direction.
		this.speed = angle;
		this.color = color;
		stopped = true;
        autoTarget = false;
        canRetarget = false;
	}

	@Override
	public void onOverlap(GameSprite target) { //敵直当たり時
		if (1 <= splitCount) {
			((SpriteContainer) parent).addChild(
					new BulletWave(drawX, drawY, speed, attackPower, splitCount + 1, color, enemyType, parent));
		}
		super.onOverlap(target);
	}
}
