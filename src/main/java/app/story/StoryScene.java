/*
 * Runs one story section as two phases chosen by sceneId. Phase 0 hosts a chapter sub-scene, which
 * is created only for section 1, and adds a decaying yellow flash over it. Phase 1 sweeps clock
 * hands across one hour, then reveals the chapter label and title on a darkened veil and closes.
 * onUpdate steps the shared fade, runs the current phase's update and then updates the sprites;
 * onDraw paints the phase, the fade veil, any script overlay and the sprites, in that order. The
 * chapter sub-scene drives this scene through setFadeIn, setFadeOut, setOverlay, startFlash,
 * onStoryStep and loadStoryMessages. A skip tap only sets a flag, which the next update acts on.
 */
package app.story;

import app.base2.BaseScene;
import app.base2.ScriptWindow;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.ColorMapFilter;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SpriteUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.TextChar;
import jp.ne.valrevex.util.andr_applet.game.GameButton;

public class StoryScene extends BaseScene {
	private static final int PORTRAIT_COUNT = 10;
	/**
	 * Target width in pixels for the clock face; the hands are scaled by the same ratio so they
	 * still match it.
	 */
	private static final int CLOCK_SIZE = 490;

	private StageScene	game6;
	private int chapterIndex;
	private int sectionIndex;
	private boolean autoAdvance;

	private TextChar[] sprites;
	private ScriptWindow overlay;
	private BaseScene	storyChapter;
	private GameButton	skipButton;

	private Bitmap2 clockFace;
	private Bitmap2 minuteHand;
	private Bitmap2 hourHand;
	private int minuteHandOffsetX;
	private int minuteHandOffsetY;
	private int hourHandOffsetX;
	private int hourHandOffsetY;
	/**
	 * Units of 600 per hour: 0.6 minute-hand degrees and 0.05 hour-hand degrees per unit.
	 */
	private int clockStartTime;
	private int clockTime;

	private TextChar chapterLabel;
	private TextChar chapterTitle;
	private int chapterLabelY;
	private int chapterTitleY;

	private boolean fadingOut;
	private boolean fadingIn;
	/**
	 * One alpha shared by fade-in, fade-out and the child-1 darkening veil.
	 */
	private int fadeAlpha;
	private boolean tapped;

	private Font labelFont;
	private Font titleFont;

	private int flashAlpha;

	public StoryScene(int pChapIndex, int pSecIndex, boolean pAutoAdvance) {
		chapterIndex = pChapIndex;
		sectionIndex = pSecIndex;
		autoAdvance = pAutoAdvance;
		game6 = (StageScene) game;
		init();
	}

	@Override
	protected void onCreate() {
		sprites = new TextChar[PORTRAIT_COUNT];
		labelFont = new Font(26);
		titleFont = new Font(Font.DEFAULT_FACE, 26);
		AppContext subApp = AppContext2.getSubScene();
		skipButton = new GameButton(subApp.getString("skip"), ItemCatalog.tinyFont);
		skipButton.setEnabled(true);
		// Hidden at first; phase 0 fades it in from frame 50, and later sections show it at once.
		skipButton.setAlpha(0);
		addDrawable(skipButton);

		// Hands start at the previous section's hour: section 3 starts at 1200, so the hour hand
		// points to 2.
		clockStartTime = (sectionIndex - 1) * 600;
		clockTime = clockStartTime;
		clockFace = new Bitmap2("story_clock_bg.png");
		minuteHand = new Bitmap2("story_clock_minute_hand.png");
		hourHand = new Bitmap2("story_clock_hour_hand.png");
		{
			// Example: a 245-pixel-wide face gives a rate of 2.0, and every image and pivot offset
			// is doubled.
			double tRate = CLOCK_SIZE / (double) clockFace.getWidth();

			clockFace.setSize(NumberUtil.toInt(clockFace.getWidth() * tRate),
					NumberUtil.toInt(clockFace.getHeight() * tRate));
			minuteHand.setSize(NumberUtil.toInt(minuteHand.getWidth() * tRate),
					NumberUtil.toInt(minuteHand.getHeight() * tRate));
			hourHand.setSize(NumberUtil.toInt(hourHand.getWidth() * tRate),
					NumberUtil.toInt(hourHand.getHeight() * tRate));
			// Recolors TINT pixels to CONTRAST in all three images.
			ColorMapFilter tFilter = new ColorMapFilter(Color2.TINT.toArgb(), Color2.CONTRAST.toArgb());
			clockFace = SpriteUtil.applyFilter(clockFace, tFilter);
			minuteHand = SpriteUtil.applyFilter(minuteHand, tFilter);
			hourHand = SpriteUtil.applyFilter(hourHand, tFilter);
			// Pivot offsets in source-image pixels, scaled so each hand's pivot lands on the
			// screen center after resizing.
			minuteHandOffsetX = NumberUtil.toInt(49 * tRate);
			minuteHandOffsetY = NumberUtil.toInt(17 * tRate);
			hourHandOffsetX = NumberUtil.toInt(29 * tRate);
			hourHandOffsetY = NumberUtil.toInt(17 * tRate);
		}

		// Only section 1 of chapters 0 to 2 gets a chapter sub-scene; any other chapter leaves it
		// null, and phase 0 then waits for a tap.
		if (sectionIndex == 1) {
			if (chapterIndex == 0) {
				storyChapter = new RainStoryScene(this, sprites);
			}else if (chapterIndex == 1) {
				storyChapter = new Chapter1Scene(this, sprites);
			}else if (chapterIndex == 2) {
				storyChapter = new Chapter2Scene(this, sprites);
			}
		} else {
			skipButton.setAlpha(255);
			switchTo(1);
		}

		layout();
	}

