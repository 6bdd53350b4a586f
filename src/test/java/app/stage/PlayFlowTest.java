/*
 * Walks the program's main flow through its own input and frames: the title menu to the stage map
 * and back, the map's chapter turn, clear marks and chapter story, a stage played by touch with
 * pause, the pay and record of clears, game over, and a boss arena's sub weapon. start() creates
 * view and must run first. toMap(), play() and clear() then move the host between its phases (0
 * title, 10 map, 2 stage, 3 clear, 5 game over, as the asserts show), while private widgets and
 * the scene stack are read by reflection. Money is read through getChapterClearCount.
 */
package app.stage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import app.base2.BaseScene;
import app.actors.IntFlagPair;
import app.base2.SceneStack;
import app.mine.board.Player;
import app.shot.BombBullet;
import app.story.ClockStoryScene2;
import app.story.StageMapScene;
import app.story.StoryScene;
import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/** From MainActivity through the title's Start, the stage map, a stage, its clear and game over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class PlayFlowTest {
	private StageScene view;

	@Test
	public void startOpensTheMapAndToTitleGoesStraightBackToTheMenu() throws Exception {
		start();
		int menu = (Integer) field(ClockStoryScene2.class, null, "START_MAIN_MENU");
		int tutorial = (Integer) field(ClockStoryScene2.class, null, "START_TUTORIAL");
		// The intro, the clock animation and the first-run tutorial (a tap turns each page), as in TitleTest.
		for (int frame = 0; frame < 8000 && sceneId(top()) != menu; frame++) {
			Frames.step(view);
			if (sceneId(top()) == tutorial) {
				Frames.tap(view, 600, 250);
			}
		}
		assertEquals(menu, sceneId(top()));
		// The tap 90 below the screen's center picks Start; 150 frames later the host is in phase
		// 10 with the map on top.
		Frames.tap(view, view.getBaseDrawWidth() / 2, view.getBaseDrawHeight() / 2 + 90);
		step(150);
		assertEquals(10, view.getPhase());
		assertTrue("top: " + top(), top() instanceof StageMapScene);

		// To title asks first; yes goes back to phase 0, where the title opens on its menu at once.
		tapOn(top(), "titleButton");
		// Robolectric keeps the latest dialog shown, so the confirm can be answered without a real
		// window.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no confirm dialog", dialog);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		step(3);
		assertEquals(0, view.getPhase());
		assertTrue("top: " + top(), top() instanceof ClockStoryScene2);
		assertEquals(menu, sceneId(top()));
		assertFalse("an error was logged", view.hasErrorLog());
	}

	@Test
	public void theMapTurnsChaptersMarksClearsAndPlaysTheChapterStoryBeforeItsFirstStage() throws Exception {
		start();
		int d = view.getDifficulty();
		// Stage 1-2 cleared at this difficulty with the default settings: checked, with the star.
		view.recordCleared(0, d, view.encodeKey(0, 1, 2));
		toMap();

		tapOn(top(), "nextButton");
		step(40);
		// Turning the chapter saves it under a key made of character 0 and the difficulty.
		assertEquals(1, view.getSettingInt("chapter0_" + d, 0));
		assertEquals(Boolean.TRUE, mark("2", "checked"));
		assertEquals(Boolean.TRUE, mark("2", "showStars"));
		assertEquals(Boolean.FALSE, mark("3", "checked"));
		// The clock hunt (tag 99) is marked once today's record of the chapter (getChapterRank) is kept.
		assertEquals(view.hasRecordedClear(0, d, view.getChapterRank(0, 1)), mark("99", "checked"));

		// The chapter's first stage plays the chapter's story first, then the stage.
		assertFalse(view.isChapterStoryShown(0, 1));
		Control one = item("1");
		Frames.tap(view, one.getCenterX(), one.getCenterY());
		step(40);
		assertTrue("top: " + top(), top() instanceof StoryScene);
		assertTrue(view.isChapterStoryShown(0, 1));
		// Taps Skip at the top right every 30 frames, at most 40 times, until the story scene is
		// gone.
		for (int i = 0; i < 40 && top() instanceof StoryScene; i++) {
			Frames.tap(view, view.getBaseDrawWidth() - 30, 15);
			step(30);
		}
		// 60 more frames for the stage to start.
		step(60);
		assertEquals(2, view.getPhase());
		assertEquals(view.encodeKey(0, 1, 1), view.getStage());
		assertFalse("an error was logged", view.hasErrorLog());
	}

	@Test
	public void aStageRunsByTouchWithItsEnemiesAndPauses() throws Exception {
		start();
		toMap();
		tapOn(top(), "nextButton");
		step(40);
		Control three = item("3");
		Frames.tap(view, three.getCenterX(), three.getCenterY());
		// 120 frames for the map to close and stage 3 to start.
		step(120);
		assertEquals(2, view.getPhase());
		Player player = view.getMyMine();
		SyncList enemies = view.getEnemies();
		assertTrue(enemies.size() > 0);
		double x = player.getX();
		double[] before = positions(enemies);
		// The enemies' summed position and the elapsed play time, taken before the walk.
		long time = view.getTimer().getElapsed();

		// A tap left of the player: it walks there; the enemies move; the play time runs.
		Frames.tap(view, view.toScreenX(x - 400), view.getBaseDrawHeight() / 2);
		// The play time is wall-clock time (StopWatch), and 60 warm frames can pass within a millisecond.
		Thread.sleep(20);
		step(60);
		// A tap 400 left of the player moves it more than 300 left within 60 frames.
		assertTrue(player.getX() < x - 300);
		assertFalse(Arrays.equals(before, positions(enemies)));
		assertTrue(view.getTimer().getElapsed() > time);

		// A tap on an enemy: the player fires at it.
		GameSprite target = (GameSprite) enemies.get(0);
		Frames.tap(view, view.toScreenX(target.getX()), view.toScreenY(target.getY()));
		step(2);
		// Two frames are enough for at least one shot.
		assertTrue("no shot", player.getShotCount() > 0);

		// Paused: nothing moves and the time stands still; resumed: it runs on.
		view.requestPause();
		step(1);
		assertTrue(view.isPaused());
		double[] held = positions(enemies);
		time = view.getTimer().getElapsed();
		x = player.getX();
		// A tap while paused must not move the player.
		Frames.tap(view, view.toScreenX(x - 400), view.getBaseDrawHeight() / 2);
		step(30);
		assertArrayEquals(held, positions(enemies), 0);
		assertEquals(x, player.getX(), 0);
		// The play time stands exactly still while paused.
		assertEquals(time, view.getTimer().getElapsed());
		view.requestPause();
		step(30);
		assertFalse(view.isPaused());
		assertFalse(Arrays.equals(held, positions(enemies)));
		assertFalse("an error was logged", view.hasErrorLog());
	}

	@Test
	public void aClearPaysAndRecordsTheStageAndADeathEndsInGameOver() throws Exception {
		start();
		toMap();
		// The default difficulty is 1, so the pays below are the undoubled ones.
		assertEquals(1, view.getDifficulty());
		// A chapter's last stage pays 10000 on its first clear, chapter 11's 20000, other stages 5000;
		// a second clear pays nothing; at difficulty 0 the pay is doubled.
		clear(view.encodeKey(0, 1, 7), 10000);
		assertTrue(view.isClearedStage(0, 1, view.encodeKey(0, 1, 7)));
		clear(view.encodeKey(0, 11, 7), 20000);
		clear(view.encodeKey(0, 1, 1), 5000);
		// The same stage cleared a second time pays 0.
		clear(view.encodeKey(0, 1, 1), 0);
		// A stage without a boss is cleared by play once its enemies are gone.
		int money = view.getChapterClearCount(0, 1);
		play(view.encodeKey(0, 1, 2));
		SyncList enemies = view.getEnemies();
		// Every enemy is killed; 60 frames later the stage is in phase 3 and has paid 5000, the
		// first clear of a stage other than the last.
		for (int i = enemies.size() - 1; i >= 0; i--) {
			((GameSprite) enemies.get(i)).kill();
		}
		step(60);
		assertEquals(3, view.getPhase());
		assertEquals(money + 5000, view.getChapterClearCount(0, 1));
		view.setDifficulty(0);
		// At difficulty 0, stage 3's 5000 doubles to 10000, and the clear is recorded under
		// difficulty 0 only.
		clear(view.encodeKey(0, 1, 3), 10000);
		assertTrue(view.isClearedStage(0, 0, view.encodeKey(0, 1, 3)));
		assertFalse(view.isClearedStage(0, 1, view.encodeKey(0, 1, 3)));

		// The player's life runs out: game over (phase 5), and its result screen at frame 180.
		play(view.encodeKey(0, 1, 2));
		// Zero life reaches phase 5 within two frames; 200 frames then pass frame 180, where the
		// result screen opens.
		view.getMyMine().setLife(0);
		step(2);
		assertEquals(5, view.getPhase());
		step(200);
		assertTrue("top: " + top(), top() instanceof ResultScene);
		assertFalse("an error was logged", view.hasErrorLog());
	}

	@Test
	public void inABossArenaAfterTheTalkTheBarShowsAndTheChargeButtonFiresTheSubWeapon() throws Exception {
		start();
		// The bomb bought and equipped, as the shop's buy and Equip store it.
		int d = view.getDifficulty();
		// Both calls are made before the map opens, with character 0 and the current difficulty,
		// so item 102 is owned and equipped when the stage starts.
		view.markBonusTaken(102, 0, d);
		view.addRewardItem(new IntFlagPair(102, true), 0, d);
		toMap();
		tapOn(top(), "nextButton");
		step(40);
		Control seven = item("7");
		Frames.tap(view, seven.getCenterX(), seven.getCenterY());
		// 600 frames for stage 7 to start and for its boss talk to show the skip button.
		step(600);
		// The boss's talk, skipped; the fight starts once the boss has made its entrance.
		Widget skip = (Widget) Frames.field(view, "skipButton");
		assertTrue(skip.isVisible());
		Frames.tap(view, skip.getLeft() + skip.getWidth() / 2.0, skip.getTop() + skip.getHeight() / 2.0);
		// 100 frames for the boss's entrance; the charge button then shows.
		step(100);
		Widget charge = view.getChargeButton();
		assertTrue(charge.isVisible());
		Widget sub = (Widget) Frames.field(view, "subWeaponList");
		// The carousel's right slot, 20 in from its edge, selects the bomb; 300 frames fill the
		// gauge before the charge tap.
		Frames.tap(view, sub.getLeft() + sub.getWidth() - 20, sub.getTop() + sub.getHeight() / 2.0);
		step(300);
		Frames.tap(view, charge.getLeft() + charge.getWidth() / 2.0, charge.getTop() + charge.getHeight() / 2.0);
		step(1);
		// The player's shots are its children, held in the private children2 list.
		SyncList shots = (SyncList) Frames.field(view.getMyMine(), "children2");
		boolean bomb = false;
		for (int i = 0; i < shots.size(); i++) {
			bomb |= shots.get(i) instanceof BombBullet;
		}
		assertTrue("no bomb", bomb);
		assertFalse("an error was logged", view.hasErrorLog());
	}

	/** The program's own start, as MainActivityTest does; the title is up after one frame. */
	private void start() throws Exception {
		view = Frames.start();
		// One frame brings up the title.
		Frames.step(view);
	}

	/** The title closes as its Start does at the end of its fade; the host then opens the map (phase 10). */
	private void toMap() throws Exception {
		// Closing the title from the test stands for its Start; 60 frames later the host must be
		// in phase 10 with the map on top.
		top().close();
		step(60);
		assertEquals(10, view.getPhase());
		assertTrue("top: " + top(), top() instanceof StageMapScene);
	}

	/** A stage the map's pick starts: its id, then phase 2 (the map is left as its pick leaves it). */
	private void play(int id) throws Exception {
		// The map is closed only when it is on top, so play() also works after a clear or from
		// inside a stage.
		if (top() instanceof StageMapScene) {
			top().close();
		}
		view.setStage(id);
		// setNextPhase hands the change to the host, and 60 frames let it go through before phase
		// 2 is checked.
		view.setNextPhase(2);
		step(60);
		assertEquals(2, view.getPhase());
	}

	/** Plays a stage and clears it (phase 3, as the clock hunt's finish does); the money grows by pay. */
	private void clear(int id, int pay) throws Exception {
		int d = view.getDifficulty();
		// Money is read at the current difficulty before and after, and the difference must equal
		// pay.
		int money = view.getChapterClearCount(0, d);
		play(id);
		// Phase 3 is asked for at once, so the clear is paid without the stage being played.
		view.setNextPhase(3);
		step(2);
		assertEquals(3, view.getPhase());
		assertEquals(money + pay, view.getChapterClearCount(0, d));
	}

	private void step(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Frames.step(view);
		}
	}

	private BaseScene top() throws Exception {
		// The host's scene stack is a private GameHost field; its top is the scene that takes the
		// taps.
		return ((SceneStack) field(GameHost.class, view, "eventManager")).peek();
	}

	private void tapOn(Object scene, String name) throws Exception {
		// The control must be declared in the scene's runtime class; unlike the other tap helpers,
		// no frames follow the tap.
		Control c = (Control) field(scene.getClass(), scene, name);
		Frames.tap(view, c.getCenterX(), c.getCenterY());
	}

	/** The map's stage button with this tag. */
	private Control item(String tag) throws Exception {
		SyncList menu = (SyncList) field(StageMapScene.class, top(), "stageMenu");
		for (int i = 0; i < menu.size(); i++) {
			// Returns the first button whose tag matches; an absent tag fails the test.
			if (tag.equals(((Control) menu.get(i)).getTag())) {
				return (Control) menu.get(i);
			}
		}
		throw new AssertionError("no stage button " + tag);
	}

	private static double[] positions(SyncList sprites) {
		// The sum of all x and the sum of all y, a two-number fingerprint of the sprites'
		// positions.
		double[] p = new double[2];
		for (int i = 0; i < sprites.size(); i++) {
			GameSprite s = (GameSprite) sprites.get(i);
			p[0] += s.getX();
			p[1] += s.getY();
		}
		return p;
	}

	private static int sceneId(BaseScene scene) throws Exception {
		return (Integer) field(BaseScene.class, scene, "sceneId");
	}

	private static Object field(Class<?> c, Object o, String name) throws Exception {
		// getDeclaredField sees only fields declared by c itself; a null o reads a static field.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** A mark of the map's stage button (ToggleIconItem is package-private in app.story). */
	private Object mark(String tag, String name) throws Exception {
		// The class is found by name so the field can be read off the button returned by item().
		return field(Class.forName("app.story.ToggleIconItem"), item(tag), name);
	}
}
