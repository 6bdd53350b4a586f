/*
 * Drives a boss that picks among a turret attack (state 10), a WolfShot attack (state 11) and
 * state 2 in onStageEnd, then steps the chosen attack each tick in onUpdateHook by phase and
 * elapsed. The turret attack places DelayedBullets on arms whose radius and angle from aimAngle
 * grow with each firing. The wolf attack fires all its shots in one tick and then waits for
 * attackEnd. The constructor sets speed, bounds and timing tuned by difficulty, and showEmergency
 * replaces them with fixed values.
 */
package app.boss;

import static java.lang.Math.PI;

import app.shot.DelayedBullet;
import app.shot.WolfShot;

import app.item.ThumbnailSprite;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class NannyBoss extends BossBase
{
	/**
	 * Each path is two rows of eleven offsets for setPath; leftPath becomes motionTableF and
	 * rightPath becomes motionTableG.
	 */
	private int[][] basePath = new int[][]{{-2, -2, -3, -2, -1, -1, -1, 0, -3, 0, 1},{20, 12, 11, 2, 5, -6,-9, 3, 11, 12, 20}};
	private int[][] leftPath = new int[][]{{3,-5,15,7,1,-2,-3,8,15, 0, 6},{12,8,-7,-7,1,-7,-10,-10,-7, 9, 17}};
	private int[][] rightPath = new int[][]{{-8,-4,16,6,1, 0, -2,7,16, 0, 8},{20,9,-4,-4,5,-5,-7,-7,-4, 12, 20}};

	/**
	 * burstCount stays 50 and is passed as the last argument to every DelayedBullet.
	 */
	private int attackStart, attackEnd, burstCount;

	public NannyBoss(double a_x, double a_y, boolean a_up)
	{
		super(a_x, a_y, 
				111,
				AppContext2.getMainScene().getString("character22"),
				22, 0, a_up);
		autoAim = true;
		canBeShot = true;
		bounceOnWall = true;
		faceLeft = false;
		
		setScale2(1.8);
		
		//for shot
		defaultScale = 15;
		bulletSpeed = 24;
		baseAngle = 90;
		sweepStart = 170;
		sweepEnd = 290;
		cooldown = 30;
		stepDistance = 70;
		
		leftBound = 130;
		rightBound = 190;
		attackStart = 60;
		attackEnd = 100;
		
		// Easy gives speed 22, bounds 110/170 and a window of 80 to 130; hard gives speed 26,
		// bounds 150/210 and a window of 50 to 90.
		if (difficulty == 0)
		{
			bulletSpeed = 22;
			leftBound -= 20;
			rightBound -= 20;
			attackStart = 80;
			attackEnd = 130;
		}
		else if (difficulty == 2)
		{
			bulletSpeed = 26;
			leftBound += 20;
			rightBound += 20;
			attackStart = 50;
			attackEnd = 90;
		}
		burstCount = 50;
		
		fillColor = ItemCatalog.pink;
		currentPath = basePath;
		motionTableF = leftPath;
		motionTableG = rightPath;
		setPath(currentPath);

		ImageManager lg = ImageManager.getInstance();
		Bitmap2[][] items = lg.splitImage("gem.png", 0, 0, 200, 324);
		subSprite = new ThumbnailSprite(0, 0, items[0][5]);

		bodySprite = new Bitmap2("hat_nanny.png");
		drawables.add(bodySprite);
		gunSprite = new Bitmap2("cane.png");
		// The cane is narrowed to two thirds of its width, and bodyRadius below takes that
		// narrowed width.
		gunSprite.setSize(gunSprite.getWidth() * 2 / 3, gunSprite.getHeight());
		drawables.add(gunSprite);
		bodyRadius = gunSprite.getWidth();
	}

	@Override
	protected void showEmergency()
	{
		super.showEmergency();
		// Unlike the constructor, these values apply at every difficulty with no shift: a window
		// of 40 to 80, speed 28 and bounds 150/210.
		sweepStart = 140;
		sweepEnd = 280;

		attackStart = 40;
		attackEnd = 80;

		bulletSpeed = 28;

        leftBound = 150;
        rightBound = 210;
	}

	
	@Override
	public void onStageEnd()
	{
		int newAction = 0;
		
		// From state 0 or 1, a draw of five gives 10 on 0 or 1, 11 on 2 or 3, and state 2 on 4.
		// From state 2, a draw of seven gives 0 on 0 to 2, 10 on 3 or 4, and 11 on 5 or 6. Other
		// states leave 0.
		switch (state)
		{
		case 0:
		case 1:
		{
			int i1 = AppContext2.getSettings().nextInt(5);
			if ( i1<2 )
			{
				newAction = 10;
			}
			else if ( i1<4 )
			{
				newAction = 11;
			}
			else
			{
				newAction = 2;
			}
			break;
		}
		case 2:
		{
			int i1 = AppContext2.getSettings().nextInt(7);
			if ( i1<3 )
			{
				newAction = 0;
			}
			else if ( i1<5 )
			{
				newAction = 10;
			}
			else
			{
				newAction = 11;
			}
			break;
		}
		}
		
		
		if (newAction == 0)
		{
			// A 0 becomes state 1 with chance one half in emergency and one quarter otherwise.
			if (AppContext2.getSettings().nextInt((emergencyStarted ? 2 : 4)) == 0)
			{
				newAction = 1;
			}
		}
		
		setState(newAction);
	}

	@Override
	protected void onUpdateHook()
	{
		switch (state)
		{
			case 10: //turret mode
			{
				switch (phase)
				{
				case 0:
					setShowSubSprite(false);
					setPath(isFaceLeft() ? motionTableG : motionTableF);
					resetTimer();

					setAim(aimAngle);
					if (attackStart < elapsed)
					{
						setPhase(1);
					}
					break;
				case 1:
					// This fires at elapsed 7, 15, …, 79, with index = floor(elapsed / 8) running
					// from 0 to 9.
					if ((MathUtil.isEqual(wrapMod(elapsed, 8), 7)) )
					{
						int index = NumberUtil.toInt(elapsed / 8.0);
						// The radius is 100 + 30 × index and the angle is aimAngle ± index × 36°;
						// index 2, for example, gives radius 160 at ±72°. Index 0 places only one
						// bullet, since its mirror would coincide, so the ten firings place 19
						// bullets.
						double dr = index * 30 + 100;
						double baseAngle = aimAngle + index * (PI / 5);
						double dx = drawX + dr * MathUtil.cos(baseAngle);
						double dy = drawY + dr * MathUtil.sin(baseAngle);
						GameSprite sp = new DelayedBullet(dx, dy, bulletSpeed, layer, this, player.getAimTarget(), burstCount);
						sp.setAttackPower(2);
						addChild(sp);
						if (index != 0)
						{
							dx = drawX + dr * MathUtil.cos(aimAngle - index * (PI / 5));
							dy = drawY + dr * MathUtil.sin(aimAngle - index * (PI / 5));
							sp = new DelayedBullet(dx, dy, bulletSpeed, layer, this, player.getAimTarget(), burstCount);
							sp.setAttackPower(2);
							addChild(sp);
						}
						stage.playSound("light_enemy_shot");

						// Index 9, at elapsed 79, moves on to phase 2, which then waits for
						// attackEnd.
						if (index == 9)
						{
							setPhase(2);
						}
					}
					break;
				case 2:
					if (attackEnd < elapsed)
					{
						onStageEnd();
					}
					break;
				}
				break;
			}
			case 11: //WOLF
			{
				switch (phase)
				{
					case 0:
						setShowSubSprite(false);
						setPath(isFaceLeft() ? motionTableG : motionTableF);

						resetTimer();
						setAim(aimAngle);

						// Once attackStart is passed, all shots fire in one tick. Two shots go at
						// aimAngle ± π/8 (22.5°), and after emergency two more go at ±π/4. Each
						// has power 3 and the player's aim target.
						if (attackStart < elapsed)
						{
							setShowSubSprite(true);
							setPath(isFaceLeft() ? motionTableG : motionTableF);
							resetTimer();

							setAim(aimAngle);

							WolfShot ws;
							ws = new WolfShot(calcLeftTipX(), calcRightTipX(), aimAngle + PI / 8, bulletSpeed,
									layer, this);
							ws.setTarget(player.getAimTarget());
							ws.setAttackPower(3);
							addChild(ws);
							ws = new WolfShot(calcLeftTipX(), calcRightTipX(), aimAngle - PI / 8, bulletSpeed,
									layer, this);
							ws.setTarget(player.getAimTarget());
							ws.setAttackPower(3);
							addChild(ws);
							
							if (emergencyStarted)
							{
								ws = new WolfShot(calcLeftTipX(), calcRightTipX(), aimAngle + PI / 4, bulletSpeed,
										layer, this);
								ws.setTarget(player.getAimTarget());
								ws.setAttackPower(3);
								addChild(ws);
								ws = new WolfShot(calcLeftTipX(), calcRightTipX(), aimAngle - PI / 4, bulletSpeed,
										layer, this);
								ws.setTarget(player.getAimTarget());
								ws.setAttackPower(3);
								addChild(ws);
							}
							
							
							stage.playSound("light_enemy_shot");
							setPhase(1);
						}
						break;
					case 1:
						if (attackEnd < elapsed)
						{
							onStageEnd();
						}
						break;
				}
				break;
			}
		}
	}

	@Override
	protected void onPhaseSwitch(int p)
	{
		switch (p)
		{
			// Both attacks stop the boss and play "set"; other phases do nothing here.
			case 10:
			case 11:
				recoil = 0;
				setSpeedXY(0, 0);
				stage.playSound("set");
		}
	}
	
	@Override
	protected void fireBullet(double a_x, double a_y)
	{
		// The bullet is aimed at the game host's getMine() result, unlike state 10, which uses the
		// player's aim target.
		GameSprite sp=new DelayedBullet(a_x, a_y, bulletSpeed, layer, this, AppContext2.getGameHost().getMine(), burstCount);
		addChild(sp);
		stage.playSound("light_enemy_shot");
	}

}
