/*
 * Builds a scripted stage spanning x from -29000 to 0: a terrain grid, then enemies and items
 * added through the host. After several larger enemies are added, spawnEnemyRingEffect is called
 * with findGoalEnemy() as its target, so those ring calls depend on the adds that come before
 * them. The last TurretCarrier is instead kept in a local and passed to two ring calls directly. A
 * local base x, si, is reassigned for each group, and positions are written as offsets from it.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.BatEnemy;
import app.enemy.CannonBossEnemy;
import app.enemy.DartFish;
import app.enemy.RockGuarder;
import app.enemy.TurretCarrier;
import app.enemy.UltrasonicFish;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class MidStage extends StageScene {


    public MidStage() {
        bounds = new int[]{-29000, 0};
    }

    @Override
    public void buildStage(SyncList sprites, SyncList items, GameHost controller) {
        // All rows hold two values except the single {1500}.
        int[][] ways = new int[][]{
					{12, 3},
					{5, 4},
					{5, 5},
					{5, 6},
					{1500},
					{5, 7},
					{5, 6},
					{5, 5},
					{5, 4},
					{5, 3},
					{5, 2},
					{5, 3},
					{5, 4},
					{5, 5},
					{7, 6},
					{5, 5},
					{5, 4},
					{7, 3},
        };

        buildCollisionGrid(sprites, ways, false);

        controller.addSprite(new CannonBossEnemy(-500, -1100, 1));

        // These ring calls come right after the CannonBossEnemy and then the UltrasonicFish are
        // added; keep each findGoalEnemy() call after the add it follows.
        spawnEnemyRingEffect(findGoalEnemy(), 0, 4, 200, 0.05);
        controller.addSprite(new UltrasonicFish(-5100, -1200, 0, 1));
        
        spawnEnemyRingEffect(findGoalEnemy(), 0, 4, 200, 0.05);
        controller.addSprite(new DartFish(-3500, -300, 0));
        controller.addSprite(new DartFish(-3900, -300, 0, 1));
        controller.addSprite(new ArcShooter(-6500, -420));
        controller.addSprite(new ArcShooter(-6900, -420, 1));
        controller.addSprite(new EnergyItem(-8250, -300));
        // The y value -600-300 evaluates to -900.
        controller.addSprite(new RockGuarder(-9500, -600-300, 1));
        spawnEnemyRingEffect(findGoalEnemy(), 0, 4, 200, 0.05);
        controller.addSprite(new BatEnemy(-8100,  1));
        controller.addSprite(new BatEnemy(-8500,  1, 1));
        controller.addSprite(new BatEnemy(-11100,  1));
        controller.addSprite(new BatEnemy(-11400,  1, 1));
       

        // With si at 14000, the TurretCarrier lands at -14000, the ArcShooters at -12500 and
        // -12800, and the DartFish at -13300.
        int si = 14000;

        controller.addSprite(new TurretCarrier(-si, -600-200, 1));
        spawnEnemyRingEffect(findGoalEnemy(), 1, 4, 200, 0.05);
        
        controller.addSprite(new ArcShooter(-si+1500, -360));
        controller.addSprite(new ArcShooter(-si+1200, -360));
        
        controller.addSprite(new DartFish(-si+700, -360, 0, 1));

        // With si at 15500, the DamageItems sit at (-14500, -1100), (-15500, -800) and (-16400,
        // -1000).
        si = 15500;
        controller.addSprite(new DartFish(-si, -240, 0));
        controller.addSprite(new ArcShooter(-si-400, -240, 1));
        controller.addSprite(new DamageItem(-si+1000, -300-800));

        controller.addSprite(new DamageItem(-si+0, -300-500));
        controller.addSprite(new DamageItem(-si-900, -300-700));


        // The UltrasonicFish at -18500 is added before the bats, which span -17000 to -20700 on
        // both sides of it.
        controller.addSprite(new UltrasonicFish(-18500, -1100, 0, 1));
        spawnEnemyRingEffect(findGoalEnemy(), 1, 4, 200, 0.05);
        controller.addSprite(new BatEnemy(-17000, 1));
        controller.addSprite(new BatEnemy(-17500, 1, 1));
        controller.addSprite(new BatEnemy(-17800, 1, 1));
        controller.addSprite(new BatEnemy(-20000, 1));
        controller.addSprite(new BatEnemy(-20300, 1, 1));
        controller.addSprite(new BatEnemy(-20700, 1, 1));


        controller.addSprite(new RockGuarder(-23500, -300-400, 1));
        spawnEnemyRingEffect(findGoalEnemy(), 1, 4, 200, 0.05);
        controller.addSprite(new ArcShooter(-21500+0, -360, 1));
        controller.addSprite(new DartFish(-21900, -360, 0, 1));
        controller.addSprite(new DartFish(-22200, -360, 0, 1));
        
        controller.addSprite(new ArcShooter(-23700, -420, 1));
        controller.addSprite(new ArcShooter(-24900, -360, 1));
        controller.addSprite(new DartFish(-25200, -360, 0));
        controller.addSprite(new ArcShooter(-25600, -360, 1));

				si = 27400;
				
        // This turret is kept in a local so both rings target it without findGoalEnemy(). The
        // second ring uses 6, 400 and -0.05, against 4, 200 and 0.05 for the first.
        TurretCarrier turret = new TurretCarrier(-si, -900, 1);
        controller.addSprite(turret);
        spawnEnemyRingEffect(turret, 1, 4, 200, 0.05);
        spawnEnemyRingEffect(turret, 1, 6, 400, -0.05);
        
        controller.addSprite(new BatEnemy(-26400, 1, 1));
        controller.addSprite(new BatEnemy(-26800, 1, 1));
        controller.addSprite(new BatEnemy(-27200, 1, 1));
        
        controller.addSprite(new ArcShooter(-26800, -300, 1));
        controller.addSprite(new DartFish(-27200, -300, 0, 1));
        
        // An energy item high up at y -1300 near the left end is the last sprite added.
        controller.addSprite(new EnergyItem(-27600, -1300));
    }

}
