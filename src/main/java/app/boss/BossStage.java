/*
 * A boss that switches at random among state 0 and three attack states (10, 11 and 12) and never
 * picks the same state twice in a row. States 10 and 11 move the boss along a figure-eight around
 * altX/altY through moveInWave. State 10 fires aimed spreads, state 11 fires a turning cross, and
 * state 12 holds still while firing a swaying cross and then a fixed-aim stream. onPhaseSwitch
 * sets per-state values such as spin direction and aim, and showEmergency raises shot speed and
 * limits. While shooting, a separate large sprite replaces the normal shape and shadow, and
 * setShooting swaps size, recoil and position between the two modes.
 */
package app.boss;

import app.enemy.Sound;
import app.item.ThumbnailSprite;
import app.shot.MovingShot;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;

public class BossStage extends BossBase {
	private int attackCooldown, intervalA, intervalB, limitA, limitB;
	private boolean hit;

	private double angle3;
	private double spinSpeed;
	private double aimAngle3;
	private double spinAngle;


	/**
	 * Outline for setShape: the first row holds the x values and the second the y values of the
	 * same 11 points, paired by index, so point 0 is (-2, 20).
	 */
	private int[][] pattern = new int[][] { {
		//x
		-2, -1, -4, -2, 0, 0, -2, 3, 5, 1, 2 ,
	},{
		//y
		20, 12, 10, 1, 4, -10, -10, 0, 10, 12, 20,
	} };


	/**
	 * Width and height are captured right after setScale2, and setShooting(false) restores them
	 * once shooting mode has overwritten both with 160.
	 */
	private int homeX;
	private int homeY;
	private double waveSpeed;
	private double waveRadius;
	/**
	 * Offset from the draw position to an anchor inside bossSprite, used by transformShape for
	 * both plain and mirrored drawing.
	 */
	private int hatOffsetX;
	private int hatOffsetY;
	private Bitmap2 bossSprite;

	public BossStage(double aX, double aY, boolean aFromLeft) {
		super(aX, aY, 106,
				AppContext2.getMainScene().getImage("character" + (18 + 0)), 40, 0, 1, aFromLeft);
		knockbackEnabled = false;
		chargeReady = true;
		showSprite = false;
		ignoreView = true;
		wobbling = true;
		setScale2(2.2);
		homeX = width;
		homeY = height;
		defaultScale = 26;
		setScale(2.5);
		shotSpeed = 22;
		attackCooldown = 40;
		returnPattern = -12;
		// The shooting position sits 800 above the start point; moveInWave and setShooting(true)
		// both use it.
		altX = startX;
		altY = startY - 800;
		rangeA = 100;
		rangeB = 180;
		intervalA = 30;
		intervalB = 60;
		limitA = 220;
		limitB = 280;
		// Difficulty 0 slows shots to 18 and lowers both limits by 20, difficulty 2 speeds shots
		// to 24 and raises them by 20, and 1 keeps the defaults.
		switch (difficulty) {
		case 0:
			shotSpeed = 18;
			limitA -=  20;
			limitB = limitB - 20;
			break;
		case 1:
			break;
		case 2:
			shotSpeed = 24;
			limitA +=  20;
			limitB = limitB + 20;
			break;
		}
		waveSpeed = 0.01;
		waveRadius = 1500;
		shadowOffsetX = -2;
		fillColor = ItemCatalog.crimson;
		setShape(shape = pattern);

		ImageManager sheets = ImageManager.instance();

		subSprite = new ThumbnailSprite(0, 0,
				sheets.cut("gem.png", 0, 0, 200, 324)[0][8]);

		bodySprite = new Bitmap2("hat_crown.png");
		drawables.add(bodySprite);
		hatOffsetX = 169;
		hatOffsetY = 220;

		bossSprite = new Bitmap2("boss_amatsu.png");
		drawables.add(bossSprite);
	}

	/**
	 * Traces a figure-eight around altX/altY: y runs at twice the frequency of x, so x swings by
	 * ±waveRadius and y by ±300. angle3 only advances on frames that move, so the 30-tick pauses
	 * don't skip part of the path.
	 */
	private void moveInWave() {
		//120周期のうち最初の30は動かさない
		if (30 > MathUtil.mod(elapsed, 120))return;

		setPosition(altX + waveRadius * MathUtil.sin(angle3 * waveSpeed),
				altY + 300 * MathUtil.sin(angle3 * 2 * waveSpeed));
		angle3 += timeStep;
		// After the emergency the horizontal swing widens by 1 per moving tick and stops at 2000,
		// which takes 500 moving ticks from 1500.
		if (emergencyStarted && waveRadius < 2000) {
			waveRadius++;
		}
	}

	@Override
	protected void showEmergency() {
		super.showEmergency();


		// These values overwrite the constructor's instead of adding to them, so limitA becomes
		// 240, then ±20 by difficulty, whatever it held before.
		rangeA = 90;
		rangeB = 160;
		limitA = 240;
		limitB = 300;
		setScale(3);

		shotSpeed = 28;
		switch (difficulty) {
		case 0:
			shotSpeed = 20;
			limitA -= 20;
			limitB -= 20;
			break;
		case 1:
			break;
		case 2:
			shotSpeed = 30;
			limitA += 20;
			limitB += 20;
			break;
		}
	}

	@Override
	protected void transformShape(DrawCanvas g, int xp[], int yp[], int aFlags, int aAttr, double aScale, boolean useWithoutFlip) {
		if (shooting) {
			// Mirrored when alive and hit, or when dead and not hit. The mirrored x keeps the
			// anchor on lastDrawX: with a bitmap 300 wide, the left edge is lastDrawX - 131
			// instead of lastDrawX - 169.
			if ((life > 0) ? hit : !hit) {
				g.drawBitmapFlipped(bossSprite, lastDrawX - (bossSprite.getWidth() - hatOffsetX), lastDrawY - hatOffsetY, true, false);
			} else {
				g.drawBitmap(bossSprite, lastDrawX - hatOffsetX, lastDrawY - hatOffsetY);
			}
		} else {
			super.transformShape(g, xp, yp, aFlags, aAttr, aScale, useWithoutFlip);
		}
	}

