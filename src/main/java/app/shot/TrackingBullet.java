/*
 * Flame bullet with two modes: mode 0 flies straight, and mode 1 holds a point remainingDistance
 * along baseAngle from the player's aim target. The constructor reverses the given angle and sets
 * remainingDistance to the distance from the spawn point to the aim target. Each frame update
 * raises defaultScale by 0.2, capped at maxDistance, and mode 1 then calls steerTowardPlayer.
 */
package app.shot;

import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class TrackingBullet extends AbstractMine {
	private double maxDistance;
	private double remainingDistance;
	private int mode;
	private Bitmap2[] frames;
	private Player player;
	
	public TrackingBullet(double x,double y,double angle,double maxDistance,int mode,int puppetID,GameSprite container) {
		super(x,y,angle+Math.PI,1,427,1,puppetID,container);
		this.mode = mode;
		this.maxDistance = maxDistance;
		Bitmap2[][] islandImages = ImageManager.instance().loadStrip("onibi_bullet.png", 0, 0, 80, 120);
		frames = islandImages[0];
		for(int i = 0;i < frames.length;i++) {
			frames[i] = ItemCatalog.tintImage(frames[i], puppetID);
		}
		width = frames[0].getWidth();
		height = frames[0].getHeight();
		hitWidth = width - 10;
		hitHeight = height - 10;
		player = game.getMyMine();
		GameSprite obj = player.getAimTarget();
		remainingDistance = MathUtil.distance(x, y, obj.getDrawX(), obj.getDrawY());
		effectType = 6;
		burstSoundName = "long_fire";
	}

	/**
	 * The bullet snaps to the hold point within sqrt(1000), about 31.6 times the scaled speed
	 * (about 63 pixels at speed 2); otherwise it moves toward the point, and the distance added
	 * back cancels that frame's decrement.
	 */
	private void steerTowardPlayer(GameSprite player) {
		double pX = player.getPosX()+ remainingDistance * MathUtil.cos(baseAngle);
		double pY = player.getPosY()+ remainingDistance * MathUtil.sin(baseAngle);
		double dist = defaultScale;
		dist = scaleByDifficulty(dist);
		if (distanceSqTo(pX, pY) < 1000*dist*dist) {
			setPosition(pX, pY);
			setSpeedXY(0, 0);
		} else {
			setSpeed(angleTo(pX, pY), dist);
			remainingDistance += defaultScale;
		}	
	}

	@Override
	protected void update() {
		defaultScale += 0.2;
		if(maxDistance < defaultScale) {
			defaultScale = maxDistance;
		}
		switch(mode) {
		case 0:
			setSpeed(baseAngle,defaultScale);
			break;
		case 1:
			// In mode 1 the hold point closes in by one speed step each frame while the bullet
			// holds, and the bullet dies once the point passes the target by more than one step.
			remainingDistance -= defaultScale;
			if(remainingDistance < -defaultScale) {
				die();
				break;
			}
			steerTowardPlayer(player.getAimTarget());
			break;
		}
	}

	@Override
	protected void draw(DrawCanvas g) {
		// Each strip frame is shown for 10 elapsed ticks, then the animation wraps to the first
		// frame.
		int index = NumberUtil.toInt(wrapMod(elapsed/10.0, frames.length));
		g.drawBitmap(frames[index], lastDrawX, lastDrawY, speedX < 0, false);
	}

}
