/*
 * Drives the game by hand for tests. start builds MainActivity and gives the game view its size,
 * and every later call takes that view. step runs pass, which repeats one turn of the view's loop,
 * then idles the main looper and moves Robolectric's clock on by one frame; tap and aim use it to
 * let frames pass while a finger is down. watch starts a daemon watchdog that shares steps,
 * stepping, limit and stuck with step through volatile fields, so it must be called before the
 * steps it guards. draw renders one frame into a bitmap for save, and field reads any declared
 * field by reflection.
 */
package jp.ne.valrevex.util.andr_applet;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

import jp.ne.valrevex.android.game.chronos_gem_stories.MainActivity;
import jp.ne.valrevex.server.GameServer;

import org.robolectric.Robolectric;

/**
 * The host's part under Robolectric, where the surface never exists and the game thread never
 * starts: it sizes the surface, runs one pass of the view's loop, draws a frame the way drawFrame
 * does onto a bitmap, and feeds taps.
 */
public final class Frames {
	private Frames() {
	}

	/**
	 * The program's own start: the stand-in server, then MainActivity, whose layout holds the game
	 * view below the banner; the view gets its surface.
	 */
	@SuppressWarnings("unchecked")
	public static <V extends BaseGameView> V start() throws IOException {
		GameServer.start();
		// setup() takes the activity through create, start, resume and visible, so the layout and
		// the game view exist when this returns.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup layout = activity.findViewById(app.stage.DrawableIds.drawableResourceId);
		// The game view is taken as the first child of the layout's second child, so a change in
		// that layout breaks this lookup.
		V view = (V) ((ViewGroup) layout.getChildAt(1)).getChildAt(0);
		// The view is given its own laid-out size, as a device gives it on the first
		// surfaceChanged.
		surface(view, view.getWidth(), view.getHeight());
		return view;
	}

	/** What surfaceChanged gets on a device: the view's size in pixels. */
	public static void surface(BaseGameView view, int w, int h) {
		view.surfaceChanged(view.getHolder(), 0, w, h);
	}

	/** Steps run so far, whether one is running, the thread watch() watches, its limit and where it hung. */
	private static volatile int steps;
	/**
	 * This is true only inside step, so the watchdog counts a running frame and never the time
	 * between script commands.
	 */
	private static volatile boolean stepping;
	/**
	 * watch sets this once for each thread; the watchdog's loop ends when it names another thread.
	 */
	private static volatile Thread watched;
	private static volatile int limit;
	/**
	 * The watchdog writes this just before it stops the thread, and step reads it to build the
	 * failure.
	 */
	private static volatile StackTraceElement[] stuck;

	/** One pass of BaseGameView.run() while the game is neither paused nor in the background. */
	public static void step(BaseGameView view) throws Exception {
		// The count rises before the pass, so each new step shows the watchdog a new number and
		// restarts its count.
		steps++;
		stepping = true;
		try {
			pass(view);
		} catch (ThreadDeath stopped) {
			AssertionError hung = new AssertionError("the frame did not return within " + limit + " s");
			hung.setStackTrace(stuck);
			throw hung;
		} finally {
			// This is cleared even when the step throws, so a failed step does not go on counting
			// as running.
			stepping = false;
		}
	}

