/*
 * Plays from the program's start through the title menu and the stage map into chapter 1, stage 3.
 * One test checks that the character picked in settings carries its weapon into the stage, the
 * other checks the pause control. Every step is a tap or a frame through Frames, and private
 * widgets and the scene stack are reached by reflection, so the field helper must be given the
 * class that declares each field. toMenu must run first, as it creates view.
 */
package app.stage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.base2.BaseScene;
import app.base2.SceneStack;
import app.mine.board.Player;
import app.story.ClockStoryScene2;
import app.story.StageMapScene;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.Widget;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/** Every character's weapon in a chapter's stage; the pause control of play. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class CharacterPlayTest {
	private StageScene view;

	@Test
	public void characterOneEntersAChapterStageWithItsDefaultWeapon() throws Exception {
		toMenu();
		// Settings page 0: the next character, then Back saves it and the game goes on to the map.
		tapOn(top(), "settingsButton");
		// The settings open on the page last shown; the arrow turns them to page 0, the character's.
		for (int i = 0; i < 10 && !((Widget) field(ClockStoryScene2.class, top(), "characterNextArrow")).isVisible(); i++) {
			tapOn(top(), "rightArrow");
		}
		tapOn(top(), "characterNextArrow");
		tapOn(top(), "backButton");
		// 150 frames for the settings to close; the character number is then 1.
		step(150);
		assertEquals(1, view.getMineNumber());
		toStageThree();
		assertEquals(10, view.getMyMine().getShotType());
		assertFalse("an error was logged", view.hasErrorLog());
	}

	@Test
	public void thePauseControlPausesAndResumesWithoutWalkingThePlayer() throws Exception {
		// The game offers its pause control only offline (setUsePauseButton(!isOnline())).
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how Robolectric's shadow reports no connection, so the pause
		// control is shown.
		Shadows.shadowOf(network).setActiveNetworkInfo(null);
		toMenu();
		// The tap 90 below the screen's center is the one that takes the menu on to the map.
		Frames.tap(view, view.getBaseDrawWidth() / 2, view.getBaseDrawHeight() / 2 + 90);
		step(150);
		toStageThree();
		// pauseButton is declared in GameHost, so the lookup names that class rather than
		// StageScene.
		Control pause = (Control) field(GameHost.class, view, "pauseButton");
		assertTrue(pause.isVisible());
		Player player = view.getMyMine();
		double x = player.getX();
		Frames.tap(view, pause.getCenterX(), pause.getCenterY());
		step(1);
		assertTrue(view.isPaused());
		// Positions are summed over all enemies, so any move changes the pair; 30 paused frames
		// must leave it exactly the same.
		double[] held = positions(view.getEnemies());
		step(30);
		assertArrayEquals(held, positions(view.getEnemies()), 0);
		Frames.tap(view, pause.getCenterX(), pause.getCenterY());
		step(30);
		assertFalse(view.isPaused());
		assertFalse(java.util.Arrays.equals(held, positions(view.getEnemies())));
		// The two taps on the control must not also be read as a walk command: the player's x
		// stays exactly where it was.
		assertEquals(x, player.getX(), 0);
		assertFalse("an error was logged", view.hasErrorLog());
	}

	/** The program's start, the intro, the clock animation and the first-run tutorial, to the title menu. */
	private void toMenu() throws Exception {
		view = Frames.start();
		int menu = (Integer) field(ClockStoryScene2.class, null, "START_MAIN_MENU");
		int tutorial = (Integer) field(ClockStoryScene2.class, null, "START_TUTORIAL");
		// Runs up to 8000 frames, tapping on every tutorial frame to turn its pages, until the
		// menu's scene id is on top.
		for (int frame = 0; frame < 8000 && sceneId(top()) != menu; frame++) {
			Frames.step(view);
			if (sceneId(top()) == tutorial) {
				Frames.tap(view, 600, 250);
			}
		}
		assertEquals(menu, sceneId(top()));
	}

	/** From the map: the next arrow turns to chapter 1, and its stage 3 starts. */
	private void toStageThree() throws Exception {
		assertTrue("top: " + top(), top() instanceof StageMapScene);
		tapOn(top(), "nextButton");
		step(40);
		SyncList menu = (SyncList) field(StageMapScene.class, top(), "stageMenu");
		// Taps every button tagged 3, not only the first one.
		for (int i = 0; i < menu.size(); i++) {
			Control c = (Control) menu.get(i);
			if ("3".equals(c.getTag())) {
				Frames.tap(view, c.getCenterX(), c.getCenterY());
			}
		}
		// 120 frames for the pick to close the map and start the stage; the stage id must then be
		// this character's chapter 1, stage 3.
		step(120);
		assertEquals(2, view.getPhase());
		assertEquals(view.encodeKey(view.getMineNumber(), 1, 3), view.getStage());
	}

	private void step(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Frames.step(view);
		}
	}

	private BaseScene top() throws Exception {
		// The top of the host's scene stack is the scene that takes the taps.
		return ((SceneStack) field(GameHost.class, view, "eventManager")).peek();
	}

	private void tapOn(Object scene, String name) throws Exception {
		// The field is looked up on the scene's own runtime class, so it must be declared there
		// and not inherited.
		Widget w = (Widget) field(scene.getClass(), scene, name);
		Frames.tap(view, w.getLeft() + w.getWidth() / 2, w.getTop() + w.getHeight() / 2);
		// Three frames let the tap take effect before the next step.
		step(3);
	}

	private static double[] positions(SyncList sprites) {
		// A two-number fingerprint of the sprites: the sum of all x and the sum of all y.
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
}
