/*
 * Plays a text script against the real game under Robolectric. The game view started first is
 * shared by every command, so each command acts on what the earlier ones left. Frame stepping,
 * taps, aiming and drawing go to Frames, and holds, drags and dialog answers are handled here.
 * Lines are read in order, and a word that names no command is skipped.
 */
package jp.ne.valrevex.util.andr_applet;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game under Robolectric and plays a script: one command a line,
 * "frames N" runs N frames, "tap X Y" taps at base coordinates, "hold X Y N" holds a finger there for
 * N frames, "phase N" makes the game's own setPhase(N) call (3 is a stage's clear), "dialog yes|no" answers the
 * Android dialog on screen, "ok" presses OK in the dialog activity the game started (save/load) and waits for
 * its answer, "aim" taps where the living enemy nearest the player is drawn on screen (read only, as a
 * player's eye finds it), "drag X1 Y1 X2 Y2 N" puts a finger down at the first point, moves it to the second in N
 * frames and lifts it, "money N" puts N coins into the save (the character's and difficulty's), "shot NAME"
 * writes NAME.png. With -Doffline=true the device has no network.
 * mvn test -Dtest=GameRun -Dscript=src/test/resources/run/start.txt -Dout=target/screens
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameRun {
	/**
	 * The qualifiers fix an 800 by 480 dp landscape screen at mdpi, where one dp is one pixel, so
	 * screenshots have the same size on every run.
	 */
	@Test
	public void run() throws Exception {
		// -Doffline=true: the device has no network (the game offers its pause control only offline).
		if (Boolean.getBoolean("offline")) {
			Shadows.shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
		// The stand-in server: the game's requests (error reports, save/load) stay on this machine.
		BaseGameView view = Frames.start();
		// With no -D property, screenshots go to target/screens and the script is start.txt.
		File out = new File(System.getProperty("out", "target/screens"));
		for (String line : Files.readAllLines(new File(System.getProperty("script", "src/test/resources/run/start.txt")).toPath())) {
			// The line is trimmed and split on runs of whitespace. A blank line gives one empty
			// word, which, like any unknown word, matches no branch and is skipped.
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("frames")) {
				// A count of 0 or less runs no frames.
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					Frames.step(view);
				}
			} else if (w[0].equals("tap")) {
				Frames.tap(view, Double.parseDouble(w[1]), Double.parseDouble(w[2]));
			} else if (w[0].equals("hold")) {
				hold(view, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Integer.parseInt(w[3]));
			} else if (w[0].equals("drag")) {
				drag(view, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]),
						Double.parseDouble(w[4]), Integer.parseInt(w[5]));
			} else if (w[0].equals("money")) {
				app.stage.StageScene stage = (app.stage.StageScene) view;
				// Only the coin count comes from the script; the mine number and the difficulty
				// are the stage's current ones.
				stage.saveCustomMap(Integer.parseInt(w[1]), stage.getMineNumber(), stage.getDifficulty());
			} else if (w[0].equals("aim")) {
				double[] at = Frames.aim(view);
				System.out.println("aim: " + (at != null ? at[0] + " " + at[1] : "no enemy on screen"));
			} else if (w[0].equals("phase")) {
				((jp.ne.valrevex.util.andr_applet.game.GameHost<?>) view).setPhase(Integer.parseInt(w[1]));
			} else if (w[0].equals("dialog")) {
				// The newest dialog shown is answered, and any word other than yes presses the
				// negative button. Robolectric gives null when no dialog has been shown, and then
				// this line throws.
				ShadowAlertDialog.getLatestAlertDialog().getButton(w[1].equals("yes")
						? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
				// The main looper runs what the click posted before the next command is read.
				ShadowLooper.idleMainLooper();
			} else if (w[0].equals("ok")) {
				ok(view);
			} else if (w[0].equals("shot")) {
				File file = new File(out, w[1] + ".png");
				Frames.save(Frames.draw(view), file);
				System.out.println("screenshot: " + file);
			}
		}
	}

	/** The activity the game started, as the system starts it; its OK button, then the server's answer. */
	private static void ok(BaseGameView view) throws Exception {
		// Robolectric records started activities instead of starting them; this takes the oldest
		// recorded intent not yet taken, or null when there is none.
		Intent intent = shadowOf(view.getActivity()).getNextStartedActivity();
		// The activity named by the intent's component is built with that same intent, so it sees
		// the extras the game put in it.
		Activity dialog = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
		// getDeclaredField looks only at the dialog activity's own class, unlike Frames.field,
		// which also searches the superclasses.
		Field field = dialog.getClass().getDeclaredField("okButton");
		field.setAccessible(true);
		Button ok = (Button) field.get(dialog);
		ok.performClick();
		// If the click left the button disabled, the loop waits for it to be enabled again: up to
		// 200 rounds of 50 ms of real time, about 10 s, idling the main looper each round. A
		// button that is already enabled ends the wait at once, and a time-out ends it without
		// failing.
		for (int i = 0; i < 200 && !ok.isEnabled(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	/** A finger down at base (x, y), N frames, then up (Frames.tap is this with 3 frames). */
	private static void hold(BaseGameView view, double x, double y, int n) throws Exception {
		drag(view, x, y, x, y, n);
	}

	/** A finger down at base (x1, y1), moved to (x2, y2) in N frames (a move after each, none when the points are one), then up there. */
	private static void drag(BaseGameView view, double x1, double y1, double x2, double y2, int n) throws Exception {
		// All events of one gesture share this down time.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(event(view, t, MotionEvent.ACTION_DOWN, x1, y1));
		// A move follows each step. With n 4 from x 0 to 100, the moves land at 25, 50, 75 and
		// 100, so the last move is already at the end point. With n 0, only the down and up events
		// are sent.
		for (int i = 1; i <= n; i++) {
			Frames.step(view);
			if (x1 != x2 || y1 != y2) {
				view.dispatchTouchEvent(event(view, t, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / n, y1 + (y2 - y1) * i / n));
			}
		}
		view.dispatchTouchEvent(event(view, t, MotionEvent.ACTION_UP, x2, y2));
	}

	/** A touch event at base (x, y), in the view's pixels. */
	private static MotionEvent event(BaseGameView view, long down, int action, double x, double y) {
		// The mapping is the same as in Frames.tap, and the event time is read now, so each event
		// carries the clock as the earlier steps advanced it.
		return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, (float) (x * view.getViewScale() + view.getViewMarginX()),
				(float) (y * view.getViewScale() + view.getViewMarginY()), 0);
	}
}
