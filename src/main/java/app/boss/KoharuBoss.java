/*
 * Drives a boss that circles a rectangular track and draws a new timed attack state from a
 * weighted roll. updateAttack2 moves phase5 through four legs, snapping to each corner and
 * turning, while setPhase2 turns each leg into a velocity. onStageEnd chooses the next state,
 * which is either direct or state 2 (travel to a target from pickTargetPosition) followed by
 * attackType. onUpdateHook runs the state's volleys and usually ends the state once phase5 reaches
 * a given leg. onPhaseSwitch puts the track on the leg an attack expects, and shotList holds
 * lasers that are charged in state 13 and fired together later.
 */
package app.boss;

import app.base.StageScene;
import app.item.ThumbnailSprite;
import app.shot.BurstShooter;
import app.shot.MovingShot;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.PrefStore;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.Point2;

public class KoharuBoss extends BossBase {

	/**
	 * Current track leg: 0 moves along -X, 1 along +Y, 2 along +X, 3 along -Y, and 4 is stopped.
	 */
	private int phase5;
	/**
	 * Attack state to start on arriving at the target in state 2; -1 while the roll picked a
	 * direct state.
	 */
	private int attackType;
	/**
	 * Picked when state 1 is chosen: 0 makes state 1 fire lasers, any other value fires single
	 * shots.
	 */
	private int useLaser;
	
	private int [][]shapePoints2 = new int[][]
			{
			new int [] {0, -4, -2, -7, 0, 0, 2, 3, 0, 0, 1 },
			new int [] {20, 11, -9, -6, 4, -8, -11, 3, 3, 11, 20 },
			};
	/**
	 * Width and height saved after setScale2 so setShooting(false) can restore them after the
	 * fixed 160 size.
	 */
	private int baseWidth;
	private int baseHeight;

	/**
	 * Lasers created during state 13 that wait here unfired until the track leaves leg 0.
	 */
	private SyncList shotList;
	
	/**
	 * Anchor inside bossSprite that transformShape places at lastDrawX/lastDrawY.
	 */
	private int hatOffsetX;
	private int hatOffsetY;
	private Bitmap2 bossSprite;
	//-200から-1550 まで下がっている
	private int maxY;
	private int minY;
	private int maxX;
	private int minX;
	
	public KoharuBoss(double x, double y, boolean dir) {
	    super(x, y, 116, AppContext2.getMainScene().getCharacterImage("character26"), 40, 0, 1, dir);
	    knockbackEnabled = false;
	    hitEnabled = true;
	    invulnerable = false;
	    ignoreView = true;
	    wobbling = true;
	    faceLeft = false;
	    this.setScale2(1.7);
	    baseWidth = width;
	    baseHeight = height;
	    defaultScale = 14;
	    // Difficulty 0 and 2 shift these bases down or up; on difficulty 0 defaultScale becomes
	    // 10, shotSpeed 11, rangeNear 200 and rangeFar 260.
	    setScale(2.5);
	    shotSpeed = 14;
	    period = 50;
	    returnPattern = -12;
	    altX = startX;
	    
	    hpPhase1 = 100;
	    hpPhase2 = 180;
	    cooldownLong = 60;
	    cooldownShort = 30;
	    rangeNear = 220;
	    rangeFar = 280;
	    int d = difficulty;
	    if (d == 0) {
	        defaultScale -= 4.0;
	        shotSpeed -= 3.0;
	        rangeNear -= 20;
	        rangeFar -= 20;
	    } else if (d == 2) {
	        defaultScale += 4.0;
	        shotSpeed += 3.0;
	        rangeNear += 20;
	        rangeFar += 20;
	    }
	    shotList = new SyncList();
	    shadowOffsetX = 1;
	    fillColor = ItemCatalog.orange;
	    currentShape = shapePoints2;
	    setShape(currentShape);

	    subSprite = new ThumbnailSprite(0, 0, ImageManager.getInstance().slice("gem.png", 0, 0, 200, 324)[0][6]);
	    bodySprite = new Bitmap2("hat_noble_woman.png");
	    drawables.add(bodySprite);
	    hatOffsetX = 199;
	    hatOffsetY = 182;
	    bossSprite = new Bitmap2("boss_koharu.png");
	    drawables.add(bossSprite);
	    // Track limits inset by half the sprite, so for a sprite 400 high maxY is -1350 and minY
	    // is -400.
	    maxY = bossSprite.getHeight() / 2 - 1550;
	    minY = -200 - bossSprite.getHeight() / 2;
	    StageScene stage = this.stage.getStageInfo();
	    maxX = stage.getBounds()[0] + 100 + bossSprite.getWidth() / 2;
	    minX = stage.getBounds()[1] - 100 - bossSprite.getWidth() / 2;
	    // altX/altY are where setShooting(true) puts the boss, so it starts at the maxY edge.
	    altY = maxY;
	}

