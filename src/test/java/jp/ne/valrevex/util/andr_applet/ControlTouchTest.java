package jp.ne.valrevex.util.andr_applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jp.ne.valrevex.util.andr_applet.game.GameButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlTouchTest {
	@Test
	public void aTouchLiftedInsideCallsTheListenerAndOneOutsideDoesNot() {
		int[] clicks = {0};
		GameButton button = new GameButton("retry", new Font(20));
		button.setListener(() -> clicks[0]++);
		button.setPosition(100, 50);
		int cx = button.getCenterX();
		int cy = button.getCenterY();

		// A tap inside clicks once; taps just outside (left of it, below it) do not.
		assertTrue(button.press(cx, cy));
		assertEquals(1, clicks[0]);
		assertFalse(button.press(button.getLeft() - 5, cy));
		assertFalse(button.press(cx, button.getBottom() + 5));
		assertEquals(1, clicks[0]);

		// A disabled control takes no touch.
		button.setEnabled(false);
		assertFalse(button.press(cx, cy));
		assertEquals(1, clicks[0]);
		button.setEnabled(true);
		assertTrue(button.press(cx, cy));
		assertEquals(2, clicks[0]);
	}
}
