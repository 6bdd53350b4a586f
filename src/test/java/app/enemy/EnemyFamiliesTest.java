/*
 * Checks single enemies in stage 20402. enterStage enters the stage as the map does, moves the
 * player onto the first wall, gives it energy and clears the level's own enemies. After that, each
 * test adds one enemy and steps frames. Bullets are read from the private children2 list on
 * SpriteContainer and other spawns from the world's enemy list. Aim is judged by comparing a
 * sprite's velocity angle with its angle to the player. New sprites are tracked across frames so
 * each is counted once.
 */
package app.enemy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.mine.board.Player;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;
import jp.ne.valrevex.util.andr_applet.game.SpriteContainer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The enemy families the levels rely on, placed in a real stage the way the levels place them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EnemyFamiliesTest {
	private StageScene view;
	private Player player;

	/**
	 * Starts the game and enters stage 20402 (StageFive) the way the stage map does, past its fade-in.
	 * The stage starts the player on the ground line inside its first wall (x -1800..600, 340 high),
	 * where the wall stops every shot; it is set on the wall instead (setStartPosition, as setStage
	 * places it) and lands there, with energy to take every hit of a test.
	 */
	private void enterStage() throws Exception {
		view = Frames.start();
		Frames.step(view);
		view.setStage(20402);
		view.setPhase(2);
		// 60 frames pass the fade-in before the player is moved.
		step(60);
		player = (Player) view.getPlayer();
		// Puts the player at x 0, y -500, above the wall top at -340. The 40 frames that follow
		// let it land.
		player.setStartPosition(0, -500);
		step(40);
		player.addEnergy(20);
		// The level's own enemies leave, so only the enemy under test acts on the player.
		view.clearObjects();
	}

	private void step(int frames) throws Exception {
		for (int i = 0; i < frames; i++) {
			Frames.step(view);
		}
	}

	/** The bullets an enemy keeps as its children. */
	private static SyncList children(GameSprite s) throws Exception {
		// children2 is declared on SpriteContainer, so the field is looked up there and not on the
		// enemy's own class.
		Field f = SpriteContainer.class.getDeclaredField("children2");
		f.setAccessible(true);
		return (SyncList) f.get(s);
	}

	private List<GameSprite> inWorld(Class<?> kind) {
		List<GameSprite> found = new ArrayList<>();
		SyncList all = view.getEnemies();
		for (int i = 0; i < all.size(); i++) {
			if (kind.isInstance(all.get(i))) {
				found.add((GameSprite) all.get(i));
			}
		}
		return found;
	}

	private double distanceToPlayer(GameSprite s) {
		return Math.hypot(s.getPosX() - player.getPosX(), s.getPosY() - player.getPosY());
	}

	/** The angle between a sprite's flight and the line from it to the player. */
	private double offAim(GameSprite s) {
		// The difference is wrapped through atan2(sin, cos) into -π..π before taking its size, so
		// headings on either side of ±π compare correctly: 179° against -179° gives 2°, not 358°.
		double d = Math.atan2(s.getSpeedY(), s.getSpeedX()) - s.angleToSprite(player);
		return Math.abs(Math.atan2(Math.sin(d), Math.cos(d)));
	}

	@Test
	public void shooterFiresThreeShotBurstsAtThePlayerEvery240Frames() throws Exception {
		enterStage();
		// HuntStage's aiming kind (1); difficulty 1 gives the 240-frame cycle.
		EnemyShooter shooter = new EnemyShooter(player.getPosX() - 500, -400, 1, 1);
		view.addSprite(shooter);
		List<GameSprite> bullets = new ArrayList<>();
		List<Integer> frames = new ArrayList<>();
		// 560 frames hold the first burst and one more 240-frame cycle.
		for (int f = 0; f < 560; f++) {
			Frames.step(view);
			SyncList c = children(shooter);
			for (int i = 0; i < c.size(); i++) {
				GameSprite b = (GameSprite) c.get(i);
				if (!bullets.contains(b)) {
					bullets.add(b);
					frames.add(f);
					// 0.02 rad is about 1.1°.
					assertTrue("bullet " + bullets.size() + " heads at the player", offAim(b) < 0.02);
				}
			}
		}
		assertEquals(6, bullets.size());
		int first = frames.get(0);
		// Shots inside a burst come 10 frames apart and bursts 240 apart: first, +10, +20, then
		// +240, +250, +260.
		assertArrayEquals(new Object[] { first, first + 10, first + 20, first + 240, first + 250, first + 260 }, frames.toArray());
		// Every bullet flew on to the player and burst on it.
		for (GameSprite b : bullets) {
			// By the end, every bullet has life 0 and lies within 40 of the player.
			assertEquals(0, b.getLife());
			assertTrue(distanceToPlayer(b) < 40);
		}
	}

	@Test
	public void heavyAndSpecialShootersFireOnceACycleAtThePlayer() throws Exception {
		enterStage();
		// As LongStage places the aiming kind (1), to the player's upper right; difficulty 1 gives the 290-frame cycle.
		HeavyShotEnemy shooter = new HeavyShotEnemy(player.getPosX() + 300, -800, 1, 1);
		HeavyEnemy heavy = new HeavyEnemy(player.getPosX() - 500, -180, 0, 32);
		// As the forest levels place it; difficulty 1 gives a cycle of 250 to 299 frames, so 700 frames hold two or three.
		SpecialShot special = new SpecialShot(player.getPosX() - 300, -400, 0, 0, 1);
		view.addSprite(shooter);
		view.addSprite(heavy);
		view.addSprite(special);
		List<GameSprite> bombs = new ArrayList<>();
		List<GameSprite> heavyBombs = new ArrayList<>();
		List<GameSprite> specialShots = new ArrayList<>();
		for (int f = 0; f < 700; f++) {
			Frames.step(view);
			SyncList c = children(shooter);
			for (int i = 0; i < c.size(); i++) {
				GameSprite b = (GameSprite) c.get(i);
				if (!bombs.contains(b)) {
					bombs.add(b);
					// The shooter is to the player's right, so a bomb aimed at the player moves
					// left, with a negative x speed.
					assertTrue("bomb " + bombs.size() + " heads for the player", b.getSpeedX() < 0);
				}
			}
			c = children(heavy);
			for (int i = 0; i < c.size(); i++) {
				if (!heavyBombs.contains(c.get(i))) {
					heavyBombs.add((GameSprite) c.get(i));
				}
			}
			// Its weapon's shots fly at 20; the floating body's own shots fly at 8.
			c = children(special);
			for (int i = 0; i < c.size(); i++) {
				GameSprite s = (GameSprite) c.get(i);
				// A speed above 15 separates the weapon's shots at 20 from the body's shots at 8.
				if (!specialShots.contains(s) && Math.hypot(s.getSpeedX(), s.getSpeedY()) > 15) {
					specialShots.add(s);
				}
			}
		}
		// 700 frames hold two 290-frame cycles.
		assertEquals(2, bombs.size());
		assertEquals(2, heavyBombs.size());
		assertTrue(specialShots.size() + " shots", 2 <= specialShots.size() && specialShots.size() <= 3);
	}

	@Test
	public void homingMissilePairWaitsThenClosesInOnThePlayerFromBothSides() throws Exception {
		enterStage();
		// As the levels place it: x only, the pair waiting until the player comes within 600.
		HomingMissile lead = new HomingMissile(player.getPosX() - 800, 1);
		view.addSprite(lead);
		// The lead adds its partner to the world.
		List<GameSprite> pair = inWorld(HomingMissile.class);
		assertEquals(2, pair.size());
		// Adding the lead already put both missiles in the world; the partner is whichever of the
		// two is not the lead.
		GameSprite partner = pair.get(0) == lead ? pair.get(1) : pair.get(0);
		step(20);
		assertEquals(0, lead.getState());
		// With the player at x 0, the lead at -800 is more than 600 away, so it stays where it was
		// placed.
		assertEquals(-800, lead.getPosX(), 0.001);

		// Moving 300 left brings the player to -300, within 600 of the lead at -800.
		player.moveTo(player.getPosX() - 300, player.getPosY(), null, null, 0);
		for (int i = 0; i < 60 && lead.getState() == 0; i++) {
			Frames.step(view);
		}
		assertEquals(1, lead.getState());
		assertEquals(1, partner.getState());
		// Launched on opposite sides of the player, at the same distance.
		assertTrue((lead.getPosX() - player.getPosX()) * (partner.getPosX() - player.getPosX()) < 0);
		assertEquals(distanceToPlayer(lead), distanceToPlayer(partner), 2);

		// The player turns back; the pair follows it, fades in, then closes in until it strikes.
		player.moveTo(player.getPosX() + 400, player.getPosY(), null, null, 0);
		int life = player.getLife();
		double last = distanceToPlayer(lead);
		// Up to 200 frames, until the player loses life. On every frame both missiles must still
		// be in the world and the lead's distance must not grow.
		for (int i = 0; i < 200 && player.getLife() == life; i++) {
			Frames.step(view);
			assertTrue(view.getEnemies().contains(lead) && view.getEnemies().contains(partner));
			assertTrue(distanceToPlayer(lead) <= last);
			last = distanceToPlayer(lead);
		}
		assertTrue(player.getLife() < life);
		assertTrue(distanceToPlayer(lead) < 60 && distanceToPlayer(partner) < 60);
	}

	@Test
	public void spiderWebCatchesThePlayerAndLetsGoWhenItEnds() throws Exception {
		enterStage();
		// Thrown as TrapThrower throws it (angle, speed) toward the player.
		SpiderWebTrap trap = new SpiderWebTrap(player.getPosX() - 400, player.getPosY() - 100, 0, 20);
		view.addEntity(trap);
		for (int i = 0; i < 60 && !player.isGuarded(); i++) {
			Frames.step(view);
		}
		assertTrue(player.isGuarded());
		// Counts app.effect.SpiderWebTrap, a different class from the app.enemy one thrown here;
		// exactly one must be in the world.
		assertEquals(1, inWorld(app.effect.SpiderWebTrap.class).size());
		// Caught, the player doesn't walk where it is sent.
		double x = player.getPosX();
		player.moveTo(x - 300, player.getPosY(), null, null, 2);
		step(20);
		assertTrue(player.isGuarded());
		// The position must be exactly unchanged after 20 frames under the move order.
		assertEquals(x, player.getPosX(), 0);
		assertTrue(view.getEnemies().contains(trap));

		// Thirty more frames end the web: the trap leaves the world and the player is free again.
		step(30);
		assertFalse(view.getEnemies().contains(trap));
		assertFalse(player.isGuarded());
	}

	@Test
	public void cannonAddsNineSpinnersToTheWorldAimedAtThePlayerOnce() throws Exception {
		enterStage();
		// As StageThreeLayout3 places it.
		CannonBossEnemy cannon = new CannonBossEnemy(player.getPosX() - 600, -700, 64);
		view.addSprite(cannon);
		List<GameSprite> spinners = new ArrayList<>();
		List<Integer> frames = new ArrayList<>();
		for (int f = 0; f < 400; f++) {
			Frames.step(view);
			for (GameSprite s : inWorld(SpinnerEnemy.class)) {
				if (!spinners.contains(s)) {
					spinners.add(s);
					frames.add(f);
					// Each spinner starts within 1 of the cannon's x.
					assertEquals(cannon.getPosX(), s.getPosX(), 1);
					assertTrue("spinner " + spinners.size() + " heads at the player", offAim(s) < 0.02);
				}
			}
		}
		assertEquals(9, spinners.size());
		for (int i = 1; i < 9; i++) {
			// Consecutive spinners appear exactly 10 frames apart.
			assertEquals(10, frames.get(i) - frames.get(i - 1));
		}
		// The cannon stays in the world after all nine have been fired.
		assertTrue(view.getEnemies().contains(cannon));
	}

	@Test
	public void biribiriWaveEndsWhenItsShooterDies() throws Exception {
		enterStage();
		// As CaveStage places it.
		BiribiriEnemy biribiri = new BiribiriEnemy(player.getPosX() - 500, -700, 64);
		view.addSprite(biribiri);
		List<GameSprite> waves = inWorld(app.shot.ElectricWaveShot.class);
		// Steps until the first electric wave exists, for at most 500 frames.
		for (int f = 0; f < 500 && waves.isEmpty(); f++) {
			Frames.step(view);
			waves = inWorld(app.shot.ElectricWaveShot.class);
		}
		assertEquals(1, waves.size());
		assertTrue(waves.get(0).getLife() != 0);
		biribiri.kill();
		step(2);
		// Two frames after its shooter is killed, the wave's life is 0.
		assertEquals(0, waves.get(0).getLife());
	}

	@Test
	public void magicShooterFadesOutAndReappearsOnScreenAwayFromThePlayerAndTheBlocks() throws Exception {
		// The frame that moved it once spun forever here (the player high on the wall).
		Frames.watch(30);
		enterStage();
		// As EnemyLayoutStageB places it, over the wall left of the player (the camera stops at the
		// stage's end, so the right of the player is off screen).
		MagicShooter shooter = new MagicShooter(player.getPosX() - 400, -800, 1 << 6);
		view.addSprite(shooter);
		int state = 0;
		// state holds the value from before each step, so the loop stops on the frame the shooter
		// goes from 4 to 1, which is when it reappears.
		for (int f = 0; f < 1000 && !(state == 4 && shooter.getState() == 1); f++) {
			state = shooter.getState();
			Frames.step(view);
		}
		assertEquals(1, shooter.getState());
		// It must be at least 300 from where the player is drawn.
		assertTrue(Math.hypot(shooter.getPosX() - player.getDrawX(), shooter.getPosY() - player.getDrawY()) >= 300);
		assertFalse(shooter.isOffScreen());
		SyncList blocks = view.getGameMap().getLayer();
		// It must not overlap any block on the map's layer.
		for (int i = 0; i < blocks.size(); i++) {
			assertFalse(shooter.collidesWith((GameSprite) blocks.get(i)));
		}
	}
}
