/*
 * A stationary, unarmed marker drawn as a tinted bar-and-crossbar glyph turned to baseAngle. When
 * it overlaps a target, it adds a BulletWave at its own position, heading and colour, then plays a
 * sound. The wave gets flags 0 when the parent is a Player with double shot, otherwise -1.
 */
package app.shot;

import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class Pikin extends EnemyBase {
	private Color2 glowColor;

	public Pikin(double x, double y, double angle, double defaultScale, int i, GameSprite parent) {
		super(x, y, angle, defaultScale, 111/*mineType*/, 3/*attackPower*/,
				i, parent);
		this.forceHit = true;
		this.stopped = true;
		this.armed = false;
		duration = 20;
		effectType = 6;
		height = 120;
		width = 120;
		hitHeight = 110;
		hitWidth = 110;
		burstSoundName = null;
		// The pale yellow base colour is tinted by the type value and shared by the glyph and the
		// wave.
		glowColor = ItemCatalog.tintColor(new Color2(255, 255, 180), i);
	}

	@Override
	public void onOverlap(GameSprite target) {
		super.onOverlap(target);
		//そこからはみ出す形でワイドビーム
		int flags = -1;
		if (parent instanceof Player) {
			if (((Player) parent).isDoubleShot()) {
				flags = 0;
			}
		}
		((SpriteContainer) parent).addChild(
				new BulletWave(drawX, drawY, baseAngle, attackPower,
						flags, glowColor, enemyType, parent));
		AppContext2.getGameHost().playSound("pikin");
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		g.save();
		g.rotate(baseAngle, lastDrawX, lastDrawY);
		g.setColor(glowColor);
		// With width 120, the crossbar sits 60 - 40 - 10 = 10 px forward of centre and is 80 px
		// tall.
		g.fillRect(lastDrawX - width / 2, lastDrawY - 10, width, 20);
		g.fillRect(lastDrawX + width / 2 - width / 3 - 10, lastDrawY - height / 3, 20, height * 2 / 3);
		g.restore();
	}
}
