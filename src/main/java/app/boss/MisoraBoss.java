/*
 * Drives a knife-throwing boss with two attacks that onStageEnd picks and onUpdateHook steps each
 * tick by state, phase and elapsed. Both attacks follow one cycle: fireKnife arms a disabled Tank
 * with zero speed, the update hook pins it to the boss center, and a later tick enables it, sets
 * its aim and speed, and clears the knife field. State 10 throws three knives per volley, and
 * state 11 throws one knife per shot with a small wobble. Arming has to come before release,
 * because release calls methods on the field, and takeDamage destroys any knife still held.
 */
package app.boss;

import static java.lang.Math.PI;

import app.item.ThumbnailSprite;
import app.shot.Tank;
import app.stage.ItemCatalog;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class MisoraBoss extends BossBase
{
	private int[][] basePath = new int[][]{{-4, -2, 3, 1, 0, 0, -1, 3, 6, 1, 7},{20, 12, 10, 2, 4, -8,-11, -1, 8, 12, 20}};
	/**
	 * Each set holds two paths chosen by facing; index 0 is used while waiting and arming, index 1
	 * at each state-11 release, and state 10 phase 1 hands the whole set to moveAlongPath.
	 */
	private int[][][] leftPaths = new int[][][]{
		{{3,-5,6,10,1,-2,-3,-11,-20, 0, 6},{12,8,-14,-9,1,-7,-10,-5,-2, 9, 17}},
		{{3,-5,18,6,1,-2,-3,5,-2, 0, 6},{12,8,-10,-7,1,-7,-10,-2,-3, 9, 17}},
		};
	private int[][][] rightPaths = new int[][][]{
		{{-9,-5,8,11,1, 1, 0, -9,-17,2,10},{20,11,-15,-9,5,-5,-7,-4,0, 13, 20},},
		{{-9,-5,16,8,1,-2,-2, 6, -2,2,10},{20,11,-10,-6,5,-5,-6,3,0, 13, 20},},
	};

	private int attackStart, attackEnd;
	/**
	 * This is the spread of the two side knives in a state-10 volley: π/16 (11.25°) normally and
	 * π/12 (15°) after showEmergency.
	 */
	private double knifeAngle;

	/**
	 * This holds the knife being carried before release; it is null when no knife is held.
	 */
	private Tank knife;

	public MisoraBoss(double a_x, double a_y, boolean a_up)
	{
		super(a_x, a_y,
				110,
				AppContext2.getMainScene().getString("character21"),
				16, 0, a_up);
		
		autoAim = true;
		canBeShot = true;
		bounceOnWall = false;
		faceLeft = false;

		setScale2(2.1);

		//for shot
		defaultScale = 18;
		bulletSpeed = 30;
		baseAngle = 100;
		sweepStart = 180;
		sweepEnd = 300;

		leftBound = 140;
		rightBound = 200;
		attackStart = 60;
		attackEnd = 100;
		
		// Easy gives speed 26, bounds 120/180 and a window of 90 to 150; hard gives speed 32,
		// bounds 160/220 and a window of 50 to 90.
		if (difficulty == 0)
		{
			bulletSpeed = 26;
			leftBound -= 20;
			rightBound -= 20;
			attackStart = 90;
			attackEnd = 150;
		}
		else if (difficulty == 2)
		{
			bulletSpeed = 32;
			leftBound += 20;
			rightBound += 20;
			attackStart = 50;
			attackEnd = 90;
		}
		knifeAngle = PI / 16;
		
		fillColor = ItemCatalog.coral;
		
		currentPath = basePath;
		motionTableF = leftPaths[1];
		motionTableG = rightPaths[1];
		setPath(currentPath);

		ImageManager lg = ImageManager.getInstance();
		Bitmap2[][] items = lg.splitImage("gem.png", 0, 0, 200, 324);
		subSprite = new ThumbnailSprite(0, 0, items[0][4]);

		bodySprite = new Bitmap2("misora_hat.png");
		drawables.add(bodySprite);
		
		bodyRadius = 10;
	}

	
	private void fireKnife()
	{		
		double fromX = getCenterX();
		double fromY = getCenterY();
		double destX = getTargetX();
		double destY = getTargetY();
		double angle = MathUtil.getAngle(destX, destY, fromX, fromY);
		// The knife starts disabled with speed 0, so it only rides with the boss until a release
		// tick enables it and gives it speed.
		knife=new Tank(getCenterX(), getCenterY(), angle, 0, layer, this);
		knife.setDisabled(true);
		addChild(knife);		
	}

	
	@Override
	protected void showEmergency()
	{
		super.showEmergency();
		// Emergency bounds start from 170/220 and the window from 50 to 80 before the difficulty
		// shift below.
		sweepStart = 140;
		sweepEnd = 260;

		leftBound = 170;
		rightBound = 220;
		attackStart = 50;
		attackEnd = 80;

		knifeAngle = PI / 12;
		if (difficulty == 0)
		{
			leftBound -= 20;
			rightBound -= 20;
			attackStart = 80;
			attackEnd = 130;
		}
		else if (difficulty == 2)
		{
			leftBound += 20;
			rightBound += 20;
			attackStart = 30;
			attackEnd = 70;
		}
	}

	@Override
	public void onStageEnd()
	{
		int newAction = 0;

		// From state 0 or 1 an attack is always chosen: 10 on two chances in three, otherwise 11.
		// After an attack newAction stays 0, and the draw below turns it into 1 with chance one
		// third in emergency or one quarter before.
		switch (state)
		{
		case 0:
		case 1:
		{	
			if (AppContext2.getSettings().nextInt(3) < 2)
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
			if (AppContext2.getSettings().nextInt((emergencyStarted ? 3 : 4)) == 0)
			{
				newAction = 1;
			}
		}
		
		setState(newAction);
	}

	@Override
	protected void onUpdateHook()
	{
		// The held knife is moved to the boss center every tick, before the state logic below can
		// move the boss or release the knife.
		if (knife != null)
		{
			knife.setPosition(getCenterX(), getCenterY());
		}
		
		switch (state)
		{
			case 10:
				switch (phase)
				{
					case 0:
					{
						setShowSubSprite(false);
						setPath(isFaceLeft() ? rightPaths[0] : leftPaths[0]);

						// Arming at elapsed 1 gives the first volley a knife to throw.
						if (MathUtil.isEqual(elapsed, 1))
						{
							fireKnife();
						}
						else if (attackStart < elapsed)
						{
							setPhase(1);
						}
						break;
					}
					case 1:
					{
						// dh is elapsed modulo 20. On ticks 16 to 19 of each cycle, the boss steps
						// along the path set with offset dh − 16, which runs from 0 to 3.
						double dh = wrapMod(elapsed, 20);
						if (16 <= dh)
						{
							setShowSubSprite(true);
							int phase = NumberUtil.toInt(dh) - 16;
							moveAlongPath(isFaceLeft() ? rightPaths : leftPaths, phase, 3);
						}
						// A new knife is armed at dh 16, except at elapsed 16, when the knife
						// armed in phase 0 is still held.
						if (MathUtil.isEqual(dh, 16) && !MathUtil.isEqual(elapsed, 16.))
						{
							fireKnife();
						}
						else if (MathUtil.isEqual(dh, 19))
						{
							double x = getCenterX();
							double y = getCenterY();
							// Only the first volley at elapsed 19 re-aims at the game position;
							// later volleys reuse that aimAngle.
							if (MathUtil.isEqual(elapsed, 19))
							{
								double angleToTarget = angleBetween(x, y, game.getX(), game.getY());
								aimAngle = angleToTarget;
							}
							setAim(aimAngle);

							x = getCenterX();
							y = getCenterY();
							knife.setDisabled(false);
							knife.setAttackPower(2);
							knife.setPosition(x, y);
							knife.setSpeed(aimAngle, bulletSpeed);
							
							// Clearing the field detaches the thrown knife, so the update hook
							// stops pinning it and takeDamage no longer destroys it.
							knife = null;
							
							// The two extra knives fly at aimAngle ± knifeAngle, so with π/16 a
							// volley spans 22.5°.
							Tank knife1 = new Tank(x, y, aimAngle + knifeAngle, bulletSpeed, layer, this);
							knife1.setAttackPower(2);
							addChild(knife1);
							Tank knife2= new Tank(x, y, aimAngle - knifeAngle, bulletSpeed, layer, this);
							knife2.setAttackPower(2);
							addChild(knife2);
							stage.playSound("knife_swing");
													
							// Volleys fall at elapsed 19, 39 and 59; floor(59 / 20) is 2, so the
							// third volley moves on to phase 2.
							if (2 == NumberUtil.toInt(elapsed / 20.0))
							{
								setPhase(2);
							}
						}
						break;
					}
					case 2:
						if (attackEnd < elapsed)
						{
							onStageEnd();
						}
						break;
				}
				break;
			case 11: //shot from Misora's hand
				switch (phase)
				{
					case 0:
					{
						setShowSubSprite(false);
						setPath(isFaceLeft() ? rightPaths[0] : leftPaths[0]);

						if (MathUtil.isEqual(elapsed, 1))
						{
							fireKnife();
						}
						else if (attackStart < elapsed)
						{
							setPhase(1);
						}
						break;
					}
					case 1:
					{
						// Each cycle lasts 8 ticks: a knife is armed at dh 4 (except at elapsed 4,
						// where the phase-0 knife is kept) and released at dh 7.
						double dh = wrapMod(elapsed, 8);
						if (MathUtil.isEqual(dh, 4) && !MathUtil.isEqual(elapsed, 4))
						{
							setPath(isFaceLeft() ? rightPaths[0] : leftPaths[0]);
							fireKnife();
						}
						else if (MathUtil.isEqual(dh, 7))
						{
							setPath(isFaceLeft() ? rightPaths[1] : leftPaths[1]);
														
							double x = getCenterX();
							double y = getCenterY();
							double shotAngle;
							// Only elapsed 7 aims at the game position and stores the result. The
							// wobble on later shots stays within ±0.2 radians of that stored
							// angle.
							if (MathUtil.isEqual(elapsed, 7))
							{
								shotAngle = angleBetween(x, y, game.getX(), game.getY());
								aimAngle = shotAngle;
							} else {
								// wobble around the current aim without changing it
								shotAngle = aimAngle + MathUtil.sin(age * 0.2) * 0.2;
							}
							setAim(shotAngle);

							x = getCenterX();
							y = getCenterY();
							knife.setDisabled(false);
							knife.setAttackPower(2);
							knife.setPosition(x, y);
							knife.setSpeed(shotAngle, bulletSpeed);

							knife = null; 
							stage.playSound("knife_swing");
													
							// Throws come at elapsed 7, 15, …, 79; floor(79 / 8) is 9, so the
							// tenth throw moves on to phase 2.
							if (9 == NumberUtil.toInt(elapsed / 8.0))
							{
								setPhase(2);
							}
						}
						break;
					}
					case 2:
						if (attackEnd < elapsed)
						{
							onStageEnd();
						}
						break;
				}
				break;
		}		
	}

	@Override
	protected void onPhaseSwitch(int p)
	{
		// Entering either attack stops the boss by zeroing its recoil and velocity; other phases
		// are left unchanged.
		switch (p)
		{
			case 10:
			case 11:
				recoil = 0;
				setSpeedXY(0, 0);
				break;
		}
	}

	@Override
	public void takeDamage(int dmg, GameSprite sp)
	{
		super.takeDamage(dmg, sp);
		// A knife still held when the boss is hit is destroyed, so an interrupted windup throws
		// nothing.
		if (knife!=null)
		{
			knife.destroy();
		}
	}

	@Override
	protected void fireBullet(double a_x, double a_y)
	{
		// This creates one moving Tank from the given point along aimAngle at bulletSpeed.
		GameSprite shot=new Tank(a_x, a_y, aimAngle, bulletSpeed, layer, this);
		addChild(shot);
		stage.playSound("knife_swing");
	}
	

}
