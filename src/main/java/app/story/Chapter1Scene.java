/*
 * Plays a timed cut-scene driven by frameCount: onUpdate fires one-shot cues at fixed frame
 * numbers (sound, fading captions, screen fades through the StoryScene callback, and building or
 * reshaping two ShapeSprite outlines), and in set frame windows animates the second sprite through
 * keyframe outlines. onDraw renders only while eventActive is set, drawing whichever sprites are
 * flagged visible plus a rotated two-polygon figure attached to the second sprite. A caller can
 * push the timeline forward with setLimit, and the skip logic stops at frames 800, 1200 and 1600
 * so each sprite-building cue still runs in order. Captions are written into the caller's shared
 * messages array.
 */
package app.story;

import app.base2.BaseScene;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.MathUtil;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.TextChar;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;

public class Chapter1Scene extends BaseScene {

	/**
	 * Gates all drawing in onDraw; set at each checkpoint cue and cleared once a fade-in finishes
	 * in the windows checked at the end of onUpdate.
	 */
	private boolean eventActive;
	private boolean windSprite1Visible;
	private boolean windSprite2Visible;

	private int graphicsAreaWidth;
	private int graphicsAreaHeight;
	/**
	 * Frame target from setLimit; while frameCount is below it, onUpdate jumps forward.
	 */
	private int limit;
	/**
	 * Alternate outline built at frame 1600 from the last wind keyframe, shown in turn with that
	 * keyframe between frames 2000 and 2200.
	 */
	private int[][] lastShape;

	private ShapeSprite windSprite1;
	private ShapeSprite windSprite2;

	private StageScene gameView;

	/**
	 * Outline of the first sprite as an x row and a y row of 11 points; the 800 cue scales a copy,
	 * but the 1600 cue scales this array in place by 5.8.
	 */
	private int[][] shapeBase = { //
			{ -40, -26, -23, -10, -12, 7, 11, -5, -9, -26, -38 }, //
			{ 21, 17, 18, 19, 20, 20, 19, 22, 18, 19, 21 } };

	/**
	 * Four keyframe outlines, each an x row and a y row of 11 points, that the second sprite moves
	 * through from frame 1700; all are scaled in place by 5.5 at frame 1600.
	 */
	private int[][][] windFrames = { //
			{ { -2, -1, -2, -1, 0, 0, -2, 2, 4, 1, 4 }, //
					{ 20, 12, 12, 3, 4, -8, -10, 3, 10, 11, 20 } }, //

			{ { -2, -1, -11, -4, 0, 0, -2, -2, -6, 1, 4 }, //
					{ 20, 12, 4, 2, 4, -8, -10, 3, 9, 11, 20 } }, //

			{ { -2, -1, -7, -9, 0, 0, -2, -6, -7, 1, 4 }, //
					{ 20, 12, -13, -3, 4, -8, -10, 0, -9, 11, 20 } }, //

			{ { -2, -1, 4, -3, 0, 1, -1, -6, 4, 1, 4 }, //
					{ 20, 12, -24, -20, 4, -9, -11, -20, -24, 11, 20 } } //

	};
	/**
	 * Keyframes for the path run from frame 2300; slot 0 starts empty and is pointed at the last
	 * wind keyframe at frame 1600, so this path begins where the wind path ends.
	 */
	private int[][][] sparkFrames = { //
			{}, //

			{ { -2, -1, 0, -7, 0, -1, -2, -8, 1, 1, 4 }, //
					{ 20, 12, -17, -11, 4, -8, -9, -13, -17, 11, 20 } }, //

			{ { -2, -1, -7, -3, 0, -1, -3, -3, -7, 1, 4 }, //
					{ 20, 12, -2, 0, 4, -8, -8, 2, 1, 11, 20 } }, //

			{ { -2, -1, 0, 0, 0, -2, -4, -2, -3, 1, 4 }, //
					{ 20, 12, 10, 4, 4, -7, -7, 4, 11, 11, 20 } }, //

	};

