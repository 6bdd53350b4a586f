/*
 * Starts the game for each test and calls StageScene's rules directly: money stored with a check
 * value, stage ids and the next-stage order, clears kept per key pair, and the clock hunt's daily
 * record. Settings are read and written through the game's own setters, so a value can be damaged
 * on purpose to show that it then reads as nothing.
 */
package app.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import app.base2.SceneStack;
import app.story.ShopScene;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rules the stage map, the shop and the clock hunt rest on, as the started game keeps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StageRulesTest {
	@Test
	public void moneyIsKeptEncodedWithACheckValue() throws Exception {
		StageScene game = game();
		assertEquals(0, game.getChapterClearCount(0, 1));
		game.saveCustomMap(12345, 0, 1);
		// 12345 is stored as (12345 + 3193461) * 7 = 22440642, with the check 12345 * 7 - 23473 =
		// 62942 under chd0_1; reading gives 12345 back, while the pair (0, 0) still reads 0.
		assertEquals((12345 + 3193461) * 7, game.getSettingInt("cm0_1", 0));
		assertEquals((12345 * 7 - 23473) % 792138476, game.getSettingInt("chd0_1", 0));
		assertEquals(12345, game.getChapterClearCount(0, 1));
		assertEquals(0, game.getChapterClearCount(0, 0));
		// A value changed behind the check value reads as no money.
		game.setSettingInt("cm0_1", (99999 + 3193461) * 7);
		assertEquals(0, game.getChapterClearCount(0, 1));
	}

	@Test
	public void stageIdsAndTheNextStageOrder() throws Exception {
		StageScene game = game();
		// encodeKey(1, 11, 7) gives 11107, and the chapter and the stage number are read back from
		// it.
		int id = game.encodeKey(1, 11, 7);
		assertEquals(11107, id);
		assertEquals(11, game.getChapterValue(id));
		assertEquals(7, game.getStageNumber(id));
		// The next stage: within a chapter, then the next chapter's first; none after the last
		// chapter or the tutorial's last stage.
		int[][] next = {{5, 6}, {6, 6}, {103, 104}, {1107, 1107}, {107, 201}};
		// The loop ends on the pair 107 -> 201, which is why the map's saved chapter read next is
		// 2.
		for (int[] pair : next) {
			game.setStage(pair[0]);
			game.advanceStage();
			assertEquals("after " + pair[0], pair[1], game.getStage());
		}
		// The map opens on the chapter played last.
		assertEquals(2, game.getInt("chapter0_" + game.getDifficulty(), -1));
		// Tutorial stage 3 leads to the shop instead.
		game.setStage(3);
		// Advancing from tutorial stage 3 sets phase 10 and puts the shop on top of the scene
		// stack instead of giving a next stage.
		game.advanceStage();
		assertEquals(10, game.getPhase());
		assertTrue(((SceneStack) get(game, GameHost.class, "eventManager")).peek() instanceof ShopScene);
	}

	@Test
	public void clearsAreRecordedPerCharacterAndDifficulty() throws Exception {
		StageScene game = game();
		// isRowClear stays false until all seven stages of chapter 1 are recorded, and is still
		// false just before the seventh.
		for (int stage = 1; stage <= 7; stage++) {
			assertFalse(game.isRowClear(0, 1, 1));
			game.recordCleared(0, 1, game.encodeKey(0, 1, stage));
		}
		assertTrue(game.isStageCleared(0, 1, 101));
		// The clear is seen only under the pair (0, 1); (0, 0) and (1, 1) don't see it.
		assertFalse(game.isStageCleared(0, 0, 101));
		assertFalse(game.isStageCleared(1, 1, 101));
		assertTrue(game.isRowClear(0, 1, 1));
		// Each cleared chapter adds 0.2 to the clock hunt's multiplier.
		assertEquals(1.2, game.getScoreMultiplier(0, 1), 1e-9);
		assertEquals(1.0, game.getScoreMultiplier(0, 0), 1e-9);
	}

	@Test
	public void theMapOpensOnTheChapterTheChosenCharacterPlayedLast() throws Exception {
		StageScene game = game();
		game.setMineNumber(1);
		game.setStage(107);
		game.advanceStage();
		assertEquals(2, game.getChapterValue(0));
	}

	@Test
	public void aClearStoredAsANumberIsKeptWhenTheNextIsAdded() throws Exception {
		StageScene game = game();
		// A clear saved as the plain number 101 is still read after recordCleared adds 102.
		game.setSettingInt("cleared0_1", 101);
		game.recordCleared(0, 1, 102);
		assertTrue(game.isStageCleared(0, 1, 101));
		assertTrue(game.isStageCleared(0, 1, 102));
	}

	@Test
	public void theClockHuntIsRecordedOnceADayPerChapter() throws Exception {
		StageScene game = game();
		// The record is per pair and per id: 199 under (0, 1) is not seen for 299, for (0, 0) or
		// for (1, 1).
		assertFalse(game.hasRecordedClear(0, 1, 199));
		game.saveClearDate(0, 1, 199);
		assertTrue(game.hasRecordedClear(0, 1, 199));
		assertFalse(game.hasRecordedClear(0, 1, 299));
		assertFalse(game.hasRecordedClear(0, 0, 199));
		assertFalse(game.hasRecordedClear(1, 1, 199));
		// A record with a damaged check digit counts as none.
		String[] days = game.getString("chq_0_1", "").split(",");
		char check = days[1].charAt(9);
		days[1] = days[1].substring(0, 9) + (char) ('0' + (check - '0' + 1) % 10) + days[1].substring(10);
		game.putString("chq_0_1", String.join(",", days));
		assertFalse(game.hasRecordedClear(0, 1, 199));
	}

	/** The started game (MainActivity's main view). */
	private static StageScene game() throws Exception {
		return Frames.start();
	}

	private static Object get(Object o, Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
