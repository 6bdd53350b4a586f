/*
 * A round bullet sized from its parent's scale and tinted by effect kind; effect kind 64 uses a
 * ColorMapFilter instead. It flickers by squashing its height to 90% whenever wrapMod(elapsed, 4)
 * is below 2. Its elapsed count starts at a random value, so bullets created together flicker out
 * of step.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class MagicBullet extends AbstractMine {

	private Bitmap2 sprite;
	private int spriteHeight;
	private double scale;

	public MagicBullet(double x, double y, double dx, double dy, int effectKind, GameSprite parent) {
		super(x, y, dx, dy, 426, 2, effectKind, parent);
		// A parent scale of 1.2 gives a 120-pixel bullet with a 96-pixel hit box.
		int mySize = NumberUtil.toInt(parent.getScale() * 100);
		height = mySize;
		width = mySize;
		hitWidth = hitHeight = width * 4 / 5;
		sprite = new Bitmap2("power_magic_bullet.png");
		if (effectKind == 64) {
			sprite = SpriteUtil.applyFilter(sprite, new ColorMapFilter(2, 2, 0));
		} else {
			sprite = ItemCatalog.tintImage(sprite, effectKind);
		}
		spriteHeight = sprite.getHeight();
		scale = (double) width / sprite.getWidth();
		// The height is scaled by the same factor as the width, which keeps the sprite's aspect
		// ratio.
		sprite.setSize(width, NumberUtil.toInt(scale * spriteHeight));
		PrefStore config = AppContext2.getSettings();
		elapsed = config.random(100);
	}

	@Override
	protected void onUpdateStart() {
		double mag = scale;
		if (wrapMod(elapsed, 4) < 2) {
			mag *= 0.9;
		}
		sprite.setSize(width, NumberUtil.toInt(mag * spriteHeight));
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		g.save();
		g.rotate(baseAngle, screenX, screenY);
		g.drawImage(sprite, screenX, screenY);
		g.restore();
	}
}
