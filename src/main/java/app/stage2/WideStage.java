/*
 * Lays out a wide scripted stage over x 0 to -29000, with no boss placed. buildStage builds the
 * collision grid and then adds characters in blocks that are not sorted by x. The first blocks run
 * out to -25300, then a second run of shooters starts again at -9500, and a dense cluster around
 * -26400 to -27300 comes last. Only bounds is set in the constructor, so ground limit and phase
 * keep whatever StageScene gives them.
 */
package app.stage2;

import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.ArmEnemy;
import app.enemy.BatEnemy;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.Missile;
import app.enemy.RandomFireEnemy;
import app.enemy.SpecialShot;
import app.enemy.SwayingCaneEnemy;
import app.actors.EnergyItem;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class WideStage extends StageScene {

	public WideStage() {
		bounds = new int[]{-29000, 0};
	}

    @Override
    public void buildStage(SyncList list, SyncList mapBlockList, GameHost scene) {
        // The second numbers climb from 3 to 6 before the 1500 entry, then fall from 7 to 2 and
        // climb back to 6.
        buildCollisionGrid(list, new int[][]{
        	{12, 3}, {5, 4}, {5, 5}, {5, 6},
        	{1500},
        	{5, 7}, {5, 6}, {5, 5}, {5, 4}, {5, 3}, {5, 2}, {5, 3}, {5, 4}, {5, 5}, {7, 6}, {5, 5}, {5, 1, 15, 0}, {5, 4},
        	{7, 3}, 
        	},
        	false);

        // Three RandomFireEnemy form a slant: x runs -1500 to -2400 while y goes -1300, -1000,
        // -600.
        scene.addCharacter(new RandomFireEnemy(-1500, -1300));
        scene.addCharacter(new RandomFireEnemy(-2000, -1000, 1));
        scene.addCharacter(new RandomFireEnemy(-2400, -600, 1));
        // The ArmEnemy trio sits at x -2900, -3000 and -3100 with y stepping 300 from -1300, and
        // the first and last get the extra 1 argument.
        scene.addCharacter(new ArmEnemy(-2900, -1300, 1));
        scene.addCharacter(new ArmEnemy(-3000, -1000));
        scene.addCharacter(new ArmEnemy(-3100, -700, 1));

        scene.addCharacter(new BatEnemy(-3200, 1, 1));
        scene.addCharacter(new BatEnemy(-3500, 0, 1));
        scene.addCharacter(new BatEnemy(-4100, 1));
        scene.addCharacter(new BatEnemy(-4400, 1));

        scene.addCharacter(new BatEnemy(-5300, 0, 1));
        scene.addCharacter(new BatEnemy(-5900, 1));
        scene.addCharacter(new BatEnemy(-6200, 1));

        scene.addCharacter(new BatEnemy(-6800, 1, 1));
        scene.addCharacter(new BatEnemy(-7100, 1, 1));

        // Shooter pairs sit 500 apart, and their y moves from -300 to -360 to -420 as x runs from
        // -3500 to -7000.
        scene.addCharacter(new HeavyShotEnemy(-3500, -300, 0, 64));
        scene.addCharacter(new EnemyShooter(-4000, -300, 0, 64));

        scene.addCharacter(new HeavyShotEnemy(-5000, -360, 0));
        scene.addCharacter(new EnemyShooter(-5500, -360, 0));
        scene.addCharacter(new HeavyShotEnemy(-6500, -420, 0, 64));
        scene.addCharacter(new EnemyShooter(-7000, -420, 0, 64));

        scene.addCharacter(new EnergyItem(-8250, -300));

        scene.addCharacter(new RandomFireEnemy(-10500, -1300, 1));
        scene.addCharacter(new RandomFireEnemy(-10800, -1000));
        scene.addCharacter(new RandomFireEnemy(-11100, -700, 1));

        // The five ArmEnemy form a chevron: x goes -12500, -12900, -13300 and back while y steps
        // by 200 from -1300 to -500, so the middle one sits furthest out. The same shape repeats
        // from -24500.
        scene.addCharacter(new ArmEnemy(-12500, -1300, 1));
        scene.addCharacter(new ArmEnemy(-12900, -1100));
        scene.addCharacter(new ArmEnemy(-13300, -900, 1));
        scene.addCharacter(new ArmEnemy(-12900, -700));
        scene.addCharacter(new ArmEnemy(-12500, -500, 1));

        // Four RandomFireEnemy and four ArmEnemy form two facing brackets, with ends at -15500 and
        // -16100 and middles at -15800 and -16400.
        scene.addCharacter(new RandomFireEnemy(-15500, -1300, 1));
        scene.addCharacter(new RandomFireEnemy(-15800, -1100));
        scene.addCharacter(new RandomFireEnemy(-15800, -900));
        scene.addCharacter(new RandomFireEnemy(-15500, -700, 1));

        scene.addCharacter(new ArmEnemy(-16100, -1300));
        scene.addCharacter(new ArmEnemy(-16400, -1100, 1));
        scene.addCharacter(new ArmEnemy(-16400, -900, 1));
        scene.addCharacter(new ArmEnemy(-16100, -700));

        scene.addCharacter(new BatEnemy(-17800, 1, 1));
        scene.addCharacter(new BatEnemy(-18200, 1));
        scene.addCharacter(new BatEnemy(-18600, 1, 1));
        scene.addCharacter(new BatEnemy(-19400, 1));
        scene.addCharacter(new BatEnemy(-19800, 1, 1));
        scene.addCharacter(new BatEnemy(-20200, 1));

        scene.addCharacter(new Missile(-21000, -1100, 64));
        scene.addCharacter(new Missile(-21600, -600));
        scene.addCharacter(new Missile(-22200, -200, 64));


        scene.addCharacter(new RandomFireEnemy(-23000, -1300, 1));
        scene.addCharacter(new RandomFireEnemy(-23400, -1100));
        scene.addCharacter(new RandomFireEnemy(-23000, -900, 1));
        scene.addCharacter(new RandomFireEnemy(-23400, -700));


        scene.addCharacter(new ArmEnemy(-24500, -1300, 1));
        scene.addCharacter(new ArmEnemy(-24900, -1100));
        scene.addCharacter(new ArmEnemy(-25300, -900, 1));
        scene.addCharacter(new ArmEnemy(-24900, -700));
        scene.addCharacter(new ArmEnemy(-24500, -500, 1));

        // The second run of shooters is added after the groups out to -25300, but starts back at
        // -9500.
        scene.addCharacter(new HeavyShotEnemy(-9500, -480, 0, 64));
        scene.addCharacter(new HeavyShotEnemy(-10000, -480, 0, 64));
        scene.addCharacter(new HeavyShotEnemy(-11000, -420, 0));
        scene.addCharacter(new HeavyShotEnemy(-11500, -420, 0, 64));

        scene.addCharacter(new EnemyShooter(-13900, -300, 0, 64));
        scene.addCharacter(new HeavyShotEnemy(-14250, -300, 0, 64));
        scene.addCharacter(new EnemyShooter(-14600, -300, 0, 64));

        scene.addCharacter(new SwayingCaneEnemy(-15500, -240, 0));
        scene.addCharacter(new SwayingCaneEnemy(-16000, -240, 0));

        scene.addCharacter(new ArcShooter(-17000, -180, 64));

        // Energy item for the end cluster, at the same y of -1300 as the RandomFireEnemy row
        // there.
        scene.addCharacter(new EnergyItem(-27250, -1300));

        scene.addCharacter(new ArcShooter(-17500, -180, 64));
        scene.addCharacter(new SwayingCaneEnemy(-18500, -240, 0));
        scene.addCharacter(new SwayingCaneEnemy(-19000, -240, 0));
        scene.addCharacter(new HeavyShotEnemy(-20000, -300, 0, 64));
        scene.addCharacter(new HeavyShotEnemy(-20500, -300, 0, 64));

        scene.addCharacter(new EnemyShooter(-22900, -420, 0, 64));
        scene.addCharacter(new HeavyShotEnemy(-23550, -420, 0, 64));
        scene.addCharacter(new EnemyShooter(-24200, -420, 0, 64));

        // End cluster: three RandomFireEnemy 350 apart, then two rows of four SpecialShot 300
        // apart at y -1100 and -750, with only the -1100 row getting the extra 1 argument.
        scene.addCharacter(new RandomFireEnemy(-26500, -1300, 1));
        scene.addCharacter(new RandomFireEnemy(-26850, -1300, 1));
        scene.addCharacter(new RandomFireEnemy(-27200, -1300, 1));
        scene.addCharacter(new SpecialShot(-26400, -1100, 0, 0, 1));
        scene.addCharacter(new SpecialShot(-26700, -1100, 0, 0, 1));
        scene.addCharacter(new SpecialShot(-27000, -1100, 0, 0, 1));
        scene.addCharacter(new SpecialShot(-27300, -1100, 0, 0, 1));

        scene.addCharacter(new SpecialShot(-26400, -750, 0, 0));
        scene.addCharacter(new SpecialShot(-26700, -750, 0, 0));
        scene.addCharacter(new SpecialShot(-27000, -750, 0, 0));
        scene.addCharacter(new SpecialShot(-27300, -750, 0, 0));

        // The ArcShooter at -26850 is the midpoint of the -26400 to -27300 rows and the x of the
        // middle RandomFireEnemy.
        scene.addCharacter(new ArcShooter(-26850, -300, 64));


	}

}
