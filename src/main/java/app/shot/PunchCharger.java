/*
 * Draws a column that grows upward from its owner, holds for a while, then shrinks back and
 * removes itself. A companion Missile, added to the owner's container, follows the column's size
 * and position and does the hitting. Each update grows, holds or shrinks the column according to
 * its state, moving 0 to 1 to 2, then copies the width and height onto the missile. onStart, or
 * the end of shrinking, destroys the missile.
 */
package app.shot;

import app.boss.BossBase;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

/**
 * Punch that stretches upward, holds, then shrinks back.
 */
public class PunchCharger extends EnemyBase{

private ShapeSprite owner;
/**
 * Number of frames to hold at full height, compared with elapsed in state 1; markFired doubles it.
 */
private double range;
private int startSize;
private int minSize;
private int maxSize;
private Color2 color;
private Missile punchShot;
private boolean isSpecial;
private Color2 flameColor;

/**
 * Create a punch that grows out of its owner.
 */
public PunchCharger(double x_, double y_, double range_, int chain_, GameSprite sprite_,Color2 c_){
	super(x_, y_, 0,0,119,2,chain_,sprite_);
	range = range_;
	color = c_;
	if (parent instanceof ShapeSprite) {
		owner = (ShapeSprite)parent;
		// The starting width is the owner's scaled radius, and it also becomes the starting and
		// minimum height.
		width = NumberUtil.toInt(owner.getScale2() * owner.getRadius());
	}
	disabled = true;
	stopped = true;
	canRetarget = false;
	autoTarget = false;
	ignoreView = true;
	height = startSize = width;
	minSize = startSize;
	maxSize = 1400;
	punchShot = new Missile(x_,y_,119,attackPower,minSize,minSize,enemyType,parent);
	punchShot.setActive(true);
	punchShot.setAutoTarget(false);
	punchShot.setAttackPower(attackPower); 
	punchShot.setHitWidth(width*3/4);
	punchShot.setHitHeight(height);
	punchShot.setBurstSoundName("punch");
	((SpriteContainer)parent).addChild(punchShot);
	if (sprite_ instanceof BossBase) {
		isSpecial = true;
	}
	flameColor = new Color2(230,0,0);
}

@Override
public void setPosition(double x_,double y_) {
	super.setPosition(x_, y_);
	// The column extends upward from drawY, so the missile sits at its vertical middle.
	punchShot.setPosition(drawX, drawY - height/2);
}

@Override
public void markFired() {
	super.markFired();
	punchShot.setLife(10000);
	range *= 2;
	punchShot.setCanHit(false);
}

@Override
protected void onStart(){
	punchShot.destroy();
}

@Override
protected void update(){
	switch(state) {
	case 0:
		width += 3;
		height += 30;
		// Example: from a height of 100, growing 30 per update reaches 1400 after 44 updates and
		// is clamped there.
		if (maxSize <= height) {
			height = maxSize;
			setState(1);
		}		
		break;
	case 1:
		if (range  <= elapsed) {
			setState(2);
		}
		break;
	case 2:
		width -= 2;
		height -= 20;
		if (height <= minSize) {
			width = startSize;
			height = minSize;
			punchShot.destroy();
			destroy();
		}		
		break;
	}
	punchShot.setWidth(width);
	punchShot.setHeight(height);
	// The hit area is three quarters of the drawn width and the full height.
	punchShot.setHitWidth(width*3/4);
	punchShot.setHitHeight(height);
}

@Override
protected void onDrawDefault(DrawCanvas g_) {
	g_.setColor(color);
	g_.fillRect(lastDrawX - width/2, lastDrawY - height, width, height);
	if (isSpecial) {
		g_.setColor(flameColor);
		int x = lastDrawX;
		int y = lastDrawY;
		// The flames grow with the column: at height 1400 over a minimum of 100, scale is 14.
		double scale = ((double)height / (double)minSize);
		double size = 1.8 * owner.getScale2();
		x += (owner.isFlipped() ? 1 : -1) * NumberUtil.toInt(size);
		y -= NumberUtil.toInt(5.0 * scale * 0.4 * owner.getScale2());
		int yw = NumberUtil.toInt(0.06*scale*owner.getScale2());
		y -= NumberUtil.toInt(owner.getScale2() * scale);
		int r = NumberUtil.toInt(size) / 2;
		int yh = NumberUtil.toInt(scale * 0.9 * r);
		int w = r * 2;
		int h = yh * 2;
		// Two flame rectangles sit on either side of x, with a gap of yw on each side.
		g_.fillRect(x - w - yw, y - yh, w, h);
		g_.fillRect(x + yw, y - yh, w, h);
	}
}

}
