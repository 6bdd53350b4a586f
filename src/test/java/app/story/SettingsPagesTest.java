/*
 * Launches MainActivity, goes through the title's ten settings pages with taps at widget centres,
 * and checks both the values stored through the game view and what a fresh launch reads back.
 * restart() pauses, stops and destroys the activity, then start() builds a new one, reaches the
 * title menu and replaces view, so later reads come from storage and not from the old objects. The
 * server is started before each test by the @Before method. Scene state and widgets are read
 * through Frames.field, and ClockStoryScene2's static constants and page index through reflection
 * in state(name).
 */
package app.story;

import static jp.ne.valrevex.util.andr_applet.Frames.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base2.BaseScene;
import app.base2.NameFieldWidget;
import app.base2.SceneStack;
import app.base2.SelectionList;
import app.stage.DrawableIds;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.server.GameServer;
import jp.ne.valrevex.util.andr_applet.CheckBox;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.Slider;
import jp.ne.valrevex.util.andr_applet.Widget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The title's ten settings pages, each change stored and read back at the next launch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingsPagesTest {
	/**
	 * Kept so restart() can take the activity through pause, stop and destroy.
	 */
	private ActivityController<MainActivity> controller;
	private StageScene view;

	@Before
	public void server() throws Exception {
		// Every test gets a running server; its handle is not kept since no test reads it.
		GameServer.start();
	}

	@Test
	public void arrowsCycleTheTenPagesBothWays() throws Exception {
		start();
		toPage(0);
		// The character arrow shows on page 0.
		assertTrue(((Widget) field(title(), "characterNextArrow")).isVisible());
		List<Class<?>> pages = new ArrayList<>();
		for (int i = 1; i <= 10; i++) {
			tapOn(title(), "rightArrow");
			// i % 10 expects the tenth right tap to wrap from page 9 back to page 0.
			assertEquals(i % 10, page());
			BaseScene child = title().getActiveChild();
			// null is recorded for a page without an active child.
			pages.add(child == null ? null : child.getClass());
		}
		// Pages 1 to 9, then page 0, whose null entry shows it has no child scene.
		assertEquals(Arrays.asList(NameFieldWidget.class, ColorSettingScene.class, SettingsScene.class,
				CameraSettingsScreen.class, MineSettingsScreen.class, CustomEnemySettingScene.class, PurchaseScene.class,
				SelectionList.class, app.base2.SettingsScene.class, null), pages);
		assertTrue(((Widget) field(title(), "characterNextArrow")).isVisible());
		tapOn(title(), "leftArrow");
		assertEquals(9, page());
		// One left tap from page 0 wraps to page 9, where the character arrow is hidden.
		assertFalse(((Widget) field(title(), "characterNextArrow")).isVisible());
	}

	@Test
	public void characterAndDifficultyChangeGoesThroughChangingAndIsKept() throws Exception {
		start();
		toPage(0);
		tapOn(title(), "difficultyNextArrow");
		tapOn(title(), "characterNextArrow");
		tapOn(title(), "backButton");
		// Leaving after a change goes through the changing state, not straight back to the menu;
		// the 110 frames let it finish.
		assertEquals(state("START_CHANGING"), state());
		steps(110);
		assertFalse("the title stays after the change", top() instanceof ClockStoryScene2);
		// One step each from 0 and from the default difficulty 1.
		assertEquals(1, view.getInt("mine_number", 0));
		assertEquals(2, view.getInt("difficulty", 1));

		restart();
		// After restart these getters belong to the new view, so the values came from storage.
		assertEquals(1, view.getMineNumber());
		assertEquals(2, view.getDifficulty());
	}

	@Test
	public void playerNameIsStoredAndAnEmptyOneLeavesTheSettings() throws Exception {
		start();
		toPage(1);
		tapOn(title(), "backButton");
		assertEquals(state("START_MAIN_MENU"), state());
		// Backing out with no name returns to the menu and stores no player_name at all.
		assertNull(view.getSettingString("player_name", null));

		toPage(1);
		Widget field = (Widget) field(field(title(), "nameField"), "field");
		((EditText) ((ViewGroup) field.getView()).getChildAt(0)).setText("Kai");
		tapOn(title(), "backButton");
		assertEquals(state("START_CHANGING"), state());
		steps(50);
		restart();
		assertEquals("Kai", view.getSettingString("player_name", null));
	}

	@Test
	public void coloursAreStoredPerCharacterAndReadBack() throws Exception {
		start();
		toPage(2);
		// Runs a draw before the taps on the colour page's widgets.
		Frames.draw(view);
		BaseScene colours = title().getActiveChild();
		tapOn(colours, "redDownButton");
		tapOn(colours, "nextButton");
		// Swatch 5 is tapped directly, the null name meaning the widget itself.
		tapOn(((Object[]) field(colours, "colorSwatches"))[5], null);
		tapOn(title(), "rightArrow");
		int grey = ItemCatalog.defaultColors[0].getRgb();
		// One red-down tap lowers the red byte by one, hence grey - 0x10000, and OR with
		// 0xff000000 makes it opaque; hex strings show both colours when they differ.
		assertEquals(Integer.toHexString(grey - 0x10000 | 0xff000000), Integer.toHexString(view.getInt("character_color0", 0)));
		assertEquals("ff00b400", Integer.toHexString(view.getInt("weapon_color0", 0)));
		// The hat colour is left at its default, the first panel colour made opaque.
		assertEquals(Integer.toHexString(ItemCatalog.panelColors[0].getRgb() | 0xff000000), Integer.toHexString(view.getInt("hat_color0", 0)));

		// The page starts from the stored colour at the next launch.
		restart();
		toPage(2);
		tapOn(title().getActiveChild(), "redDownButton");
		tapOn(title(), "backButton");
		// Two red steps in all show the page started from the stored colour, not the default.
		assertEquals(Integer.toHexString(grey - 0x20000 | 0xff000000), Integer.toHexString(view.getInt("character_color0", 0)));
	}

	@Test
	public void gameplayOptionsAndTheEquipmentTheyForget() throws Exception {
		start();
		// Equipment stored before the page, expected to be cleared to -1 once saving it is
		// switched off.
		view.putInt("e_main_weapon0", 3);
		view.putInt("e_sub_weapon0", 4);
		toPage(3);
		tapOn(title().getActiveChild(), "saveEquipCheck");
		tapOn(title().getActiveChild(), "backgroundCheck");
		tapOn(title(), "backButton");
		assertFalse(view.getFlag("is_save_equip_selection", true));
		assertTrue(view.getFlag("disable_background_objects", false));
		assertEquals(-1, view.getInt("e_main_weapon0", -1));
		assertEquals(-1, view.getInt("e_sub_weapon0", -1));

		restart();
		toPage(3);
		assertFalse(((CheckBox) field(title().getActiveChild(), "saveEquipCheck")).isChecked());
		assertTrue(((CheckBox) field(title().getActiveChild(), "backgroundCheck")).isChecked());
	}

	@Test
	public void cameraAndSpeedStayInTheirRanges() throws Exception {
		start();
		// Stored values out of range, read back on the next launch.
		view.putDouble("camera_max_height", 900);
		view.putDouble("character_speed_adjustment", -50);
		restart();
		// The title's page reads the stored values into its sliders, which hold them to their ranges.
		assertEquals(820, view.getDouble("camera_max_height", 0), 0);
		assertEquals(-20, view.getDouble("character_speed_adjustment", 0), 0);

		toPage(4);
		BaseScene page = title().getActiveChild();
		tapAtRightEnd(page, "fSpeedSlider");
		tapAtLeftEnd(page, "fCameraSlider");
		tapOn(page, "fAutoReloadCheck");
		tapOn(title(), "backButton");
		// The right end of the speed slider gives 20 and the left end of the camera slider gives
		// 200.
		assertEquals(20, view.getDouble("character_speed_adjustment", 0), 0);
		assertEquals(200, view.getDouble("camera_max_height", 0), 0);
		assertFalse(view.getFlag("auto_reload_on", true));

		restart();
		assertEquals(20, view.getDouble("character_speed_adjustment", 0), 0);
		assertEquals(200, view.getDouble("camera_max_height", 0), 0);
		assertFalse(view.getFlag("auto_reload_on", true));
	}

	@Test
	public void playerStatsAreStoredPerDifficulty() throws Exception {
		start();
		// Energy for difficulty 1 starts at 5.
		assertEquals(5, view.getInt("custom_mine_energy1", 0));
		// Easy (0) chosen on page 0: page 5 shows easy's stats, whose energy goes up to 10.
		toPage(0);
		tapOn(title(), "difficultyPrevArrow");
		tapOn(title(), "characterNextArrow");
		// Already in settings, so only the pages are turned.
		turnTo(5);
		BaseScene page = title().getActiveChild();
		assertEquals(10, ((Slider) field(page, "fEnergySlider")).getValue(), 0);
		tapAtLeftEnd(page, "fEnergySlider");
		tapAtRightEnd(page, "fPowerRateSlider");
		tapOn(title(), "backButton");
		// Keys end in the difficulty index, so easy's changes go under 0 and difficulty 1's energy
		// stays 5.
		assertEquals(1, view.getInt("custom_mine_energy0", 0));
		assertEquals(3, view.getDouble("custom_mine_power_rate0", 0), 0);
		assertEquals(5, view.getInt("custom_mine_energy1", 0));

		restart();
		assertEquals(1, view.getInt("custom_mine_energy0", 0));
		assertEquals(3, view.getDouble("custom_mine_power_rate0", 0), 0);
	}

	@Test
	public void enemyStatsAndTheClearsTheyMarkCustom() throws Exception {
		start();
		toPage(6);
		tapAtRightEnd(title().getActiveChild(), "enemyEnergySlider");
		tapOn(title(), "backButton");
		assertEquals(3, view.getDouble("custom_enemy_energy_rate1", 0), 0);
		restart();
		assertEquals(3, view.getDouble("custom_enemy_energy_rate1", 0), 0);

		// A clear with a setting off its default is kept apart from the plain clears.
		view.recordCleared(0, 1, 101);
		assertEquals("101", view.getSettingString("cleared_custom0_1", null));
		assertNull(view.getSettingString("cleared0_1", null));
		assertTrue(view.isStageCleared(0, 1, 101));

		toPage(6);
		// After okButton and back on page 6, the same kind of call files under the plain key
		// again.
		tapOn(title().getActiveChild(), "okButton");
		tapOn(title(), "backButton");
		view.recordCleared(0, 1, 102);
		assertEquals("102", view.getSettingString("cleared0_1", null));
	}

	@Test
	public void soundFlagsAreKeptFromOneLaunchToTheNext() throws Exception {
		start();
		assertTrue(view.getSoundPlayer().isEnabled());
		// The switched-off flags must come back switched off after the next launch.
		view.getSoundPlayer().setEnabled(false);
		view.getBgmPlayer().setEnabled(false);
		restart();
		assertFalse(view.getSoundPlayer().isEnabled());
		assertFalse(view.getBgmPlayer().isEnabled());
	}

	private void start() throws Exception {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup layout = controller.get().findViewById(DrawableIds.drawableResourceId);
		view = (StageScene) ((ViewGroup) layout.getChildAt(1)).getChildAt(0);
		Frames.surface(view, view.getWidth(), view.getHeight());
		// A tap skips the intro; the first run's tutorial takes a tap a page.
		steps(30);
		tap(400, 250);
		// Each tutorial page takes a tap; the loop has no bound.
		while (state() == state("START_TUTORIAL")) {
			tap(600, 250);
		}
		assertEquals(state("START_MAIN_MENU"), state());
	}

	/** Ends the activity and starts a new one, as a user's next launch. */
	private void restart() throws Exception {
		controller.pause().stop().destroy();
		start();
	}

	/** From the menu, Settings, then the right arrow up to the page (the title keeps its last page). */
	private void toPage(int page) throws Exception {
		tapOn(title(), "settingsButton");
		assertEquals(state("START_SETTINGS"), state());
		turnTo(page);
	}

	private void turnTo(int page) throws Exception {
		// Right taps cycle the ten pages, so any valid index is reached; an index outside 0 to 9
		// never ends the loop.
		while (page() != page) {
			tapOn(title(), "rightArrow");
		}
	}

	private static int page() throws Exception {
		// pageIndex is read as a static field of ClockStoryScene2, one value for the class rather
		// than per title.
		return state("pageIndex");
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

	/** Taps the centre of a widget, given itself (name null) or as a field of its owner. */
	private void tapOn(Object owner, String widget) throws Exception {
		// Integer division gives the centre, as a player's tap would land.
		Widget w = (Widget) (widget == null ? owner : field(owner, widget));
		tap(w.getLeft() + w.getWidth() / 2, w.getTop() + w.getHeight() / 2);
	}

	private void tapAtLeftEnd(Object owner, String slider) throws Exception {
		Widget w = (Widget) field(owner, slider);
		// One pixel inside the left edge to set the slider's lowest value.
		tap(w.getLeft() + 1, w.getTop() + w.getHeight() / 2);
	}

	private void tapAtRightEnd(Object owner, String slider) throws Exception {
		Widget w = (Widget) field(owner, slider);
		// One pixel inside the right edge to set the slider's highest value.
		tap(w.getLeft() + w.getWidth() - 1, w.getTop() + w.getHeight() / 2);
	}

	private BaseScene top() throws Exception {
		return ((SceneStack) field(view, "eventManager")).peek();
	}

	private ClockStoryScene2 title() throws Exception {
		// The cast fails when the top scene is not the title, as after a change leaves it.
		return (ClockStoryScene2) top();
	}

	private int state() throws Exception {
		return (Integer) field(title(), "sceneId");
	}

	private static int state(String name) throws Exception {
		Field f = ClockStoryScene2.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(null);
	}

}