   /**
    * Lasers travel at three times shotSpeed, pull harder after the emergency (1.7 versus 1.0) and
    * stop at 50 shots.
    */
   private BurstShooter createLaser() {
	    BurstShooter laser = new BurstShooter(drawX, drawY, shotSpeed * 3, (emergencyStarted ? 1 : 0), 0, this);
        laser.setPullForce(emergencyStarted ? 1.7 : 1.0);
        laser.setMaxShots(50);
        return laser;
    }
	
   //MOVEMENT設定
	private void updateAttack2() {
        // Each leg ends when the position crosses its limit; snapping to the limit first keeps
        // overshoot from building up lap after lap.
        if (phase5 == 0) {
        	if (drawX <= maxX) {
        		setPosX(maxX);
        		setPhase2(1);
        	}
        } else if (phase5 == 1) {
        	if (minY <= drawY) {
        		setPosY(minY);
        		setPhase2(2);
        	}
        } else if (phase5 == 2) {
        	if (minX <= drawX) {
        		setPosX(minX);
        		setPhase2(3);
        	}
        } else if (phase5 == 3) {
        	if (drawY <= maxY) {
        		setPosY(maxY);
        		setPhase2(0);
        	}        	
        }
        
        // State 1 fires once per period, on its last tick, so with period 50 that is elapsed 49,
        // 99 and so on.
        if (state == 1) {
            if (wrapMod(elapsed, period) == period - 1) {
                // degrees to radians
                double angle = angleToPlayer() + AppContext2.getSettings().randomOffset(5) * 0.017453292519943295;
                // Only the single shot uses the jittered angle; the laser aims straight at the
                // player.
                if (useLaser == 0) {
                    BurstShooter laser = createLaser();
                    laser.aimAndFire(angleToPlayer());
                    addSprite(laser);
                    stage.queueSoundRemoval("laser");
                } else {
                    addSprite(new MovingShot(drawX, drawY, angle, shotSpeed, 0, 
                    		layer, this));
                    stage.queueSoundRemoval("fire");
                }
            }
        }
	}
	
	private void setPhase2(int newPhase) {
        // Values outside 0..4 leave the velocity as it is but are still stored in phase5.
        switch(newPhase) {
        case 0:
            setSpeedXY(-defaultScale, 0);
            break;
        case 1:
            setSpeedXY(0, defaultScale);
            break;   
        case 2:
            setSpeedXY(defaultScale, 0);
            break;
        case 3:
            setSpeedXY(0, -defaultScale);
            break;
        case 4:
        	setSpeedXY(0, 0); //停止
        	break;
        }
        phase5 = newPhase;
    }
    	
	@Override
	protected void drawBody(DrawCanvas can) {
        // shake while preparing the cast
        if (state == 14 && phase == 0 && elapsed < 50) {
            PrefStore ran = new PrefStore(age);
            lastDrawX += ran.randomOffset(80);
            lastDrawY += ran.randomOffset(80);
        }
        super.drawBody(can);
    }
    
