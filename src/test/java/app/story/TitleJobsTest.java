/*
 * Checks the title scene's first-run and repeat-launch behaviour by building MainActivity with
 * Robolectric, stepping the game view's frames and reading the title's sceneId. Settings written
 * through the view survive restart, which destroys the activity and builds a new one, so startAt
 * can preset the run count and tutorial flag and then observe the next launch. started drains the
 * intents the activity has launched to find the review request and the store page, and answer
 * clicks a button of the review dialog activity.
 */
package app.story;

import static jp.ne.valrevex.util.andr_applet.Frames.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Locale;

import app.base2.BaseScene;
import app.base2.SceneStack;
import app.stage.DrawableIds;
import app.stage.StageScene;
import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.server.GameServer;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.RequestReviewDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The title's jobs besides its menu: tutorial, help, review request, run count, language. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TitleJobsTest {
	/**
	 * The review dialog is recognised in started() by this activity class name.
	 */
	private static final String REVIEW = RequestReviewDialogActivity.class.getName();
	/**
	 * Both are replaced on every start(), so the helpers always act on the current launch.
	 */
	private ActivityController<MainActivity> controller;
	private StageScene view;

	@Before
	public void server() throws Exception {
		// Started before each test so the requests the game makes during start have a server to
		// answer them.
		GameServer.start();
	}

	@Test
	public void firstRunTutorialMarksSettingsThenHelpAndComesOnce() throws Exception {
		start();
		skipIntro();
		// A fresh install goes from the intro straight into the tutorial.
		assertEquals(state("START_TUTORIAL"), state());
		BaseScene tutorial = (BaseScene) field(title(), "startScene");
		// The tutorial's first page points at the settings button. One tap moves it to the help
		// button, and a second tap ends it at the main menu.
		assertSame(field(title(), "settingsButton"), field(tutorial, "currentPage"));
		tap(600, 250);
		assertSame(field(title(), "helpButton"), field(tutorial, "currentPage"));
		tap(600, 250);
		assertEquals(state("START_MAIN_MENU"), state());
		// Finishing the tutorial sets tutorial_opening_done, and the first launch counts as run 1.
		assertTrue(view.getFlag("tutorial_opening_done", false));
		assertEquals(1, view.getInt("run_count", 0));

		// The next launch is counted and goes from the intro to the menu.
		restart();
		// restart keeps the settings, so the count rises to 2 and, with the tutorial done, the
		// intro leads to the menu.
		assertEquals(2, view.getInt("run_count", 0));
		skipIntro();
		assertEquals(state("START_MAIN_MENU"), state());
	}

	@Test
	public void helpPageFromTheMenuAndTheHintAtRunCount40() throws Exception {
		// Run 40 shows the help hint before the menu; a tap dismisses it.
		startAt(39);
		skipIntro();
		assertEquals(state("START_HELP_HINT"), state());
		tap(600, 250);
		assertEquals(state("START_MAIN_MENU"), state());
		tapOn(title(), "helpButton");
		assertEquals(state("START_HELP"), state());
		BaseScene help = (BaseScene) field(title(), "helpPage");
		assertTrue(help.isActive());
		// The help page is laid out at the base draw width.
		assertEquals(view.getBaseDrawWidth(), field(help, "drawWidth"));
		tapOn(title(), "backButton");
		assertEquals(state("START_MAIN_MENU"), state());

		// Run 41 shows no hint and goes straight to the menu.
		startAt(40);
		skipIntro();
		assertEquals(state("START_MAIN_MENU"), state());
	}

	@Test
	public void reviewRequestAtRunCounts20And60UntilAnswered() throws Exception {
		// Run 20 asks for a review. Answering no (button 1) leaves request_review_done false, so
		// run 60 asks again.
		startAt(19);
		skipIntro();
		assertEquals(state("START_MAIN_MENU"), state());
		Intent asked = started(REVIEW);
		assertNotNull("no review request at run 20", asked);
		answer(asked, 1);
		assertFalse(view.getFlag("request_review_done", false));

		startAt(59);
		skipIntro();
		asked = started(REVIEW);
		assertNotNull("no review request at run 60", asked);
		// Answering yes (button 0) sets the flag and opens the store page with an ACTION_VIEW
		// intent.
		answer(asked, 0);
		assertTrue(view.getFlag("request_review_done", false));
		assertNotNull("no store page", started(Intent.ACTION_VIEW));

		// After a yes, run 100 starts no review request.
		startAt(99);
		skipIntro();
		assertEquals(state("START_MAIN_MENU"), state());
		assertNull(started(REVIEW));
	}

	@Test
	public void languageIsTheDevicesWhenSupportedElseEnglishThenTheStoredOne() throws Exception {
		// The default locale is shared by the whole process, so it is saved here and restored in
		// finally.
		Locale device = Locale.getDefault();
		try {
			Locale.setDefault(Locale.FRENCH);
			start();
			// French is not supported, so English is chosen and stored under lang.
			assertEquals("en", view.getLocale().getLanguage());
			assertEquals("en", view.getSettingString("lang", null));

			Locale.setDefault(Locale.JAPANESE);
			// With lang stored, a Japanese device still gets English.
			restart();
			assertEquals("en", view.getLocale().getLanguage());

			// Only once lang is removed does the device's Japanese apply, and it is then stored in
			// turn.
			view.removeSetting("lang");
			Locale.setDefault(Locale.JAPANESE);
			restart();
			assertEquals("ja", view.getLocale().getLanguage());
			assertEquals("ja", view.getSettingString("lang", null));
		} finally {
			Locale.setDefault(device);
		}
	}

	/** Clicks the review dialog's button (0 yes, 1 no). */
	private static void answer(Intent asked, int button) {
		// The dialog activity is built from the intent the game sent, so it receives the same
		// extras.
		RequestReviewDialogActivity dialog = Robolectric.buildActivity(RequestReviewDialogActivity.class, asked).setup().get();
		ViewGroup content = dialog.findViewById(android.R.id.content);
		// The buttons are the second child of the content's first child, with index 0 for yes and
		// 1 for no; performClick returns true only when a click listener ran.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
		assertTrue(buttons.getChildAt(button).performClick());
	}

	/** The last activity started since the last look with this class or action, or null. */
	private Intent started(String name) {
		Intent found = null;
		// Drains every started intent. Each read removes the intent, so later calls see only newer
		// launches.
		for (Intent i; (i = shadowOf(controller.get()).getNextStartedActivity()) != null;) {
			// Matches either the intent's action or its target class name; the last match wins.
			if (name.equals(i.getAction()) || i.getComponent() != null && name.equals(i.getComponent().getClassName())) {
				found = i;
			}
		}
		return found;
	}

	private void start() throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The game view is the first child of the layout's second child.
		ViewGroup layout = controller.get().findViewById(DrawableIds.drawableResourceId);
		view = (StageScene) ((ViewGroup) layout.getChildAt(1)).getChildAt(0);
		Frames.surface(view, view.getWidth(), view.getHeight());
	}

	/** Ends the activity and starts a new one, as a user's next launch. */
	private void restart() throws Exception {
		// The old activity goes through pause, stop and destroy before the new one is built.
		controller.pause().stop().destroy();
		start();
	}

	/** A launch after the tutorial, counted after the given number of runs. */
	private void startAt(int runs) throws Exception {
		// On the first call there is no view yet to write settings through, so one launch is made
		// first.
		if (view == null) {
			start();
		}
		view.putBoolean("tutorial_opening_done", true);
		// The count is set one below the launch under test because every start adds one:
		// startAt(39) gives run 40.
		view.putInt("run_count", runs);
		restart();
		assertEquals(runs + 1, view.getInt("run_count", 0));
	}

	/** A tap during the intro skips it and the clock animation. */
	private void skipIntro() throws Exception {
		// 30 frames reach the intro state before the tap.
		for (int i = 0; i < 30; i++) {
			Frames.step(view);
		}
		assertEquals(state("START_INTRO"), state());
		tap(400, 250);
	}

	private void tap(double x, double y) throws Exception {
		Frames.tap(view, x, y);
		for (int i = 0; i < 3; i++) {
			Frames.step(view);
		}
	}

	private void tapOn(Object owner, String widget) throws Exception {
		Widget w = (Widget) field(owner, widget);
		// Integer division puts the tap at the widget's centre, rounded down.
		tap(w.getLeft() + w.getWidth() / 2, w.getTop() + w.getHeight() / 2);
	}

	private ClockStoryScene2 title() throws Exception {
		// The cast assumes ClockStoryScene2 is on top of the stack.
		return (ClockStoryScene2) ((SceneStack) field(view, "eventManager")).peek();
	}

	private int state() throws Exception {
		// The title's current state, compared with the static ids returned by state(name).
		return (Integer) field(title(), "sceneId");
	}

	private static int state(String name) throws Exception {
		Field f = ClockStoryScene2.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(null);
	}

}
