/*
 * A ground attack shot that falls in a small form with collisions disabled, then on landing grows
 * and moves sideways along the elements below it. In state 0 it lands either when collision
 * resolution stops its fall or when drawY passes minus half its height; both call setState(1), and
 * the state 1 hook then enlarges it, re-enables it and starts horizontal motion. resolveCollisions
 * saves the target list that aimAtTarget later reads from update, which lets a falling shot snap
 * onto the element beneath it.
 */
package app.shot;

import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/**
 * 地上攻撃による攻撃を実装するためのクラス。
 * 
 * 落下して着地した後、横方向へ進む。
 */
public class GroundAttackShot extends EnemyBase {

	private Bitmap2 handcuffImage;
	private Bitmap2 longFireImage;
	private String effectName;
	private double speedStep;
	private boolean fromRight;
	private SyncList targets;

	public GroundAttackShot(double x, double y, boolean toRight, int type, GameSprite from) {
		super(x, y, 0, 0, 104, 5, type, from);
		life = 5;
		// The shot cannot collide until onStateChangeHook(1) enables it.
		disabled = true;
		armed = false;
		canRetarget = false;
		fromRight = toRight;
		width = 40;
		height = 50;
		effectType = 6;
		defaultScale = 40.0;
		speedStep = 0.4;
		StageScene scene = (StageScene)AppContext2.getGameHost();
		Bitmap2 image;
		if (scene.getMineNumber() == 1) {
			effectName = "handcuffs";
			image = new Bitmap2("ground_attack_bullet1_1.png");
		} else {
			effectName = "long_fire";
			image = new Bitmap2("ground_attack_bullet1.png");
		}
		handcuffImage = ItemCatalog.tintImage(image, type);
		longFireImage = new Bitmap2("ground_attack_bullet2.png");
		longFireImage = ItemCatalog.tintImage(longFireImage, type);

		burstSoundName = null;
	}
	
	/** 下方にある最も近いエレメントの上面に位置を合わせる。 */
	private void aimAtTarget() {
		// Among elements whose top is at or below this shot's bottom edge, picks the one whose top
		// is nearest drawY and sets posY so the shot's bottom rests on it: a top of 450 with
		// height 180 gives 360. With no such element, posY becomes minus half the height.
		int next = 10000000;
		GameSprite nextTarget = null;
		int top = drawY + height/2;
		for (int i = targets.size() - 1; i >= 0; i--) {
			GameSprite p = (GameSprite)targets.get(i);
			int y = p.getDrawY() - NumberUtil.toInt(p.getHeight() / 2);
			int y0 = MathUtil.abs(y - drawY);
			if (top <= y && y0 < next) {
				next = y0;
				nextTarget = p;
			}
		}
		int nextY = (nextTarget == null) ? NumberUtil.toInt(-height / 2)
		: nextTarget.getDrawY()
		 - NumberUtil.toInt(nextTarget.getHeight() / 2) - height/2;
		setPosY(nextY);
	}
	
	@Override
	public int resolveCollisions(SyncList targets) {
		this.targets = targets;
		final double prevX = posX;
		final double prevSpeedX = speedX;
		final double prevSpeedY = speedY;
		int index = super.resolveCollisions(targets);
		if (index == -1) {
			return index;
		}
		if (state == 0) {
			// A fall stopped by collision counts as landing, and the hit is not reported.
			if (speedY == 0 && prevSpeedY != 0) {
				setState(1);
				return -1;
			}
		} else if (state == 1) {
			GameSprite p = (GameSprite)targets.get(index);
			if ((speedX == 0 && prevSpeedX != 0)
				|| (MathUtil.abs(p.getDrawX() - drawX) < NumberUtil.toInt((p.getWidth() + width)/2)
					&& MathUtil.abs(p.getDrawY() - drawY) < p.getHeight() + height)) {
				//後方のエレメントには当たらない
				if ((prevSpeedX < 0 && drawX < p.getDrawX())
				|| (0 < prevSpeedX && p.getDrawX() < drawX)) {
					setSpeedX(prevSpeedX);
					index = -1;
					return index;
				}
				// dY is the gap from this shot's bottom to the element's top. A top of 400 with
				// drawY 300 and height 180 gives dY 10, so the shot is lifted to 310 and keeps its
				// old x speed.
				int y = p.getDrawY() - NumberUtil.toInt(p.getHeight()/2);
				int dY = y - (drawY + NumberUtil.toInt(height/2));
				//段差が小さければ上に乗って進み続ける
				if (MathUtil.abs(dY) <= 180) {
					y = y - NumberUtil.toInt(height/2);
					setPosition(prevX, y);
					setSpeedX(prevSpeedX);
					index = -1;
					return index;
				}
				// A step taller than 180 in either direction ends the shot.
				die();
			}
		}
		return index;
	}

	@Override
	protected void update() {
		speedY += speedStep;
		if (state == 0) {
			if (-height / 2 < drawY) {
				setState(1);
			}
		} else if (state == 1) {
			if (-height / 2 <= drawY) {
				speedY = 0;
			} else if (speedStep * 2 < speedY) {
				// The shot snaps onto the element below only while it falls faster than twice the
				// gravity step.
				aimAtTarget();
			}
			if (100 < elapsed) {
				keepAlive = false;
			}
		}
	}

	@Override
	protected void draw(DrawCanvas g) {
		if (state == 0) {
			g.drawImageCenter(handcuffImage, lastDrawX, lastDrawY);
		} else if (state == 1) {
			g.drawImageFlipped(longFireImage, lastDrawX, lastDrawY,
			0 < speedX, false
			);
		}
	}

	@Override
	protected void onStateChangeHook(int state) {
		if (state == 1) {
			disabled = false;
			// Moving down by the old half height and back up by the new one keeps the bottom edge
			// in place while the box grows from 50 to 180 tall.
			setPosY(drawY + height/2);
			hitWidth = 120;
			width = 120;
			hitHeight = 180;
			height = 180;
			setPosY(drawY - height/2);
			setSpeedXY((fromRight ? 1 : -1) * defaultScale, 0);
			speedStep = 0.1;
			AppContext2.getGameHost().playSound(effectName);
		}
	}
}
