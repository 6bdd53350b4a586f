/*
 * Starts the game from MainActivity so the host and its graphics exist, then tests engine parts:
 * the confirm and message dialogs through Robolectric's shadow AlertDialog, text wrapping, and a
 * text row's layout and reveal animation. Each test calls start first, which also starts a
 * GameServer kept in a field so the @After method can stop it. The dialog checks idle the main
 * looper after each show or click, so queued work runs before the assertions.
 */
package jp.ne.valrevex.util.andr_applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.stage.DrawableIds;
import app.stage.StageScene;
import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.server.GameServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Engine rules that need the game host: started from MainActivity as the game starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EngineHostTest {
	private GameServer server;

	private StageScene start() throws Exception {
		// The stand-in server: the game's requests stay on this machine.
		server = GameServer.start();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup layout = activity.findViewById(DrawableIds.drawableResourceId);
		StageScene view = (StageScene) ((ViewGroup) layout.getChildAt(1)).getChildAt(0);
		Frames.surface(view, view.getWidth(), view.getHeight());
		return view;
	}

	@After
	public void stopServer() {
		// server is still null if a test failed before start reached it.
		if (server != null) {
			server.stop();
		}
	}

	private static AlertDialog shownDialog() {
		// Idling first lets any dialog work queued on the main looper run before the newest dialog
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void confirmDialogAnswersYesOrNo() throws Exception {
		start();
		// A one-element array, so the anonymous callback can record the answer.
		String[] answers = {null};
		ConfirmDialog confirm = new ConfirmDialog("quit", "Quit", "Quit the stage?");
		confirm.setCallback(new DialogCallback() {
			public void run() {
				answers[0] = "yes";
			}

			public void cancel() {
				answers[0] = "no";
			}
		});
		confirm.setCancelable(true);

		confirm.show(true);
		AlertDialog dialog = shownDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Nothing is answered until a button is pressed.
		assertNull(answers[0]);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("yes", answers[0]);
		assertFalse(dialog.isShowing());

		// The same ConfirmDialog can be shown again after it has been answered.
		confirm.show(true);
		dialog = shownDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("no", answers[0]);

		// The back key on a cancelable dialog is a no too.
		answers[0] = null;
		confirm.show(true);
		dialog = shownDialog();
		dialog.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("no", answers[0]);

		// Hiding it from the game closes it without an answer.
		answers[0] = null;
		confirm.show(true);
		dialog = shownDialog();
		confirm.show(false);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(answers[0]);
	}

	@Test
	public void messageDialogShowsItsTextAndClosesOnOk() throws Exception {
		start();
		MessageDialog message = new MessageDialog("saved", "Save", "Saved.");
		message.setShown(true);
		AlertDialog dialog = shownDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Save", shadowOf(dialog).getTitle().toString());
		assertEquals("Saved.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		message.setShown(true);
		dialog = shownDialog();
		// setShown(false) closes it at once, with no looper idle before the check.
		message.setShown(false);
		assertFalse(dialog.isShowing());
	}

	/**
	 * Copies the SyncList into a plain list so it can be compared with assertEquals.
	 */
	private static List<Object> lines(SyncList list) {
		List<Object> out = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			out.add(list.get(i));
		}
		return out;
	}

	@Test
	public void textWrapsAtSpacesOrAfterAnyCjkCharacter() throws Exception {
		StageScene view = start();
		Font font = new Font(20);
		DrawCanvas g = AppContext2.getGraphics();
		g.setFont(font);

		// Text that fits breaks only at its line breaks; longer text at the last space that fits.
		assertEquals(Arrays.asList("ab cd", "ef"), lines(TextUtils.wrapText("ab cd\nef", 400, font)));
		// The +2 makes "aaaa bbbb" fit but not "aaaa bbbb cccc", so the break falls at the second
		// space.
		int width = g.getStringWidth("aaaa bbbb") + 2;
		assertEquals(Arrays.asList("aaaa bbbb", "cccc dddd"), lines(TextUtils.wrapText("aaaa bbbb cccc dddd", width, font)));

		// In Japanese any character may end a line, but a closing mark stays on the line it ends.
		view.setLanguage("ja");
		assertTrue(view.isCjkLanguage());
		// The font is set again after the language change, before measuring.
		g.setFont(font);
		// The +1 lets exactly five characters fit. The second line still holds six because its
		// sixth is the closing mark, which stays on the line it ends.
		width = g.getStringWidth("\u3042\u3044\u3046\u3048\u304a") + 1;
		assertEquals(Arrays.asList("\u3042\u3044\u3046\u3048\u304a", "\u304b\u304d\u304f\u3051\u3053\u3002", "\u3055\u3057\u3059"),
				lines(TextUtils.wrapText("\u3042\u3044\u3046\u3048\u304a\u304b\u304d\u304f\u3051\u3053\u3002\u3055\u3057\u3059", width, font)));
	}

	/** Whether the bitmap has a drawn pixel in columns [x, x + w). */
	private static boolean drawnIn(Bitmap b, int x, int w) {
		for (int i = x; i < x + w; i++) {
			for (int j = 0; j < b.getHeight(); j++) {
				// A pixel counts as drawn when its alpha is non-zero; a new ARGB_8888 bitmap
				// starts fully transparent.
				if (b.getPixel(i, j) >>> 24 != 0) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void textRowCentresItsCharactersAndRevealsThemInTurn() throws Exception {
		start();
		Font font = new Font(30);
		DrawCanvas g = AppContext2.getGraphics();
		g.setFont(font);
		TextRow row = new TextRow(font, "WAVE", 200, 20, 0, 0);
		TextChar[] chars = row.characters;
		// The first character starts half the text width left of 200, and each next one starts at
		// the previous x plus that character's width.
		assertEquals(200 - g.getStringWidth("WAVE") / 2, chars[0].getX());
		for (int i = 1; i < chars.length; i++) {
			assertEquals(chars[i - 1].getX() + g.getStringWidth(chars[i - 1].getText()), chars[i].getX());
		}

		// Mode 0: one character more every two frames, from the left.
		Bitmap bitmap = Bitmap.createBitmap(400, 80, Bitmap.Config.ARGB_8888);
		// Drawing goes to a 400 x 80 bitmap, so the revealed columns can be inspected.
		g.attach(new Canvas(bitmap));
		row.animate();
		row.draw(g);
		int last = chars.length - 1;
		assertTrue(drawnIn(bitmap, chars[0].getX(), g.getStringWidth("W")));
		// After one animate only the first character is drawn. Everything from 2 px into the
		// second character's columns to the right edge must stay empty.
		assertFalse(drawnIn(bitmap, chars[1].getX() + 2, 400 - chars[1].getX() - 2));
		// 2 * last more calls: at one character every two frames, WAVE's last index 3 needs six
		// more, seven animate calls in all.
		for (int i = 0; i < 2 * last; i++) {
			row.animate();
		}
		row.draw(g);
		// The bitmap is not cleared between draws, so only the last character's columns are
		// checked, skipping 2 px at each end.
		assertTrue(drawnIn(bitmap, chars[last].getX() + 2, g.getStringWidth("E") - 2));
	}
}
