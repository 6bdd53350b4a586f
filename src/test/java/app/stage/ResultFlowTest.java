/*
 * Drives the whole game through MainActivity under Robolectric and reads private fields by
 * reflection to learn which scene is on top of the scene stack and which result buttons show. Each
 * test calls title, then toMap, then play, and most then call clear, in that order, because each
 * helper works on the scene the one before it left on top. Interstitial requests are counted from
 * the log line written when no ad is loaded, so the counts rise only while fill is off.
 */
package app.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import app.base2.BaseScene;
import app.base2.SceneStack;
import app.boss.BossBase;
import app.mine.board.Player;
import app.shot.WolfShot2;
import app.story.ClockStoryScene;
import app.story.ClockStoryScene2;
import app.story.EndingScene;
import app.story.EpisodeSelectScreen;
import app.story.StageMapScene;
import app.story.StoryScene2;
import com.google.android.gms.ads.MobileAds;
import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.server.GameServer;
import jp.ne.valrevex.util.andr_applet.AbstractSound;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The result screen's buttons and the interstitial they ask for, the boss finale,
 * the stories after a stage, the ending, episode select and share. Each test starts MainActivity,
 * reaches the title menu, taps Start to the stage map, then enters a stage as the map does
 * (setStage, setPhase(2), the map closes) and clears it with the game's own phase-3 call.
 * StopWatch (the game's wall clock) runs on Robolectric's clock, so minutes and script sleeps pass
 * with the frames or with ShadowSystemClock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", instrumentedPackages = "jp.ne.valrevex.util.andr_applet.StopWatch")
public class ResultFlowTest {
	/**
	 * The log message counted by noAdCount; each line marks a request for an interstitial made
	 * while none was loaded.
	 */
	private static final String NO_AD = "The interstitial ad wasn't ready yet.";
	private MainActivity activity;
	private StageScene view;

	/**
	 * Turns fill back off after each test, so a test that passed true to title leaves no fill for
	 * the next one.
	 */
	@After
	public void noFill() {
		MobileAds.setFillForTesting(false);
	}

	@Test
	public void resultButtonsShareAndGoOnAtOnceWithoutAnAd() throws Exception {
		title(false);
		toMap();
		play(101);
		clear();
		// After stage 101 is cleared, these five buttons all show, while the story and ending
		// buttons stay hidden.
		for (String b : new String[] { "nextButton", "retryButton", "stageSelectButton", "titleButton", "shareButton" }) {
			assertTrue(b, button(b).isVisible());
		}
		assertFalse(button("storyButton").isVisible());
		assertFalse(button("endingButton").isVisible());

		// Share: an ACTION_SEND intent with the result's text, the url and the tag.
		tap(button("shareButton"));
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		String text = sent.getStringExtra(Intent.EXTRA_TEXT);
		// The share text begins with the scene's share string and a space, and must contain the
		// stage name taken from the map.
		assertTrue(text, text.startsWith(view.getShareString() + " "));
		assertTrue(text, text.contains(view.getMap().getStageName()));

		// Next: the next stage, through phase 1, into play.
		tap(button("nextButton"));
		// Five frames take the game through phase 1 back into phase 2, now on stage 102.
		frames(5);
		assertEquals(2, view.getPhase());
		assertEquals(102, view.getStage());

		// Retry asks for the interstitial; none is loaded, so the stage restarts at once.
		clear();
		// Kept before the retry, so that once play resumes a tap at its old place can show that
		// the closed result ignores it.
		Control next = button("nextButton");
		tap(button("retryButton"));
		frames(5);
		assertEquals(2, view.getPhase());
		assertEquals(102, view.getStage());
		// One missing-ad line: retry asked for the interstitial.
		assertEquals(1, noAdCount());
		// The closed result takes no taps in play.
		tap(next);
		frames(5);
		assertEquals(102, view.getStage());

		// Stage select: the map.
		clear();
		tap(button("stageSelectButton"));
		frames(5);
		assertEquals(10, view.getPhase());
		assertTrue(top() instanceof StageMapScene);
		// A second line, this time from stage select.
		assertEquals(2, noAdCount());

		// Title: the title scene.
		play(103);
		clear();
		tap(button("titleButton"));
		frames(5);
		assertEquals(0, view.getPhase());
		assertTrue(top() instanceof ClockStoryScene2);
		// A third line, from the title button.
		assertEquals(3, noAdCount());
		assertFalse(view.hasErrorLog());
	}

	/** Retry asks for an interstitial only 5 minutes after the last one, stage select 6, title always. */
	@Test
	public void interstitialOnlyAfterItsMinutes() throws Exception {
		title(false);
		toMap();
		play(101);
		clear();
		tap(button("retryButton"));
		// The cooldowns start at 0 in title, so the first retry asks: 1. Each count is read right
		// after tap, whose single frame is enough for the request to log.
		assertEquals(1, noAdCount());
		clear();
		tap(button("retryButton"));
		// Straight after, within 5 minutes, the second retry asks for nothing and the count stays
		// 1.
		assertEquals(1, noAdCount());
		ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
		clear();
		tap(button("retryButton"));
		// After five minutes on Robolectric's clock, retry asks again: 2.
		assertEquals(2, noAdCount());

		clear();
		tap(button("stageSelectButton"));
		// Stage select keeps its own time, still 0, so it asks at once: 3.
		assertEquals(3, noAdCount());
		play(101);
		clear();
		tap(button("stageSelectButton"));
		frames(5);
		assertEquals(10, view.getPhase());
		// Again at once: the map opens, but no request is made, so the count stays 3.
		assertEquals(3, noAdCount());
		ShadowSystemClock.advanceBy(Duration.ofMinutes(6));
		play(101);
		clear();
		tap(button("stageSelectButton"));
		// After 6 more minutes, stage select asks again: 4.
		assertEquals(4, noAdCount());

		play(101);
		clear();
		tap(button("titleButton"));
		// Title asks with no wait: 5.
		assertEquals(5, noAdCount());
	}

	/** With an ad loaded, the pending action waits for it and goes on with true once it is dismissed. */
	@Test
	public void dismissedInterstitialLetsTheActionGoOnWithTrue() throws Exception {
		title(true);
		// What the title's support dialog asks for (pending action 3 -> startOpening).
		view.setPhaseAndStopBgm(3);
		assertEquals(state("START_MAIN_MENU"), sceneId(top()));
		frames(3);
		assertEquals(state("START_OPENING"), sceneId(top()));
		assertEquals(0, noAdCount());
	}

	/** Chapter 11 stage 7: the boss falls, the clock story plays, and the result offers the ending. */
	@Test
	public void bossFinaleClockStoryAndTheEnding() throws Exception {
		title(false);
		toMap();
		play(1107);
		BossBase boss = view.getBoss();
		// Up to 1000 frames, until the boss is active with a state of 0 or more and the map's
		// isNotIdle is false; every 40th frame (i % 40 == 39) taps the message window to move its
		// text on.
		for (int i = 0; i < 1000 && !(boss.isActive() && boss.getState() >= 0 && !view.getMap().isNotIdle()); i++) {
			Frames.step(view);
			if (i % 40 == 39) {
				Frames.tap(view, 400, 250); // the boss's message window
			}
		}
		Player player = (Player) view.getMine();
		// With life 1, one shot fells the boss; a new shot is added 80 to its left every 8 frames
		// until isDefeated is true.
		boss.setLife(1);
		while (!boss.isDefeated()) {
			player.addChild(new WolfShot2(boss.getX() - 80, boss.getY(), 0, 20, 1, player));
			frames(8);
		}
		// Up to 3000 frames, tapping every 40th, for the clock story to come; the phase stays 2
		// while it plays.
		for (int i = 0; i < 3000 && !(top() instanceof ClockStoryScene); i++) {
			Frames.step(view);
			if (i % 40 == 39) {
				Frames.tap(view, 400, 250); // the message window after the boss
			}
		}
		assertTrue("no clock story: " + top(), top() instanceof ClockStoryScene);
		assertEquals(2, view.getPhase());
		for (int i = 0; i < 3000 && !(top() instanceof ResultScene); i++) {
			Frames.step(view);
			if (i % 40 == 39) {
				Frames.tap(view, 400, 250);
			}
		}
		// After the story, the result shows in phase 3; for stage 1107 it offers the ending and no
		// next stage.
		assertEquals(3, view.getPhase());
		assertTrue(button("endingButton").isVisible());
		assertFalse(button("nextButton").isVisible());

		tap(button("endingButton"));
		assertTrue(top() instanceof EndingScene);
		BaseScene ending = top();
		// The ending's controls are private fields of EndingScene, read by reflection. The frames
		// between taps let each step of the ending reach its new state before the next tap.
		Control skip = (Control) field(EndingScene.class, "skipButton", ending);
		tap(skip); // the title fade
		frames(2);
		tap(skip); // the gem ring: the options show
		frames(2);
		tap((Control) ((SyncList) field(EndingScene.class, "optionButtons", ending)).get(0));
		frames(2);
		tap(skip); // the option moves to its place; the question comes
		frames(30);
		tap((Control) field(EndingScene.class, "yesButton", ending));
		frames(2);
		tap(skip); // the clock turns back: on to the option's scene
		frames(2);
		tap(skip); // on to the credits, which play the ending music
		frames(110);
		// The asset loader's private current field names the music now playing; after the credits'
		// 110 frames it must be ending0.
		assertEquals("ending0", field(AbstractSound.class, "current", AppContext2.getAssetLoader()));
		assertFalse(view.hasErrorLog());
	}

	/** Stage 3 of a chapter: the result's story button plays the story after the stage, then the result returns. */
	@Test
	public void storyAfterTheStageFromTheResult() throws Exception {
		title(false);
		toMap();
		play(103);
		clear();
		// Stage 103's result shows the story button; once the story ends, the result is back on
		// top with retry visible.
		assertTrue(button("storyButton").isVisible());
		tap(button("storyButton"));
		assertTrue(top() instanceof StoryScene2);
		for (int i = 0; i < 600 && !(top() instanceof ResultScene); i++) {
			Frames.step(view);
			if (i % 40 == 39) {
				Frames.tap(view, 400, 250); // the story's message window
			}
		}
		assertTrue(top() instanceof ResultScene);
		assertTrue(button("retryButton").isVisible());
	}

	/** The map's story button: episodes whose stage is cleared at any difficulty can be replayed, the others are locked. */
	@Test
	public void episodeSelectReplaysClearedEpisodes() throws Exception {
		title(false);
		toMap();
		// Chapter 1 stage 5 cleared at another difficulty (set as the settings page sets it).
		int difficulty = view.getDifficulty();
		// There are three difficulties, so (difficulty + 1) % 3 picks another one, 2 giving 0;
		// stage 105 is cleared there before the first difficulty is set back.
		view.setDifficulty((difficulty + 1) % 3);
		play(105);
		clear();
		tap(button("stageSelectButton"));
		frames(30);
		view.setDifficulty(difficulty);
		// Back at the first difficulty, 103 is cleared and next goes on to 104 before stage select
		// opens the map.
		play(103);
		clear(); // chapter 1 stage 3 is cleared
		tap(button("nextButton"));
		frames(5);
		clear();
		tap(button("stageSelectButton"));
		// Waits up to 200 frames for the map's story button to show, then up to 300 for the
		// episode select whose sceneId is 1.
		for (int i = 0; i < 200 && !((Control) field(StageMapScene.class, "storyButton", top())).isVisible(); i++) {
			Frames.step(view);
		}
		tap((Control) field(StageMapScene.class, "storyButton", top()));
		for (int i = 0; i < 300 && !(top() instanceof EpisodeSelectScreen && sceneId(top()) == 1); i++) {
			Frames.step(view);
		}
		BaseScene select = top();
		// Cards 1,1 and 1,2 are enabled by the clears of 103 and of 105, which was cleared at the
		// other difficulty; 5,2 and the ending stay locked and the prologue is open.
		assertTrue(card(select, "1,1").isEnabled()); // 1 - 3
		assertTrue(card(select, "1,2").isEnabled()); // 1 - 5
		assertFalse(card(select, "5,2").isEnabled()); // 5 - 5
		assertFalse(card(select, "ending").isEnabled());
		assertTrue(card(select, "prologue").isEnabled());
		// A tap on a locked card leaves the select on top; a tap on an open card plays its story,
		// after which the same select instance is back.
		tap(card(select, "5,2"));
		assertTrue(top() == select);
		tap(card(select, "1,1"));
		assertTrue(top() instanceof StoryScene2);
		for (int i = 0; i < 600 && top() != select; i++) {
			Frames.step(view);
			if (i % 40 == 39) {
				Frames.tap(view, 400, 250); // the story's message window
			}
		}
		assertTrue(top() == select);
	}

	// ---- set-up and helpers

	/** MainActivity from the start to the title menu (the first-run tutorial is tapped through). */
	private void title(boolean fill) throws Exception {
		// Whether test ads fill: with true an interstitial is loaded, with false each request logs
		// NO_AD.
		MobileAds.setFillForTesting(fill);
		GameServer.start();
		// A fresh process: the clock is today and the result's cooldowns have not started.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// Both cooldowns go back to 0, so the first retry and the first stage select of each test
		// ask for an ad, as the counts in interstitialOnlyAfterItsMinutes expect.
		setStatic(RetryAction.class, "lastRetryTime", 0L);
		setStatic(StageSelectAction.class, "lastStageSelectTime", 0L);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup layout = activity.findViewById(DrawableIds.drawableResourceId);
		// The StageScene is the first child of the layout's second child; its surface is then
		// given the view's own size.
		view = (StageScene) ((ViewGroup) layout.getChildAt(1)).getChildAt(0);
		Frames.surface(view, view.getWidth(), view.getHeight());
		int tutorial = state("START_TUTORIAL"), menu = state("START_MAIN_MENU");
		// Up to 8000 frames until the main menu is on top; each frame that finds the tutorial on
		// top taps (600, 250) to move it on.
		for (int f = 0; f < 8000 && sceneId(top()) != menu; f++) {
			Frames.step(view);
			if (sceneId(top()) == tutorial) {
				Frames.tap(view, 600, 250);
			}
		}
		assertEquals(menu, sceneId(top()));
	}

	/** The title's Start button: the stage map. */
	private void toMap() throws Exception {
		// Start is a private field of the title scene; up to 300 frames pass until the map is on
		// top, where the phase must be 10.
		tap((Control) field(ClockStoryScene2.class, "startButton", top()));
		for (int i = 0; i < 300 && !(top() instanceof StageMapScene); i++) {
			Frames.step(view);
		}
		assertEquals(10, view.getPhase());
	}

	/** What the map does when a stage is picked; then the stage's first second. */
	private void play(int stage) throws Exception {
		BaseScene map = top();
		// Stage first, then phase, then the map closes, as the map itself does; 60 frames give the
		// stage its first second.
		view.setStage(stage);
		view.setPhase(2);
		map.close();
		frames(60);
	}

	/** The stage is cleared (the phase-3 call of updateStage) and the result comes at frame 50. */
	private void clear() throws Exception {
		// Five frames of play, then phase 3 as updateStage sets it; the 55 frames after it pass
		// frame 50, where the result comes.
		frames(5);
		view.setPhase(3);
		frames(55);
		assertTrue("no result: " + top(), top() instanceof ResultScene);
	}

	private int noAdCount() {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Counted over every log line since the test began, so each count is a running total.
			n += NO_AD.equals(item.msg) ? 1 : 0;
		}
		return n;
	}

	private Control button(String name) throws Exception {
		// The named control is a private field of the ResultScene on top; if another scene is on
		// top, the reflective read throws.
		return (Control) field(ResultScene.class, name, top());
	}

	private static Control card(BaseScene select, String key) throws Exception {
		// Walks the episode list and returns the first control whose key equals key; if none does,
		// the test fails.
		SyncList cards = (SyncList) field(EpisodeSelectScreen.class, "episodeList", select);
		for (int i = 0; i < cards.size(); i++) {
			Control c = (Control) cards.get(i);
			if (key.equals(c.getKey())) {
				return c;
			}
		}
		throw new AssertionError("no card " + key);
	}

	private void tap(Control c) throws Exception {
		// Taps the control's centre and steps one frame, so the tap is handled before the caller
		// goes on.
		Frames.tap(view, c.getLeft() + c.getWidth() / 2, c.getTop() + c.getHeight() / 2);
		Frames.step(view);
	}

	private void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Frames.step(view);
		}
	}

	private BaseScene top() throws Exception {
		// The scene on top of GameHost's private scene stack.
		return ((SceneStack) field(GameHost.class, "eventManager", view)).peek();
	}

	private static int sceneId(BaseScene scene) throws Exception {
		return (Integer) field(BaseScene.class, "sceneId", scene);
	}

	private static int state(String name) throws Exception {
		// The state constants are static, so the field is read with a null instance.
		return (Integer) field(ClockStoryScene2.class, name, null);
	}

	/**
	 * Reads any declared field of c on o, private ones included; o is null for a static field.
	 */
	private static Object field(Class<?> c, String name, Object o) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}
}
