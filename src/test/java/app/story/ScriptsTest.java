/*
 * Plays the game from MainActivity through Frames to check scripts, message windows, the reset,
 * text drawing and native widgets. Helpers follow a player's path: title() skips the intro and
 * tutorial, toMap() starts a run, play() sets stage and phase and closes the map, and toPage()
 * pages the title's settings. Each tap is followed by three stepped frames so scenes react before
 * the next read. Scene state and widgets are read through Frames.field, and the title's state
 * constants through reflection in state().
 */
package app.story;

import static jp.ne.valrevex.util.andr_applet.Frames.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.lang.reflect.Field;

import app.base2.BaseScene;
import app.base2.SceneStack;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Font;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The placeholder scripts of stories, endings and levels, a level's script taken through
 * by taps, the title closed on a reset, drawString's baseline and the run's native widgets.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ScriptsTest {
	/**
	 * Set by title() or Frames.start(); every step, tap and scene lookup goes through it.
	 */
	private StageScene view;

	/** Item 1: the result's Story button after stage 1-3 plays a script with a message window. */
	@Test
	public void storyAfterTheStageShowsAMessage() throws Exception {
		toMap();
		play(103);
		// Phase 3 is set directly, and the 55 frames after it bring up the scene holding
		// storyButton.
		view.setPhase(3);
		steps(55);
		Widget story = (Widget) field(top(), "storyButton");
		tap(story.getLeft() + story.getWidth() / 2, story.getTop() + story.getHeight() / 2);
		BaseScene scene = top();
		assertTrue(scene instanceof StoryScene2);
		// The script may need many frames to open its window, so this steps up to 300 until a
		// message shows.
		for (int i = 0; i < 300 && message(field(scene, "storyDialog")) == null; i++) {
			Frames.step(view);
		}
		assertNotNull(message(field(scene, "storyDialog")));
	}

	/** Item 2: a key built at run time, `confirm`: page 7's Restore asks with a message. */
	@Test
	public void restoreAsksWithAMessage() throws Exception {
		title();
		toPage(7);
		// The title's children map holds page scenes by index, so 7 is the page with the Restore
		// button.
		tapOn(((StringMap) field(top(), "children")).get(7), "restoreButton");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure?", shadowOf(dialog).getMessage().toString());
	}

	/** Item 3: stage 1-7's boss message window goes on with a tap, and Skip ends the script. */
	@Test
	public void tapsAdvanceTheBossMessageAndSkipEndsIt() throws Exception {
		toMap();
		play(107);
		Object script = null;
		// The script player may be absent at first, so it is read again each frame; message(null)
		// gives null and keeps the loop going.
		for (int i = 0; i < 1000 && message(script) == null; i++) {
			Frames.step(view);
			script = field(view.getMap(), "scriptPlayer");
		}
		Object first = message(script);
		assertNotNull(first);
		// Identity is compared: up to three taps, each with 20 frames, until a different message
		// object shows.
		for (int i = 0; i < 3 && message(script) == first; i++) {
			tap(400, 250);
			steps(20);
		}
		assertNotSame(first, message(script));
		// The map counts as busy while the script runs, and Skip must end that at once.
		assertTrue(view.getMap().isNotIdle());
		tapOn(view, "skipButton");
		assertFalse(view.getMap().isNotIdle());
	}

	/** Item 4: after Reset all data, the old title (with page 9's buttons) is closed. */
	@Test
	public void resetClosesTheOldTitle() throws Exception {
		title();
		toPage(9);
		BaseScene old = top();
		tapOn(((StringMap) field(old, "children")).get(9), "resetButton");
		// Confirms the reset in the alert it raises.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		steps(3);
		assertTrue(old.isFinished());
		assertNotSame(old, top());
	}

	/** Item 5: drawString's y is the text's baseline, as most callers place it. */
	@Test
	public void drawStringStandsOnItsBaseline() throws Exception {
		view = Frames.start();
		// A 100 by 80 bitmap that starts fully transparent, so any non-zero pixel is ink.
		Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
		DrawCanvas g = view.getSKMGraphics();
		g.attach(new Canvas(bitmap));
		g.setFont(new Font(24));
		g.setColor(Color2.WHITE);
		g.drawString("Shop", 10, 40);
		// top keeps the first inked row found and bottom the last.
		int top = -1, bottom = -1;
		for (int y = 0; y < 80; y++) {
			for (int x = 0; x < 100; x++) {
				if (bitmap.getPixel(x, y) != 0) {
					top = top < 0 ? y : top;
					bottom = y;
				}
			}
		}
		// With y 40 as the baseline, ink starts above row 30 and ends no lower than 40 plus the
		// descent; a y taken as the text's top would put ink from 40 downward and fail.
		assertTrue("ink from " + top + " to " + bottom, top < 30 && bottom <= 40 + g.getFontDescent());
	}

	/** Item 6: in the run, settings page 1's name field joins the layout over the game view. */
	@Test
	public void nameFieldJoinsTheLayoutOnPage1() throws Exception {
		title();
		toPage(1);
		Widget field = (Widget) field(((StringMap) field(top(), "children")).get(1), "field");
		// A non-null parent shows the field's native view was added to the layout.
		assertNotNull(field.getView().getParent());
	}

	// ---- from MainActivity, as a player goes

	/** The intro skipped with a tap, the first run's tutorial tapped through: the title menu. */
	private void title() throws Exception {
		view = Frames.start();
		steps(30);
		tap(400, 250);
		// Each tutorial page takes a tap; the loop has no bound, so a tutorial that never ends
		// hangs the test.
		while ((Integer) field(top(), "sceneId") == state("START_TUTORIAL")) {
			tap(600, 250);
		}
		assertEquals(state("START_MAIN_MENU"), field(top(), "sceneId"));
	}

	/** Start: the stage map. */
	private void toMap() throws Exception {
		title();
		tapOn(top(), "startButton");
		steps(200);
		assertTrue(top() instanceof StageMapScene);
	}

	/** What the map does when a stage is picked; then the stage's first second. */
	private void play(int stage) throws Exception {
		BaseScene map = top();
		// Stage and phase are set as the map would set them on a pick, and closing the map lets
		// the run start.
		view.setStage(stage);
		view.setPhase(2);
		map.close();
		steps(60);
	}

	/** Settings, then the right arrow up to the page. */
	private void toPage(int page) throws Exception {
		// The Settings button is tapped only from the menu, so a call made while already in
		// settings just turns pages.
		if ((Integer) field(top(), "sceneId") != state("START_SETTINGS")) {
			tapOn(top(), "settingsButton");
		}
		// Right taps cycle the pages, so any page is reached; the loop has no bound.
		while ((Integer) field(top(), "pageIndex") != page) {
			tapOn(top(), "rightArrow");
		}
	}

	/** The message window's text on show, or null. */
	private static Object message(Object script) throws Exception {
		// currentMessage holds the window's message, or null when none shows.
		return script == null ? null : field(script, "currentMessage");
	}

	private void steps(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Frames.step(view);
		}
	}

	private void tap(double x, double y) throws Exception {
		Frames.tap(view, x, y);
		steps(3);
	}

	private void tapOn(Object owner, String widget) throws Exception {
		Widget w = (Widget) field(owner, widget);
		// Taps the widget's centre, found by field name on its owner.
		tap(w.getLeft() + w.getWidth() / 2, w.getTop() + w.getHeight() / 2);
	}

	private BaseScene top() throws Exception {
		return ((SceneStack) field(view, "eventManager")).peek();
	}

	private static int state(String name) throws Exception {
		Field f = ClockStoryScene2.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(null);
	}

}