	@Override
	protected void showEmergency() {
	    super.showEmergency();
        // These are absolute emergency values rather than additions, so the difficulty offsets
        // below are applied on top again; on difficulty 2 that gives defaultScale 21 and shotSpeed
        // 19.
        hpPhase1 = 90;
        hpPhase2 = 160;
        rangeNear = 240;
        rangeFar = 300;
        defaultScale = 17.0;
        setScale(3.0);
        shotSpeed = 16.0;
        int d = difficulty;
        if (d == 0) {
            defaultScale -= 4.0;
            shotSpeed -= 3.0;
            rangeNear -= 20;
            rangeFar -= 20;            
        } else if (d == 2) {
            defaultScale += 4.0;
            shotSpeed += 3.0;
            rangeNear += 20;
            rangeFar += 20;
        }		
	}
	
	@Override
    protected void transformShape(DrawCanvas can, int[] xs, int[] ys, int vx, int vy, double sizeLerp, boolean isOpponent) {
        // While shooting, the full bossSprite replaces the shape; the mirror choice is inverted
        // once life is 0.
        if (shooting) {
            boolean usesMirror = (life > 0) ? flipped : !flipped;
            if (usesMirror) {
                // When mirrored the anchor is measured from the right edge (width minus
                // hatOffsetX), so the same point of the picture stays at the draw position.
                can.drawBitmapMirrored(bossSprite, lastDrawX - (bossSprite.getWidth() - hatOffsetX), lastDrawY - hatOffsetY, true, false);
            } else {
                can.drawBitmap(bossSprite, lastDrawX - hatOffsetX, lastDrawY - hatOffsetY);
            }
        } else {
        	super.transformShape(can, xs, ys, vx, vy, sizeLerp, isOpponent);
        }
    }
	
    @Override
    public void onStageEnd() {
        // State 2 is the trip to pickTargetPosition's point, so arriving goes straight into the
        // stored attackType with no new roll.
        int oldType = state;
        if (oldType == 2) {
            // arrived at the target position: start the chosen attack
            setState(attackType);
            return;
        }
        int result = 1;
        // State 1 counts as state 0, so the idle result cannot directly follow state 1.
        if (oldType == 1) {
            oldType = 0;
        }
        int newType;
        do {
        	attackType = -1;
            PrefStore rnd = AppContext2.getSettings();
            // Of 12 values: 0-1 travel then 12, 2-3 travel then 13, 4-5 state 11, 6-7 state 10,
            // 8-9 travel then 14, 10-11 idle.
            int rand = rnd.nextInt(12);
            if (rand < 2) {
                newType = 2;
                attackType = 12;
            } else if (rand < 4) {
                newType = 2;
                attackType = 13;
            } else if (rand < 6) {
            	newType = 11;
            } else if (rand < 8) {
            	newType = 10;
            } else if (rand >= 10) {
                newType = 0;
            } else {
            	newType = 2;
                attackType = 14;
            }
        } while (attackType == -1 ? newType == oldType : attackType == oldType);
        if (newType == 0) {
            // An idle result becomes state 1 with chance 1 in 5 (1 in 3 after the emergency),
            // rolling useLaser; otherwise it becomes state 0.
            int rand = (emergencyStarted ? 3 : 5);
            if (AppContext2.getSettings().nextInt(rand) == 0) {
                useLaser = AppContext2.getSettings().nextInt(2);
            } else {
                result = newType;
            }
        } else {
            result = newType;
        }
        setState(result);
    }
    
