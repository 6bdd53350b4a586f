/*
 * Starts the game, checks that loading the assets logged no error, then steps frames until the
 * sound pool has played the clock sound, and checks that a media player was made for the opening
 * music. Media players are caught through Robolectric's create listener, and the sound pool
 * through a private field of the sound player.
 */
package app.stage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import jp.ne.valrevex.android.game.chronos_gem_stories.R;
import jp.ne.valrevex.util.andr_applet.Frames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/** Sounds and music by name play the raw files of those names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ResourcesTest {
	@Test
	public void theTitlePlaysItsMusicAndClockSoundFromTheirFiles() throws Exception {
		List<ShadowMediaPlayer> music = new ArrayList<>();
		// Registered before the start, so that players created while the assets load are caught
		// too.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> music.add(shadow));
		// The start runs loadAssets, which looks up every string id that ResourceIds2 holds.
		StageScene view = Frames.start();
		assertFalse("loadAssets logged an error", view.hasErrorLog());
		Field pool = view.getSoundPlayer().getClass().getDeclaredField("pool");
		pool.setAccessible(true);
		ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(view.getSoundPlayer()));
		// At most 5000 frames; if the clock sound never plays, the loop ends and the assertion
		// below fails instead of hanging.
		for (int frame = 0; frame < 5000 && !sounds.wasResourcePlayed(R.raw.story_clock); frame++) {
			Frames.step(view);
		}
		// The intro's music "opening", then the clock animation's sound "story_clock".
		assertTrue(music.stream().anyMatch(player -> player.getSourceResId() == R.raw.opening));
		assertTrue(sounds.wasResourcePlayed(R.raw.story_clock));
	}
}
