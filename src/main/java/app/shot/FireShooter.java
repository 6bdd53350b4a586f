package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

/**
 * <PRE>
 * 
 * Enemy that falls onto objects, walks along them and stops from time to time to fire a shot.
 * 
 * </PRE>
 */

public class FireShooter extends EnemyBase {

/** Elapsed time used to remove the shooter after a time limit. */
private double elapsedTime;
/** Objects used by collision handling. */
private SyncList objects;
/** Shot created when firing. */
private Missile shot;
/** Walking animation frames. */
private int[][][] frames = new int[][][] {
	{{-8, -9, -10, 3, 0, -2, -3, 6, -7, 7, 8},
	 { 20, 10,   8, 8,14,-2, -5, 8,  7,10,  20}},
	{{-1, -8, -5, 3, 0, -2, -3, 2, -6, -2, 2},
	 { 20, 10, 9, 9,14,-2, -5, 9,  9,10,  20}},
	{{ 8,  7, -7, 6, 0, -2, -3, 3,-10, -9, -8},
	 { 20, 10, 7, 8,14,-2, -5, 8,  8,10,  20}},
	{{ 2, -2, -6, 2, 0, -2, -3, 3, -5, -8, -1},
	 { 20, 10, 9, 9,14,-2, -5, 9,  9,10,  20}},
	{{-8, -9, -10, 3, 0, -2, -3, 6, -7, 7, 8},
	 { 20, 10,   8, 8,14,-2, -5, 8,  7,10,  20}}
};
/** Shape used while firing. */
private int[][] attackFrames = new int[][] {
	{-9, -8,-22,-12, 1, 0, -3, 4, -6,  6, 11},
	{20, 11, 4, 4,15, 4, 2, 9,  9,12, 20}
};
/** Frame data shown when the enemy is hurt. */
private int[][] hurtFrames = new int[][] {
	{-9, -3, -1, -1,  1, 6, 8,15,19,10,11},
	{20, 10,-14, -5, 15, 1,-2, 0,-8,12,20}
};
/** Sprite used for drawing and frame interpolation. */
private ShapeSprite sprite5;
/** Vertical acceleration added every frame. */
private double speed;

/**
 * Create a fire shooter.
 */
public FireShooter(double x_,double y_,boolean flip_,int chain_,GameSprite sprite_){
	// Collision and damage stay off until walking starts; changeState(1) clears disabled.
	super(x_,y_,0,0,117,6,chain_,sprite_);
	life = 20;
	disabled = true;
	armed = false;
	canRetarget = false;
	sprite5 = new ShapeSprite(x_,y_,0);
	sprite5.setScale2(2.0);
	sprite5.setFlipped(flip_);
	sprite5.setShape(frames[0]);
	sprite5.setFillColor(new Color2(game.getInt("character_color2", ItemCatalog.defaultColors[2].getValue())));
	hitWidth = width = sprite5.getWidth();
	hitHeight = height = sprite5.getHeight();
	defaultScale = 12.0;
	speed = 0.4;
	burstSoundName = "my_damage2";
}

/**
 * Place this enemy on top of the nearest object below it, or at the top edge when there is none.
 */
private void aimAtTarget(){
	// ys is this enemy's bottom edge minus 1. Only objects whose top edge is at or below it count
	// as being underneath.
	int ys = drawY+height/2 - 1;
	// Start value larger than any real distance, so the first candidate always replaces it.
	int r = 10000000;
	GameSprite s = null;
	for (int i = objects.size() - 1; i >= 0; i--) {
		GameSprite gs = (GameSprite)objects.get(i);
		int yt = gs.getDrawY() - NumberUtil.toInt(gs.getHeight()/2);
		int d = MathUtil.abs(yt-drawY);
		if (ys <= yt) {
			if (d < r) {
				r = d;
				s = gs;
			}
		}
	}
	// With nothing below, the bottom edge goes to y = 0, the same limit update() enforces.
	if (s == null) {
		setPosY(NumberUtil.toInt(-height/2));
	} else {
		// Puts this enemy's bottom edge on the chosen object's top edge.
		setPosY(s.getDrawY() - NumberUtil.toInt(s.getHeight()/2) - height/2);
	}
}

/**
 * Resolve collisions while landing and walking.
 */
@Override
public int resolveCollisions(SyncList list_){
	objects = list_;
	double oldx = posX;
	double oldy = posY;
	double oldsx = speedX;
	double oldsy = speedY;
	// Position and speed are saved first because the base collision may zero the speed. The
	// branches below compare against the saved values.
	int ret = super.resolveCollisions(list_);
	if (ret != -1) {
		try {
			switch(state) {
			case 0:
				//Landed: start walking on top of the object.
				if (speedY == 0) {
					// A nonzero old vertical speed means the enemy was falling, not already
					// resting.
					if (oldsy != 0) {
						setState(1);
						GameSprite gs = (GameSprite)list_.get(ret);
						setPosY(gs.getDrawY() - NumberUtil.toInt(gs.getHeight()/2) - NumberUtil.toInt(height/2));
						// After landing, -1 tells the caller no collision is left to handle.
						return -1;
					}
				}
				break;
			case 1:
				{
					GameSprite gs = (GameSprite)list_.get(ret);
					if ((speedX == 0) && (oldsx != 0) || 
							(MathUtil.abs(gs.getDrawX()-drawX) < NumberUtil.toInt((gs.getWidth() + width)/2)) &&
							(MathUtil.abs(gs.getDrawY()-drawY) < gs.getHeight() + height)) {
						//Blocked horizontally or overlapping the object.
						if ((oldsx < 0) && (drawX < gs.getDrawX()) || (0 < oldsx) && (gs.getDrawX() < drawX)) {
							//Already moving away from the object: keep the speed.
							setSpeedX(oldsx);
							return -1;
						} else {
							//Treat the obstacle as a wall and bounce back.
							int bottomY = gs.getDrawY() - NumberUtil.toInt(gs.getHeight()/2);
							// bottomY is the object's top edge. If it lies at or below this
							// enemy's bottom, the enemy is standing on it, not running into its
							// side.
							if (bottomY >= drawY + NumberUtil.toInt(height/2) - 1) {
								//Standing on the object: restore the height and keep moving.
								setPosY(oldy);
								setSpeedX(oldsx);
							} else {
								// Only the X of this setPosition is kept; the Y is replaced by
								// oldy right after.
								int deltaY = bottomY - NumberUtil.toInt(height/2) - 1;
								if (gs.getDrawX() < drawX) {
									//Block is on the left side.
									setPosition(oldx + width/2 + 1, deltaY);
								} else {
									//Block is on the right side.
									setPosition(oldx - width/2 - 1, deltaY);
								}
								//Restore the height and turn around.
								setPosY(oldy);
								setSpeedX(-oldsx);
								
								// Facing follows direction: flipped while moving right, as in
								// changeState(1).
								sprite5.setFlipped(0 < speedX);
								return -1;
							}
						}
					}
				}
				break;
			}
		} finally {
			//Keep the sprite on the enemy position.
			sprite5.setPosition(posX, posY);
		}
	}
	return ret;
}

@Override
protected void draw(DrawCanvas g_){
	onDrawDefault(g_);
}

/**
 * Change the visual size when the enemy reaches the fired state.
 */
@Override
public void markFired() {
	super.markFired();
	// Triples the starting 2.0 scale. The hit box is re-read from the sprite so it matches the
	// larger shape.
	sprite5.setScale2(2.0 * 3);
	hitWidth = width = sprite5.getWidth();
	hitHeight = height = sprite5.getHeight();
}

/**
 * Switch to the hurt shape.
 */
@Override
protected void onStart() {
	sprite5.setShape(hurtFrames);
}

/**
 * Fade and destroy the enemy after death.
 */
@Override
protected void onUpdate() {
	super.onUpdate();
	// The fade loses 10 per tick: age 10 gives 155, and at age 26 it goes negative and the enemy
	// is destroyed.
	int alpha = 255 - age*10;
	if (alpha <= 0) {
		destroy();
	} else {
		sprite5.setFillColor(Color2.withAlpha(sprite5.getFillColor(), alpha));
	}		
}

@Override
protected void update(){
	// Downward acceleration: 0.4 before walking, 0.1 while walking, 0 while firing.
	speedY += speed;
	elapsedTime += timeStep;
	// After 2000 time units the enemy dies, whatever its state.
	if (2000.0 < elapsedTime) {
		die();
		return;
	}
	switch(state) {
	case 0:
		//Start walking once the enemy comes down past the top edge.
		if (- height/2 < drawY) {
			setState(1);
		}
		break;
	case 1:
		//animate the shape based on age
	    sprite5.moveAlongPathWrap(frames, age, 30, true);
		// Once the bottom edge reaches y = 0, vertical speed is cancelled.
		if ((-height/2) <= drawY) {
			speedY = 0;
		} else {
			//Snap onto the nearest object below this enemy.
			if (speed * 2 < speedY) {
				aimAtTarget();
			}
		}
		if (50 < elapsed) {
			keepAlive = false;
		}
		if (120 < elapsed) {
			// Fires only after 120 ticks of walking and when not falling faster than one step of
			// acceleration.
			if (speedY <= speed) {
				setState(2);
			}
		}
		break;
	case 2:
	
		if (MathUtil.isNear(elapsed, 20)) {
			shot.destroy();
		} else  if (60 < elapsed) {
			setState(1);
		}
		break;
	}
	// Runs after the state logic, so no state can push the bottom edge below y = 0.
	if (drawY + NumberUtil.toInt(height/2) > 0)  {
		//Keep the enemy's bottom edge at or above y = 0.
		setPosY(-NumberUtil.toInt(height/2));
		setSpeedY(0);
	}
	sprite5.setPosition(posX, posY);
}

/**
 * Draw the animated shape.
 */
@Override
protected void onDrawDefault(DrawCanvas g_) {
	sprite5.renderFrame(g_);
}

/**
 * Start walking or fire a shot when the state changes.
 */
@Override
protected void onStateChangeHook(int state_) {
	switch(state_) {
	case 1:
		disabled = false;
		setSpeedXY((sprite5.isFlipped() ? 1 : -1) * defaultScale, 0);
		speed = 0.1;
		break;
	case 2:
		setSpeedX(0);
		speed = 0;
		// The attack shape is set before reading point 2, so the shot starts from the firing
		// shape's point.
		sprite5.setShape(attackFrames);
		double sx = sprite5.getPoint2X();
		double sy = sprite5.getPoint2Y();
		shot = new Missile(sx, sy, flagsWithoutBit8000(),attackPower * 3,width/2,height/2,enemyType,parent);
		shot.setActive(true);
		((SpriteContainer)parent).addChild(shot);
		game.playSound("fire");
		break;
	}
}

}