    @Override
    protected void onUpdateHook() {
    	super.onUpdateHook();
    	// Facing is frozen during the state 14 wind-up so the shaking sprite does not turn.
    	if (state != 14 || phase != 0) {
    		updateDirection(true);
    	}
    	updateAttack2();
        if (state == 10) {
            if (phase == 0) {
            	// State 10 waits until the boss is on a horizontal leg, then switches to the next
            	// vertical leg at half speed.
            	if (phase5 == 0) {
                	setPhase2(1);
            	} else if (phase5 == 2) {
            		setPhase2(3);
            	} else {
            		return;
            	}
            	setSpeedY(speedY / 2.0);
                setPhase(1);
            } else if (phase == 1) {
                // Side shots fire every period/2 + 10 ticks, so 35 ticks for period 50, including
                // tick 0.
                int interval = NumberUtil.toInt(period / 2) + 10;
                if (wrapMod(elapsed, interval) == 0) {
                    addSprite(new MovingShot(drawX + width / 2, drawY, 0, shotSpeed, 0, 
                    		layer, this));
                    addSprite(new MovingShot(drawX - width / 2, drawY, Math.PI, shotSpeed, 0, 
                    		layer, this));
                    stage.queueSoundRemoval("fire");
                }
                // The state ends once the vertical leg has finished and the track is horizontal
                // again.
                if (phase5 == 3 || phase5 == 1) {
                    return;
                }
                onStageEnd();
            }
        } else if (state == 11) {
            if (wrapMod(elapsed, period) == 0) {
                updateAimAngle();
                addSprite(new MovingShot(drawX, drawY, aimAngle, shotSpeed, 0, 
                		layer, this));
                // Every second volley, at elapsed equal to period, 3*period and so on, adds shots
                // 45 degrees to either side.
                if (wrapMod(elapsed + period, period * 2) == 0) {
                    addSprite(new MovingShot(drawX, drawY, aimAngle + Math.PI / 4, shotSpeed, 0, 
                    		layer, this));
                    addSprite(new MovingShot(drawX, drawY, aimAngle - Math.PI / 4, shotSpeed, 0, 
                    		layer, this));
                }
                stage.queueSoundRemoval("fire");
            }
            if (300 < age) {
                onStageEnd();
            }
        } else if (state == 12) {
        	// Lasers come every 140, 100 or 70 ticks by difficulty, and the state lasts while the
        	// track is on leg 2, which onPhaseSwitch(12) sets.
        	int interval = (difficulty == 0 ? 140 : (difficulty == 2 ? 70 : 100));
            if (wrapMod(elapsed, interval) == interval - 1) {
                BurstShooter laser = createLaser();
                laser.aimAndFire(angleToPlayer());
                addSprite(laser);
                stage.queueSoundRemoval("laser");
            }
        	if (phase5 == 2) {
        		return;
        	}
    		onStageEnd();
        } else if (state == 13) {
        	// One laser is charged every 70 ticks; held lasers are fired together at the player
        	// once leg 0 ends.
        	if (wrapMod(elapsed, 70.0) == 69.0) {
        		BurstShooter laser = createLaser();
        		shotList.add(laser);
        	    addSprite(laser);
        	}
        	if (phase5 == 0) {
        		return;
        	}
        	for (int i = shotList.size() - 1; i >= 0; i--) {
        		BurstShooter laser = (BurstShooter)shotList.get(i);
        		laser.aimAndFire(laser.angleToPlayer());
        	}
        	shotList.clear();
            stage.queueSoundRemoval("laser");
    		onStageEnd();
    	} else if (state == 14) {
            // Phase 0 is an 80 tick wind-up with a roar on tick 1; odd phases are firing waves and
            // even phases are 60 tick pauses.
            if (phase == 0) {
                if (MathUtil.isEqual(elapsed, 1.0)) {
                	stage.queueSoundRemoval("roar");
                }
                if (80 < elapsed) {
                	setPhase(1);
                }
    		} else if (phase == 20) {
                if (60 < elapsed) {
                	setPhase2(AppContext2.getSettings().nextInt(2) == 0 ? 1 : 3);
                	setPhase(21);
                }
    		} else if (phase == 21) {
    			if (phase5 == 1 || phase5 == 3) {
    				return;
    			}
    	    	onStageEnd();
    		} else if (phase % 2 == 1) {
    			// A volley every 4 ticks with up to 30 degrees of jitter, and 1 in 3 of them is a
    			// laser.
    			if (wrapMod(elapsed, 4.0) == 0) {
                    updateAimAngle();
                    PrefStore ran = AppContext2.getSettings();
                    aimAngle += ran.randomOffset(30) * 0.017453292519943295;
                    if (ran.nextInt(3) == 0) {
                        BurstShooter laser = createLaser();
                        laser.aimAndFire(aimAngle);
                        addSprite(laser);
                        stage.queueSoundRemoval("laser");
                    } else {
                        addSprite(new MovingShot(drawX, drawY, aimAngle, shotSpeed, 0, 
                        		layer, this));
                        stage.queueSoundRemoval("fire");
                    }
                }
                // A wave lasts waveLimit*4 ticks; on normal without the emergency that is 12
                // ticks, so volleys at elapsed 0, 4, 8 and 12.
                int waveLimit = (difficulty == 0 ? 2 : (difficulty == 2 ? 5 : 3));
                if (emergencyStarted) {
                	waveLimit += 2;
                }
                if (waveLimit * 4 < elapsed) {
                	setPhase(phase + 1);
                }
    		} else if (60 < elapsed) {
                // The pause ends the waves at phase 2*count, so normal fires waves 1, 3 and 5,
                // easy 1 and 3, and hard 1 through 7.
                if (2 * (difficulty == 0 ? 2 : (difficulty == 2 ? 4 : 3)) <= phase) {
                	setPhase(20);
                } else {
                	setPhase(phase + 1);
                }
    		}
        }
    }
    
