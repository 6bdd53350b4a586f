/*
 * Checks equipment inside a stage. Each test restarts the program, enters a stage with one item on
 * trial, then taps the stage's bottom bar (the sub-weapon carousel, the charge button, item
 * badges, the hover buttons) to see what the player does. tryOn sets view and player and must run
 * first. child() finds the objects a weapon or option makes among the player's children, and
 * fireSub keeps the order a sub weapon needs: select it, let the gauge fill, then press charge.
 * Private widgets are read through Frames.field.
 */
package app.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.base2.SceneStack;
import app.enemy.MineEnemy;
import app.enemy.RockGuardianEnemy;
import app.game.ui.ItemRow;
import app.mine.board.Player;
import app.shot.BombBullet;
import app.shot.Shockwave;
import app.shot.SteelWall;
import app.shot.Turret;
import app.shot.WolfShot;
import app.shot.WolfShot2;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Equipment in a stage, tried on as the shop's Trial enters it, used by taps on the stage's bottom bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EquipmentTest {
	private StageScene view;
	private Player player;

	/** From MainActivity to the stage map (the title closed as Start does), the item tried on there (the Trial's own call), past the fade-in. */
	private void tryOn(int item) throws Exception {
		view = Frames.start();
		Frames.step(view);
		((SceneStack) Frames.field(view, "eventManager")).peek().close();
		// After the title is closed as its Start closes it, 60 frames take the host to the map
		// before the stage is entered.
		step(60);
		view.enterStage(item);
		// 40 frames carry the stage past its fade-in, so the player exists when it is read.
		step(40);
		player = view.getMyMine();
	}

	private void step(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Frames.step(view);
		}
	}

	private void tap(Widget w) throws Exception {
		Frames.tap(view, w.getLeft() + w.getWidth() / 2.0, w.getTop() + w.getHeight() / 2.0);
		step(1);
	}

	private Widget badge(int id) throws Exception {
		// The badge row finds the badge by the item id it shows.
		return ((ItemRow) Frames.field(view, "badge")).findByType(id);
	}

	/** The player's child (its shots, its options' objects) of the class, or null. */
	private Object child(Class<?> type) throws Exception {
		SyncList children = (SyncList) Frames.field(player, "children2");
		// Searches from the end, so the most recently added child of the class is the one
		// returned.
		for (int i = children.size() - 1; i >= 0; i--) {
			if (type.isInstance(children.get(i))) {
				return children.get(i);
			}
		}
		return null;
	}

	/** The right slot of the sub carousel (None, then the item) steps it on, its gauge fills, and the charge button fires it. */
	private void fireSub(int item) throws Exception {
		// No sub weapon is selected at first (-1).
		assertEquals(-1, player.getSubWeapon());
		Widget sub = (Widget) Frames.field(view, "subWeaponList");
		// 20 px in from the carousel's right edge is its right slot; from None this steps the
		// carousel on to the item.
		Frames.tap(view, sub.getLeft() + sub.getWidth() - 20, sub.getTop() + sub.getHeight() / 2.0);
		assertEquals(item, player.getSubWeapon());
		// 300 frames let the gauge fill; the player must not be charging before the button is
		// pressed.
		step(300);
		assertFalse(player.isCharging());
		tap(view.getChargeButton());
		assertTrue(player.isCharging());
	}

	@Test
	public void theSubCarouselsTappedSlotIsItsWeaponAndTheChargeButtonFiresIt() throws Exception {
		tryOn(102);
		fireSub(102);
		assertNotNull(child(BombBullet.class));
	}

	@Test
	public void theMainWeaponFiresWhileTheSubWeaponsWallFlies() throws Exception {
		tryOn(112);
		fireSub(112);
		assertNotNull(child(SteelWall.class));
		// An enemy above the player, tapped as the player sees it: the main weapon fires at it.
		view.addSprite(new RockGuardianEnemy(player.getX() - 300, player.getY() - 300));
		step(1);
		// Frames.aim taps the enemy as it is seen on screen, and must find a target.
		assertNotNull(Frames.aim(view));
		step(20);
		// Twenty frames later the main weapon's shot exists while the wall is still among the
		// player's children.
		assertNotNull(child(WolfShot2.class));
		assertNotNull(child(SteelWall.class));
	}

	@Test
	public void theTurretsAndTheShockwavesBadgesSwitchThemOnBesideThePlayer() throws Exception {
		// Each id gets a fresh program through tryOn; 214 must put a Turret among the player's
		// children, 217 a Shockwave.
		for (int id : new int[] {214, 217}) {
			tryOn(id);
			tap(badge(id));
			assertTrue(player.isOptionActive(id));
			assertNotNull(child(id == 214 ? Turret.class : Shockwave.class));
		}
	}

	@Test
	public void aPowerUpsBadgeSwitchesItOnSpendingAUseAndRefusesTapsAtItsLimit() throws Exception {
		tryOn(204);
		Widget badge = badge(204);
		// Tap 1 switches it on and spends use 1; tap 2 switches it off; tap 3 switches it on again
		// and spends use 2; tap 4 finds both uses gone.
		tap(badge);
		assertTrue(player.isOptionActive(204));
		assertEquals(1, player.getOptionCharge(204));
		tap(badge);
		assertFalse(player.isOptionActive(204));
		tap(badge);
		assertEquals(2, player.getOptionCharge(204));
		// Its two uses spent: the tap is refused and the power-up stays on.
		tap(badge);
		assertTrue(player.isOptionActive(204));
		assertEquals(2, player.getOptionCharge(204));
	}

	@Test
	public void aSlowOptionSlowsTheEnemiesForItsTimeThenItsBadgeRefusesTaps() throws Exception {
		tryOn(209);
		Widget badge = badge(209);
		tap(badge);
		assertTrue(player.isOptionActive(209));
		// While the option runs, MineEnemy's shared mode is 2; it returns to 0 when the option
		// ends.
		assertEquals(2, MineEnemy.getMode());
		// Timed: it switches itself off after 600 frames; its one use is spent.
		step(600);
		assertFalse(player.isOptionActive(209));
		assertEquals(0, MineEnemy.getMode());
		// Its one use spent, the tap switches nothing on.
		tap(badge);
		assertFalse(player.isOptionActive(209));
	}

	@Test
	public void aShieldSwitchedOnTakesOneEnemyBulletAndTheNextHurtsThePlayer() throws Exception {
		tryOn(200);
		tap(badge(200));
		int life = player.getLife();
		// Bullets of an enemy far above, fired beside the player at it.
		RockGuardianEnemy enemy = new RockGuardianEnemy(player.getX() - 300, player.getY() - 600);
		view.addSprite(enemy);
		// Each bullet starts 40 left of the player and flies right at 10 a frame, so it reaches
		// the player well inside the 15 frames.
		WolfShot first = new WolfShot(player.getX() - 40, player.getY(), 0, 10, 1, enemy);
		enemy.addChild(first);
		step(15);
		// The shield takes the first bullet: the bullet ends and the player's life is unchanged.
		assertEquals(0, first.getLife());
		assertEquals(life, player.getLife());
		WolfShot next = new WolfShot(player.getX() - 40, player.getY(), 0, 10, 1, enemy);
		enemy.addChild(next);
		step(15);
		assertEquals(0, next.getLife());
		// The shield is used up, so the second bullet costs the player one life.
		assertEquals(life - 1, player.getLife());
	}

	@Test
	public void theOffButtonShowsDuringAHoverAndEndsItAndTheNextHoverStarts() throws Exception {
		tryOn(300);
		Widget hover = (Widget) Frames.field(view, "hoverButton");
		Widget off = (Widget) Frames.field(view, "hoverOffButton");
		assertTrue(hover.isVisible() && hover.isEnabled());
		assertFalse(off.isVisible());
		// Two rounds: hover switches to the off button and disables hovering, and off switches
		// back.
		for (int i = 0; i < 2; i++) {
			tap(hover);
			assertTrue(player.isHoverDisabled());
			assertTrue(off.isVisible());
			assertFalse(hover.isVisible());
			tap(off);
			assertFalse(player.isHoverDisabled());
			assertTrue(hover.isVisible());
			assertFalse(off.isVisible());
		}
		// Both hovers of item 300 used: the button stays, and a tap starts none.
		assertFalse(hover.isEnabled());
		// A tap on the disabled button leaves hovering off.
		tap(hover);
		assertFalse(player.isHoverDisabled());
	}
}
