/*
 * Builds one stage layout. The constructor fixes the horizontal bounds. buildStage first hands a
 * table of terrain rows to buildCollisionGrid, then registers each enemy, shot and item with the
 * host through scene.addObject. Every placement uses a negative x between 0 and -29000, matching
 * bounds. Actors are listed by kind in clusters, each cluster running toward more negative x. Near
 * the end, five SpecialShot objects are held in a local variable so that each can also be passed
 * to spawnEnemyRingEffect after it has been added.
 */
package stage;

import app.actors.DamageItem;
import app.actors.EnergyItem;
import app.base.StageScene;
import app.enemy.ArmEnemy;
import app.enemy.Bat;
import app.enemy.BatEnemy;
import app.enemy.HeavyEnemy;
import app.enemy.HomingMissile;
import app.enemy.Missile;
import app.enemy.SpecialShot;
import app.enemy.FishEnemy;
import app.enemy.PatternShooter;
import app.enemy.ChaseFish;
import jp.ne.valrevex.util.andr_applet.game.GameHost;
import jp.ne.valrevex.util.andr_applet.SyncList;

/**
 * Adds no fields of its own; its state is the inherited bounds plus whatever buildStage registers
 * with the scene.
 */
public class StageOne4 extends StageScene {
    
    public StageOne4() {
        super();
        // Horizontal extent as a two-element array from -29000 to 0. Every x placed in buildStage
        // lies inside it, down to -28700 for the last ChaseFish.
        bounds = new int[] { -29000, 0 };
    }

