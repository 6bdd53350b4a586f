/*
 * A bullet that flies straight, speeds up every count in mode 1, or circles a drifting centre once
 * setMotion gives it a radius. The centre starts at the spawn point and drifts by the first
 * velocity, which stays in deltaX and deltaY even after setMotion zeroes the speed. elapsed starts
 * at a random 0 to 9, so shots flicker out of step with each other.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class MovingShot extends AbstractMine {

	/** 1:毎フレーム加速する */
	private int mode;
	private Bitmap2 image;
	private double radius;
	private double baseX;
	private double baseY;
	private double deltaX;
	private double deltaY;
	private double angle;
	private double moveAngle;
	private double initialX;
	private double moveSpeed;
	
	public MovingShot(double x, double y, double vx, double vy, int mode, int type, GameSprite from) {
		super(x, y, vx, vy, 414, 1, type, from);
		this.mode = mode;
		image = new Bitmap2("bullet16.png");
		if (type != 1) {
			image = ItemCatalog.tintImage(image, type);
		}
		final int SCALE = 2;
		image.resize(image.getWidth() * SCALE, image.getHeight() * SCALE);
		width = image.getWidth();
		height = image.getHeight();
		hitWidth = height - 20;
		hitHeight = hitWidth;
		initialX = AppContext2.getSettings().nextInt(10);
		elapsed = initialX;
		baseX = x;
		baseY = y;
		deltaX = speedX;
		deltaY = speedY;
		moveSpeed = 0.1;
	}
	
	/**
	 * 弧を描くような動きを設定する。
	 * 
	 * @param r 半径
	 * @param initAngle 開始角度(rad)
	 * @param moveSpeed 移動速度(rad/count)
	 */
	public void setMotion(double r, double initAngle, double moveSpeed) {
		radius = r;
		angle = initAngle;
		this.moveSpeed = moveSpeed;
		speedX = 0;
		speedY = 0;
	}

	@Override
	protected void update() {
		if (mode == 1) {
			defaultScale += 0.5;
			setSpeed(angle1, defaultScale);
			deltaX = speedX;
			deltaY = speedY;
		}
		if (radius != 0) {
			baseX += deltaX;
			baseY += deltaY;
			angle += moveSpeed;
			double prevX = posX;
			double prevY = posY;
			// The position is the centre plus (-r cos angle, r sin angle); at angle 0 the shot
			// sits r to the left of the centre.
			setPosition(baseX - radius * MathUtil.cos(angle),
				baseY + radius * MathUtil.sin(angle)
			);
			moveAngle = MathUtil.angleBetween(prevX, prevY, posX, posY);
		}
	}
	
	@Override
	protected void draw(DrawCanvas g) {
		g.save();
		// A circling shot faces the direction of its last step once two counts have passed since
		// its random start; before that, and for non-circling shots, angle1 is used.
		double drawAngle = (0 != radius && !(elapsed < initialX + 2)) ? moveAngle : angle1;
		g.rotate(drawAngle, lastDrawX, lastDrawY);
		boolean isVisible = (wrapMod(elapsed, 4) < 2);
		final int DX = isVisible ? 0 : 8;
		// On every other pair of counts the image is stretched 16 px wider and shifted 8 px, which
		// makes it flicker.
		image.resize(width + DX * 2, height);
		g.drawImage(image,
			lastDrawX - width/2 + DX,
			lastDrawY - height/2
		);
		g.restore();
	}
}
