/*
 * Runs a boss guarded by three Orbiter sprites spaced a third of a turn apart. It turns them a
 * little each tick and respawns them one at a time when they are killed. In mode 0 it drifts on a
 * small loop around its spawn point. In mode 1 it makes repeated dashes toward the sprite from
 * Sound.getMine(), slowing, pausing and then re-aiming. Near the end of each threshold-long cycle
 * it fires three aimed ElephantEnemy shots while on screen, and it does its own step before
 * calling super.onUpdateStart.
 */
package app.enemy;

import app.shot.ElephantEnemy;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameActor;

public class OrbitBoss extends MineEnemy {

	private double centerX;
	private double centerY;

	private int mode3;
	private double returnY;
	private double spawnTimer;
	private double baseSpeed;

	private double orbitAngle;

	private Orbiter[] orbiters;

	private int[][] offsets;
	private int[][] points;

	public OrbitBoss(double x, double y, int mode) {
		this(x, y, mode, 0);
	}

	/**
	 * The x and y offsets advance at different rates, 0.02 and 0.03 per unit of elapsed, so the
	 * body traces a loop up to 50 wide and 30 high around the fixed center.
	 */
	private void wobble() {
		setPosition(centerX + MathUtil.cos(elapsed * 0.02) * 50,
				centerY + MathUtil.sin(elapsed * 0.03) * 30);
	}

	@Override
	protected void drawBody(DrawCanvas canvas) {
		// Rebuilds the hexagon's screen points in the reused points buffer before each fill.
		for (int i = offsets[0].length - 1; 0 <= i; i--) {
			points[0][i] = screenX + offsets[0][i];
			points[1][i] = screenY + offsets[1][i];
		}
		applyColor(canvas, fillColor);
		canvas.drawPolygon(points);
		drawFace(canvas, screenX, screenY, 1.5, 1.8, scale2);
	}

	@Override
	public boolean overlaps(GameSprite s) {
		boolean overlap = super.overlaps(s);
		if (overlap) {
			// Sprites whose flagsWithoutBit8000 value is 108, 109 or 110 are killed on contact;
			// the overlap result is still returned unchanged.
			int flags = s.flagsWithoutBit8000();
			switch (flags) {
			case 108:
			case 109:
			case 110:
				s.die();
				break;
			}
		}
		return overlap;
	}

	@Override
	public void takeDamage(int damage, GameSprite owner) {
		// Hits from a GameActor whose flags mark a sub-weapon deal only 1 damage.
		super.takeDamage(owner instanceof GameActor
			&& ItemCatalog.isSubWeapon(owner.flagsWithoutBit8000()) ? 1 : damage, owner);
	}

	@Override
	protected void onStart() {
		super.onStart();
		int i = orbiters.length;
		for (i--; 0 <= i; i--) {
			if (orbiters[i].getLife() != 0) {
				orbiters[i].die();
			}
		}
	}

	@Override
	protected void onUpdateStart() {
		// A spawnTimer of 0 means idle. Above 0 it grows by timeStep each tick, and past 200 it
		// refills the first dead slot at that slot's 120-degree position.
		if (0 < spawnTimer) {
			if (200 < (spawnTimer += timeStep)) {
				spawnTimer = 0;
				for (int i = 0; i < orbiters.length; i++) {
					if (orbiters[i].getLife() == 0) {
						orbiters[i] = new Orbiter(2 * Math.PI * i / 3, width, fillColor, this);
						Sound.addSprite(orbiters[i]);
						break;
					}
				}
			}
		}
		orbitAngle += 0.08;
		int i = orbiters.length;
		for (i--; 0 <= i; i--) {
			orbiters[i].setAngleOffset(orbitAngle);
			// Any dead orbiter starts the respawn timer, but only if the timer is idle.
			if (orbiters[i].getLife() == 0 && spawnTimer == 0) {
				spawnTimer = 1;
			}
		}
		if (mode3 == 0) {
			updateDirection(false);
			wobble();
		} else if (mode3 == 1) {
			updateFlip();
			// Mode 1 dash: speed falls each tick. While it is positive the boss moves along
			// returnY, and at zero or below it stands still. Once it drops below -4, baseSpeed is
			// restored and returnY re-aims at the mine sprite, which starts the next dash.
			defaultScale -= divideByMode(0.08);
			if (defaultScale <= 0) {
				setSpeedXY(0, 0);
			} else {
				setSpeed(returnY, defaultScale);
			}
			if (defaultScale < -4) {
				defaultScale = baseSpeed;
				returnY = angleToSprite(Sound.getMine());
			}
		}

		double threshold2 = wrapMod(elapsed, this.threshold);
		if (!isOffScreen()) {
			// Three shots per cycle, 50 apart, ending just before the cycle wraps; with threshold
			// 500 they fire near 399, 449 and 499.
			if (MathUtil.isNear(threshold2, this.threshold - 101) || MathUtil.isNear(threshold2, this.threshold - 51)
					|| MathUtil.isNear(threshold2, this.threshold - 1)) {
				updateDirection(true);
				// Shots start half the width from the center, on the side facing the player.
				double offset = width / 2;
				aimAngle = angleTo(Game.getPlayer().getDrawX(), Game.getPlayer().getDrawY());
				double tx = drawX + offset * MathUtil.cos(aimAngle);
				double ty = drawY + offset * MathUtil.sin(aimAngle);
				addChild(new ElephantEnemy(tx, ty, aimAngle, bulletSpeed, shotImage, this));
				Sound.playSound("heavy_shot");
			}
		}
		super.onUpdateStart();
	}

	public OrbitBoss(double x, double y, int mode, int diff) {
		super(x, y, 29, 14, diff);
		centerX = x;
		centerY = y;
		mode3 = mode;

		baseSpeed = 6;
		defaultScale = baseSpeed;
		bulletSpeed = 8;
		threshold = 500;

		switch (difficulty) {
		case 0:
			threshold = 800;
			break;
		case 2:
			threshold = 300;
			break;
		}

		PrefStore random = AppContext2.getSettings();
		elapsed = random.nextInt(100);
		if (mode == 0) {
			wobble();
		} else if (mode == 1) {
			started2 = false;
			returnY = angleToSprite(Sound.getMine());
		}

		recoil = 0;
		// Body and hit box are squares of scale2 times 16, the hit box 16 smaller.
		int size = NumberUtil.toInt(scale2 * 16);
		height = size;
		width = size;
		hitHeight = size - 16;
		hitWidth = size - 16;

		orbiters = new Orbiter[3];
		orbitAngle = random.nextInt(120) * 0.017453292519943295;
		for (int i = 0; i < 3; i++) {
			// Orbiters sit width away from the center at 0, 120 and 240 degrees, plus the shared
			// random orbitAngle.
			Orbiter o = new Orbiter(2 * Math.PI * i / 3, width, fillColor, this);
			o.setAngleOffset(orbitAngle);
			orbiters[i] = o;
			Sound.addSprite(o);
		}

		offsets = new int[2][6];
		points = new int[2][6];
		int h = width / 2;
		for (int i = 0; i < 6; i++) {
			// Hexagon vertices every 60 degrees at half the width.
			offsets[0][i] = NumberUtil.toInt(h * MathUtil.cos(Math.PI * i / 3));
			offsets[1][i] = NumberUtil.toInt(h * MathUtil.sin(Math.PI * i / 3));
		}
	}

}
