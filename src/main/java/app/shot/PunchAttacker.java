package app.shot;

import app.enemy.MineEnemy;
import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

/**
 * Punch that flies to a target point, waits there, then returns to its owner.
 */
public class PunchAttacker extends EnemyBase{

private double targetX;
private double targetY;
private int offsetX;
private int offsetY;
private Color2 color;
/** Owner sprite the punch returns to. */
private ShapeSprite stage;
private double chaseSpeed;
private double walkSpeed;
/** Time to wait at the target before returning. */
private double limit;
/** The owner's line width (its getRotation), the arm's width. */
private float scale;
private Missile punchShot;

/**
 * Create a attacker heading toward the specified position.
 */
public PunchAttacker(double x_, double y_, double tx_,double ty_, double s_,double limit_ ,double maxSpeed_,int chain_, GameSprite sprite_,Color2 c_){
	super(x_, y_, 0,0,25,1,chain_,sprite_);
	targetX = tx_;
	targetY = ty_;
	chaseSpeed = s_;
	limit = limit_;
	walkSpeed = maxSpeed_;
	// The parent must be a ShapeSprite; its point 5 is where the punch returns.
	stage = (ShapeSprite)parent;
	if (parent instanceof MineEnemy) {
		MineEnemy enemy = (MineEnemy)parent;
		// scale stays 0 when the parent is neither a MineEnemy nor a Player.
		scale = enemy.getRotation();
	} else if (parent instanceof Player) {
		Player chara = (Player)parent;
		scale = chara.getRotation();
	}
	color = c_;
	disabled = true;
	canRetarget = false;
	ignoreView = true;
	armed = false;
	height = 80;
	width = 80;
	punchShot = new Missile(x_,y_,25,attackPower,80,80,enemyType,parent);
	punchShot.setActive(true);
	punchShot.setAutoTarget(false);
	punchShot.setAttackPower(attackPower); 
	punchShot.setBurstSoundName("punch");
	((SpriteContainer)parent).addChild(punchShot);
	hitSound = "punch";
	updateSpeed(true);
}

/**
 * Recalculate the movement speed from the distance between the owner's point 5 and the target, at least 40.
 */
private void updateSpeed(boolean isInit_) {
	// Speed is the distance divided by a step count. With a distance of 600 and chaseSpeed 10, the
	// speed is 60; with a distance of 200 it would be 20 and is raised to 40.
	double d = MathUtil.distance(stage.getPointX(5), stage.getPointY(5), targetX, targetY);
	defaultScale = d/(isInit_ ? chaseSpeed :walkSpeed);
	if (defaultScale < 40) {
		defaultScale = 40;
	}
}

/**
 * Set the drawing offset.
 */
public void setOffset(double ox_,double oy_) {
	offsetX = NumberUtil.toInt(ox_);
	offsetY = NumberUtil.toInt(oy_);
}

@Override
public int resolveCollisions(SyncList list_){
	int ret = super.resolveCollisions(list_);
	if (ret != -1) {
		// A hit before the return makes it start at once, using a step count of 50.
		if (state < 2) {
			walkSpeed = 50.0;
			setState(2);
		}
	}
	return ret;
}

@Override
protected void onStart(){
	punchShot.destroy();
}

@Override
protected void update(){
	switch(state) {
	case 0:
		setSpeed(angleTo(targetX, targetY), defaultScale);
		// Arrival is accepted within one step, which avoids overshooting. changeState(1) then
		// snaps exactly onto the target.
		if (distanceSqTo(targetX, targetY) <=  defaultScale *  defaultScale) {
			setState(1);
		}
		// The shot follows the punch only on the way out.
		punchShot.setPosition(posX, posY);
		break;
	case 1:
		if (limit  <= elapsed) {
			setState(2);
		}
		break;
	case 2:
		// The owner's point is read every tick because the owner may move.
		double tx = stage.getPointX(5);
		double ty = stage.getPointY(5);
		setSpeed(angleTo(tx, ty), defaultScale);
		if (distanceSqTo(tx, ty) <=  defaultScale *  defaultScale) {
			destroy();
		}
		break;
	}
}

@Override
protected void onDrawDefault(DrawCanvas g_) {
	// save/restore keeps the line width from affecting later drawing.
	g_.save();
	g_.setLineWidth(scale);
	g_.setColor(color);
	g_.drawAt(lastDrawX, lastDrawY, offsetX, offsetY);
	g_.restore();
}

@Override
protected void onStateChangeHook(int newState_){
	switch(newState_) {
	case 1:
		setPosition(targetX, targetY);
		setSpeedXY(0, 0);
		break;
	case 2:
		updateSpeed(false);
		// The returning punch deals no damage.
		punchShot.destroy();
		break;
	}
}
}
