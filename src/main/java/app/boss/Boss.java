/*
 * Runs a coin-themed boss through attack states 10 to 13, which onStageEnd picks at random and
 * which can also fall back to states 0 or 1. onUpdateHook advances the current state's timed
 * phases each frame, while onPhaseSwitch and onStart remove the gauge and kill tracked coins
 * between attacks. The constructor sets ranges, speeds and phase lengths by difficulty, and
 * showEmergency later replaces them with tighter values. The poisons list caps the GoldenHandEnemy
 * shots from fireBullet and is pruned as they expire. The bullets list keeps the ring coins of
 * state 13 so they can be killed together.
 */
package app.boss;

import app.enemy.Game;
import app.enemy.Sound;
import app.effect.Explosion;
import app.effect.TimerGauge;
import app.item.ThumbnailSprite;
import app.shot.CoinItem;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class Boss extends BossBase {
	private boolean chargeAttackMode, facingLeft;
	/**
	 * Set in pairs, with the second value a fixed margin above the first: D is C+30 and F is E+50,
	 * so F is 200 on normal difficulty and 180 when difficulty is 0.
	 */
	private int rangeC, rangeD, rangeE, rangeF;
	
	/**
	 * Multiplies degrees into radians; for example, 24 degrees becomes about 0.419.
	 */
	private static final double TO_RADIAN = Math.PI / 180;

	/**
	 * Exists only from the end of state 13's ring phase until the next phase switch or onStart.
	 * While it is non-null, onDrawDefault draws it.
	 */
	private TimerGauge beam;

	//粒の位置データ
	//配列1次元目はx,y座標
	//2次元目は粒のインデックス
	private int[][] frameOffsetsA = new int[][]{
		{1, 0, -8, -8, 0, 0, 1, 8, 1, -4, 5},
		{20, 11, -10, -3, 4, -8, -12, 1, 5, 10,20},
	};
	/**
	 * Has the same 11 columns as frameOffsetsA, so setShape can swap between these tables without
	 * changing point indices.
	 */
	private int[][] frameOffsetsB = new int[][]{
		{0, -5,10,7,5,-2,-3,6,10,0,6},
		{15,8,-7,-9,1,-7,-11,-5,-7,9,17},
	};
	private int[][] frameOffsetsC = new int[][]{
		{-5,0,12,7,5,2,0,7,12,2,8},
		{20, 11, -3, -5, 4, -2, -6, -1, -3, 12,20},
	};

	/**
	 * Ticks of elapsed before an attack starts; state 13 waits twice this long. The constructor
	 * and showEmergency overwrite both values by difficulty.
	 */
	private int firstPhaseTime = 40;
	private int secondPhaseTime = 140;
		
	public Boss(double x, double y,
			boolean flipped) {
		super(x, y, 114, AppContext2.getMainScene().loadImage("character24"),
				27,0, flipped);
		
		knockbackEnabled = true;
		useFarPoint = true;
		guardsEnabled = false;
		facingLeft = false;
		chargeAttackMode = true;//差し込みパターンを有効に

		setScale2(1.9);
		defaultScale = 18;
		setScale(1.0);
		
		bulletSpeed = 24;
		
		returnPattern = -11;
		
		// Each range is derived from its partner by a fixed gap, so only the base values change
		// per difficulty. For example, rangeB is 200+120=320.
		rangeA = 200;
		rangeB = rangeA + 120;
		rangeC = 60;
		rangeD = rangeC + 30;
		rangeE = 150;
		rangeF = rangeE + 50;
		
		// Difficulty 0 is slower with longer waits, and 2 is faster with shorter waits. Any other
		// value keeps the defaults above.
		if (difficulty == 0) {
			bulletSpeed = 20;
			rangeE -= 20;
			rangeF -= 20;
			firstPhaseTime = 80;
			secondPhaseTime = 160;
		} else if (difficulty == 2) {
			bulletSpeed = 26;
			rangeE += 20;
			rangeF += 20;
			firstPhaseTime = 30;
			secondPhaseTime = 120;
		}
		
		poisons = new SyncList();
		bullets = new SyncList();
		fillColor = ItemCatalog.gold;

		int[][] shape = motionTableE = frameOffsetsA;
		setShape(shape);//初期状態、少ない
		motionTableF = frameOffsetsB;//2個バージョン
		motionTableG = frameOffsetsC;//1個バージョン
		Bitmap2 subImage = ImageManager.getInstance().cut("gem.png", 0, 0, 200, 324)[0][8];
		subSprite = new ThumbnailSprite(0,0, subImage);
		
		Bitmap2 body = new Bitmap2("hat_marchant.png");
		bodySprite = body;
		// Scales the hat by 1.2 in both directions; for example, a 100-pixel width becomes 120.
		body.setSize(NumberUtil.toInt(body.getWidth()*1.2), NumberUtil.toInt(bodySprite.getHeight()*1.2));
		drawables.add(bodySprite);
		
		sprite = new Bitmap2("gun.png");
		Color2 borderColor = new Color2(252, 238, 109);
		// Darkens every channel of the border gold by 20, giving (232,218,89); the shaft colour at
		// -30 gives (222,208,79).
		Color2 mainColor = Color2.shift(borderColor, -20, -20, -20);
		Color2 shaftColor = Color2.shift(borderColor,-30, -30, -30);
		//銃の色
		Bitmap2 bImage = sprite;
		// Each grey here is replaced by the colour at the same index in afterColors, so both
		// arrays must stay the same length and order.
		int[] beforeColors = new int[] {
				new Color2(120,120,120).toInt(),
				new Color2(100,100,100).toInt(),
				new Color2(90,90,90).toInt(),
		};
		int[] afterColors = new int[] {
				borderColor.toInt(),
				mainColor.toInt(),
				shaftColor.toInt()
		};
		sprite = SpriteUtil.applyFilter(bImage, new ColorMapFilter(beforeColors,afterColors));
		// Halves only the width. gunWidth below is read after this, so it holds the narrowed
		// value.
		sprite.setSize(sprite.getWidth()/2, sprite.getHeight());
		drawables.add(sprite);
		gunWidth = sprite.getWidth();
	}
	@Override
	protected void showEmergency() {
		super.showEmergency();
		// Replaces every tuning value set in the constructor, so difficulty is applied again below
		// against the emergency base values.
		rangeA = 160;
		rangeB = rangeA + 120;
		rangeC = 50;
		rangeD = rangeC + 20;
		rangeE = 170;
		rangeF = rangeE + 50;
		bulletSpeed = 27;
		firstPhaseTime = 30;
		secondPhaseTime = 130;
		setScale(1.6);
		if (difficulty == 0) {
			bulletSpeed = 24;
			rangeE -= 20;
			rangeF -= 20;
			firstPhaseTime = 60;
			secondPhaseTime = 140;
		} else if (difficulty == 2) {
			bulletSpeed = 30;
			rangeE += 20;
			rangeF += 20;
			firstPhaseTime = 20;
			secondPhaseTime = 100;
		}
	}

	private SyncList poisons;
	private SyncList bullets;
	@Override
	public void onStageEnd() {
		PrefStore random = AppContext2.getSettings();
		int nextState = 10;
		// From states 0 and 1, rolls 0 to 2 pick attacks 12, 13 and 11, and a roll of 3 keeps 10.
		// From any other state, the wider roll lets values above 3 send the boss to state 0.
		if (state == 0 || state == 1) {
			switch (random.nextInt(4)) {
			case 0:
				nextState = 12;
				break;
			case 1:
				nextState = 13;
				break;
			case 2:
				nextState = 11;
				break;
			case 3:
				break;
			default:
				nextState = 0;
				break;
			}
		} else {
			switch (random.nextInt(6)) {
			case 0:
				nextState = 12;
				break;
			case 1:
				nextState = 13;
				break;
			case 2:
				nextState = 11;
				break;
			case 3:
				break;
			default:
				nextState = 0;
				break;
			}
		}
        // A roll of 0 turns a state-0 result into state 1. This happens more often in emergency (1
        // in 4 instead of 1 in 6).
        if (nextState == 0 && random.nextInt(emergencyStarted ?4:6) == 0) {
        	nextState = 1;
        }
        setState(nextState);
	}
	@Override
	protected void updateLegs(double angle) {
		// Mirrors the angle across the vertical axis. For example, -π/2 becomes 3π/2, which points
		// the same way, while 0 becomes π.
		if (flipped) {
			angle = Math.PI - angle;
		}
		rotateVertex(7, 5, angle);
		rotateVertex(8, 5, angle);		
	}

	/** Turns point i about point c to the angle, keeping its distance from c. */
	private void rotateVertex(int i, int c, double angle) {
		// The radius is measured from the current points each call, so the leg keeps whatever
		// length the active shape gives it.
		double r = MathUtil.distance(shapePoints[0][c], shapePoints[1][c], shapePoints[0][i], shapePoints[1][i]);
		shapePoints[0][i] = shapePoints[0][c] + NumberUtil.toInt(MathUtil.cos(angle) * r);
		shapePoints[1][i] = shapePoints[1][c] + NumberUtil.toInt(MathUtil.sin(angle) * r);
	}
	@Override
	protected void onUpdateHook() {
		
		//寿命が尽きた毒を削除
		for (int i = poisons.size() - 1; 0 <= i; i--) {
			if (((GoldenHandEnemy) poisons.get(i)).getLife() == 0) {
				poisons.removeAt(i);
			}
		}
		
		switch (state) {
		case 10:
			//画面上部からコインを降らせる
			setShowSprite(false);
			setShape(isTargetAligned() ? motionTableG : motionTableF);
			aimAngle = -Math.PI/2;
			updateLegs(aimAngle);
			int intervalX;
			// Drops one coin from y -1500 at a random x between the screen edges. On other ticks
			// the attack ends once elapsed passes 500.
			if (MathUtil.intervalTick(elapsed, 10) == 0) {
				double shootX = AppContext2.getSettings().nextRange(NumberUtil.toInt(Sound.getScreenLeftX()), NumberUtil.toInt(Sound.getScreenRightX()));
				//タマを打つ
				GameSprite bullet1 = new CoinItem(shootX,-1500,0,0,0, rank, this); 
				bullet1.setLife(1);//落下死させる
				Sound.add(bullet1);
				Sound.play("coin");
			} else if (500 < elapsed) {
				onStageEnd();
			}
			break;
		case 11:
			if (phase == 0) {
				setShowSprite(false);
				setShape(isTargetAligned() ? motionTableG : motionTableF);
				updateAimAngle();
				updateLegs(aimAngle);
				if (!(firstPhaseTime < elapsed)) {
					break;
				}
				setPhase(1);
			} else if (phase == 1) {
				setShowSprite(false);
				setShape(isTargetAligned() ? motionTableG : motionTableF);
				updateAimAngle();
				updateLegs(aimAngle);
				intervalX = 50;
				// Fires only on ticks where intervalTick returns 1. The boss pose and aim are
				// refreshed again just before the shot.
				if (MathUtil.intervalTick(elapsed, intervalX) != 1) {
					break;
				}
				setShowSprite(true);
				setShape(isTargetAligned() ? motionTableG : motionTableF);
            	updateAimAngle();
    			updateLegs(aimAngle);
    			fireBullet(calcLeftTipX(), calcRightTipX());
    			// Counts shots from elapsed; elapsed 100 gives 100/50+1 = 3, which already ends
    			// the volley outside emergency. Emergency needs 5.
    			int i = NumberUtil.toInt(elapsed / intervalX) + 1;
    			if ((emergencyStarted && 5 <= i) || (!emergencyStarted && 3 <= i)) {
    				setPhase(phase+1);    				
    			}
			} else if (phase == 2) {
				if (!(secondPhaseTime < elapsed)) {
					break;
				}			
				onStageEnd();
			}
			break;
		case 12:
			if (phase == 0) {
				if (!(firstPhaseTime < elapsed)) {
					break;
				}
				setPhase(1);
			} else if (phase == 1) {
				intervalX = 7;
				if (MathUtil.intervalTick(elapsed, intervalX) != 1) {
					break;
				}
				// Each step widens the fan by 8 degrees from straight up (-90°). At i = 7 the
				// coins sit at -34° and its mirror -146°, which is the last step before phase 2.
				int i = NumberUtil.toInt(elapsed / intervalX);
				double degree = i * 8;
				double angle1 = degree * TO_RADIAN;
				double angle = angle1 - Math.PI/2;
				double BULLET_RANGE = 1700;
				double sx = drawX + MathUtil.cos(angle)*BULLET_RANGE;
				// The centre is fixed at y 300 rather than drawY, so the fan is anchored at a set
				// height under the boss's x.
				double sy = 300 + MathUtil.sin(angle)*BULLET_RANGE;
				CoinItem xItem = new CoinItem(sx, sy, 0, 0, 1, rank, this);

				//コインなので歪ませない
				Sound.add(xItem);
				// At 0 degrees the mirrored position equals the first one, so only one coin is
				// added.
				if (degree != 0) {
					angle = -Math.PI/2 - angle1;//左右対称
					sx = drawX + MathUtil.cos(angle)*BULLET_RANGE;
					sy = 300 + MathUtil.sin(angle)*BULLET_RANGE;
					xItem = new CoinItem(sx, sy, 0, 0, 1, rank, this);
					Sound.add(xItem);
				}
				
				Sound.play("coin");
				if (i != 7) {
					break;
				}
				setPhase(phase+1);
			} else if (phase == 2 && secondPhaseTime < elapsed) {
				onStageEnd();
			}
			break;
		case 13:
			if (phase == 0) {
				intervalX = 6;
				if (MathUtil.intervalTick(elapsed, intervalX) == 0) {
			        double radian = AppContext2.getSettings().nextInt(360) * TO_RADIAN;
					double bulletR = 400;
					double sx = drawX + MathUtil.cos(radian) * bulletR;
					double sy = drawY + MathUtil.sin(radian) * bulletR;
					Explosion noiseEffect = new Explosion(sx, sy, Color2.white);
					double noiseSpeed = 2;
					noiseEffect.setSpeed(noiseSpeed);
					Sound.addEffect(noiseEffect);
				}
				if (!(firstPhaseTime*2 < elapsed)) {
					break;
				}
				Sound.play("money");
				setPhase(phase+1);
			} else if (phase == 1) {
				//24度ずつ円周上に配置
				intervalX = 3;
				if (MathUtil.intervalTick(elapsed, intervalX) != 1) {
					break;
				}
				int i = NumberUtil.toInt(elapsed / intervalX);
				// Steps 24 degrees per placement, starting from straight up. At i = 15 the angle
				// reaches 360 degrees, so the last coin lands on the first coin's spot and phase 2
				// starts.
				double degree = TO_RADIAN * (24 * i);
				double angle = degree - Math.PI/2;
				double BULLET_RADIAN = 400;
				double sx = drawX + MathUtil.cos(angle) * BULLET_RADIAN;
				double sy = drawY + MathUtil.sin(angle) * BULLET_RADIAN;
				CoinItem xItem = new CoinItem(sx, sy, 0, 0, 2, rank, this);
				// Kept in bullets as well as added to the scene, so onPhaseSwitch and onStart can
				// kill the whole ring.
				bullets.add(xItem);
				Sound.add(xItem);
				if (i != 15) {
					break;
				}

				beam = new TimerGauge(drawX, drawY, -1);
				beam.setColor(Color2.white);
				setPhase(phase+1);
			} else if (phase == 2) {
				// Called on every phase-2 frame, before the interval check.
				beam.reset();
				intervalX = emergencyStarted ? 50 : 120;
		        if (MathUtil.intervalTick(elapsed, intervalX) != 0) {
		            break;
		        }
		        GameSprite player = Game.getPlayer();
		        //プレイヤーへの角度
		        double shootX = getPointX(5);
		        double shootY = getPointY(5);
		        aimAngle = MathUtil.angle(shootX, shootY, player.getDrawX(), player.getDrawY());
		        //方向をランダム調整
		        int angleI = AppContext2.getSettings().nextIndex(10);
		        aimAngle += angleI * TO_RADIAN;
		        addShot(new CoinItem(drawX, drawY, aimAngle, bulletSpeed, 2, rank, this));
		        addShot(new CoinItem(drawX, drawY, aimAngle + TO_RADIAN*20, bulletSpeed, 2, rank, this));
		        addShot(new CoinItem(drawX, drawY, aimAngle - TO_RADIAN*20, bulletSpeed, 2, rank, this));
		        Sound.play("coin");
			}
			
			break;
		}
		
	}
	@Override
	protected void onPhaseSwitch(int phase) {
		// Runs before the new phase starts, so the gauge and ring coins from state 13 do not
		// outlive it.
		if (beam != null) {
			beam.remove();
			beam = null;
		}
		if (bullets != null) {
			for (int i = bullets.size()-1; 0 <= i; i--) {
				((CoinItem) bullets.get(i)).die();
			}			
		}
		// Compares the argument with attack state numbers: 10 only stops movement, while 12 and 13
		// also face the gun straight up.
		if (phase == 10) {
        	recoil = 0.0;
			setSpeedXY(0.0, 0.0);
			Sound.play("money");
		} else if (phase == 12 || phase == 13) {
			recoil = 0.0;
			setSpeedXY(0.0, 0.0);			
			if (phase == 12) {
				Sound.play("money");
			}
			setShowSprite(true);
			setShape(isTargetAligned() ? motionTableG : motionTableF);
			aimAngle = -Math.PI/2;
			updateLegs(-Math.PI/2);
		}		
	}

	@Override
	protected double calcLeftTipX() {
		return super.calcLeftTipX();
	}
	@Override
	protected double calcRightTipX() {
		return super.calcRightTipX();		
	}
	@Override
	protected void onStart() {
		super.onStart();
		// After the base start logic, removes the gauge and kills ring coins and poisons left from
		// a previous run.
		if (beam != null) {
			beam.remove();
			beam = null;
		}
		for (int i = bullets.size()-1; 0 <= i; i--) {
			((CoinItem) bullets.get(i)).die();
		}			
		for (int i = poisons.size()-1; 0 <= i; i--) {
			((GoldenHandEnemy) poisons.get(i)).die();
		}			
	}
	@Override
	protected void onDrawDefault(DrawCanvas g) {
	    // The gauge is drawn before the base drawing, so the boss appears on top of it.
	    if (beam != null) {
		    beam.renderFrame(g);
	    }
	    super.onDrawDefault(g);
	}

	//同時に出せる毒の数には上限がある
	@Override
	protected void fireBullet(double lX, double rX) {
		// New poisons are refused while the list is full: 9 on difficulty 2, otherwise 6. Slots
		// reopen only when onUpdateHook prunes an expired poison.
		int limit = (difficulty == 2 ? 9 : 6);
		if (limit <= poisons.size()) {
			return;
		}
		GoldenHandEnemy poison = new GoldenHandEnemy(lX, rX, rank);
		poisons.add(poison);
		Sound.add(poison);
		Sound.play("poison");
	}
}
