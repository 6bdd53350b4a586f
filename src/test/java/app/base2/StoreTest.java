/*
 * Tests the title screen's shop and settings pages end to end. start clears the saved data and the
 * billing and ad test switches, builds the view, and steps frames until the title's scene stack
 * shows the main menu. The tests then press widgets at their reflected bounds, drag the shop
 * list's scroll bar with raw touch events, and answer Android alert dialogs through Robolectric
 * shadows. Results are read back from the view's stored values and from private scene fields
 * reached by reflection. This ties the tests to the field names of those scene classes.
 */
package app.base2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.stage.StageScene;
import app.story.ClockStoryScene2;
import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.StopWatch;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The title's shop against the Play Billing and ads stand-ins, the money-pack and
 * name settings pages, the free trials, and the expiry of what they store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StoreTest {
	/**
	 * Product ids passed to BillingClient.setPurchasesForTesting to choose which purchases count
	 * as paid.
	 */
	private static final String PACK_10K = "chronos_gem_stories_clock_10k";
	private static final String BOOST_X2 = "chronos_gem_stories_clock_hunt_x2_30days";
	private static final String NAME_SETTINGS = "chronos_gem_stories_name_settings";
	/**
	 * Millisecond spans on the same scale as StopWatch.now(): DAY is 86,400,000.
	 */
	private static final long HOUR = 3600000L, DAY = 24 * HOUR;

	private StageScene view;
	/**
	 * Re-read from the scene stack on every toMenu frame, because each visit to the title builds a
	 * new one.
	 */
	private ClockStoryScene2 title;

	@After
	public void noAdsAfter() {
		// Both switches are reset after every test, so a test that turned them on cannot affect
		// the next one.
		MobileAds.setFillForTesting(false);
		BillingClient.setPurchasesForTesting();
	}

	@Test
	public void storeGrantsOnlyWhatThePlayStandInSaysIsPaid() throws Exception {
		start(false);
		// The title is made anew each time it is entered (after play, a load, a reset): its store gets the answers.
		openShop();
		tap((Widget) get(title, "backButton"));
		view.restart();
		toMenu();
		// The current mine and difficulty pick the account the money lands on, and the key 'ictk'
		// + mine + '_' + diff that holds the pack's toggle.
		int mine = view.getMineNumber(), diff = view.getDifficulty();
		int money = view.getChapterClearCount(mine, diff);
		PurchaseScene shop = openShop();
		// childId 1 is the product list. A granted purchase moves it to 3, and a tap at (600, 250)
		// returns it to 1.
		assertEquals(1, childId(shop));
		SyncList rows = (SyncList) get(shop, "items");
		// The buys below use row 0 for the 10k pack, row 4 for the 30-day x2 boost and row 6 for
		// the name settings.
		assertEquals(13, rows.size());

		// Unpaid (the stand-in as it starts): the flow ends as cancelled, back on the list, nothing granted.
		buy(shop, 0);
		assertEquals(1, childId(shop));
		assertFalse(view.getBoolean("ctkava", false));
		assertEquals(money, view.getChapterClearCount(mine, diff));

		BillingClient.setPurchasesForTesting(PACK_10K, BOOST_X2, NAME_SETTINGS);
		// A money pack: acknowledged, owned from now on, and the title puts its money on the account.
		buy(shop, 0);
		assertEquals(3, childId(shop));
		assertTrue(view.getBoolean("ctkava", false));
		assertEquals(money + 10000, view.getChapterClearCount(mine, diff));
		assertTrue(view.toBoolean(view.loadString("ictk" + mine + "_" + diff, null)));
		tapAt(600, 250);
		assertEquals(1, childId(shop));
		// The 30-day boost is consumed, then stored as its end time.
		long before = StopWatch.now();
		buy(shop, 4);
		assertEquals(3, childId(shop));
		long end = view.getLong("cht_td", 0L);
		// The end is bounded by the time before the buy and the time after it, each plus 30 days,
		// so it passes however many frames the buy took.
		assertTrue(end >= before + 30 * DAY && end <= StopWatch.now() + 30 * DAY);
		tapAt(600, 250);
		buy(shop, 6);
		assertTrue(view.getBoolean("nsava", false));
		tapAt(600, 250);

		// Back: the last purchase (the name settings) leads to settings page 8, where renaming works now.
		tap((Widget) get(title, "backButton"));
		frames(3);
		// state reads the constant from ClockStoryScene2 itself, so the test follows its value.
		assertEquals(state("START_SETTINGS"), sceneId(title));
		assertEquals(8, get(title, "pageIndex"));
		SelectionList names = (SelectionList) get(title, "selectionList");
		// The same tap is used in the trial test. The field becoming visible shows that renaming
		// is unlocked.
		tapAt(300, 110 + 28 + 10);
		assertTrue(((Widget) get(names, "field")).isVisible());
	}

	@Test
	public void moneyPackPageTogglesOnlyOwnedPacksAndRestores() throws Exception {
		start(false);
		int mine = view.getMineNumber(), diff = view.getDifficulty();
		int money = view.getChapterClearCount(mine, diff);
		// The 10k pack was bought before (on another device): Play has it, this device does not know it.
		BillingClient.setPurchasesForTesting(PACK_10K);
		app.story.PurchaseScene page = settingsPage(7);
		Widget box = (Widget) get(page, "checkTenK");

		// Not owned here yet: a message, the box stays, nothing stored.
		tap(box);
		// The expected text is built from the same format and string resources the page uses, with
		// $s replaced by the pack's name.
		assertEquals(AppContext2.getSubScene().getFormat("iap_setting_disabled").replace("$s",
				AppContext2.getMainScene().getString("iap_10k_clock")), dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		// loadString falls back to null: the refused tap wrote no key.
		assertNull(view.loadString("ictk" + mine + "_" + diff, null));

		// Restore asks, then takes the owned purchases from Play.
		tap((Widget) get(page, "restoreButton"));
		// answerDialog first asserts that a dialog is showing, then presses its positive button.
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		frames(3);
		assertEquals(AppContext2.getSubScene().getString("iap_restored"), get(page, "message"));
		assertTrue(view.getBoolean("ctkava", false));
		frames(150);
		// Owned now: the box adds 10k to the account, and taken off takes it back.
		tap(box);
		assertEquals(money + 10000, view.getChapterClearCount(mine, diff));
		assertTrue(view.toBoolean(view.loadString("ictk" + mine + "_" + diff, null)));
		tap(box);
		// Taking the box off removes the same 10000, bringing the account back to its starting
		// money.
		assertEquals(money, view.getChapterClearCount(mine, diff));
		assertFalse(view.toBoolean(view.loadString("ictk" + mine + "_" + diff, null)));
	}

	@Test
	public void freeTrialRowsOfferARewardedAd() throws Exception {
		// true lets the rewarded ad load in this test.
		start(true);
		PurchaseScene shop = openShop();
		// The name settings row's free trial: the prompt, yes, the ad is watched, the trial is on for a day.
		long before = StopWatch.now();
		tapFreeTrial(shop, 6);
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		frames(3);
		long end = view.getLong("tns_od", 0L);
		// A one-day trial must end between the time before the tap plus DAY and the current time
		// plus DAY.
		assertTrue(end >= before + DAY && end <= StopWatch.now() + DAY);
		assertTrue(view.getBoolean("ns_ch", false));
		assertEquals(AppContext2.getSubScene().getMessage("iap_one_day_trial_validated"), dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		// The ad is used up: the x2 row's trial says so and stores nothing.
		tapFreeTrial(shop, 4);
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		frames(3);
		assertEquals(AppContext2.getSubScene().getText("error_load_reward_video"), dialogMessage());
		// The 0 default comes back: no x2 trial end was stored.
		assertEquals(0L, view.getLong("tcht_oh", 0L));

		// The trial opens renaming on settings page 8.
		tap((Widget) get(title, "backButton"));
		frames(3);
		SelectionList names = settingsPage(8);
		tapAt(300, 110 + 28 + 10);
		assertTrue(((Widget) get(names, "field")).isVisible());
	}

	@Test
	public void timesInTheFutureCountAndPastOnesAreRemoved() throws Exception {
		start(false);
		// getClockHuntAmp is private to StageScene, so it is called by reflection. The asserts
		// after each call show that it returns the multiplier and also removes entries that have
		// ended.
		Method amp = StageScene.class.getDeclaredMethod("getClockHuntAmp");
		amp.setAccessible(true);
		long now = StopWatch.now();
		// A 30-day x2 boost still running counts; an x5 one that has ended is removed.
		view.putLong("cht_td", now + 30 * DAY - HOUR);
		view.putLong("chf_td", now - 1000);
		// now + 30 days - 1 hour still lies ahead, so x2 counts. The x5 entry at now - 1000 is
		// past, and the same call clears it to the 0 default.
		assertEquals(2, amp.invoke(view));
		assertEquals(0L, view.getLong("chf_td", 0L));
		// 1-hour trials: the x5 one running counts, the ended x2 one is removed (with no boost stored).
		view.removeValue("cht_td");
		view.putLong("tcht_oh", now - 1000);
		view.putLong("tchf_oh", now + HOUR - 1000);
		// With no boost stored, the running 1-hour x5 trial gives 5.
		assertEquals(5, amp.invoke(view));
		assertEquals(0L, view.getLong("tcht_oh", 0L));
		// The name settings: a one-day trial counts while it runs, not after.
		view.putLong("tns_od", now + DAY - 1000);
		// hasNoAdsPurchase holds while tns_od lies ahead of now, and stops once it has passed.
		assertTrue(view.hasNoAdsPurchase());
		view.putLong("tns_od", now - 1000);
		assertFalse(view.hasNoAdsPurchase());
	}

	// ---- the game from MainActivity to the title menu, and the taps a user makes

	private void start(boolean adFills) throws Exception {
		// What earlier tests left in the static context: the billing manager and the stand-ins' state.
		AppContext2.setSaveData(null);
		BillingClient.setPurchasesForTesting();
		// Decides whether the rewarded ad fills for the whole test.
		MobileAds.setFillForTesting(adFills);
		view = Frames.start();
		toMenu();
	}

	private void toMenu() throws Exception {
		// The title scenes sit on GameHost's private eventManager stack; peek gives the scene on
		// top.
		SceneStack scenes = (SceneStack) get(view, GameHost.class, "eventManager");
		int tutorial = state("START_TUTORIAL"), menu = state("START_MAIN_MENU");
		// Steps at most 8000 frames and taps through every tutorial frame. If the menu never
		// appears, it throws AssertionError instead of hanging.
		for (int frame = 0; frame < 8000; frame++) {
			Frames.step(view);
			title = (ClockStoryScene2) scenes.peek();
			if (sceneId(title) == menu) {
				return;
			}
			if (sceneId(title) == tutorial) {
				Frames.tap(view, 600, 250);
			}
		}
		throw new AssertionError("no title menu");
	}

	private PurchaseScene openShop() throws Exception {
		tap((Widget) get(title, "shopButton"));
		frames(5);
		// Confirms the title switched to its shop state before the shop field is read.
		assertEquals(state("START_SHOP"), sceneId(title));
		return (PurchaseScene) get(title, "shopScene");
	}

	/** Settings from the menu, then the left arrow until the page (the title keeps the last page; pages wrap). */
	@SuppressWarnings("unchecked")
	private <T> T settingsPage(int page) throws Exception {
		tap((Widget) get(title, "settingsButton"));
		frames(3);
		// At most 10 left-arrow presses. The pages wrap, so the page is reached from whatever page
		// the title kept, and the assertion after the loop catches a page that never comes.
		for (int i = 0; i < 10 && (Integer) get(title, "pageIndex") != page; i++) {
			tap((Widget) get(title, "leftArrow"));
			frames(2);
		}
		assertEquals(page, get(title, "pageIndex"));
		// The page objects are held in BaseScene's private children map, keyed by page index.
		Field children = BaseScene.class.getDeclaredField("children");
		children.setAccessible(true);
		return (T) ((jp.ne.valrevex.util.andr_applet.StringMap) children.get(title)).get(page);
	}

	/** Scrolls the list by its bar so that the row is near the top, and taps its buy button. */
	private void buy(PurchaseScene shop, int row) throws Exception {
		int offset = scrollTo(shop, row);
		Widget b = (Widget) get(((SyncList) get(shop, "items")).get(row), "closeButton");
		// Widget bounds are in list coordinates. Subtracting the scroll offset gives the y on
		// screen.
		tapAt(b.getLeft() + b.getWidth() / 2, b.getTop() + b.getHeight() / 2 - offset);
		frames(5);
	}

	private void tapFreeTrial(PurchaseScene shop, int row) throws Exception {
		int offset = scrollTo(shop, row);
		Frames.draw(view); // the row places its trial button below its text when it is drawn
		Widget b = (Widget) get(((SyncList) get(shop, "items")).get(row), "extraButton");
		tapAt(b.getLeft() + b.getWidth() / 2, b.getTop() + b.getHeight() / 2 - offset);
		frames(3);
	}

	/**
	 * Aims to put the row's button 20 px below the list top, clamped to 0..maxScroll. The bar maps
	 * listHeight pixels onto maxScroll, so dragging to listTop + want * listHeight / max reaches
	 * that scroll: with want 300, max 600 and listHeight 200, the drag goes to listTop + 100. The
	 * 0.5 rounds the result. The method returns the offset the list actually took.
	 */
	private int scrollTo(PurchaseScene shop, int row) throws Exception {
		Widget b = (Widget) get(((SyncList) get(shop, "items")).get(row), "closeButton");
		int listTop = (Integer) get(shop, "listTop"), listHeight = (Integer) get(shop, "listHeight");
		int max = (Integer) get(shop, "maxScroll");
		int want = Math.max(0, Math.min(max, b.getTop() - listTop - 20));
		double x = view.getBaseDrawWidth() - 20;
		// The press is 20 px in from the right edge, where the bar is. The frames between down,
		// move and up let each event be handled before the next one.
		touch(MotionEvent.ACTION_DOWN, x, listTop + 10);
		frames(3);
		touch(MotionEvent.ACTION_MOVE, x, listTop + (double) want * listHeight / max + 0.5);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, listTop + (double) want * listHeight / max + 0.5);
		frames(2);
		return (Integer) get(shop, "scrollOffset");
	}

	private void tap(Widget w) throws Exception {
		tapAt(w.getLeft() + w.getWidth() / 2, w.getTop() + w.getHeight() / 2);
	}

	private void tapAt(double x, double y) throws Exception {
		Frames.tap(view, x, y);
		frames(2);
	}

	private void touch(int action, double x, double y) {
		long t = SystemClock.uptimeMillis();
		// Game coordinates are scaled by the view scale and shifted by the margins, so the event
		// carries the screen pixels a finger would report.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (float) (x * view.getViewScale() + view.getViewMarginX()),
				(float) (y * view.getViewScale() + view.getViewMarginY()), 0));
	}

	private void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Frames.step(view);
		}
	}

	private static String dialogMessage() {
		// Fails if no dialog was ever shown or the latest one is no longer showing. Otherwise
		// returns its message as text.
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no dialog", d);
		assertTrue("dialog not showing", d.isShowing());
		return String.valueOf(shadowOf(d).getMessage());
	}

	private void answerDialog(int button) throws Exception {
		// Called only for its assertions, so a missing dialog fails before a button is pressed.
		dialogMessage();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		frames(2);
	}

	private static int state(String name) throws Exception {
		Field f = ClockStoryScene2.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(null);
	}

	private static int sceneId(BaseScene scene) throws Exception {
		// Looked up on BaseScene, because getDeclaredField does not find fields declared on a
		// superclass.
		return (Integer) get(scene, BaseScene.class, "sceneId");
	}

	private static int childId(BaseScene scene) throws Exception {
		return (Integer) get(scene, BaseScene.class, "childId");
	}

	private static Object get(Object o, String name) throws Exception {
		// Searches only the object's own class; inherited fields need the three-argument form.
		return get(o, o.getClass(), name);
	}

	private static Object get(Object o, Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
