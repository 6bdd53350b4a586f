/*
 * Drives a boss with three attacks that onStageEnd picks at random and onUpdateHook then steps
 * each tick by state, phase and the elapsed counter. State 10 fires a pair of SparkOrbs, state 11
 * fires FanShooter volleys every 30 ticks, and state 12 spawns three RingBoss minions. The
 * constructor sets timing windows and bounds tuned by difficulty, and showEmergency later replaces
 * them with tighter ones. The minions list is shared: state 12 adds to it, each update drops rings
 * whose life is zero, onStageEnd refuses new rings while six are alive, and onStart tells every
 * listed ring to die.
 */
package app.boss;

import static java.lang.Math.PI;

import app.item.ThumbnailSprite;
import app.shot.FanShooter;
import app.shot.RingBoss;
import app.shot.SparkOrb;
import app.stage.ItemCatalog;

import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ByakudanBoss extends BossBase
{
	/**
	 * Each path is two rows of eleven offsets handed to setPath; basePath is the resting path, and
	 * the other two become motionTableF and motionTableG.
	 */
	private int[][] basePath = new int[][]{{-4, -2, -5, -3, 0, 0, -1, 3, 5, 2, 5},{20, 12, 9, 1, 4, -8,-10, 1, 9, 12, 20}};
	private int[][] leftPath = new int[][]{{-1,-3,4,-7,1,-2,-3,8,16, 0, 1},{14,8,-12,-13,1,-7,-9,-14,-12, 9, 18}};
	private int[][] rightPath = new int[][]{{-10,-9,5,-7,3,0,-1,4,16,-1, 8},{20,12,-3,-7,11,2,1,-6,-3, 19, 20}};

	/**
	 * attackStart and attackEnd are elapsed thresholds for firing and for ending an attack;
	 * burstCount limits the fan volleys in state 11 and rises from 2 to 4 in showEmergency.
	 */
	private int attackStart, attackEnd, burstCount;
	private SyncList minions;

	public ByakudanBoss(double a_x, double a_y, boolean a_up)
	{
		super(a_x, a_y,
				102,
				AppContext2.getMainScene().getString("character13"),
				24, 0, a_up);
		
		autoAim = true;
		canBeShot = true;
		bounceOnWall = true;
		faceLeft = true;
		keepAlive = true;

		setScale2(2.1);
		
		//for shot
		defaultScale = 14;
		bulletSpeed = 27;
		baseAngle = 90;
		sweepStart = 200;
		sweepEnd = 360;
		cooldown = 30;
		stepDistance = 60;

		attackStart = 40;
		attackEnd = 110;

		leftBound = 90;
		rightBound = 160;

		// Difficulty 0 shifts both bounds down by 20 and opens a later window (60 to 130);
		// difficulty 2 shifts them up by 20 and fires sooner (30 to 90); any other value keeps
		// bounds 90/160 and the window 40 to 110.
		if (difficulty == 0)
		{
			leftBound -= 20;
			rightBound -= 20;
			attackStart = 60;
			attackEnd = 130;
		}
		else if (difficulty == 2)
		{
			leftBound += 20;
			rightBound += 20;
			attackStart = 30;
			attackEnd = 90;
		}
		burstCount = 2;
		
		fillColor = ItemCatalog.olive;
		
		currentPath = basePath;
		motionTableF = leftPath;
		motionTableG = rightPath;
		setPath(currentPath);

		ImageManager lg = ImageManager.getInstance();
		Bitmap2[][] items = lg.splitImage("gem.png", 0, 0, 200, 324);
		subSprite = new ThumbnailSprite(0, 0, items[0][3]);

		bodySprite = new Bitmap2("byakudan_hat.png");
		Bitmap2 goukan = bodySprite;
		// The hat bitmap is replaced by a ColorMapFilter copy built from the two given colors, so
		// bodySprite and its drawables entry are the recolored image.
		bodySprite = SpriteUtil.applyFilter(goukan, new ColorMapFilter(new Color2(120, 120, 120).getRGB(), new Color2(255, 255, 120).getRGB()));
		drawables.add(bodySprite);
		gunSprite = new Bitmap2("gun.png");
		drawables.add(gunSprite);
		// The collision radius follows the gun bitmap's width, so a different gun image changes it
		// too.
		bodyRadius = gunSprite.getWidth();
		
		minions = new SyncList();
	}
	
	@Override
	protected void showEmergency()
	{
		// These values overwrite the constructor's; bounds start from 120/190 before the
		// difficulty shift, and burstCount 4 lets the fan attack fire more volleys.
		super.showEmergency();
		sweepStart = 190;
		sweepEnd = 310;

		attackStart = 30;
		attackEnd = 90;

        leftBound = 120;
        rightBound = 190;

		if (difficulty == 0)
		{
			leftBound -= 20;
			rightBound -= 20;
			attackStart = 50;
			attackEnd = 110;
		}
		else if (difficulty == 2)
		{
			leftBound += 20;
			rightBound += 20;
			attackStart = 20;
			attackEnd = 70;
		}
		burstCount = 4;
	}

	@Override
	public void onStageEnd()
	{
		PrefStore st = AppContext2.getSettings();

		int newAction = 0;

		// From state 0 or 1 an attack is always drawn; from any other state only a one-in-three
		// draw leads to one. The draw of five gives 10 on 0 or 1, 12 on 2, and 11 on 3 or 4.
		if ((state == 0) || (state == 1) || (st.nextInt(3) == 0))
		{
				int i1 = st.nextInt(5);
				if (i1 < 2)
					newAction = 10;
				else if (i1<3)
					newAction = 12;
				else
					newAction = 11;
		}
		if (newAction == 12)
		{
			// more rings only while fewer than six are alive
			if (6 <= minions.size())
				newAction = 1;
		}
		else if (newAction == 0)
		{
			// No attack was drawn: state 1 follows with chance one half after emergency or one
			// quarter before it; otherwise state 0.
			if (st.nextInt(emergencyStarted ? 2 : 4) == 0)
				newAction = 1;
		}

		setState(newAction);
	}

	@Override
	protected void onUpdateHook()
	{
		//handle death
		for (int ii=minions.size()-1; 0<=ii; ii--)
		{
			RingBoss r=(RingBoss)minions.get(ii);
			if ( r.getLife()==0 )
			{
				// The loop runs backwards so that removeAt never shifts an index that is still to
				// be visited.
				minions.removeAt(ii);
			}
		}
		
		switch (state)
		{
			case 10: {
				switch (phase)
				{
					case 0:
						// Both orbs fire in the tick when elapsed reaches attackStart. Phase 1
						// then ends only on the tick where elapsed equals attackEnd exactly.
						if (attackStart <= elapsed)
						{
							setShowSubSprite(true);
							double speed = bulletSpeed - 5;
							double a = aimAngle + (PI / 2);
							// The orbs spawn 80 units to either side of the boss, at aimAngle plus
							// and minus 90°. Both travel along aimAngle at bulletSpeed minus 5,
							// which is 22 with the default 27.
							double r = 80;
							double dx = r * MathUtil.cos(a);
							double dy = r * MathUtil.sin(a);
							addChild(new SparkOrb(dx + drawX, dy + drawY, aimAngle, speed,
									layer, this));
							
							a = aimAngle - (PI / 2);
							dx = r * MathUtil.cos(a);
							dy = r * MathUtil.sin(a);
							addChild(new SparkOrb(dx + drawX, dy + drawY, aimAngle, speed,
									layer, this));
							
							// Facing left picks motionTableG (rightPath), and facing right picks
							// motionTableF (leftPath); every attack repeats this choice.
							setPath(isFaceLeft() ? motionTableG : motionTableF);
							setAim(aimAngle);
							setPhase(1);

						}
						else
						{
							setShowSubSprite(false);
							setPath(isFaceLeft() ? motionTableG : motionTableF);
							resetTimer();
							setAim(aimAngle);
						}
						break;
					case 1: 
					{
						if (MathUtil.isEqual(elapsed, attackEnd))
						{
							onStageEnd();
						}
						break;
					}
				}
				break;
			}

			case 11: { //fan
				switch (phase)
				{
					case 0:
						setShowSubSprite(false);
						setPath(isFaceLeft() ? motionTableG : motionTableF);

						resetTimer();
						setAim(aimAngle);
						if (attackStart <= elapsed)
						{
							setPhase(1);
						}
						break;
					case 1:
						setShowSubSprite(false);
						setPath(isFaceLeft() ? motionTableG : motionTableF);

						resetTimer();
						setAim(aimAngle);
						// A volley fires on each multiple of 30 until elapsed passes burstCount *
						// 30; the next multiple ends the attack. With burstCount 2, volleys fire
						// at 30 and 60, and 90 ends the attack.
						if (MathUtil.isEqual(wrapMod(elapsed, 30), 0))
						{
							if (burstCount * 30 < elapsed)
							{
								onStageEnd();
							}
							else
							{
								// The sign is + on multiples of 60 and − otherwise, and the size
								// is 30° before elapsed 60 and 60° after it. So elapsed 30 fires
								// at aimAngle − 30°, and elapsed 60 fires at aimAngle + 60°.
								int d = -1;
								if (MathUtil.isEqual(wrapMod(elapsed, 60), 0))
								{
									d = 1;
								}
								int n = 60;
								if (elapsed < n)
								{
									n = 30;
								}
								double r = n * (PI / 180);
								stage.addSprite(new FanShooter(drawX, drawY, aimAngle + d * r,
										3, layer, this));
								stage.playSound("handcuffs");
							}
						}
						break;
				}
				break;
			}
			case 12: { //ring
				switch (phase)
				{
					case 0:
						setPath(isFaceLeft() ? motionTableG : motionTableF);
						// The ring attack always aims straight up (−π/2) and overwrites aimAngle.
						aimAngle = -PI / 2;
						setAim(aimAngle);

						if (attackStart < elapsed)
						{
							// The three rings start a third of a turn apart, at −π, −π/3 and π/3;
							// each is tracked in minions and also handed to the stage.
							double desAngle = -PI;
							for (int i = 0; i < 3; i++)
							{
								RingBoss shot = new RingBoss(drawX, drawY, i * 2 * PI / 3 + desAngle, 200, this);
								minions.add(shot);
								stage.addSprite(shot);
							}
							stage.playSound("protector");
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
		// Any non-negative phase makes the boss unshootable here, whichever case follows.
		if (p >= 0)
		{
			canBeShot = false;
		}
		switch (p)
		{
			case 10:
				break;
			case 11:
			case 12:
				recoil = 0;
				setSpeedXY(0, 0);
				break;
			// Phases other than 10, 11 and 12 return before the "set" sound.
			default:
				return;
		}
		stage.playSound("set");
	}
	
	@Override
	protected void onStart()
	{
		// Each listed ring is told to die, but none is removed here; removal is left to the
		// pruning loop in onUpdateHook.
		super.onStart();
		//kill all minions
		for (int ii=minions.size()-1; 0<=ii; ii--)
		{
			RingBoss ring=(RingBoss)minions.get(ii);
			ring.die();
		}
	}
}
