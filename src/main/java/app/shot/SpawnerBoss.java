/*
 * Beam enemy that warns at a target point, jumps there, then sweeps toward the player, leaving a
 * trail of Debris children, and can bend up to two times. Negative states are start delays; state
 * 0 grows the warning; states 1 to 3 move and spawn Debris. On a bend, the current sprite stops
 * and a new SpawnerBoss in the next state continues from the same spot, so state 3 never bends.
 * onDrawDefault draws the warning, a fading gradient tail to the oldest child, and an arrowhead.
 */
package app.shot;

import app.mine.board.Player;
import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.GradientPaint;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

public class SpawnerBoss extends EnemyBase {
	private SyncList children;
	private int warnSize;
	private int range;
	private int targetX;
	private int targetY;
	private Color2 gradient;
	private boolean chasing;
	
	public SpawnerBoss(double x,double y,double angle,double speed,int puppet_type,int build,GameSprite container) {
		super(x,y,angle,speed,109,0,build,container);
		ignoreView = true;
		canRetarget = false;
		life = 10000;
		
		attackPower = container instanceof Player ? 4 : 2;
		height = 150;
		width = 150;
		effectType = 6;
		range = 300;
		// The target point lies range (300) pixels along the launch angle.
		targetX = NumberUtil.toInt(x + range*MathUtil.cos(angle));
		targetY = NumberUtil.toInt(y + range*MathUtil.sin(angle));
		warnSize = 30;
		setSpeedXY(0,0);
		children = new SyncList();
		gradient = new Color2(255,255,150);
		gradient = ItemCatalog.tintColor(gradient, build);
		hitSound = null;
		hitSoundName = null;
		burstSoundName = null;
		if (1 <= puppet_type) {
			// A positive puppet_type becomes a negative state, which update counts down as a start
			// delay.
			setState(-puppet_type);
		}
	}

	@Override
	protected void draw(DrawCanvas g) {
		if (state == 1) {
			onDrawDefault(g);
		}
		super.draw(g);
	}

	@Override
	protected void onUpdate(){	
		// The colour fades by 5 alpha per update, down to zero.
		int alpha = gradient.getAlpha() -5;
		alpha = (alpha < 0) ? 0 : alpha;
		gradient = Color2.withAlpha(gradient, alpha);
		super.onUpdate();
	}
	
	@Override
	protected void update(){
		
		switch(state) {
			case 0:
				// The warning grows 4 per frame until it passes warnSize * 2 (60), then the beam
				// launches at twice its speed from the target point, or dies if no target is
				// found.
				hitWidth += 4;
				if (warnSize * 2 < hitWidth) {
					hitWidth = warnSize * 2;
					GameSprite player = findTarget();
					if (player != null) {
						setPosition(targetX,targetY);
						baseAngle = angleToSprite(player);
						defaultScale *= 2.0;
						setSpeed(baseAngle,defaultScale);
						setState(1);
						break;
					}
					die();
				}
				break;
			default:
				// Negative states wait -state * 20 frames before starting from the container.
				if (state < 0 && -state*20 < age) {
					setPosition(container.getDrawX() ,container.getDrawY());
					targetX = NumberUtil.toInt(drawX + range*MathUtil.cos(baseAngle));
					targetY = NumberUtil.toInt(drawY + range*MathUtil.sin(baseAngle));
					setState(0);
				}
				break;
			case 1:
			case 2:
			case 3:
				// The target circle shrinks by 4 per frame while warnSize is above 1.
				if (1 < warnSize) {
					warnSize -= 4;
				}
				// Only the list is trimmed; past 90 entries the oldest Debris is dropped from it
				// but stays in the container.
				if (90 < children.size()) {
					keepAlive = false;
					children.removeAt(0);
				}
				// Once the beam has bent, it stops spawning and shrinks its width by 4 per frame
				// until it is destroyed.
				if (chasing) {
					width -= 4;
					if (width <= 0) {
						destroy();
					}
				} else {
				// Each frame leaves one Debris at the current position, half the beam's size, and
				// with the same flags and damage.
				Debris child = new Debris(drawX, drawY,flags,attackPower,width/2,height/2,2,2,enemyType,container,this);
				child.setLife(10000);
				// Only states 1 and 2 may bend, and only after 20 elapsed frames, when the angle
				// to the target has changed.
				if (state != 3) {
					if (MathUtil.exceeds(elapsed, 20)) {
						GameSprite player = findTarget();
						if (player != null) {
							chasing = true;
							double angle = angleToSprite(player);
							if (angle != baseAngle) {
								baseAngle = angle;
								setSpeedXY(0, 0);
								SpawnerBoss repl = new SpawnerBoss(drawX, drawY, baseAngle, defaultScale, 0, enemyType, container);
								// The next state on the replacement lets the hook for events 2 and
								// 3 aim it at the target again.
								repl.setState(state+1);
								repl.setStopped(stopped);
								repl.setArmed(armed);
								repl.setMarked(isMarked());
								((SpriteContainer)container).addChild(repl);
							}
						}
					}
				}
				children.add(child);
				((SpriteContainer)container).addChild(child);
				}

				// While drawY is positive, the beam steps back by one frame of velocity and die is
				// called.
				if (drawY <= 0) {
					break;
				}
				setPosition(posX - speedX, posY - speedY);
				die();
				break;
		}

	}
	

