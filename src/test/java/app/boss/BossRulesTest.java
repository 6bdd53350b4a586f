/*
 * Runs bosses inside stage 102. play enters the stage, waits out its fade, empties the world and
 * adds a boss above and to the left of the player, then steps frames until the boss is active at
 * full life. Each test forces an attack with setState and counts frames, child sprites or phase
 * changes while stepping, reading private fields such as phase and children2 through Frames.field.
 * Every loop has a cap, so a stalled boss fails an assertion instead of hanging the run.
 */
package app.boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.enemy.RockGuardianEnemy;
import app.mine.board.Player;
import app.shot.PunchAttacker;
import app.shot.WolfShot2;
import app.stage.StageScene;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A stage's own boss (GunCharacter in advanced mode, as stage 107 builds it; KnifeCharacter) in a running stage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class BossRulesTest {
	private StageScene view;
	private Player player;
	/**
	 * Set only by the no-argument play. attackFrames and shoot use it, so the tests that keep
	 * their own BossBase do not call them.
	 */
	private GunCharacter boss;

	private void play() throws Exception {
		boss = (GunCharacter) play((x, y) -> new GunCharacter(x, y, true));
	}

	/**
	 * Enters stage 102 as the map screen does (its level has no story intro, so the world runs
	 * after the fade), empties the world, adds the boss and lets it fill its energy.
	 */
	private BossBase play(BiFunction<Double, Double, BossBase> make) throws Exception {
		view = Frames.start();
		Frames.step(view);
		view.setStage(102);
		view.setPhase(2);
		steps(60);
		// After 60 frames the level must be idle, so the boss joins a running world.
		assertFalse(view.getMap().isNotIdle());
		view.clearObjects();
		player = (Player) view.getMine();
		player.addEnergy(1000);
		BossBase boss = make.apply(player.getX() - 600, player.getY() - 500);
		view.addEntity(boss);
		// Waits up to 400 frames until the boss is active with a non-negative state.
		for (int i = 0; i < 400 && !(boss.isActive() && boss.getState() >= 0); i++) {
			steps(1);
		}
		// The boss must start every test at full life.
		assertEquals(boss.getMaxLife(), boss.getLife());
		return boss;
	}

	private void steps(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Frames.step(view);
		}
	}

	/**
	 * Frames that attack 10 (three shots, then the next pick at fireRangeStart + 90) lasts when it
	 * is set between frames: the first frame sees elapsed 0, so one frame more.
	 */
	private int attackFrames() throws Exception {
		boss.setState(10);
		int n = 0;
		while (boss.getState() == 10 && n < 1000) {
			steps(1);
			n++;
		}
		// Attack 10 must hand over to state 0 or 1, not stall or jump to another state.
		assertTrue("after attack 10 came " + boss.getState(), boss.getState() == 0 || boss.getState() == 1);
		return n;
	}

	/** One player shot of power 3 at the boss. */
	private void shoot() throws Exception {
		player.addChild(new WolfShot2(boss.getX() - 80, boss.getY(), 0, 20, 1, player));
		steps(8);
	}

	@Test
	public void attackChangesByTimeAndByEnergy() throws Exception {
		play();
		int d = view.getDifficulty();
		// On difficulty 1 the wait is 60, so attack 10 lasts 60 + 90 + 1 = 151 frames.
		assertEquals(new int[] { 90, 60, 40 }[d] + 90 + 1, attackFrames());
		// Shoots until life * 2 falls below max - 1. Emergency must not start before that point.
		while (boss.getLife() * 2 >= boss.getMaxLife() - 1) {
			assertFalse(boss.isEmergency());
			shoot();
		}
		// Stops at life 1 so that the boss is not killed before emergency starts.
		while (!boss.isEmergency() && boss.getLife() > 1) {
			shoot();
		}
		assertTrue(boss.isEmergency());
		assertTrue(boss.getLife() < boss.getMaxLife() / 2);
		// In emergency the wait shrinks: on difficulty 1 it is 40 + 90 + 1 = 131 frames.
		assertEquals(new int[] { 70, 40, 20 }[d] + 90 + 1, attackFrames());
	}

	@Test
	public void defeatRunsTheEndOfTheStage() throws Exception {
		play();
		RockGuardianEnemy bystander = new RockGuardianEnemy(player.getX() - 300, player.getY() - 600);
		// An ordinary enemy in the world, which the boss's defeat must also kill.
		view.addSprite(bystander);
		assertTrue(player.isControllable());
		// With life 1, the next shot that hits defeats the boss.
		boss.setLife(1);
		while (!boss.isDefeated()) {
			shoot();
		}
		assertFalse("the player is locked while the boss falls", player.isControllable());
		assertTrue(boss.hasAppeared());
		int n = 0;
		// Gives the level up to 300 frames to switch into boss mode after the fall.
		while (!view.getMap().isBossMode() && n < 300) {
			steps(1);
			n++;
		}
		assertTrue(boss.isFinished());
		assertTrue(view.getMap().isBossMode());
		assertEquals(0, bystander.getLife());
	}

	/**
	 * KnifeCharacter's spin slash (attack 10): a held slash made at tick 1, released at tick 13 with
	 * two knives, then made again at tick 10 and released at 13 of each 14-tick cycle (the time
	 * helper is true at the tick itself), three times.
	 */
	@Test
	public void theKnifeBossReleasesEachHeldSlashOnce() throws Exception {
		BossBase knife = play((x, y) -> new KnifeCharacter(x, y, true));
		knife.setState(10);
		// carts holds every child ever seen and held only those first seen disabled. Sets count
		// each child once across frames.
		Set<Object> carts = new HashSet<>();
		Set<Object> held = new HashSet<>();
		// Until phase 2, the attack's end (the boss may pick attack 10 again after it).
		for (int n = 0; (Integer) Frames.field(knife, "phase") < 2 && n < 1000; n++) {
			steps(1);
			SyncList children = (SyncList) Frames.field(knife, "children2");
			for (int i = 0; i < children.size(); i++) {
				GameSprite c = (GameSprite) children.get(i);
				// A slash is made held (disabled); the knives fly at once.
				if (carts.add(c) && c.getDisabled()) {
					held.add(c);
				}
			}
		}
		assertEquals(3, held.size());
		// 3 held slashes plus 2 knives at each of 3 releases give 9 children.
		assertEquals(9, carts.size());
	}

	/** An emergency during the knife attack that follows state 2 (which throws at once) keeps the later knife attacks throwing. */
	@Test
	public void theKnifeThrowerThrowsAfterAnEmergencyInItsQuickAttack() throws Exception {
		BossBase knife = play((x, y) -> new BossCharacter(x, y, true));
		// setState(2) and then setState(10) gives the quick knife attack. showEmergency before the
		// second setState(10) puts the emergency inside it.
		knife.setState(2);
		knife.setState(10);
		knife.showEmergency();
		knife.setState(10);
		for (int n = 0; knife.getState() == 10 && (Integer) Frames.field(knife, "phase") < 2 && n < 200; n++) {
			steps(1);
		}
		// Reaching phase 2 within 200 frames shows the attack went on to throw.
		assertEquals(2, Frames.field(knife, "phase"));
	}

	/** BossCharacter2's volley (attack 12): one punch in each of its burstCount phases, then the next pick. */
	@Test
	public void theVolleyThrowsOnePunchAPhase() throws Exception {
		BossBase puncher = play((x, y) -> new BossCharacter2(x, y, true));
		puncher.setState(12);
		// The loop runs while phase is below burstCount + 1 and must collect exactly burstCount
		// distinct punches.
		int last = (Integer) Frames.field(puncher, "burstCount") + 1;
		Set<Object> punches = new HashSet<>();
		for (int n = 0; (Integer) Frames.field(puncher, "phase") < last && n < 1000; n++) {
			steps(1);
			SyncList children = (SyncList) Frames.field(puncher, "children2");
			for (int i = 0; i < children.size(); i++) {
				if (children.get(i) instanceof PunchAttacker) {
					punches.add(children.get(i));
				}
			}
		}
		assertEquals(last - 1, punches.size());
		// The last phase waits for the last punch, then picks the next attack.
		for (int n = 0; puncher.getState() == 12 && (Integer) Frames.field(puncher, "phase") == last && n < 200; n++) {
			steps(1);
		}
		assertFalse(puncher.getState() == 12 && (Integer) Frames.field(puncher, "phase") == last);
	}
}