	@Override
	public void onStageEnd() {
		//状態遷移
		int newState;
		PrefStore settings = AppContext2.getSettings();
		// Rolls 0 to 7, and two values map to each of states 0, 10, 11 and 12, so each is equally
		// likely; a roll that maps to the current state is rolled again.
		do {
			switch (settings.nextInt(8)) {
			case 0:
			case 1:
				newState = 0;
				break;
			case 2:
			case 3:
				newState = 10;
				break;
			case 4:
			case 5:
				newState = 11;
				break;
			default:
				newState = 12;
				break;
			}
		} while (state == newState);
		setState(newState);
	}

	@Override
	protected void onUpdateHook() {
		super.onUpdateHook();
		updateDirection(true);

		switch (state) {
		case 10: //三つに散開
			moveInWave();
			// Every 110 ticks, three shots: one at the player and one 30 degrees (π/6) to each
			// side.
			if (0 == MathUtil.mod(elapsed, 110)) {
				//三方向に散弾
				double angle = angleToPlayer();
				addChild(new MovingShot(drawX, drawY,  angle , shotSpeed, 0, rank, this));
				addChild(new MovingShot(drawX, drawY,  angle + Math.PI / 6, shotSpeed, 0, rank, this));
				addChild(new MovingShot(drawX, drawY,  angle - Math.PI / 6, shotSpeed, 0, rank, this));
				Sound.play("fire");
			}

			if (elapsed > 370) onStageEnd();
			break;
		case 11:
			moveInWave();
			// spinAngle keeps turning between volleys, so each volley of four shots 90 degrees
			// apart is rotated from the last one.
			spinAngle += spinSpeed;
			if (0 == MathUtil.mod(elapsed, 17)) {
				for (int i = 0; i < 4; i++) {
					addChild(new MovingShot(drawX, drawY,  spinAngle + i * Math.PI / 2, shotSpeed + 3, 0, rank, this));
				}
				Sound.play("fire");
			}
			if (elapsed > 250) onStageEnd();
			break;
		// State 12 never calls moveInWave, so the boss stays where onPhaseSwitch stopped it.
		case 12:
			switch (phase) {
			//切り替え
			case 0:
				if (elapsed > 80) setPhase(1);
				break;
			case 1: //4方向
				if (0 == MathUtil.mod(elapsed, 12)) {
					// Sway of up to ±15 degrees, in radians; the extra 0.25π turns the cross into
					// an X relative to aimAngle3.
					double p = MathUtil.sin(elapsed * 0.3) * 15 * (Math.PI / 180);
					for (int i = 0; i < 4; i++) {
						addChild(new MovingShot(drawX, drawY,  aimAngle3 + p + 0.25 * Math.PI + i * Math.PI / 2, shotSpeed + 5, 0, rank, this));
					}
					Sound.play("fire");
				}
				if (elapsed > 160) {
					// Aims once here, so the phase 2 stream goes where the player was at the
					// switch and does not follow afterward.
					aimAngle3 = angleToPlayer();
					setPhase(2);
				}
				break;
			case 2:
				if (0 == MathUtil.mod(elapsed, 14)) {
					addChild(new MovingShot(drawX, drawY,  aimAngle3, shotSpeed, 1, rank, this));
				}
				//終了
				if (elapsed > 70) onStageEnd();
				break;
			}
			break;
		}
	}

	@Override
	protected void onPhaseSwitch(int newSt) {
		setSpeedXY(0, 0);//移動停止
		switch (newSt) {
		case 11:
			// Random spin direction, at 0.01 radians per update, or 0.015 after the emergency.
			spinSpeed = AppContext2.getSettings().nextInt(2) == 0 ? 1 : -1;
			spinSpeed *= emergencyStarted ? 0.015 : 0.01;
			break;
		case 12:
			// The aim taken on entry fixes the direction of the phase 1 cross.
			aimAngle3 = angleToPlayer();
			break;
		}
	}


	@Override
	protected void drawShadow(DrawCanvas g, int xp[], int yp[], double aScale) {
		if (!shooting) {
			super.drawShadow(g, xp, yp, aScale);
		}
	}

	@Override
	protected void updateAttack() {
		// Once elapsed passes targetY the next state is chosen; until then the boss keeps to the
		// wave path.
		if (targetY < elapsed) {
			//待ち時間が過ぎたら交代
			onStageEnd();
		} else {
			//waiting
			moveInWave();
		}
	}

	@Override
	public void setShooting(boolean flag) {
		super.setShooting(flag);
		// A dead boss is never left stopped, and neither branch below moves its position.
		if (life > 0) {
			stopped = flag;
		} else {
			stopped = false;
		}
		if (flag) {
			// Shooting mode: no recoil, a fixed 160 size with a 90 hitbox, and a jump to the
			// shooting position.
			spawnRecoil = 0;
			recoil = 0;
			width = 160;
			height = 160;
			hitHeight = 90;
			hitWidth = 90;
			setSpeedY(0);
			if (life > 0) {
				setPosition(altX, altY);
			}
		} else {
			// Restores recoil, the saved size and the start position.
			spawnRecoil = 0.1;
			recoil = 0.1;
			width = homeX;
			height = homeY;
			if (life > 0) {
				setPosition(startX, startY);
			}
		}
	}

	@Override
	protected boolean canChain() {
		return false;
	}

}