	private StoryScene gameCallback;
	/**
	 * Shared with the caller; this scene writes captions into slots 0 and 1, so the array needs at
	 * least two slots.
	 */
	private TextChar[] messages;

	public Chapter1Scene(StoryScene callback, TextChar[] messages) {
		gameCallback = callback;
		this.messages = messages;
		init();
	}

	@Override
	protected void onCreate() {
		gameView = (StageScene) game;
		drawWidth = gameView.getBaseDrawWidth();
		drawHeight = gameView.getBaseDrawHeight();
		graphicsAreaWidth = gameView.getEventGraphicsAreaWidth();
		graphicsAreaHeight = gameView.getEventGraphicsAreaHeight();
		// Sized to match the 11-point outlines copied into it at frame 1600.
		lastShape = new int[2][11];
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		if (!eventActive) {
			return;
		}
		if (windSprite1 != null && windSprite1Visible) {
			windSprite1.renderFrame(g);
		}
		if (windSprite2 != null && windSprite2Visible) {
			windSprite2.renderFrame(g);

			// The figure sits at the sprite's point2; the angle from point2 to point3 plus a
			// quarter turn sets its rotation.
			int tx = NumberUtil.toInt(windSprite2.getPoint2X());
			int ty = NumberUtil.toInt(windSprite2.getPoint2Y());
			double px = windSprite2.getPoint3X();
			double py = windSprite2.getPoint3Y();
			double a = MathUtil.getAngle(tx, ty, px, py) + Math.PI / 2;
			// Polygon points are relative to (tx, ty) and shifted by it below, so rotating about
			// (tx, ty) turns the figure around that point.
			int[][] body1 = { { 14, 50, 70, 90, 60, 14 }, { -3, -8, -6, 0, -3, 0 } };
			int[][] body2 = { { 14, 60, 90, 50, 14 }, { 0, -3, 0, 4, 3 } };

			for (int i = 0; i < body1[0].length; i++) {
				body1[0][i] += tx;
				body1[1][i] += ty;
			}
			for (int i = 0; i < body2[0].length; i++) {
				body2[0][i] += tx;
				body2[1][i] += ty;
			}

			// Saving and restoring the transform keeps the rotation from carrying into anything
			// drawn after this figure.
			g.saveTransform();

			g.rotate(a, tx, ty);
			g.setColor(Color2.SECONDARY);
			g.fillPolygon(body1);
			g.setColor(Color2.TERTIARY);
			g.fillPolygon(body2);
			g.setColor(new Color2(130, 67, 0));
			g.fillRect(tx - 10, ty - 5, 20, 10);
			g.setColor(new Color2(110, 40, 0));
			g.fillRect(tx + 5, ty - 10, 10, 20);

			g.restoreTransform();
		}
	}

