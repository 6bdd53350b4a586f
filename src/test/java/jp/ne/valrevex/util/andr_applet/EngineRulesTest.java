/*
 * Checks engine helpers without running a game: MathUtil's angles and distances, ImageManager's
 * cutting of a sprite sheet into a grid of equal frames, and StopWatch, whose total grows only
 * while it runs.
 */
package jp.ne.valrevex.util.andr_applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineRulesTest {
	@Test
	public void anglesWrapAndDistancesMeasure() {
		// From (0,0) to (10,10) the rise equals the run, so the angle is pi/4.
		assertEquals(Math.PI / 4, MathUtil.angle(0, 0, 10, 10), 1e-9);
		assertEquals(5, MathUtil.distance(1, 1, 4, 5), 1e-9);
		// From just below +pi to just above -pi is a small step, not a full turn.
		assertEquals(0.2, MathUtil.angleDiff(Math.PI - 0.1, -Math.PI + 0.1), 1e-9);
		// 3pi/2 points the same way as -pi/2, and -pi/2 is the value the wrap returns.
		assertEquals(-Math.PI / 2, MathUtil.normalizeAngle(3 * Math.PI / 2), 1e-9);
		// A gap of 0.00001 counts as equal and a gap of 0.1 does not.
		assertTrue(MathUtil.isEqual(3.00001, 3));
		assertFalse(MathUtil.isEqual(3.1, 3));
	}

	@Test
	public void sheetsAreCutIntoEqualFrames() {
		Bitmap2[][] frames = ImageManager.getInstance().splitImage("gem.png", 0, 0, 200, 324);
		Bitmap2 sheet = new Bitmap2("gem.png");
		// Only whole frames are cut: rows are the height over 324 and columns the width over 200,
		// each rounded down.
		assertEquals(sheet.getHeight() / 324, frames.length);
		assertEquals(sheet.getWidth() / 200, frames[0].length);
		assertEquals(200, frames[0][7].getWidth());
		assertEquals(324, frames[0][7].getHeight());
	}

	@Test
	public void stopWatchCountsOnlyWhileRunning() throws InterruptedException {
		StopWatch watch = new StopWatch();
		watch.start();
		Thread.sleep(30);
		watch.accumulate();
		long running = watch.getElapsed();
		assertTrue(running >= 30);
		watch.stop();
		Thread.sleep(30);
		watch.accumulate();
		assertEquals(running, watch.getElapsed());
		watch.reset();
		assertEquals(0, watch.getElapsed());
	}
}
