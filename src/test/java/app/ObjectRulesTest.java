/*
 * These Robolectric tests drive the real game loop one frame at a time through Frames. They check
 * that enemies lose energy and advance the sub gauge when killed, that the player shoots, takes
 * hits and reaches phase 5, and that effects expire. They also check the option badge's split bar
 * in a drawn frame and item pickup. The view and player fields are shared: enterStage must run
 * before step or player is used, and each test starts a fresh view. Waits are bounded at 60
 * frames, so a broken rule fails an assertion instead of hanging.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.effect.HitEffect;
import app.enemy.RockGuarder;
import app.mine.board.Player;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.Control;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rules the object bases carry, in a real stage of the main view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ObjectRulesTest {
	private StageScene view;
	private Player player;

	/** Starts the game and enters stage 20402 (StageFive) the way the stage map does (setStage, phase 2), past its fade-in. */
	private void enterStage() throws Exception {
		view = Frames.start();
		Frames.step(view);
		view.setStage(20402);
		view.setPhase(2);
		step(60);
		player = (Player) view.getPlayer();
	}

	private void step(int frames) throws Exception {
		for (int i = 0; i < frames; i++) {
			Frames.step(view);
		}
	}

	/** Steps until the sprite's life has changed from what it is now (at most 60 frames). */
	private void stepUntilLifeChanges(GameSprite s) throws Exception {
		int life = s.getLife();
		// The loop stops on the first frame where life differs. If life never changes within 60
		// frames it just returns, and the caller's assertion fails.
		for (int i = 0; i < 60 && s.getLife() == life; i++) {
			Frames.step(view);
		}
	}

	@Test
	public void enemyLosesEnergyWhenHitAndDiesAtZeroTickingTheSubGauge() throws Exception {
		enterStage();
		// The enemy is placed 400 left of and 100 above the player, away from the player's own
		// position.
		RockGuarder enemy = new RockGuarder(player.getPosX() - 400, player.getPosY() - 100, 1);
		view.addSprite(enemy);
		player.setMainWeapon(0);
		player.setSubWeapon(101);
		assertEquals(5, enemy.getEnergy());

		player.aimAt(enemy.getDrawX(), enemy.getDrawY());
		stepUntilLifeChanges(enemy);
		// Going from 5 to 2 means the first hit from main weapon 0 removes 3 energy.
		assertEquals(2, enemy.getEnergy());
		assertTrue(view.getEnemies().contains(enemy));

		int drop = 0;
		for (int i = 0; i < 60 && enemy.getEnergy() > 0; i++) {
			player.aimAt(enemy.getDrawX(), enemy.getDrawY());
			// The charge is read before the frame and again after it, so drop is that single
			// frame's change. The loop exits on the killing frame, so drop ends as that frame's
			// change.
			int charge = player.getSubWeaponCharge(101);
			Frames.step(view);
			drop = charge - player.getSubWeaponCharge(101);
		}
		assertEquals(0, enemy.getEnergy());
		// The kill moves the sub gauge one tick on, beside its tick a frame.
		assertEquals(2, drop);
		step(110);
		assertFalse(view.getEnemies().contains(enemy));
	}

	@Test
	public void playerFiresItsWeaponTakesDamageAndDiesAtZeroLife() throws Exception {
		enterStage();
		player.setMainWeapon(0);
		assertEquals(0, player.getShotCount());
		// One aimAt fires at once: the count rises without stepping a frame.
		player.aimAt(player.getDrawX() - 300, player.getDrawY() - 100);
		assertEquals(1, player.getShotCount());

		// Enemies placed on the player hit it; each hit costs one life.
		for (int i = 0; i < 20 && player.isAlive(); i++) {
			int before = player.getLife();
			view.addSprite(new RockGuarder(player.getPosX(), player.getPosY(), 1));
			stepUntilLifeChanges(player);
			// Each new enemy either costs nothing within 60 frames or costs exactly one life.
			assertTrue(player.getLife() == before || player.getLife() == before - 1);
		}
		assertFalse(player.isAlive());
		step(2);
		assertEquals(5, view.getPhase());
	}

	@Test
	public void effectEndsWhenItsTimeRunsOut() throws Exception {
		enterStage();
		HitEffect effect = new HitEffect(player.getPosX() - 400, player.getPosY() - 200, 0, 30);
		view.addEffect(effect);
		step(15);
		// getEnemies also lists effects. The effect is still listed after 15 frames and gone after
		// 18.
		assertTrue(view.getEnemies().contains(effect));
		step(3);
		assertFalse(view.getEnemies().contains(effect));
	}

	@Test
	public void aSlowOptionsBadgeCountsItsTwoUsesInTwoSegments() throws Exception {
		// Option 210 tried on, as the shop's Trial enters the stage: a line cuts its badge's bar.
		view = Frames.start();
		Frames.step(view);
		view.enterStage(210);
		step(40);
		// badge is private, so it is read by reflection. findByType is also invoked reflectively
		// because only Object is known about the field's type here.
		Field f = StageScene.class.getDeclaredField("badge");
		f.setAccessible(true);
		Object badges = f.get(view);
		Control badge = (Control) badges.getClass().getMethod("findByType", int.class).invoke(badges, 210);
		Bitmap frame = Frames.draw(view);
		// Some column of the badge on screen is filled above and below a line that is not.
		double scale = view.getViewScale();
		// The screen pixel is the view coordinate times viewScale plus the margin; for example,
		// left 100 at scale 1.5 with margin 20 gives pixel 170.
		int left = (int) (badge.getLeft() * scale + view.getViewMarginX());
		int top = (int) (badge.getTop() * scale + view.getViewMarginY());
		boolean cut = false;
		for (int x = left; x < left + badge.getWidth() * scale; x++) {
			String column = "";
			for (int y = top; y < top + badge.getHeight() * scale; y++) {
				int p = frame.getPixel(x, y);
				// A pixel counts as filled ("f") when its green is above 180 and its red is below
				// 150; every other pixel is "-".
				column += Color.green(p) > 180 && Color.red(p) < 150 ? "f" : "-";
			}
			// The pattern needs fill, then at least one gap, then fill again: "--fff-ff-" matches,
			// while "fffff" does not.
			cut |= column.matches("-*f+-+f+-*");
		}
		assertTrue("no segments", cut);
	}

	@Test
	public void itemsArePickedUpWhenThePlayerTouchesThem() throws Exception {
		enterStage();
		int life = player.getLife();
		DamageItem damage = new DamageItem(player.getPosX() - 400, player.getPosY());
		view.addSprite(damage);
		step(5);
		// An item 400 left of the player is not picked up.
		assertEquals(life, player.getLife());
		assertTrue(view.getEnemies().contains(damage));

		damage.setPosition(player.getPosX(), player.getPosY());
		stepUntilLifeChanges(player);
		assertEquals(life - 1, player.getLife());
		step(5);
		assertFalse(view.getEnemies().contains(damage));

		step(20);
		EnergyItem energy = new EnergyItem(player.getPosX(), player.getPosY());
		view.addSprite(energy);
		stepUntilLifeChanges(player);
		// The energy item placed on the player restores the one life the damage item took.
		assertEquals(life, player.getLife());
		step(5);
		assertFalse(view.getEnemies().contains(energy));
	}
}
