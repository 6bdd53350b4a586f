/*
 * Plays a short story scene in which a clock's hands sweep forward one hour and stop on a time
 * chosen by chapter and clock number, then shows that clock's script text, then fades back to the
 * stage view. onCreate scales the artwork and sets the start and target times. onUpdate moves
 * through numbered phases 0 to 5 by calling switchTo. onEnter builds the script window when phase
 * 3 begins. onDraw shows either the clock or the stage view under a black overlay whose opacity is
 * fadeAlpha.
 */
package app.story;

import app.base2.BaseScene;
import app.base2.ScriptWindow;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.ImageManager;
import jp.ne.valrevex.util.andr_applet.NumberUtil;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class ClockStoryScene extends BaseScene
{
	private StageScene gameView;
	private Bitmap2[] gems;
	private Bitmap2 clockBackground;
	private int chapter;
	private int clockIndex;
	/**
	 * The hour hand turns once every 7200 ticks, and the minute hand once every 600.
	 */
	private int angleTicks; // 600 ticks per hour
	private int targetTicks; // 600 ticks per hour
	private Bitmap2 minuteHand;
	private Bitmap2 hourHand;
	/**
	 * Pivot points are offsets within the scaled hand images. They are drawn at the clock centre
	 * so the hands turn about that point.
	 */
	private int minuteHandPivotX;
	private int minuteHandPivotY;
	private int hourHandPivotX;
	private int hourHandPivotY;
	private int fadeAlpha;
	private ScriptWindow popup;

	public ClockStoryScene(int chapter, int clockIndex) {
		this.chapter = chapter;
		this.clockIndex = clockIndex;
		init();
	}

	@Override
	protected void onCreate() {
		gameView = (StageScene) AppContext2.getGameHost();
		fadeAlpha = 255;
		clockBackground = new Bitmap2("story_clock_bg.png");
		minuteHand = new Bitmap2("story_clock_minute_hand.png");
		hourHand = new Bitmap2("story_clock_hour_hand.png");

		// The background is scaled to 490 pixels wide, and both hands use the same ratio so they
		// keep matching the dial.
		double clockSize = 490.0;
		double ratio = clockSize / clockBackground.getWidth();
		clockBackground.setSize(NumberUtil.toInt(clockBackground.getWidth() * ratio), NumberUtil.toInt(clockBackground.getHeight() * ratio));
		minuteHand.setSize(NumberUtil.toInt(minuteHand.getWidth() * ratio), NumberUtil.toInt(minuteHand.getHeight() * ratio));
		hourHand.setSize(NumberUtil.toInt(hourHand.getWidth() * ratio), NumberUtil.toInt(hourHand.getHeight() * ratio));

		int[][] times = {
			{7, 10, 8, 4, 5, 11, 9, 3, 2, 6, 12},
			{4, 2, 9, 11, 7, 6, 10, 5, 8, 3, 12},
			{3, 4, 6, 8, 5, 7, 2, 9, 11, 10, 12},
		};
		// chapter indexes a row and clockIndex counts from 1. For example, chapter 0 with clock 1
		// reads 7, so targetTicks is 4200 and the hands start an hour earlier at 3600.
		angleTicks = times[chapter][clockIndex - 1] * 600;
		targetTicks = angleTicks;
		angleTicks -= 600;

		drawWidth = game.getBaseDrawWidth();
		drawHeight = game.getBaseDrawHeight();

		// The tiles and the pivot offsets are computed only the first time, when gems is still
		// null.
		if (gems == null) {
			gems = ImageManager.getInstance().loadTiles("gem.png", 0, 0, 200, 324)[0];
			int gemY = NumberUtil.toInt(54 * 1.8);
			for (int i = gems.length - 1; i >= 0; i--) {
				gems[i].setSize(54, gemY);
			}
			minuteHandPivotX = NumberUtil.toInt(49 * ratio);
			minuteHandPivotY = NumberUtil.toInt(17 * ratio);
			hourHandPivotX = NumberUtil.toInt(29 * ratio);
			hourHandPivotY = NumberUtil.toInt(17 * ratio);
		}
		gems[0].setAlpha(0);
		gems[1].setAlpha(255);
	}

	@Override
	protected void onDraw(DrawCanvas g) {
		if (sceneId == 5) {
			gameView.drawGame(g);
			if (0 < fadeAlpha) {
				g.setColor(new Color2(0, 0, 0, fadeAlpha));
				g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
			}
		} else {
			g.setColor(Color2.BLACK);
			g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
			// draw clock
			g.drawImageCenter(clockBackground, drawWidth / 2, drawHeight / 2);
			// draw minute hand
			double angleMinute = 2 * Math.PI * (angleTicks % 600) / 600.0 - (Math.PI / 2.0);
			g.save();
			g.rotate(angleMinute, drawWidth / 2, drawHeight / 2);
			g.drawImage(minuteHand, drawWidth / 2 - minuteHandPivotX, drawHeight / 2 - minuteHandPivotY);
			g.restore();
			// draw hour hand
			double angleHour = 2 * Math.PI * (angleTicks / 600.0) / 12.0 - (Math.PI / 2.0);
			g.save();
			g.rotate(angleHour, drawWidth / 2, drawHeight / 2);
			g.drawImage(hourHand, drawWidth / 2 - hourHandPivotX, drawHeight / 2 - hourHandPivotY);
			g.restore();

			if (0 < fadeAlpha) {
				g.setColor(new Color2(0, 0, 0, fadeAlpha));
				g.fillRect(0, 0, drawWidth + 1, drawHeight + 1);
			}
			if (popup != null) {
				popup.draw(g);
			}
		}
	}

	@Override
	protected void onUpdate() {
		// Queued touches are handled before the phase logic. processPending only forwards them
		// during phase 3.
		processPending();

		switch (sceneId) {
		case 0:
			// Starting from 255, the fade-in reaches 0 after 51 frames.
			fadeAlpha -= 5;
			if (fadeAlpha < 0) {
				fadeAlpha = 0;
			}
			if (frameCount == 150) {
				switchTo(1);
			}
			break;
		case 1:
			if (frameCount <= 300) {
				// At 2 ticks per frame, 300 frames add 600 ticks. That is exactly the one-hour
				// gap, and the clamp stops any overshoot. A tick sound plays on the first frame
				// and then every 60 frames.
				angleTicks += 2;
				if (targetTicks < angleTicks) {
					angleTicks = targetTicks;
				}
				if (frameCount == 1 || (frameCount % 60 == 0)) {
					AppContext2.getGameHost().playSound("story_clock");
				}
			}
			if (frameCount == 420) {
				// Clock 11 maps to 12 in every row, so a bell plays there.
				if (clockIndex == 11) {
					gameView.playSound("clock_bell");
				}
				switchTo(2);
			}
			break;
		case 2:
			// Darkens to 120 over 24 frames so the script text stays readable over the clock.
			fadeAlpha += 5;
			if (fadeAlpha >= 120) {
				fadeAlpha = 120;
				switchTo(3);
			}
			break;
		case 3:
			popup.update();
			if (popup.isFinished()) {
				popup = null;
				switchTo(4);
			}
			break;
		case 4:
			if (frameCount >= 100) {
				// The fade rises 5 per frame from 120 at frame 100 and reaches 255 at frame 127.
				fadeAlpha = 120 + (frameCount - 100) * 5;
				if (fadeAlpha > 255) {
					fadeAlpha = 255;
				}
				if (frameCount == 200) {
					switchTo(5);
				}
			}
			break;
		case 5:
			// In phase 5, onDraw shows the stage view, so this decrease fades the black away from
			// the game.
			fadeAlpha -= 5;
			if (fadeAlpha < 0) {
				fadeAlpha = 0;
			}
			if (frameCount == 100) {
				close();
			}
			break;
		}
	}

	@Override
	protected void onEnter(int newSceneId) {
		if (newSceneId == 3) {
			SyncList scripts = new SyncList();
			// Keys look like "clock0_3_0", "clock0_3_1", and so on. Collection stops at the first
			// key whose text is empty, so the lines must be numbered with no gaps.
			String key = "clock" + chapter + "_" + clockIndex + "_";
			int n = 0;
			while (true) {
				if (AppContext2.getMainScene().getText(key + n).equals("")) {
					break;
				}
				scripts.add(key + n);
				n++;
			}
			int sceneHeight = gameView.getMessageAreaHeight();
			popup = new ScriptWindow(scripts);
			popup.setWindowPosition(0, (gameView.getBaseDrawHeight() - sceneHeight) / 2);
			popup.setWindowSize(gameView.getBaseDrawWidth(), gameView.getMessageAreaHeight());
			popup.setCentering(true, true);
			popup.setFrame(new Font(22));
			popup.setWindowVisible(false);
		}
	}

	@Override
	public void close() {
		if (popup != null) {
			popup.close();
			popup = null;
		}
		super.close();
	}

	@Override
	protected void processPending() {
		// Touches outside phase 3 stay queued. Clearing pressed makes each touch reach the popup
		// only once.
		if (sceneId != 3) {
			return;
		}
		if (pressed) {
			pressed = false;
			if (popup != null) {
				popup.onTouchDown(touchX, touchY, pointerId);
			}
		}
	}

}
