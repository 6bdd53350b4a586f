/*
 * Drives the real MainActivity under Robolectric from launch to the title's settings page 9, taps
 * its save, load and reset buttons, and checks what the in-process GameServer received or what the
 * stored settings hold afterwards. Each of the first two tests begins with start(), which steps
 * frames until the title menu shows, and settingsPage9(), which pages the settings and returns
 * that page's scene. Taps go through Frames.tap at a widget's centre, followed by a few stepped
 * frames so the scenes handle them. Private fields such as the scene stack, widgets and scene ids
 * are read by reflection through get(), state() and sceneId(). The third test makes the launch
 * fail instead and waits for the error reports and their alerts.
 */
package app.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.base2.BaseScene;
import app.base2.SceneStack;
import app.base2.SettingsScene;
import app.stage.DrawableIds;
import app.stage.StageScene;
import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.server.GameServer;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.SaveLoadDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The settings' save, load and reset (page 9) with the server stand-in, and the error report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SaveLoadTest {
	/**
	 * Name of the SharedPreferences file the launch reads and the game key the server files user
	 * data under.
	 */
	private static final String GAME = "chronos_gem_stories";

	private GameServer server;
	private MainActivity activity;
	/**
	 * Game view found in the activity's layout; every tap and frame step goes through it, and its
	 * put, commit and get calls reach the stored settings.
	 */
	private StageScene view;
	/**
	 * Title scene on top of the stack once start() returns; settingsPage9 reads its buttons and
	 * page index.
	 */
	private ClockStoryScene2 title;

	@Test
	public void savedDataLoadsBackAfterAChange() throws Exception {
		start();
		SettingsScene page = settingsPage9();
		// Values committed before the save: mine_number is expected in the saved data, nsava is
		// expected to be left out.
		view.putInt("mine_number", 1);
		view.putBoolean("nsava", true);
		view.commitSettings();

		// Save: the dialog the page starts sends the settings (not the purchases) under the user id.
		tap((Widget) get(page, SettingsScene.class, "saveButton"));
		// The page only asks the system to start the dialog activity, so the test builds that
		// activity from the started intent.
		SaveLoadDialogActivity dialog = dialog();
		// The save is filed under this id, so it must be set for the server lookup below.
		String userId = view.loadString("user_id", "");
		assertFalse(userId.isEmpty());
		answer(dialog);
		assertEquals(AppContext2.getSubScene().getString("thank_you"),
				((TextView) get(dialog, SaveLoadDialogActivity.class, "statusView")).getText().toString());
		String saved = server.getUserData(GAME, userId);
		// The int 1 is expected in the saved text as the string "i1".
		assertTrue(saved, saved.contains("\"mine_number\":\"i1\""));
		assertFalse(saved, saved.contains("nsava"));

		// Change, then load: the page takes the data in, the purchases stay, the game starts over.
		view.putInt("mine_number", 2);
		view.putBoolean("nsava", false);
		view.putBoolean("ctkava", true);
		view.commitSettings();
		tap((Widget) get(page, SettingsScene.class, "loadButton"));
		dialog = dialog();
		answer(dialog);
		// A load closes the dialog; the three frames after it let the game start over before the
		// values are read.
		assertTrue(dialog.isFinishing());
		frames(3);
		assertEquals(1, view.getInt("mine_number", 0));
		assertTrue(view.getBoolean("ctkava", false));
	}

	@Test
	public void resetClearsAllButThePurchasesAndStartsOver() throws Exception {
		start();
		SettingsScene page = settingsPage9();
		view.putInt("mine_number", 1);
		view.putBoolean("nsava", true);
		view.commitSettings();
		tap((Widget) get(page, SettingsScene.class, "resetButton"));
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(3);
		assertEquals(0, view.getInt("mine_number", 0));
		assertFalse(view.getBoolean("tutorial_opening_done", false));
		assertTrue(view.getBoolean("nsava", false));
		// The title again, from its intro.
		assertEquals(state("START_INTRO"), sceneId(top()));
	}

	@Test
	public void aStartStepThatFailsIsReported() throws Exception {
		// Settings of another kind under a key the start reads (the sound switch): loadSettings fails.
		RuntimeEnvironment.getApplication().getSharedPreferences(GAME, Context.MODE_PRIVATE).edit()
				.putString("isSoundEnabled", "on").commit();
		// Started before the activity so it is running when the launch posts its reports.
		server = GameServer.start();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		List<Map<String, String>> reports = server.getErrorReports();
		// Reports may come after the launch returns, so this polls up to 200 times at 50 ms, ten
		// seconds at most.
		for (int i = 0; i < 200 && reports.isEmpty(); i++) {
			Thread.sleep(50);
			reports = server.getErrorReports();
		}
		// Each failed step posts the log of the latest error (here the later steps fail after it too).
		assertFalse("no report", reports.isEmpty());
		// The first report's data must name the step whose failure it reports.
		assertTrue(reports.get(0).get("data"), reports.get(0).get("data").contains("BaseGameView.initGame"));
		// Each answer shows its alert from the main looper: all come in this test, not in the next one's start.
		for (int i = 0, still = 0; i < 200 && still < 10; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			// still counts consecutive checks at which the shown dialogs match the reports; ten in
			// a row, half a second, ends the wait, and any new report or alert resets it to zero.
			still = ShadowDialog.getShownDialogs().size() == server.getErrorReports().size() ? still + 1 : 0;
		}
	}

	// ---- from MainActivity to the title menu and settings page 9

	private void start() throws Exception {
		server = GameServer.start();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup layout = activity.findViewById(DrawableIds.drawableResourceId);
		// The game view is the first child of the layout's second child; these casts fail if that
		// layout changes.
		view = (StageScene) ((ViewGroup) layout.getChildAt(1)).getChildAt(0);
		// Gives the view a drawing surface of its own size before any frame is stepped.
		Frames.surface(view, view.getWidth(), view.getHeight());
		int tutorial = state("START_TUTORIAL"), menu = state("START_MAIN_MENU");
		// Each step may move the title from intro to tutorial to menu; on a tutorial page a tap at
		// (600, 250) turns it, and reaching the menu returns early.
		for (int frame = 0; frame < 8000; frame++) {
			Frames.step(view);
			title = (ClockStoryScene2) top();
			if (sceneId(title) == menu) {
				return;
			}
			if (sceneId(title) == tutorial) {
				Frames.tap(view, 600, 250);
			}
		}
		throw new AssertionError("no title menu");
	}

	/** Settings, then the left arrow until page 9 (the title keeps the last page shown). */
	private SettingsScene settingsPage9() throws Exception {
		tap((Widget) get(title, ClockStoryScene2.class, "settingsButton"));
		// The title keeps the last page shown, so the index is checked before each tap; ten left
		// taps reach page 9 from any of its pages.
		for (int i = 0; i < 10 && (Integer) get(title, ClockStoryScene2.class, "pageIndex") != 9; i++) {
			tap((Widget) get(title, ClockStoryScene2.class, "leftArrow"));
		}
		frames(3);
		// Page scenes are kept in the title's children map by page index, so 9 picks the save,
		// load and reset page.
		return (SettingsScene) ((StringMap) get(title, BaseScene.class, "children")).get(9);
	}

	/** The save/load dialog the page started, as the system would start it. */
	private SaveLoadDialogActivity dialog() {
		// getNextStartedActivity takes the intent off Robolectric's queue, so the load step's call
		// finds the load dialog and not the save one.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull("no dialog started", intent);
		assertEquals(SaveLoadDialogActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SaveLoadDialogActivity.class, intent).setup().get();
	}

	/** Its button, then wait for the server's answer. */
	private void answer(SaveLoadDialogActivity dialog) throws Exception {
		Button ok = (Button) get(dialog, SaveLoadDialogActivity.class, "okButton");
		ok.performClick();
		// The button is expected to be disabled while the request runs; idling the main looper
		// lets the answer's callback enable it again, for at most ten seconds.
		for (int i = 0; i < 200 && !ok.isEnabled(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("no answer", ok.isEnabled());
	}

	private void tap(Widget w) throws Exception {
		// Integer division gives the widget's centre, as a player's tap would land.
		Frames.tap(view, w.getLeft() + w.getWidth() / 2, w.getTop() + w.getHeight() / 2);
		frames(2);
	}

	private void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Frames.step(view);
		}
	}

	private BaseScene top() throws Exception {
		// The scene stack is a private field declared on GameHost; peek gives the scene currently
		// on top.
		return ((SceneStack) get(view, GameHost.class, "eventManager")).peek();
	}

	private static int state(String name) throws Exception {
		// The scene states are static int fields of ClockStoryScene2, read with a null instance.
		Field f = ClockStoryScene2.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(null);
	}

	private static int sceneId(BaseScene scene) throws Exception {
		return (Integer) get(scene, BaseScene.class, "sceneId");
	}

	private static Object get(Object o, Class<?> c, String name) throws Exception {
		// getDeclaredField only finds fields declared on c itself, which is why callers pass the
		// declaring class such as BaseScene.class.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