	@Override
	protected void onUpdate() {
		// Skip ahead to the next checkpoint while behind the requested limit
		if (frameCount < limit) {
			// Example with limit 1500 and frameCount 10: one call sets 800, a later call below
			// 1200 sets 1200, and since 1600 is past the limit the next sets 1500; stopping at
			// each checkpoint lets the 800 and 1200 cues create both sprites before the 1600 cue
			// repositions them.
			if (800 < limit && frameCount < 800) {
				frameCount = 800;
			} else if (1200 < limit && frameCount < 1200) {
				frameCount = 1200;
			} else if (1600 < limit && frameCount < 1600) {
				frameCount = 1600;
			} else if (frameCount < limit) {
				frameCount = limit;
			}
		}
		// While the callback's overlay runs, frameCount is stepped back by one and no cue or
		// animation runs.
		if (gameCallback != null && gameCallback.isOverlayRunning()) {
			frameCount--;
			return;
		}
		// Each cue matches one exact frame value, so it fires only when frameCount lands on it.
		if (frameCount == 100) {
			game.playSound("event_wind", true);
		} else if (frameCount == 400) {
			// Caption fades in from alpha 0 to 255 by steps of 8; the 700 cue sets its target back
			// to alpha 0.
			messages[0] = new TextChar(ItemCatalog.mediumFont,
					AppContext2.getMainScene().getString("chapter_story1_1_0"), true, //
					drawWidth / 2, drawHeight / 2);
			messages[0].setColorTransition( //
					255, 255, 255, 0, //
					255, 255, 255, 255, //
					8, 8, 8, 8);
		} else if (frameCount == 700) {
			messages[0].setTargetColor( //
					255, 255, 255, 0);
		} else if (frameCount == 800) {
			if (gameCallback != null) {
				gameCallback.setFadeOut(true);
			}
			eventActive = true;
			windSprite1Visible = true;

			// Radius is five times the outline scale here and in each reshape below: 34 for 6.8,
			// 33 for 6.6, 29 for 5.8, 27.5 for 5.5.
			windSprite1 = new ShapeSprite(graphicsAreaWidth / 2 + 100, graphicsAreaHeight / 2, 0);
			windSprite1.setIgnoreView(true);
			windSprite1.setRadius(34);
			int[][] shape = new int[2][11];
			// Scales into a new array, e.g. x -40 becomes -272, leaving shapeBase unscaled for the
			// pass at 1600.
			for (int i = 0; i < shapeBase[0].length; i++) {
				shape[0][i] = NumberUtil.toInt(shapeBase[0][i] * 6.8);
				shape[1][i] = NumberUtil.toInt(shapeBase[1][i] * 6.8);
			}
			windSprite1.setShape(shape);
			windSprite1.setFillColor(Color2.PRIMARY);
		} else if (frameCount == 1150) {
			gameCallback.setFadeIn(true);
		} else if (frameCount == 1200) {
			if (gameCallback != null) {
				gameCallback.setFadeIn(false);
				gameCallback.setFadeOut(true);
			}
			eventActive = true;
			windSprite1Visible = false;
			windSprite2Visible = true;

			windSprite2 = new ShapeSprite(graphicsAreaWidth / 2, graphicsAreaHeight / 2 + 50, 0);
			windSprite2.setIgnoreView(true);
			windSprite2.setRadius(33);
			int[][] shape = new int[2][11];
			for (int i = 0; i < windFrames[0][0].length; i++) {
				shape[0][i] = NumberUtil.toInt(windFrames[0][0][i] * 6.6);
				shape[1][i] = NumberUtil.toInt(windFrames[0][1][i] * 6.6);
			}
			windSprite2.setShape(shape);
			windSprite2.setFillColor(Color2.PRIMARY);
		} else if (frameCount == 1550) {
			gameCallback.setFadeIn(true);
		} else if (frameCount == 1600) {
			if (gameCallback != null) {
				gameCallback.setFadeIn(false);
				gameCallback.setFadeOut(true);
			}
			eventActive = true;
			windSprite1Visible = true;

			windSprite1.setPosition(graphicsAreaWidth / 2 - 90, graphicsAreaHeight / 2 + 120);
			windSprite2.setPosition(graphicsAreaWidth / 2 + 130, graphicsAreaHeight / 2 + 140);
			// Scales shapeBase itself (x -40 becomes -232) and hands it to the sprite; running
			// this branch a second time would scale it again.
			for (int i = 0; i < shapeBase[0].length; i++) {
				shapeBase[0][i] = NumberUtil.toInt(shapeBase[0][i] * 5.8);
				shapeBase[1][i] = NumberUtil.toInt(5.8 * shapeBase[1][i]);
			}
			windSprite1.setRadius(29);
			windSprite1.setShape(shapeBase);

			// 風
			for (int i = 0; i < windFrames.length; i++) {
				for (int j = 0; j < windFrames[i][0].length; j++) {
					windFrames[i][0][j] = NumberUtil.toInt(windFrames[i][0][j] * 5.5);
					windFrames[i][1][j] = NumberUtil.toInt(windFrames[i][1][j] * 5.5);
				}
			}
			// Copies the last scaled wind keyframe and nudges points 2, 3, 7 and 8; e.g. point 2
			// goes from (22, -132) to (20, -130).
			for (int i = 0; i < lastShape[0].length; i++) {
				lastShape[0][i] = windFrames[windFrames.length - 1][0][i];
				lastShape[1][i] = windFrames[windFrames.length - 1][1][i];
				if (i == 3 || i == 7) {
					lastShape[0][i] -= 3;
				} else if (i == 2 || i == 8) {
					lastShape[0][i] -= 2;
					lastShape[1][i] += 2;
				}
			}

			// 火花
			sparkFrames[0] = windFrames[windFrames.length - 1];
			// Starts at 1 because slot 0 is the wind keyframe already scaled above; scaling it
			// here would apply 5.5 twice.
			for (int i = 1; i < sparkFrames.length; i++) {
				for (int j = 0; j < sparkFrames[i][0].length; j++) {
					sparkFrames[i][0][j] = NumberUtil.toInt(sparkFrames[i][0][j] * 5.5);
					sparkFrames[i][1][j] = NumberUtil.toInt(sparkFrames[i][1][j] * 5.5);
				}
			}

			windSprite2.setRadius(27.5);
			windSprite2.setShape(windFrames[0]);

		} else if (frameCount == 2600) {
			gameCallback.setFadeIn(true);
		} else if (frameCount == 2800) {
			String[] s = AppContext2.getMainScene().getString("chapter_story1_1_3").split("\n");
			messages[0] = new TextChar(ItemCatalog.mediumFont,
					s[0], true, //
					drawWidth / 2, drawHeight / 2 - 30);
			messages[0].setColorTransition( //
					255, 255, 255, 0, //
					255, 255, 255, 255, //
					8, 8, 8, 8);
			messages[1] = new TextChar(ItemCatalog.mediumFont,
					s[1], true, //
					drawWidth / 2, drawHeight / 2 + 30);
			messages[1].setColorTransition( //
					255, 255, 255, 0, //
					255, 255, 255, 255, //
					8, 8, 8, 8);
		} else if (frameCount == 3200) {
			messages[0].setTargetColor( //
					255, 255, 255, 0);
			messages[1].setTargetColor( //
					255, 255, 255, 0);
		} else if (frameCount == 3500) {
			close();
		}
		// Animations run by frame window: the wind path from 1700 to 1999, a flicker from 2000
		// that swaps between the last keyframe and lastShape every three frames, then the spark
		// path from 2300; frames 2200 to 2299 leave the shape as it is.
		if (1700 <= frameCount && frameCount < 2000) {
			windSprite2.moveAlongPath(windFrames, frameCount - 1700, 60);
		} else if (2000 <= frameCount && frameCount < 2200) {
			if (frameCount % 6 < 3) {
				windSprite2.setShape(lastShape);
			} else {
				windSprite2.setShape(windFrames[windFrames.length - 1]);
			}
		} else if (2300 <= frameCount && frameCount < 2400) {
			windSprite2.moveAlongPath(sparkFrames, frameCount - 2300, 10);
		}
		// Once isFadingIn reports false inside the short window before each checkpoint, drawing
		// stops; the 1200 and 1600 cues turn it back on, but nothing does after 2600, so the
		// sprites stay hidden until close at 3500.
		if (eventActive && gameCallback != null && !gameCallback.isFadingIn()) {
			if (1150 < frameCount && frameCount < 1200 || //
					1550 < frameCount && frameCount < 1600 || //
					2600 < frameCount && frameCount < 2660) {
				eventActive = false;
			}
		}
	}

	/**
	 * Returns frameCount, the value the setLimit skip logic compares against.
	 */
	public int getStep() {
		return frameCount;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	@Override
	public void close() {
		game.stopSound("event_wind");
		super.close();
	}
}
