/*
 * Plays a timed cut-scene: onUpdate fires one-shot cues at fixed values of frameCount that show
 * and fade captions, start and switch looping sounds, trigger screen fades through the StoryScene
 * callback, and create or reshape an outline sprite, a StatusWindow and a StripeEffect. onDraw
 * renders whichever of the three exist, and every update advances the StatusWindow and
 * StripeEffect once they are created. Captions go into slots 0 and 1 of the caller's messages
 * array.
 */
package app.story;

import app.base2.BaseScene;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.TextChar;
import jp.ne.valrevex.util.andr_applet.game.ShapeSprite;

public class Chapter2Scene extends BaseScene {

	private int graphicsAreaWidth;
	private int graphicsAreaHeight;

	/**
	 * Created at frame 600 and kept for the rest of the scene; later cues hide, reshape and show
	 * it again rather than rebuilding it.
	 */
	private ShapeSprite talkSprite;
	private StatusWindow tvSprite;
	private StripeEffect bleepEffect;

	private StageScene gameView;

	/**
	 * Outline as an x row and a y row of 11 points; never changed, since each cue scales it into a
	 * new array.
	 */
	private int[][] talkShape = { //
			{ -16, -18, -3, 1, -6, 10, 9, 15, 13, -14, -26 }, //
			{ 20, 10, 23, 16, 20, 17, 11, 20, 10, 21, 21 } };

	private StoryScene gameCallback;
	private TextChar[] messages;

	public Chapter2Scene(StoryScene callback, TextChar[] messages) {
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
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		// Each object is drawn only after the cue that creates it, so early frames draw nothing
		// here.
		if (talkSprite != null) {
			talkSprite.renderFrame(g);
		}
		if (tvSprite != null) {
			tvSprite.renderFrame(g);
		}
		if (bleepEffect != null) {
			bleepEffect.draw(g);
		}
	}

	@Override
	protected void onUpdate() {
		// Cues fire on exact frame values; this caption fades from alpha 0 to 255 by steps of 8,
		// and the 500 cue fades it back to 0.
		if (frameCount == 200) {
			messages[0] = new TextChar(ItemCatalog.mediumFont,
					AppContext2.getMainScene().getString("chapter_story2_1_0"), true, //
					drawWidth / 2, drawHeight / 2);
			messages[0].setColorTransition( //
					255, 255, 255, 0, //
					255, 255, 255, 255, //
					8, 8, 8, 8);
		} else if (frameCount == 500) {
			messages[0].setTargetColor( //
					255, 255, 255, 0);
		} else if (frameCount == 600) {
			if (gameCallback != null) {
				gameCallback.setFadeOut(true);
			}
			game.playSound("talk", true);

			// 吹き出し
			talkSprite = new ShapeSprite(graphicsAreaWidth / 2 + 40, graphicsAreaHeight / 2, 0);
			talkSprite.setIgnoreView(true);
			// Radius is five times the outline scale: 40 for 8.0 here and 25 for 5.0 at frame
			// 1300; e.g. x -16 becomes -128 here and -80 there.
			talkSprite.setRadius(40);
			int[][] shape = new int[2][11];
			for (int i = 0; i < talkShape[0].length; i++) {
				shape[0][i] = NumberUtil.toInt(talkShape[0][i] * 8.0);
				shape[1][i] = NumberUtil.toInt(talkShape[1][i] * 8.0);
			}
			talkSprite.setShape(shape);
			talkSprite.setFillColor(Color2.PRIMARY);
		} else if (frameCount == 850) {
			gameCallback.setFadeIn(true);
		} else if (frameCount == 900) {
			if (gameCallback != null) {
				gameCallback.setFadeIn(false);
				gameCallback.setFadeOut(true);
				talkSprite.setActive(false);
			}

			// Created at twice scale; the 1300 cue sets scale 1 and moves it to a third of the
			// width and height.
			tvSprite = new StatusWindow(graphicsAreaWidth / 2, drawHeight / 2);
			tvSprite.setIgnoreView(true);
			tvSprite.setScale3(2.0);
		} else if (frameCount == 1250) {
			gameCallback.setFadeIn(true);
		} else if (frameCount == 1300) {
			if (gameCallback != null) {
				gameCallback.setFadeIn(false);
				gameCallback.setFadeOut(true);
			}

			// 吹き出しの変形
			int[][] shape = new int[2][11];
			for (int i = 0; i < talkShape[0].length; i++) {
				shape[0][i] = NumberUtil.toInt(talkShape[0][i] * 5.0);
				shape[1][i] = NumberUtil.toInt(talkShape[1][i] * 5.0);
			}
			talkSprite.setShape(shape);
			talkSprite.setRadius(25);
			talkSprite.setPosition(graphicsAreaWidth * 2 / 3, graphicsAreaHeight * 2 / 3 + 40);
			talkSprite.setActive(true);
			tvSprite.setScale3(1.0);
			tvSprite.setPosition(graphicsAreaWidth / 3, drawHeight / 3);
		} else if (frameCount == 1500) {
			// Placed at x +60, y -40 from the sprite's point6, read after the 1300 cue moved that
			// sprite.
			bleepEffect = new StripeEffect(talkSprite.getPoint6X() + 60.0,
					talkSprite.getPoint6Y() - 40.0);
		} else if (frameCount == 1900) {
			// Swaps the looping talk sound for tv_bleep as the window expands.
			gameView.stopSound("talk");
			gameView.playSound("tv_bleep", true);
			tvSprite.expand();
		} else if (frameCount == 2200) {
			gameCallback.setFadeIn(true);
		} else if (frameCount == 2250) {
			// After the fade-in started at 2200, all three objects are deactivated and the bleep
			// sound stops.
			talkSprite.setActive(false);
			tvSprite.setActive(false);
			bleepEffect.setActive(false);
			gameView.stopSound("tv_bleep");
		} else if (frameCount == 2400) {
			// The text is split on newlines and its first two lines are drawn 30 above and below
			// the centre, so it needs at least two lines.
			String[] s = AppContext2.getMainScene().getString("chapter_story2_1_1").split("\n");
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
		} else if (frameCount == 3000) {
			messages[0].setTargetColor( //
					255, 255, 255, 0);
			messages[1].setTargetColor( //
					255, 255, 255, 0);
		} else if (frameCount == 3200) {
			close();
		}

		// Runs every frame once created, including after the 2250 deactivation.
		if (tvSprite != null) {
			tvSprite.update(null);
		}
		if (bleepEffect != null) {
			bleepEffect.tick();
		}
	}

	@Override
	public void close() {
		game.stopSound("talk");
		game.stopSound("tv_bleep");
		super.close();
	}
}
