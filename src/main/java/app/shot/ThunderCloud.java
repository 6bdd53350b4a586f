/*
 * Dark cloud that rises to the top limit of the screen, then moves sideways while hanging under
 * platforms. State 0 adds verticalSpeed to speedY each frame until the cloud reaches groundY or a
 * collision zeroes its vertical speed. Event 1 then sets horizontal speed only, with the sign from
 * movesRight. In state 1, update calls snapToPlatform, which reads the list stored by
 * resolveCollisions, so that call must come first.
 */
package app.shot;

import app.stage.StageScene;
import app.effect.PlasmaEffect;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.RadialGradient;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import app.effect.Effect;

public class ThunderCloud extends EnemyBase {
	private boolean movesRight;
	private double groundY;
	private double verticalSpeed;
	private Color2[] gradients;
	private float[] colorStops;
	private SyncList playerList;

	public ThunderCloud(double x, double y, boolean movesRight, int enemyType, GameSprite container) {
		// The base speed is 40 at -PI/2, straight up the screen.
		super(x, y, -Math.PI / 2, 40, 106, 5, enemyType, container);
		life = 5;
		armed = false;
		canRetarget = false;
		this.movesRight = movesRight;
		height = 120;
		width = 120;
		hitHeight = 110;
		hitWidth = 110;
		effectType = 6;
		// groundY is the highest y the cloud may reach.
		groundY = ((StageScene) (AppContext2.getGameHost())).getMaxScreenTopY();
		verticalSpeed = -0.4;

		colorStops = new float[] {0.0f, 1.0f};
		Color2 base = new Color2(50, 50, 50);
		gradients = new Color2[] {
			base,
			new Color2(base.getRed(), base.getGreen(), base.getBlue(), 0)
		};
		Effect effect = new PlasmaEffect(x, y, 2);
		effect.attachTo(this);
		AppContext2.getGameHost().addEffect(effect);
	}

	// Rests on the nearest platform below, or on the top of the screen.
	private void snapToPlatform() {
		int topY = drawY - height/2;
		int best = 10000000;
		GameSprite landing = null;
		// Only sprites whose bottom edge is at or above the cloud's top edge count, and the one
		// whose bottom edge is nearest the cloud's centre is chosen.
		for (int i = playerList.size() -1; i >= 0; i--) {
			GameSprite mine = (GameSprite)playerList.get(i);
			int targetY = mine.getDrawY() + NumberUtil.toInt(mine.getHeight() / 2);
			int distance = MathUtil.abs(targetY - drawY);
			if (targetY <= topY && distance < best) {
				best = distance;
				landing = mine;
			}
		}
		// The cloud's top edge is set against that sprite's bottom edge, or against groundY when
		// no sprite qualifies.
		double nextY = landing == null ? groundY +NumberUtil.toInt(height /2)
			: landing.getDrawY() + NumberUtil.toInt(landing.getHeight()/2) + NumberUtil.toInt(height / 2);
		setPosY(nextY);
	}

	@Override
	public int resolveCollisions(SyncList playerList) {
		this.playerList = playerList;
		double savedX = posX;
		double savedXSpeed = speedX;
		double savedYSpeed = speedY;
		int targetIndex = super.resolveCollisions(playerList);
		if (targetIndex == -1) {
			return targetIndex;
		}
		if (state == 0) {
			// A collision that zeroed the rising speed also ends state 0, and -1 reports no hit.
			if (speedY == 0 && savedYSpeed != 0.0) {
				setState(1);
				return -1;
			}
		} else if (state == 1) {
			GameSprite target = (GameSprite)playerList.get(targetIndex);
			// && binds before ||, so either a zeroed x speed alone, or overlap on both axes,
			// enters this branch.
			if ((speedX == 0 && savedXSpeed != 0.0) ||
				MathUtil.abs(target.getDrawX() - drawX) < NumberUtil.toInt((target.getWidth() + width) / 2) &&
				MathUtil.abs(target.getDrawY() - drawY) < target.getHeight() + height) {
				// A target the cloud is moving away from is ignored, and the previous horizontal
				// speed is restored.
				if ((savedXSpeed < 0 && drawX < target.getDrawX()) ||
						(0 < savedXSpeed && target.getDrawX() < drawX)) {
					setSpeedX(savedXSpeed);
					return -1;
				}
				int topY = target.getDrawY() + NumberUtil.toInt(target.getHeight() / 2);
				// When the target's bottom edge is within 180 pixels of the cloud's top, the cloud
				// hangs under it at its previous x and keeps moving; otherwise it dies.
				if (180 >= MathUtil.abs(topY - (drawY - NumberUtil.toInt(height / 2)))) {
					int landingY = topY + NumberUtil.toInt(height / 2);
					int targetX = target.getDrawX();
					int selfX = drawX;
					setPosition(savedX, landingY);
					setSpeedX(savedXSpeed);
					return -1;
				}
				die();
			}
		}
		return targetIndex;
	}

	@Override
	protected void update() {
		speedY += verticalSpeed;
		if (state == 0) {
			// Smaller y is higher, so this triggers once the centre is more than half a height
			// above groundY.
			if (drawY < groundY + NumberUtil.toInt(height / 2)) {
				setPosY(groundY + NumberUtil.toInt(height / 2));
				setState(1);
			}
		} else if (state == 1) {
			snapToPlatform();
			// keepAlive is cleared after 100 elapsed frames in state 1.
			if (100.0 < elapsed) {
				keepAlive = false;
			}
		}
	}

	@Override
	protected void draw(DrawCanvas g) {
		// A radial fill from opaque dark grey at the centre to transparent at the edge.
		g.setPaint(new RadialGradient(lastDrawX, lastDrawY, width / 2, colorStops, gradients));
		g.fillOval(lastDrawX - width / 2, lastDrawY - height / 2, width, height);
		g.setPaint(null);
	}

	@Override
	protected void onStateChangeHook(int event) {
		if (event == 1) {
			// The direction sign comes from movesRight. Vertical motion stops here.
			setSpeedXY((movesRight ? 1 : -1) * defaultScale, 0);
			AppContext2.getGameHost().playSound("thunder");
		}
	}
}