	@Override
	protected void onLayout() {
		skipButton.setPosition(drawWidth - skipButton.getWidth() - 10, 5);
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		g.setColor(Color2.BASE);
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);

		if (sceneId == 0) {
			drawFlashAndChapter(g);
		} else if (sceneId == 1) {
			drawClockAndLabels(g);
		}

		// The veil covers the phase content but stays under the overlay and the sprites.
		if ((fadingOut || fadingIn) && fadeAlpha != 0) {
			g.setColor(new Color2(0, 0, 0, fadeAlpha));
			g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		}

		if (overlay != null) {
			overlay.draw(g);
		}

		for (int i = 0; i < sprites.length; i++) {
			if (null != sprites[i]) {
				sprites[i].draw(g);
			}
		}

		// Label and title text advance here, once per drawn frame.
		if (chapterLabel != null) {
			chapterLabel.update();
		}
		if (chapterTitle != null) {
			chapterTitle.update();
		}
	}

	private void drawClockAndLabels(DrawCanvas g) {
		g.setColor(Color2.BASE);
		g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		// The clock stays hidden for the first 50 frames of child 0 and always shows in child 1.
		if (childId != 0 || 50 < frameCount) {
			g.drawImageCentered(clockFace, drawWidth / 2, drawHeight / 2);
			// 分針の角度 (ラジアン、12時方向が0)
			double tRot = (clockTime % 600) * 0.6;
			tRot = (tRot * (Math.PI / 180)) + (-(Math.PI / 2));
			g.save();
			g.rotate(tRot, drawWidth / 2, drawHeight / 2);
			g.drawBitmap(minuteHand, drawWidth / 2 - minuteHandOffsetX, drawHeight / 2 - minuteHandOffsetY);
			g.restore();
			// 30 degrees per 600 units: clockTime 1200 puts the hour hand at 60 degrees.
			tRot = clockTime / 600. * 30;
			tRot = (tRot * (Math.PI / 180)) + (-(Math.PI / 2)) ;
			g.save();
			g.rotate(tRot, drawWidth / 2, drawHeight / 2);
			g.drawBitmap(hourHand, drawWidth / 2 - hourHandOffsetX, drawHeight / 2 - hourHandOffsetY );
			g.restore();
		}
		if (childId == 1) {
			g.setColor(new Color2(0, 0, 0, fadeAlpha));
			g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
			if (chapterLabel != null) {
				g.useLayer(labelFont);
				int tW = g.measureWidth(chapterLabel.getText());
				int tH = g.measureHeight();
				// The backing box is sized from the measured text, centered on the label's x and
				// on chapterLabelY.
				g.fillRect(chapterLabel.getX() - tW / 2, chapterLabelY - tH / 2, tW, tH);
				chapterLabel.draw(g);
				g.releaseLayer();
			}
			if (chapterTitle != null) {
				g.useLayer(titleFont);
				int tW = g.measureWidth(chapterTitle.getText());
				int tH = g.measureHeight();
				g.fillRect(chapterTitle.getX() - tW / 2, chapterTitleY - tH / 2, tW, tH);
				chapterTitle.draw(g);
				g.releaseLayer();
			}
		}
	}

	private void drawFlashAndChapter(DrawCanvas g) {
		if (flashAlpha > 0) {
			g.setColor(new Color2(255, 255, 80, flashAlpha));
			g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
		}
		if (storyChapter != null) {
			storyChapter.draw(g);
		}
	}

	@Override
	protected void onUpdate() {
		// A fade moves 5 per frame, so a full fade between 0 and 255 takes 51 frames.
		if (fadingOut) {
			fadeAlpha -= 5;
			if (fadeAlpha <= 0) {
				fadeAlpha = 0;
				fadingOut = false;
			}
		} else if (fadingIn) {
			fadeAlpha += 5;
			if (255 <= fadeAlpha) {
				fadeAlpha = 255;
				fadingIn = false;
			}
		}

		if (sceneId == 0) {
			updateChapterPhase();
		} else if (sceneId == 1) {
			updateClockPhase();
		}

		for (int i = sprites.length - 1; i >= 0; i--) {
			if (null != sprites[i]) {
				sprites[i].update();
			}
		}
	}

	private void updateClockPhase() {
		// A tap in the clock phase closes the scene at once.
		if (tapped) {
			tapped = false;
			close();
			return;
		}

		if (childId == 0) {
			if (frameCount == 50) {
				// Starts at full black and clears, revealing the clock that appears after frame
				// 50.
				setFadeOut(true);
			}
			if (150 <= frameCount) {
				// clockTime gains 2 units per frame, so 300 frames after frame 150 cover 600
				// units, one hour.
				int tN = frameCount - 150;
				int tTime = NumberUtil.toInt(6.0);
				clockTime = clockStartTime + (600 * tN) / 300;
				// tTime is 6, so a tick plays every 60 frames: at tN 0, 60, 120, 180, 240 and 300.
				if (150 <= frameCount && tN % (tTime * 10) == 0) {
					game6.playSound("story_clock");
					if (300 == tN) { //時計合わせ終了
						// Equals clockStartTime plus 600, so the hands end exactly on the next
						// hour.
						clockTime = sectionIndex * 600;
						switchChild(1);
					}
				}
			}
		} else if (childId == 1) {
			// The veil darkens by 5 per frame during frames 80 to 199, stopping at 180.
			if (80 <= frameCount && frameCount < 200) {
				fadeAlpha += 5;
				if (180 < fadeAlpha) {
					fadeAlpha = 180;
				}
			}
			if (frameCount == 200) {
				AppContext subApp = AppContext2.getSubScene();
				String title = subApp.getString("chapter").replace("$n", (sectionIndex) + "");
				chapterLabelY = drawHeight / 2 - 30;
				chapterLabel = new TextChar(labelFont, title, true, drawWidth / 2, drawHeight / 2 + 20);
				chapterLabel.setColor(255, 255, 255);
				chapterLabel.setSpeed(-1);
				chapterLabel.setDelay(50);
			} else if (frameCount == 300) {
				// Example: chapter 1, section 2 looks up "chapter_title1_2".
				String title =  AppContext2.getMainScene().lookupString("chapter_title" + chapterIndex + "_" + sectionIndex);

				chapterTitleY = drawHeight / 2 + 30;
				chapterTitle = new TextChar(titleFont, title, true, drawWidth / 2, chapterTitleY + 50);
				chapterTitle.setColor(255, 255, 255);
				chapterTitle.setSpeed(-1);
				chapterTitle.setDelay(50);
			} else if (frameCount == 650) {
				// Both texts exist by now, created at frames 200 and 300.
				chapterLabel.setFade(255, 255, 255, 255, 255, 255, 255, 0, 8, 8, 8, 8);
				chapterTitle.setFade(255, 255, 255, 255, 255, 255, 255, 0, 8, 8, 8, 8);
			} else if (frameCount == 750) {
				close();
			}
			// The veil goes from 180 to 255 in 15 frames while the skip button fades out
			// inversely.
			if (650 < frameCount) {
				fadeAlpha += 5;
				if (255 < fadeAlpha) {
					fadeAlpha = 255;
				}
				skipButton.setAlpha(255 - fadeAlpha);
			}
		}
	}

	private void updateChapterPhase() {
		// With autoAdvance a tap moves on to the clock phase; without it the scene closes.
		if (tapped) {
			tapped = false;
			if (autoAdvance) {
				switchTo(1);
			} else {
				close();
			}
			return;
		}

		if (flashAlpha > 0) {
			flashAlpha -= 5;
			if (flashAlpha < 0) {
				flashAlpha = 0;
			}
		}
		// Skip alpha rises by 8 per frame from 0 at frame 50 and caps at 255 from frame 82.
		if (50 <= frameCount) {
			int tAlpha = 255;
			if (frameCount < 230) {
				tAlpha = (frameCount - 50) * 8;
				if (255 < tAlpha) {
					tAlpha = 255;
				}
			}
			skipButton.setAlpha(tAlpha);
		}
		if (overlay != null) {
			overlay.update();
			if (overlay.isFinished()) {
				overlay = null;
			}
		}
		if (storyChapter != null) {
			storyChapter.update();
			// A finished chapter sub-scene leads to the same outcome as a tap.
			if (storyChapter.isFinished()) {
				storyChapter = null;
				if (autoAdvance) {
					switchTo(1);
				} else {
					close();
				}
			}
		}
	}

	@Override
	protected void onEnter(int newSceneId) {
		// Entering a phase tears down the sub-scenes, flash, screen shake and sprites left from
		// the one before.
		if (overlay != null) {
			overlay.close();
			overlay = null;
		}
		if (storyChapter != null) {
			storyChapter.close();
			storyChapter = null;
		}
		flashAlpha = 0;
		game6.setScreenShake(false);

		for (int i = sprites.length - 1; i >= 0; i--) {
			sprites[i] = null;
		}
	}

	@Override
	public boolean onTouchDown(double pX, double pY, int pPointerId) {
		// A skip press is consumed and acted on in the next update; in phase 1 its pressed look is
		// cleared.
		if (skipButton.contains(pX, pY)) {
			tapped = true;
			if (sceneId == 1) {
				skipButton.setPressed(false);
			}
			return true;
		}
		if (overlay != null) {
			return overlay.onTouchDown(pX, pY, pPointerId);
		}
		return true;
	}

	public SyncList loadStoryMessages(int[] pNos) {
		SyncList tList = new SyncList();
		for (int i = 0; i < pNos.length; i++) {
			// Example: chapter 2, section 1 and numbers {3, 4} give "chapter_story2_1_3" and
			// "chapter_story2_1_4".
			tList.add("chapter_story" + chapterIndex + "_" + sectionIndex + "_" + pNos[i]);
		}
		return tList;
	}

	public boolean isFadingIn() {
		return fadingIn;
	}

	public boolean isOverlayRunning() {
		return overlay != null && !overlay.isFinished();
	}

	@Override
	public void close() {
		if (storyChapter != null) {
			storyChapter.close();
			storyChapter = null;
		}
		if (overlay != null) {
			overlay.close();
			storyChapter = null;
		}
		game6.setScreenShake(false);
		game.stopSound("rain");
		super.close();
	}

	public void onStoryStep(int pNo) {
		// Step 0 disables skipping and, in the rain chapter, starts its rain phase; other steps do
		// nothing.
		if (pNo == 0) { //早送りボタン無効
			skipButton.setEnabled(false);
			if (storyChapter instanceof RainStoryScene) {
				RainStoryScene rainStoryScene = (RainStoryScene)storyChapter;
				rainStoryScene.startRainPhase();
			}
		}
	}

	public void setFadeOut(boolean pOut) {
		fadingOut = pOut;
		// true starts at full black and clears; false stops the fade with the veil at 0.
		fadeAlpha = pOut ? 255 : 0;
	}

	public void setFadeIn(boolean pIn) {
		fadingIn = pIn;
		// true starts clear and darkens to full black; false stops the fade with the veil at 255.
		fadeAlpha = pIn ? 0 : 255;
	}

	public void setOverlay(ScriptWindow pWin) {
		overlay = pWin;
	}

	public void startFlash() {
		// The flash decays by 5 per phase-0 update, lasting 51 frames.
		flashAlpha = 255;
		game6.fpsBoost(true, 2);
	}

}
