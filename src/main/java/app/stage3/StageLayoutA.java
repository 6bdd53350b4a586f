/*
 * Places the objects of one stage layout. The constructor fixes the two-value bounds array.
 * buildStage then hands a table of integer rows to the inherited buildCollisionGrid together with
 * sprites, and adds each enemy and energy item to the GameHost one call at a time. Every x is
 * written as a negative multiplier times 25 plus 100, and every resulting x lies between -400 and
 * -28200, inside the -29000 limit. All y values lie between -1400 and -100.
 */
package app.stage3;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.EnemyShooter;
import app.enemy.GunEnemy;
import app.enemy.GunTurret;
import app.enemy.Missile;
import app.enemy.MultiShotEnemy;
import app.enemy.RadialShooter;
import jp.ne.valrevex.util.andr_applet.SyncList;
import jp.ne.valrevex.util.andr_applet.game.GameHost;

public class StageLayoutA extends StageScene {

	public StageLayoutA() {
		super();
		// Assigned after super(), so this pair replaces any bounds the base constructor may set.
		// The lower value leaves room past the farthest placement below, which is -1132 * 25 + 100
		// = -28200.
		bounds = new int[]{-29000, 0};
	}

	@Override
	public void buildStage(SyncList sprites, SyncList colSprites,
			GameHost scene) {

		// Rows hold one, two or four values: single values may be positive or negative (300,
		// -1800), pairs look like {2,7}, and quadruples like {3,1,5,1200}. The closing run pairs
		// each {2,k,25-k,1} row with a {2,k,0,0} row of the same k, twelve times, e.g. {2,4,21,1}
		// then {2,4,0,0}.
		int[][] data = {{8, 3},
		{300},
		{2,6,19,1}, {1200},
		{2,7}, {600},
		{3,1,5,1200}, {300},
		{2,7,18,2}, {600},
		{2,5}, {-300},
		{3,1,17,1200}, {1800},
		{2,7,18,1}, {2,6}, {600},
		{9,2}, {-1800},
		{6,3,22,1},
		{5,1,12,2},
		{300},
		{5,5,20,1},
		{3,5},
		{2,2},
		{3,3,22,1},
		{5,4},
		{900},
		{2,4,21,1}, {2,3}, {6,2},
		{-1500},
		{1,4,11,200},
		{1500},
		{2,6,19,1}, {2,5},{5,2},
		{-1200},
		{1,3,13,200},
		{1200},
		{2,5,20,1},
		{2,9},
		{1200},
		{2,4,21,1}, {2,4,0,0}, {2,3,22,1}, {2,3,0,0}, {2,2,23,1}, {2,2,0,0},
		{2,3,22,1}, {2,3,0,0}, {2,4,21,1}, {2,4,0,0}, {2,7,18,1}, {2,7,0,0},
		{2,5,20,1}, {2,5,0,0}, {2,4,21,1}, {2,4,0,0}, {2,5,20,1}, {2,5,0,0},
		{2,7,18,1}, {2,7,0,0}, {2,9,16,1}, {2,9,0,0}, {2,10,15,1}, {2,10,0,0}};
		this.buildCollisionGrid(sprites, data, false);

		// Worked x: -20 * 25 + 100 = -400. These five MultiShotEnemy objects step the multiplier
		// by 12 (20, 32, 44, 56, 68) while y rises from -1250 to -600.
		scene.add(new MultiShotEnemy(-20 * 25 + 100, -1250, 1, 1));
		scene.add(new MultiShotEnemy(-32 * 25 + 100, -1200, 1, 1));
		scene.add(new MultiShotEnemy(-44 * 25 + 100, -1100, 1, 1));
		scene.add(new MultiShotEnemy(-56 * 25 + 100, -900, 1, 1));
		scene.add(new MultiShotEnemy(-68 * 25 + 100, -600, 1, 1));
		// A RadialShooter at multiplier 148, y -1200 sits inside a loop of eight ArmEnemy objects:
		// multipliers 148, 138, 128, 138, 148, 158, 168, 158 with y -1400, -1250, -1100, -950,
		// -850, -950, -1100, -1250.
		scene.add(new RadialShooter(-148 * 25 + 100, -1200, 64));
		scene.add(new ArmEnemy(-148 * 25 + 100, -1400, 1));
		scene.add(new ArmEnemy(-138 * 25 + 100, -1250, 1));
		scene.add(new ArmEnemy(-128 * 25 + 100, -1100, 1));
		scene.add(new ArmEnemy(-138 * 25 + 100, -950, 1));
		scene.add(new ArmEnemy(-148 * 25 + 100, -850, 1));
		scene.add(new ArmEnemy(-158 * 25 + 100, -950, 1));
		scene.add(new ArmEnemy(-168 * 25 + 100, -1100, 1));
		scene.add(new ArmEnemy(-158 * 25 + 100, -1250, 1));
		// Same shooter-and-loop shape, moved 28 along the multiplier and 600 in y, e.g. the first
		// ArmEnemy goes from (148, -1400) to (176, -800).
		scene.add(new RadialShooter(-176 * 25 + 100, -600, 64));
		scene.add(new ArmEnemy(-176 * 25 + 100, -800, 1));
		scene.add(new ArmEnemy(-166 * 25 + 100, -650, 1));
		scene.add(new ArmEnemy(-156 * 25 + 100, -500, 1));
		scene.add(new ArmEnemy(-166 * 25 + 100, -350, 1));
		scene.add(new ArmEnemy(-176 * 25 + 100, -250, 1));
		scene.add(new ArmEnemy(-186 * 25 + 100, -350, 1));
		scene.add(new ArmEnemy(-196 * 25 + 100, -500, 1));
		scene.add(new ArmEnemy(-186 * 25 + 100, -650, 1));
		// The shape again, moved 124 along the multiplier and 400 in y from the first group, e.g.
		// 138 becomes 262 and -1250 becomes -850.
		scene.add(new RadialShooter(-272 * 25 + 100, -800, 64));
		scene.add(new ArmEnemy(-272 * 25 + 100, -1000, 1));
		scene.add(new ArmEnemy(-262 * 25 + 100, -850, 1));
		scene.add(new ArmEnemy(-252 * 25 + 100, -700, 1));
		scene.add(new ArmEnemy(-262 * 25 + 100, -550, 1));
		scene.add(new ArmEnemy(-272 * 25 + 100, -450, 1));
		scene.add(new ArmEnemy(-282 * 25 + 100, -550, 1));
		scene.add(new ArmEnemy(-292 * 25 + 100, -700, 1));
		scene.add(new ArmEnemy(-282 * 25 + 100, -850, 1));
		scene.add(new EnergyItem(-364 * 25 + 100, -300));
		scene.add(new EnergyItem(-368 * 25 + 100, -1300));
		scene.add(new Missile(-328 * 25 + 100, -300, 64));
		scene.add(new Missile(-328 * 25 + 100, -900, 64));
		scene.add(new RadialShooter(-440 * 25 + 100, -1100, 1));
		scene.add(new RadialShooter(-440 * 25 + 100, -500, 64));

		scene.add(new MultiShotEnemy(-496 * 25 + 100, -1000, 1, 1));
		scene.add(new MultiShotEnemy(-508 * 25 + 100, -900, 1, 1));
		scene.add(new MultiShotEnemy(-496 * 25 + 100, -800, 1, 1));
		scene.add(new MultiShotEnemy(-508 * 25 + 100, -700, 1, 1));
		scene.add(new MultiShotEnemy(-496 * 25 + 100, -600, 1, 1));

		// GunEnemy objects alternate multipliers 524 and 540, and their last argument flips
		// between 64 and 1 from one to the next.
		scene.add(new GunEnemy(-524 * 25 + 100, -1100, 0, 64));
		scene.add(new GunEnemy(-540 * 25 + 100, -900, 0, 1));
		scene.add(new GunEnemy(-524 * 25 + 100, -800, 0, 64));
		scene.add(new GunEnemy(-540 * 25 + 100, -700, 0, 1));
		scene.add(new GunEnemy(-524 * 25 + 100, -500, 0, 64));

		scene.add(new GunTurret(-496 * 25 + 100, -360, 0, 1));
		scene.add(new GunTurret(-508 * 25 + 100, -360, 0, 1));

		// Four GunTurret objects at y -300 are 12 apart in multiplier, giving x from -13800 to
		// -14700.
		scene.add(new GunTurret(-532 * 25 + 100, -180, 0, 64));
		scene.add(new GunTurret(-556 * 25 + 100, -300, 0, 64));
		scene.add(new GunTurret(-568 * 25 + 100, -300, 0, 64));
		scene.add(new GunTurret(-580 * 25 + 100, -300, 0, 64));
		scene.add(new GunTurret(-592 * 25 + 100, -300, 0, 64));

		scene.add(new EnergyItem(-622 * 25 + 100, -300));
		scene.add(new EnergyItem(-604 * 25 + 100, -1300));

		scene.add(new Missile(-652 * 25 + 100, -300, 64));
		scene.add(new Missile(-652 * 25 + 100, -600, 64));
		scene.add(new Missile(-652 * 25 + 100, -900, 64));

		scene.add(new RadialShooter(-700 * 25 + 100, -1200, 64));
		scene.add(new RadialShooter(-700 * 25 + 100, -700, 64));

		scene.add(new EnemyShooter(-672 * 25 + 100, -180, 0, 64));
		scene.add(new EnemyShooter(-704 * 25 + 100, -180, 0, 64));
		scene.add(new EnemyShooter(-716 * 25 + 100, -180, 0, 64));
		scene.add(new EnemyShooter(-724 * 25 + 100, -180, 0, 64));

		scene.add(new Missile(-748 * 25 + 100, -500, 64));
		scene.add(new Missile(-748 * 25 + 100, -900, 64));
		scene.add(new Missile(-748 * 25 + 100, -1300, 64));

		scene.add(new RadialShooter(-788 * 25 + 100, -1100, 1));
		scene.add(new RadialShooter(-788 * 25 + 100, -800, 1));

		scene.add(new GunTurret(-772 * 25 + 100, -180, 0, 1));
		scene.add(new GunTurret(-784 * 25 + 100, -180, 0, 1));
		scene.add(new GunTurret(-796 * 25 + 100, -180, 0, 64));
		scene.add(new GunTurret(-808 * 25 + 100, -180, 0, 64));

		scene.add(new MultiShotEnemy(-804 * 25 + 100, -1200, 1, 1));
		scene.add(new MultiShotEnemy(-804 * 25 + 100, -700, 1, 1));

		scene.add(new Missile(-832 * 25 + 100, -100, 64));
		scene.add(new Missile(-832 * 25 + 100, -600, 64));
		scene.add(new Missile(-832 * 25 + 100, -1200, 64));

		scene.add(new EnergyItem(-860 * 25 + 100, -1300));
		scene.add(new EnergyItem(-872 * 25 + 100, -300));

		scene.add(new RadialShooter(-952 * 25 + 100, -1100, 1));
		scene.add(new RadialShooter(-952 * 25 + 100, -500, 1));
		scene.add(new RadialShooter(-1072 * 25 + 100, -800, 64));

		// Three GunEnemy objects share multiplier 1000 (x -24900) and stand 300 apart in y.
		scene.add(new GunEnemy(-1000 * 25 + 100, -1100, 0, 1));
		scene.add(new GunEnemy(-1000 * 25 + 100, -800, 0, 64));
		scene.add(new GunEnemy(-1000 * 25 + 100, -500, 0, 1));

		// EnemyShooter objects come in pairs 8 apart in multiplier that share one y. That y goes
		// -240, -180, -120, -180, -240, then -300, -240, -300.
		scene.add(new EnemyShooter(-900 * 25 + 100, -240, 0, 64));
		scene.add(new EnemyShooter(-908 * 25 + 100, -240, 0, 64));
		scene.add(new EnemyShooter(-924 * 25 + 100, -180, 0, 64));
		scene.add(new EnemyShooter(-932 * 25 + 100, -180, 0, 64));
		scene.add(new EnemyShooter(-948 * 25 + 100, -120, 0, 64));
		scene.add(new EnemyShooter(-956 * 25 + 100, -120, 0, 64));
		scene.add(new EnemyShooter(-972 * 25 + 100, -180, 0, 64));
		scene.add(new EnemyShooter(-980 * 25 + 100, -180, 0, 64));
		scene.add(new EnemyShooter(-996 * 25 + 100, -240, 0, 64));
		scene.add(new EnemyShooter(-1004 * 25 + 100, -240, 0, 64));
		scene.add(new EnemyShooter(-1044 * 25 + 100, -300, 0, 64));
		scene.add(new EnemyShooter(-1052 * 25 + 100, -300, 0, 64));
		scene.add(new EnemyShooter(-1068 * 25 + 100, -240, 0, 64));
		scene.add(new EnemyShooter(-1076 * 25 + 100, -240, 0, 64));
		scene.add(new EnemyShooter(-1092 * 25 + 100, -300, 0, 64));
		scene.add(new EnemyShooter(-1100 * 25 + 100, -300, 0, 64));

		// The last five ArmEnemy objects zigzag between multipliers 1120 and 1132, reaching the
		// farthest x in this layout.
		scene.add(new ArmEnemy(-1120 * 25 + 100, -1000, 1));
		scene.add(new ArmEnemy(-1132 * 25 + 100, -900, 1));
		scene.add(new ArmEnemy(-1120 * 25 + 100, -800, 1));
		scene.add(new ArmEnemy(-1132 * 25 + 100, -700, 1));
		scene.add(new ArmEnemy(-1120 * 25 + 100, -600, 1));

	}

}
