/*
 * Places the objects of a second layout the same way. A shorter table of rows goes to
 * buildCollisionGrid with sprites, then enemies, missiles and energy items are added to the
 * GameHost, with each x written as a negative multiplier times 25 plus 100. Several classes are
 * built with two argument counts, such as FloatingEnemy with three or four values and SpecialShot
 * with four or five, so each form relies on its own matching constructor.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.EnemyShooter;
import app.enemy.FloatingEnemy;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageLayoutB extends StageScene {

	public StageLayoutB() {
		super();
		// The farthest placement below is -984 * 25 + 100 = -24500, inside this -26000 limit.
		bounds = new int[]{-26000, 0};
	}

	@Override
	public void buildStage(SyncList sprites, SyncList colSprites,
			GameHost scene) {
		// Only rows of one or two values appear here, and the single values are 2100 and 900. The
		// block {2,14}, {2100}, {2,14}, {12,3} is repeated with 12 in place of 14.
		int[][] data = {{9,3},
		{2,14},
		{2100},
		{2,14},
		{12,3},
		{2,12},
		{2100},
		{2,12},
		{12,3},
		{4,8},
		{4,5},
		{4,2},
		{2100},
		{3,4},
		{3,7},
		{3,4},
		{900},
		{4,2}
		};
		this.buildCollisionGrid(sprites, data, false);
		scene.add(new FloatingEnemy(-40 * 25 + 100, -1400, 0, 1));
		scene.add(new FloatingEnemy(-52 * 25 + 100, -1400, 0));
		scene.add(new FloatingEnemy(-64 * 25 + 100, -1400, 0, 1));
		scene.add(new FloatingEnemy(-76 * 25 + 100, -1400, 0));

		scene.add(new AimingShooter(-128 * 25 + 100, -400));
		scene.add(new AimingShooter(-156 * 25 + 100, -1200));
		scene.add(new AimingShooter(-184 * 25 + 100, -700, 1));

		scene.add(new FloatingEnemy(-260 * 25 + 100, -1000, 1));
		scene.add(new SpecialShot(-276 * 25 + 100, -800, 1, 0, 1));
		scene.add(new FloatingEnemy(-292 * 25 + 100, -600, 1, 1));
		scene.add(new SpecialShot(-308 * 25 + 100, -800, 1, 0, 1));
		scene.add(new FloatingEnemy(-324 * 25 + 100, -1000, 1));

		scene.add(new AimingShooter(-404 * 25 + 100, -500, 1));
		scene.add(new Missile(-420 * 25 + 100, -900, 1));
		scene.add(new AimingShooter(-456 * 25 + 100, -1100, 1));
		scene.add(new EnergyItem(-444 * 25 + 100, -400));

		// Six EnemyShooter objects at y -240 are 24 apart in multiplier, from 508 to 628, mixing
		// the three- and four-argument forms.
		scene.add(new EnemyShooter(-508 * 25 + 100, -240, 0));
		scene.add(new EnemyShooter(-532 * 25 + 100, -240, 0, 1));
		scene.add(new EnemyShooter(-556 * 25 + 100, -240, 0));
		scene.add(new EnemyShooter(-580 * 25 + 100, -240, 0, 1));
		scene.add(new EnemyShooter(-604 * 25 + 100, -240, 0, 1));
		scene.add(new EnemyShooter(-628 * 25 + 100, -240, 0));

		scene.add(new Missile(-540 * 25 + 100, -900, 1));
		scene.add(new Missile(-540 * 25 + 100, -100, 1));

		scene.add(new EnemyShooter(-664 * 25 + 100, -540, 0, 1));
		scene.add(new AimingShooter(-688 * 25 + 100, -900, 1));

		scene.add(new EnemyShooter(-712 * 25 + 100, -360, 0, 1));
		scene.add(new AimingShooter(-736 * 25 + 100, -700, 1));

		scene.add(new EnemyShooter(-760 * 25 + 100, -180, 0, 1));
		scene.add(new AimingShooter(-744 * 25 + 100, -500, 1));

		scene.add(new EnergyItem(-844 * 25 + 100, -600));

		// SpecialShot objects come in triangles: two at one multiplier with y -1400 and -800, and
		// a third 16 further on at y -1100. The shape repeats at multipliers 920 and 968.
		scene.add(new SpecialShot(-844 * 25 + 100, -1400, 1, 0));
		scene.add(new SpecialShot(-844 * 25 + 100, -800, 1, 0, 1));
		scene.add(new SpecialShot(-860 * 25 + 100, -1100, 1, 0));

		scene.add(new EnemyShooter(-886 * 25 + 100, -300, 0, 1));
		scene.add(new EnemyShooter(-922 * 25 + 100, -480, 0, 1));
		scene.add(new EnemyShooter(-958 * 25 + 100, -300, 0, 1));

		scene.add(new SpecialShot(-920 * 25 + 100, -1400, 1, 0, 1));
		scene.add(new SpecialShot(-920 * 25 + 100, -800, 1, 0));
		scene.add(new SpecialShot(-936 * 25 + 100, -1100, 1, 0, 1));

		scene.add(new SpecialShot(-968 * 25 + 100, -1400, 1, 0, 1));
		scene.add(new SpecialShot(-968 * 25 + 100, -800, 1, 0, 1));
		scene.add(new SpecialShot(-984 * 25 + 100, -1100, 1, 0, 1));

	}

}
