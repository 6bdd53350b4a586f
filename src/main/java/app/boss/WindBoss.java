/*
 * Runs a boss whose attacks fire letters that form words, with a separate spit move. onStageEnd
 * picks the next state, and onUpdateHook waits castStartX ticks, casts, then ends the state after
 * castEndX ticks. States 10 to 12 fan one word at the player, with shotSpeed from calculateArc.
 * State 13 drops rows of "WALL" over the player across wallLength phases. onPhaseSwitch resets
 * shotSpeed to restHeight on number 1, sets wallLength on number 13, and does the spit with self
 * damage on number 14, while fireBullet fires one random letter.
 */
package app.boss;

import app.effect.SparkEffect;
import app.item.ThumbnailSprite;
import app.shot.TextFloater;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class WindBoss extends BossBase {
	private boolean bounceEnabled;
	/**
	 * spitStep is set to 2 by the spit in onPhaseSwitch.
	 */
	private int idleState, spitStep;

	private int [][]bombShapePoints = new int[][]
			{
			new int [] {5, -7, -16, -7, 0, -4, -6, -2, -12, -3, -6 },
			new int [] {20, 10,  4,   4, 4, -3, -4, -14, -13, 10, 20 },

			};
	private int [][]wallShapePoints = new int[][]
			{
			new int [] {2, -7, -8, 4, 0, 0, 2, 3, 3, -3, -6 },
			new int [] {20, 13,  0,   5, 4, -3, -7, -16, -26, 10, 20 },
			};
	
	/**
	 * Value shotSpeed is reset to in onPhaseSwitch(1); the emergency raises it by 3.
	 */
	private double restHeight;           
	/**
	 * Tick thresholds: a cast fires once elapsed reaches castStartX and its state ends after
	 * castEndX.
	 */
	private int castStartX;
    private int castEndX;
	private double arcCurvature;
    /**
     * Player position taken at cast time, which calculateArc uses as the destination.
     */
    private double targetX;
    private double targetY4;
    
	/**
	 * Number of WALL phases, set in onPhaseSwitch(13).
	 */
	private int wallLength;//WALL
	
	public WindBoss(double x, double y, boolean dir) {
	    super(x, y, 121, AppContext2.getMainScene().getCharacterImage("character47"), 24, 0, dir);
	    knockbackEnabled = true;
        bounceEnabled = true;
        guardsEnabled = true;
        hitEnabled = true;
	    idleState = 14;
        
	    setScale2(2.2);
	    defaultScale = 14;
	    restHeight = 25;
        shotSpeed = 25;
        period = 90;
        lerpX = 0.8;
        lerpY = 0.8;

        hpPhase1 = 200;
        hpPhase2 = 360;
        cooldownLong = 60;
        cooldownShort = 30;
        castStartX = 80;
        castEndX = 110;
        rangeNear = 90;
        rangeFar = 160;
        setScale(2.0);
        initSpeedTable();
        int d = difficulty; 
        // On difficulty 0 casts fire later (tick 100, ending after 130); on difficulty 2 they fire
        // earlier (70, ending after 90).
        if (d == 0) {
            rangeNear -= 20;
            rangeFar -= 20;
            castStartX += 20;
            castEndX += 20;
        } else if (d == 2) {
            rangeNear += 20;
            rangeFar += 20;
            castStartX -= 10;
            castEndX -= 20;
        }
        fillColor = ItemCatalog.magenta;
        currentShape = bombShapePoints;
        motionTableG = motionTableF = wallShapePoints;
        setShape(currentShape);
        subSprite = new ThumbnailSprite(0, 0, ImageManager.getInstance().slice("gem2.png", 0, 0, 200, 324)[0][2].scale(2.0));
	}

    /**
     * Solves d = v*t + 0.5*a*t*t for v, with t = step and a = arcCurvature; for a distance of 800,
     * state 11 gives (800 - 640)/80 = 2, state 12 gives (800 + 2560)/160 = 21 and state 10 gives
     * (800 + 3200)/80 = 50.
     */
    private void calculateArc() {
        double distance = MathUtil.distance(drawX, drawY, targetX, targetY4);
        arcCurvature = -1;
        double step = 80;
        if (state == 11) {
            arcCurvature = 0.2; //弾の増速の割合
        } else if (state == 12) {
            step *= 2;
            arcCurvature = -0.2;
        }
        shotSpeed = (distance - step * step * 0.5 * arcCurvature) / step;
    }
    
	@Override
	protected void showEmergency() {
	    super.showEmergency();
        hpPhase1 = 190;
        hpPhase2 = 310;
        // Absolute emergency values; the difficulty branch below replaces castStartX and castEndX
        // outright.
        castStartX = 30;
        castEndX = 90;
        rangeNear = 120;
        rangeFar = 190;
        restHeight += 3.0;
        int d = difficulty;
        if (d == 0) {
            castStartX = 50;
            castEndX = 110;
            rangeNear -= 20;
            rangeFar -= 20;
        } else if (d == 2) {
            castStartX = 20;
            castEndX = 70;
            rangeNear += 20;
            rangeFar += 20;
        }
		
	}

	// states: 10 BOMB, 11 FORWARD, 12 RETURN, 13 WALL, 14 spit
	@Override
	public void onStageEnd() {
	    PrefStore rnd = AppContext2.getSettings();
	    int oldType = state;
	    int newType;
	    // From states 0 and 1 an attack always follows; otherwise an attack follows with chance 1
	    // in 3.
	    if (oldType == 0 || oldType == 1 || rnd.nextInt(3) == 0) {
	        newType = 13;
	        // Of 13 values: 0-2 state 10, 3-5 state 12, 6-8 state 11, 9-11 state 13, and 12 state
	        // 14 unless life is 1 or less or the last state was 14.
	        int rand = rnd.nextInt(13);
	        if (rand < 3 ) {
	            newType = 10;
	        } else if (rand < 6 ) {
	            newType = 12;
	        } else if (rand < 9 ) {
	            newType = 11;
	        } else if (rand >= 12 && 1 < life && oldType != 14) {
	            newType = 14;
	        }
	    } else {
	        newType = 0;
	    }
	    // An idle result becomes state 1 with chance 1 in 4 (1 in 2 after the emergency), and
	    // state 0 otherwise.
	    setState((newType != 0 || rnd.nextInt(emergencyStarted ? 2 : 4) != 0) ? newType : 1);
	}
	
	@Override
	protected void onUpdateHook() {
	    int oldType = state;
	    if (10 <= oldType && oldType < 13) {
	        setShape(motionTableF);
	        if (phase == 0) {
	            if (castStartX <= elapsed) {
                    GameSprite player = game.getPlayer();
                    targetX = player.getDrawX();
                    targetY4 = player.getDrawY();
                    aimAngle = angleToSprite(player);
                    calculateArc();
                    String name = null;
                    double step = 0;
                    double angle = 0;
                    boolean forReturn = false;
                    if (state == 10) {
                        name = "BOMB";
                        step = Math.PI / 6;
                        forReturn = true;
                    } else if (state == 12) {
                        name = "RETURN";
                        step = Math.PI / 9;
                    } else {
                        name = "FORWARD";
                        step = Math.PI / 9;
                    }
                    // Centers the fan on aimAngle: for "BOMB" with step pi/6 the first letter is
                    // at aimAngle - pi/4.
                    angle = aimAngle - (name.length() - 1) * step / 2.0;
                    for (int i = name.length() - 1; i >= 0; i--) {
                    	TextFloater float2 = new TextFloater(drawX, drawY, angle + step * i, shotSpeed, layer, this, name.substring(i, i + 1));
                        // Only BOMB letters are set to burst on ending.
                        float2.setBurstOnEnd(forReturn);
                        float2.setGrowth(arcCurvature);
                        addSprite(float2);
                    }
                    stage.queueSoundRemoval("wind");
                    setPhase(1);
	            } else {
	                return;
	            }
	        } else if (phase == 1) {
	            if (castEndX < elapsed) {
	                onStageEnd();
	            }
	        }
	    } else if (oldType == 13) {
	        setShape(motionTableF);
	        if (phase == 0) {
                if (castStartX <= elapsed) {
                    setPhase(1);
                } else {
                    return;
                }
	        } else if (phase < wallLength + 1) {
                // Each WALL phase lasts 50 ticks and spawns its row on tick 1.
                if (50 < elapsed) {
                    setPhase(phase + 1);
                    return;
                }
	            if (MathUtil.isEqual(elapsed, 1.0)) {
                    double baseX = game.getPlayer().getDrawX() - 180;
	                for (int i = 3; i >= 0; i--) {
	                    // Letters sit 120 apart at x offsets -180, -60, 60 and 180 from the
	                    // player, at y 0, fired at angle -pi/2.
	                    TextFloater float2 = new TextFloater(baseX + i * 40 * 3, 0, -Math.PI / 2, 26, layer, this, "WALL".substring(i, i + 1));
	                    float2.setGrowth(-0.2);
	                    addSprite(float2);
	                }
                    stage.queueSoundRemoval("wind");
	            } 
	        } else {
	            if (castEndX < elapsed) {
	                onStageEnd();
	            }
	        }
	    } else if (oldType == 14) {
	        if (50 < elapsed) {
	            onStageEnd();
	        }
	    }
	}
	
	@Override
	protected void onPhaseSwitch(int number) {
	    if (number == 1) {
	        // Restores the normal shot speed after calculateArc changed it for a cast.
	        shotSpeed = restHeight;
	    } else if (10 <= number && number <= 13) {
            stage.queueSoundRemoval("yay");
	        if (number == 13) {
	        	wallLength = 4;
	            if (difficulty == 2) {
	            	// On difficulty 2 the wall gets 4 to 7 rows.
	            	wallLength += AppContext2.getSettings().nextInt(4);
	            }
	        }
	    } else if (number == 14) {
	        // A tiny velocity sets the sign of speedX, and flipped is then recomputed from that
	        // sign.
	        setSpeedXY((flipped ? -1 : 1) * 0.001, 0.001); 
	        flipped = (0 < speedX);
	        spitStep = 2;
	        if (spitStep == 2) {
                // Spit costs the boss 1 life, which is why onStageEnd allows state 14 only while
                // life is above 1.
                takeDamage(1, this);
                setShape(motionTableB);
                SparkEffect spark = new SparkEffect(getPoint6X(), getPoint6Y());
                boolean flipped2 = !flipped;
                double angle = MathUtil.angleBetween(getPointX(5), getPointY(5), getPoint6X(), getPoint6Y());
                spark.setSpread(true);
                // The spark spreads at right angles to the line from point 5 to point 6, at -pi/2
                // when flipped and +pi/2 otherwise.
                spark.setStrength(angle + (!flipped2 ? -1 : 1) * Math.PI / 2);
                spark.setPosition(getPoint6X(), getPoint6Y());
                spark.setSource(this);
                spark.setColor(new Color2(255, 255, 230));
                stage.addEffect(spark);
                stage.queueSoundRemoval("spit_out");
	        }
	    }
	}
	
	@Override
	protected void fireBullet(double fireX, double fireY) {
	    // Picks one uppercase letter A to Z and fires it from point 6 rather than from
	    // fireX/fireY.
	    String letter = "" + (char) (AppContext2.getSettings().nextInt(26) + 'A');
		addSprite(new TextFloater(getPoint6X(), getPoint6Y(), aimAngle, shotSpeed, layer, this, letter));
        stage.queueSoundRemoval("wind");
	}


}
