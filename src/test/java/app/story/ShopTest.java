/*
 * Drives the game from launch to the stage map through simulated frames and taps, then checks the
 * shop, the item try-on and the clock hunt by reading scene fields and saved settings. Every test
 * begins with map(), which steps through the intro and the first-run tutorial and then presses
 * Start. The tap and waitFor helpers advance the frame loop until the wanted scene is on top of
 * the host's scene stack and interactive. Private widgets and lists are reached by reflection
 * through get, which looks only in the class it is given, so inherited fields need their declaring
 * class passed in. Coins, purchases and equipment are checked through the settings keys the game
 * writes, so each visit's assertions rest on the state left by the visits before it.
 */
package app.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.lang.reflect.Field;

import app.base2.BaseScene;
import app.base2.SceneStack;
import app.enemy.RockGuardianEnemy;
import app.mine.board.Player;
import app.shot.WolfShot2;
import app.stage.ItemCatalog;
import app.stage.StageScene;
import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.StopWatch;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The map's item shop, the item try-on and the clock hunt, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShopTest {
	/**
	 * Runs one save through three shop visits in order: the chapter 0 tutorial visit, a chapter 1
	 * visit that buys, equips and opens info, and a later visit that sells.
	 */
	@Test
	public void shopBuysSellsEquipsAndInformsWithTheMoneyEncoded() throws Exception {
		StageScene view = map();
		// Read once because every settings key checked below is suffixed with the current
		// difficulty.
		int diff = view.getDifficulty();
		// Chapter 0's shop (the tutorial's fourth slot): the first visit runs the script tutorial0_0_.
		tap(view, item(view, "0"));
		waitFor(view, ShopScene.class);
		ShopScene shop = (ShopScene) top(view);
		// A non-null popup means the first-visit script is running; the chapter 1 visit later
		// expects null here.
		assertNotNull("no tutorial script", get(shop, "popup"));
		assertTrue(((Control) get(shop, "skipButton")).isVisible());
		// Skipping the script is what makes the back button visible, as checked next.
		tap(view, (Control) get(shop, "skipButton"));
		assertTrue(((Control) get(shop, "backButton")).isVisible());
		// The hints the script's events open over the shop.
		for (String hint : new String[] {"explanation", "try_on", "sell", "info", "equip"}) {
			// The events are fired directly instead of tapping through the script, and each hint
			// is stepped and drawn once so a fault while showing it reaches the error-log check at
			// the end.
			shop.onEvent("tutorial_shop_" + hint, null);
			Frames.step(view);
			Frames.draw(view);
		}
		tap(view, (Control) get(shop, "backButton"));
		waitFor(view, StageMapScene.class);
		// Leaving the tutorial shop records the stage key (0, 0, 0) as cleared for this
		// difficulty.
		assertTrue(view.isStageCleared(0, diff, view.encodeKey(0, 0, 0)));

		// Chapter 1's shop, with 20000 coins from clears.
		view.saveCustomMap(20000, 0, diff);
		// nextButton moves the map to chapter 1, where the shop button again has tag 0.
		tap(view, (Control) get(top(view), "nextButton"));
		waitFor(view, StageMapScene.class);
		tap(view, item(view, "0"));
		shop = shop(view);
		// No popup this time, because the tutorial shop visit has already been recorded.
		assertNull(get(shop, "popup"));
		// The owned starting weapon is marked bought: no buy button over its row.
		assertFalse(button(row(shop, "buyList", 0), "buyButton").isVisible());
		// Buy: Shield 1 (200) for 12000; the 16000 rows are then too dear and take no touch.
		tap(view, button(row(shop, "buyList", 200), "buyButton"));
		// Item 300 costs 16000, but only 20000 - 12000 = 8000 coins remain, so this tap must
		// change nothing; the count of 8000 below proves it.
		tap(view, button(row(shop, "buyList", 300), "buyButton"));
		assertEquals(8000, view.getChapterClearCount(0, diff));
		// The coin count is also saved in two derived forms. With 8000 coins, cm0_ holds (8000 +
		// 3193461) * 7 = 22410227 and chd0_ holds (56000 - 23473) % 792138476 = 32527, so a change
		// to either formula fails here.
		assertEquals((8000 + 3193461) * 7, view.getSettingInt("cm0_" + diff, 0));
		assertEquals((8000 * 7 - 23473) % 792138476, view.getSettingInt("chd0_" + diff, 0));
		// The bought item is added after the two starting entries; its last value stays 0 until
		// the shop closes with the item equipped.
		assertEquals("0,1,200,0", view.getSettingString("poss_list0_" + diff, null));
		// Only the tail of bi_list is checked: the new purchase must be its last entry.
		assertTrue(view.getSettingString("bi_list0_" + diff, "").endsWith(",200"));
		// Equip: the option tab, Shield 1 checked, kept when the shop closes.
		tap(view, (Control) get(shop, "equipButton"));
		tap(view, (Control) get(shop, "optionButton"));
		tap(view, button(row(shop, "equipList", 200), "checkBox"));
		// Info: the item's text, then the shopkeeper's talk.
		tap(view, (Control) get(shop, "buyButton"));
		// Info works on item 300 even though it can't be afforded; the first description line must
		// contain its name.
		tap(view, button(row(shop, "buyList", 300), "infoButton"));
		assertTrue(((String) ((SyncList) get(shop, "descriptionLines")).get(0)).contains(ItemCatalog.getItemName(300)));
		// The shop's own info button opens the shopkeeper's talk as a popup.
		tap(view, (Control) get(shop, "infoButton"));
		assertNotNull(get(shop, "popup"));
		// Taps through the talk, up to 10 times, with 30 frames after each tap so the text can
		// advance; the loop ends early once popup is null.
		for (int i = 0; i < 10 && get(shop, "popup") != null; i++) {
			Frames.tap(view, 400, 300);
			for (int j = 0; j < 30; j++) {
				Frames.step(view);
			}
		}
		// Ten taps are the limit, so a talk that needs more fails here.
		assertNull("the talk does not end", get(shop, "popup"));
		tap(view, (Control) get(shop, "backButton"));
		waitFor(view, StageMapScene.class);
		// The last value changed from 0 to 1 only after the shop closed, so the equip choice is
		// written on exit.
		assertEquals("0,1,200,1", view.getSettingString("poss_list0_" + diff, null));

		// Sell it again in the next visit: the money back, the item gone.
		tap(view, item(view, "0"));
		shop = shop(view);
		// Switches to the sell list, where item 200 now has a row.
		tap(view, (Control) get(shop, "sellButton"));
		tap(view, button(row(shop, "sellList", 200), "sellButton"));
		// Selling refunds the full price, 8000 + 12000 = 20000, and the list is back to its two
		// starting entries.
		assertEquals(20000, view.getChapterClearCount(0, diff));
		assertEquals("0,1", view.getSettingString("poss_list0_" + diff, null));
		// One more draw, so a drawing fault in the sell view reaches the error log checked next.
		Frames.draw(view);
		assertFalse("an error was logged", view.hasErrorLog());
	}

	/**
	 * Buys nothing: the trial button plays item 200 in a field, and the player's death must return
	 * to the map instead of a game over.
	 */
	@Test
	public void itemTryOnEquipsTheItemAndADeathReturnsToTheMap() throws Exception {
		StageScene view = map();
		tap(view, (Control) get(top(view), "nextButton"));
		waitFor(view, StageMapScene.class);
		tap(view, item(view, "0"));
		ShopScene shop = shop(view);
		tap(view, button(row(shop, "buyList", 200), "trialButton"));
		// 30 frames let the try-on field start before its state is read.
		for (int i = 0; i < 30; i++) {
			Frames.step(view);
		}
		// The try-on plays in phase 10 with the item equipped; the shop waits underneath, unseen.
		assertEquals(10, view.getPhase());
		// getTryOnItemId gives the item on trial, and -1 once the trial has ended, as checked
		// after the death.
		assertEquals(200, view.getTryOnItemId());
		assertSame(shop, top(view));
		assertFalse(shop.isActive());
		// badge is a private field of StageScene; findByType is called by reflection and must
		// return non-null for type 200.
		Object badge = get(view, StageScene.class, "badge");
		assertNotNull("item 200 not equipped", badge.getClass().getMethod("findByType", int.class).invoke(badge, 200));
		assertTrue(((Control) get(view, StageScene.class, "fieldBackButton")).isVisible());
		// A death: no game over, back to the map.
		view.getMyMine().setLife(0);
		// Setting life to 0 must lead back to the stage map without any taps.
		waitFor(view, StageMapScene.class);
		// The phase is still 10 afterwards, while the try-on id is reset and the field's back
		// button is hidden.
		assertEquals(10, view.getPhase());
		assertEquals(-1, view.getTryOnItemId());
		assertFalse(((Control) get(view, StageScene.class, "fieldBackButton")).isVisible());
		assertFalse("an error was logged", view.hasErrorLog());
	}

	/**
	 * Presets a chapter 1 clear and a clock-hunt purchase in settings, plays the hunt as stage 199
	 * with one scripted hit, and checks the finish confirmation, the reward arithmetic, and that a
	 * second hunt on the same day grants nothing.
	 */
	@Test
	public void clockHuntOnceADayWithItsMultipliersAndFinishAsksFirst() throws Exception {
		StageScene view = map();
		// Difficulty 0 (x2), chapter 1 cleared (x1.2) and the 30-day x5 clock hunt bought.
		int diff = 0;
		// The difficulty is set before the clears are recorded, because both the clears and the
		// coin count are keyed by it.
		view.setDifficulty(diff);
		// Recording stages 1 to 7 of chapter 1 gives the cleared chapter that brings the x1.2
		// bonus.
		for (int s = 1; s <= 7; s++) {
			view.recordCleared(0, diff, view.encodeKey(0, 1, s));
		}
		// Stores a time one day (86400000 ms) after now under chf_td, so the purchase read from it
		// has not lapsed while the test runs.
		view.setSettingLong("chf_td", StopWatch.now() + 86400000L);
		tap(view, (Control) get(top(view), "nextButton"));
		waitFor(view, StageMapScene.class);
		// Tag 99 is the clock hunt; up to 300 frames are stepped until the game reaches phase 2.
		tap(view, item(view, "99"));
		for (int i = 0; i < 300 && view.getPhase() != 2; i++) {
			Frames.step(view);
		}
		// The clock hunt runs as stage 199, the id later checked with hasRecordedClear.
		assertEquals(199, view.getStage());
		hit(view);
		Control finish = (Control) get(view, StageScene.class, "finishButton");
		// Finish asks first: cancel plays on, OK ends the hunt.
		tap(view, finish);
		// answer returns the message it read before clicking, so this checks that the cancel went
		// to the finish confirmation and not to some other dialog.
		assertEquals(AppContext2.getMainScene().get("confirm_finish_clock_hunt"), answer(DialogInterface.BUTTON_NEGATIVE));
		Frames.step(view);
		// One frame after the cancel the phase is still 2: the hunt goes on.
		assertEquals(2, view.getPhase());
		tap(view, finish);
		answer(DialogInterface.BUTTON_POSITIVE);
		// Five frames after OK are enough for the hunt to end in phase 3.
		for (int i = 0; i < 5; i++) {
			Frames.step(view);
		}
		assertEquals(3, view.getPhase());
		// 30 points x2 x5, then x1.2 when granted: 360 coins, once today.
		assertTrue(answer(DialogInterface.BUTTON_POSITIVE).contains("300"));
		// 300 x 1.2 = 360. The cleared-chapter multiplier applies only when the coins are granted,
		// so the result message shows 300 and the saved count is 360.
		assertEquals(360, view.getChapterClearCount(0, diff));
		assertTrue(view.hasRecordedClear(0, diff, 199));
		// A second hunt today: no clock-hunt reward.
		view.setNextPhase(2);
		// setNextPhase(2) starts another hunt without going through the map; 100 frames bring it
		// back into play.
		for (int i = 0; i < 100; i++) {
			Frames.step(view);
		}
		hit(view);
		tap(view, finish);
		answer(DialogInterface.BUTTON_POSITIVE);
		for (int i = 0; i < 10; i++) {
			Frames.step(view);
		}
		assertEquals(3, view.getPhase());
		// The newest dialog is still the finish confirmation, so no result dialog opened, and the
		// coins stay at 360.
		assertEquals(AppContext2.getMainScene().get("confirm_finish_clock_hunt"), message(ShadowAlertDialog.getLatestAlertDialog()));
		assertEquals(360, view.getChapterClearCount(0, diff));
		assertFalse("an error was logged", view.hasErrorLog());
	}

	/** After the stage's fade-in, a shot of the player's meets an enemy before it in the world step: a hit of 30 points. */
	private static void hit(StageScene view) throws Exception {
		for (int i = 0; i < 60; i++) {
			Frames.step(view);
		}
		Player player = (Player) view.getMine();
		// The enemy is placed 300 px to the left of and above the player.
		RockGuardianEnemy enemy = new RockGuardianEnemy(player.getX() - 300, player.getY() - 300);
		view.addSprite(enemy);
		// The shot starts 100 px to the left of the player on the enemy's row, aimed with angle
		// Math.PI and owned by the player, so its hit counts for the player.
		player.addChild(new WolfShot2(player.getX() - 100, enemy.getY(), Math.PI, 20, 1, player));
		// 20 frames for the shot to reach the enemy.
		for (int i = 0; i < 20; i++) {
			Frames.step(view);
		}
	}

	/** Presses a button of the dialog on show and returns its message. */
	private static String answer(int which) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The message is read before the click, because pressing an AlertDialog button dismisses
		// it.
		String text = message(dialog);
		dialog.getButton(which).performClick();
		// Idling the main looper runs the work the click posted, so the game sees the answer
		// before the next frame.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		return text;
	}

	private static String message(AlertDialog dialog) {
		return Shadows.shadowOf(dialog).getMessage().toString();
	}

	private static ShopScene shop(StageScene view) throws Exception {
		waitFor(view, ShopScene.class);
		// 30 more frames after the shop becomes active before any of its rows are touched.
		for (int i = 0; i < 30; i++) {
			Frames.step(view);
		}
		return (ShopScene) top(view);
	}

	/** A row of one of the shop's lists, by item id. */
	private static Object row(ShopScene shop, String list, int id) throws Exception {
		SyncList rows = (SyncList) get(shop, list);
		for (int i = 0; i < rows.size(); i++) {
			// Rows are matched by item id, not position, so list order doesn't matter; a missing
			// id fails with the list's name.
			if (((ShopRow) rows.get(i)).getId() == id) {
				return rows.get(i);
			}
		}
		throw new AssertionError("no row " + id + " in " + list);
	}

	private static Control button(Object row, String name) throws Exception {
		return (Control) get(row, row.getClass(), name);
	}

	/** A button of the stage map by its tag: a stage number, 0 the shop, 99 the clock hunt. */
	private static Control item(StageScene view, String tag) throws Exception {
		// stageMenu is read from the top scene, so the map must be on top when this is called.
		SyncList menu = (SyncList) get(top(view), "stageMenu");
		for (int i = 0; i < menu.size(); i++) {
			if (((ToggleIconItem) menu.get(i)).getTag().equals(tag)) {
				return (Control) menu.get(i);
			}
		}
		throw new AssertionError("no map button " + tag);
	}

	private static void tap(StageScene view, Control c) throws Exception {
		// Taps the centre of the control in base-screen coordinates, then steps three frames so
		// the touch is handled before the caller checks anything.
		Frames.tap(view, c.getLeft() + c.getWidth() / 2.0, c.getTop() + c.getHeight() / 2.0);
		for (int i = 0; i < 3; i++) {
			Frames.step(view);
		}
	}

	/** Runs frames until the scene of that class is on top and in its interactive state. */
	private static void waitFor(StageScene view, Class<?> scene) throws Exception {
		for (int frame = 0; frame < 3000; frame++) {
			BaseScene top = top(view);
			// A scene is ready only when it is on top, active, and has sceneId 2 for StageMapScene
			// or 1 for any other class. After 3000 frames the test fails, naming the scene on top.
			if (scene.isInstance(top) && top.isActive() && (Integer) get(top, BaseScene.class, "sceneId") == (scene == StageMapScene.class ? 2 : 1)) {
				return;
			}
			Frames.step(view);
		}
		throw new AssertionError("no " + scene.getSimpleName() + ", top: " + top(view));
	}

	/** From MainActivity through the intro to the title menu, then its Start to the stage map. */
	private static StageScene map() throws Exception {
		StageScene view = Frames.start();
		// The title's state ids are static fields of ClockStoryScene2, so get is called with a
		// null target.
		int menu = (Integer) get(null, ClockStoryScene2.class, "START_MAIN_MENU");
		int tutorial = (Integer) get(null, ClockStoryScene2.class, "START_TUTORIAL");
		// Up to 8000 frames. A first run shows the tutorial, whose pages are turned by tapping
		// (600, 250) each frame until the main menu state appears.
		for (int frame = 0; frame < 8000; frame++) {
			Frames.step(view);
			int id = (Integer) get(top(view), BaseScene.class, "sceneId");
			if (id == menu) {
				break;
			} else if (id == tutorial) {
				Frames.tap(view, 600, 250);
			}
		}
		// startButton is read from the title scene, which is on top once the menu state is
		// reached.
		tap(view, (Control) get(top(view), "startButton"));
		waitFor(view, StageMapScene.class);
		return view;
	}

	private static Object get(Object o, String name) throws Exception {
		// Uses the object's runtime class, so this works only for fields declared there, because
		// getDeclaredField does not search superclasses.
		return get(o, o.getClass(), name);
	}

	private static Object get(Object o, Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		// setAccessible lets private fields be read; o is null for static fields.
		f.setAccessible(true);
		return f.get(o);
	}

	private static BaseScene top(GameHost view) throws Exception {
		// eventManager is a private field of GameHost, so it is looked up in that class rather
		// than in StageScene.
		return ((SceneStack) get(view, GameHost.class, "eventManager")).peek();
	}
}
