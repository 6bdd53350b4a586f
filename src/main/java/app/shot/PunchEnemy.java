/*
 * A punch that stretches a line from a head point toward a target, waits, then pulls back. The
 * constructor gives the owner a hidden, piercing Missile as the hit area, and update keeps it on
 * the fist's position until phase 2 kills it. update switches on life. At 0 it steers toward the
 * target each frame and records trail points. At 1 it holds until age reaches reach. At 2 it drops
 * one trail point per frame and kills itself once none remain.
 */
package app.shot;

import app.mine.board.Player;
import app.enemy.MineEnemy;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class PunchEnemy extends EnemyBase {
	private double targetX, targetY;
	private GameSprite targetSprite;
	private double reach, timeLimit;
	private int headX, headY;
	private SyncList trail;
	private Missile punchShot;
	private float lineWidth;
	private Color2 color;
	private boolean shielded, catchable;
	private String shotSoundName;
public PunchEnemy(double x, double y, double aSpeed, double aTargetX, double aTargetY, double aLength, int aMaxLife, GameSprite aOwner, GameSprite aTarget, Color2 aColor) {
	super(x, y, 0, aSpeed, 118, 1, aMaxLife, aOwner);
	targetX = aTargetX;
	targetY = aTargetY;
	targetSprite = aTarget;
	reach = aLength;
	color = aColor;
	if (owner instanceof MineEnemy) {
		lineWidth = ((MineEnemy) owner).getLineWidth();
	} else if (owner instanceof Player) {
		lineWidth = ((Player) owner).getLineWidth();
	}
	disabled = true;
	shielded = false;
	ignoreView = true;
	armed = false;
	width = height = 80;
	timeLimit = 100;
	trail = new SyncList();
	punchShot = new Missile(x, y, 118, attackPower, width, height, enemyType, owner);
	punchShot.setHidden(true);
	punchShot.setCanHit(false);
	punchShot.setAttackPower(attackPower);
	punchShot.setBurstSoundName("punch");
	punchShot.setPiercing(true);
	((SpriteContainer)owner).addSubSprite(punchShot);
	shotSoundName = "punch";
	updateTarget();
}
private void updateTarget() {
	double angle = targetSprite == null ? getRadian(targetX, targetY) : getRadianTo(targetSprite);
	setSpeedByRadian(angle, moveSpeed);
}
public void setHead(double aX, double aY) {
	headX = NumberUtil.toInt(aX);
	headY = NumberUtil.toInt(aY);
}
public void setTimeLimit(double aT) {
	timeLimit = aT;
}
@Override
public int resolveCollisions(SyncList others) {
	int hit = super.resolveCollisions(others);
	// Any collision before retracting starts the pull back.
	if (hit != -1) {
		if (life < 2) {
			setPhase(2);
		}
	}
	return hit;
}
@Override
public void markFired() {
	super.markFired();
	// The compound assignment also stores the tripled value, so each call multiplies again: 2
	// becomes 6, then 18.
	punchShot.setAttackPower(attackPower *= 3);
	catchable = false;
}
@Override
protected void onStart() {
	punchShot.kill();
}
@Override
protected void update() {
	if (targetSprite != null && targetSprite.getEnergy() == 0) {
		// target died
		setPhase(2);
	}
	switch (life) {
	case 0:
		updateTarget();
		if (targetSprite != null) {
			targetX = targetSprite.getX();
			targetY = targetSprite.getY();
		}
		double dd = getDistance2(targetX, targetY);
		// Within one step of the target the fist snaps onto it and stops. Otherwise it records its
		// spot each frame until age passes timeLimit.
		if (dd <= moveSpeed * moveSpeed) {
			//arrived at target
			setXY(targetX, targetY);
			setPhase(1);
		} else if (!(timeLimit < age)) {
			trail.add(new int[]{drawX, drawY});
		} else {
			// time finished
			setPhase(1);
		}
		punchShot.setXY(posX, posY);
		break;
	case 1:
		if (reach <= age) {
			setPhase(2);
		}
		break;
	case 2:
		if (trail.size() == 0) {
			kill();
		} else {
			trail.remove(trail.size() - 1);
		}
	}
	if (trail.size() != 0) {
		int trailX[] = (int[])trail.get(0);
		double dis = getDistance2Between(headX, headY, trailX[0], trailX[1]);
		// When the head is more than 100 pixels from the first trail point (squared distance
		// 10000), the head point is put in front so the line bends from it.
		if (10000 < dis) {
			trail.insert(0, new int[]{headX, headY});
		}
	}
}
@Override
protected void draw(DrawCanvas g) {
	if (trail.size() == 0) {
		return;
	}
	g.beginStroke();
	g.setLineWidth(lineWidth);
	g.setColor(color);
	int[] trailX = (int[])trail.get(0);
	g.drawLine(headX, headY, trailX[0], trailX[1]);

	// Lines run from the head to the first point, then between neighbouring points. Before
	// retracting, the last point is also joined to the fist.
	for (int i = trail.size() - 1; i > 0; i--) {
		int tmp[] = (int[])trail.get(i);
		trailX = (int[])trail.get(i - 1);
		g.drawLine(tmp[0], tmp[1], trailX[0], trailX[1]);
	}
	if (life < 2) {
		int[] tmp = (int[])trail.get(trail.size() - 1);
		g.drawLine(tmp[0], tmp[1], lastDrawX, lastDrawY);
	}
	g.endStroke();
}

@Override
protected void onPhaseChange(int aPhase) {
	if (aPhase == 1) {
		// stop moving
		setSpeedXY(0.0, 0.0);
	} else if (aPhase == 2) {
		// drop the target and remove the hit area
		targetSprite = null;
		punchShot.kill();
	}
}
}
