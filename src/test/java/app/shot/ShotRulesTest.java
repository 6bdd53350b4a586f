package app.shot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.RockGuardianEnemy;
import app.mine.board.Player;
import app.stage.StageScene;
import jp.ne.valrevex.util.andr_applet.Color2;
import jp.ne.valrevex.util.andr_applet.DrawCanvas;
import jp.ne.valrevex.util.andr_applet.Frames;
import jp.ne.valrevex.util.andr_applet.StringMap;
import jp.ne.valrevex.util.andr_applet.game.GameSprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Shots in a running stage: the player's shots are its children, an enemy's bullets are the enemy's children. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShotRulesTest {
	private StageScene view;
	private Player player;

	/**
	 * Enters stage 102 the way the map screen does (setStage, then phase 2); its level has no story
	 * intro, so after the fade the world runs. The level's own enemies are then taken out.
	 */
	private void play() throws Exception {
		view = Frames.start();
		Frames.step(view);
		view.setStage(102);
		view.setPhase(2);
		steps(60);
		assertFalse(view.getMap().isNotIdle());
		view.clearObjects();
		player = (Player) view.getMine();
	}

	private void steps(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Frames.step(view);
		}
	}

	/** An enemy far above the player that keeps the bullets it fires as its children. */
	private GameSprite shooter() {
		GameSprite enemy = new RockGuardianEnemy(player.getX() - 300, player.getY() - 600);
		view.addSprite(enemy);
		return enemy;
	}

	/** Runs frames until the sprite has finished and checks it is no longer moved. */
	private void assertLeaves(GameSprite s, int frames) throws Exception {
		steps(frames);
		assertTrue("still in flight at " + s.getX() + "," + s.getY(), s.isFinished());
		double x = s.getX();
		double y = s.getY();
		steps(2);
		assertEquals(x, s.getX(), 0);
		assertEquals(y, s.getY(), 0);
	}

	@Test
	public void shotsMoveAndLeaveTheWorldOffScreenOrWhenTheirLifeEnds() throws Exception {
		play();
		double x = player.getX();
		double y = player.getY();
		// An enemy stays in the world, or the level would be cleared.
		RockGuardianEnemy enemy = (RockGuardianEnemy) shooter();
		WolfShot2 shot = new WolfShot2(x - 100, y - 100, 0, 20, 1, player);
		player.addChild(shot);
		double x0 = shot.getX();
		steps(1);
		assertEquals(x0 + 20, shot.getX(), 1e-6);
		assertLeaves(shot, 60);

		WolfShot bullet = new WolfShot(x - 300, y - 500, Math.PI / 2 * 3, 20, 1, enemy);
		enemy.addChild(bullet);
		double y0 = bullet.getY();
		steps(1);
		assertEquals(y0 - 20, bullet.getY(), 1e-6);
		assertLeaves(bullet, 60);

		WolfShot still = new WolfShot(x - 300, y - 500, 0, 0, 1, enemy);
		still.setLifetime(10);
		enemy.addChild(still);
		steps(12);
		assertEquals(0, still.getLife());
		assertFalse(still.isFinished());
		assertLeaves(still, 120);
	}

	@Test
	public void playerShotsTakeTheEnemysEnergyByTheirPowerAndEndOrPassThrough() throws Exception {
		play();
		double x = player.getX();
		double y = player.getY();
		RockGuardianEnemy a = new RockGuardianEnemy(x - 300, y - 150);
		RockGuardianEnemy b = new RockGuardianEnemy(x - 300, y - 450);
		view.addSprite(a);
		view.addSprite(b);
		int energy = a.getLife();
		WolfShot2 wolf = new WolfShot2(x - 100, a.getY(), Math.PI, 20, 1, player);
		FlameShot flame = new FlameShot(x - 100, b.getY(), Math.PI, 20, 1, player, null);
		player.addChild(wolf);
		player.addChild(flame);
		steps(20);
		assertEquals(energy - 3, a.getLife());
		assertEquals(0, wolf.getLife());
		assertEquals(energy - 3, b.getLife());
		assertTrue(flame.getLife() > 0);
		assertTrue(flame.getX() < b.getX());
	}

	@Test
	public void aShotsHitAddsItsScoreToTheStageAndAHitOnAnActorHalf() throws Exception {
		play();
		GameSprite enemy = shooter();
		player.addChild(new WolfShot2(enemy.getX() + 200, enemy.getY(), Math.PI, 20, 1, player));
		steps(20);
		assertEquals(30, points());
		// A shot that meets an actor in the world (a bullet) scores half.
		WolfShot bullet = new WolfShot(enemy.getX(), enemy.getY() + 300, 0, 0, 1, enemy);
		view.addSprite(bullet);
		player.addChild(new WolfShot2(bullet.getX() + 200, bullet.getY(), Math.PI, 20, 1, player));
		steps(20);
		assertEquals(45, points());
	}

	@Test
	public void theCrackGroundAttackLightningRocketPunchAndOrbitHurtAnEnemyInFrontOfThePlayer() throws Exception {
		play();
		// One enemy far behind the player keeps the level from being cleared.
		view.addSprite(new FloatingEnemy(player.getX() + 3000, -400, 0));
		// The player faces left; each enemy waits there, the lightning's under the ceiling that its cloud rises to.
		int[][] weapons = { { 26, -400 }, { 104, -120 }, { 106, (int) view.getMaxScreenTopY() + 100 }, { 113, -400 }, { 110, -400 } };
		for (int[] w : weapons) {
			GameSprite enemy = new FloatingEnemy(player.getX() - 500, w[1], 0);
			view.addSprite(enemy);
			int energy = enemy.getLife();
			if (w[0] == 26) {
				player.setMainWeapon(26);
				player.aimAt((int) enemy.getX(), (int) enemy.getY());
			} else {
				player.setSubWeapon(w[0]);
				steps(300);
				player.charge();
			}
			steps(100);
			assertTrue(w[0] + " left the enemy at " + enemy.getLife(), enemy.getLife() < energy);
			// Out of the way of the next shot, which goes for the nearest enemy.
			enemy.die();
		}
	}

	@Test
	public void theCrackFiredWithNoEnemyOnTheStageOpensNothing() throws Exception {
		play();
		player.setMainWeapon(26);
		player.aimAt((int) player.getX() - 400, (int) player.getY());
		steps(2);
		assertEquals(0, player.getShotCount());
	}

	@Test
	public void aStretchedPunchIsDrawnAsAnArmInItsOwnersLineWidthAndTheOwnerWhereItStands() throws Exception {
		play();
		// This enemy's figure is drawn 8 wide; its punch flies right, toward the player.
		EnemyShooter enemy = new EnemyShooter(player.getX() - 600, player.getY() - 300, 0);
		enemy.setFillColor(Color2.BLUE);
		view.addSprite(enemy);
		steps(1);
		double sx = enemy.getPointX(5);
		double sy = enemy.getPointY(5);
		PunchAttacker punch = new PunchAttacker(sx, sy, sx + 300, sy, 10, 30, 10, 1, enemy, Color2.RED);
		punch.setOffset(sx, sy);
		enemy.addChild(punch);
		steps(3);
		Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		DrawCanvas g = view.getSKMGraphics();
		g.attach(canvas);
		canvas.translate((float) (200 - sx), (float) (200 - sy));
		enemy.renderFrame(g);
		int figure = 0;
		for (int x = 100; x < 300; x++) {
			for (int y = 100; y < 300; y++) {
				figure += bitmap.getPixel(x, y) == 0xFF0000FF ? 1 : 0;
			}
		}
		assertTrue("figure pixels: " + figure, figure > 100);
		// Midway from the hand to the fist, and 3 px off the line's middle.
		int arm = (int) (200 + (punch.getX() - sx) / 2);
		assertEquals(0xFFFF0000, bitmap.getPixel(arm, 203));
	}

	private int points() throws Exception {
		return (Integer) ((StringMap) Frames.field(view, "scoreMap")).get(view.getStage());
	}
}