	@Override
	protected void onDrawDefault(DrawCanvas g) {
		int[][] shape = new int[][]{
		     {-2,4,-2,0},
		     {-2,0,2,0},};

		// The arrowhead points (-2,-2), (4,0), (-2,2) and (0,0) are scaled by width / 8, so a
		// 150-wide beam has its tip about 75 pixels ahead.
		double s = width / 8.0;
		for (int i = shape[0].length - 1; 0 <= i; i--) {
		    shape[0][i] = lastDrawX + (NumberUtil.toInt(shape[0][i] * s));
		    shape[1][i] = lastDrawY + (NumberUtil.toInt(shape[1][i] * s));
		}
		switch(state) {
			case 0:
				int halfDiameter = NumberUtil.toInt(hitWidth / 2 + 1);
				g.setColor(gradient);
				// The warning circle has a radius of half hitWidth plus 1, centred on the target
				// point.
				g.fillOval(targetX-halfDiameter, targetY-halfDiameter, halfDiameter * 2, halfDiameter * 2);
				int[][] warn = new int[][]{
					{0,range,range},
					{0,-hitWidth/2 ,hitWidth/2 },
				};
				if (warnSize < hitWidth / 2) {
					// The warning wedge runs range pixels along baseAngle, and the canvas is
					// rotated about the sprite before filling it.
					warn[0][0] = range * (hitWidth / 2 / warnSize);
				}
				for (int i = warn[0].length - 1; 0 <= i; i--) {
				    warn[0][i] = warn[0][i] + lastDrawX;
				    warn[1][i] = warn[1][i] + lastDrawY;
				}
				g.save();
				g.rotate(baseAngle, lastDrawX, lastDrawY);
				g.fillPolygon(warn);
				break;
				
			case 1:
			case 2:
			case 3:
				if (1 < warnSize) {
					if (1 < warnSize) {
						g.setColor(gradient);
						g.fillOval(targetX - warnSize,targetY - warnSize ,warnSize * 2,warnSize * 2);
					}
				}

				if (0 < children.size()) {
					int[][] int_shape4 = new int[][]{
						{0,0,0},
						{0,0,0},};
	    
					float mx = 0;
					float my = 0;
					float ex = ((Debris)children.get(0)).getDrawX();
					float ey = ((Debris)children.get(0)).getDrawY();
					// The tail's base corners are half the arrowhead's back-corner offsets,
					// rotated by baseAngle by hand and not by the canvas.
					int leftCornerY = (shape[1][0] - lastDrawY) / 2;
					int rightCornerY = (shape[1][2] - lastDrawY) / 2;
					double baseCos = MathUtil.cos(baseAngle);
					double baseSin = MathUtil.sin(baseAngle);
					int_shape4[0][0] = lastDrawX + NumberUtil.toInt((0 * baseCos - leftCornerY * baseSin));
					int_shape4[1][0] = lastDrawY + NumberUtil.toInt((0 * baseSin + leftCornerY * baseCos));
					int_shape4[0][1] = lastDrawX + NumberUtil.toInt((0 * baseCos - rightCornerY * baseSin));
					int_shape4[1][1] = lastDrawY + NumberUtil.toInt((0 * baseSin + rightCornerY * baseCos));
					int_shape4[0][2] = NumberUtil.toInt(ex);
					int_shape4[1][2] = NumberUtil.toInt(ey);
					mx = (int_shape4[0][0] + int_shape4[0][1]) / 2;
					my = (int_shape4[1][0] + int_shape4[1][1]) / 2;
					// This nudge keeps the gradient start from having the same x as its end point.
					if (mx == ex) {
						mx += 0.1F;
					}
					float[] fractions = { 0f, 1f };
					Color2[] colors = {
						gradient,
						Color2.withAlpha(gradient, 0)
					};
					g.setPaint(new GradientPaint(mx, my, ex, ey, fractions, colors));
					g.fillPolygon(int_shape4);
					g.setPaint(null);
				}

				// After a bend only the tail is drawn; the arrowhead is left to the replacement
				// sprite.
				if (chasing) {
					return;
				}
				g.save();
				g.rotate(baseAngle, lastDrawX, lastDrawY);
				g.setColor(gradient);
				g.fillPolygon(shape);
				break;
			default:
				return;
		}
		g.restore();
	}
	
	@Override
	protected void onStateChangeHook(int eventType){
		if (eventType == 2 || eventType == 3) {
			GameSprite player = findTarget();
			if (player != null) {
				baseAngle = angleToSprite(player);
				setSpeed(baseAngle, defaultScale);
			}
		}
	}
}