    @Override
    protected void onPhaseSwitch(int number) {
        // Stops the track for the trip to the target.
        if (number == 2) {
            setPhase2(4);
        } else if (number == 10) {
        	// Resumes a stopped track on leg 3, and halves speedY when it is at the full
        	// defaultScale, as on leg 1.
        	if (phase5 == 4) {
        		setPhase2(3);
        	}
            if (MathUtil.snap(speedY) == defaultScale) {
                speedY /= 2;
            }
        } else if (number == 12) {
            setPhase2(2);
        } else if (number == 13) {
            setPhase2(0);
        }
    }

    @Override
    protected Point2 pickTargetPosition() {
    	// Each target is where the attack's leg begins: 12 starts leg 2 at (maxX, minY), 13 starts
    	// leg 0 at (minX, maxY), and 14 is the midpoint.
    	if (attackType == 12) {
    		return new Point2(maxX, minY);
    	} else if (attackType == 13) {
    		return new Point2(minX, maxY); 
    	} else if (attackType == 14) {
    		return new Point2((minX + maxX) / 2, (maxY + minY) / 2);
    	}
        // With no attack stored, the boss stays where it is.
        return new Point2(drawX, drawY);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Kills lasers still held from state 13 so none survive into the new start.
        for (int i = shotList.size() - 1; i >= 0; i--) {
        	BurstShooter laser = (BurstShooter)shotList.get(i);
        	laser.die();
        }
        shotList.clear();
    }
    
    @Override
    protected void drawShadow(DrawCanvas can, int[] xs, int[] ys, double sizeScale) {
        if (!shooting) {
        	super.drawShadow(can, xs, ys, sizeScale);
        }
    }
    
    @Override
    protected void updateAttack() {
        // Ends the stage once elapsed passes targetY; otherwise it only moves along the track.
        if (targetY < elapsed) {
            onStageEnd();
            return;
        }
        updateAttack2();
    }
    
    @Override
    public void forceFinish() {
    	super.forceFinish();
    	// Restarts the track on leg 0.
    	setPhase2(0);
    }
    
    @Override
    public void setShooting(boolean shoot) {
        super.setShooting(shoot);
        // stopped follows shoot only while alive and is always false at life 0.
        stopped = (life > 0 ? shoot : false);
        if (shoot) {
            recoil = 0;
            spawnRecoil = 0;
            width = height = 160;
            hitWidth = hitHeight = 90;
            setSpeedY(0);
            if (life > 0) {
            	setPosition(altX, altY);
            }
        } else {
            recoil = 0.1;
            spawnRecoil = 0.1;
            width = baseWidth;
            height = baseHeight;
            if (life > 0) {
            	setPosition(startX, startY);
            }
        }
    }

	@Override
	protected boolean canChain() {
	    return false;
	}

    @Override
    protected void launch(int dir) {
        // Speed is saved and restored around super.launch so the track velocity is kept.
        double vx = speedX;
        double vy = speedY;
        super.launch(dir);
        setSpeedXY(vx, vy);
    }
    
    @Override
    protected boolean checkSink() {
    	return false;
    }

}
