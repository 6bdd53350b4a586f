/*
 * Runs a large block enemy that waits off screen, then bobs up and down about its spawn point.
 * Each hit it survives spawns a SpinnerEnemy, splits the body apart by recoil2 in state 2, and
 * starts a short shake timed by flashTime. Every hit, fatal or not, adds a plasma effect, and
 * computeDamage returns 1 whatever damage is passed.
 */
package app.enemy;

import app.effect.PlasmaEffect;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class TurretCarrier extends MineEnemy {


	private float[] stops;
	private Color2[] colors;
	private Color2 color;
	private double recoil2;
	private double phase7;
	private double originX;
	private double originY;
	private double flashTime;

	public TurretCarrier(double x, double y) {
		this(x, y, 0);
	}

	@Override
	protected void drawBody(DrawCanvas canvas) {
		// The gradient center sits a fifth of the size up and to the left of the middle.
		RadialGradient td = new RadialGradient(screenX - width / 5, screenY - height / 5, width, stops, colors);
		if (recoil2 == 0) {
			canvas.drawSprite(td);
			canvas.fillRect(screenX - width / 2, screenY - height / 2, width, height);
		} else {
			canvas.save();
			// Split body: the left half is shifted left by half of recoil2 and clipped to its own
			// half, and the right half likewise to the right.
			canvas.translate(-recoil2 / 2, 0);
			canvas.drawSprite(td);
			canvas.clipRect(screenX - width / 2, screenY - height / 2, width / 2, height);
			canvas.fillRect(screenX - width / 2, screenY - height / 2, width, height);
			canvas.resetClip();
			canvas.restore();
			canvas.save();
			canvas.translate(recoil2 / 2, 0);
			canvas.clipRect(screenX, screenY - height / 2, width / 2, height);
			canvas.fillRect(screenX - width / 2, screenY - height / 2, width, height);
			canvas.resetClip();
			canvas.restore();
		}

		canvas.drawSprite(null);
		canvas.setColor(color);
		for (int i = 0; i < 3; i++) {
			// Three pairs of 12-pixel squares at -50, 0 and 50, spread apart along with the
			// halves.
			canvas.fillRect(screenX + 8 + NumberUtil.toInt(recoil2 / 2), screenY - 50 + 50 * i - 6, 12, 12);
			canvas.fillRect(screenX - 20 - NumberUtil.toInt(recoil2 / 2), screenY - 50 + 50 * i - 6, 12, 12);
		}
	}

	@Override
	protected int computeDamage(int damage, GameSprite sprite) {
		return 1;
	}

	@Override
	public void takeDamage(int damage, GameSprite owner) {
		super.takeDamage(damage, owner);
		// Only a carrier that survives the hit spawns a spinner and recoils.
		if (0 < life) {
			Sound.addSprite(new SpinnerEnemy(drawX, drawY, flags, shotImage, this, colors[0]));
			Sound.playSound("fire");
			recoil2 = 60;
			setState(2);
			// Taken after the state change; the half-tick offset keeps flashTime nonzero.
			flashTime = elapsed - 0.5;
		}
		PlasmaEffect PlasmaEffect = new PlasmaEffect(drawX, drawY, 2);
		PlasmaEffect.setWobble(true, 4);
		PlasmaEffect.setLife(40);
		PlasmaEffect.setOwner(this);
		PlasmaEffect.setAnimated(false);
		Sound.addEffect(PlasmaEffect);
	}

	@Override
	protected void onUpdateStart() {
		if (state == 0) {
			if (!isOffScreen()) {
				setState(1);
			}
		} else if (state == 1) {
			phase7 += timeStep;
			// Bobs 100 pixels above and below originY, advancing by timeStep each tick.
			double v = MathUtil.sin(phase7 * 0.02);
			setPosY(originY + v * 100);
		} else if (state == 2) {
			// The gap closes by scaleByMode(1) per tick; after 60 it snaps shut and bobbing
			// resumes.
			recoil2 -= scaleByMode(1);
			if (60 < elapsed) {
				recoil2 = 0;
				flashTime = 0;
				setState(1);
			}
		}

		// shake for a short while after a hit
		if (flashTime != 0) {
			// x is set from originX and y from the current drawY; the eight y offsets sum to zero.
			int[][] offsets = { { -5, -5 }, { 0, 7 }, { -7, 0 }, { 5, 5 }, { 0, -7 }, { -5, 5 }, { 7, 0 }, { 5, -5 } };
			int index = NumberUtil.toInt(wrapMod(elapsed, 8));
			setPosition(originX + offsets[index][0], drawY + offsets[index][1]);
			// Twenty after the hit the shake stops and x returns to originX.
			if (20 < elapsed - flashTime) {
				flashTime = 0;
				setPosX(originX);
			}
		}
	}

	public TurretCarrier(double x, double y, int diff) {
		super(x, y, 47, 9, diff);
		originX = x;
		originY = y;
		height = 160;
		width = height;
		hitHeight = height - 20;
		hitWidth = width - 20;
		duration = 30;
		recoil = 0;
		Color2 c1 = new Color2(190, 190, 190);
		// The base gray is tinted by difficulty, then darkened twice for the stops at 0.4 and 1.0.
		c1 = ItemCatalog.tintColor(c1, diff);
		Color2 c2 = c1.darker();
		Color2 c3 = c2.darker();
		stops = new float[] { 0.0f, 0.4f, 1.0f };
		colors = new Color2[] { c1, c2, c3 };
		color = new Color2(50, 40, 40);
		hitSoundName = null;
	}

}
