/*
 * Drives real levels through the main StageScene view under Robolectric. Each test enters a stage
 * id with setStage and then setPhase(2), reads the built level back from getMap, and advances the
 * game frame by frame with Frames.step. The checks count the world's objects by simple class name,
 * walk the player against the collision grid, and keep random spawns between the level's bounds.
 * startGame rebuilds the view before every test, so no level state carries from one test to the
 * next.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.TreeMap;

import app.enemy.MineEnemy;
import app.mine.board.Player;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Levels entered the way the map screen enters them (setStage, then phase 2: initStage builds the
 * level through the stage layer) and run frame by frame in the main view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelRulesTest {
	/**
	 * Rebuilt by startGame before each test; enter, frames and walkTo all act on this one view.
	 */
	private app.stage.StageScene view;

	@Before
	public void startGame() throws Exception {
		view = Frames.start();
	}

	@Test
	public void levelsAddWhatTheirTablesList() throws Exception {
		// 105 (StageLayoutD, scroll): 13 grid rows with a width and a height, 20 FloatingEnemy and
		// 11 SpecialShot in its table.
		StageScene level = enter(105);
		assertEquals("app.stage3.StageLayoutD", level.getClass().getName());
		// kinds returns a TreeMap, so toString lists class names alphabetically and the expected
		// text does not depend on the order the level added its objects.
		assertEquals("{FloatingEnemy=20, SpecialShot=11}", kinds(view.getEnemies()).toString());
		assertEquals("{WallBlock=13}", kinds(view.getGameMap().getLayer()).toString());

		// 307 (BossStageA, boss arena): a 5-row grid and the chapter's boss, which is the level's
		// boss view; the scroll level's objects are gone.
		level = enter(307);
		assertEquals("app.stage3.BossStageA", level.getClass().getName());
		assertEquals("{ByakudanBoss=1}", kinds(view.getEnemies()).toString());
		// assertSame checks identity: the only enemy in the world must be the very object the
		// level keeps as mineView.
		assertSame(view.getEnemies().get(0), level.mineView);
		assertEquals("{WallBlock=5}", kinds(view.getGameMap().getLayer()).toString());
	}

	@Test
	public void collisionGridBlocksThePlayerWhereTheMapSays() throws Exception {
		// BossStageA's grid, from x = 600 leftward in 300-wide columns: {3,3} {7,5} {10,3} {7,2}
		// {3,5}, i.e. 3 tiles high over -5400..-2400, 5 over -2400..-300 and -8400..-7500, 2 over
		// -7500..-5400. A tile is 100 high and each block has a 40-high roof.
		enter(307);
		// Retry (RetryAction queues phase 2): the arena starts without its boss intro.
		view.setNextPhase(2);
		// The 120 frames give the restarted arena time to place the player before its start
		// position is read.
		frames(120);
		Player player = (Player) view.getMine();
		int half = player.getWidth() / 2;
		// Positions are centres, so a player standing on a roof has its centre half its height
		// above it. Three tiles of 100 plus the 40-high roof put the surface at -340, and the
		// centre at -340 - feet.
		int feet = player.getHeight() / 2;
		assertEquals(-3850, player.getPosX(), 0);
		assertEquals(-340 - feet, player.getPosY(), 0);

		walkTo(player, -1000);
		// Walking right from -3850, the player's right edge meets the 5-high column at -2400, so
		// the centre stops half a width short of it.
		assertEquals("stopped by the 5-high column", -2400 - half, player.getPosX(), 0);
		walkTo(player, -6500);
		assertEquals(-6500, player.getPosX(), 0);
		// Two tiles of 100 plus the 40 roof put this surface at -240.
		assertEquals("down onto the 2-high column", -240 - feet, player.getPosY(), 0);
		walkTo(player, -9000);
		// Walking left, the left edge meets the column that ends at -7500, so the centre stops
		// half a width to its right.
		assertEquals("stopped by the last 5-high column", -7500 + half, player.getPosX(), 0);
	}

	@Test
	public void clockHuntSpawnsStayInsideItsBounds() throws Exception {
		StageScene level = enter(199);
		assertEquals("app.stage3.EnemyWaveStage", level.getClass().getName());
		int[] bounds = level.getBounds();
		assertEquals(-19000, bounds[0]);
		assertEquals(0, bounds[1]);
		assertTrue("the level starts empty", 0 == view.getEnemies().size());
		// Each time fewer than three enemies live, the level lays out a new random set.
		for (int round = 0; round < 12; round++) {
			// The first round waits 60 frames for the first layout. Later rounds only need the
			// frames after the kills below, which leave fewer than three enemies alive.
			frames(round == 0 ? 60 : 2);
			SyncList world = view.getEnemies();
			int spawned = 0;
			for (int i = world.size() - 1; i >= 0; i--) {
				GameSprite s = (GameSprite) world.get(i);
				// The life check skips enemies killed in an earlier round that are still in the
				// list.
				if (s instanceof MineEnemy && 0 < s.getLife()) {
					spawned++;
					assertTrue(s + " at x " + s.getPosX(), bounds[0] < s.getPosX() && s.getPosX() < bounds[1]);
					s.kill();
				}
			}
			// Each of the 12 rounds must add at least one enemy, so a refill that never happens
			// fails here.
			assertFalse("round " + round + " spawned nothing", spawned == 0);
		}
	}

	/** What StageMapScene does when a stage is picked. */
	private StageScene enter(int stageId) {
		view.setStage(stageId);
		view.setPhase(2);
		// getMap returns the level object that phase 2 built.
		return view.getMap();
	}

	private void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Frames.step(view);
		}
	}

	/**
	 * A tap on the field sends the player walking to the tapped x (6 px a frame). The arena's boss
	 * and its shots hurt it on the way; its life is kept, since a dead player walks no more.
	 */
	private void walkTo(Player player, double x) throws Exception {
		int life = player.getLife();
		player.moveTo(x, -300, null, null, 2);
		// 900 frames at 6 px a frame cover 5400 px. That is more than the longest walk here, from
		// about -2400 to -6500, which is 4100 px.
		for (int i = 0; i < 900; i++) {
			// The life is restored before every step, so damage on the way never ends the walk
			// early.
			player.setLife(life);
			Frames.step(view);
		}
	}

	private static Map<String, Integer> kinds(SyncList list) {
		Map<String, Integer> m = new TreeMap<>();
		for (int i = 0; i < list.size(); i++) {
			// merge starts each simple name at 1 and adds 1 for every further object of that
			// class.
			m.merge(list.get(i).getClass().getSimpleName(), 1, Integer::sum);
		}
		return m;
	}
}
