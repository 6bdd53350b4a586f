/*
 * A snake-like projectile trailed by a chain of 30 TargetSeeker segments, each of which follows
 * the one ahead of it. In mode 0 it weaves in a sine wave about a moving origin and dies after 200
 * ticks. In mode 1 it crawls: resolveCollisions makes it land on, climb over and walk along
 * actors. When the owner's aim target comes within 120 pixels horizontally, it turns into mode 0
 * aimed at that target.
 */
package app.shot;

import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameActor;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class Grappler extends AbstractMine {

	/**
	 * The center of the mode-0 wave, reset to the current position when mode 1 switches over.
	 */
	private double originX;
	private double originY;
	/**
	 * The horizontal crawl direction in mode 1.
	 */
	private boolean facingRight;
	private Bitmap2 sprite;
	private Player owner;
	/**
	 * The actor currently being crawled on in mode 1.
	 */
	private GameActor grabbed;
	/**
	 * Stored in mode 1 and passed to setTarget when the grappler switches to mode 0.
	 */
	private GameSprite homeTarget;
	private int mode;

	public Grappler(double x, double y, double dx, double dy, int effectKind, int mode, GameSprite parent,
			GameSprite target) {
		super(x, y, dx, dy, 412, 2, effectKind, parent);
		originX = x;
		originY = y;
		this.mode = mode;
		keepAlive = true;
		canRetarget = false;
		armed = false;
		passive = (mode == 0);
		autoTarget = false;
		sprite = new Bitmap2("snake_bullet.png");
		// The sprite is drawn at double size, and the hit box is 10 pixels smaller than the sprite
		// on each axis.
		sprite.setSize(sprite.getWidth() * 2, sprite.getHeight() * 2);
		width = sprite.getWidth();
		height = sprite.getHeight();
		hitWidth = width - 10;
		hitHeight = height - 10;
		effectType = 7;
		turnRate = 0.04;
		// The owner's aim target is read on every mode-1 update, so the mine must be a Player.
		owner = (Player) game.getMine();
		if (mode == 0) {
			if (target != null) {
				setTarget(target);
			}
		} else {
			passive = false;
			homeTarget = target;
		}

		SpriteContainer spriteContainer = (SpriteContainer) parent;
		AbstractMine latest = this;
		// Each new segment follows the previous one (latest), so segment 1 tracks the grappler and
		// segment 30 tracks segment 29.
		for (int i = 0; i < 30; i++) {
			AbstractMine mine = new TargetSeeker(x, mode, effectKind, parent, latest);
			spriteContainer.addChild(mine);
			latest = mine;
		}
	}

	@Override
	public int resolveCollisions(SyncList sprites) {
		double lastX = posX;
		double lastDx = speedX;
		double lastDy = speedY;

		int hit = super.resolveCollisions(sprites);

		// Mode 0 relies only on the base collision handling.
		if (mode == 0) {
			return hit;
		}

		if (hit != -1) {
			GameActor actor = (GameActor) sprites.get(hit);
			if (phase == 0) {
				// Vertical motion stopped by a hit means the grappler has landed. It is set 1
				// pixel above the actor's top, crawls in the direction it was drifting, and enters
				// phase 1.
				if (lastDy != 0 && speedY == 0) {
					facingRight = (0 < lastDx);
					setPosition(lastX, actor.getDrawY() - NumberUtil.toInt(actor.getHeight() / 2) - NumberUtil.toInt(height / 2) - 1);
					setSpeedX((facingRight ? 1 : -1) * defaultScale);
					grabbed = actor;
					setPhase(1);
				}
			} else if (phase == 1) {
				if (grabbed != null) {
					// Still moving sideways after a hit means it ran into a side. It is placed 1
					// pixel beside that actor, on the side it came from, and starts climbing.
					if (speedX != 0) {
						// ぶつかった方向に張り付く
						grabbed = actor;
						setPosX(actor.getDrawX()
								+ (((grabbed.getDrawX() < drawX) ? 1 : -1) * NumberUtil.toInt((grabbed.getWidth() / 2) + NumberUtil.toInt(width / 2) + 1)));
						setSpeedXY(0, -defaultScale);
					} else if (0 < lastDy) {
						// 落下中
						if (NumberUtil.toInt(grabbed.getDrawY() - NumberUtil.toInt(grabbed.getHeight() / 2) - NumberUtil.toInt(height / 2)) < drawY) {
							// If it sinks below the grabbed actor's top, it is snapped back on top
							// and resumes crawling. The early return keeps grabbed unchanged.
							setPosY(grabbed.getDrawY() - NumberUtil.toInt(grabbed.getHeight() / 2) - NumberUtil.toInt(height / 2) - 1);
							setSpeedXY(((facingRight ? 1 : -1) * defaultScale), 0);
						}
						return hit;
					} else {
						// 上昇中
						boolean abovePlayer = (NumberUtil.toInt(-height / 2) < drawY);
						// Above the -height/2 line it clamps one pixel above that line, and actor
						// is cleared so that grabbed becomes null at the end of this branch.
						// Otherwise it sits on top of the actor it hit.
						if (abovePlayer) {
							setPosY(-NumberUtil.toInt(height / 2) - 1);
							setSpeedXY(((facingRight ? 1 : -1) * defaultScale), 0);
							actor = null;
						} else {
							grabbed = actor;
							setPosY(grabbed.getDrawY() - NumberUtil.toInt(grabbed.getHeight() / 2) - NumberUtil.toInt(height / 2) - 1);
							setSpeedXY(((facingRight ? 1 : -1) * defaultScale), 0);
						}
					}
					grabbed = actor;
				} else if (lastDx != 0 && speedX == 0) {
					// 止まっていたら壁に刺さる
					setPosX(lastX);
					// 方向に応じて位置補正
					setPosX(actor.getDrawX() + (((actor.getDrawX() < drawX) ? 1 : -1) * (NumberUtil.toInt(actor.getWidth() / 2) + 1)));
					// Stuck against a wall, it climbs.
					setSpeedY(-defaultScale);
					grabbed = actor;
				}
			}
		}
		return hit;
	}

	@Override
	protected void onUpdateStart() {
		if (mode == 1) {
			GameSprite aimTarget = owner.getAimTarget();
			double tx = aimTarget.getDrawX();
			if (phase == 0) {
				// In phase 0, once posY reaches -height/2, it is clamped one pixel above and
				// starts crawling in its current horizontal direction.
				if (NumberUtil.toInt(-height / 2) <= posY) {
					facingRight = (0 < speedX);
					setPosY(NumberUtil.toInt(-height / 2) - 1);
					setSpeedXY(((facingRight ? 1 : -1) * defaultScale), 0);
					setPhase(1);
				}
			} else if (drawX - 120 < tx && tx < drawX + 120) {
				originX = posX;
				originY = posY;
				setTarget(homeTarget);
				passive = false;
				mode = 0;
				baseAngle = angleToSprite(aimTarget);
			}
			return;
		}
		savedX = speedX;
		savedY = speedY;
		// The origin moves by the velocity scaled for difficulty, and the drawn position is that
		// origin plus a swing perpendicular to baseAngle.
		originX += scaleByDifficulty(speedX);
		originY += scaleByDifficulty(speedY);
		double deg = (double) elapsed * 30;
		// The angle advances 30° per tick, giving a 12-tick period with an amplitude of 40; at
		// elapsed 3 the angle is 90°, so the full 40-pixel offset applies.
		double swing = 40 * MathUtil.sin(deg * 0.017453292519943295);
		setPosition(originX - (swing * MathUtil.sin(baseAngle)), originY + (swing * MathUtil.cos(baseAngle)));
		if (200 < elapsed) {
			die();
		}
	}

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		drawScaled(g, sprite, baseAngle);
	}
}
