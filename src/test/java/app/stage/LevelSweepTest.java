package app.stage;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.base2.SceneStack;
import app.boss.BossBase;
import app.story.StageMapScene;
import jp.ne.valrevex.util.andr_applet.Frames;

/** Issue 27: levels entered as the map enters them and played by touch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelSweepTest {
	@Test
	public void theBossOfAnArenaWithoutBlocksIsHurtByTaps() throws Exception {
		// 20507 builds no block; the play taps were dropped there before issue 27.
		StageScene view = toMap();
		enter(view, 20507);
		for (int i = 0; i < 20 && view.getMap().isNotIdle(); i++) {
			// Skip, at the top right, ends the boss's message window.
			Frames.tap(view, view.getBaseDrawWidth() - 30, 15);
		}
		BossBase boss = view.getBoss();
		for (int i = 0; i < 200 && boss.getLife() < boss.getMaxLife(); i++) {
			Frames.step(view);
		}
		for (int i = 0; i < 20 && boss.getLife() == boss.getMaxLife(); i++) {
			Frames.aim(view);
			for (int f = 0; f < 27; f++) {
				Frames.step(view);
			}
		}
		assertTrue(boss.getLife() + "/" + boss.getMaxLife(), boss.getLife() < boss.getMaxLife());
	}

	/**
	 * Stage select (the host's phase 10) opens the map; the map then does what its last step
	 * does: the character's stage id, phase 2, and it closes (its host drops it at once).
	 */
	private static void enter(StageScene view, int id) throws Exception {
		view.setMineNumber(id / 10000);
		for (int i = 0; i < 5 && !(top(view) instanceof StageMapScene); i++) {
			view.setNextPhase(10);
			Frames.step(view);
		}
		assertTrue("the map did not open: " + top(view), top(view) instanceof StageMapScene);
		view.setStage(id);
		view.setPhase(2);
		top(view).close();
		stack(view).removeFinished();
	}

	/** The program's start; the title closes as its Start does, and the host opens the map. */
	private static StageScene toMap() throws Exception {
		StageScene view = Frames.start();
		Frames.step(view);
		top(view).close();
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