	/**
	 * From now on a frame of the calling thread that has not returned after the given seconds
	 * fails its step, with the stack where it hung: a frame that spins forever can't be
	 * interrupted, so a watchdog stops it.
	 */
	@SuppressWarnings("deprecation")
	public static void watch(int seconds) {
		// The limit is updated on every call, even when the thread is already watched, because the
		// running watchdog reads it every second.
		limit = seconds;
		// A repeated call from the same thread starts no second watchdog.
		if (watched == Thread.currentThread()) {
			return;
		}
		final Thread game = Thread.currentThread();
		watched = game;
		Thread dog = new Thread(() -> {
			int seen = -1;
			int still = 0;
			// The loop ends once watch is called from another thread, which replaces watched.
			while (watched == game) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					return;
				}
				int now = steps;
				// A second counts only if a step is running and no new step has begun since the
				// last check. With limit 5, the check that first sees a step gives 0, and the
				// fifth check after it stops the thread, so a hang is caught between 5 and 6 s
				// after the step began.
				still = stepping && now == seen ? still + 1 : 0;
				seen = now;
				if (still == limit) {
					stuck = game.getStackTrace();
					game.stop();
				}
			}
		}, "frame watchdog");
		// As a daemon, the watchdog never keeps the test JVM alive.
		dog.setDaemon(true);
		dog.start();
	}

	/**
	 * This follows run()'s order. A requested reset takes the whole frame. Otherwise a pending
	 * pause request toggles first, then either the paused update or the full update chain runs,
	 * and onAfterFrame runs in both cases.
	 */
	private static void pass(BaseGameView view) throws Exception {
		if (view.resetRequested) {
			view.resetRequested = false;
			view.resetState();
		} else {
			if (view.pauseRequested) {
				view.togglePause();
			}
			if (view.isPaused()) {
				view.updatePausedState();
			} else {
				// frameCount rises only in unpaused frames.
				view.frameCount++;
				view.updateLogic();
				view.updateGameObjects();
				view.updateGame();
				drainWidgetQueues(view);
				view.getTimer().accumulate();
				// flushSoundQueues is private, so it is looked up and made accessible through
				// reflection each frame.
				Method flush = BaseGameView.class.getDeclaredMethod("flushSoundQueues");
				flush.setAccessible(true);
				flush.invoke(view);
			}
			view.onAfterFrame();
		}
		// Robolectric drives the main looper only when asked, so work posted to the UI thread
		// during the frame runs here.
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric's SystemClock.sleep moves the test clock on instead of blocking, so timed
		// game logic sees one frame pass; the cast drops any fraction of a millisecond.
		SystemClock.sleep((long) view.getRunMspf());
	}

	/**
	 * run()'s draining of the queues that addObject/removeObject fill with native widgets: the
	 * view's own removeUiViews and relayoutUiObjects run on the UI thread.
	 */
	private static void drainWidgetQueues(BaseGameView view) throws Exception {
		// With both queues empty, the frame makes no reflection lookups and no UI calls.
		if (view.removeQueue.size() == 0 && view.addQueue.size() == 0) {
			return;
		}
		final SyncList toRemove = new SyncList();
		while (view.removeQueue.size() != 0) {
			// Both queues are moved into local lists, oldest first, which leaves the view's queues
			// empty.
			toRemove.add((Widget) view.removeQueue.removeAt(0));
		}
		final SyncList toAdd = new SyncList();
		while (view.addQueue.size() != 0) {
			toAdd.add((Widget) view.addQueue.removeAt(0));
		}
		// A widget that was both added and removed in this frame is dropped from the add list, so
		// it is only removed and never laid out.
		for (int i = toRemove.size() - 1; i >= 0; i--) {
			toAdd.remove((Widget) toRemove.get(i));
		}
		final Method remove = BaseGameView.class.getDeclaredMethod("removeUiViews", SyncList.class);
		final Method relayout = BaseGameView.class.getDeclaredMethod("relayoutUiObjects", SyncList.class);
		remove.setAccessible(true);
		relayout.setAccessible(true);
		// Removal runs before layout, and each runs only when its list has widgets.
		if (toRemove.size() != 0) {
			remove.invoke(view, toRemove);
		}
		if (toAdd.size() != 0) {
			relayout.invoke(view, toAdd);
		}
	}

	/** What drawFrame draws, onto a bitmap of the surface's size. */
	public static Bitmap draw(BaseGameView view) {
		// The surface is the view's size (getViewWidth is one more: the margins are drawn 1 px past it).
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		DrawCanvas graphics = view.getSKMGraphics();
		graphics.attach(canvas);
		graphics.clearWith(new Paint());
		// The margin shift is set before the scene is drawn, and the scale only after, so
		// drawScene draws in pixels inside the margins.
		canvas.translate(view.getViewMarginX(), view.getViewMarginY());
		view.drawScene(graphics, (int) view.getViewMarginX(), (int) view.getViewMarginY(), view.getViewWidth(), view.getViewHeight());
		// From here on, the overlay, the pause button, the objects and the margins are drawn in
		// base coordinates, shifted and scaled.
		canvas.scale(view.getViewScale(), view.getViewScale());
		view.drawOverlay(graphics);
		if (view.isPaused()) {
			view.drawPauseButton(graphics);
		}
		view.drawObjects(graphics);
		view.drawMargins(canvas);
		// The native widgets lie over the game view, as the device's compositor shows them.
		canvas.setMatrix(null);
		ViewGroup layout = view.getLayout();
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (child != view && child.getVisibility() == View.VISIBLE) {
				canvas.save();
				// Each widget is placed by its offset from the game view, because the bitmap's
				// origin is the view's top-left corner: a child at left 100 with the view at left
				// 0 lands at x 100.
				canvas.translate(child.getLeft() - view.getLeft(), child.getTop() - view.getTop());
				child.draw(canvas);
				canvas.restore();
			}
		}
		return bitmap;
	}

	public static void save(Bitmap bitmap, File file) throws IOException {
		// Missing output folders are created before the file is opened.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, and Android ignores the quality argument for it.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * A tap at a point in the game's base coordinates. The finger rests 50 ms (3 frames) before it
	 * lifts, as on a device, so the game sees the press in a frame of its own.
	 */
	public static void tap(BaseGameView view, double x, double y) throws Exception {
		// Base coordinates become view pixels by scaling and then adding the margin: with scale 2
		// and margin 40, base x 100 is pixel 240.
		float sx = (float) (x * view.getViewScale() + view.getViewMarginX());
		float sy = (float) (y * view.getViewScale() + view.getViewMarginY());
		long t = SystemClock.uptimeMillis();
		// Both events share t as their down time, and the up event is stamped 50 ms later.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0));
		// Three full steps run while the finger is down, so the game's updates see the press
		// before the release arrives.
		for (int i = 0; i < 3; i++) {
			step(view);
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, sx, sy, 0));
	}

	/**
	 * Taps the centre of the living target enemy drawn on screen nearest the player (read only, as
	 * a player's eye finds it) and returns where; none on screen, no tap and null.
	 */
	public static double[] aim(BaseGameView view) throws Exception {
		// This works only when the view is a StageScene; any other view fails the cast.
		app.stage.StageScene stage = (app.stage.StageScene) view;
		double bestX = 0, bestY = 0, best = Double.MAX_VALUE;
		// Enemies are scanned from the last to the first. Only a strictly smaller distance
		// replaces the best, so when distances tie, the enemy later in the list wins.
		for (int i = stage.getEnemies().size() - 1; i >= 0; i--) {
			Object o = stage.getEnemies().get(i);
			if (o instanceof app.enemy.MineEnemy && ((app.enemy.MineEnemy) o).getLife() != 0
					&& ((app.enemy.MineEnemy) o).isTarget()) {
				app.enemy.MineEnemy e = (app.enemy.MineEnemy) o;
				// The inverse of the view's toWorldX / toWorldY, unrounded.
				double x = (e.getX() - view.viewCamera.getX() + view.getDrawWidth() / 2) * view.drawScale;
				double y = (e.getY() - view.viewCamera.getY() + view.getDrawHeight() / 2) * view.drawScale;
				// The squared distance to the player's mine keeps the order of nearness without
				// taking a root.
				double d = e.distanceSqTo(stage.getMyMine().getX(), stage.getMyMine().getY());
				// Only enemies inside the base drawing area count, and its edges are included.
				if (x >= 0 && x <= view.getBaseDrawWidth() && y >= 0 && y <= view.getBaseDrawHeight() && d < best) {
					best = d;
					bestX = x;
					bestY = y;
				}
			}
		}
		// If best is still MAX_VALUE, no enemy passed the tests, so nothing is tapped.
		if (best == Double.MAX_VALUE) {
			return null;
		}
		tap(view, bestX, bestY);
		return new double[] {bestX, bestY};
	}

	/** A field of the object, private or not, declared by its class or one above it. */
	public static Object field(Object owner, String name) throws Exception {
		// The walk goes from the object's own class upward, so a field in a subclass hides a field
		// of the same name above it.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// declared further up
			}
		}
		// This is reached only when no class in the chain declares the name.
		throw new NoSuchFieldException(name);
	}
}