    /**
     * Terrain rows in the table are int arrays of length 0, 1, 2 or 4, and the whole table goes to
     * buildCollisionGrid with the false flag. The actors follow, and their addObject call order is
     * the order in which they reach the host.
     */
    @Override
    public void buildStage(SyncList collisionGrid, SyncList objects,
            GameHost scene) {
        // 地形データ
        buildCollisionGrid(collisionGrid, new int[][] {
                { 8, 3 }, { 3, 3, 22, 3 }, { 19, 2, 23, 0 }, { 1, 1, 4, 3 }, { 900 }, { 1, 1, 6, 3 }, { 600 },
                { 1, 1, 4, 3 }, { 600 }, { 1, 1, 7, 3 }, { 600 }, { 1, 1, 5, 3 }, { 600 }, { 1, 1, 4, 3 }, { 600 },
                {}, { 12, 3, 22, 3 }, { 13, 4, 21, 3 }, {}, { 25, 2, 23, 0 }, { 600 }, { 1, 1, 5, 3 }, { 900 },
                { 1, 1, 2, 3 }, { 900 }, { 1, 1, 5, 3 }, { 600 }, { 1, 1, 7, 3 }, { 900 }, { 1, 1, 3, 3 }, { 300 },
                { 1, 1, 6, 3 }, { 900 }, { 1, 1, 5, 3 }, { 300 }, {}, { 20, 3, 22, 3 } }, false);

        // The first shot run traces a curve: y goes from -1100 out to -1400 and back to -400
        // between x -200 and -1800. The last constructor argument alternates 1, 32, 1, and so on,
        // so neighbouring shots always differ in it.
        scene.addObject(new SpecialShot(-200.0, -1100.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-400.0, -1300.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-700.0, -1400.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-900.0, -1400.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-1200.0, -1400.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-1500.0, -1300.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-1700.0, -1100.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-1800.0, -800.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-1800.0, -400.0, 1, 0, 1));

        // Two five-shot arcs. The first runs from y -1300 to -800 between x -3600 and -4600. The
        // second runs from y -100 to -700 between x -5300 and -6300. The 1/32 alternation carries
        // on from the previous run, which ended on 1.
        scene.addObject(new SpecialShot(-3600.0, -1300.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-4000.0, -1250.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-4300.0, -1150.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-4500.0, -1000.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-4600.0, -800.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-5300.0, -100.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-5700.0, -250.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-6000.0, -350.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-6200.0, -500.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-6300.0, -700.0, 1, 0, 1));

        // Bat takes an x and one int, and BatEnemy takes an x and two ints. Neither is given a y,
        // unlike most other actors in this stage.
        scene.addObject(new Bat(-2250.0, 32));
        scene.addObject(new BatEnemy(-3200.0, 1, 32));
        scene.addObject(new Bat(-3500.0, 32));
        scene.addObject(new BatEnemy(-3800.0, 1, 32));
        scene.addObject(new BatEnemy(-4800.0, 1, 32));
        scene.addObject(new BatEnemy(-5000.0, 1, 32));
        scene.addObject(new Bat(-5300.0, 32));
        scene.addObject(new BatEnemy(-5600.0, 1, 32));
        scene.addObject(new BatEnemy(-6900.0, 1, 32));
        scene.addObject(new BatEnemy(-7100.0, 1, 32));
        scene.addObject(new BatEnemy(-7400.0, 1, 32));
        scene.addObject(new Bat(-7700.0, 32));

        // Six HeavyEnemy with third argument 0, at y between -300 and -480. They are spaced 900
        // apart after a first gap of 1200, from -2850 to -4050.
        scene.addObject(new HeavyEnemy(-2850.0, -300.0, 0, 32));
        scene.addObject(new HeavyEnemy(-4050.0, -420.0, 0, 32));
        scene.addObject(new HeavyEnemy(-4950.0, -300.0, 0, 32));
        scene.addObject(new HeavyEnemy(-5850.0, -480.0, 0, 32));
        scene.addObject(new HeavyEnemy(-6750.0, -360.0, 0, 32));
        scene.addObject(new HeavyEnemy(-7650.0, -300.0, 0, 32));

        // The two homing missiles are 200 apart and differ only in their last argument, 32 then 1;
        // the same pair pattern reappears at x -11700 and -12000.
        scene.addObject(new HomingMissile(-7800.0, 32));
        scene.addObject(new HomingMissile(-8000.0, 1));

        // Two flat rows of five shots at y -100, each shot 300 from the next: x -8700 to -9900 and
        // x -12800 to -14000. The last argument keeps alternating between 32 and 1.
        scene.addObject(new SpecialShot(-8700.0, -100.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-9000.0, -100.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-9300.0, -100.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-9600.0, -100.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-9900.0, -100.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-12800.0, -100.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-13100.0, -100.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-13400.0, -100.0, 1, 0, 1));
        scene.addObject(new SpecialShot(-13700.0, -100.0, 1, 0, 32));
        scene.addObject(new SpecialShot(-14000.0, -100.0, 1, 0, 1));

        // Fourteen HeavyEnemy with third argument 10, set in pairs or triples along y -1320, and
        // then along y -1260 from x -12400 on.
        scene.addObject(new HeavyEnemy(-8900.0, -1320.0, 10, 32));
        scene.addObject(new HeavyEnemy(-9200.0, -1320.0, 10, 32));
        scene.addObject(new HeavyEnemy(-10000.0, -1320.0, 10, 32));
        scene.addObject(new HeavyEnemy(-10200.0, -1320.0, 10, 32));
        scene.addObject(new HeavyEnemy(-10500.0, -1320.0, 10, 32));
        scene.addObject(new HeavyEnemy(-11400.0, -1320.0, 10, 32));
        scene.addObject(new HeavyEnemy(-11700.0, -1320.0, 10, 32));
        scene.addObject(new HeavyEnemy(-12400.0, -1260.0, 10, 32));
        scene.addObject(new HeavyEnemy(-12700.0, -1260.0, 10, 32));
        scene.addObject(new HeavyEnemy(-13500.0, -1260.0, 10, 32));
        scene.addObject(new HeavyEnemy(-13800.0, -1260.0, 10, 32));
        scene.addObject(new HeavyEnemy(-14100.0, -1260.0, 10, 32));
        scene.addObject(new HeavyEnemy(-15000.0, -1260.0, 10, 32));
        scene.addObject(new HeavyEnemy(-15300.0, -1260.0, 10, 32));

        // Twelve PatternShooter in four columns of three. Each column steps x by 100 or 200 as y
        // moves from -1100 or -1200 to between -200 and -500, for example -9200/-1200, -9300/-800,
        // -9400/-300.
        scene.addObject(new PatternShooter(-9200.0, -1200.0, 0, 1));
        scene.addObject(new PatternShooter(-9300.0, -800.0, 0, 1));
        scene.addObject(new PatternShooter(-9400.0, -300.0, 0, 1));
        scene.addObject(new PatternShooter(-10700.0, -1200.0, 0, 1));
        scene.addObject(new PatternShooter(-10900.0, -600.0, 0, 1));
        scene.addObject(new PatternShooter(-11100.0, -200.0, 0, 1));
        scene.addObject(new PatternShooter(-12300.0, -1100.0, 0, 1));
        scene.addObject(new PatternShooter(-12500.0, -1000.0, 0, 1));
        scene.addObject(new PatternShooter(-12700.0, -500.0, 0, 1));
        scene.addObject(new PatternShooter(-14800.0, -1100.0, 0, 1));
        scene.addObject(new PatternShooter(-15000.0, -800.0, 0, 1));
        scene.addObject(new PatternShooter(-15200.0, -400.0, 0, 1));

        scene.addObject(new HomingMissile(-11700.0, 32));
        scene.addObject(new HomingMissile(-12000.0, 1));

        // The items form a small square. DamageItem sits at each corner, x -11850 or -12150 and y
        // -350 or -200, with the EnergyItem centred at x -12000 on the lower row, between the two
        // homing missiles above.
        scene.addObject(new DamageItem(-11850.0, -350.0));
        scene.addObject(new DamageItem(-11850.0, -200.0));
        scene.addObject(new EnergyItem(-12000.0, -200.0));
        scene.addObject(new DamageItem(-12150.0, -350.0));
        scene.addObject(new DamageItem(-12150.0, -200.0));

        // Fifteen ArmEnemy, all at y -1280 with the same last argument 1; only x varies, in runs
        // mostly 200 or 300 apart.
        scene.addObject(new ArmEnemy(-16600.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-16900.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-17200.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-17800.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-18100.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-18400.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-18700.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-19600.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-19800.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-20300.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-20500.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-21500.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-21800.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-22100.0, -1280.0, 1));
        scene.addObject(new ArmEnemy(-22400.0, -1280.0, 1));

        // Three columns of three missiles at x -16900, -19000 and -21200. The last argument
        // alternates 32 and 1 down the whole list of nine.
        scene.addObject(new Missile(-16900.0, -700.0, 32));
        scene.addObject(new Missile(-16900.0, -1000.0, 1));
        scene.addObject(new Missile(-16900.0, -1500.0, 32));
        scene.addObject(new Missile(-19000.0, -200.0, 1));
        scene.addObject(new Missile(-19000.0, -800.0, 32));
        scene.addObject(new Missile(-19000.0, -1400.0, 1));
        scene.addObject(new Missile(-21200.0, -400.0, 32));
        scene.addObject(new Missile(-21200.0, -700.0, 1));
        scene.addObject(new Missile(-21200.0, -1100.0, 32));

        // Six FishEnemy share the ints 1 and 32 and sit low, at y between -180 and -480.
        scene.addObject(new FishEnemy(-16650.0, -360.0, 1, 32));
        scene.addObject(new FishEnemy(-17850.0, -180.0, 1, 32));
        scene.addObject(new FishEnemy(-19050.0, -360.0, 1, 32));
        scene.addObject(new FishEnemy(-19950.0, -480.0, 1, 32));
        scene.addObject(new FishEnemy(-21150.0, -240.0, 1, 32));
        scene.addObject(new FishEnemy(-21750.0, -420.0, 1, 32));

        // The closing section alternates bat groups with ChaseFish at y -1180, ending with the
        // last ChaseFish at -28700.
        scene.addObject(new BatEnemy(-23700.0, 1, 32));
        scene.addObject(new BatEnemy(-24000.0, 1, 32));
        scene.addObject(new Bat(-24300.0, 32));
        scene.addObject(new Bat(-24600.0, 32));
        scene.addObject(new BatEnemy(-25200.0, 1, 32));
        scene.addObject(new BatEnemy(-25400.0, 1, 32));

        // ChaseFish takes x, y and two ints, like FishEnemy; all three ChaseFish in this stage
        // share y -1180.
        scene.addObject(new ChaseFish(-25900.0, -1180.0, 1, 32));
        scene.addObject(new ChaseFish(-26300.0, -1180.0, 1, 32));
        
        scene.addObject(new BatEnemy(-26800.0, 1, 32));
        scene.addObject(new Bat(-27100.0, 32));
        scene.addObject(new Bat(-27400.0, 32));
        scene.addObject(new BatEnemy(-27800.0, 1, 32));
        scene.addObject(new BatEnemy(-28000.0, 1, 32));

        scene.addObject(new ChaseFish(-28700.0, -1180.0, 1, 32));
        
        // スペシャルショット
        SpecialShot specialShot;
        // Each shot is kept in the variable, added to the scene, and then passed to
        // spawnEnemyRingEffect. The int given there is 32 when the shot's last argument is 1, and
        // 1 when it is 32.
        specialShot = new SpecialShot(-23900.0, -300.0, 1, 0, 1);
        scene.addObject(specialShot);
        spawnEnemyRingEffect(specialShot, 32, 5, 150.0, 0.04);

        specialShot = new SpecialShot(-25000.0, -400.0, 1, 0, 32);
        scene.addObject(specialShot);
        spawnEnemyRingEffect(specialShot, 1, 5, 150.0, 0.04);

        specialShot = new SpecialShot(-26400.0, -300.0, 1, 0, 1);
        scene.addObject(specialShot);
        // From this call on, the ring calls use 6 and 200.0 in place of 5 and 150.0, while 0.04
        // stays the same.
        spawnEnemyRingEffect(specialShot, 32, 6, 200.0, 0.04);

        specialShot = new SpecialShot(-26700.0, -600.0, 1, 0, 32);
        scene.addObject(specialShot);
        spawnEnemyRingEffect(specialShot, 1, 6, 200.0, 0.04);

        specialShot = new SpecialShot(-27200.0, -400.0, 1, 0, 1);
        scene.addObject(specialShot);
        spawnEnemyRingEffect(specialShot, 32, 6, 200.0, 0.04);

    }

}
