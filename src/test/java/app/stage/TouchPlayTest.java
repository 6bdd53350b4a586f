/*
 * Plays stages of chapter 1 through taps on the started game: the title is closed, the map's next
 * arrow is tapped, a stage tag is tapped, and frames are stepped. The tests then check shots,
 * jumps, enemy fire, hit bursts, the boss's footing and the enemy count. Game coordinates go to
 * the screen through toScreenX and toScreenY, and blocks are found in the map layer by their x
 * range. view and player are set by playStage and read by every test, so it must run first.
 */
package app.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.base2.BaseScene;
import app.base2.SceneStack;
import app.mine.board.Player;
import app.story.StageMapScene;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

/** Stage 1-3 of mine 0 played by touch, picked on the map as a player does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TouchPlayTest {
	private StageScene view;
	private Player player;

	@Test
	public void aFinishedShotLeavesTheListSoThePlayerFiresAgain() throws Exception {
		playStageThree();
		SyncList enemies = view.getEnemies();
		// A tap on the first enemy makes the player fire; two frames later one shot is in the
		// player's list.
		tapOn((GameSprite) enemies.get(0));
		step(2);
		assertEquals(1, player.getShotCount());
		// A tap on the ground stops the firing; the shot flies off and is taken off the list.
		Frames.tap(view, view.toScreenX(player.getX()), view.getBaseDrawHeight() / 2);
		// After 120 frames the shot count is 0, so a tap on the second enemy can start a new shot.
		step(120);
		assertEquals(0, player.getShotCount());
		tapOn((GameSprite) enemies.get(1));
		step(2);
		assertEquals(1, player.getShotCount());
	}

	@Test
	public void thePlayerStartsOnTheFirstBlockAndJumpsOntoATappedHigherOne() throws Exception {
		playStageThree();
		SyncList blocks = view.getGameMap().getLayer();
		// block returns the block whose centre lies within half its width of x; top is its upper
		// edge, posY - height / 2, so a smaller value is higher.
		GameSprite first = block(blocks, player.getX());
		assertEquals(top(first), player.getBottomY(), 1);
		// The second block (x -4800 to -2400) is one row higher: a tap on it takes the player up there.
		GameSprite second = block(blocks, -3000);
		assertTrue(top(second) < top(first));
		// The tap at x -2700 is inside the second block. After 600 frames the player must be past
		// -2400 and stand on that block's top, within 1.
		Frames.tap(view, view.toScreenX(-2700), view.toScreenY(second.getPosY()));
		step(600);
		assertTrue("x " + player.getX(), player.getX() < -2400);
		assertEquals(top(second), player.getBottomY(), 1);
		assertFalse("an error was logged", view.hasErrorLog());
	}

	@Test
	public void floatingEnemiesShootThePlayer() throws Exception {
		playStageThree();
		int life = player.getLife();
		// Walked near the wall of the second block, under the first group of floating enemies.
		Frames.tap(view, view.toScreenX(-2200), view.toScreenY(player.getY()));
		step(900);
		assertTrue("life " + player.getLife(), player.getLife() < life);
	}

	@Test
	public void aTapNearAFloatingEnemysCentreFiresAtIt() throws Exception {
		playStageThree();
		GameSprite enemy = (GameSprite) view.getEnemies().get(0);
		// Drawn with radius 15 (scale2 3.0), its hit box reaches 10 from the centre.
		Frames.tap(view, view.toScreenX(enemy.getX() + 8), view.toScreenY(enemy.getY()));
		step(2);
		assertEquals(1, player.getShotCount());
	}

	@Test
	public void aHitsBurstIsNotStruckByThePlayersShot() throws Exception {
		playStageThree();
		// The first group of floating enemies, walked under as in floatingEnemiesShootThePlayer.
		Frames.tap(view, view.toScreenX(-2200), view.toScreenY(player.getY()));
		step(300);
		GameSprite enemy = null;
		// Picks, by squared distance, the floating enemy nearest the player among those on the
		// list after 300 frames.
		for (int i = view.getEnemies().size() - 1; i >= 0; i--) {
			if (view.getEnemies().get(i) instanceof app.enemy.FloatingEnemy) {
				GameSprite e = (GameSprite) view.getEnemies().get(i);
				enemy = enemy == null || e.distanceSqTo(player.getX(), player.getY())
						< enemy.distanceSqTo(player.getX(), player.getY()) ? e : enemy;
			}
		}
		tapOn(enemy);
		// Up to 120 frames for the shot to bring the enemy's life to 0.
		for (int i = 0; i < 120 && enemy.getLife() != 0; i++) {
			step(1);
		}
		assertEquals(0, enemy.getLife());
		// The burst lasts 15 frames; struck by the shot that made it, it would stay frozen.
		step(40);
		// Forty frames outlast the 15-frame burst, so no HitEffect may be left on the list.
		for (int i = view.getEnemies().size() - 1; i >= 0; i--) {
			assertFalse(view.getEnemies().get(i) instanceof app.effect.HitEffect);
		}
	}

	@Test
	public void theBossOfStageSevenStandsOnItsBlock() throws Exception {
		playStage("7");
		step(100);
		SyncList sprites = view.getEnemies();
		for (int i = 0; i < sprites.size(); i++) {
			if (sprites.get(i) instanceof app.boss.GunCharacter) {
				GameSprite boss = (GameSprite) sprites.get(i);
				double top = top(block(view.getGameMap().getLayer(), boss.getX()));
				// The boss's bottom edge, posY + height / 2, must lie within 2 of the top of the
				// block under its x.
				assertEquals(top, boss.getPosY() + boss.getHeight() / 2, 2);
				return;
			}
		}
		// Reached only when no GunCharacter is among the sprites after 100 frames.
		throw new AssertionError("no boss");
	}

	private void playStageThree() throws Exception {
		playStage("3");
	}

	/** Title, Start (as its fade ends), the map's next arrow to chapter 1, the stage. */
	private void playStage(String stage) throws Exception {
		// The 120 frames after the stage tap must bring the game to phase 2; the player is read
		// only after that.
		playStage(stage, 120);
		assertEquals(2, view.getPhase());
		player = view.getMyMine();
	}

	private void playStage(String stage, int frames) throws Exception {
		view = Frames.start();
		// One frame, then the title on top is closed, and the map must be on top within 60 frames.
		Frames.step(view);
		top().close();
		step(60);
		assertTrue("top: " + top(), top() instanceof StageMapScene);
		// nextButton moves the map to chapter 1. After 40 frames its stageMenu holds controls
		// tagged with stage numbers, and each control whose tag equals stage is tapped at its
		// centre.
		Control next = (Control) field(StageMapScene.class, top(), "nextButton");
		Frames.tap(view, next.getCenterX(), next.getCenterY());
		step(40);
		SyncList menu = (SyncList) field(StageMapScene.class, top(), "stageMenu");
		for (int i = 0; i < menu.size(); i++) {
			Control c = (Control) menu.get(i);
			if (stage.equals(c.getTag())) {
				Frames.tap(view, c.getCenterX(), c.getCenterY());
			}
		}
		step(frames);
	}

	@Test
	public void theStorysCharacterIsNoTargetLeftOnceTheStoryEnds() throws Exception {
		playStage("1", 500);
		// Skip ends the chapter's story and then the stage's own, whose character (at x -1100) stays.
		for (int i = 0; i < 6; i++) {
			// Six taps 30 frames apart give both stories time to end.
			Frames.tap(view, 1141, 15);
			step(30);
		}
		assertEquals(2, view.getPhase());
		int floating = 0;
		for (int i = 0; i < view.getEnemies().size(); i++) {
			floating += view.getEnemies().get(i) instanceof app.enemy.FloatingEnemy ? 1 : 0;
		}
		// The game's enemy count must equal the number of floating enemies on the list, so the
		// character left over from the story is not counted.
		assertEquals(floating, view.getEnemyNum());
	}

	private void tapOn(GameSprite s) throws Exception {
		Frames.tap(view, view.toScreenX(s.getX()), view.toScreenY(s.getY()));
	}

	private static GameSprite block(SyncList blocks, double x) {
		for (int i = 0; i < blocks.size(); i++) {
			GameSprite b = (GameSprite) blocks.get(i);
			if (Math.abs(b.getX() - x) < b.getWidth() / 2) {
				return b;
			}
		}
		throw new AssertionError("no block at " + x);
	}

	private static double top(GameSprite block) {
		return block.getPosY() - block.getHeight() / 2;
	}

	private void step(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Frames.step(view);
		}
	}

	private BaseScene top() throws Exception {
		return ((SceneStack) field(GameHost.class, view, "eventManager")).peek();
	}

	private static Object field(Class<?> c, Object o, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
