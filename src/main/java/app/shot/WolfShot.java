/*
 * A basic shot whose look depends on the stage's mine number and on who sent it. In mine 1, unless
 * sent by a damage-immune MineEnemy, it is an 80 by 80 ball in a random shade. Otherwise it uses
 * an image at double size: a fish or fish bone in mine 2, with a different burst sound, and a wolf
 * elsewhere. draw can add a fading trail, switched on by setTrailing, and then draws either the
 * ball with a pulsing ring or the rotated image.
 */
package app.shot;

import app.enemy.DartFish;
import app.enemy.MineEnemy;
import app.enemy.SniperFish;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.GradientPaint;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class WolfShot extends AbstractMine {

	private boolean isTrailing;
	private Bitmap2 bulletImage;
	private Color2 paint;
	
	public WolfShot(double x, double y, double vx, double vy, int type, GameSprite from) {
		super(x, y, vx, vy, 400, 1, type, from);
		int mineNumber = game.getMineNumber();
		if (mineNumber == 1
		&& (!(from instanceof MineEnemy) || !((MineEnemy)from).isDamageImmune())) {
			width = 80;
			height = 80;
			hitWidth = 80;
			hitHeight = 80;
			PrefStore store = AppContext2.getSettings();
			int red = 200 + store.nextInt(20);
			int green = 170 + store.nextInt(20);
			paint = ItemCatalog.tintColor(new Color2(red, red, green), type);
		} else {
			height = 60;
			width = 80;
			hitHeight = 60;
			hitWidth = 60;
			String imageName;
			if (mineNumber == 2) {
				if (from instanceof DartFish || from instanceof SniperFish) {
					imageName = "bullet_fish_bone.png";
				} else {
					imageName = "bullet_fish.png";
				}
				//サウンドを変える
				burstSoundName = "burst_fish";
			} else {
				imageName = "wolf_bullet.png";
			}
			bulletImage = new Bitmap2(imageName);
			bulletImage = ItemCatalog.tintImage(bulletImage, type);
			final int SCALE = 2;
			bulletImage.resize(SCALE * bulletImage.getWidth(), SCALE * bulletImage.getHeight());
			paint = ItemCatalog.tintColor(new Color2(50, 50, 50), type);
		}
	}

	public void setTrailing(boolean isTrailing) {
		this.isTrailing = isTrailing;
	}

	/** A tracking shot turns toward its target; otherwise it flies straight. */
	public void setTracking(boolean tracking) {
		turnRate = tracking ? 0.02 : 0;
	}
	
	@Override
	protected void draw(DrawCanvas g) {
		if (isTrailing) {
			int baseX = 0;
			int baseY = 0;
			final int SCALE = 5;
			// The trail is a triangle from (0, -height/5) through (5 * defaultScale, 0) to (0,
			// height/5); with defaultScale 8 and height 80 it is 40 long and 32 wide at its base.
			int[][] points = new int[][] {
				new int[] {baseX, NumberUtil.toInt(SCALE * defaultScale), baseX},
				new int[] {baseY - height/5, baseY, baseY + height/5}
			};
			for (int i = points[0].length - 1; i >= 0; i--) {
				points[0][i] += lastDrawX;
				points[1][i] += lastDrawY;
			}
			g.save();
			// Turning by angle1 plus pi points the trail backwards, and the gradient fades from
			// paint to fully transparent along its length.
			g.rotate(angle1 + Math.PI, lastDrawX, lastDrawY);
			GradientPaint p = new GradientPaint(lastDrawX, lastDrawY, lastDrawX + SCALE * (float)defaultScale, lastDrawY, new float[] {0, 1}, new Color2[] {paint, Color2.withAlpha(paint, 0)});
			g.setPaint(p);
			g.fillPolygon(points);
			g.setPaint(null);
			g.restore();
		}
		if (bulletImage == null) {
			g.setColor(paint);
			g.fillOval(lastDrawX - hitWidth/2, lastDrawY - hitHeight/2, hitWidth, hitHeight);
			g.enableAntiAlias();
			g.setLineWidth(3);
			// The ring radius changes on every other pair of counts, for example between 50 and 55
			// when width is 80.
			int R = width/2 + 10
			+ (MathUtil.mod(elapsed, 4) < 2 ? 0 : 5);
			g.drawOval(lastDrawX - R, lastDrawY - R, R * 2, R * 2);
			g.disableAntiAlias();
		} else {
			drawScaled(g, bulletImage, angle1);
		}
	}
}
