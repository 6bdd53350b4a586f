/*
 * A glowing orb that grows, pulses while firing aimed orbs, and then shrinks away. onUpdateStart
 * runs three states: state 0 grows length by 8 up to 300, state 1 pulses it and fires, and state 2
 * shrinks it by 8 and destroys the shot. length serves as both the square hitbox size and the
 * radius that onDrawDefault paints.
 */
package app.boss;

import app.enemy.MineEnemy;
import app.shot.GlowOrb2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.game.GameActor;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

class LaserShot extends MineEnemy {

	private SpriteContainer container;
	private int length;
	private float[] gradientPositions;
	private Color2[] gradientColors;
	private int maxLength;
	private int targetLength;

	public LaserShot(double scrX, double scrY, int aRank, int aMaxLength, SpriteContainer arg) {
		super(scrX, scrY, 0x24, 0x7, aRank);
		maxLength = aMaxLength;
		container = arg;
		stopped = true;
		hitStep = 0;
		length = 1;
		hitHeight = 1;
		hitWidth = 1;
		targetLength = 300;
		gradientPositions = new float[] { 0.0f, 0.2f, 1.0f };
		gradientColors = new Color2[] { GlowOrb2.GLOW_COLOR, GlowOrb2.GLOW_COLOR, Color2.withAlpha(GlowOrb2.GLOW_COLOR, 0x00) };
	}

	//追尾判定
	@Override
	public boolean isTarget(GameSprite enemy) {
		// Only GameActor sprites whose flags, without bit 0x8000, are 0xa, 0xb, 0xd or 0x6f can be
		// targets; any of those also has to pass the superclass check.
		if (!(enemy instanceof GameActor))return false;
		int flags = enemy.flagsWithoutBit8000();
		if (flags != 0xa && flags != 0xb && flags != 0xd &&
			flags != 0x6f ) {
			return false;
		}
		return super.isTarget(enemy);
	}

	@Override
	protected void draw(DrawCanvas g) {
		onDrawDefault(g);
	}

	@Override
	protected void onUpdate() {
		length -= 10;
		if (length <= 0) {
			destroy();
		}
	}

	@Override
	protected void onUpdateStart() {
		switch (state) {
		case 0:
			//拡大
			length += 8;
			if (targetLength <= length) {
				length = targetLength;
				setState(1);
			}
			hitWidth = hitHeight = length;
			break;
		case 1:
			//展開
			length = NumberUtil.toInt(targetLength + 40 * MathUtil.sin(elapsed * 0.14));
			hitHeight = hitWidth = length;
			if (elapsed < 100) return;
			// From tick 100 on, each 30-tick step counts a volley k = (elapsed-100)/30. With
			// maxLength 3, orbs fire at 100, 130, 160 and 190, and at 220 k is 4, so the state
			// ends.
			if (wrapMod(elapsed - 100, 30) == 0) {
				if (maxLength < (elapsed - 100) / 30) {
					setState(2);
				} else {
					//弾を出す
					updateAimAngle();
					// A random offset of nextRange(100)/10 degrees, converted to radians, is added
					// to the aim.
					aimAngle += AppContext2.getSettings().nextRange(100) / 10.0 * (Math.PI / 180.0);
					container.addChild(new GlowOrb2(drawX, drawY, aimAngle, 26, rank, container));
				}
			}
			break;
		case 2:
			//終了
			length -= 8;
			if (length <= 0) {
				destroy();
			}

		}
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		g.setShader(new RadialGradient(lastDrawX, lastDrawY, length, gradientPositions, gradientColors));
		g.fillOval(lastDrawX - length, lastDrawY - length, length * 2, length * 2);
		g.setShader(null);
	}

}
