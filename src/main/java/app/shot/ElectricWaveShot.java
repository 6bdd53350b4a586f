/*
 * An electric wave shot that switches between standing still and lunging at the player, drawn as a
 * flickering four-point polygon. update moves between two states, each waiting until elapsed
 * exceeds 50: state 0 halts the shot, and state 1 aims at the player, restarts motion at
 * defaultScale and plays a sound. waveOffset grows by timeStep on every update and sets both the
 * lifetime limit and the flicker phase used by draw.
 */
package app.shot;

import app.stage.ItemCatalog;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

public class ElectricWaveShot extends AbstractMine {

	private Color2 paint;
	private int[][] waveOffsets;
	private int[][] wavePoints;
	private double waveOffset;

	public ElectricWaveShot(double x, double y, double vx, double vy, int type, GameSprite from) {
		super(x, y, vx, vy, 415, 3, type, from);
		stopped = true;
		keepAlive = true;
		autoTarget = false;
		canRetarget = false;
		height = 160;
		width = 160;
		hitWidth = hitHeight = height - 16;
		effectType = 6;
		int red = 240;
		int blueGreen = 90;
		paint = ItemCatalog.tintColor(new Color2(red, red, blueGreen), type);
		final int N = 4;
		waveOffsets = new int[2][N];
		wavePoints = new int[2][N];
		// For width and height 160 this gives the points (0,-40), (80,0), (-80,0) and (0,40)
		// around the centre, with x values in row 0 and y values in row 1.
		for (int i = 0; i < N; i++) {
			if (i == 0 || i == N - 1) {
				waveOffsets[0][i] = 0;
				waveOffsets[1][i] = ((i == 0) ? -1 : 1) * width / N;
			} else {
				waveOffsets[0][i] = ((i == 1) ? 1 : -1) * height / 2;
				waveOffsets[1][i] = 0;
			}
		}

		burstSoundName = null;
	}

	@Override
	protected void update() {
		if (state == 0) {
			if (50 < elapsed) {
				setSpeedXY(0, 0);
				setState(1);
			}
		} else if (state == 1) {
			if (50 < elapsed) {
				angle1 = angleToPlayer();
				setSpeed(angle1, defaultScale);
				setState(0);
				game.playSound("biribiri");
			}
		}
		waveOffset += timeStep;
		// The shot dies after waveOffset passes 530 or once its owner (the shooter) has no life.
		if (530 < waveOffset || owner.getLife() == 0) {
			die();
		}
	}

	@Override
	protected void draw(DrawCanvas g) {
		boolean isUpper = (wrapMod(waveOffset, 4) < 2);
		for (int i = waveOffsets[0].length - 1; i >= 0; i--) {
			// While the shot moves horizontally, the x offsets are mirrored in the second half of
			// each 4-unit waveOffset cycle, so the shape flips back and forth.
			wavePoints[0][i] = lastDrawX + ((speedX != 0 && !isUpper) ? -1 : 1) * waveOffsets[0][i];
			wavePoints[1][i] = lastDrawY + waveOffsets[1][i];
		}
		g.save();
		g.rotate(angle1, lastDrawX, lastDrawY);
		g.setColor(paint);
		g.fillPolygon(wavePoints);
		g.setColor(paint.darker());
		g.drawPolygon(wavePoints);
		g.restore();
	}
}
