/*
 * Follows a first launch frame by frame from MainActivity and records the title scene's sceneId,
 * expecting the intro, the clock animation, the tutorial and the main menu in that order. It then
 * draws one frame and checks the title screen against the packaged clock image and for drawn title
 * text, mapping base-screen points to bitmap pixels with the view's scale and margins. It ends by
 * checking that no error was logged or reported to the server.
 */
package app.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base2.BaseScene;
import app.base2.SceneStack;
import app.stage.DrawableIds;
import app.stage.StageScene;
import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.server.GameServer;
import jp.ne.valrevex.util.andr_applet.Bitmap2;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** From MainActivity, the first frames lead through the intro to the title screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TitleTest {
	@Test
	public void introLeadsToTheTitleMenuDrawnFromTheResources() throws Exception {
		GameServer server = GameServer.start();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup layout = activity.findViewById(DrawableIds.drawableResourceId);
		StageScene view = (StageScene) ((ViewGroup) layout.getChildAt(1)).getChildAt(0);
		Frames.surface(view, view.getWidth(), view.getHeight());
		int intro = state("START_INTRO"), clock = state("START_CLOCK_ANIMATION");
		int tutorial = state("START_TUTORIAL"), menu = state("START_MAIN_MENU");

		// The states the title scene shows on top of the stack, in order, until its main menu.
		List<Integer> seen = new ArrayList<>();
		// Stops at 8000 frames or as soon as the menu state appears.
		for (int frame = 0; frame < 8000 && !seen.contains(menu); frame++) {
			Frames.step(view);
			BaseScene top = top(view);
			// No other scene may come on top before the menu.
			assertTrue("top scene: " + top, top instanceof ClockStoryScene2);
			int id = sceneId(top);
			// Only changes are recorded, so a state that lasts many frames appears once.
			if (seen.isEmpty() || seen.get(seen.size() - 1) != id) {
				seen.add(id);
			}
			if (id == tutorial) {
				// The first-run tutorial: a tap turns each page, as in the README's run.
				Frames.tap(view, 600, 250);
			}
		}
		// Any extra, missing or reordered state between launch and the menu fails here.
		assertEquals(Arrays.asList(intro, clock, tutorial, menu), seen);

		// The clock face (story_clock_bg.png, a triangle, scaled to 490 px) covers this point of
		// the base screen whether drawImage puts the image's corner or its centre on the screen centre.
		Bitmap frame = Frames.draw(view);
		int cx = view.getBaseDrawWidth() / 2, h = view.getBaseDrawHeight();
		// The expected colour is read from the image file itself, and both colours are compared as
		// hex text so a failure shows readable values.
		int art = image("story_clock_bg.png").getPixel(150, 250);
		assertEquals(Integer.toHexString(art), Integer.toHexString(pixel(frame, view, cx + 183, h - 55)));
		// The title text (the string app_name) is drawn across the centre at y 120: not one flat colour.
		int centre = pixel(frame, view, cx, 120);
		// Scans x from cx - 30 to cx + 29 and y from 100 to 129 for any pixel that differs from
		// the one at the centre.
		boolean drawn = false;
		for (int x = cx - 30; x < cx + 30; x++) {
			for (int y = 100; y < 130; y++) {
				drawn |= pixel(frame, view, x, y) != centre;
			}
		}
		assertTrue("no title text", drawn);

		assertFalse("an error was logged", view.hasErrorLog());
		// The server is checked as well, because an error that was logged and then reported no
		// longer shows in the log.
		assertTrue("an error was reported", server.getErrorReports().isEmpty());
	}

	/** The frame's pixel at a point of the base screen. */
	private static int pixel(Bitmap frame, StageScene view, int x, int y) {
		// Scales the base point, adds the margins and truncates to a bitmap pixel.
		return frame.getPixel((int) (x * view.getViewScale() + view.getViewMarginX()),
				(int) (y * view.getViewScale() + view.getViewMarginY()));
	}

	private static int state(String name) throws Exception {
		Field f = ClockStoryScene2.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.getInt(null);
	}

	private static BaseScene top(GameHost view) throws Exception {
		Field f = GameHost.class.getDeclaredField("eventManager");
		f.setAccessible(true);
		return ((SceneStack) f.get(view)).peek();
	}

	private static int sceneId(BaseScene scene) throws Exception {
		Field f = BaseScene.class.getDeclaredField("sceneId");
		f.setAccessible(true);
		return f.getInt(scene);
	}

	private static Bitmap image(String file) throws Exception {
		// Loads the image from the classpath under the game's base path; try-with-resources closes
		// the stream.
		try (InputStream in = TitleTest.class.getClassLoader().getResourceAsStream(Bitmap2.getBasePath() + file)) {
			return BitmapFactory.decodeStream(in);
		}
	}
}
