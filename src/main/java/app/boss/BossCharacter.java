/*
 * A boss that cycles through attack states picked at random in onStageEnd: knife throwing (10),
 * falling item columns (11), summoning BashEnemy minions (12) and a NeedleRing rocket (13).
 * onPhaseSwitch sets up each attack. onUpdateHook then steps it by age, waiting past shootX and
 * later past retreatX before calling onStageEnd again. Difficulty and showEmergency tune the
 * speeds and these timings. Dropped items are kept in shots and vanished after 200 counts or when
 * the next item attack starts.
 */
package app.boss;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.actors.ItemBase;
import app.effect.Explosion;
import app.item.ThumbnailSprite;
import app.shot.NeedleRing;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class BossCharacter extends BossBase{
	private int bodySize, keepDistanceMax, keepDistanceMin, moveRangeMax, moveRangeMin, patternType, waitCountMax, waitCountMin;
	private boolean canClimbSlope, canDropOffCliff, checksMapBounds, isBoss;
	private double shotAngle;
	private int[][] throwPose, throwPoseAlt;

	private int[][] kuchibuePose = {{-5, -9, -7, -10, 1, -1, -3, 9, 13, 1, 12}, {20, 10, -9, 5, 7, -3, -6, -10, -19, 13, 20}};
	private int[][][] knifePoses = {{{3, -5, 6, 10, 1, -2, -3, -11, -20, 0, 6}, {12, 8, -14, -9, 1, -7, -10, -5, -2, 9, 17}}, {{3, -5, 18, 6, 1, -2, -3, 5, -2, 0, 6}, {12, 8, -10, -7, 1, -7, -10, -2, -3, 9, 17}}};
	private int[][][] knifePosesAlt = {{{-9, -5, 8, 11, 1, 1, 0, -9, -17, 2, 10}, {20, 11, -15, -9, 5, -5, -7, -4, 0, 13, 20}}, {{-9, -5, 16, 8, 1, -2, -2, 6, -2, 2, 10}, {20, 11, -10, -6, 5, -5, -6, 3, 0, 13, 20}}};
	private int[][] pikinPose = {{-12, -6, -12, -8, 0, 0, 1, 9, 13, 6, 12}, {20, 12, -27, -19, 4, -8, -13, -19, -27, 12, 20}};
	private int[][] rocketPose = {{-11, -7, -13, -10, 3, -1, 2, 8, 10, -2, 12}, {20, 10, -5, 5, 7, -3, -7, 4, -6, 14, 20}};
	
	private app.shot.DamageItem knife;
	private NeedleRing rocket;
	private int shootX;
	private int retreatX;
	private double homeX;
	private int baseX;
	
	public BossCharacter(double a_Left, double a_Bottom, boolean a_isPlayer){
		super(a_Left, a_Bottom, 124, AppContext2.getMainScene().getText("character49"), 31, 0, a_isPlayer);

		canClimbSlope = true;
		canDropOffCliff = true;
		checksMapBounds = false;
		isBoss = true;
		patternType = 11;
		setScale2(2);
		bodySize = 24;
		setScale(1.7);
		initSpeedTable();
		shotSpeed = 29;
		returnPattern = -11;
		maxLife = 99;
		moveRangeMin = 220;
		moveRangeMax = 340;
		waitCountMin = 40;
		waitCountMax = 100;
		keepDistanceMin = 220;
		keepDistanceMax = 270;
		shootX = 40;
		retreatX = 100;

		// Difficulty 0 lowers the shot speed to 26 and lengthens the waits: shootX goes from 40 to
		// 60 and retreatX from 100 to 130. Difficulty 2 gives speed 32, shootX 30 and retreatX 80.
		if (difficulty == 0){
			shotSpeed -= 3;
			keepDistanceMin -= 20;
			keepDistanceMax -= 20;
			shootX += 20;
			retreatX += 30;
		}else if (difficulty == 2){
			shotSpeed += 3;
			keepDistanceMin += 20;
			keepDistanceMax += 20;
			shootX -= 10;
			retreatX -= 20;
		}
		// baseX keeps the tuned wind-up so that onPhaseSwitch can restore shootX after it has been
		// set to zero.
		baseX = shootX;
		fillColor = ItemCatalog.moss;
		basePose = kuchibuePose;
		throwPose = knifePoses[1];
		throwPoseAlt = knifePosesAlt[1];

		setShape(basePose);
		ThumbnailSprite s_Sprite = new ThumbnailSprite(0, 0,
				ImageManager.getInstance().getTiles("gem2.png", 0, 0, 200, 324)[0][5].scale(2));
		subSprite = s_Sprite;
		
		spawnXs = new SyncList();
		shots = new SyncList();
	}
	/**
	 * spawnXs holds the drop columns of the current item attack. shots holds the items dropped
	 * there, so they can be vanished later.
	 */
	private SyncList spawnXs;
	private SyncList shots;

	private void spawnBash(boolean a_Left){
		int[] minMax = stage.getMapMinMaxXs();
		PrefStore random = AppContext2.getSettings();
		int width = stage.getDrawWidth()/2; //game view size
		if (width < 800)
			width = 800;
		// a_Left spawns the minion one half-width right of the camera, walking left at -9.
		// Example: with camera 1000 and width 800 it spawns at 1800; with a map max of 1200 it is
		// clamped to 1600.
		double x = stage.getViewCamera().getX() + (a_Left ? 1 : (-1)) * width;
		if (x < minMax[0]- width/2){
			x = minMax[0]- width/2;
		}else if (minMax[1]+width/2 < x){
			x = minMax[1]+width/2;
		}
		double y = -400 - random.nextInt(200);
		BashEnemy e = new BashEnemy(x, y, a_Left ? -9 : 9 );
		stage.addObject(e);
	}
	
	/** The elbow of the throwing arm: point 7 behind hand 8, or point 3 behind hand 2. */
	private double getElbowX() {
		return useFarPoint ? getPoint7X() : getPoint3X();
	}

	private double getElbowY() {
		return useFarPoint ? getPoint7Y() : getPoint3Y();
	}

	private app.shot.DamageItem throwKnife(){
		// Aims along the forearm from elbow to hand and creates the knife held, at zero speed.
		// onUpdateHook then moves it with the hand until it is released. The extra argument
		// becomes 1 after the emergency has started.
		double angle = MathUtil.getAngle(getElbowX(), getElbowY(), getHandX(), getHandY());
		app.shot.DamageItem knife = new app.shot.DamageItem(getHandX(), getHandY(), angle, 0, emergencyStarted ? 1 : 0, team, this);
		knife.setHeld(true);
		addShot(knife);
		return knife;
	}
	@Override
	protected void showEmergency() {
		super.showEmergency();
		moveRangeMin = 220;
		moveRangeMax = 300;
		waitCountMin = 40;
		waitCountMax = 80;
		keepDistanceMin += 20;
		keepDistanceMax += 20;
		
		shotSpeed += 2;
		baseX -= 10;
		retreatX -= 20;
		// A shootX of zero stays zero; otherwise it takes the lowered baseX, e.g. 40 becomes 30 on
		// difficulty 1.
		shootX = (shootX == 0) ? 0 : baseX;
		setScale(2.2);
	}
	@Override
	public void onStageEnd() {
		// State 2 always leads into the knife attack.
		if (state == 2){
			setState(10);
			return;
		}
		PrefStore random = AppContext2.getSettings();
		int r = 0;
		// From state 0 or 1, a roll over 10 gives 2 at 20%, 10 at 30%, 13 at 20%, 11 at 20% and 12
		// at 10%. During the emergency the roll is over 9, so state 11 drops to one chance in
		// nine.
		if (state == 0 || state == 1){
			if (emergencyStarted){
				r = 0 + random.nextInt(9);
				if (r < 2){
					r = 2;
				}else if (r < 5){
					r = 10;
				}else if (r < 7){
					r = 13;
				}else if (r < 8){
					r = 11;
				}else{
					r = 12;
				}
			}else{
				r = 0 + random.nextInt(10);
				if (r < 2){
					r = 2;
				}else if (r < 5){
					r = 10;
				}else if (r < 7){
					r = 13;
				}else if (r < 9){
					r = 11;
				}else{
					r = 12;
				}
			}
		}else{
			// From the other states the extra roll values map to 0, e.g. 4 of 14 before the
			// emergency.
			if (emergencyStarted){
				r = 0 + random.nextInt(13);
				if (r < 2){
					r = 2;
				}else if (r < 5){
					r = 10;
				}else if (r < 7){
					r = 13;
				}else if (r < 8){
					r = 11;
				}else if (r < 9){
					r = 12;
				}else{
					r = 0;
				}
			}else{
				r = 0 + random.nextInt(14);
				if (r < 2){
					r = 2;
				}else if (r < 5){
					r = 10;
				}else if (r < 7){
					r = 13;
				}else if (r < 9){
					r = 11;
				}else if (r < 10){
					r = 12;
				}else{
					r = 0;
				}
			}
		}
		// A roll of 0 goes to state 0, unless a second roll of 1-in-3 (emergency) or 1-in-4 also
		// hits, which picks state 1 instead.
		if (r != 0 || random.nextInt(emergencyStarted ? 3 : 4) != 0){
			setState(r);
		}else{
			setState(1);
		}
	}
	
	
	@Override
	protected void onUpdateHook() {
		if (knife != null){
			knife.moveTo(getHandX(), getHandY());
		}
		// Walks backwards so that remove(i) never shifts entries not yet visited. Items past 200
		// counts blink and vanish.
		for (int i=shots.size()-1;0<=i;i--) {
			ItemBase mi=(ItemBase)shots.get(i);
			if(200<(mi.getCount())) {
				mi.setBlinkCount(20);
				mi.setHitCheck(6);
				mi.vanish();
				shots.remove(i);
			}
		}
		if (state == 10){
			if (phase == 0){
				setArmRaised(false);
				setShape(isTargetAligned() ? knifePosesAlt[0] : knifePoses[0]);
				double p = 1;
				// At age 1 a held knife is created. Once age passes shootX, the swing phase
				// starts.
				if (MathUtil.isEqual(age, p)){
					//shoot!
					knife = throwKnife();
				}else{
					if (shootX < age){
						//next
						setPhase(1);
					}
				}
			}else if (phase == 1){
				if (age < 30){
					// p is age mod 10. For p from 6 to 9 the arm moves through swing frame p-6. At
					// p 6 past age 10 a new held knife is made, and at p 9 the held knife is aimed
					// and released at shotSpeed.
					double p = wrapMod(age, 10);
					if (6 <= p){
						moveAlongPath(isTargetAligned() ? knifePosesAlt : knifePoses, NumberUtil.toInt(p)-6, 3);
					}
					if (MathUtil.isEqual(p, 6)){
						setArmRaised(true);
						if (10 < age){
							//shoot;
							knife = throwKnife();
						}
					}else if (MathUtil.isEqual(p, 9)){
						this.aimAtTarget();
						setArmRaised(true);
						setFacingRight(0 < MathUtil.cos(aimAngle));
						knife.setHeld(false);
						knife.moveTo(getHandX(), getHandY());
						knife.setSpeedByAngle(aimAngle, shotSpeed);
						knife = null;
						stage.playSound("knife_swing");
					}
				}else{
					setPhase(2);
				}
			}else if (phase == 2){
				if (retreatX < age){
					//next
					onStageEnd();
				}
			}
		}else if (state == 11){
			if (phase == 0){
				setShape(pikinPose);
				// shake in place
				int len = 2;
				// When wrapMod(age, 4) is below 2 the boss sits 2 left of homeX, otherwise 2
				// right, giving a four-tick shake.
				if (wrapMod(age, len*2)<2){
					setPosX(homeX-len);
				}else{
					setPosX(homeX+len);
				}
				if (40 < age){
					PrefStore random = AppContext2.getSettings();
					for (int i=spawnXs.size()-1;0<=i;i--){
						int spawnX = (int) spawnXs.get(i);
						// Each column stacks six items 200 apart, from y -400 up to -1400. The
						// item at the random index hole is an EnergyItem and the rest are
						// DamageItems.
						int hole = random.nextInt(6);
						int h = 200;
						for (int j=0;j<6;j++){
							int y = -400 - h*j;
							ItemBase pi;
							if (j == hole){
								pi = new EnergyItem(spawnX, y);
							}else{
								pi = new DamageItem(spawnX, y);
							}
							shots.add(pi);
							stage.addObject(pi);
						}
					}
					stage.playSound("set");
					
					setPosX(homeX);
					setPhase(1);
				}
			}else if (phase == 1){
				if (retreatX < age){
					//next
					onStageEnd();
				}
			}
		}else if (state == 13){
			if (phase == 0){
				setShape(rocketPose);
				if (shootX < age){
					//next
					setPhase(1);
				}
			}else if (phase == 1){
				if (retreatX < age){
					//next
					onStageEnd();
				}
			}
		}else if (state == 12){
			if (phase == 0){
				setShape(kuchibuePose);
				if (shootX < age){
					//bash!
					if (difficulty != 0 && (difficulty != 1 || emergencyStarted)){
						spawnBash(true);
						spawnBash(false);
					}else{
						spawnBash(AppContext2.getSettings().nextInt(2) == 0);
					}
					setPhase(1);
				}
			}else if (phase == 1){
				if (retreatX < age){
					//next
					onStageEnd();
				}
			}
		}
	}

	@Override
	protected void onPhaseSwitch(int a_Phase) {
		// Every switch restores shootX from baseX; only state 2 entering 10 sets it to zero.
		shootX = baseX;

		if (state == 2){
			if (a_Phase == 10){
				shootX = 0;
			}
		}
		if (!emergencyStarted){
			// Before the emergency, any switch kills a live rocket.
			if (rocket != null){
				rocket.kill();
				rocket = null;
			}
		}
		if (a_Phase == 11){
			gravity = 0;
			homeX = posX;
			setSpeed(0,0);
			setShape(pikinPose);
			
			spawnXs.clear();
			// Items from the previous drop attack are vanished first.
			for (int i=shots.size()-1;0<=i;i--){
				ItemBase mi=(ItemBase)shots.get(i);
				mi.setBlinkCount(20);
				mi.setHitCheck(6);
				mi.vanish();
			}
			shots.clear();
			PrefStore random = AppContext2.getSettings();
			int[] mapMinMaxXs = stage.getMapMinMaxXs();
			// Picks two drop points, for i = 1 and then i = 0.
			for (int i=1;0<=i;i--){
				int x = 0;
				// pick a drop point clear of the map edges
				do{
					// Within 400 of the left edge, any point within 1000 of drawX that lies past
					// minX+100 is accepted, and the right edge mirrors this. Otherwise i=1 samples
					// the left side and i=0 the right side; a point must be 100 inside both edges
					// and more than 100 from posX. Drawing repeats until a point passes.
					if (posX < mapMinMaxXs[0]+400){
						x = random.nextRange(drawX -1000, drawX+1000);
						if (mapMinMaxXs[0] + 100 < x){
							break;
						}
					}else if (mapMinMaxXs[1]-400<posX){
						x = random.nextRange(drawX -1000, drawX+1000);
						if (x < mapMinMaxXs[1] -100){
							break;
						}
					}else{
						if (i%2 == 0){
							x = random.nextRange(drawX +100, drawX+1000);
						}else{
							x = random.nextRange(drawX -1000, drawX-100);
						}
						if (mapMinMaxXs[0] + 100 < x && x < mapMinMaxXs[1] -100){
							if (100 < MathUtil.abs(posX - x)){
								break;
							}
						}
					}
				}while (true);
				spawnXs.add(x);
				// A downward-moving Explosion at y -800 marks each column before the items fall.
				Explosion bs = new Explosion(x,-800);
				bs.setAngle(Math.PI / 2);//down
				bs.setSpeed(2);
				bs.setLife(80);
				stage.addEffect(bs);
			}
			stage.playSound("pikin");
		}else if (a_Phase == 13){
			gravity = 0;
			setSpeed(0,0);
			aimAtTarget();
			setShape(rocketPose);
			rocket = new NeedleRing(getCenterX(), getCenterY(), aimAngle, shotSpeed, team, this);
			// The rocket's launch count is the current wind-up, shootX.
			rocket.setLaunchCount(shootX);
			addShot(rocket);
			stage.playSound("rocket");
		}else if (a_Phase == 12){
			gravity = 0;
			setSpeed(0,0);
			setShape(kuchibuePose);
			stage.playSound("kuchibue");
		}
	}

	@Override
	public void takeDamage(int a_Power, GameSprite a_By) {
		super.takeDamage(a_Power, a_By);
		// Taking damage destroys any knife still in hand.
		if (knife != null){
			knife.kill();
		}
	}
	@Override
	protected void fireBullet(double a_X, double a_Y) {
		// Unlike throwKnife, these knives leave at once at aimAngle and shotSpeed.
		addShot(new app.shot.DamageItem(a_X, a_Y, aimAngle, shotSpeed, 0, team, this));
		stage.playSound("knife_swing");
	}
}
