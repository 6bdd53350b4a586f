/*
 * Builds a long stage with bounds of -29000 to 0, a range that contains every sprite x placed
 * here. The constructor sets bounds. buildStage passes an integer table to the inherited
 * buildCollisionGrid to fill collisionList, then registers a fixed roster with the GameHost
 * through addSprite: bosses, a range of enemies and two EnergyItem pickups. All sprite y values
 * are negative, from -180 to -1400.
 */
package app.stage2;

import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArcShooter;
import app.enemy.BazookaBoss;
import app.enemy.CaneBoss;
import app.enemy.EnemyShooter;
import app.enemy.HeavyShotEnemy;
import app.enemy.MultiShotEnemy;
import app.enemy.RockGuarder;
import app.enemy.SingleShotEnemy;
import app.enemy.SwayingCaneEnemy;
import app.enemy.WaveEnemy;
import jp.ne.valrevex.util.andr_applet.SyncList;

public class LongStageLayout2 extends StageScene {
    public LongStageLayout2() {
        // The two values bracket all sprite x coordinates set below, which run from -1200 down to
        // -28500.
        bounds = new int[]{-29000,0};
    }

    @Override
    public void buildStage(SyncList collisionList, SyncList cpuList, jp.ne.valrevex.util.andr_applet.game.GameHost scene) {
        // The rows take three shapes: pairs, single values that may be negative such as {600} or
        // {-300}, and four-value rows ending in 0, 200 or 1300. How they are read is left entirely
        // to buildCollisionGrid.
        final int[][] data = {
                {8,3},{4,3,22,0},{2,5},{2,8},{600},{3,1,14,1300}
                ,{300},{3,2},{2,6},{3,3,22,0}
                ,{3,9},{2,2},{3,1,12,1300},{600},{3,3,22,0}
                ,{3,2},{-300},{3,1,7,1300},{900},{3,2}
                ,{-600},{3,1,12,1300},{1200},{3,3,22,0},{3,2},{600},{2,2},{3,3,22,0},{2,4}
                ,{2,11},{2,6},{3,2},{-600},{1,3,14,200}
                ,{600},{3,4},{-300},{1,3,11,200},{300},
                {4,3,22,0},{2,5}
                ,{2,6},{2,7},{2,11},{2,7}
                ,{900},{3,3,22,0},{2,2},{3,5}
                ,{-300},{9,1,15,1300}
                ,{300},{2,7},{3,4},{300}
                ,{3,3,22,0},{-300},{4,6},{3,3}
                ,{4,1,11,0},{4,2},{-300},{3,3,22,0}
                ,{300},{4,1,12,0},{4,4},{4,1,13,0}
                ,{4,6},{2,7}
        };
        // The grid is built before any sprite is added; all three layouts in this package pass
        // false here.
        buildCollisionGrid(collisionList, data, false);

        // Sprites are registered in listing order, not sorted by x: this BazookaBoss at -1400
        // comes before ArcShooters at -1200 to -2700.
        scene.addSprite(new BazookaBoss(-1400, -1400, 32));
        scene.addSprite(new ArcShooter(-1200, -240, 1));
        scene.addSprite(new ArcShooter(-1400, -240, 32));
        scene.addSprite(new ArcShooter(-1600, -240, 1));
        scene.addSprite(new ArcShooter(-2100, -360, 32));
        scene.addSprite(new ArcShooter(-2700, -540, 1));
        scene.addSprite(new RockGuarder(-3600, -1300, 32));
        scene.addSprite(new RockGuarder(-4500, -1400, 1));
        // The three MultiShotEnemy sit 250 apart, with y alternating -1100 and -1200 and the last
        // argument alternating 32, 1, 32.
        scene.addSprite(new MultiShotEnemy(-3800, -1100, 1, 32));
        scene.addSprite(new MultiShotEnemy(-4050, -1200, 1, 1));
        scene.addSprite(new MultiShotEnemy(-4300, -1100, 1, 32));
        scene.addSprite(new SingleShotEnemy(-3900, -900, 1, 1));
        scene.addSprite(new SingleShotEnemy(-4200, -900, 1, 32));
        scene.addSprite(new HeavyShotEnemy(-4200, -180, 1, 1));
        scene.addSprite(new HeavyShotEnemy(-4500, -180, 1, 32));
        // This pair passes 0 as the third argument where nearby enemies of the same kinds pass 1.
        scene.addSprite(new SingleShotEnemy(-5000, -420, 0, 1));
        scene.addSprite(new HeavyShotEnemy(-5200, -420, 0, 32));
        scene.addSprite(new ArcShooter(-5700, -600, 1));
        scene.addSprite(new ArcShooter(-6000, -600, 32));
        scene.addSprite(new CaneBoss(-6700, -1400, 1, 1));
        scene.addSprite(new CaneBoss(-7100, -1300, 1, 32));
        scene.addSprite(new BazookaBoss(-8800, -1400, 1));
        scene.addSprite(new BazookaBoss(-9200, -1200, 32));
        scene.addSprite(new BazookaBoss(-9600, -1400, 1));
        // The two RockGuarders share x -12000 at y -1400 and -800, so they stack vertically, with
        // a CaneBoss 500 further along.
        scene.addSprite(new RockGuarder(-12000, -1400, 32));
        scene.addSprite(new CaneBoss(-12500, -1100, 1, 1));
        scene.addSprite(new RockGuarder(-12000, -800, 32));
        scene.addSprite(new SingleShotEnemy(-7200, -780, 1, 1));
        scene.addSprite(new SingleShotEnemy(-7500, -780, 1, 32));
        scene.addSprite(new SingleShotEnemy(-8400, -480, 1, 1));
        scene.addSprite(new SingleShotEnemy(-8700, -480, 1, 32));
        scene.addSprite(new SingleShotEnemy(-9600, -780, 1, 1));
        scene.addSprite(new SingleShotEnemy(-9900, -780, 1, 32));
        scene.addSprite(new HeavyShotEnemy(-6600, -180, 0, 1));
        // EnergyItem is built from coordinates alone here, unlike the three-argument form used in
        // SpawnerStage.
        scene.addSprite(new EnergyItem(-7200, -300));
        scene.addSprite(new EnemyShooter(-7800, -180, 1, 32));
        scene.addSprite(new EnemyShooter(-8100, -180, 1, 1));
        scene.addSprite(new HeavyShotEnemy(-9300, -180, 1, 32));
        scene.addSprite(new HeavyShotEnemy(-9600, -180, 1, 1));
        scene.addSprite(new SingleShotEnemy(-10800, -180, 1, 32));
        scene.addSprite(new SingleShotEnemy(-11100, -180, 1, 1));
        scene.addSprite(new ArcShooter(-12200, -180, 32));
        scene.addSprite(new ArcShooter(-12400, -180, 1));
        scene.addSprite(new ArcShooter(-12800, -300, 32));
        scene.addSprite(new ArcShooter(-13000, -300, 1));
        scene.addSprite(new WaveEnemy(-13400, -720, 1, 32));
        scene.addSprite(new WaveEnemy(-13600, -720, 1, 1));
        // Five MultiShotEnemy are spaced 400 apart from -13800 to -15400, with y alternating -1400
        // and -1200 and the last argument alternating 32 and 1.
        scene.addSprite(new MultiShotEnemy(-13800, -1400, 1, 32));
        scene.addSprite(new MultiShotEnemy(-14200, -1200, 1, 1));
        scene.addSprite(new MultiShotEnemy(-14600, -1400, 1, 32));
        scene.addSprite(new MultiShotEnemy(-15000, -1200, 1, 1));
        scene.addSprite(new MultiShotEnemy(-15400, -1400, 1, 32));
        scene.addSprite(new RockGuarder(-18000, -1100, 1));
        scene.addSprite(new CaneBoss(-18400, -1400, 1, 32));
        scene.addSprite(new CaneBoss(-18800, -1300, 1, 1));
        scene.addSprite(new SingleShotEnemy(-14850, -1080, 1, 32));
        scene.addSprite(new SingleShotEnemy(-16050, -900, 1, 1));
        scene.addSprite(new HeavyShotEnemy(-14000, -420, 0, 32));
        scene.addSprite(new HeavyShotEnemy(-14200, -420, 0, 1));
        scene.addSprite(new SwayingCaneEnemy(-15600, -300, 1, 32));
        scene.addSprite(new SwayingCaneEnemy(-15900, -300, 1, 1));
        // Six EnemyShooters form three pairs 200 apart; each pair starts 600 further along, and
        // its y is 60 deeper: -360, -420, -480.
        scene.addSprite(new EnemyShooter(-16400, -360, 1, 32));
        scene.addSprite(new EnemyShooter(-16600, -360, 1, 1));
        scene.addSprite(new EnemyShooter(-17000, -420, 1, 32));
        scene.addSprite(new EnemyShooter(-17200, -420, 1, 1));
        scene.addSprite(new EnemyShooter(-17600, -480, 1, 32));
        scene.addSprite(new EnemyShooter(-17800, -480, 1, 1));
        scene.addSprite(new WaveEnemy(-18200, -720, 1, 32));
        scene.addSprite(new WaveEnemy(-18400, -720, 1, 1));
        // Two BazookaBoss at -22100 and -23100 sit 500 either side of the EnergyItem at -22600.
        scene.addSprite(new BazookaBoss(-22100, -1400, 32));
        scene.addSprite(new EnergyItem(-22600, -1300));
        scene.addSprite(new BazookaBoss(-23100, -1400, 1));
        // This row keeps y at -960 from -21600 to -23700, mixing SingleShotEnemy and
        // SwayingCaneEnemy.
        scene.addSprite(new SingleShotEnemy(-21600, -960, 1, 32));
        scene.addSprite(new SingleShotEnemy(-21900, -960, 1, 1));
        scene.addSprite(new SwayingCaneEnemy(-22200, -960, 1, 32));
        scene.addSprite(new SingleShotEnemy(-22800, -960, 1, 1));
        scene.addSprite(new SwayingCaneEnemy(-23100, -960, 1, 32));
        scene.addSprite(new SwayingCaneEnemy(-23700, -960, 1, 1));
        scene.addSprite(new HeavyShotEnemy(-20400, -180, 1, 32));
        scene.addSprite(new WaveEnemy(-21000, -360, 1, 1));
        scene.addSprite(new WaveEnemy(-21300, -360, 1, 32));
        scene.addSprite(new ArcShooter(-21900, -480, 1));
        scene.addSprite(new ArcShooter(-22500, -300, 32));
        scene.addSprite(new ArcShooter(-22800, -300, 1));
        scene.addSprite(new SingleShotEnemy(-23400, -420, 1, 32));
        scene.addSprite(new HeavyShotEnemy(-23700, -420, 1, 1));
        scene.addSprite(new EnemyShooter(-24000, -420, 1, 32));

        // The final boss group opens and closes with BazookaBoss at -25200 and -28100, with a
        // RockGuarder and two CaneBoss between them.
        scene.addSprite(new BazookaBoss(-25200, -1400, 1));
        scene.addSprite(new RockGuarder(-26700, -1100, 32));
        scene.addSprite(new CaneBoss(-27100, -1400, 1, 1));
        scene.addSprite(new CaneBoss(-27600, -1200, 1, 32));
        scene.addSprite(new BazookaBoss(-28100, -1400, 1));

        scene.addSprite(new SingleShotEnemy(-25500, -720, 1, 32));
        scene.addSprite(new SwayingCaneEnemy(-25800, -720, 1, 1));
        scene.addSprite(new SingleShotEnemy(-26100, -720, 1, 32));
        scene.addSprite(new SingleShotEnemy(-26700, -780, 1, 1));
        scene.addSprite(new ArcShooter(-27000, -780, 32));
        scene.addSprite(new SingleShotEnemy(-27300, -780, 1, 1));
        // This row repeats the x values of the row above at y -840, 60 below it, so
        // SingleShotEnemy sprites share x -26700 at two heights.
        scene.addSprite(new SingleShotEnemy(-26700, -840, 1, 32));
        scene.addSprite(new SwayingCaneEnemy(-27000, -840, 1, 1));
        scene.addSprite(new ArcShooter(-27300, -840, 32));

        // Six HeavyShotEnemy sit 600 apart from -25500 to -28500. Their y steps from -180 to -300
        // to -420 every two sprites, and the third argument is 0 for the first four and 1 for the
        // last two.
        scene.addSprite(new HeavyShotEnemy(-25500, -180, 0, 1));
        scene.addSprite(new HeavyShotEnemy(-26100, -180, 0, 32));
        scene.addSprite(new HeavyShotEnemy(-26700, -300, 0, 1));
        scene.addSprite(new HeavyShotEnemy(-27300, -300, 0, 32));
        scene.addSprite(new HeavyShotEnemy(-27900, -420, 1, 1));
        scene.addSprite(new HeavyShotEnemy(-28500, -420, 1, 32));
    }
}
