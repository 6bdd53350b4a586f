/*
 * Builds a longer fixed stage from x 0 to -29000: a collision-grid table, then enemy and item
 * placements. Early sections reuse three lane heights to form four-enemy diamonds. The middle
 * alternates shooter types along those lanes. Later blocks use literal heights near the top and
 * bottom, and the scene receives each object in the order written.
 */
package stage;

import jp.ne.valrevex.util.andr_applet.game.GameHost;
import app.base.StageScene;
import jp.ne.valrevex.util.andr_applet.SyncList;
import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.enemy.ArmEnemy;
import app.enemy.AimingShooter;
import app.enemy.BurstEnemy;
import app.enemy.BurstFish;
import app.enemy.PatternShooter;
import app.enemy.RingShooter;

public class StageTwoLayout extends StageScene {
    public StageTwoLayout() {
        // The farthest placement, a RingShooter at -28800, lies 200 inside this bound.
        bounds = new int[]{-29000, 0};
    }

    /**
     * Three lane heights 360 apart; as doubles, sums such as SY_1 + 140 - 280 stay double when
     * passed to constructors.
     */
    private static final double SY_1 = -1050;
    private static final double SY_2 = -690;
    private static final double SY_3 = -330;

    @Override
    public void buildStage(SyncList stageElemets, SyncList background, GameHost scene) {
        // Three separate zero-length rows, placed in the table between sections.
        int[] emptyRow1 = {};
        int[] emptyRow2 = {};
        int[] emptyRow3 = {};
        
        // Rows hold one, two or four values. In the consecutive pairs of the first sections the
        // third values add to 20 (16 and 4, 17 and 3, 18 and 2, 19 and 1), and the single value
        // -300 appears three times.
        buildCollisionGrid(stageElemets, new int[][]{
                { 8,3 },{900},{1,3,16,0},{1,3,4,3},{600},{1,3,10,3},{600},{1,3,16,0},{1,3,4,3},{600},{1,3,10,3},{600},
                {1,3,16,0},{1,3,4,3},{600},{1,3,10,3},{600},emptyRow1,{1,3,16,0},{1,3,4,3},{600},{1,3,16,0},{1,3,4,3},{600},{1,3,16,0},{1,3,4,3},
                {600},{1,3,16,0},{1,3,4,3},{600},{1,3,16,0},{1,3,4,3},{600},{1,3,16,0},{1,3,4,3},{600},{1,3,17,0},{1,3,3,3},{600},
                {1,3,18,0},{1,3,2,3},{600},{1,3,19,0},{1,3,1,3},{600},emptyRow2,{1,4,21,0},{4,1,20,0},{600},{1,4},{-300},{4,1,5,3},{300},
                {1,4,21,0},{4,1,20,0},{600},{1,4},{-300},{4,1,5,3},{300},{1,5,20,0},{4,1,19,0},{600},{1,5},{-300},{4,1,6,3},{1200},emptyRow3,
                {1,13,12,0},{1,5},{1200},{1,5,20,0},{1,13},{1200},{1,15,10,0},{1,3},{1200},{1,4,21,0},{1,14},
        }, false);

        // 敵配置
        scene.add(new ArmEnemy(-100, -1400, 32)); scene.add(new ArmEnemy(-400, -1400, 32));
        // Opening group, counting the two on the line above: ArmEnemy at y -1400 and RingShooter
        // at -1200, three of each at x -100, -400 and -700.
        scene.add(new ArmEnemy(-700, -1400, 32)); scene.add(new RingShooter(-100, -1200, 32));
        scene.add(new RingShooter(-400, -1200, 32)); scene.add(new RingShooter(-700, -1200, 32));

        // Each two lines form a diamond: corners at x and x - 500 on one lane, plus two at the
        // midpoint offset 140 each way. For SY_1 at -2600 that puts them at x -2850, y -1190 and
        // -910. The SY_1 and SY_3 diamonds share x, while SY_2 sits 900 farther.
        scene.add(new ArmEnemy(-2600, SY_1, 32)); scene.add(new ArmEnemy(-3100, SY_1, 32));
        scene.add(new ArmEnemy(-2850, SY_1 + 140 - 280, 32)); scene.add(new ArmEnemy(-2850, SY_1 + 140, 32));
        scene.add(new ArmEnemy(-2600, SY_3, 32)); scene.add(new ArmEnemy(-3100, SY_3, 32));
        scene.add(new ArmEnemy(-2850, SY_3 + 140 - 280, 32)); scene.add(new ArmEnemy(-2850, SY_3 + 140, 32));
        scene.add(new ArmEnemy(-3500, SY_2, 32)); scene.add(new ArmEnemy(-4000, SY_2, 32));
        scene.add(new ArmEnemy(-3750, SY_2 + 140 - 280, 32)); scene.add(new ArmEnemy(-3750, SY_2 + 140, 32));

        // The same three diamonds with RingShooter, shifted 1800 along x.
        scene.add(new RingShooter(-4400, SY_1, 32)); scene.add(new RingShooter(-4900, SY_1, 32));
        scene.add(new RingShooter(-4650, SY_1 + 140 - 280, 32)); scene.add(new RingShooter(-4650, SY_1 + 140, 32));
        scene.add(new RingShooter(-4400, SY_3, 32)); scene.add(new RingShooter(-4900, SY_3, 32));
        scene.add(new RingShooter(-4650, SY_3 + 140 - 280, 32)); scene.add(new RingShooter(-4650, SY_3 + 140, 32));
        scene.add(new RingShooter(-5300, SY_2, 32)); scene.add(new RingShooter(-5800, SY_2, 32));
        scene.add(new RingShooter(-5550, SY_2 + 140 - 280, 32)); scene.add(new RingShooter(-5550, SY_2 + 140, 32));

        // Mixed diamonds: RingShooter corners with ArmEnemy midpoints on the outer lanes, and the
        // reverse on SY_2.
        scene.add(new RingShooter(-6200, SY_1, 32)); scene.add(new RingShooter(-6700, SY_1, 32));
        scene.add(new ArmEnemy(-6450, SY_1 + 140 - 280, 32)); scene.add(new ArmEnemy(-6450, SY_1 + 140, 32));
        scene.add(new RingShooter(-6200, SY_3, 32)); scene.add(new RingShooter(-6700, SY_3, 32));
        scene.add(new ArmEnemy(-6450, SY_3 + 140 - 280, 32)); scene.add(new ArmEnemy(-6450, SY_3 + 140, 32));
        scene.add(new ArmEnemy(-7100, SY_2, 32)); scene.add(new ArmEnemy(-7600, SY_2, 32));
        scene.add(new RingShooter(-7350, SY_2 + 140 - 280, 32)); scene.add(new RingShooter(-7350, SY_2 + 140, 32));

        // A new placement every 450 units: BurstEnemy on SY_2 from -8250 to -12750, with pairs on
        // SY_1 and SY_3 between them that alternate AimingShooter and PatternShooter, ending at
        // -13200.
        scene.add(new BurstEnemy(-8250, SY_2, 1, 1));
        scene.add(new AimingShooter(-8700, SY_1, 32)); scene.add(new AimingShooter(-8700, SY_3, 32));
        scene.add(new BurstEnemy(-9150, SY_2, 1, 1));
        scene.add(new PatternShooter(-9600, SY_1, 1, 32)); scene.add(new PatternShooter(-9600, SY_3, 1, 32));
        scene.add(new BurstEnemy(-10050, SY_2, 1, 1));
        scene.add(new AimingShooter(-10500, SY_1, 32)); scene.add(new AimingShooter(-10500, SY_3, 32));
        scene.add(new BurstEnemy(-10950, SY_2, 1, 1));
        scene.add(new PatternShooter(-11400, SY_1, 1, 32)); scene.add(new PatternShooter(-11400, SY_3, 1, 32));
        scene.add(new BurstEnemy(-11850, SY_2, 1, 1));
        scene.add(new AimingShooter(-12300, SY_1, 32)); scene.add(new AimingShooter(-12300, SY_3, 32));
        scene.add(new BurstEnemy(-12750, SY_2, 1, 1));
        scene.add(new PatternShooter(-13200, SY_1, 1, 32)); scene.add(new PatternShooter(-13200, SY_3, 1, 32));

        // Three-lane columns with the outer lanes pushed out: 60 gives y -1110 and -270, and 120
        // on the next line gives -1170 and -210.
        scene.add(new AimingShooter(-14100, SY_1-60, 32)); scene.add(new AimingShooter(-14100, SY_2, 32)); scene.add(new AimingShooter(-14100, SY_3+60, 32));
        scene.add(new PatternShooter(-15000, SY_1-120, 1, 32)); scene.add(new PatternShooter(-15000, SY_2, 1, 32)); scene.add(new PatternShooter(-15000, SY_3+120, 1, 32));
        // Two mirrored item clusters near y -1400 and -200, each a DamageItem and EnergyItem side
        // by side plus a DamageItem 200 toward the middle.
        scene.add(new DamageItem(-15800, -1400)); scene.add(new EnergyItem(-16000, -1400)); scene.add(new DamageItem(-16000, -1200));
        scene.add(new DamageItem(-15800, -200)); scene.add(new EnergyItem(-16000, -200)); scene.add(new DamageItem(-16000, -400));

        scene.add(new ArmEnemy(-16800, -1360, 32)); scene.add(new ArmEnemy(-17100, -1360, 32));
        scene.add(new BurstFish(-17000, -1100, 1)); scene.add(new BurstFish(-17000, -500, 1));
        // SY_3 + 130 is -200, the height given as a literal for the next group's RingShooters;
        // SY_3 + 70 further down gives -260.
        scene.add(new RingShooter(-17400, SY_3+130, 32)); scene.add(new RingShooter(-17700, SY_3+130, 32));

        scene.add(new ArmEnemy(-18900, -1360, 32)); scene.add(new ArmEnemy(-19200, -1360, 32));
        scene.add(new BurstFish(-18200, -1000, 1)); scene.add(new BurstFish(-18300, -800, 1)); scene.add(new BurstFish(-18200, -600, 1));
        scene.add(new RingShooter(-19500, -200, 32)); scene.add(new RingShooter(-19800, -200, 32));

        scene.add(new ArmEnemy(-21000, -1300, 32)); scene.add(new ArmEnemy(-21300, -1300, 32));
        // These BurstFish sit at x -19500, the previous group's first RingShooter x, though they
        // are added with this group.
        scene.add(new BurstFish(-19500, -1100, 1)); scene.add(new BurstFish(-19500, -500, 1));
        scene.add(new RingShooter(-21600, SY_3+70, 32)); scene.add(new RingShooter(-21900, SY_3+70, 32));
        scene.add(new BurstFish(-21100, -1000, 1)); scene.add(new BurstFish(-21200, -800, 1)); scene.add(new BurstFish(-21200, -600, 1));

        // From here blocks repeat about every 1500 units. Each has one BurstEnemy whose last
        // argument is 32 where earlier ones took 1, three-argument shooters, RingShooter pairs at
        // y -1400 and ArmEnemy pairs at y -200.
        scene.add(new BurstEnemy(-24300, -540, 1, 32)); scene.add(new AimingShooter(-24000, -800, 1)); scene.add(new AimingShooter(-24600, -1100, 1));
        scene.add(new RingShooter(-24100, -1400, 32)); scene.add(new RingShooter(-24500, -1400, 32));
        scene.add(new ArmEnemy(-24000, -200, 32)); scene.add(new ArmEnemy(-24600, -200, 32));

        scene.add(new BurstEnemy(-25800, -1020, 1, 32)); scene.add(new PatternShooter(-26100, -800, 1)); scene.add(new PatternShooter(-25500, -500, 1));
        scene.add(new RingShooter(-25600, -1400, 32)); scene.add(new RingShooter(-26000, -1400, 32));
        scene.add(new ArmEnemy(-25500, -200, 32)); scene.add(new ArmEnemy(-26100, -200, 32));

        scene.add(new BurstEnemy(-27300, -420, 1, 32)); scene.add(new PatternShooter(-27000, -800, 1)); scene.add(new PatternShooter(-27600, -1100, 1));
        scene.add(new RingShooter(-27100, -1400, 32)); scene.add(new RingShooter(-27500, -1400, 32));
        scene.add(new ArmEnemy(-27000, -200, 32)); scene.add(new ArmEnemy(-27600, -200, 32));

        // The final block has a single AimingShooter.
        scene.add(new BurstEnemy(-28700, -1080, 1, 32)); scene.add(new AimingShooter(-28400, -800, 1));
        scene.add(new RingShooter(-28500, -1400, 32)); scene.add(new RingShooter(-28800, -1400, 32));
        scene.add(new ArmEnemy(-28500, -200, 32)); scene.add(new ArmEnemy(-28800, -200, 32));
    }
}
