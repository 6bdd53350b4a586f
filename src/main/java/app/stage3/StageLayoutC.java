/*
 * Places the objects of a third layout. buildStage passes a longer table to buildCollisionGrid
 * with sprites; its four-value rows end in 1, 100 or 1100. It then adds boss, shooter, guard and
 * energy objects to the GameHost. Every x is a negative multiplier times 25 plus 100, ranging from
 * -500 to -28700, within the -29000 bound set in the constructor.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.AimingShooter;
import app.enemy.ArcShooter;
import app.enemy.BiribiriEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.HeavyShotEnemy;
import app.enemy.MagicShooter;
import app.enemy.RockGuarder;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageLayoutC extends StageScene {

	public StageLayoutC() {
		super();
		// Only 300 past the farthest placement, the EnergyItem at -1152 * 25 + 100 = -28700.
		bounds = new int[]{-29000, 0};
	}

	@Override
	public void buildStage(SyncList sprites, SyncList colSprites,
			GameHost scene) {
		// Most of the table is a repeating run of {3,3,22,1}, {3,3}, {3,2,23,1}, {3,2} rows. The
		// run is broken by single values and by {4,1,n,1100} rows whose third value varies (10,
		// 17, 7, 11).
		int data[][] = {{8,3},
		{900},
		{3,3,22,1},
		{300},
		{4,1,10,1100},
		{-300},
		{3,3},
		{3,2,23,1},
		{3,2},
		{3,3,22,1},
		{3,3},
		{300},
		{4,1,17,1100},
		{600},
		{3,3,22,1},
		{3,3},
		{3,2,23,1},
		{600},
		{4,1,7,1100},
		{-600},
		{3,2},
		{3,3,22,1},
		{3,3},
		{900},
		{3,3,22,1},
		{3,3},
		{3,2,23,1},
		{3,2},
		{3,3,22,1},
		{3,3},
		{300},
		{1,4,11,100},
		{600},
		{3,3,22,1},
		{3,3},
		{3,2,23,1},
		{3,2},
		{3,3,22,1},
		{3,3},
		{900},
		{3,3,22,1},
		{4,1,11,1100},
		{3,3},
		{3,2,23,1},
		{3,2},
		{3,3,22,1},
		{3,3},
		{600},
		{3,3,15,1},
		{5,2},
		{300},
		{3,2,11,1},
		{1500},
		{4,3,16,1},
		{5,2},
		{900},
		{4,2,12,1},
		{300},
		{2,2},
		{5,4},
		{-300},
		{4,2,8,1},
		{300},
		{3,1}
		};
		this.buildCollisionGrid(sprites, data, false);
		// First object: -24 * 25 + 100 = -500, the nearest x in this layout, at y -1300.
		scene.add(new CannonBossEnemy(-24 * 25 + 100, -1300, 64));
		scene.add(new HeavyShotEnemy(-148 * 25 + 100, -720, 0, 1));
		scene.add(new BiribiriEnemy(-184 * 25 + 100, -800));
		scene.add(new ArcShooter(-172 * 25 + 100, -180, 1));
		scene.add(new HeavyShotEnemy(-200 * 25 + 100, -240, 0, 1));
		scene.add(new HeavyShotEnemy(-268 * 25 + 100, -240, 0, 1));
		scene.add(new HeavyShotEnemy(-276 * 25 + 100, -240, 0, 1));
		scene.add(new HeavyShotEnemy(-304 * 25 + 100, -180, 0, 1));
		scene.add(new HeavyShotEnemy(-312 * 25 + 100, -180, 0, 1));
		scene.add(new ArcShooter(-260 * 25 + 100, -1140, 1));
		scene.add(new BiribiriEnemy(-324 * 25 + 100, -900));
		scene.add(new ArcShooter(-340 * 25 + 100, -540, 1));
		scene.add(new EnergyItem(-382 * 25 + 100, -1300));

		// Two RockGuarder objects share multiplier 454 with a BiribiriEnemy between them, at y
		// -1200, -800 and -400.
		scene.add(new RockGuarder(-454 * 25 + 100, -1200, 64));
		scene.add(new BiribiriEnemy(-454 * 25 + 100, -800));
		scene.add(new RockGuarder(-454 * 25 + 100, -400, 64));
		scene.add(new ArcShooter(-412 * 25 + 100, -240, 1));
		scene.add(new HeavyShotEnemy(-424 * 25 + 100, -240, 0, 1));
		scene.add(new ArcShooter(-448 * 25 + 100, -180, 1));
		scene.add(new HeavyShotEnemy(-460 * 25 + 100, -180, 0, 1));
		scene.add(new ArcShooter(-484 * 25 + 100, -240, 1));
		scene.add(new HeavyShotEnemy(-496 * 25 + 100, -240, 0, 1));

		// Six AimingShooter objects form three columns 36 apart (562, 598, 634). Each column holds
		// one object whose last argument is 64 and one whose last argument is 1, in the order
		// 64/1, 1/64, 1/64.
		scene.add(new AimingShooter(-562 * 25 + 100, -1100, 64));
		scene.add(new AimingShooter(-562 * 25 + 100, -500, 1));
		scene.add(new AimingShooter(-598 * 25 + 100, -900, 1));
		scene.add(new AimingShooter(-598 * 25 + 100, -700, 64));
		scene.add(new AimingShooter(-634 * 25 + 100, -1100, 1));
		scene.add(new AimingShooter(-634 * 25 + 100, -500, 64));

		scene.add(new HeavyShotEnemy(-556 * 25 + 100, -240, 0, 1));
		scene.add(new HeavyShotEnemy(-568 * 25 + 100, -240, 0, 1));
		scene.add(new ArcShooter(-592 * 25 + 100, -180, 1));
		scene.add(new ArcShooter(-604 * 25 + 100, -180, 1));
		scene.add(new HeavyShotEnemy(-628 * 25 + 100, -240, 0, 1));
		scene.add(new HeavyShotEnemy(-640 * 25 + 100, -240, 0, 1));

		scene.add(new EnergyItem(-664 * 25 + 100, -1300));
		scene.add(new EnergyItem(-676 * 25 + 100, -1100));
		scene.add(new ArcShooter(-712 * 25 + 100, -780, 1));

		scene.add(new BiribiriEnemy(-780 * 25 + 100, -900));

		scene.add(new HeavyShotEnemy(-706 * 25 + 100, -240, 0, 1));
		scene.add(new HeavyShotEnemy(-742 * 25 + 100, -180, 0, 1));
		scene.add(new HeavyShotEnemy(-772 * 25 + 100, -240, 0, 1));
		scene.add(new HeavyShotEnemy(-784 * 25 + 100, -240, 0, 1));

		// Eight MagicShooter objects stand in four columns 12 apart. Each column's two y values
		// sum to -1800, so they sit mirrored about y -900, e.g. -1200 and -600 at multiplier 744.
		scene.add(new MagicShooter(-732 * 25 + 100, -1100, 64));
		scene.add(new MagicShooter(-732 * 25 + 100, -700, 64));
		scene.add(new MagicShooter(-744 * 25 + 100, -1200, 64));
		scene.add(new MagicShooter(-744 * 25 + 100, -600, 64));
		scene.add(new MagicShooter(-756 * 25 + 100, -1100, 64));
		scene.add(new MagicShooter(-756 * 25 + 100, -700, 64));
		scene.add(new MagicShooter(-768 * 25 + 100, -1000, 64));
		scene.add(new MagicShooter(-768 * 25 + 100, -800, 64));

		scene.add(new EnergyItem(-808 * 25 + 100, -300));

		scene.add(new ArcShooter(-838 * 25 + 100, -1140, 1));

		scene.add(new HeavyShotEnemy(-848 * 25 + 100, -180, 0, 1));
		scene.add(new HeavyShotEnemy(-860 * 25 + 100, -180, 0, 1));
		scene.add(new HeavyShotEnemy(-872 * 25 + 100, -180, 0, 1));

		scene.add(new BiribiriEnemy(-910 * 25 + 100, -500));
		scene.add(new ArcShooter(-910 * 25 + 100, -840, 1));

		scene.add(new MagicShooter(-900 * 25 + 100, -1200, 64));
		scene.add(new MagicShooter(-920 * 25 + 100, -1200, 64));

		scene.add(new ArcShooter(-968 * 25 + 100, -1200, 1));
		scene.add(new ArcShooter(-984 * 25 + 100, -1200, 1));
		scene.add(new RockGuarder(-976 * 25 + 100, -600, 1));

		scene.add(new HeavyShotEnemy(-968 * 25 + 100, -180, 0, 1));
		scene.add(new HeavyShotEnemy(-976 * 25 + 100, -180, 0, 1));
		scene.add(new HeavyShotEnemy(-992 * 25 + 100, -180, 0, 1));
		scene.add(new HeavyShotEnemy(-1000 * 25 + 100, -180, 0, 1));

		scene.add(new BiribiriEnemy(-1036 * 25 + 100, -400));
		scene.add(new BiribiriEnemy(-1036 * 25 + 100, -1200));

		// Two CannonBossEnemy objects share multiplier 1072 (x -26700) at y -500 and -1200.
		scene.add(new CannonBossEnemy(-1072 * 25 + 100, -500, 64));
		scene.add(new CannonBossEnemy(-1072 * 25 + 100, -1200, 64));

		scene.add(new AimingShooter(-1112 * 25 + 100, -500, 64));
		scene.add(new AimingShooter(-1120 * 25 + 100, -1300, 64));
		scene.add(new AimingShooter(-1128 * 25 + 100, -1100, 1));

		scene.add(new ArcShooter(-1144 * 25 + 100, -660, 1));

		// Last object added and the farthest x of all placements here.
		scene.add(new EnergyItem(-1152 * 25 + 100, -1300));

	}

}
