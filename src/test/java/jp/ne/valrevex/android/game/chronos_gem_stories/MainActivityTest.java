/*
 * Builds MainActivity with Robolectric and checks the layout it sets up, that start-up logged and
 * reported no error, and that the game view can step and draw a frame that is not transparent at
 * its centre.
 */
package jp.ne.valrevex.android.game.chronos_gem_stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import app.stage.DrawableIds;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.AppContext2;
import jp.ne.valrevex.util.andr_applet.Frames;

import jp.ne.valrevex.server.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainActivityTest {
	@Test
	public void startsAndDrawsAFrame() throws Exception {
		// The stand-in server: the game's requests (error reports, save/load) stay on this machine.
		GameServer server = GameServer.start();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup layout = activity.findViewById(DrawableIds.drawableResourceId);
		// The ad banner is the layout's first child, and the game view sits inside the second.
		assertTrue(layout.getChildAt(0) instanceof AdView);
		StageScene view = (StageScene) ((ViewGroup) layout.getChildAt(1)).getChildAt(0);
		// The view must also be the globally registered game host.
		assertEquals(view, AppContext2.getGameHost());
		// The view's top, counted from the layout by adding its parent's offset, must be at or
		// below the ad's bottom, so the two don't overlap.
		assertTrue(view.getTop() + ((ViewGroup) view.getParent()).getTop() >= layout.getChildAt(0).getBottom());
		assertFalse("initGame logged an error", view.hasErrorLog());
		// A logged error is deleted once the server has taken its report, so the server is asked too.
		assertTrue("initGame reported an error", server.getErrorReports().isEmpty());

		Frames.surface(view, view.getWidth(), view.getHeight());
		Frames.step(view);
		Bitmap frame = Frames.draw(view);
		// The drawn frame has the view's width.
		assertEquals(view.getWidth(), frame.getWidth());
		// >>> 24 takes the alpha byte, so a non-zero result means something was drawn at the
		// centre.
		assertNotEquals(0, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2) >>> 24);
	}
}
