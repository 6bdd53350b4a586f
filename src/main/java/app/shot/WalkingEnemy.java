package app.shot;

import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;

/**
 * <PRE>
 * 
 * Enemy that rises until it hits an object or the top limit, then walks along its underside.
 * 
 * </PRE>
 */

public class WalkingEnemy extends EnemyBase {

/** Elapsed time used to remove the enemy after a time limit. */
private double elapsedTime;
/** Object this enemy clings to. */
private GameSprite target8;
/** Initial shape. */
private int[][] frames = new int[][] {
	{-4, -8, -6, -7, 0, 0, 0, 7, 5, 2, 7},
	{8, -1, -32, -19, 2, -8, -15, -19, -30, 10, 17}
};
/** Walking animation frames. */
private int[][][] attackFrames = new int[][][] {
	{{-8,-11,  4, 3,-3,-2,-1,-5,-5,-7,-2},  {23, 13,-20,-12,10, 1,-3,-10,-20,17, 26}},
	{{-6,-10,  3, 6,-8,-3,-1,-2,-2,-7, 1},  {25, 20,-14, -5,11, 1,-2,-12,-20,20, 26}},
	{{-8,-12, -3,-8,-10,-5,-2, 1, 1,-9,-3},  {26, 18,-14, -8,10, 1,-3,-12,-20,19, 24}},
	{{-8,-11, -5,-5,-3,-2,-1, 3, 4,-7,-2},  {23, 13,-20,-10,10, 1,-3,-12,-20,17, 26}}
};
/** Frame data shown when the enemy is hurt. */
private int[][] hurtFrames = new int[][] {
	{-9, -3, -1, -1,  1, 6, 8,15,19,10,11},
	{20, 10,-14, -5, 15, 1,-2, 0,-8,12,20}
};
/** Sprite used for drawing and frame interpolation. */
private ShapeSprite sprite6;
/** Highest Y position the enemy may reach. */
private double limitY;
/** Vertical acceleration added every frame. */
private double speedStep;


/**
 * Create a walking enemy.
 */
public WalkingEnemy(double x_,double y_,boolean flip_,int chain_,GameSprite sprite_){
	// Constructor: stats, sprite shape and colour, hit box, rise acceleration and the top limit.
	super(x_,y_,-Math.PI/2,0,120,6,chain_,sprite_);
	life = 20;
	armed = false;
	canRetarget = false;
	sprite6 = new ShapeSprite(x_,y_,0);
	sprite6.setScale2(2.0);
	sprite6.setFlipped(flip_);
	sprite6.setShape(frames);
	sprite6.setFillColor(new Color2(game.getInt("character_color2", ItemCatalog.defaultColors[2].getValue())));
	hitWidth = width = sprite6.getWidth();
	height = sprite6.getHeight();
	defaultScale = 8.0;
	// The hit box is fixed at 110 and overrides the sprite width just taken.
	hitWidth = 110;
	hitHeight = 110;
	StageScene s = (StageScene)AppContext2.getGameHost();
	limitY = s.getMaxScreenTopY();
	// Negative acceleration makes the enemy rise.
	speedStep = -0.4;
	burstSoundName = "my_damage2";
}

@Override
public int resolveCollisions(SyncList list_){
	double oldx = posX;
	double oldy = posY;
	double oldsx = speedX;
	double oldsy = speedY;
	int ret = super.resolveCollisions(list_);
	if (ret != -1) {
		switch(state) {
		case 0:
			//Hit an object from below: cling to its underside and start walking.
			if (speedY == 0) {
				// A nonzero old vertical speed means it was moving into the object, not already
				// resting.
				if (oldsy != 0) {
					target8 = (GameSprite)list_.get(ret);
					// Puts the top edge one pixel below the object's bottom edge.
					setPosY(target8.getDrawY() + NumberUtil.toInt(target8.getHeight()/2)
							+ NumberUtil.toInt(height/2) + 1);
					setState(1);
					return -1;
				}
			}
			break;
		case 1:
			{
				GameSprite gs = (GameSprite)list_.get(ret);
				// Touching the object it clings to is not a collision: position and speed are
				// restored.
				if (gs == target8) {
					setPosition(oldx, oldy);
					setSpeedX(oldsx);
				} else if (speedX == 0 && oldsx != 0) {
					//Blocked horizontally: step back beside the object and turn around.
					setPosX(gs.getDrawX() + (oldsx < 0 ? 1 : -1)
							*(NumberUtil.toInt(gs.getWidth()/2) + NumberUtil.toInt(width/2) - 1));
					setSpeedX(-oldsx);
				}
			}
			break;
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
	sprite6.setScale2(2.0 * 3);
	hitWidth = width = sprite6.getWidth();
	hitHeight = height = sprite6.getHeight();
}

/**
 * Switch to the hurt shape.
 */
@Override
protected void onStart() {
	sprite6.setShape(hurtFrames);
}

/**
 * Fade and destroy the enemy after death.
 */
@Override
protected void onUpdate() {
	super.onUpdate();
	int alpha = 255 - age*10;
	if (alpha <= 0) {
		destroy();
	} else {
		sprite6.setFillColor(Color2.withAlpha(sprite6.getFillColor(), alpha));
	}		
}

@Override
protected void update(){
	speedY += speedStep;
	elapsedTime += timeStep;
	// After 3000 time units the enemy dies, whatever its state.
	if (3000.0 < elapsedTime) {
		die();
		return;
	}
	switch(state) {
	case 0:
		// limitY + height/2 is the centre position when the top edge touches limitY.
		if (drawY < limitY + NumberUtil.toInt(height/2)) {
			//Reached the top limit: stay there and start walking.
			setPosY(limitY + NumberUtil.toInt(height/2));
			setState(1);
		}
		break;
	case 1:
			//animate the shape based on age
		    switch(phase) {
		    case 0:
		    	// With 4 frames of 20 ticks each, a walking phase lasts (4-1)*20 = 60 ticks, then
		    	// it pauses.
		    	sprite6.moveAlongPath(attackFrames, NumberUtil.toInt(age), 20);
		    	if ((attackFrames.length-1)*20 < elapsed) {
		    		setSpeedXY(0,0);
		    		setPhase(1);
		    	}
		    	break;
		    case 1:
		    	//何もしない時間
		    	if (50 < elapsed) {
		    		setSpeedXY((sprite6.isFlipped() ? 1 : -1) * defaultScale,0);
		    		setPhase(0);
		    	}
		    	break;
		    }
			// Without an object, the enemy stays pinned to the top limit.
			if (target8 == null) {
				setPosY(limitY + NumberUtil.toInt(height/2));
			} else {
				int cx = NumberUtil.toInt(width/2);
				// lx and rx bound the centre so the body stays under the object. For an object 200
				// wide at x 500 and an enemy 40 wide, the range is 420 to 580.
				int lx = target8.getDrawX() -  (NumberUtil.toInt(target8.getWidth()/2) - cx);
				int rx = target8.getDrawX() +  (NumberUtil.toInt(target8.getWidth()/2) - cx);
				int posY = target8.getDrawY() + NumberUtil.toInt(target8.getHeight()/2)
						+ NumberUtil.toInt(height/2);
				// If it has drifted more than a pixel above its hanging position, it is reattached
				// and reversed.
				if (drawY < posY - 1) {
					setPosY(posY);
					setSpeedX(-speedX);
				}
				//Turn around at the edges of the object.
				if (drawX <= lx) {
					setPosX(lx + 1);
					setSpeedX(-speedX);
				} else if (rx <= drawX) {
					setPosX(rx - 1);
					setSpeedX(-speedX);
				}
			}
		break;
	}
	// The sprite's facing is derived from the horizontal speed.
	sprite6.setSpeedX(speedX);
	sprite6.updateFlip();
	sprite6.setPosition(posX, posY);
}

/**
 * Draw the animated shape.
 */
@Override
protected void onDrawDefault(DrawCanvas g_) {
	sprite6.renderFrame(g_);
}

/**
 * Start walking when the state changes.
 */
@Override
protected void onStateChangeHook(int state_) {
	switch(state_) {
	case 1:
		setSpeedXY((sprite6.isFlipped() ? 1 : -1) * defaultScale, 0);
		// Starts on the first walking frame so the animation begins without a jump.
		sprite6.setShape(attackFrames[0]);
		break;
	}
}

}
