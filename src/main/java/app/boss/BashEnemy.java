/*
 * A walking minion that moves sideways at the speed passed in as its angle, hops once every 100
 * ticks, and fires once its age passes a random attackRange. In state 1 it stops, loses gravity
 * and fires a NeedleRing at angle -π/2. onStateChangeHook sets up that shot, and onUpdateStart
 * runs both states. onUpdate drops any rocket reference still held after the base update.
 */
package app.boss;

import app.enemy.MineEnemy;
import app.shot.NeedleRing;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.PrefStore;

class BashEnemy extends MineEnemy{
	private int animCount, score;
	private double defaultGravity;
	private boolean spawning;
	protected int[][][] bashPoses =
		{{{-11,-8,-23,-17,0,-8,-11,2,10,2,10},{20,12,9,4,9,4,4,3,6,16,12}},
			{{1,-1,-23,-17,0,-7,-9,2,10,-2,1},{20,14,8,3,7,2,3,2,5,15,20}},
			{{10,2,-23,-17,0,-8,-11,2,10,-8,-11},{12,16,9,4,9,4,4,3,6,12,20}},
			{{1,-2,-23,-17,0,-7,-9,2,10,-1,1},{20,15,8,3,7,2,3,2,5,14,20}},
			{{-11,-8,-23,-17,0,-8,-11,2,10,2,10},{20,12,9,4,9,4,4,3,6,16,12}}};
	private int[][] idlePose = {{1,-9,10,4,1,-3,-6,-12,-17,5,13},{6,-1,-25,-18,-1,-10,-12,-19,-26,7,18}};
	private double initialAngle;
	private double attackRange;
	private NeedleRing rocket;

	public BashEnemy(double a_Left, double a_Bottom, double a_Angle){
		super(a_Left, a_Bottom, 124 , 1);
		initialAngle = a_Angle;
		moveSpeed = a_Angle;
		shotSpeed = 12;

		score = 0;
		defaultGravity = 0.4;
		gravity = 0.4;
		PrefStore random = AppContext2.getSettings();
		// Adds nextInt(20) hundredths to the base 1.9, so a roll of 7 gives scale 1.97.
		setScale2(1.9 + random.nextInt(20)/100.0);
		// A random starting age staggers the hop timing and the attack countdown between minions.
		age = random.nextInt(100);
		int diff = difficulty;
		// Difficulty 0 draws the largest threshold (300–500), so the minion walks longest before
		// firing. Difficulty 2 draws 70–200, so it fires soonest.
		if (diff == 0){
			attackRange = random.nextRange(300, 500);
		}else if (diff == 2){
			attackRange = random.nextRange(70, 200);
		}else{
			attackRange = random.nextRange(120, 300);
		}
		fillColor = ItemCatalog.moss;
		normalColor = ItemCatalog.moss;
	}

	@Override
	protected void onUpdate() {
		super.onUpdate();
		if (rocket != null){
			rocket.kill();
			rocket = null;
		}
	}
	@Override
	protected void onUpdateStart() {
		super.onUpdateStart();
		if (state == 0){
			setSpeedX(initialAngle);
			// This is true once per 100-tick cycle, e.g. at ages 99 and 199. The one-pixel lift
			// comes before the upward speed of -12.
			if (wrapMod(age, 100) == 99){
				setPosY(posY-1);
				setSpeedY(-12);
				stage.playSound("bash");
			}
			if (isTargetAligned()){
				moveAlongPathWrap(bashPoses, age, 11, true);
			}else{
				setShape(idlePose);
			}
			if (200 < age){
				spawning = false;
			}
			if (attackRange < age){
				setState(1);
			}
		}else if (state == 1){
			if (80 < age){
				rocket = null;
				setState(0);
			}
		}
		
	}

	@Override
	protected void onStateChangeHook(int a_State) {
		// Gravity is restored on every state change, so leaving state 1 re-enables the gravity
		// that state 1 set to zero.
		gravity = defaultGravity;

		if (a_State == 1){
			gravity = 0;
			setSpeed(0,0);
			rocket = new NeedleRing(getCenterX(), getCenterY(), -Math.PI / 2, shotSpeed, team, this);
			addShot(rocket);
			stage.playSound("rocket");
		}
	}

}
