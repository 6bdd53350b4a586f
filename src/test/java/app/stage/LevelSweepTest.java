/*
 * Plays the game's levels from the stage map without the map's own buttons: enter() sets the
 * character, stage id and phase the map would set, and play() or the tests then feed taps and
 * frames through Frames. The sweep records a throw per level and restarts the program from toMap,
 * so one failing level does not stop the rest, while the boss test gathers failures for every
 * arena into one list. All state lives in the one StageScene passed around, and enter() needs the
 * host to be able to reach the map.
 */
package app.stage;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import app.base2.SceneStack;
import app.boss.BossBase;
import app.mine.board.Player;
import app.story.StageMapScene;
import jp.ne.valrevex.util.andr_applet.Frames;

/**
 * Levels entered as the map enters them and played by touch. The sweep plays every level
 * initStage builds: every 30 frames a tap left of the player, then one on the nearest enemy on
 * screen, and a frame drawn; no frame may throw or hang. -Dsweep.frames=1500 plays longer and lists the boss arenas
 * whose boss was never hurt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelSweepTest {
	/**
	 * Read once when the class loads; 600 frames unless sweep.frames is set.
	 */
	private static final int FRAMES = Integer.getInteger("sweep.frames", 600);

	@Test
	public void everyLevelRunsWithoutAThrowOrAHangingFrame() throws Exception {
		Frames.watch(30);
		StageScene view = toMap();
		List<String> failures = new ArrayList<>();
		List<Integer> arenas = new ArrayList<>();
		List<Integer> unhurt = new ArrayList<>();
		for (int id : ids()) {
			try {
				// A three-way result: null means no boss came, true or false whether it was hurt.
				Boolean hurt = play(view, id);
				if (hurt != null) {
					arenas.add(id);
				}
				if (Boolean.FALSE.equals(hurt)) {
					unhurt.add(id);
				}
			} catch (Throwable e) {
				failures.add(id + ": " + e + " at " + where(e));
				// After a throw the view's state is unknown, so the program restarts and reaches
				// the map again before the next level.
				view = toMap();
			}
		}
		// The boss summary prints only when sweep.frames was given; the default run checks for
		// throws alone.
		if (System.getProperty("sweep.frames") != null) {
			System.out.println("boss arenas " + arenas.size() + ", boss not hurt in " + unhurt);
		}
		assertTrue(failures.toString(), failures.isEmpty());
	}

	@Test
	public void theBossOfAnArenaWithoutBlocksIsHurtByTaps() throws Exception {
		// 20507 builds no block; the play taps once were dropped there.
		StageScene view = toMap();
		// 20507 is character 2 (20507 / 10000 in enter), chapter 5, stage 7, as ids() builds its
		// ids.
		enter(view, 20507);
		for (int i = 0; i < 20 && view.getMap().isNotIdle(); i++) {
			// Skip, at the top right, ends the boss's message window.
			Frames.tap(view, view.getBaseDrawWidth() - 30, 15);
		}
		BossBase boss = view.getBoss();
		// Steps, at most 200 frames, until the boss's life has reached its maximum, so any later
		// drop below it comes from the taps.
		for (int i = 0; i < 200 && boss.getLife() < boss.getMaxLife(); i++) {
			Frames.step(view);
		}
		// Up to 20 aims 27 frames apart, stopping at the first damage.
		for (int i = 0; i < 20 && boss.getLife() == boss.getMaxLife(); i++) {
			Frames.aim(view);
			for (int f = 0; f < 27; f++) {
				Frames.step(view);
			}
		}
		assertTrue(boss.getLife() + "/" + boss.getMaxLife(), boss.getLife() < boss.getMaxLife());
	}

	@Test
	public void eachBossMetThroughItsTalkMakesItsEntranceThenFightsOnTheMapAndDiesWithoutAThrow() throws Exception {
		// Each boss arena and its entrance state (-11: the scale flash, -12: the flicker to its shooting
		// form); 20807's FireBoss makes its fire ring there, which its death and its dash use.
		int[][] arenas = { { 407, -11 }, { 507, -11 }, { 607, -11 }, { 707, -11 }, { 807, -12 }, { 907, -12 },
				{ 1007, -12 }, { 10407, -11 }, { 10507, -11 }, { 10607, -11 }, { 10707, -11 }, { 10807, -12 },
				{ 10907, -12 }, { 11007, -12 }, { 20407, -11 }, { 20507, -11 }, { 20607, -11 }, { 20707, -11 },
				{ 20807, -12 } };
		StageScene view = toMap();
		List<String> failures = new ArrayList<>();
		for (int[] arena : arenas) {
			enter(view, arena[0]);
			BossBase boss = view.getBoss();
			boolean entrance = false;
			// Runs until the boss's state reaches 0 or above, at most 3000 frames, tapping every
			// 60th; entrance records whether the arena's expected negative state was passed
			// through.
			for (int f = 0; f < 3000 && boss.getState() < 0; f++) {
				if (f % 60 == 0) {
					// The talk's next line.
					Frames.tap(view, 300, 250);
				}
				Frames.step(view);
				entrance |= boss.getState() == arena[1];
			}
			// Where the entrance leaves it, its body within the map; then 300 frames of the fight above the
			// ground line (y 0).
			int[] bounds = view.getMapMinMaxXs();
			// The boss's body spans half its width on each side of its x, and it must start inside
			// the map's [min, max] x.
			double half = boss.getWidth() / 2.0;
			String away = boss.getX() - half < bounds[0] || bounds[1] < boss.getX() + half
					? "starts at " + (int) boss.getX() : null;
			for (int f = 0; f < 300 && away == null; f++) {
				// The player's life is refilled every frame so the player's death cannot end the
				// fight early.
				view.getMyMine().setLife(view.getMyMine().getMaxLife());
				Frames.step(view);
				if (0 < boss.getY()) {
					away = "at " + (int) boss.getX() + ", " + (int) boss.getY() + " in state " + boss.getState();
				}
			}
			try {
				// The player's own hits count 0.3 (the boss's scaleArray entry for its kind).
				boss.takeDamage(boss.getMaxLife() * 10, view.getMyMine());
				// An arena fails if the entrance was not seen, the boss left its bounds, or it
				// survived the damage; failures are gathered, not thrown, so every arena is
				// reported.
				if (!entrance || away != null || boss.getLife() != 0) {
					failures.add(arena[0] + (entrance ? "" : ": no entrance") + (away == null ? "" : ": " + away)
							+ (boss.getLife() == 0 ? "" : ": life " + boss.getLife()));
				}
			} catch (Throwable e) {
				failures.add(arena[0] + ": " + e + " at " + where(e));
			}
		}
		assertTrue(failures.toString(), failures.isEmpty());
	}

	/** The first line of the game's own code (app, stage) where it was thrown or hung. */
	private static StackTraceElement where(Throwable e) {
		// Skips library and test frames; if none belongs to the game, the frame where the throw
		// happened is returned.
		for (StackTraceElement line : e.getStackTrace()) {
			if (line.getClassName().startsWith("app.") || line.getClassName().startsWith("stage.")) {
				return line;
			}
		}
		return e.getStackTrace()[0];
	}

	/** The ids initStage has a case for: 3 characters, their chapters, stages 1-7 and the clock hunts (99). */
	private static List<Integer> ids() {
		List<Integer> ids = new ArrayList<>();
		for (int mine = 0; mine < 3; mine++) {
			// Characters 0 and 1 have chapters 0 to 11, character 2 chapters 0 to 8.
			for (int chapter = 0; chapter < (mine == 2 ? 9 : 12); chapter++) {
				// Only character 0's chapter 0 starts at stage 0.
				for (int stage = chapter == 0 && mine == 0 ? 0 : 1; stage <= 7; stage++) {
					// && binds before ||, so chapter 0 leaves out stages 4 and 7 and other
					// chapters keep them all. For example, character 0's chapter 0 gives 0, 1, 2,
					// 3, 5 and 6, and character 1's chapter 3 gives 10301 to 10307 and then 10399.
					if (chapter != 0 || stage != 4 && stage != 7) {
						ids.add(mine * 10000 + chapter * 100 + stage);
					}
				}
				if (chapter != 0) {
					ids.add(mine * 10000 + chapter * 100 + 99);
				}
			}
		}
		return ids;
	}

	/** Plays the level until it ends or the frames run out; whether its boss was hurt, null if none came. */
	private static Boolean play(StageScene view, int id) throws Exception {
		enter(view, id);
		BossBase boss = null;
		int life = 0;
		boolean hurt = false;
		// Each round counts as 30 frames toward FRAMES, and the loop stops early once the phase
		// leaves 2.
		for (int frame = 0; frame < FRAMES && view.getPhase() == 2; frame += 30) {
			// On screen, as a finger can tap.
			Player player = view.getMyMine();
			// Clamped at x 0 so the tap stays on screen when the player is near the left edge.
			Frames.tap(view, Math.max(0, view.toScreenX(player.getX() - 300)), view.toScreenY(player.getY()));
			Frames.aim(view);
			// An enemy under the clock hunt's Finish button: its confirm is answered no.
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			}
			Frames.draw(view);
			// The boss is tracked frame by frame: hurt is set only when the same boss as on the
			// last frame has less life than it had then.
			for (int i = 0; i < 24; i++) {
				Frames.step(view);
				hurt |= boss != null && boss == view.getBoss() && boss.getLife() < life;
				// A boss that vanishes is kept, so a killed boss still counts; a new boss replaces
				// it.
				boss = boss != null && view.getBoss() == null ? boss : view.getBoss();
				life = boss != null ? boss.getLife() : 0;
			}
		}
		return boss == null ? null : hurt;
	}

	/**
	 * Stage select (the host's phase 10) opens the map; the map then does what its last step
	 * does: the character's stage id, phase 2, and it closes (its host drops it at once).
	 */
	private static void enter(StageScene view, int id) throws Exception {
		// The character is the id's ten-thousands digit: 20507 / 10000 = 2.
		view.setMineNumber(id / 10000);
		// Asks for phase 10 up to five times, until the map is on top.
		for (int i = 0; i < 5 && !(top(view) instanceof StageMapScene); i++) {
			view.setNextPhase(10);
			Frames.step(view);
		}
		assertTrue("the map did not open: " + top(view), top(view) instanceof StageMapScene);
		view.setStage(id);
		view.setPhase(2);
		top(view).close();
		// Drops the closed map from the stack at once, so top() no longer returns it.
		stack(view).removeFinished();
	}

	/**
	 * The program's start; the title closes as its Start does, and the host opens the map. The camera's
	 * height is at its slider's end (settings page 4, as the README's scripts turn it up): the bosses that
	 * fly 800 over their start (807, 10907, 11007) are then in view.
	 */
	private static StageScene toMap() throws Exception {
		StageScene view = Frames.start();
		// Set before the first frame, so the camera height applies from the start.
		view.putDouble("camera_max_height", 820);
		Frames.step(view);
		top(view).close();
		// 60 frames for the host to open the map after the title closes.
		for (int i = 0; i < 60; i++) {
			Frames.step(view);
		}
		return view;
	}

	private static app.base2.BaseScene top(StageScene view) throws Exception {
		return stack(view).peek();
	}

	private static SceneStack stack(StageScene view) throws Exception {
		return (SceneStack) Frames.field(view, "eventManager");
	}
}
